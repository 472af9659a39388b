/*
 * Declares the Retrofit endpoints for guided workouts: a program list fetched per user id, one
 * workout's detail, and the exercise and equipment catalogues. Each method returns an unexecuted
 * Call, so the caller chooses when to run it and which callback gets the result.
 */
package com.dralerio.phone.app.retrofit;

import com.dralerio.phone.app.retrofit.response.ResponseExerciseList;
import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedDetail;
import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedMain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GuidedWorkoutsApiInterface {

    @GET("webservice/v1/guidedworkout/get?")
    Call<ResponseGuidedMain> getAllPrograms(@Query("firebase_id") String firebaseId);

    @GET("webservice/v1/guidedworkout/detail/{workout_id}")
    Call<ResponseGuidedDetail> getGuidedDetails(@Path("workout_id") String workoutId);

    @GET("webservice/v1/exercise/list")
    Call<ResponseExerciseList> getExerciseList();

    @GET("webservice/v1/equipment/list")
    Call<ResponseExerciseList> getEquipmentList();

}
