package com.vallelia.ble.firmware.log;

import com.vallelia.ble.common.Constants;

class FirmwareLogConstants {
    /**
     * Folder of the band's reboot logs.
     */
    static final String REBOOT_LOG_PATH = Constants.getRootPath() + "FirmwareLog";
}
