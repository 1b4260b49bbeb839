/*
 * Handles the result of a pull-to-refresh fetch. On success it prepends the new posts to the
 * fragment's list and refreshes or creates the adapter; on code 2 it shows a no-posts toast. In
 * every case it stops the refresh indicator.
 */
package com.WelveTor.kevin.news;

import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.NewsListAdapter;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

final class PostsLoadCallback implements ResultListener<List<Post>> {
    final NewsListFragment fragment;

    PostsLoadCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Result<List<Post>> result) {
        if(result.code == 1) {
            List<Post> resultList = result.data;
            int dataSize = 0;
            // An empty or null success leaves posts as they were but still goes through the
            // adapter update below.
            if(resultList == null || resultList.size() <= 0) {
                String msg = fragment.tag;
                SimpleNameCache.i();
            } else {
                dataSize = resultList.size();

                ToastUtils.showToast(fragment.hostContext.getResources().getString(R.string.news_newdatatips0)
                        + dataSize + fragment.hostContext.getResources().getString(R.string.news_newdatatips1));

                String msg = fragment.tag + "刷新到" + dataSize + "条数据";
                SimpleNameCache.i();

                // A missing list, or one holding only the id "0" placeholder, is replaced by an
                // empty list before the new posts go in.
                if(fragment.posts == null) {
                    fragment.posts = new ArrayList<Post>();
                    fragment.posts.clear();
                } else if(fragment.posts.size()==1 && fragment.posts.get(0).getPostId().equals("0")) {
                    fragment.posts = new ArrayList<Post>();
                    fragment.posts.clear();
                }

                for(Post post : resultList) {
                    String msg0 = fragment.tag + post.getPostId() + ":" + post.getPostTitle();
                    SimpleNameCache.i();
                    // Each post is inserted at the front, so the fetched order is reversed:
                    // fetching [A, B] gives B, A, then the old posts.
                    fragment.posts.add(0, post);
                }
            }

            if(fragment.adapter == null) {
                fragment.adapter = new NewsListAdapter(fragment.hostContext, fragment.posts);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setPosts(fragment.posts);
                fragment.adapter.notifyDataSetChanged();
            }
        } else if(result.code == 2) {
            ToastUtils.showToast(fragment.hostContext.getResources().getString(R.string.news_no_posts));
        }

        // Always reached, including for unknown result codes, so the pull header is released.
        fragment.listView.refreshComplete();
    }
}
