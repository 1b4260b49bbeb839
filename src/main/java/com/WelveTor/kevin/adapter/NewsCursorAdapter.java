/*
 * Binds news rows from a database cursor. newView inflates a row once and stores a
 * NewsCursorHolder in its tag, and bindView fills that holder from the current cursor row: title,
 * formatted date and summary. Read rows get the text_black_999 title colour and unread rows get
 * text_black_333. CursorAdapter calls newView only when no row can be recycled, and calls bindView
 * every time.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import cn.drarenex.library.util.DateUtils;

/**
 * 新闻游标适配器
 */
public final class NewsCursorAdapter extends CursorAdapter {

	public NewsCursorAdapter(Context context, Cursor c) {
		// false turns off automatic requery, so the caller must supply a new cursor to show
		// changed data.
		super(context, c, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The tag is always a NewsCursorHolder, because newView sets it.
		NewsCursorHolder holder = (NewsCursorHolder) view.getTag();
		try {
			if (holder != null) {
				holder.titleView.setText(cursor.getString(cursor
						.getColumnIndex("at_title")));
				// at_dateline is read as a long and passed to DateUtils.formatShortDate.
				String time = DateUtils.formatShortDate(cursor.getLong(cursor
						.getColumnIndex("at_dateline")));
				holder.timeView.setText(time);
				holder.summaryView.setText(cursor.getString(cursor
						.getColumnIndex("at_summary")));
				// Both branches set a colour, so a recycled row never keeps the read state of its
				// previous item.
				if (cursor.getInt(cursor.getColumnIndex("at_isread")) == 1) {
					holder.titleView.setTextColor(context.getResources()
							.getColor(R.color.text_black_999));
				} else {
					holder.titleView.setTextColor(context.getResources()
							.getColor(R.color.text_black_333));
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		NewsCursorHolder holder = new NewsCursorHolder(this);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with false gives the row its parent's layout parameters without attaching
		// it; the list attaches it.
		View view = inflater.inflate(R.layout.item_news_list, parent, false);

		holder.titleView = (TextView) view
				.findViewById(R.id.item_news_list_title);
		holder.timeView = (TextView) view
				.findViewById(R.id.item_news_list_time);
		holder.summaryView = (TextView) view
				.findViewById(R.id.item_news_list_summary);

		view.setTag(holder);
		return view;
	}

}
