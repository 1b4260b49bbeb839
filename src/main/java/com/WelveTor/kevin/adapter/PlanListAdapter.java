/*
 * Shows PlanBean rows with name, weekly day count, level, goal, equipment and body place. Each
 * numeric field becomes text from a resource string array, and the equipment code also picks an
 * icon from ExerciseData.equipmentIconIds. Rows are recycled through a PlanViewHolder kept as the
 * view tag. Each bind gives the row's menu area a new PlanItemClickListener for that plan, which
 * calls the OnPlanClickListener passed to setListener.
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
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.List;

public class PlanListAdapter extends BaseAdapter
{

    private Context context;
    private List<PlanBean> plans;
    /**
     * These arrays are indexed by the plan's level, goal, equipment and place codes, and each code
     * must lie within its array.
     */
    private String[] levelNames;
    private String[] goalNames;
    private String[] equipmentNames;
    private String[] placeNames;
    
    /**
     * Package-private so that PlanItemClickListener can call it.
     */
    OnPlanClickListener listener;
    
    SimpleNameCache logger = SimpleNameCache.getInstance(PlanListAdapter.class);
    
    public PlanListAdapter(Context context, List<PlanBean> plans)
    {
        
        this.context = context;
        this.plans = plans;
        levelNames = this.context.getResources().getStringArray(R.array.planlevels);
        goalNames = this.context.getResources().getStringArray(R.array.plangoals);
        equipmentNames = this.context.getResources().getStringArray(R.array.equipments);
        placeNames = this.context.getResources().getStringArray(R.array.planplaces);
        
        notifyDataSetInvalidated();
    }
    
    public final void setListener(final OnPlanClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public int getCount()
    {
        // A null plan list counts as empty.
        if (plans != null)
        {
            return plans.size();
        }
        return 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        // Positions at or past the end give null instead of throwing.
        if (plans != null && plans.size() > position)
        {
            return plans.get(position);
        }
        
        return null;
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
        PlanViewHolder holder = null;
        // A fresh row is inflated and its child views are cached in a new holder; a recycled row
        // reuses the holder from its tag.
        if (convertView == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_referplan, null);
            holder = new PlanViewHolder();
            
            holder.picture = (ImageView) view.findViewById(R.id.item_referplan_picture);
            holder.nameView = (TextView) view.findViewById(R.id.item_referplan_name);
            holder.equipmentView = (TextView) view.findViewById(R.id.item_referplan_equipment);
            holder.daysView = (TextView) view.findViewById(R.id.item_referplan_days);
            holder.levelView = (TextView) view.findViewById(R.id.item_referplan_level);
            holder.goalView = (TextView) view.findViewById(R.id.item_referplan_goal);
            holder.placeView = (TextView) view.findViewById(R.id.item_referplan_place);
            holder.menuLayout = (LinearLayout) view.findViewById(R.id.item_referplan_menu_layout);
            
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (PlanViewHolder) view.getTag();
        }
        
        String message = "position:" + position;
        SimpleNameCache.reset();
        PlanBean planBean = (PlanBean) getItem(position);
        // Without a plan at this position, the row is returned without being rebound.
        if (planBean == null)
        {
            return view;
        }
        // A new listener on every bind keeps the click tied to the plan this row shows now, even
        // after the view is recycled.
        holder.menuLayout.setOnClickListener(new PlanItemClickListener(this, planBean));
        
        holder.picture.setImageResource(ExerciseData.equipmentIconIds[planBean.getEquipment()]);
        // Levels 0 to 3 each get their own text color; other values leave the current color
        // unchanged.
        if (planBean.getLevel() == 0)
            holder.levelView.setTextColor(context.getResources().getColor(R.color.plan_level_text1));
        else if (planBean.getLevel() == 1)
            holder.levelView.setTextColor(context.getResources().getColor(R.color.plan_level_text2));
        else if (planBean.getLevel() == 2)
            holder.levelView.setTextColor(context.getResources().getColor(R.color.plan_level_text3));
        else if (planBean.getLevel() == 3)
            holder.levelView.setTextColor(context.getResources().getColor(R.color.plan_level_text4));
        holder.nameView.setText(planBean.getName());
        holder.daysView.setText("频率:" + planBean.getDayCount()+"天/周");
        holder.levelView.setText(""+levelNames[planBean.getLevel()]);
        holder.goalView.setText("目标:" + goalNames[planBean.getGoal()]);
        holder.equipmentView.setText("器材:" + equipmentNames[planBean.getEquipment()]);
        // Each label is a fixed prefix followed by the name looked up from the code.
        holder.placeView.setText("部位:" + placeNames[planBean.getPlace()]);
        
        return view;
    }
}
