package com.dralerio.phone.utils.shared.database.di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import javax.inject.Inject;

/**
 * Base for table classes. Constructing the first one opens the gym database writable, so construct only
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

    private static GymDBHelper sharedGymDBHelper;
    private static SQLiteDatabase sharedGymWritableDatabase;
    private static LifelogDbHelper sharedLifeLogDBHelper;



    public BaseTable(Context context) {
        this.context = context;
        // Builds the component once; later instances share the same helper objects and connection.
        synchronized (BaseTable.class) {
            if (sharedGymDBHelper == null) {
                DaggerDatabaseComponent.builder().databaseModule(new DatabaseModule(context.getApplicationContext())).build().inject(this);
                sharedGymDBHelper = gymDBHelper;
                sharedGymWritableDatabase = gymWritableDatabase;
                sharedLifeLogDBHelper = lifeLogDBHelper;
            } else {
                gymDBHelper = sharedGymDBHelper;
                gymWritableDatabase = sharedGymWritableDatabase;
                lifeLogDBHelper = sharedLifeLogDBHelper;
            }
        }
    }


}
