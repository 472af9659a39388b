package com.dralerio.phone.app.retrofit;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients built without Dagger: the nucleus/club backend (getClubClient, for APIInterface,
 * ApiInterfaceClub, ApiInterfaceSmartScale and the absolute-URL smartscale.remote.APIInterface) and a
 * gym's own CRM, whose base URL is stored per gym (getCRMClient).
 */
public class APIClient {

    public static final String CLUB_BASE_URL = "https://nucleus.backend.example:8005/";

    private static Retrofit clubRetrofit = null;
    private static OkHttpClient okHttpClient = null;

    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            RequestInterceptor requestInterceptor = new RequestInterceptor();
            requestInterceptor.RequestInterceptor();
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(requestInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(HostOverride.url(baseUrl))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized Retrofit getClubClient() {
        if (clubRetrofit == null) {
            clubRetrofit = build(CLUB_BASE_URL);
        }
        return clubRetrofit;
    }

    /** @param url the gym's CRM base URL as stored in "g_crm" (ends with "/") */
    public Retrofit getCRMClient(String url) {
        return build(url.endsWith("/") ? url : url + "/");
    }
}
