/*
 * A plain holder for one day's values, with an id, a plan id, a day-of-week number, a name, tips
 * text, three spare strings, an alert time, a record count, a duration and an alert flag. It has
 * no logic; callers fill it through setters or by writing the public fields directly, and read it
 * back through getters.
 */
package com.WelveTor.kevin.data;

public class DayBean {
	/**
	 * These four fields are private and reachable only through their accessors, while the rest are
	 * public, so code outside may assign those directly and skip the setters; either route reads
	 * and writes the same field.
	 */
	private int Id;
	private int PlanId;
	private int DayOfWeek;
	private String Name;
	/**
	 * Starts as the literal "tips" rather than null, so getTips returns that text until setTips
	 * replaces it, possibly with null.
	 */
	public String Tips="tips";
	public String Backup1;
	public String Backup2;
	public String Backup3;
	/**
	 * Held as a long, unlike the int fields around it; this class applies no unit or range to it.
	 */
	public long AlertTime;
	public int RecordCount;
	public int Duration;
	public int IsAlert;
	public long getAlertTime() {
		return AlertTime;
	}
	public String getBackup1() {
		return Backup1;
	}
	public String getBackup2() {
		return Backup2;
	}
	public String getBackup3() {
		return Backup3;
	}
	public int getDayOfWeek() {
		return DayOfWeek;
	}
	public int getDuration() {
		return Duration;
	}
	public int getId() {
		return Id;
	}
	public int getIsAlert() {
		return IsAlert;
	}
	public String getName() {
		return Name;
	}
	public int getPlanId() {
		return PlanId;
	}
	public int getRecordCount() {
		return RecordCount;
	}
	public String getTips() {
		return Tips;
	}
	public void setAlertTime(long alertTime) {
		AlertTime = alertTime;
	}
	public void setBackup1(String backup1) {
		Backup1 = backup1;
	}
	public void setBackup2(String backup2) {
		Backup2 = backup2;
	}
	public void setBackup3(String backup3) {
		Backup3 = backup3;
	}
	public void setDayOfWeek(int dayOfWeek) {
		DayOfWeek = dayOfWeek;
	}
	public void setDuration(int duration) {
		Duration = duration;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIsAlert(int isAlert) {
		IsAlert = isAlert;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPlanId(int planId) {
		PlanId = planId;
	}
	public void setRecordCount(int recordCount) {
		RecordCount = recordCount;
	}
	public void setTips(String tips) {
		Tips = tips;
	}

	
}
