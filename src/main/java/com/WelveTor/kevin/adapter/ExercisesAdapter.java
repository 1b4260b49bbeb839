/*
 * Shows the exercise catalogue as list rows. Each row has a picture loaded from the app assets, a
 * 1-based number, the exercise name and a muscle label looked up by index. The ExercisesHolder
 * stored in each row's tag keeps the child views, so a recycled row only has new values set on it.
 * A second display mode keeps only the picture and puts a fixed title in place of the name.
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
import com.WelveTor.kevin.data.ExercisesBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 动作详情适配器
 */

public final class ExercisesAdapter extends BaseAdapter{

	/**
	 *存一些数据类 
	 */
	public List<ExercisesBean> exercises;

	/**
	 * Built once in the constructor and shared by every row's image request.
	 */
	private DisplayImageOptions options;

	private Context context;// 运行上下文

	/**
	 * Indexed directly by ExercisesBean.getMuscles(), so each bean's value must lie between 0 and
	 * length-1.
	 */
	private String[] muscleNames;
	
	/**
	 * When true, getView sets only the picture and a fixed title, and leaves the number and muscle
	 * text as they were.
	 */
	private boolean brandMode = false;

	public ExercisesAdapter(Context context,
			List<ExercisesBean> exercises) {
		
		this.context = context;
		this.exercises = exercises;
		muscleNames = context.getResources().getStringArray(R.array.muscles);
		
		// A missing or failed image shows ic_default. Pictures are cached in memory only, because
		// they are read from the bundled assets anyway.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.ic_default); 
		builder.showImageOnFail(R.drawable.ic_default);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(false);
		options = builder.build();	
	}

	@Override
	public int getCount() {
		
		// A null list is treated as empty, so the list shows no rows.
		return exercises != null ? exercises.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean; callers read beans from the public exercises
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExercisesHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.exercises_async_listitem, null);
			holder = new ExercisesHolder();
			holder.orderNumber = (TextView) convertView
					.findViewById(R.id.order_number);
			holder.picture = (ImageView) convertView.findViewById(R.id.picture);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.musclesView = (TextView) convertView
					.findViewById(R.id.muscles);
			holder.partView = (TextView) convertView.findViewById(R.id.part);
			convertView.setTag(holder);
		} else {
			holder = (ExercisesHolder) convertView.getTag();
		}

		// Resets the picture first, so a recycled row does not show the previous exercise's image
		// while the asset loads.
		holder.picture.setImageResource(R.drawable.pppp);

		String pcode = exercises.get(position).getPcode();
		String name = exercises.get(position).getName();
		int muscles = exercises.get(position).getMuscles();
		if(!brandMode){
			ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.picture,
					options);
			holder.orderNumber.setText(new StringBuilder(String.valueOf(position+1)).toString());
			holder.nameView.setText(name);
			holder.musclesView.setText(new StringBuilder(String.valueOf(muscleNames[muscles])).toString());
		}else{
			ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.picture,
					options);
			holder.nameView.setText("健身宝典");
		}
		
		return convertView;
	}

}
