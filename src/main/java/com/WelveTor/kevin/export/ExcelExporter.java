/*
 * Turns database cursor rows into sheets of a jxl workbook: one sheet for plans, one for exercise
 * records grouped by day, and one for schedules. Each method adds its sheet at position 0, writes
 * a header row in row 0, finds cursor columns by name and writes one text row per cursor row
 * beneath it. writeScheduleSheet also keeps each schedule row's _id in the dayIds field, an int
 * array of the same kind writeExerciseSheet takes for its per-day RecordDao queries. No method
 * here writes or closes the workbook; that is left to the caller.
 */
package com.WelveTor.kevin.export;

import android.content.Context;
import android.database.Cursor;

import com.WelveTor.kevin.dao.RecordDao;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public final class ExcelExporter {

	/*
	 * Day id in plan
	 */
	public int[] dayIds = new int[0];

	/**
	 * Only writeExerciseSheet uses this Context, to run its RecordDao queries; writePlanSheet is
	 * static and needs no instance.
	 */
	public Context context;

	public ExcelExporter(Context context) {
		this.context = context;
	}

	/**
	 * Write plan cursor into excel.
	 */
	public static void writePlanSheet(WritableWorkbook book,
			String excelSheetName, Cursor cursor) {
		// Sheet row of the next plan; it starts at 1 because row 0 holds the header.
		int i;
		WritableSheet wsheet = null;
		WritableCellFormat format = new WritableCellFormat();

		// Index 0 puts the new sheet in front of any sheets already in the book, so the sheet
		// created last ends up first.
		wsheet = book.createSheet(excelSheetName, 0);
		try {
			// One format object is shared by every header and data cell, so all cells are
			// right-aligned and top-aligned.
			format.setAlignment(jxl.format.Alignment.RIGHT);
			format.setVerticalAlignment(jxl.format.VerticalAlignment.TOP);
			int i0 = 0;
			// Width 10 is set for columns 0 to 15, one per header label below.
			for (i0 = 0; i0 < 16; i0++) {
				wsheet.setColumnView(i0, 10);
			}
			// Title
			wsheet.addCell(new Label(0, 0, "id", format));
			wsheet.addCell(new Label(1, 0, "name", format));
			wsheet.addCell(new Label(2, 0, "level", format));
			wsheet.addCell(new Label(3, 0, "goal", format));
			wsheet.addCell(new Label(4, 0, "equipment", format));
			wsheet.addCell(new Label(5, 0, "expart", format));
			wsheet.addCell(new Label(6, 0, "daycount", format));
			wsheet.addCell(new Label(7, 0, "isuser", format));
			wsheet.addCell(new Label(8, 0, "duration", format));
			wsheet.addCell(new Label(9, 0, "difficulty", format));
			wsheet.addCell(new Label(10, 0, "starttime", format));
			wsheet.addCell(new Label(11, 0, "registered", format));
			wsheet.addCell(new Label(12, 0, "backup1", format));
			wsheet.addCell(new Label(13, 0, "backup2", format));
			wsheet.addCell(new Label(14, 0, "backup3", format));
			wsheet.addCell(new Label(15, 0, "tips", format));

			// Each column index is looked up once, before the loop, and then reused for every row.
			int id = cursor.getColumnIndex("_id");
			int name = cursor.getColumnIndex("name");
			int level = cursor.getColumnIndex("level");
			int goal = cursor.getColumnIndex("goal");
			int equipment = cursor.getColumnIndex("equipment");
			// The sheet column headed "expart" is filled from the cursor column "place", not from
			// a column of that name.
			int expart = cursor.getColumnIndex("place");
			int daycount = cursor.getColumnIndex("daycount");
			int isuser = cursor.getColumnIndex("isuser");
			int duration = cursor.getColumnIndex("duration");
			int difficulty = cursor.getColumnIndex("difficulty");
			int starttime = cursor.getColumnIndex("starttime");
			int registered = cursor.getColumnIndex("registered");
			int backup1 = cursor.getColumnIndex("backup1");
			int backup2 = cursor.getColumnIndex("backup2");
			int backup3 = cursor.getColumnIndex("backup3");
			int tips = cursor.getColumnIndex("tips");
			// moveToFirst returns false for a cursor with no rows, so the sheet then has only its
			// header row.
			if (cursor.moveToFirst()) {
				i = 1;
				while (!cursor.isAfterLast()) {
					// The id is read as an int and written as decimal text. Every cell here is a
					// text Label, so numeric values are stored as text in the sheet.
					wsheet.addCell(new Label(0, i, ((Integer) cursor
							.getInt(id)).toString(), format));
					wsheet.addCell(new Label(1, i, cursor.getString(name),
							format));
					wsheet.addCell(new Label(2, i, cursor.getString(level),
							format));
					wsheet.addCell(new Label(3, i, cursor.getString(goal),
							format));
					wsheet.addCell(new Label(4, i, cursor.getString(equipment),
							format));
					wsheet.addCell(new Label(5, i, cursor.getString(expart),
							format));
					wsheet.addCell(new Label(6, i, cursor.getString(daycount),
							format));
					wsheet.addCell(new Label(7, i, cursor.getString(isuser),
							format));
					wsheet.addCell(new Label(8, i, cursor.getString(duration),
							format));
					wsheet.addCell(new Label(9, i, cursor.getString(difficulty),
							format));
					wsheet.addCell(new Label(10, i, cursor.getString(starttime),
							format));
					wsheet.addCell(new Label(11, i, cursor.getString(registered),
							format));
					wsheet.addCell(new Label(12, i, cursor.getString(backup1),
							format));
					wsheet.addCell(new Label(13, i, cursor.getString(backup2),
							format));
					wsheet.addCell(new Label(14, i, cursor.getString(backup3),
							format));
					wsheet.addCell(new Label(15, i, cursor.getString(tips),
							format));
					i++;
					// Moving past the last row makes isAfterLast true, which ends the loop.
					cursor.moveToNext();
				}
				// The caller's cursor is closed once all its rows are written, so the caller
				// cannot read it again.
				cursor.close();
			}
		} catch (WriteException e) {
			// A failed cell write is printed and not rethrown. The rows after it are skipped, and
			// the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * Write the exercise records of the given days into excel.
	 * 
	 * @param book
	 *            excel book
	 * @param excelSheetName
	 *            sheet name
	 * @param dayIds
	 *            day id to load records
	 */
	public final void writeExerciseSheet(WritableWorkbook book,
			String excelSheetName, int[] dayIds) {
		// Here i walks the dayIds array; the sheet row is kept in the separate counter row.
		int i;
		WritableSheet wsheet = null;
		WritableCellFormat format = new WritableCellFormat();

		wsheet = book.createSheet(excelSheetName, 0);
		try {
			format.setAlignment(jxl.format.Alignment.RIGHT);
			format.setVerticalAlignment(jxl.format.VerticalAlignment.TOP);

			for (int i0 = 0; i0 < 18; i0++) {
				wsheet.setColumnView(i0, 10);
			}
			// Title
			wsheet.addCell(new Label(0, 0, "id", format));
			wsheet.addCell(new Label(1, 0, "code", format));
			wsheet.addCell(new Label(2, 0, "pcode", format));
			wsheet.addCell(new Label(3, 0, "name", format));
			wsheet.addCell(new Label(4, 0, "dayid", format));
			wsheet.addCell(new Label(5, 0, "part", format));
			wsheet.addCell(new Label(6, 0, "muscles", format));
			wsheet.addCell(new Label(7, 0, "equipment", format));
			wsheet.addCell(new Label(8, 0, "setcount", format));
			wsheet.addCell(new Label(9, 0, "targetrepeat", format));
			wsheet.addCell(new Label(10, 0, "targettime", format));
			wsheet.addCell(new Label(11, 0, "targetdistance", format));
			wsheet.addCell(new Label(12, 0, "resttime", format));
			wsheet.addCell(new Label(13, 0, "videotime", format));
			wsheet.addCell(new Label(14, 0, "videoduration", format));
			wsheet.addCell(new Label(15, 0, "type", format));
			wsheet.addCell(new Label(16, 0, "issym", format));
			wsheet.addCell(new Label(17, 0, "tips", format));
			wsheet.addCell(new Label(18, 0, "logs", format));
			wsheet.addCell(new Label(19, 0, "sort", format));
			wsheet.addCell(new Label(20, 0, "backup1", format));
			wsheet.addCell(new Label(21, 0, "backup2", format));
			wsheet.addCell(new Label(22, 0, "backup3", format));

			Cursor cursor = null;
			// row is not reset between days, so the days' records follow each other. With dayIds
			// {4, 7}, where day 4 has 2 records and day 7 has 3, they fill rows 1–2 and 3–5.
			int row = 1;
			for (i = 0; i < dayIds.length; i++) {
				// Each day id gets its own query. A null cursor is skipped without moving row, so
				// that day adds nothing to the sheet.
				cursor = RecordDao.queryByDay(context, dayIds[i]);
				if (cursor == null) {
					continue;
				}
				// The indices are looked up again for each day because every day has its own
				// cursor.
				int id = cursor.getColumnIndex("_id");
				int code = cursor.getColumnIndex("code");
				int pcode = cursor.getColumnIndex("pcode");
				int name = cursor.getColumnIndex("name");
				int dayid = cursor.getColumnIndex("dayid");
				int part = cursor.getColumnIndex("part");
				int muscles = cursor.getColumnIndex("muscles");
				int equipment = cursor.getColumnIndex("equipment");
				int setcount = cursor.getColumnIndex("setcount");
				int targetrepeat = cursor.getColumnIndex("targetrepeat");
				int targettime = cursor.getColumnIndex("targettime");
				int targetdistance = cursor.getColumnIndex("targetdistance");
				int resttime = cursor.getColumnIndex("resttime");
				int videotime = cursor.getColumnIndex("videotime");
				int videoduration = cursor.getColumnIndex("videoduration");
				int type = cursor.getColumnIndex("type");
				int issym = cursor.getColumnIndex("issym");
				int tips = cursor.getColumnIndex("tips");
				int logs = cursor.getColumnIndex("logs");
				int sort = cursor.getColumnIndex("sort");
				int backup1 = cursor.getColumnIndex("backup1");
				int backup2 = cursor.getColumnIndex("backup2");
				int backup3 = cursor.getColumnIndex("backup3");

				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						// As in the plan sheet, the int id becomes decimal text, and all other
						// columns are copied as strings.
						wsheet.addCell(new Label(0, row, ((Integer) cursor
								.getInt(id)).toString(), format));
						wsheet
								.addCell(new Label(1, row, cursor
										.getString(code), format));
						wsheet
								.addCell(new Label(2, row, cursor
										.getString(pcode), format));
						wsheet
								.addCell(new Label(3, row, cursor
										.getString(name), format));
						wsheet.addCell(new Label(4, row, cursor
								.getString(dayid), format));
						wsheet.addCell(new Label(5, row, cursor
								.getString(part), format));
						wsheet.addCell(new Label(6, row, cursor
								.getString(muscles), format));
						wsheet.addCell(new Label(7, row, cursor
								.getString(equipment), format));
						wsheet.addCell(new Label(8, row, cursor
								.getString(setcount), format));
						wsheet.addCell(new Label(9, row, cursor
								.getString(targetrepeat), format));
						wsheet.addCell(new Label(10, row, cursor
								.getString(targettime), format));
						wsheet.addCell(new Label(11, row, cursor
								.getString(targetdistance), format));
						wsheet.addCell(new Label(12, row, cursor
								.getString(resttime), format));
						wsheet.addCell(new Label(13, row, cursor
								.getString(videotime), format));
						wsheet.addCell(new Label(14, row, cursor
								.getString(videoduration), format));
						wsheet
								.addCell(new Label(15, row, cursor
										.getString(type), format));
						wsheet
								.addCell(new Label(16, row, cursor
										.getString(issym), format));
						wsheet
								.addCell(new Label(17, row, cursor
										.getString(tips), format));
						wsheet
								.addCell(new Label(18, row, cursor
										.getString(logs), format));
						wsheet
								.addCell(new Label(19, row, cursor
										.getString(sort), format));
						wsheet.addCell(new Label(20, row, cursor
								.getString(backup1), format));
						wsheet.addCell(new Label(21, row, cursor
								.getString(backup2), format));
						wsheet.addCell(new Label(22, row, cursor
								.getString(backup3), format));

						row++;
						cursor.moveToNext();
					}
				}
				// Each day's cursor is closed after its rows, including when it had none, because
				// close sits outside the moveToFirst branch.
				cursor.close();
			}
		} catch (WriteException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Write sub schedule for every user plan
	 */
	public final void writeScheduleSheet(WritableWorkbook book,
			String excelSheetName, Cursor cursor) {
		// i is both the sheet row and one more than the dayIds slot being filled.
		int i;
		WritableSheet wsheet = null;
		WritableCellFormat format = new WritableCellFormat();

		wsheet = book.createSheet(excelSheetName, 0);
		try {
			format.setAlignment(jxl.format.Alignment.RIGHT);
			format.setVerticalAlignment(jxl.format.VerticalAlignment.TOP);
			int i0 = 0;
			for (i0 = 0; i0 < 12; i0++) {
				wsheet.setColumnView(i0, 10);
			}
			// Title
			wsheet.addCell(new Label(0, 0, "id", format));
			wsheet.addCell(new Label(1, 0, "dayofweek", format));
			wsheet.addCell(new Label(2, 0, "name", format));
			wsheet.addCell(new Label(3, 0, "planid", format));
			wsheet.addCell(new Label(4, 0, "recordcount", format));
			wsheet.addCell(new Label(5, 0, "duration", format));
			wsheet.addCell(new Label(6, 0, "isalert", format));
			wsheet.addCell(new Label(7, 0, "alerttime", format));
			wsheet.addCell(new Label(8, 0, "backup1", format));
			wsheet.addCell(new Label(9, 0, "backup2", format));
			wsheet.addCell(new Label(10, 0, "backup3", format));
			wsheet.addCell(new Label(11, 0, "tips", format));

			// Indices are looked up once per cursor. The loop writes each value into the column
			// whose header has the same name.
			int id = cursor.getColumnIndex("_id");
			int name = cursor.getColumnIndex("name");
			int dayofweek = cursor.getColumnIndex("dayofweek");
			int planid = cursor.getColumnIndex("planid");
			int recordcount = cursor.getColumnIndex("recordcount");
			int duration = cursor.getColumnIndex("duration");
			int isalert = cursor.getColumnIndex("isalert");
			int alerttime = cursor.getColumnIndex("alerttime");
			int backup1 = cursor.getColumnIndex("backup1");
			int backup2 = cursor.getColumnIndex("backup2");
			int backup3 = cursor.getColumnIndex("backup3");
			int tips = cursor.getColumnIndex("tips");
			if (cursor.moveToFirst()) {
				// The dayIds field is replaced with one slot per schedule row. When the cursor has
				// no rows, the field keeps its previous value, empty at first.
				dayIds = new int[cursor.getCount()];
				i = 1;
				while (!cursor.isAfterLast()) {
					wsheet.addCell(new Label(0, i, ((Integer) cursor
							.getInt(id)).toString(), format));
					// Cells are added out of header order, name before dayofweek, but they go to
					// columns 2 and 1, which match the headers.
					wsheet.addCell(new Label(2, i, cursor.getString(name),
							format));
					wsheet.addCell(new Label(1, i, cursor.getString(dayofweek),
							format));
					wsheet.addCell(new Label(3, i, cursor.getString(planid),
							format));
					wsheet.addCell(new Label(4, i, cursor
							.getString(recordcount), format));
					wsheet.addCell(new Label(5, i, cursor.getString(duration),
							format));
					wsheet.addCell(new Label(6, i, cursor.getString(isalert),
							format));
					wsheet.addCell(new Label(7, i,
							cursor.getString(alerttime), format));
					wsheet.addCell(new Label(8, i, cursor.getString(backup1),
							format));
					wsheet.addCell(new Label(9, i, cursor.getString(backup2),
							format));
					wsheet.addCell(new Label(10, i, cursor.getString(backup3),
							format));
					wsheet.addCell(new Label(11, i, cursor.getString(tips),
							format));
					// Row 1 is the first data row, so i - 1 maps rows 1, 2, 3 to slots 0, 1, 2.
					// With three schedule rows the array is {id1, id2, id3}.
					dayIds[i - 1] = cursor.getInt(id);
					i++;
					cursor.moveToNext();
				}
				// The cursor is closed only after a row was found. An empty cursor is not closed
				// here, and dayIds stays unchanged.
				cursor.close();
			}
		} catch (WriteException e) {
			// If a write fails partway, dayIds has already been replaced. Slots not reached keep
			// Java's default of 0.
			e.printStackTrace();
		}
	}
}
