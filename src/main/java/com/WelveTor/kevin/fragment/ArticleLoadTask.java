/*
 * Loads one article off the main thread from PortalDao, keyed by the owner's current aid, and
 * rewrites relative attachment paths to full server URLs. Back on the main thread it shows the
 * HTML. If no content came back, it toasts an error and closes the activity.
 */
package com.WelveTor.kevin.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.f.ServerUrls;
import com.WelveTor.kevin.util.ToastUtils;

final class ArticleLoadTask extends AsyncTask {
	final NewsContentFragment owner;

	ArticleLoadTask(NewsContentFragment owner) {
		this.owner = owner;
	}

	protected void onPreExecute() {
	}

	protected Object doInBackground(final Object[] params) {
		owner.articleContent = PortalDao
				.getArticleContent(owner.getActivity(), owner.articleTitle.aid);
		owner.articleTitle = PortalDao.getArticleTitle(owner.getActivity(),
				owner.articleTitle.aid);

		String content = null;
		if (owner.articleContent != null) {
			content = owner.articleContent.content;
		}

		if (!TextUtils.isEmpty(content)) {
			// For example, a src of data/attachment/x.jpg becomes the discuzUrl base followed by
			// data/attachment/x.jpg.
			content = content.replace("data/attachment/",
					ServerUrls.discuzUrl + "data/attachment/");
		}
		return content;
	}

	protected void onPostExecute(Object result) {
		String content = (String) result;

		// A fragment that is no longer visible or has no activity drops the result here.
		if ((!owner.isVisible()) || (owner.getActivity() == null)) {
			return;
		}

		LoadingDialog.dismissLoading();

		if (!TextUtils.isEmpty(content)) {
			NewsContentFragment.showArticleHtml(owner, content);
		} else {
			ToastUtils.showToast(R.string.news_readdata_error);
			owner.getActivity().finish();
		}
	}
}
