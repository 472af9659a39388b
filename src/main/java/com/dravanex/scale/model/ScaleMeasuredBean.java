package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One measurement as decoded (weight, impedances, time) with the user it was taken for.
 */
public class ScaleMeasuredBean implements Parcelable {

    private BleScaleData data;
    private BleUser user;

    public ScaleMeasuredBean() {
    }

    protected ScaleMeasuredBean(Parcel in) {
        data = in.readParcelable(BleScaleData.class.getClassLoader());
        user = in.readParcelable(BleUser.class.getClassLoader());
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel in) {
            return new ScaleMeasuredBean(in);
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };

    /**
     * A new bean whose data carries the body composition worked out for the user from the
     * weight and impedance (see {@link BleScaleData#init}). Null without data or user, or for a
     * weight of 0 or less. This bean is left as it is.
     */
    public ScaleMeasuredBean generate() {
        if (data == null || user == null || data.getWeight() <= 0) {
            return null;
        }
        BleScaleData result = data.copy();
        result.init(data.getMethod(), user);
        if (result.getHeartRate() > 0) {
            result.setHeartIndex(result.calcHeartIndex(user.getHeight(), user.calcAge(), user.getGender(),
                    result.getWeight(), result.getHeartRate()));
        }
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(result);
        bean.setUser(user);
        return bean;
    }

    public BleScaleData getData() {
        return data;
    }

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public BleUser getUser() {
        return user;
    }

    public void setUser(BleUser user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(user, flags);
    }
}
