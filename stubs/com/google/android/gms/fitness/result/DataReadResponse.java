/* Stand-in for Google Fit's DataReadResponse (play-services-fitness is not served by any
 * registry): the buckets of an aggregated read, or the data sets of a plain one. */
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

public final class DataReadResponse {
    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;

    /** Made by the stand-in's HistoryClient.readData. */
    public DataReadResponse(@NonNull List<Bucket> buckets, @NonNull List<DataSet> dataSets) {
        this.buckets = Collections.unmodifiableList(buckets);
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    @NonNull
    public List<Bucket> getBuckets() {
        return buckets;
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
