package com.WelveTor.kevin.view;

/**
 * Called by MyPullListView when a pull is released past the threshold; the list stays in its
 * refreshing state until refreshComplete.
 */
public interface RefreshListener {
	public void onRefresh();
}
