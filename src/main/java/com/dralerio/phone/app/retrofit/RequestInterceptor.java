package com.dralerio.phone.app.retrofit;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the JSON accept header to every request and points backend hosts at the machine named by
 * {@link HostOverride} when that setting is given.
 */
public class RequestInterceptor implements Interceptor {

    private String acceptType;

    /** Run by RequestInterceptor_MembersInjector (method injection). */
    @Inject
    public void RequestInterceptor() {
        acceptType = "application/json";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        if (acceptType != null && original.header("Accept") == null) {
            builder.header("Accept", acceptType);
        }
        HttpUrl url = HttpUrl.parse(HostOverride.url(original.url().toString()));
        if (url != null) {
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }
}
