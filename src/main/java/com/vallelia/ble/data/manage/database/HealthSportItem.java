package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One interval of a day's sport record (steps in that interval).
 */
public class HealthSportItem implements Serializable {
    public int stepCount;
    public int calory;
    public int distance;
    public int activeTime;

    @Override
    public String toString() {
        return "HealthSportItem{" + "stepCount=" + stepCount + ", " + "calory=" + calory + ", " + "distance=" + distance + ", " + "activeTime=" + activeTime + "}";
    }
}
