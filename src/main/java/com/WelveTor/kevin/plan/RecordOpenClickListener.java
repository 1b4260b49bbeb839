package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

/**
 * Opens RecordViewActivity for the tapped record of the day's list, with the record's id and
 * the ids of the whole list.
 */
final class RecordOpenClickListener implements AdapterView.OnItemClickListener {
	final RecordListsActivity activity;
	RecordOpenClickListener(RecordListsActivity recordListsActivity) {
		activity = recordListsActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores a null list, a position beyond its end, and null entries.
		if (activity.records==null || (activity.records.size()<=position)) {
			return;
		}
		final RecordBean bean=activity.records.get(position);
		if (bean==null) {
			return;
		}
		final Intent intent = new Intent();
		// Boxing with Integer.valueOf makes this resolve to putExtra(String, Serializable), not
		// the int overload. The full id list goes along with it.
		intent.putExtra(ExtraKeys.recordIdKey, Integer.valueOf(bean.getID()));
		intent.putExtra(ExtraKeys.recordIdListKey, activity.recordIdList);
		intent.setClass(activity, RecordViewActivity.class);
		activity.startActivity(intent);
	}

}
