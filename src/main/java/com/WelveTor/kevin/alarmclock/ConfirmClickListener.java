/*
 * Handles the confirm button of a ConfirmDialog shown over an activity: it brings MainActivity to
 * the front, cancels the dialog and then ends the whole process.
 */
package com.WelveTor.kevin.alarmclock;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.MainActivity;
import com.WelveTor.kevin.dialog.ConfirmDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    
	final Activity alert;
	
	public ConfirmClickListener(Activity _alert, ConfirmDialog _dialog)
	{
		alert = _alert;
		dialog = _dialog;
	}
	
    private final ConfirmDialog dialog;
    
    @Override
    public final void onClick(View view)
    {
    	Intent intent = new Intent();
		// The component is MainActivity in the app's package.
		intent.setComponent(new ComponentName(BaseApplication.packageName, MainActivity.class.getName()));
		// With CLEAR_TOP, an existing MainActivity in the task is reused and the activities above
		// it are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		alert.startActivity(intent);
		dialog.dialog.cancel();
		
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
    }
}
