/*
 * Click listener on Main's settings button. It keeps the Main reference, but its onClick takes no
 * action.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class MainSettingClickListener implements View.OnClickListener {

	Main main;

	MainSettingClickListener(Main _main) {
		main = _main;
	}

	@Override
	public final void onClick(View view) {

	}
}
