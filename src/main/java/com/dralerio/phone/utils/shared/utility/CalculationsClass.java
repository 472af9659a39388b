/*
 * Instance helpers that reduce comma-separated number strings to a mean, a maximum, a distinct
 * count or a zero-filled series, and format doubles as text in the default locale. The methods
 * share no state. Calorie rounds its result through getTwoDecimal.
 */
package com.dralerio.phone.utils.shared.utility;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CalculationsClass {

    /**
     * A single reading with no comma, such as "72", returns 0. Averages over the non-zero entries
     * with integer division, so "0,60,80" gives 140 / 2 = 70.
     */
    public int getAverageHR(String str) {
        int avg = 0;
        if (str.contains(",")) {
            if (str.startsWith(",")) {
                str = str.substring(1);
            }
            String[] arr = str.split(",");
            int sum = 0;
            // Only the last entry is tested; if it holds ".0", that text is stripped from every
            // entry so that "70.0" parses as an int.
            if (arr[arr.length - 1].contains(".0")) {
                for (int i = 0; i < arr.length; i++) {

                    arr[i] = arr[i].replace(".0", "");

                }
            }
            try {
                for (String str1 : arr) {
                    sum += Integer.parseInt(str1);
                    if (Integer.parseInt(str1) != 0) {
                        avg++;
                    }
                }


            } catch (Exception e) {

                // Any entry that is not an integer makes the whole result 0.
                return 0;
            }
            if (avg == 0) {
                avg = arr.length;
            }

            if (avg > 0) {
                avg = sum / avg;
            }
        }
        return avg;
    }

    /**
     * Averages all entries, zeros included, so "1,2,4" gives 7 / 3. Blank input returns 0, and a
     * non-numeric entry throws.
     */
    public float getFloatAverage(String str) {


        if (!str.trim().equals("")) {
            String[] arr = str.split(",");
            float sum = Float.parseFloat(arr[0]);
            for (int i = 1; i < arr.length; i++) {

                sum += Float.parseFloat(arr[i]);

            }


            return sum / arr.length;
        }
        return 0;
    }

    public float getMaxValue(String str) {
        float maxval = 0;

        try {
            String[] arr = str.split(",");
            if (arr.length > 0) {
                // Seeding from the first non-blank entry rather than from 0 lets an all-negative
                // list return its real maximum.
                int first = 0;
                while (first < arr.length - 1 && arr[first].trim().equals("")) {
                    first++;
                }
                maxval = Float.parseFloat(arr[first]);

                for (int i = 0; i < arr.length; i++) {

                    String s1 = arr[i];

                    if (!s1.trim().equals("") && Float.parseFloat(s1) > maxval) {

                        maxval = Float.parseFloat(s1);
                    }
                }

            }

        } catch (Exception e) {
            // On a parse failure the error is logged and the maximum found so far, or 0, is
            // returned.
            Log.e("oxs","getMaxValue: "+str);
            e.printStackTrace();
        }

        return maxval;
    }

    public int getUniqueCount(String str) {


        String[] arr = str.split(",");

        String collector = "";

        for (String str1 : arr) {

            // An entry is added only if its text does not already appear anywhere in the collected
            // string; "5,5,7" collects "5,7," and returns 2.
            if (!collector.contains(str1)) {

                collector += str1 + ",";


            }

        }


        return collector.split(",").length;
    }

    public String getTwoDecimal(double value) {
        String val = String.format(Locale.getDefault(),"%.2f", value);

        // "2.00" becomes "2" while "3.50" stays. In a comma-decimal locale, output such as "2,00"
        // does not match and is returned unchanged.
        if (val.endsWith(".00") || val.endsWith(".0")) {

            val = val.split("\\.")[0];


        }

        return val;
    }

    public String getDecimal(double value, int places) {
        return String.format(Locale.getDefault(),"%." + places + "f", value);
    }

    public String replaceZeroByAvg(String input, String delimiter) {
        String result = "";
        List<String> items = Arrays.asList(input.split(delimiter));

        float sum = 0;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            float itemVal = Float.parseFloat(items.get(i));
            if (itemVal != 0) {
                count++;
                sum += itemVal;
            }
        }
        // Mean of the non-zero entries; "0,4,8" with "," gives 6.0 and the result "6.0,4,8".
        float avg = sum / count;

        List<String> dataList = new ArrayList<>();

        for (int j = 0; j < items.size(); j++) {
            if (Float.parseFloat(items.get(j)) == 0) {
                dataList.add(j, String.valueOf(avg));
            } else {
                dataList.add(j, items.get(j));
            }

        }


        for (String s : dataList) {
            result += delimiter + s;
        }

        // Removes the leading delimiter added by the loop; exactly one character is dropped.
        return result.substring(1);
    }
}
