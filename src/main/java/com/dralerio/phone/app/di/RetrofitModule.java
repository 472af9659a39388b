/*
 * Dagger module that wires the app's HTTP stack: one OkHttpClient with timeouts, a request
 * interceptor and body logging, a Retrofit instance per backend, and the API interface created
 * from each Retrofit. Each Retrofit is qualified with a @Named string, and the matching interface
 * provider asks for that same name, so the name is what binds an interface to its base URL. All
 * Retrofits share lenient Gson parsing and RxJava2 call adapters, and only the payment one wraps
 * the client to add Basic authentication. The methods carry no scope, so Dagger calls them again
 * for each injection.
 */
package com.dralerio.phone.app.di;

import android.util.Base64;

import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.retrofit.GuidedWorkoutsApiInterface;
import com.dralerio.phone.app.retrofit.HostOverride;
import com.dralerio.phone.app.retrofit.RequestInterceptor;
import com.dralerio.phone.app.retrofit.TrainerPortalAPIInterface;
import com.dralerio.phone.app.retrofit.chisel.ApiInterfacePersonalWorkouts;
import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitModule {
    public final String NAMED_CRM = "CRM";
    private final String NAMED_NUCLEUS = "Nucleus";
    private final String NAMED_SMART_SCALE = "SmartScale";
    private final String NAMED_CLUB = "Club";
    private final String NAMED_GUIDED_WORKOUTS = "Guided_Workouts";
    private final String NAMED_TRAINER_PORTAL = "Trainer_Portal";
    private final String NAMED_FITBIT = "Fitbit";
    private final String NAMED_OTP = "OTP";
    private final String NAME_RAZOR_PAY = "RAZOR_PAY";
    private final String NAMED_PERSONAL_WORKOUTS = "Personal_Workouts";

    @Provides
    ApiInterfacePersonalWorkouts getApiInterfaceChisel(@Named(NAMED_PERSONAL_WORKOUTS) Retrofit retrofit) {
        return retrofit.create(ApiInterfacePersonalWorkouts.class);
    }

    @Provides
    @Named(NAMED_PERSONAL_WORKOUTS)
    Retrofit provideChiselRetrofit(OkHttpClient okHttpClient) {
        // The default base URL goes through HostOverride.url, and its result is used. Retrofit
        // rejects a base URL whose path doesn't end in a slash, so any value returned must keep
        // the trailing slash.
        String URL = HostOverride.url("https://nucleus.backend.example:8002/");
        // Lenient Gson accepts slightly malformed JSON, such as unquoted names, and the RxJava2
        // adapter lets interface methods return Observable, Single and similar types; the
        // providers below repeat this setup.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    @Provides
    GuidedWorkoutsApiInterface getGuidedWorkoutsApiInterface(@Named(NAMED_GUIDED_WORKOUTS) Retrofit retrofit) {
        return retrofit.create(GuidedWorkoutsApiInterface.class);
    }

    @Provides
    @Named(NAMED_GUIDED_WORKOUTS)
    Retrofit getGuidedWorkoutsRetrofit(OkHttpClient okHttpClient) {
        // Same host as the personal workouts API but on another port; only the base URL differs
        // between these providers.
        String URL = HostOverride.url("https://nucleus.backend.example:8001/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    @Provides
    TrainerPortalAPIInterface getTrainerPortalApiInterface(@Named(NAMED_TRAINER_PORTAL) Retrofit retrofit) {
        return retrofit.create(TrainerPortalAPIInterface.class);
    }

    @Provides
    @Named(NAMED_TRAINER_PORTAL)
    Retrofit getTrainerPortalRetrofit(OkHttpClient okHttpClient) {
        String URL = HostOverride.url("https://trainer.backend.example:3005/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    @Provides
    ApiInterfaceSmartScale getApiInterfaceSmartScale(@Named(NAMED_SMART_SCALE) Retrofit retrofit) {
        return retrofit.create(ApiInterfaceSmartScale.class);
    }

    @Provides
    @Named(NAMED_SMART_SCALE)
    Retrofit getSmartScaleRetrofit(OkHttpClient okHttpClient) {
        String URL = HostOverride.url("https://nucleus.backend.example:3000/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }


    @Provides
    ApiInterfaceClub getApiInterfaceClub(@Named(NAMED_CLUB) Retrofit retrofit) {
        return retrofit.create(ApiInterfaceClub.class);
    }

    @Provides
    @Named(NAMED_CLUB)
    Retrofit getClubRetrofit(OkHttpClient okHttpClient) {
        // Path base for the club API. Endpoint paths without a leading slash resolve under
        // /dralerio_club/.
        String URL = HostOverride.url("https://nucleus.backend.example:8005/dralerio_club/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }


    // get api interface for nucleus
    @Provides
    APIInterface getApiInterface(@Named(NAMED_NUCLEUS) Retrofit retrofit) {
        return retrofit.create(APIInterface.class);
    }

    @Provides
    @Named(NAMED_NUCLEUS)
    Retrofit getRetrofit(OkHttpClient okHttpClient) {
        // Same host and port as the club Retrofit but without the club path, so the two differ
        // only in where relative endpoint paths resolve.
        String URL = HostOverride.url("https://nucleus.backend.example:8005/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    // get api interface for Razor pay
    @Provides
    ApiRazorPay getApiRazorPay(@Named(NAME_RAZOR_PAY) Retrofit retrofit) {
        return retrofit.create(ApiRazorPay.class);
    }

    @Provides
    @Named(NAME_RAZOR_PAY)
    Retrofit getRazorPayRetrofit(OkHttpClient okHttpClient) {
        String URL = HostOverride.url("https://api.razorpay.com/v1/");

        String razorPayKey = "RAZORPAY_KEY_ID";
        String razorPaySecret = "RAZORPAY_KEY_SECRET";
        // Key and secret are joined as key:secret and Base64-encoded for HTTP Basic auth; for key
        // ab and secret cd the header is Basic YWI6Y2Q=. NO_WRAP stops Android's encoder from
        // inserting line breaks, which would break the header value.
        String authString = razorPayKey + ":" + razorPaySecret;
        String encodedAuthString = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
        String authHeader = "Basic " + encodedAuthString;


        // Add Basic auth authorization header
        OkHttpClient httpClient = okHttpClient.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // header replaces any existing value of the same name instead of adding a
                        // second one, so these values win over any set earlier in the chain.
                        Request request = original.newBuilder()
                                .header("Content-Type", "application/json")
                                .header("Authorization", authHeader)
                                .build();
                        return chain.proceed(request);
                    }
                }).build();

        // httpClient, not the injected client, is used here. newBuilder shares the injected
        // client's connection pool and copies its timeouts and interceptors, then the auth
        // interceptor is appended after them, so the shared logging interceptor runs before these
        // headers are added.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }


    @Provides
    OkHttpClient getOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, RequestInterceptor requestInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // A connection attempt gives up after 10 seconds, and each read waits up to 30 seconds for
        // data; retryOnConnectionFailure lets OkHttp retry silently when a pooled connection turns
        // out to be dead or another route is available.
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.retryOnConnectionFailure(true);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request after RequestInterceptor has handled it.
        okHttpClientBuilder.addInterceptor(requestInterceptor);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        return okHttpClientBuilder.build();
    }

    @Provides
    HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the request and response lines, headers and full bodies of every call made
        // through the client.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor();
    }
}
