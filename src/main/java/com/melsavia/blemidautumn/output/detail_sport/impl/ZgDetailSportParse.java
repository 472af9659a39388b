package com.melsavia.blemidautumn.output.detail_sport.impl;

import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailSportData;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Sport records of a day (read data kind 4): sequence 0 carries year-2000, month, day and the
 * number of workouts; each further packet is one workout: type, start minute (2), end minute
 * (2), total minutes (2), steps (4), distance in metres (4), calories in tenths (2), average
 * heart rate, highest heart rate, then one heart rate per minute. The packet with the
 * last-packet bit ends the transfer.
 */
public class ZgDetailSportParse {

    private static ZgDetailSportParse instance;
    private final List<byte[]> packets = new ArrayList<>();

    public static synchronized ZgDetailSportParse getInstance() {
        if (instance == null) {
            instance = new ZgDetailSportParse();
        }
        return instance;
    }

    public boolean isOver(byte seq) {
        return (seq & 0x80) != 0;
    }

    public synchronized void addList(byte[] value) {
        if ((value[2] & 0x7f) == 0) {
            packets.clear();
        }
        packets.add(value);
    }

    public synchronized String parse() {
        int year = 0, month = 0, day = 0, count = 0;
        boolean dated = false;
        List<ZgDetailSportData.Sport> sports = new ArrayList<>();
        for (byte[] p : packets) {
            int length = Math.min(p[3] & 0xff, p.length - 4);
            if ((p[2] & 0x7f) == 0) {
                year = 2000 + (p[4] & 0xff);
                month = p[5] & 0xff;
                day = p[6] & 0xff;
                count = p[7] & 0xff;
                dated = true;
            } else if (length >= 19) {
                List<Integer> heart = new ArrayList<>();
                for (int i = 23; i < 4 + length; i++) {
                    heart.add(p[i] & 0xff);
                }
                sports.add(new ZgDetailSportData.Sport(
                        p[4] & 0xff,
                        ByteUtil.littleEndian(p, 5, 2),
                        ByteUtil.littleEndian(p, 7, 2),
                        ByteUtil.littleEndian(p, 9, 2),
                        ByteUtil.littleEndian(p, 11, 4),
                        ByteUtil.littleEndian(p, 15, 4),
                        ByteUtil.littleEndian(p, 19, 2) / 10f,
                        p[21] & 0xff,
                        p[22] & 0xff,
                        heart));
            }
        }
        packets.clear();
        if (!dated) {
            return "";
        }
        return JsonTool.toJson(new ZgDetailSportData(year, month, day, count, sports));
    }
}
