package com.WelveTor.kevin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.SharedPrefs;
import com.WelveTor.kevin.provider.ExercisesProvider;
import com.WelveTor.kevin.provider.NewsProvider;
import com.WelveTor.kevin.provider.RoutineProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's start here, where Robolectric is its host (README: the start command). It does the
 * host's part only: the news stand-in server up on loopback and external storage mounted before
 * the application starts, the app's data folder at /data/data/com.WelveTor.kevin and the
 * manifest's providers created before the first screen, then LauncherActivity as the launcher
 * starts it, the splash followed to the screen it opens; it prints the texts on screen and the
 * weekly backup's copy, and saves a screenshot of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

	@Test
	public void start() throws Exception {
		NewsServer.start(0);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The app's data folder is /data/data/com.WelveTor.kevin, as on a device, so AppPaths and
		// getDatabasePath name the same files: that path becomes a link to Robolectric's folder.
		Application app = RuntimeEnvironment.getApplication();
		Path appData = Paths.get(AppPaths.databaseDir).getParent();
		if (Files.isDirectory(appData, LinkOption.NOFOLLOW_LINKS))
			try (Stream<Path> old = Files.walk(appData)) {
				old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		Files.deleteIfExists(appData);
		Files.createDirectories(appData.getParent());
		Files.createSymbolicLink(appData, Paths.get(app.getApplicationInfo().dataDir));
		appData.toFile().deleteOnExit();
		// The manifest's providers are created when the process starts, before the first screen.
		Robolectric.buildContentProvider(ExercisesProvider.class).create();
		Robolectric.buildContentProvider(NewsProvider.class).create();
		Robolectric.buildContentProvider(RoutineProvider.class).create();
		Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		show(launcher, "launcher");
		Intent next = null;
		for (int i = 0; i < 400 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(launcher).getNextStartedActivity();
		}
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		show(main, "main");
		// The copy of the routine database that MainActivity's weekly backup makes.
		for (int i = 0; i < 200 && SharedPrefs.getLongPref(main, "KEY_DB_LAST_BACKUP_TIME") == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		File backup = new File(AppPaths.backupDir + BaseApplication.versionName + "/routine_data_new.db");
		System.out.println("backup: " + backup + ", " + backup.length() + " bytes");
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start-" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
