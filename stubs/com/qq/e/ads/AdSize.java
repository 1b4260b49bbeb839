package com.qq.e.ads;

/**
 * Stand-in for the Tencent ad SDK, which is not rebuilt here (see AdView).
 */
public enum AdSize {
	BANNER
}
