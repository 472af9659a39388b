/*
 * Deletes every row of life_log_track on construction, opening the writable lifelog database
 * through the helper shared by BaseTable. The table itself remains.
 */
package com.dralerio.phone.utils.shared.database.lifelog;

import android.content.Context;

import com.dralerio.phone.utils.shared.database.di.BaseTable;

public class ClearLifelogDatabase extends BaseTable {


    public ClearLifelogDatabase(Context context) {
        super(context);
        removeLifelogDatabase();
    }

    private void removeLifelogDatabase() {
        lifelogWritableDatabase = lifeLogDBHelper.getWritableDatabase();
        lifelogWritableDatabase.execSQL("DELETE FROM life_log_track");
    }

}
