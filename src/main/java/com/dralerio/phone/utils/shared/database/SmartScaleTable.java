/*
 * Stores smart-scale measurements in the smart_scale table of gym_db. The constructor opens a
 * writable database through the GymDBHelper singleton, and each method then uses that one handle.
 * Rows are keyed by the scale id the caller supplies: isExist checks for an id, insertIntoDatabase
 * adds a row with that id, and update rewrites every other column of the row with that id. A
 * caller choosing between insert and update can call isExist first. getLastVo reads back the row
 * with the highest id.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dralerio.phone.utils.shared.vo.VoSmartScale;

public class SmartScaleTable {

    private final Context context;
    private SQLiteDatabase sqLiteDatabase;
    private static final String TAG = "SmartScaleTable";

    public SmartScaleTable(Context context) {
        this.context = context;
        GymDBHelper gymDBHelper = GymDBHelper.getInstance(context);
        // getWritableDatabase can create or upgrade the database, so the first construction may
        // run GymDBHelper.onCreate or onUpgrade.
        sqLiteDatabase = gymDBHelper.getWritableDatabase();
    }

    /**
     * Copies every field of the value object into one new row, including the id.
     */
    public void insertIntoDatabase(VoSmartScale voSmartScale) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", voSmartScale.getSmartScaleID());
        contentValues.put("user_type", voSmartScale.getUserType());
        contentValues.put("user_name", voSmartScale.getUserName());
        contentValues.put("timestamp", voSmartScale.getTimeStamp());
        contentValues.put("weight", voSmartScale.getWeight());
        contentValues.put("bmi", voSmartScale.getBmi());
        contentValues.put("body_fat", voSmartScale.getBodyFat());
        contentValues.put("physique", voSmartScale.getPhysique());
        contentValues.put("fat_free_weight", voSmartScale.getFatFreeWeight());
        contentValues.put("subcutaneous_fat", voSmartScale.getSubcutaneousFat());
        contentValues.put("visceral_fat", voSmartScale.getVisceralFat());
        contentValues.put("body_water", voSmartScale.getBodyWater());
        contentValues.put("skeletal_muscle", voSmartScale.getSkeletalMuscle());
        contentValues.put("muscle_mass", voSmartScale.getMuscleMass());
        contentValues.put("bone_mass", voSmartScale.getBoneMass());
        contentValues.put("protein", voSmartScale.getProtein());
        contentValues.put("bmr", voSmartScale.getBmr());
        contentValues.put("metabolic_age", voSmartScale.getMetabolicAge());
        contentValues.put("created_date", voSmartScale.getCreatedDate());

        // SQLiteDatabase.insert reports a failure, such as a duplicate id, by returning -1 rather
        // than throwing. That return value is not checked here.
        sqLiteDatabase.insert("smart_scale", null, contentValues);
        Log.d(TAG, "insertIntoDatabase: Successful");

    }

    /**
     * Only whether the query returns a first row matters; the projected columns are never read.
     * Returns false when the table is empty or no row has this id.
     */
    public boolean isExist(int smartScaleID) {
        String[] projection = {
                "id",
                "user_type"
        };


        String selection = "id" + " =?";
        // The id is bound as a string, but the INTEGER id column still matches it numerically: 7
        // is passed as "7" and matches the row with id 7.
        String[] selectionArgs = {String.valueOf(smartScaleID)};

        boolean exists;
        Cursor cursor = sqLiteDatabase.query(
                "smart_scale",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );


        if (cursor.moveToFirst()) {
            exists = true;
        } else {
            exists = false;
        }
        cursor.close();


        return exists;
    }

    /**
     * Overwrites every column except id in the row whose id matches the scale's id. update returns
     * the number of rows changed. That number is 0 when no row has that id, and no row is inserted
     * in that case.
     */
    public void update(VoSmartScale scale) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_type", scale.getUserType());
        contentValues.put("user_name", scale.getUserName());
        contentValues.put("timestamp", scale.getTimeStamp());
        contentValues.put("weight", scale.getWeight());
        contentValues.put("bmi", scale.getBmi());
        contentValues.put("body_fat", scale.getBodyFat());
        contentValues.put("physique", scale.getPhysique());
        contentValues.put("fat_free_weight", scale.getFatFreeWeight());
        contentValues.put("subcutaneous_fat", scale.getSubcutaneousFat());
        contentValues.put("visceral_fat", scale.getVisceralFat());
        contentValues.put("body_water", scale.getBodyWater());
        contentValues.put("skeletal_muscle", scale.getSkeletalMuscle());
        contentValues.put("muscle_mass", scale.getMuscleMass());
        contentValues.put("bone_mass", scale.getBoneMass());
        contentValues.put("protein", scale.getProtein());
        contentValues.put("bmr", scale.getBmr());
        contentValues.put("metabolic_age", scale.getMetabolicAge());
        contentValues.put("created_date", scale.getCreatedDate());

        // Which row to update, based on the ID
        String selection = "id" + "=?";
        String[] selectionArgs = {String.valueOf(scale.getSmartScaleID())};

        int count = sqLiteDatabase.update(
                "smart_scale",
                contentValues,
                selection,
                selectionArgs);

        if (count > 0) {
            Log.e(TAG, "update:smartscale successful");
        } else {
            Log.e(TAG, "update:unsuccessful ");
        }
    }

    /**
     * Sorts all rows by id in descending order and maps only the first one. The row with the
     * largest id wins, not the row with the latest timestamp. Returns null when the table is
     * empty.
     */
    public VoSmartScale getLastVo() {
        String[] projection = {
                "user_type",
                "user_name",
                "timestamp",
                "weight",
                "bmi",
                "body_fat",
                "physique",
                "fat_free_weight",
                "subcutaneous_fat",
                "visceral_fat",
                "body_water",
                "skeletal_muscle",
                "muscle_mass",
                "bone_mass",
                "protein",
                "bmr",
                "metabolic_age",
                "created_date"

        };

        // Ordering by id relies on ids growing with each new measurement. timestamp plays no part
        // in choosing the row.
        String sortOrder =
                "id" + " DESC";

        Cursor cursor = sqLiteDatabase.query(
                "smart_scale",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );

        VoSmartScale voSmartScale = null;
        // Each column is found by name with getColumnIndex, so the order of the projection does
        // not matter. id is not in the projection, so the returned object's id is never set here.
        if (cursor.moveToNext()) {
            voSmartScale = new VoSmartScale();
            voSmartScale.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
            voSmartScale.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
            voSmartScale.setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
            voSmartScale.setWeight(cursor.getFloat(cursor.getColumnIndex("weight")));
            voSmartScale.setBmi(cursor.getFloat(cursor.getColumnIndex("bmi")));
            voSmartScale.setBodyFat(cursor.getFloat(cursor.getColumnIndex("body_fat")));
            // physique is read as a long because the smart_scale column is INTEGER. The other
            // measurements are REAL and are read as floats.
            voSmartScale.setPhysique(cursor.getLong(cursor.getColumnIndex("physique")));
            voSmartScale.setFatFreeWeight(cursor.getFloat(cursor.getColumnIndex("fat_free_weight")));
            voSmartScale.setSubcutaneousFat(cursor.getFloat(cursor.getColumnIndex("subcutaneous_fat")));
            voSmartScale.setVisceralFat(cursor.getFloat(cursor.getColumnIndex("visceral_fat")));
            voSmartScale.setBodyWater(cursor.getFloat(cursor.getColumnIndex("body_water")));
            voSmartScale.setSkeletalMuscle(cursor.getFloat(cursor.getColumnIndex("skeletal_muscle")));
            voSmartScale.setMuscleMass(cursor.getFloat(cursor.getColumnIndex("muscle_mass")));
            voSmartScale.setBoneMass(cursor.getFloat(cursor.getColumnIndex("bone_mass")));
            voSmartScale.setProtein(cursor.getFloat(cursor.getColumnIndex("protein")));
            voSmartScale.setBmr(cursor.getFloat(cursor.getColumnIndex("bmr")));
            voSmartScale.setMetabolicAge(cursor.getFloat(cursor.getColumnIndex("metabolic_age")));
            voSmartScale.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));

        }
        // The cursor is closed before returning, and the returned object holds only values already
        // copied out of it.
        cursor.close();
        return voSmartScale;
    }
}
