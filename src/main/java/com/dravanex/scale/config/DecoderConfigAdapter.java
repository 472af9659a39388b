package com.dravanex.scale.config;

/**
 * Callers change the scale's display settings through this interface; each setter returns false
 * when the value is rejected.
 */
public interface DecoderConfigAdapter {
    /**
     * 设置体脂秤单位
     *
     * @param unit 单位，取值为1、2、4、8
     * @return true成功，false失败
     */
    public boolean setUnit(int unit);

    /**
     * 设置体脂秤点亮时间
     *
     * @param lightTime 点亮时间范围在10-20s
     * @return true成功，false失败
     */
    public boolean setLightTime(int lightTime);
}
