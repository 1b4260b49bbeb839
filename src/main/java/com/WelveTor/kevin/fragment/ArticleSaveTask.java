/*
 * Saves the given view counts for the owner's current article to PortalDao on a background thread,
 * keyed by the articleTitle.aid read when the task runs; the task returns null and has no
 * main-thread step.
 */
package com.WelveTor.kevin.fragment;

import android.os.AsyncTask;

import com.WelveTor.kevin.data.PortalArticleViewData;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.util.SimpleNameCache;

final class ArticleSaveTask extends AsyncTask {
	private final PortalArticleViewData viewData;
	final NewsContentFragment owner;

	ArticleSaveTask(NewsContentFragment owner, PortalArticleViewData viewData) {
		this.owner = owner;
		this.viewData = viewData;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		PortalDao.updateArticleViewData(owner.getActivity(),
				owner.articleTitle.aid,
				viewData);

		String tag = owner.tag;
		SimpleNameCache.info();

		return null;
	}
}
