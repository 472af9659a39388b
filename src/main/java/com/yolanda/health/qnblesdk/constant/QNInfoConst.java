package com.yolanda.health.qnblesdk.constant;

/**
 * @ClassName: QNInfoConst
 */
@SuppressWarnings("WeakerAccess")
public interface QNInfoConst {

    /**
     * 性别字符串：男
     */
    String GENDER_MAN = "male";
    /**
     * 性别字符串：女
     */
    String GENDER_WOMAN = "female";

    /**
     * 运动型计算：否
     */
    int CALC_NORMAL = 0;
    /**
     * 运动型计算：是
     */
    int CALC_ATHLETE = 1;
}
