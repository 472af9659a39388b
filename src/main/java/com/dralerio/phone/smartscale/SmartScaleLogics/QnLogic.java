/*
 * Converts scale SDK results into the app's ScaleDataEntity and builds the lists and labels that
 * screens show. getSmartScaleEntity copies each reported item into the entity by type code,
 * adjusting a few by fixed percentages. getScaleDataArrayList and getMetricsList then expose the
 * items in display order, adding more as the user's age passes AGE_KIDS and AGE_TEENS. getBMR
 * supplies a weight-based reference value, and two string mappers turn physique and
 * connection-state codes into text. Every method is static and keeps no state between calls.
 */
package com.dralerio.phone.smartscale.SmartScaleLogics;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.utils.Utils;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleItemData;

import java.util.ArrayList;
import java.util.List;

public class QnLogic {


    /**
     * These are segment fat and muscle item codes. getSmartScaleEntity has no case for them, so
     * such items are skipped there.
     */
    public static final int RIGHT_HAND_FAT = 17;
    public static final int RIGHT_HAND_MUSCLE = 21;
    public static final int LEFT_HAND_FAT = 16;
    public static final int LEFT_HAND_MUSCLE = 20;
    public static final int RIGHT_LAG_FAT = 19;
    public static final int RIGHT_LAG_MUSCLE = 23;
    public static final int LEFT_LAG_FAT = 18;
    public static final int LEFT_LAG_MUSCLE = 22;
    public static final int TRUNK_FAT = 24;
    public static final int TRUNK_MUSCLE = 25;

    /**
     * Body fat and subcutaneous fat are lowered by 6% before storage, and muscle mass and fat-free
     * weight are raised by 6%. For example, a body fat of 25.0 is stored as 23.5.
     */
    private static final float MINUS_PERCENT = 0.94f;
    private static final float PLUS_PERCENT = 1.06f;

    /**
     * Ages above AGE_KIDS add fat-free weight, subcutaneous fat and body water, and ages above
     * AGE_TEENS add the remaining metrics. Age 9 therefore sees three items and ages 10 to 17 see
     * six. Age 18 or more sees fifteen data rows but fourteen metric tiles, since only the data
     * list has physique.
     */
    public static final int AGE_KIDS = 9;
    public static final int AGE_TEENS = 17;


    public static ScaleDataEntity getSmartScaleEntity(QNBleDevice mDevice, QNScaleData scaleData) {

        ScaleDataEntity scaleDataEntity = new ScaleDataEntity();

        // The timestamp comes from the measurement time, not from the moment of conversion.
        long timeStamp = scaleData.getMeasureTime().getTime();

        scaleDataEntity.setTimestamp(timeStamp);
        scaleDataEntity.setDevice_id(mDevice.getMac());
        scaleDataEntity.setIsAthlete(scaleData.getQnUser().getAthleteType());


        // Each item writes one field. A repeated type overwrites the earlier value, and types with
        // no case, including the segment codes above, leave the entity untouched.
        for (QNScaleItemData scaleItem : scaleData.getAllItem()) {

            double appropriateValueForDevice = scaleItem.getValue();

            // Item types as reported by the scale SDK
            switch (scaleItem.getType()) {

                case 1:

                    scaleDataEntity.setWeight(appropriateValueForDevice);
                    break;

                case 2:

                    scaleDataEntity.setBmi(appropriateValueForDevice);
                    break;

                case 3:

                    scaleDataEntity.setBody_fat(getFormattedValue(appropriateValueForDevice * MINUS_PERCENT));
                    break;

                case 4:

                    scaleDataEntity.setSubcutaneous_fat(getFormattedValue(appropriateValueForDevice * MINUS_PERCENT));
                    break;

                case 5:

                    scaleDataEntity.setVisceral_fat(appropriateValueForDevice);
                    break;

                case 6:

                    scaleDataEntity.setBody_water(appropriateValueForDevice);
                    break;

                case 8:

                    scaleDataEntity.setBone_mass(appropriateValueForDevice);
                    break;

                case 13:

                    scaleDataEntity.setMuscle_mass(getFormattedValue(appropriateValueForDevice * PLUS_PERCENT));
                    break;

                case 9:

                    scaleDataEntity.setBmr(appropriateValueForDevice);
                    break;

                case 14:

                    scaleDataEntity.setMetabolic_age(appropriateValueForDevice);
                    break;

                // Fat-free weight also gets the 6% increase, though ComparisonLogic shows it with
                // the body-fat band image.
                case 12:

                    scaleDataEntity.setFat_free_weight(getFormattedValue(appropriateValueForDevice * PLUS_PERCENT));
                    break;

                case 7:

                    scaleDataEntity.setSkeletal_muscle(appropriateValueForDevice);
                    break;

                case 15:

                    scaleDataEntity.setHealth_score(appropriateValueForDevice);
                    break;

                case 11:

                    scaleDataEntity.setProtein(appropriateValueForDevice);
                    break;

                case 10:

                    // The value is stored as text from a double, so 4 becomes "4.0".
                    // getScaleDataArrayList parses it back with Double.parseDouble before mapping
                    // it to a label.
                    scaleDataEntity.setPhysique(String.valueOf(appropriateValueForDevice));
                    break;
            }
        }

        return scaleDataEntity;
    }

    /**
     * Round-trips the value through the string from Utils.decimalFormat2 and Double.parseDouble,
     * so the stored number keeps only what that formatting keeps.
     */
    public static double getFormattedValue(double value) {

        return Double.parseDouble(Utils.decimalFormat2(value));
    }

    /**
     * @param userEntity User information. i.e, age and gender is required.
     * @param weight     Weight data is required.
     * @return Return respective category BMR value.
     */
    public static float getBMR(UserEntity userEntity, float weight) {

        // Multiplies weight by a factor chosen by age band and gender, and the 50 to 69 and
        // 70-or-more bands share a factor. A 25-year-old male at 70 kg gets 70 × 24.0 = 1680, and
        // a 40-year-old non-"M" user at 60 kg gets 1302.
        float age = userEntity.getAge();

        // Any gender other than exactly "M" takes the second factor set, and a null gender throws
        // NullPointerException.
        if (userEntity.getGender().equals("M")) {

            if (Utils.isInRangeIncluding(18.0f, 29.0f, age)) {
                return weight * 24.0f;
            } else if (Utils.isInRangeIncluding(30.0f, 49.0f, age)) {
                return weight * 22.3f;
            } else if (Utils.isInRangeIncluding(50.0f, 69.0f, age)) {
                return weight * 21.5f;
            } else if (age >= 70) {
                return weight * 21.5f;
            }
        } else {

            if (Utils.isInRangeIncluding(18.0f, 29.0f, age)) {
                return weight * 23.6f;
            } else if (Utils.isInRangeIncluding(30.0f, 49.0f, age)) {
                return weight * 21.7f;
            } else if (Utils.isInRangeIncluding(50.0f, 69.0f, age)) {
                return weight * 20.7f;
            } else if (age >= 70) {
                return weight * 20.7f;
            }

        }

        // Reached when the age matches none of the bands, so callers may receive 0.
        return 0;
    }

    /**
     * Rows appear in display order, not type order. Each is tagged with the matching scale item
     * type code and shows a unit suffix joined by string concatenation.
     */
    public static ArrayList<ScaleDataVO> getScaleDataArrayList(ScaleDataEntity se, int age) {

        ArrayList<ScaleDataVO> rawData = new ArrayList<>();

        rawData.add(new ScaleDataVO(1, R.string.weight, se.getWeight() + " Kg"));
        rawData.add(new ScaleDataVO(2, R.string.bmi, "" + se.getBmi()));
        rawData.add(new ScaleDataVO(3, R.string.body_fat, se.getBody_fat() + "%"));

        if (age > AGE_KIDS) {

            rawData.add(new ScaleDataVO(12, R.string.fat_free, se.getFat_free_weight() + " Kg"));
            rawData.add(new ScaleDataVO(4, R.string.subcutaneous, se.getSubcutaneous_fat() + "%"));
            rawData.add(new ScaleDataVO(6, R.string.body_water, se.getBody_water() + "%"));

            if (age > AGE_TEENS) {

                // Physique is parsed from its string form and mapped to a label, and a null
                // physique makes parseDouble throw NullPointerException.
                rawData.add(new ScaleDataVO(10, R.string.physique, getPhysique(Double.parseDouble(se.getPhysique()))));
                rawData.add(new ScaleDataVO(5, R.string.visceral, "" + se.getVisceral_fat()));
                rawData.add(new ScaleDataVO(7, R.string.skeletal_muscle, se.getSkeletal_muscle() + "%"));
                rawData.add(new ScaleDataVO(13, R.string.muscle_mass, se.getMuscle_mass() + " Kg"));
                rawData.add(new ScaleDataVO(8, R.string.bone_mass, se.getBone_mass() + " Kg"));
                rawData.add(new ScaleDataVO(11, R.string.protein, se.getProtein() + "%"));
                rawData.add(new ScaleDataVO(9, R.string.bmr, se.getBmr() + " kcal"));
                rawData.add(new ScaleDataVO(14, R.string.metabolic_age, se.getMetabolic_age() + " yrs"));
                // Math.round turns the score into a whole number, so 72.6 shows as "73". A null
                // score throws on doubleValue.
                rawData.add(new ScaleDataVO(15, R.string.health_score, "" + Math.round(se.getHealth_score().doubleValue())));

            }


        }

        return rawData;
    }

    /**
     * Uses the same age gating and order as getScaleDataArrayList, minus the physique row, and
     * each tile pairs an icon with a title resource.
     */
    public static List<MetricsVO> getMetricsList(int age) {

        List<MetricsVO> list = new ArrayList<>();

        list.add(new MetricsVO(1, R.drawable.weight, R.string.weight));
        list.add(new MetricsVO(2, R.drawable.bmi, R.string.bmi));
        list.add(new MetricsVO(3, R.drawable.body_fat, R.string.body_fat));

        if (age > AGE_KIDS) {

            list.add(new MetricsVO(12, R.drawable.fat_free_weight, R.string.fat_free));
            list.add(new MetricsVO(4, R.drawable.subcutaneous_fat, R.string.subcutaneous));
            list.add(new MetricsVO(6, R.drawable.body_water, R.string.body_water));

            if (age > AGE_TEENS) {

                list.add(new MetricsVO(5, R.drawable.visceral_fat, R.string.visceral));
                list.add(new MetricsVO(7, R.drawable.skeletal_muscle, R.string.skeletal_muscle));
                list.add(new MetricsVO(13, R.drawable.muscle_mass, R.string.muscle_mass));
                list.add(new MetricsVO(8, R.drawable.bone_mass, R.string.bone_mass));
                list.add(new MetricsVO(11, R.drawable.protein, R.string.protein));
                list.add(new MetricsVO(9, R.drawable.bmr, R.string.bmr));
                list.add(new MetricsVO(14, R.drawable.metabolic_age, R.string.metabolic_age));
                list.add(new MetricsVO(15, R.drawable.health_score, R.string.health_score));

            }
        }

        return list;
    }

    public static String getPhysique(double mPhysique) {

        String physiqueString;

        // The cast truncates, so 4.9 reads as 4, and codes outside 1 to 10 give "N/A".
        switch ((int) mPhysique) {

            case 1:

                physiqueString = "Potential Overweight";
                break;

            case 2:

                physiqueString = "Under Exercised";
                break;

            case 3:

                physiqueString = "Thin";
                break;

            case 4:

                physiqueString = "Standard";
                break;

            case 5:

                physiqueString = "Thin Muscular";
                break;

            case 6:

                physiqueString = "Obese";
                break;

            case 7:

                physiqueString = "Overweight";
                break;

            case 8:

                physiqueString = "Standard Muscular";
                break;

            case 9:

                physiqueString = "Strong Muscular";
                break;

            case 10:

                physiqueString = "Strong Body";
                break;

            default:
                physiqueString = "N/A";
                break;
        }

        return physiqueString;
    }

    // Scale connection states as reported by the scale SDK
    public static String qnOnScaleStateChange(int state) {
        // Code 4 and any other unlisted state fall through to "NA".
        switch (state) {
            case 2:
                return "Connecting";
            case 1:
                return "Connected";
            case 3:
                return "Disconnecting";
            case 0:
                return "Disconnected";
            case 5:
                return "Measuring";
            case 6:
                return "Measuring Weight";
            case 7:
                return "Measuring Bio-Impedance";
            case 8:
                return "Measuring Heart Rate";
            case 9:
                return "Measurement Completed";
        }

        return "NA";
    }


}
