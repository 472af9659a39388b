/*
 * Turns one day-totals packet into JSON with the keys year, month, day, steps, calories and
 * distance, in that order because LinkedHashMap keeps insertion order.
 */
package com.melsavia.blemidautumn.output.total_sport.impl;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Day totals of a Melsavia band (0x29): date in bytes 4-6, steps (4), calories (2), distance
 * (2).
 */
public class MelsaviaTotalsportParse {

    public static String parse(byte[] value) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("year", 2000 + (value[4] & 0xff));
        map.put("month", value[5] & 0xff);
        map.put("day", value[6] & 0xff);
        // For example, bytes 7-10 = 10 27 00 00 give 0x2710 = 10000 steps.
        map.put("steps", ByteUtil.littleEndian(value, 7, 4));
        map.put("calories", ByteUtil.littleEndian(value, 11, 2));
        map.put("distance", ByteUtil.littleEndian(value, 13, 2));
        return JsonTool.toJson(map);
    }
}
