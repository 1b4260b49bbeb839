/*
 * Date helpers: month-day formatting of epoch-second timestamps and moving a calendar to a Monday.
 */
package cn.drarenex.library.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
	public static String formatShortDate(long secondTime) {
		String destDateStr="";
		try {
			// Input is in seconds, so 86400 becomes 86,400,000 ms; the "MM-dd" text uses the
			// default time zone, and any exception leaves "".
			Date destDate=new Date(secondTime * 1000);
			SimpleDateFormat sDateFormat=new SimpleDateFormat("MM-dd");
			destDateStr=sDateFormat.format(destDate);
		} catch (Exception e) {
		}
		return destDateStr;
	}

	// Moves to the Monday before the first day of the calendar's month.
	public static void moveToWeekStart(Calendar calendar) {
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs Sunday=1 to Saturday=7: a Tuesday first goes back 1 day, Sunday 6, and
		// Monday 0, which becomes 7, so a month starting on Monday moves back a full week.
		dayOfWeek=(dayOfWeek - 2 < 0) ? 6 : dayOfWeek - 2;
		dayOfWeek=dayOfWeek == 0 ? 7 : dayOfWeek;
		calendar.add(Calendar.DAY_OF_WEEK, -dayOfWeek);
	}
}
