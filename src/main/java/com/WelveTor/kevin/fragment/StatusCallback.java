/*
 * Applies a status returned by the server to the owner's article. It stores the status, adds one
 * to favour for status 1 or to unlike for status 2, redraws the counts, and then saves the status
 * through executeStatusTask.
 */
package com.WelveTor.kevin.fragment;

import cn.drarenex.library.http.SimpleCallback;
import cn.drarenex.library.http.ApiResult;

import com.WelveTor.kevin.util.SimpleNameCache;

final class StatusCallback extends SimpleCallback<Integer> {
	final NewsContentFragment owner;

	StatusCallback(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(ApiResult<Integer> response) {
		super.onSuccess(response);
		if (response == null) {
			return;
		}

		int status = response.data;

		SimpleNameCache logger = owner.logger;

		String infoResult;
		StringBuilder sb = new StringBuilder("statusCallBack");
		sb.append(status);

		infoResult = sb.toString();
		SimpleNameCache.reset();

		// Nothing is applied when the fragment is off screen or has no article, so the counts and
		// the local copy stay as they were.
		if ((!owner.isVisible()) || (owner.articleTitle == null)) {
			return;
		}

		owner.articleTitle.status = status;

		if (status == 1) {
			owner.articleTitle.favour += 1;
		} else {
			if (status == 2) {
				owner.articleTitle.unlike += 1;
			}
		}

		owner.showViewData(owner.articleTitle.viewTime,
				owner.articleTitle.favour, owner.articleTitle.unlike,
				owner.articleTitle.status);

		NewsContentFragment.executeStatusTask(owner, owner.articleTitle.aid, status);
	}
}
