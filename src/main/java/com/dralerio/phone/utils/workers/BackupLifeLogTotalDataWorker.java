/*
 * Background WorkManager job that reads a "date" string and a "user_id" from its input data, then
 * loads the last LifeLogTrack stored for that date. When a track is found, it passes the track and
 * user id to RestApiLifelogUtils and starts its doinBackgroundStuff.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.restapi.RestApiLifelogUtils;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import timber.log.Timber;

public class BackupLifeLogTotalDataWorker extends Worker {
    private static final String TAG = "LL_BackupLifeLogTotal";

    public BackupLifeLogTotalDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String date_stamp = data.getString("date");
        Timber.d("Timestamp : %s", date_stamp);
        String user_id = data.getString("user_id");
        LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(getApplicationContext());
        LifeLogTrack tempTrack = lifeLogTrackTable.getLastDataByDate(date_stamp);
        if(tempTrack != null){
            // The upload's status code reaches only onTaskCompleted, which logs it. The value
            // doWork returns does not depend on it.
            new RestApiLifelogUtils(user_id, 0, tempTrack, BackupLifeLogTotalDataWorker::onTaskCompleted).doinBackgroundStuff();
        }else{
            Log.e(TAG, "doWork: " +"NULL TRACK" );
        }
        // Returns success even when no track exists for the date, so WorkManager never reruns this
        // job.
        return Result.success();
    }

    private static void onTaskCompleted(int statusCode){
        Log.d(TAG, "doWork: "+statusCode);
    }
}
