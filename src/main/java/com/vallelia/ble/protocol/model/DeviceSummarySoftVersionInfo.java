/*
 * Pairs the version as text with an int version code; toString prints both, and a null version
 * shows as null.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Firmware version summary of the band.
 */
public class DeviceSummarySoftVersionInfo implements Serializable {
    public String version;
    public int versionCode;

    @Override
    public String toString() {
        return "DeviceSummarySoftVersionInfo{" + "version=" + version + ", " + "versionCode=" + versionCode + "}";
    }
}
