/*
 * Shows a training reminder when started: onCreate vibrates the device for 500 ms, opens a
 * ConfirmDialog with confirm and cancel listeners, and posts a status-bar notification. All of the
 * work happens in onCreate.
 */
package com.WelveTor.kevin.useless;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.alarmclock.CancelClickListener;
import com.WelveTor.kevin.alarmclock.ConfirmClickListener;
import com.WelveTor.kevin.dialog.ConfirmDialog;

/**
 * @describe 报警活动对话框 
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {    	 
        super.onCreate(savedInstanceState);  
         //震动效果
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        
        //显示对话框
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.title = "健身宝典";
		confirmDialog.message = "您设定的训练提醒时间到了。";
		confirmDialog.setConfirmButton("确定", new ConfirmClickListener(this, confirmDialog));
		confirmDialog.setCancelButton("取消", new CancelClickListener(this, confirmDialog));
		confirmDialog.fillContent();
		
		//提醒
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);  
		Notification notification = new Notification();  
		
		notification.icon = R.drawable.ic_launcher;
		// The first assignment replaces defaults, then sound and vibration are OR-ed in as bit
		// flags, so the system supplies lights, sound and vibration together.
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_SOUND;  
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
		notification.when = System.currentTimeMillis();
		notification.tickerText = this.getString(R.string.app_name)+":训练时间到了";  
		Intent itt = new Intent();  
		// The content intent wraps an empty Intent, and FLAG_ONE_SHOT lets this PendingIntent be
		// sent once.
		PendingIntent intent = PendingIntent.getActivity(this, 0,    
		         itt,PendingIntent.FLAG_ONE_SHOT);
		// recoverBuilder turns the notification built above into a Builder, which adds the title,
		// text and click intent before building a new Notification.
		notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle(this.getString(R.string.app_name)).setContentText("训练时间到了").setContentIntent(intent).build();
		// The id is fixed at 1, so a later reminder replaces this notification instead of adding a
		// second one.
		notificationManager.notify(1, notification);  
    }
	
}
