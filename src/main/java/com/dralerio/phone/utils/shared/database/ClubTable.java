/*
 * Keeps three kinds of record in the database reached through GymDBHelper: heart-rate samples per
 * session in club_detail, smart-scale body readings per user in tbl_smartscal, and summary rows in
 * summary_table. Write methods copy fields from SessionHrDetails or SS_Parameter into
 * ContentValues and insert them. Read methods run SQL, walk a Cursor and build SS_Parameter,
 * SessionHrDetails, Sharelist_data or SaveTImeStemp_Calender objects, closing the cursor before
 * they return. Scale readings are keyed by user_id and a millisecond timestamp. The period queries
 * compare that timestamp with the current clock, the calendar query uses bounds from the caller,
 * and the latest-record queries order by the id column.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.util.Log;

import com.dralerio.phone.utils.pojo.SaveTImeStemp_Calender;
import com.dralerio.phone.utils.pojo.Sharelist_data;
import com.dralerio.phone.utils.shared.jivine.SS_Parameter;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClubTable {
    /**
     * Log tag for every Log call in this class: "oxs_" followed by the simple class name, which
     * gives "oxs_ClubTable".
     */
    public static final String TAG = "oxs_" + ClubTable.class.getSimpleName();
    /**
     * Set once in the constructor from GymDBHelper.getInstance; every method opens its database
     * through it, so this class holds no other state.
     */
    private GymDBHelper dbHelper;

    public ClubTable(Context context) {
        dbHelper = GymDBHelper.getInstance(context);
    }

    /**
     * Adds one club_detail row per list element, in list order. Each insert stands alone: a failed
     * row is only logged, and the loop goes on with the next element, so a partial failure can
     * leave some rows written. An empty list writes nothing.
     */
    public void insert(List<SessionHrDetails> data) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        for (SessionHrDetails rawdata : data
                ) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("session_id", rawdata.getResultid());
            contentValues.put("timestamp", rawdata.getTimestamp());
            contentValues.put("hr", rawdata.getHr());
            // SQLiteDatabase.insert returns the new row id, or -1 on error, so the -1 check is the
            // only failure signal seen here.
            long id = database.insert("club_detail", "", contentValues);
            if (id == -1) {
                Log.e(TAG, "insert: error ");
            }
        }
    }

    /**
     * Removes every heart-rate row of the given session and returns true when at least one row
     * matched. A session with no rows gives false, not an error.
     */
    public boolean delete(String resultId) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        int status = database.delete("club_detail", "session_id=?", new String[]{resultId});
        return status > 0;
    }

    /**
     * Returns every heart-rate sample stored for one session as SessionHrDetails objects. The
     * query has no ORDER BY, so the list order is whatever SQLite yields. A session with no rows
     * gives an empty list.
     */
    public List<SessionHrDetails> getGraphDetails(String sessionId) {
        List<SessionHrDetails> mRaw = new ArrayList<>();
        SQLiteDatabase mDb = dbHelper.getReadableDatabase();
        Cursor cursor = mDb.rawQuery("select * from club_detail where session_id=?", new String[]{sessionId});
        // The loop runs exactly getCount() times from the first row, so it needs no moveToNext()
        // result check. With a count of zero, moveToFirst() fails, but the loop body never runs.
        int count = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            Long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            String session_id = cursor.getString(cursor.getColumnIndex("session_id"));
            int hr = cursor.getInt(cursor.getColumnIndex("hr"));
            SessionHrDetails Hr = new SessionHrDetails(timestamp, session_id, hr);
            mRaw.add(Hr);
            cursor.moveToNext();
        }
        cursor.close();
        return mRaw;
    }

    //***************************Start Categorywise SmartScale Data*********************************************
    // data add in db
    public boolean insert_smartscaldata(SS_Parameter s_data,String mUserId) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean isSuccess = false;
        ContentValues cv = new ContentValues();
        cv.put("user_id", mUserId);
        cv.put("weight", s_data.getWeight());
        cv.put("bmi", s_data.getBmi());
        cv.put("bodyfat", s_data.getBodyfat());
        cv.put("physique", s_data.getPhysique());
        cv.put("fatfreeweight", s_data.getFatfreeweight());
        cv.put("subfat", s_data.getSubfat());
        cv.put("visfat", s_data.getVisfat());
        cv.put("bodywater", s_data.getBodywater());
        cv.put("skemuscle", s_data.getSkemuscle());
        cv.put("musclemass", s_data.getMusmass());
        cv.put("bonemass", s_data.getBonemass());
        cv.put("protein", s_data.getProtine());
        cv.put("bmr", s_data.getBmr());
        cv.put("metaage", s_data.getMetaage());
        cv.put("timestamp", s_data.getTimestemp());
        cv.put("health_score", s_data.getHelthscore());
        if (database.insert("tbl_smartscal", null, cv) > 0) {
            isSuccess = true;
            Log.d(TAG, "insert: data inserted");
        }
        return isSuccess;
    }

    // data_read from db
    public SS_Parameter getLastRecord(String userId) {
        Log.d(TAG, "getLastRecord: "+userId);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        SS_Parameter data = new SS_Parameter();
        // ORDER BY id DESC LIMIT 1 keeps only the first row after sorting by id from highest to
        // lowest. For ids 3, 7 and 9, it returns row 9.
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + " = ?" + " ORDER BY "
                        + "id" + " DESC  LIMIT 1",
                new String[]{userId});
        if (cursor != null && cursor.moveToFirst()) {
            data.setUserid(cursor.getString(cursor
                    .getColumnIndex("user_id")));
            data.setWeight(cursor.getDouble(cursor
                    .getColumnIndex("weight")));
            data.setBmi(cursor.getDouble(cursor
                    .getColumnIndex("bmi")));
            data.setBodyfat(cursor.getDouble(cursor
                    .getColumnIndex("bodyfat")));
            data.setPhysique(cursor.getString(cursor
                    .getColumnIndex("physique")));
            data.setFatfreeweight(cursor.getDouble(cursor
                    .getColumnIndex("fatfreeweight")));
            data.setSubfat(cursor.getDouble(cursor
                    .getColumnIndex("subfat")));
            data.setVisfat(cursor.getDouble(cursor
                    .getColumnIndex("visfat")));
            data.setBodywater(cursor.getDouble(cursor
                    .getColumnIndex("bodywater")));
            data.setSkemuscle(cursor.getDouble(cursor
                    .getColumnIndex("skemuscle")));
            data.setMusmass(cursor.getDouble(cursor
                    .getColumnIndex("musclemass")));
            data.setBonemass(cursor.getDouble(cursor
                    .getColumnIndex("bonemass")));
            data.setProtine(cursor.getDouble(cursor
                    .getColumnIndex("protein")));
            data.setBmr(cursor.getDouble(cursor
                    .getColumnIndex("bmr")));
            data.setMetaage(cursor.getDouble(cursor
                    .getColumnIndex("metaage")));
            data.setHelthscore(cursor.getString(cursor
                    .getColumnIndex("health_score")));

            // The timestamp is read as text and parsed to long, so a non-numeric stored value
            // would throw NumberFormatException here. The cursor would then not be closed.
            long timestemp = Long.parseLong(cursor.getString(cursor
                    .getColumnIndex("timestamp")));
            // Android's DateFormat formats the millisecond value in the device's default time
            // zone. The pattern gives day-month-year, 24-hour time and an AM/PM marker.
            String timestempStr = DateFormat.format("dd-MM-yyyy HH:mm:ss a",
                    timestemp).toString();
            data.setDates(timestempStr);

        }
        cursor.close();
        return data;
    }
    /**
     * Same field mapping as getLastRecord, but for the second-newest row by id. When the user has
     * zero or one rows, the cursor is empty and an untouched SS_Parameter is returned.
     */
    public SS_Parameter get_secoundLastRecord(String userId){
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        SS_Parameter data = new SS_Parameter();
        // LIMIT 1,1 skips one row and returns the next one. For ids 3, 7 and 9 sorted descending,
        // this yields row 7.
        Cursor cursor =database.rawQuery("SELECT * FROM "
                        +"tbl_smartscal" + " WHERE "
                        +"user_id" + " = ?" + " ORDER BY "
                        +"id" + " DESC  LIMIT 1,1",
                new String[]{userId});
        if (cursor != null && cursor.moveToFirst()){
            data.setUserid(cursor.getString(cursor
                    .getColumnIndex("user_id")));
            data.setWeight(cursor.getDouble(cursor
                    .getColumnIndex("weight")));
            data.setBmi(cursor.getDouble(cursor
                    .getColumnIndex("bmi")));
            data.setBodyfat(cursor.getDouble(cursor
                    .getColumnIndex("bodyfat")));
            data.setPhysique(cursor.getString(cursor
                    .getColumnIndex("physique")));
            data.setFatfreeweight(cursor.getDouble(cursor
                    .getColumnIndex("fatfreeweight")));
            data.setSubfat(cursor.getDouble(cursor
                    .getColumnIndex("subfat")));
            data.setVisfat(cursor.getDouble(cursor
                    .getColumnIndex("visfat")));
            data.setBodywater(cursor.getDouble(cursor
                    .getColumnIndex("bodywater")));
            data.setSkemuscle(cursor.getDouble(cursor
                    .getColumnIndex("skemuscle")));
            data.setMusmass(cursor.getDouble(cursor
                    .getColumnIndex("musclemass")));
            data.setBonemass(cursor.getDouble(cursor
                    .getColumnIndex("bonemass")));
            data.setProtine(cursor.getDouble(cursor
                    .getColumnIndex("protein")));
            data.setBmr(cursor.getDouble(cursor
                    .getColumnIndex("bmr")));
            data.setMetaage(cursor.getDouble(cursor
                    .getColumnIndex("metaage")));
            data.setHelthscore(cursor.getString(cursor
                    .getColumnIndex("health_score")));

            long timestemp = Long.parseLong(cursor.getString(cursor
                    .getColumnIndex("timestamp")));
            String timestempStr = DateFormat.format("dd-MM-yyyy HH:mm:ss a",
                    timestemp).toString();
            data.setDates(timestempStr);

        }
        cursor.close();
        return data;
    }

    /**
     * Collects the user's readings whose timestamp is later than exactly seven days before now,
     * one Sharelist_data per row. All measurement columns are read as strings, whatever the stored
     * type. The order is left to SQLite because there is no ORDER BY.
     */
    public List<Sharelist_data> get_weeklyData(int mUserId) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        List<Sharelist_data> list = new ArrayList<Sharelist_data>();

        long currentTime = System.currentTimeMillis();
        // 1000*60*60*24 = 86,400,000 is computed as int, then multiplied by 7L as long, giving
        // 604,800,000 ms.
        long weekTimestamp = 1000 * 60 * 60 * 24 * 7L;

        // The user id is an int concatenated into the SQL, and the cutoff is a long. The
        // comparison is strict. With now = 1,000,000,000,000, only rows with timestamp >
        // 999,395,200,000 are returned.
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + "=" + mUserId + " AND "  + "timestamp" + " > "
                        + (currentTime - weekTimestamp),
                null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String userid = cursor.getString(cursor.getColumnIndex("user_id"));
                String weight = cursor.getString(cursor.getColumnIndex("weight"));
                String BMI = cursor.getString(cursor.getColumnIndex("bmi"));
                String BodyFat = cursor.getString(cursor.getColumnIndex("bodyfat"));
                String Physique = cursor.getString(cursor.getColumnIndex("physique"));
                String FatFre_eWeight = cursor.getString(cursor.getColumnIndex("fatfreeweight"));
                String SubFat = cursor.getString(cursor.getColumnIndex("subfat"));
                String VisFat = cursor.getString(cursor.getColumnIndex("visfat"));
                String BodyWater = cursor.getString(cursor.getColumnIndex("bodywater"));
                String SkeMuscle = cursor.getString(cursor.getColumnIndex("skemuscle"));
                String MuscleMass = cursor.getString(cursor.getColumnIndex("musclemass"));
                String BoneMass = cursor.getString(cursor.getColumnIndex("bonemass"));
                String Protin = cursor.getString(cursor.getColumnIndex("protein"));
                String BMR = cursor.getString(cursor.getColumnIndex("bmr"));
                String MetaAge = cursor.getString(cursor.getColumnIndex("metaage"));
                long s_timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndex("timestamp")));
                // The display date is taken from the "currtimestamp" text when it parses with the
                // pattern dd-MM-yyyy HH:mm:ss. If that text is null or can't be parsed, the date
                // falls back to the numeric timestamp read just above it.
                String timestamp = cursor.getString(cursor.getColumnIndex("currtimestamp"));
                String healthScore = cursor.getString(cursor.getColumnIndex("health_score"));
                // A new SimpleDateFormat is made per row with Locale.US, so the parsing doesn't
                // depend on the device's language settings.
                SimpleDateFormat konverter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                java.util.Date date = null;
                try {
                    // If parsing fails, date stays null and the timestamp column is used below.
                    if (timestamp != null) {
                        date= konverter.parse(timestamp);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Reduces the chosen instant to day-month-year only. Both the raw millisecond
                // value s_timestamp and this short label go into Sharelist_data.
                timestamp = DateFormat.format("dd-MM-yyyy", new java.util.Date(date != null ? date.getTime() : s_timestamp)).toString();
                list.add(new Sharelist_data(userid, weight, BMI, BodyFat, Physique, FatFre_eWeight, SubFat,
                        VisFat, BodyWater, SkeMuscle, MuscleMass, BoneMass, Protin, BMR, MetaAge, timestamp,
                        s_timestamp,healthScore));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Same as get_weeklyData but over the last 30 days, built from the same columns and with the
     * same currtimestamp-then-timestamp choice for the display date.
     */
    public List<Sharelist_data> get_MonthlyData(int mUserId){

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        List<Sharelist_data> list = new ArrayList<Sharelist_data>();

        long currentTime = System.currentTimeMillis();
        // The trailing L matters here: 86,400,000 * 30 = 2,592,000,000 is above the int maximum of
        // 2,147,483,647. Doing the last step in long keeps the exact value.
        long monthTimestamp = 1000 * 60 * 60 * 24 * 30L;

        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + "=" + mUserId + " AND "  + "timestamp" + " > "
                        + (currentTime - monthTimestamp),
                null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String userid = cursor.getString(cursor
                        .getColumnIndex("user_id"));
                String weight = cursor.getString(cursor
                        .getColumnIndex("weight"));
                String BMI = cursor.getString(cursor
                        .getColumnIndex("bmi"));
                String BodyFat = cursor.getString(cursor
                        .getColumnIndex("bodyfat"));
                String Physique = cursor.getString(cursor
                        .getColumnIndex("physique"));
                String FatFre_eWeight = cursor.getString(cursor
                        .getColumnIndex("fatfreeweight"));
                String SubFat = cursor.getString(cursor
                        .getColumnIndex("subfat"));
                String VisFat = cursor.getString(cursor
                        .getColumnIndex("visfat"));
                String BodyWater = cursor.getString(cursor
                        .getColumnIndex("bodywater"));
                String SkeMuscle = cursor.getString(cursor
                        .getColumnIndex("skemuscle"));
                String MuscleMass = cursor.getString(cursor
                        .getColumnIndex("musclemass"));
                String BoneMass = cursor.getString(cursor
                        .getColumnIndex("bonemass"));
                String Protin = cursor.getString(cursor
                        .getColumnIndex("protein"));
                String BMR = cursor.getString(cursor
                        .getColumnIndex("bmr"));
                String MetaAge = cursor.getString(cursor
                        .getColumnIndex("metaage"));
                long s_timestamp = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("timestamp")));
                String healthScore = cursor.getString(cursor
                        .getColumnIndex("health_score"));
                String timestamp = cursor.getString(cursor
                        .getColumnIndex("currtimestamp"));
                // Logs the raw currtimestamp text before parsing. The second log below shows the
                // formatted date that was actually kept.
                Log.d(TAG, "getAll_SmartScalData: "+timestamp);
                SimpleDateFormat konverter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                java.util.Date date = null;
                try {
                    if (timestamp != null) {
                        date= konverter.parse(timestamp);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If currtimestamp parsed, its time wins; otherwise s_timestamp is formatted.
                // Either way only the calendar day stays in the label.
                timestamp = DateFormat.format("dd-MM-yyyy", new java.util.Date(date != null ? date.getTime() : s_timestamp)).toString();
                Log.d(TAG, "getAll_SmartScalData: "+timestamp);
                list.add(new Sharelist_data(userid, weight, BMI, BodyFat, Physique,
                        FatFre_eWeight, SubFat, VisFat, BodyWater, SkeMuscle,
                        MuscleMass, BoneMass, Protin, BMR, MetaAge, timestamp, s_timestamp, healthScore));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;

    }

    /**
     * Same as get_weeklyData but over the last 365 days.
     */
    public List<Sharelist_data> get_YearlyData(int mUserId) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        List<Sharelist_data> list = new ArrayList<Sharelist_data>();

        long currentTime = System.currentTimeMillis();
        // 86,400,000 * 365L = 31,536,000,000 ms, computed in long. A leap day is not counted, so
        // the window is always exactly 365 days long.
        long yearTimestamp = 1000 * 60 * 60 * 24 * 365L;

        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + "=" + mUserId + " AND "  + "timestamp" + " > "
                        + (currentTime - yearTimestamp),
                null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String userid = cursor.getString(cursor
                        .getColumnIndex("user_id"));
                String weight = cursor.getString(cursor
                        .getColumnIndex("weight"));
                String BMI = cursor.getString(cursor
                        .getColumnIndex("bmi"));
                String BodyFat = cursor.getString(cursor
                        .getColumnIndex("bodyfat"));
                String Physique = cursor.getString(cursor
                        .getColumnIndex("physique"));
                String FatFre_eWeight = cursor.getString(cursor
                        .getColumnIndex("fatfreeweight"));
                String SubFat = cursor.getString(cursor
                        .getColumnIndex("subfat"));
                String VisFat = cursor.getString(cursor
                        .getColumnIndex("visfat"));
                String BodyWater = cursor.getString(cursor
                        .getColumnIndex("bodywater"));
                String SkeMuscle = cursor.getString(cursor
                        .getColumnIndex("skemuscle"));
                String MuscleMass = cursor.getString(cursor
                        .getColumnIndex("musclemass"));
                String BoneMass = cursor.getString(cursor
                        .getColumnIndex("bonemass"));
                String Protin = cursor.getString(cursor
                        .getColumnIndex("protein"));
                String BMR = cursor.getString(cursor
                        .getColumnIndex("bmr"));
                String MetaAge = cursor.getString(cursor
                        .getColumnIndex("metaage"));
                long s_timestamp = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("timestamp")));
                // As in the weekly and monthly methods, this text is preferred for the display
                // date. The numeric timestamp is used only when it is null or fails to parse.
                String timestamp = cursor.getString(cursor
                        .getColumnIndex("currtimestamp"));
                String healthScore = cursor.getString(cursor
                        .getColumnIndex("health_score"));
               Log.d(TAG, "getAll_SmartScalData: "+timestamp);
                SimpleDateFormat konverter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                java.util.Date date = null;
                try {
                    if (timestamp != null) {
                        date= konverter.parse(timestamp);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                timestamp = DateFormat.format("dd-MM-yyyy", new java.util.Date(date != null ? date.getTime() : s_timestamp)).toString();
                Log.d(TAG, "getAll_SmartScalData: "+timestamp);
                list.add(new Sharelist_data(userid, weight, BMI, BodyFat, Physique,
                        FatFre_eWeight, SubFat, VisFat, BodyWater, SkeMuscle,
                        MuscleMass, BoneMass, Protin, BMR, MetaAge, timestamp, s_timestamp, healthScore));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns true when tbl_smartscal holds at least one row for any user. It does not filter by
     * user, so one user's data makes it true for everyone.
     */
    public boolean chkTableRow() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean chk_value = false;
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal",
                null);
        if (cursor.getCount() > 0) {
            chk_value = true;
        }
        cursor.close();
        return chk_value;
    }

    //***************************Calender SmartScale************************************************************
    public List<SaveTImeStemp_Calender> getTimeStamp(String userId) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        List<SaveTImeStemp_Calender> list_tstamp = new ArrayList<SaveTImeStemp_Calender>();
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + "= ?" ,
                new String[]{userId});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Stored timestamps are read as text and parsed to long, the same as in the other
                // read methods.
                long timestamp1 = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("timestamp")));

                list_tstamp.add(new SaveTImeStemp_Calender(timestamp1));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return list_tstamp;
    }

    /**
     * Returns the user's readings with timestamp between stTm and mTimeStamp. BETWEEN includes
     * both ends, so a reading exactly at either bound is kept. Here the display text is formatted
     * directly from the numeric timestamp, not from currtimestamp.
     */
    public List<Sharelist_data> getSSvalue_Calender(String userId, long stTm, long mTimeStamp) {

        List<Sharelist_data> list = new ArrayList<Sharelist_data>();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // The user id is bound as a parameter, while the two long bounds are concatenated into the
        // SQL. For stTm = 100 and mTimeStamp = 200, rows at 100, 150 and 200 all match.
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + " = ?" + " and "
                        + "timestamp" + " BETWEEN " + stTm + " and " + mTimeStamp,
                new String[]{userId});

        if(cursor != null && cursor.moveToFirst()) {
            do {

                String userid = cursor.getString(cursor.getColumnIndex("user_id"));
                String weight = cursor.getString(cursor.getColumnIndex("weight"));
                String BMI = cursor.getString(cursor.getColumnIndex("bmi"));
                String BodyFat = cursor.getString(cursor.getColumnIndex("bodyfat"));
                String Physique = cursor.getString(cursor.getColumnIndex("physique"));
                String FatFre_eWeight = cursor.getString(cursor.getColumnIndex("fatfreeweight"));
                String SubFat = cursor.getString(cursor.getColumnIndex("subfat"));
                String VisFat = cursor.getString(cursor.getColumnIndex("visfat"));
                String BodyWater = cursor.getString(cursor.getColumnIndex("bodywater"));
                String SkeMuscle = cursor.getString(cursor.getColumnIndex("skemuscle"));
                String MuscleMass = cursor.getString(cursor.getColumnIndex("musclemass"));
                String BoneMass = cursor.getString(cursor.getColumnIndex("bonemass"));
                String Protin = cursor.getString(cursor.getColumnIndex("protein"));
                String BMR = cursor.getString(cursor.getColumnIndex("bmr"));
                String MetaAge = cursor.getString(cursor.getColumnIndex("metaage"));
                long s_timestamp = Long.parseLong(cursor.getString(cursor.getColumnIndex("timestamp")));
                String timestamp = cursor.getString(cursor.getColumnIndex("currtimestamp"));
                String healthScore = cursor.getString(cursor.getColumnIndex("health_score"));

                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                // Full date and time with an AM/PM marker in the default time zone. This is unlike
                // the period queries, which keep only the day.
                String result = DateFormat.format("dd-MM-yyyy HH:mm:ss a",s_timestamp).toString();
                list.add(new Sharelist_data(userid, weight, BMI, BodyFat, Physique, FatFre_eWeight, SubFat,
                        VisFat, BodyWater, SkeMuscle, MuscleMass, BoneMass, Protin, BMR, MetaAge, result,
                        s_timestamp,healthScore));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return list;
    }

    // deletes the smart scale entry with the given timestamp from DB
    public boolean deletSSUser_calender(long deletId) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean isDeleted = false;

        int rowDeleted = 0;
        rowDeleted = database.delete("tbl_smartscal",
                "timestamp" + "=?",
                new String[]{String.valueOf(deletId)});
        if (rowDeleted > 0) {
            isDeleted = true;
        }
        return isDeleted;
    }

    //****************Worker Smart Scale data***************
    public SS_Parameter getLastRecord_worker(String userId,long timestamp){
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        SS_Parameter data = new SS_Parameter();
        // Equality on the concatenated long means the caller must pass the exact stored
        // millisecond value. A reading one millisecond off isn't found.
        Cursor cursor = database.rawQuery("SELECT * FROM "
                        + "tbl_smartscal" + " WHERE "
                        + "user_id" + " = ?" + " and "
                        + "timestamp"  + " = " +timestamp ,
                new String[]{userId});
        if (cursor != null && cursor.moveToFirst()) {
            data.setUserid(cursor.getString(cursor
                    .getColumnIndex("user_id")));
            data.setWeight(cursor.getDouble(cursor
                    .getColumnIndex("weight")));
            data.setBmi(cursor.getDouble(cursor
                    .getColumnIndex("bmi")));
            data.setBodyfat(cursor.getDouble(cursor
                    .getColumnIndex("bodyfat")));
            data.setPhysique(cursor.getString(cursor
                    .getColumnIndex("physique")));
            data.setFatfreeweight(cursor.getDouble(cursor
                    .getColumnIndex("fatfreeweight")));
            data.setSubfat(cursor.getDouble(cursor
                    .getColumnIndex("subfat")));
            data.setVisfat(cursor.getDouble(cursor
                    .getColumnIndex("visfat")));
            data.setBodywater(cursor.getDouble(cursor
                    .getColumnIndex("bodywater")));
            data.setSkemuscle(cursor.getDouble(cursor
                    .getColumnIndex("skemuscle")));
            data.setMusmass(cursor.getDouble(cursor
                    .getColumnIndex("musclemass")));
            data.setBonemass(cursor.getDouble(cursor
                    .getColumnIndex("bonemass")));
            data.setProtine(cursor.getDouble(cursor
                    .getColumnIndex("protein")));
            data.setBmr(cursor.getDouble(cursor
                    .getColumnIndex("bmr")));
            data.setMetaage(cursor.getDouble(cursor
                    .getColumnIndex("metaage")));
            data.setHelthscore(cursor.getString(cursor
                    .getColumnIndex("health_score")));
            data.setTimestemp(timestamp);
        }
        cursor.close();
        return data;
    }

    /**
     * Empties tbl_smartscal for all users. A null where clause makes SQLiteDatabase.delete remove
     * every row and return how many were removed. An already empty table therefore gives false,
     * even though the call did not fail.
     */
    public boolean deleteSS() {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean isDeleted = false;

        int rowDeleted = 0;
        rowDeleted = database.delete("tbl_smartscal",
                null,
                null);
        if (rowDeleted > 0) {
            isDeleted = true;
            Log.d(TAG, "deleteSS: data deleted");
        }
        return isDeleted;

    }

    //************************* insert data in summary table after measure health data*************************
    public boolean insertMeasureSummaryData(SS_Parameter s_data) {
        Log.d(TAG, "insertMeasureSummaryData: "+s_data.toString());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean isSuccess = false;
        ContentValues cv = new ContentValues();
        String dateFormate = "ddMMyyyy";
        // This SimpleDateFormat has no Locale argument, so it uses the default locale and time
        // zone. A timestamp is turned into an eight-digit day key such as ddMMyyyy, and every
        // reading on the same local day gets the same result_id.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormate);
        String currentDate = formatter.format(new Date(s_data.getTimestemp()));
        cv.put("result_id", currentDate);
        cv.put("weight", s_data.getWeight());
        cv.put("bodyfat", s_data.getBodyfat());
        cv.put("bodywater", s_data.getBodywater());
        cv.put("date", s_data.getDates());
        // event_type is stored as the text "50", built by joining the number with an empty string,
        // not as an integer.
        cv.put("event_type", 50+"");
        if (database.insert("summary_table", null, cv) > 0) {
            isSuccess = true;
        }
        Log.d(TAG, "insertMeasureSummaryData: "+isSuccess);
        return isSuccess;
    }
    //***************************End Categorywise SmartScale Data*********************************************
}
