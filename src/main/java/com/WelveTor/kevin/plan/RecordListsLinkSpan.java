/*
 * A clickable text span that forwards every tap to the activity's onSpanClicked.
 */
package com.WelveTor.kevin.plan;

import android.text.style.ClickableSpan;
import android.view.View;

final class RecordListsLinkSpan extends ClickableSpan {
	final RecordListsActivity activity;
	RecordListsLinkSpan(RecordListsActivity recordListsActivity) {
		activity = recordListsActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.onSpanClicked();
	}

}
