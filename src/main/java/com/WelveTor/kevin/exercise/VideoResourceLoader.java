package com.WelveTor.kevin.exercise;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.DrawableIds;

final class VideoResourceLoader extends AsyncTask<Object, Object, Object> {//视频加载器,使用了异步任务

	final ExercisesView owner;

	VideoResourceLoader(ExercisesView exercisesView) {
		owner = exercisesView;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		int videoId = 0;
		try {
			// Reflection reads the public int field named by videoCode. A missing or unreadable
			// field falls into the catch, which returns null.
			videoId = DrawableIds.class.getField(owner.videoCode).getInt(new DrawableIds());
		} catch (Exception e) {
			// Failure is reported through the handler because this runs off the main thread. The
			// owner is then finished on the main thread, in onPostExecute.
			Message message = new Message();
			message.what = 1;
			owner.handler.sendMessage(message);
			return null;
		} 
		return videoId;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result == null) {
			owner.finish();
			return;
		}
		String URI = "android.resource://" + BaseApplication.packageName
				+ "/" + result;
		owner.videoView.setVideoURI(Uri.parse(URI));//设置视频控件的参数
		owner.progressBar.setVisibility(View.GONE);
		owner.videoView.start();//开始播放
		super.onPostExecute(result);
	}

	
	@Override
	protected final void onPreExecute() {
		owner.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}

}
