/*
 * Turns a ZG band's alarm reply into JSON: parseAlarmClock cuts the payload into five-byte
 * records, fills one ZGAlarmClockBean per record and serializes the list with JsonTool. ZGSchedule
 * is the type setAlarmClockAndSchedule takes for schedules.
 */
package com.melsavia.blemidautumn.alarm_clock;

import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm clocks of a ZG band (reply 0x84): from byte 4, alarms of five bytes: index, switch,
 * hour, minute, repeat days (bit 0 Monday ... bit 6 Sunday).
 */
public class ZGAlarmClockScheduleHandler {

    public static String parseAlarmClock(byte[] value) {
        // Both the length byte and the bytes actually received cap the walk. For example, value[3]
        // = 12 with 16 bytes gives length 12 and records at 4 and 9, and no third record because
        // 14 + 5 > 16.
        int length = Math.min(value[3] & 0xff, value.length - 4);
        List<ZGAlarmClockBean> alarms = new ArrayList<>();
        for (int i = 4; i + 5 <= 4 + length; i += 5) {
            ZGAlarmClockBean bean = new ZGAlarmClockBean();
            bean.index = value[i] & 0xff;
            // Any non-zero switch byte counts as on.
            bean.isOpen = value[i + 1] != 0;
            bean.hour = value[i + 2] & 0xff;
            bean.minute = value[i + 3] & 0xff;
            bean.repeat = value[i + 4] & 0xff;
            alarms.add(bean);
        }
        return JsonTool.toJson(alarms);
    }

    public static class ZGAlarmClockBean {
        public int index;
        public boolean isOpen;
        public int hour;
        public int minute;
        public int repeat;
    }

    public static class ZGSchedule {
        public int index;
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public String text;
    }
}
