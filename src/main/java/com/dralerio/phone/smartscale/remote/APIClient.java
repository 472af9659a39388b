/*
 * Builds one shared Retrofit instance on the first request and hands that same instance to every
 * later caller. It parses bodies with Gson and sends requests through an OkHttp client carrying
 * the HostOverride interceptor.
 */
package com.dralerio.phone.smartscale.remote;

import com.dralerio.phone.app.retrofit.HostOverride;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * Computed once when the class loads; relative paths would resolve against it, while the
     * absolute URLs in APIInterface replace it.
     */
    public static final String BASE_URL = HostOverride.url("http://scale-api.example:3030/add-child-user/");
    private static Retrofit retrofit = null;



    public static Retrofit getClient() {
        if (retrofit==null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okClient = new OkHttpClient.Builder().addInterceptor(HostOverride.interceptor())
                             .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();
        }
        // Later calls skip the build and return the cached instance.
        return retrofit;
    }

}
