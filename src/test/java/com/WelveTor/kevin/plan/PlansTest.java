/*
 * Robolectric tests for the training plan screens: the chosen plan, the reference plan list,
 * adding and editing plans and days, and deleting them together with their days and records. Tests
 * start from the bundled plan data and drive the real activities through clicks, menu items,
 * spinners and confirmation dialogs. Each started intent is followed by building the next activity
 * from it. AsyncTask work runs inline and idle() drains the main looper after each step, so writes
 * and reloads are visible to the next assertion. A PlanInfoActivity left open picks up changes
 * made on later screens.
 */
package com.WelveTor.kevin.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.WelveTor.kevin.MainActivity;
import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.f.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Plans (routine_data_new: plan 1 新手全身入门, 2 哑铃增肌三分化 with days 4-6, 3 杠铃力量计划 with days 7-8). */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

	@Before
	public void setUp() {
		// Background work finishes inside the call that starts it, leaving only posted results for
		// idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static void idle() {
		// Runs only messages that are already due; the fake clock does not move.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent home's main_home_iv_plans sends (typeKey 1), or a plan's detail (typeKey 2). */
	private static PlanInfoActivity planInfo(int type, int planId) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), PlanInfoActivity.class)
				.putExtra(ExtraKeys.typeKey, type).putExtra(ExtraKeys.planIdKey, planId);
		PlanInfoActivity a = Robolectric.buildActivity(PlanInfoActivity.class, in).setup().get();
		idle();
		return a;
	}

	private static <T extends Activity> T open(Class<T> c, Intent in) {
		T a = Robolectric.buildActivity(c, in).setup().get();
		idle();
		return a;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		// Looks through the whole window, not just the content view.
		return text(a.getWindow().getDecorView(), id);
	}

	private static void confirm() {
		// The most recently shown dialog. Its confirm button carries out the pending delete or
		// plan choice.
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_confirm).performClick();
		idle();
	}

	private static void save(Activity a) {
		// Fires the save item as if tapped; the add and edit screens check and write their input
		// on it.
		shadowOf(a).clickMenuItem(R.id.menu_save);
		idle();
	}

	/**
	 * Sets a spinner position, then idles so any posted selection callback runs before the next
	 * step.
	 */
	private static void select(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		idle();
	}

	@Test
	public void myPlanShowsStoredPlanDaysAndPictures() {
		// Plan 2 becomes the chosen plan that the home plans button opens.
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 2);
		MainActivity main = open(MainActivity.class, new Intent());
		main.findViewById(R.id.main_home_iv_plans).performClick();
		PlanInfoActivity a = open(PlanInfoActivity.class, shadowOf(main).getNextStartedActivity());
		assertEquals("哑铃增肌三分化", text(a, R.id.plan_info_planname));
		assertEquals("初级", text(a, R.id.plan_info_level));
		assertEquals("增加肌肉", text(a, R.id.plan_info_goal));
		assertEquals("3天/周", text(a, R.id.plan_info_days));
		ListView list = (ListView) a.findViewById(R.id.plan_info_listview);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("周一", text(row, R.id.item_planinfo_dayofweek));
		assertEquals("胸和三头", text(row, R.id.item_planinfo_name));
		assertEquals("3个动作", text(row, R.id.item_planinfo_record_count));
		// A row shows the day's weekday, its name and its exercise count.
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_planinfo_img3).getVisibility());
		// a day opens its records
		list.performItemClick(row, 1, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(RecordListsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra(ExtraKeys.dayIdKey, 0));
		assertEquals("背和二头", next.getStringExtra(ExtraKeys.dayNameKey));
	}

	@Test
	public void myPlanWithoutChoiceShowsTipsAndLinkToReferPlans() {
		// Type 1 with no plan saved shows the tip and hides the day list.
		PlanInfoActivity a = planInfo(1, 0);
		TextView tip = (TextView) a.findViewById(R.id.plan_info_tips_not_init_plan);
		assertEquals(View.VISIBLE, tip.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.plan_info_listview).getVisibility());
		((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
		// The tip's first clickable span and the refer layout both open ReferPlans.
		assertEquals(ReferPlans.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.plan_info_refer_layout).performClick();
		assertEquals(ReferPlans.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void referPlansListsPlansOpensDetailAndAddPlan() {
		ReferPlans r = open(ReferPlans.class, new Intent());
		ListView list = (ListView) r.findViewById(R.id.lv);
		// The three bundled plans; row 1 is plan 3.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list); // ordered by equipment
		assertEquals("杠铃力量计划", text(row, R.id.item_referplan_name));
		assertEquals("器材:杠铃", text(row, R.id.item_referplan_equipment));
		// A reference row opens that plan's detail with type 2.
		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(r).getNextStartedActivity();
		assertEquals(PlanInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra(ExtraKeys.typeKey, 0));
		assertEquals(3, next.getIntExtra(ExtraKeys.planIdKey, 0));
		// Options item 1 opens the add-plan screen.
		shadowOf(r).clickMenuItem(1);
		assertEquals(AddPlanActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void referPlansRowMenuEditsAndDeletesPlanWithDaysAndRecords() {
		ReferPlans r = open(ReferPlans.class, new Intent());
		ListView list = (ListView) r.findViewById(R.id.lv);
		// The row's menu layout stores its plan id and name in selectedId and selectedName, which
		// the action mode items then act on.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_referplan_menu_layout).performClick();
		assertEquals(3, r.selectedId);
		assertEquals("杠铃力量计划", r.selectedName);
		r.startSupportActionMode(new PlanActionModeCallback(r)).getMenu().performIdentifierAction(PlanActionModeCallback.group_id_edit, 0);
		Intent edit = shadowOf(r).getNextStartedActivity();
		assertEquals(EditPlanActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(3, edit.getIntExtra(ExtraKeys.planIdKey, 0));
		r.startSupportActionMode(new PlanActionModeCallback(r)).getMenu().performIdentifierAction(PlanActionModeCallback.group_id_delete, 0);
		// Delete waits for confirmation. It then removes plan 3, its days and day 7's records;
		// these lookups return null rather than an empty result.
		confirm();
		idle();
		assertNull(PlansDao.getPlan(r, 3));
		assertNull(DayDao.listByPlan(r, 3));
		assertNull(RecordDao.getRecordsByDay(r, 7));
		// The list reloads without the plan.
		assertEquals(2, ((ListView) r.findViewById(R.id.lv)).getAdapter().getCount());
	}

	@Test
	public void planDetailSetsMyPlan() {
		PlanInfoActivity mine = planInfo(1, 0);
		PlanInfoActivity detail = planInfo(2, 3);
		assertEquals("杠铃力量计划", text(detail, R.id.plan_info_planname));
		// Choosing this plan waits for confirmation and then saves plan id 3. The my-plan screen
		// already open reloads and shows plan 3's two days.
		detail.findViewById(R.id.plan_info_setmyplan_layout).performClick();
		confirm();
		assertEquals(3, PreferenceHelper.getPlanId(detail));
		// event 222 reloads my plan
		assertEquals("杠铃力量计划", text(mine, R.id.plan_info_planname));
		assertEquals(2, ((ListView) mine.findViewById(R.id.plan_info_listview)).getAdapter().getCount());
	}

	@Test
	public void planDetailOfUnknownPlanCloses() {
		// An unknown plan id closes the detail screen.
		assertTrue(planInfo(2, 99).isFinishing());
	}

	@Test
	public void addPlanNeedsNewNameAndOpensNewPlan() {
		AddPlanActivity a = open(AddPlanActivity.class, new Intent());
		((EditText) a.findViewById(R.id.name)).setText("哑铃增肌三分化");
		// A name that already exists is refused with a toast, and the screen stays open.
		save(a);
		assertEquals("该计划名称已经存在\n请输入一个新的计划名称", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.name)).setText("居家拉力器");
		((EditText) a.findViewById(R.id.description)).setText("拉力器练全身");
		// Equipment position 3 is stored as 3; level position 2 shows as 中级.
		select(a, R.id.equipment_sp, 3);
		select(a, R.id.level_sp, 2);
		save(a);
		// The new plan's detail opens with type 2 and the new plan's id.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(2, next.getIntExtra(ExtraKeys.typeKey, 0));
		PlanInfoActivity detail = open(PlanInfoActivity.class, next);
		assertEquals("居家拉力器", text(detail, R.id.plan_info_planname));
		assertEquals("中级", text(detail, R.id.plan_info_level));
		assertEquals(3, PlansDao.getPlan(a, next.getIntExtra(ExtraKeys.planIdKey, 0)).getEquipment());
	}

	@Test
	public void editPlanSavesFieldsAndMyPlanShowsThem() {
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 1);
		PlanInfoActivity mine = planInfo(1, 0);
		EditPlanActivity e = open(EditPlanActivity.class, new Intent().putExtra(ExtraKeys.planIdKey, 1));
		assertEquals("新手全身入门", ((EditText) e.findViewById(R.id.name)).getText().toString());
		((EditText) e.findViewById(R.id.name)).setText("新手入门");
		// Goal position 2 is stored as goal 2; equipment is not touched and keeps 5.
		select(e, R.id.goal_sp, 2);
		save(e);
		assertEquals("新手入门", PlansDao.getPlan(e, 1).getName());
		assertEquals(2, PlansDao.getPlan(e, 1).getGoal());
		assertEquals(5, PlansDao.getPlan(e, 1).getEquipment());
		assertTrue(e.isFinishing());
		assertEquals("新手入门", text(mine, R.id.plan_info_planname));
	}

	@Test
	public void addDayKeepsWeekdaysUniqueAndReloadsPlan() {
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 2);
		PlanInfoActivity mine = planInfo(1, 0);
		// Add day opens with the plan id this screen shows.
		shadowOf(mine).clickMenuItem(R.id.menu_add_day);
		Intent in = shadowOf(mine).getNextStartedActivity();
		assertEquals(2, in.getIntExtra(ExtraKeys.planIdKey, 0));
		// With no day chosen the spinner stays on 周一.
		AddDayActivity add = open(AddDayActivity.class, in);
		((EditText) add.findViewById(R.id.name)).setText("核心");
		save(add); // 周一 is taken by 胸和三头
		assertEquals("该计划下已经有“周一”的日程。\n请选择另外一天。", ShadowToast.getTextOfLatestToast());
		// Position 5 is stored as weekday 5 and shows as 周六 in the fourth row.
		select(add, R.id.day_sp, 5);
		save(add);
		assertTrue(add.isFinishing());
		ListView list = (ListView) mine.findViewById(R.id.plan_info_listview);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("周六", text(list.getAdapter().getView(3, null, list), R.id.item_planinfo_dayofweek));
		// a second new day in the plan, on another weekday
		add = open(AddDayActivity.class, in);
		((EditText) add.findViewById(R.id.name)).setText("有氧");
		// A second add reuses the same intent; position 6 is stored as weekday 6 on the fifth day.
		select(add, R.id.day_sp, 6);
		save(add);
		assertEquals(6, DayDao.listByPlan(add, 2).get(4).getDayOfWeek());
	}

	@Test
	public void editAndDeleteActOnTheChosenDay() {
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 2);
		PlanInfoActivity mine = planInfo(1, 0);
		ListView list = (ListView) mine.findViewById(R.id.plan_info_listview);
		// The row's menu layout stores row 1's day, id 5, in selectedDayId.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_planinfo_menu_layout).performClick();
		assertEquals(5, mine.selectedDayId);
		// Action item 1 edits the selected day and item 2 deletes it.
		mine.startSupportActionMode(new PlanInfoActivity.AnActionModeOfEpicProportions(mine)).getMenu().performIdentifierAction(1, 0);
		Intent in = shadowOf(mine).getNextStartedActivity();
		assertEquals(5, in.getIntExtra(ExtraKeys.dayIdKey, 0));
		EditDayActivity edit = open(EditDayActivity.class, in);
		assertEquals("背和二头", ((EditText) edit.findViewById(R.id.name)).getText().toString());
		select(edit, R.id.day_sp, 4); // 周五 is taken by 腿和肩
		save(edit);
		assertEquals("该计划下已经有“周五”的日程。\n请选择另外一天。", ShadowToast.getTextOfLatestToast());
		// Position 3, 周四, is free. The row keeps list position 1 and shows the new weekday.
		select(edit, R.id.day_sp, 3);
		save(edit);
		assertEquals(3, DayDao.findById(edit, 5).getDayOfWeek());
		assertEquals("周四", text(list.getAdapter().getView(1, null, list), R.id.item_planinfo_dayofweek));
		mine.startSupportActionMode(new PlanInfoActivity.AnActionModeOfEpicProportions(mine)).getMenu().performIdentifierAction(2, 0);
		// After confirming, day 5 and its records are gone and two days remain.
		confirm();
		assertNull(DayDao.findById(mine, 5));
		assertNull(RecordDao.getRecordsByDay(mine, 5));
		assertEquals(2, ((ListView) mine.findViewById(R.id.plan_info_listview)).getAdapter().getCount());
	}
}
