/*
 * Bridges a wrist band and the app's stores: it listens for band frames on a LocalBroadcastManager
 * receiver, parses each frame type and writes the results to Room tables, SQLite tables and the
 * "spf_user" preferences, then uploads through Retrofit calls and WorkManager workers. A bound
 * client gets the instance through LocalBinder and must call startListener first, because that is
 * where the DAOs are assigned and the receiver is registered. When the band announces itself (type
 * -127), the service pushes clock, profile and targets and may call getLifeLogData, which queues
 * per-day commands; the band answers with total, walk, heart, sleep and sports frames that land
 * back in onDataArrived. Totals and hourly lists are kept in shared fields that InsertDailyData
 * later combines into one daily row. Google Fit history is read separately through
 * fetchGoogleFitData.
 */
package com.dralerio.phone.lifelog.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.app.room.hr.HRDao;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailEntity;
import com.dralerio.phone.app.room.perHourData.PerHourDao;
import com.dralerio.phone.app.room.perHourData.PerHourEntity;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.dralerio.phone.app.room.sports.SportsDAO;
import com.dralerio.phone.app.room.sports.SportsEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.leaderboard.LiveRankingViewModel;
import com.dralerio.phone.impulse.ui.ImpulseSettingActivity;
import com.dralerio.phone.impulse.utility.Util;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.impulse.utility.receiver.BluetoothCallbackReceiver;
import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.AppExecutors;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.restapi.RestApiLifelogUtils;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.dralerio.phone.utils.workers.WorkCreator;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.DeviceSetting;
import com.melsavia.blemidautumn.bluetooth.model.SportModeUpdateInfo;
import com.melsavia.blemidautumn.bluetooth.model.TDay;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.bh_totalinfo;
import com.melsavia.blemidautumn.heart.model.zg.ZGHeartData;
import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailSportData;
import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailWalkData;
import com.melsavia.blemidautumn.output.sleep.model.ZgSleepData;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.utils.JsonTool;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LifeLogService extends IntentService {

    /**
     * Used both as the log tag and, through the constructor, as the name IntentService gives its
     * worker thread.
     */
    private static final String TAG = "oxs_LifeLogService";
    private static final int INTERVAL = 2 * 60 * 1000; // 2 minutes
    Handler mHandler = new Handler();
    LifeLogDetailDao lifeLogDetailDao;
    SleepDao sleepDao;
    SportsDAO sportsDAO;
    HRDao hrDao;
    SleepDetailDao sleepDetailDao;
    /**
     * Totals from the most recent total frame, copied by InsertDailyData before its IO work runs.
     */
    int steps, hr, cal, dist, sleep, ex;
    /**
     * Start of the day of the last accepted total frame; InsertDailyData rounds it down to
     * midnight before storing.
     */
    long dateMillis;
    String date;
    /**
     * Per-minute heart values of the last heart frame, zeros included.
     */
    int[] hrArray;
    PerHourDao perHourDao;
    /**
     * An entity object kept on the instance; InsertDailyData builds its own entity for each
     * insert.
     */
    LifeLogDailyActivityEntity activityEntity = new LifeLogDailyActivityEntity();
    LifeLogDailyActivityDao lifeLogDailyActivityDao;
    IBinder iBinder = new LocalBinder();
    /**
     * Hourly step sums, slot 0 for the first 60 minute entries of a walk frame, slot 1 for the
     * next 60, and so on; parseWalkData fills its own array of this shape for each walk frame.
     */
    int[] steparray = new int[24]; //initializing with an array of  24 elements for the 24 hours of the day
    int[] hrnewArray = new int[24]; //initializing with another array of 24 elements for the 24 hours of the day
    /**
     * Non-zero heart values gathered from heart frames; stored as the HR list of the daily row and
     * cleared by InsertDailyData once copied.
     */
    ArrayList<Integer> HRList = new ArrayList<>();
    /**
     * Filled with the 24 hourly sums by each walk frame and cleared after each daily insert, so
     * its length is 24 times the walk frames seen since the last insert.
     */
    ArrayList<Integer> StepsList = new ArrayList<>();
    /**
     * Retrofit service built once per instance from the club client; parseSleepData uses it for
     * the sleep upload.
     */
    APIInterface apiInterface = APIClient.getClubClient().create(APIInterface.class);
    /**
     * Sleep segments of the last sleep frame; null when the frame has none, which skips both the
     * insert and the upload.
     */
    List<ZgSleepData.Sleep> sleepList;
    /**
     * Actions recognised by onStartCommand; any other action is ignored there.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE_IMPULSE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE_IMPULSE = "ACTION_STOP_FOREGROUND_SERVICE";
    /**
     * Text for the foreground notification; parseLLTotalData sets steps and calories, and
     * StartForegroundService shows "--" for whichever is still null.
     */
    String fore_devicename, fore_battery, fore_steps, fore_calories, fore_HR, fore_dis;

    /**
     * Receives the band connection state and the data frames sent by the band
     */
    BroadcastReceiver lifeLogReceiver = new BluetoothCallbackReceiver() {
        // Rebroadcasts each connection change as a global broadcast with the "is_connected" extra
        // so screens outside this service can react.
        @Override
        public void connectStatue(boolean isConnected) {
            super.connectStatue(isConnected);
            Timber.d("connectStatue: " + isConnected);
            LifeLogService.this.sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS")
                    .putExtra("is_connected", isConnected));
        }

        // Dispatches on the SDK's data type code; the Timber label in each case names the frame.
        // Each parser receives the raw JSON string, and unknown codes fall through to default and
        // are dropped. Frames arrive on the thread LocalBroadcastManager delivers on, so heavy
        // parsers hand their work to RxJava IO threads.
        @Override
        public void onDataArrived(Context context, int sdkType, int dataType, String data) {
            super.onDataArrived(context, sdkType, dataType, data);
            switch (dataType) {
                case -127:
                    Timber.d("DATA_OS");
                    // On the announcement frame the band is brought up to date before any data is
                    // pulled: clock first, then weight and stride, then goals, then a hardware
                    // request whose answer comes back as type -122.
                    LifeLogService.this.sendDate();
                    LifeLogService.this.updateUserProfile();
                    LifeLogService.this.updateTargets();
                    LifeLogService.this.getHardwareInfo();
                    // A full sync is requested only while SplashScreenActivity.START_TIME is 0;
                    // otherwise only the settings above are pushed.
                    if (SplashScreenActivity.START_TIME == 0L) {
                        LifeLogService.this.getLifeLogData();
                    }
                    break;
                case -117:
                    Timber.d("DATA_LIVE_SPORTS");
                    LifeLogService.this.parseLiveSportsMode(data);
                    break;
                case -123:
                    Timber.d("DATA_SETTINGS");
                    LifeLogService.this.parseSettingsResponse(data);
                    break;
                case -122:
                    Timber.d("DATA_HARDWARE");
                    LifeLogService.this.parseHardwareInfo(data);
                    break;
                case 89:
                    Timber.d("DATA_LL_TOTAL");
                    LifeLogService.this.parseLLTotalData(data);
                    // Each total frame also stamps "sync_time", which getLifeLogData uses next
                    // time to decide how many past days to ask for.
                    LifeLogService.this.saveSyncTime();
                    break;
                case 90:
                    Timber.d("DATA_WALK");
                    LifeLogService.this.parseWalkData(data);
                    break;
                case 91:
                    Timber.d("DATA_HR");
                    LifeLogService.this.parseHRData(data);
                    break;
                case 92:
                    Timber.d("DATA_SLEEP");
                    LifeLogService.this.parseSleepData(data);
                    break;
                case 93:
                    Timber.d("DATA_SPORTS");
                    LifeLogService.this.parseSportsData(data);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a one-week read request for Google Fit ending now, one day per bucket. The request
     * that is returned is the last one built: step deltas from the derived "estimated_steps"
     * stream together with expended calories, so each daily bucket holds one step data set and one
     * calorie data set.
     */
    public static DataReadRequest queryFitnessData() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        // The start is the same clock time seven days earlier, so the range spans exactly seven
        // times 24 hours back from the moment of the call.
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        long startTime = cal.getTimeInMillis();
        DateFormat dateFormat = DateFormat.getDateInstance();
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        DataReadRequest readRequest2 = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .bucketByActivityType(1, TimeUnit.SECONDS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        /**
         * Create a data source
         */
        DataSource dataSource = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .build();
        DataReadRequest stepsReadRequest = new DataReadRequest.Builder()
                .aggregate(dataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
        /**
         * Create a data source
         */
        dataSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        readRequest2 = new DataReadRequest.Builder()
                .aggregate(dataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
        return readRequest2;
    }

    /**
     * Zone thresholds and per-zone sample counters shared by getHRZone, calcHRZone and
     * stringArrayToInsertEndUrance; being fields, their values persist from one sports session to
     * the next.
     */
    int cardioStart, cardioTime, peakStart, peakTime, lacticStart, lacticTime, relaxTime, fatBurnStart, fatBurnTime;


    /**
     * IntentService requires a worker thread name; TAG is passed for it.
     */
    public LifeLogService() {
        super(TAG);
    }

    /**
     * Returns the LocalBinder so a client in the same process can call getService and then invoke
     * the public methods directly.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return iBinder;

    }

    /**
     * Binder that hands out the running service itself; works only for clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public LifeLogService getService() {
            return LifeLogService.this;
        }
    }

    /**
     * Overriding this without calling super means intents are not queued to onHandleIntent; only
     * the two foreground actions are handled here, and a null intent (possible on restart) is
     * skipped.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getAction();

            // Switching on a String throws NullPointerException when the action is null, so every
            // intent sent here must carry an action.
            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE_IMPULSE:
                    StartForegroundService();

                    break;


                case ACTION_STOP_FOREGROUND_SERVICE_IMPULSE:
                    StopForegroundService();

                    break;
            }
        }

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the foreground action is replayed.
        return START_REDELIVER_INTENT;

    }

    /**
     * Promotes the service to foreground with notification id 1 on the "Channel_Impulse" channel;
     * on Android 8 and later that channel has to exist for the notification to appear. The text
     * uses the fore_ values at call time and is not refreshed when later totals arrive, so sending
     * the start action again rebuilds it with current numbers. Tapping the notification opens
     * ImpulseSettingActivity.
     */
    private void StartForegroundService() {
        Intent notificationIntent = new Intent(this, ImpulseSettingActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivities(this, 0,
                new Intent[]{notificationIntent}, 0);
        if (fore_calories == null) {
            fore_calories = "--";
        }
        if (fore_steps == null) {
            fore_steps = "--";
        }

        startForeground(1, new NotificationCompat.Builder(this, "Channel_Impulse")
                .setContentTitle("Impulse")
                .setContentText("Calories : " + fore_calories +
                        ",  Steps : " + fore_steps)
                .setSmallIcon(R.drawable.actofiticon_24)
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * Removes the notification and stops the service, which leads to onDestroy and the receiver
     * being unregistered.
     */
    private void StopForegroundService() {
        Timber.d("Stopping foreground service.");

        // Stop foreground service and remove the notification.
        stopForeground(true);

        // Stop the foreground service.
        stopSelf();
    }

    /**
     * Any exception from unregistering is swallowed so destruction always completes, whether or
     * not startListener or stopListener ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(LifeLogService.this).unregisterReceiver(lifeLogReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Fetch the steps recorded through google fit app and update on the server and update dashboard UI
     */
    public void fetchGoogleFitData() {
        readHistoryData();
    }

    /**
     * Needs a Google account already signed in; without one it shows a toast and returns null
     * without reading. The read is asynchronous: on success the animation starts, every data set
     * is stored and uploaded by printData, and sync_time is stamped; the complete listener stops
     * the animation on success and failure alike. Exceptions thrown while creating the client are
     * caught and shown as a toast.
     */
    private Task<DataReadResponse> readHistoryData() {
        DataReadRequest readRequest = queryFitnessData();
        try {
            GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(this);
            if (acc == null) {
                Toast.makeText(this, "Select a Google Fit Account First", Toast.LENGTH_SHORT).show();
                return null;
            }
            Task<DataReadResponse> data = Fitness.getHistoryClient(this, acc)
                    .readData(readRequest)
                    .addOnSuccessListener(response -> {
                        startSyncAnimation();
                        printData(response);
                        saveSyncTime();
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "There was a problem reading the data.", e);
                        Toast.makeText(this, "Please set the google fit app", Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> stopSyncAnimation());

            return data;
        } catch (Exception e) {
            Toast.makeText(this, "Google Fit Account Not Found", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Writes the current time in milliseconds to "sync_time"; getLifeLogData turns the gap since
     * this value into a number of days to request.
     */
    private void saveSyncTime() {
        SharedPreferences preferences = this.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        preferences.edit().putLong("sync_time", System.currentTimeMillis()).apply();
    }

    /**
     * Aggregated requests come back as buckets rather than bare data sets, so the bucket branch is
     * the one taken for the request from queryFitnessData; the second branch covers non-aggregated
     * responses.
     */
    public void printData(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            Log.i(TAG, "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            Log.i(TAG, "Number of returned DataSets is: " + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {

                dumpDataSet(dataSet);
            }
        }
    }

    /**
     * Stores each Fit data point as a LifeLogTrack keyed by a dd/MM/yyyy string, inserting a row
     * when the date is new and updating it otherwise, then uploads that date's latest row. Steps
     * also produce a distance from the height preference; calories are truncated to whole numbers.
     */
    private void dumpDataSet(DataSet dataSet) {
        LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(this);
        Log.i(TAG, "Data returned for Data type: " + dataSet.getDataType().getName());
        DateFormat dateFormat = DateFormat.getTimeInstance();
        DateFormat ts = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        for (DataPoint dp : dataSet.getDataPoints()) {
            Timber.d("Data point:");
            Timber.d("\tType: " + dp.getDataType().getName());
            Timber.d("\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));

            Timber.d("dumpDataSet: " + dp.getStartTime(TimeUnit.MILLISECONDS) + " end " + dp.getEndTime(TimeUnit.MILLISECONDS));
            Timber.d("dumpDataSet:start Time " + ts.format(dp.getStartTime(TimeUnit.MILLISECONDS)) + " end time " + ts.format(dp.getEndTime(TimeUnit.MILLISECONDS)));

            Timber.d("\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            // The date key is formatted from the point's end time, not its start, even though the
            // variable is named for the start.
            String startTimeStamp = ts.format(dp.getEndTime(TimeUnit.MILLISECONDS));

            for (Field field : dp.getDataType().getFields()) {

                Timber.d("\tField: " + field.getName() + " Value: " + dp.getValue(field));
                // Existence is checked again for each field, so when calories follow steps for the
                // same date the row inserted for steps is updated rather than duplicated.
                boolean isDateExist = lifeLogTrackTable.isDataByDateAvailable(startTimeStamp);
                LifeLogTrack track = new LifeLogTrack();
                track.setLongDate(dp.getEndTime(TimeUnit.MILLISECONDS));
                track.setDate(startTimeStamp);
                SharedPreferences pref = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
                if (field.getName().equals("steps")) {
                    track.setTotalSteps(dp.getValue(field).toString());
                    Utils utils = new Utils();
                    // The multiplier is recomputed from the stored height (default "170") and
                    // written through the editor before calculateDistance reads it, so distance
                    // uses the current height.
                    utils.calculateStepsMultiplier(pref.getString("height", "170"), pref.edit());
                    track.setTotalDistance(String.valueOf(utils.calculateDistance(Integer.parseInt(track.getTotalSteps()), this)));
                    if (!isDateExist) {
                        lifeLogTrackTable.insertEntity(track);
                    } else {
                        lifeLogTrackTable.updateRow(track, startTimeStamp, true);
                    }
                } else if (field.getName().equals("calories")) {
                    // Calories come as a float text and are truncated, not rounded: 1834.7 becomes
                    // 1834.
                    float cal = Float.parseFloat(dp.getValue(field).toString());
                    int calories = (int) cal;
                    track.setTotalCalories(String.valueOf(calories));
                    if (!isDateExist) {
                        lifeLogTrackTable.insertEntity(track);
                    } else {
                        lifeLogTrackTable.updateRow(track, startTimeStamp, false);
                    }
                }
                // Uploads the row now stored for this date after every field, using the saved
                // user_id or an empty string when none is saved; the completion callback only
                // logs.
                RestApiLifelogUtils utils = new RestApiLifelogUtils(pref.getString("user_id", ""), 0, lifeLogTrackTable.getLastDataByDate(startTimeStamp), result -> {
                    Log.e(TAG, "onTaskCompleted: ");
                });
                utils.doinBackgroundStuff();

            }
        }
    }


    /**
     * Play animation is used to show the animation when the google fit synchronisation is in progress
     */
    private void startSyncAnimation() {
        sendBroadcast(new Intent("com.dralerio.v2.dashboard.PlayAnimation"));
        Handler handler = new Handler();
        handler.postDelayed(this::stopSyncAnimation, 10000);
    }

    /**
     * This method is used send the broadcast that google fit sync is completed
     */
    private void stopSyncAnimation() {
        sendBroadcast(new Intent("com.dralerio.v2.dashboard.StopAnimation"));
    }

    /**
     * This method considered the dateMills and checks if both date  are same or not
     * If its same then sends value to update UI
     *
     * @param dateMills contains current Time in mills
     */
    private void updateDashboardUI(long dateMills) {
        if (TimeToString.areDatesSame(dateMills, System.currentTimeMillis())) {
            getApplicationContext().sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED"));
        }
    }

    /**
     * Must run before any frame is handled: the DAOs are assigned only here, and a parser reached
     * earlier would dereference null. Registration is with LocalBroadcastManager, so only
     * broadcasts sent inside this process with actions from BaseActionUtils.getIntentFilter
     * arrive, delivered on the main thread.
     */
    public void startListener() {
        RoomDB roomDB = RoomDB.getRoomDB(this);
        lifeLogDetailDao = roomDB.lifeLogDetailDao();
        hrDao = roomDB.hrDoa();
        sleepDao = roomDB.sleepDao();
        sleepDetailDao = roomDB.sleepDetailDao();
        lifeLogDailyActivityDao = roomDB.lifeLogDailyActivityDao();
        sportsDAO = roomDB.sportsDAO();
        perHourDao = roomDB.perHourDao();
        LocalBroadcastManager.getInstance(this).registerReceiver(lifeLogReceiver, BaseActionUtils.getIntentFilter());
    }

    /**
     * Stops frame delivery; the DAOs stay assigned, so calling startListener again resumes without
     * rebuilding anything else.
     */
    public void stopListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lifeLogReceiver);
    }

    /**
     * Fetches the SDK command builder on every call instead of caching it.
     */
    private BaseSendBluetoothCmdImpl getCmd() {
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(this);
    }

    /**
     * Hands raw command bytes to the SDK's background write manager; commands are written
     * asynchronously and answers come back as frames to lifeLogReceiver.
     */
    private void sendCommand(byte[] cmd) {
        BackgroundThreadManager.getInstance().addWriteData(this, cmd);
    }

    private void getHardwareInfo() {
        byte[] cmd = getCmd().getHardwareFeatures();
        sendCommand(cmd);
    }

    /**
     * The clock is pushed again before the firmware request, so the band has the current time each
     * time a sync ends.
     */
    private void getFirmwareInformation() {
        sendDate();

        byte[] cmd = getCmd().getFirmwareInformation();
        sendCommand(cmd);
    }

    private void sendDate() {
        byte[] timeAndWeather = getCmd().setTimeAndWeather();
        sendCommand(timeAndWeather);
    }

    /**
     * Weight defaults to "72" and is parsed with Integer.parseInt, so a stored value such as
     * "72.5" throws NumberFormatException and nothing is sent. Stride is sent as the fixed values
     * 55 and 85.
     */
    private void updateUserProfile() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String dob = sharedPreferences.getString("dob", "");
        String weight = sharedPreferences.getString("weight", "72");
        int u_weight = Integer.parseInt(weight);
        getCmd().setUserWeight(this, u_weight);
        String height = sharedPreferences.getString("height", "167");
        int u_height = Integer.parseInt(height);
        getCmd().setStride(this, 55, 85);
    }

    /**
     * Targets come from preferences with defaults 1500 kcal and 7000 steps; the distance target is
     * stored as a float and truncated, so 5.9 is sent as 5.
     */
    private void updateTargets() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        int t_cal = sharedPreferences.getInt("target_cal", 1500);
        int t_steps = sharedPreferences.getInt("TARGET_step", 7000);
        int t_dist = (int) sharedPreferences.getFloat("target_dist", 5);
        getCmd().setKcalTarget(this, t_cal);
        getCmd().setStepsTarget(this, t_steps);
        getCmd().setDistanceTarget(this, t_dist);
    }

    /**
     * Pulls up to eight days of data from the band. When not connected it only announces the
     * search and reconnects to the saved name and address; the pull is not retried here, and a
     * later connection comes back through the announcement frame when
     * SplashScreenActivity.START_TIME is 0.
     */
    public void getLifeLogData() {
        if (!BluetoothUtil.isConnected()) {
            sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_LOOKING_FOR_DEVICE"));
            String name = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_NAME");
            String mac = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_ADDRESS");
            WristBand wbaNow = new WristBand(name, mac);
            BluetoothUtil.connect(wbaNow);
            return;
        }

        startSyncAnimation();
        //old calory 0 yes 1 no 2 old link yes 3old link no
        getCmd().calcKcal(this, 1);

        // Today plus the seven previous days, in that order, so the list position equals the day
        // offset used by the index-based commands.
        List<TDay> dayTypeList = new ArrayList<>();
        dayTypeList.add(TDay.Today);
        dayTypeList.add(TDay.T_1);
        dayTypeList.add(TDay.T_2);
        dayTypeList.add(TDay.T_3);
        dayTypeList.add(TDay.T_4);
        dayTypeList.add(TDay.T_5);
        dayTypeList.add(TDay.T_6);
        dayTypeList.add(TDay.T_7);

        int index = 0;
        SharedPreferences preferences = this.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // only request the days that passed since the last sync
        int days = (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - preferences.getLong("sync_time", 0));
        for (TDay tDay : dayTypeList) {
            // Worked example: a last sync 30 hours ago gives days = 1, so offsets 0 and 1 are
            // requested; a sync earlier the same day gives 0, only today; a missing sync_time of 0
            // gives a huge count, so all eight days are requested. Each chosen day queues five
            // commands: total by TDay, then sleep, walk, heart and sports by numeric offset.
            if (index <= days) {
                //get total data of the day
                byte[] cmd = getCmd().getTotalData(tDay);
                sendCommand(cmd);

                byte[] sleepData = getCmd().getDetailSleep(index);
                sendCommand(sleepData);

                byte[] walkData = getCmd().getDetailWalk(index);
                sendCommand(walkData);

                byte[] readHeartData = getCmd().readHeartData(index);
                sendCommand(readHeartData);

                byte[] detailSportData = getCmd().getDetailSport(index);
                sendCommand(detailSportData);
            }
            index++;
        }
        // Queued after all day requests, so the firmware request and clock push follow the data
        // commands.
        getFirmwareInformation();
    }

    // Device settings response
    private void parseSettingsResponse(String result) {
        DeviceSetting deviceSetting = JsonTool.fromJson(result, DeviceSetting.class);
        int calorie = deviceSetting.getCalorieOnceday();
        int distance = deviceSetting.getDistanceOnceday();
        int steps = deviceSetting.getStepsOnceday();
        int weight = deviceSetting.getWeight();
        int walkStride = deviceSetting.getWalkStride();
        getSharedPreferences("spf_user", Context.MODE_PRIVATE)
                .edit()
                .apply();
        sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_SETTINGS_FRAME_RECEIVED"));
        stopSyncAnimation();
    }

    /**
     * Stores the firmware version text and number from the hardware frame under "impulse_os_name"
     * and "impulse_os_number", in two separate asynchronous edits.
     */
    public void parseHardwareInfo(String result) {
        ZGHardwareInfo hardwareInfo = JsonTool.fromJson(result, ZGHardwareInfo.class);
        String os = hardwareInfo.getDev_version_s();
        int version = hardwareInfo.getDev_version();
        getSharedPreferences("spf_user", Context.MODE_PRIVATE)
                .edit()
                .putString("impulse_os_name", os)
                .apply();
        getSharedPreferences("spf_user", Context.MODE_PRIVATE)
                .edit()
                .putInt("impulse_os_number", version)
                .apply();
    }

    /**
     * Daily totals of one day, saved in the life log table and in room db
     *
     * @param result json of the total frame
     */
    public void parseLLTotalData(String result) {
        startSyncAnimation();
        bh_totalinfo totalInfo = JsonTool.fromJson(result, bh_totalinfo.class);
        // The date is built without zero padding, for day 5 and month 3 giving "5/3/" plus the
        // year; parsing it with "dd/MM/yyyy" still accepts single digits, and the value is
        // re-formatted with padding further down.
        date = totalInfo.getDay() + "/" + totalInfo.getMonth() + "/" + totalInfo.getYear();
        dateMillis = TimeToString.stringDateToMillis(date, "dd/MM/yyyy");
        // Frames dated after the current moment are dropped before any field changes, so the
        // previous totals stay in the shared fields.
        if (dateMillis > System.currentTimeMillis()) {
            //STOP NON SENSE DATA FROM INSERTING
            return;
        }
        cal = totalInfo.getCalorie();
        dist = totalInfo.getDistance();
        ex = totalInfo.getExerciseMinutes();
        hr = totalInfo.getLatestHeart();
        sleep = totalInfo.getSleepMinutes();
        steps = totalInfo.getStep();
        fore_steps = String.valueOf(steps);
        date = TimeToString.convertMillsToFormat(dateMillis, "dd/MM/yyyy");
        LifeLogTrack track = new LifeLogTrack();
        track.setAvgHrtRate("" + hr);
        track.setDate(date);
        track.setLongDate(dateMillis);
        track.setRestHrtRate("" + hr);
        // adds 60 kcal for every hour of the frame's day that has passed
        int hourCalories = (TimeToString.areDatesSame(dateMillis, System.currentTimeMillis())
                ? Calendar.getInstance().get(Calendar.HOUR_OF_DAY) : 24) * 60;
        // For today the added amount comes from the phone's current hour: at 14:00 it adds
        // 14 × 60 = 840, so a band total of 1200 is stored as 2040; a past day gets all 24 hours.
        cal = cal + hourCalories;
        track.setTotalCalories("" + cal);
        fore_calories = String.valueOf(cal);
        track.setTotalDistance("" + dist);
        track.setTotalSteps("" + steps);
        track.setSleep(String.valueOf(sleep));
        // Every accepted total frame inserts a track row and then schedules the Room daily insert.
        new LifeLogTrackTable(this).insertEntity(track);
        getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        InsertDailyData();
    }

    /**
     * Inserts the daily totals with the hourly steps and heart rates into room db
     */
    public void InsertDailyData() {
        // The totals and lists are copied now, so a later frame cannot change this day's row.
        final long dateMillis = this.dateMillis;
        final int hr = this.hr, cal = this.cal, dist = this.dist, sleep = this.sleep, steps = this.steps;
        final ArrayList<Integer> HRList = new ArrayList<>(this.HRList);
        final ArrayList<Integer> StepsList = new ArrayList<>(this.StepsList);
        // Both lists are emptied, ready for the next day's walk and heart frames.
        this.HRList.clear();
        this.StepsList.clear();
        Completable.fromAction(() -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateMillis);
            // Rounds the stored day to local midnight so every row for the same day has the same
            // timestamp key.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayStart = calendar.getTimeInMillis();
            LifeLogDailyActivityEntity activityEntity = new LifeLogDailyActivityEntity();
            activityEntity.setTimeStamp(dayStart);
            activityEntity.setAvgHR(hr);
            activityEntity.setTotalCalories(cal);
            activityEntity.setHrList(HRList);
            activityEntity.setStepsList(StepsList);
            activityEntity.setTotalDistance(dist);
            activityEntity.setTotalSteps(steps);
            lifeLogDailyActivityDao.Insert(activityEntity);
            Timber.d(" ALlDailyData_ \nMillis : %d \navgHr : %s \nCal : %d\nDistance : %d\nSleep : %d,\nSteps : %d",
                    dayStart, hr, cal, dist, sleep, steps);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("DailyDataInserstion_Complete : ");
                        new WorkCreator().addUpdateLifeLogWorker(getApplication());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Filled by getHRZone from the stored date of birth and reused for the effort score.
     */
    int age;
    /**
     * Start of the last accepted sleep session in milliseconds; every detail row of that session
     * is keyed to it.
     */
    long Sleep_startTime = 0;

    boolean alreadyExecuted = false;
    /**
     * Sleep upload payload built on the calling thread; each queued upload keeps its own
     * reference to the payload of its frame.
     */
    JsonObject TopjsonObject;

    JsonArray sleepLogJsonArray;
    JsonObject logsJsonObj;

    /**
     * Handles a sleep frame in two independent paths: a Room insert of the summary and its
     * segments on an IO thread, and a JSON upload on the disk executor. Both skip future-dated
     * frames and frames without segments.
     */
    void parseSleepData(String result) {
        ZgSleepData zgSleepData = new Gson()
                .fromJson(result, ZgSleepData.class);
        String dateString = zgSleepData.getDay() + "/" + zgSleepData.getMonth() + "/" + zgSleepData.getYear();
        sleepList = zgSleepData.getData();
        long dateInMills = TimeToString.stringDateToMillis(dateString, "dd/MM/yyyy");
        SharedPreferences preferences = this.getSharedPreferences("spf_user", Context.MODE_PRIVATE);


        if (sleepList != null) {
            startSyncAnimation();

            Completable.fromAction(() -> {
                if (dateInMills > System.currentTimeMillis()) {
                    //STOP NON SENSE DATA FROM INSERTING
                    Timber.d("ParseSleepDataAsync: " + "FUTURE DATE: " + dateString);

                } else {

                    // Band times are in seconds; multiplying by 1000L promotes to long, since a
                    // seconds value near 1.7 billion times 1000 would overflow an int.
                    Sleep_startTime = zgSleepData.getStartTime() * 1000L;
                    long endTime = zgSleepData.getEndTime() * 1000L;
                    int totalSleep = zgSleepData.getTotalSleep();
                    int totalDeep = zgSleepData.getDeepSleep();
                    int totalLight = zgSleepData.getLightSleep();
                    int totalAwake = zgSleepData.getWakeSleep();

                    SleepEntity sleep = new SleepEntity(Sleep_startTime, endTime, dateInMills, totalSleep, totalDeep, totalLight, totalAwake);
                    sleepDao.insert(sleep);
                    Timber.d("parseSleepData: ===> " + sleep.toString());

                    for (ZgSleepData.Sleep value : sleepList) {
                        // The entity starts with the band's raw type and is overwritten with the
                        // mapped type below before it is inserted.
                        SleepDetailEntity sleepEntity = new SleepDetailEntity(Sleep_startTime, value.getSt(), value.getEt(), value.getType());
                        int sleepType = value.getType();
                        // Raw type 3 stays 3, 4 becomes 2, 6 becomes 1 and anything else becomes
                        // 0; the upload below uses the same table, so both must change together.
                        switch (sleepType) {
                            case 3:
                                sleepType = 3;
                                break;
                            case 4:
                                sleepType = 2;
                                break;
                            case 6:
                                sleepType = 1;
                                break;
                            default:
                                sleepType = 0;
                        }
                        sleepEntity.setType(sleepType);
                        sleepDetailDao.insert(sleepEntity);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("SleepInsertion_onComplete");
                            disposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            disposable.dispose();
                            Timber.e(e);
                        }
                    });

        } else {
            Timber.d("parseSleepData: " + "NO SLEEP for " + dateString);
        }

        if (dateInMills > System.currentTimeMillis()) {
            //STOP NON SENSE DATA FROM INSERTING
            Timber.d("ParseSleepDataAsync: " + "FUTURE DATE: " + dateString);

        } else if (sleepList != null) {

            Timber.d("alreadyExecuted : " + alreadyExecuted);
            if (!alreadyExecuted) {
                String user_id = preferences.getString("user_id", "");
                TopjsonObject = new JsonObject();
                TopjsonObject.addProperty("user_uid", user_id);
                TopjsonObject.addProperty("date", dateInMills);
                TopjsonObject.addProperty("start_time", (zgSleepData.getStartTime()) * 1000L);
                TopjsonObject.addProperty("end_time", (zgSleepData.getEndTime()) * 1000L);
                TopjsonObject.addProperty("total_light_sleep", zgSleepData.getLightSleep());
                TopjsonObject.addProperty("total_deep_sleep", zgSleepData.getDeepSleep());
                TopjsonObject.addProperty("total_awake", zgSleepData.getWakeSleep());
                // Resting heart rate is always sent as 0 here.
                TopjsonObject.addProperty("resting_hr", 0);

                Timber.d("Timestamp : " + dateInMills);
                sleepLogJsonArray = new JsonArray();

                int i = 0;

                while (i < sleepList.size()) {
                    logsJsonObj = new JsonObject();
                    // Segment length is end minus start in the band's own units, not converted:
                    // start 30 and end 75 give 45.
                    int sleep_time = (sleepList.get(i).getEt() - sleepList.get(i).getSt());
                    logsJsonObj.addProperty("sleep_activity", sleep_time);
                    int Sleep_type = sleepList.get(i).getType();
                    switch (Sleep_type) {
                        case 3:
                            Sleep_type = 3;
                            break;
                        case 4:
                            Sleep_type = 2;
                            break;
                        case 6:
                            Sleep_type = 1;
                            break;
                        default:
                            Sleep_type = 0;
                    }
                    logsJsonObj.addProperty("sleep_type", Sleep_type);
                    // Segment times are sent raw, unlike the session times above, which are
                    // converted to milliseconds.
                    logsJsonObj.addProperty("start_time", (sleepList.get(i).getSt()));
                    logsJsonObj.addProperty("end_time", (sleepList.get(i).getEt()));

                    sleepLogJsonArray.add(logsJsonObj);
                    i++;
                }
                TopjsonObject.add("sleep_log", sleepLogJsonArray);

                Timber.d("TopjsonObject" +
                        "\n" +
                        TopjsonObject);
            }
            // The call runs synchronously on the disk executor; only IOException is caught, and a
            // non-success response is only logged.
            final JsonObject sleepPayload = TopjsonObject;
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    Timber.d("AddUpdateSleep_Response : " + apiInterface.addUpdateSleep(sleepPayload).execute());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * Stores per-minute step counts of one day on an IO thread: one detail row per minute, hourly
     * totals in the per-hour table, and 24 hourly sums appended to StepsList for the daily row.
     */
    void parseWalkData(String result) {
        Completable.fromAction(() -> {
            ZgDetailWalkData walkData = JsonTool.fromJson(result, ZgDetailWalkData.class);
            String dateString = walkData.getDay() + "/" + walkData.getMonth() + "/" + walkData.getYear();
            long dateInMills = TimeToString.stringDateToMillis(dateString, "dd/MM/yyyy");
            long today_start_time = System.currentTimeMillis();
            if (dateInMills > today_start_time) {
                //STOP NON-SENSE DATA FROM INSERTING
                Timber.e("ParseWalkDataAsync: " + "INVALID: " + dateString);
            } else {
                List<Integer> list = walkData.getData();
                if (list.size() > 0) {
                    String todays_date = TimeToString.convertMillsToFormat(dateInMills, "dd/MM/yyyy @ HH:mm:ss");
                    if (dateInMills > System.currentTimeMillis()) {

                        Timber.e("ParseWalkDataAsync: FUTURE DATE: " + todays_date);
                    } else {
                        int total = 0, i = 1, sum;
                        // The loop starts at 1 and adds a minute before each insert, so entry 0 is
                        // stamped one minute after midnight and each entry at the end of its
                        // minute.
                        for (i = 1; i <= list.size(); i++) {
                            dateInMills += 1000 * 60; // one entry per minute
                            // A local: the shared steps field holds the day's total for the track
                            // and daily rows, which a total frame may be writing meanwhile.
                            int steps = list.get(i - 1);

                            LifeLogDetailEntity walk = new LifeLogDetailEntity(dateInMills, steps);
                            lifeLogDetailDao.insert(walk);
                            total = total + steps;
                            sum = i % 60;

                            // An hourly row is written each time 60 entries have been summed,
                            // stamped at that hour's last minute; with 1440 entries, rows are
                            // written at i = 60, 120, … 1440, giving 24 rows.
                            if (sum == 0) {
                                PerHourEntity perHour = new PerHourEntity(dateInMills, total, 0);
                                perHourDao.insert(perHour);
                                total = 0;
                            }
                        }
                        int count = 0;
                        int[] steparray = new int[24];
                        // Entries 0 to 59 go to slot 0, 60 to 119 to slot 1, and so on; a list
                        // longer than 1440 would index slot 24 and throw, which ends the action in
                        // onError.
                        for (int j = 0; j < list.size(); j++) {
                            if (j % 60 == 0) {
                                ++count;                                                         //filling sum in particular index of sum array
                            }
                            steparray[count - 1] = steparray[count - 1] + (list.get(j));
                        }
                        // All 24 slots are appended, zero hours included, and each walk frame
                        // sums into its own array.
                        for (int k = 0; k < steparray.length; k++) {
                            StepsList.add(new Integer(steparray[k]));
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Stores per-minute heart values on an IO thread, one row per minute starting at the frame's
     * midnight, collects the non-zero values for the daily row and then notifies the dashboard.
     * subscribe() without an error callback passes any failure to RxJavaPlugins.onError.
     */
    void parseHRData(String result) {
        Completable.fromAction(() -> {
            ZGHeartData heartData = JsonTool.fromJson(result, ZGHeartData.class);
            String dateString = heartData.getDay() + "/" + heartData.getMonth() + "/" + heartData.getYear();
            long dateInMills = TimeToString.stringDateToMillis(dateString, "dd/MM/yyyy");

            if (dateInMills > System.currentTimeMillis()) {
                Timber.e("ParseHRDataAsync: FUTURE DATE: " + dateString);

                //STOP NON SENSE DATA FROM INSERTING
                return;
            }

            hrArray = heartData.getStaticHeart();
            // Zero entries are left out of HRList, which feeds the daily row, but are still
            // written as rows below so minute positions stay aligned.
            for (int i = 0; i < hrArray.length; i++) {
                if (hrArray[i] != 0) {
                    HRList.add(new Integer(hrArray[i]));
                }
            }
            final long dayStartMills = dateInMills;
            for (int i : hrArray) {
                hrDao.insert(new HRDetailEntity(dateInMills, i));
                dateInMills += 1000 * 60;
            }
            updateDashboardUI(dayStartMills);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /*
     * Sports data
     * save in room db and summary table and upload as endurance result
     * */
    void parseSportsData(String result) {
        // Stores each workout of a sports frame in Room, the summary table and the endurance
        // table, then schedules its upload. A frame whose count is 0 is dropped, and future-dated
        // workouts are skipped one by one.
        Completable.fromAction(() -> {
            ZgDetailSportData sportData = JsonTool.fromJson(result, ZgDetailSportData.class);
            if (sportData != null) {
                int count = sportData.getCount();
                int year = sportData.getYear();
                int month = sportData.getMonth();
                int day = sportData.getDay();
                String dateString = day + "/" + month + "/" + year;
                if (count == 0) {
                    Timber.d("parseSportsData: COUNT = 0 ===> " + dateString);
                    //STOP DATA FROM INSERTING
                    return;
                }

                long dateInMills;
                List<ZgDetailSportData.Sport> sportDataSports = sportData.getSports();
                for (ZgDetailSportData.Sport sports : sportDataSports) {

                    dateInMills = TimeToString.stringDateToMillis(dateString, "dd/MM/yyyy");

                    if (dateInMills > System.currentTimeMillis()) {
                        Log.e(TAG, "ParseSportsDataAsync: FUTURE DATE: " + TimeToString.convertMillsToFormat(dateInMills, "dd/MM/yyyy @ HH:mm:ss"));
                        //STOP NON SENSE DATA FROM INSERTING
                        continue;
                    }

                    // The start is midnight plus the band's start minute: startMin 390 gives
                    // 06:30. Minutes up to 1440 times 60000 stay below 86,400,001, so the int
                    // product cannot overflow.
                    dateInMills = dateInMills + sports.getStartMin() * 60 * 1000;
                    final String resultID = TimeToString.millisToResultID(dateInMills);
                    int type = 19;
                    final int sportsType = sports.getSportType();
                    final float calories = sports.getCalories();
                    final int steps = sports.getSteps();
                    final int heartAvg = sports.getHeartAvg();
                    final int heartMax = sports.getHeartMax();
                    final List<Integer> heartArray = sports.getHeart();
                    String heart = "";
                    for (int x : heartArray) {
                        heart += "," + x;
                    }
                    // Joining with a leading comma then cutting the first character turns [80, 95,
                    // 102] into "80,95,102"; an empty heart list leaves an empty string.
                    if (!heart.isEmpty()) {
                        heart = heart.substring(1); // removing first comma
                    }
                    final long startInMills = dateInMills;
                    // The end is the start plus the span between the band's start and end minutes,
                    // e.g. 390 to 435 gives 45 minutes later.
                    final long finalDateInMills = dateInMills + (sports.getEndMin() - sports.getStartMin()) * 60 * 1000;

                    SportsEntity sportsEntity = new SportsEntity(dateInMills, resultID, finalDateInMills, sportsType, steps, sports.getDistance(), calories, heartMax, heartAvg, heart);
                    sportsDAO.insert(sportsEntity);
                    // Summary row in column order: result ID, sport name, date without slashes,
                    // start time, two status values, an empty field, duration in seconds from the
                    // total minutes, calories, average heart, heart list, type 19 and the end
                    // date.
                    String[] data = {
                            resultID,
                            Util.getSportsName(sportsType),
                            new TimeToString().resultIDTo_ddmmyyyy(resultID).replaceAll("/", ""),
                            new TimeToString().resultIDTo_hhmmss(resultID),
                            "complete",
                            "complete",
                            "",
                            String.valueOf(sports.getTotalMin() * 60),
                            String.valueOf(calories),
                            String.valueOf(CalcParams.getAverage(heart)),
                            heart,
                            String.valueOf(type),
                            TimeToString.convertMillsToFormat(finalDateInMills, "dd/MM/yyyy")
                    };
                    // Failures in the summary insert, endurance insert or worker scheduling are
                    // caught per workout, so the remaining workouts of the frame are still
                    // processed.
                    try {
                        SummaryTable summaryTable = new SummaryTable(getApplicationContext());
                        summaryTable.insertData(data);

                        // The session time passed is in whole minutes, (end − start) / 60000,
                        // which equals endMin − startMin.
                        stringArrayToInsertEndUrance(data, startInMills, heartArray, (int) ((finalDateInMills - startInMills) / (60 * 1000)), calories);
                        WorkCreator workCreator = new WorkCreator();
                        workCreator.uploadEnduranceResultWorker(this, resultID, startInMills);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Timber.d("parseSportsData: NULL DATA");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable.dispose();
                    }
                });
    }
    /**
     * This method is used insert endurance data into room db
     *
     * @param sportsDataArray
     * @param finalDateInMills
     * @param HRlist
     * @param sessionTime
     * @param cal
     */
    private void stringArrayToInsertEndUrance(String[] sportsDataArray, long finalDateInMills, List<Integer> HRlist, int sessionTime, float cal) {
        EnduranceEntity entity = new EnduranceEntity();
        entity.setSessionID(finalDateInMills);
        // each workout averages and zones its own samples
        avgHr = maxHR = relaxTime = fatBurnTime = lacticTime = cardioTime = peakTime = 0;
        for (Integer hr : HRlist) {
            avgHr += hr;
            calcHRZone(hr);
            if (maxHR < hr) {
                maxHR = hr;
            }
            if (minHr > hr) {
                minHr = hr;
            }
        }
        entity.setZone1(relaxTime);
        entity.setZone2(fatBurnTime);
        entity.setZone3(lacticTime);
        entity.setZone4(cardioTime);
        entity.setZone5(peakTime);

        entity.setEventName(sportsDataArray[1]);
        entity.setEventType(19);

        entity.setSessionTime(sessionTime);
        entity.setCalories(cal);
        entity.setMaxHR(maxHR);
        // The guard prevents division by zero when a workout has no heart samples.
        if (HRlist.size() > 0) {
            avgHr = avgHr / HRlist.size();
        }
        entity.setEffortScore(String.valueOf(LiveRankingViewModel.getAvgHRZone(200 - age, avgHr) / 100f));
        entity.setAvgHR(avgHr);

        RoomDB roomDB = RoomDB.getRoomDB(this);
        roomDB.enduranceDao().insert(entity);
    }

    /**
     * To set the individual zone time
     *
     * @param hr
     */
    private void calcHRZone(int hr) {

        switch (getHRZone(hr)) {
            case 1:
                relaxTime++;
                break;
            case 2:
                fatBurnTime++;
                break;
            case 3:
                lacticTime++;
                break;
            case 4:
                cardioTime++;
                break;
            case 5:
                peakTime++;
                break;
        }
    }

    /**
     * This method calculate the age and  Zone Range of user and return current zone based on current heart rate
     *
     * @param hr
     * @return
     */
    public int getHRZone(int hr) {

        String dob = getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("dob", "");

        age = DateTimeUtil.getAge(dob);
        int[] zones = CalcParams.getNewHRZones(age);
        peakStart = zones[1];
        cardioStart = zones[2];
        lacticStart = zones[3];
        fatBurnStart = zones[4];
        if (hr >= peakStart) {
            return 5;
        } else if (hr >= cardioStart) {
            return 4;
        } else if (hr >= lacticStart) {
            return 3;
        } else if (hr >= fatBurnStart) {
            return 2;
        } else {
            return 1;
        }
    }

    private void getLiveData() {
    }

    /**
     * Live Sports Data
     *
     * @param sportMode
     */
    private void parseLiveSportsMode(String sportMode) {

        try {
            SportModeUpdateInfo modeUpdateInfo = JsonTool.fromJson(sportMode, SportModeUpdateInfo.class);
            int mode = modeUpdateInfo.getExerciseMode();
            int minutes = modeUpdateInfo.getExerciseMinutes();
            int HR = modeUpdateInfo.getExerciseLkHeart();
            int calories = modeUpdateInfo.getExerciseCalories();
            int steps = modeUpdateInfo.getExerciseSteps();
            int distance = modeUpdateInfo.getExerciseDistance();
        } catch (Exception e) {
            Log.e(TAG, "parseLiveSportsMode: ", e);
        }
    }

    /**
     * Starts high so the first sample lower than 1000 becomes the minimum.
     */
    int minHr = 1000;
    int avgHr = 0, maxHR = 0;

    private void updodeSession(Context c, String data, long time) {
    }


    /**
     * Not reached through onStartCommand, since that method is overridden without calling super.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
