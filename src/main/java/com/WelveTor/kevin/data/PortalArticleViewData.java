/*
 * A small holder for an article's view, favour and unlike times, with three status constants. The
 * times are public fields that also have getters and setters, so either route reaches the same
 * storage.
 */
package com.WelveTor.kevin.data;

public class PortalArticleViewData {
    /**
     * These constants, 0, 1 and 2, are not read anywhere in this class; they are here for callers
     * to use.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_FAV = 1;
    public static final int STATUS_UNLIKE = 2;

    public int viewTime;

    public int favorTime;

    public int unlikeTime;

    public int getFavorTime() {
        return favorTime;
    }

    public int getUnlikeTime() {
        return unlikeTime;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setFavorTime(int favorTime) {
        this.favorTime = favorTime;
    }


    public void setUnlikeTime(int unlikeTime) {
        this.unlikeTime = unlikeTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }
}
