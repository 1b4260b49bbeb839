/*
 * Saves a fetched article body off the main thread and then shows it. doInBackground stores the
 * first PortalArticleContent through PortalDao and passes its content string to onPostExecute.
 * onPostExecute renders that string as HTML in the fragment, or, when it is empty, shows an error
 * toast and closes the activity.
 */
package com.WelveTor.kevin.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.dao.PortalDao;
import com.WelveTor.kevin.data.PortalArticleContent;
import com.WelveTor.kevin.dialog.LoadingDialog;
import com.WelveTor.kevin.util.ToastUtils;

final class ArticleContentTask extends AsyncTask {
    final NewsContentFragment newsFragment;

    ArticleContentTask(NewsContentFragment fragment) {
        super();
        newsFragment = fragment;
    }
    

    @Override
    protected final Object doInBackground(Object[] params) {
        // The params array must be a PortalArticleContent[] at run time, or this cast throws
        // ClassCastException.
        PortalArticleContent[] contents = (PortalArticleContent[])params;
        PortalDao.insertArticleContent(newsFragment.getActivity(), contents[0]);
        return contents[0] != null ? contents[0].content : null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        String resultString = (String)result;
        // All UI work is skipped once the fragment is hidden or detached from its activity.
        if (newsFragment.isVisible() && newsFragment.getActivity() != null) {
            LoadingDialog.dismissLoading();
            if (!TextUtils.isEmpty(resultString)) {
                NewsContentFragment.showArticleHtml(newsFragment, resultString);
            } else {
                ToastUtils.showToast(R.string.news_readdata_error);
                newsFragment.getActivity().finish();
            }
        }
    }
}
