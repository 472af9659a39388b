/* Stand-in for Google Fit's DataSet (play-services-fitness is not served by any registry): the data
 * points of one data source. Built with DataSet.builder to fill the history store (see
 * HistoryClient.insertData). */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
    }

    @NonNull
    public static Builder builder(@NonNull DataSource dataSource) {
        return new Builder(dataSource);
    }

    @NonNull
    public DataType getDataType() {
        return dataSource.getDataType();
    }

    @NonNull
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSet{" + dataSource + " " + dataPoints + "}";
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> dataPoints = new ArrayList<>();

        Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        /**
         * Accepts any point, unlike Google Fit's builder, which rejects a point whose data source
         * differs from the set's.
         */
        @NonNull
        public Builder add(@NonNull DataPoint dataPoint) {
            dataPoints.add(dataPoint);
            return this;
        }

        @NonNull
        public DataSet build() {
            return new DataSet(dataSource, dataPoints);
        }
    }
}
