/*
 * Preference screen for the alarm time: onCreate loads the preference XML and shows the stored
 * hour and minute in the alarm entry's summary, and clicking that entry opens a 24-hour time
 * picker whose choice goes to AlarmTimeSetListener. Both methods read the same two int
 * preferences, passing 1 as the default for each.
 */
package com.WelveTor.kevin;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.WelveTor.kevin.alarmclock.AlarmScheduler;
import com.WelveTor.kevin.f.PreferenceHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

public class AppSetting extends PreferenceActivity implements Preference.OnPreferenceClickListener {

  private String logTag = "AppSetting";

  Preference alarmTimePreference;
  AlarmScheduler alarmScheduler;
  Calendar calendar = Calendar.getInstance();

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.mypreference);

    alarmTimePreference = findPreference(getResources()
        .getString(R.string.appsetting_alarm_time_key));

    int user_alarm_time_hour =
        PreferenceHelper.getIntPref(this, getResources()
            .getString(R.string.User_alarm_time_hour), 1);
    int user_alarm_time_min =
        PreferenceHelper.getIntPref(this, getResources()
            .getString(R.string.User_alarm_time_min), 1);

    // DecimalFormat("00") pads each part to two digits, so hour 7 and minute 5 show as 07:05.
    alarmTimePreference.setSummary("当前设定时间" + new DecimalFormat("00").format(user_alarm_time_hour)

        + ":" + new DecimalFormat("00").format(user_alarm_time_min));
    alarmTimePreference.setOnPreferenceClickListener(this);

  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Only the alarm entry is handled; other preferences fall straight through to return false.
    if (preference.getKey().equals(
        getResources().getString(R.string.appsetting_alarm_time_key))) {
      alarmScheduler = new AlarmScheduler(this);
      calendar.setTimeInMillis(System.currentTimeMillis());

      int user_alarm_time_hour =
          PreferenceHelper.getIntPref(this, getResources()
              .getString(R.string.User_alarm_time_hour), 1);
      int user_alarm_time_min =
          PreferenceHelper.getIntPref(this, getResources()
              .getString(R.string.User_alarm_time_min), 1);
      // The picker starts at the stored values, and the final true selects 24-hour mode.
      TimePickerDialog timePickerDialog =
          new TimePickerDialog(this, new AlarmTimeSetListener(this), user_alarm_time_hour, user_alarm_time_min,
              true);
      timePickerDialog.show();
    }

    // Returning false reports the click as not consumed, so the preference's default click
    // handling still runs.
    return false;
  }

}
