/*
 * Receives the daily alarm from AlarmScheduler and decides whether to post a training reminder.
 * With the alarm setting off, nothing is shown, and with the every-day setting on, a notification
 * is posted at once. Otherwise it loads the current plan's day entries from DayDao and posts only
 * when one of them falls on today's weekday. Tapping the notification opens MainActivity as a
 * launcher intent.
 */
package com.WelveTor.kevin.alarmclock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WelveTor.kevin.MainActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.Calendar;
import java.util.List;

public class CallAlarm extends BroadcastReceiver {
    SimpleNameCache logger = SimpleNameCache.getInstance(CallAlarm.class);

    /**
     * Builds the reminder with default lights, sound and vibration, removes it when tapped, and
     * makes the tap start MainActivity.
     */
    private static void showTrainingNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.defaults = Notification.DEFAULT_LIGHTS;// 添加默认的闪灯设置
        notification.defaults |= Notification.DEFAULT_SOUND;// 添加默认铃声
        notification.defaults |= Notification.DEFAULT_VIBRATE;//增加默认震动
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置自动删除通知
        notification.when = System.currentTimeMillis();//设置通知时间，会在下拉的通知行里显示设置的值
        notification.tickerText = context.getString(R.string.app_name) + ":" + "训练时间到了";
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // recoverBuilder copies the fields set above into a Notification.Builder so the title,
        // text and tap intent can be added; it needs API level 24 or higher.
        notification = Notification.Builder.recoverBuilder(context, notification)
                .setContentTitle(context.getString(R.string.app_name)).setContentText("训练时间到了").setContentIntent(pendingIntent).build();
        // The fixed id 1001 makes each new reminder replace one still showing rather than
        // stacking.
        notificationManager.notify(1001, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SimpleNameCache.reset();
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if (AlarmScheduler.action.equals(action)) {// 判断当前intent是否为AlarmManager的定时时间达到所发出的
            boolean useAlarm = PreferenceHelper.getBooleanPref(context, context.getResources()
                    .getString(R.string.appsetting_useAlarm_checkbox_key));
            SimpleNameCache.reset();
            if (useAlarm) {
                boolean everyday = PreferenceHelper.getBooleanPref(context, context.getResources()
                        .getString(R.string.appsetting_alarmEveryDay_checkbox_key));
                if (everyday) {
                    SimpleNameCache.reset();
                    // 直接弹出提示
                    showTrainingNotification(context);
                } else {
                    Calendar now = Calendar.getInstance();
  	                now.setTime(now.getTime());
                    String dayMessage = "当前day=" + now.get(Calendar.DAY_OF_WEEK);
                    SimpleNameCache.reset();
                    // 获取到当前plan的每日安排
                    List<DayBean> mDays = DayDao.listByPlan(context,
                            PreferenceHelper.getPlanId(context));
                    // 当前日期
                    int nowDay = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7; // monday-sunday
                    // DAY_OF_WEEK从星期日开始，转换为从星期一开始的序号
                    String adjustedDayMessage = "当前调整day=" + nowDay;
                    SimpleNameCache.reset();
                    // When the plan has no day entries, no notification is posted.
                    if (mDays != null && mDays.size() > 0) {// 如果有
                        boolean circleDay = false;// 判断当前日期是否为执行日
                        for (DayBean day : mDays) {// 遍历计划中每一天的安排
                            String dayOfWeekMessage = "dayofweek=" + day.getDayOfWeek();
                            SimpleNameCache.reset();
                            // A match needs DayBean day numbers on the same scale, Monday 0
                            // through Sunday 6; the first match ends the search.
                            if (nowDay == day.getDayOfWeek()) {
                                circleDay = true;
                                break;
                            }
                        }
                        if (circleDay) {
                            showTrainingNotification(context);
                        }
                    }
                }

            } else {
                SimpleNameCache.reset();
            }
        }
    }

}
