/* Stand-in for MPAndroidChart's IAxisValueFormatter (not served by any registry): turns an axis position into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);

    /** Some of the app's formatters override this; those that don't get 0. */
    default int getDecimalDigits() {
        return 0;
    }
}
