/*
 * A serializable post record whose twelve fields are all Strings, including the comment and praise
 * counts, the date, the read flag and the ids. Each field is private with a plain getter and
 * setter, so any number or date parsing falls to the callers.
 */
package com.WelveTor.kevin.data;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so Java computes one from the class structure; adding,
 * removing or changing members changes that value, and streams written before the change will then
 * fail to load.
 */
public class Post implements Serializable {

	/**
	 * A count kept as a String, so it can be null or non-numeric; callers need to parse it and
	 * handle both cases.
	 */
	private String commentCount;

	private String isRead;

	private String postContent;

	private String postDate;

	private String postId;

	private String postName;

	private String postParent;

	private String postStatus;

	private String postTitle;

	private String praiseCount;

	private String quid;

	private String termId;

	public String getCommentCount() {
		return commentCount;
	}

	public String getIsRead() {
		return isRead;
	}

	public String getPostContent() {
		return postContent;
	}

	public String getPostDate() {
		return postDate;
	}

	public String getPostId() {
		return postId;
	}

	public String getPostName() {
		return postName;
	}

	public String getPostParent() {
		return postParent;
	}

	public String getPostStatus() {
		return postStatus;
	}

	public String getPostTitle() {
		return postTitle;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public String getQuid() {
		return quid;
	}

	public String getTermId() {
		return termId;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public void setPostParent(String postParent) {
		this.postParent = postParent;
	}

	public void setPostStatus(String postStatus) {
		this.postStatus = postStatus;
	}

	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setQuid(String quid) {
		this.quid = quid;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

}
