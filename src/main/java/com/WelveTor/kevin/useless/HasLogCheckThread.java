/*
 * Background thread that asks LogDao whether each of the current adapter's 42 dates has a log,
 * stores 1 or 0 in CalendarViewPaper.dayValues at the same index, and then sends what = 1 to
 * refreshHandler so the grid is redrawn on that handler's thread.
 */
package com.WelveTor.kevin.useless;

import android.os.Message;

import java.util.Date;

import com.WelveTor.kevin.dao.LogDao;

final class HasLogCheckThread extends Thread {

	final CalendarViewPaper paper;

	HasLogCheckThread(CalendarViewPaper paper) {
		this.paper = paper;
	}

	@Override
	public final void run() {
		// With no dates the thread ends without sending the refresh message.
		if (paper.currentGridAdapter.dates.size() == 0) {
			System.out.println("curAdapter.myData.size() == 0");
			return;
		}

		System.out.println("checkIsHasLog开始：" + System.currentTimeMillis());
		for (int i = 0; i < 42; i++) {
			Date date = paper.currentGridAdapter.dates.get(i);
			if (LogDao.hasLogOnDate(paper, date)) {
				CalendarViewPaper.dayValues[i] = 1;
			} else {
				CalendarViewPaper.dayValues[i] = 0;
			}
		}
		System.out.println("checkIsHasLog完成：" + System.currentTimeMillis());
		Message message = new Message();
		message.what = 1;
		paper.refreshHandler.sendMessage(message);
	}
}
