package com.WelveTor.kevin.news;

import com.WelveTor.kevin.util.SimpleNameCache;
import com.a.a.b.a.d;

import java.util.List;

/**
 * Only c() changes the page, re-rendering it with the full URL list; the other callbacks just log.
 */
final class ImageLoadCallback implements d {

    final NewsWebView page;
    private final List imageUrls;

    ImageLoadCallback(NewsWebView newsWebView, List list){
        super();
        page = newsWebView;
        imageUrls = list;
    }

    @Override
    public final void a() {
        SimpleNameCache.i();
    }

    @Override
    public final void b() {
        SimpleNameCache.i();
    }

    @Override
    public final void c() {
        SimpleNameCache.i();
        page.renderContent(imageUrls);
    }

    @Override
    public final void d() {
        SimpleNameCache.i();
    }
}
