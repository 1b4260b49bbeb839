/*
 * Click listener that moves a LogsViewPaper's pager to the page index given at construction, so
 * index 2 selects the third page.
 */
package com.WelveTor.kevin.useless;

import android.view.View;

public final class LogsPageSwitchListener implements View.OnClickListener {
	LogsViewPaper paper;
	
	private int pageIndex;

	public LogsPageSwitchListener(LogsViewPaper _paper, int index)
	{
		pageIndex = 0;
		paper = _paper;
		pageIndex = index;
	}
	@Override
    public final void onClick(View view)
    {
        paper.pager.setCurrentItem(pageIndex);
    }
}
