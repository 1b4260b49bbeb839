/*
 * Writes an article's status to the local database on a background thread through PortalDao, using
 * the aid and status fixed when the task was built.
 */
package com.WelveTor.kevin.fragment;

import android.os.AsyncTask;

import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.util.SimpleNameCache;

final class StatusUpdateTask extends AsyncTask {
	private final int aid;
	private final int status;
	final NewsContentFragment owner;

	StatusUpdateTask(NewsContentFragment owner, int aid, int status) {
		this.owner = owner;
		this.aid = aid;
		this.status = status;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return updateLocalStatus();
	}

	private Void updateLocalStatus() {
		// Any exception, including one from the database write, is caught and ignored, so the task
		// always finishes with null.
		try {
			// 更新本地数据库

			String tag = owner.tag;

			String infoResult;

			StringBuilder sb = new StringBuilder(
					"updateLocalStatus aid=");
			sb.append(aid);
			sb.append(" status=");
			sb.append(status);

			infoResult = sb.toString();
			SimpleNameCache.info();

			PortalDao.updateArticleStatus(owner.getActivity(), this.aid, status);

		} catch (Exception e) {
		}

		return null;
	}
}
