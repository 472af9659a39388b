package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * One minute GNSS record: index (2), latitude (4, 1e-6 degrees), longitude (4), altitude (2).
 * The payload follows the type byte (index 2) and its step byte for SDK types 1 and 2, numbers
 * little-endian.
 */
public class GnssMinData {

    private int index;
    private int latitude;
    private int longitude;
    private int altitude;

    public void parseData(int sdkType, byte[] value) {
        int start = 4;
        index = ByteUtil.littleEndian(value, start + 0, 2);
        latitude = ByteUtil.littleEndian(value, start + 2, 4);
        longitude = ByteUtil.littleEndian(value, start + 6, 4);
        altitude = ByteUtil.littleEndian(value, start + 10, 2);
    }
}
