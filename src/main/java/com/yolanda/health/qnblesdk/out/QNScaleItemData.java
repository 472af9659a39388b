/*
 * Mutable bean for one measured item: a type code, a double value, a value-type flag and a display
 * name, each behind a plain getter and setter that does no checking.
 */
package com.yolanda.health.qnblesdk.out;

/**
 * 说明：一项测量指标，type 取值见 {@link com.yolanda.health.qnblesdk.constant.QNIndicator}
 * <p>
 * valueType 0 为小数，1 为整数
 */

public class QNScaleItemData {

    private int type;
    /**
     * Kept as a double even when valueType marks an integer, so only the flag tells how the value
     * is meant to be read.
     */
    private double value;
    private int valueType;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The name is wrapped in single quotes, so an empty name prints as name='' and a null one
        // as name='null'.
        return "QNScaleItemData{" +
                "type=" + type +
                ", value=" + value +
                ", valueType=" + valueType +
                ", name='" + name + '\'' +
                '}';
    }
}
