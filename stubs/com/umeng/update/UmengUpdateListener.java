package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's callback (see UmengUpdateAgent).
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
