/*
 * ReferPlansFragment calls this receiver directly with a plan id and name. It stores them on the
 * ReferPlansViewPage and starts an action mode for that plan.
 */
package com.WelveTor.kevin.useless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WelveTor.kevin.exercise2.ExtraKeys;

final class ReferPlansReceiver extends BroadcastReceiver {

	final ReferPlansViewPage page;
	
	ReferPlansReceiver(ReferPlansViewPage _page) {
		page = _page;
	}


	@Override
	public final void onReceive(Context context, Intent intent) {
		page.selectedId = intent.getIntExtra(ExtraKeys.planIdKey, 0);
		page.selectedName = intent.getStringExtra(ExtraKeys.planNameKey);
		
		// A missing id reads as 0, so only ids above 0 open the action mode.
		if(page.selectedId > 0) {
			page.startSupportActionMode(new ReferPlansActionModeCallback(page));
		}
		
	}

}
