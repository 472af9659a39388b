package com.melsavia.blemidautumn.output.detail_sport.impl;

import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailWalkData;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Walk data of a day (read data kind 1) comes in 92 packets: sequence 0 carries the date
 * (year-2000, month, day), sequences 1 to 90 carry 16 minutes each (one byte of steps per
 * minute), and sequence 0x5b with the last-packet bit (0xdb) ends the transfer.
 */
public class ZgDetailWalkParse {

    private static final List<byte[]> packets = new ArrayList<>();

    public static synchronized void addList(byte[] value) {
        if ((value[2] & 0x7f) == 0) {
            packets.clear();
        }
        packets.add(value);
    }

    /**
     * The collected day as JSON; the buffer is emptied. Without a date packet the result is "".
     */
    public static synchronized String parse() {
        int year = 0, month = 0, day = 0;
        boolean dated = false;
        List<Integer> steps = new ArrayList<>();
        for (byte[] p : packets) {
            int seq = p[2] & 0x7f;
            int length = Math.min(p[3] & 0xff, p.length - 4);
            if (seq == 0) {
                year = 2000 + (p[4] & 0xff);
                month = p[5] & 0xff;
                day = p[6] & 0xff;
                dated = true;
            } else if ((p[2] & 0x80) == 0) {
                for (int i = 0; i < length; i++) {
                    steps.add(p[4 + i] & 0xff);
                }
            }
        }
        packets.clear();
        if (!dated) {
            return "";
        }
        return JsonTool.toJson(new ZgDetailWalkData(year, month, day, steps));
    }
}
