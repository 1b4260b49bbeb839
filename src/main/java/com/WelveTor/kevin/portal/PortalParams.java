/*
 * Builds request parameters for one URL, pre-filled with an empty token and the app's platform,
 * device model, SDK level, version name, version code and channel.
 */
package com.WelveTor.kevin.portal;

import com.WelveTor.kevin.BaseApplication;
import cn.drarenex.library.http.ApiParams;

public final class PortalParams extends ApiParams {
	public PortalParams(String url) {
		super(url);

        put("token", "");
		put("platform", BaseApplication.platformName);
		put("model", BaseApplication.deviceModel);
		putInt("sdk_int", BaseApplication.sdkInt);
		put("version", BaseApplication.versionName);
		putInt("vcode", BaseApplication.versionCode);
		put("channel", BaseApplication.channel);
	}
}
