/*
 * Computes analytics figures from the exercise_log table, using one writable database that is
 * opened in the constructor and shared with ProgressionQueries. getFromDate turns a period code
 * into a lower time bound in milliseconds. getOverViewParameter pairs that bound with the start of
 * today for a label, and getOverViewData runs one aggregate query, optionally limited to one
 * muscle. getOverViewSummary runs the same aggregates with no filter, and getOverViewPieChartData
 * sums one metric per muscle or exercise on a background thread.
 */
package com.dralerio.phone.utils.shared.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.utility.TimeToString;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class OverViewQueries {
    private static final String TAG = "OverViewQueries";
    /**
     * Opened once in the constructor and reused by every query of this object and its subclass.
     */
    SQLiteDatabase sqLiteDatabase;
    Context context;

    public OverViewQueries(Context context) {
        this.context=context;
        GymDBHelper dbHelper = new GymDBHelper(context);
        sqLiteDatabase = dbHelper.getWritableDatabase();
    }

    /**
     * Steps back from today at 00:00: codes 0 to 4 step back one week, one month, three months,
     * six months or one year. Code 5 returns 0, so every row with a non-negative date passes, and
     * any other code falls back to one week. Calendar clamps month steps, so going one month back
     * from day 31 lands on the previous month's last day.
     */
    public long getFromDate(int fromDate) {
        long fromMillis=0;

        // start of the current day
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, startTime.getActualMinimum(Calendar.HOUR_OF_DAY));       // 0
        startTime.set(Calendar.MINUTE, startTime.getActualMinimum(Calendar.MINUTE));                // 0
        switch (fromDate){

            case 0: //WEEK
                startTime.add(Calendar.WEEK_OF_YEAR, -1);
                fromMillis = startTime.getTimeInMillis();
                break;

            case 1: //1 month
                startTime.add(Calendar.MONTH, -1);
                fromMillis = startTime.getTimeInMillis();
                break;

            case 2: //3 month
                startTime.add(Calendar.MONTH, -3);
                fromMillis = startTime.getTimeInMillis();
                break;

            case 3: //6 month
                startTime.add(Calendar.MONTH, -6);
                fromMillis = startTime.getTimeInMillis();
                break;

            case 4: //1 Year
                startTime.add(Calendar.YEAR, -1);
                fromMillis = startTime.getTimeInMillis();
                break;

            case 5: //All period
                fromMillis =0;
                break;

            default:    //as default WEEK
                startTime.add(Calendar.WEEK_OF_YEAR, -1);
                fromMillis = startTime.getTimeInMillis();
                break;
        }
        return fromMillis;
    }

    /**
     * The end value feeds only the range label. The query has no upper bound, so rows dated today
     * or later are also counted.
     */
    public OverView getOverViewParameter(int muscleId, int fromDate) {
        // start of the current day
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endTime.getActualMinimum(Calendar.HOUR_OF_DAY));       // 0
        endTime.set(Calendar.MINUTE, endTime.getActualMinimum(Calendar.MINUTE));                // 0
        long endMillis = endTime.getTimeInMillis();

        long fromMillis =getFromDate(fromDate);
        return getOverViewData(muscleId, fromMillis, endMillis);
    }

    /**
     * A muscleId of 0 means all muscles; any other value adds a muscle_id filter, with both bound
     * values passed as strings.
     */
    private OverView getOverViewData(int muscleId, long begin, long end) {
        OverView overView=new OverView();
        overView.setToDate(TimeToString.getAnalyticsTimeString(begin,end,0));
        Cursor cursor;
        if(muscleId==0) {
            cursor = sqLiteDatabase.rawQuery("select  sum(reps),count(*),sum(active_time),avg(active_time),sum(restTime),avg(restTime), count(DISTINCT result_id),count(DISTINCT exercise_id) from exercise_log WHERE long_format_date >=? ", new String[]{begin + ""}, null);
        }else{
            cursor = sqLiteDatabase.rawQuery("select  sum(reps),count(*),sum(active_time),avg(active_time),sum(restTime),avg(restTime),count(DISTINCT result_id),count(DISTINCT exercise_id) from exercise_log WHERE long_format_date >=?  AND muscle_id=? ", new String[]{begin + "", muscleId + ""}, null);
        }
        // An aggregate query without GROUP BY always returns one row, even when nothing matches,
        // so the error log runs only when the cursor is null. Columns: 0 reps sum, 1 row count, 2
        // and 3 active_time sum and average, 4 and 5 restTime sum and average, 6 distinct results,
        // 7 distinct exercises.
        if (cursor != null && cursor.moveToFirst()) {
                overView.setTotalReps(cursor.getInt(0));
                overView.setTotalSet(cursor.getInt(1));
                overView.setTotalActiveTime(cursor.getInt(2));
                overView.setAvgActiveTime((cursor.getInt(3)));
                overView.setCoolDown(cursor.getInt(4));
                overView.setAvgCoolDown((cursor.getInt(5)));
                overView.setTotalSession(cursor.getInt(6));
            overView.setTotalVariation((cursor.getInt(7)));
            cursor.close();

            Timber.d("getData: %s ==> %s", muscleId, overView.toString());
        }else{
            Timber.e("No Overview Data");
        }

        return overView;
    }

    /**
     * Same aggregates over the whole table with no date or muscle filter. No range label is set
     * here, so toDate stays empty.
     */
    public OverView getOverViewSummary() {
        OverView overView=new OverView();
        Cursor cursor= sqLiteDatabase.rawQuery("select  sum(reps),count(*),sum(active_time),avg(active_time),sum(restTime),avg(restTime), count(DISTINCT result_id),count(DISTINCT exercise_id) from exercise_log", null);
        if (cursor != null && cursor.moveToFirst()) {

            overView.setTotalReps(cursor.getInt(0));
            overView.setTotalSet(cursor.getInt(1));
            overView.setTotalActiveTime(cursor.getInt(2));
            overView.setAvgActiveTime((cursor.getInt(3)));
            overView.setCoolDown(cursor.getInt(4));
            overView.setAvgCoolDown((cursor.getInt(5)));
            overView.setTotalSession(cursor.getInt(6));
            overView.setTotalVariation((cursor.getInt(7)));

            cursor.close();
        }

        return overView;
    }
    //###############################  Start Pie Chart ############################

    public Single<Map<String, Float>> getOverViewPieChartData(int pieChartType, int muscleId, int filterType) {

        // Nothing is queried until the Single is subscribed. Each subscription runs the query on
        // the io scheduler and delivers the map on the main thread.
        return Single.fromCallable(
                () -> {
                    long endMillis = 0;

                    // start of the current day
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(Calendar.HOUR_OF_DAY, endTime.getActualMinimum(Calendar.HOUR_OF_DAY));       // 0
                    endTime.set(Calendar.MINUTE, endTime.getActualMinimum(Calendar.MINUTE));                // 0
                    endMillis = endTime.getTimeInMillis();

                    long fromMillis =getFromDate(filterType);
                    String column = getCategory(pieChartType);
                    Map<String, Float> entries = new LinkedHashMap<>();
                    Cursor cursor = null;

                    // With muscleId 0 each slice is a muscle keyed by muscle_id; otherwise each
                    // slice is one exercise of that muscle keyed by exercise_id. The LinkedHashMap
                    // keeps the cursor's row order.
                    if (muscleId == 0) {
                        String query = "select sum(" + column + "),muscle_id from  exercise_log where long_format_date>=?  GROUP by muscle_id";
                        cursor = sqLiteDatabase.rawQuery(query, new String[]{fromMillis + ""}, null);
                    } else {
                        String query = "select sum(" + column + "),exercise_id from  exercise_log where long_format_date>=? AND muscle_id=? GROUP by exercise_id";
                        cursor = sqLiteDatabase.rawQuery(query, new String[]{fromMillis + "", muscleId + ""}, null);
                    }

                    if (cursor != null && cursor.moveToFirst()) {

                        do {

                            if (muscleId == 0) {
                                // A group whose muscle_id is NULL or not a whole number makes
                                // parseInt throw and is skipped. continue inside a do-while still
                                // evaluates moveToNext, so the loop goes on with the next row.
                                try {
                                    //skip rows whose muscle id is not numeric
                                    int i = Integer.parseInt(cursor.getString(1));
                                } catch (Exception e){
                                    continue;
                                }

                            }
                            entries.put(cursor.getString(1), cursor.getFloat(0));

                        } while (cursor.moveToNext());

                        cursor.close();

                    } else if (cursor != null) {
                        cursor.close();
                    }

                    return entries;


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Maps a pie chart type to a column: 0 gives active_time, 1 reps and 2 cal_burn. Any other
     * code, including VBT_CAT 3, also uses active_time.
     */
    public String getCategory(int pieChartType) {
        String column = "active_time";
        switch (pieChartType) {
            case 0:
               column = "active_time";

                break;
            case 1:
               column = "reps";
                break;
            case 2:
                column = "cal_burn";
                break;

        }
        return column;
    }


    //####################### end get pie Chart ############################
}
