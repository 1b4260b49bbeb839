/*
 * Application subclass that, at startup, fills public static fields with app, device and network
 * facts for the rest of the app, creates the shared EventBus and configures the global ImageLoader
 * with memory and disk caches. Its getCacheDir override prefers writable external cache storage
 * and is also the image cache fallback. readMetaData supplies the channel value and aborts startup
 * if it is missing. The statics hold their defaults until onCreate has run.
 */
package com.WelveTor.kevin;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.util.DeviceInfo;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import de.greenrobot.event.EventBus;

import java.io.File;

public class BaseApplication extends Application {

  static SimpleNameCache logger = SimpleNameCache.getInstance(BaseApplication.class);

  /**
   * Both are assigned in onCreate and stay null before it.
   */
  public static BaseApplication instance;
  public static Context appContext;

  public static EventBus eventBus;

  public static String appName = "健身宝典";

  /**
   * Starts from AppPaths and is replaced in onCreate by the installed package name reported by
   * DeviceInfo.
   */
  public static String packageName = AppPaths.packageName;

  public static String platformName = "android";

  public static String versionName = "";

  public static int versionCode = 0;

  public static String channel = "";

  public static int screenWidth = 0;

  public static int screenHeight = 0;

  /**
   * sdCardMounted starts true and wifiAvailable false until onCreate measures them.
   */
  public static boolean sdCardMounted = true;

  public static boolean wifiAvailable = false;

  public static int sdkInt = 0;

  public static String deviceModel = "";

  public static String userToken = null;

  /**
   * Looks up a key in this package's application-level meta-data; toString turns an integer entry,
   * for example, into its decimal text. An unknown package and an absent key both end in a
   * RuntimeException instead of a default.
   */
  private static String readMetaData(Context applicationContext, String key) {
    Object value = null;
    PackageManager packageManager = applicationContext.getPackageManager();
    ApplicationInfo applicationInfo;
    try {
      applicationInfo =
          packageManager.getApplicationInfo(applicationContext.getPackageName(),
              PackageManager.GET_META_DATA);
      if (applicationInfo != null && applicationInfo.metaData != null) {
        value = applicationInfo.metaData.get(key);
      }
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Could not read the name in the manifest file.", e);
    }
    if (value == null) {
      throw new RuntimeException("The name '" + key
          + "' is not defined in the manifest file's meta data.");
    }
    return value.toString();
  }

  @Override
  public File getCacheDir() {
    File dir;
    // The external cache is chosen only when it exists and is writable; otherwise the internal
    // cache directory is returned.
    if (getExternalCacheDir() != null
        && getExternalCacheDir().canWrite()) {
      dir = getExternalCacheDir();
    } else {
      dir = super.getCacheDir();
    }
    return dir;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public void onCreate() {
    sdkInt = DeviceInfo.getSdkInt();
    super.onCreate();

    instance = this;
    appContext = getApplicationContext();

    // Throws when the manifest lacks this meta-data entry, which stops application startup.
    channel = readMetaData(getApplicationContext(), "UMENG_CHANNEL");
    deviceModel = DeviceInfo.getModel();

    versionName = DeviceInfo.getVersionName(appContext);
    versionCode = DeviceInfo.getVersionCode(appContext);
    packageName = DeviceInfo.getPackageName(appContext);

    String versionMsg = "version:" + versionName;
    SimpleNameCache.reset();
    String versionCodeMsg = "versionCode:" + versionCode;
    SimpleNameCache.reset();
    String packageNameMsg = "packageName:" + packageName;
    SimpleNameCache.reset();

    String msg = "MODEL:" + DeviceInfo.getModel();
    SimpleNameCache.reset();

    String msg2 = "SDK_INT:" + DeviceInfo.getSdkInt();
    SimpleNameCache.reset();

    Context networkContext = appContext;
    NetworkInfo networkInfo;
    boolean available;
    // Only the Wi-Fi network is checked; isAvailable means a connection is possible, not that one
    // is established.
    if (networkContext != null
        && (networkInfo = ((ConnectivityManager) networkContext
            .getSystemService(Context.CONNECTIVITY_SERVICE))
            .getNetworkInfo(ConnectivityManager.TYPE_WIFI)) != null) {
      available = networkInfo.isAvailable();
    } else {
      available = false;
    }
    wifiAvailable = available;

    // sdCardMounted is true exactly when DeviceInfo reports external storage as mounted.
    sdCardMounted = DeviceInfo.isExternalStorageMounted();

    // A separate EventBus instance, shared through the static field.
    eventBus = new EventBus();

    Context context = getApplicationContext();
    File cacheDir = null;
    // The image cache goes under "jianshenba/img/" on external storage only when storage is
    // mounted and the app may write there. If that directory cannot be created, getCacheDir() above
    // is used instead.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        && context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      cacheDir = new File(Environment.getExternalStorageDirectory(), "jianshenba/img/");
    }
    if (cacheDir == null || (!cacheDir.exists() && !cacheDir.mkdirs())) {
      cacheDir = context.getCacheDir();
    }
    // Images load in FIFO order, with an LRU memory cache capped at 12582912 bytes (12 MiB) and an
    // unbounded disk cache in cacheDir whose file names come from the hash code of each image URI.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
        .tasksProcessingOrder(QueueProcessingType.FIFO)
        .memoryCache(new LRULimitedMemoryCache(12582912))
        .diskCache(new UnlimitedDiskCache(cacheDir))
        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
        .imageDownloader(new BaseImageDownloader(appContext))
        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
        .build();
    // ImageLoader must be initialized with this configuration before any load or display call uses
    // it.
    ImageLoader.getInstance().init(config);

  }

  @Override
  public void onTerminate() {
    super.onTerminate();
  }

}
