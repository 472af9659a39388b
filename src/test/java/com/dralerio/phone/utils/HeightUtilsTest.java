package com.dralerio.phone.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until ApplicationClass compiles
public class HeightUtilsTest {

    @Test
    public void feetAndInchesRoundTripThroughCentimetres() {
        assertEquals(178, new HeightUtils(5, 10).getCm());
        HeightUtils h = new HeightUtils(178);
        assertEquals(5, h.getFeet());
        assertEquals(10, h.getInch());
    }
}
