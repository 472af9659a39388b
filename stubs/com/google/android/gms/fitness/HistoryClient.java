/* Stand-in for Google Fit's HistoryClient (play-services-fitness is not served by any registry): a
 * fitness history kept in memory on this machine instead of the Google Fit service. insertData
 * stores data sets (a test fills the store that way); readData answers an aggregated request from
 * them: one bucket per time slice (or one bucket for the whole range when bucketed by activity,
 * if anything is stored there), each holding one data set per aggregate, with one data point
 * summing the stored points of the input type that start in the slice, from the first point's
 * start to the last point's end; a slice without points gets an empty data set. */
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    private static final List<DataSet> STORE = new ArrayList<>();

    HistoryClient() {
    }

    @NonNull
    public Task<Void> insertData(@NonNull DataSet dataSet) {
        synchronized (STORE) {
            STORE.add(dataSet);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DataReadResponse> readData(@NonNull DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<long[]> slices = new ArrayList<>();
        if (request.getBucketType() == DataReadRequest.BUCKET_TIME && request.getBucketDuration(TimeUnit.MILLISECONDS) > 0) {
            long step = request.getBucketDuration(TimeUnit.MILLISECONDS);
            for (long from = start; from < end; from += step) slices.add(new long[]{from, Math.min(from + step, end)});
        } else {
            slices.add(new long[]{start, end});
        }
        List<Bucket> buckets = new ArrayList<>();
        for (long[] slice : slices) {
            List<DataSet> dataSets = new ArrayList<>();
            boolean any = false;
            for (DataReadRequest.Aggregate aggregate : request.getAggregates()) {
                List<DataPoint> points = pointsOf(aggregate.inputType, slice[0], slice[1]);
                any |= !points.isEmpty();
                dataSets.add(aggregateOf(aggregate.outputType, points));
            }
            if (request.getBucketType() == DataReadRequest.BUCKET_TIME || any) buckets.add(new Bucket(dataSets));
        }
        if (request.getAggregates().isEmpty()) buckets.clear();
        return Tasks.forResult(new DataReadResponse(buckets, new ArrayList<>()));
    }

    private static List<DataPoint> pointsOf(DataType type, long from, long to) {
        List<DataPoint> points = new ArrayList<>();
        synchronized (STORE) {
            for (DataSet dataSet : STORE) {
                if (!dataSet.getDataType().getName().equals(type.getName())) continue;
                for (DataPoint point : dataSet.getDataPoints()) {
                    long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
                    if (pointStart >= from && pointStart < to) points.add(point);
                }
            }
        }
        return points;
    }

    private static DataSet aggregateOf(DataType outputType, List<DataPoint> points) {
        DataSource source = new DataSource.Builder()
                .setDataType(outputType)
                .setType(DataSource.TYPE_DERIVED)
                .setAppPackageName("com.google.android.gms")
                .setStreamName("aggregated")
                .build();
        DataSet.Builder dataSet = DataSet.builder(source);
        if (points.isEmpty()) return dataSet.build();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (DataPoint point : points) {
            first = Math.min(first, point.getStartTime(TimeUnit.MILLISECONDS));
            last = Math.max(last, point.getEndTime(TimeUnit.MILLISECONDS));
        }
        DataPoint.Builder sum = DataPoint.builder(source).setTimeInterval(first, last, TimeUnit.MILLISECONDS);
        for (Field field : outputType.getFields()) {
            if (field.getFormat() == Field.FORMAT_INT32) {
                int total = 0;
                for (DataPoint point : points) total += point.getValue(field).asInt();
                sum.setField(field, total);
            } else {
                float total = 0f;
                for (DataPoint point : points) total += point.getValue(field).asFloat();
                sum.setField(field, total);
            }
        }
        return dataSet.add(sum.build()).build();
    }
}
