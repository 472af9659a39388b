/*
 * Empties five gym tables through the shared GymDBHelper writable database, removing every row
 * while keeping the tables themselves.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ClearGymDatabase implements ClearDatabase {

    public GymDBHelper dbHelper;
    public SQLiteDatabase database;
    Context context;

    public ClearGymDatabase(Context context) {
        dbHelper = GymDBHelper.getInstance(context);
        this.database = dbHelper.getWritableDatabase();
        this.context = context;
    }

    @Override
    public void clear() {
        // Each delete runs as its own statement with no enclosing transaction, so a failure
        // partway leaves the earlier tables already emptied.
        database.execSQL("delete from training");
        database.execSQL("delete from summary_table");
        database.execSQL("delete from exercise_log");
        database.execSQL("delete from program_main");
        database.execSQL("delete from custom_guided");
    }
}
