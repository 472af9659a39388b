/*
 * Retrofit endpoints on the trainer portal that fetch the diet programs and the workout programs
 * assigned to a member, who is identified by email.
 */
package com.dralerio.phone.app.retrofit;

import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedMain;
import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedResponce;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrainerPortalAPIInterface {

    /**
     * Sends member_email as a form-encoded field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/program/diet/get_all")
    Call<TrainerAssignedResponce> getTrainerAssignedDitePrograms(@Field("member_email") String memberEmail);

    @FormUrlEncoded
    @POST("api/program/get_all")
    Call<ResponseGuidedMain> getTrainerAssignedPrograms(@Field("member_email") String memberEmail);

}
