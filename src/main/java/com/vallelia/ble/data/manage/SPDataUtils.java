package com.vallelia.ble.data.manage;

import com.google.gson.Gson;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.common.CommonPreferences;
import com.vallelia.ble.common.CommonUtils;

/**
 * The SDK's own preferences: the last connected band and the band's settings the app last sent
 * (kept as JSON).
 */
public class SPDataUtils extends CommonPreferences {
    private static final String SP_NAME = "VALLELIA_BLE_SDK";

    private static final String KEY_LAST_CONNECTED_DEVICE = "last_connected_device";
    private static final String KEY_IS_BIND = "is_bind";

    private static SPDataUtils instance;

    public static synchronized SPDataUtils getInstance() {
        if (instance == null) {
            instance = new SPDataUtils();
            instance.init(CommonUtils.getAppContext(), SP_NAME);
        }
        return instance;
    }

    public void saveLastConnectedDeviceInfo(BLEDevice bleDevice) {
        if (bleDevice == null) {
            remove(KEY_LAST_CONNECTED_DEVICE);
            return;
        }
        setValue(KEY_LAST_CONNECTED_DEVICE, new Gson().toJson(bleDevice));
    }

    /**
     * The last band that connected, or null when none has.
     */
    public BLEDevice getLastConnectedDeviceInfo() {
        String json = getValue(KEY_LAST_CONNECTED_DEVICE, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, BLEDevice.class);
    }

    public void setBind(boolean isBind) {
        setValue(KEY_IS_BIND, isBind);
    }

    public boolean isBind() {
        return getValue(KEY_IS_BIND, false);
    }

    /**
     * Stores an object as JSON under the key; null removes the key.
     */
    public void saveObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            setValue(key, new Gson().toJson(value));
        }
    }

    /**
     * The object stored under the key, or null when nothing is stored.
     */
    public <T> T getObject(String key, java.lang.reflect.Type type) {
        String json = getValue(key, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }
}
