package com.melsavia.blemidautumn.output.detail_sport.impl;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A detail sport record of a Melsavia band (0x28, byte 9 = the quarter-hour index 1..96): date
 * in bytes 4-6, steps (2) from byte 10, calories (2), distance (2).
 */
public class MelsaviaDetailSportParse {

    public static String parse(byte[] value) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("year", 2000 + (value[4] & 0xff));
        map.put("month", value[5] & 0xff);
        map.put("day", value[6] & 0xff);
        map.put("index", value[9] & 0xff);
        map.put("steps", ByteUtil.littleEndian(value, 10, 2));
        map.put("calories", ByteUtil.littleEndian(value, 12, 2));
        map.put("distance", ByteUtil.littleEndian(value, 14, 2));
        return JsonTool.toJson(map);
    }
}
