/*
 * Formats a weight given in kilograms as a display string in the unit chosen by an integer code: 1
 * for kg, 2 for lb, 4 for jin and 8 for stone with pounds. Any other code falls back to kg and is
 * logged. Rounding is half-up through BigDecimal in roundTo, and the stone format is built from
 * the pound value, so the kg-to-lb rounding decides both formats.
 */
package com.yolanda.health.qnblesdk.util;

import com.dravanex.qnble.utils.QNLogUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @ClassName: WeightFormatter
 */

public class WeightFormatter {
    /**
     * The patterns "0.0" and "0.00" always print one or two decimals, so 70 formats as "70.00".
     */
    private static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    private static String formatOneDecimal(double weightKg) {
        return oneDecimalFormat.format(weightKg);
    }

    /**
     *保留两位小数，且为字符串形式
     *
     * */
    private static String formatTwoDecimal(double weight) {
        return twoDecimalFormat.format(weight);
    }

    public static String getValueWithUnit(double massValue, int unit) {

        String result = "";

        switch (unit) {
            case 1: // kg
                result = formatTwoDecimal(massValue) + "kg";
                break;
            case 4: // 斤
                // The jin value is a double joined to the text directly, so it prints in
                // Double.toString form; 70 kg gives "140.0斤".
                result = kgToJin(massValue) + "斤";
                break;
            case 2: // lb
                result = kgToPound(massValue) + "lb";
                break;
            case 8: // st
                result = kgToStonePound(massValue);
                break;
            default:
                result = formatTwoDecimal(massValue) + "kg";
                QNLogUtils.logAndWrite("QNNumberUtils", "getValueStrWithUnit--unit:" + unit);
                break;
        }
        return result;
    }



    /*保留小数点位数，可设置*/
    private static double roundTo(double value, int scale) {


        try {

            // Building the BigDecimal from the string form rounds the value as it prints: 2.675
            // becomes 2.68, whereas new BigDecimal(2.675) would see 2.67499… and give 2.67.
            BigDecimal b = new BigDecimal(String.valueOf(value));

            return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {

            // NaN or infinity gives a non-numeric string, so the constructor throws and 0.0 is
            // returned.
            return 0.0D;
        }
    }

    private static double roundToOneDecimal(double value) {
        return roundTo(value, 1);
    }

    private static double roundToTwoDecimal(double value) {
        return roundTo(value, 2);
    }


    private static double kgToJin(double weightKg) {

        double weightJin = roundToTwoDecimal(weightKg * 2d);
        return roundToOneDecimal(weightJin);
    }


    private static double kgToPound(double weightKg) {
        // Scaling by 100 and rounding to two decimals expresses the weight in hundredths of a
        // kilogram.
        weightKg = roundToTwoDecimal(weightKg * 100) ;
        // Adding 50000 before the integer division by 100000 rounds to the nearest count of 0.2-lb
        // steps, about 11.023 per kg; for 70 kg, (50000 + 7000 × 11023) / 100000 = 772.11, which
        // truncates to 772.
        int weight =  (int)(( 50000 + weightKg * 11023) / 100000);
        // Doubling and dividing by 10 turns steps into pounds: 772 × 2 / 10 = 154.4 lb, so results
        // are always even tenths. The float division leaves noise such as 154.39999…, which the
        // final rounding removes.
        double weightF = (weight << 1) / 10f;
        return roundToOneDecimal(weightF);
    }

    private static String kgToStonePound(double weightKg) {

        double weightPound = kgToPound(weightKg);

        // Below 14 lb there are no whole stones, so only pounds are shown, with one decimal.
        if (weightPound < 14) {
            return formatOneDecimal(weightPound) + "lb";
        }
        // This is the floating-point remainder after whole stones; 154.4 lb leaves about 0.4, so
        // the result below is "11st0.4lb".
        double moreLb = weightPound % 14;

        // An exact multiple of 14, such as 28.0 lb, prints whole stones with no pound part: "2st".
        if (moreLb == 0) {
            int stValue = (int) (weightPound / 14);
            return stValue + "st";
        }

        int stValue = (int) (weightPound / 14);
        // The remainder is rounded so floating noise such as 0.40000000000000568 prints as 0.4.
        double lbValue = roundToOneDecimal(moreLb);
        return stValue + "st" + lbValue + "lb";

    }
}
