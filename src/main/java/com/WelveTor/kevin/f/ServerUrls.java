package com.WelveTor.kevin.f;

public final class ServerUrls {

	/**
	 * The settings news.host (with its scheme) and news.port, when given, point both servers at one
	 * place, such as the stand-in server on this machine; unset, the values below stand.
	 */
	// 服务器地址
	public static String baseHost = System.getProperty("news.host", "http://203.0.113.10");
	// 服务器接口端口
	private static String serverPort = System.getProperty("news.port", "8080");
	/**
	 * serverRoot and the URLs below it are computed once, at class load, from the fields declared
	 * above them. Declaration order matters, and reassigning baseHost later does not change them.
	 */
	private static String appName = "Jianshenba";
	// 组装全路径
	private static String serverRoot = baseHost+":"+serverPort+"/"+appName;
	// 讨论区的链接
	public static String discuzUrl = baseHost+"/discuz/";
	// 获得分类的接口
	public static String categoryUrl = serverRoot+"/portal/category/get";
	// 获取文章目录的接口
	public static String titleUrl = serverRoot+"/portal/article/title/get";
	// 获取文章内容的接口
	public static String contentUrl = serverRoot+"/portal/article/content/get";
	// 获取文章浏览数据的接口
	public static String viewDataUrl = serverRoot+"/portal/article/viewdata/get";
	// 增加文章查看数的接口
	public static String viewTimesUrl = serverRoot+"/portal/article/viewtimes/update";
	// 文章状态的接口
	public static String articleStatusUrl = serverRoot+"/portal/article/status";
	
	// 帖子服务器
	public static String postsHost = System.getProperty("news.host", "http://203.0.113.11");
	public static String postsPort = System.getProperty("news.port", "8088");
	/**
	 * The post endpoints are composed from postsHost and postsPort in the same way, also once at
	 * class load.
	 */
	public static String postsUrl = postsHost+":"+postsPort+"/JianshenbaServer/servlet/PostsServlet";
	public static String postsAllUrl = postsHost+":"+postsPort+"/JianshenbaServer/servlet/PostsAllServlet";
	public static String postsTermUrl = postsHost+":"+postsPort+"/JianshenbaServer/servlet/PostsTermServlet";
}
