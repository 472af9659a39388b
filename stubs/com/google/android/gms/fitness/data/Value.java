/* Stand-in for Google Fit's Value (play-services-fitness is not served by any registry): the value
 * of one field of a data point; toString gives the number ("1234", "1834.7"). */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Value {
    private final int format;
    private final int intValue;
    private final float floatValue;

    Value(int format, int intValue, float floatValue) {
        this.format = format;
        this.intValue = intValue;
        this.floatValue = floatValue;
    }

    public int asInt() {
        return format == Field.FORMAT_INT32 ? intValue : (int) floatValue;
    }

    public float asFloat() {
        return format == Field.FORMAT_FLOAT ? floatValue : intValue;
    }

    @NonNull
    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? Integer.toString(intValue) : Float.toString(floatValue);
    }
}
