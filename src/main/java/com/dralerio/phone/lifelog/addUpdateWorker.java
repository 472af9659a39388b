/*
 * Uploads today's lifelog totals to the server from a WorkManager job. It computes local midnight,
 * loads that day's row from Room through the DAO, and builds a parameter map of totals plus
 * indexed heart-rate entries. It then sends them with a blocking Retrofit call. The job asks
 * for a retry if the upload fails.
 */
package com.dralerio.phone.lifelog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class addUpdateWorker extends Worker {
    APIInterface apiInterface;
    LifeLogDailyActivityEntity activityEntity;
    LifeLogDailyActivityDao lifeLogDailyActivityDao;
    SharedPreferences spfUser;

    public addUpdateWorker(@NonNull Context context,
                           @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    @NonNull
    @Override
    public Result doWork() {

        Context context = getApplicationContext();
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        activityEntity = new LifeLogDailyActivityEntity();
        lifeLogDailyActivityDao = RoomDB.getRoomDB(getApplicationContext()).lifeLogDailyActivityDao();

        Date d = Calendar.getInstance().getTime();
        // No locale is given, so formatting uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(d);
        Timber.d("Current date => " + date);

        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting and re-parsing drops the time of day. The explicit zeroing below still
            // yields midnight if the parse fails.
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // This value, local midnight in milliseconds, is both the DAO lookup key and the "date"
        // parameter sent to the server.
        long currentTime = calendar.getTimeInMillis();


        String userId = spfUser.getString("user_id", "");
        // The query runs synchronously, which is acceptable here because doWork runs on a
        // background thread.
        activityEntity = lifeLogDailyActivityDao.getLLDataOfCurrentDay(currentTime);
        Timber.d("Todaysdata_Entity : %s", activityEntity.toString());


        Map<String, Object> param = new HashMap<>();
        param.put("user_uid", userId);
        param.put("date", currentTime);
        param.put("total_steps", activityEntity.getTotalSteps());
        param.put("total_distance", activityEntity.getTotalDistance());
        param.put("total_calories", activityEntity.getTotalCalories());
        param.put("avg_hr", activityEntity.getAvgHR());
        int index = 0;
        // Each heart-rate value gets its own key, such as heartrate[0] and heartrate[1]; the list
        // is also passed whole to the call below.
        for (int item : activityEntity.getHrList()) {
            param.put("heartrate[" + index + "]", item);
            index++;
        }

        try {
            // execute() blocks until the response arrives; an unsuccessful response is retried.
            if (!apiInterface.addUpdateDailyActivityLifeLog
                    (param, activityEntity.getHrList(), activityEntity.getStepsList()).execute().isSuccessful()) {
                return Result.retry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Result.retry();
        }
        // The worker returns success only after a successful response.
        return Result.success();
    }
}
