package com.WelveTor.kevin.useless;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.OnPlanClickListener;
import com.WelveTor.kevin.adapter.PlanListAdapter;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of reference plans. The type is set from outside before the view is created; the
 * adapter is built from it.
 */
public class ReferPlansFragment extends Fragment {

	private Context context;
	private TextView tipsView;
	private ListView listView;
	public PlanListAdapter adapter;
	String tag = "ReferPlansFragment";
	private int type = 0;
	
	/**
	 * Called by ReferPlansViewPage with a value from ExerciseData.goalIndexes before the fragment
	 * is shown.
	 */
	public final void setType(int _type) {
		type = _type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.plan_referplans, null);
		context = getActivity();

		tipsView = (TextView) view.findViewById(R.id.info);
		listView = (ListView) view.findViewById(R.id.lv);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new ReferPlansItemClickListener(this));

		// The page lists the plans whose goal is this page's type (getAllPlans gives null for none).
		List<PlanBean> plans = new ArrayList<PlanBean>();
		List<PlanBean> all = PlansDao.getAllPlans(context);
		for (int i = 0; all != null && i < all.size(); i++)
			if (all.get(i).getGoal() == type)
				plans.add(all.get(i));
		adapter = new PlanListAdapter(context, plans);
		// A row's menu button hands its plan's id and name to the page's receiver.
		adapter.setListener(new OnPlanClickListener() {
			@Override
			public void onPlanClick(int planId, String planName) {
				((ReferPlansViewPage) context).receiver.onReceive(context, new Intent()
						.putExtra(ExtraKeys.planIdKey, planId).putExtra(ExtraKeys.planNameKey, planName));
			}
		});
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// An empty adapter swaps the list for the tips view.
		if (adapter.getCount() == 0) {
			listView.setVisibility(View.GONE);
			tipsView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.GONE);
		}

		return view;
	}
	@Override
	public void onResume() {

		super.onResume();
	}

}
