package com.melsavia.blemidautumn.output.detail_sport;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The base record of a 0x28 transfer (byte 9 = 0xff): date in bytes 4-6 and the number of
 * records that follow (bytes 7-8).
 */
public class Melsavia28Base {

    public static String parseBase(byte[] value) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("year", 2000 + (value[4] & 0xff));
        map.put("month", value[5] & 0xff);
        map.put("day", value[6] & 0xff);
        map.put("count", ByteUtil.littleEndian(value, 7, 2));
        return JsonTool.toJson(map);
    }
}
