/*
 * Shows saved workout logs, one row per LogBean, with the exercise picture from assets, its name,
 * the logged entries one per line, and an info line. getLog is the single bounds-checked read used
 * by both getItem and getView. Each row's LogRecordHolder is created once and stored in the view
 * tag, then reused when the row is recycled.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class LogRecordAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor's argument, which may be null; every read checks for null
	 * through getLog or getCount.
	 */
	private List<LogBean> logs = new ArrayList<LogBean>();

	private LayoutInflater inflater;

	/**
	 * Same image settings as the other list adapters: ic_default for empty or failed URIs, memory
	 * cache only.
	 */
	private DisplayImageOptions options;

	public LogRecordAdapter(Context context, List<LogBean> logs) {

		this.inflater = LayoutInflater.from(context);

		this.logs = logs;

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.ic_default);
		builder.showImageOnFail(R.drawable.ic_default);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(false);
		options = builder.build();
	}
	
	/**
	 * Returns null when the list is null or the position is at or past its end. For example, with
	 * 3 logs, position 3 gives null.
	 */
	public final LogBean getLog(int position){
		if(logs != null && position < logs.size()){
			return logs.get(position);			
		}
		return null;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return logs != null ? logs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getLog(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogRecordHolder holder = null;

		if (convertView == null) {
			holder = new LogRecordHolder(this);

			convertView = inflater.inflate(R.layout.logs_recordview_listitem,
					null);

			holder.pictureView = (ImageView) convertView
					.findViewById(R.id.item_log_record_picture);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_log_record_title);
			holder.logsView = (TextView) convertView
					.findViewById(R.id.item_log_record_logs);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.item_log_record_info);
			convertView.setTag(holder);
		} else {
			holder = (LogRecordHolder) convertView.getTag();
		}

		// With no bean for this position, the view is returned without any text or image being
		// set.
		LogBean logBean = getLog(position);
		if(logBean == null){
			return convertView;
		}
		
		// Empty values clear that text view, so a recycled row shows nothing of the previous log.
		if (!TextUtils.isEmpty(logBean.getExName())) {
			holder.titleView.setText(logBean.getExName());
		} else {
			holder.titleView.setText("");
		}
		if (!TextUtils.isEmpty(logBean.getLogs())) {
			// Stored logs separate entries with ExerciseData.listSeparator. Each entry is shown on
			// its own line.
			holder.logsView.setText(logBean.getLogs().replace(
					ExerciseData.listSeparator, "\n"));
		} else {
			holder.logsView.setText("");
		}
		if (!TextUtils.isEmpty(logBean.getInfo())) {
			holder.infoView.setText(logBean.getInfo());
		} else {
			holder.infoView.setText("");
		}
		String pCode = logBean.getPCode();
		ImageLoader.getInstance().displayImage("assets://img/" + pCode + ".jpg", holder.pictureView,
				options);

		return convertView;
	}

}
