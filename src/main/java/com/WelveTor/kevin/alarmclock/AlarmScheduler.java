/*
 * Registers one daily repeating RTC_WAKEUP alarm that broadcasts the action string to CallAlarm,
 * carrying a title and content as extras.
 */
package com.WelveTor.kevin.alarmclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.WelveTor.kevin.exercise2.AppPaths;

public final class AlarmScheduler {
	/**
	 * CallAlarm compares incoming intents against this string, so both sides must keep the same
	 * value.
	 */
	public static String action = AppPaths.packageName + ".alarmclock"; // 处理由AlarmManager设定定时提醒intent的意图
	private Context context;
	private AlarmManager alarmManager;

	public AlarmScheduler(Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
	}

	public final void scheduleDailyAlarm(String title, String content,
			long startAt) { // 从startAt起每天提醒一次
		// startAt 的long值使用 Calendar.getTimeInMillis()获得
		Intent intent = new Intent(action);
		// 用id来区分每个闹铃
		int save_id = 32;
		// The fixed id also serves as the request code, so with FLAG_UPDATE_CURRENT each call
		// updates the same PendingIntent and replaces the earlier alarm instead of adding another.
		intent.putExtra("_id", save_id);

		intent.putExtra("title", title);
		intent.putExtra("content", content);

		intent.setClass(context, CallAlarm.class);
		// 创建PendingIntent
		PendingIntent sender = PendingIntent.getBroadcast(context, save_id,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 使用AlarmManger添加闹铃
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startAt,
				AlarmManager.INTERVAL_DAY, sender);

	}
}
