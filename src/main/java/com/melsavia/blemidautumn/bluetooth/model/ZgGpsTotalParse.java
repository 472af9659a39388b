/*
 * Decodes the GPS index and the GPS status replies to JSON. Index packets build up in a collector
 * through addList. parse adds the final packet itself before taking the joined bytes, so that
 * packet must not also go through addList. parseGpsStatue reads only the packet it is given and
 * shares no state with the collector.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GPS index (reply 0x8c sub 0): records of start time in seconds (4) and point count (2); sub
 * 0x5a is the GPS status (switch, fix state).
 */
public class ZgGpsTotalParse {

    private static ZgGpsTotalParse instance;
    private final PacketCollector collector = new PacketCollector();

    public static synchronized ZgGpsTotalParse getInstance() {
        if (instance == null) {
            instance = new ZgGpsTotalParse();
        }
        return instance;
    }

    public boolean isOver(byte seq) {
        return collector.isOver(seq);
    }

    public void addList(byte[] value) {
        collector.add(value);
    }

    /**
     * Works on 6-byte records, with the start time in bytes 0-3 of each and the count in bytes
     * 4-5. For example, 14 collected bytes yield two records, and the last two bytes are dropped.
     */
    public String parse(byte[] value) {
        collector.add(value);
        byte[] data = collector.take();
        List<Map<String, Integer>> records = new ArrayList<>();
        for (int i = 0; i + 6 <= data.length; i += 6) {
            Map<String, Integer> record = new LinkedHashMap<>();
            record.put("startTime", ByteUtil.littleEndian(data, i, 4));
            record.put("count", ByteUtil.littleEndian(data, i + 4, 2));
            records.add(record);
        }
        return JsonTool.toJson(records);
    }

    /**
     * Reads bytes 4 and 5 of this packet directly, after the header, not from the collected bytes.
     */
    public String parseGpsStatue(byte[] value) {
        Map<String, Integer> status = new LinkedHashMap<>();
        status.put("isOpen", ByteUtil.littleEndian(value, 4, 1));
        status.put("state", ByteUtil.littleEndian(value, 5, 1));
        return JsonTool.toJson(status);
    }
}
