/*
 * Reads and writes workout plan rows through the content resolver, mapping each column to a
 * PlanBean field by name. savePlan inserts when the bean's id is zero or negative and updates that
 * row otherwise, then calls SimpleNameCache.init(). readPlan is the row-to-bean mapper shared by
 * getAllPlans and getPlan. deletePlan first removes, through DayDao, each day row whose planid
 * matches, and then removes the plan row itself. Lookups by id or name signal no match with 0,
 * null or false, and each method handles a null context in its own way.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlansDao {
    static String TAG = "PlansService";

    /**
     * Returns the plan's row id. For a new plan it is parsed from the uri that insert returns, and
     * for an existing plan it is the bean's own id. It is 0 when context or plan is null or when
     * no numeric id can be parsed.
     */
    public static int savePlan(Context context, PlanBean plan) {
        int id = 0;
        if (context != null && plan != null) {
            ContentValues values = new ContentValues();
                values.put("name", plan.getName());
                values.put("level", plan.getLevel());
                values.put("goal", plan.getGoal());
                values.put("equipment", plan.getEquipment());
                values.put("place", plan.getPlace());
                values.put("tips", plan.getTips());
                // Only a new row gets daycount, isuser, duration, difficulty, starttime,
                // registered and the backup columns. An update writes just name, level, goal,
                // equipment, place and tips, so the other columns keep their stored values.
                if(plan.getId() <=0 ){
                    values.put("daycount", plan.getDayCount());
                    values.put("isuser", plan.getIsUser());
                    values.put("duration", plan.getDuration());
                    values.put("difficulty", plan.getDifficulty());
                    values.put("starttime", plan.getStarttime());
                    values.put("registered", plan.getRegistered());
                    values.put("backup1", plan.getBackup1());
                    values.put("backup2", plan.getBackup2());
                    values.put("backup3", plan.getBackup3());
                }

            Uri uri = RoutineUris.plansUri;
            if(plan.getId() <=0 ){
                Uri resultUri = context.getContentResolver().insert(uri, values);
                // A null uri becomes "", which splits to a single empty segment, fails the digit
                // check and leaves id at 0. For a uri ending in "/42", the last segment is "42"
                // and id becomes 42.
                String result = resultUri == null ? "" : resultUri.toString();
                // the new row id is the last path segment of the returned uri
                String[] segments = result.split("/");
                if(segments != null){
                    result = segments[segments.length-1];
                    if(StringUtils.isDigits(result))
                        id = Integer.valueOf(result);
                }

            }else{
                String where = "_id=?";
                // The id is passed as a bound argument, so only the row whose _id equals the
                // bean's id is updated.
                String[] whereArgs = {plan.getId()+""};
                context.getContentResolver().update(uri, values, where, whereArgs);
                id = plan.getId();
            }

            // This runs after both the insert and the update branch, but only when context and
            // plan were non-null.
            SimpleNameCache.init();
        }
        return id;
    }

    /**
     * Returns the open cursor without moving or closing it. The caller must close it, and context
     * must not be null.
     */
    public static Cursor getPlanCursor(Context context,int planId) {
        String[] whereArgs = {planId + ""};
        return context.getContentResolver().query(RoutineUris.plansUri, null,
                "_id =? ", whereArgs, null);
    }

    /**
     * Maps the cursor's current row and never moves it. An exception while reading a column is
     * swallowed, so the bean comes back holding only the fields set before the failure. A null
     * cursor is the only case that yields null.
     */
    private static PlanBean readPlan(Cursor cursor) {
        if(cursor == null){
            return null;
        }
        PlanBean plan = null;
        try {
            plan = new PlanBean();
            plan.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            plan.setName(cursor.getString(cursor.getColumnIndex("name")));
            plan.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
            plan.setGoal(cursor.getInt(cursor.getColumnIndex("goal")));
            plan.setEquipment(cursor.getInt(cursor.getColumnIndex("equipment")));
            plan.setPlace(cursor.getInt(cursor.getColumnIndex("place")));
            plan.setDayCount(cursor.getInt(cursor.getColumnIndex("daycount")));
            plan.setIsUser(cursor.getInt(cursor.getColumnIndex("isuser")));
            plan.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
            plan.setDifficulty(cursor.getInt(cursor.getColumnIndex("difficulty")));
            plan.setStarttime(cursor.getLong(cursor.getColumnIndex("starttime")));
            plan.setRegistered(cursor.getInt(cursor.getColumnIndex("registered")));
            plan.setBackup1(cursor.getString(cursor.getColumnIndex("backup1")));
            plan.setBackup2(cursor.getString(cursor.getColumnIndex("backup2")));
            plan.setBackup3(cursor.getString(cursor.getColumnIndex("backup3")));
            plan.setTips(cursor.getString(cursor.getColumnIndex("tips")));
        } catch (Exception e) {
        }
        return plan;
    }

    /**
     * Returns all plans sorted by equipment, then level. The result is null, not an empty list,
     * when context is null, no rows match or the query fails. An exception partway through the
     * loop returns the plans read so far.
     */
    public static List<PlanBean> getAllPlans(Context context) {
        if(context == null){
            return null;
        }
        List<PlanBean> plans = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(RoutineUris.plansUri, null,null, null, "equipment , level");
            if (cursor != null && cursor.getCount() > 0) {
                plans = new ArrayList<PlanBean>();
                while (cursor.moveToNext()) {
                    PlanBean info = readPlan(cursor);
                    if(info != null){
                        plans.add(info);
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after a swallowed exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return plans;
    }

    /**
     * Returns true whenever context is non-null, even if no row has that id. The update's
     * affected-row count is not checked.
     */
    public static boolean updatePlanDayCount(Context context,int planid,int daycount){
        if(context != null){
            ContentValues values = new ContentValues();
            values.put("daycount",daycount);
            String where = "_id=?";
            String[] args={String.valueOf(planid)};
            context.getContentResolver().update(RoutineUris.plansUri, values, where, args);
            return true;
        }
        return false;
    }

    /**
     * Matches the name exactly. A null context or an empty name returns true, so callers treat
     * such input as already taken. The uri is built from the authority and "/plans" rather than
     * taken from plansUri.
     */
    public static boolean planNameExists(Context context, String name) {
        if (context != null && !TextUtils.isEmpty(name)) {
            String where = "name =? ";
            String[] args = {name};
            Uri uri = Uri.parse("content://" + RoutineUris.authority + "/plans");
            Cursor cursor = context.getContentResolver().query(uri, null, where, args, null);
            // Counting before closing matters, because getCount cannot be read once the cursor is
            // closed.
            int count = cursor == null ? 0 : cursor.getCount();
            if (cursor != null) {
                cursor.close();
            }
            return count > 0;
        }
        return true;
    }

    /**
     * Returns the _id of the first row whose name matches, or 0 when none does. Context and the
     * query result are used without null checks.
     */
    public static int getPlanIdByName(Context context, String name) {
        Uri uri = Uri.parse("content://" + RoutineUris.authority + "/plans");
        String where = "name=?";
        String[] args = {name};

        Cursor cursor = context.getContentResolver().query(uri, null, where, args, null);
        int id = 0;
        if(cursor.moveToFirst()){
            id = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return id;
    }

    /**
     * Returns null for a null context, an id of zero or less, no matching row, or a failed query.
     */
    public static PlanBean getPlan(Context context, int id) {
        if(context == null || id <=0){
            return null;
        }
        PlanBean plan = null;
        Cursor cursor = null;
        try {
            String where = "_id =? ";
            String[] selectionArgs = {id + ""};
            cursor = context.getContentResolver().query(RoutineUris.plansUri, null,
                    where, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                plan = readPlan(cursor);
            }
        } catch (Exception e) {
            plan = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return plan;
    }

    /**
     * Returns the name of the plan with this id, or null when no row matches.
     */
    public static String getPlanName(Context context,int planid){
        Uri uri = Uri.parse("content://" + RoutineUris.authority + "/plans");
        String where = "_id=?";
        String[] whereArgs={String.valueOf(planid)};
        String sortOrder = null;
        Cursor c = context.getContentResolver().query(uri,null,where,whereArgs,sortOrder);
        String result = null;
        if(c.moveToFirst()){
            result = c.getString(c.getColumnIndex("name"));
        }
        c.close();
        return result;
    }


    /**
     * Deletes the plan's days and then the plan. Returns true only when at least one plan row was
     * deleted, and false for a null context or an id of zero or less.
     */
    public static boolean deletePlan(Context context, int planId) {
        boolean result = true;
        if (context != null && planId > 0) {
            String selection = "planid =? ";
            String[] args = {planId + ""};
            try {
                // Day rows are found by their planid column. Each one is removed by _id through
                // DayDao.deleteById, and an exception here is swallowed so that the plan delete
                // still runs.
                Cursor dayCursor = context.getContentResolver().query(RoutineUris.daysUri, null, selection, args, null);
                if(dayCursor != null){
                    while(dayCursor.moveToNext() ){
                        int dayId = dayCursor.getInt(dayCursor.getColumnIndex("_id"));
                        DayDao.deleteById(context,dayId);
                    }
                    dayCursor.close();
                }
            } catch (Exception e) {
            }
            String where = "_id =? ";
            // args is reused for the plan delete, which matches on _id rather than planid.
            args = new String[]{String.valueOf(planId)};
            int affectedRows = 0;
            try {
                affectedRows = context.getContentResolver().delete(RoutineUris.plansUri, where, args);
            } catch (Exception e) {
            }
            result = affectedRows > 0;
        } else {
            result = false;
        }
        return result;
    }
}
