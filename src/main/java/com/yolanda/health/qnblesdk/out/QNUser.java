/*
 * Parcelable user profile with id, height, gender string, birthday and athlete type. It is filled
 * by populate and converted by toBleUser into the library's BleUser: gender becomes a number, and
 * athlete mode is forced off under 18. The Parcel constructor and writeToParcel share one field
 * order and encode a null birthday as -1.
 */
package com.yolanda.health.qnblesdk.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.model.BleUser;
import com.yolanda.health.qnblesdk.util.BirthdayUtils;

import java.util.Date;

/**
 * 说明：
 * <p>
 * userId: 用户id
 * height：用户身高
 * gender： female为女   male为男
 * birthDay： 生日
 * athleteType：运动员模式是否开启，成年后才有设置运动员模式
 */

public class QNUser implements Parcelable {

    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;

    public static final Creator<QNUser> CREATOR = new Creator<QNUser>() {
        @Override
        public QNUser createFromParcel(Parcel source) {
            return new QNUser(source);
        }

        @Override
        public QNUser[] newArray(int size) {
            return new QNUser[size];
        }
    };

    /**
     * Package-private; instances are built inside the package and filled through populate.
     */
    QNUser() {
    }

    protected QNUser(Parcel in) {
        this.userId = in.readString();
        this.height = in.readInt();
        this.gender = in.readString();
        long tmpBirthDay = in.readLong();
        // -1 stands for a null birthday, matching writeToParcel.
        this.birthDay = tmpBirthDay == -1 ? null : new Date(tmpBirthDay);
        this.athleteType = in.readInt();
    }

    /**
     * 转化成蓝牙模块认识的user
     *
     * @param user
     * @return
     */
    BleUser toBleUser(QNUser user) {
        if (user == null) {
            QNLogUtils.logAndWrite("QNUser","getBleUser--传递的用户为null");
            return null;
        }
        BleUser bleUser = new BleUser();

        bleUser.setBirthday(user.getBirthDay());
        int sex = -1;
        if (user.getGender().equals("male")) {
            sex = 1;
        } else if (user.getGender().equals("female")) {
            sex = 0;
        }
        if (sex == -1) {
            QNLogUtils.error("QNUser","设置的性别异常");

            return null;
        }
        bleUser.setGender(sex);
        bleUser.setHeight(user.getHeight());
        bleUser.setUserId(user.getUserId());
        // Age under 18 forces athlete type 0. Example: age 17 with athleteType 1 sends 0, while
        // age 18 keeps 1.
        if (BirthdayUtils.getAge(user.getBirthDay())<18){
            bleUser.setAthleteType(0);
        }else {
            bleUser.setAthleteType(user.getAthleteType());
        }
        return bleUser;
    }

    /**
     * Overwrites all five fields and returns this for chaining.
     */
    QNUser populate(String userId, int height, String gender, Date birthDay, int athleteType) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 是否打开了运动员模式
     *
     * @return 0 为不开启运动员模式
     */
    public int getAthleteType() {
        return athleteType;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 设置本次称重的运动员模式
     *
     * @param athleteType 运动员模式类型，0 为不开启
     */
    public void setAthleteType(int athleteType) {
        // The stored value may still be sent as 0 by toBleUser when the user is under 18.
        this.athleteType = athleteType;
    }

    @Override
    public String toString() {
        return "QNUser{" +
                "userId='" + userId + '\'' +
                ", height=" + height +
                ", gender='" + gender + '\'' +
                ", birthDay=" + birthDay +
                ", athleteType=" + athleteType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(this.userId);
        dest.writeInt(this.height);
        dest.writeString(this.gender);
        dest.writeLong(this.birthDay != null ? this.birthDay.getTime() : -1);
        dest.writeInt(this.athleteType);
    }
}
