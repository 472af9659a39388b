/* Stand-in for Google Fit's DataType (play-services-fitness is not served by any registry): the
 * step and calorie types the app reads, each with its fields. A delta type and its aggregate share
 * a name and fields. */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.FIELD_CALORIES);
    public static final DataType AGGREGATE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.FIELD_CALORIES);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field field) {
        this.name = name;
        this.fields = Collections.singletonList(field);
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<Field> getFields() {
        return fields;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
