/*
 * Receives the logged-day flags from DateCheckTask, stores them in the CalendarAdapter that
 * created it and asks the grid to redraw.
 */
package com.WelveTor.kevin.adapter;

import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

final class CalendarDataCallback implements ResultListener<boolean[]> 
{
    final CalendarAdapter calendarAdapter;
    
    CalendarDataCallback(CalendarAdapter calendarAdapter)
    {
        this.calendarAdapter = calendarAdapter;
    }
    
    @Override
    public final void onResult(final Result<boolean[]> result)
    {
        if (result != null && result.data != null)
        {
            boolean[] data = result.data;
            // Arrays shorter than the 42 grid cells are ignored because getView reads up to index
            // 41; null results also keep the old flags.
            if (data.length >= 42)
            {
                this.calendarAdapter.loggedDays = result.data;
                this.calendarAdapter.notifyDataSetChanged();
            }
        }
        
    }
}
