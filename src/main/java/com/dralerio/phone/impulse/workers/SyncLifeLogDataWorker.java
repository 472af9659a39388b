/*
 * Runs as a WorkManager job that asks a connected band, through the BLE SDK's command builder and
 * write queue, for its stored-date list and then for walk, sport, heart and sleep detail for day
 * offsets 0 through 6. Replies arrive later as local broadcasts to lifeLogReceiver, which is
 * registered before any command is queued. The receiver picks a parse method by data type. That
 * method turns the JSON into readable text and rebroadcasts it as an ON_DATA_ARRIVED intent. The
 * day field is state shared with the command builders, so each get call must run right after day
 * is set. doWork returns success once every command has been handed to sendCommand and never waits
 * for a reply.
 */
package com.dralerio.phone.impulse.workers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.impulse.utility.ResponseModel;
import com.dralerio.phone.impulse.utility.receiver.BluetoothCallbackReceiver;
import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.TDay;
import com.melsavia.blemidautumn.bluetooth.model.bh_totalinfo;
import com.melsavia.blemidautumn.heart.model.zg.EveryDayInfo;
import com.melsavia.blemidautumn.heart.model.zg.SevenDayStore;
import com.melsavia.blemidautumn.heart.model.zg.ZGHeartData;
import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailSportData;
import com.melsavia.blemidautumn.output.detail_sport.model.ZgDetailWalkData;
import com.melsavia.blemidautumn.output.sleep.model.ZgSleepData;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SyncLifeLogDataWorker extends Worker {

    private static final String TAG = "nnn_SyncLifeLogWrkr";
    /**
     * Application context captured at the start of doWork and reused by the receiver, the command
     * helpers and onStopped.
     */
    private Context context;
    /**
     * Built in doWork before the receiver is registered, so it already exists when any parse
     * method runs on a reply.
     */
    private Gson gson;
    /**
     * Day offset read by getSteps, getSports, getHRData and getSleep; doWork sets it to the loop
     * index before each group of four commands.
     */
    private int day = 0;

    public SyncLifeLogDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Log.d(TAG, "doWork: STARTED");
            gson = new GsonBuilder().create();
            context = getApplicationContext();
            // Registered before the first command is sent so that replies to the earliest commands
            // reach lifeLogReceiver; the filter comes from BaseActionUtils.
            LocalBroadcastManager.getInstance(context).registerReceiver(lifeLogReceiver, BaseActionUtils.getIntentFilter());

            // Starting process
            getDataDate();
            // Seven passes, day 0 to 6, each queuing four commands, so 28 detail requests follow
            // the single date request; e.g. the third pass sets day to 2 and asks for walk, sport,
            // heart and sleep at offset 2.
            for (int i = 0; i < 7; i++) {
                day = i;
                getSteps();
                getSports();
                getHRData();
                getSleep();
            }
            Log.d(TAG, "doWork: COMMANDS FINISHED");
        } catch (Exception e) {
            Log.e(TAG, "doWork: " + e.toString());
            e.printStackTrace();
            // Any exception while registering or building and queuing commands fails the whole
            // job, and commands already queued are left in place.
            return Result.failure();
        }
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d(TAG, "onStopped: ");
        // Unregisters the receiver when WorkManager stops the work.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(lifeLogReceiver);
    }


    /**
     * Receiver overriding BluetoothCallbackReceiver callbacks; onDataArrived is where every band
     * reply is routed.
     */
    private BroadcastReceiver lifeLogReceiver = new BluetoothCallbackReceiver() {

        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            Toast.makeText(context, "Connected", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void connectStatue(boolean status) {
            super.connectStatue(status);
            Log.d(TAG, "connectStatue: " + status);
        }

        @Override
        public void onDataArrived(Context context, int sdkType, int dataType, String dataString) {
            super.onDataArrived(context, sdkType, dataType, dataString);
            Log.d(TAG, "onDataArrived: " + sdkType + " => " + dataType + "==>> " + dataString);
            // Stamps the reply with the local clock time before its data string is replaced by
            // parsed text.
            ResponseModel model = new ResponseModel(dataType, getTime(), dataString);

            // Type codes map one to one to parsers: 90 walk, 91 heart, 92 sleep, 93 sport, -120
            // stored dates; -123 is dropped and any other code is only logged.
            switch (dataType) {
                case 90: {
                    parseWalkData(model);
                    break;
                }
                case 91: {
                    parseHRData(model);
                    break;
                }
                case 92: {
                    parseSleepData(model);
                    break;
                }
                case 93: {
                    parseSportsData(model);
                    break;
                }
                case -120: {
                    parseSevenDayDateData(model);
                    break;
                }
                case -123: {
                    // ignored without logging
                    break;
                }
                default: {
                    Log.d(TAG, "onDataArrived: default: " + dataType);
                    break;
                }
            }
        }

        @Override
        public void onBluetoothError() {
            super.onBluetoothError();
            Log.e(TAG, "onBluetoothError: ERROR");
        }

    };

    /**
     * Hours are not zero-padded, so nine in the morning gives 9:00:00 while evening times keep two
     * digits, e.g. 21:00:00.
     */
    private String getTime() {
        return new SimpleDateFormat("H:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Looks up the SDK command builder for the current context on every call instead of caching
     * it.
     */
    private BaseSendBluetoothCmdImpl getCmd() {
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
    }

    /**
     * Hands the built bytes to the SDK background write queue; nothing is returned here, and the
     * reply comes back through lifeLogReceiver.
     */
    private void sendCommand(byte[] data) {
        BackgroundThreadManager.getInstance().addWriteData(context, data);
    }

    /**
     * Sends the parsed text locally under ON_DATA_ARRIVED with SDK type 3 and data type 12345;
     * only the data string is copied from the model, and its type and time are not sent.
     */
    private void updateList(ResponseModel log) {
        Intent intent = new Intent("com.melsavia.app.ON_DATA_ARRIVED");
        intent.putExtra("com.melsavia.app.BLE_SDK_TYPE", 3);
        intent.putExtra("com.melsavia.app.BLE_DATA_TYPE", 12345);
        intent.putExtra("com.melsavia.app.BLE_ARRIVED_DATA", log.getData());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Logs which command is about to be queued, e.g. getDetailWalk(3).
     */
    private void updateList(String log) {
        Log.d(TAG, "updateList: " + log);
        Intent intent = new Intent("com.melsavia.app.ON_DATA_ARRIVED");
        intent.putExtra("com.melsavia.app.BLE_SDK_TYPE", 3);
        intent.putExtra("com.melsavia.app.BLE_DATA_TYPE", 0);
        intent.putExtra("com.melsavia.app.BLE_ARRIVED_DATA", log);
    }

    private void getSteps() {
        updateList("getDetailWalk(" + day + ")");
        sendCommand(getCmd().getDetailWalk(day));
    }

    private void getSports() {
        byte[] cmd = getCmd().getDetailSport(day);
        updateList("getDetailSport(" + day + ")");
        sendCommand(cmd);
    }

    private void getHRData() {
        byte[] cmd = getCmd().readHeartData(day);
        updateList("readHeartData(" + day + ")");
        sendCommand(cmd);
    }

    /**
     * Sent once, before the seven-day loop, so the stored-date request is the first command
     * queued.
     */
    private void getDataDate() {
        byte[] cmd = getCmd().getDataDate();
        updateList("getDataDate()");
        sendCommand(cmd);
    }

    private void getSleep() {
        byte[] cmd = getCmd().getDetailSleep(day);
        updateList("getDetailSleep(" + day + ")");
        sendCommand(cmd);
    }


    /**
     * Queues one total-summary request for each of eight TDay values, Today and then T_1 through
     * T_7, in that order.
     */
    public void getLifeLogData() {
        Log.d(TAG, "getLifeLogData: ");
        List<TDay> days = new ArrayList<>();
        days.add(TDay.Today);
        days.add(TDay.T_1);
        days.add(TDay.T_2);
        days.add(TDay.T_3);
        days.add(TDay.T_4);
        days.add(TDay.T_5);
        days.add(TDay.T_6);
        days.add(TDay.T_7);
        for (TDay tDay : days) {
            updateList("getTotalData(" + tDay.name() + ")");
            sendCommand(getCmd().getTotalData(tDay));
        }
    }

    /**
     * Replaces the JSON with a Total Days line followed by one day/month/year line for each stored
     * date object.
     */
    private void parseSevenDayDateData(ResponseModel model) {
        SevenDayStore itemList = gson.fromJson(model.getData(), SevenDayStore.class);
        StringBuilder sb = new StringBuilder();
        for (EveryDayInfo info : itemList.storeDateObject) {
            sb.append(info.day).append("/").append(info.month).append("/").append(info.year).append("\n");
        }
        String data = "Total Days = " + itemList.totalDays + "\n" + sb.toString();
        Log.d(TAG, "parseSevenDayDateData: " + data);
        model.setData(data);
        updateList(model);
    }

    /**
     * Sums every step value and also lists the values as a comma-separated row with a trailing
     * comma; e.g. data [10, 0, 25] gives Total: 35 and then 10,0,25, on the next line.
     */
    private void parseWalkData(ResponseModel model) {
        ZgDetailWalkData itemList = gson.fromJson(model.getData(), ZgDetailWalkData.class);

        int totalSteps = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("Date: ").append(itemList.getDay()).append("/").append(itemList.getMonth()).append("/").append(itemList.getYear()).append(", Steps List Size: ").append(itemList.getData().size());
        // Only the date and list size are logged; the total and CSV are appended after this point.
        Log.d(TAG, "parseWalkData: " + sb.toString());
        StringBuilder csv = new StringBuilder("\n" + "Steps csv:\n");
        if (itemList.getData().size() > 0) {
            for (int step : itemList.getData()) {
                totalSteps += step;
                csv.append(step).append(",");
            }
        }
        sb.append(", Total: ").append(totalSteps).append(csv);
        model.setData(sb.toString());
        updateList(model);
    }

    /**
     * A null result from Gson ends handling without any broadcast.
     */
    private void parseSportsData(ResponseModel model) {
        ZgDetailSportData itemList = gson.fromJson(model.getData(), ZgDetailSportData.class);

        if (itemList == null) return;
        int count = itemList.getCount();

        StringBuilder sb = new StringBuilder();
        sb.append("Count: ").append(count).append(", Date: ").append(itemList.getDay()).append("/").append(itemList.getMonth()).append("/").append(itemList.getYear()).append(", ListCount: ").append(itemList.getSports().size());
        // Both branches broadcast; when count is 0 the sport list is not walked, so only the
        // header line is sent even if the list has entries.
        if (count == 0) {
            model.setData(sb.toString());
            updateList(model);
        } else {
            for (ZgDetailSportData.Sport sport : itemList.getSports()) {
                sb.append("\n").append("\n").append("Type:").append(sport.getSportType()).append("\n").append(" Steps:").append(sport.getSteps()).append(" Dist:").append(sport.getDistance()).append(" Cals:").append(sport.getCalories()).append("\n").append(" HRMax: ").append(sport.getHeartMax()).append(" AvgHR: ").append(sport.getHeartAvg());
            }
            model.setData(sb.toString());
            updateList(model);
        }
    }

    /**
     * Header with date, average, highest, low and index, then every static heart value separated
     * by commas, with a trailing comma.
     */
    private void parseHRData(ResponseModel model) {
        ZGHeartData itemList = gson.fromJson(model.getData(), ZGHeartData.class);

        StringBuilder sb = new StringBuilder();
        sb.append(itemList.getDay()).append("/").append(itemList.getMonth()).append("/").append(itemList.getYear()).append("\n").append("Avg: ").append(itemList.getAverageHeart()).append("\n").append("High: ").append(itemList.getHighestHeart()).append("\n").append("Low: ").append(itemList.getLowHeart()).append("\n").append("Index: ").append(itemList.getIndex());
        sb.append("\n" + "HR csv:\n");
        for (int hr : itemList.getStaticHeart()) {
            sb.append(hr).append(",");
        }
        model.setData(sb.toString());
        updateList(model);
    }

    private void parseSleepData(ResponseModel model) {
        ZgSleepData itemList = gson.fromJson(model.getData(), ZgSleepData.class);

        StringBuilder sb = new StringBuilder();
        String format = "dd/MM/yyyy @ HH:mm:ss";
        // Start and end are in seconds and are widened to long before being multiplied by 1000, so
        // large second counts cannot overflow int; e.g. 1,700,000,000 s becomes 1,700,000,000,000
        // ms.
        String sTime = TimeToString.convertMillsToFormat(((long) itemList.getStartTime() * 1_000L), format);
        String eTime = TimeToString.convertMillsToFormat(((long) itemList.getEndTime() * 1_000L), format);
        sb.append("Start:").append(sTime).append("\n").append("End: ").append(eTime).append("\n\n");
        // A failure while walking the segments is caught, so the header with the overall start and
        // end is still broadcast.
        try {
            for (ZgSleepData.Sleep sleep : itemList.getData()) {
                String st = String.valueOf(sleep.getSt()), et = String.valueOf(sleep.getEt());
                sb.append("Start: ").append(st).append(", End: ").append(et).append(", T: ").append(sleep.getType()).append("\n");
            }
        } catch (Exception e) {
            Log.e(TAG, "parseSleepData: " + e.toString());
            e.printStackTrace();
        }
        model.setData(sb.toString());
        updateList(model);
    }

    /**
     * Turns a total-info reply into a one-day summary of calories, distance, exercise minutes,
     * latest heart rate, sleep minutes and steps.
     */
    public void parseLLTotalData(ResponseModel model) {
        bh_totalinfo itemList = gson.fromJson(model.getData(), bh_totalinfo.class);

        StringBuilder sb = new StringBuilder();
        sb.append(" ==== ");
        sb.append(itemList.getDay()).append("/").append(itemList.getMonth()).append("/").append(itemList.getYear());
        sb.append(" ==== ");
        sb.append("\nCal: ").append(itemList.getCalorie());
        sb.append("\nDist: ").append(itemList.getDistance());
        sb.append("\nGuidedDayEntity Minutes: ").append(itemList.getExerciseMinutes());
        sb.append("\nLatest HR: ").append(itemList.getLatestHeart());
        sb.append("\nSleep: ").append(itemList.getSleepMinutes());
        sb.append("\nSteps: ").append(itemList.getStep());
        model.setData(sb.toString());
        updateList(model);
    }

}
