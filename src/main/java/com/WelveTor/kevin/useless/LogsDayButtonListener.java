/*
 * Click listener that holds a LogsDayView. Its onClick takes no action.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class LogsDayButtonListener implements View.OnClickListener {
	
	LogsDayView view;

	LogsDayButtonListener(LogsDayView _view)
	{
		view = _view;
	}
	@Override
    public final void onClick(View view)
    {
    }
}
