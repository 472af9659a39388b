/*
 * Estimates the calories burnt over a duration from the user profile in the "spf_user"
 * preferences, using defaults for missing values. Height, weight and age are stored as strings and
 * parsed, so a non-numeric value throws NumberFormatException.
 */
package com.dralerio.phone.utils.shared.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Calorie {

    public static float getCalories(Context context,int durationInSeconds) {

        SharedPreferences preferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String gender = preferences.getString("gender","M");
        float height = Float.parseFloat(preferences.getString("height","177"));
        float weight = Float.parseFloat(preferences.getString("weight","78"));
        int weightUnit = preferences.getInt("weight_unit",0);
        if (weightUnit != 0) {

            // pounds to kilograms
            weight *= 0.453592f;

        }

        int age = Integer.parseInt(preferences.getString("age","24"));

        float caloriesBurnt;

        if (gender.equals("M")) {

            // A daily rate is divided by 24, multiplied by 8 and scaled by hours. With the
            // defaults this gives 1771.25 / 24 * 8 = 590.42 for 3600 seconds.
            caloriesBurnt = (((10f * weight) + (6.25f * height) - (5f * (age)) + 5f) / 24f * 8f * (durationInSeconds / 3600f));

        } else {

            caloriesBurnt = (((10f * weight) + (6.25f * height) - (5f * (age)) - 161f) / 24f * 8f * (durationInSeconds / 3600f));
        }
        if (caloriesBurnt < 0) {
            caloriesBurnt = Math.abs(caloriesBurnt);
        }

        // Rounded to two decimals through a string; a ',' decimal separator from the default
        // locale is turned into '.' before parsing.
        caloriesBurnt = Float.parseFloat(new CalculationsClass().getTwoDecimal(caloriesBurnt).replace(',', '.'));

        return caloriesBurnt;
    }
}
