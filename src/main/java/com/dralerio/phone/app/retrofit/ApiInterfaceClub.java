/*
 * Declares the club calls as Retrofit methods, each returning an unstarted Call. Because every
 * path starts with "/", it replaces the whole path of the base URL. That is why the OTP paths land
 * at the host root, outside /dralerio_club/.
 */
package com.dralerio.phone.app.retrofit;

import com.dralerio.phone.app.retrofit.pojo.AddUserResult;
import com.dralerio.phone.app.retrofit.pojo.ResponseAllInvites;
import com.dralerio.phone.app.retrofit.pojo.ResponseDeviceAssigned;
import com.dralerio.phone.app.retrofit.pojo.ResponseUserEntity;
import com.dralerio.phone.app.retrofit.pojo.ResultGetEnduranceSession;
import com.dralerio.phone.app.retrofit.response.response_club.ResponseAgoraToken;
import com.dralerio.phone.app.retrofit.response.response_club.ResponseUploadProfilePic;
import com.dralerio.phone.beat.model.Response_HRSessionList;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Club backend on port 8005 (base "https://nucleus.backend.example:8005/dralerio_club/" from RetrofitModule,
 * or APIClient.getClubClient()). Paths start with "/" so both bases give the same URL.
 */
public interface ApiInterfaceClub {

    /** user: an e-mail or a phone number; phone_number: a phone number. Null parameters are left out. */
    @GET("/dralerio_club/user/get_user")
    Call<List<ResponseUserEntity>> getUserDetails(@Query("user") String user, @Query("phone_number") String phoneNumber);

    /**
     * A null email is left out of the form by Retrofit rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/otp/generate")
    Call<AddUserResult> requestOtp(@Field("email") String email);

    /**
     * A null value in the map makes Retrofit throw before the request, so leave absent fields out
     * instead of putting null.
     */
    @FormUrlEncoded
    @POST("/dralerio_club/user/add_update_user")
    Call<AddUserResult> addUpdateClubUser(@FieldMap Map<String, Object> user);

    /** Like addUpdateClubUser, checked against "otp" and "session_id" from requestOtp first. */
    @FormUrlEncoded
    @POST("/otp/verify_add_update_user")
    Call<AddUserResult> addUpdateOtpVerifyClubUser(@FieldMap Map<String, Object> user);

    @Multipart
    @POST("/dralerio_club/user/upload_profile_pic")
    Call<ResponseUploadProfilePic> updateProfilePicClub(@Part("user_id") RequestBody userId,
                                                        @Part MultipartBody.Part profilePhoto);

    @GET("/dralerio_club/hr_session/list")
    Call<Response_HRSessionList> getHRSessionList(@Query("email") String email);

    /**
     * The id is percent-encoded into one path segment, and a null id throws.
     */
    @GET("/dralerio_club/hr_session/{id}")
    Call<ResultGetEnduranceSession> getEnduranceSession(@Path("id") String id);

    @GET("/dralerio_club/group_class/invites")
    Call<ResponseAllInvites> getGroupClassAllInvites(@Query("email") String email);

    @FormUrlEncoded
    @POST("/dralerio_club/group_class/invite/accept")
    Call<ResponseDeviceAssigned> acceptInvite(@FieldMap Map<String, Object> invite);

    /**
     * Values must already be strings; the map is sent as form fields.
     */
    @FormUrlEncoded
    @POST("/dralerio_club/agora/token")
    Call<ResponseAgoraToken> getAgoraToken(@FieldMap Map<String, String> channelAndUid);
}
