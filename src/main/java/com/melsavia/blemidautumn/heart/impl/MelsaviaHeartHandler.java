package com.melsavia.blemidautumn.heart.impl;

import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Heart data of Melsavia bands: 0x51 detail (year-2000, month, day, hour, minute, then one rate
 * per minute from there) and 0x53 hourly (year-2000, month, day, then one average per hour).
 */
public class MelsaviaHeartHandler {

    private static Map<String, Object> parse(byte[] value, int firstValue, String[] dateKeys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < dateKeys.length && 4 + i < value.length; i++) {
            map.put(dateKeys[i], value[4 + i] & 0xff);
        }
        List<Integer> hearts = new ArrayList<>();
        for (int i = firstValue; i < value.length; i++) {
            hearts.add(value[i] & 0xff);
        }
        map.put("hearts", hearts);
        return map;
    }

    public static String parseDetail(byte[] value) {
        return JsonTool.toJson(parse(value, 9, new String[]{"year", "month", "day", "hour", "minute"}));
    }

    public static String parseHour(byte[] value) {
        return JsonTool.toJson(parse(value, 7, new String[]{"year", "month", "day"}));
    }
}
