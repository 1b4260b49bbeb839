/*
 * Moves workout plans, days, exercise records and logs out of a database file named
 * routine_data.db and saves them through the DAOs and the routine content provider. The source is
 * either the copy under the external app directory or the copy in the database directory.
 * promptUpgradeIfNeeded decides whether to offer the move. Each public migrate-logs entry point
 * copies logs first, filling the static logDayIds map, then walks the plans, saving each plan,
 * then its days, then each day's records. Each newly saved day rewrites the dayid of logs copied
 * from its source day, so logs must be migrated before plans within one run. Each step opens and
 * closes its own database handle, and a handle that fails to open turns that step into a no-op.
 */
package com.WelveTor.kevin.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cn.drarenex.library.task.ResultListener;
import com.WelveTor.kevin.BaseApplication;
import com.WelveTor.kevin.dao.DayDao;
import com.WelveTor.kevin.dao.ExercisesDao;
import com.WelveTor.kevin.dao.LogDao;
import com.WelveTor.kevin.dao.PlansDao;
import com.WelveTor.kevin.dao.RecordDao;
import com.WelveTor.kevin.data.DayBean;
import com.WelveTor.kevin.data.ExercisesBean;
import com.WelveTor.kevin.data.LogBean;
import com.WelveTor.kevin.data.PlanBean;
import com.WelveTor.kevin.data.RecordBean;
import com.WelveTor.kevin.dialog.ConfirmDialog;
import com.WelveTor.kevin.exercise2.AppPaths;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.f.PreferenceHelper;
import com.WelveTor.kevin.provider.RoutineUris;
import com.WelveTor.kevin.util.SimpleNameCache;
import com.WelveTor.kevin.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class DataMigrator {
	static String logTag = "UpdateTool";
	private static final String appDir = AppPaths.sdcardAppDir;
	/**
	 * Legacy file in the external app directory; openOldDb and oldDataExists use this path.
	 */
	private static final String oldDbPath = appDir + "/routine_data.db";
	private static final String dbDir       = AppPaths.databaseDir;
	/**
	 * Same file name as oldDbPath but under the database directory; openNewDb and
	 * hasCompatiblePlans use it.
	 */
	private static final String newDbPath   = dbDir + "/routine_data.db";
	/**
	 * The id of each log row a log migration inserts, with its source day id. The days' migration
	 * then points those logs at the day re-created from that source day.
	 */
	static Map<String, String> logDayIds = new HashMap<String, String>();
	
	/**
	 * SimpleNameCache is initialised on every path, but the dialog can only appear when neither
	 * preference flag 19 nor 20 is set.
	 */
	public static void promptUpgradeIfNeeded(Context mContext) {
		boolean upgraded219 = PreferenceHelper.isDbUpdated(mContext, 19);
		boolean upgraded220 = PreferenceHelper.isDbUpdated(mContext, 20);
		if(upgraded219) {
			SimpleNameCache.init();
		} else if(upgraded220) {
			SimpleNameCache.init();
		} else {
			SimpleNameCache.init();
			// Also requires that the flag for the running versionCode is unset, and that either
			// the external legacy file exists or the database-directory copy has a plans table
			// with at least 16 columns.
			if (!PreferenceHelper.isDbUpdated(mContext, BaseApplication.versionCode)
					&& (DataMigrator.oldDataExists() || DataMigrator.hasCompatiblePlans())) {
				// Both button listeners are handed the dialog itself; title and message are
				// assigned as fields before fillContent is called.
				ConfirmDialog upgCdlg = new ConfirmDialog(mContext);
				upgCdlg.title = "升级提示";
				upgCdlg.message = "检测到您本地有旧版数据，是否更新数据库？";
				upgCdlg.setConfirmButton("确定", new ConfirmUpgradeListener(mContext, upgCdlg));
				upgCdlg.setCancelButton("取消", new CancelUpgradeListener(upgCdlg));
				upgCdlg.fillContent();
			}
		}
	}
	
	/**
	 * Copies each day of oldPlanId from the database-directory file under newPlanId, carrying
	 * every column except the id. For each day saved with a positive id, its logs are relinked and
	 * its records copied, so those records end up under the new day id.
	 */
	private static void migrateDaysForPlan(final Context mContext, final String oldPlanId, final int newPlanId) {
		SQLiteDatabase db = DataMigrator.openNewDb();
		if(db != null) {
			Cursor cursor = db.query("days", null, "planid  =? ", 
					new String[]{ oldPlanId }, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				SimpleNameCache.release();
				
				while(cursor.moveToNext()) {
					DayBean day = new DayBean();
					day.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					day.setName(cursor.getString(cursor.getColumnIndex("name")));
					day.setDayOfWeek(cursor.getInt(cursor.getColumnIndex("dayofweek")));
					day.setPlanId(newPlanId);
					day.setRecordCount(cursor.getInt(cursor.getColumnIndex("recordcount")));
					day.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
					day.setIsAlert(cursor.getInt(cursor.getColumnIndex("isalert")));
					day.setAlertTime(cursor.getLong(cursor.getColumnIndex("alerttime")));
					day.setBackup1(cursor.getString(cursor.getColumnIndex("backup1")));
					day.setBackup2(cursor.getString(cursor.getColumnIndex("backup2")));
					day.setBackup3(cursor.getString(cursor.getColumnIndex("backup3")));
					day.setTips(cursor.getString(cursor.getColumnIndex("tips")));
					// The source id is captured as text before the id is cleared, because
					// relinkLogs and the records query both match it as a string.
					final String oldDayId = day.getId() + "";
					day.setId(0);
					int newDayId = DayDao.save(mContext, day);
					// A non-positive id from save counts as a failure, and that day's logs and
					// records are then left alone.
					if(newDayId > 0) {
						SimpleNameCache.release();
						DataMigrator.relinkLogs(mContext, oldDayId, newDayId);
						DataMigrator.migrateRecordsForDay(mContext, oldDayId, newDayId);
					}
				}
			}
			// The cursor and handle are closed even when the query found no rows.
			if(cursor != null) cursor.close();
			db.close();
		}
	}
	
	/**
	 * Old-schema counterpart of migrateDaysForPlan: only _id, name and day_of_week are read. The
	 * goal index is passed through so each record's target repeat can be taken from the matching
	 * exercise default.
	 */
	private static void migrateDaysFromOldDb(final Context mContext, final String oldPlanId, final int newPlanId, final int goal) {
		SQLiteDatabase db = DataMigrator.openOldDb();
		if(db != null) {
			Cursor cursor = db.query("days", null, "plan_id  =? ", 
					new String[]{ oldPlanId }, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				SimpleNameCache.release();
				
				while(cursor.moveToNext()) {
					final String oldDayId = cursor.getString(cursor.getColumnIndex("_id"));
					String day_of_week_text = cursor.getString(cursor.getColumnIndex("day_of_week"));
					String day_name_text = cursor.getString(cursor.getColumnIndex("name"));
					final String old_plan_id = cursor.getString(cursor.getColumnIndex("plan_id"));
					
					// Rows with a blank id or name, or a day_of_week that is not all digits, are
					// skipped without creating a day.
					if(oldDayId != null && !oldDayId.equals("") 
							&& day_of_week_text != null && !day_of_week_text.equals("")
							&& StringUtils.isDigits(day_of_week_text)
							&& day_name_text != null && !day_name_text.equals("")) {
						
						// shift the old day-of-week value down by one, wrapping into 0..6
						int dayofweek = (Integer.valueOf(day_of_week_text) + 6) % 7;
						DayBean day = new DayBean();
						// Only plan, name and day of week are set; the other day fields keep the
						// DayBean defaults.
						day.setId(0);
						day.setPlanId(newPlanId);
						day.setName(day_name_text + "");
						day.setDayOfWeek(dayofweek);
						
						int newDayId = DayDao.save(mContext, day);
						if(newDayId > 0) {
							SimpleNameCache.release();
							DataMigrator.relinkLogs(mContext, oldDayId, newDayId);
							DataMigrator.migrateRecordsFromOldDb(mContext, oldDayId, newDayId, goal);
						}
					}
				}
			}
			if(cursor != null) cursor.close();
			db.close();
		}
	}
	
	/**
	 * Opens the legacy file read-write and returns null instead of throwing when SQLite cannot
	 * open it, such as when the file is absent. Every caller checks for null before querying.
	 */
	private static SQLiteDatabase openOldDb() {
		SQLiteDatabase mDb = null;
		try {
			mDb = SQLiteDatabase.openDatabase(oldDbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			
		}
		return mDb;
	}
	
	/**
	 * Same as openOldDb but for the database-directory file; its callers also check for null.
	 */
	private static SQLiteDatabase openNewDb() {
		SQLiteDatabase mDb = null;
		try {
			mDb = SQLiteDatabase.openDatabase(newDbPath, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			
		}
		return mDb;
	}
	
	/**
	 * Only checks that both paths exist on disk; the file is not opened here.
	 */
	public static boolean oldDataExists() {
		File dir = new File(appDir);
		File db = new File(oldDbPath);
		return dir.exists() && db.exists();
	}
	
	/***
	 * 更新日志从旧版本
	 ***/
	public static void migrateLogs(Context mContext) {
		// Cleared first so relinkLogs only sees logs inserted during this run.
		logDayIds.clear();
		SQLiteDatabase db = DataMigrator.openOldDb();
		if(db != null) {
			Cursor logsCursor = db.query("logsdata", null, null, null, null, null, null);
			if(logsCursor != null) {
				while(logsCursor.moveToNext()) {
					String logs = logsCursor.getString(logsCursor.getColumnIndex("logs"));
					String day_id = logsCursor.getString(logsCursor.getColumnIndex("day_id"));
					String ex_code = logsCursor.getString(logsCursor.getColumnIndex("ex_code"));
					String ex_name = logsCursor.getString(logsCursor.getColumnIndex("ex_name"));
					String logsdate = logsCursor.getString(logsCursor.getColumnIndex("mydate"));
					
					// All five columns must be non-blank after trimming; otherwise the row is
					// dropped.
					if(logs != null && !logs.trim().equals("") 
							&& day_id != null && !day_id.trim().equals("") 
							&& ex_code != null && !ex_code.trim().equals("") 
							&& ex_name != null && !ex_name.trim().equals("") 
							&& logsdate != null && !logsdate.trim().equals("")) {
						
						// Unit text is stripped before validation; for example 20kgx10次,25kgx8次
						// becomes 20x10,25x8.
						logs = logs.replaceAll("kg", "").replaceAll("次", "");
						
						// One or more number-x-number pairs joined by commas and nothing else:
						// 20x10,25x8 matches, while 20x10, with a trailing comma or 20.5x10 does
						// not.
						String pattern = "([0-9]+x[0-9]+,)*([0-9]+x[0-9]+){1}";
						if(!Pattern.matches(pattern, logs)) {
							SimpleNameCache.release();
							continue;
						}
						
						SimpleNameCache.release();
						
						LogBean logBean = new LogBean();
						logBean.setDayId(day_id);
						logBean.setExCode(ex_code);
						logBean.setExName(ex_name);
						logBean.setDate(logsdate);
						logBean.setLogs(logs);
						// Logs from the old file always get extype 0.
						logBean.setExType(0);
						// A log is only inserted when the lookup for the same exercise code and
						// date returns null or blank, so a second row for that code and date is
						// not added.
						String oldLog = LogDao.findLogsByCodeAndDate(mContext, ex_code, logsdate);
						if(oldLog == null || oldLog.trim().equals("")) {
							ContentValues values = new ContentValues();
							values.put("dayid", logBean.getDayId());
							values.put("excode", logBean.getExCode());
							values.put("exname", logBean.getExName());
							values.put("extype", logBean.getExType());
							values.put("mydate", logBean.getDate());
							values.put("logs", logBean.getLogs());
							// The last path segment of the returned URI becomes the key, mapped to
							// the source day id, and relinkLogs later matches that key against the
							// _id column.
							logDayIds.put(mContext.getContentResolver().insert(RoutineUris.logsdataUri, values).getLastPathSegment(), day_id);
						}
					} else {
						
					}
				}
				logsCursor.close();
			}
			db.close();
		}
		// Plans are migrated even when the old file could not be opened, and they must come after
		// the logs because each new day relinks the logs recorded above.
		DataMigrator.migratePlansFromOldDb(mContext);
	}
	
	private static void migratePlansFromOldDb(Context mContext) {
		SQLiteDatabase db = DataMigrator.openOldDb();
		if(db != null) {
			Cursor cursor = db.query("plans", null, null, null, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				while(cursor.moveToNext()) {
					String plan_id_text = cursor.getString(cursor.getColumnIndex("_id"));
					// Only plans whose numeric id is above 11 are copied; ids 1 to 11 and
					// non-numeric ids are left behind.
					if(StringUtils.isDigits(plan_id_text) && Integer.valueOf(plan_id_text) > 11) {
						SimpleNameCache.release();
						final String plan_id = cursor.getString(cursor.getColumnIndex("_id"));
						String name = cursor.getString(cursor.getColumnIndex("name"));
						String level = cursor.getString(cursor.getColumnIndex("level"));
						String goal  = cursor.getString(cursor.getColumnIndex("goal"));
						String equipment = cursor.getString(cursor.getColumnIndex("equipment"));
						String tips = cursor.getString(cursor.getColumnIndex("tips"));
						
						// A plan missing any of name, level, goal or equipment is skipped together
						// with its days.
						if(name == null || name.equals("") 
								|| level == null || level.equals("") 
								|| goal == null || goal.equals("") 
								|| equipment == null || equipment.equals("")) {
							continue;
						}
						
						PlanBean plan = new PlanBean();
						
						plan.setId(0);
						plan.setName(name);
						// The three level labels map to 1, 2 and 3 in the order tested; any other
						// label becomes 1.
						plan.setLevel(
								level.equals("初级") ? 1	: level.equals("中级") 
										? 2 : level.equals("高级") ? 3 : 1 );
						// Goal labels map to 0, 1 and 2 in the order tested, and unknown ones stay
						// 0. The index is also passed down to choose each record's target repeat.
						int goal_index = 0;
						if(goal.equals("增肌")) {
							
						} else if(goal.equals("减脂")) {
							goal_index = 1 ;
						} else if(goal.equals("力量")) {
							goal_index = 2;
						} else {
							
						}
						plan.setGoal(goal_index);
						// Equipment labels map to 0 through 5 in the order tested; unmatched text
						// falls back to 0, the same value as the first label.
						plan.setEquipment(
								equipment.equals("全部") ? 0 : equipment.equals("哑铃") ? 1 : equipment.equals("杠铃") ? 2 
							  : equipment.equals("拉力器") ? 3 : equipment.equals("器械") ? 4 : equipment.equals("其他") 
							  ? 5 : 0);
						plan.setPlace(0);
						plan.setTips(tips + "");
						
						// A plan whose name already exists is not saved again, so its days and
						// records are not copied either.
						if(PlansDao.planNameExists(mContext, name)) {
							SimpleNameCache.release();
						} else {
							final int newplanid = PlansDao.savePlan(mContext, plan);
							if(newplanid > 0) {
								SimpleNameCache.release();
								SimpleNameCache.release();
								// The old plan id is passed as text because the days query filters
								// plan_id by it.
								DataMigrator.migrateDaysFromOldDb(mContext, plan_id, newplanid, goal_index);
							}
						}
					}
				}
			}
			if(cursor != null) cursor.close();
			db.close();
		}
	}
	
	/**
	 * @return True表示可以升级，否则不可升级
	 */
	public static boolean hasCompatiblePlans() {
		// True only when the database directory and file both exist, the file opens, and its plans
		// table reports at least 16 columns; any failed check leaves false.
		boolean compatible = false;
		File dir = new File(dbDir);
		File fullDb = new File(newDbPath);
		if(!dir.exists()) {
			compatible = false;
		} else if(!fullDb.exists()) {
			compatible = false;
		} else {
			SQLiteDatabase db = DataMigrator.openNewDb();
			if(db == null) {
				compatible = false;
			} else {
				Cursor cursor = db.query("plans", null, 
						null, null, null, null, null);
				if(cursor == null) {
					compatible = false;
				} else {
					String[] columnNames = cursor.getColumnNames();
					// Column count is the only compatibility test: a plans table with 15 columns
					// gives false, and 16 or more gives true.
					compatible = columnNames != null && columnNames.length >= 16;
					cursor.close();
					if(compatible) {
						SimpleNameCache.release();
					}
				}
				db.close();
			}
		}
		return compatible;
	}
	
	/**
	 * 迁移日志
	 */
	public static void migrateLogsIfValid(Context mContext) {
		// Same reset as in migrateLogs; this variant reads logs from the database-directory copy
		// instead of the legacy file.
		logDayIds.clear();
		SQLiteDatabase db = DataMigrator.openNewDb();
		if(db != null) {
			Cursor logsCursor = db.query("plans", null, null, null, null, null, null);
			if(logsCursor == null) {
				
			} else {
				String[] columnNames = logsCursor.getColumnNames();
				// Same 16-column test as hasCompatiblePlans; if it fails, neither logs nor plans
				// are copied.
				boolean compatible =  columnNames != null && columnNames.length >= 16;
				logsCursor.close();
				if(compatible) {
					SimpleNameCache.release();
					// A second handle on the same file reads logsdata. The first handle is only
					// closed after the plans have been migrated too.
					SQLiteDatabase db2 = DataMigrator.openNewDb();
					if(db2 != null) {
						logsCursor = db2.query("logsdata", null, null, null, null, null, null);
						if(logsCursor != null) {
							while(logsCursor.moveToNext()) {
								String id = logsCursor.getString(logsCursor.getColumnIndex("_id"));
								String day_id = logsCursor.getString(logsCursor.getColumnIndex("dayid"));
								String mydate = logsCursor.getString(logsCursor.getColumnIndex("mydate"));
								String ex_code = logsCursor.getString(logsCursor.getColumnIndex("excode"));
								String ex_name = logsCursor.getString(logsCursor.getColumnIndex("exname"));
								// extype is copied as stored, unlike migrateLogs, which always
								// writes 0.
								int ex_type = logsCursor.getInt(logsCursor.getColumnIndex("extype"));
								String logs = logsCursor.getString(logsCursor.getColumnIndex("logs"));
								if(logs != null && !logs.trim().equals("") 
										&& day_id != null && !day_id.trim().equals("") 
										&& ex_code != null && !ex_code.trim().equals("") 
										&& ex_name != null && !ex_name.trim().equals("") 
										&& mydate != null && !mydate.trim().equals("")) {
									// Same pair format as migrateLogs, but no unit text is
									// stripped first, so a row still containing kg fails the match
									// and is dropped.
									String pattern = "([0-9]+x[0-9]+,)*([0-9]+x[0-9]+){1}";
									if(!Pattern.matches(pattern, logs)) {
										SimpleNameCache.release();
										continue;
									}
									
									SimpleNameCache.release();
									// The same code-and-date check as migrateLogs keeps a second
									// log for that pair from being inserted.
									String oldLogs = LogDao.findLogsByCodeAndDate(mContext, ex_code, mydate);
									if(oldLogs == null || oldLogs.trim().equals("")) {
										ContentValues values = new ContentValues();
										values.put("dayid", day_id);
										values.put("excode", ex_code);
										values.put("exname", ex_name);
										values.put("extype", ex_type);
										values.put("mydate", mydate);
										values.put("logs", logs);
										logDayIds.put(mContext.getContentResolver().insert(RoutineUris.logsdataUri, values).getLastPathSegment(), day_id);
									}
								} else {
									
								}
							}
							logsCursor.close();
						}
						db2.close();
					}
					// Runs whenever the column test passed, even if the second handle failed to
					// open and no logs were copied.
					DataMigrator.migratePlansFromNewDb(mContext);
				}
			}
			db.close();
		}
	}
	
	private static void migratePlansFromNewDb(Context mContext) {
		SQLiteDatabase db = DataMigrator.openNewDb();
		if(db != null) {
			Cursor cursor = db.query("plans", null, null, null, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				while(cursor.moveToNext()) {
					String plan_id_text = cursor.getString(cursor.getColumnIndex("_id"));
					// Only plans whose numeric id is above 23 are copied.
					if(StringUtils.isDigits(plan_id_text) && Integer.valueOf(plan_id_text) > 23) {
						SimpleNameCache.release();
						PlanBean plan = new PlanBean();
						int nameIndex = cursor.getColumnIndex("name");
						int levelIndex = cursor.getColumnIndex("level");
						int goalIndex = cursor.getColumnIndex("goal");
						int equipmentIndex = cursor.getColumnIndex("equipment");
						int placeIndex = cursor.getColumnIndex("place");
						int daycountIndex = cursor.getColumnIndex("daycount");
						int isuserIndex = cursor.getColumnIndex("isuser");
						int durationIndex = cursor.getColumnIndex("duration");
						int diffIndex = cursor.getColumnIndex("difficulty");
						int starttimeIndex = cursor.getColumnIndex("starttime");
						int registeredIndex = cursor.getColumnIndex("registered");
						int backup1Index = cursor.getColumnIndex("backup1");
						int backup2Index = cursor.getColumnIndex("backup2");
						int backup3Index = cursor.getColumnIndex("backup3");
						int tipsIndex = cursor.getColumnIndex("tips");
						// Every other column is copied as stored. The id is cleared to 0, and the
						// positive id savePlan returns is the one the days are filed under.
						plan.setId(0);
						plan.setName(cursor.getString(nameIndex));
						plan.setLevel(cursor.getInt(levelIndex));
						plan.setGoal(cursor.getInt(goalIndex));
						plan.setEquipment(cursor.getInt(equipmentIndex));
						plan.setPlace(cursor.getInt(placeIndex));
						plan.setDayCount(cursor.getInt(daycountIndex));
						plan.setIsUser(cursor.getInt(isuserIndex));
						plan.setDuration(cursor.getInt(durationIndex));
						plan.setDifficulty(cursor.getInt(diffIndex));
						plan.setStarttime(cursor.getLong(starttimeIndex));
						plan.setRegistered(cursor.getInt(registeredIndex));
						plan.setBackup1(cursor.getString(backup1Index));
						plan.setBackup2(cursor.getString(backup2Index));
						plan.setBackup3(cursor.getString(backup3Index));
						plan.setTips(cursor.getString(tipsIndex));
						
						// A plan whose name already exists is skipped along with its days and
						// records.
						if(PlansDao.planNameExists(mContext, plan.getName())) {
							SimpleNameCache.release();
							continue;
						}
						int newplanid = PlansDao.savePlan(mContext, plan);
						if(newplanid > 0) {
							SimpleNameCache.release();
							SimpleNameCache.release();
							// plan_id_text, the source row id as text, selects the days from this
							// same file.
							DataMigrator.migrateDaysForPlan(mContext, plan_id_text, newplanid);
						}
					}
				}
			}
			if(cursor != null) cursor.close();
			db.close();
		}
	}
	
	/**
	 * Copies each record of oldDayId from the database-directory file and files it under newDayId.
	 */
	private static void migrateRecordsForDay(Context mContext, final String oldDayId, int newDayId) {
		SQLiteDatabase db = DataMigrator.openNewDb();
		if(db != null) {
			Cursor cursor = db.query("records", null, "dayid  =? ", 
					new String[] { oldDayId }, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				SimpleNameCache.release();
				
				while(cursor.moveToNext()) {
					String code           = cursor.getString(cursor.getColumnIndex("code"));
					String pcode          = cursor.getString(cursor.getColumnIndex("pcode"));
					String name           = cursor.getString(cursor.getColumnIndex("name"));
					int part              = cursor.getInt(cursor.getColumnIndex("part"));
					int muscles           = cursor.getInt(cursor.getColumnIndex("muscles"));
					int equipment         = cursor.getInt(cursor.getColumnIndex("equipment"));
					int setCount          = cursor.getInt(cursor.getColumnIndex("setcount"));
					int targetRepeat      = cursor.getInt(cursor.getColumnIndex("targetrepeat"));
					int targetTime        = cursor.getInt(cursor.getColumnIndex("targettime"));
					int targetDistance    = cursor.getInt(cursor.getColumnIndex("targetdistance"));
					int restTime          = cursor.getInt(cursor.getColumnIndex("resttime"));
					int videoTime         = cursor.getInt(cursor.getColumnIndex("videotime"));
					int videoDuration     = cursor.getInt(cursor.getColumnIndex("videoduration"));
					int type              = cursor.getInt(cursor.getColumnIndex("type"));
					int isSym             = cursor.getInt(cursor.getColumnIndex("issym"));
					String tips           = cursor.getString(cursor.getColumnIndex("tips"));
					String logs           = cursor.getString(cursor.getColumnIndex("logs"));
					int sort              = cursor.getInt(cursor.getColumnIndex("sort"));
					String backup1        = cursor.getString(cursor.getColumnIndex("backup1"));
					String backup2        = cursor.getString(cursor.getColumnIndex("backup2"));
					String backup3        = cursor.getString(cursor.getColumnIndex("backup3"));
					
					// Every column is copied unchanged except dayid, which now points at the new
					// day.
					RecordBean record = new RecordBean();
					record.setCode(code);
					record.setPCode(pcode);
					record.setName(name);
					record.setDayId(newDayId);
					record.setPart(part);
					record.setMuscles(muscles);
					record.setEquipment(equipment);
					record.setSetCount(setCount);
					record.setTargetRepeat(targetRepeat);
					record.setTargetTime(targetTime);
					record.setTargetDistance(targetDistance);
					record.setRestTime(restTime);
					record.setVideoTime(videoTime);
					record.setVideoDuration(videoDuration);
					record.setType(type);
					record.setIsSym(isSym);
					record.setTips(tips);
					record.setLogs(logs);
					record.setSort(sort);
					record.setBackup1(backup1);
					record.setBackup2(backup2);
					record.setBackup3(backup3);
					SimpleNameCache.release();
					// Each row is inserted with no duplicate check.
					RecordDao.insertRecord(mContext, record);
				} // end while
			}
			if(cursor != null) cursor.close();
			db.close();
		} // end if
	}
	
	/**
	 * update data from old to new.<br/>
	 * logic:<br/>
	 * get exercise object from db by code,<br/>
	 * fill some field.
	 */
	private static void migrateRecordsFromOldDb(Context mContext, final String oldDayId, 
			final int newDayId, final int goal) {
		// Rebuilds each old record from the exercise catalogue rather than from its own columns.
		// Of the old row, only code, part, set_count and repeat decide the result.
		SQLiteDatabase db = DataMigrator.openOldDb();
		if(db != null) {
			Cursor cursor = db.query("records", null, "day_id  =? ", 
					new String[] { oldDayId }, null, null, null);
			if(cursor != null && cursor.getCount() > 0) {
				SimpleNameCache.release();
				
				while(cursor.moveToNext()) {
					String id              = cursor.getString(cursor.getColumnIndex("_id"));
					String code           = cursor.getString(cursor.getColumnIndex("code"));
					String pcode          = cursor.getString(cursor.getColumnIndex("pcode"));
					String name           = cursor.getString(cursor.getColumnIndex("name"));
					String day_id         = cursor.getString(cursor.getColumnIndex("day_id"));
					String part           = cursor.getString(cursor.getColumnIndex("part"));
					String muscles        = cursor.getString(cursor.getColumnIndex("muscles"));
					String set_count      = cursor.getString(cursor.getColumnIndex("set_count"));
					String repeat         = cursor.getString(cursor.getColumnIndex("repeat"));
					
					// parts0 and parts1 are parallel. The old row's part label is looked up in
					// parts1, and the code at the same index in parts0 is used for the exercise
					// lookup; for example, the label at index 2 gives back.
					String[] parts0 = new String[]{ 
						"triceps", "biceps", "back", "glutes", "lowerleg", "shoulder",
						"chest", "forearm", "abs", "upperleg"
					};
					
					String[] parts1 = new String[]{ 
							"三头肌", "二头肌", "背部", "臀部", "小腿", "肩部",
							"胸部", "前臂", "腰腹", "大腿"
					};
					
					// A null or unknown label gives -1, and the record is skipped.
					int partIndex = Arrays.asList(parts1).indexOf(part);
					if(partIndex < 0 || partIndex >= parts0.length) {
						continue;
					}
					String part_code = parts0[partIndex];
					
					if(code == null || code.equals("")) {
						
					} else {
						// A code with no matching exercise under that part code is dropped.
						ExercisesBean exercise = ExercisesDao.findByCode(mContext, part_code, code);
						if(exercise != null) {
							RecordBean record = new RecordBean();
							record.setCode(exercise.getCode());
							record.setPCode(exercise.getPcode());
							record.setName(exercise.getName());
							record.setDayId(newDayId);
							record.setPart(exercise.getPart());
							record.setMuscles(exercise.getMuscles());
							record.setEquipment(exercise.getEquipment());
							record.setType(exercise.getType());
							record.setIsSym(exercise.getIsSym());
							// Checked after the lookup: a set count or repeat that is not all
							// digits skips the record.
							if(!StringUtils.isDigits(set_count) || !StringUtils.isDigits(repeat)) {
								continue;
							}
							record.setSetCount(Integer.valueOf(set_count));
							// The goal index picks which exercise default becomes the target
							// repeat, and logs are built from set count and repeat in each branch.
							// A goal equal to none of the three goalIndexes entries leaves both
							// unset.
							if(goal == ExerciseData.goalIndexes[0]) {
								record.setTargetRepeat(exercise.getDefaultMuscle());
								record.setLogs(StringUtils.repeatJoin(Integer.valueOf(set_count), Integer.valueOf(repeat)));
							}
							if(goal == ExerciseData.goalIndexes[1]) {
								record.setTargetRepeat(exercise.getDefaultSlim());
								record.setLogs(StringUtils.repeatJoin(Integer.valueOf(set_count), Integer.valueOf(repeat)));
							}
							if(goal == ExerciseData.goalIndexes[2]) {
								record.setTargetRepeat(exercise.getDefaultPower());
								record.setLogs(StringUtils.repeatJoin(Integer.valueOf(set_count), Integer.valueOf(repeat)));
							}
							// Rest time is fixed at 30 and both video fields at 0 for every
							// migrated record.
							record.setRestTime(30);
							record.setVideoTime(0);
							record.setVideoDuration(0);
							SimpleNameCache.release();
							RecordDao.insertRecord(mContext, record);
						}
					} // end if
				} // end while
			}
			if(cursor != null) cursor.close();
			db.close();
		} // end if
	}
	
	/**
	 * Points the logs that the last log migration copied from oldDayId at newDayId, the day
	 * re-created from it.
	 */
	private static void relinkLogs(Context mContext, final String oldDayId, int newDayId) {
		// The values holding the new dayid are built once and reused for each matching log row.
		ContentValues values = new ContentValues();
		values.put("dayid", newDayId);
		for(Map.Entry<String, String> log : logDayIds.entrySet()) {
			// Day ids are compared as strings, so oldDayId must be in the same text form as the
			// day id stored by the log migration.
			if(log.getValue().equals(oldDayId)) {
				mContext.getContentResolver().update(RoutineUris.logsdataUri, values, "_id =? ", new String[] { log.getKey() });
			}
		}
	}
	
	/**
	 * A single BooleanCallback instance, shared through this static field as a Boolean result
	 * listener.
	 */
	static ResultListener<Boolean> upgradeCallback = new BooleanCallback();
}
