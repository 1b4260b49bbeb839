/*
 * Builds the request from the term id and the first stored post's id, parses the JSON array with
 * Gson, and inserts each post through NewsDao before the result code is set.
 */
package com.WelveTor.kevin.news;

import android.content.Context;

import cn.drarenex.library.task.CallbackTask;
import cn.drarenex.library.task.Result;
import cn.drarenex.library.task.ResultListener;

import com.WelveTor.kevin.dao.NewsDao;
import com.WelveTor.kevin.data.Post;
import com.WelveTor.kevin.f.ServerUrls;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fetches the term's posts newer than the newest stored one from the posts server and stores them
 * unread. Code 1 carries them, 2 says there are none, 0 that the server could not be read.
 */
final class FetchPostsTask extends CallbackTask<List<Post>> {
    private final String termId;

    FetchPostsTask(Context context, ResultListener<List<Post>> listener, String termId) {
        super(context, listener, 0);
        this.termId = termId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Result<List<Post>> result = new Result<List<Post>>();
        List<Post> stored = NewsDao.listByTerm(context, termId);
        // The first stored post's id is where the server starts counting; with nothing stored, "0"
        // asks from the start.
        String fromId = stored == null ? "0" : stored.get(0).getPostId();
        try {
            // For termId "5" and fromId "42", the query string is "?termid=5&postid=42".
            URL url = new URL(ServerUrls.postsTermUrl + "?termid=" + termId + "&postid=" + fromId);
            Reader reader = new InputStreamReader(url.openStream(), "UTF-8");
            result.data = new ArrayList<Post>(Arrays.asList(new Gson().fromJson(reader, Post[].class)));
            reader.close();
            for (Post post : result.data) {
                post.setIsRead("0");
                NewsDao.insertPost(context, post);
            }
            result.code = result.data.isEmpty() ? 2 : 1;
        } catch (Exception e) {
            // Any failure, including a null parse result reaching Arrays.asList, gives code 0;
            // posts inserted before it stay stored.
            result.code = 0;
        }
        return result;
    }
}
