/*
 * Lists the recorded sets of an exercise for editing. Each row shows "组 n" and the set value
 * formatted with its units, plus a delete icon. Tapping the icon removes that map from the shared
 * records list and refreshes the list through a LogEditDeleteListener. The caller keeps using the
 * same list object, so it sees the removals.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Editable list of set records, numbered by position. Each map must hold logsKey, logsTypeKey and
 * logsWtypeKey.
 */
public final class LogEditAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, so the caller and the adapter share one list.
	 */
	public List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();

	private Context context;
	private LayoutInflater inflater;

	public LogEditAdapter(Context context,
			List<Map<String, Object>> records) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		// A null records list throws here.
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are read straight from records; getItem and getItemId carry no data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogEditHolder holder = null;

		if (convertView == null) {
			holder = new LogEditHolder(this);
			convertView = inflater.inflate(R.layout.logs_record_edit_listitem,
					null);
			holder.setView = (TextView) convertView
					.findViewById(R.id.logs_record_edit_set);
			holder.logView = (TextView) convertView
					.findViewById(R.id.logs_record_edit_log);
			holder.deleteView = (ImageView) convertView
					.findViewById(R.id.logs_record_edit_dele);
			convertView.setTag(holder);
		} else {
			holder = (LogEditHolder) convertView.getTag();
		}

		holder.setView.setText("组 "
				+ (position + 1));
		// The type and weight-type values are read with toString and parsed with Integer.valueOf,
		// so each must be an integer or its string form; anything else throws
		// NumberFormatException.
		holder.logView.setText(StringUtils.formatValueWithUnit(records
				.get(position).get(ExtraKeys.logsKey).toString(),
				Integer.valueOf(records.get(position)
						.get(ExtraKeys.logsTypeKey).toString()), Integer
						.valueOf(records.get(position)
								.get(ExtraKeys.logsWtypeKey).toString())));

		// A fresh listener is attached on every bind and captures the current position, so a
		// recycled row deletes the record it now shows and not the one it showed before.
		holder.deleteView.setOnClickListener(new LogEditDeleteListener(this,
				position));

		return convertView;
	}

}
