/*
 * Listener handed to the image loader for one post image. Each instance carries the page and that
 * post's full list of image URLs, so whichever download finishes re-renders the whole post with
 * every image cached so far.
 */
package com.WelveTor.kevin.news;

import android.graphics.Bitmap;
import android.view.View;

import com.WelveTor.kevin.util.SimpleNameCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Only onLoadingComplete changes the page, re-rendering it with the full URL list; the other
 * callbacks just log.
 */
final class ImageLoadCallback implements ImageLoadingListener {

    final NewsWebView page;
    private final List imageUrls;

    ImageLoadCallback(NewsWebView newsWebView, List list){
        super();
        page = newsWebView;
        imageUrls = list;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        SimpleNameCache.i();
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        SimpleNameCache.i();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        SimpleNameCache.i();
        // Passing the whole list, not just imageUri, lets renderContent swap in every
        // already-cached file in one pass.
        page.renderContent(imageUrls);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        SimpleNameCache.i();
    }
}
