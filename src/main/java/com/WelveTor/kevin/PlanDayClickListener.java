/*
 * Opens RecordListsActivity for a tapped day row: the row position picks a DayBean from the owning
 * PlanInfoActivity's days list, and that day's id and name travel to the new screen as intent
 * extras.
 */
package com.WelveTor.kevin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.plan.RecordListsActivity;

final class PlanDayClickListener implements AdapterView.OnItemClickListener
{

	final PlanInfoActivity activity;

	PlanDayClickListener( final PlanInfoActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,	int position, long id)
	{
		// The position indexes days directly, so that list must keep the same row order as the
		// adapter.
		DayBean dayBean = activity.days.get( position ); 
		final Intent intent = new Intent();
		intent.putExtra( ExtraKeys.dayIdKey, dayBean.getId()); 
		intent.putExtra( ExtraKeys.dayNameKey, dayBean.getName());
		intent.setClass( activity, RecordListsActivity.class );		
		// Started from the activity itself, so the new screen joins that activity's task and back
		// stack.
		activity.startActivity(intent);
	}

}
