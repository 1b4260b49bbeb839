/*
 * Opens the set-entry popup for a tapped selected record. It closes any open popup and copies the
 * record's three targets into the popup. It then parses the record's logs into up to five set
 * values and shows the popup at the bottom. Finally it installs a RecordLogsUpdater, so saving
 * writes the values back into that same record.
 */
package com.WelveTor.kevin.plan;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.util.StringUtils;

final class RecordEditClickListener implements AdapterView.OnItemClickListener {
	final AddRecordsActivity activity;

	RecordEditClickListener(AddRecordsActivity addRecordsActivity) {
		activity=addRecordsActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps at a position beyond the selected list's size do nothing.
		if (activity.selectedRecords.size()>=position+1) {
			final RecordBean bean=activity.selectedRecords.get(position);
			activity.setEntryPopup.dismissPopup();
			SetEntryPopup entryPopup=activity.setEntryPopup;
			String name=bean.getName();
			String logs=bean.getLogs();
			int repeat=bean.getTargetRepeat();
			int time=bean.getTargetTime();
			int distance=bean.getTargetDistance();
			entryPopup.repeatTarget=repeat;
			entryPopup.timeTarget=time;
			entryPopup.distanceTarget=distance;
			// A fresh zeroed array on every tap, so a record with fewer logged sets does not
			// inherit another record's values.
			entryPopup.setValues=new int[5];
			//parse stored set values from the logs
			String[] strs=logs.split(ExerciseData.listSeparator);
			// Each entry fills the slot with its own index, and a non-digit entry leaves that slot
			// at zero. For example, a split of ["10","a","8"] gives slots 10, 0, 8, 0, 0.
			for (int i=0;i<strs.length;i+=1) {
				if (StringUtils.isDigits(strs[i])) {
					entryPopup.setValues[i]=Integer.valueOf(strs[i]);
				}
			}
			//display set values
			if (entryPopup.popup==null) {
				entryPopup.showPopup(name);
				// showPopup builds a new, unshown window, so this anchors it at the bottom of the
				// activity's save view.
				if (!entryPopup.popup.isShowing()) {
					entryPopup.popup.showAtLocation((View) entryPopup.activity.findViewById(R.id.save), Gravity.BOTTOM, 0, 0);
				}
			}else{
				entryPopup.showPopup(name);
				if (!entryPopup.popup.isShowing()) {
					entryPopup.popup.showAtLocation((View) entryPopup.activity.findViewById(R.id.save), Gravity.BOTTOM, 0, 0);
				}
			}
			// Replaced on every tap, so a save always updates the record tapped last.
			activity.setEntryPopup.callback=new RecordLogsUpdater(this, bean);
		}

	}

}
