/*
 * Reads the past week of daily step and calorie totals from the Google Fit history API for the
 * signed-in account and writes them into the local life-log table, uploading each day's row
 * afterwards. Clients bind through LocalBinder and call fetchGoogleFitData, which sets the context
 * field that readHistoryData and its listeners rely on. A successful read broadcasts the
 * play-animation action, walks the response through printData and dumpDataSet, then records
 * sync_time. Completion on either outcome broadcasts the stop action.
 */
package com.dralerio.phone.lifelog.service;

import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.restapi.RestApiLifelogUtils;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GoogleFitApiService extends IntentService {

    private static final String TAG = "GoogleFitApiService";
    IBinder iBinder = new LocalBinder();

    private static final int REQUEST_OAUTH_REQUEST_CODE = 1;
    private static final int MY_PERMISSION_REQUEST_READ_FINE_LOCATION = 12344;

    /**
     * Application context, set only in fetchGoogleFitData. readHistoryData uses it, so a read must
     * start there.
     */
    Context context;

    /**
     * Builds the request that is actually used. The end is now, and the start is local midnight
     * today moved back one week. Called on a Wednesday at 15:30, the range runs from the previous
     * Wednesday at 00:00 to now, so the daily buckets cover seven full days plus part of today.
     */
    public static DataReadRequest queryFitnessData() {

        // Setting a start and end date using a range of 1 week before this moment.
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        // Zeroing hour through millisecond aligns the start to a day boundary, so the one-day
        // buckets begin at midnight.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        long startTime = cal.getTimeInMillis();

        java.text.DateFormat dateFormat = DateFormat.getDateInstance();
        Log.i(TAG, "Range Start: " + dateFormat.format(startTime));
        Log.i(TAG, "Range End: " + dateFormat.format(endTime));

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        // The data request can specify multiple data types to return,
                        // effectively combining multiple data queries into one call.
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        // Analogous to a "Group By" in SQL, defines how data should be aggregated.
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                        .bucketByActivityType(1, TimeUnit.SECONDS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();

        readRequest =
                new DataReadRequest.Builder()
                        .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        // A derived step-delta source from the Play services package's estimated_steps stream,
        // aggregated instead of the plain step type.
        DataSource dailySteps = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        // One request combines both aggregates, so each daily bucket carries a step data set and a
        // calorie data set.
        return new DataReadRequest.Builder()
                .aggregate(dailySteps, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    public GoogleFitApiService() {
        super("GoogleFitApiService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public void fetchGoogleFitData() {
        context = GoogleFitApiService.this.getApplicationContext();
        readHistoryData();
    }

    private Task<DataReadResponse> readHistoryData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryFitnessData();
        GoogleSignInAccount gsa = null;
        try {
            // Without a last signed-in account the method shows a toast and returns null, so the
            // caller gets no task and no animation broadcast.
            gsa = GoogleSignIn.getLastSignedInAccount(context);
            if (gsa == null) {
                Toast.makeText(context, "Select a Google Fit Account First", Toast.LENGTH_SHORT).show();
                return null;
            }
            return Fitness.getHistoryClient(context, gsa)
                    .readData(readRequest)
                    .addOnSuccessListener(
                            dataReadResponse -> {
                                // The play broadcast is sent before processing. sync_time, in
                                // wall-clock milliseconds, is written only after printData
                                // returns, so it marks a finished local write of this response.
                                startSyncAnimation();
                                printData(dataReadResponse);
                                SharedPreferences getPrefs = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                                SharedPreferences.Editor ed = getPrefs.edit();
                                ed.putLong("sync_time", System.currentTimeMillis());
                                ed.apply();
                            })
                    .addOnFailureListener(
                            e -> {
                                // On failure only a log and a toast follow; the complete listener
                                // below still sends the stop broadcast.
                                Log.e(TAG, "There was a problem reading the data.", e);
                                Toast.makeText(context, "Please set the google fit app", Toast.LENGTH_SHORT).show();
                            })
                    .addOnCompleteListener(task -> stopSyncAnimation());
        } catch (Exception e) {
            // Any exception from the sign-in lookup or from building the task is reported as a
            // missing account and yields null.
            Toast.makeText(context, "Google Fit Account Not Found", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the running instance so a bound client can call fetchGoogleFitData directly.
         */
        public GoogleFitApiService getService() {
            return GoogleFitApiService.this;
        }
    }

    /**
     * Every data set, whether from a bucket or the top level, goes through dumpDataSet. A response
     * with neither writes nothing.
     */
    public void printData(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            Log.i(TAG, "Number of returned buckets of DataSets is: "
                    + dataReadResult.getBuckets().size());
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            Log.i(TAG, "Number of returned DataSets is: "
                    + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }

    private void dumpDataSet(DataSet dataSet) {
        // A new table helper is made for each data set, and each field of each point does its own
        // lookup and write through it.
        LifeLogTrackTable trackTable = new LifeLogTrackTable(getApplicationContext());
        Log.i(TAG, "Data returned for Data type: " + dataSet.getDataType().getName());
        DateFormat dateFormat = DateFormat.getTimeInstance();
        // Rows are keyed by the point's start time as dd/MM/yyyy in the default time zone.
        // Locale.ENGLISH keeps the digits ASCII.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        for (DataPoint dp : dataSet.getDataPoints()) {
            Log.i(TAG, "Data point:");
            Log.i(TAG, "\tType: " + dp.getDataType().getName());
            Log.i(TAG, "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Log.e(TAG, "dumpDataSet: "+ dp.getStartTime(TimeUnit.MILLISECONDS)+" end "+  dp.getEndTime(TimeUnit.MILLISECONDS));
            Log.e(TAG, "dumpDataSet:" + "start Time "+formatter.format( dp.getStartTime(TimeUnit.MILLISECONDS))+" end time "+formatter.format( dp.getEndTime(TimeUnit.MILLISECONDS)));
            Log.i(TAG, "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            // The row key comes from the point's start time, while setLongDate below stores its
            // end time.
            String currentDate = formatter.format(dp.getStartTime(TimeUnit.MILLISECONDS));
            for (Field field : dp.getDataType().getFields()) {
                Log.i(TAG, "\tField: " + field.getName() +
                        " Value: " + dp.getValue(field));
                // Availability is checked per field before writing, so the first value for a date
                // inserts a row and later ones update it.
                boolean isAvailable = trackTable.isDataByDateAvailable(currentDate);
                LifeLogTrack lifeLogTrack = new LifeLogTrack();
                lifeLogTrack.setLongDate(dp.getEndTime(TimeUnit.MILLISECONDS));
                lifeLogTrack.setDate(currentDate);
                SharedPreferences sharedPreferences = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                // Only the steps and calories field names write to the table, but any other field
                // still reaches the upload below.
                if (field.getName().equals("steps")) {
                    lifeLogTrack.setTotalSteps(dp.getValue(field).toString());
                    Utils u = new Utils();
                    // The multiplier is recomputed from the stored height, defaulting to 170,
                    // before distance is derived from the step count.
                    u.calculateStepsMultiplier(sharedPreferences.getString("height", "170"), sharedPreferences.edit());
                    lifeLogTrack.setTotalDistance(String.valueOf(u.calculateDistance(Float.parseFloat(lifeLogTrack.getTotalSteps()), getApplicationContext())));
                    // The boolean given to updateRow is true on the steps path and false on the
                    // calories path, which separates the two writes.
                    if (!isAvailable)
                        trackTable.insertEntity(lifeLogTrack);
                    else trackTable.updateRow(lifeLogTrack, currentDate, true);
                } else if (field.getName().equals("calories")) {
                    // Calories arrive as a float and are truncated toward zero, so 1834.7 is
                    // stored as 1834.
                    lifeLogTrack.setTotalCalories(String.valueOf((int) Float.parseFloat(dp.getValue(field).toString())));
                    if (!isAvailable)
                        trackTable.insertEntity(lifeLogTrack);
                    else trackTable.updateRow(lifeLogTrack, currentDate, false);
                }

                // Runs after the insert or update, once per field. It sends that date's last row
                // with the stored user id, or an empty string when none is stored, and the
                // callback only logs.
                new RestApiLifelogUtils(sharedPreferences.getString("user_id", ""), 0,
                        trackTable.getLastDataByDate(currentDate), new RestApiLifelogUtils.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(int res) {
                        Log.e(TAG, "onTaskCompleted: ");
                    }
                }).doinBackgroundStuff();
            }
        }
    }

    private void stopSyncAnimation() {
        // Sent as an implicit broadcast to any receiver registered for the action.
        Intent i = new Intent("com.dralerio.v2.dashboard.StopAnimation");
        sendBroadcast(i);
    }

    private void startSyncAnimation() {
        Intent i = new Intent("com.dralerio.v2.dashboard.PlayAnimation");
        sendBroadcast(i);
    }
}
