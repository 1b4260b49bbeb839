package com.WelveTor.kevin.plan;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.WelveTor.kevin.dialog.ActivityNavigator;
import com.WelveTor.kevin.exercise2.ExtraKeys;

/**
 * 用来显示ActionMode菜单
 */
public final class DayListsActivity$AnActionModeOfEpicProportions implements ActionMode.Callback {

    /**
     * Edit/Delete action bar for a pressed day. It reads planId, selectedDayId and fallbackName
     * from the activity at click time.
     */
    final DayListsActivity activity;

    public DayListsActivity$AnActionModeOfEpicProportions(DayListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False means the menu built in onCreateActionMode is never changed afterwards.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

        MenuItem addItem;
        // Item ids 1 and 2 must match the checks in onActionItemClicked.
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
            // EditDayActivity needs both ids: the plan to check for duplicates and the day to
            // load.
            intent.putExtra(ExtraKeys.planIdKey, activity.planId);
            intent.putExtra(ExtraKeys.dayIdKey, activity.selectedDayId);
            intent.setClass(activity, EditDayActivity.class);
            activity.startActivity(intent);
        } else if (itemId == 2) {// 删除日程
            ActivityNavigator.showDeleteDayDialog(activity, activity.selectedDayId,
                    activity.fallbackName);
        }
        // The mode closes after any click, including ids other than 1 and 2.
        mode.finish();
        return true;
    }

}
