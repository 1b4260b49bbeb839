package com.WelveTor.kevin;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.plan.EditDayActivity;
import com.WelveTor.kevin.dialog.ActivityNavigator;

/**
 * Contextual action bar for a selected day, offering edit and delete. It reads selectedDayId and
 * selectedDayName, which must be set on the activity before the mode starts.
 */
public final class PlanInfoActivity$AnActionModeOfEpicProportions
        implements
        ActionMode.Callback {
    final PlanInfoActivity planActivity;

    public PlanInfoActivity$AnActionModeOfEpicProportions(
            PlanInfoActivity planActivity) {
        this.planActivity = planActivity;
    }

    // Called when the action mode is created; startActionMode() was called
    @Override
    public boolean onCreateActionMode(
            ActionMode mode,
            Menu menu) {
        // Item ids 1 and 2 must match the checks in onActionItemClicked.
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
            // The plan and day ids are read at click time, not when the mode was created.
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
