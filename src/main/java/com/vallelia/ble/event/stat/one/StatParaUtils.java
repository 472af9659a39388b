/*
 * Stores event-statistics values in a preferences file named by SP_NAME. At present it holds only
 * the last known public IP, which EventUpload's handler writes and its upload path reads as a
 * fallback.
 */
package com.vallelia.ble.event.stat.one;

import android.content.Context;

import com.vallelia.ble.common.CommonPreferences;
import com.vallelia.ble.common.CommonUtils;

class StatParaUtils extends CommonPreferences {
    private static final String SP_NAME = "LOG_STAT_PARAS";

    private static final String KEY_LAST_IP = "last_ip";

    private static StatParaUtils instance;

    public void init(Context context) {
        super.init(context, SP_NAME);
    }

    public static final StatParaUtils getInstance() {
        // Created on the first call and initialised with the app context; later calls return the
        // same instance.
        if (instance == null) {
            instance = new StatParaUtils();
            instance.init(CommonUtils.getAppContext());
        }
        return instance;
    }

    public String getLastIP() {
        // Returns an empty string when no IP was saved, and EventUpload treats that as missing.
        return getValue(KEY_LAST_IP, "");
    }

    public void saveLastIP(String ip) {
        setValue(KEY_LAST_IP, ip);
    }
}
