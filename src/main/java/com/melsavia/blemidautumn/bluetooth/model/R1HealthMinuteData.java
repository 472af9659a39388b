package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * R1 minute records (0x68 step 1): from byte 5, records of index (2), steps (2), heart rate,
 * temperature in tenths (2).
 */
public class R1HealthMinuteData {

    private final List<int[]> records = new ArrayList<>();

    public void parseData(byte[] value) {
        for (int i = 5; i + 7 <= value.length; i += 7) {
            records.add(new int[]{
                    ByteUtil.littleEndian(value, i, 2),
                    ByteUtil.littleEndian(value, i + 2, 2),
                    value[i + 4] & 0xff,
                    ByteUtil.littleEndian(value, i + 5, 2)});
        }
    }
}
