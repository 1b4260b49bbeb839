/*
 * An exercise record that can cross Android component boundaries as a Parcelable. writeToParcel
 * flattens all 18 fields in a fixed order, and CREATOR.createFromParcel reads them back in that
 * same order into a fresh instance built with the default constructor. The rest is getters and
 * setters over package-private fields.
 */
package com.WelveTor.kevin.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ExercisesBean implements Parcelable {
	/**
	 * Package-private rather than private, so the CREATOR anonymous class, and any class in this
	 * package, can assign the fields directly.
	 */
	int ID;
	int Part;
	int Type;
	int Equipment;
	int Muscles;
	String Name;
	String Code;
	String Pcode;
	int IsSym;
	int RestTime;
	int VideoTime;
	int VideoDuration;
	int DefaultPower;
	int DefaultMuscle;
	int DefaultSlim;
	String Ready;
	String Procedure;
	String Tips;
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getPart() {
		return Part;
	}
	public void setPart(int part) {
		Part = part;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public int getEquipment() {
		return Equipment;
	}
	public void setEquipment(int equipment) {
		Equipment = equipment;
	}
	public int getMuscles() {
		return Muscles;
	}
	public void setMuscles(int muscles) {
		Muscles = muscles;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getPcode() {
		return Pcode;
	}
	public void setPcode(String pcode) {
		Pcode = pcode;
	}
	public int getIsSym() {
		return IsSym;
	}
	public void setIsSym(int isSym) {
		IsSym = isSym;
	}
	public int getRestTime() {
		return RestTime;
	}
	public void setRestTime(int restTime) {
		RestTime = restTime;
	}
	public int getVideoTime() {
		return VideoTime;
	}
	public void setVideoTime(int videoTime) {
		VideoTime = videoTime;
	}
	public int getVideoDuration() {
		return VideoDuration;
	}

	public void setVideoDuration(int videoDuration) {
		VideoDuration = videoDuration;
	}

	public int getDefaultPower() {
		return DefaultPower;
	}

	public void setDefaultPower(int defaultPower) {
		DefaultPower = defaultPower;
	}

	public int getDefaultMuscle() {
		return DefaultMuscle;
	}

	public void setDefaultMuscle(int defaultMuscle) {
		DefaultMuscle = defaultMuscle;
	}

	public int getDefaultSlim() {
		return DefaultSlim;
	}

	public void setDefaultSlim(int defaultSlim) {
		DefaultSlim = defaultSlim;
	}

	public String getReady() {
		return Ready;
	}

	public void setReady(String ready) {
		Ready = ready;
	}

	public String getProcedure() {
		return Procedure;
	}

	public void setProcedure(String procedure) {
		Procedure = procedure;
	}

	public String getTips() {
		return Tips;
	}

	public void setTips(String tips) {
		Tips = tips;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ID);
		dest.writeInt(Part);
		dest.writeInt(Type);
		dest.writeInt(Equipment);
		dest.writeInt(Muscles);
		// writeString accepts null, and readString returns null for it, so unset string fields
		// survive the round trip as null.
		dest.writeString(Name);
		dest.writeString(Code);
		dest.writeString(Pcode);
		dest.writeInt(IsSym);
		dest.writeInt(RestTime);
		dest.writeInt(VideoTime);
		dest.writeInt(VideoDuration);
		dest.writeInt(DefaultPower);
		dest.writeInt(DefaultMuscle);
		dest.writeInt(DefaultSlim);
		dest.writeString(Ready);
		dest.writeString(Procedure);
		dest.writeString(Tips);
	}
	
	/**
	 * Android reads the static CREATOR field by this exact name to rebuild instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<ExercisesBean> CREATOR
	= new Parcelable.Creator<ExercisesBean>() {
	    public ExercisesBean createFromParcel(Parcel in) {
	        // Starts from the default constructor, so each field keeps its default until the
	        // matching read below sets it.
	        ExercisesBean bean=new ExercisesBean();
	        bean.ID = in.readInt();
	        bean.Part=in.readInt();
	        bean.Type=in.readInt();
	        bean.Equipment=in.readInt();
	        bean.Muscles=in.readInt();
	        bean.Name=in.readString();
	        bean.Code=in.readString();
	        bean.Pcode=in.readString();
	        bean.IsSym=in.readInt();
	        bean.RestTime=in.readInt();
	        bean.VideoTime=in.readInt();
	        bean.VideoDuration=in.readInt();
	        bean.DefaultPower=in.readInt();
	        bean.DefaultMuscle=in.readInt();
	        bean.DefaultSlim=in.readInt();
	        bean.Ready=in.readString();
	        bean.Procedure=in.readString();
	        bean.Tips=in.readString();
	        return bean;
	    }

	    // The array comes back with every slot null; the Parcel machinery fills it.
	    public ExercisesBean[] newArray(int size) {
	        return new ExercisesBean[size];
	    }
	};

}
