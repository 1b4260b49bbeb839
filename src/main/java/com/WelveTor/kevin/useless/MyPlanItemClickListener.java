/*
 * Row click listener for MyPlanFragment's list. It checks whether the fragment has a
 * PlanSelectable set, and takes no action in either case.
 */
package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class MyPlanItemClickListener implements AdapterView.OnItemClickListener {
	
	MyPlanFragment fragment;
	
	MyPlanItemClickListener(MyPlanFragment _fragment) {
		fragment = _fragment;
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		if(fragment.selection != null){
			
		}
	}
}
