/*
 * Holds a user's profile for the scale module and carries it across Parcel boundaries. calcAge
 * turns the stored birthday into the age that body-composition code needs, and getDataByAge goes
 * the other way, turning an age into a birthday. Parcel reading and writing mirror each other
 * field by field, with a null birthday encoded as -1.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

/**
 * The user as the scale module sees it: gender 1 male, 0 female; height in cm; athleteType 0 or 1.
 * scaleUserId, fat and bmi are the values a scale with its own user slots reports back.
 */
public class BleUser implements Parcelable {

    private String userId;
    private String scaleUserId;
    private int height;
    private int gender;
    private Date birthday;
    private int athleteType;
    private double fat;
    private double bmi;

    public BleUser() {
    }

    protected BleUser(Parcel in) {
        userId = in.readString();
        scaleUserId = in.readString();
        height = in.readInt();
        gender = in.readInt();
        long time = in.readLong();
        // -1 is the null marker written by writeToParcel; any other value becomes a Date.
        birthday = time == -1 ? null : new Date(time);
        athleteType = in.readInt();
        fat = in.readDouble();
        bmi = in.readDouble();
    }

    public static final Creator<BleUser> CREATOR = new Creator<BleUser>() {
        @Override
        public BleUser createFromParcel(Parcel in) {
            return new BleUser(in);
        }

        @Override
        public BleUser[] newArray(int size) {
            return new BleUser[size];
        }
    };

    /**
     * Full years from the birthday to today; 0 without a birthday.
     */
    public int calcAge() {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Start from the year difference, then take one off if this year's birthday has not come
        // yet.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: born on the 15th of month 6, today the 10th of month 6, year gap 34; the months
        // match and 10 < 15, so the result is 33, and from the 15th on it is 34.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday later than today gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * The birthday of someone who is age years old today.
     */
    public Date getDataByAge(int age) {
        Calendar c = Calendar.getInstance();
        // Subtracting years from the current moment keeps today's month, day and time of day; for
        // age 30 it returns that moment 30 years back.
        c.add(Calendar.YEAR, -age);
        return c.getTime();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScaleUserId() {
        return scaleUserId;
    }

    public void setScaleUserId(String scaleUserId) {
        this.scaleUserId = scaleUserId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public void setAthleteType(int athleteType) {
        this.athleteType = athleteType;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(scaleUserId);
        dest.writeInt(height);
        dest.writeInt(gender);
        // A null birthday is written as the -1 marker that the Parcel constructor checks for.
        dest.writeLong(birthday != null ? birthday.getTime() : -1);
        dest.writeInt(athleteType);
        dest.writeDouble(fat);
        dest.writeDouble(bmi);
    }
}
