/*
 * Toggles the tapped record's checkbox in the list for the activity's current key, then refreshes
 * the check adapter and the selected-records list. It tells the activity about the edit first,
 * passing the state from before the toggle. The empty view is hidden whenever at least one record
 * is selected.
 */
package com.WelveTor.kevin.plan;

import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.adapter.RecordSelectAdapter;

import java.util.List;

final class AddRecordsItemClickListener implements AdapterView.OnItemClickListener {
	final AddRecordsActivity activity;
	AddRecordsItemClickListener(AddRecordsActivity addRecordsActivity) {
		activity=addRecordsActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<Boolean> checkBooleans=activity.checkStates.get(activity.currentKey);
		//mark checkbox
		boolean outerChecked=checkBooleans.get(position);
		// outerChecked is the old value, so true here means this tap is unchecking the item.
		activity.triggerItemEdit(position, outerChecked);

		checkBooleans.set(position, !checkBooleans.get(position));
		activity.adapter.setCheckedStates(checkBooleans);
		activity.adapter.notifyDataSetChanged();

		// The selected-records adapter is created on the first tap. Later taps reuse it with the
		// current selectedRecords.
		if (activity.selectedAdapter==null) {
			activity.selectedAdapter=new RecordSelectAdapter(activity, activity.selectedRecords);
			activity.selectedListView.setAdapter(activity.selectedAdapter);
		}else{
			activity.selectedAdapter.setData(activity.selectedRecords);
			activity.selectedAdapter.notifyDataSetChanged();
		}
		if (activity.selectedRecords.size()>0) {
			activity.emptyView.setVisibility(View.GONE);
		}else{
			activity.emptyView.setVisibility(View.VISIBLE);
		}

	}

}
