/*
 * Maps a click on Main's grid to a screen. Position 0 opens Exercises, 1 opens PlanInfoActivity
 * with the int 1 under ExtraKeys.typeKey, 2 opens CalendarActivity, and 3 opens NewsViewPage. Any
 * other position does nothing.
 */
package com.WelveTor.kevin.useless;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.exercise.Exercises;
import com.WelveTor.kevin.logs.CalendarActivity;
import com.WelveTor.kevin.news.NewsViewPage;
import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.ToastUtils;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener
{

	/**
	 * Main is the context that starts each screen.
	 */
	Main main;

	MainMenuItemClickListener(Main _main) {
		main = _main;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (position)
		{
		case 0:
			main.startActivity((new Intent()).setClass(main, Exercises.class));
			break;

		case 1:
			main.startActivity((new Intent()).setClass(main, PlanInfoActivity.class).putExtra(ExtraKeys.typeKey, 1));
			break;

		case 2:
			// The calendar opens only when BaseApplication.sdCardMounted is true. Otherwise only a toast
			// is shown.
			boolean sdCardMounted = BaseApplication.sdCardMounted;
			if (sdCardMounted) {
				main.startActivity((new Intent()).setClass(main, CalendarActivity.class));
				break;
			} else {
				// The toast goes through ToastUtils, so no Activity context is passed here.
				ToastUtils.showToast("SD不可用,该功能无法使用。");
				break;
			}

		case 3:
			main.startActivity((new Intent()).setClass(main, NewsViewPage.class));
			break;
		}
	}
}
