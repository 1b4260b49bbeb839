/*
 * Chooses what RecordViewActivity shows for its exercise. Off the UI thread, reflection looks up a
 * DrawableIds field named after the record's code. Back on the UI thread, a non-zero id plays that
 * resource in the video view, while zero shows the bundled "p" + code jpg image plus an error tip.
 * A loading dialog covers the lookup in both cases.
 */
package com.WelveTor.kevin.plan;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.DrawableIds;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.exercise2.UnitSymbols;
import com.WelveTor.kevin.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

final class ExerciseImageLoader extends AsyncTask {
	final RecordViewActivity activity;

	ExerciseImageLoader(RecordViewActivity recordViewActivity) {
		activity = recordViewActivity;
	}

	@Override
	protected final void onPreExecute() {
		LoadingDialog.showLoading(activity);
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return findResourceId();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer id = (Integer) result;
		// Zero means reflection found no such field or could not read it.
		if (id.intValue() == 0) {
			LoadingDialog.dismissLoading();
			ToastUtils.showToast(UnitSymbols.getLoadErrorTip());
			ImageLoader.getInstance().displayImage("assets://img/p" + 
					activity.record.getCode() + ".jpg", activity.imageView);
			activity.imageView.setVisibility(View.VISIBLE);
			activity.videoView.setVisibility(View.GONE);
		} else {
			activity.imageView.setVisibility(View.GONE);
			activity.videoView.setVisibility(View.VISIBLE);
			// The URI is the app package name followed by "/" and the numeric resource id.
			activity.videoView.setVideoURI(Uri.parse("android.resource://" + 
					BaseApplication.packageName + "/" + id));
			activity.videoView.start();
			LoadingDialog.dismissLoading();
			super.onPostExecute(id);
		}
	}
	
	private Integer findResourceId() {
		int resId = 0;
		try {
	        resId = DrawableIds.class.getField(activity.record.getCode()).getInt(new DrawableIds());
		} catch (Exception e) {
			// no resource for this code: 0 falls back to the image
		}
		
		return Integer.valueOf(resId);
	}
}
