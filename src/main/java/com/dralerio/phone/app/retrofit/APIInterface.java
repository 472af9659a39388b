/*
 * Declares the backend calls as Retrofit methods. Each returns an unstarted Call that runs only on
 * execute() or enqueue(), and each Call runs once, so a retry needs clone(). Form-encoded methods
 * turn each map entry into a field through toString(), while @Body methods hand a map or
 * JsonObject to the Retrofit converter to write as JSON. Methods typed ResponseBody give the raw
 * reply, which the caller reads and closes. The others get the body parsed into the named response
 * class.
 */
package com.dralerio.phone.app.retrofit;

import com.dralerio.phone.Gym_Attendance_QR.Response.AllGymList;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymDetail;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymLogs;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymMember;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymPlans;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymTrainerDetails;
import com.dralerio.phone.app.retrofit.pojo.ResponseSmartScaleData;
import com.dralerio.phone.app.retrofit.response.ResponseInvitations;
import com.dralerio.phone.app.retrofit.response.response_clan.ResponseGetLeaderBoard;
import com.dralerio.phone.app.retrofit.response.response_clan.ResponseGetPersonalRanking;
import com.dralerio.phone.diet.Response.AddMealData;
import com.dralerio.phone.diet.Response.DIETGetFoodDetails;
import com.dralerio.phone.diet.Response.SearchFood;
import com.dralerio.phone.diet.Response.TodaysMealData;
import com.dralerio.phone.diet.modal.dite_detail.DitedetailResponce;
import com.dralerio.phone.home.summary.Response.GetExerciseLogs;
import com.dralerio.phone.home.summary.Response.GetWorkoutSession;
import com.dralerio.phone.lifelog.Response.AddUpdateSleep;
import com.dralerio.phone.lifelog.Response.GetActivityLog;
import com.dralerio.phone.lifelog.Response.Sleep.GetSleep;
import com.dralerio.phone.plan.Trainer_Programs.response.TPInvitationsACRE;
import com.dralerio.phone.plan.res_modal.Res_Rejection;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Nucleus backend (port 8005, base "https://nucleus.backend.example:8005/" from RetrofitModule or
 * APIClient.getClubClient()); the gym CRM calls use the base from APIClient.getCRMClient(url).
 * Paths are relative, so they resolve the same under either base.
 */
public interface APIInterface {

    // ---- sessions and heart rate ----

    /** Body: {"data": {"<timestamp ms>": "<hr>", ...}} */
    @GET("hr_session/details")
    Call<ResponseBody> getHRSessionDetails(@Query("email") String email, @Query("session_id") String sessionId);

    /** Body: the fields of SessionUploadBody as JSON. */
    @POST("session/upload")
    Call<ResponseBody> uploadSessionForUser(@Body Map<String, Object> session);

    /**
     * Sends the map as a JSON body rather than form fields, so numbers and nested maps reach the
     * server in their JSON form.
     */
    @POST("session/delete")
    Call<ResponseBody> deleteClubSession(@Body Map<String, Object> params);

    /**
     * Each map entry becomes one form field. A null map, or a null value in it, makes Retrofit
     * throw IllegalArgumentException before anything is sent.
     */
    @FormUrlEncoded
    @POST("session/workouts")
    Call<GetWorkoutSession> getWorkoutSession(@FieldMap Map<String, Object> userUid);

    /**
     * The id is percent-encoded into a single segment, so an id holding "/" gives %2F instead of a
     * deeper path. A null id throws before sending.
     */
    @GET("session/exercise_logs/{session_id}")
    Call<GetExerciseLogs> getExerciseLogs(@Path("session_id") String sessionId);

    // ---- leaderboards ----

    @FormUrlEncoded
    @POST("leaderboard/global")
    Call<ResponseGetLeaderBoard> getGlobalLeaderBoard(@FieldMap Map<String, Object> params);

    /**
     * Same form-field request shape as the global board; only the path and the reply class differ.
     */
    @FormUrlEncoded
    @POST("leaderboard/personal")
    Call<ResponseGetPersonalRanking> getGetPersonalRanking(@FieldMap Map<String, Object> params);

    // ---- smart scale ----

    @GET("smartscale/data/{id}")
    Call<ResponseSmartScaleData> getSmartScaleData(@Path("id") String id);

    // ---- lifelog and sleep ----

    @FormUrlEncoded
    @POST("lifelog/activity/add_update")
    Call<ResponseBody> addUpdateDailyActivityLifeLog(@FieldMap Map<String, Object> params,
                                                     @Field("hr_list") List<Integer> hrList,
                                                     @Field("steps_list") List<Integer> stepsList);

    /**
     * Reads the activity log with plain form fields from the map; unlike the add/update call
     * above, no repeated list fields are sent.
     */
    @FormUrlEncoded
    @POST("lifelog/activity/get")
    Call<GetActivityLog> getActivityLog(@FieldMap Map<String, Object> userUid);

    /**
     * The JsonObject is written unchanged as the body, while getSleepData below sends form fields,
     * so sleep writes and reads use different encodings.
     */
    @POST("lifelog/sleep/add_update")
    Call<AddUpdateSleep> addUpdateSleep(@Body JsonObject sleep);

    @FormUrlEncoded
    @POST("lifelog/sleep/get")
    Call<GetSleep> getSleepData(@FieldMap Map<String, Object> userUid);

    // ---- diet ----

    @GET("diet/food/search")
    Call<SearchFood> searchFood(@QueryMap Map<String, Object> query);

    /**
     * The ndb_no value is percent-encoded into the path, and a null value throws before the
     * request is built.
     */
    @GET("diet/food/details/{ndb_no}")
    Call<DIETGetFoodDetails> getFoodDetails(@Path("ndb_no") String ndbId);

    /** meal_type as a query parameter, the meal as a JSON body; answers the new meal's id. */
    @POST("diet/meal/add")
    Call<AddMealData> AddMealData_Diet(@QueryMap Map<String, String> mealType, @Body JsonObject meal);

    /**
     * Same query map plus JSON body as AddMealData_Diet, but the reply stays raw, so the caller
     * must read and close the ResponseBody.
     */
    @POST("diet/meal/update")
    Call<ResponseBody> UpdateMeal(@QueryMap Map<String, String> mealType, @Body JsonObject meal);

    /** Retrofit refuses a wildcard map type, so both callers hand a Map<String, Object>. */
    @FormUrlEncoded
    @POST("diet/meal/delete")
    Call<ResponseBody> DeleteMeal_Diet(@FieldMap Map<String, Object> meal);

    /**
     * A null value for the date or the user in the map throws rather than sending an empty field.
     */
    @FormUrlEncoded
    @POST("diet/meal/today")
    Call<TodaysMealData> getTodaysMeal(@FieldMap Map<String, Object> dietDateAndUser);

    @FormUrlEncoded
    @POST("diet/water/update")
    Call<ResponseBody> updateWaterValue(@FieldMap Map<String, Object> water);

    @GET("diet/plan/{program_id}")
    Call<DitedetailResponce> getDitePlan(@Path("program_id") String programId);

    // ---- group class invites ----

    @FormUrlEncoded
    @POST("group_class/invite/reject")
    Call<Res_Rejection> rejectInvite(@FieldMap Map<String, String> inviteId);

    // ---- trainer portal ----

    @GET("trainer/invitations")
    Call<ResponseInvitations> getTrainerInvitations(@Query("member_email") String memberEmail);

    @FormUrlEncoded
    @POST("trainer/invitation/accept_reject")
    Call<TPInvitationsACRE> setAccept_Reject_Invitation(@FieldMap Map<String, Object> statusAndUserId);

    @FormUrlEncoded
    @POST("trainer/member/add_update")
    Call<ResponseBody> add_updateMember(@FieldMap Map<String, Object> member);

    // ---- gyms and attendance ----

    @GET("gym/list")
    Call<AllGymList> getallGymLIST();

    @FormUrlEncoded
    @POST("gym/details")
    Call<GymDetail> getGymDetails(@FieldMap Map<String, Object> gymId);

    @FormUrlEncoded
    @POST("gym/attendance")
    Call<GymLogs> getAttendanceByMobile(@FieldMap Map<String, Object> employeeCode);

    // ---- a gym's CRM (APIClient.getCRMClient(g_crm)) ----

    /** Non-2xx when the mail is not a member of the gym. */
    @GET("member/{email}/")
    Call<GymMember> getGymMember(@Path("email") String email);

    /**
     * The reply is a top-level JSON array parsed into a List, and the trailing "/" stays in the
     * URL built from the CRM base.
     */
    @GET("trainers/")
    Call<List<GymTrainerDetails>> getGymTrainers();

    /**
     * List-shaped reply, like getGymTrainers.
     */
    @GET("plans/")
    Call<List<GymPlans>> getGymPlans();

    /**
     * Sends the enquiry as form fields against the CRM base. The caller must close the raw reply.
     */
    @FormUrlEncoded
    @POST("enquiry/")
    Call<ResponseBody> postGymEnquiry(@FieldMap Map<String, Object> enquiry);
}
