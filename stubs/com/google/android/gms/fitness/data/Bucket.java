/* Stand-in for Google Fit's Bucket (play-services-fitness is not served by any registry): one time
 * slice of an aggregated read, with one data set per aggregate asked for. */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Bucket {
    private final List<DataSet> dataSets;

    /** Made by the stand-in's HistoryClient.readData. */
    public Bucket(@NonNull List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
