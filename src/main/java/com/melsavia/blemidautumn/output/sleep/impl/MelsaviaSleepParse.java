package com.melsavia.blemidautumn.output.sleep.impl;

import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sleep record of a Melsavia band (0x28 with byte 9 = 0): date in bytes 4-6, start hour and
 * minute in 7-8, then from byte 10 one sleep level per 5 minutes.
 */
public class MelsaviaSleepParse {

    public static String parse(byte[] value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("year", 2000 + (value[4] & 0xff));
        map.put("month", value[5] & 0xff);
        map.put("day", value[6] & 0xff);
        map.put("startHour", value[7] & 0xff);
        map.put("startMinute", value[8] & 0xff);
        List<Integer> levels = new ArrayList<>();
        for (int i = 10; i < value.length; i++) {
            levels.add(value[i] & 0xff);
        }
        map.put("levels", levels);
        return JsonTool.toJson(map);
    }
}
