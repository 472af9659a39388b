/*
 * Defines, for each body-composition indicator, a numeric type id from 1 (weight) to 17 (heart
 * index), an English display name and a unit string. The three values for one indicator share a
 * TYPE_ prefix, so a caller holding a type id finds the matching label and unit by that prefix.
 */
package com.yolanda.health.qnblesdk.constant;

/**
 * @ClassName: QNIndicator
 */
@SuppressWarnings("WeakerAccess")
public interface QNIndicator {
    /**
     * 体重
     */
    //重量类型标识
    int TYPE_WEIGHT = 1;
    /**
     * Names are plain English display labels; the unit is an empty string where the value has no
     * unit, as with BMI.
     */
    String TYPE_WEIGHT_NAME = "weight";
    //单位
    String TYPE_WEIGHT_UNIT = "kg";

    /**
     * BMI
     */
    //bmi类型标识
    int TYPE_BMI = 2;
    //bmi名称
    String TYPE_BMI_NAME = "BMI";
    //bmi单位
    String TYPE_BMI_UNIT = "";


    /**
     * 脂肪率
     */
    //脂肪率类型标识
    int TYPE_BODYFAT = 3;
    //脂肪率名称
    String TYPE_BODYFAT_NAME = "body fat rate";
    //脂肪率单位
    String TYPE_BODYFAT_UNIT = "%";

    /**
     * 皮下脂肪率
     */
    int TYPE_SUBFAT = 4;
    /**
     * Subcutaneous fat, body fat, water, muscle rate and protein all use the "%" unit, while each
     * keeps its own type id.
     */
    String TYPE_SUBFAT_NAME = "subcutaneous fat";
    String TYPE_SUBFAT_UNIT = "%";

    /**
     * 内脏脂肪等级
     */
    int TYPE_VISFAT = 5;
    /**
     * Visceral fat is a level rather than a measured amount, so its unit is empty.
     */
    String TYPE_VISFAT_NAME = "visceral fat";
    String TYPE_VISFAT_UNIT = "";

    /**
     * 水分百分比
     */
    int TYPE_WATER = 6;
    String TYPE_WATER_NAME = "body water rate";
    String TYPE_WATER_UNIT = "%";

    /**
     * 肌肉百分比
     */
    int TYPE_MUSCLE = 7;
    String TYPE_MUSCLE_NAME = "muscle rate";
    String TYPE_MUSCLE_UNIT = "%";

    /**
     *骨量
     */
    int TYPE_BONE = 8;
    /**
     * Bone mass is in kilograms, as are weight, lean body weight and muscle mass.
     */
    String TYPE_BONE_NAME = "bone mass";
    String TYPE_BONE_UNIT = "kg";

    /**
     * 基础代谢
     */
    int TYPE_BMR = 9;
    /**
     * BMR is the only indicator whose unit is Kcal.
     */
    String TYPE_BMR_NAME = "BMR";
    String TYPE_BMR_UNIT = "Kcal";

    /**
     * 体型
     */
    int TYPE_BODY_SHAPE = 10;
    /**
     * Body type is a category, so it has no unit.
     */
    String TYPE_BODY_SHAPE_NAME = "body type";
    String TYPE_BODY_SHAPE_UNIT = "";


    /**
     * 蛋白质
     */
    int TYPE_PROTEIN = 11;
    String TYPE_PROTEIN_NAME = "protein";
    String TYPE_PROTEIN_UNIT = "%";


    /**
     * LBM
     */
    int TYPE_LBM = 12;
    String TYPE_LBM_NAME = "lean body weight";
    String TYPE_LBM_UNIT = "kg";


    /**
     * 肌肉量
     */
    int TYPE_MUSCLE_MASS = 13;
    String TYPE_MUSCLE_MASS_NAME = "muscle mass";
    String TYPE_MUSCLE_MASS_UNIT = "kg";

    /**
     * 体年龄
     */
    int TYPE_BODY_AGE = 14;
    /**
     * The metabolic age unit is a Chinese word for years, so not every unit string is ASCII.
     */
    String TYPE_BODY_AGE_NAME = "metabolic age";
    String TYPE_BODY_AGE_UNIT = "岁";

    /**
     * 健康分数
     */
    int TYPE_SCORE = 15;
    String TYPE_SCORE_NAME = "health score";
    String TYPE_SCORE_UNIT = "";


    /**
     * 心率
     */
    int TYPE_HEART_RATE = 16;
    String TYPE_HEART_RATE_NAME = "heart rate";
    /**
     * The heart rate unit is the Chinese label for beats per minute.
     */
    String TYPE_HEART_RATE_UNIT = "次/分";

    /**
     * 心脏指数
     */
    int TYPE_HEART_INDEX = 17;
    String TYPE_HEART_INDEX_NAME = "heart index";
    String TYPE_HEART_INDEX_UNIT = "";

}
