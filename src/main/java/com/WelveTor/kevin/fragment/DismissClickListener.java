/*
 * Closes the record edit fragment when clicked, without saving or deleting anything.
 */
package com.WelveTor.kevin.fragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final RecordEditFragment recordFragment;

    DismissClickListener(RecordEditFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        recordFragment.dismiss();
    }

}
