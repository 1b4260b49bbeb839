/*
 * Takes view, favour and unlike counts for the owner's article from a successful request and
 * copies them into articleTitle. It then redraws them with the article's current status and saves
 * them through executeViewDataTask.
 */
package com.WelveTor.kevin.fragment;

import com.WelveTor.kevin.data.PortalArticleViewData;
import cn.drarenex.library.http.SimpleCallback;
import cn.drarenex.library.http.ApiResult;

import com.WelveTor.kevin.util.SimpleNameCache;

final class ViewDataCallback extends SimpleCallback<PortalArticleViewData> {
	final NewsContentFragment owner;

	ViewDataCallback(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(ApiResult<PortalArticleViewData> response) {
		super.onFailure(response);

		SimpleNameCache logger = owner.logger;
		SimpleNameCache.reset();
	}

	@Override
	public final void onSuccess(ApiResult<PortalArticleViewData> response) {
		SimpleNameCache logger;

		super.onSuccess(response);

		// A null response here, or null data below, stops before articleTitle or the screen is
		// touched.
		if (response == null) {
			logger = owner.logger;
			SimpleNameCache.reset();
			return;
		}

		logger = owner.logger;

		String infoResult;
		StringBuilder sb = new StringBuilder("viewDataCallBack:");
		sb.append(response.message);

		infoResult = sb.toString();
		SimpleNameCache.reset();

		PortalArticleViewData viewData = response.data;
		if (viewData == null) {
			return;
		}

		owner.articleTitle.viewTime = viewData.getViewTime();
		owner.articleTitle.favour = viewData.getFavorTime();
		owner.articleTitle.unlike = viewData.getUnlikeTime();

		owner.showViewData(owner.articleTitle.viewTime,
				owner.articleTitle.favour, owner.articleTitle.unlike,
				owner.articleTitle.status);

		NewsContentFragment.executeViewDataTask(owner, viewData);
	}
}
