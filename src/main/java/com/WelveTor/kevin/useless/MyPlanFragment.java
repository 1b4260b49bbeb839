/*
 * Fragment that shows a list of plan days. onCreateView inflates the list, attaches
 * MyPlanItemClickListener and starts LoadPlansTask, which builds the PlanInfoAdapter from days and
 * dayIds in the background and attaches it on the UI thread. The list, adapter, data lists and
 * adapterListener are package fields so the task and the listeners can reach them.
 */
package com.WelveTor.kevin.useless;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.OnPlanSelectedListener;
import com.WelveTor.kevin.adapter.PlanInfoAdapter;
import com.WelveTor.kevin.data.DayBean;

import java.util.ArrayList;

public class MyPlanFragment extends Fragment {

	ListView listView;
	public PlanInfoAdapter adapter;
	PlanSelectable selection;

	ArrayList<int[]> dayIds = new ArrayList<int[]>();
	/**
	 * days starts empty and is handed to PlanInfoAdapter as it stands.
	 */
	ArrayList<DayBean> days = new ArrayList<DayBean>();
	
	/**
	 * Created during field initialization with this fragment, and LoadPlansTask hands it to the
	 * adapter.
	 */
	OnPlanSelectedListener adapterListener = new MyPlanAdapterListener(this); 

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.plan_daylist, null);
		listView = (ListView) view.findViewById(R.id.listview);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new MyPlanItemClickListener(this));
		new LoadPlansTask(this).execute();
		return view;
	}

}
