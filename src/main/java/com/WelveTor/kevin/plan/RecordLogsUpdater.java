/*
 * Writes saved set values back into one record as its logs and set count, then refreshes the
 * selected-records list.
 */
package com.WelveTor.kevin.plan;

import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExerciseData;

final class RecordLogsUpdater implements SetsResultCallback {
	final RecordEditClickListener clickListener;
	private final RecordBean bean;

	RecordLogsUpdater(RecordEditClickListener recordEditClickListener, RecordBean recordBean) {
		clickListener = recordEditClickListener;
		bean=recordBean;
	}

	@Override
	public final void onSetsChanged(int[] setValues) {
		String result="";
		int setCount=0;
		// Zero values are skipped and the rest keep their order. For example, {10,0,8,0,0} gives
		// 10 and 8 joined by listSeparator, with setCount 2.
		for (int value : setValues) {
			if (value>0) {
				result=result+value+ExerciseData.listSeparator;
				setCount+=1;
			}
		}
		if (result.length()>0) {
			// Drops the last character, which is the separator appended after the final value.
			result=result.substring(0, result.length()-1);
		}
		//update bean info
		bean.setLogs(result);
		bean.setSetCount(setCount);
		//update ui
		clickListener.activity.selectedAdapter.notifyDataSetChanged();
	}

}
