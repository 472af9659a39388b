/*
 * One reading with two pressure values, sys_blood and dias_blood, plus an offsetMinute field;
 * toString prints all three for logs.
 */
package com.vallelia.ble.data.manage.database;

import java.io.Serializable;

/**
 * One blood pressure measurement.
 */
public class HealthBloodPressedItem implements Serializable {
    public int offsetMinute;
    public int sys_blood;
    public int dias_blood;

    @Override
    public String toString() {
        return "HealthBloodPressedItem{" + "offsetMinute=" + offsetMinute + ", " + "sys_blood=" + sys_blood + ", " + "dias_blood=" + dias_blood + "}";
    }
}
