/*
 * A holder for one exercise entry placed in a day, combining exercise fields also found in
 * ExercisesBean (part, type, equipment, muscles, symmetry flag, rest and video times, codes, name,
 * tips) with per-day values: day id, sort, set count and the distance, repeat and time targets. It
 * carries twenty-three private fields, each with a getter and setter and no other logic, so every
 * int starts at 0 and every String at null. Unlike ExercisesBean it implements neither Parcelable
 * nor Serializable.
 */
package com.WelveTor.kevin.data;

public class RecordBean {

	private int ID;
	/**
	 * An int day id, whereas LogBean keeps its DayId as a String; matching records across the two
	 * needs a conversion.
	 */
	private int DayId;
	private String PCode;
	private String Code;
	private String Name;
	private String Logs;
	private String Backup1;
	private String Backup2;
	private String Backup3;
	private String Tips;
	private int Part;
	private int Type;
	private int Equipment;
	private int Muscles;
	/**
	 * Lower-case isSym, unlike the capitalised fields beside it, so setIsSym must write this.isSym
	 * to reach the field and not its parameter.
	 */
	private int isSym;
	private int RestTime;
	private int VideoTime;
	private int VideoDuration;
	/**
	 * Only stored; this class does no ordering itself, so any sorting by this value happens in the
	 * callers.
	 */
	private int Sort;
	private int SetCount;
	/**
	 * The three Target fields are independent ints that all default to 0, so a 0 here cannot be
	 * told apart from a target that was never set.
	 */
	private int TargetDistance;
	private int TargetRepeat;
	private int TargetTime;

	public String getBackup1() {
		return Backup1;
	}

	public String getBackup2() {
		return Backup2;
	}

	public String getBackup3() {
		return Backup3;
	}

	public String getCode() {
		return Code;
	}

	public int getDayId() {
		return DayId;
	}

	public int getEquipment() {
		return Equipment;
	}

	public int getID() {
		return ID;
	}

	public int getIsSym() {
		return isSym;
	}

	public String getLogs() {
		return Logs;
	}

	public int getMuscles() {
		return Muscles;
	}

	public String getName() {
		return Name;
	}

	public String getPCode() {
		return PCode;
	}

	public int getPart() {
		return Part;
	}

	public int getRestTime() {
		return RestTime;
	}

	public int getSetCount() {
		return SetCount;
	}



	public int getSort() {
		return Sort;
	}

	public int getTargetDistance() {
		return TargetDistance;
	}

	public int getTargetRepeat() {
		return TargetRepeat;
	}

	public int getTargetTime() {
		return TargetTime;
	}

	public String getTips() {
		return Tips;
	}

	public int getType() {
		return Type;
	}

	public int getVideoDuration() {
		return VideoDuration;
	}

	public int getVideoTime() {
		return VideoTime;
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

	public void setCode(String code) {
		Code = code;
	}

	public void setDayId(int dayId) {
		DayId = dayId;
	}

	public void setEquipment(int equipment) {
		Equipment = equipment;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIsSym(int isSym) {
		this.isSym = isSym;
	}

	public void setLogs(String logs) {
		Logs = logs;
	}

	public void setMuscles(int muscles) {
		Muscles = muscles;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPCode(String pCode) {
		PCode = pCode;
	}

	public void setPart(int part) {
		Part = part;
	}

	public void setRestTime(int restTime) {
		RestTime = restTime;
	}

	public void setSetCount(int setCount) {
		SetCount = setCount;
	}


	public void setSort(int sort) {
		Sort = sort;
	}

	public void setTargetDistance(int targetDistance) {
		TargetDistance = targetDistance;
	}

	public void setTargetRepeat(int targetRepeat) {
		TargetRepeat = targetRepeat;
	}

	public void setTargetTime(int targetTime) {
		TargetTime = targetTime;
	}

	public void setTips(String tips) {
		Tips = tips;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setVideoDuration(int videoDuration) {
		VideoDuration = videoDuration;
	}

	public void setVideoTime(int videoTime) {
		VideoTime = videoTime;
	}

}
