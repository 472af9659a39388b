package com.vallelia.ble.bluetooth.utils;

public class ConnectConstants {
    /**
     * Log tag of the scan and connect layer.
     */
    public static final String LOG_TGA = "IDO_CONNECT";

    /**
     * 16-bit service UUID a band advertises in normal mode.
     */
    public static final int NORMAL_SERVICE_UUID_16 = 0x0AF0;

    /**
     * 16-bit service UUID a band advertises in firmware upgrade (DFU) mode.
     */
    public static final int DFU_SERVICE_UUID_16 = 0xFE59;
}
