package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * The band's settings, read in three 0x85 pages (payload from byte 4):
 * page 0x01: steps target (4), kcal target (2), distance target (2), weight, walk stride, run
 * stride; page 0x02: language, unit, temperature unit, 24 hour, call switch, call start (2),
 * call end (2), message switch, message start (2), message end (2), long sit start (2), long
 * sit end (2), long sit duration (2); page 0x83: firmware version (2), hardware version (2),
 * battery percent.
 */
public class DeviceSetting {

    private static DeviceSetting instance;

    private int stepsOnceday;
    private int calorieOnceday;
    private int distanceOnceday;
    private int weight;
    private int walkStride;
    private int runStride;
    private int language;
    private int unit;
    private int temperatureUnit;
    private int timeDisplay;
    private int callSwitch;
    private int callStart;
    private int callEnd;
    private int msgSwitch;
    private int msgStart;
    private int msgEnd;
    private int longSitStart;
    private int longSitEnd;
    private int longSitDuration;
    private int firmwareVersion;
    private int hardwareVersion;
    private int battery;

    public static synchronized DeviceSetting getInstance() {
        if (instance == null) {
            instance = new DeviceSetting();
        }
        return instance;
    }

    public void init_01_data(byte[] value) {
        stepsOnceday = ByteUtil.littleEndian(value, 4, 4);
        calorieOnceday = ByteUtil.littleEndian(value, 8, 2);
        distanceOnceday = ByteUtil.littleEndian(value, 10, 2);
        weight = ByteUtil.littleEndian(value, 12, 1);
        walkStride = ByteUtil.littleEndian(value, 13, 1);
        runStride = ByteUtil.littleEndian(value, 14, 1);
    }

    public void init_82_data(byte[] value) {
        language = ByteUtil.littleEndian(value, 4, 1);
        unit = ByteUtil.littleEndian(value, 5, 1);
        temperatureUnit = ByteUtil.littleEndian(value, 6, 1);
        timeDisplay = ByteUtil.littleEndian(value, 7, 1);
        callSwitch = ByteUtil.littleEndian(value, 8, 1);
        callStart = ByteUtil.littleEndian(value, 9, 2);
        callEnd = ByteUtil.littleEndian(value, 11, 2);
        msgSwitch = ByteUtil.littleEndian(value, 13, 1);
        msgStart = ByteUtil.littleEndian(value, 14, 2);
        msgEnd = ByteUtil.littleEndian(value, 16, 2);
        longSitStart = ByteUtil.littleEndian(value, 18, 2);
        longSitEnd = ByteUtil.littleEndian(value, 20, 2);
        longSitDuration = ByteUtil.littleEndian(value, 22, 2);
    }

    public void init_83_data(byte[] value) {
        firmwareVersion = ByteUtil.littleEndian(value, 4, 2);
        hardwareVersion = ByteUtil.littleEndian(value, 6, 2);
        battery = ByteUtil.littleEndian(value, 8, 1);
    }

    public int getStepsOnceday() {
        return stepsOnceday;
    }

    public int getCalorieOnceday() {
        return calorieOnceday;
    }

    public int getDistanceOnceday() {
        return distanceOnceday;
    }

    public int getWeight() {
        return weight;
    }

    public int getWalkStride() {
        return walkStride;
    }
}
