/*
 * Declares the command set shared by the band protocols. In ZGSendBluetoothCmdImpl, each setting
 * method it overrides queues one 0x05 sub 1 packet whose sequence byte is the setting's key, with
 * multi-byte values little-endian.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;
import com.melsavia.blemidautumn.alarm_clock.ZGAlarmClockScheduleHandler;
import java.util.List;

/**
 * Commands every band protocol of the SDK offers: settings that are stored in the SDK and
 * written to the band at once (the Context is the one the write task uses), alarms, schedules
 * and the call / message alerts.
 */
public interface ISendBluetoothCmd {

    void writeAlarmClock(Context context, int alarmClockIndex, int hour, int miu, int type, String remind);

    void getAlarmClock(Context context, int alarmClockIndex);

    void closeAlarm(int alarmClockIndex, Context context);

    void readScheduleInfo(Context context);

    void setSchedule(Context context, int index, int timeH, int timeM, int timeLoop, int type, String txt);

    void closeSchedule(Context context, int index, int timeH, int timeM, int timeLoop, int type);

    void clearAllSchedule(Context context);

    void setAlarmClockAndSchedule(Context context, List<ZGAlarmClockScheduleHandler.ZGAlarmClockBean> alarmClockList, List<ZGAlarmClockScheduleHandler.ZGSchedule> scheduleList);

    void syncDataOver(Context context);

    void clearAllSport(Context context);

    /**
     * Returns packets to write in order. ZGSendBluetoothCmdImpl sends "title|content", or the
     * content alone when title is null or empty, with 0x80 set in the last packet's sequence byte.
     */
    byte[][] messageNotification(String title, String MessageContent);

    /**
     * ZGSendBluetoothCmdImpl falls back to phoneNumber when comingText is null or empty. Twenty
     * UTF-8 bytes give packets of 16 and 4 bytes with sequence bytes 0x00 and 0x81, and empty text
     * gives one packet with no payload.
     */
    byte[][] callNotification(String phoneNumber, String comingText);

    void closeCallPhone(Context context);

    void setTimeDisplay(Context context,int is24Hour);

    void setDistanceTarget(Context context,int distanceGoal);

    /**
     * ZGSendBluetoothCmdImpl sends the goal as four little-endian bytes: 10000 (0x2710) gives the
     * packet 05 01 01 04 10 27 00 00.
     */
    void setStepsTarget(Context context,int stepsGoal);

    void setKcalTarget(Context context,int kcalGoal);

    void setStride(Context context,int width, int stepCalibration);

    void setRunStride(Context context,int runStride);

    void setWalkStride(Context context,int walkStride);

    void setTemperatureUnitSwitch(Context context,int temperatureUnit);

    void weatherUnit(Context context,int temperatureUnit);

    void setLanguage(Context context,int language);

    void comingCallShake(Context context,int isOpen, int shock);

    void setCallNotificationSwitch(Context context,int isOpen);

    /**
     * ZGSendBluetoothCmdImpl sends start and end as 16-bit little-endian words, so 480 and 1320
     * give the payload E0 01 28 05.
     */
    void setComingCallHours(Context context,int startAt, int endAt);

    void comingMessageShake(Context context,int isOpen, int shock);

    void setMsgNotificationSwitch(Context context,int isOpen);

    void setComingMessageHours(Context context,int startAt, int endAt);

    void heartWarmingShake(Context context,int isOpen, int shock);

    void quietHeart(Context context,int startAt, int endAt);

    void setHeartAlarm(Context context,int isOpen, int heart, int duration);

    void comingLongSitShake(Context context,int isOpen, int shock);

    void setLongSitAlarm(Context context,int startAt, int endAt, int duration);

    void watchSelect(Context context,int select);

    void heartDetection(Context context,int i, int t, int k);

    void setGesture(Context context,int p1, int p2, int p3);

    void setShake(Context context,int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8);

    void setUnitSwitch(Context context,int unit);

    void setUserWeight(Context context,int weight);
}
