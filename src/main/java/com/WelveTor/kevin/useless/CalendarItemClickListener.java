/*
 * On a day tap, takes the grid on pager child (currentPage + 1) % 3, makes it paper's gridView and
 * gridAdapter, and reads the tapped Date from that adapter. It then opens LogsViewPaper with the
 * date as yyyy-MM-dd text, the compareWithToday result as "mode", and the Calendar day of week.
 */
package com.WelveTor.kevin.useless;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.WelveTor.kevin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class CalendarItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final CalendarViewPaper paper;

	CalendarItemClickListener(CalendarViewPaper paper) {
		this.paper = paper;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Pager children cycle through three slots; for example, currentPage 2 maps to child 0.
		int i = (paper.currentPage + 1) % 3;
		System.out.println("currIndex:" + paper.currentPage);
		System.out.println("cur:" + i);

		View view = paper.pager.getChildAt(i);

		paper.gridView = (GridView) view.findViewById(R.id.gridview);
		paper.gridAdapter = (CalendarGridAdapter) paper.gridView.getAdapter();

		Date date = paper.gridAdapter.dates.get(position);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		String dateString = format.format(date);
		System.out.println("click:" + dateString);
		System.out.println("mode:" + CalendarViewPaper.compareWithToday(date));

		Intent intent = new Intent();
		intent.putExtra("date", dateString);
		intent.putExtra("mode", CalendarViewPaper.compareWithToday(date));
		// Passed as Calendar's 1 (Sunday) to 7 (Saturday).
		intent.putExtra("dayOfWeek", calendar.get(Calendar.DAY_OF_WEEK));
		intent.setClass(paper, LogsViewPaper.class);
		paper.startActivity(intent);
	}
}
