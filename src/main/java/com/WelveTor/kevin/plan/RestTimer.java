/*
 * Rest screen shown between sets. From the intent it reads the sets done, the set goal, the
 * current record id and the ordered record id list, and it closes at once if either id input is
 * missing. After the last set it finds the next record, shows its name and image, and uses the
 * exercise-list rest setting (default 120 s); otherwise it uses the set-list rest setting (default
 * 60 s). RestCountDownTimer, NextSetClickListener and NextExerciseClickListener each close the
 * screen.
 */
package com.WelveTor.kevin.plan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.util.StringUtils;
import com.WelveTor.kevin.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RestTimer extends Activity{
	TextView countdownView;
	private TextView tipsView;
	private TextView nextExTipsView;
	private TextView exNameView;
	private Button nextSetButton;
	private Button nextExerciseButton;
	private ImageView imageView;
	private DisplayImageOptions imageOptions;
	
	private int[] recordIds;
	/**
	 * After the last set this switches to the next id in recordIds, or to 0 when there is none.
	 * The listeners and the timer read that 0 to choose result 2.
	 */
	int currentRecordId = 0;
	int currentSet = 0;
	int totalSets = 3;
	
	/** Seconds left; RestCountDownTimer counts it down. */
	int restSeconds = 60;
	
	/**
	 * A new timer replaces this one in each onResume, so the listeners read this field rather than
	 * keeping their own reference.
	 */
	RestCountDownTimer timer;
	
	/**
	 * Vibrates for 800 ms; it takes any Activity so RestCountDownTimer can call it with the
	 * screen.
	 */
	public static void vibrate(Activity context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(800);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_resttimer);
		currentSet = this.getIntent().getIntExtra(ExtraKeys.setDoneKey, 0);
		totalSets = this.getIntent().getIntExtra(ExtraKeys.setGoalKey, 3);
		currentRecordId = this.getIntent().getIntExtra(ExtraKeys.recordIdKey, 0);
		recordIds = this.getIntent().getIntArrayExtra(ExtraKeys.recordIdListKey);
		
		// A record id of 0 or an empty id list leaves nothing to time, so the screen shows a
		// failure toast and closes.
		if (currentRecordId == 0) {
			ToastUtils.showToast("加载失败");
			finish();
			return;
		}
		if (recordIds == null || recordIds.length <= 0) {
			ToastUtils.showToast("加载失败");
			finish();
			return;
		}
		// Missing or failed exercise images fall back to ic_default, and images are cached in
		// memory only.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.ic_default);
		builder.showImageOnFail(R.drawable.ic_default);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(false);
		imageOptions = builder.build();
		
		countdownView = (TextView) findViewById(R.id.rest_timer_tv);
		tipsView = (TextView) findViewById(R.id.rest_timer_tips);
		nextExTipsView = (TextView) findViewById(R.id.rest_timer_next_ex_tips);
		exNameView = (TextView) findViewById(R.id.rest_timer_ex_name);
		imageView = (ImageView) findViewById(R.id.rest_timer_img);
		nextSetButton = (Button) findViewById(R.id.rest_timer_next_set);
		nextSetButton.setOnClickListener(new NextSetClickListener(this));
		nextExerciseButton = (Button) findViewById(R.id.rest_timer_next_exercise);
		nextExerciseButton.setOnClickListener(new NextExerciseClickListener(this));
		
		// currentSet reaching totalSets means the exercise is finished, for example 3 sets done
		// against a goal of 3.
		if (currentSet >= totalSets) {
			int recordId = currentRecordId;
			int nextRecordId = 0;
			// A linear scan finds the current id, and the next id is the one after it. For ids {5,
			// 8, 9} and current 8 the next is 9; current 9, or an id missing from the list, gives
			// 0.
			if (recordIds.length > 1) {
				int k = 0;
				for (k = 0; k < recordIds.length; k++) {
					if (recordId == recordIds[k]) {
						if (k + 1 < recordIds.length) {
							nextRecordId = recordIds[k + 1];
						}
						break;
					}
				}
			}
			currentRecordId = nextRecordId;
			if (currentRecordId != 0) {
				RecordBean record = RecordDao.getRecordById(this, currentRecordId);
				if (record != null) {
					if (record.getName() != null) {
						nextExTipsView.setVisibility(View.VISIBLE);
						exNameView.setVisibility(View.VISIBLE);
						exNameView.setText(record.getName());
					}
					if (record.getPCode() != null) {
						ImageLoader.getInstance().displayImage("assets://img/" + record.getPCode() + ".jpg", imageView, imageOptions);
						imageView.setVisibility(View.VISIBLE);
					}
				}
			}
			
			String tips = getResources().getString(R.string.resttimer_tips1, totalSets);
			if (currentRecordId == 0) {
				tips = getResources().getString(R.string.resttimer_tips3);
				nextExerciseButton.setText(R.string.resttimer_next_exercise2);
			} else {
				nextExerciseButton.setText(R.string.resttimer_next_exercise);
				//time
				String preTimer = PreferenceHelper.getStringPref(this, this.getResources().getString(R.string.appsetting_timer_exlist_key), "");
				if (TextUtils.isEmpty(preTimer)) {
					preTimer = "120";
				}
				if (StringUtils.isDigits(preTimer)) {
					restSeconds = Integer.valueOf(preTimer);
				} else {
					restSeconds = 120;
				}
			}
			tipsView.setText(tips);
			nextSetButton.setText(R.string.resttimer_next_set2);
		} else {
			nextExerciseButton.setVisibility(View.GONE);
			//time
			String preTimer = PreferenceHelper.getStringPref(this, this.getResources().getString(R.string.appsetting_timer_setlist_key), "");
			if (TextUtils.isEmpty(preTimer)) {
				preTimer = "60";
			}
			if (StringUtils.isDigits(preTimer)) {
				restSeconds = Integer.valueOf(preTimer);
			} else {
				restSeconds = 60;
			}
		}
		// The timer is only created here; onResume replaces it and starts it.
		timer = new RestCountDownTimer(this, restSeconds*1000);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling keeps onFinish from closing the screen while paused; onResume counts on
		// from the seconds left.
		timer.cancel();
	}
	@Override
	public void onResume() {
		super.onResume();
		timer = new RestCountDownTimer(this, restSeconds*1000);
		timer.start();
	}
}
