package com.dralerio.phone.beat.util;

import com.dralerio.phone.beat.model.UserEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Heart-rate based workout figures: calories from heart rate (or, without one, from the basal
 * metabolic rate), the heart-rate zone limits for an age and small number helpers.
 */
public class CalcParams {

    /**
     * Readings at or below this are taken as a lost contact and replaced by SUBSTITUTE_HR, as the
     * result screens do.
     */
    private static final float MIN_VALID_HR = 55f;
    private static final float SUBSTITUTE_HR = 62f;

    /**
     * Zone limits as a share of the maximum heart rate, from the top down: maximum, peak start,
     * cardio start, lactic start, fat-burn start and the graph baseline. They are the thresholds
     * the live clan ranking uses for its zone colours (92, 84, 71 and 61 percent).
     */
    private static final float[] ZONE_PERCENTS = {1.00f, 0.92f, 0.84f, 0.71f, 0.61f, 0.50f};

    /**
     * Heart-rate zone limits for an age, in bpm and in descending order:
     * [0] maximum heart rate (220 - age), [1] peak start, [2] cardio start, [3] lactic start,
     * [4] fat-burn start, [5] baseline (lowest value of the heart-rate graph). Example: age 30
     * gives {190, 175, 160, 135, 116, 95}.
     */
    public static int[] getNewHRZones(int age) {
        int maxHR = 220 - age;
        int[] zones = new int[ZONE_PERCENTS.length];
        for (int i = 0; i < ZONE_PERCENTS.length; i++) {
            zones[i] = Math.round(maxHR * ZONE_PERCENTS[i]);
        }
        return zones;
    }

    /**
     * Calories (kcal) burnt in the given seconds at heart rate hr, with the heart-rate formula the
     * result screens use: kJ per minute = -55.0969 + 0.6309 HR + 0.1988 weight + 0.2017 age for
     * men, -20.4022 + 0.4472 HR - 0.1263 weight + 0.074 age otherwise, divided by 4.184 for kcal
     * per minute (as BeatResultActivity and SummaryFragment compute it). A gender beginning with
     * "m" (any case) takes the male coefficients. Example: a man of 70 kg, age 24, at 120 bpm
     * burns about 9.41 kcal a minute. Heart rates of 55 or below count as 62. Missing weight or date of birth fall
     * back to 70 kg (60 kg for women) and age 24.
     */
    public static float getCalories(UserEntity user, int hr, int seconds) {
        float heartRate = hr <= MIN_VALID_HR ? SUBSTITUTE_HR : hr;
        boolean male = isMale(user);
        float weight = getWeight(user, male);
        int age = getAge(user);
        double kjPerMinute;
        if (male) {
            kjPerMinute = -55.0969 + 0.6309 * heartRate + 0.1988 * weight + 0.2017 * age;
        } else {
            kjPerMinute = -20.4022 + 0.4472 * heartRate - 0.1263 * weight + 0.074 * age;
        }
        double kcalPerMinute = kjPerMinute / 4.184;
        return (float) (kcalPerMinute * seconds / 60.0);
    }

    /**
     * Calories (kcal) for the given seconds when no heart rate is available, from the basal
     * metabolic rate (Mifflin-St Jeor: 10 weight + 6.25 height - 5 age + 5, or - 161 for women).
     * While the user is active the hourly rate is the workout estimate of Calorie.getCalories
     * (BMR / 24 * 8), at rest it is the plain basal rate (BMR / 24). Missing height counts as
     * 177 cm.
     */
    public static float getCalories(UserEntity user, int seconds, boolean isActive) {
        boolean male = isMale(user);
        float weight = getWeight(user, male);
        float height = parse(user == null ? null : user.getHeight_cm(), 177f);
        int age = getAge(user);
        float bmr = 10f * weight + 6.25f * height - 5f * age + (male ? 5f : -161f);
        float perHour = isActive ? bmr / 24f * 8f : bmr / 24f;
        return Math.abs(perHour * seconds / 3600f);
    }

    /**
     * Heart rate from the manufacturer data of the band's advertisement: the band puts the
     * current heart rate, 0 to 255 bpm, in the last byte. Empty data gives 0.
     */
    public static int getHRFromByteData(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }
        return data[data.length - 1] & 0xFF;
    }

    /**
     * Whole-number average of a comma-separated heart-rate list such as "80,95,102" (92). Empty
     * or unreadable entries are skipped; no values give 0.
     */
    public static int getAverage(String values) {
        if (values == null || values.trim().isEmpty()) {
            return 0;
        }
        long total = 0;
        int count = 0;
        for (String value : values.split(",")) {
            try {
                total += Math.round(Float.parseFloat(value.trim()));
                count++;
            } catch (NumberFormatException ignored) {
                // skipped
            }
        }
        return count == 0 ? 0 : (int) (total / count);
    }

    /**
     * value rounded half-up to the given number of decimals. Example: (12.345f, 2) gives 12.35.
     */
    public static float getDecimal(float value, int decimals) {
        return convToDecimals(decimals, value);
    }

    /**
     * value rounded half-up to the given number of decimals. Example: (2, 12.345f) gives 12.35.
     */
    public static float convToDecimals(int decimals, float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }

    private static boolean isMale(UserEntity user) {
        return user != null && user.getGender() != null && user.getGender().toLowerCase().startsWith("m");
    }

    private static float getWeight(UserEntity user, boolean male) {
        return parse(user == null ? null : user.getWeight_kg(), male ? 70f : 60f);
    }

    private static int getAge(UserEntity user) {
        return DateTimeUtil.getAge(user == null ? null : user.getDob());
    }

    private static float parse(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            float parsed = Float.parseFloat(value.trim());
            return parsed > 0 ? parsed : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
