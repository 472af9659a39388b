package com.vallelia.ble.bluetooth.device;

import java.io.Serializable;

/**
 * A band found by a scan or remembered from the last connection.
 */
public class BLEDevice implements Serializable {
    public String mDeviceName = "";
    public String mDeviceAddress = "";
    public int mRssi;
    public int mDeviceId;
    public boolean mIsInDfuMode = false;
    /**
     * Fields of a DFU advertisement's 13-byte manufacturer block (0 when absent).
     */
    public int mLen;
    public int mId;
    public int mIs;

    @Override
    public String toString() {
        return "BLEDevice{mDeviceName='" + mDeviceName + "', mDeviceAddress='" + mDeviceAddress
                + "', mRssi=" + mRssi + ", mDeviceId=" + mDeviceId + ", mIsInDfuMode=" + mIsInDfuMode + "}";
    }
}
