/*
 * Holds the app's package name, its private database path, the folders it uses on external
 * storage, and an app introduction text.
 */
package com.WelveTor.kevin.exercise2;

import android.os.Environment;

public final class AppPaths {
    public static String packageName = "com.WelveTor.kevin";
    /**
     * Built once when the class loads, so later changes to the non-final packageName do not reach
     * these paths.
     */
    private static final  String appDataDir = "/data/data/" + packageName;
    // 数据库目录
    public static final  String databaseDir = appDataDir + "/databases/";

    /**
     * Read from external storage when the class loads; each folder below is a subfolder of it and
     * ends with a slash, so file names can be appended directly.
     */
    public static  final String sdcardAppDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/jianshenba/";

    public static final  String dataFilesDir = sdcardAppDir + ".data/";
    // 计划文件目录
    public static final  String planFilesDir = sdcardAppDir + "plans/";

    public static final  String newsDir = sdcardAppDir + "news/";

    public static final  String backupDir = sdcardAppDir + "backup/";

    /**
     * Plain display text in which the line breaks and leading spaces are part of the layout.
     */
    public static String appIntroText="     健身宝典(健身动画教程)，数百万健身爱好者的共同选择。\n" +
            "     健身宝典是一款简单易用的智能手机健身软件，主要的功能包括：健身视频教程，训练计划安排，训练日志记录，实时丰富的健身健康讯息。\n" +
            "QQ:100000000 \n" +
            "健身交流群：\n" +
            "群5：100000005 \n" +
            "群6：100000006 \n" +
            "群1：100000001（满）\n" +
            "群2：100000002（满）\n" +
            "群3：100000003（满）\n" +
            "群4：100000004\n" +
            "加群验证信息：健身宝典";
}
