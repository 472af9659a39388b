/*
 * Stores and reads per-set gym workout records in the local SQLite table exercise_log, and turns
 * them into session totals, per-muscle and per-exercise analytics, and session counts over a week,
 * a span of months or a year. One writable database handle, opened in the constructor through
 * GymDBHelper, is shared by the methods. The Context supplies the lifting unit and user id from
 * the spf_user preferences and builds SummaryTable objects, which provide a session's duration,
 * calories and heart rate. Sets are written by insertUpdateVOSet, keyed by unique_set_id and
 * grouped into sessions by result_id, and readers convert stored weights to pounds when the
 * lifting preference is "Lbs".
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dralerio.phone.utils.shared.constant.DBConstants;
import com.dralerio.phone.utils.shared.constant.StorageConstants;
import com.dralerio.phone.utils.shared.utility.Calorie;
import com.dralerio.phone.utils.shared.vo.VOAnalytics;
import com.dralerio.phone.utils.shared.vo.VOGymSession;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * No state is kept besides the database handle and the context, so once an instance is constructed
 * its methods can be called in any order.
 */
public class GymResultDatabase {
    /**
     * Log tag made of a fixed prefix and the simple class name. dropTable and the two analytics
     * methods log through it; insertUpdateVOSet and updateRestTime use Timber instead.
     */
    public static final String TAG = "oxs " + GymResultDatabase.class.getSimpleName();

    /**
     * Writable handle obtained once in the constructor and used for every query, insert, update
     * and delete in the class.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Kept for the object's lifetime to read the spf_user preferences, build SummaryTable
     * instances and pass to Calorie.getCalories.
     */
    Context context;

    /**
     * getWritableDatabase can create or upgrade the database through the helper's callbacks, so
     * constructing an instance may do disk work before any method is called.
     */
    public GymResultDatabase(Context context) {
        this.context = context;
        GymDBHelper gymDBHelper = GymDBHelper.getInstance(context);
        sqLiteDatabase = gymDBHelper.getWritableDatabase();
    }

    /**
     * Writes one set, mapping each VOSet getter to the exercise_log column of the same meaning; a
     * null set is ignored. When a set with the same unique_set_id already exists, its columns are
     * overwritten rather than a second row being added. Calling this again after editing a set
     * therefore refreshes the stored copy.
     */
    public void insertUpdateVOSet(VOSet singleSetObject) {
        if (singleSetObject == null){
            return;
        }
        Timber.d(singleSetObject.toString());
        // The keys match the exercise_log columns created in dropTable one for one, so the update
        // path overwrites the whole row. A column added to the table needs a put here too, or it
        // is left null on insert and untouched on update.
        ContentValues values = new ContentValues();
        // unique_set_id is the table's primary key. A second insert with the same id therefore
        // fails and falls through to the update further down.
        values.put("unique_set_id", singleSetObject.getUniqueSetID());
        values.put("result_id", singleSetObject.getResultID());
        values.put("long_format_date", singleSetObject.getResultLongDate());
        values.put("muscle_id", singleSetObject.getMuscleID());
        values.put("exercise_id", singleSetObject.getExerciseID());
        values.put("sequence_number", singleSetObject.getSequenceNumber());
        values.put("set_number", singleSetObject.getSetNumber());
        values.put("reps", singleSetObject.getSetReps());
        values.put("cal_burn", singleSetObject.getCaloriesBurnt());
        values.put("avg_hr", singleSetObject.getHeartRate());
        values.put("weight_lifted", singleSetObject.getWeightLifted());
        values.put("intensity", singleSetObject.getIntensity());
        values.put("active_time", singleSetObject.getActiveTime());
        values.put("restTime", singleSetObject.getRestingTime());
        values.put("start_time", singleSetObject.getSetStartTime());
        values.put("stop_time", singleSetObject.getSetStopTime());
        values.put("orm", singleSetObject.getOrm());
        values.put("mean_power", singleSetObject.getMeanPower());
        values.put("peak_power", singleSetObject.getPeakPower());
        values.put("mean_velocity", singleSetObject.getMeanVelocity());
        values.put("peak_velocity", singleSetObject.getPeakVelocity());
        values.put("mean_force", singleSetObject.getMeanForce());
        values.put("peak_force", singleSetObject.getPeakForce());
        values.put("explosiveness", singleSetObject.getExplosiveness());
        values.put("work", singleSetObject.getWork());
        // getMonthCount matches month with or without a leading zero, and the week counts match
        // date as dd/MM/yyyy text. The string forms the VOSet supplies therefore decide whether a
        // set is counted later.
        values.put("month", singleSetObject.getMonth());
        values.put("year", singleSetObject.getYear());
        values.put("date", singleSetObject.getDate());
        values.put("energy_burnt", singleSetObject.getEnergyBurnt());
        values.put("m_velocity", singleSetObject.getmVelocity());
        values.put("tut", singleSetObject.getTUT());
        values.put("repSpeed", singleSetObject.getRepSpeed());
        values.put("rom", singleSetObject.getROM());
        values.put("tempo_rise", singleSetObject.getTempoRise());
        values.put("tempo_fall", singleSetObject.getTempoFall());
        values.put("set_type",singleSetObject.getSetType());
        values.put("ex_predictions", singleSetObject.getEx_predictions());
        values.put("prediction_percentage", singleSetObject.getPrediction_percentage());

      // Any exception from the insert or the update is caught and dropped, so the caller gets no
      // result; only the Timber lines show what happened.
      try {   long id = sqLiteDatabase.insert("exercise_log", null, values);
          Timber.d("insert: %s", id);
          // insert fails when the unique set id already exists, so update that row instead
          if (id == -1) {
              // The update reuses the full values set, including unique_set_id itself. status is
              // the number of rows changed, which is 1 when the id exists.
              int status = sqLiteDatabase.update("exercise_log", values, "unique_set_id=?", new String[]{singleSetObject.getUniqueSetID()});
              Timber.d("update: %s", status);
          }}catch (Exception e)
        {

        }
    }

    /**
     * Sums cal_burn over all sets of a session and adds 0.01. The result is written to the summary
     * table row for resultID and to Firebase Realtime Database under
     * user/<user_id>/result/<resultID>/Session_Log/totalCalories. Example: sets of 12.5 and 7.5
     * calories store 20.01 in both places.
     */
    private void updateCaloriesInSessionDetails(String resultID) {
        String[] columns = {"cal_burn", "active_time", "restTime"};
        String selection = "result_id =? ";
        String[] selectionArgs = {resultID};

        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, null,null);


        float totalCalories = 0f;
        // moveToFirst returns false on an empty result, so a session with no sets stores just the
        // 0.01 added below.
        if (cursor !=null && cursor.moveToFirst()){

            // The row counter only bounds the loop. The moveToNext at the end of each pass
            // advances the cursor to the row read next.
            for (int row = 0; row < cursor.getCount(); row++) {

                totalCalories += cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        totalCalories = totalCalories + 0.01f;
        // The summary row is updated before getDataForLastSessions reads it back for the same
        // resultID.
        SummaryTable summaryTable = new SummaryTable(context, null);
        summaryTable.updateCalories(totalCalories,resultID);
       VOSummaryDetail voSummaryDetail = summaryTable.getDataForLastSessions(resultID);
        ArrayList<VOSummaryDetail> arrayListSummary = new ArrayList<>();
        arrayListSummary.add(voSummaryDetail);

        // The user id is read from the spf_user preferences. setValue on a Firebase reference
        // completes asynchronously, and its outcome is not observed here.
        FirebaseDatabase.getInstance().getReference().child("user").child(context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("user_id", ""))
        .child("result").child(resultID).child("Session_Log").child("totalCalories").setValue(totalCalories);

    }

    /**
     * Reports whether exercise_log holds at least one row for any session. The columns listed do
     * not affect the count, only the row total does.
     */
    public boolean dataExist() {

        String[] columns = {"muscle_id", "exercise_id", "date", "active_time", "restTime", "cal_burn", "set_number", "reps",};
        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, null, null, null, null, null,null);

        int count = cursor.getCount();

        cursor.close();


        return count > 0;

    }

    /**
     * Builds one VOAnalytics per exercise_log row, with no filter or ordering. The muscle and
     * exercise ids go into the name fields as they are. cal_burn is read with getInt, so
     * fractional calories are truncated: 7.8 becomes 7.
     */
    private ArrayList<VOAnalytics> getAllDataOld() {
        ArrayList<VOAnalytics> voAnalyticsArrayList = new ArrayList<>();
        String[] columns = {"muscle_id", "exercise_id", "date", "active_time", "restTime", "cal_burn", "set_number", "reps",};
        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, null, null, null, null, null,null);

        try {
            if (cursor != null && cursor.moveToFirst()) {

                do {

                    String muscleID = cursor.getString(cursor.getColumnIndex("muscle_id"));
                    String exerciseID = cursor.getString(cursor.getColumnIndex("exercise_id"));
                    String dateString = cursor.getString(cursor.getColumnIndex("date"));
                    int activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
                    int restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));
                    int calories = cursor.getInt(cursor.getColumnIndex("cal_burn"));
                    int sets = cursor.getInt(cursor.getColumnIndex("set_number"));
                    int reps = cursor.getInt(cursor.getColumnIndex("reps"));

                    VOAnalytics analytics = new VOAnalytics();

                    analytics.setMuscleName(muscleID);
                    analytics.setExerciseName(exerciseID);
                    analytics.setDate(dateString);
                    analytics.setActiveTime(activeTime);
                    analytics.setRestTime(restingTime);
                    analytics.setCalories(calories);
                    analytics.setSets(sets);
                    analytics.setReps(reps);

                    voAnalyticsArrayList.add(analytics);


                }
                while (cursor.moveToNext());

                cursor.close();

            }
        }catch (NullPointerException ex)
        {
            ex.printStackTrace();
        }

        return voAnalyticsArrayList;

    }

    /**
     * Returns every set of one session in ascending sequence_number, with weight_lifted converted
     * to the user's lifting unit and rest times below 1 returned as 0. An unknown resultID gives
     * an empty list.
     */
    public ArrayList<VOSet> getSetsArrayList(String resultID) {

        ArrayList<VOSet> singleSetObjectsList = new ArrayList<>();
        // result_id, date, month, year, energy_burnt, ex_predictions and m_velocity are not
        // selected, so those fields are not set on the returned objects.
        String[] columns = {"unique_set_id", "muscle_id", "exercise_id", "sequence_number", "set_number", "reps", "cal_burn", "avg_hr", "weight_lifted", "intensity", "orm", "mean_power", "peak_power", "mean_velocity", "peak_velocity", "mean_force", "peak_force", "explosiveness", "work", "start_time", "stop_time", "restTime", "prediction_percentage", "tut", "repSpeed", "rom", "tempo_rise", "tempo_fall","set_type", "active_time"};
        String selection = "result_id =?";
        String[] selectionArgs = {resultID};


        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, "sequence_number",null);

        // weights are stored in kg and converted for users lifting in pounds
        float weightFactor = 1;

        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        // Any value other than "Lbs", ignoring case, leaves the factor at 1, and so does a missing
        // key. Example: a stored 100 becomes about 220.46 for an Lbs user.
        String unit = spfUser.getString("lifting", "");
        if (unit.equalsIgnoreCase("Lbs")) {
            weightFactor = 2.20462f;
        }

        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {

                String uniqueSetID = cursor.getString(cursor.getColumnIndex("unique_set_id"));
                String muscleID = cursor.getString(cursor.getColumnIndex("muscle_id"));
                String exerciseID = cursor.getString(cursor.getColumnIndex("exercise_id"));
                int sequenceNumber = cursor.getInt(cursor.getColumnIndex("sequence_number"));
                int setNumber = cursor.getInt(cursor.getColumnIndex("set_number"));
                int reps = cursor.getInt(cursor.getColumnIndex("reps"));
                int heartRate = cursor.getInt(cursor.getColumnIndex("avg_hr"));
                float calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                float intensity = cursor.getFloat(cursor.getColumnIndex("intensity"));
                // Only the returned weight is scaled; the value in the table is unchanged.
                float weight = cursor.getFloat(cursor.getColumnIndex("weight_lifted")) * weightFactor;

                // The force, power, velocity, explosiveness and work columns are TEXT, so they are
                // carried through as strings without parsing.
                String meanForce = cursor.getString(cursor.getColumnIndex("mean_force"));
                String peakForce = cursor.getString(cursor.getColumnIndex("peak_force"));
                String meanPower = cursor.getString(cursor.getColumnIndex("mean_power"));
                String peakPower = cursor.getString(cursor.getColumnIndex("peak_power"));
                String meanVelocity = cursor.getString(cursor.getColumnIndex("mean_velocity"));
                String peakVelocity = cursor.getString(cursor.getColumnIndex("peak_velocity"));

                // orm is a TEXT column but is read with getFloat, which asks SQLite for a numeric
                // conversion of the stored text.
                float orm = cursor.getFloat(cursor.getColumnIndex("orm"));
                String explosiveness = cursor.getString(cursor.getColumnIndex("explosiveness"));
                String work = cursor.getString(cursor.getColumnIndex("work"));

                String startTime = cursor.getString(cursor.getColumnIndex("start_time"));
                String stopTime = cursor.getString(cursor.getColumnIndex("stop_time"));
                int restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));
                float tut = cursor.getFloat(cursor.getColumnIndex("tut"));
                float repSpeed = cursor.getFloat(cursor.getColumnIndex("repSpeed"));
                float rom = cursor.getFloat(cursor.getColumnIndex("rom"));

                String predictionPercentage = cursor.getString(cursor.getColumnIndex("prediction_percentage"));
                float tempoRise = cursor.getFloat(cursor.getColumnIndex("tempo_rise"));
                float tempoFall = cursor.getFloat(cursor.getColumnIndex("tempo_fall"));
                int activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
                int set_type = cursor.getInt(cursor.getColumnIndex("set_type"));

                VOSet singleSetObject = new VOSet();

                singleSetObject.setUniqueSetID(uniqueSetID);
                singleSetObject.setMuscleID(muscleID);
                singleSetObject.setExerciseID(exerciseID);
                singleSetObject.setSequenceNumber(sequenceNumber);
                singleSetObject.setSetNumber(setNumber);
                singleSetObject.setSetReps(reps);
                singleSetObject.setHeartRate(heartRate);
                singleSetObject.setCaloriesBurnt(calories);
                singleSetObject.setIntensity(intensity);
                singleSetObject.setWeightLifted(weight);
                singleSetObject.setMeanForce(meanForce);
                singleSetObject.setPeakForce(peakForce);
                singleSetObject.setMeanPower(meanPower);
                singleSetObject.setPeakPower(peakPower);
                singleSetObject.setMeanVelocity(meanVelocity);
                singleSetObject.setPeakVelocity(peakVelocity);
                singleSetObject.setOrm(orm);
                singleSetObject.setExplosiveness(explosiveness);
                singleSetObject.setWork(work);
                singleSetObject.setSetStartTime(startTime);
                singleSetObject.setSetStopTime(stopTime);
                // A stored rest of zero or less comes back as 0, so this list never carries a
                // negative rest time.
                if (restingTime > 0)
                    singleSetObject.setRestingTime(restingTime);
                else {
                    singleSetObject.setRestingTime(0);
                }
                singleSetObject.setTUT(tut);
                singleSetObject.setRepSpeed(repSpeed);
                singleSetObject.setROM(rom);
                singleSetObject.setPrediction_percentage(predictionPercentage);
                singleSetObject.setTempoRise(tempoRise);
                singleSetObject.setTempoFall(tempoFall);
                singleSetObject.setActiveTime(activeTime);
                singleSetObject.setSetType(set_type);

                singleSetObjectsList.add(singleSetObject);
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return singleSetObjectsList;
    }

    /**
     * Groups one session's sets by exercise. A DISTINCT query finds the exercise ids, and for each
     * one the private getSetsArrayList(resultID, exerciseID) fetches that exercise's sets, so a
     * session with N exercises runs N + 1 queries. The outer query has no ORDER BY, so exercise
     * order follows SQLite's return order.
     */
    public ArrayList<VOSet> getExerciseLog(String resultID) {

        ArrayList<VOSet> exercisesLogList = new ArrayList<>();

        // IN (?) with a single bound value matches the same rows as result_id = ?.
        String selectQuery = "SELECT DISTINCT exercise_id FROM exercise_log WHERE result_id IN (?)";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{resultID});

        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {

                // The outer VOSet holds only the exercise id and its list of sets; its other
                // fields are left unset.
                VOSet exerciseLogObject = new VOSet();
                String exerciseID = cursor.getString(cursor.getColumnIndex("exercise_id"));
                exerciseLogObject.setExerciseID(exerciseID);
                ArrayList<VOSet> singleSetObjectsListArrayList = getSetsArrayList(resultID, exerciseID);
                exerciseLogObject.setSetArrayList(singleSetObjectsListArrayList);
                exercisesLogList.add(exerciseLogObject);
                cursor.moveToNext();
            }


        }
        if (cursor != null) cursor.close();
        return exercisesLogList;
    }

    /**
     * Narrower reader for one exercise within a session, ordered by sequence_number and
     * unit-converted like the public overload. It does not set the unique id, exercise id, timing
     * or velocity-profile fields, and it stores the rest time as read, without clamping.
     */
    private ArrayList<VOSet> getSetsArrayList(String resultID, String exerciseID) {
        ArrayList<VOSet> singleSetObjectsList = new ArrayList<>();

        String[] columns = {"muscle_id", "exercise_id", "sequence_number", "set_number", "reps", "cal_burn", "avg_hr", "weight_lifted", "intensity", "orm", "mean_power", "peak_power", "mean_velocity", "peak_velocity", "mean_force", "peak_force", "explosiveness", "work", "restTime"};
        String selection = "result_id =? AND exercise_id =? ";
        String[] selectionArgs = {resultID, exerciseID};


        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, "sequence_number",null);

        float weightFactor = 1;

        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        String unit = spfUser.getString("lifting", "");
        if (unit.equalsIgnoreCase("Lbs")) {
            weightFactor = 2.20462f;
        }

        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {
                String muscleID = cursor.getString(cursor.getColumnIndex("muscle_id"));
                int sequenceNumber = cursor.getInt(cursor.getColumnIndex("sequence_number"));
                int setNumber = cursor.getInt(cursor.getColumnIndex("set_number"));
                int reps = cursor.getInt(cursor.getColumnIndex("reps"));
                int heartRate = cursor.getInt(cursor.getColumnIndex("avg_hr"));
                float calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                float intensity = cursor.getFloat(cursor.getColumnIndex("intensity"));
                float weight = cursor.getFloat(cursor.getColumnIndex("weight_lifted")) * weightFactor;
                int restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));

                String meanForce = cursor.getString(cursor.getColumnIndex("mean_force"));
                String peakForce = cursor.getString(cursor.getColumnIndex("peak_force"));
                String meanPower = cursor.getString(cursor.getColumnIndex("mean_power"));
                String peakPower = cursor.getString(cursor.getColumnIndex("peak_power"));
                String meanVelocity = cursor.getString(cursor.getColumnIndex("mean_velocity"));
                String peakVelocity = cursor.getString(cursor.getColumnIndex("peak_velocity"));
                float orm = cursor.getFloat(cursor.getColumnIndex("orm"));

                String explosiveness = cursor.getString(cursor.getColumnIndex("explosiveness"));
                String work = cursor.getString(cursor.getColumnIndex("work"));

                VOSet singleSetObject = new VOSet();
                singleSetObject.setMuscleID(muscleID);
                singleSetObject.setSequenceNumber(sequenceNumber);
                singleSetObject.setSetNumber(setNumber);
                singleSetObject.setSetReps(reps);
                singleSetObject.setHeartRate(heartRate);
                singleSetObject.setCaloriesBurnt(calories);
                singleSetObject.setIntensity(intensity);
                singleSetObject.setWeightLifted(weight);
                singleSetObject.setRestingTime(restingTime);

                singleSetObject.setMeanForce(meanForce);
                singleSetObject.setPeakForce(peakForce);
                singleSetObject.setMeanPower(meanPower);
                singleSetObject.setPeakPower(peakPower);
                singleSetObject.setMeanVelocity(meanVelocity);
                singleSetObject.setPeakVelocity(peakVelocity);
                singleSetObject.setOrm(orm);
                singleSetObject.setExplosiveness(explosiveness);
                singleSetObject.setWork(work);

                singleSetObjectsList.add(singleSetObject);
                cursor.moveToNext();
            }

            cursor.close();
        }

        return singleSetObjectsList;
    }

    /**
     * Computes one session's totals. Reps, sets, active time, tonnage, energy and the muscle list
     * come from its exercise_log rows; duration, calories, heart rate and the heart-rate list come
     * from its summary row. Returns null when the query throws IllegalArgumentException or when
     * the session has no summary row. All numbers are returned as strings for display.
     */
    public VOGymSession getSessionData(String resultID) {
        String[] columns = {"reps", "cal_burn", "avg_hr", "weight_lifted", "active_time", "restTime",
                "muscle_id", "energy_burnt"};
        String selection = "result_id =? ";
        String[] selectionArgs = {resultID};
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, null,null);
        }catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
            return null;
        }
        // tota_resting_time is not accumulated from rows. It is derived after the loop as the
        // summary duration minus the summed active time.
        int total_sets = 0;
        int total_reps = 0;
        int total_active_time = 0;
        int tota_resting_time = 0;
        float total_tonnage = 0f;
        float total_energy_burnt = 0f;

        String muscles = "";

        // A separate DISTINCT query counts the session's exercises before the row loop runs.
        int total_exercise = getTotalExercise(resultID);


        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {

                int reps = cursor.getInt(cursor.getColumnIndex("reps"));
                float weight = cursor.getFloat(cursor.getColumnIndex("weight_lifted"));
                int activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
                float calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                float energy_burnt = cursor.getFloat(cursor.getColumnIndex("energy_burnt"));
                // The stored energy_burnt is multiplied by the set's weight before summing.
                // Example: energy_burnt 2.5 with weight 40 adds 100 to the total.
                energy_burnt = energy_burnt * weight;

                total_reps += reps;
                total_active_time += activeTime;
                // Tonnage is reps times weight in the stored unit, with no pound conversion.
                // Example: 10 reps at 50 plus 8 reps at 60 gives 980, which is shown later as
                // "0.98".
                total_tonnage += reps * weight;
                total_energy_burnt += energy_burnt;

                String muscleID = cursor.getString(cursor.getColumnIndex("muscle_id"));
                // muscles becomes a comma-terminated list, such as "3,5,". An id already present
                // as an entry of the list is not added again.
                if (!("," + muscles).contains("," + muscleID + ",")) {
                    muscles += muscleID;
                    muscles += ",";
                }

                cursor.moveToNext();

            }


            // Each exercise_log row is one set, so the set count is the row count; with no rows it
            // stays 0.
            total_sets = cursor.getCount();
        }
        if (cursor != null) cursor.close();

        SummaryTable summaryTable = new SummaryTable(context, null);

        // getSessionLog selects summary rows by result_id, and only the first one returned is
        // used.
        final ArrayList<VOSummaryDetail> summaryArrayList = summaryTable.getSessionLog("result_id", resultID);
        if (summaryArrayList.size() == 0) {
            return null;
        }

        VOSummaryDetail summaryDetail = summaryArrayList.get(0);

        // Duration and calories are parsed from strings, so a non-numeric value throws
        // NumberFormatException out of this method.
        int totalDuration = Integer.parseInt(summaryDetail.getDuration());
        float total_calories_burnt = Float.parseFloat(summaryDetail.getCalories());
        String session_average_hr = summaryDetail.getHeartRate();
        String session_hr_values = summaryDetail.getHrList();

        // Example: a duration of 1800 with 1200 active gives 600 resting. If active time exceeds
        // the duration, the result is negative.
        tota_resting_time = totalDuration - total_active_time;

        // When the summary has no calories and its event type is "0", calories are estimated from
        // the resting time by Calorie.getCalories instead.
        if (total_calories_burnt == 0 && summaryDetail.getEventType().equals("0")) {
            total_calories_burnt = Calorie.getCalories(context, tota_resting_time);
        }

        VOGymSession sessionDetails = new VOGymSession();
        sessionDetails.setTotalDuration(String.valueOf(totalDuration));
        // Locale.ENGLISH fixes the decimal separator as '.' whatever the device locale, so these
        // strings parse back with Float.parseFloat.
        sessionDetails.setTotal_calories_burnt(String.format(Locale.ENGLISH, "%.2f", total_calories_burnt * 1.0f));
        sessionDetails.setSession_average_hr(session_average_hr);
        sessionDetails.setHrValues(session_hr_values);
        sessionDetails.setActive_time(String.valueOf(total_active_time));
        sessionDetails.setResting_time(String.valueOf(tota_resting_time));
        sessionDetails.setTotal_reps(String.valueOf(total_reps));
        sessionDetails.setTotal_sets(String.valueOf(total_sets));
        sessionDetails.setTotal_exercise(String.valueOf(total_exercise));
        sessionDetails.setMuscles(muscles);
        // Dividing by 1000 expresses tonnage and energy in thousands before two-decimal
        // formatting. Example: 980 becomes "0.98".
        sessionDetails.setTonnage(String.format(Locale.ENGLISH, "%.2f", total_tonnage / 1000f));
        sessionDetails.setEnergy_burnt(String.format(Locale.ENGLISH, "%.2f", total_energy_burnt / 1000f));

        return sessionDetails;
    }

    /**
     * Returns the number of distinct exercises in a session. A blank or whitespace-only id returns
     * 0 without querying, and a null id throws from trim.
     */
    public int getTotalExercise(String resultID) {

        if (resultID.trim().equals("")) {
            return 0;
        }

        String selectQuery = "SELECT DISTINCT exercise_id FROM exercise_log WHERE result_id IN (?)";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{resultID});

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Rewrites the exercise, muscle, reps, weight and set number of the sets matching both
     * resultID and sequenceNumber. The weight string is parsed, multiplied by weightFactor and
     * stored as text. Example: "100" with factor 0.5 stores "50.0". A non-numeric weight throws
     * NumberFormatException before anything is written.
     */
    public void updateSetData(String resultID, int sequenceNumber, String muscleID, String exerciseID, String reps, String weight, int setNumber, float weightFactor) {

        ContentValues values = new ContentValues();
        values.put("muscle_id", muscleID);
        values.put("exercise_id", exerciseID);
        values.put("reps", reps);
        values.put("weight_lifted", String.valueOf(Float.parseFloat(weight) * weightFactor));
        values.put("set_number", setNumber);

        // Calories, timings, velocity data and the other columns keep their old values. Because
        // sequence_number is not unique, every matching row in the session is changed.
        sqLiteDatabase.update("exercise_log", values, "result_id=? AND sequence_number=?", new String[]{resultID, String.valueOf(sequenceNumber)});
    }

    /**
     * Builds the per-muscle analytics list: one VOAnalytics per distinct muscle id, ordered by id,
     * each holding the rows returned by getDetailsByMuscleID. A muscle whose rows are all custom
     * sets gets an empty detail list and is left out. Any exception is printed and the list built
     * so far is returned.
     */
    public ArrayList<VOAnalytics> getAllMuscleData() {

        ArrayList<VOAnalytics> voAnalyticsArrayList = new ArrayList<>();

        String selectQuery = "SELECT DISTINCT muscle_id FROM exercise_log ORDER BY muscle_id";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        try{
        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {

                String muscleName = cursor.getString(cursor.getColumnIndex("muscle_id"));
                // skip ids made only of zeros
                if (!muscleName.replaceAll("0", "").equals("")) {
                    VOAnalytics voAnalytics = new VOAnalytics();
                    voAnalytics.setMuscleName(muscleName);
                    ArrayList<VOAnalytics> muscleDetailsList = getDetailsByMuscleID(muscleName);
                    if (muscleDetailsList.size() > 0) {
                        voAnalytics.setAllMuscleListData(muscleDetailsList);
                        voAnalyticsArrayList.add(voAnalytics);
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return voAnalyticsArrayList;
    }

    /**
     * Returns one VOAnalytics per exercise_log row of a muscle across all sessions, skipping rows
     * whose set_number equals DBConstants.CUSTOM_SET_NUMBER. The weight field is converted to the
     * lifting unit for display, while tonnage and energy use the stored weight.
     */
    private ArrayList<VOAnalytics> getDetailsByMuscleID(String muscleID) {
        ArrayList<VOAnalytics> voAnalyticsArrayList = new ArrayList<>();
        String[] columns = {"exercise_id", "date", "active_time", "restTime", "cal_burn", "set_number",
                "reps", "month", "year", "energy_burnt", "avg_hr", "weight_lifted",
                "m_velocity","result_id"};


        String selection = "muscle_id =? ";
        String[] selectionArgs = {muscleID};
        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, null,null);
        float weightFactor = 1.0f;


        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String unit = spfUser.getString("lifting", "");
        if (unit.equalsIgnoreCase("Lbs")) {
            weightFactor = 2.20462f;
        }
try {
    if (cursor != null && cursor.moveToFirst()) {

        // total_tonnage runs across the loop, so each object carries the tonnage of its own row
        // plus every earlier row. Example: rows of 10 × 50 and then 8 × 60 get "0.50" and "0.98".
        float total_tonnage = 0.0f;

        do {

            int activeTime;
            int restingTime;
            float weightLifted;
            float calories;
            int sets;
            int reps;
            float energyBurnt;
            int averageHR;
            String date, month, year;
            float mVelocity;


            // Every field is read before the custom-set check, but the values are only used for
            // rows that pass it.
            activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
            restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));
            weightLifted = cursor.getFloat(cursor.getColumnIndex("weight_lifted"));
            calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
            sets = cursor.getInt(cursor.getColumnIndex("set_number"));
            reps = cursor.getInt(cursor.getColumnIndex("reps"));
            averageHR = cursor.getInt(cursor.getColumnIndex("avg_hr"));
            date = cursor.getString(cursor.getColumnIndex("date"));
            month = cursor.getString(cursor.getColumnIndex("month"));
            year = cursor.getString(cursor.getColumnIndex("year"));
            mVelocity = cursor.getFloat(cursor.getColumnIndex("m_velocity"));


            // Rows with the custom set number are left out of both the returned list and the
            // running tonnage.
            if (sets != DBConstants.CUSTOM_SET_NUMBER) {
                String exerciseID = cursor.getString(cursor.getColumnIndex("exercise_id"));
                String resultID = cursor.getString(cursor.getColumnIndex("result_id"));

                VOAnalytics analyticsObject = new VOAnalytics();

                analyticsObject.setResultId(resultID);
                analyticsObject.setExerciseName(exerciseID);
                analyticsObject.setDate(date);
                analyticsObject.setMonth(month);
                analyticsObject.setYear(year);
                analyticsObject.setActiveTime(activeTime);
                analyticsObject.setRestTime(restingTime);
                analyticsObject.setWeight(weightLifted * weightFactor);
                analyticsObject.setCalories(calories);
                analyticsObject.setSets(sets);
                analyticsObject.setReps(reps);
                analyticsObject.setAverageHR(averageHR);

                // energy_burnt is read as a double, multiplied by the raw stored weight and then
                // shown in thousands. Example: 2.5 × 40 = 100 gives "0.10".
                energyBurnt = (float) (weightLifted * cursor.getDouble(cursor.getColumnIndex("energy_burnt")));

                total_tonnage = total_tonnage + (reps * weightLifted);

                analyticsObject.setEnergy_burnt(String.format(Locale.ENGLISH, "%.2f", energyBurnt / 1000f));
                analyticsObject.setTonnage(String.format(Locale.ENGLISH, "%.2f", total_tonnage / 1000f));
                analyticsObject.setVelocity(mVelocity);

                voAnalyticsArrayList.add(analyticsObject);
            }

        }
        while (cursor.moveToNext());
        cursor.close();

    }
}
catch (Exception e)
{
    e.printStackTrace();
}
       return voAnalyticsArrayList;
    }

    /**
     * Per-exercise analytics for one muscle. Each distinct exercise id logged under the muscle
     * gets a VOAnalytics whose list comes from getDetailsByExerciseID. That helper filters by
     * exercise id alone, so the details also include the exercise's rows logged under other muscle
     * ids.
     */
    public ArrayList<VOAnalytics> getSingleMuscleData(String muscleID)
    {
        ArrayList<VOAnalytics> voAnalyticsArrayList = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT exercise_id FROM exercise_log WHERE muscle_id IN (?)";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{muscleID});

        try
        {
        if (cursor != null && cursor.moveToFirst()) {

            for (int row = 0; row < cursor.getCount(); row++) {

                    VOAnalytics voAnalytics = new VOAnalytics();
                    String exerciseName = cursor.getString(cursor.getColumnIndex("exercise_id"));
                    voAnalytics.setExerciseName(exerciseName);
                    ArrayList<VOAnalytics> exerciseDetailsList = getDetailsByExerciseID(exerciseName);
                    // An exercise with only custom sets has no detail rows, so it is dropped from
                    // the result.
                    if (exerciseDetailsList.size() > 0) {
                        voAnalytics.setAllMuscleListData(exerciseDetailsList);
                        voAnalyticsArrayList.add(voAnalytics);
                    }

                cursor.moveToNext();
            }
            cursor.close();
        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return voAnalyticsArrayList;
    }

    /**
     * Per-row analytics keyed by exercise id, built like getDetailsByMuscleID but also carrying
     * orm. Rows with the custom set number are skipped before any other column is read.
     */
    private ArrayList<VOAnalytics> getDetailsByExerciseID(String exerciseID)
    {
        ArrayList<VOAnalytics> voAnalyticsArrayList = new ArrayList<>();
        String[] columns = {"active_time", "restTime", "cal_burn", "reps",
                "date", "month", "year", "avg_hr", "weight_lifted",
                "set_number", "energy_burnt", "m_velocity", "orm"};

        String selection = "exercise_id =? ";
        String[] selectionArgs = {exerciseID};
        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, null,null);
        float weightFactor = 1.0f;

        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String unit = spfUser.getString("lifting", "");
        if (unit.equalsIgnoreCase("Lbs")) {
            weightFactor = 2.20462f;
        }
 try
 {
     if (cursor != null && cursor.moveToFirst()) {

         // As in getDetailsByMuscleID, tonnage accumulates, so each object's value covers its own
         // row and every earlier matching row.
         float total_tonnage = 0.0f;

         do {
             int activeTime;
             int restingTime;
             float weightLifted;
             float calories;
             int reps;
             float energyBurnt;
             int averageHR;
             String date, month, year;
             int sets;
             float mVelocity;
             float orm;

             sets = cursor.getInt(cursor.getColumnIndex("set_number"));


             if (sets != DBConstants.CUSTOM_SET_NUMBER) {

                 VOAnalytics analyticsObject = new VOAnalytics();
                 activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
                 restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));
                 weightLifted = cursor.getFloat(cursor.getColumnIndex("weight_lifted"));
                 calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                 reps = cursor.getInt(cursor.getColumnIndex("reps"));
                 date = cursor.getString(cursor.getColumnIndex("date"));
                 month = cursor.getString(cursor.getColumnIndex("month"));
                 year = cursor.getString(cursor.getColumnIndex("year"));
                 averageHR = cursor.getInt(cursor.getColumnIndex("avg_hr"));
                 mVelocity = cursor.getFloat(cursor.getColumnIndex("m_velocity"));
                 orm = cursor.getFloat(cursor.getColumnIndex("orm"));

                 analyticsObject.setActiveTime(activeTime);
                 analyticsObject.setRestTime(restingTime);
                 analyticsObject.setWeight(weightLifted * weightFactor);
                 analyticsObject.setCalories(calories);
                 analyticsObject.setReps(reps);
                 analyticsObject.setDate(date);
                 analyticsObject.setMonth(month);
                 analyticsObject.setYear(year);
                 analyticsObject.setAverageHR(averageHR);
                 analyticsObject.setSets(sets);
                 analyticsObject.setVelocity(mVelocity);
                 analyticsObject.setOrm(orm);

                 // Energy is the stored energy_burnt times the unconverted weight, formatted in
                 // thousands with two decimals.
                 energyBurnt = (float) (weightLifted * cursor.getDouble(cursor.getColumnIndex("energy_burnt")));


                 analyticsObject.setEnergy_burnt(String.format(Locale.ENGLISH, "%.2f", energyBurnt / 1000f));

                 total_tonnage = total_tonnage + (reps * weightLifted);

                 analyticsObject.setTonnage(String.format(Locale.ENGLISH, "%.2f", total_tonnage / 1000f));

                 voAnalyticsArrayList.add(analyticsObject);
             }

         }
         while (cursor.moveToNext());
         cursor.close();

     }
 }
 catch (Exception e)
 {
     e.printStackTrace();
 }
        return voAnalyticsArrayList;
    }

    /**
     * Counts sessions for a period chosen by flag: 0 is the current week up to today, 4 is the
     * current year, and any other value goes to getMonthCount. A session is a distinct result_id
     * in exercise_log. The week branch counts per day, so a result_id with sets on two days of the
     * week adds two.
     */
    public int getSessionCount(int flag)
  {
      int sessionCount = 0;

      // The count comes only from the exercise_log queries in the branches; this summary_table
      // cursor is closed or replaced there.
      String selectQuery = "SELECT DISTINCT result_id FROM summary_table";

      Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

      DateTime dateTime = new DateTime();

      switch (flag){

          // Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday. Example: on a Wednesday
          // the loop queries Wednesday, Tuesday and Monday.
          case 0 :  int dayNumber = dateTime.getDayOfWeek();

              // count sessions from today back to the start of the week
              for (int i = dayNumber; i >= 1 ; i--) {

                  // Dates are matched as dd/MM/yyyy text, so only rows whose date column uses
                  // exactly that form are counted.
                  DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                  String string = dateTime.toString(formatter);

                  String query = "SELECT DISTINCT result_id FROM exercise_log WHERE date=?";
                  String[] selectionArgs = {string};

                  // The previous cursor is closed before each new query, so only the last day's
                  // cursor remains for the close after the switch.
                  cursor.close();
                  cursor = sqLiteDatabase.rawQuery(query,selectionArgs);
                  int sessions = cursor.getCount();
                  sessionCount += sessions;
                  dateTime = dateTime.minusDays(1);
              }
              break;

          case 4 :
              // The current year is matched as its decimal string against the TEXT year column.
              String year = String.valueOf(dateTime.getYear());
              String yearQuery = "SELECT DISTINCT result_id FROM exercise_log WHERE year=?";

              cursor = sqLiteDatabase.rawQuery(yearQuery, new String[]{year});
              sessionCount = cursor.getCount();
              break;

          default :
              // In getMonthCount, flags 1, 2 and 3 select spans of 1, 3 and 6 months, and any
              // other flag falls back to one month.
              sessionCount = getMonthCount(flag);
              break;
      }


      cursor.close();

      return sessionCount;
  }

    /**
     * Same periods as getSessionCount(int), limited to rows of one muscle id. The month branch
     * passes the flag to the two-argument getMonthCount, which scans that many months, so flag 2
     * covers two months and flag 3 covers three.
     */
    public int getSessionCount(int flag, String muscle)
    {
        int sessionCount = 0;

        String selectQuery = "SELECT DISTINCT result_id FROM summary_table";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        DateTime dateTime = new DateTime();

        switch (flag){

            case 0 :  int dayNumber = dateTime.getDayOfWeek();

                for (int i = dayNumber; i >= 1 ; i--) {

                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                    String string = dateTime.toString(formatter);

                    // Both the date and the muscle must match, so only the muscle's own sessions
                    // on each day are counted.
                    String query = "SELECT DISTINCT result_id FROM exercise_log WHERE date =? AND muscle_id =? ";
                    String[] selectionArgs = {string, muscle};

                    cursor.close();
                    cursor = sqLiteDatabase.rawQuery(query,selectionArgs);
                    int sessions = cursor.getCount();
                    sessionCount += sessions;
                    dateTime = dateTime.minusDays(1);
                }
                break;

            case 4 :
                String year = String.valueOf(dateTime.getYear());
                String yearQuery = "SELECT DISTINCT result_id FROM exercise_log WHERE year =? AND muscle_id =? ";

                cursor = sqLiteDatabase.rawQuery(yearQuery, new String[]{year, muscle});
                sessionCount = cursor.getCount();
                break;

            default :
                sessionCount = getMonthCount(flag, muscle);
                break;
        }


        cursor.close();
        return sessionCount;
    }

    /**
     * Same as the muscle overload, with rows further limited to one exercise id. Its month branch
     * also scans as many months as the flag value, through the three-argument getMonthCount.
     */
    public int getSessionCount(int flag, String muscle, String exercise)
    {
        int sessionCount = 0;

        String selectQuery = "SELECT DISTINCT result_id FROM summary_table";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        DateTime dateTime = new DateTime();

        switch (flag){

            case 0 :  int dayNumber = dateTime.getDayOfWeek();

                for (int i = dayNumber; i >= 1 ; i--) {

                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                    String string = dateTime.toString(formatter);

                    String query = "SELECT DISTINCT result_id FROM exercise_log WHERE date =? AND muscle_id =? AND exercise_id =? ";
                    String[] selectionArgs = {string, muscle, exercise};

                    cursor.close();
                    cursor = sqLiteDatabase.rawQuery(query,selectionArgs);
                    int sessions = cursor.getCount();
                    sessionCount += sessions;
                    dateTime = dateTime.minusDays(1);
                }
                break;

            case 4 :
                String year = String.valueOf(dateTime.getYear());
                String yearQuery = "SELECT DISTINCT result_id FROM exercise_log WHERE year =? AND muscle_id =? AND exercise_id =? ";

                cursor = sqLiteDatabase.rawQuery(yearQuery, new String[]{year, muscle, exercise});
                sessionCount = cursor.getCount();
                break;

            default :
                sessionCount = getMonthCount(flag, muscle, exercise);
                break;
        }


        cursor.close();
        return sessionCount;
    }

    /**
     * Sums distinct result_ids per calendar month, starting with the current month and stepping
     * back one month per pass. Example: when the current month is 2 of year Y and the flag is 2,
     * months 2 and 1 of Y and month 12 of Y-1 are counted.
     */
    private int getMonthCount(int numberOfMonths)
    {
        int sessionCount = 0;
        DateTime dateTime = new DateTime();
        int monthOfYear = dateTime.getMonthOfYear();
        int year = dateTime.getYear();

        // Flags map to month spans 1 → 1, 2 → 3 and 3 → 6; any other value keeps this default of
        // 1.
        int numberOfMonths_=1;
        switch (numberOfMonths)
        {
            case 1 :
                numberOfMonths_ = 1;
                break;

            case 2 :
                numberOfMonths_ = 3;
                break;

            case 3 :
                numberOfMonths_ = 6;
                break;
        }

        for (int i = 1; i <= numberOfMonths_; i++) {

            String monthString = String.valueOf(monthOfYear);

            // months may be stored with or without a leading zero
            if (monthString.length() == 1) {

                monthString = "0" + monthString;

            }

            String query = "SELECT DISTINCT result_id FROM exercise_log WHERE (month=? OR month=?) AND year=?";
            // Both the plain and the zero-padded month are bound, so rows stored as "3" or "03"
            // match. For months 10 to 12 both arguments are the same string.
            String[] selectionArgs = {String.valueOf(monthOfYear), monthString, String.valueOf(year)};

            Cursor cursor = sqLiteDatabase.rawQuery(query, selectionArgs);

            int sessions = cursor.getCount();

            sessionCount += sessions;

            cursor.close();

            // Each pass subtracts i months from the original current time, not from the previous
            // month, so Joda handles the year change. The month computed after the final pass is
            // not used.
            DateTime minusMonths = dateTime.minusMonths(i);
            monthOfYear = minusMonths.getMonthOfYear();
            year = minusMonths.getYear();
        }


        return sessionCount;
    }

    /**
     * Same month walk as getMonthCount(int), restricted to one muscle. Here the loop runs
     * numberOfMonths passes directly, starting at i = 0 and subtracting i + 1 months for the next
     * pass.
     */
    private int getMonthCount(int numberOfMonths, String muscle)
    {
        int sessionCount = 0;
        DateTime dateTime = new DateTime();
        int monthOfYear = dateTime.getMonthOfYear();
        int year = dateTime.getYear();


        for (int i = 0; i < numberOfMonths ; i++) {

            String monthString = String.valueOf(monthOfYear);

            if (monthString.length() == 1) {

                monthString = "0" + monthString;

            }

            String query = "SELECT DISTINCT result_id FROM exercise_log WHERE (month=? OR month=?) AND year=? AND muscle_id =?";
            String[] selectionArgs = {String.valueOf(monthOfYear), monthString, String.valueOf(year), muscle};

            Cursor cursor = sqLiteDatabase.rawQuery(query, selectionArgs);

            int sessions = cursor.getCount();

            sessionCount += sessions;
            cursor.close();
            DateTime minusMonths = dateTime.minusMonths(i + 1);
            monthOfYear = minusMonths.getMonthOfYear();
            year = minusMonths.getYear();
        }


        return sessionCount;
    }

    /**
     * Month walk restricted to one muscle and one exercise, running numberOfMonths passes like the
     * muscle overload.
     */
    private int getMonthCount(int numberOfMonths, String muscle, String exercise)
    {
        int sessionCount = 0;
        DateTime dateTime = new DateTime();
        int monthOfYear = dateTime.getMonthOfYear();
        int year = dateTime.getYear();

        for (int i = 0; i < numberOfMonths ; i++) {

            String monthString = String.valueOf(monthOfYear);

            if (monthString.length() == 1) {

                monthString = "0" + monthString;

            }

            String query = "SELECT DISTINCT result_id FROM exercise_log WHERE (month=? OR month=?) AND year=? AND muscle_id =? AND exercise_id =? ";
            String[] selectionArgs = {String.valueOf(monthOfYear), monthString, String.valueOf(year), muscle, exercise};

            Cursor cursor = sqLiteDatabase.rawQuery(query, selectionArgs);

            int sessions = cursor.getCount();

            sessionCount += sessions;

            cursor.close();
            DateTime minusMonths = dateTime.minusMonths(i + 1);
            monthOfYear = minusMonths.getMonthOfYear();
            year = minusMonths.getYear();

        }


        return sessionCount;
    }

    /**
     * Counts distinct sessions for one muscle from Monday of this week through today, summed day
     * by day. It runs the same per-day queries as getSessionCount(0, muscle).
     */
    public int getWeekSessionCount(String muscle)
    {
        DateTime dateTime = new DateTime();
        int sessionCount = 0;

        int dayNumber = dateTime.getDayOfWeek();

        for (int i = dayNumber; i >= 1 ; i--) {

            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
            String string = dateTime.toString(formatter);

            String query = "SELECT DISTINCT result_id FROM exercise_log WHERE date=?" + " AND muscle_id=?";
            String[] selectionArgs = {string, muscle};

            Cursor cursor = sqLiteDatabase.rawQuery(query,selectionArgs);
            int sessions = cursor.getCount();
            sessionCount += sessions;
            cursor.close();
            dateTime = dateTime.minusDays(1);
        }

        return sessionCount;
    }

    /**
     * Deletes the sets of a session that carry this sequence number; nothing happens when none
     * match.
     */
    public void deleteSet(String resultID,int sequenceNumber) {

        sqLiteDatabase.delete("exercise_log", "result_id=? AND sequence_number=?", new String[]{resultID,String.valueOf(sequenceNumber)});
    }

    /**
     * Removes every set of a session from exercise_log only. The summary_table row with the same
     * result_id is not touched here.
     */
    public void deleteSession(String resultID) {
        sqLiteDatabase.delete("exercise_log", "result_id=?", new String[]{resultID});
    }

    /**
     * Drops summary_table, exercise_log and training and recreates them empty with the schemas
     * below, so all stored workouts and training rows are lost. The column names here must match
     * the names the other methods pass to getColumnIndex.
     */
    public void dropTable() {
        Log.e(TAG, "dropTable: DROP GymDBHelper TABLE CALLED");
        final String DROP_SUMMARY_TABLE = "DROP TABLE IF EXISTS 'summary_table';";
        final String DROP_EXERCISE_TABLE = "DROP TABLE IF EXISTS 'exercise_log';";
        final String DROP_TRAINING = "DROP TABLE IF EXISTS 'training';";

        sqLiteDatabase.execSQL(DROP_SUMMARY_TABLE);
        sqLiteDatabase.execSQL(DROP_EXERCISE_TABLE);
        sqLiteDatabase.execSQL(DROP_TRAINING);

        // summary_table is keyed by result_id, the same id that groups sets in exercise_log.
        final String CREATE_SUMMARY_TABLE = "CREATE TABLE IF NOT EXISTS summary_table ( result_id TEXT PRIMARY KEY, " +
                "event_name TEXT, date TEXT, start_time TEXT, upload_status TEXT, " +
                "result_status TEXT, hit_url TEXT, duration INTEGER, calories REAL, " +
                "heart_rate INTEGER, hr_values TEXT, event_type INTEGER, stop_time TEXT, " +
                "timestamp INTEGER )";


        // unique_set_id is the only primary key of exercise_log. result_id and sequence_number are
        // plain columns, so duplicates are allowed, and updates or deletes by them can touch
        // several rows.
        final String CREATE_EXERCISE_TABLE = "CREATE TABLE IF NOT EXISTS exercise_log ( result_id TEXT, " +
                "long_format_date INTEGER, muscle_id TEXT, exercise_id TEXT, sequence_number INTEGER," +
                "set_number INTEGER, reps INTEGER, cal_burn REAL, " +
                "avg_hr INTEGER, weight_lifted REAL, intensity REAL, active_time INTEGER, " +
                "restTime INTEGER, start_time TEXT, stop_time TEXT, orm TEXT, " +
                "mean_power TEXT, peak_power TEXT, mean_velocity TEXT, peak_velocity TEXT, " +
                "mean_force TEXT, peak_force TEXT, explosiveness TEXT, work TEXT, " +
                "month TEXT, year TEXT, date TEXT, energy_burnt REAL, " +
                "ex_predictions TEXT, prediction_percentage TEXT, unique_set_id TEXT PRIMARY KEY, " +
                "m_velocity REAL, tut REAL, repSpeed REAL, rom REAL, " +
                "tempo_rise REAL, tempo_fall REAL, set_type INTEGER )";


        final String CREATE_TRAINING_TABLE = "CREATE TABLE IF NOT EXISTS training ( muscle_id INTEGER, muscle_name TEXT, "
                + "exercise_id INTEGER PRIMARY KEY, exercise_name TEXT, training_status TEXT, consistency INTEGER, " +
                "delete_status TEXT, youtube_url TEXT )";


        sqLiteDatabase.execSQL(CREATE_SUMMARY_TABLE);
        sqLiteDatabase.execSQL(CREATE_EXERCISE_TABLE);
        sqLiteDatabase.execSQL(CREATE_TRAINING_TABLE);
    }

    /**
     * Returns the identification, weight and prediction fields of the first set matching resultID
     * and sequenceNumber. When nothing matches, an empty VOSet is returned rather than null.
     */
    public VOSet getExerciseDetails(String resultID, int sequenceNumber) {

        VOSet voSet = new VOSet();

        String query = "SELECT * FROM exercise_log WHERE result_id=? AND sequence_number=?";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{resultID,String.valueOf(sequenceNumber)});

        if (cursor != null && cursor.moveToFirst())
        {
            voSet.setResultID(cursor.getString(cursor.getColumnIndex("result_id")));
            voSet.setDate(cursor.getString(cursor.getColumnIndex("date")));
            voSet.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            voSet.setYear(cursor.getString(cursor.getColumnIndex("year")));
            voSet.setMuscleID(cursor.getString(cursor.getColumnIndex("muscle_id")));
            voSet.setExerciseID(cursor.getString(cursor.getColumnIndex("exercise_id")));
            voSet.setSequenceNumber(cursor.getInt(cursor.getColumnIndex("sequence_number")));
            voSet.setSetNumber(cursor.getInt(cursor.getColumnIndex("set_number")));
            voSet.setSetReps(cursor.getInt(cursor.getColumnIndex("reps")));
            // The weight is returned as stored, without the pound conversion applied by the list
            // readers.
            voSet.setWeightLifted(cursor.getFloat(cursor.getColumnIndex("weight_lifted")));
            voSet.setEx_predictions(cursor.getString(cursor.getColumnIndex("ex_predictions")));
            voSet.setPrediction_percentage(cursor.getString(cursor.getColumnIndex("prediction_percentage")));
            voSet.setUniqueSetID(cursor.getString(cursor.getColumnIndex("unique_set_id")) );

        }
        if (cursor != null) cursor.close();
        return voSet;
    }

    /**
     * Loads one set's velocity, force, power, tempo and range metrics by its unique id. An unknown
     * id yields an empty VOSet.
     */
    public VOSet getGraphDetails(String uniqueSetID) {

        VOSet voSet = new VOSet();

        String query = "SELECT * FROM exercise_log WHERE unique_set_id=?";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{uniqueSetID});

        if (cursor != null && cursor.moveToFirst())
        {

            voSet.setUniqueSetID(cursor.getString(cursor.getColumnIndex("unique_set_id")));
            voSet.setSetReps(cursor.getInt(cursor.getColumnIndex("reps")));
            voSet.setWeightLifted(cursor.getFloat(cursor.getColumnIndex("weight_lifted")));
            voSet.setEnergyBurnt(cursor.getFloat(cursor.getColumnIndex("energy_burnt")));

            voSet.setPeakVelocity(cursor.getString(cursor.getColumnIndex("peak_velocity")));
            voSet.setPeakForce(cursor.getString(cursor.getColumnIndex("peak_force")));

            voSet.setPeakPower(cursor.getString(cursor.getColumnIndex("peak_power")));
            voSet.setExplosiveness(cursor.getString(cursor.getColumnIndex("explosiveness")));

            voSet.setmVelocity(cursor.getFloat(cursor.getColumnIndex("m_velocity")));
            voSet.setTUT(cursor.getFloat(cursor.getColumnIndex("tut")));
            voSet.setRepSpeed(cursor.getFloat(cursor.getColumnIndex("repSpeed")));
            voSet.setROM(cursor.getFloat(cursor.getColumnIndex("rom")));

            voSet.setPrediction_percentage(cursor.getString(cursor.getColumnIndex("prediction_percentage")));
            voSet.setTempoRise(cursor.getFloat(cursor.getColumnIndex("tempo_rise")));
            voSet.setTempoFall(cursor.getFloat(cursor.getColumnIndex("tempo_fall")));
            cursor.close();
        }
        return voSet;
    }

    /**
     * Returns the sequence_number of the last row the query yields for a session, or 1000 when the
     * session has no sets. No ORDER BY is given, so "last" follows SQLite's return order.
     */
    public int getLastSequenceNumber(String resultID) {

        String[] columns = {"sequence_number"};
        String selection = "result_id =? ";
        String[] selectionArgs = {resultID};


        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, null,null);

        int sequence = 1000;

        if (cursor != null && cursor.moveToLast()) {

            sequence = cursor.getInt(cursor.getColumnIndex("sequence_number"));

        }
        if (cursor != null) cursor.close();

        return sequence;
    }

    /**
     * Returns the set with the highest sequence_number in a session, because the query orders
     * ascending and the cursor moves to the last row. Returns null when the session has no sets.
     */
    public VOSet getLastSet(String resultID) {

        VOSet singleSetObject = null;

        String query = "SELECT * FROM exercise_log WHERE result_id=? order by sequence_number";

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{resultID});

        if (cursor != null && cursor.moveToLast())
        {
            singleSetObject = new VOSet();
            singleSetObject.setResultID(cursor.getString(cursor.getColumnIndex("result_id")));
            singleSetObject.setSetStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
            singleSetObject.setSetStopTime(cursor.getString(cursor.getColumnIndex("stop_time")));
            singleSetObject.setDate(cursor.getString(cursor.getColumnIndex("date")));
            singleSetObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            singleSetObject.setYear(cursor.getString(cursor.getColumnIndex("year")));
            singleSetObject.setMuscleID(cursor.getString(cursor.getColumnIndex("muscle_id")));
            singleSetObject.setExerciseID(cursor.getString(cursor.getColumnIndex("exercise_id")));
            singleSetObject.setSequenceNumber(cursor.getInt(cursor.getColumnIndex("sequence_number")));
            singleSetObject.setSetNumber(cursor.getInt(cursor.getColumnIndex("set_number")));
            singleSetObject.setSetReps(cursor.getInt(cursor.getColumnIndex("reps")));
            singleSetObject.setWeightLifted(cursor.getFloat(cursor.getColumnIndex("weight_lifted")));
            singleSetObject.setEx_predictions(cursor.getString(cursor.getColumnIndex("ex_predictions")));
            singleSetObject.setPrediction_percentage(cursor.getString(cursor.getColumnIndex("prediction_percentage")));
            singleSetObject.setUniqueSetID(cursor.getString(cursor.getColumnIndex("unique_set_id")) );
            singleSetObject.setRestingTime(cursor.getInt(cursor.getColumnIndex("restTime")));
        }
        if (cursor != null) cursor.close();
         return singleSetObject;
    }

    /**
     * Reads one set by unique id, or every set in the table when uniqueSetID is null, into full
     * VOSet objects with stored, unconverted weights. An unknown id gives an empty list.
     */
    public ArrayList<VOSet> getAllData(String uniqueSetID) {
        ArrayList<VOSet> singleSetObjectsList = new ArrayList<>();

        Cursor cursor;
        if (uniqueSetID != null) {
            // A null projection returns every column, and the loop reads each one by name.
            cursor = sqLiteDatabase.query("exercise_log", null, "unique_set_id=?", new String[]{uniqueSetID}, null, null, null,null);
        }else {
            cursor = sqLiteDatabase.query("exercise_log", null, null, null, null, null, null,null);
        }
        try
        {
        if (cursor != null && cursor.moveToFirst()) {

            do {
                VOSet singleSetObject = new VOSet();

                singleSetObject.setResultID(cursor.getString(cursor.getColumnIndex("result_id")));
                singleSetObject.setMuscleID(cursor.getString(cursor.getColumnIndex("muscle_id")));
                singleSetObject.setExerciseID(cursor.getString(cursor.getColumnIndex("exercise_id")));
                singleSetObject.setSequenceNumber(cursor.getInt(cursor.getColumnIndex("sequence_number")));
                singleSetObject.setSetNumber(cursor.getInt(cursor.getColumnIndex("set_number")));
                singleSetObject.setSetReps(cursor.getInt(cursor.getColumnIndex("reps")));
                singleSetObject.setCaloriesBurnt(cursor.getFloat(cursor.getColumnIndex("cal_burn")));
                singleSetObject.setHeartRate(cursor.getInt(cursor.getColumnIndex("avg_hr")));
                singleSetObject.setWeightLifted(cursor.getFloat(cursor.getColumnIndex("weight_lifted")));
                singleSetObject.setIntensity(cursor.getFloat(cursor.getColumnIndex("intensity")));
                singleSetObject.setActiveTime(cursor.getInt(cursor.getColumnIndex("active_time")));
                singleSetObject.setRestingTime(cursor.getInt(cursor.getColumnIndex("restTime")));
                singleSetObject.setSetStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                singleSetObject.setSetStopTime(cursor.getString(cursor.getColumnIndex("stop_time")));
                singleSetObject.setOrm(cursor.getFloat(cursor.getColumnIndex("orm")));
                singleSetObject.setMeanPower(cursor.getString(cursor.getColumnIndex("mean_power")));
                singleSetObject.setPeakPower(cursor.getString(cursor.getColumnIndex("peak_power")));
                singleSetObject.setMeanVelocity(cursor.getString(cursor.getColumnIndex("mean_velocity")));
                singleSetObject.setPeakVelocity(cursor.getString(cursor.getColumnIndex("peak_velocity")));
                singleSetObject.setMeanForce(cursor.getString(cursor.getColumnIndex("mean_force")));
                singleSetObject.setPeakForce(cursor.getString(cursor.getColumnIndex("peak_force")));
                singleSetObject.setExplosiveness(cursor.getString(cursor.getColumnIndex("explosiveness")));
                singleSetObject.setWork(cursor.getString(cursor.getColumnIndex("work")));
                singleSetObject.setMonth(cursor.getString(cursor.getColumnIndex("month")));
                singleSetObject.setYear(cursor.getString(cursor.getColumnIndex("year")));
                singleSetObject.setDate(cursor.getString(cursor.getColumnIndex("date")));

                singleSetObject.setEnergyBurnt(cursor.getFloat(cursor.getColumnIndex("energy_burnt")));
                singleSetObject.setPrediction_percentage(cursor.getString(cursor.getColumnIndex("prediction_percentage")));
                singleSetObject.setEx_predictions(cursor.getString(cursor.getColumnIndex("ex_predictions")));
                singleSetObject.setUniqueSetID(cursor.getString(cursor.getColumnIndex("unique_set_id")) );

                singleSetObject.setTUT(cursor.getFloat(cursor.getColumnIndex("tut")));
                singleSetObject.setRepSpeed(cursor.getFloat(cursor.getColumnIndex("repSpeed")));
                singleSetObject.setROM(cursor.getFloat(cursor.getColumnIndex("rom")));
                singleSetObject.setPrediction_percentage(cursor.getString(cursor.getColumnIndex("prediction_percentage")));
                singleSetObject.setTempoRise(cursor.getFloat(cursor.getColumnIndex("tempo_rise")));
                singleSetObject.setTempoFall(cursor.getFloat(cursor.getColumnIndex("tempo_fall")));

                singleSetObjectsList.add(singleSetObject);

            }
            while (cursor.moveToNext());

            cursor.close();
        }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return singleSetObjectsList;

    }

    /**
     * Returns rest and active time as {total rest, total active, average rest, average active},
     * limited to one muscle id unless muscle is 0. numberOfDays picks the period: 0 is Monday to
     * Sunday of this week, 1 is this month onward within this year, 2 and 3 are month ranges
     * reaching back about two and five months, and 4 is this year onward. Rows with exercise_id
     * "0" are always excluded, and any other numberOfDays leaves all four entries 0.
     */
    public int[] getRestActiveTimeArray(int numberOfDays, int muscle) {

        // hideVar marks the week branch, which fills the array inside the switch, so the shared
        // cursor read after the switch is skipped for it.
        boolean hideVar = false;

        if (numberOfDays == 0)
            hideVar = true;

        int[] restActiveArray = new int[4];
        Cursor cursor = null;

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so (day + 5) % 7 is the
        // number of days since Monday. The calendar therefore moves back to this week's Monday.
        // Example: Sunday gives 6, Monday gives 0 and Wednesday gives 2.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // month is the 1-based month of that Monday, which can be the previous month during the
        // first days of a month.
        int month = 1 + calendar.get(Calendar.MONTH);
        int dateValue ;


        switch (numberOfDays) {

            case 0:

                float totalRest = 0, totalActive = 0;
                int totalExercise = 0;

                // sum each day of the current week, starting on Monday
                for (int i = 0; i < 7; i++) {

                    // The day string comes from StorageConstants.monthYearFormat, and it must
                    // equal the stored date column for that day's rows to be summed.
                    String dayDate = StorageConstants.monthYearFormat.format(calendar.getTime());

                    Log.e(TAG, "getAnalyticsDataByTime: " + dayDate);
                    if (muscle == 0) {

                        cursor = sqLiteDatabase.rawQuery("select count(exercise_id) as exCount" +
                                ", sum(restTime) as sumRest" +
                                " ,sum(active_time) as sumActive" +
                                " ,avg(restTime) as avgRest" +
                                ",avg(active_time) as avgActive" +
                                " from exercise_log where date =?" +
                                " and exercise_id != ?", new String[]{dayDate + "", "0"});
                    } else {
                        cursor = sqLiteDatabase.rawQuery("select count(exercise_id) as exCount,sum(restTime) as sumRest ,sum(active_time) as sumActive ,avg(restTime) as avgRest" +
                                ",avg(active_time) as avgActive from exercise_log where date =?" +
                                " and exercise_id != ?" +
                                " and muscle_id =?", new String[]{dayDate + "", "0", muscle + ""});
                    }
                    if (cursor != null && cursor.moveToFirst()) {

                        totalRest = totalRest + cursor.getFloat(cursor.getColumnIndex("sumRest"));
                        totalActive = totalActive + cursor.getFloat(cursor.getColumnIndex("sumActive"));
                        cursor.getInt(cursor.getColumnIndex("avgRest"));
                        cursor.getFloat(cursor.getColumnIndex("avgActive"));

                        // count(exercise_id) counts the day's rows with a non-null exercise id.
                        // These counts become the divisor for the weekly averages.
                        totalExercise += cursor.getInt(cursor.getColumnIndex("exCount"));
                    }
                    if (cursor != null) cursor.close();
                    calendar.add(Calendar.DATE, 1);

                }


                // A week with no rows divides by 1 instead of 0, which leaves both averages at 0.
                if (totalExercise == 0) {
                    totalExercise = 1;
                }

                restActiveArray[0] = (int) totalRest;
                restActiveArray[1] = (int) totalActive;
                // The cast applies before the division, so this is integer division. Example: a
                // rest total of 250 over 3 rows gives 83.
                restActiveArray[2] = (int) totalRest / totalExercise;
                restActiveArray[3] = (int) totalActive / totalExercise;


                break;


            case 1:


                // cast(month as integer) compares months numerically, so rows stored as "03" and
                // "3" both match.
                dateValue = month;
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where cast(month as integer) >=?" +
                            " and year =?" +
                            " and exercise_id != ?", new String[]{dateValue + "", calendar.get(Calendar.YEAR) + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where cast(month as integer) >=?" +
                            " and year =?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", calendar.get(Calendar.YEAR) + "", "0", muscle + ""});
                }
                break;

            case 2:


                // Example: month 7 gives a lower bound of 5, and months 1 and 2 clamp to 1. This
                // branch and case 3 bind the bound as text and add no year condition.
                if (month > 2) {
                    dateValue = month -2;
                } else {
                    dateValue = 1;
                }
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;

            case 3:

                // Example: month 9 gives a lower bound of 4, and any month up to 6 gives 1.
                if (month <= 6) {
                    dateValue = 1;
                } else {
                    dateValue = month -5;
                }
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;

            case 4:


                // The filter is year >= the current year, so rows from this year and any
                // later-dated rows are summed.
                dateValue = calendar.get(Calendar.YEAR);
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where year >=?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("select sum(restTime) as sumRest" +
                            " ,sum(active_time) as sumActive" +
                            " ,avg(restTime) as avgRest" +
                            ",avg(active_time) as avgActive" +
                            " from exercise_log where year >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;
        }

        // An aggregate query without GROUP BY returns exactly one row even when nothing matches,
        // so moveToFirst succeeds whenever a branch ran a query.
        if (hideVar == false)
            if (cursor != null && cursor.moveToFirst()) {


                restActiveArray[0] = (int) cursor.getFloat(cursor.getColumnIndex("sumRest"));
                restActiveArray[1] = (int) cursor.getFloat(cursor.getColumnIndex("sumActive"));
                restActiveArray[2] = (int) cursor.getFloat(cursor.getColumnIndex("avgRest"));
                restActiveArray[3] = (int) cursor.getFloat(cursor.getColumnIndex("avgActive"));

                cursor.close();

            }

        return restActiveArray;
    }

    /**
     * Returns calories, heart rate, weight in thousands and energy for a period as a VOSet, using
     * the same flag values and muscle filter as getRestActiveTimeArray. The week path sums day by
     * day and computes its own energy. The other paths read one aggregate row and take energy from
     * setEnergyBurnt. An unknown flag returns null.
     */
    public VOSet getAnalyticsDataByTime(int flag, int muscle) {

        boolean hideVar = false;

        if (flag == 0)
            hideVar = true;

        Cursor cursor = null;
        VOSet voSet = null;

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        int month = 1 + calendar.get(Calendar.MONTH);
        int dateValue = 0 ;


        switch (flag) {

            case 0:

                // The seven day strings are kept so the energy pass below queries exactly the same
                // days.
                List<String> dateData = new ArrayList<>();
                float totalCalories = 0f;

                float totalWeight = 0f;
                int avgAgHr = 0;
                int totalAgHr = 0;
                int totalExercise = 0;

                for (int i = 0; i < 7; i++) {

                    String dayDate = StorageConstants.monthYearFormat.format(calendar.getTime());
                    dateData.add(dayDate);

                    if (muscle == 0) {

                        cursor = sqLiteDatabase.rawQuery("Select count(exercise_id) as exCount" +
                                ",sum(cal_burn) as TotalCal" +
                                ",sum(energy_burnt) as TotalEnergy" +
                                ",sum(avg_hr) as TotalAgHr" +
                                ",sum(weight_lifted) as TotalWeight" +
                                " from exercise_log where date =?" +
                                " and exercise_id != ?", new String[]{dayDate + "", "0"});
                    } else {
                        cursor = sqLiteDatabase.rawQuery("Select count(exercise_id) as exCount" +
                                ",sum(cal_burn) as TotalCal" +
                                ",sum(energy_burnt) as TotalEnergy" +
                                ",sum(avg_hr) as TotalAgHr" +
                                ",sum(weight_lifted) as TotalWeight" +

                                " from exercise_log where date =?" +
                                " and exercise_id !=?" +
                                " and muscle_id =?", new String[]{dayDate + "", "0", muscle + ""});
                    }
                    if (cursor != null && cursor.moveToFirst()) {

                        totalCalories = totalCalories + cursor.getFloat(cursor.getColumnIndex("TotalCal"));

                        // avg_hr is summed per day and divided by the row count after the loop,
                        // giving an integer mean. Example: heart rates of 120, 130 and 140 give
                        // 130.
                        totalAgHr = totalAgHr + cursor.getInt(cursor.getColumnIndex("TotalAgHr"));

                        // Each day's weight sum is divided by 1000 before it is added, so the
                        // total is in thousands of the stored unit.
                        totalWeight = totalWeight + (cursor.getFloat(cursor.getColumnIndex("TotalWeight"))) / 1000f;

                        totalExercise += cursor.getInt(cursor.getColumnIndex("exCount"));

                    }
                    if (cursor != null) cursor.close();
                    calendar.add(Calendar.DATE, 1);


                }

                if (totalExercise == 0) {
                    totalExercise = 1;
                }
                avgAgHr = (totalAgHr / totalExercise);


                voSet = new VOSet();
                voSet.setCaloriesBurnt(totalCalories);
                voSet.setHeartRate(avgAgHr);
                voSet.setWeightLifted(totalWeight);

                float energy = 0f;
                Cursor cursor1;
                // Energy is read per day with a plain select rather than a sum, so only the first
                // matching row of each day contributes. Rows with weight_lifted 0 are excluded.
                for (int i = 0; i < dateData.size(); i++) {

                    if (muscle == 0) {


                        cursor1 = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                                " from exercise_log where date =?" +
                                " and weight_lifted!=?" +
                                " and exercise_id !=?", new String[]{dateData.get(i) + "", "0", "0"});
                        if (cursor1 != null && cursor1.moveToFirst())
                            energy = energy + cursor1.getFloat(cursor1.getColumnIndex("TotalEnergy"));

                    } else {
                        cursor1 = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                                " from exercise_log where date =?" +
                                " and weight_lifted!=?" +
                                " and exercise_id !=?" +
                                " and muscle_id =?", new String[]{dateData.get(i) + "", "0", "0", muscle + ""});
                        if (cursor1 != null && cursor1.moveToFirst())
                            energy = energy + cursor1.getFloat(cursor1.getColumnIndex("TotalEnergy"));
                    }
                    // cursor1 is closed after every day; a day with no rows adds nothing.
                    cursor1.close();

                }
                voSet.setEnergyBurnt(energy);

                break;


            case 1:


                dateValue = month;
                if (muscle == 0) {
                    // For these flags the heart rate is the SQL avg(avg_hr), and it is read with
                    // getInt, so fractions are truncated.
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +

                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where cast(month as integer) >=?" +
                            " and year =?" +
                            " and exercise_id != ?", new String[]{dateValue + "", calendar.get(Calendar.YEAR) + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +
                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where cast(month as integer) >=?" +
                            " and year =?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", calendar.get(Calendar.YEAR) + "", "0", muscle + ""});
                }
                break;

            case 2:


                if (month > 2) {
                    dateValue = month - 2;
                } else {
                    dateValue = 1;
                }
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +

                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +
                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;

            case 3:


                if (month <= 6) {
                    dateValue = 1;
                } else {
                    dateValue = month - 5;
                }
                if (muscle == 0) {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +

                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +
                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where month >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;

            case 4:


                dateValue = calendar.get(Calendar.YEAR);
                if (muscle == 0) {
                    // With no muscle filter the year must equal the current year. With a muscle
                    // filter, later years also match.
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +

                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where year =?" +
                            " and exercise_id != ?", new String[]{dateValue + "", "0"});
                } else {
                    cursor = sqLiteDatabase.rawQuery("Select sum(cal_burn) as TotalCal" +

                            ",sum(energy_burnt) as TotalEnergy" +
                            ",avg(avg_hr) as TotalAgHr" +
                            ",sum(weight_lifted) as TotalWeight" +
                            " from exercise_log where year >=?" +
                            " and exercise_id != ?" +
                            " and muscle_id =?", new String[]{dateValue + "", "0", muscle + ""});
                }
                break;
        }


        if (hideVar == false)
            if (cursor != null && cursor.moveToFirst()) {

                voSet = new VOSet();

                voSet.setCaloriesBurnt(cursor.getFloat(cursor.getColumnIndex("TotalCal")));
                // Energy does not come from the TotalEnergy column. It comes from setEnergyBurnt
                // with the same muscle and the branch's bound value: a month number for flags 1 to
                // 3 and the year for flag 4.
                voSet.setEnergyBurnt(setEnergyBurnt(muscle, dateValue));
                voSet.setHeartRate(cursor.getInt(cursor.getColumnIndex("TotalAgHr")));
                voSet.setWeightLifted(cursor.getFloat(cursor.getColumnIndex("TotalWeight")) / 1000f);

                Log.e(TAG, "getAnalyticsDataByTime:COLUMN_CALORIES_BURN " + cursor.getInt(cursor.getColumnIndex("TotalAgHr")) + "dd "+voSet.getEnergyBurnt());
                cursor.close();

            }

        return voSet;
    }

    /**
     * Filters by year when dateValue is above 12 and by month >= dateValue otherwise, excluding
     * zero-weight rows and exercise id "0". Returns the energy_burnt of the first matching row
     * only, or 0 when none match.
     */
    private float setEnergyBurnt(int muscle, int dateValue) {
        Cursor cursor;
        // values above 12 are years, otherwise months
        if (dateValue > 12) {
            if (muscle == 0) {

                cursor = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                        " from exercise_log where year =?" +
                        " and weight_lifted!=?" +
                        " and exercise_id !=?", new String[]{dateValue + "", "0", "0"});


            } else {
                cursor = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                        " from exercise_log where year =?" +
                        " and weight_lifted!=?" +
                        " and exercise_id !=?" +
                        " and muscle_id =?", new String[]{dateValue + "", "0", "0", muscle + ""});
            }
        } else {

            if (muscle == 0) {

                cursor = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                        " from exercise_log where month >=?" +
                        " and weight_lifted!=?" +
                        " and exercise_id !=?", new String[]{dateValue + "", "0", "0"});


            } else {
                cursor = sqLiteDatabase.rawQuery("select energy_burnt as TotalEnergy" +
                        " from exercise_log where month >=?" +
                        " and weight_lifted!=?" +
                        " and exercise_id !=?" +
                        " and muscle_id =?", new String[]{dateValue + "", "0", "0", muscle + ""});
            }
        }

        float energy = 0;
        // moveToFirst takes whichever row SQLite returns first, since the query has no ORDER BY.
        if (cursor != null && cursor.moveToFirst())
            energy = cursor.getFloat(cursor.getColumnIndex("TotalEnergy"));
        if (cursor != null) cursor.close();
        return energy;
    }

    /**
     * Sets the same orm, stored as its decimal string, on every set of a session. Example: 102.5
     * is stored as "102.5".
     */
    public void updateORM(String resultID, double orm) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("orm", String.valueOf(orm));

        sqLiteDatabase.update("exercise_log", contentValues, "result_id=?", new String[]{resultID});
    }

    /**
     * Overwrites the rest time and calories of one set by unique id and logs how many rows
     * changed, which is 0 when the id is unknown.
     */
    public void updateRestTime(String uniqueSetID, int restingTime, float calories) {
        ContentValues values = new ContentValues();
        values.put("restTime", restingTime);
        values.put("cal_burn", calories);
        int update = sqLiteDatabase.update("exercise_log", values, "unique_set_id=?", new String[]{uniqueSetID});
        Timber.d("updateRestTime: %s", update);

    }

    /**
     * Performs the same update as updateRestTime, without the log line.
     */
    public void updateRestAndCalories(String uniqueSetID, int restingTime, float calories) {
        ContentValues values = new ContentValues();
        values.put("restTime", restingTime);
        values.put("cal_burn", calories);
        sqLiteDatabase.update("exercise_log", values, "unique_set_id=?", new String[]{uniqueSetID});
    }

    /**
     * Reads one session's sets in ascending sequence_number, converting weights to the lifting
     * unit and returning rest below 1 as 0. Unlike getSetsArrayList(String), it also returns the
     * result id, date and energy_burnt. It does not return the unique id or fields such as tut,
     * rom, tempo and set type.
     */
    public ArrayList<VOSet> getSetsDetailByResultId(String resultID) {
        ArrayList<VOSet> singleSetObjectsList = new ArrayList<>();
        String[] columns = {"muscle_id", "exercise_id", "sequence_number", "set_number", "reps", "cal_burn", "avg_hr", "weight_lifted", "intensity", "orm", "mean_power", "peak_power", "mean_velocity", "peak_velocity", "mean_force", "peak_force", "explosiveness", "work", "start_time", "stop_time", "active_time", "date", "restTime", "result_id", "energy_burnt"};
        String selection = "result_id =?";
        String[] selectionArgs = {resultID};

        Cursor cursor = sqLiteDatabase.query("exercise_log", columns, selection, selectionArgs, null, null, "sequence_number",null);

        float weightFactor = 1;

        SharedPreferences spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        String unit = spfUser.getString("lifting", "");
        if (unit.equalsIgnoreCase("Lbs")) {
            weightFactor = 2.20462f;
        }

        if (cursor != null && cursor.moveToFirst()) {

            do {
                VOSet singleSetObject = new VOSet();
                String muscleID = cursor.getString(cursor.getColumnIndex("muscle_id"));
                String exerciseID = cursor.getString(cursor.getColumnIndex("exercise_id"));
                int sequenceNumber = cursor.getInt(cursor.getColumnIndex("sequence_number"));
                int setNumber = cursor.getInt(cursor.getColumnIndex("set_number"));
                int reps = cursor.getInt(cursor.getColumnIndex("reps"));
                int heartRate = cursor.getInt(cursor.getColumnIndex("avg_hr"));
                float calories = cursor.getFloat(cursor.getColumnIndex("cal_burn"));
                float intensity = cursor.getFloat(cursor.getColumnIndex("intensity"));
                float weight = cursor.getFloat(cursor.getColumnIndex("weight_lifted")) * weightFactor;

                String meanForce = cursor.getString(cursor.getColumnIndex("mean_force"));
                String peakForce = cursor.getString(cursor.getColumnIndex("peak_force"));
                String meanPower = cursor.getString(cursor.getColumnIndex("mean_power"));
                String peakPower = cursor.getString(cursor.getColumnIndex("peak_power"));
                String meanVelocity = cursor.getString(cursor.getColumnIndex("mean_velocity"));
                String peakVelocity = cursor.getString(cursor.getColumnIndex("peak_velocity"));

                float orm = cursor.getFloat(cursor.getColumnIndex("orm"));
                String explosiveness = cursor.getString(cursor.getColumnIndex("explosiveness"));
                String work = cursor.getString(cursor.getColumnIndex("work"));

                String startTime = cursor.getString(cursor.getColumnIndex("start_time"));
                String stopTime = cursor.getString(cursor.getColumnIndex("stop_time"));
                int restingTime = cursor.getInt(cursor.getColumnIndex("restTime"));
                int activeTime = cursor.getInt(cursor.getColumnIndex("active_time"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                float energy = cursor.getFloat(cursor.getColumnIndex("energy_burnt"));

                singleSetObject.setMuscleID(muscleID);
                singleSetObject.setExerciseID(exerciseID);
                singleSetObject.setSequenceNumber(sequenceNumber);
                singleSetObject.setResultID(cursor.getString(cursor.getColumnIndex("result_id")));
                singleSetObject.setSetNumber(setNumber);
                singleSetObject.setSetReps(reps);
                singleSetObject.setHeartRate(heartRate);
                singleSetObject.setCaloriesBurnt(calories);
                singleSetObject.setIntensity(intensity);
                singleSetObject.setWeightLifted(weight);
                singleSetObject.setMeanForce(meanForce);
                singleSetObject.setPeakForce(peakForce);
                singleSetObject.setMeanPower(meanPower);
                singleSetObject.setPeakPower(peakPower);
                singleSetObject.setMeanVelocity(meanVelocity);
                singleSetObject.setPeakVelocity(peakVelocity);
                singleSetObject.setOrm(orm);
                singleSetObject.setExplosiveness(explosiveness);
                singleSetObject.setWork(work);
                singleSetObject.setActiveTime(activeTime);
                singleSetObject.setSetStartTime(startTime);
                singleSetObject.setSetStopTime(stopTime);
                singleSetObject.setDate(date);
                singleSetObject.setEnergyBurnt(energy);
                if (restingTime > 0)
                    singleSetObject.setRestingTime(restingTime);
                else {
                    singleSetObject.setRestingTime(0);
                }

                singleSetObjectsList.add(singleSetObject);

            }
            while (cursor.moveToNext());

        }
        if (cursor != null) cursor.close();

        return singleSetObjectsList;
    }

    /**
     * Sums cal_burn over a session's sets in SQL. 0 is returned when the cursor is null or has no
     * first row.
     */
    public float getTotalCalories(String resultID) {
        float totalCalories = 0f;
        Cursor cursor = sqLiteDatabase.rawQuery("select sum(cal_burn) as totalCalories from exercise_log where result_id=?",new String[]{resultID});

        if (cursor !=null){

           if( cursor.moveToFirst())
            totalCalories = cursor.getFloat(cursor.getColumnIndex("totalCalories"));

            cursor.close();
        }

        return totalCalories;
    }
}
