/*
 * Stores one row of daily activity per day in the SQLite table life_log_track, keyed by the epoch
 * value long_format_date, and reads it back as LifeLogTrack objects. Every method fetches the
 * writable database from the LifelogDbHelper singleton into the shared field sqLiteDatabase before
 * using it. Writes match rows either by that long key or by the text column date. The date-based
 * sleep update goes on to updateRestingHr, which rewrites resting heart rate and posts the sleep
 * entry to the server through Retrofit, skipping entries already recorded in SharedPreferences.
 * The readers each return a different subset of columns in a different order.
 */
package com.dralerio.phone.utils.shared.database.lifelog;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.RetrofitCallBack;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.lifelog.Response.AddUpdateSleep;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LifeLogTrackTable {
    private static final String TAG = "nnn_LifeLogTrackTab";
    /**
     * Shared by all methods, and each public method reassigns it before use. tryUpdate reads it
     * without reassigning, so it depends on insertEntity having set it just before.
     */
    SQLiteDatabase sqLiteDatabase;
    Context context;
    /**
     * Built once per instance when the object is constructed. Only updateRestingHr uses it, to
     * send sleep data.
     */
    APIInterface apiInterface = APIClient.getClubClient().create(APIInterface.class);


    /**
     * The context is passed to LifelogDbHelper.getInstance on every call, but only the first
     * context given there is used to build the helper.
     */
    public  LifeLogTrackTable(Context context){
        this.context = context;
    }



    /**
     * Rows are keyed by long_format_date. An existing row with the same key is updated instead, so
     * columns left out of contentValues, such as total_sleep, keep their old value.
     */
    public void insertEntity(LifeLogTrack lifeLogTrack) {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();

        // This value is the table's primary key, so two tracks with the same long date always land
        // in the same row.
        long uniqueDatePrimary = lifeLogTrack.getLongDate();
        ContentValues contentValues = new ContentValues();
        contentValues.put("long_format_date", uniqueDatePrimary);
        contentValues.put("date", lifeLogTrack.getDate());
        contentValues.put("total_steps", lifeLogTrack.getTotalSteps());
        contentValues.put("total_distance", lifeLogTrack.getTotalDistance());
        contentValues.put("total_calories", lifeLogTrack.getTotalCalories());
        contentValues.put("AVG_HRT_RATE", lifeLogTrack.getAvgHrtRate());
        contentValues.put("RESTING_HRT_RATE", lifeLogTrack.getRestHrtRate());
        String sleep = lifeLogTrack.getSleep();
        // Sleep is written only when it is non-empty and not "0". A new row inserted without it
        // gets NULL in total_sleep, and getAllValidSleep then skips that row.
        if (!TextUtils.isEmpty(sleep) && !sleep.equals("0")) {
            Timber.d("Inserting ==> %s", sleep);
            contentValues.put("total_sleep", sleep);
        }
        long insertOperation = sqLiteDatabase.insertWithOnConflict("life_log_track", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        // With CONFLICT_IGNORE a key clash returns -1, and the same values are then written as an
        // update on the key.
        if (insertOperation == -1) {
            Timber.d("insertEntity: updating %s", lifeLogTrack.toString());
            tryUpdate(uniqueDatePrimary, contentValues);
        } else {
            Timber.d("insertEntity: inserted %s", lifeLogTrack.toString());
        }

    }

    /**
     * Matches by the long key, and contentValues also carries that key, so the key is rewritten
     * with the same value. Any exception is logged and swallowed, and insertEntity does not learn
     * whether the update happened.
     */
    private void tryUpdate(long uniqueDatePrimary, ContentValues contentValues) {
        try {
            sqLiteDatabase.update("life_log_track", contentValues, "long_format_date=?", new String[]{String.valueOf(uniqueDatePrimary)});
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Matches rows by the trimmed text date, not by the key, so date must be non-null. updateSteps
     * chooses which group is written: steps and distance, or calories. The other group keeps its
     * stored values. long_format_date is written too, so the matched row takes lifeLogTrack's long
     * date as its key. Returns true when at least one row changed.
     */
    public boolean updateRow(LifeLogTrack lifeLogTrack, String date, boolean updateSteps) {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("long_format_date", lifeLogTrack.getLongDate());
        contentValues.put("date", lifeLogTrack.getDate());
        if (updateSteps) {
            contentValues.put("total_steps", lifeLogTrack.getTotalSteps());
            contentValues.put("total_distance", lifeLogTrack.getTotalDistance());
        } else {
            contentValues.put("total_calories", lifeLogTrack.getTotalCalories());

        }
        contentValues.put("AVG_HRT_RATE", lifeLogTrack.getAvgHrtRate());
        contentValues.put("RESTING_HRT_RATE", lifeLogTrack.getRestHrtRate());

        String selection = "date=?";
        String[] dateArray = {date.trim()};

        if (sqLiteDatabase.update("life_log_track", contentValues, selection, dateArray) > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Matches only by the long key and changes only total_sleep. Returns false and creates nothing
     * when no row has that key.
     */
    public boolean updateSleep(long longFormatDate, String sleepTime) {
        // The key is formatted as dd/MM/yyyy only for this log line.
        Timber.d("Updating SleepView ==> %s, %s", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(longFormatDate)), sleepTime);
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_sleep", sleepTime);

        String selection = "long_format_date=?";

        if (sqLiteDatabase.update("life_log_track", contentValues, selection, new String[]{String.valueOf(longFormatDate)}) > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Always goes on to write the stored RESTING_HRT_RATE (or "0" when there is none) for the same
     * date and to attempt the server sync. This happens even when no row matched. A missing
     * user_id is sent as "".
     */
    public boolean updateSleep(String date, String sleepTime, SleepEntity sleepEntity, SharedPreferences prefs) {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_sleep", sleepTime);

        String selection = "date=?";
        String[] dateArray = {date.trim()};

        int rowsAffected = sqLiteDatabase.update("life_log_track", contentValues, selection, dateArray);
        // Reads the row back by date so that its current resting heart rate is rewritten
        // unchanged. The call that follows is made mainly for its server sync.
        LifeLogTrack stored = getLastDataByDate(date.trim());
        String restingHr = stored != null && !TextUtils.isEmpty(stored.getRestHrtRate()) ? stored.getRestHrtRate() : "0";
        updateRestingHr(date, restingHr, sleepEntity, prefs.getString("user_id", ""), prefs );

        return rowsAffected > 0;
    }

    public boolean updateRestingHr(String date, String restingHr, SleepEntity sleepEntity, String userId, SharedPreferences prefs) {
        // the sleep entry is also synced to the server unless it matches the last synced one
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("RESTING_HRT_RATE", restingHr);
        String selection = "date=?";
        String[] dateArray = {date.trim()};

        // The local update runs before the sync and is the only thing the return value reflects. A
        // failed or skipped server request does not change the result.
        int rowsAffected = sqLiteDatabase.update("life_log_track", contentValues, selection, dateArray);
        // The dedupe key is the sleep date and end time joined with nothing between them, e.g.
        // "d1" + "07:00" → "d107:00". It is stored only after the request succeeds, so a failed
        // request is retried for the same sleep entry.
        if (!prefs.getString("spf_last_sleep_update", "").equals("" + sleepEntity.getDate() + sleepEntity.getEndTime())) {
            // The request body carries the sleep entity's fields plus the restingHr and userId
            // passed in, whatever values those hold.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("date", sleepEntity.getDate());
            jsonObject.addProperty("start_time", sleepEntity.getStartTime());
            jsonObject.addProperty("end_time", sleepEntity.getEndTime());
            jsonObject.addProperty("total_light_sleep", sleepEntity.getLight());
            jsonObject.addProperty("total_deep_sleep", sleepEntity.getDeep());
            jsonObject.addProperty("total_awake", sleepEntity.getWake());
            jsonObject.addProperty("resting_hr", restingHr);
            jsonObject.addProperty("user_uid", userId);
            // Call for update in server
            Completable.fromAction(() -> {
                Call<AddUpdateSleep> responseCall = apiInterface.addUpdateSleep(jsonObject);
                Timber.d("AddUpdateSleep_Response : " + responseCall);
                responseCall.enqueue(new RetrofitCallBack<AddUpdateSleep>() {


                    @Override
                    public void onSuccess(Call<AddUpdateSleep> call, Response<AddUpdateSleep> response) {
                        // The dedupe key is recorded only here, on a successful response, using
                        // the prefs instance captured from the caller.
                        prefs.edit().putString("spf_last_sleep_update", "" + sleepEntity.getDate() + sleepEntity.getEndTime()).apply();
                        Log.e("onSuccess", "--");
                    }

                    @Override
                    public void onFail(Call<AddUpdateSleep> call, Throwable t) {
                        Log.e("onFail", "-");
                    }
                });

            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    Timber.d("AddUpdateSleep_onComplete");
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("AddUpdateSleep_onError : \n" + e);

                }
            });
        }

        return rowsAffected > 0;
    }

    /**
     * Matches date exactly as given, without the trim the update methods apply. Returns true as
     * soon as any matching row exists. The selected columns are never read.
     */
    public boolean isDataByDateAvailable(String date) {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        String[] columns = {"long_format_date", "date", "total_steps", "total_distance", "total_calories", "AVG_HRT_RATE"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, "date =? ", new String[]{date}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * A text date may occur in more than one row, since only long_format_date is unique. With no
     * ORDER BY, the row returned is the last one in SQLite's unspecified order. Returns null when
     * no row matches. All eight columns, including resting HR and sleep, are copied.
     */
    public LifeLogTrack getLastDataByDate(String date) {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        String[] columns = {"long_format_date",
                "date",
                "total_steps",
                "total_distance",
                "total_calories",
                "AVG_HRT_RATE",
                "RESTING_HRT_RATE",
                "total_sleep"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, "date =? ", new String[]{date}, null, null, null, null);
        LifeLogTrack lifeLogTrack;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                lifeLogTrack = new LifeLogTrack();
                lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                lifeLogTrack.setTotalSteps(cursor.getString(cursor.getColumnIndex("total_steps")));
                lifeLogTrack.setTotalDistance(cursor.getString(cursor.getColumnIndex("total_distance")));
                lifeLogTrack.setTotalCalories(cursor.getString(cursor.getColumnIndex("total_calories")));
                lifeLogTrack.setAvgHrtRate(cursor.getString(cursor.getColumnIndex("AVG_HRT_RATE")));
                lifeLogTrack.setRestHrtRate(cursor.getString(cursor.getColumnIndex("RESTING_HRT_RATE")));
                lifeLogTrack.setSleep(cursor.getString(cursor.getColumnIndex("total_sleep")));
                cursor.close();
                return lifeLogTrack;
            }
            cursor.close();
        }

        return null;
    }

    /**
     * The rows come back newest first and are then walked from the last to the first, so the list
     * is oldest first. For example, keys 1, 2 and 3 are read as 3, 2, 1 and returned as 1, 2, 3.
     */
    public List<LifeLogTrack> getAllValidSleep() {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        List<LifeLogTrack> lifeLogList = new ArrayList<>();

        String[] columns = new String[]{"long_format_date", "date", "total_sleep"};
        // In SQL, total_sleep != '0' is not true when the value is NULL, so rows that never
        // received a sleep value are excluded along with those that hold "0". All columns are
        // selected, but only date, key and sleep are copied.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM life_log_track WHERE total_sleep !=?  ORDER BY long_format_date DESC", new String[]{"0"});

        if (cursor != null) {
            if (cursor.moveToLast()) {
                do {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                    lifeLogTrack.setSleep(cursor.getString(cursor.getColumnIndex("total_sleep")));
                    lifeLogList.add(lifeLogTrack);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        }
        return lifeLogList;
    }

    /**
     * There is no ORDER BY, and the cursor is walked from its last row back to its first, so the
     * list is in the reverse of SQLite's return order. Only date, key and steps are set on each
     * item.
     */
    public List<LifeLogTrack> getAllValidSteps() {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        List<LifeLogTrack> lifeLogList = new ArrayList<>();
        String[] columns = new String[]{"long_format_date", "date", "total_steps"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, "total_steps !=? ", new String[]{"0"}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToLast()) {
                do {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                    lifeLogTrack.setTotalSteps(cursor.getString(cursor.getColumnIndex("total_steps")));
                    lifeLogList.add(lifeLogTrack);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        }
        return lifeLogList;
    }

    /**
     * Uses the same backward walk as getAllValidSteps, filtering out rows whose average heart rate
     * is "0" or NULL.
     */
    public List<LifeLogTrack> getAllValidHR() {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        List<LifeLogTrack> lifeLogList = new ArrayList<>();
        String[] columns = new String[]{"long_format_date", "date", "AVG_HRT_RATE"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, "AVG_HRT_RATE !=? ", new String[]{"0"}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToLast()) {
                do {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                    lifeLogTrack.setAvgHrtRate(cursor.getString(cursor.getColumnIndex("AVG_HRT_RATE")));
                    lifeLogList.add(lifeLogTrack);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        }
        return lifeLogList;
    }

    /**
     * Returns every row, oldest key first. Resting heart rate is not selected, so it stays unset
     * on the returned objects.
     */
    public List<LifeLogTrack> getAllData() {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        List<LifeLogTrack> lifeLogList = new ArrayList<>();
        String[] columns = new String[]{"long_format_date",
                "date",
                "total_steps",
                "total_distance",
                "total_calories",
                "AVG_HRT_RATE",
                "total_sleep"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, null, null, null, null, "long_format_date ASC ");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                    lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    lifeLogTrack.setTotalSteps(cursor.getString(cursor.getColumnIndex("total_steps")));
                    lifeLogTrack.setTotalDistance(cursor.getString(cursor.getColumnIndex("total_distance")));
                    lifeLogTrack.setTotalCalories(cursor.getString(cursor.getColumnIndex("total_calories")));
                    // Calories are read as text, so NULL or non-numeric values do not abort the
                    // listing.
                    String calories = cursor.getString(cursor.getColumnIndex("total_calories"));
                    String sleep = cursor.getString(cursor.getColumnIndex("total_sleep"));
                    lifeLogTrack.setSleep(sleep);
                    lifeLogList.add(lifeLogTrack);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lifeLogList;
    }

    /**
     * SQLite reads "LIMIT a, b" as skip a rows, then return b rows. For example, offSet 5 and
     * limit 5 give the 6th to 10th newest rows. Both ints are concatenated straight into the SQL.
     * Heart rate and sleep are not set on the results.
     */
    public List<LifeLogTrack> getNextFiveDaysData(int offSet, int limit) {
        List<LifeLogTrack> lifeLogList = new ArrayList<>();
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        String query = "SELECT * from life_log_track order by long_format_date DESC LIMIT " + offSet + ", " + limit;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    String longFormatDate = cursor.getString(cursor.getColumnIndex("long_format_date"));
                    lifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                    lifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    lifeLogTrack.setTotalSteps(cursor.getString(cursor.getColumnIndex("total_steps")));
                    lifeLogTrack.setTotalDistance(cursor.getString(cursor.getColumnIndex("total_distance")));
                    lifeLogTrack.setTotalCalories(cursor.getString(cursor.getColumnIndex("total_calories")));
                    lifeLogList.add(lifeLogTrack);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return lifeLogList;
    }

    /**
     * Sorting ascending and taking the first row returns the row with the smallest
     * long_format_date. On an empty table, the placeholder with date "notfound" is returned and
     * its other fields are unset, so callers can test for that date. AVG_HRT_RATE is selected but
     * not copied.
     */
    public LifeLogTrack getLifeLogTrackLastRow() {
        sqLiteDatabase = LifelogDbHelper.getInstance(context).getWritableDatabase();
        LifeLogTrack lastLifeLogTrack = new LifeLogTrack();
        lastLifeLogTrack.setDate("notfound");
        String[] columns = new String[]{"long_format_date",
                "date",
                "total_steps",
                "total_distance",
                "total_calories",
                "AVG_HRT_RATE"};
        Cursor cursor = sqLiteDatabase.query("life_log_track", columns, null, null, null, null, "long_format_date ASC ");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastLifeLogTrack = new LifeLogTrack();
                String longFormatDate = cursor.getString(cursor.getColumnIndex("long_format_date"));
                lastLifeLogTrack.setLongDate(cursor.getLong(cursor.getColumnIndex("long_format_date")));
                lastLifeLogTrack.setDate(cursor.getString(cursor.getColumnIndex("date")));
                lastLifeLogTrack.setTotalSteps(cursor.getString(cursor.getColumnIndex("total_steps")));
                lastLifeLogTrack.setTotalDistance(cursor.getString(cursor.getColumnIndex("total_distance")));
                lastLifeLogTrack.setTotalCalories(cursor.getString(cursor.getColumnIndex("total_calories")));
                cursor.close();
                return lastLifeLogTrack;
            }
            cursor.close();
        }
        return lastLifeLogTrack;
    }


}
