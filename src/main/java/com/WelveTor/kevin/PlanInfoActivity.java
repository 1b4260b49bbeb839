/*
 * Shows a workout plan with its days and lets the user add, edit or delete days. The typeKey extra
 * picks the mode. Mode 1 shows the plan whose id is saved in preferences, with a link to reference
 * plans and a tip when none is set. Mode 2 shows the plan id passed in planIdKey, with a layout
 * that opens the set-plan dialog. loadPlan hands the id to PlanInfoLoadTask; loadPlanData fills
 * plan, days, dayExercises, noDays and canAddDay, and showPlanData puts them on screen. Event-bus
 * events 202 and 222 reload the plan while the screen is registered, from onResume until
 * onDestroy.
 */
package com.WelveTor.kevin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.WelveTor.kevin.adapter.OnPlanSelectedListener;
import com.WelveTor.kevin.adapter.PlanInfoAdapter;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.MyEvent;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.AddDayActivity;
import com.WelveTor.kevin.plan.EditDayActivity;
import com.WelveTor.kevin.plan.ReferPlans;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.dialog.ActivityNavigator;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.ToastUtils;

import java.util.ArrayList;

public class PlanInfoActivity extends BaseActivity implements View.OnClickListener {

	TextView noDaysTip, planNameView, levelView, goalView, daysView;
	LinearLayout tipsLayout;
	/**
	 * Days in the order DayDao.listByPlan returns them; dayExercises gets an array only for days
	 * that are non-null with a positive id.
	 */
	public ArrayList<DayBean> days;
	ArrayList<int[]> dayExercises;
	PlanBean plan;

	ListView dayListView;
	public PlanInfoAdapter planDayAdapter;
	SimpleNameCache log = SimpleNameCache
			.getInstance(PlanInfoActivity.class);

    public LinearLayout referLayout, setMyPlanLayout;
	/**
	 * Cleared in mode 1 when no plan id is saved or the saved plan no longer loads;
	 * onPrepareOptionsMenu then hides the add-day item, and showPlanData shows the no-plan tip.
	 */
	public boolean canAddDay = true;
	boolean noDays = false;

	TextView notInitTip;
	OnPlanSelectedListener dayItemListener = new PlanInfoSelectListener(this);

	/**
	 * Zero or less means no plan: onCreate then shows the tip in mode 1 or closes in mode 2.
	 */
	public int planId = 0;
	/**
	 * The action-mode callback reads selectedDayId and selectedDayName when a day is edited or
	 * deleted.
	 */
	public int selectedDayId = 1;
	public String selectedDayName = "";

	// Loads the plan, its days and each day's exercises
	public static void loadPlanData(PlanInfoActivity activity, int planId) {
		activity.plan = PlansDao.getPlan(activity, planId);
		// A missing plan in mode 1 clears the saved plan id and canAddDay and stops before days
		// are read; in mode 2 the activity finishes. In any other mode the method goes on to load
		// days for the id.
		if (activity.plan == null) {
			SimpleNameCache.i();
			if (activity.mode == 1) {
				PreferenceHelper.savePlanId(activity, 0);
				activity.canAddDay = false;
				return;
			}
			if (activity.mode == 2) {
				activity.finish();
				// no days to list: the screen shows the tips while it closes
				activity.noDays = true;
				return;
			}
		}
		// Reset on every successful load, so a plan set again after a missing one brings the
		// add-day item back.
		activity.canAddDay = true;
		// A new list on each load keeps exercise arrays from an earlier load out of the adapter.
		activity.dayExercises = new ArrayList<>();
		activity.days = DayDao.listByPlan(activity, planId);
		if (activity.days != null && activity.days.size() != 0) {
			if (activity.days.size() > 0) {
				activity.noDays = false;
				for (DayBean bean : activity.days) {
					if (bean != null && bean.getId() > 0) {
						activity.log.reset();
						// A day with no recorded ids gets an empty array rather than null, so each
						// entry passed to the adapter is non-null.
						int[] exerciseIds = RecordDao.getMusclesByDay(activity, bean.getId());
						if (exerciseIds != null && exerciseIds.length > 0) {
							activity.dayExercises.add(exerciseIds);
							activity.log.reset();
							continue;
						}
						activity.dayExercises.add(new int[0]);
						activity.log.reset();
					}
				}
			}
		} else {
			// A null or empty day list shows the no-days tip instead of the list.
			activity.noDays = true;
		}
	}

	// Shows the loaded plan, or the tips when there is no plan or no days
	public static void showPlanData(PlanInfoActivity activity) {
		// The no-plan tip is shown only in mode 1 with canAddDay false. Otherwise the plan fields
		// are filled when a plan exists, followed by either the day list or the no-days tip.
		if (activity.mode == 1 && !activity.canAddDay) {
			activity.log.reset();
			activity.showNoPlanTips();
		} else {
			if (activity.plan != null) {
				if (activity.plan.getName() != null) {
					activity.planNameView.setText(activity.plan.getName());
				}
				String[] levels = activity.getResources().getStringArray(R.array.planlevels);
				// getLevel and getGoal index directly into the planlevels and plangoals arrays, so
				// stored values must fall inside them; for example, level 1 shows the second
				// planlevels entry.
				activity.levelView.setText(levels[activity.plan.getLevel()]);
				String[] goals = activity.getResources().getStringArray(R.array.plangoals);
				activity.goalView.setText(goals[activity.plan.getGoal()]);
				// The day count gets a per-week suffix, so 3 shows as 3天/周.
				activity.daysView.setText(activity.plan.getDayCount() + "天/周");
			}
			if (activity.noDays) {
				activity.dayListView.setVisibility(ListView.GONE);
				activity.tipsLayout.setVisibility(LinearLayout.VISIBLE);
				activity.noDaysTip.setVisibility(TextView.VISIBLE);
				activity.notInitTip.setVisibility(TextView.GONE);
			} else {
				activity.dayListView.setVisibility(ListView.VISIBLE);
				activity.tipsLayout.setVisibility(LinearLayout.GONE);
				// A new adapter is built on each show, so it carries the current days and exercise
				// arrays along with the shared dayItemListener.
				activity.planDayAdapter = new PlanInfoAdapter(activity, activity.days, activity.dayExercises);
				activity.planDayAdapter.setListener(activity.dayItemListener);
				activity.dayListView.setAdapter(activity.planDayAdapter);
			}
		}
	}

	void openReferPlans(){
		Intent in = new Intent();
		in.setClass(PlanInfoActivity.this, ReferPlans.class);
		this.startActivity(in);
	}

	@Override
	public void onClick(View v) {
				// Views are matched by identity: the refer layout opens ReferPlans, and the
				// set-my-plan layout opens the set-plan dialog only once a plan has loaded.
				if (referLayout!=null && v == referLayout){
					openReferPlans();
				}else if (setMyPlanLayout!=null && v == setMyPlanLayout && plan!=null){
					    ActivityNavigator.showSetPlanDialog(this, plan.getId(), plan.getName());

				}
			
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_plan_info);
		ActionBar bar = getSupportActionBar();
		bar.setTitle(getString(R.string.plan_my_plan));

		// With mode 0, none of the branches below apply: both layouts keep their layout
		// visibility, planId stays 0 and nothing loads.
		mode = getIntent().getIntExtra(ExtraKeys.typeKey, 0);

		tipsLayout = (LinearLayout) this
				.findViewById(R.id.plan_info_tips_lyt);
		noDaysTip = (TextView) this
				.findViewById(R.id.plan_info_tips_no_days);
		notInitTip = (TextView) this
				.findViewById(R.id.plan_info_tips_not_init_plan);

		planNameView = (TextView) this
				.findViewById(R.id.plan_info_planname);
		levelView = (TextView) this.findViewById(R.id.plan_info_level);
		goalView = (TextView) this.findViewById(R.id.plan_info_goal);
		daysView = (TextView) this.findViewById(R.id.plan_info_days);
		dayListView = (ListView) this.findViewById(R.id.plan_info_listview);
		dayListView.setCacheColorHint(0);

		dayListView.setOnItemClickListener(new PlanDayClickListener(this));

		referLayout = (LinearLayout) this.findViewById(R.id.plan_info_refer_layout);
		referLayout.setOnClickListener(this);

		setMyPlanLayout = (LinearLayout) this.findViewById(R.id.plan_info_setmyplan_layout);
		setMyPlanLayout.setOnClickListener(this);

		if (mode == 1){
			referLayout.setVisibility(LinearLayout.VISIBLE);
			setMyPlanLayout.setVisibility(LinearLayout.GONE);
		}else if (mode == 2){
			referLayout.setVisibility(LinearLayout.GONE);
			setMyPlanLayout.setVisibility(LinearLayout.VISIBLE);
		}

		if (mode == 1) {
			planId = PreferenceHelper.getPlanId(this);
		} else if (mode == 2) {

			planId = this.getIntent().getIntExtra(ExtraKeys.planIdKey, 0);
		}

		// A positive id starts the load; otherwise mode 1 shows the no-plan tip, and mode 2 shows
		// a load-failed toast and closes.
		if (planId > 0) {
			loadPlan(planId);
		} else {
			if (mode == 1) {
				canAddDay = false;
				showNoPlanTips();
			} else if (mode == 2) {
				ToastUtils.showToast("加载失败");
				this.finish();
			}
		}
	}

	private void loadPlan(int planId) {
		// Each call builds a new PlanInfoLoadTask for the given id.
		new PlanInfoLoadTask(this).execute(new Integer[]{planId});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.myplan, menu);
		MenuItem addDay = menu.findItem(R.id.menu_add_day);
		MenuItemCompat.setShowAsAction(addDay,
				MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onResume; since registration lasts until destroy, events
		// also arrive while the screen is paused.
		BaseApplication.eventBus.unregister(this);
	}

	public void onEvent(MyEvent me) {
		log.i();
		// Event 202 reloads the current planId; event 222 rereads the saved id first and acts only
		// in mode 1.
		if (me.getEventKey() == 202) {
			log.i();
			this.loadPlan(planId);
		}else if (me.getEventKey() == 222) {
			log.i();
			if ( mode == 1 ) {
				log.i();
				planId = PreferenceHelper.getPlanId(this);
				this.loadPlan(planId);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.menu_add_day:
			{
			// Same as mode != 1 || canAddDay: only mode 1 without a usable plan blocks adding a
			// day.
			if (mode != 1 || (mode == 1 && this.canAddDay)) {
				Intent in = new Intent();
				in.putExtra(ExtraKeys.planIdKey, planId);
				in.setClass(this, AddDayActivity.class);
				this.startActivity(in);
			}
			}
			break;
			case android.R.id.home:

			    // The home button closes the screen, and the event still goes on to super
			    // afterwards.
			    finish();


			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Modes other than 1 always show add-day; mode 1 shows it only while canAddDay is true.
		if (mode == 1)
			menu.findItem(R.id.menu_add_day).setVisible(canAddDay);
		else
			menu.findItem(R.id.menu_add_day).setVisible(true);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The isRegistered check keeps repeated resumes from registering this activity twice.
		if (!BaseApplication.eventBus.isRegistered(this))
			BaseApplication.eventBus.register(this);
	}

	/**
	 * Screen mode read from the typeKey extra in onCreate: 1 for the saved plan, 2 for a plan
	 * passed by id.
	 */
	int mode ;
	
	/**
	 * Hides the day list and shows only the not-initialized tip, turning the characters at indices
	 * 3 and 4 of the message (选择) into a link handled by PlanInfoClickableSpan. If anything fails
	 * while building the link, the tip stays visible but without that text.
	 */
	final void showNoPlanTips() {
		dayListView.setVisibility(ListView.GONE);
		this.tipsLayout.setVisibility(LinearLayout.VISIBLE);
		this.noDaysTip.setVisibility(TextView.GONE);
		this.notInitTip.setVisibility(TextView.VISIBLE);
		try {
			SpannableString ss = new SpannableString("您还没选择计划");
			ss.setSpan(new PlanInfoClickableSpan(this),
					3, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.notInitTip.setText(ss);
			// LinkMovementMethod is needed for a tap on the span to reach PlanInfoClickableSpan.
			notInitTip.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (Exception e) {

		}
	}

	/**
	 * Contextual action bar for a selected day with two items, id 1 to edit and id 2 to delete. It
	 * reads planId, selectedDayId and selectedDayName from the activity at click time, so it acts
	 * on whichever day was stored last.
	 */
	public static final class AnActionModeOfEpicProportions
	        implements
	        ActionMode.Callback {
	    final PlanInfoActivity planActivity;

	    public AnActionModeOfEpicProportions(
	            PlanInfoActivity planActivity) {
	        this.planActivity = planActivity;
	    }

	    // Called when the action mode is created; startActionMode() was called
	    @Override
	    public boolean onCreateActionMode(
	            ActionMode mode,
	            Menu menu) {
	        MenuItemCompat.setShowAsAction(
	                menu.add(0, 1, 0, "编辑"),
	                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
	        MenuItemCompat.setShowAsAction(
	                menu.add(0, 2, 0, "删除"),
	                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
	        return true;
	    }

	    // Called each time the action mode is shown. Always called after onCreateActionMode, but
	    // may be called multiple times if the mode is invalidated.
	    @Override
	    public boolean onPrepareActionMode(
	            ActionMode mode, Menu menu) {
	        return false; // Return false if nothing is done
	    }

	    // Called when the user selects a contextual menu item
	    @Override
	    public boolean onActionItemClicked(
	            ActionMode mode, MenuItem item) {

	        if (item.getItemId() == 1) {
	            Intent in = new Intent();
	            in.putExtra(ExtraKeys.planIdKey, planActivity.planId);
	            in.putExtra(ExtraKeys.dayIdKey, planActivity.selectedDayId);
	            in.setClass(planActivity,
	                    EditDayActivity.class);
	            planActivity.startActivity(in);


	        } else if (item.getItemId() == 2) {
	            ActivityNavigator
	                    .showDeleteDayDialog(
	                            planActivity,
	                            planActivity.selectedDayId,
	                            planActivity.selectedDayName);
	        }

	        mode.finish(); // Action picked, so close the CAB
	        return true;
	    }

	    // Called when the user exits the action mode
	    @Override
	    public void onDestroyActionMode(ActionMode mode) {
	    }
	}
}
