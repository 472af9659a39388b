package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Parameter the user changed on the band itself.
 */
public class DeviceChangedPara implements Serializable {
    public int dataType;
    public int value;

    @Override
    public String toString() {
        return "DeviceChangedPara{" + "dataType=" + dataType + ", " + "value=" + value + "}";
    }
}
