package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Blood pressure measure command: flag 1 starts, 2 stops, 3 reads data.
 */
public class BloodPressureMeasurePara implements Serializable {
    public int flag;

    @Override
    public String toString() {
        return "BloodPressureMeasurePara{" + "flag=" + flag + "}";
    }
}
