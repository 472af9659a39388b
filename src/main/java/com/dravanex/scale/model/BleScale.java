/*
 * Parcelable description of a scale to connect to, holding its MAC address, measuring method and
 * category, passed between components through CREATOR and writeToParcel.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The scale to connect: its address, the measuring method (algorithm) from the model table, and
 * its category (1 for the double-mode Wi-Fi scale, 0 otherwise).
 */
public class BleScale implements Parcelable {

    private String mac;
    private int algorithm;
    private int scaleCategory;

    /**
     * Leaves mac null and both ints 0, so a scale nobody configured reads as category 0.
     */
    public BleScale() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them (mac, algorithm, scaleCategory);
     * changing one side without the other shifts every later field.
     */
    protected BleScale(Parcel in) {
        mac = in.readString();
        algorithm = in.readInt();
        scaleCategory = in.readInt();
    }

    public static final Creator<BleScale> CREATOR = new Creator<BleScale>() {
        @Override
        public BleScale createFromParcel(Parcel in) {
            return new BleScale(in);
        }

        @Override
        public BleScale[] newArray(int size) {
            return new BleScale[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeInt(algorithm);
        dest.writeInt(scaleCategory);
    }
}
