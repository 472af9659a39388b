/*
 * Turns one BleScaleData measurement into a list of indicator items chosen by the device model's
 * flags. convertData always adds weight and BMI. It then adds one item for each set flag from 3 to
 * 15 and for 17, plus heart rate when measured or flagged, all in a fixed order. getItem and
 * getItemValue search that list linearly and return the first match. For parcelling, writeToParcel
 * writes user, time and the items field by field, and the Parcel constructor reads them back in
 * the same order.
 */
package com.yolanda.health.qnblesdk.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.scale.model.BleScaleData;
import com.yolanda.health.qnblesdk.constant.QNIndicator;
import com.yolanda.health.qnblesdk.data.FileData;
import com.yolanda.health.qnblesdk.util.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 说明：根据型号的标志位决定包含哪些指标
 */

public class QNScaleData implements Parcelable {


    private QNUser qnUser;
    private Date measureTime;
    /**
     * convertData appends without clearing, so each instance is meant to be converted once. A
     * second call would add a copy of every item, and lookups would keep returning the first copy.
     */
    private List<QNScaleItemData> itemList = new ArrayList<>();
    public static final Creator<QNScaleData> CREATOR = new Creator<QNScaleData>() {
        @Override
        public QNScaleData createFromParcel(Parcel source) {
            return new QNScaleData(source);
        }

        @Override
        public QNScaleData[] newArray(int size) {
            return new QNScaleData[size];
        }
    };

    public QNScaleData() {
    }

    /**
     * Reads qnUser, measureTime then the item list, matching writeToParcel; -1 stands for a null time.
     */
    protected QNScaleData(Parcel in) {
        this.qnUser = in.readParcelable(QNUser.class.getClassLoader());
        long tmpMeasureTime = in.readLong();
        this.measureTime = tmpMeasureTime == -1 ? null : new Date(tmpMeasureTime);
        // QNScaleItemData is not Parcelable: each item is read field by field after the count.
        for (int i = in.readInt(); i > 0; i--) {
            QNScaleItemData item = new QNScaleItemData();
            item.setType(in.readInt());
            item.setValue(in.readDouble());
            item.setValueType(in.readInt());
            item.setName(in.readString());
            this.itemList.add(item);
        }
    }

    /**
     * Keeps the passed user and the measurement time. The device is used only for its modeId,
     * which selects the model entry whose flags decide the optional items. Returns this for
     * chaining.
     */
    public QNScaleData convertData(QNBleDevice device, BleScaleData data, QNUser user) {
        this.qnUser = user;
        measureTime = data.getMeasureTime();
        QNScaleItemData qnScaleItemData = new QNScaleItemData();
        qnScaleItemData.setName("weight");
        qnScaleItemData.setType(QNIndicator.TYPE_WEIGHT);
        qnScaleItemData.setValue(data.getWeight());
        // Most items use valueType 0. Visceral fat, BMR, body type, heart rate and metabolic age
        // are written with valueType 1.
        qnScaleItemData.setValueType(0);
        itemList.add(qnScaleItemData);


        QNScaleItemData qnScaleItemData2 = new QNScaleItemData();
        qnScaleItemData2.setName("BMI");
        qnScaleItemData2.setType(QNIndicator.TYPE_BMI);
        qnScaleItemData2.setValue(data.getBmi());
        qnScaleItemData2.setValueType(0);
        itemList.add(qnScaleItemData2);

        // Each flag index below switches on one indicator. Example: a model with only flags 3 and
        // 7 set yields weight, BMI, body fat rate and muscle rate, plus heart rate if the
        // measurement carries one.
        FileData.ModelsBean modle = AppConfig.getModelByInternalModel(device.getModeId());
        if (modle.isFlagSet(3)) {
            QNScaleItemData qnScaleItemData3 = new QNScaleItemData();
            qnScaleItemData3.setName("body fat rate");
            qnScaleItemData3.setType(QNIndicator.TYPE_BODYFAT);
            qnScaleItemData3.setValue(data.getBodyfat());
            qnScaleItemData3.setValueType(0);
            itemList.add(qnScaleItemData3);
        }
        if (modle.isFlagSet(4)) {
            QNScaleItemData qnScaleItemData4 = new QNScaleItemData();
            qnScaleItemData4.setName("subcutaneous fat");
            qnScaleItemData4.setType(QNIndicator.TYPE_SUBFAT);
            qnScaleItemData4.setValue(data.getSubfat());
            qnScaleItemData4.setValueType(0);
            itemList.add(qnScaleItemData4);
        }
        if (modle.isFlagSet(5)) {
            QNScaleItemData qnScaleItemData5 = new QNScaleItemData();
            qnScaleItemData5.setName("visceral fat");
            qnScaleItemData5.setType(QNIndicator.TYPE_VISFAT);
            qnScaleItemData5.setValue(data.getVisfat());
            // One of the items stored with valueType 1.
            qnScaleItemData5.setValueType(1);
            itemList.add(qnScaleItemData5);
        }
        if (modle.isFlagSet(6)) {
            QNScaleItemData qnScaleItemData6 = new QNScaleItemData();
            qnScaleItemData6.setName("body water rate");
            qnScaleItemData6.setType(QNIndicator.TYPE_WATER);
            qnScaleItemData6.setValue(data.getWater());
            qnScaleItemData6.setValueType(0);
            itemList.add(qnScaleItemData6);
        }

        if (modle.isFlagSet(7)) {
            QNScaleItemData qnScaleItemData7 = new QNScaleItemData();
            qnScaleItemData7.setName("muscle rate");
            qnScaleItemData7.setType(QNIndicator.TYPE_MUSCLE);
            qnScaleItemData7.setValue(data.getMuscle());
            qnScaleItemData7.setValueType(0);
            itemList.add(qnScaleItemData7);
        }
        if (modle.isFlagSet(8)) {
            QNScaleItemData qnScaleItemData8 = new QNScaleItemData();
            qnScaleItemData8.setName("bone mass");
            qnScaleItemData8.setType(QNIndicator.TYPE_BONE);
            qnScaleItemData8.setValue(data.getBone());
            qnScaleItemData8.setValueType(0);
            itemList.add(qnScaleItemData8);
        }
        if (modle.isFlagSet(9)) {
            QNScaleItemData qnScaleItemData9 = new QNScaleItemData();
            qnScaleItemData9.setName("BMR");
            qnScaleItemData9.setType(QNIndicator.TYPE_BMR);
            qnScaleItemData9.setValue(data.getBmr());
            qnScaleItemData9.setValueType(1);
            itemList.add(qnScaleItemData9);
        }
        if (modle.isFlagSet(10)) {
            QNScaleItemData qnScaleItemData10 = new QNScaleItemData();
            qnScaleItemData10.setName("body type");
            qnScaleItemData10.setType(QNIndicator.TYPE_BODY_SHAPE);
            qnScaleItemData10.setValue(data.getBodyShape());
            qnScaleItemData10.setValueType(1);
            itemList.add(qnScaleItemData10);
        }
        if (modle.isFlagSet(11)) {
            QNScaleItemData qnScaleItemData11 = new QNScaleItemData();
            qnScaleItemData11.setName("protein");
            qnScaleItemData11.setType(QNIndicator.TYPE_PROTEIN);
            qnScaleItemData11.setValue(data.getProtein());
            qnScaleItemData11.setValueType(0);
            itemList.add(qnScaleItemData11);
        }
        if (modle.isFlagSet(12)) {
            QNScaleItemData qnScaleItemData12 = new QNScaleItemData();
            qnScaleItemData12.setName("lean body weight");
            qnScaleItemData12.setType(QNIndicator.TYPE_LBM);
            qnScaleItemData12.setValue(data.getLbm());
            qnScaleItemData12.setValueType(0);
            itemList.add(qnScaleItemData12);
        }
        if (modle.isFlagSet(13)) {
            QNScaleItemData qnScaleItemData13 = new QNScaleItemData();
            qnScaleItemData13.setName("muscle mass");
            qnScaleItemData13.setType(QNIndicator.TYPE_MUSCLE_MASS);
            qnScaleItemData13.setValue(data.getMuscleMass());
            qnScaleItemData13.setValueType(0);
            itemList.add(qnScaleItemData13);
        }
        if (modle.isFlagSet(14)) {
            QNScaleItemData qnScaleItemData14 = new QNScaleItemData();
            qnScaleItemData14.setName("metabolic age");
            qnScaleItemData14.setType(QNIndicator.TYPE_BODY_AGE);
            qnScaleItemData14.setValue(data.getBodyAge());
            qnScaleItemData14.setValueType(1);
            itemList.add(qnScaleItemData14);
        }
        if (modle.isFlagSet(15)) {
            QNScaleItemData qnScaleItemData15 = new QNScaleItemData();
            qnScaleItemData15.setName("health score");
            qnScaleItemData15.setType(QNIndicator.TYPE_SCORE);
            qnScaleItemData15.setValue(data.getScore());
            qnScaleItemData15.setValueType(0);
            itemList.add(qnScaleItemData15);
        }
        // Heart rate is included when the measurement has a value of 0 or more even if flag 16 is
        // clear, or when flag 16 is set. A negative reading with the flag set is reported as 0.0.
        // Examples: rate 72 with the flag clear gives 72; rate -1 with the flag set gives 0.0;
        // rate -1 with the flag clear adds no item.
        if (data.getHeartRate() >= 0 || modle.isFlagSet(16)) {
            QNScaleItemData qnScaleItemData16 = new QNScaleItemData();
            qnScaleItemData16.setName("heart rate");
            qnScaleItemData16.setType(QNIndicator.TYPE_HEART_RATE);
            double HRvalue = 0.0;
            if (data.getHeartRate() >= 0) {
                HRvalue = data.getHeartRate();
            }
            qnScaleItemData16.setValue(HRvalue);
            qnScaleItemData16.setValueType(1);
            itemList.add(qnScaleItemData16);
        }
        // Heart index is copied as is; QNScaleStoreData fills it only when heart rate is above 0.
        if (modle.isFlagSet(17)) {
            QNScaleItemData qnScaleItemData17 = new QNScaleItemData();
            qnScaleItemData17.setName("heart index");
            qnScaleItemData17.setType(QNIndicator.TYPE_HEART_INDEX);
            qnScaleItemData17.setValue(data.getHeartIndex());
            qnScaleItemData17.setValueType(0);
            itemList.add(qnScaleItemData17);
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list change this object.
     */
    public List<QNScaleItemData> getAllItem() {
        return itemList;
    }

    /**
     * 获取指定项
     *
     * @param type 指标类型
     * @return 未找到返回null
     */
    public QNScaleItemData getItem(int type) {
        // The first item with a matching type wins; the result is null when no item has that type.
        for (QNScaleItemData bean : itemList) {
            if (bean.getType() == type) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取指定项的value
     *
     * @param type 指标类型
     * @return 未找到返回0.0
     */
    public Double getItemValue(int type) {
        // Unlike getItem, a missing type yields 0.0 rather than null, so an absent indicator
        // cannot be told apart from a real zero.
        double result = 0.0;
        for (QNScaleItemData itemData : itemList) {
            if (itemData.getType() == type) {
                result = itemData.getValue();
                break;
            }
        }
        return result;
    }

    /**
     * 测量时间
     *
     * @return
     */
    public Date getMeasureTime() {
        return measureTime;
    }

    /**
     * 对应的用户信息
     *
     * @return
     */
    public QNUser getQnUser() {
        return qnUser;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public void setQnUser(QNUser qnUser) {
        this.qnUser = qnUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is user, time (-1 for null), item count, then type, value, valueType and name for
        // each item. This order must mirror the Parcel constructor.
        dest.writeParcelable(this.qnUser, flags);
        dest.writeLong(this.measureTime != null ? this.measureTime.getTime() : -1);
        dest.writeInt(this.itemList.size());
        for (QNScaleItemData item : this.itemList) {
            dest.writeInt(item.getType());
            dest.writeDouble(item.getValue());
            dest.writeInt(item.getValueType());
            dest.writeString(item.getName());
        }

    }
}
