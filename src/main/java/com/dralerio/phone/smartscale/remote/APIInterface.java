/*
 * Declares the HTTP calls of the scale and wellness-challenge features for Retrofit to implement.
 * Each method names a full URL, so the client's base URL from APIClient does not apply to them.
 * POST methods send form-encoded fields and GET methods send query parameters. Scale calls return
 * a Retrofit Call to execute or enqueue, while challenge calls return an RxJava Single that emits
 * one parsed reply or an error. The client's Gson converter parses replies into the modal classes.
 */
package com.dralerio.phone.smartscale.remote;

import com.dralerio.phone.smartscale.modal.ResGetUserLst;
import com.dralerio.phone.smartscale.modal.Res_GetMeasureData;
import com.dralerio.phone.smartscale.modal.Res_SendMasurdataWelness;
import com.dralerio.phone.smartscale.modal.Res_SignUpProfile;
import com.dralerio.phone.smartscale.modal.Res_UploadSSdata;
import com.dralerio.phone.wellness_challenge.modal.Res_Accept_Challenges;
import com.dralerio.phone.wellness_challenge.modal.Res_ChallengeWeekData;
import com.dralerio.phone.wellness_challenge.modal.Res_GetUserScoreDeatil;
import com.dralerio.phone.wellness_challenge.modal.Res_LeaderBoardData;
import com.dralerio.phone.wellness_challenge.modal.Res_check_chellenges;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {


    /**
     * Creates a profile; the Java parameter user_id is sent as the form field "user_uid". Retrofit
     * leaves a null argument out of the form instead of sending it empty.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://scale-api.example:3030/sign-up/")
    Call<Res_SignUpProfile> insertSignUpUser(
            @Field("name") String username,
            @Field("dob") String userdob,
            @Field("gender") String gender,
            @Field("user_uid") String user_id,
            @Field("height_unit") String height_unit,
            @Field("height") String height
    );


    /**
     * Lists the users tied to the given fcm_id; the reply's "userData" array becomes
     * Result_GetAlluser entries.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://scale-api.example:3030/get_user_list/")
    Call<ResGetUserLst> getUser(

            @Field("fcm_id") String fcm_id
    );

    /**
     * Fetches the readings identified by an fcm_id and a user_id, returned as MeasureDataList
     * entries.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://scale-api.example:3030/get_user_readings/")
    Call<Res_GetMeasureData> getMeasureData(

            @Field("fcm_id") String fcm_id,
            @Field("user_id") String user_id
    );


    /**
     * Sends device data for a user, packed into the single text field "user_data".
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://203.0.113.10:3030/upload_device_data?/")
    Call<Res_UploadSSdata> uploaddata(
            @Field("user_id") String user_id,
            @Field("user_data") String user_data
    );

    /**
     * Enrolls a user in a challenge; the enrollment date and participation type go as strings
     * already formatted by the caller.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://challenge-api.example:3003/dralerio_webservice/v1/userdata/add_user_data")
    Single<Res_Accept_Challenges> accept_challenges(

            @Field("user_id") String user_id,
            @Field("challenge_id") String challenge_id,
            @Field("enrollment_date") String enrollment_date,
            @Field("participation_type") String participation_type,
            @Field("user_name") String user_name,
            @Field("gender") String gender
    );

    /**
     * Asks for a user's record for one challenge.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://challenge-api.example:3003/dralerio_webservice/v1/userdata/get_user_data")
    Single<Res_check_chellenges> check_challenges(

            @Field("user_id") String user_id,
            @Field("challenge_id") String challenge_id
    );

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://challenge-api.example:3003/dralerio_webservice/v1/challenge/get_challenge_data")
    Single<Res_ChallengeWeekData> getchallengeWeekData(

            @Field("user_id") String user_id,
            @Field("challenge_id") String challenge_id
    );
    /**
     * Posts one week's body weight, fat and muscle values for a challenge, each as a string,
     * together with a timestamp.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("http://challenge-api.example:3003/dralerio_webservice/v1/challenge/add_challenge_data")
    Single<Res_SendMasurdataWelness> addMasureDataToWellness(

            @Field("user_id") String user_id,
            @Field("challenge_id") String challenge_id,
            @Field("reading_week") String reading_week,
            @Field("body_weight") String body_weight,
            @Field("body_fat") String body_fat,
            @Field("muscle_mass") String muscle_mass,
            @Field("timestamp") String timestamp
    );

    /**
     * Reads the leaderboard for a week, with min and max sent as query strings; a null value drops
     * that parameter from the URL.
     */
    @GET("http://challenge-api.example:3003/dralerio_webservice/v1/challenge/leaderboard")
    Single<Res_LeaderBoardData> getLeaderBoardDetail(

            @Query("week") String week,
            @Query("min") String min,
            @Query("max") String max
    );
    /**
     * Reads one user's scores for a week; the Java parameter user_id is sent as the query key
     * "userId".
     */
    @GET("http://challenge-api.example:3003/dralerio_webservice/v1/challenge/scores")
    Single<Res_GetUserScoreDeatil> getUserScore(

            @Query("week") String week,
            @Query("userId") String user_id
    );


}
