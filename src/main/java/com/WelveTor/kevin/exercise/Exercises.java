/*
 * Screen that shows a body image with one button per muscle group plus a warm-up button, all
 * sharing one ExercisesMenuClickListener for clicks. onCreate binds the views, wires that listener
 * and sets the button labels. Sizing and placement are left to two global-layout listeners
 * registered in onResume, which run once the view tree has been measured and real sizes are known.
 */
package com.WelveTor.kevin.exercise;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.R;

/**
 * 负责界面显示以及按钮监听器的设置，按钮点击的具体
 * 处理在ExercisesMenuClickListener中实现。
 */
public class Exercises extends BaseActivity {
	private FrameLayout frameLayout;
	LinearLayout linearLayout;
	Button tricepsButton, bicepsButton, backButton, buttocksButton, calvesButton, shouldersButton, chestButton,
			forearmsButton, absButton, thighsButton, warmupButton;
	private String[] parts;
	ImageView bodyImage;
	int imageWidth, imageHeight, buttonHeight;
	int baseHeight = 340;
    int heightLarge = 420;
    int heightXLarge = 660;
    int heightMedium = 480;
    int heightSmall = 60;
	float scale = 1.0F;
	private int buttonWidth = 320;

	// 设置监听器
	private View.OnClickListener clickListener = new ExercisesMenuClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups find nothing.
		setContentView(R.layout.exercises);

		// 在ActionBar上显示标题
		getSupportActionBar().setTitle(getResources().getString(R.string.exercises_title));

		// 初始化控件
		frameLayout = (FrameLayout)findViewById(R.id.frame_layout);
		bodyImage = (ImageView) findViewById(R.id.body_image);
		linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
		// The ids bt1 to bt10 map in order to triceps, biceps, back, buttocks, calves, shoulders,
		// chest, forearms, abs and thighs.
		tricepsButton = (Button) findViewById(R.id.bt1);
		bicepsButton = (Button) findViewById(R.id.bt2);
		backButton = (Button) findViewById(R.id.bt3);
		buttocksButton = (Button) findViewById(R.id.bt4);
		calvesButton = (Button) findViewById(R.id.bt5);
		shouldersButton = (Button) findViewById(R.id.bt6);
		chestButton = (Button) findViewById(R.id.bt7);
		forearmsButton = (Button) findViewById(R.id.bt8);
		absButton = (Button) findViewById(R.id.bt9);
		thighsButton = (Button) findViewById(R.id.bt10);
		// All ten part buttons and the warm-up button share a single listener instance.
		tricepsButton.setOnClickListener(clickListener);
		bicepsButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		buttocksButton.setOnClickListener(clickListener);
		calvesButton.setOnClickListener(clickListener);
		shouldersButton.setOnClickListener(clickListener);
		chestButton.setOnClickListener(clickListener);
		forearmsButton.setOnClickListener(clickListener);
		absButton.setOnClickListener(clickListener);
		thighsButton.setOnClickListener(clickListener);

		// 热身按钮可点击
		warmupButton = (Button) findViewById(R.id.exercises_btn_warmup);
		warmupButton.setOnClickListener(clickListener);

		// 隐藏臀部按钮
		buttocksButton.setVisibility(View.INVISIBLE);
		// parts is loaded here, but the button labels below are written out directly rather than
		// taken from it.
		parts = getResources().getStringArray(R.array.parts);
		warmupButton.setText("热身");
		tricepsButton.setText("三头肌");
		bicepsButton.setText("二头肌");
		backButton.setText("背部");
		// The buttocks button still gets a label although it is hidden. INVISIBLE keeps its space
		// in the layout, unlike GONE, so the other buttons keep their positions.
		buttocksButton.setText("臀部");
		calvesButton.setText("小腿");
		shouldersButton.setText("肩部");
		chestButton.setText("胸肌");
		forearmsButton.setText("前臂");
		absButton.setText("腰腹");
		thighsButton.setText("大腿");
	}

	// 返回按钮事件监听器
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// There is no break or return here: after finish, control falls through to the
			// superclass handler, whose result is returned.
			case android.R.id.home:
				finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// The layout listeners are registered here rather than in onCreate, so they are added
		// again each time the screen resumes.
		super.onResume();

		// 布局完成后的监听
		linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ExercisesSizeLayoutListener(this));

		// 按钮布局完成后的监听
		tricepsButton.getViewTreeObserver().addOnGlobalLayoutListener(new ExercisesMarginLayoutListener(this));
	}
}
