/*
 * Reacts to an update check for AboutFragment: status 0 opens the update agent's dialog with the
 * returned response, status 1 shows a short toast that the app is already current, and any other
 * status does nothing.
 */
package com.WelveTor.kevin.fragment;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class AboutUpdateListener implements UmengUpdateListener {
	final AboutFragment aboutFragment;

	AboutUpdateListener(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;
	}

	public final void onUpdateReturned(int updateStatus,
									   UpdateResponse updateInfo) {
		switch (updateStatus) {
			case 0: // has update
				// isAdded is checked first because a detached fragment has no activity to show a
				// dialog or toast on.
				if (aboutFragment.isAdded()) {
					UmengUpdateAgent.showUpdateDialog(
							aboutFragment.getActivity(), updateInfo);
				}
				break;
			case 1: // has no update
				if (aboutFragment.isAdded()) {
					Toast.makeText(aboutFragment.getActivity(), "您使用的已经是最新版",
							Toast.LENGTH_SHORT).show();
				}
				break;

		}
	}
}
