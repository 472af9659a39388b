/*
 * Background WorkManager job that re-sends one finished session, identified by "result_id" in its
 * input. It first starts a result upload task and a session API task. It then combines the stored
 * summary row with the Room endurance row and values from the "spf_user" preferences into a
 * SessionUploadBody. Finally it converts the body to a generic map and posts it synchronously
 * through the club client. Only a missing endurance row produces failure.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.utils.appsee.AppSeeEvents;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.restapi.SessionApiAsync;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.dralerio.phone.utils.vo.SessionUploadBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class BackupResultWorker extends Worker {
    public BackupResultWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String user_id = data.getString("user_id");
        String result_id = data.getString("result_id");
        // When the input has no "is_phone" key, the value defaults to true.
        boolean is_phone = data.getBoolean("is_phone", true);

        // Both tasks are started before any lookup, so they run even when the method later returns
        // failure.
        new FDBResultUploadAsync(getApplicationContext(), result_id).execute();
        new SessionApiAsync(getApplicationContext(), user_id, result_id,is_phone, AppSeeEvents::generateWatchFreeStyleResultArrival).execute();
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        SummaryTable summaryTable = new SummaryTable(getApplicationContext());
        VOSummaryDetail detail = summaryTable.getDataByResultID(result_id);
        EnduranceEntity mOfflineEnduranceEntity = RoomDB.getRoomDB(getApplicationContext()).enduranceDao().getEnduranceSessionByResultID(result_id);
        if(mOfflineEnduranceEntity == null){
            // A failure result is final, so WorkManager does not retry this job when no endurance
            // row exists for result_id.
            return Result.failure();
        }
        String start_time = String.valueOf((detail.getTimeStamp()));
        // Duration is parsed as an int and multiplied by 1000 in int arithmetic before being added
        // to the timestamp. For example, a timestamp of 5000 and a duration of "90" give 95000. A
        // non-numeric duration throws NumberFormatException here.
        String end_time = String.valueOf((detail.getTimeStamp() + ((Integer.parseInt(detail.getDuration())*1000))));
        String bluetooth_name = preferences.getString("impulse_mac", "");
        // When the preferences are unset, g_id falls back to "dralerio", while the mac and mail
        // fields fall back to empty strings.
        String g_id = preferences.getString("g_id","dralerio");
        SessionUploadBody body = new SessionUploadBody(g_id,"dralerio_chest_strap",preferences.getString("mail",""),start_time,detail.getDuration(),
                mOfflineEnduranceEntity.getEventType(),
                mOfflineEnduranceEntity.getEventName(),
                String.valueOf(mOfflineEnduranceEntity.getAvgHR()),
                String.valueOf(mOfflineEnduranceEntity.getCalories()),
                String.valueOf(mOfflineEnduranceEntity.getMaxHR()), mOfflineEnduranceEntity.getEffortScore(),String.valueOf(mOfflineEnduranceEntity.getAvgHRZone()),
                start_time,end_time,"",bluetooth_name,0,0,0,mOfflineEnduranceEntity.getZone1(),mOfflineEnduranceEntity.getZone2(),mOfflineEnduranceEntity.getZone3(),mOfflineEnduranceEntity.getZone4(),mOfflineEnduranceEntity.getZone5(),
                detail.getHrList()
        );
        Timber.d(body.toString());
        // Replaces the raw heart-rate field with Gson's JSON for an empty map, "{}".
        body.setRaw_hr_json(new Gson().toJson(new HashMap<Long,Integer>()));
        Gson gson = new GsonBuilder().create();
        String mapString = gson.toJson(body);
        // After the JSON round trip into a plain Map, Gson turns every number into a Double, so an
        // int 0 in the body is sent as 0.0.
        Map<String, Object> resultObjectMap = new Gson().fromJson(mapString, Map.class);

        try {
            // Retrofit's execute() blocks on the worker thread. Any thrown exception is caught and
            // logged below.
            Response<ResponseBody> response = APIClient.getClubClient().create(APIInterface.class).uploadSessionForUser(resultObjectMap).execute();
            if(response.isSuccessful()){
                Timber.d(response.toString());
            }
        }catch (Exception e){
            Timber.e(e);
        }

        // Returns success even after an unsuccessful response or an exception, so the upload is
        // not retried.
        return Result.success();
    }
}
