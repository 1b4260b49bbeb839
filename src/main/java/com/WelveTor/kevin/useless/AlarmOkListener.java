package com.WelveTor.kevin.useless;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dialog.ConfirmDialog;

/**
 * OK button of the alarm ConfirmDialog. It relaunches the app, dismisses the dialog, then ends the
 * process.
 */
final class AlarmOkListener implements View.OnClickListener {
    
	final AlarmAlert alert;
	
	AlarmOkListener(AlarmAlert _alert, ConfirmDialog _dialog)
	{
		alert = _alert;
		dialog = _dialog;
	}
	
    private final ConfirmDialog dialog;
    
    @Override
    public final void onClick(View view)
    {
    	Intent intent = new Intent();
		// BaseApplication.packageName is used as both the package and the class name of the
		// component.
		intent.setComponent(new ComponentName(BaseApplication.packageName, BaseApplication.packageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		alert.startActivity(intent);
		dialog.dialog.cancel();
		
		// The start and cancel calls come first so they are issued before the process exits.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
    }
}
