/*
 * Posts a day's water total to the club API and, only after a successful response, saves it
 * locally as a meals row. The constructor reads the user ID and creates the API client and meals
 * DAO directly, without dependency injection. doWork takes the amount and the day's start time
 * from the input data, both defaulting to 0 when absent. An IOException returns retry; an
 * unsuccessful response still returns success and skips the local insert.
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
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsENTITY;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UploadWaterValue extends Worker {

    APIInterface apiInterface;
    String fId;
    MealsDao mealsDao;

    public UploadWaterValue(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // Read once when the worker is created, so each run of this instance sends the ID stored
        // at that moment.
        fId = spfUser.getString("user_id", "");
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        mealsDao = RoomDB.getRoomDB(getApplicationContext()).mealsDAO();
    }

    @NonNull
    @Override
    public Result doWork() {
        final Data data = getInputData();
        int waterValue = data.getInt("water_value", 0);
        long selectedDateStartTime = data.getLong("selected_date_start_time", 0);
        Map<String, Object> bodyMap = new HashMap<>();

        bodyMap.put("total_water", waterValue);
        bodyMap.put("diet_date", selectedDateStartTime);
        bodyMap.put("firebase_id", fId);

        try {
            Response<ResponseBody> response = apiInterface.updateWaterValue(bodyMap).execute();
            // A null response and an unsuccessful one are handled the same way: nothing is saved
            // and the work still succeeds.
            if (response != null) {
                if (response.isSuccessful()) {
                    addWaterInList(waterValue, selectedDateStartTime, "water");
                }
            }
        } catch (IOException e) {
            // Network errors are retried, so the value is not lost.
            e.printStackTrace();
            return Result.retry();
        }
        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }

    /**
     * Water is stored as a meals row with zero nutrients, e.g. date 86400000 and 250 gives food_id
     * "86400000", quantity "250", serving "ml", and category and item name both "water".
     */
    private void addWaterInList(int selectedWater, long date, String selected_cat) {
        MealsENTITY entity = new MealsENTITY();
        entity.setFood_id(date + "");
        entity.setNdb_id(0);
        entity.setDate(date);
        entity.setSelected_cat(selected_cat);
        entity.setItem_name(selected_cat);
        entity.setQuantity(selectedWater + "");
        entity.setServing("ml");
        entity.setCalories("0");
        entity.setProtien("0");
        entity.setCarbs("0");
        entity.setFats("0");
        entity.setFiber("0");
        mealsDao.insert(entity);
    }
}
