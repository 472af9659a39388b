/*
 * Empties nine gym tables as soon as it is constructed. It uses the gym helper shared through
 * BaseTable, reopens the writable database and issues one DELETE per table name. The rows are
 * removed but the tables themselves remain.
 */
package com.dralerio.phone.utils.shared.database.lifelog;

import android.content.Context;

import com.dralerio.phone.utils.shared.database.di.BaseTable;

public class ClearGymDatabase extends BaseTable {


    public ClearGymDatabase(Context context) {
        super(context);
        remove();
    }
    private void remove() {
        // Replaces the inherited connection field on this instance only; the static shared
        // connection in BaseTable is left unchanged.
        gymWritableDatabase = gymDBHelper.getWritableDatabase();
        execSQL("summary_table");
        execSQL("exercise_log");
        execSQL("training");
        execSQL("program_main");
        execSQL("chat_bot");
        execSQL("smart_scale");
        execSQL("custom_guided");
        execSQL("club_detail");
        execSQL("tbl_smartscal");
    }

    /**
     * The parameter is whichever table is being emptied, not only summary_table. An SQLException
     * from a missing table propagates out of the constructor.
     */
    private void execSQL(String summary_table) {
        gymWritableDatabase.execSQL("DELETE FROM " + summary_table );
    }

}
