package com.yolanda.health.qnblesdk.config;

public class UnitConverter {

    // 1, 2 and 3 map to 2, 4 and 8; any other value maps to 1
    public static int convert(int unit) {
        // Every result is a distinct power of two, and zero or negative inputs also give 1.
        switch (unit) {
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            default:
                return 1;
        }
    }
}
