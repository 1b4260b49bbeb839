/*
 * Action mode over the selected plan with four items, ids 1 to 4: set as my plan, edit, export and
 * delete. Each acts on page.selectedId and, where needed, page.selectedName. Export writes an .xls
 * workbook with the sheets plan, days and records into AppPaths.planFilesDir, then copies it to a
 * file of the same name relative to the working directory. Delete only opens a ConfirmDialog,
 * whose confirm button runs DeletePlanListener.
 */
package com.WelveTor.kevin.useless;

import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.export.ExcelExporter;
import com.WelveTor.kevin.dialog.ActivityNavigator;
import com.WelveTor.kevin.dialog.ConfirmDialog;
import com.WelveTor.kevin.dialog.DeletePlanListener;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

final class ReferPlansActionModeCallback implements android.support.v7.view.ActionMode.Callback {

	final ReferPlansViewPage page;

	ReferPlansActionModeCallback(ReferPlansViewPage page) {
		this.page = page;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {

		// These ids are the ones given to menu.add in onCreateActionMode.
		if (item.getItemId() == 1) {
			ActivityNavigator.showSetPlanDialog(page.context, page.selectedId, page.selectedName);
		} else if (item.getItemId() == 2) {
			page.openEditPlan(page.selectedId);
		} else if (item.getItemId() == 3) {
			ExcelExporter exporter = new ExcelExporter(page.context);
			int planId = page.selectedId;
			try {
				// The plan's name from PlansDao also serves as the export file name.
				String planName = PlansDao.getPlanName(exporter.context, planId);
				File exportDir = new File(AppPaths.planFilesDir);
				// mkdirs also creates any missing parent directories.
				if (!exportDir.exists()) {
					exportDir.mkdirs();
				}
				// The path is planFilesDir joined directly to the name with no separator added, so
				// planFilesDir must end with one.
				File xlsFile = new File(new StringBuilder(String.valueOf(AppPaths.planFilesDir)).append(planName)
						.append(".xls").toString());
				WritableWorkbook workbook = Workbook.createWorkbook(xlsFile);
				// The three sheets are written in this order; writeExerciseSheet receives
				// exporter.dayIds after writeScheduleSheet has run on the same exporter.
				ExcelExporter.writePlanSheet(workbook, "plan", PlansDao.getPlanCursor(exporter.context, planId));
				exporter.writeScheduleSheet(workbook, "days", DayDao.listDaysByPlan(exporter.context, planId));
				exporter.writeExerciseSheet(workbook, "records", exporter.dayIds);
				// The workbook is written and closed before the copy below reads the file.
				workbook.write();
				workbook.close();
				// copy the exported workbook to a file of the same name relative to the working directory;
				// the streams are closed however the copy ends
				File copyFile = new File(new StringBuilder(String.valueOf(planName)).append(".xls").toString());
				try (FileInputStream fileIn = new FileInputStream(xlsFile);
						OutputStream fileOut = new FileOutputStream(copyFile);
						BufferedInputStream in = new BufferedInputStream(fileIn);
						BufferedOutputStream out = new BufferedOutputStream(fileOut)) {
					// Copies in 4096-byte chunks, writing only the count actually read, until read
					// returns -1 at end of stream (or 0).
					byte[] buffer = new byte[4096];
					while (true) {
						int read = in.read(buffer, 0, buffer.length);
						if (read <= 0) {
							break;
						}
						out.write(buffer, 0, read);
					}
				}
			} catch (Exception e) {
				// A failure in the lookup, the export or the copy is only printed, and any files
				// already written stay on disk.
				e.printStackTrace();
			} finally {
				// Printed whether or not the export succeeded.
				System.out.println("完成导出操作");
			}
		} else if (item.getItemId() == 4) {
			Context context = page.context;
			int planId = page.selectedId;
			String planName = page.selectedName;
			ConfirmDialog dialog = new ConfirmDialog(context);
			dialog.title = "提示";
			dialog.message = "确定要删除计划：" + planName + "？";
			// The listener gets the plan id, the context and the dialog itself.
			dialog.setConfirmButton("确定", new DeletePlanListener(planId, context, dialog));
			// The cancel button is given no listener.
			dialog.setCancelButton("取消", null);
			dialog.fillContent();
		}
		// The mode ends after any item, including unknown ids, and the click is reported as
		// handled.
		mode.finish();
		return true;
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// SHOW_AS_ACTION_IF_ROOM puts an item in the action bar when space allows and in the
		// overflow menu otherwise.
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 1, Menu.NONE, "设为我的计划"), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 2, Menu.NONE, "编辑"), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 3, Menu.NONE, "导出"), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 4, Menu.NONE, "删除"), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// false tells the action mode that the menu was not changed.
		return false;
	}
}
