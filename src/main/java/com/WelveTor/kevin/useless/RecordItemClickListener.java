/*
 * Opens RecordViewActivity for the tapped row of RecordListsFragment, passing the record's id
 * under ExtraKeys.recordIdKey.
 */
package com.WelveTor.kevin.useless;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.RecordViewActivity;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	
	RecordListsFragment fragment;
	RecordItemClickListener(RecordListsFragment _fragment) {
		fragment = _fragment;
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {				
		// Row positions index fragment.records directly because the adapter was built from that
		// same list, so row 0 opens records.get(0).
		RecordBean item = fragment.records.get(position);
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.recordIdKey, Integer.valueOf(item.getID()));
		intent.setClass(fragment.getActivity(), RecordViewActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
