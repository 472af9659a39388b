/*
 * Buffers blood pressure packets until the last one arrives, then decodes the joined bytes into
 * JSON records. Callers add each packet with addToArrays, pass each sequence byte to isDataOver,
 * and call parseBPData once that says the transfer is over. The one shared instance owns the
 * collector, so all transfers go through the same buffer.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Blood pressure records (reply 0x8b): time in seconds (4), systolic, diastolic, heart rate,
 * collected over packets until the last one.
 */
public class ZgBPDetailParse {

    private static ZgBPDetailParse instance;
    private final PacketCollector collector = new PacketCollector();

    public static synchronized ZgBPDetailParse getInstance() {
        if (instance == null) {
            instance = new ZgBPDetailParse();
        }
        return instance;
    }

    public boolean isDataOver(byte seq) {
        return collector.isOver(seq);
    }

    public void addToArrays(byte[] value) {
        collector.add(value);
    }

    public String parseBPData() {
        byte[] data = collector.take();
        List<Map<String, Integer>> records = new ArrayList<>();
        // Steps through 7-byte records and drops any trailing partial record. For example, 17
        // collected bytes yield two records, and the last 3 bytes are ignored.
        for (int i = 0; i + 7 <= data.length; i += 7) {
            Map<String, Integer> record = new LinkedHashMap<>();
            record.put("time", ByteUtil.littleEndian(data, i, 4));
            record.put("systolic", data[i + 4] & 0xff);
            record.put("diastolic", data[i + 5] & 0xff);
            record.put("heart", data[i + 6] & 0xff);
            records.add(record);
        }
        return JsonTool.toJson(records);
    }
}
