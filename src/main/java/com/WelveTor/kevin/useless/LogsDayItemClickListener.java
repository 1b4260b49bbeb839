/*
 * Item click listener that holds a LogsDayView. Its onItemClick takes no action for any position,
 * and its view parameter shadows the field.
 */
package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class LogsDayItemClickListener implements AdapterView.OnItemClickListener {
	
	LogsDayView view;

	LogsDayItemClickListener(LogsDayView _view)
	{
		view = _view;
	}
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }
}
