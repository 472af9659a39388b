/*
 * Works out local midnight today, opens the Room database and asks the meals DAO for today's meals
 * by that timestamp. It then builds a DietRequest carrying the user id from spf_user and always
 * reports success.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.request.dite.DietRequest;
import com.dralerio.phone.app.room.RoomDB;

import java.util.Calendar;

public class UpdateDiteProgram extends Worker {

    Context context;
    private SharedPreferences spfUser;


    public UpdateDiteProgram(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        ((ApplicationClass) context).getAppComponent().inject(this);

    }

    @NonNull
    @Override
    public Result doWork() {


        // Any moment of a day maps to 00:00:00.000 of that same day, the same key GetTodayMeal
        // uses by default.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long todaysDate = calendar.getTimeInMillis();



        RoomDB db = RoomDB.getRoomDB(getApplicationContext());
        db.mealsDAO().getMealsTodaysData(todaysDate);
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // An empty string is used when no user id is stored.
        String firebase_id = spfUser.getString("user_id", "");


        DietRequest api_dietRequest = new DietRequest();
        api_dietRequest.setFirebaseId(firebase_id);

        return Result.success();

    }
}
