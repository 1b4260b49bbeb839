/*
 * Opens the tapped post in NewsWebView and marks it read in the list's copy, skipping the
 * placeholder post with id "0".
 */
package com.WelveTor.kevin.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;

final class PostClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    PostClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        if(fragment.isAdded()) {
            if (fragment.posts != null) {
                // List positions are one ahead of posts indices, so position 1 opens posts.get(0);
                // the bound lets position equal posts.size().
                if (position < fragment.posts.size() + 1) {
                    Intent intent = new Intent();
                    intent.putExtra("title", fragment.getString(R.string.title_news_exercises));
                    intent.putExtra("postId", fragment.posts.get(position - 1).getPostId());
                    intent.setClass(fragment.hostContext, NewsWebView.class);
                    if (!fragment.posts.get(position - 1).getPostId().equals("0")) {
                        // Marking the in-memory post lets the list show it as read when onResume
                        // refreshes the adapter.
                        fragment.posts.get(position - 1).setIsRead(ExerciseData.oneText);
                        fragment.startActivity(intent);
                    }
                }
            }
        }
    }
}
