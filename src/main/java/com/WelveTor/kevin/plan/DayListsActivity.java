package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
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
import com.WelveTor.kevin.dao.PlanExerciseDao;
import com.WelveTor.kevin.dao.PlansDao;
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

    /**
     * Shows one plan and its days. It needs a non-zero planId extra and reloads whenever a key-202
     * event arrives.
     */
    String logTag = "DayListsActivity";
    boolean planMissing = false;// 计划不存在
    boolean daysMissing = false;// 计划下没有日程

    int planId = 0;
    PlanBean plan;
    ArrayList<DayBean> days;
    ArrayList<int[]> dayExerciseCounts;
    public PlanInfoAdapter adapter;// 适配器
    /**
     * Read by the action-mode callback when Edit or Delete is clicked, so it must hold the pressed
     * day's id before the mode starts.
     */
    int selectedDayId = 1;
    String fallbackName = "健身宝典";

    LinearLayout setPlanLayout; // 设置为我的计划
    TextView emptyText; // empty view
    TextView planNameText;
    TextView planTipsText;
    TextView levelText;
    TextView goalText;
    TextView daysText; // 每周训练几天
    ListView listView;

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
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new DayItemClickListener(this));

        // 0 is the missing-extra default. The load task is started only for a real id.
        planId = getIntent().getIntExtra(ExtraKeys.planIdKey, 0);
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

        if (!BaseApplication.eventBus.isRegistered(this)) {
            BaseApplication.eventBus.register(this);
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Done in onDestroy rather than onPause, pairing with the call in onResume.
        BaseApplication.eventBus.unregister(this);
    }

    public void onEvent(MyEvent event) {
        String tag = logTag;
        String message = "key:" + event.getEventKey();
        SimpleNameCache.log();

        // Key 202 is what AddDayActivity and EditDayActivity send after saving. Each one starts a
        // fresh load.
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
    private void loadPlanData() {
        // Runs on the AsyncTask's background thread. The fields it fills are read later by
        // showPlanData on the UI thread.
        plan = PlansDao.getById(this, planId);
        if (plan == null) {
            planMissing = true;
            finish();
        } else {
            // dayExerciseCounts runs parallel to days: entry i holds the counts for days[i].
            dayExerciseCounts = new ArrayList<>();
            days = DayDao.getByPlanId(this, planId);
            // Only null marks "no days". A non-null empty list goes through the adapter path
            // instead.
            if (days == null) {
                daysMissing = true;
            } else {
                daysMissing = false;
                for (DayBean day : days) {
                    int[] counts = PlanExerciseDao.getExerciseCountsByDayId(this, day.getId());
                    dayExerciseCounts.add(counts);
                }
            }
        }
    }

    /**
     * 把读取到的计划和日程显示到界面上
     */
    private void showPlanData() {
        if (plan != null && plan.getName() != null) {
            planNameText.setText(plan.getName());
        }
        if (plan != null) {
            String[] levelNames = getResources().getStringArray(R.array.planlevels);
            // Level and goal are used directly as indexes into the planlevels and plangoals
            // arrays, so stored values must lie within them.
            levelText.setText(levelNames[plan.getLevel()]);
            String[] goalNames = getResources().getStringArray(R.array.plangoals);
            goalText.setText(goalNames[plan.getGoal()]);
            // For example, a day count of 3 shows "3天/周".
            daysText.setText(String.valueOf(plan.getDayCount()) + "天/周");
            // Tips that are only whitespace count as empty and hide the line.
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
            // A new adapter is built on every load, so each reload replaces the previous list.
            adapter = new PlanInfoAdapter(this, days, dayExerciseCounts);
            adapter.setOnPlanSelectedListener(itemListener);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 日程列表读取任务
     */
    private class DayListsLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Database reads stay off the UI thread. View updates wait for onPostExecute.
            loadPlanData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            showPlanData();
        }

    }

}
