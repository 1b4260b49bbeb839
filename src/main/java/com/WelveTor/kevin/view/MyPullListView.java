/*
 * ListView with a pull-to-refresh header. initView inflates and measures the header, hides it with
 * a negative top padding equal to its height, and adds it as the first list row. onScroll records
 * the first visible row, and onTouchEvent uses it and the drag distance to move the state field
 * among DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING, while updateHeader redraws the
 * header for each state. Pull handling starts only after setonRefreshListener; a release past the
 * threshold calls onRefresh, and the caller must then call refreshComplete to return to DONE and
 * hide the header.
 */
package com.WelveTor.kevin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.WelveTor.kevin.R;

import java.util.Date;

public class MyPullListView extends ListView implements AbsListView.OnScrollListener {

	// 下拉刷新时显示的箭头图标
	private ImageView arrowImageView;
	// 下拉刷新时显示的ProgressBar
	private ProgressBar progressBar;
	// 下拉提示时显示的文本视图
	private TextView tipsTextView; 
	// 上一次刷新时间的文本视图
	private TextView lastUpdatedTextView;
	// 用于刷新时的刷新接口对象
	private RefreshListener refreshListener;
	// 箭头的上下翻转动画，向上背动画
	private RotateAnimation flipUpAnimation;
	// 箭头的上下翻转动画，向下背动画
	private RotateAnimation flipDownAnimation;
	/**
	 * Raw touch Y where the current pull began; every drag distance is y minus this value.
	 */
	private int startY; // 开始的Y值
	/**
	 * Used both as the hidden offset and as the pull threshold: release is armed once drag/3
	 * reaches it.
	 */
	private int headHeight; // 头部的高度
	/**
	 * Only written to the log.
	 */
	private int headWidth; // 头部的宽度
	// 松开刷新
	private final static int RELEASE_TO_REFRESH = 0;
	// 下拉刷新
	private final static int PULL_TO_REFRESH = 1;
	// 刷新中
	private final static int REFRESHING = 2;
	// 刷新完成/未刷新的状态
	private final static int DONE = 3; 
	// 正在被下拉
	private boolean pulling;
	// 线性布局
	private LinearLayout headView;
	private LayoutInflater inflater;
	// 当前的状态  初始化为DONE
	private int state;
	// 是否有刷新接口
	private boolean refreshEnabled;
	//第一个显示的
	private int firstVisibleItem;
	// 箭头是否已经翻转过 默认是否
	private boolean flipPending;
	
	public MyPullListView(Context context) {
		super(context);
		initView(context);
	}

	public MyPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 初始化View
	 * 
	 * @param context
	 */
	private void initView(Context context) {		
		this.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));// 列表缓冲的颜色
		inflater = LayoutInflater.from(context);
		// 加载头部文件布局
		headView = (LinearLayout) inflater.inflate(
				R.layout.view_pulllistview_head, null);
		arrowImageView = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);// 箭头的图片
		arrowImageView.setMinimumWidth(70); // 设置箭头图片的最小宽高
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView 
				.findViewById(R.id.head_progressBar);// 正在加载的动画
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);// 提示文字
		lastUpdatedTextView = (TextView) headView 
				.findViewById(R.id.head_lastUpdatedTextView);// 上次刷新的时间

		// 测量head
		ViewGroup.LayoutParams params = headView.getLayoutParams();
		// Inflating with a null parent leaves no layout params, so a full-width, wrap-content
		// default is used for measuring.
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is UNSPECIFIED, so a FILL_PARENT or WRAP_CONTENT width measures the
		// header without a width limit.
		final int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
				0, params.width);
		final int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}		
		// Measuring before layout makes headHeight available now, because the hiding padding below
		// needs it at once.
		headView.measure(childWidthSpec, childHeightSpec);	
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();

		// Pushes the whole header above the top edge; a measured height of 60 gives a top padding
		// of -60.
		headView.setPadding(0, -1 * headHeight, 0, 0);
		headView.invalidate();

		Log.v("size", "width:" + headWidth + " height:" + headHeight);
		// Added as a non-selectable header, so it becomes list position 0; this is why pulls start
		// only when firstVisibleItem is 0.
		addHeaderView(headView, null, false);
		setOnScrollListener(this);
		// 向上翻动
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		// The arrow keeps its turned pose after the animation ends, until clearAnimation is
		// called.
		flipUpAnimation.setFillAfter(true);
		// 动画执行完后是否停留在执行完的状态
		// 向下翻转的动画
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true); // true:图片停在动画结束位置

		state = DONE; //初始化当前状态
		// Touch handling stays off until a refresh listener is registered.
		refreshEnabled = false;
	}

	/**
	 * 根据当前状态，更新布局文件上的内容  显示与View
	 */
	private void updateHeader() {
		// Only REFRESHING and DONE set the padding here; in the two pull states onTouchEvent keeps
		// resizing the padding to follow the finger.
		switch (state) {
		// 松开刷新
		case RELEASE_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(flipUpAnimation);
			tipsTextView.setText("松开刷新");
			Log.v("listview", "当前状态，松开刷新");
			break;
		// 下拉刷新
		case PULL_TO_REFRESH:			
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// 是否已经翻转过
			if (flipPending) {
				flipPending = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(flipDownAnimation);
			}
			tipsTextView.setText("下拉刷新");
			Log.v("listview", "当前状态，下拉刷新");
			break;
		// 刷新中
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			Log.v("listview", "当前状态,正在刷新...");
			break;
		//   刷新完成/未刷新的状态
		case DONE:
			headView.setPadding(0, -1 * headHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			// Resets the arrow image for the next pull after the refresh state hid it.
			arrowImageView.setImageResource(R.drawable.icon_arrow_down);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			Log.v("listview", "当前状态，done");
			break;
		}
	}

	
	public void refreshComplete() {
		state = DONE;
		// Stamps the completion time in the header before it is hidden again.
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());  
		updateHeader();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Kept for onTouchEvent, which starts a pull only while the header row is the first
		// visible row.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a listener, every event goes straight to the ListView.
		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (firstVisibleItem == 0 && !pulling) {// 在显示第一个，且尚未记录起始位置时
					pulling = true;
					startY = (int) ev.getY();
					Log.v("listview", "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int y = (int) ev.getY();		
				// If the list reaches the top during a drag, the first move seen at the top
				// becomes the start point.
				if (!pulling && firstVisibleItem == 0) { // 如果没记录到值，滑动的面板且是第一个
					pulling = true;
					startY = y;
					Log.v("listview", "在move时候记录下位置");
				}
				// 状态4从未被设置
				if (state != REFRESHING && pulling && state != 4) { // 在下拉的状态下
					if (state == RELEASE_TO_REFRESH) {
						// Keeps the list pinned at the top while the header grows.
						setSelection(0);
						// Drag is damped by 3: with headHeight 60, a 150 px drag gives 50, below
						// 60, so it falls back to PULL_TO_REFRESH; 180 px or more stays armed.
						if (((y - startY) / 3 < headHeight) && (y - startY) > 0) {	
							state = PULL_TO_REFRESH;
							updateHeader();	
							Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
						} else if (y - startY <= 0) {
							state = DONE;
							updateHeader();
							Log.v("listview", "由松开刷新状态转变到done状态");
						}
					}
					
					if (state == PULL_TO_REFRESH) {
						setSelection(0);
						// With headHeight 60, a drag of 180 px gives 60 and arms release.
						if ((y - startY) / 3 >= headHeight) {		
							state = RELEASE_TO_REFRESH;															
							flipPending = true;
							updateHeader();
							Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
						} else if (y - startY <= 0) {
							state = DONE;
							updateHeader();
							Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// Any downward drag from DONE enters PULL_TO_REFRESH, and the padding below
					// then applies in the same event.
					if (state == DONE) {
						if (y - startY > 0) {
							state = PULL_TO_REFRESH;
							updateHeader();
						}
					}
					if (state == PULL_TO_REFRESH) {
						// The header slides in by a third of the drag: headHeight 60 and a 90 px
						// drag give padding -30.
						headView.setPadding(0, -1 * headHeight
								+ (y - startY) / 3, 0, 0);
						
					}
					if (state == RELEASE_TO_REFRESH) {
						// Past the threshold the padding turns positive, so a 240 px drag with
						// headHeight 60 leaves 20 px of space above the header.
						headView.setPadding(0, (y - startY) / 3 - headHeight, 0,
								0);
						
					}

				}
				break;
			case MotionEvent.ACTION_UP:
				if (state != REFRESHING && state != 4) // 不是正在刷新
				{	
					// PULL_TO_REFRESH is checked first and becomes DONE, so the release branch
					// below cannot also fire on that release.
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateHeader();
						Log.v("listview", "由下拉刷新状态，到done状态");
					}
					// Only a release while armed starts a refresh; the header stays open until
					// refreshComplete is called.
					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeader();
						if (refreshListener != null) {
							refreshListener.onRefresh();
						}
						Log.v("listview", "由松开刷新状态，到done状态");
					}
				}
				// Cleared on every release so the next gesture records a fresh start point.
				pulling = false;
				flipPending = false;			
				break;
			}
		}
		// Always passed on, so normal list scrolling keeps working during a pull.
		return super.onTouchEvent(ev);
	}

	public void setAdapter(BaseAdapter adapter) {
		// Fills the last-updated label before any refresh has happened.
		lastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	/**
	 *  刷新接口
	 */
	public void setonRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Registering a listener is the only thing that turns pull handling on.
		refreshEnabled = true;
	}
}
