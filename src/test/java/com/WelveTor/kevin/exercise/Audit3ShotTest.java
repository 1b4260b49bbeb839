package com.WelveTor.kevin.exercise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExtraKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Audit3ShotTest {
	static void shot(View v, String name) throws Exception {
		if (v.getWidth() == 0) { v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 480, 800); }
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("/tmp/audit3/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}
	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	@Test
	public void shots() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Exercises m = Robolectric.buildActivity(Exercises.class).setup().visible().get();
		idle();
		shot(m.getWindow().getDecorView(), "menu");
		Intent i = new Intent().putExtra(ExtraKeys.partKey, 7);
		ExercisesListViewPaper l = Robolectric.buildActivity(ExercisesListViewPaper.class, i).setup().visible().get();
		idle();
		shot(l.getWindow().getDecorView(), "list");
		l.findViewById(R.id.text5).performClick();
		idle();
		shot(l.getWindow().getDecorView(), "list_tab5");
		ExercisesListViewPaper w = Robolectric.buildActivity(ExercisesListViewPaper.class, new Intent().putExtra(ExtraKeys.partKey, 0)).setup().visible().get();
		idle();
		shot(w.getWindow().getDecorView(), "warmup");
		ListView lv = (ListView) l.pageViews.get(0).findViewById(R.id.listview);
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		Intent d = shadowOf(l).getNextStartedActivity();
		ExercisesView v = Robolectric.buildActivity(ExercisesView.class, d).setup().visible().get();
		idle();
		shot(v.getWindow().getDecorView(), "detail");
		v.findViewById(R.id.pic).performClick();
		idle();
		java.lang.reflect.Field f = ExercisesView.class.getDeclaredField("pictureController");
		f.setAccessible(true);
		ExercisePopup p = (ExercisePopup) f.get(v);
		shot(p.popupWindow.getContentView().getRootView(), "popup");
		ExercisesEdit e = Robolectric.buildActivity(ExercisesEdit.class, new Intent().putExtra("tableName", "chest").putExtra("videoCode", "eaa1")).setup().visible().get();
		idle();
		shot(e.getWindow().getDecorView(), "edit");
	}
}
