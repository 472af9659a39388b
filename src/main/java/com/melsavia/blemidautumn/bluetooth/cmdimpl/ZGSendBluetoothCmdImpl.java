package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.model.TDay;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.utils.ByteUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * The ZG band's command set (SDK type 3).
 * <p>
 * Every packet is [command, sub, sequence, payload length, payload...]; numbers in the payload
 * are little-endian. The band answers with the command's high bit set (0x81 for 0x01 ...) in
 * the same layout, where the sequence byte has 0x80 set on the last packet of a reply.
 * <ul>
 * <li>0x01 connect mode: sub 0, payload [mode] sets it (3 Android), no payload queries it;
 * reply payload [result, mode].</li>
 * <li>0x02 time and weather: payload [year-2000, month, day, hour, minute, second, weekday,
 * weather, temperature].</li>
 * <li>0x05 device settings: sub 0 reads them (three reply pages 0x01, 0x02, 0x83); sub 1 writes
 * one setting, the sequence byte being the setting's key (KEY_*).</li>
 * <li>0x06 hardware information, 0x07 motor (sub 1 test shake, 2 restart, 3 shake mode),
 * 0x08 the dates the band holds data for.</li>
 * <li>0x09 read data: sub = day offset &lt;&lt; 4 | kind (0 totals, 1 walk, 2 heart, 3 sleep,
 * 4 sport).</li>
 * <li>0x0a heart-rate warning, 0x0f call / message alert text (sub 1 call, 2 message), cut in
 * packets of ALERT_CHUNK bytes.</li>
 * </ul>
 * The setters that take a Context queue their packet themselves.
 */
public class ZGSendBluetoothCmdImpl extends BaseSendBluetoothCmdImpl {

    public static final int CMD_CONNECT_MODE = 0x01;
    public static final int CMD_TIME_WEATHER = 0x02;
    public static final int CMD_SETTINGS = 0x05;
    public static final int CMD_HARDWARE = 0x06;
    public static final int CMD_MOTOR = 0x07;
    public static final int CMD_DATA_DATE = 0x08;
    public static final int CMD_READ_DATA = 0x09;
    public static final int CMD_HEART_WARNING = 0x0a;
    public static final int CMD_ALERT = 0x0f;

    public static final int DATA_TOTAL = 0;
    public static final int DATA_WALK = 1;
    public static final int DATA_HEART = 2;
    public static final int DATA_SLEEP = 3;
    public static final int DATA_SPORT = 4;

    public static final int KEY_STEPS_TARGET = 0x01;
    public static final int KEY_KCAL_TARGET = 0x02;
    public static final int KEY_DISTANCE_TARGET = 0x03;
    public static final int KEY_WEIGHT = 0x04;
    public static final int KEY_STRIDE = 0x05;
    public static final int KEY_LANGUAGE = 0x06;
    public static final int KEY_UNIT = 0x07;
    public static final int KEY_TEMPERATURE_UNIT = 0x08;
    public static final int KEY_TIME_DISPLAY = 0x09;
    public static final int KEY_CALL_SWITCH = 0x0a;
    public static final int KEY_CALL_HOURS = 0x0b;
    public static final int KEY_MSG_SWITCH = 0x0c;
    public static final int KEY_MSG_HOURS = 0x0d;
    public static final int KEY_HEART_DETECTION = 0x0e;
    public static final int KEY_HEART_ALARM = 0x0f;
    public static final int KEY_LONG_SIT = 0x10;
    public static final int KEY_GESTURE = 0x11;
    public static final int KEY_SHAKE = 0x12;
    public static final int KEY_KCAL_MODE = 0x13;

    public static final int ALERT_CHUNK = 16;

    private static ZGSendBluetoothCmdImpl instance;

    private ZGSendBluetoothCmdImpl() {
    }

    public static synchronized ZGSendBluetoothCmdImpl getInstance() {
        if (instance == null) {
            instance = new ZGSendBluetoothCmdImpl();
        }
        return instance;
    }

    /**
     * One packet: the header and the payload given as unsigned byte values.
     */
    static byte[] packet(int cmd, int sub, int seq, int... payload) {
        byte[] data = new byte[4 + payload.length];
        data[0] = (byte) cmd;
        data[1] = (byte) sub;
        data[2] = (byte) seq;
        data[3] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            data[4 + i] = (byte) payload[i];
        }
        return data;
    }

    private static int[] le(long value, int length) {
        byte[] b = new byte[length];
        ByteUtil.putLittleEndian(b, 0, length, value);
        int[] out = new int[length];
        for (int i = 0; i < length; i++) {
            out[i] = b[i] & 0xff;
        }
        return out;
    }

    private static int[] concat(int[]... parts) {
        int n = 0;
        for (int[] p : parts) {
            n += p.length;
        }
        int[] out = new int[n];
        int i = 0;
        for (int[] p : parts) {
            System.arraycopy(p, 0, out, i, p.length);
            i += p.length;
        }
        return out;
    }

    private void writeSetting(Context context, int key, int... payload) {
        BackgroundThreadManager.getInstance().addWriteData(context, packet(CMD_SETTINGS, 1, key, payload));
    }

    // ---- handshake and information

    @Override
    public byte[] setConnectMode() {
        return packet(CMD_CONNECT_MODE, 0, 0, 3);
    }

    @Override
    public byte[] queryConnectMode() {
        return packet(CMD_CONNECT_MODE, 0, 0);
    }

    /**
     * Reads the band's settings pages; the last page carries the firmware information.
     */
    @Override
    public byte[] getFirmwareInformation() {
        return packet(CMD_SETTINGS, 0, 0);
    }

    @Override
    public byte[] getHardwareFeatures() {
        return packet(CMD_HARDWARE, 0, 0);
    }

    /**
     * The phone's current time with no weather (type 0, 0 degrees).
     */
    @Override
    public byte[] setTimeAndWeather() {
        Calendar c = Calendar.getInstance();
        return packet(CMD_TIME_WEATHER, 0, 0,
                c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                c.get(Calendar.DAY_OF_WEEK) - 1, 0, 0);
    }

    // ---- data

    private static byte[] readData(int day, int kind) {
        return packet(CMD_READ_DATA, ((day & 0x0f) << 4) | kind, 0);
    }

    @Override
    public byte[] getDataDate() {
        return packet(CMD_DATA_DATE, 0, 0);
    }

    @Override
    public byte[] getTotalData(TDay day) {
        return readData(day.ordinal(), DATA_TOTAL);
    }

    @Override
    public byte[] getDetailWalk(int day) {
        return readData(day, DATA_WALK);
    }

    @Override
    public byte[] readHeartData(int day) {
        return readData(day, DATA_HEART);
    }

    @Override
    public byte[] getDetailSleep(int day) {
        return readData(day, DATA_SLEEP);
    }

    @Override
    public byte[] getDetailSport(int day) {
        return readData(day, DATA_SPORT);
    }

    // ---- motor

    @Override
    public byte[] testShake(int times, int strength) {
        return packet(CMD_MOTOR, 1, 0, times, strength);
    }

    @Override
    public byte[] setRestart() {
        return packet(CMD_MOTOR, 2, 0);
    }

    /**
     * Vibration mode, intensity and count; 0, 0, 0 stops the motor (the call ended). The list of
     * custom patterns is not sent by ZG bands.
     */
    @Override
    public byte[] setShakeMode(int mode, int intensity, int count, ArrayList<Map<String, Integer>> list) {
        return packet(CMD_MOTOR, 3, 0, mode, intensity, count);
    }

    @Override
    public byte[] setHeartRateWarming(boolean isOpen, int age, int restingHeart, int interval, int count) {
        return packet(CMD_HEART_WARNING, 0, 0, isOpen ? 1 : 0, age, restingHeart, interval, count);
    }

    // ---- alerts

    private static byte[][] alert(int sub, String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        int count = Math.max(1, (bytes.length + ALERT_CHUNK - 1) / ALERT_CHUNK);
        byte[][] packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            int from = i * ALERT_CHUNK;
            int len = Math.min(ALERT_CHUNK, bytes.length - from);
            int seq = i | (i == count - 1 ? 0x80 : 0);
            byte[] p = new byte[4 + len];
            p[0] = (byte) CMD_ALERT;
            p[1] = (byte) sub;
            p[2] = (byte) seq;
            p[3] = (byte) len;
            System.arraycopy(bytes, from, p, 4, len);
            packets[i] = p;
        }
        return packets;
    }

    /**
     * The incoming call text, e.g. the caller's name, in packets.
     */
    @Override
    public byte[][] callNotification(String phoneNumber, String comingText) {
        return alert(1, comingText == null || comingText.isEmpty() ? phoneNumber : comingText);
    }

    @Override
    public byte[][] messageNotification(String title, String messageContent) {
        return alert(2, title == null || title.isEmpty() ? messageContent
                : title + "|" + (messageContent == null ? "" : messageContent));
    }

    // ---- settings written at once

    @Override
    public void setStepsTarget(Context context, int stepsGoal) {
        writeSetting(context, KEY_STEPS_TARGET, le(stepsGoal, 4));
    }

    @Override
    public void setKcalTarget(Context context, int kcalGoal) {
        writeSetting(context, KEY_KCAL_TARGET, le(kcalGoal, 2));
    }

    @Override
    public void setDistanceTarget(Context context, int distanceGoal) {
        writeSetting(context, KEY_DISTANCE_TARGET, le(distanceGoal, 2));
    }

    @Override
    public void setUserWeight(Context context, int weight) {
        writeSetting(context, KEY_WEIGHT, weight);
    }

    @Override
    public void setStride(Context context, int width, int stepCalibration) {
        writeSetting(context, KEY_STRIDE, width, stepCalibration);
    }

    @Override
    public void setLanguage(Context context, int language) {
        writeSetting(context, KEY_LANGUAGE, language);
    }

    @Override
    public void setUnitSwitch(Context context, int unit) {
        writeSetting(context, KEY_UNIT, unit);
    }

    @Override
    public void setTemperatureUnitSwitch(Context context, int temperatureUnit) {
        writeSetting(context, KEY_TEMPERATURE_UNIT, temperatureUnit);
    }

    @Override
    public void setTimeDisplay(Context context, int is24Hour) {
        writeSetting(context, KEY_TIME_DISPLAY, is24Hour);
    }

    @Override
    public void setCallNotificationSwitch(Context context, int isOpen) {
        writeSetting(context, KEY_CALL_SWITCH, isOpen);
    }

    @Override
    public void setComingCallHours(Context context, int startAt, int endAt) {
        writeSetting(context, KEY_CALL_HOURS, concat(le(startAt, 2), le(endAt, 2)));
    }

    @Override
    public void setMsgNotificationSwitch(Context context, int isOpen) {
        writeSetting(context, KEY_MSG_SWITCH, isOpen);
    }

    @Override
    public void setComingMessageHours(Context context, int startAt, int endAt) {
        writeSetting(context, KEY_MSG_HOURS, concat(le(startAt, 2), le(endAt, 2)));
    }

    @Override
    public void heartDetection(Context context, int isOpen, int start, int interval) {
        writeSetting(context, KEY_HEART_DETECTION, isOpen, start, interval);
    }

    @Override
    public void setHeartAlarm(Context context, int isOpen, int heart, int duration) {
        writeSetting(context, KEY_HEART_ALARM, isOpen, heart, duration);
    }

    @Override
    public void setLongSitAlarm(Context context, int startAt, int endAt, int duration) {
        writeSetting(context, KEY_LONG_SIT, concat(le(startAt, 2), le(endAt, 2), le(duration, 2)));
    }

    @Override
    public void setGesture(Context context, int p1, int p2, int p3) {
        writeSetting(context, KEY_GESTURE, p1, p2, p3);
    }

    @Override
    public void setShake(Context context, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
        writeSetting(context, KEY_SHAKE, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * How the band counts calories: 0 old formula on, 1 off, 2 old link on, 3 old link off.
     */
    @Override
    public void calcKcal(Context context, int step) {
        writeSetting(context, KEY_KCAL_MODE, step);
    }
}
