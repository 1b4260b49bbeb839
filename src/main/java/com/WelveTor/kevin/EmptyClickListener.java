/*
 * Click listener bound to a LauncherActivity whose onClick does nothing, so a click on the view it
 * is set on has no effect.
 */
package com.WelveTor.kevin;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    EmptyClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }
}
