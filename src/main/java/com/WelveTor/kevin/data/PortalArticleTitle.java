/*
 * A serializable article title row with public fields for ids, category, title, picture, link,
 * author, summary, status, counters, a dateline, read state and view time. Marking hasContent as
 * transient keeps it out of Java serialization, and the fixed serialVersionUID lets earlier
 * serialized copies still load after compatible changes.
 */
package com.WelveTor.kevin.data;

import java.io.Serializable;

/**
 * @Description:  首页文章类
 * 
 */
public class PortalArticleTitle implements Serializable {
	
	/**
	 * The constants 0 and 1 are paired by name with isReaded, but nothing in this class limits
	 * isReaded to them.
	 */
	public static final int IS_READ_NOT = 0;
	public static final int IS_READED = 1;


	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -6494045473904472037L;
	public int _ID;
	public int id;
	public int aid;
	public int catid;
	public String title;
	public String pic;
	public int thumb;
	public String url;
	public int uid;
	public String username;
	public String summary;
	public String highlight;
	public int bid;
	public String idtype;
	public int status;
	public int contents;
	public long dateline;
	public int favour;
	public int unlike;
	public String from;
	public String fromurl;
	public String author;
	public int remote;
	/**
	 * transient, so a deserialized copy always has 0 here whatever the sender held.
	 */
	public transient int hasContent;
	public int isReaded;
	public int viewTime;
}
