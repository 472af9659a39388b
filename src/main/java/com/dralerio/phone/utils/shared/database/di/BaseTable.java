package com.dralerio.phone.utils.shared.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import javax.inject.Inject;

/**
 * Base for table classes. Constructing one opens the gym database writable, so construct only
 * where disk access is acceptable.
 */
public class BaseTable {

    /**
     * Not injected. It stays null until a subclass assigns it.
     */
    public SQLiteDatabase lifelogWritableDatabase;
    public Context context;


    @Inject
    public GymDBHelper gymDBHelper;

    @Inject
    public SQLiteDatabase gymWritableDatabase;

    @Inject
    public LifelogDbHelper lifeLogDBHelper;



    public BaseTable(Context context) {
        this.context = context;
        // Builds a new component each time, so every instance gets its own helper objects.
        DaggerDatabaseComponent.builder().databaseModule(new DatabaseModule(context)).build().inject(this);
    }


}
