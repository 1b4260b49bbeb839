/*
 * Lists ExercisesBean rows, each with a 1-based number, an asset picture, the muscle name and an
 * optional checkbox. A muscle-group header appears above each row whose muscle differs from the
 * row before it. Rows are recycled through an ExerciseViewHolder stored as the view tag, so
 * getView rewrites every field and visibility on each call. The item count is cached when data
 * arrives through the constructor or setData. checkedStates, when not null, must hold one entry
 * per exercise.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.ExercisesBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ExerciseListAdapter extends BaseAdapter
{
    private Context context;
    private List<ExercisesBean> exercises;
    private DisplayImageOptions imageOptions;
    /**
     * Cached list size, so changes to the list after the constructor or setData are counted only
     * when setData is called again.
     */
    private int count;
    /**
     * Indexed by each exercise's muscle code, so every code must lie within this array.
     */
    private String[] muscleNames;
    /**
     * Null hides every checkbox; otherwise entry i is the checked state of row i. The constructor
     * replaces this initial list.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    
    public ExerciseListAdapter(Context context, List<ExercisesBean> exercises, List<Boolean> checkedStates)
    {
        this.context = context;
        this.exercises = exercises;
        count = exercises.size();
        this.checkedStates = checkedStates;
        muscleNames = this.context.getResources().getStringArray(R.array.muscles);
        
        // Images fall back to ic_default for an empty URI or a failed load, and are cached in
        // memory only, never on disk.
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageForEmptyUri(R.drawable.ic_default);
        b.showImageOnFail(R.drawable.ic_default);
        b.cacheInMemory(true);
        b.cacheOnDisk(false);
        imageOptions = b.build();
    }
    
    /**
     * Does not call notifyDataSetChanged; the caller must refresh the list to show the new states.
     */
    public final void setCheckedStates(final List<Boolean> checkedStates)
    {
        this.checkedStates = checkedStates;
    }
    
    /**
     * Also recaches the count; the list view is not refreshed here.
     */
    public final void setData(final List<ExercisesBean> exercises, final List<Boolean> checkedStates)
    {
        this.exercises = exercises;
        count = exercises.size();
        this.checkedStates = checkedStates;
    }
    
    @Override
    public final int getCount()
    {
        return count;
    }
    
    @Override
    public final Object getItem(int position)
    {
        // Returns the position itself, not the exercise.
        return position;
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        int lastMuscle = 0;
        ExerciseViewHolder holder = null;
        // A fresh row is inflated and its child views are cached in a new holder; a recycled row
        // reuses the holder from its tag.
        if (convertView == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.addrecords_async_listitem, null);
            holder = new ExerciseViewHolder();
            holder.orderView = (TextView) view.findViewById(R.id.order_number);
            holder.picture = (ImageView) view.findViewById(R.id.picture);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.musclesView = (TextView) view.findViewById(R.id.muscles);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.indexView = (TextView) view.findViewById(R.id.record_index_text);
            holder.indexLayout = (LinearLayout) view.findViewById(R.id.record_index_layout);
            
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (ExerciseViewHolder) view.getTag();
        }
        
        RelativeLayout.LayoutParams l;
        // The picture is a square a sixth of screenWidth on each side, so 720 gives 120 x 120.
        // When screenWidth is zero or negative the size is 96 x 96.
        if (BaseApplication.screenWidth > 0)
            l = new RelativeLayout.LayoutParams(BaseApplication.screenWidth / 6, BaseApplication.screenWidth / 6);
        else
            l = new RelativeLayout.LayoutParams(96, 96);
        holder.picture.setLayoutParams(l);
        
        final String pCode = exercises.get(position).getPcode();//图片id
        String name = exercises.get(position).getName();
        final int muscle = exercises.get(position).getMuscles();
        
        // Universal Image Loader reads assets/img/<pCode>.jpg into the row's picture.
        ImageLoader.getInstance().displayImage("assets://img/" + pCode + ".jpg", holder.picture, imageOptions);
        holder.orderView.setText("" + (position + 1));
        holder.nameView.setText(name);
        holder.musclesView.setText("" + muscleNames[muscle]);
        
        // 与上一项肌肉类型不同时显示分组标题
        final boolean showHeader;
        // The first row compares against -1, which no valid array index equals, so it always gets
        // a header. For example, muscles 2, 2, 5 put headers on rows 0 and 2.
        if (position - 1 >= 0)
        {
            lastMuscle = exercises.get(position - 1).getMuscles();
        }
        else
        {
            lastMuscle = -1;
        }
        
        showHeader = (muscle != lastMuscle);
        
        // Both branches set visibility because a recycled row may still show another row's header.
        if (showHeader)
        {
            holder.indexLayout.setVisibility(View.VISIBLE);
            holder.indexView.setText("" + muscleNames[muscle]);
        }
        else
        {
            holder.indexLayout.setVisibility(View.GONE);
        }
        if (checkedStates == null)
        {
            holder.checkBox.setVisibility(View.GONE);
        }
        else
        {
            holder.checkBox.setVisibility(View.VISIBLE);
            // get throws if checkedStates holds fewer entries than the exercise list.
            holder.checkBox.setChecked(checkedStates.get(position).booleanValue());
        }
        return view;
    }
}
