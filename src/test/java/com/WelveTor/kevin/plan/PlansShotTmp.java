package com.WelveTor.kevin.plan;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.WelveTor.kevin.PlanInfoActivity;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.f.PreferenceHelper;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlansShotTmp {
	static void shot(Activity a, String n) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/plans_h/" + n + ".png"));
	}
	@Test
	public void shots() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 2);
		shot(Robolectric.buildActivity(PlanInfoActivity.class, new Intent().putExtra(ExtraKeys.typeKey, 1)).setup().get(), "mine");
		shot(Robolectric.buildActivity(ReferPlans.class, new Intent()).setup().get(), "refer");
		shot(Robolectric.buildActivity(AddPlanActivity.class, new Intent()).setup().get(), "addplan");
		PreferenceHelper.savePlanId(RuntimeEnvironment.getApplication(), 0);
		shot(Robolectric.buildActivity(PlanInfoActivity.class, new Intent().putExtra(ExtraKeys.typeKey, 1)).setup().get(), "none");
	}
}
