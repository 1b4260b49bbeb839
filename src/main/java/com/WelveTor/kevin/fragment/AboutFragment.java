/*
 * Fragment that shows the app name with its version, an intro text converted to half-width, and
 * fixed update notes. onClick routes the feedback button to the Umeng feedback screen and the
 * update button to an Umeng update check. onCreateView hides both buttons, so these branches run
 * only if the buttons are made visible elsewhere.
 */
package com.WelveTor.kevin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.util.StringUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 有关本软件
 */
public class AboutFragment extends Fragment implements View.OnClickListener {
	private TextView appNameView;
	private Button updateButton;
	private TextView updateView;
	private Button feedbackButton;
	private TextView contentView;

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.about_fragment_btn_feedback) {
			// getActivity is null when the fragment is not attached, so the feedback screen opens
			// only while the fragment is added.
			if (isAdded()) {
				FeedbackAgent agent = new FeedbackAgent(getActivity());
				agent.startFeedbackActivity();
			}
		} else if (v.getId() == R.id.about_fragment_btn_update) {
			// The update check is allowed on any network, not only Wi-Fi. AboutUpdateListener is
			// registered to receive the check's result.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(getActivity());
			UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
		}
	}

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.about_fragment, container, false);

		appNameView = (TextView) view.findViewById(R.id.about_fragment_app_name);
		contentView = (TextView) view.findViewById(R.id.about_fragment_content);
		updateView = (TextView) view.findViewById(R.id.about_fragment_update);
		feedbackButton = (Button) view
				.findViewById(R.id.about_fragment_btn_feedback);
		updateButton = (Button) view
				.findViewById(R.id.about_fragment_btn_update);

		feedbackButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		// Both buttons start hidden, even though their click listeners are registered above.
		feedbackButton.setVisibility(View.GONE);
		updateButton.setVisibility(View.GONE);

		// Shows the application name and the version name separated by one space.
		appNameView.setText(BaseApplication.appName + " "
				+ BaseApplication.versionName);

		contentView.setText(StringUtils.toHalfWidth(AppPaths.appIntroText));

		updateView
				.setText("更新说明:\n" + "1.优化资讯更新\n" + "2.优化主界面的显示\n" + "3.优化软件启动时数据异常的检查\n" + "4.修复保存按钮无响应的bug");

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
