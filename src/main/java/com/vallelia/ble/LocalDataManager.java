package com.vallelia.ble;

import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.data.manage.database.HealthGps;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Units;

import java.util.ArrayList;
import java.util.List;

/**
 * The band settings the app last sent (kept by BLEManager when a setting goes out) and the bind
 * state. A getter returns null while nothing was set.
 */
public class LocalDataManager {
    private static final String KEY_ALARM = "alarm_list";
    private static final String KEY_LONG_SIT = "long_sit";
    private static final String KEY_UNITS = "units";
    private static final String KEY_DISPLAY_MODE = "display_mode";
    private static final String KEY_HEALTH_GPS = "health_gps";

    public static List<Alarm> getAlarm() {
        return SPDataUtils.getInstance().getObject(KEY_ALARM, new TypeToken<List<Alarm>>() { }.getType());
    }

    static void saveAlarm(List<Alarm> alarms) {
        SPDataUtils.getInstance().saveObject(KEY_ALARM, alarms);
    }

    public static LongSit getLongSit() {
        return SPDataUtils.getInstance().getObject(KEY_LONG_SIT, LongSit.class);
    }

    static void saveLongSit(LongSit longSit) {
        SPDataUtils.getInstance().saveObject(KEY_LONG_SIT, longSit);
    }

    public static Units getUnits() {
        return SPDataUtils.getInstance().getObject(KEY_UNITS, Units.class);
    }

    static void saveUnits(Units units) {
        SPDataUtils.getInstance().saveObject(KEY_UNITS, units);
    }

    public static DisplayMode getDisplayMode() {
        return SPDataUtils.getInstance().getObject(KEY_DISPLAY_MODE, DisplayMode.class);
    }

    static void saveDisplayMode(DisplayMode displayMode) {
        SPDataUtils.getInstance().saveObject(KEY_DISPLAY_MODE, displayMode);
    }

    public static boolean isBind() {
        return SPDataUtils.getInstance().isBind();
    }

    /**
     * GPS tracks synced from the band; empty when there is none (a band without GPS).
     */
    public static List<HealthGps> getAllHealthGps() {
        List<HealthGps> list = SPDataUtils.getInstance().getObject(KEY_HEALTH_GPS, new TypeToken<List<HealthGps>>() { }.getType());
        return list == null ? new ArrayList<HealthGps>() : list;
    }

    /**
     * Forgets every kept setting and the bind state (after an unbind).
     */
    static void clear() {
        saveAlarm(null);
        saveLongSit(null);
        saveUnits(null);
        saveDisplayMode(null);
        SPDataUtils.getInstance().setBind(false);
    }
}
