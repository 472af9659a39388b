/*
 * Reads and writes rows of the SQLite table summary_table, one row per session keyed by result_id,
 * with name, date, start and stop times, upload and result status, URL, duration, calories,
 * average heart rate, heart-rate value list, event type and timestamp. Each instance takes the
 * shared GymDBHelper instance and opens a writable database in its constructor, and the methods
 * then query or update through that handle. Rows are created by insertData and later patched by
 * the partial update methods, each matching on result_id. Read methods copy cursor columns into
 * VOSummaryDetail or VOSummary objects. getUniqueDates and getSessionsForDay build each per-date
 * list through getDetailsByDate. An optional listener is called after insertData and updateData.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSummary;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Each method opens its own cursor and closes it before returning on the normal path, so an
 * instance keeps no cursor state between calls.
 */
public class SummaryTable {

    public static final String TAG = "oxs_" + SummaryTable.class.getSimpleName();
    /**
     * Besides supplying sqLiteDatabase, the helper is asked again for a writable database inside
     * updateInitialRecords and updateEventName.
     */
    private GymDBHelper dbHelper;
    /**
     * Obtained once in the constructor and used by every query and update that does not go back to
     * dbHelper.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Stays null when the context-only constructor is used, which is why every call site checks it
     * first.
     */
    private InsertCompleteListener insertCompleteListener;


    /**
     * The listener is stored as given and may be null; it is called synchronously at the end of
     * insertData and updateData.
     */
    public SummaryTable(Context context, InsertCompleteListener listener) {
        dbHelper = GymDBHelper.getInstance(context);
        sqLiteDatabase = dbHelper.getWritableDatabase();
        insertCompleteListener = listener;

    }

    /**
     * Leaves insertCompleteListener null, so inserts and updates made through this instance notify
     * no one.
     */
    public SummaryTable(Context context) {
        dbHelper = GymDBHelper.getInstance(context);
        sqLiteDatabase = dbHelper.getWritableDatabase();

    }


    /**
     * Binds the array by position into a column-less INSERT, so index order must match the table's
     * column order; updateData maps the same indices to names (0 result_id, 1 event_name, 2 date,
     * 3 start_time, 4 upload_status, 5 result_status, 6 hit_url, 7 duration, 8 calories, 9
     * heart_rate, 10 hr_values, 11 event_type, 12 stop_time, 13 timestamp). A parse error or a
     * too-short array is caught and logged, the row is not written, and the listener is still
     * called.
     */
    public void insertData(String[] recordData) {
        // Fourteen placeholders; with a 13-element array the fourteenth stays unbound, and SQLite
        // treats an unbound parameter as NULL.
        SQLiteStatement statement = sqLiteDatabase.compileStatement("INSERT INTO summary_table VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?      )");
        sqLiteDatabase.beginTransaction();
        // Clearing bindings before binding means no value can carry over into parameter 14 when it
        // is skipped.
        statement.clearBindings();
        try {
            statement.bindString(1, recordData[0]);
            statement.bindString(2, recordData[1]);
            statement.bindString(3, recordData[2]);
            statement.bindString(4, recordData[3]);
            statement.bindString(5, recordData[4]);
            statement.bindString(6, recordData[5]);
            statement.bindString(7, recordData[6]);
            // Indices 7, 9 and 11 must be integer text; for example "45" binds 45, while "45.5"
            // throws NumberFormatException and jumps to the outer catch.
            statement.bindLong(8, Integer.parseInt(recordData[7]));
            // The float is widened to double for binding, so a value such as "0.1" is stored with
            // float precision rather than as the exact decimal.
            statement.bindDouble(9, Float.parseFloat(recordData[8]));
            statement.bindLong(10, Integer.parseInt(recordData[9]));
            statement.bindString(11, recordData[10]);
            statement.bindLong(12, Integer.parseInt(recordData[11]));
            statement.bindString(13, recordData[12]);
            // The timestamp column is only bound when the record carries one
            if (recordData.length == 14) {
                try {
                    // A timestamp that fails to parse is only logged here, so the row is still
                    // inserted with a NULL timestamp.
                    statement.bindLong(14, Long.parseLong(recordData[13]));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            long returnVal = statement.executeUpdateDelete();
            Timber.d("insertData: " + returnVal + " = " + recordData[1] + " ===> " + Arrays.toString(recordData));

        } catch (Exception e) {
            Timber.e(e);
        }
        // Marked successful even when the outer catch ran, so endTransaction commits whatever did
        // execute instead of rolling back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        statement.close();
        if (insertCompleteListener != null)
            insertCompleteListener.onInsertComplete();

    }

    /**
     * Rewrites all fourteen columns of the row whose result_id equals recordData[0], using the
     * same index layout as insertData. Unlike insertData it needs index 13 and catches nothing, so
     * a short array or bad number text throws to the caller before any update runs.
     */
    public void updateData(String[] recordData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", recordData[0]);
        contentValues.put("event_name", recordData[1]);
        contentValues.put("date", recordData[2]);
        contentValues.put("start_time", recordData[3]);
        contentValues.put("upload_status", recordData[4]);
        contentValues.put("result_status", recordData[5]);
        contentValues.put("hit_url", recordData[6]);
        contentValues.put("duration", Integer.parseInt(recordData[7]));
        contentValues.put("calories", Float.parseFloat(recordData[8]));
        contentValues.put("heart_rate", Integer.parseInt(recordData[9]));
        contentValues.put("hr_values", recordData[10]);
        contentValues.put("event_type", Integer.parseInt(recordData[11]));
        contentValues.put("stop_time", recordData[12]);
        // Stored as the raw string, whereas insertData binds the timestamp as a long.
        contentValues.put("timestamp", recordData[13]);


        // Returns the number of rows changed, which is 0 when no row has this result_id; nothing
        // is inserted in that case.
        long val = sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{recordData[0]});

        Log.d(TAG, "Update DownloadClubApiWorker: " + val + " ===> " + Arrays.toString(recordData));

        String logStr = "";
        // Dumps every column and value that was written, one per line, for the debug log only.
        for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
            logStr += entry.getKey() + " : " + entry.getValue().toString() + "\n";
        }

        Log.d(TAG, "Update DownloadClubApiWorker: " + logStr);

        // The listener fires even when the update matched no row.
        if (insertCompleteListener != null)
            insertCompleteListener.onInsertComplete();
    }


    /**
     * Updates only the descriptive columns and event_type, leaving duration, calories, heart rate,
     * hr_values, stop_time and timestamp as they were. getEventType() must hold integer text, or
     * parseInt throws to the caller before the update.
     */
    public void updateInitialRecords(VOSummaryDetail summaryDetail) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_name", summaryDetail.getEventName());
        contentValues.put("date", summaryDetail.getEventDate());
        contentValues.put("start_time", summaryDetail.getEventTime());
        contentValues.put("upload_status", summaryDetail.getUploadStatus());
        contentValues.put("result_status", summaryDetail.getResultStatus());
        contentValues.put("hit_url", summaryDetail.getUrl());
        contentValues.put("event_type", Integer.parseInt(summaryDetail.getEventType()));
        // The returned count is only logged; callers cannot tell whether a row matched.
        int val = dbHelper.getWritableDatabase().update("summary_table", contentValues, "result_id=?", new String[]{summaryDetail.getResultId()});
        Log.d(TAG, "updateInitialRecords: " + val);


    }

    /**
     * Returns true when at least one row with resultId was changed, false when none matched.
     */
    public boolean updateEventName(String resultId, String eventName, int eventType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_name", eventName);
        contentValues.put("event_type", eventType);
        int val = dbHelper.getWritableDatabase().update("summary_table", contentValues, "result_id=?", new String[]{resultId});
        Log.d(TAG, "updateInitialRecords: " + val);
        return val > 0;
    }

    /**
     * Returns a fully filled detail for the first row matching resultID, or null when the cursor
     * is null, has no rows, or reading throws.
     */
    public VOSummaryDetail getDataByResultID(String resultID) {

        // Values are fetched by getColumnIndex on these names, so their order in this array does
        // not matter, but a name left out here would give index -1 below.
        String[] columns = {"result_id", "event_name"
                , "date", "start_time", "upload_status", "result_status", "hit_url", "duration", "calories", "heart_rate", "hr_values"
                , "stop_time", "event_type", "timestamp"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);
        try {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    VOSummaryDetail summaryDetail = new VOSummaryDetail();
                    summaryDetail.setResultId(cursor.getString(cursor.getColumnIndex("result_id")));
                    summaryDetail.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
                    summaryDetail.setEventName(cursor.getString(cursor.getColumnIndex("event_name")));
                    summaryDetail.setEventDate(cursor.getString(cursor.getColumnIndex("date")));
                    summaryDetail.setEventTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    summaryDetail.setUploadStatus(cursor.getString(cursor.getColumnIndex("upload_status")));
                    summaryDetail.setResultStatus(cursor.getString(cursor.getColumnIndex("result_status")));
                    summaryDetail.setUrl(cursor.getString(cursor.getColumnIndex("hit_url")));
                    // Numeric columns such as calories and duration are read as strings, so
                    // callers receive their text form, for example "120".
                    summaryDetail.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                    summaryDetail.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));
                    summaryDetail.setHrList(cursor.getString(cursor.getColumnIndex("hr_values")));
                    summaryDetail.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    summaryDetail.setStopTime(cursor.getString(cursor.getColumnIndex("stop_time")));
                    summaryDetail.setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                    // The cursor is closed here on success, and after the catch otherwise.
                    cursor.close();
                    return summaryDetail;
                }
        } catch (Exception e) {
            // Any exception while reading falls through to the close below and the null return.
            Log.e(TAG, "getDataByResultID: ", e);
        }
        if (cursor != null)
            cursor.close();


        return null;

    }

    /**
     * Returns event_type as text for the first matching row, or an empty string when no row
     * matches.
     */
    public String getEventType(String resultID) {
        String[] columns = {"event_type"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);
        String type = "";
        if (cursor != null)
            if (cursor.moveToFirst()) {
                type = cursor.getString(cursor.getColumnIndex("event_type"));
                cursor.close();
            }
        if (cursor != null)
            cursor.close();
        return type;
    }


    /**
     * Turns every row of the given cursor into a JSONObject keyed by column name with getString
     * values and collects them in order. It consumes and closes the caller's cursor, so the cursor
     * cannot be reused afterwards. An empty cursor gives an empty array.
     */
    public JSONArray cur2Json(Cursor cursor) {

        JSONArray resultSet = new JSONArray();

        cursor.moveToFirst();
        // After moveToFirst on an empty cursor isAfterLast is already true, so the loop body never
        // runs.
        while (cursor.isAfterLast() == false) {
            int totalColumn = cursor.getColumnCount();
            JSONObject rowObject = new JSONObject();
            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        // For a NULL column getString returns null, and org.json's put with a null
                        // value removes the key, so NULL columns are left out of the row object.
                        rowObject.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                }
            }
            resultSet.put(rowObject);
            cursor.moveToNext();
        }
        cursor.close();
        return resultSet;
    }


    /**
     * Returns the hr_values text of the first matching row, or an empty string when no row
     * matches; a NULL column yields null.
     */
    public String getHrValues(String resultID) {
        String hr = "";
        String[] columns = {"hr_values"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            hr = cursor.getString(cursor.getColumnIndex("hr_values"));
            cursor.close();
        } else {
            Log.d(TAG, "getHrValues: empty cursor");
            if (cursor != null)
                cursor.close();
        }
        return hr;

    }


    /**
     * Returns result_status text for the first matching row, or an empty string when none matches.
     */
    public String getStatus(String resultID) {
        String[] columns = {"result_status"};
        String type = "";

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);

        if (cursor != null)
            if (cursor.moveToFirst()) {
                type = cursor.getString(cursor.getColumnIndex("result_status"));
                cursor.close();
            }
        if (cursor != null)
            cursor.close();
        return type;
    }

    /**
     * True when at least one row with resultId was deleted.
     */
    public boolean deleteRecords(String resultId) {
        return sqLiteDatabase.delete("summary_table", "result_id=?", new String[]{resultId}) > 0;
    }


    /**
     * result_id is written back with the same value it is matched on, so only duration and
     * stop_time actually change.
     */
    public boolean updateDurationAndEndTime(long duration, String endTime, String resultId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", resultId);
        contentValues.put("duration", duration);
        contentValues.put("stop_time", endTime);

        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;
    }

    /**
     * Same pattern as updateDurationAndEndTime, changing only calories; returns false when no row
     * matches resultId.
     */
    public boolean updateCalories(float totalCalories, String resultId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", resultId);
        contentValues.put("calories", totalCalories);
        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;
    }

    /**
     * Changes only heart_rate on the matching row; returns false when no row matches resultId.
     */
    public boolean updateHeartRate(int avgHR, String resultId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", resultId);
        contentValues.put("heart_rate", avgHR);
        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;

    }

    /**
     * Writes the end-of-session columns in one update, so hr_values, calories, duration,
     * heart_rate and stop_time change together or, with no matching row, not at all.
     */
    public boolean updateOnSessionEnd(String resultId, String hrValues, float calories, long duration, int avgHeartRate, String endTime) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", resultId);
        contentValues.put("hr_values", hrValues);
        contentValues.put("calories", calories);
        contentValues.put("duration", duration);
        contentValues.put("heart_rate", avgHeartRate);
        contentValues.put("stop_time", endTime);

        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;
    }


    /**
     * Builds one VOSummary per distinct date, each holding that date's sessions from
     * getDetailsByDate, which runs one extra query per date. Dates whose text is not exactly 8
     * characters are skipped; a 10-character date string, for example, is never listed.
     */
    public ArrayList<VOSummary> getUniqueDates() {
        ArrayList<VOSummary> summaryList = new ArrayList<>();
        // Ordered by result_id descending as the query asks; no timestamp is used for ordering
        // here.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT DISTINCT date FROM summary_table ORDER BY result_id DESC", null);
        try {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    // Iterates getCount times and advances with moveToNext, so every distinct date
                    // is visited exactly once.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        VOSummary summary = new VOSummary();
                        String date = cursor.getString(cursor.getColumnIndex("date"));

                        // A NULL date makes length() throw NullPointerException, which the catch
                        // below logs; the list gathered so far is returned.
                        if (date.length() == 8) {
                            summary.setDate(date);
                            summary.setHistoryDetails(getDetailsByDate(date));
                            summaryList.add(summary);
                        }

                        cursor.moveToNext();
                    }
                }
            cursor.close();

        } catch (NullPointerException e) {
            Log.e(TAG, "getUniqueDate: " + e.toString());
        }

        return summaryList;
    }

    /**
     * Get all sessions for a specific calendar day.
     */
    public ArrayList<VOSummary> getSessionsForDay(long dateMillis) {
        // Truncates dateMillis to local midnight and adds 24 hours to get the day's bounds. The
        // timestamp column must hold milliseconds for the comparison to line up.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        long dayStart = cal.getTimeInMillis();
        cal.add(java.util.Calendar.HOUR, 24);
        long dayEnd = cal.getTimeInMillis();

        ArrayList<VOSummary> summaryList = new ArrayList<>();
        // BETWEEN includes both ends, so a session stamped exactly at dayEnd also matches.
        String query = "SELECT * FROM summary_table WHERE timestamp BETWEEN "
                + dayStart + " AND " + dayEnd + " ORDER BY timestamp DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null) {
            try {
                // Only the newest matching row is read, and its date string then selects every
                // session with that date through getDetailsByDate, so the returned list holds at
                // most one VOSummary.
                if (cursor.moveToFirst()) {
                    VOSummary summary = new VOSummary();
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    if (date.length() == 8) {
                        summary.setDate(date);
                        Log.d(TAG, "getSessionsForDay: date is " + date);
                        summary.setHistoryDetails(getDetailsByDate(date));
                        summaryList.add(summary);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "getUniqueDate: " + e.toString());
            } finally {
                cursor.close();
            }
        }
        return summaryList;
    }


    /**
     * Returns every row whose date column equals the given string, in reverse of the cursor's
     * order, since it walks from the last row back to the first. hr_values and stop_time are not
     * read, so those fields stay unset.
     */
    private ArrayList<VOSummaryDetail> getDetailsByDate(String date) {
        ArrayList<VOSummaryDetail> summaryDetailList = new ArrayList<>();
        try {
            String[] columns = {"result_id"
                    , "event_name"
                    , "date"
                    , "start_time"
                    , "upload_status"
                    , "result_status"
                    , "hit_url"
                    , "duration"
                    , "calories"
                    , "heart_rate"
                    , "event_type"
                    , "timestamp"};
            Cursor cursor = sqLiteDatabase.query("summary_table"
                    , columns
                    , "date =? "
                    , new String[]{date}
                    , null, null, null, null);

            if (cursor != null) {
                // moveToLast is false on an empty result, leaving the list empty.
                if (cursor.moveToLast()) {
                    do {
                        VOSummaryDetail summaryDetail = new VOSummaryDetail();
                        summaryDetail.setResultId(cursor.getString(cursor.getColumnIndex("result_id")));
                        summaryDetail.setEventName(cursor.getString(cursor.getColumnIndex("event_name")));
                        summaryDetail.setEventDate(cursor.getString(cursor.getColumnIndex("date")));
                        summaryDetail.setEventTime(cursor.getString(cursor.getColumnIndex("start_time")));
                        summaryDetail.setUploadStatus(cursor.getString(cursor.getColumnIndex("upload_status")));
                        summaryDetail.setResultStatus(cursor.getString(cursor.getColumnIndex("result_status")));
                        summaryDetail.setUrl(cursor.getString(cursor.getColumnIndex("hit_url")));
                        summaryDetail.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                        summaryDetail.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                        summaryDetail.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));

                        summaryDetail.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
                        // timestamp is the one column read as a long; the rest are copied as text.
                        summaryDetail.setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                        summaryDetailList.add(summaryDetail);

                    } while (cursor.moveToPrevious());

                }
            }
            Log.d(TAG, "getDetailsByDate: " + summaryDetailList.toString());
            cursor.close();


        } catch (NullPointerException e) {
            Log.e(TAG, "getDetailsByDate: " + e.toString());
        }


        return summaryDetailList;
    }

    /**
     * Defaults to "0", so a missing row returns 0. A NULL or non-integer duration makes parseInt
     * throw to the caller, as does a value beyond int range.
     */
    public int getDuration(String resultID) {
        String duration = "0";
        String[] columns = {"duration"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);

        if (cursor != null)
            if (cursor.moveToFirst()) {
                duration = cursor.getString(cursor.getColumnIndex("duration"));
                cursor.close();
            }
        if (cursor != null)
            cursor.close();
        return Integer.parseInt(duration);

    }

    /**
     * Returns the result_id of the last row the unfiltered, unordered query yields, or an empty
     * string when the table is empty; it reads the result_id column of every row to find it.
     */
    public String getLastTimeStamp() {
        String[] columns = {"result_id"};
        String resultId = "";

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , null
                , null
                , null, null, null, null);

        if (cursor != null)
            if (cursor.moveToLast()) {
                resultId = cursor.getString(cursor.getColumnIndex("result_id"));
                cursor.close();
            }
        if (cursor != null)
            cursor.close();
        return resultId;
    }

    /**
     * Returns the stored heart_rate as an int for the first matching row, or 0 when no row
     * matches.
     */
    public int getAverageHR(String resultID) {
        int hr = 0;
        String[] columns = {"heart_rate"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            hr = cursor.getInt(cursor.getColumnIndex("heart_rate"));
            cursor.close();
        } else {
            Log.d(TAG, "getHrValues: empty cursor");
            if (cursor != null)
                cursor.close();
        }
        return hr;

    }

    /**
     * Fills one object from every row matching resultID, so with duplicates the last row's values
     * win. With no match, or on any exception, which is dropped without logging, it returns the
     * object without filled fields, never null. timestamp and stop_time are not read.
     */
    public VOSummaryDetail getDataForLastSessions(String resultID) {

        VOSummaryDetail summaryDetail = new VOSummaryDetail();
        String[] columns = {"result_id", "event_name"
                , "date", "start_time", "upload_status", "result_status", "hit_url", "duration", "calories", "heart_rate", "hr_values"
                , "event_type"};

        Cursor cursor = sqLiteDatabase.query("summary_table"
                , columns
                , "result_id =? "
                , new String[]{resultID}
                , null, null, null, null);
        try {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    do {
                        summaryDetail.setResultId(cursor.getString(cursor.getColumnIndex("result_id")));
                        summaryDetail.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
                        summaryDetail.setEventName(cursor.getString(cursor.getColumnIndex("event_name")));
                        summaryDetail.setEventDate(cursor.getString(cursor.getColumnIndex("date")));
                        summaryDetail.setEventTime(cursor.getString(cursor.getColumnIndex("start_time")));
                        summaryDetail.setUploadStatus(cursor.getString(cursor.getColumnIndex("upload_status")));
                        summaryDetail.setResultStatus(cursor.getString(cursor.getColumnIndex("result_status")));
                        summaryDetail.setUrl(cursor.getString(cursor.getColumnIndex("hit_url")));
                        summaryDetail.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                        summaryDetail.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));
                        summaryDetail.setHrList(cursor.getString(cursor.getColumnIndex("hr_values")));
                        summaryDetail.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    } while (cursor.moveToNext());


                    cursor.close();
                }
        } catch (Exception e) {
        }
        if (cursor != null)
            cursor.close();


        return summaryDetail;

    }

    /**
     * columnName is concatenated into the selection while only columnValue is bound, so columnName
     * must be a real column of summary_table or the query fails. Rows are returned last-to-first
     * like getDetailsByDate; hr_values is filled but timestamp and stop_time are not.
     */
    public ArrayList<VOSummaryDetail> getSessionLog(String columnName, String columnValue) {

        ArrayList<VOSummaryDetail> summaryDetailList = new ArrayList<>();

        try {
            String[] columns = {"result_id"
                    , "event_name"
                    , "date"
                    , "start_time"
                    , "upload_status"
                    , "result_status"
                    , "hit_url"
                    , "duration"
                    , "calories"
                    , "heart_rate"
                    , "hr_values"
                    , "event_type"};
            Cursor cursor = sqLiteDatabase.query("summary_table"
                    , columns
                    , columnName + " =? "
                    , new String[]{columnValue}
                    , null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToLast()) {
                    do {
                        VOSummaryDetail summaryDetail = new VOSummaryDetail();
                        summaryDetail.setResultId(cursor.getString(cursor.getColumnIndex("result_id")));
                        summaryDetail.setEventName(cursor.getString(cursor.getColumnIndex("event_name")));
                        summaryDetail.setEventDate(cursor.getString(cursor.getColumnIndex("date")));
                        summaryDetail.setEventTime(cursor.getString(cursor.getColumnIndex("start_time")));
                        summaryDetail.setUploadStatus(cursor.getString(cursor.getColumnIndex("upload_status")));
                        summaryDetail.setResultStatus(cursor.getString(cursor.getColumnIndex("result_status")));
                        summaryDetail.setUrl(cursor.getString(cursor.getColumnIndex("hit_url")));
                        summaryDetail.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                        summaryDetail.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                        summaryDetail.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));
                        summaryDetail.setHrList(cursor.getString(cursor.getColumnIndex("hr_values")));
                        summaryDetail.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
                        summaryDetailList.add(summaryDetail);

                    } while (cursor.moveToPrevious());

                }
            }

            // A null cursor throws here, and the NullPointerException catch returns the
            // still-empty list.
            cursor.close();


        } catch (NullPointerException e) {
            Log.e(TAG, "getSessionLog: " + e.toString());
        }


        return summaryDetailList;
    }

    /**
     * Changes calories and duration of the matching row; returns false when no row matches
     * resultId.
     */
    public boolean updateEnduranceDetails(String resultId, float calories, int duration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("result_id", resultId);
        contentValues.put("calories", calories);
        contentValues.put("duration", duration);
        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;

    }

    /**
     * stop_time is derived from duration through TimeToString.secondsToTime instead of being
     * passed in, so the two columns stay consistent with each other.
     */
    public boolean setHrCSV(String resultId, int avg_hr, String hrCSV, int duration) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("heart_rate", avg_hr);
        contentValues.put("hr_values", hrCSV);
        contentValues.put("duration", duration);
        contentValues.put("stop_time", TimeToString.secondsToTime(duration));
        return sqLiteDatabase.update("summary_table", contentValues, "result_id=?", new String[]{resultId}) > 0;
    }

    /**
     * Returns the timestamp of the last row with this event type plus one, or 0 when none exists;
     * a stored 1000 gives 1001, so the result is larger than the most recent stored timestamp for
     * that type.
     */
    public long getLastTimeStamp(int eventType) {
        String[] columns = {"timestamp"};

        Cursor cursor = sqLiteDatabase.query("summary_table",
                columns,
                "event_type=?",
                new String[]{String.valueOf(eventType)},
                null, null, null, null);


        // The query has no ORDER BY, so the last row is the last one SQLite returns rather than a
        // sorted maximum.
        if (cursor != null && cursor.moveToLast()) {
            long last_time = cursor.getLong(cursor.getColumnIndex("timestamp"));
            last_time++;
            cursor.close();
            return last_time;
        }
        if (cursor != null)
            cursor.close();
        return 0;

    }

    /**
     * Returns every session whose timestamp lies in the inclusive range, oldest first; an empty
     * range yields an empty list. hr_values and stop_time are not filled.
     */
    public ArrayList<VOSummaryDetail> getSessionsBetween(long startTime, long endTime) {

        ArrayList<VOSummaryDetail> summaryList = new ArrayList<>();
        String query = "SELECT * FROM summary_table WHERE timestamp BETWEEN " + startTime + " AND " + endTime + " ORDER BY timestamp";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst())
                do {
                    VOSummaryDetail summaryDetail = new VOSummaryDetail();
                    summaryDetail.setResultId(cursor.getString(cursor.getColumnIndex("result_id")));
                    summaryDetail.setEventName(cursor.getString(cursor.getColumnIndex("event_name")));
                    summaryDetail.setEventDate(cursor.getString(cursor.getColumnIndex("date")));
                    summaryDetail.setEventTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    summaryDetail.setUploadStatus(cursor.getString(cursor.getColumnIndex("upload_status")));
                    summaryDetail.setResultStatus(cursor.getString(cursor.getColumnIndex("result_status")));
                    summaryDetail.setUrl(cursor.getString(cursor.getColumnIndex("hit_url")));
                    summaryDetail.setCalories(cursor.getString(cursor.getColumnIndex("calories")));
                    summaryDetail.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    summaryDetail.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));
                    summaryDetail.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
                    summaryDetail.setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));

                    summaryList.add(summaryDetail);
                }
                while (cursor.moveToNext());
            cursor.close();
        }

        return summaryList;

    }


    /**
     * Notified from insertData and updateData on the calling thread once the write attempt ends,
     * whether or not a row changed.
     */
    public interface InsertCompleteListener {
        void onInsertComplete();
    }

}
