package com.melsavia.blemidautumn.output.sleep.impl;

import com.melsavia.blemidautumn.output.sleep.model.ZgSleepData;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep of a night (read data kind 3) comes in 17 packets: sequence 0 carries year-2000,
 * month, day, start and end in seconds since the epoch (4 each), total, deep, light and awake
 * minutes (2 each); sequences 1 to 16 (the last one 0x90) carry up to three segments of five
 * bytes: start minute (2), end minute (2), type.
 */
public class ZgSleepParse {

    private static ZgSleepParse instance;
    private final List<byte[]> packets = new ArrayList<>();

    public static synchronized ZgSleepParse getInstance() {
        if (instance == null) {
            instance = new ZgSleepParse();
        }
        return instance;
    }

    public synchronized void addList(byte[] value) {
        if ((value[2] & 0x7f) == 0) {
            packets.clear();
        }
        packets.add(value);
    }

    public synchronized String parse() {
        byte[] head = null;
        List<ZgSleepData.Sleep> segments = new ArrayList<>();
        for (byte[] p : packets) {
            int length = Math.min(p[3] & 0xff, p.length - 4);
            if ((p[2] & 0x7f) == 0) {
                head = p;
            } else {
                for (int i = 4; i + 5 <= 4 + length; i += 5) {
                    segments.add(new ZgSleepData.Sleep(
                            ByteUtil.littleEndian(p, i, 2),
                            ByteUtil.littleEndian(p, i + 2, 2),
                            p[i + 4] & 0xff));
                }
            }
        }
        packets.clear();
        if (head == null || head.length < 23) {
            return "";
        }
        return JsonTool.toJson(new ZgSleepData(
                2000 + (head[4] & 0xff), head[5] & 0xff, head[6] & 0xff,
                ByteUtil.littleEndian(head, 7, 4),
                ByteUtil.littleEndian(head, 11, 4),
                ByteUtil.littleEndian(head, 15, 2),
                ByteUtil.littleEndian(head, 17, 2),
                ByteUtil.littleEndian(head, 19, 2),
                ByteUtil.littleEndian(head, 21, 2),
                segments));
    }
}
