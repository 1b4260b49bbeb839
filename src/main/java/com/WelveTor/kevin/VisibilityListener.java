/*
 * Callback for banner ad results: BannerAdListener passes 1 on exposure and 0 when no ad is
 * available.
 */
package com.WelveTor.kevin;

public interface VisibilityListener {
    public void onAdResult(int flag);
}
