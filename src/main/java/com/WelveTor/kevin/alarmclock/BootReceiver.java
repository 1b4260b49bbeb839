/*
 * After the device boots, reschedules the daily reminder through AlarmScheduler when the alarm
 * setting is on, since AlarmManager alarms do not survive a reboot. The first trigger is the
 * user's stored hour and minute on today's date. That time moves to tomorrow when it has already
 * passed.
 */
package com.WelveTor.kevin.alarmclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.Calendar;

public class BootReceiver extends BroadcastReceiver {
    SimpleNameCache logger = SimpleNameCache.getInstance(BootReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            boolean useAlarm = PreferenceHelper.getBooleanPref(context, context.getResources()
                    .getString(R.string.appsetting_useAlarm_checkbox_key));
            SimpleNameCache.reset();
            if (useAlarm) {
                // 开机后按用户设定的时、分重新设定每日提醒
                Calendar firstAlarmTime = Calendar.getInstance();
                firstAlarmTime.setTime(firstAlarmTime.getTime());
                // An hour or minute that was never stored reads as 1, giving 01:01.
                int hour = PreferenceHelper.getIntPref(context,
                        context.getResources().getString(R.string.User_alarm_time_hour),
                        1);
                int min = PreferenceHelper.getIntPref(context,
                        context.getResources().getString(R.string.User_alarm_time_min),
                        1);
                // The time is set on today's date; if it has already passed, the first reminder is
                // tomorrow, or AlarmManager would fire the repeating alarm right away.
                firstAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                firstAlarmTime.set(Calendar.MINUTE, min);
                firstAlarmTime.set(Calendar.SECOND, 0);
                firstAlarmTime.set(Calendar.MILLISECOND, 0);
                // For example, at a boot time of 20:00 with 07:30 stored, today's 07:30 is
                // earlier, so the first reminder is tomorrow at 07:30; at 06:00 it stays today.
                if (firstAlarmTime.getTimeInMillis() <= System.currentTimeMillis()) {
                    firstAlarmTime.add(Calendar.DAY_OF_MONTH, 1);
                }
                String message = "下次提醒时间：" + firstAlarmTime.getTime().toString();
                SimpleNameCache.reset();
                AlarmScheduler scheduler = new AlarmScheduler(context);
                scheduler
                        .scheduleDailyAlarm("健身宝典", "提醒时间", firstAlarmTime.getTimeInMillis());
            }
        }
    }
}
