/*
 * Lists news posts. Each row shows an optional 1-based index and a title, both coloured by read
 * state, and the date view is always hidden. Rows reuse a NewsHolder kept in the view tag.
 * setPosts swaps the backing list.
 */
package com.WelveTor.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.exercise2.ExerciseData;

import java.util.List;

public final class NewsListAdapter extends BaseAdapter {
	private List<Post> posts;
	private Context context;
	private LayoutInflater inflater;
	

	public NewsListAdapter(Context context,List<Post> posts) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.posts = posts;
	}

	/**
	 * Only the reference changes; the list redraws after the caller calls notifyDataSetChanged.
	 */
	public final void setPosts(List<Post> posts) {
		this.posts = posts;
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return posts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsHolder holder = null;
		if (convertView == null) {
			holder = new NewsHolder();

			convertView = inflater.inflate(R.layout.news_listitem, null);

			holder.indexView = (TextView) convertView.findViewById(R.id.index);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (NewsHolder) convertView.getTag();
		}

		// A post whose id is "0" has no index. The number still comes from the position, so with
		// ids "0" and "7" the second row shows 2.
		if(!posts.get(position).getPostId().equals("0")){
			holder.indexView.setText(new StringBuilder(String.valueOf(position + 1)).toString());
			holder.indexView.setVisibility(View.VISIBLE);			
		}else{
			holder.indexView.setVisibility(View.GONE);
		}
		holder.titleView.setText(posts.get(position).getPostTitle());
		holder.dateView.setVisibility(View.GONE);
		// ExerciseData.oneText marks a post as read. Every branch sets both colours, so recycled
		// rows are always reset.
		if(posts.get(position).getIsRead().equals(ExerciseData.oneText)){
			holder.indexView.setTextColor(context.getResources().getColor(
					R.color.news_isread));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.news_isread));
		}else{
			holder.indexView.setTextColor(context.getResources().getColor(
					R.color.news_unread));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.news_unread));
		}
		return convertView;
	}
}
