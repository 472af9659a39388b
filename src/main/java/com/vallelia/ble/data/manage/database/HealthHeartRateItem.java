package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One heart-rate sample: offsetMinute minutes after the previous one.
 */
public class HealthHeartRateItem implements Serializable {
    public int offsetMinute;
    public int heartRaveValue;

    @Override
    public String toString() {
        return "HealthHeartRateItem{" + "offsetMinute=" + offsetMinute + ", " + "heartRaveValue=" + heartRaveValue + "}";
    }
}
