/*
 * Holds program, week, day, exercise and set fields plus rep, rest and measurement values, and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, including the nested list of child records,
 * because a Parcel is read back by position with no field names. Android rebuilds instances
 * through CREATOR. The public no-argument constructor lets code build one field by field through
 * setters.
 */
package com.dralerio.phone.utils.shared.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VOTrainerProgramDetail implements Parcelable {

    /**
     * Static delimiter constants, shared by every instance and not part of the parcelled state.
     */
    public static final String columnSplitter = "col@#";

    public static final String rowSplitter = "row@#";

    int trainerProgramID;

    int programID;

    String week;

    int day;

    /**
     * Only exerciseID, restTimeTaken and exerciseSessionName have explicit defaults. The other
     * String fields start null, and writeString and readString carry null through a Parcel round
     * trip as null.
     */
    String exerciseID = "0";

    int set;

    int isRepBased;

    int repsRequied;

    int restTimeRequired;

    int repsTaken;

    int restTimeTaken = 0;

    String status;

    String force;

    String power;

    String velocity;

    float weight;

    String exerciseSessionName = "";

    long date;

    /**
     * Child records of the same type. writeTypedList flattens each child through its own
     * writeToParcel, so nesting is serialised recursively.
     */
    List<VOTrainerProgramDetail> trainerProgramDetailList;

    /**
     * Leaves every field at its default so callers can fill the record through setters.
     */
    public VOTrainerProgramDetail() {
    }

    @Override
    public String toString() {
        return "VOTrainerProgramDetail{" +
                "trainerProgramID=" + trainerProgramID +
                ", programID=" + programID +
                ", week='" + week + '\'' +
                ", day=" + day +
                ", exerciseID='" + exerciseID + '\'' +
                ", set=" + set +
                ", isRepBased=" + isRepBased +
                ", repsRequied=" + repsRequied +
                ", restTimeRequired=" + restTimeRequired +
                ", repsTaken=" + repsTaken +
                ", restTimeTaken=" + restTimeTaken +
                ", status='" + status + '\'' +
                ", force='" + force + '\'' +
                ", power='" + power + '\'' +
                ", velocity='" + velocity + '\'' +
                ", weight=" + weight +
                ", trainerProgramDetailList=" + trainerProgramDetailList +
                ", exerciseSessionName='" + exerciseSessionName + '\'' +
                ", date=" + date +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later read shifts and picks up data meant for
     * another field.
     */
    protected VOTrainerProgramDetail(Parcel in) {
        trainerProgramID = in.readInt();
        programID = in.readInt();
        week = in.readString();
        day = in.readInt();
        exerciseID = in.readString();
        set = in.readInt();
        isRepBased = in.readInt();
        repsRequied = in.readInt();
        restTimeRequired = in.readInt();
        repsTaken = in.readInt();
        restTimeTaken = in.readInt();
        status = in.readString();
        force = in.readString();
        power = in.readString();
        velocity = in.readString();
        weight = in.readFloat();
        // createTypedArrayList returns null when writeTypedList stored a null list, so a null
        // trainerProgramDetailList stays null after the round trip. A non-null list comes back as
        // a new ArrayList of rebuilt children.
        trainerProgramDetailList = in.createTypedArrayList(VOTrainerProgramDetail.CREATOR);
        exerciseSessionName = in.readString();
        date = in.readLong();
    }

    /**
     * Android looks up this public static field by name to rebuild instances. newArray only
     * allocates an array of the requested size filled with nulls.
     */
    public static final Creator<VOTrainerProgramDetail> CREATOR = new Creator<VOTrainerProgramDetail>() {
        @Override
        public VOTrainerProgramDetail createFromParcel(Parcel in) {
            return new VOTrainerProgramDetail(in);
        }

        @Override
        public VOTrainerProgramDetail[] newArray(int size) {
            return new VOTrainerProgramDetail[size];
        }
    };

    public int getTrainerProgramID() {
        return trainerProgramID;
    }

    public void setTrainerProgramID(int trainerProgramID) {
        this.trainerProgramID = trainerProgramID;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getExerciseID() {
        return exerciseID;
    }

    public void setExerciseID(String exerciseID) {
        this.exerciseID = exerciseID;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public int getIsRepBased() {
        return isRepBased;
    }

    public void setIsRepBased(int isRepBased) {
        this.isRepBased = isRepBased;
    }

    /**
     * This pair reads and writes the field repsRequied under the name RepsOrTimeRequied. No
     * accessor uses the field's own name.
     */
    public int getRepsOrTimeRequied() {
        return repsRequied;
    }

    public void setRepsOrTimeRequied(int repsRequied) {
        this.repsRequied = repsRequied;
    }

    public int getRestTimeRequired() {
        return restTimeRequired;
    }

    public void setRestTimeRequired(int restTimeRequired) {
        this.restTimeRequired = restTimeRequired;
    }

    public int getRepsTaken() {
        return repsTaken;
    }

    public void setRepsTaken(int repsTaken) {
        this.repsTaken = repsTaken;
    }

    public int getRestTimeTaken() {
        return restTimeTaken;
    }

    public void setRestTimeTaken(int restTimeTaken) {
        this.restTimeTaken = restTimeTaken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getVelocity() {
        return velocity;
    }

    public void setVelocity(String velocity) {
        this.velocity = velocity;
    }

    /**
     * getWorkoutName and setWorkoutName are the accessors for exerciseSessionName, which defaults
     * to an empty string rather than null.
     */
    public String getWorkoutName() {
        return exerciseSessionName;
    }

    public void setWorkoutName(String exerciseSessionName) {
        this.exerciseSessionName = exerciseSessionName;
    }

    public List<VOTrainerProgramDetail> getTrainerProgramDetailList() {
        return trainerProgramDetailList;
    }

    public void setTrainerProgramDetailList(List<VOTrainerProgramDetail> trainerProgramDetailList) {
        this.trainerProgramDetailList = trainerProgramDetailList;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. The nested list sits
     * between weight and exerciseSessionName in both methods, and date is last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trainerProgramID);
        dest.writeInt(programID);
        dest.writeString(week);
        dest.writeInt(day);
        dest.writeString(exerciseID);
        dest.writeInt(set);
        dest.writeInt(isRepBased);
        dest.writeInt(repsRequied);
        dest.writeInt(restTimeRequired);
        dest.writeInt(repsTaken);
        dest.writeInt(restTimeTaken);
        dest.writeString(status);
        dest.writeString(force);
        dest.writeString(power);
        dest.writeString(velocity);
        dest.writeFloat(weight);
        dest.writeTypedList(trainerProgramDetailList);
        dest.writeString(exerciseSessionName);
        dest.writeLong(date);
    }
}
