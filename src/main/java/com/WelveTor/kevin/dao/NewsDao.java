/*
 * Stores and reads posts in the provider table at NewsUris.newsUri. Rows are mapped to Post
 * objects by fromCursor, and posts are mapped to rows by insertPost. listByTerm returns one term's
 * posts with the highest _id first, findByPostId looks up a single post, and markRead overwrites
 * the isRead column for a post id.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.provider.NewsUris;

import java.util.ArrayList;
import java.util.List;

public final class NewsDao {
	
	static String TAG = "NewsService";
	
	//根据 Post 的分类ID 返回该分类下所有的 Post
	public static List<Post> listByTerm(Context context, String termId) {
		// Returns null for a null context and also when no posts match, so callers never receive
		// an empty list.
		if (context == null) {
			return null;
		}

		String[] args = {termId};
		Uri uri = NewsUris.newsUri;
		// Sorting by _id descending puts the rows with the highest local ids first.
		Cursor cursor = context.getContentResolver().query(uri, null, "termid =? ", args,  "_id desc");
		
		List<Post> posts = new ArrayList<Post>();
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Post p = fromCursor(cursor);
				posts.add(p);
			}
			cursor.close();
		} else{
			cursor.close();
			return null;
		} 
		return posts;
	}
	
	/**
	 * Every field, including isRead and praisecount, is read as a string. Unlike the other
	 * mappers, there is no try/catch, so read errors reach the caller.
	 */
	private static Post fromCursor(Cursor cursor) {
		Post p = new Post();
		p.setPostId(cursor.getString(cursor.getColumnIndex("postid")));
		p.setPostDate(cursor.getString(cursor.getColumnIndex("postdate")));
		p.setPostTitle(cursor.getString(cursor.getColumnIndex("posttitle")));

		p.setPostContent(cursor.getString(cursor.getColumnIndex("postcontent")));
		p.setPostParent(cursor.getString(cursor.getColumnIndex("postparent")));
		p.setPostStatus(cursor.getString(cursor.getColumnIndex("poststatus")));
		p.setTermId(cursor.getString(cursor.getColumnIndex("termid")));
		p.setIsRead(cursor.getString(cursor.getColumnIndex("isRead")));
		
		p.setPraiseCount(cursor.getString(cursor.getColumnIndex("praisecount")));
		
		return p;
	}
	
	/**
	 * Writes the isRead text exactly as given to every row carrying this postid.
	 */
	public static void markRead(Context context, String postId, String isRead){
 
		ContentValues values = new ContentValues(); 
		values.put("isRead", isRead);
		context.getContentResolver().update(NewsUris.newsUri, values, "postid = ? ",
				new String[] { postId  });
	}

	/**
	 * Stores a post fetched from the posts server.
	 */
	public static void insertPost(Context context, Post post) {
		// Writes the same nine columns that fromCursor reads. No lookup is made first, so whether
		// a repeated postid adds a second row depends on the provider's table.
		ContentValues values = new ContentValues();
		values.put("postid", post.getPostId());
		values.put("postdate", post.getPostDate());
		values.put("posttitle", post.getPostTitle());
		values.put("postcontent", post.getPostContent());
		values.put("postparent", post.getPostParent());
		values.put("poststatus", post.getPostStatus());
		values.put("termid", post.getTermId());
		values.put("isRead", post.getIsRead());
		values.put("praisecount", post.getPraiseCount());
		context.getContentResolver().insert(NewsUris.newsUri, values);
	}

	public static Post findByPostId(Context context,  String postId) {
		// Returns the first row matching the postid, or null when none matches.
		Post model = null;
		String[] args = {postId};
		Uri uri = NewsUris.newsUri;
 		Cursor cursor = context.getContentResolver().query(uri, null, "postid =? ", args,  null);
 		if (cursor.moveToFirst()) {
			model = fromCursor(cursor);
 		} else {
 			model = null;
		}
 		cursor.close();
		return model;
	}
}
