package com.qq.e.ads;

/**
 * Stand-in for the Tencent ad SDK, which is not rebuilt here (see AdView): the options change
 * nothing, as no ad is ever fetched.
 */
public class AdRequest {

	public void setTestAd(boolean testAd) {
	}

	public void setRefresh(int seconds) {
	}

	public void setShowCloseBtn(boolean show) {
	}
}
