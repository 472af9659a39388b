/*
 * Background WorkManager job that removes one club session. It reads "fcm_id", "time_stamp" and
 * "result_id" from its input and the stored mail from the "spf_user" preferences. It sends a
 * cascading delete request for the session, then deletes the matching local endurance session by
 * result_id. The request outcome decides only the returned result, success or retry.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DeleteClubSessionWorker extends Worker {
    private static final String TAG = "oxs_DeleteClubSession";

    public DeleteClubSessionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The local session is deleted whatever the server answers, as the user asked; a failed or
     * thrown server delete is retried.
     */
    @NonNull
    @Override
    public Result doWork() {
        String fcm_id = getInputData().getString("fcm_id");
        // A missing key gives 0, which is sent as session_id "0".
        long timestamp = getInputData().getLong("time_stamp",0);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String mail = preferences.getString("mail","");
        Log.d(TAG, "doWork: "+fcm_id+" ==> "+timestamp);

        Map<String, Object> params = new HashMap<>();
        params.put("fcm_id",fcm_id);
        params.put("user_email",mail);
        // The session id is the timestamp as a string, so 12345L becomes "12345".
        params.put("session_id",String.valueOf(timestamp));
        params.put("cascade",true);

        // The result starts as success and changes to retry only on a non-2xx response or an
        // exception.
        Result result = Result.success();
        try {
            Response response = APIClient.getClubClient().create(APIInterface.class).deleteClubSession(params).execute();
            if(response.isSuccessful()){
                Log.d(TAG, "doWork: "+response.toString());
            }else{
                Log.e(TAG, "doWork: "+response.toString());
                result = Result.retry();
            }
        }catch (Exception e){
            Log.e(TAG, "doWork: ", e );
            result = Result.retry();
        }
        String result_id = getInputData().getString("result_id");
        // This runs after the request on every path, so each retry repeats both the server call
        // and this local delete with the same input.
        RoomDB.getRoomDB(getApplicationContext()).enduranceDao().deleteSession(result_id);
        return result;
    }
}
