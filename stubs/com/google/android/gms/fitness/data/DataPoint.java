/* Stand-in for Google Fit's DataPoint (play-services-fitness is not served by any registry): values
 * of a data type over a time interval. Built with DataPoint.builder to fill the history store (see
 * HistoryClient.insertData). */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final DataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<String, Value> values;

    DataPoint(DataSource dataSource, DataType dataType, long startNanos, long endNanos, Map<String, Value> values) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.values = values;
    }

    @NonNull
    public static Builder builder(@NonNull DataSource dataSource) {
        return new Builder(dataSource);
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    /** The field's value; a field never set reads as zero. */
    @NonNull
    public Value getValue(@NonNull Field field) {
        Value value = values.get(field.getName());
        return value != null ? value : new Value(field.getFormat(), 0, 0f);
    }

    @NonNull
    @Override
    public String toString() {
        return "DataPoint{" + dataType.getName() + values + " " + getStartTime(TimeUnit.MILLISECONDS) + "-"
                + getEndTime(TimeUnit.MILLISECONDS) + "}";
    }

    public static final class Builder {
        private final DataSource dataSource;
        private long startNanos;
        private long endNanos;
        private final Map<String, Value> values = new HashMap<>();

        Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        @NonNull
        public Builder setTimeInterval(long startTime, long endTime, @NonNull TimeUnit timeUnit) {
            startNanos = timeUnit.toNanos(startTime);
            endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        /**
         * Stores an int value whatever the field's format, unlike Google Fit, which throws when
         * the field is not an int field.
         */
        @NonNull
        public Builder setField(@NonNull Field field, int value) {
            values.put(field.getName(), new Value(Field.FORMAT_INT32, value, value));
            return this;
        }

        /**
         * Stores a float value whatever the field's format, unlike Google Fit, which throws when
         * the field is not a float field.
         */
        @NonNull
        public Builder setField(@NonNull Field field, float value) {
            values.put(field.getName(), new Value(Field.FORMAT_FLOAT, (int) value, value));
            return this;
        }

        @NonNull
        public DataPoint build() {
            return new DataPoint(dataSource, dataSource.getDataType(), startNanos, endNanos, values);
        }
    }
}
