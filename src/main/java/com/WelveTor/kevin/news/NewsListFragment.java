/*
 * Shows one term's posts in a pull-to-refresh list. Creating the view starts LoadPostsTask for the
 * stored posts, a pull starts a server fetch reported to refreshCallback, and a tap opens the post
 * page. The package-private fields are shared state that those tasks, listeners and callbacks read
 * and replace directly, so category must be set before the view is created.
 */
package com.WelveTor.kevin.news;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.adapter.NewsListAdapter;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.view.MyPullListView;

import java.util.List;

public class NewsListFragment extends Fragment {
    String tag = "NewsListFragment";
    String category = "0";
    private String pageId = "0";

    MyPullListView listView;
    List<Post> posts;
    NewsListAdapter adapter;
    Context hostContext;

    ResultListener<List<Post>> refreshCallback = new PostsLoadCallback(this);
    private ResultListener<List<Post>> loadCallback = new ReloadCallback(this);

    public final void setCategory(String termId) {
        category = termId;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Also set in onCreateView, which runs earlier, so the tasks started there already have a
        // context.
        hostContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_listfragment, null);
        listView = (MyPullListView)view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new PostClickListener(this));
        listView.setonRefreshListener(new ListRefreshListener(this));
        hostContext = getActivity();
        new LoadPostsTask(this).execute();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts already loaded are only redrawn, picking up read flags set when a post was opened;
        // a list that is still null is loaded again.
        if(posts != null) {
            String msg = tag;
            SimpleNameCache.logDebug();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            String msg = tag;
            SimpleNameCache.logDebug();
            new LoadPostsTask(this).execute();
        }
    }
}
