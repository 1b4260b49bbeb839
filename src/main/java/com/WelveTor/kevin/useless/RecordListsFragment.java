/*
 * Fragment that lists the records of one day, with dayId fixed at 1. onCreateView inflates the
 * list and tips views, wires RecordItemClickListener and starts LoadRecordsTask. The task fills
 * records and the adapter and picks which view to show.
 */
package com.WelveTor.kevin.useless;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.RecordListAdapter;
import com.WelveTor.kevin.data.RecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListsFragment extends Fragment {
	
	ListView listView;
	TextView tipsView;
	int dayId = 1;
	RecordListAdapter adapter;
	
	/**
	 * Starts as an empty list. LoadRecordsTask replaces it with the DAO result, which may be null.
	 */
	List<RecordBean> records = new ArrayList<RecordBean>();
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.plan_recordslist, null);
		tipsView = (TextView) view.findViewById(R.id.recordlist_tips_tv);
		listView = (ListView) view.findViewById(R.id.recordlist_listview);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		// Started after both views are found, because the task's onPostExecute sets their
		// visibility.
		new LoadRecordsTask(this).execute();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
