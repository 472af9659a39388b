package com.dralerio.phone.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that hands out the application context and the two preference files the app
 * reads everywhere: "spf_user" (the signed-in user) and "spf_freestyle" (the gym session in
 * progress). Both are private to the app.
 */
@Module
public class ContextModule {

    private final Context context;

    /**
     * Keeps the application context, so an Activity passed in is not held on to.
     */
    public ContextModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    Context context() {
        return context;
    }

    @Provides
    @Named("spf_user")
    SharedPreferences provideUserSharedPref() {
        return context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    @Provides
    @Named("spf_freestyle")
    SharedPreferences provideGymSharedPref() {
        return context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);
    }
}
