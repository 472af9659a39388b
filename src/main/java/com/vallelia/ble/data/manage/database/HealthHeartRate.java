package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * Daily heart-rate summary synced from the band; silentHeart is the resting rate.
 */
public class HealthHeartRate implements Serializable {
    public int year;
    public int month;
    public int day;
    public int silentHeart;
    public int getSilentHeart() {
        return silentHeart;
    }

    @Override
    public String toString() {
        return "HealthHeartRate{" + "year=" + year + ", " + "month=" + month + ", " + "day=" + day + ", " + "silentHeart=" + silentHeart + "}";
    }
}
