/*
 * Lists the days of a training plan. Each row shows the weekday label, the day's name, its
 * exercise count, and up to three exercise thumbnails. The thumbnails come from mImgIds, a list
 * that lines up with mDays by position. A tap on a row's menu area goes through
 * PlanInfoClickListener, which reads mDays and calls the OnPlanSelectedListener set with
 * setListener.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PlanInfoAdapter extends BaseAdapter {

	SimpleNameCache log = SimpleNameCache.getInstance(PlanInfoAdapter.class);
	/**
	 * Package-visible, so PlanInfoClickListener can read the tapped day.
	 */
	ArrayList<DayBean> mDays;
	private Context mContext;
	/**
	 * Indexed directly by DayBean.getDayOfWeek(), so each day's value must lie between 0 and
	 * length-1.
	 */
	private String[] weekdayname;
	/**
	 * Must be set before any row is tapped, because PlanInfoClickListener calls it without
	 * checking for null.
	 */
	OnPlanSelectedListener listener;
	/**
	 * May be null or shorter than mDays. Entry i holds exercise indexes for row i, and 0 means no
	 * picture.
	 */
	private ArrayList<int[]> mImgIds;
	private DisplayImageOptions options;

	public PlanInfoAdapter(Context context,ArrayList<DayBean> days, ArrayList<int[]> imgids) {
		this.mContext = context;
		mDays = days;
		this.mImgIds = imgids;
		weekdayname = context.getResources().getStringArray(R.array.weekday_begin_monday);
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.ic_default);
		builder.showImageOnFail(R.drawable.ic_default);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(false);
		options = builder.build();
	}
	
	public final void setListener(OnPlanSelectedListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return mDays.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanInfoHolder holder = null;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_plan_info, null);
			holder = new PlanInfoHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.item_planinfo_name);
			holder.recordCountView = (TextView) convertView.findViewById(R.id.item_planinfo_record_count);
			holder.dayOfWeekButton = (Button) convertView.findViewById(R.id.item_planinfo_dayofweek);
			holder.image1 = (ImageView) convertView.findViewById(R.id.item_planinfo_img1);
			holder.image2 = (ImageView) convertView.findViewById(R.id.item_planinfo_img2);
			holder.image3 = (ImageView) convertView.findViewById(R.id.item_planinfo_img3);
			holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.item_planinfo_menu_layout);
			convertView.setTag(holder);
		} else {
			holder = (PlanInfoHolder) convertView.getTag();
		}
		
		int dow = mDays.get(position).getDayOfWeek();
		holder.dayOfWeekButton.setText(weekdayname[dow]);
		holder.nameView.setText(mDays.get(position).getName());
		// For example, a record count of 5 shows "5个动作".
		holder.recordCountView.setText(mDays.get(position).getRecordCount() + "个动作");
				
		// Every branch sets the visibility of all three images, so a recycled row never shows an
		// earlier day's thumbnails. For example, {4, 0, 9} shows images 1 and 3 and hides image 2,
		// and {4} shows only image 1.
		if(mImgIds != null && mImgIds.size() > position){
			int[] imgids = mImgIds.get(position);
			if(imgids != null){
				if(imgids.length > 0 && imgids[0] != 0){
					// Each nonzero id is used as an index into ExerciseData.exerciseCodes, and the
					// code found there names the asset picture.
					String pcode = ExerciseData.exerciseCodes[imgids[0]];
					ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.image1, options);					
					holder.image1.setVisibility(View.VISIBLE);
				}else{
					holder.image1.setVisibility(View.GONE);
				}
				
				if(imgids.length > 1 && imgids[1] != 0){
					String pcode = ExerciseData.exerciseCodes[imgids[1]];
					ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.image2, options);					
					holder.image2.setVisibility(View.VISIBLE);
				}else{
					holder.image2.setVisibility(View.GONE);
				}
				
				if(imgids.length > 2 && imgids[2] != 0){
					String pcode = ExerciseData.exerciseCodes[imgids[2]];
					ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.image3, options);					
					holder.image3.setVisibility(View.VISIBLE);
				}else{
					holder.image3.setVisibility(View.GONE);
				}
			}else{
				holder.image1.setVisibility(View.GONE);
				holder.image2.setVisibility(View.GONE);
				holder.image3.setVisibility(View.GONE);
			}
		}else{
			holder.image1.setVisibility(View.GONE);
			holder.image2.setVisibility(View.GONE);
			holder.image3.setVisibility(View.GONE);
		}
		
		// A new listener with the current position is attached on each bind, so a recycled row
		// reports the day it now shows.
		holder.menuLayout.setOnClickListener(new PlanInfoClickListener(this, position));
		
		return convertView;
	}



}
