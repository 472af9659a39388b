/* Stand-in for Google Fit's DataReadRequest (play-services-fitness is not served by any registry):
 * which data to read, over which time range, aggregated and bucketed how. */
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    public static final int BUCKET_NONE = 0;
    public static final int BUCKET_TIME = 1;
    public static final int BUCKET_ACTIVITY_TYPE = 3;

    /** One aggregate: the points of the input type are summed into the output type. */
    public static final class Aggregate {
        public final DataType inputType;
        public final DataType outputType;

        Aggregate(DataType inputType, DataType outputType) {
            this.inputType = inputType;
            this.outputType = outputType;
        }
    }

    private final List<Aggregate> aggregates;
    private final int bucketType;
    private final long bucketDurationMillis;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private DataReadRequest(Builder builder) {
        aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
        bucketType = builder.bucketType;
        bucketDurationMillis = builder.bucketDurationMillis;
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
    }

    @NonNull
    public List<Aggregate> getAggregates() {
        return aggregates;
    }

    public int getBucketType() {
        return bucketType;
    }

    public long getBucketDuration(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<Aggregate> aggregates = new ArrayList<>();
        private int bucketType = BUCKET_NONE;
        private long bucketDurationMillis;
        private long startTimeMillis;
        private long endTimeMillis;

        @NonNull
        public Builder aggregate(@NonNull DataType inputDataType, @NonNull DataType outputDataType) {
            aggregates.add(new Aggregate(inputDataType, outputDataType));
            return this;
        }

        @NonNull
        public Builder aggregate(@NonNull DataSource dataSource, @NonNull DataType outputDataType) {
            aggregates.add(new Aggregate(dataSource.getDataType(), outputDataType));
            return this;
        }

        @NonNull
        public Builder bucketByTime(int duration, @NonNull TimeUnit timeUnit) {
            // A second bucketing call here replaces the first one, and a zero or negative duration
            // is kept. Google Fit throws in both cases: once a bucketing strategy is set, and for
            // a duration that is not positive.
            bucketType = BUCKET_TIME;
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        @NonNull
        public Builder bucketByActivityType(int minDuration, @NonNull TimeUnit timeUnit) {
            bucketType = BUCKET_ACTIVITY_TYPE;
            bucketDurationMillis = timeUnit.toMillis(minDuration);
            return this;
        }

        @NonNull
        public Builder setTimeRange(long start, long end, @NonNull TimeUnit timeUnit) {
            startTimeMillis = timeUnit.toMillis(start);
            endTimeMillis = timeUnit.toMillis(end);
            return this;
        }

        @NonNull
        public DataReadRequest build() {
            // Only the time range is checked here. A request with no aggregate still builds, and
            // so does a start time of zero. Google Fit rejects both, asking for at least one data
            // source and a positive start time.
            if (endTimeMillis <= startTimeMillis) throw new IllegalStateException("Must specify a valid time range");
            return new DataReadRequest(this);
        }
    }
}
