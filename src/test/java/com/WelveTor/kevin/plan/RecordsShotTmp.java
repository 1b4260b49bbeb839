package com.WelveTor.kevin.plan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.WelveTor.kevin.exercise2.ExtraKeys;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsShotTmp {
	static void shot(View root, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("/work/build/records/shot-" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void shots() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		RecordListsActivity list = RecordsTest.openDay(4);
		shot(list.getWindow().getDecorView(), "list");
		RecordViewActivity view = RecordsTest.openRecord(list, 1);
		view.weightList.performItemClick(null, 20, 20);
		view.logButton.performClick();
		RecordsTest.idle(1);
		shot(view.getWindow().getDecorView(), "view");
		Intent timer = shadowOf(view).getNextStartedActivityForResult().intent;
		RestTimer rest = Robolectric.buildActivity(RestTimer.class, timer.putExtra(ExtraKeys.setDoneKey, 4)).setup().get();
		RecordsTest.idle(3);
		shot(rest.getWindow().getDecorView(), "rest");
		AddRecordsActivity add = Robolectric.buildActivity(AddRecordsActivity.class, RecordsTest.clickLink(list)).setup().get();
		RecordsTest.idle(1);
		add.checkBoxes.get(7).performClick();
		add.listView.performItemClick(null, 2, 2);
		RecordsTest.idle(1);
		shot(add.getWindow().getDecorView(), "add0");
		add.pager.setCurrentItem(1, false);
		RecordsTest.idle(1);
		add.selectedListView.performItemClick(null, 0, 0);
		RecordsTest.idle(1);
		shot(add.getWindow().getDecorView(), "add1");
		View popup = add.setEntryPopup.popup.getContentView();
		shot(popup, "popup");
	}
}
