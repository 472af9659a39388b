/* Stand-in for MPAndroidChart's ColorTemplate (not served by any registry): ready-made colour palettes for data sets. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These palettes' colours differ from MPAndroidChart's palettes of the same names.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 230), Color.rgb(120, 180, 200), Color.rgb(90, 140, 170),
            Color.rgb(60, 100, 140), Color.rgb(180, 210, 225)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 80, 125), Color.rgb(250, 150, 70), Color.rgb(245, 215, 100),
            Color.rgb(110, 185, 95), Color.rgb(55, 160, 165)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 110, 150), Color.rgb(160, 105, 105), Color.rgb(130, 165, 105),
            Color.rgb(185, 170, 120), Color.rgb(130, 150, 175)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 50, 70), Color.rgb(250, 100, 10), Color.rgb(245, 200, 0),
            Color.rgb(100, 150, 40), Color.rgb(40, 120, 180)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 255, 140), Color.rgb(255, 245, 140), Color.rgb(255, 210, 140),
            Color.rgb(140, 235, 255), Color.rgb(255, 140, 155)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
