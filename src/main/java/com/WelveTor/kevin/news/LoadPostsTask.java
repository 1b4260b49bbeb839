/*
 * Reads the fragment's term posts from the local store on a worker thread and binds them to the
 * list with a fresh adapter. When nothing comes back, it shows a single placeholder post instead.
 */
package com.WelveTor.kevin.news;

import android.os.AsyncTask;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.NewsListAdapter;
import com.WelveTor.kevin.dao.NewsDao;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.exercise2.ExerciseData;

import java.util.ArrayList;

class LoadPostsTask extends AsyncTask<Void, Void, Void> {
    final NewsListFragment fragment;

    LoadPostsTask(NewsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        fragment.posts = NewsDao.listByTerm(fragment.getActivity(), fragment.category);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The fragment may have been detached while the query ran; binding is skipped then.
        if(fragment.isAdded()) {
            // Show a placeholder entry when nothing could be loaded
            if (fragment.posts == null) {
                Post item = new Post();
                // Id "0" marks the placeholder: PostClickListener will not open it, and
                // PostsLoadCallback replaces it with real posts.
                item.setPostId("0");
                if (fragment.hostContext != null) {
                    item.setPostTitle(fragment.hostContext.getResources().getString(R.string.news_no_posts2));
                } else {
                    item.setPostTitle("");
                }
                item.setPostContent("content");
                item.setIsRead(ExerciseData.oneText);
                fragment.posts = new ArrayList<Post>();
                fragment.posts.add(item);
            }
            fragment.adapter = new NewsListAdapter(fragment.hostContext, fragment.posts);
            fragment.listView.setAdapter(fragment.adapter);
        }
    }
}
