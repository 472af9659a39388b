/*
 * Creates the two database helpers from a stored Context and opens the gym database for writing.
 * Each helper method builds a new helper and also keeps it in a field, which the writable-database
 * method then reads.
 */
package com.dralerio.phone.utils.shared.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import dagger.Provides;

@dagger.Module
public class DatabaseModule {
GymDBHelper gymDBHelper;
LifelogDbHelper lifeLogDBHelper;
Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    /**
     * A new helper is made on every call; only the component's DoubleCheck wrapper limits this to
     * one per component.
     */
    @Provides
    public GymDBHelper provideGymdb(){
        gymDBHelper = new GymDBHelper(context);
        return gymDBHelper;
    }


    @Provides
    public LifelogDbHelper provideLifelogDb(){
        lifeLogDBHelper = new LifelogDbHelper(context);
        return lifeLogDBHelper;
    }



    // Relies on provideGymdb() having been called first to set gymDBHelper
    @Provides
    public SQLiteDatabase provideWritableGymDatabase(){
        // getWritableDatabase may create or upgrade the database on disk, so this work runs on
        // whichever thread performs the injection.
        return gymDBHelper.getWritableDatabase();
    }



}
