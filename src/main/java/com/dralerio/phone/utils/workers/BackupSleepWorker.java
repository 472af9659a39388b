/*
 * Background WorkManager job that checks a sleep entry. It reads a "date" long, defaulting to 0,
 * and a "user_id" from its input. When both are present, it looks up the Room sleep entry for that
 * timestamp and only logs when none is found. It returns success on every path, and user_id is
 * used only in the emptiness check.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.room.RoomDB;

public class BackupSleepWorker extends Worker {
    private static final String TAG = "oxs_SleepBackupWrkr";

    public BackupSleepWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        long timestamp = data.getLong("date",0);
        String user_id = data.getString("user_id");
        // A timestamp of 0 covers both a missing key and an explicit 0. TextUtils.isEmpty is true
        // for null or "".
        if(timestamp == 0 || TextUtils.isEmpty(user_id)){
            //Do Nothing
        }else{
            if(RoomDB.getRoomDB(getApplicationContext()).sleepDao().getSleepData(timestamp) == null){
                Log.e(TAG, "doWork: "+"NULL SLEEP ENTITY "+timestamp );
            }
        }
        return Result.success();
    }
}
