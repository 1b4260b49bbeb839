/*
 * Vibrates once when created, then sets up a confirm/cancel dialog whose two listeners each
 * receive this activity and the dialog. It then posts a status-bar notification with a title, text
 * and ticker.
 */
package com.WelveTor.kevin.alarmclock;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dialog.ConfirmDialog;

public class AlarmAlert extends Activity {
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		// The argument is a duration in milliseconds, so this is a single half-second buzz.
		vibrator.vibrate(500);

		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.title = "健身宝典";
		confirmDialog.message = "您设定的训练提醒时间到了。";
		confirmDialog.setConfirmButton("确定",new ConfirmClickListener(this,confirmDialog));
		confirmDialog.setCancelButton("取消",new CancelClickListener(this,confirmDialog));
		confirmDialog.fillContent();

		NotificationManager nManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		// The first flag is assigned with = and the rest are OR'ed in, so lights, sound and
		// vibration all apply together.
		notification.defaults=Notification.DEFAULT_LIGHTS;
		notification.defaults|=Notification.DEFAULT_SOUND;
		notification.defaults|=Notification.DEFAULT_VIBRATE;
		// Auto-cancel clears the notification once the user taps it.
		notification.flags|=Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		notification.tickerText = getString(R.string.app_name) + ":训练时间到了";
		PendingIntent pending = PendingIntent.getActivity(this, 0, new Intent(),
				PendingIntent.FLAG_ONE_SHOT);
		// recoverBuilder builds on the fields set above, then adds title, text and tap intent.
		notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle(getString(R.string.app_name))
				.setContentText("训练时间到了").setContentIntent(pending).build();
		// The id is fixed at 1, so a later alert replaces this notification rather than adding
		// another.
		nManager.notify(1, notification);
	}
}
