/*
 * Collects the string keys used to pass values between screens: mode and titles, plan and day ids,
 * exercise codes and set details, log data, and news article titles.
 */
package com.WelveTor.kevin.exercise2;

/**
 * Intent中使用的key值
 */
public final class ExtraKeys {
    
    /**
     * These fields are public and not final, so a sender and a receiver stay in step only while
     * both use the field instead of a literal.
     */
    public static String modeKey = "mode";
    public static String typeKey = "type";
    public static String titleKey = "title";
    public static String infoKey = "info";
    
    public static String exerciseNameKey = "exercise_name";
    // day.plan
    public static String planIdKey = "plan_id";
    public static String planNameKey = "plan_name";
    public static String dayIdKey = "day_id";
    public static String dayNameKey = "day_name";

    // exercise
    public static String videoCodeKey = "video_code";
    public static String pictureCodeKey = "picture_code";
    
    public static String partKey = "part";
    public static String musclesKey = "muscles";
    public static String setKey = "set"; // 动作组数
    public static String weightKey = "weight"; // 动作重量或强度
    public static String repeatKey = "repeat"; // 动作重复次数
    public static String recordIdKey = "record_id";
    public static String recordIdListKey = "record_id_list";
    public static String setDoneKey = "set_done";
    public static String setGoalKey = "set_goal";
    
    // log
    public static String logsIdKey = "logs_id";
    public static String logsTypeKey = "logs_type";
    public static String logsWtypeKey = "logs_wtype";
    public static String logsKey = "logs";

    // news
    public static String articleTitleKey ="article_title";
}
