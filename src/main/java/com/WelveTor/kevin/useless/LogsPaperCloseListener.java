/*
 * Click listener that calls finish on the LogsViewPaper it holds.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

final class LogsPaperCloseListener implements View.OnClickListener {
	
	LogsViewPaper paper;
	
	LogsPaperCloseListener(LogsViewPaper _paper)
	{
		paper = _paper;
	}
	@Override
    public final void onClick(View view)
    {
        paper.finish();
    }
}
