/*
 * Adds per-muscle and per-exercise progression queries on top of OverViewQueries, reusing its
 * database and the period bounds from getFromDate. getProgressionViewParameters gathers the reps,
 * sets and sessions totals. getExerciseIDMap lists a muscle's exercises from the training table,
 * and getProgressionViewLineData reads one metric per logged set for a chart. The filtered column
 * name arrives as idType and is written into the SQL text, while the id itself is bound as a
 * parameter.
 */
package com.dralerio.phone.utils.shared.analytics;

import android.content.Context;
import android.database.Cursor;

import com.dralerio.phone.utils.shared.utility.TimeToString;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressionQueries extends OverViewQueries {

    public ProgressionQueries(Context context) {
        super(context);
    }

    /**
     * idType must name a column of exercise_log, such as muscle_id or exercise_id. The end value
     * feeds only the label, and the query has no upper date bound.
     */
    public Progression getProgressionViewParameters(String idType, int id, int filterType) {
        // start of the current day
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endTime.getActualMinimum(Calendar.HOUR_OF_DAY));       // 0
        endTime.set(Calendar.MINUTE, endTime.getActualMinimum(Calendar.MINUTE));                // 0
        long endMillis = endTime.getTimeInMillis();

        long fromMillis = getFromDate(filterType);
        return getProgressionData(idType, id, fromMillis, endMillis);
    }

    private Progression getProgressionData(String idType, int id, long begin, long end) {
        Progression progression = new Progression();
        progression.setToDate(TimeToString.getAnalyticsTimeString(begin, end, 0));
        String query = "select sum(reps), count(*), count(DISTINCT result_id) from exercise_log WHERE long_format_date >=?  AND " + idType + "=? ";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{begin + "", id + ""}, null);

        if (cursor != null && cursor.moveToFirst()) {

            progression.setTotalReps(cursor.getString(0));
            progression.setTotalSets(cursor.getString(1));
            progression.setTotalSessions(cursor.getString(2));

            cursor.close();

        }

        return progression;
    }

    /**
     * Builds a name-to-id map of one muscle's exercises. GROUP BY keeps one row per exercise_id,
     * and when two ids share a name the later row overwrites the earlier value.
     */
    public Map<String,Integer> getExerciseIDMap(int muscleID)
    {
        Map<String,Integer> maps=new LinkedHashMap<>();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT exercise_name,exercise_id FROM  training WHERE muscle_id=? GROUP BY exercise_id", new String[]{muscleID+""}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                maps.put(cursor.getString(0),cursor.getInt(1));
            } while(cursor.moveToNext());

        }
        if (cursor != null) {
            cursor.close();
        }

        return  maps;
    }

    /**
     * id is a metric code turned into a column by getColumnForGraph, filter is a period code, and
     * exeId is the value matched against the idType column.
     */
    public Map<Float, String> getProgressionViewLineData(int id, int exeId, int filter,String idType) {
        String colume = getColumnForGraph(id);
        return getLineData(getFromDate(filter), colume, exeId,idType);
    }

    private Map<Float, String> getLineData(long weekTime, String colume, int exercise_id,String idType) {
        Map<Float, String> mapData = new LinkedHashMap<>();
        String selectQuery = "select " + colume + ",unique_set_id from  exercise_log where long_format_date>=? AND " + idType + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(weekTime), String.valueOf(exercise_id)}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Keyed by the metric value, so rows with equal values collapse: 20.0 for set a
                // followed by 20.0 for set b leaves one entry, 20.0 mapped to b, in the first
                // entry's position.
                mapData.put(cursor.getFloat(0), cursor.getString(1));

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return mapData;
    }

    /**
     * MAX_WEIGHT_LIFTED and TOTAL_VOLUME both read weight_lifted, and ONE_REP_MAX (7) gives orm.
     * WORK_DONE and any unknown code fall back to work.
     */
    private String getColumnForGraph(int graphId) {
        String column = "work";
        switch (graphId) {
            case AnalyticsConstant.MAX_WEIGHT_LIFTED:
            case AnalyticsConstant.TOTAL_VOLUME:
               column = "weight_lifted";
                break;
            case AnalyticsConstant.TOTAL_CALORIES:
                column = "cal_burn";
                break;
            case AnalyticsConstant.AVG_HR_RATE:
                column = "avg_hr";
               break;
            case AnalyticsConstant.AVG_VBT_ZONE:
                column = "m_velocity";
               break;
            case AnalyticsConstant.ONE_REP_MAX:
                column = "orm";
                break;
            case AnalyticsConstant.TIME_UNDER_TENSION:
                column = "tut";
                break;
            case AnalyticsConstant.ROM_CONSISTENCY:
                column = "rom";
                break;
            case AnalyticsConstant.REP_SPEED:
                column = "repSpeed";
                break;

            case AnalyticsConstant.WORK_DONE:
            default:
                column = "work";
                break;

        }
        return column;
    }
}
