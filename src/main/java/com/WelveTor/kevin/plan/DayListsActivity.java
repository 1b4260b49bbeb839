/*
 * Shows one plan's header (name, level, goal, days per week and tips) and the list of its days,
 * each with the per-day counts read from RecordDao. The plan id comes from the intent.
 * DayListsLoadTask calls loadPlanData off the main thread to fill plan, days and
 * dayExerciseCounts, then calls showPlanData on the main thread to bind them to the views. The
 * activity stays on the event bus from its first onResume until onDestroy, and reruns the load
 * when a key 202 event arrives; AddDayActivity and EditDayActivity post that key after saving. A
 * nested ActionMode callback offers editing or deleting the selected day.
 */
package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.OnPlanSelectedListener;
import com.WelveTor.kevin.adapter.PlanInfoAdapter;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.dialog.ActivityNavigator;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.ToastUtils;

import java.util.ArrayList;

/**
 * 日程表activity，展示某一个计划下的日程列表
 */
public class DayListsActivity extends BaseActivity {

    String logTag = "DayListsActivity";
    /**
     * Set when the plan row cannot be read; loadPlanData then closes the activity.
     */
    boolean planMissing = false;// 计划不存在
    /**
     * True when DayDao returns null for the plan, in which case showPlanData shows emptyText
     * instead of the list. It is reset to false on each load that returns days.
     */
    boolean daysMissing = false;// 计划下没有日程

    int planId = 0;
    PlanBean plan;
    ArrayList<DayBean> days;
    /**
     * Parallel to days: entry i holds the array RecordDao returned for days.get(i).
     */
    ArrayList<int[]> dayExerciseCounts;
    public PlanInfoAdapter adapter;// 适配器
    /**
     * Id and name of the day the ActionMode acts on; both are read when Edit or Delete is pressed.
     */
    int selectedDayId = 1;
    String selectedDayName = "健身宝典";

    LinearLayout setPlanLayout; // 设置为我的计划
    TextView emptyText; // empty view
    TextView planNameText;
    TextView planTipsText;
    TextView levelText;
    TextView goalText;
    TextView daysText; // 每周训练几天
    ListView listView;
    View editView; // 编辑按钮
    DayBean selectedDay; // 选中的日程

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plan_daylist);

        getSupportActionBar().setTitle(getString(R.string.plan_plan_detail));

        emptyText = (TextView) findViewById(R.id.info);
        planNameText = (TextView) findViewById(R.id.daylist_planname);
        planTipsText = (TextView) findViewById(R.id.daylist_plantip);
        levelText = (TextView) findViewById(R.id.daylist_level);
        goalText = (TextView) findViewById(R.id.daylist_goal);
        daysText = (TextView) findViewById(R.id.daylist_days);
        setPlanLayout = (LinearLayout) findViewById(R.id.daylist_setmyplan_layout);
        setPlanLayout.setOnClickListener(setPlanClickListener);

        listView = (ListView) findViewById(R.id.listview);
        // A cache color hint of 0 (transparent) avoids a solid fill behind rows while the list
        // scrolls.
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new DayItemClickListener(this));

        planId = getIntent().getIntExtra(ExtraKeys.planIdKey, 0);
        // Without a plan id there is nothing to load, so the task is started only in the else
        // branch.
        if (planId == 0) {
            ToastUtils.showToast("加载失败");
            finish();
        } else {
            new DayListsLoadTask().execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem addItem;
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.myplan, menu);

        addItem = menu.findItem(R.id.menu_add_day);
        MenuItemCompat.setShowAsAction(addItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Opens the add-day form for this plan. The list refreshes through the 202 event that
            // form posts on save, not on return to this screen.
            case R.id.menu_add_day:
                Intent intent = new Intent();
                intent.putExtra(ExtraKeys.planIdKey, planId);
                intent.setClass(DayListsActivity.this, AddDayActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the foreground, so this guard keeps the activity from
        // being registered twice.
        if (!BaseApplication.eventBus.isRegistered(this)) {
            BaseApplication.eventBus.register(this);
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Unregistering only here keeps events arriving while the activity is paused behind
        // AddDayActivity or EditDayActivity, so the 202 they post reaches it.
        BaseApplication.eventBus.unregister(this);
    }

    public void onEvent(MyEvent event) {
        String tag = logTag;
        String message = "key:" + event.getEventKey();
        SimpleNameCache.log();

        // Each 202 starts a new DayListsLoadTask, which rereads everything from the DAOs and
        // rebuilds the adapter.
        if (event.getEventKey() == 202) {
            String refreshTag = logTag;
            SimpleNameCache.log();
            new DayListsLoadTask().execute();
        }
    }

    //
    // Background Loading
    //

    OnPlanSelectedListener itemListener = new DayActionModeStarter(this);
    private View.OnClickListener setPlanClickListener = new DayEditClickListener(this);

    /**
     * 读取计划以及计划下每个日程的动作数量
     */
    void loadPlanData() {
        // Runs on the AsyncTask's background thread. It touches no views, only the fields that
        // showPlanData reads later.
        plan = PlansDao.getPlan(this, planId);
        if (plan == null) {
            planMissing = true;
            finish();
        } else {
            // A new list is created on each run, so a reload does not append to the previous
            // counts.
            dayExerciseCounts = new ArrayList<>();
            days = DayDao.listByPlan(this, planId);
            if (days == null) {
                daysMissing = true;
            } else {
                daysMissing = false;
                for (DayBean day : days) {
                    int[] counts = RecordDao.getMusclesByDay(this, day.getId());
                    dayExerciseCounts.add(counts);
                }
            }
        }
    }

    /**
     * 把读取到的计划和日程显示到界面上
     */
    void showPlanData() {
        // plan is null only when loading it failed; in that case the header keeps its layout text.
        if (plan != null && plan.getName() != null) {
            planNameText.setText(plan.getName());
        }
        if (plan != null) {
            String[] levelNames = getResources().getStringArray(R.array.planlevels);
            // getLevel() and getGoal() are used directly as array positions, so the stored values
            // must lie within planlevels and plangoals.
            levelText.setText(levelNames[plan.getLevel()]);
            String[] goalNames = getResources().getStringArray(R.array.plangoals);
            goalText.setText(goalNames[plan.getGoal()]);
            daysText.setText(String.valueOf(plan.getDayCount()) + "天/周");
            // Example: tips of "  " trim to an empty string, so the tips line is hidden instead of
            // showing a bare prefix.
            if (plan.getTips() != null && !plan.getTips().trim().equals("")) {
                planTipsText.setText("提示：" + plan.getTips());
            } else {
                planTipsText.setVisibility(View.GONE);
            }
        }
        if (daysMissing) {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // A fresh adapter is built on every load instead of updating the existing one.
            adapter = new PlanInfoAdapter(this, days, dayExerciseCounts);
            adapter.setListener(itemListener);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 日程列表读取任务
     */
    private class DayListsLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            loadPlanData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            showPlanData();
        }

    }

    /**
     * 用来显示ActionMode菜单
     */
    public static final class AnActionModeOfEpicProportions implements ActionMode.Callback {

        /**
         * Edit/Delete action bar for a pressed day. It reads planId, selectedDayId and
         * selectedDayName from the activity at click time.
         */
        final DayListsActivity activity;

        public AnActionModeOfEpicProportions(DayListsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu built in onCreateActionMode needs
            // no update.
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

            MenuItem addItem;
            // Ids 1 and 2 are the values onActionItemClicked compares against, so they must be
            // changed together.
            addItem = menu.add(Menu.NONE, 1, Menu.NONE, "编辑");
            MenuItemCompat.setShowAsAction(addItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
            addItem = menu.add(Menu.NONE, 2, Menu.NONE, "删除");
            MenuItemCompat.setShowAsAction(addItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
            return true;
        }

        @Override
        public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            final int itemId = item.getItemId();

            if (itemId == 1) {// 编辑
                Intent intent = new Intent();
                intent.putExtra(ExtraKeys.planIdKey, activity.planId);
                intent.putExtra(ExtraKeys.dayIdKey, activity.selectedDayId);
                intent.setClass(activity, EditDayActivity.class);
                activity.startActivity(intent);
            } else if (itemId == 2) {// 删除日程
                // Deletion is handed to ActivityNavigator with the selected day's id and name.
                ActivityNavigator.showDeleteDayDialog(activity, activity.selectedDayId,
                        activity.selectedDayName);
            }
            // Closing the action mode after either choice removes the contextual bar; returning
            // true marks the click as handled.
            mode.finish();
            return true;
        }

    }

}
