package com.melsavia.blemidautumn.heart.impl;

import com.melsavia.blemidautumn.heart.model.zg.ZGHeartData;
import com.melsavia.blemidautumn.utils.JsonTool;

/**
 * Heart data of a day (read data kind 2) in one packet: year-2000, month, day, then one heart
 * rate per minute to the end of the packet. The sub byte's high nibble is the day offset.
 */
public class ZGHeartHandler {

    public static String parseBaseHeart(byte[] value) {
        // the per-minute list outgrows the length byte, so the payload runs to the packet's end
        int length = value.length - 4;
        if (length < 3) {
            return "";
        }
        int count = length - 3;
        int[] hearts = new int[count];
        int sum = 0, measured = 0, max = 0, min = 0;
        for (int i = 0; i < count; i++) {
            int hr = value[7 + i] & 0xff;
            hearts[i] = hr;
            if (hr > 0) {
                sum += hr;
                measured++;
                max = Math.max(max, hr);
                min = min == 0 ? hr : Math.min(min, hr);
            }
        }
        int average = measured == 0 ? 0 : sum / measured;
        return JsonTool.toJson(new ZGHeartData(2000 + (value[4] & 0xff), value[5] & 0xff, value[6] & 0xff,
                (value[1] & 0xf0) >> 4, average, max, min, hearts));
    }
}
