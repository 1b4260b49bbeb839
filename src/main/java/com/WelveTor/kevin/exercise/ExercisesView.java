/*
 * Shows one exercise's details and video, and steps through the list it was opened with. onCreate
 * reads the table name, code, muscle group, position and list from the extras
 * ExercisesItemClickListener sets, then binds the buttons, video listeners and popup. It then
 * calls showExercise and startLoadTask. The previous and next buttons move position within that
 * list and repeat those two calls for the new code, and the picture button opens ExercisePopup for
 * the current muscle group.
 */
package com.WelveTor.kevin.exercise;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.ExercisesLayoutHelper;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.ExercisesBean;
import com.WelveTor.kevin.dao.ExercisesDao;
import com.WelveTor.kevin.util.ToastUtils;

import java.util.List;

public class ExercisesView extends BaseActivity implements View.OnClickListener{
	
	private ExercisePopup pictureController;
	
	private Button formerButton;
	private Button nextButton;
	private Button picButton;
	/**
	 * 部位
	 */
	private TextView actionText1;
	/**
	 * 准备工作
	 */
	private TextView actionText2;
	/**
	 * 动作描述
	 */
	private TextView actionText3;
	/**
	 * 训练技巧
	 */
	private TextView actionText4;
	private TextView tipLabel;


	private LinearLayout detailLayout;
	// 视频播放控件
	VideoView videoView;
	ProgressBar progressBar;
	// 记录ID
	private int recordId = 1;
	// 表名
	private String tableName = null;
	// 视频名称
	String videoCode = null;
	// 肌肉群
	private int muscle = 0;
	// 位置
	private int position = 0;
	
	/**
	 * The list received from the intent, indexed by position; it is null when the extra is absent.
	 */
	private List<ExercisesBean> exercises;
	
	/**
	 * 显示动作视频和描述信息
	 * 
	 */
	private void showExercise(String tableName, String videoCode) {
			// The row is looked up again by code in the table rather than taken from exercises.
			// When no row matches, the title, texts and muscle stay as they were.
			ExercisesBean ex = ExercisesDao.findByCode(this, tableName, videoCode);
			if (ex != null) {
				getSupportActionBar().setTitle(ex.getName() + "");

				String[] muscles = getResources().getStringArray(R.array.muscles);
				muscle = ex.getMuscles();
				// muscle is updated here so the picture button shows the group of the exercise on
				// screen; the value indexes R.array.muscles directly.
				actionText1.setText(muscles[ex.getMuscles()]);
				actionText2.setText(ex.getReady() + "");
				actionText3.setText(ex.getProcedure());
				String tips = ex.getTips();
				actionText4.setText(tips);
				// The tips text and its label are hidden together when the tips are null or empty.
				if (tips != null && !tips.equals("")){
					actionText4.setVisibility(View.VISIBLE);
					tipLabel.setVisibility(View.VISIBLE);
				}
				else{
					actionText4.setVisibility(View.GONE);
					tipLabel.setVisibility(View.GONE);
				}
			}
	}

	
	Handler handler = new ExercisesErrorHandler(this);

	/**
	 * 加载要播放的视频
	 * 
	 */
	private void startLoadTask() {
		VideoResourceLoader loadTask = new VideoResourceLoader(this);
		loadTask.execute();
	}

	
	/**
	 * 按钮点击事件处理
	 */
	@Override
	public void onClick(View v) {
		if (v == formerButton){
			// At the first exercise, position stays 0 and a toast is shown instead.
			if (position > 0){
				position--;
				if (exercises != null && exercises.size() > position){
					ExercisesBean ex = exercises.get(position);
					if (ex != null){
						// videoCode is updated before startLoadTask, so the field holds the new
						// exercise's code when the loader is created.
						videoCode = ex.getCode();
						showExercise(tableName, videoCode);
						startLoadTask();
					}
				}				
			}
			else{
				ToastUtils.showToast("已经是第一个");
			}
		}
		else if (v == nextButton){
			if (exercises != null){
				// The last index is size - 1; for example, with 5 exercises, position 4 shows the
				// toast instead of moving.
				if (position < exercises.size() - 1){
					position++;
					ExercisesBean ex = exercises.get(position);
					if (ex != null){
						videoCode = ex.getCode();
						showExercise(tableName, videoCode);
						startLoadTask();
					}
				}
				else{
					ToastUtils.showToast("已经是最后一个");
				}
			}
		}
		else if (v == picButton){
			pictureController.show(muscle);
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		setContentView(R.layout.exercises_view);
		// 显示标题栏
		getSupportActionBar().setTitle(getTitleText());

		// These keys match the ones ExercisesItemClickListener puts. Missing ints fall back to 0,
		// or to 1 for the id.
		tableName = getIntent().getStringExtra("tableName");
		videoCode = getIntent().getStringExtra("videoCode");
		muscle = getIntent().getIntExtra("muscle", 0);
		recordId = getIntent().getIntExtra("_id", 1);
	    position = getIntent().getIntExtra("position", 0);
		//恢复传入的动作列表
		exercises = getIntent().getParcelableArrayListExtra("exList");
		
		
		detailLayout = (LinearLayout)findViewById(R.id.recordview_layout_detail);
		detailLayout.setVisibility(View.VISIBLE);
		
		formerButton = (Button)findViewById(R.id.former);
		formerButton.setOnClickListener(this);
		nextButton = (Button)findViewById(R.id.next);
		nextButton.setOnClickListener(this);
		
		picButton = (Button)findViewById(R.id.pic);
		picButton.setOnClickListener(this);
		
		// Entries from the warmup table get no picture button.
		if (tableName != null && tableName.equals("warmup")){
			picButton.setVisibility(View.GONE);
		}

		actionText1 = (TextView) findViewById(R.id.recordview_action_tv1);
		actionText2 = (TextView) findViewById(R.id.recordview_action_tv2);
		actionText3 = (TextView) findViewById(R.id.recordview_action_tv3);
		actionText4 = (TextView) findViewById(R.id.recordview_action_tv4);		
		tipLabel = (TextView) findViewById(R.id.recordview_action_tip4);

		videoView = (VideoView) findViewById(R.id.videoView);
		// 设置视频播放完毕后循环播放
		videoView.setOnCompletionListener(new VideoLoopListener(this));
		// 设置屏幕点击事件，暂停/继续播放视频
		videoView.setOnTouchListener(new VideoPlayPauseListener(this));

		// 显示加载动画面
		progressBar = (ProgressBar) findViewById(R.id.pbar);
		progressBar.setScrollBarStyle(android.R.attr.progressBarStyleLarge);

		//创建一个肌肉群图片对话框
		pictureController = new ExercisePopup(this);
		
		// showExercise relies on the tableName and videoCode read above, so it must come after the
		// extras are read.
		showExercise(tableName, videoCode);
		startLoadTask();
		ExercisesLayoutHelper.showBanner(this, (LinearLayout)findViewById(R.id.exercise_rootview), null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			//如果没有弹出框，则返回，否则取消肌肉对话框
			if (!(pictureController.dismiss())){
				finish();
			}
			result = true;			
			break;
		default:
			result = false;
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts playback each time the screen returns to the foreground.
		if (videoView != null){
			videoView.start();
		}
		
	}

}
