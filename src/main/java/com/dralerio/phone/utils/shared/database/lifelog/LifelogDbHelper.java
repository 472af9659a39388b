/*
 * Opens the SQLite database "life_log_db" at schema version 46 through a single lazily created
 * helper instance. The database holds one table, life_log_track, with an integer primary key
 * long_format_date and all other values stored as TEXT. Any version change drops and recreates the
 * table, which discards its rows.
 */
package com.dralerio.phone.utils.shared.database.lifelog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LifelogDbHelper extends SQLiteOpenHelper {
    /**
     * Set by the first getInstance call and returned on every later call. deleteDatabase reads it
     * directly.
     */
    public static LifelogDbHelper lifelogDbHelper;
    private SQLiteDatabase database;


    public static LifelogDbHelper getInstance(Context context) {
        if (lifelogDbHelper == null) {
            lifelogDbHelper = new LifelogDbHelper(context);
        }
        return lifelogDbHelper;
    }

    public LifelogDbHelper(Context context) {
        // Opening a database stored at a different version runs onUpgrade.
        super(context, "life_log_db", null, 46);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {


        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS life_log_track"
                + " ( "
                + "long_format_date INTEGER PRIMARY KEY, "
                + "date TEXT, "
                + "total_steps TEXT, "
                + "total_distance TEXT, "
                + "total_calories TEXT, "
                + "AVG_HRT_RATE TEXT, "
                + "RESTING_HRT_RATE TEXT,"
                + "total_sleep TEXT"
                + " )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // No data is migrated, so every stored row is lost on upgrade.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS life_log_track");
        onCreate(sqLiteDatabase);
    }

    // Recreates a table with a new structure while keeping its rows
    private void upgradeTable(SQLiteDatabase sqLiteDatabase, String tableName, String newTableStructure) {
        // Renaming first frees the name so newTableStructure can create it. select * copies
        // columns by position, so the new structure needs the same column count in a compatible
        // order.
        String sql1 = "alter table " + tableName + " RENAME TO temp;";
        String sql2 = "insert into " + tableName + " select * from temp;";

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS temp;");
        sqLiteDatabase.execSQL(sql1);
        sqLiteDatabase.execSQL(newTableStructure);
        sqLiteDatabase.execSQL(sql2);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS temp;");
    }

    /**
     * Uses the static instance, so getInstance must have run first. The table is recreated empty
     * here.
     */
    public void deleteDatabase() {
        database = lifelogDbHelper.getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS 'life_log_track';");
        onCreate(database);
    }
}
