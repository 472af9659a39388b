/*
 * Holds one stored measurement: raw weight, two resistances, time and source device. getStoreData
 * fills it from a BleScaleData. After setUser, generateScaleData recomputes a full result: it
 * converts the user to a BleUser, initialises a new BleScaleData with the device's measurement
 * method, adds the heart index when a heart rate exists, and converts the outcome to QNScaleData.
 * It returns null when no user is set or the user cannot be converted.
 */
package com.yolanda.health.qnblesdk.out;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;

import java.util.Date;

/**
 * 说明：离线数据
 */

public class QNScaleStoreData {

    private double weight;
    private int resistance50;
    private int resistance500;
    private Date measureTime;
    private QNBleDevice device;
    private QNUser user;

    public QNScaleStoreData() {

    }

    /**
     * 根据离线信息生成 {@link QNScaleData}
     *
     * @return
     */
    public QNScaleData generateScaleData() {
        if (user == null) {
            QNLogUtils.logAndWrite("QNScaleData","generateScaleData--请先设置用户资料");
            return null;
        }
        // toBleUser returns null when the gender is neither "male" nor "female", which is reported
        // here as abnormal user data.
        BleUser bleUser=user.toBleUser(user);
        if (bleUser==null) {
            QNLogUtils.logAndWrite("QNScaleData","generateScaleData--设置的用户资料异常");

            return null;
        }
        BleScaleData scaleData = new BleScaleData();
        scaleData.setWeight(weight);
        scaleData.setResistance50(resistance50);
        scaleData.setResistance500(resistance500);
        // Recomputation starts from weight and the two resistances only, using the measurement
        // method read from the stored device.
        scaleData.init(device.getModelType(), bleUser);
        // Heart index is computed only for a rate above 0, from height, age, gender, weight and
        // rate.
        if (scaleData.getHeartRate() > 0) {
            double heartIndex = scaleData.calcHeartIndex(bleUser.getHeight(), bleUser.calcAge(),
                    bleUser.getGender(), scaleData.getWeight(), scaleData.getHeartRate());
            scaleData.setHeartIndex(heartIndex);
        }
        return new QNScaleData().convertData(device, scaleData, user);
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    /**
     * 根据测量数据获取离线数据
     *
     * @param data
     */
    public QNScaleStoreData getStoreData(BleScaleData data, QNBleDevice device) {
        // Copies resistances, time and weight only; other values in data are dropped and
        // recomputed by generateScaleData. The user is not set here.
        this.resistance50 = data.getResistance50();
        this.resistance500 = data.getResistance500();
        this.measureTime = data.getMeasureTime();
        this.weight = data.getWeight();
        this.device = device;
        return this;
    }

    public double getWeight() {
        return weight;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public void setUser(QNUser user) {
        this.user = user;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
