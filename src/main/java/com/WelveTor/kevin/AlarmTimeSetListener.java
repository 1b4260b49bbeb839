/*
 * Handles the time picked in a TimePickerDialog on the settings screen. It turns the hour and
 * minute into the next future instant on the AppSetting's shared calendar, and saves both numbers
 * as int preferences. It then shows them as HH:mm in the alarm preference summary and passes the
 * instant to the screen's alarmScheduler as a daily alarm. The calendar, resources and scheduler
 * all come from the AppSetting given to the constructor, so one listener serves one settings
 * screen.
 */
package com.WelveTor.kevin;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.WelveTor.kevin.f.PreferenceHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

final class AlarmTimeSetListener implements
        TimePickerDialog.OnTimeSetListener {
    final AppSetting settings;

    AlarmTimeSetListener(AppSetting settings) {
        this.settings = settings;
    }

    @Override
    public final void onTimeSet(TimePicker view,
                                int hourOfDay,
                                int minute) {
        // Starting from the current time keeps today's date; the next four sets replace only the
        // time of day and clear seconds and milliseconds, so picking 7:30 gives today at
        // 07:30:00.000.
        settings.calendar.setTimeInMillis(System
                .currentTimeMillis());
        settings.calendar.set(Calendar.HOUR_OF_DAY,
                hourOfDay);
        settings.calendar.set(Calendar.MINUTE,
                minute);
        settings.calendar.set(
                Calendar.SECOND, 0);
        settings.calendar.set(
                Calendar.MILLISECOND, 0);
        // A time that has already passed today starts tomorrow, or the repeating alarm would fire
        // at once.
        if (settings.calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            settings.calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The raw hour and minute are stored, not the instant, under keys read from string
        // resources.
        PreferenceHelper.putIntPref(settings,
                settings.getResources()
                        .getString(
                                R.string.User_alarm_time_hour),
                hourOfDay);
        PreferenceHelper.putIntPref(settings,
                settings.getResources()
                        .getString(
                                R.string.User_alarm_time_min),
                minute);

        // DecimalFormat("00") pads each part to two digits, so hour 7 and minute 5 show as 07:05.
        settings.alarmTimePreference
                .setSummary("当前设定时间"
                        + new DecimalFormat(
                        "00")
                        .format(hourOfDay)
                        + ":"
                        + new DecimalFormat(
                        "00")
                        .format(minute));
        settings.alarmScheduler
                .scheduleDailyAlarm("健身宝典",
                        "提醒时间",
                        settings.calendar
                                .getTimeInMillis());
    }
}
