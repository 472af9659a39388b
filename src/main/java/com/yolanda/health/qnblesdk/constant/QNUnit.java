package com.yolanda.health.qnblesdk.constant;

/**
 * @ClassName: QNUnit
 * 称上报数据的单位，取值经 UnitConverter.convert 换成秤端单位（kg 1，lb 2，斤 4，st 8）
 */
@SuppressWarnings("WeakerAccess")
public interface QNUnit {
    /**
     * 千克
     */
    int WEIGHT_UNIT_KG = 0;
    /**
     * 磅
     */
    int WEIGHT_UNIT_LB = 1;
    /**
     * 斤
     */
    int WEIGHT_UNIT_JIN = 2;
    /**
     * 英石
     */
    int WEIGHT_UNIT_ST = 3;
}
