/*
 * Keeps RecordViewActivity's repeat and weight text fields in step with scrolling. Each scroll
 * event copies the value from the rowData map of the topmost visible row of the list that moved.
 */
package com.WelveTor.kevin.plan;

import android.widget.AbsListView;

import java.util.Map;

final class RecordScrollListener implements AbsListView.OnScrollListener {
	final RecordViewActivity activity;

	RecordScrollListener(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (listView.equals(activity.repeatList)) {
			// For example, with row 4 at the top of the repeat list, row 4's "repeatdata" value is
			// shown.
			Map<String, Object> data = activity.rowData.get(firstVisibleItem);
			activity.repeatText.setText(data.get("repeatdata").toString());
		} else if (listView.equals(activity.weightList)) {
			Map<String, Object> data = activity.rowData.get(firstVisibleItem);
			activity.weightText.setText(data.get("weightdata").toString());
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {}
}
