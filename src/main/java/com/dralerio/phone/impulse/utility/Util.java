package com.dralerio.phone.impulse.utility;

/**
 * Helpers for the Impulse band's records.
 */
public class Util {

    private static final String[] SPORT_NAMES = {
            "Walking", "Running", "Cycling", "Hiking", "Swimming", "Badminton", "Basketball",
            "Football", "Table Tennis", "Yoga", "Fitness", "Skipping", "Climbing", "Tennis"
    };

    /**
     * The name of a band sport type (0 walking, 1 running, 2 cycling ...); an unknown type is
     * "Workout".
     */
    public static String getSportsName(int sportType) {
        if (sportType >= 0 && sportType < SPORT_NAMES.length) {
            return SPORT_NAMES[sportType];
        }
        return "Workout";
    }
}
