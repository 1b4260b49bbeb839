/*
 * Loads one sheet of a jxl .xls workbook into a list of maps, one map per data row. Each cell's
 * text is stored under a column name chosen by the sheet index: sheet 2 uses the plan columns,
 * sheet 1 the day columns and sheet 0 the record columns. Row 0 is skipped as a header, and every
 * readSheet call opens the workbook from the file path again.
 */
package com.WelveTor.kevin.export;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**<br>!!! 当excel文件路径Context中为assets文件夹时，fileName不需要扩展名
 *
 */
public final class ExcelReader {
	private boolean fromFile = true;
	private String fileName;
	private Context context;
	/**
	 * Column names by position: cell ii of a row is stored under index ii of the array that
	 * matches the sheet, so the spreadsheet's columns must follow the order of these arrays.
	 */
	private String[] planColumns = new String[] { "_id", "name", "level", "goal", "equipment", "expart", "daycount",
			"isuser", "duration", "difficulty", "starttime", "registered", "backup1", "backup2", "backup3", "tips" };
	private String[] dayColumns = new String[] { "_id", "dayofweek", "name", "planid", "recordcount", "duration",
			"isalert", "alerttime", "backup1", "backup2", "backup3", "tips" };
	private String[] recordColumns = new String[] { "_id", "code", "pcode", "name", "dayid", "part", "muscles",
			"equipment", "setcount", "targetrepeat", "targettime", "targetdistance", "resttime", "videotime",
			"videoduration", "type", "issym", "tips", "logs", "sort", "backup1", "backup2", "backup3" };
	public ExcelReader(Context context,String filename){
		this.context=context;
		fileName=filename;
		fromFile = true;
	}
	public final List<Map<String, Object>> readSheet(int sheetIndex) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		InputStream is = null;
		Workbook rwb = null;
		try {
			if (fromFile)// path
				is = new FileInputStream(fileName);
			else
				is = context.getAssets().open(fileName + ".xls");
			rwb = Workbook.getWorkbook(is);
		} catch (Exception e) {
			// If opening the file or parsing the workbook fails, the still-empty list is returned,
			// so callers cannot tell a missing file from a sheet that has only a header.
			e.printStackTrace();
			try {
				throw new Exception("file not found!");
			} catch (Exception e1) {
				e1.printStackTrace();
				return rows;
			}
		} finally {
			// getWorkbook reads the whole stream, so it closes here, opened workbook or not.
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		try {
			Sheet rs = rwb.getSheet(sheetIndex);
			int columns = rs.getColumns();
			int rows_ = rs.getRows();
			// j starts at 1 to skip the header row, so a sheet with only a header gives an empty
			// list.
			for (int j = 1; j < rows_; j++) {
				Map<String, Object> row = new HashMap<String, Object>();
				for (int ii = 0; ii < columns; ii++) {
					Cell cell1 = rs.getCell(ii, j);
					// For sheet indexes other than 0, 1 and 2 no keys are put, so each row is
					// added as an empty map.
					if (sheetIndex == 2)
						row.put(planColumns[ii], cell1.getContents().toString());
					else if (sheetIndex == 1)
						row.put(dayColumns[ii], cell1.getContents().toString());
					else if (sheetIndex == 0)
						row.put(recordColumns[ii], cell1.getContents().toString());
				}
				rows.add(row);
			}
		} catch (Exception e) {
			// Rows added before an exception while reading are still returned.
			e.printStackTrace();
		} finally {
			if(rwb!=null)
				rwb.close();
		}
		return rows;
	}
}
