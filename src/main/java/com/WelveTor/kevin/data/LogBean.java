/*
 * A holder for one log entry: string id, day id, date, log text and codes, an exercise name and
 * type, tips, an info string and an int WType. Every field is private and read or written only
 * through its getter and setter; the class has no other behaviour.
 */
package com.WelveTor.kevin.data;

public class LogBean {
	
	/**
	 * ID and DayId are Strings here, whereas RecordBean keeps ID and DayId as ints, so moving a
	 * value between the two needs a conversion by the caller.
	 */
	private String ID;
	private String DayId;
	private String Date;
	private String Logs;
	private String PCode;
	private String ExName;
	private String Tips;
	private int ExType;
	private String ExCode;
	private String info;
	private int WType;
	public String getDate() {
		return Date;
	}
	public String getDayId() {
		return DayId;
	}
	public String getExCode() {
		return ExCode;
	}
	public String getExName() {
		return ExName;
	}
	public int getExType() {
		return ExType;
	}
	public String getID() {
		return ID;
	}
	public String getInfo() {
		return info;
	}
	public String getLogs() {
		return Logs;
	}
	public String getPCode() {
		return PCode;
	}
	public String getTips() {
		return Tips;
	}
	public int getWType() {
		return WType;
	}
	public void setDate(String date) {
		Date = date;
	}
	public void setDayId(String dayId) {
		DayId = dayId;
	}
	public void setExCode(String exCode) {
		ExCode = exCode;
	}
	public void setExName(String exName) {
		ExName = exName;
	}
	public void setExType(int exType) {
		ExType = exType;
	}
	public void setID(String id) {
		ID = id;
	}
	public void setInfo(String info) {
		// The field is lower-case info, the same spelling as the parameter, so this.info is needed
		// to target the field.
		this.info = info;
	}
	public void setLogs(String logs) {
		Logs = logs;
	}
	public void setPCode(String pCode) {
		PCode = pCode;
	}
	public void setTips(String tips) {
		Tips = tips;
	}
	public void setWType(int wType) {
		WType = wType;
	}
}
