/*
 * Holds scan and connection settings. The setters only change fields on this object. save
 * publishes them: it registers this object with ConfigManager, builds a ScanConfig from the scan
 * timeout and an adjusted connect timeout, hands that to ScanConfigManager, and then reports OK
 * through the callback. Setting values after save does not rebuild the ScanConfig; save must be
 * called again.
 */
package com.yolanda.health.qnblesdk.out;

import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.config.ConfigManager;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;

public class QNConfig {

    /**
     * Defaults: connection timeout 10000 ms, the unit the clamp in save uses, and scan timeout
     * 6000.
     */
    private long connectOutTime = 10000;
    private long scanOutTime = 6000;
    private boolean allowDuplicates;
    private boolean onlyScreenOn;
    private int unit;
    private int duration;

    QNConfig() {
    }

    public long getConnectOutTime() {
        return connectOutTime;
    }

    public int getDuration() {
        return duration;
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public boolean isOnlyScreenOn() {
        return onlyScreenOn;
    }

    /**
     * 保存参数
     *
     * @param callback
     */
    public void save(QNResultCallback callback) {
        // With a null callback nothing is stored, neither in ConfigManager nor in
        // ScanConfigManager.
        if (callback==null){
            QNLogUtils.logAndWrite("QNConfig","save--callback为null");
            return;
        }
        ConfigManager.getInstance().setConfig(this);
        // Only values strictly between 0 and 3000 are raised: 1500 becomes 3000, while 0,
        // negatives and 5000 pass unchanged. The connectOutTime field keeps the caller's value;
        // only the ScanConfig sees the adjusted one.
        long connectOutTimeMill=connectOutTime;
        //连接超时在0到3000毫秒之间时按3000毫秒处理
        if (connectOutTimeMill>0&&connectOutTimeMill<3000){
            connectOutTimeMill=3000;
        }
        ScanConfig scanConfig = ScanConfig.builder()
                .scanOutTime(scanOutTime)
                .connectOutTime(connectOutTimeMill)
                .build();
        ScanConfigManager.getInstance().setConfig(scanConfig);
        // Success is reported only after both managers have received their configuration.
        callback.onResult(CheckStatus.OK.getCode(),CheckStatus.OK.getMsg());
    }

    /**
     * 设置是否允许扫描重复设备
     *
     * @param allowDuplicates
     */
    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * 连接超时时间
     *
     * @param timeout
     */
    public void setConnectOutTime(long timeout) {
        this.connectOutTime = timeout;
    }

    /**
     * 设置持续时间
     *
     * @param duration
     */
    public void setDuration(int duration) {
        this.duration = duration;

    }

    /**
     * 设置是否扫描屏幕点亮的设备
     *
     * @param onlyScreenOn
     */
    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

    /**
     * 设置扫描的超时时间
     *
     * @param scanOutTime
     */
    public void setScanOutTime(long scanOutTime) {
        this.scanOutTime = scanOutTime;
    }

    /**
     * 设置称上报数据的单位
     *
     * @param unit
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }
}
