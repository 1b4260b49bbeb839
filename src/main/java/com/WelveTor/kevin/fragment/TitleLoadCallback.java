/*
 * Handles the network reply for a category's title list. A non-empty result is handed to
 * NewsTitleFragment.executeTitlesTask for storage. The refresh spinner is stopped in onSuccess and
 * again in onComplete, each time only while the fragment is visible.
 */
package com.WelveTor.kevin.fragment;

import cn.drarenex.library.http.ApiResult;
import cn.drarenex.library.http.SimpleCallback;
import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.util.SimpleNameCache;

final class TitleLoadCallback extends SimpleCallback<PortalArticleTitle[]> {
    final NewsTitleFragment titleFragment;

    TitleLoadCallback(NewsTitleFragment fragment) {
        super();
        titleFragment = fragment;
    }

    @Override
    public final void onComplete() {
        // Visibility is checked first, so a callback that arrives after the fragment leaves the
        // screen does not touch its views.
        if (titleFragment.isVisible()) {
            if (titleFragment.swipeRefresh != null) {
                titleFragment.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onSuccess(ApiResult<PortalArticleTitle[]> response) {
        super.onSuccess(response);
        // All handling is skipped for a null response, or when the fragment is hidden or detached
        // from its activity.
        if (response != null && titleFragment.isVisible() &&
                titleFragment.getActivity() != null) {

            // A non-empty array is saved; an empty one only logs.
            if (response.data != null && response.data.length > 0) {
                NewsTitleFragment.executeTitlesTask(titleFragment, titleFragment.getActivity(), response.data);
            } else {
                String tag = titleFragment.tag;
                SimpleNameCache.release();
            }

            if (titleFragment.isVisible()) {
                if (titleFragment.swipeRefresh != null) {
                    titleFragment.swipeRefresh.setRefreshing(false);
                }
            }
        } else {
            String tag = titleFragment.tag;
            SimpleNameCache.release();
        }
    }
}
