/*
 * Maps the SDK's public weight-unit constants (lb, jin, st) to the unit codes of ScaleBleService,
 * with kilograms as the fallback for every unlisted value, so out-of-range input still returns a
 * unit.
 */
package com.yolanda.health.qnblesdk.config;

import com.dravanex.scale.ble.ScaleBleService;
import com.yolanda.health.qnblesdk.constant.QNUnit;

public class UnitConverter {

    // 1, 2 and 3 map to 2, 4 and 8; any other value maps to 1
    public static int convert(int unit) {
        switch (unit) {
            case QNUnit.WEIGHT_UNIT_LB:
                return ScaleBleService.UNIT_LB;
            case QNUnit.WEIGHT_UNIT_JIN:
                return ScaleBleService.UNIT_JIN;
            case QNUnit.WEIGHT_UNIT_ST:
                return ScaleBleService.UNIT_ST;
            default:
                return ScaleBleService.UNIT_KG;
        }
    }
}
