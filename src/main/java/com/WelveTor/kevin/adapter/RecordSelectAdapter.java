/*
 * Lists RecordBean rows for selection, each with a 1-based number, an asset picture, the muscle
 * name, a set count with the UnitSymbols group label, and a repeat text from
 * StringUtils.formatWithUnit. A muscle-group header appears above each row whose muscle differs
 * from the previous row's. Rows are recycled through a RecordSelectViewHolder stored as the view
 * tag. The item count is cached from the list given to the constructor or setData. Both of those
 * set checkedStates to null, which makes getView hide the checkbox.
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
import com.WelveTor.kevin.exercise2.UnitSymbols;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class RecordSelectAdapter extends BaseAdapter
{
    private Context context;
    private List<RecordBean> records;
    private DisplayImageOptions imageOptions;
    private String[] muscleNames;
    /**
     * Cached list size, so changes to the list are counted only when setData is called again.
     */
    private int count;
    /**
     * The constructor replaces this initial list with null.
     */
    private List<Boolean> checkedStates = new ArrayList<Boolean>();

    public RecordSelectAdapter(Context context, List<RecordBean> records)
    {
        this.context = context;
        this.records = records;
        // records must not be null because its size is read here.
        count = records.size();
        checkedStates = null;
        muscleNames = this.context.getResources().getStringArray(R.array.muscles);

        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.showImageForEmptyUri(R.drawable.ic_default);
        b.showImageOnFail(R.drawable.ic_default);
        b.cacheInMemory(true);
        b.cacheOnDisk(false);
        imageOptions = b.build();
    }

    /**
     * Swaps the list, recaches the count and clears checkedStates, without refreshing the view.
     */
    public final void setData(final List<RecordBean> records)
    {
        this.records = records;
        count = records.size();
        checkedStates = null;
    }

    @Override
    public final int getCount()
    {
        return count;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position itself, not the record.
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
        RecordSelectViewHolder holder = null;

        // A fresh row is inflated and its child views are cached in a new holder; a recycled row
        // reuses the holder from its tag.
        if (convertView == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.add_records_view2_listitem, null);
            holder = new RecordSelectViewHolder();
            holder.orderView = (TextView) view.findViewById(R.id.order_number);
            holder.picture = (ImageView) view.findViewById(R.id.picture);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.musclesView = (TextView) view.findViewById(R.id.muscles);
            holder.setView = (TextView) view.findViewById(R.id.set);
            holder.repeatView = (TextView) view.findViewById(R.id.repeat);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.indexView = (TextView) view.findViewById(R.id.record_index_text);
            holder.indexLayout = (LinearLayout) view.findViewById(R.id.record_index_layout);

            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (RecordSelectViewHolder) view.getTag();
        }

        RelativeLayout.LayoutParams l;
        // The picture is a square a sixth of screenWidth on each side, so 720 gives 120 x 120.
        // Otherwise the size is 96 x 96.
        if (BaseApplication.screenWidth > 0)
            l = new RelativeLayout.LayoutParams(BaseApplication.screenWidth / 6, BaseApplication.screenWidth / 6);
        else
            l = new RelativeLayout.LayoutParams(96, 96);
        holder.picture.setLayoutParams(l);

        // Positions come from getCount, so they stay below the cached count.
        final RecordBean record = records.get(position);

        final String pcode = record.getPCode();//图片id

        final String name = record.getName();
        final int muscles = record.getMuscles();
        final int type = record.getType();
        final int targetSet = record.getSetCount();
        final String logs = record.getLogs();

        ImageLoader.getInstance().displayImage("assets://img/" + pcode + ".jpg", holder.picture, imageOptions);
        holder.orderView.setText("" + (position + 1));
        holder.nameView.setText(name);
        holder.musclesView.setText("" + muscleNames[muscles]);
        // Shows the set count followed by the label from UnitSymbols.getGroupLabel.
        holder.setView.setText("" + targetSet + UnitSymbols.getGroupLabel());
        holder.repeatView.setText(StringUtils.formatWithUnit(context, logs, type));

        // 与上一项肌肉类型不同时显示分组标题
        int lastMuscles = -1;
        // The first row compares against -1, which no valid muscle index equals, so it always gets
        // a header. For example, muscles 0, 0, 4 put headers on rows 0 and 2.
        if ((position - 1) >= 0)
        {
            lastMuscles = records.get(position - 1).getMuscles();
        }

        final boolean showHeader = (muscles != lastMuscles);

        // Both branches set visibility because a recycled row may still carry another row's
        // header.
        if (showHeader)
        {
            holder.indexLayout.setVisibility(View.VISIBLE);
            holder.indexView.setText("" + muscleNames[muscles]);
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
            // When checkedStates is not null, it needs an entry for every position reached here.
            holder.checkBox.setChecked(checkedStates.get(position).booleanValue());
        }

        return view;
    }
}
