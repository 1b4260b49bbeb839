/*
 * Formats exercise record strings. The helpers split separator-joined value lists, attach weight,
 * time or distance unit symbols, turn second counts above 60 into whole minutes, and rejoin the
 * parts. formatList passes each entry to formatValueWithUnit, isDigits guards the minute
 * conversion, and toHalfWidth normalizes full-width characters.
 */
package com.WelveTor.kevin.util;

import android.content.Context;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.exercise2.UnitSymbols;

import java.util.regex.Pattern;

public final class StringUtils {
	/**
	 * Create string list from single integer
	 * 
	 * @param count
	 *            Entry count
	 * @param value
	 *            Single integer
	 * @return join result
	 */
	public static String repeatJoin(int count, int value) {
		String res = "";
		for (int i = 0; i < count; i++) {
			res += value + UnitSymbols.getSeparator();
		}
		// Drops one trailing character, which is the last separator when it is one character long.
		// For example, count 3, value 5 and separator s give 5s5s5, and a count of 0 or less gives
		// an empty string.
		res = res.length() > 0 ? res.substring(0, res.length() - 1) : res;
		return res;
	}

	/**
	 * Append unit to string list
	 * 
	 * @param context
	 *            the Context to get resources
	 * @param inputString
	 *            list of values
	 * @param recordType
	 *            data type
	 * @return formatted string
	 */
	public static String formatWithUnit(Context context, String inputString, int recordType) {
		String s = "";
		if (inputString == null || inputString.equals(""))
			return s;
		String unit = null;
		if (recordType == ExerciseData.zeroCode) {
			unit = context.getResources().getString(R.string.type_rm_symbol);
		} else if (recordType == ExerciseData.oneCode) {
			unit = context.getResources().getString(R.string.type_time_symbol);
		} else if (recordType == ExerciseData.twoCode) {
			unit = context.getResources().getString(R.string.type_distance_symbol);
		}
		// split treats the separator as a regular expression, here and in the other split calls.
		String[] splits = inputString.split(ExerciseData.listSeparator);
		for (String ss : splits) {
			if (recordType == ExerciseData.oneCode) {
				// For the time type, entries that are not all digits are left out of the output.
				if (isDigits(ss)) {
					// Values above 60 become whole minutes by integer division: 125 gives 2 plus
					// the minute symbol, while 60 itself keeps the seconds unit.
					if (Integer.valueOf(ss) > 60) {
						int min = Integer.valueOf(ss) / 60;
						s += min + context.getResources().getString(R.string.type_time_symbol_min) + ExerciseData.listSeparator;
					} else {
						s += ss + unit + ExerciseData.listSeparator;
					}
				}
			} else {
				s += ss + unit + ExerciseData.listSeparator;
			}
		}
		// Removes the separator left after the last entry.
		if (s.length() > 0) {
			s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	public static String formatValueWithUnit(String str, int recordType, int weightUnit) {
		String result = "";
		if (str == null || str.equals("")) {
			return result;
		}
		// The RM and kg symbols are the defaults when recordType or weightUnit match no known
		// code.
		String unit = UnitSymbols.getRmSymbolCn();
		if (recordType == ExerciseData.zeroCode) {
			unit = UnitSymbols.getRmSymbolCn();
		} else if (recordType == ExerciseData.oneCode) {
			unit = UnitSymbols.getTimeSymbol();
		} else if (recordType == ExerciseData.twoCode) {
			unit = UnitSymbols.getDistanceSymbol();
		}

		String weightUnitStr = UnitSymbols.getKgSymbol();
		if (weightUnit == ExerciseData.zeroIndex) {
			weightUnitStr = UnitSymbols.getKgSymbol();
		} else if (weightUnit == ExerciseData.oneIndex) {
			weightUnitStr = UnitSymbols.getLbSymbol();
		}
		// The input must have exactly two parts around the multiply sign, otherwise the result is
		// empty. For the time type, "20" sign "90" becomes 20, the weight symbol, the sign, 1 and
		// the minute symbol.
		String[] split = str.split(UnitSymbols.getMultiplySign());
		if (split == null || split.length != 2) {
			return result;
		}
		if (recordType == ExerciseData.oneCode && isDigits(split[1])) {
			if (Integer.valueOf(split[1]) > 60) {
				int min = Integer.valueOf(split[1]) / 60;
				String timeStr = UnitSymbols.getTimeMinSymbol();
				result = split[0] + weightUnitStr + UnitSymbols.getMultiplySign() + min + timeStr;
			} else {
				result = split[0] + weightUnitStr + UnitSymbols.getMultiplySign() + split[1] + unit;
			}
		} else {
			result = split[0] + weightUnitStr + UnitSymbols.getMultiplySign() + split[1] + unit;
		}
		return result;
	}

	public static boolean isDigits(String str) {
		if (str == null) {
			return false;
		}
		// At least one digit is needed, so "" returns false.
		Pattern pattern = Pattern.compile("[0-9]+");
		return pattern.matcher(str).matches();
	}

	public static String toHalfWidth(String input) {
		// input must not be null, because toCharArray would throw.
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				// Full-width forms U+FF01 to U+FF5E map to ASCII 0x21 to 0x7E by subtracting
				// 0xFEE0 (65248), so U+FF21 becomes 'A'.
				c[i] = (char) (c[i] - 65248);

			}
		}
		return new String(c);
	}

	/**
	 * format string to string list
	 * 
	 * @param inputStr
	 *            input string
	 * @param recordType
	 *            data type
	 * @param weightUnit
	 *            weight unit
	 * @return formatted string
	 */
	public static String formatList(String inputStr, int recordType, int weightUnit) {
		String resultStr = "";
		if (inputStr != null && !inputStr.equals("")) {
			String[] split = inputStr.split(UnitSymbols.getSeparator());
			if (split != null && split.length > 0) {
				for (String str : split) {
					// An entry that formatValueWithUnit rejects still adds its separator, so a
					// malformed entry leaves an empty item in the joined list.
					resultStr += formatValueWithUnit(str, recordType, weightUnit) + UnitSymbols.getSeparator();
				}
				if (resultStr.length() > 0) {
					resultStr = resultStr.substring(0, resultStr.length() - 1);
				}
			}
		}
		return resultStr;
	}
}
