/*
 * Lists RecordBean rows, each with a 1-based number, an asset picture, the muscle name, the set
 * count and a repeat text. A muscle header is inserted whenever a row's muscle differs from the
 * previous row's. A check icon follows checkedStates, which the constructor fills with one false
 * per record and setCheckedStates replaces. Rows are recycled through a RecordViewHolder stored as
 * the view tag. Each bind attaches a RecordItemClickListener to the menu area, which reports the
 * record's id and name to the OnRecordClickListener passed to setListener.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter
{
    private Context context;
    private List<RecordBean> records;
    private DisplayImageOptions imageOptions;
    /**
     * Package-private so that RecordItemClickListener can call it.
     */
    OnRecordClickListener listener;
    private String[] muscleNames;
    
    private List<Boolean> checkedStates = new ArrayList<>(); 
    /**
     * Does not refresh the list; the caller must call notifyDataSetChanged to show the new states.
     */
    public final void setCheckedStates(final List<Boolean> checkedStates)
    {
        this.checkedStates = checkedStates;
    }
    SimpleNameCache logger = SimpleNameCache.getInstance(RecordListAdapter.class);
    
    public RecordListAdapter(Context ctx, List<RecordBean> records)
    {
        this.context = ctx;
        this.records = records;
        // records must not be null here, and every record starts unchecked.
        for (int i = 0; i < records.size(); ++i)
        {
            checkedStates.add(false);
        }
        muscleNames = this.context.getResources().getStringArray(R.array.muscles);
        // Images fall back to ic_default for an empty URI or a failed load, and are cached in
        // memory only.
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageForEmptyUri(R.drawable.ic_default);
        b.showImageOnFail(R.drawable.ic_default);
        b.cacheInMemory(true);
        b.cacheOnDisk(false);
        imageOptions = b.build();
    }
    
    public final void setListener(final OnRecordClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public int getCount()
    {
        int count = 0;
        if (records != null)
        {
            count = records.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        // Null when there is no list; otherwise records.get, which throws for a position outside
        // it.
        Object object = null;
        if (records != null)
        {
            object = records.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        RecordViewHolder holder = null;
        // A fresh row is inflated and its child views are cached in a new holder; a recycled row
        // reuses the holder from its tag.
        if (convertView == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_recordslist, null);
            holder = new RecordViewHolder();
            holder.orderView = (TextView) view.findViewById(R.id.item_recordlist_order_view);
            holder.picture = (ImageView) view.findViewById(R.id.item_recordlist_picture);
            holder.checkIcon = (ImageView) view.findViewById(R.id.item_recordlist_check);
            holder.nameView = (TextView) view.findViewById(R.id.item_recordlist_name);
            holder.musclesView = (TextView) view.findViewById(R.id.item_recordlist_muscles);
            holder.setView = (TextView) view.findViewById(R.id.item_recordlist_set);
            holder.repeatView = (TextView) view.findViewById(R.id.item_recordlist_repeat);
            holder.menuIcon = (ImageView) view.findViewById(R.id.item_recordlist_menu_icon);
            holder.menuLayout = (LinearLayout) view.findViewById(R.id.item_recordlist_menu_layout);
            holder.indexView = (TextView) view.findViewById(R.id.item_recordlist_index_view);
            holder.indexLayout = (LinearLayout) view.findViewById(R.id.item_recordlist_index_layout);
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (RecordViewHolder) view.getTag();
        }
        String message = "load:" + position;
        SimpleNameCache.reset();
        // A position with no record returns the row without rebinding it.
        if (records == null || records.size() <= position)
        {
            return view;
        }

        final int _id = records.get(position).getID();
        final String pcode = records.get(position).getPCode();
        final String name = records.get(position).getName();
        final int muscles = records.get(position).getMuscles();
        final int set = records.get(position).getSetCount();
        final int type = records.get(position).getType();
        final String logs = records.get(position).getLogs();
        
        // Universal Image Loader reads assets/img/<pcode>.jpg into the row's picture.
        ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.picture, imageOptions);
        holder.orderView.setText("" + (position + 1));
        holder.nameView.setText(name);
        holder.musclesView.setText("" + muscleNames[muscles]);
        holder.setView.setText(set + "组");
        // The repeat text comes from StringUtils.formatWithUnit, built from the record's logs and
        // type.
        holder.repeatView.setText(StringUtils.formatWithUnit(context, logs, type));
        
        // When checkedStates is null or too short, the icon's visibility stays as it was.
        if (checkedStates != null && checkedStates.size() > position)
        {
            if (checkedStates.get(position))
            {
                holder.checkIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
        
        // A new listener on every bind keeps the click tied to the record this row shows now.
        holder.menuLayout.setOnClickListener(new RecordItemClickListener(this, _id, name));
        
        // 是否显示指示器
        int lastMuscle = -1;
        // The first row compares against -1, so it always shows a header. For example, muscles 1,
        // 3, 3 give headers on rows 0 and 1.
        if ((position - 1) >= 0)
        {
            lastMuscle = records.get(position - 1).getMuscles();
        }

        final boolean showHeader = (muscles != lastMuscle);

        // Both branches set visibility so that a recycled row drops a header left from another
        // row.
        if (showHeader)
        {
            holder.indexLayout.setVisibility(View.VISIBLE);
            holder.indexView.setText("" + muscleNames[muscles]);
        }
        else
        {
            holder.indexLayout.setVisibility(View.GONE);
        }

        return view;
    }
}
