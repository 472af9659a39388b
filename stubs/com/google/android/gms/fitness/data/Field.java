/* Stand-in for Google Fit's Field (play-services-fitness is not served by any registry): a named
 * value of a data type, whole number or decimal. */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);

    private final String name;
    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @NonNull
    @Override
    public String toString() {
        return name + "(" + (format == FORMAT_INT32 ? "i" : "f") + ")";
    }
}
