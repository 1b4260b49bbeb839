/*
 * Passes article content from a successful request to NewsContentFragment.executeContentTask; a
 * null response, or a response whose data is null, is dropped with no further action.
 */
package com.WelveTor.kevin.fragment;

import com.WelveTor.kevin.data.PortalArticleContent;
import cn.drarenex.library.http.SimpleCallback;
import cn.drarenex.library.http.ApiResult;

final class PortalContentCallback extends
		SimpleCallback<PortalArticleContent> {
	final NewsContentFragment owner;

	PortalContentCallback(NewsContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(ApiResult<PortalArticleContent> response) {
		super.onSuccess(response);
		if (response != null) {
			PortalArticleContent content = response.data;

			if (content != null) {
				NewsContentFragment.executeContentTask(owner, content);
			}
		}
	}
}
