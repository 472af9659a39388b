/*
 * Reads a workout snapshot from one packet at fixed offsets into six int fields, which leave only
 * through the getters. The fields stay zero until parseData has run.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * Packet 0x8b sub 0x06: the band's running workout. Payload: mode, minutes (2), latest heart
 * rate, calories (2), steps (4), distance in metres (4).
 */
public class SportModeUpdateInfo {

    private int exerciseMode;
    private int exerciseMinutes;
    private int exerciseLkHeart;
    private int exerciseCalories;
    private int exerciseSteps;
    private int exerciseDistance;

    /**
     * Offsets start at 4, after the four header bytes. The packet must reach index 17, because
     * distance takes bytes 14 to 17. Each call overwrites every field, so the getters always show
     * the latest packet.
     */
    public void parseData(byte[] value) {
        exerciseMode = ByteUtil.littleEndian(value, 4, 1);
        exerciseMinutes = ByteUtil.littleEndian(value, 5, 2);
        exerciseLkHeart = ByteUtil.littleEndian(value, 7, 1);
        exerciseCalories = ByteUtil.littleEndian(value, 8, 2);
        exerciseSteps = ByteUtil.littleEndian(value, 10, 4);
        exerciseDistance = ByteUtil.littleEndian(value, 14, 4);
    }

    public int getExerciseMode() {
        return exerciseMode;
    }

    public int getExerciseMinutes() {
        return exerciseMinutes;
    }

    public int getExerciseLkHeart() {
        return exerciseLkHeart;
    }

    public int getExerciseCalories() {
        return exerciseCalories;
    }

    public int getExerciseSteps() {
        return exerciseSteps;
    }

    public int getExerciseDistance() {
        return exerciseDistance;
    }
}
