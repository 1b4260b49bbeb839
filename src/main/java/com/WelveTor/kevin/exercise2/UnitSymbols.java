/*
 * Supplies the separator, the multiply sign, and the unit and label strings for exercise records,
 * reading the labels from app resources through BaseApplication.appContext.
 */
package com.WelveTor.kevin.exercise2;

import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.R;

public final class UnitSymbols {
    public static String getSeparator() {
        // index separator
        return ",";
    }

    /**
     * Resource ids, turned into text only when a getter is called, so each call reads the current
     * resources.
     */
    static int groupLabel = R.string.group;
    static int kgSymbol = R.string.type_kg_symbol;
    static int lbSymbol = R.string.type_lb_symbol;
    static int rmSymbolCn = R.string.type_rm_symbol_cn;
    static int timeSymbol = R.string.type_time_symbol;
    static int timeMinSymbol = R.string.type_time_symbol_min;
    static int distanceSymbol = R.string.type_distance_symbol;

    /**
     * Returns an empty string rather than failing while appContext is still null, so labels read
     * too early come back blank.
     */
    private static String getResourceString(int resId) {
        if (BaseApplication.appContext == null) {
            return "";
        }
        return BaseApplication.appContext.getResources().getString(resId);
    }

    /**
     * RecordLogAdapter passes this to String.split, which treats it as a pattern; "x" has no
     * special meaning there, so it splits on the letter itself.
     */
    public static String getMultiplySign() {
            return "x";
    }

    public static String getGroupLabel() {
        return getResourceString(groupLabel);
    }

    public static String getKgSymbol() {
        return getResourceString(kgSymbol); // kg
    }

    public static String getLbSymbol() {
        return getResourceString(lbSymbol); // lb
    }

    public static String getRmSymbolCn() {
        return getResourceString(rmSymbolCn);
    }

    public static String getTimeSymbol() {
        return getResourceString(timeSymbol);
    }

    public static String getTimeMinSymbol() {
        return getResourceString(timeMinSymbol);
    }

    public static String getDistanceSymbol() {
        return getResourceString(distanceSymbol);
    }

    /**
     * Unlike the text getters, this returns null rather than an empty value when there is no
     * context.
     */
    public static String[] getMuscleNames() {
        if (BaseApplication.appContext == null) {
            return null;
        }
        return BaseApplication.appContext.getResources().getStringArray(R.array.muscles);
    }

    public static String getLoadErrorTip() {
        return getResourceString(R.string.tips_error_loading);
    }
}
