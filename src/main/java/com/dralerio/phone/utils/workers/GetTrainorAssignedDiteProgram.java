/*
 * Fetches the diet programs assigned to the user and caches both the program list and every meal
 * of every program. For each assigned program it stores the program through the injected diet DAO.
 * It then makes a second synchronous call for that program's plan and writes each meal through
 * addMealDataInDB, tagged with program id, day and week and dated -1. The trainer API and diet DAO
 * are injected, while the club API client and meals DAO are built in the constructor. Any
 * exception stops the loops and is printed, and the work is scheduled to run again.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.diet.modal.dite_detail.DiteMeal;
import com.dralerio.phone.diet.modal.dite_detail.DitedetailResponce;
import com.dralerio.phone.diet.modal.dite_detail.ProgramDatum;
import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedProgram;
import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedResponce;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetTrainorAssignedDiteProgram extends Worker {

    /**
     * Set by the application component in the constructor and used only for the assignment list
     * request.
     */
    @Inject TrainerPortalAPIInterface trainerPortalAPIInterface;
    @Inject TrainorDiteDao diteDao;
    Context context;
    MealsDao mealsDao;
    APIInterface apiInterfacenew;
    public GetTrainorAssignedDiteProgram(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        ((ApplicationClass) context).getAppComponent().inject(this);
        apiInterfacenew = APIClient.getClubClient().create(APIInterface.class);
        mealsDao = RoomDB.getRoomDB(getApplicationContext()).mealsDAO();

    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

            // The user's mail from spf_user keys the request, or an empty string when it is
            // absent.
            Response<TrainerAssignedResponce> response = trainerPortalAPIInterface.getTrainerAssignedDitePrograms(spfUser.getString("mail","")).execute();
            if (response != null && response.isSuccessful()) {
                TrainerAssignedResponce trainerAssignedResponce = response.body();

                // A null data list means there is nothing to store; the body itself is assumed
                // non-null on success.
                if (trainerAssignedResponce.getData() != null) {

                    for (TrainerAssignedProgram trainerAssignedProgram:trainerAssignedResponce.getData())
                    {
                        // The program row is stored before its plan is fetched, so a failed plan
                        // call still leaves the program recorded.
                        diteDao.insert(trainerAssignedProgram);

                        // Makes one more blocking request per program, so N programs cost N+1
                        // calls in one run.
                        Response<DitedetailResponce> ditedetailResponceResponse = apiInterfacenew.getDitePlan(trainerAssignedProgram.getProgramId()).execute();
                        if (ditedetailResponceResponse != null && ditedetailResponceResponse.isSuccessful()) {

                              DitedetailResponce ditedetailResponce = ditedetailResponceResponse.body();

                              // Each ProgramDatum carries a day and week; a null list in any of
                              // the five meal categories throws and stops all remaining programs.
                              for (ProgramDatum programDatum:ditedetailResponce.getData().getProgramData())
                              {

                                  for (DiteMeal diteMeal:programDatum.getBreakfastMeal()) {
                                      // -1 is stored as the date for every program meal, and the
                                      // day and week carry the schedule instead.
                                      addMealDataInDB(diteMeal, -1, "BreakFast",trainerAssignedProgram.getProgramId(),programDatum.getDay(),programDatum.getWeek());
                                  }
                                  for (DiteMeal diteMeal:programDatum.getMorningSnack()) {
                                      addMealDataInDB(diteMeal, -1, "Morning Snack",trainerAssignedProgram.getProgramId(),programDatum.getDay(),programDatum.getWeek());
                                  }
                                  for (DiteMeal diteMeal:programDatum.getLunchMeal()) {
                                      addMealDataInDB(diteMeal, -1, "Lunch",trainerAssignedProgram.getProgramId(),programDatum.getDay(),programDatum.getWeek());
                                  }
                                  for (DiteMeal diteMeal:programDatum.getEveningSnack()) {
                                      addMealDataInDB(diteMeal, -1, "Evening Snack",trainerAssignedProgram.getProgramId(),programDatum.getDay(),programDatum.getWeek());
                                  }
                                  for (DiteMeal diteMeal:programDatum.getDinnerMeal()) {
                                      addMealDataInDB(diteMeal, -1, "Dinner",trainerAssignedProgram.getProgramId(),programDatum.getDay(),programDatum.getWeek());
                                  }

                              }



                        }
                    }

                }
            }
        }
        catch (Exception e)
        {
            // Programs handled before the exception keep their stored rows.
            e.printStackTrace();
            return Result.retry();
        }
        return Result.success();
    }


    /**
     * Uses the same field mapping as a logged meal and adds program id, day and week; numeric
     * nutrients become strings, so proteins 12 is stored as "12".
     */
    private void addMealDataInDB( DiteMeal modalMeal, long startDateOfDay, String category,String program_id,int day,int week) {


        MealsENTITY mealsENTITY = new MealsENTITY();
        mealsENTITY.setFood_id(modalMeal.getId());
        mealsENTITY.setNdb_id(modalMeal.getNdbId());
        mealsENTITY.setDate(startDateOfDay);
        mealsENTITY.setSelected_cat(category);
        mealsENTITY.setItem_name(modalMeal.getItemName());
        mealsENTITY.setQuantity(modalMeal.getQuantity()+"");
        mealsENTITY.setServing(modalMeal.getServing());
        mealsENTITY.setCalories(modalMeal.getCalories()+"");
        mealsENTITY.setProtien(modalMeal.getProteins()+"");
        mealsENTITY.setCarbs(modalMeal.getCarbs()+"");
        mealsENTITY.setFats(modalMeal.getFats()+"");
        mealsENTITY.setFiber(modalMeal.getFibre()+"");
        mealsENTITY.setProgramId(program_id);
        mealsENTITY.setDay(day);
        mealsENTITY.setWeek(week);

        Timber.d("MealsEntity : %s", mealsENTITY);
        mealsDao.insert(mealsENTITY);

    }
}
