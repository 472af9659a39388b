/*
 * Turns BLE notifications from a body-fat scale into weights, resistances, measurement beans,
 * stored history and battery levels, and writes the scale's replies and settings back through the
 * callback. decode switches on the first byte of each packet. Real-time and stable weights move a
 * state held in bleState, and changes to it are reported only through changeMeasureState. A 0x12
 * start packet records capability bits that later shape weight scaling and the unit sent by
 * setScaleConfig. setCurScale and setCurUser must be called before measurement or start packets
 * arrive, because building data and settings reads both objects without null checks.
 */
package com.dravanex.scale.decoder;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.ble.ScaleBleService;
import com.dravanex.scale.config.DecoderConfigAdapter;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QNDecoderImpl implements Decoder, DecoderConfigAdapter {
    private static final String TAG = "QNDecoderImpl";
    /**
     * Minimum time, in ms, between the last real-time packet and a stable weight for the reading
     * to count as a full impedance measurement.
     */
    public static final long MEASURE_FAT_CAST_TIME = 4500;
    /**
     * Delay after a nonzero real-time weight before the state moves to body-fat measuring.
     */
    public static final long DELAY_PREPARE_MEASURE_FAT = 1500;
    /**
     * Divisor for raw weights, set to 100 or 10 by bit 0 of byte 10 of each 0x12 packet.
     */
    private double weightRatio = 100;
    private BleScale mCurScale;
    private BleUser mCurUser;
    protected QNDecoderCallback callback;
    private int scaleType;
    private int scaleVersion;
    private int bleVersion;
    private boolean isSupportJin;
    private boolean isSupportSt;
    private boolean isSupportBattery;
    private boolean isSupportHeart;
    /**
     * Starts at 1, the value the 0x12 handler treats as idle.
     */
    private int bleState = 1;
    /**
     * Runs delayed work on the main thread, whatever thread calls decode.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private double lastRealTimeWeight;//缓存的实时体重
    private long lastRealTimeWeightTime;//最新过来的体重数据的时间
    private boolean hasSendStartMeasure;//只在空闲状态下响应一次开始测量
    private long currentTime = 0;

    public QNDecoderImpl(QNDecoderCallback callback) {
        this.callback = callback;
    }

    private boolean isHeartRateScale() {
        // Type 33, or the heart flag from a 0x12 packet of type 255, selects the heart-rate flow.
        return (scaleType == 33) || isSupportHeart;
    }

    private Runnable measureResistanceAction = new Runnable() {
        @Override
        public void run() {
            // Acts only if no newer real-time packet re-posted it within 1500 ms and the scale is
            // still in the real-time state.
            if (lastRealTimeWeight != 0 && callback != null && bleState == ScaleBleService.STATE_REAL_TIME) {
                changeMeasureState(ScaleBleService.STATE_BODYFAT);
            }
        }
    };

    protected void changeMeasureState(int measureState) {
        // Repeated states are dropped, so the callback sees each transition once.
        if (this.bleState == measureState) {
            return;
        }
        this.bleState = measureState;
        if (null != callback) {
            callback.onMeasureStateChange(measureState);
        }
    }

    private List<ScaleMeasuredBean> storeList = new ArrayList<ScaleMeasuredBean>();

    @Override
    public void decode(BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        if (data == null) {
            return;
        }
        if (characteristic.getUuid().equals(BleConst.UUID_BATERRY_INFO_READER)) {
            if (data.length == 1) {
                // Masked so the byte reads as 0 to 255.
                int battery = data[0] & 0xff;
                callback.onGetBatteryInfo(battery);
                return;
            }
        }
        // Every packet overwrites scaleType from byte 2, and the replies built below echo it.
        scaleType = data[2];
        byte cmdType = data[0];
        switch (cmdType) {
            case 0x10:// 实时数据
                double weight = decodeWeight(data[3], data[4]);
                if (data[5] == 0) { // 实时体重
                    changeMeasureState(ScaleBleService.STATE_REAL_TIME);
                    lastRealTimeWeight = weight;
                    lastRealTimeWeightTime = System.currentTimeMillis();
                    callback.onGetRealTimeWeight(weight);
                    // Each real-time packet restarts the 1500 ms timer; a zero weight only cancels
                    // it.
                    mHandler.removeCallbacks(measureResistanceAction);
                    if (weight > 0) {
                        mHandler.postDelayed(measureResistanceAction, DELAY_PREPARE_MEASURE_FAT);
                    }
                } else if (data[5] == 1) { // 稳定体重
                    // 非心率秤回复测量结束
                    if (!isHeartRateScale()) {
                        byte[] sendData = CmdBuilder.buildOverCmd(scaleType, 0x10);
                        callback.onWriteScaleData(sendData);
                    }
                    int resistance50 = decodeResistance(data[6], data[7]);
                    int resistance500 = decodeResistance(data[8], data[9]);
                    // True only when the stable weight equals the last real-time weight and at
                    // least 4500 ms have passed since that packet, e.g. 62.3 seen at 10000 ms and
                    // stable at 15000 ms.
                    boolean hasMeasureFatData = lastRealTimeWeight == weight && System.currentTimeMillis() - lastRealTimeWeightTime >= MEASURE_FAT_CAST_TIME;
                    QNLogUtils.logAndWrite(TAG, "\u672c\u6b21\u6d4b\u91cf\u65f6\u662f\u5426\u6709\u5b8c\u6574\u7684\u963b\u6297\u6d4b\u91cf\uff1a" + hasMeasureFatData);
                    ScaleMeasuredBean measuredBean = buildBean(buildData(weight, System.currentTimeMillis(), resistance50, resistance500,
                            hasMeasureFatData), buildUser(data));
                    if (!isHeartRateScale()) {// 非心率秤
                        // Keeps a repeated stable packet from delivering the same result twice.
                        if (bleState != ScaleBleService.STATE_MEASURE_COMPLETED){
                            changeMeasureState(ScaleBleService.STATE_MEASURE_COMPLETED);
                            callback.onGetData(measuredBean);
                        }
                    } else {// 心率秤此处不直接回调数据,先下发脂肪和BMI等级
                        changeMeasureState(ScaleBleService.STATE_HEART_RATE);
                        // The result is handed out so the caller can compute levels and answer
                        // through sendFatAndBmiLevel, which sends the over command.
                        callback.onNeedSetFatAndBmiLevel(measuredBean);
                    }
                } else if (data[5] == 2) {
                    // 心率秤稳定数据,带心率
                    byte[] sendData = CmdBuilder.buildOverCmd(scaleType, 0x10);
                    callback.onWriteScaleData(sendData);
                    int resistance50 = decodeResistance(data[6], data[7]);
                    int resistance500 = decodeResistance(data[8], data[9]);
                    boolean hasMeasureFatData = lastRealTimeWeight == weight && System.currentTimeMillis() - lastRealTimeWeightTime >= MEASURE_FAT_CAST_TIME;
                    QNLogUtils.logAndWrite(TAG, "\u672c\u6b21\u6d4b\u91cf\u65f6\u662f\u5426\u6709\u5b8c\u6574\u7684\u963b\u6297\u6d4b\u91cf\uff1a" + hasMeasureFatData);
                    BleScaleData scaleData = buildData(weight, System.currentTimeMillis(), resistance50, resistance500, hasMeasureFatData);
                    // Byte 10 is the heart rate, read unsigned.
                    scaleData.setHeartRate(0xff & data[10]);
                    ScaleMeasuredBean measuredBean = buildBean(scaleData, buildUser(data));
                    if (bleState != ScaleBleService.STATE_MEASURE_COMPLETED){
                        changeMeasureState(ScaleBleService.STATE_MEASURE_COMPLETED);
                        callback.onGetData(measuredBean);
                    }
                }
                break;
            case 0x14:
                if (callback.isHoltek()) {
                    // Holtek scales get the time only when they ask with 0x14. The time used is
                    // the one stamped by the last 0x12 packet.
                    byte[] timeData = CmdBuilder.builderTimeCmd(scaleType, currentTime);
                    callback.onWriteBleData(timeData);
                }
                break;
            case 0x21: // 回复0x22确认
                // The acknowledgement echoes byte 2 of the request.
                byte[] ackData = CmdBuilder.buildCmd(0x22, data[2]);
                callback.onWriteBleData(ackData);
                break;
            case 0x12: //开始测量 或者 心率测量信号
                scaleType = data[2];
                // Short packets still update scaleType but leave the capability fields unchanged.
                if (data.length < 15) {
                    return;
                }
                // The start state is reported once, and only from the idle value 1.
                if (!hasSendStartMeasure && bleState == 1) {
                    hasSendStartMeasure = true;
                    changeMeasureState(ScaleBleService.STATE_START_MEASURE);
                }
                scaleVersion = data[9];
                bleVersion = data[11];
                weightRatio = ((data[10] & 0x1) == 1) ? 100 : 10;
                BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
                // Without a stored configuration, unit 1 and a light time of 16 are sent.
                int scaleUnit = scaleConfig == null ? 1 : scaleConfig.getScaleUnit();
                int scaleLightTime = scaleConfig == null ? 16 : scaleConfig.getLightInterval();
                isSupportJin = (data[10] >> 1 & 0x1) == 1;
                isSupportSt = (data[10] >> 2 & 0x1) == 1;
                // Battery and heart bits are read only when byte 2 is 0xFF; the mask turns the
                // signed -1 into 255.
                if ((scaleType & 0xff) == 255) {
                    isSupportBattery = (data[10] >> 4 & 0x1) == 1;
                    isSupportHeart = (data[10] >> 5 & 0x1) == 1;
                }
                setScaleConfig(scaleUnit, scaleLightTime);
                // The battery read is delayed 100 ms, after the settings write above.
                if (scaleType == 32 || isSupportBattery) {
                    QNLogUtils.log(TAG, "\u5145\u7535\u6b3e\u79e4");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QNLogUtils.log(TAG, "\u53d1\u9001\u8bfb\u53d6\u547d\u4ee4");
                            callback.readBattery();
                        }
                    },100);
                }
                if (!callback.isHoltek()) {
                    // The runnable reads currentTime when it runs 300 ms later, so it sends the
                    // value assigned just below, not the older one.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            byte[] timeData = CmdBuilder.builderTimeCmd(scaleType, currentTime);
                            callback.onWriteBleData(timeData);
                        }
                    }, 300);
                }
                currentTime = System.currentTimeMillis();
                break;
            case 0x41:// 读取秤型号信息
                // Bytes 4 and 3 are printed high first, so byte 3 = 0x02 and byte 4 = 0x00 give
                // "0002".
                final String resultStr = String.format("%02X%02X", data[4], data[3]);
                if (resultStr.equalsIgnoreCase("0002") && data[7] == 0) { // 表示通讯协议版本0x0002
                    QNLogUtils.log("\u83b7\u53d6\u578b\u53f7:" + resultStr);
                }
                break;
            case 0x23:// 历史数据
                double weightStore = decodeWeight(data[9], data[10]);
                // A zero weight adds no record but can still close the batch.
                if (weightStore == 0) {
                    deliverStoreData(data);
                    return;
                }
                long longDate = 0;

                for (int i = 0; i < 4; i++) {
                    // Bytes 5 to 8 form a little-endian count of seconds. For example, 0x10, 0x0E,
                    // 0x00, 0x00 give 0x0E10, which is 3600 seconds after BASE_TIME_SECONDS. The
                    // mask stops sign extension.
                    longDate |= (((long) data[5 + i] & 0xffL) << (8 * i));
                }
                long baseTime = CmdBuilder.BASE_TIME_SECONDS; //2000年1月1日0时0分0秒
                long measureTime = (baseTime + longDate) * 1000; ////秒->毫秒
                // 丢弃晚于当前时间或早于365天前的数据
                long now = System.currentTimeMillis();
                // If the final record of a batch is dropped here, the batch is still delivered.
                if (now < measureTime || (now - measureTime) > 1000L * 60 * 60 * 24 * 365) {
                    deliverStoreData(data);
                    return;
                }

                int resistance50History = decodeResistance(data[11], data[12]);
                int resistance500History = decodeResistance(data[13], data[14]);
                BleScaleData bleScaleDataHistory = buildData(weightStore, measureTime, resistance50History, resistance500History, false);
                if (isHeartRateScale()) {
                    bleScaleDataHistory.setHeartRate(0xff & data[15]);
                }
                // History records carry the current user as it was set, not the per-packet user
                // fields that buildUser reads.
                ScaleMeasuredBean bleScaleDataHistoryBean = buildBean(bleScaleDataHistory, mCurUser);
                storeList.add(bleScaleDataHistoryBean);
                QNLogUtils.log(TAG, "storeList:" + storeList.size());
                // A record whose byte 3 equals byte 4 triggers delivery. After each delivery a new
                // list is started for the next batch.
                deliverStoreData(data);
                break;
        }
    }

    private void deliverStoreData(byte[] data) {
        // An empty list is never delivered, so a batch made up only of skipped records produces no
        // callback.
        if (data[3] == data[4] && storeList.size() > 0) {
            callback.onGetStoreData(storeList);
            // A new list is assigned instead of clearing the old one, so the delivered list is not
            // altered by later records.
            storeList = new ArrayList<ScaleMeasuredBean>();
        }
    }

    private BleUser buildUser(byte[] data) {
        // Starts from the current user's profile. Packets longer than 14 bytes override it with
        // the scale's own user fields.
        BleUser bleUser = new BleUser();
        bleUser.setAthleteType(mCurUser.getAthleteType());
        bleUser.setBirthday(mCurUser.getBirthday());
        bleUser.setHeight(mCurUser.getHeight());
        bleUser.setGender(mCurUser.getGender());
        bleUser.setUserId(mCurUser.getUserId());
        if (data.length > 14) {
            // Byte 11 is turned into text as a signed byte, so 0xFF gives "-1".
            bleUser.setScaleUserId("" + data[11]);
            bleUser.setGender((0xff & data[12]) == 1 ? 0 : 1);//秤端性别值为1时对应0,否则为1
            bleUser.setHeight((0xff & data[13]));
            int userAge = (0xff & data[14]);
            bleUser.setBirthday(mCurUser.getDataByAge(userAge));
            // Fat and BMI arrive in tenths: bytes 0x00, 0xC8 give 200, which becomes 20.0.
            bleUser.setFat(0.1 * decodeResistance(data[15], data[16]));
            bleUser.setBmi(0.1 * decodeResistance(data[17], data[18]));
        }
        return bleUser;
    }

    private ScaleMeasuredBean buildBean(BleScaleData scaleData, BleUser user) {
        ScaleMeasuredBean measuredBean = new ScaleMeasuredBean();
        measuredBean.setData(scaleData);
        measuredBean.setUser(user);
        return measuredBean;
    }

    private BleScaleData buildData(double weight, long measureTime, int resistance50, int resistance500, boolean hasMeasuredFat) {
        BleScaleData scaleData = new BleScaleData();
        scaleData.setHasMeasured(hasMeasuredFat);
        scaleData.setWeight(weight);
        scaleData.setMeasureTime(new Date(measureTime));
        scaleData.setResistance50(resistance50);
        scaleData.setResistance500(resistance500);
        //原始阻抗
        scaleData.setTrueResistance50(resistance50);
        scaleData.setTrueResistance500(resistance500);
        // Requires setCurScale to have been called.
        scaleData.setMac(mCurScale.getMac());
        scaleData.setMethod(mCurScale.getAlgorithm());
        return scaleData;
    }

    /**
     * 写入秤型号信息
     */
    private void writeScaleModel() {

    }

    private void setScaleConfig(int unit, int lightInterval) {
        int us;
        // Unit 4 falls back to 1 unless isSupportJin is set, and 8 falls back to 2 unless
        // isSupportSt is set. Both flags stay false until a 0x12 packet sets them. Any other value
        // sends 1.
        switch (unit) {
            case 1:
                us = 0x01;
                break;
            case 4:
                us = isSupportJin ? 0x04 : 0x01;
                break;
            case 2:
                us = 0x02;
                break;
            case 8:
                us = isSupportSt ? 0x08 : 0x02;
                break;
            default:
                us = 0x01;
                break;
        }
        int light = lightInterval;// 10-20s
        int height = mCurUser.getHeight();
        int age = mCurUser.calcAge();
        // The gender code is inverted for the scale: 1 becomes 0, anything else becomes 1.
        int gender = mCurUser.getGender() == 1 ? 0 : 1;
        // Command 0x13 carries scaleType from the latest packet, along with the unit, the light
        // time and the user's height, age and gender code.
        byte[] sendData = CmdBuilder.buildCmd(0x13, scaleType, us, light, height, age, gender);
        callback.onWriteScaleData(sendData);
    }

    @Override
    public void sendFatAndBmiLevel(double fat, int fatLevel, double bmi, int bmiLevel) {
        // Values are truncated to tenths and split into high and low bytes, e.g. fat 23.47 gives
        // 234, sent as 0 and 234.
        int fatTenths = (int) (fat * 10);
        int bmiTenths = (int) (bmi * 10);
        byte[] sendData = CmdBuilder.buildCmd(CmdBuilder.CMD_OVER, scaleType, 0x10, fatTenths >> 8, fatTenths & 0xff, fatLevel, bmiTenths >> 8,
                bmiTenths & 0xff, bmiLevel);
        callback.onWriteScaleData(sendData);
    }

    private double decodeWeight(byte weightH, byte weightL) {
        // Big-endian unsigned 16-bit raw value: 0x18, 0x6A give 6250, which is 62.5 at ratio 100.
        double weight = ((weightH & 0xff) << 8) + (weightL & 0xff);
        weight = weight / weightRatio;
        // 超过250时继续缩小10倍
        while (weight > 250) {
            weight = weight / 10;
        }
        return weight;
    }

    public void setCurScale(BleScale scale) {
        this.mCurScale = scale;
    }

    public void setCurUser(BleUser user) {
        this.mCurUser = user;
    }

    @Override
    public boolean setUnit(int unit) {
        // Only 1, 2, 4 and 8 are accepted, and the value is stored before it is sent.
        if (unit == 1 ||
                unit == 4 ||
                unit == 2 ||
                unit == 8) {
            BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
            if (scaleConfig == null) {
                scaleConfig = new BleScaleConfig();
            }
            scaleConfig.setScaleUnit(unit);
            ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
            // Sends the settings at once, using the stored light interval.
            setScaleConfig(unit, scaleConfig.getLightInterval());
            return true;
        }
        return false;
    }

    @Override
    public boolean setLightTime(int lightTime) {
        // The range is 10 to 20 inclusive; any other value changes nothing and returns false.
        if (lightTime >= 10 && lightTime <= 20) {
            BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
            if (scaleConfig == null) {
                scaleConfig = new BleScaleConfig();
            }
            scaleConfig.setLightInterval(lightTime);
            ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
            setScaleConfig(scaleConfig.getScaleUnit(), lightTime);
            return true;
        }
        return false;
    }

    private int decodeResistance(byte b1, byte b2) {
        // Big-endian unsigned 16-bit value, 0 to 65535.
        return ((b1 & 0xff) << 8) + (b2 & 0xff);
    }
}
