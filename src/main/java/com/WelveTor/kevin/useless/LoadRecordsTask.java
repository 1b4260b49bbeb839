/*
 * Loads one day's records for RecordListsFragment on a background thread, then on the UI thread
 * shows either the record list or the tips view.
 */
package com.WelveTor.kevin.useless;

import android.os.AsyncTask;
import android.view.View;

import com.WelveTor.kevin.adapter.RecordListAdapter;
import com.WelveTor.kevin.dao.RecordDao;

final class LoadRecordsTask extends AsyncTask<Object, Object, Object> {

	final RecordListsFragment fragment ;
	
	LoadRecordsTask(RecordListsFragment _fragment)
	{
		fragment = _fragment;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {	
		System.out.println("RecordListsFragment  dayID:"+ fragment.dayId);
		fragment.records = RecordDao.getRecordsByDay(fragment.getActivity(),fragment.dayId);
		// RecordDao may return null, and in that case no adapter is built.
		if(fragment.records != null) {
			fragment.adapter = new RecordListAdapter(fragment.getActivity(), fragment.records);
		}
		return null;
	}
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// A null result hides the list and shows the tips view. A non-null but empty list still
		// shows the empty list.
		if(fragment.records != null) {
			fragment.listView.setAdapter(fragment.adapter);
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.tipsView.setVisibility(View.GONE);
		}
		else {
			fragment.listView.setVisibility(View.GONE);
			fragment.tipsView.setVisibility(View.VISIBLE);
		}
		
	}
}
