/*
 * Builds and runs the contextual action bar that appears after a plan is selected in ReferPlans.
 * It acts on the activity's selectedId and selectedName. Each menu item's id is one of the
 * group_id constants, and onActionItemClicked maps it to setting the plan as the user's own,
 * editing it, or asking to delete it.
 */
package com.WelveTor.kevin.plan;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.WelveTor.kevin.dialog.ActivityNavigator;

final class PlanActionModeCallback implements ActionMode.Callback {
	final ReferPlans activity;

	PlanActionModeCallback(ReferPlans referPlans) {
		activity = referPlans;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == group_id_my_plan) {
			ActivityNavigator.showSetPlanDialog(activity, activity.selectedId, activity.selectedName);
		} else if (item.getItemId() == group_id_edit) {
			ReferPlans.editPlan(activity, activity.selectedId);
		} else if (item.getItemId() == group_id_copy) {
			// copy has no action
		} else if (item.getItemId() == group_id_delete) {
			ReferPlans.confirmDeletePlan(activity, activity.selectedId, activity.selectedName);
		}
		// The action mode closes after any item click, including an id that no branch handles.
		mode.finish();
		return true;
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, group_id_my_plan, Menu.NONE, "设为我的计划"), MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, group_id_edit, Menu.NONE, "编辑"), MenuItem.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, group_id_delete, Menu.NONE, "删除"), MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was not changed, so the items added in
		// onCreateActionMode stay as they are.
		return false;
	}
	
	static final int group_id_my_plan = 1;
	static final int group_id_edit = 2;
	static final int group_id_copy = 3;
	static final int group_id_delete = 4;
}
