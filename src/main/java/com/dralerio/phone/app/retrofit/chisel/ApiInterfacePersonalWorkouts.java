/*
 * Retrofit endpoint for personal workout recommendations; every map entry is sent as a query
 * parameter, so the caller decides which filters to include.
 */
package com.dralerio.phone.app.retrofit.chisel;

import com.dralerio.phone.app.retrofit.response.response_guided.ResponseGuidedDetail;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiInterfacePersonalWorkouts {

    @GET("workout/get_recommendation")
    Call<ResponseGuidedDetail> getPersonalPrograms(@QueryMap Map<String, Object> map);

}
