package com.dravanex.scale.constant;

import java.util.UUID;

/**
 * GATT layout of the scale. Holtek based scales expose UUID_IBT_SERVICES_1 with one read and one
 * write characteristic; the others expose UUID_IBT_SERVICES with separate scale and BLE channels,
 * an internal-model writer, and a model name in the device information service. Battery is the
 * standard battery service.
 */
public class BleConst {

    private static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    public static final UUID UUID_IBT_SERVICES = uuid16(0xffe0);
    public static final UUID UUID_IBT_READ = uuid16(0xffe1);
    public static final UUID UUID_IBT_BLE_READER = uuid16(0xffe2);
    public static final UUID UUID_IBT_WRITE = uuid16(0xffe3);
    public static final UUID UUID_IBT_BLE_WRITER = uuid16(0xffe4);
    public static final UUID UUID_IBT_BLE_INTERNAL_MODEL = uuid16(0xffe5);

    public static final UUID UUID_IBT_SERVICES_1 = uuid16(0xfff0);
    public static final UUID UUID_IBT_READ_1 = uuid16(0xfff1);
    public static final UUID UUID_IBT_WRITE_1 = uuid16(0xfff2);

    /** Device information service and its model number string. */
    public static final UUID UUID_IBT_NAME_SERVICES = uuid16(0x180a);
    public static final UUID UUID_IBT_NAME_READ = uuid16(0x2a24);

    public static final UUID UUID_BATERRY_INFO_SERVICE = uuid16(0x180f);
    public static final UUID UUID_BATERRY_INFO_READER = uuid16(0x2a19);

    /** Client characteristic configuration descriptor, written to turn on notify or indicate. */
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = uuid16(0x2902);
}
