/*
 * Routes item clicks from three lists in RecordViewActivity. A row in the repeat or weight list
 * copies that row's value into the matching text field. A row in the edit list opens a dialog
 * fragment for editing the newest log of the current exercise.
 */
package com.WelveTor.kevin.plan;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.fragment.RecordEditFragment;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.Map;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final RecordViewActivity activity;

	RecordItemClickListener(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		if (listView.equals(activity.repeatList)) {
			// Both pickers read from the same rowData list under the keys "repeatdata" and
			// "weightdata", so one position indexes a map holding both values.
			Map<String, Object> data = activity.rowData.get(position);
			activity.repeatText.setText(data.get("repeatdata").toString());
		} else if (listView.equals(activity.weightList)) {
			Map<String, Object> data = activity.rowData.get(position);
			activity.weightText.setText(data.get("weightdata").toString());
		} else if (listView.equals(activity.recordEditView)) {
			LogBean record = LogDao.findLatestLogByCode(activity, activity.record.getCode(), true);
			// Nothing opens when the exercise has no log yet.
			if (record != null) {
				RecordEditFragment editFragment = RecordEditFragment.newInstance(Integer.valueOf(record.getID()), record.getExName());
				SimpleNameCache nameCache = activity.nameCache;
				String logMessage = "logid:" + String.valueOf(record.getID());
				SimpleNameCache.log();
				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				editFragment.show(ft, "recordEdit");
			}
		}
	}
}
