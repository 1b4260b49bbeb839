/*
 * Public-field holder for one article content block: ids, a page order, a title, the content text
 * and a long dateline.
 */
package com.WelveTor.kevin.data;

public class PortalArticleContent {

    public int ID;

    public int aid;

    public int cid;

    public int pageorder;

    public String title;

    public String content;

    public long dateline;

}
