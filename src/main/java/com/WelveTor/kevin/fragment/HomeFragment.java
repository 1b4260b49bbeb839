/*
 * Home screen fragment. Its image buttons all share one onClick that branches on the view id to
 * open the exercise, plan, calendar or news screens, or to show a box that depends on the
 * distribution channel. The host activity is captured in onCreateView, used as the context for
 * every Intent, and cleared in onDestroy.
 */
package com.WelveTor.kevin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.ExercisesLayoutHelper;
import com.WelveTor.kevin.NewsMainActivity;
import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise.Exercises;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.logs.CalendarActivity;
import com.WelveTor.kevin.news.NewsViewPage;
import com.WelveTor.kevin.util.ToastUtils;

public class HomeFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in onCreateView and set to null in onDestroy, so it is valid only between those two
	 * calls.
	 */
	private Context hostContext;

	ImageView playButton;
	ImageView plansButton;
	ImageView recordButton;
	ImageView newsButton;

	ImageView boxButton;

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_home_iv_play) {
			Intent it = new Intent().setClass(hostContext,
					Exercises.class);
			startActivity(it);
		} else if (v.getId() == R.id.main_home_iv_plans) {
			Intent it = new Intent().setClass(hostContext,
					PlanInfoActivity.class);
			// PlanInfoActivity receives the value 1 under ExtraKeys.typeKey.
			it.putExtra(ExtraKeys.typeKey, 1);
			startActivity(it);
		} else if (v.getId() == R.id.main_home_iv_record) {
			// The calendar opens only when BaseApplication.sdCardMounted is true. Otherwise the SD-card
			// toast is shown.
			if (BaseApplication.sdCardMounted) {
				Intent it = new Intent().setClass(hostContext,
						CalendarActivity.class);
				startActivity(it);
			} else {
				ToastUtils.showToast("SD不可用,该功能无法使用。");
			}
		} else if (v.getId() == R.id.main_home_iv_news) {
			// A null token, or a token that contains "123" (for example "ab123c"), opens
			// NewsViewPage. Any other token opens NewsMainActivity.
			if (BaseApplication.userToken == null
					|| BaseApplication.userToken.contains("123")) {
				Intent it = new Intent().setClass(hostContext,
						NewsViewPage.class);
				startActivity(it);
			} else {
				Intent it = new Intent().setClass(hostContext,
						NewsMainActivity.class);
				startActivity(it);
			}
		} else if (v.getId() == R.id.main_home_box) {
			// Only the channels "360" and "qq" show a box. For any other channel, a click on the
			// box does nothing.
			if (BaseApplication.channel.equals("360")) {
				ExercisesLayoutHelper.showBox360(getActivity());
			} else if (BaseApplication.channel.equals("qq")) {
				ExercisesLayoutHelper.showBoxQq(getActivity());
			}

		}
	}

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);

		hostContext = getActivity();

		playButton = (ImageView) view.findViewById(R.id.main_home_iv_play);
		plansButton = (ImageView) view.findViewById(R.id.main_home_iv_plans);
		recordButton = (ImageView) view.findViewById(R.id.main_home_iv_record);
		newsButton = (ImageView) view.findViewById(R.id.main_home_iv_news);
		playButton.setOnClickListener(this);
		plansButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		// The box button is wired after the four main buttons, and all five share this fragment as
		// their click listener.
		boxButton = (ImageView) view.findViewById(R.id.main_home_box);
		boxButton.setOnClickListener(this);
		
		if (!BaseApplication.channel.equals("360")) {
			BaseApplication.channel.equals("qq");
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the reference to the activity so the fragment no longer holds it after it is
		// destroyed.
		this.hostContext = null;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
