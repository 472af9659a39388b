/*
 * Builds a personalized workout program and reports progress through a LiveData status.
 * getPersonalizedPrograms first copies the exercise and equipment name lists from the network into
 * local tables, then sends the user's profile from preferences to the personal-workouts API and
 * stores the returned days and exercises under one fixed program id. All network and database work
 * runs in one callable on an IO thread, and observers see only LOADING, DONE or ERROR. saveLevel
 * writes the preference key that generation reads, so it must run first for a chosen level to be
 * sent.
 */
package com.dralerio.phone.personalization;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.chisel.ApiInterfacePersonalWorkouts;
import com.dralerio.phone.app.retrofit.response.ResponseExerciseList;
import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedDetail;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.EquipmentEntity;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.exercise.ExerciseEntity;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.beat.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import timber.log.Timber;

public class PersonalizationViewModel extends AndroidViewModel {

  /**
   * Filled by the application component inside the constructor; every one of these is null until
   * that inject call returns.
   */
  @Inject GuidedProgramDao guidedProgramDao;
  @Inject GuidedDetailDao guidedDetailDao;
  @Inject GuidedWorkoutsApiInterface guidedWorkoutsApiInterface;
  @Inject ExerciseDao exerciseDao;
  @Inject EquipmentDao equipmentDao;
  @Inject GuidedDayDao guidedDayDao;
  @Inject ApiInterfacePersonalWorkouts chiselApi;
  @Inject @Named("spf_user") SharedPreferences spfApp;

  /**
   * Written only with postValue, so it can be updated from any thread; getStatusMutableLiveData
   * exposes it to observers as read-only LiveData.
   */
  MutableLiveData<ProgramStatus> statusMutableLiveData = new MutableLiveData<>();

  public PersonalizationViewModel(Application application) {
    super(application);
    ((ApplicationClass) application).getAppComponent().inject(this);
  }

  public LiveData<ProgramStatus> getStatusMutableLiveData() {
    return statusMutableLiveData;
  }

  public void getPersonalizedPrograms() {

    statusMutableLiveData.postValue(ProgramStatus.LOADING);
    Single.fromCallable(() -> {

          // Calls run synchronously with execute inside the callable; an IOException here fails
          // the whole Single and ends in ERROR, while an unsuccessful HTTP response is just
          // skipped.
          Response<ResponseExerciseList> response =
              guidedWorkoutsApiInterface.getExerciseList().execute();

          if (response.isSuccessful()) {
            ResponseExerciseList res = response.body();
            if (res != null) {
              for (Map.Entry<String, String> entry : res.getMap().entrySet()) {

                ExerciseEntity exerciseEntity = new ExerciseEntity();
                exerciseEntity.setId(entry.getKey());
                exerciseEntity.setExerciseName(entry.getValue());
                exerciseDao.insert(exerciseEntity);
              }
            }
          }
          Response<ResponseExerciseList> response2 =
              guidedWorkoutsApiInterface.getEquipmentList().execute();

          if (response2.isSuccessful()) {
            ResponseExerciseList res = response2.body();
            if (res != null) {
              for (Map.Entry<String, String> entry : res.getMap().entrySet()) {

                EquipmentEntity equipmentEntity = new EquipmentEntity();
                equipmentEntity.setId(entry.getKey());
                equipmentEntity.setName(entry.getValue());
                equipmentDao.insert(equipmentEntity);
              }
            }
          }

          // Missing profile values fall back to fixed defaults, so the request is always built,
          // even from an empty preference store.
          String dob = spfApp.getString("dob", "02/12/1992");
          int age = DateTimeUtil.getAge(Objects.requireNonNull(dob));

          String gen = spfApp.getString("gender", "M");
          String gender = "";
          if (Objects.equals(gen, "M")) {
            gender = "Male";
          } else {
            gender = "Female";
          }

          String height = spfApp.getString("height", "170");
          float weightTemp = Float.parseFloat(Objects.requireNonNull(spfApp.getString("weight", "78")));

          // Stored weight is converted from pounds to kilograms when the unit is not metric
          float weight;
          // Example: a stored 170 with a non-zero unit gives 170 × 0.453592 ≈ 77.11 kg, which the
          // int cast below sends as 77.
          if (spfApp.getInt("weight_unit", 0) != 0) {
            weight = weightTemp * 0.453592F;
          } else {
            weight = weightTemp;
          }

          String level = spfApp.getString("user_level_value", "Beginner");

          String goal = spfApp.getString("goal_set", "Fat Loss");

          // Request body: height goes as the stored string, while age and weight go as ints.
          Map<String, Object> map = new HashMap<>();
          map.put("age", age);
          map.put("gender", gender);
          map.put("height", height);
          map.put("weight", (int) weight);
          map.put("level", level);
          map.put("goal", goal);

          Response<ResponseGuidedDetail> response3 = chiselApi.getPersonalPrograms(map).execute();

          if (response3.isSuccessful()) {

            ResponseGuidedDetail res = response3.body();

            if (res != null) {
              GuidedProgramEntity guidedProgramEntity = new GuidedProgramEntity();
              // Because the id is fixed, each generation replaces the single personalized program
              // instead of adding another.
              guidedProgramEntity.setId("PersonalWorkout");
              guidedProgramEntity.setWorkoutId("PersonalWorkout");
              guidedProgramEntity.setGuided(true);
              guidedProgramEntity.setGoal(goal);
              guidedProgramEntity.setLevel(level);
              guidedProgramEntity.setName("Personalized Workout");
              guidedProgramEntity.setDescription("This workout was created based on your profile, level and goal.");

              // Only the program row is deleted before re-insert; the day and detail rows below
              // are inserted with no delete in this method.
              guidedProgramDao.delete(guidedProgramEntity);
              guidedProgramDao.insert(guidedProgramEntity);

              int daysCount = 0;
              for (GuidedDayEntity guidedDayEntity : res.getData().getExercise()) {
                guidedDayEntity.setWorkoutId(guidedProgramEntity.getWorkoutId());
                // Week and day are joined as text and parsed, e.g. week 2 and day 3 give 23, while
                // week 1 and day 12 give 112.
                guidedDayEntity.setDaySequence(
                    Integer.parseInt(guidedDayEntity.getWeek() + "" + guidedDayEntity.getDay()));
                guidedDayDao.insert(guidedDayEntity);

                Timber.d(guidedDayEntity.toString());

                for (GuidedDetailEntity guidedDetailEntity : guidedDayEntity.getExerciseData()) {

                  guidedDetailEntity.setDayId(guidedDayEntity.getId());
                  guidedDetailEntity.setWorkoutId(guidedProgramEntity.getWorkoutId());
                  // When the exercise id has no row in the exercise table, the id itself is stored
                  // as the display name.
                  ExerciseEntity exerciseEntity =
                      exerciseDao.getExercise(guidedDetailEntity.getExerciseId());
                  if (exerciseEntity == null) {
                    guidedDetailEntity.setExerciseName(guidedDetailEntity.getExerciseId());
                  } else {
                    guidedDetailEntity.setExerciseName(exerciseEntity.getExerciseName());
                  }
                  guidedDetailDao.insert(guidedDetailEntity);
                  Timber.d(guidedDetailEntity.toString());
                }
                daysCount++;
              }

              if (daysCount == 1) {
                guidedProgramEntity.setDays(daysCount + " day");
              } else {
                guidedProgramEntity.setDays(daysCount + " days");
              }
              // The count is read back from the detail table by workout id, so it covers every
              // detail row stored under that id, not only those inserted in this run.
              int exerciseCount = guidedDetailDao.getExerciseListForSelectedProgram(guidedProgramEntity.getWorkoutId()).size();

              guidedProgramEntity.setExerciseCount(exerciseCount);
              // The row was inserted before its days and details, and is now updated with the
              // final day label and exercise count.
              guidedProgramDao.update(guidedProgramEntity);

              return res;
            }
          }
          // Reached on an unsuccessful or empty program response; RxJava 2's fromCallable turns
          // the null result into a NullPointerException, so observers get ERROR.
          Timber.d("Failed");
          return null;
        })
        .delay(3, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<ResponseGuidedDetail>() {
              @Override
              public void onSubscribe(Disposable d) {
                Timber.d("onSubscribe");
              }

              @Override
              public void onSuccess(ResponseGuidedDetail responseGuidedDetail) {
                // The success value itself is unused and only DONE is posted; success arrives
                // three seconds after the work finishes, because of the delay above.
                Timber.d("onSuccess");
                statusMutableLiveData.postValue(ProgramStatus.DONE);
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e);
                statusMutableLiveData.postValue(ProgramStatus.ERROR);
              }
            });
  }

  /**
   * Writes the level under the key that getPersonalizedPrograms reads, so it must be called before
   * generation to take effect.
   */
  public void saveLevel(String level) {
    spfApp.edit().putString("user_level_value", level).apply();
  }


  public void setProgramIsCreated() {

    spfApp.edit().putBoolean("is_program_generated", true).apply();
  }

  /**
   * Emits 0 to 99 once every 100 ms, about ten seconds in all, on the main thread, with no link to
   * the real request's progress.
   */
  public Observable<Long> fakeProgress() {
    return Observable.interval(100, TimeUnit.MILLISECONDS)
        .take(100)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  /**
   * Values posted to statusMutableLiveData: LOADING at the start, then exactly one of DONE or
   * ERROR.
   */
  enum ProgramStatus {
    LOADING,
    DONE,
    ERROR
  }
}
