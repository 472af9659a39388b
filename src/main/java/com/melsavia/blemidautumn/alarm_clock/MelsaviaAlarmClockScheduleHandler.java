package com.melsavia.blemidautumn.alarm_clock;

import com.melsavia.blemidautumn.utils.JsonTool;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Alarm clocks (type 0x15) and schedules (0x1e, set reply 0x1d) of Melsavia and MTK bands; the
 * payload starts at byte 4.
 */
public class MelsaviaAlarmClockScheduleHandler {

    /**
     * Alarms of four bytes: index, switch, hour, minute.
     */
    public static String parseAlarmClock(byte[] value) {
        List<Map<String, Integer>> alarms = new ArrayList<>();
        for (int i = 4; i + 4 <= value.length; i += 4) {
            Map<String, Integer> alarm = new LinkedHashMap<>();
            alarm.put("index", value[i] & 0xff);
            alarm.put("isOpen", value[i + 1] & 0xff);
            alarm.put("hour", value[i + 2] & 0xff);
            alarm.put("minute", value[i + 3] & 0xff);
            alarms.add(alarm);
        }
        return JsonTool.toJson(alarms);
    }

    /**
     * One schedule: index, hour, minute, repeat, type, then its text.
     */
    public static String parseSchedule(byte[] value) {
        Map<String, Object> schedule = new LinkedHashMap<>();
        if (value.length >= 9) {
            schedule.put("index", value[4] & 0xff);
            schedule.put("hour", value[5] & 0xff);
            schedule.put("minute", value[6] & 0xff);
            schedule.put("repeat", value[7] & 0xff);
            schedule.put("type", value[8] & 0xff);
            schedule.put("text", new String(value, 9, value.length - 9, StandardCharsets.UTF_8).trim());
        }
        return JsonTool.toJson(schedule);
    }

    /**
     * Index and result code (0 success) of a schedule write.
     */
    public static String parseSetScheduleResponse(byte[] value) {
        Map<String, Integer> result = new LinkedHashMap<>();
        result.put("index", value.length > 4 ? value[4] & 0xff : -1);
        result.put("result", value.length > 5 ? value[5] & 0xff : -1);
        return JsonTool.toJson(result);
    }
}
