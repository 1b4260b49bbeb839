/*
 * A holder for a plan: id, name, day count, difficulty, level, equipment, goal, duration, place, a
 * user flag, tips, a registered flag, a start time and three spare strings. There is no
 * constructor or logic, so every int starts at 0 and every String at null until set. Some fields
 * are public and some private, but each has a getter and setter over the same storage.
 */
package com.WelveTor.kevin.data;

public class PlanBean {

	private int Id;
	private String Name;
	private int DayCount;
	/**
	 * Difficulty, Duration, IsUser, Registered, Starttime and the Backup fields are public, so
	 * code elsewhere may assign them without the setters; a getter still returns whatever was last
	 * written by either route.
	 */
	public int Difficulty;
	private int Level;
	private int Equipment;
	private int Goal;
	public int Duration;
	private int Place;
	public int IsUser;
	private String Tips;
	public int Registered;
	/**
	 * The only long field, which leaves room for values beyond the int range, such as millisecond
	 * timestamps; nothing here sets its unit.
	 */
	public long Starttime;
	public String Backup1;
	public String Backup2;
	public String Backup3;
	public String getBackup1() {
		return Backup1;
	}
	public String getBackup2() {
		return Backup2;
	}
	public String getBackup3() {
		return Backup3;
	}
	public int getDayCount() {
		return DayCount;
	}
	public int getDifficulty() {
		return Difficulty;
	}
	public int getDuration() {
		return Duration;
	}
	public int getEquipment() {
		return Equipment;
	}
	public int getGoal() {
		return Goal;
	}
	public int getId() {
		return Id;
	}
	public int getIsUser() {
		return IsUser;
	}
	public int getLevel() {
		return Level;
	}
	public String getName() {
		return Name;
	}
	public int getPlace() {
		return Place;
	}
	public int getRegistered() {
		return Registered;
	}
	public long getStarttime() {
		return Starttime;
	}
	public String getTips() {
		return Tips;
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
	public void setDayCount(int dayCount) {
		DayCount = dayCount;
	}
	public void setDifficulty(int difficulty) {
		Difficulty = difficulty;
	}
	public void setDuration(int duration) {
		Duration = duration;
	}
	public void setEquipment(int equipment) {
		Equipment = equipment;
	}
	public void setGoal(int goal) {
		Goal = goal;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIsUser(int isUser) {
		IsUser = isUser;
	}
	public void setLevel(int level) {
		Level = level;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPlace(int place) {
		Place = place;
	}
	public void setRegistered(int registered) {
		Registered = registered;
	}
	public void setStarttime(long starttime) {
		Starttime = starttime;
	}
	public void setTips(String tips) {
		Tips = tips;
	}
	
}
