/*
 * Downloads one day's meal log for the user and stores each food item and the day's water total as
 * MealsENTITY rows. The constructor builds the API client and the meals DAO directly. doWork works
 * out the start of the day and sends that date with the user id. On a successful response it
 * passes the five meal lists through addList to addMealDataInDB and writes one water row. Errors
 * are printed and the run asks WorkManager to retry.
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
import com.dralerio.phone.diet.Response.TodaysMealData;
import com.dralerio.phone.diet.modal.ModalMeal;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class GetTodayMeal extends Worker {

    Context context;
    MealsDao mealsDao;
    APIInterface apiInterfacenew;
    public GetTodayMeal(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        apiInterfacenew = APIClient.getClubClient().create(APIInterface.class);
        mealsDao = RoomDB.getRoomDB(getApplicationContext()).mealsDAO();

    }

    @NonNull
    @Override
    public Result doWork() {

        Data data = getInputData();
        // The default day start is local midnight today; a caller may supply another day through
        // key_start_date_of_day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long startDateOfDay = data.getLong("key_start_date_of_day", calendar.getTimeInMillis());
        // The request map carries diet_date as epoch milliseconds and firebase_id from the user
        // preferences; a missing user_id sends an empty string.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("diet_date", startDateOfDay);
        SharedPreferences spfUser;
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        requestBody.put("firebase_id", spfUser.getString("user_id", ""));
        try {
            Response<TodaysMealData> response = apiInterfacenew.getTodaysMeal(requestBody).execute();
            // The body is assumed non-null on success; a null body or null data throws into the
            // catch, and nothing after that point is stored.
            if (response != null && response.isSuccessful()) {
                TodaysMealData todaysMealData = response.body();
                // These labels are stored verbatim in selected_cat and are the only field that
                // separates the five meal lists in the stored rows.
                addList(todaysMealData.getData().getBreakfastMeal(), startDateOfDay, "BreakFast");
                addList(todaysMealData.getData().getMorningSnack(), startDateOfDay, "Morning Snack");
                addList(todaysMealData.getData().getLunchMeal(), startDateOfDay, "Lunch");
                addList(todaysMealData.getData().getEveningSnack(), startDateOfDay, "Evening Snack");
                addList(todaysMealData.getData().getDinnerMeal(), startDateOfDay, "Dinner");
                addWaterInList(todaysMealData.getData().getTotalWater(), startDateOfDay, "water");
            }
        }
        catch (Exception e)
        {
            // Failures are printed and Result.retry() is returned, so WorkManager will try again.
            e.printStackTrace();
            return Result.retry();
        }
        return Result.success();
    }


    /**
     * Writes the day's water as one pseudo-food row. food_id is the day start as text, name and
     * category are both the given label, quantity is the total with serving "ml", and every
     * nutrient is "0"; a total of 1500 is stored as quantity "1500".
     */
    private void addWaterInList(int totalWater, long startDateOfDay, String selected_cat)
    {

        MealsENTITY mealsENTITY = new MealsENTITY();
        mealsENTITY.setFood_id(startDateOfDay+"");
        mealsENTITY.setNdb_id(0);
        mealsENTITY.setDate(startDateOfDay);
        mealsENTITY.setSelected_cat(selected_cat);
        mealsENTITY.setItem_name(selected_cat);
        mealsENTITY.setQuantity(totalWater+"");
        mealsENTITY.setServing("ml");
        mealsENTITY.setCalories("0");
        mealsENTITY.setProtien("0");
        mealsENTITY.setCarbs("0");
        mealsENTITY.setFats("0");
        mealsENTITY.setFiber("0");
        mealsDao.insert(mealsENTITY);

    }
    /**
     * A null list, such as a meal with no entries, is skipped; otherwise each element becomes its
     * own row.
     */
    private void addList(List<ModalMeal> mealList,long startDateOfDay , String category)
    {
        if (mealList != null)
        {
            for (ModalMeal modalMeal:mealList)
            {
                addMealDataInDB(modalMeal, startDateOfDay, category);
            }
        }
    }


    /**
     * Copies one ModalMeal into a row dated to the day start; numeric values are stored as their
     * string form through +"".
     */
    private void addMealDataInDB( ModalMeal modalMeal, long startDateOfDay, String category) {


        MealsENTITY mealsENTITY = new MealsENTITY();
        mealsENTITY.setFood_id(modalMeal.getId());
        mealsENTITY.setNdb_id(modalMeal.getNdbid());
        mealsENTITY.setDate(startDateOfDay);
        mealsENTITY.setSelected_cat(category);
        mealsENTITY.setItem_name(modalMeal.getItem_name());
        mealsENTITY.setQuantity(modalMeal.getQuantity()+"");
        mealsENTITY.setServing(modalMeal.getServing());
        mealsENTITY.setCalories(modalMeal.getCalories()+"");
        mealsENTITY.setProtien(modalMeal.getProtiens()+"");
        mealsENTITY.setCarbs(modalMeal.getCarbs()+"");
        mealsENTITY.setFats(modalMeal.getFats()+"");
        mealsENTITY.setFiber(modalMeal.getFiber()+"");
        Timber.d("MealsEntity : %s", mealsENTITY);
        mealsDao.insert(mealsENTITY);

    }
}
