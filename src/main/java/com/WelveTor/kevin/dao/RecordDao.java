/*
 * Reads and writes exercise record rows through the content resolver, finding them either by the
 * row's _id or by the dayid of the day node that owns them. Every query passes the shared
 * sortOrder string. insertRecord, deleteByDay and deleteRecord then call updateRecordCount, which
 * counts the day's records again and writes that number into the day row's recordcount column.
 * This keeps the day node in step with its records. readRecord maps a single row to a RecordBean,
 * and getRecordsByDay does the same mapping inline for every row of a day.
 */
package com.WelveTor.kevin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.SimpleNameCache;

import java.util.ArrayList;
import java.util.List;

public final class RecordDao {
	/**
	 * The sort-order argument passed to every query in this class.
	 */
	private static String sortOrder = "  muscles   ";

	/**
	 * get record content by ID
	 * 
	 * @return the record, or null if it is not found or the query fails
	 */
	public static RecordBean getRecordById(Context context, int id) {
		// Stays null unless the context is non-null, the id is positive and the query returns at
		// least one row.
		RecordBean result = null;
		Cursor mCursor = null;
		if (context != null && id > 0) {
			String[] selectionArgs = new String[] { String.valueOf(id) };
			final String selection = "_id =? ";
			try {
				mCursor = context.getContentResolver().query(RoutineUris.recordsUri, null, selection, selectionArgs,
						sortOrder);
				// moveToFirst is needed because a new cursor sits before the first row; it returns
				// false for an empty result, which leaves result null.
				if (mCursor != null && mCursor.moveToFirst()) {
					result = readRecord(mCursor);
				}
			} catch (Exception e) {
				// a failed query yields null
			} finally {
				// Closing in finally releases the cursor on both the success and the exception
				// paths; by this point readRecord has already copied the row into the bean.
				if (mCursor != null)
					mCursor.close();
			}
		}
		return result;
	}

	/**
	 * Set new targets on all records of a day node
	 */
	public static void updateTargets(Context context, int id, int newsetcount, int newrepeatcount) {
		// The id is matched against dayid, not _id. targettime is set to 0 along with the new
		// counts, and a null context or a nonpositive id skips the update.
		if (context != null && id > 0) {
			String[] selectionArgs = new String[] { String.valueOf(id) };
			final String selection = "dayid =? ";
			ContentValues values = new ContentValues();
			values.put("setcount", newsetcount);
			values.put("targetrepeat", newrepeatcount);
			values.put("targettime", 0);
			try {
				context.getContentResolver().update(RoutineUris.recordsUri, values, selection, selectionArgs);
			} catch (Exception e) {
				// update failures are ignored
			}
		}
	}

	/**
	 * add Record entity
	 * 
	 * @param mContext
	 * @param bean
	 *            Record entity
	 * @return true if context and bean are given
	 */
	public static boolean insertRecord(Context mContext, RecordBean bean) {
		boolean result = false;
		if (mContext != null && bean != null) {
			// No _id, sort or backup values are put, so the row gets whatever the provider or
			// table supplies for them; the bean's own ID is not used.
			ContentValues values = new ContentValues();
			values.put("code", bean.getCode());
			values.put("pcode", bean.getPCode());
			values.put("name", bean.getName());
			values.put("dayid", bean.getDayId());
			values.put("part", bean.getPart());
			values.put("muscles", bean.getMuscles());
			values.put("equipment", bean.getEquipment());
			values.put("setcount", bean.getSetCount());
			values.put("targetrepeat", bean.getTargetRepeat());
			values.put("targettime", bean.getTargetTime());
			values.put("targetdistance", bean.getTargetDistance());
			values.put("resttime", bean.getRestTime());
			values.put("videotime", bean.getVideoTime());
			values.put("videoduration", bean.getVideoDuration());
			values.put("type", bean.getType());
			values.put("issym", bean.getIsSym());
			values.put("tips", bean.getTips());
			values.put("logs", bean.getLogs());

			try {
				mContext.getContentResolver().insert(RoutineUris.recordsUri, values);
				// Runs after the insert so that the new row is included in the day's count; if the
				// insert throws, this call is skipped.
				updateRecordCount(mContext, bean.getDayId());
			} catch (Exception e) {
				// insert failures are ignored
			}
			result = true;
		}
		return result;
	}

	/**
	 * Find the movement of content contained by the day node ID
	 */
	public static Cursor queryByDay(Context context, int dayId) {
		// Returns the open cursor, or null for a null context or a nonpositive dayId. The caller
		// owns the cursor and must close it, and exceptions from the query are not caught here.
		Cursor mCursor = null;
		if (context != null && dayId > 0) {
			String[] selectionArgs = new String[] { String.valueOf(dayId) };
			String selection = "dayid =? ";
			mCursor = context.getContentResolver().query(RoutineUris.recordsUri, null, selection, selectionArgs,
					sortOrder);
		}
		return mCursor;
	}

	/**
	 * Remove all exercise-related exercises have been done in a nodes ID
	 * 
	 * @param context
	 * @param dayId
	 *            dayId
	 * @return true successed
	 */
	public static boolean deleteByDay(Context context, int dayId) {
		boolean result = false;
		if (context != null && dayId > 0) {
			String[] selectionArgs = new String[] { String.valueOf(dayId) };
			String selection = "dayid =? ";
			// The count refresh runs only when at least one row was deleted. Since every row with
			// this dayid is gone, the day's recordcount is then written as 0.
			int mCount = context.getContentResolver().delete(RoutineUris.recordsUri, selection, selectionArgs);
			if (mCount > 0) {
				updateRecordCount(context, dayId);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Collects the distinct muscles values of a day's records as ints. Returns null for a null
	 * context, a nonpositive dayId or an empty result.
	 */
	public static int[] getMusclesByDay(Context context, int dayId) {
		int[] result = null;
		Cursor cursor = null;
		if (context != null && dayId > 0) {
			String[] selectionArgs = new String[] { String.valueOf(dayId) };
			String selection = "dayid =? ";
			try {
				cursor = context.getContentResolver().query(RoutineUris.recordsUri,
						new String[] { " distinct muscles " }, selection,
						selectionArgs, sortOrder);
				if (cursor != null && cursor.getCount() > 0) {
					// The array is sized from the row count, but zero values are skipped, so any
					// unused slots stay 0 at the end; for muscles values 3, 0, 5 the result is [3,
					// 5, 0].
					result = new int[cursor.getCount()];
					int i = 0;
					while (cursor.moveToNext()) {
						int muscles = cursor.getInt((cursor
								.getColumnIndex("muscles")));
						if (muscles != 0) {
							result[i] = muscles;
							i++;
						}
					}
				}
			} catch (Exception e) {
				// whatever was read so far is returned
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return result;
	}

	/**
	 * Node is used to find out the ID of one day applies to all exercise related content
	 * 
	 * @param mContext
	 * @param id
	 *            dayId
	 * @return List<RecordBean> ,Or Failure null
	 */
	public static List<RecordBean> getRecordsByDay(Context mContext, int id) {
		// The list stays null when the cursor is null or has no rows, so callers must check for
		// null rather than for an empty list.
		List<RecordBean> result = null;
		Cursor mCursor = null;
		if (mContext != null && id > 0) {
			String[] selectionArgs = new String[] { String.valueOf(id) };
			String selection = "dayid =? ";
			// The URI is built from the authority and the records path here, instead of using
			// recordsUri as the other methods do.
			Uri rawUri = Uri.parse("content://" + RoutineUris.authority + "/records");
			mCursor = mContext.getContentResolver().query(rawUri, null, selection, selectionArgs, sortOrder);
			if (mCursor != null) {
				if (mCursor.getCount() > 0)
					result = new ArrayList<RecordBean>();
				// Each row is mapped to the same columns as in readRecord, including sort and the
				// three backup columns, which insertRecord never writes.
				while (mCursor.moveToNext()) {
					RecordBean step = new RecordBean();
					int _id = mCursor.getInt(mCursor.getColumnIndex("_id"));
					String rdays_code = mCursor.getString(mCursor.getColumnIndex("code"));
					String rdays_pcode = mCursor.getString(mCursor.getColumnIndex("pcode"));
					String rdays_name = mCursor.getString(mCursor.getColumnIndex("name"));
					int rdays_dayid = mCursor.getInt(mCursor.getColumnIndex("dayid"));
					int rdays_part = mCursor.getInt(mCursor.getColumnIndex("part"));
					int rdays_muscles = mCursor.getInt(mCursor.getColumnIndex("muscles"));
					int rdays_equipment = mCursor.getInt(mCursor
							.getColumnIndex("equipment"));
					int rdays_setcount = mCursor.getInt(mCursor
							.getColumnIndex("setcount"));
					int rdays_repeat = mCursor.getInt(mCursor
							.getColumnIndex("targetrepeat"));
					int rdays_targettime = mCursor.getInt(mCursor
							.getColumnIndex("targettime"));
					int rdays_targetdistance = mCursor.getInt(mCursor
							.getColumnIndex("targetdistance"));
					int rdays_resttime = mCursor.getInt(mCursor
							.getColumnIndex("resttime"));
					int rdays_videotime = mCursor.getInt(mCursor
							.getColumnIndex("videotime"));
					int rdays_videoduration = mCursor.getInt(mCursor
							.getColumnIndex("videoduration"));
					int rdays_type = mCursor.getInt(mCursor.getColumnIndex("type"));
					int rdays_issym = mCursor.getInt(mCursor.getColumnIndex("issym"));
					String rdays_tips = mCursor.getString(mCursor.getColumnIndex("tips"));
					String rdays_logs = mCursor.getString(mCursor.getColumnIndex("logs"));
					int sort = mCursor.getInt(mCursor.getColumnIndex("sort"));
					String rdays_backup1 = mCursor
							.getString(mCursor.getColumnIndex("backup1"));
					String rdays_backup2 = mCursor
							.getString(mCursor.getColumnIndex("backup2"));
					String rdays_backup3 = mCursor
							.getString(mCursor.getColumnIndex("backup3"));
					step.setID(_id);
					step.setCode(rdays_code);
					step.setPCode(rdays_pcode);
					step.setName(rdays_name);
					step.setDayId(rdays_dayid);
					step.setPart(rdays_part);
					step.setMuscles(rdays_muscles);
					step.setEquipment(rdays_equipment);
					step.setSetCount(rdays_setcount);
					step.setTargetRepeat(rdays_repeat);
					step.setTargetTime(rdays_targettime);
					step.setTargetDistance(rdays_targetdistance);
					step.setRestTime(rdays_resttime);
					step.setVideoTime(rdays_videotime);
					step.setVideoDuration(rdays_videoduration);
					step.setType(rdays_type);
					step.setIsSym(rdays_issym);
					step.setTips(rdays_tips);
					step.setLogs(rdays_logs);
					step.setSort(sort);
					step.setBackup1(rdays_backup1);
					step.setBackup2(rdays_backup2);
					step.setBackup3(rdays_backup3);
					result.add(step);
				}
				// The cursor is closed here after the loop; unlike getRecordById there is no
				// try/finally, so an exception during mapping goes to the caller.
				mCursor.close();
			}
		}
		return result;
	}

	/**
	 * Get an exercise record from the cursor's current row
	 */
	private static RecordBean readRecord(Cursor cursor) {
		// Reads only the cursor's current row, so the caller must position the cursor first, as
		// getRecordById does with moveToFirst. A null cursor gives null.
		RecordBean step = null;
		try {
			if (cursor != null) {
				step = new RecordBean();
				step.setID(cursor.getInt(cursor.getColumnIndex("_id")));
				step.setCode(cursor.getString(cursor.getColumnIndex("code")));
				step.setPCode(cursor.getString(cursor.getColumnIndex("pcode")));
				step.setName(cursor.getString(cursor.getColumnIndex("name")));
				step.setDayId(cursor.getInt(cursor.getColumnIndex("dayid")));
				step.setPart(cursor.getInt(cursor.getColumnIndex("part")));
				step.setMuscles(cursor.getInt(cursor.getColumnIndex("muscles")));
				step.setEquipment(cursor.getInt(cursor.getColumnIndex("equipment")));
				step.setSetCount(cursor.getInt(cursor.getColumnIndex("setcount")));
				step.setTargetRepeat(cursor.getInt(cursor.getColumnIndex("targetrepeat")));
				step.setTargetTime(cursor.getInt(cursor.getColumnIndex("targettime")));
				step.setTargetDistance(cursor.getInt(cursor.getColumnIndex("targetdistance")));
				step.setRestTime(cursor.getInt(cursor.getColumnIndex("resttime")));
				step.setVideoTime(cursor.getInt(cursor.getColumnIndex("videotime")));
				step.setVideoDuration(cursor.getInt(cursor.getColumnIndex("videoduration")));
				step.setType(cursor.getInt(cursor.getColumnIndex("type")));
				step.setIsSym(cursor.getInt(cursor.getColumnIndex("issym")));
				step.setTips(cursor.getString(cursor.getColumnIndex("tips")));
				step.setLogs(cursor.getString(cursor.getColumnIndex("logs")));
				step.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
				step.setBackup1(cursor.getString(cursor.getColumnIndex("backup1")));
				step.setBackup2(cursor.getString(cursor.getColumnIndex("backup2")));
				step.setBackup3(cursor.getString(cursor.getColumnIndex("backup3")));
			}
		} catch (Exception e) {
			// fields read before the failure are kept
		}
		return step;
	}

	/**
	 * Remove a record
	 * 
	 * @param context
	 * @param id
	 *            recordId
	 * @return true successed
	 */
	public static boolean deleteRecord(Context context, int id) {
		// The record is read first because its dayId is needed after the delete to refresh that
		// day's recordcount; once the row is gone, the day can no longer be found from it. A
		// missing record returns false without any delete.
		boolean result = false;
		if (context != null && id > 0) {
			String recordId = String.valueOf(id);
			String[] selectionArgs = new String[] { recordId };
			RecordBean record = getRecordById(context, id);
			if (record != null) {
				int dayId = record.getDayId();
				String selection = "_id =? ";
				int mCount = context.getContentResolver().delete(RoutineUris.recordsUri, selection, selectionArgs);
				if (mCount > 0) {
					updateRecordCount(context, dayId);
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Modify the amount of movements in a node after the corresponding management
	 * 
	 * @param context
	 * @param linkDayId
	 *            dayId
	 */
	private static void updateRecordCount(Context context, int linkDayId) {
		// Counts the day's rows by querying every column and taking getCount, then writes that
		// number to the days row whose _id is linkDayId. Example: after a third record is inserted
		// into day 12, the query returns 3 rows and day 12's recordcount becomes 3. Exceptions are
		// not caught here: in insertRecord they are swallowed by the caller's try, while in
		// deleteByDay and deleteRecord they propagate.
		int mCount = 0;
		if (context != null && linkDayId > 0) {
			String[] selectionArgs = new String[] { String.valueOf(linkDayId) };
			final String selection = "dayid =? ";
			Cursor cursor = context.getContentResolver().query(RoutineUris.recordsUri, null, selection,
					selectionArgs, sortOrder);
			if (cursor != null) {
				mCount = cursor.getCount();
				cursor.close();
			}
		}
		// If the cursor was null, mCount is still 0, so the day's recordcount is written as 0.
		if (context != null && linkDayId > 0) {
			SimpleNameCache.init();
			ContentValues values = new ContentValues();
			values.put("recordcount", mCount);
			context.getContentResolver().update(RoutineUris.daysUri, values,
					"_id=?", new String[] { String.valueOf(linkDayId) });
		}
	}
}
