/* Stand-in for Google Fit's DataSource (play-services-fitness is not served by any registry): where
 * data points come from (a data type, raw or derived, an app and a stream name). */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

/**
 * When setType is never called, build here gives a raw source, whereas Google Fit's build fails
 * unless a data source type has been set.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String appPackageName;
    private final String streamName;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        type = builder.type;
        appPackageName = builder.appPackageName;
        streamName = builder.streamName;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":"
                + appPackageName + ":" + streamName + "}";
    }

    public static final class Builder {
        private DataType dataType;
        private int type = TYPE_RAW;
        private String appPackageName = "";
        private String streamName = "";

        @NonNull
        public Builder setDataType(@NonNull DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        @NonNull
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder setAppPackageName(@NonNull String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        @NonNull
        public Builder setStreamName(@NonNull String streamName) {
            this.streamName = streamName;
            return this;
        }

        @NonNull
        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            return new DataSource(this);
        }
    }
}
