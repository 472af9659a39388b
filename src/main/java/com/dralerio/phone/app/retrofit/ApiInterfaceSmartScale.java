package com.dralerio.phone.app.retrofit;

import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ResponseUserSmartScaleProfile;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Userprofilemeasurements;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Smart scale profile service (base "https://nucleus.backend.example:3000/" from RetrofitModule; also
 * created on APIClient.getClubClient(), port 8005, by Worker_AllReadings).
 */
public interface ApiInterfaceSmartScale {

    /** email -> the scale profile; its id is kept as "ssx_id". */
    @FormUrlEncoded
    @POST("smartscale/user_profile")
    Call<ResponseUserSmartScaleProfile> getUserSmartScaleProfile(@FieldMap Map<String, Object> email);

    @GET("smartscale/user_data/{ssx_id}")
    Call<Userprofilemeasurements> getUserData(@Path("ssx_id") String ssxId);
}
