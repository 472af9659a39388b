/*
 * Checks the height conversions between feet-and-inches and centimetres, and the step multiplier
 * that Utils stores in the user's preferences for a height given in centimetres.
 */
package com.dralerio.phone.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric runs these tests with the plain framework Application, so the app's own Application
 * class is not started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until ApplicationClass compiles
public class HeightUtilsTest {

    @Test
    public void feetAndInchesRoundTripThroughCentimetres() {
        // 5 ft 10 in is 70 in, and 70 × 2.54 is 177.8 cm, which must come out as 178, so the
        // centimetres are rounded rather than truncated.
        assertEquals(178, new HeightUtils(5, 10).getCm());
        // Going back, 178 / 2.54 is about 70.08 in, which splits into 5 ft and 10 in.
        HeightUtils h = new HeightUtils(178);
        assertEquals(5, h.getFeet());
        assertEquals(10, h.getInch());
    }

    /** The stride per step follows the height's band in inches: 165 cm is 65.0 in, 185 cm is 72.8 in, 191 cm is 75.2 in. */
    @Test
    public void heightInCentimetresPicksItsStrideBand() {
        // Each call writes STEPS_MULTIPLIER, as a string, through an editor of this one "spf_user"
        // file, so each assertion reads the value from the call just before it.
        SharedPreferences spf = RuntimeEnvironment.getApplication().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        new Utils().calculateStepsMultiplier("165", spf.edit());
        assertEquals(0.00043, Double.parseDouble(spf.getString("STEPS_MULTIPLIER", "")), 1e-9);
        new Utils().calculateStepsMultiplier("185", spf.edit());
        assertEquals(0.000483793, Double.parseDouble(spf.getString("STEPS_MULTIPLIER", "")), 1e-9);
        new Utils().calculateStepsMultiplier("191", spf.edit());
        assertEquals(0.000503778, Double.parseDouble(spf.getString("STEPS_MULTIPLIER", "")), 1e-9);
    }
}
