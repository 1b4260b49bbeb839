package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.BaseActivity;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.PlanListAdapter;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.dialog.ConfirmDialog;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.util.List;

/**
 * 参考计划：列出所有计划，点击打开计划详情，菜单可设为我的计划、编辑或删除
 */
public class ReferPlans extends BaseActivity {

	List<PlanBean> planList;
	PlanListAdapter planAdapter;
	int selectedId = 0;
	String selectedName = "";

	private ListView listView;
	private TextView tipsView;

	static void refreshPlanList(ReferPlans activity) {
		activity.planAdapter = new PlanListAdapter(activity, activity.planList);
		activity.planAdapter.setListener(new PlanSelectionListener(activity));
		activity.listView.setAdapter(activity.planAdapter);
		if (activity.planAdapter.getCount() == 0) {
			activity.listView.setVisibility(View.GONE);
			activity.tipsView.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.tipsView.setVisibility(View.GONE);
		}
	}

	static void editPlan(ReferPlans activity, int planId) {
		Intent intent = new Intent();
		intent.putExtra(ExtraKeys.planIdKey, planId);
		intent.setClass(activity, EditPlanActivity.class);
		activity.startActivity(intent);
	}

	static void confirmDeletePlan(ReferPlans activity, int planId, String planName) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.title = "提示";
		dialog.message = "确定要删除计划：" + planName + "？";
		dialog.setConfirmButton("确定", new PlanDeleteClickListener(activity, planId, dialog));
		dialog.setCancelButton("取消", null);
		dialog.fillContent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_referplans);
		getSupportActionBar().setTitle(getString(R.string.plan_refer_plans));

		tipsView = (TextView) findViewById(R.id.info);
		listView = (ListView) findViewById(R.id.lv);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new PlanItemClickListener(this));

		new PlanReloadTask(this).execute(new Void[0]);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem addPlanItem = menu.add(Menu.NONE, 1, Menu.NONE, "自定义计划");
		MenuItemCompat.setShowAsAction(addPlanItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == 1) {
			Intent intent = new Intent();
			intent.setClass(this, AddPlanActivity.class);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!BaseApplication.eventBus.isRegistered(this))
			BaseApplication.eventBus.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseApplication.eventBus.unregister(this);
	}

	/**
	 * 222：设置了我的计划；225：新建或修改了计划。两者都重新读取列表
	 */
	public void onEvent(MyEvent event) {
		if (event.getEventKey() == 222 || event.getEventKey() == 225) {
			new PlanReloadTask(this).execute(new Void[0]);
		}
	}
}
