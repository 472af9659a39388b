/*
 * Keeps a "training" SQLite table with one row per exercise, holding muscle and exercise ids and
 * names, a training status, a consistency count, a delete status and a video URL. Rows come from
 * addDataFromFile, which reads a JSON file, turns its "ExData" and "MuscleId" objects into
 * VOExList value objects and inserts them in one transaction. The other methods query or update
 * that table through the one writable database taken in the constructor. Lookups by id or name
 * fall back to fixed defaults when nothing matches. The per-muscle exercise lists keep only rows
 * whose delete status is "NOK", and many queries catch their own exceptions and return an empty or
 * default result.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.dralerio.phone.utils.shared.vo.VOExList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class TrainingDatabase {
    public static final String TAG = "oxs_TrainingTable";
    /**
     * Apart from the constructor, it is used only as a null check in addDataFromFile before
     * inserting.
     */
    Context context = null;
    /**
     * Taken once in the constructor and shared by every method; no method here closes it.
     */
    private SQLiteDatabase sqLiteDatabase = null;

    public TrainingDatabase(Context context) {
        this.context = context;
        sqLiteDatabase = GymDBHelper.getInstance(context).getWritableDatabase();
    }

    public void insertExerciseList(ArrayList<VOExList> exerciseArrayList) {
        // Values are bound by position, so the eight placeholders must follow the table's column
        // order: muscle id, muscle name, exercise id, exercise name, training status, consistency,
        // delete status, video URL.
        SQLiteStatement insert = this.sqLiteDatabase.compileStatement("INSERT INTO training VALUES(?,?,?,?,?,?,?,?)");
        // One transaction around all rows makes the whole batch a single commit instead of one per
        // insert.
        this.sqLiteDatabase.beginTransaction();
        for (VOExList exercise : exerciseArrayList) {
            // Clearing per row keeps values from the previous exercise from staying bound.
            insert.clearBindings();
            try {
                // Ids are stored as integers, so a non-numeric id such as "abc" throws
                // NumberFormatException. That is caught below, and only that row is skipped.
                insert.bindLong(1, Integer.parseInt(exercise.getMuscleID()));
                insert.bindString(2, exercise.getMuscleName());
                insert.bindLong(3, Integer.parseInt(exercise.getExerciseId()));
                insert.bindString(4, exercise.getExerciseName());
                insert.bindString(5, exercise.getTrainingStatus());
                insert.bindLong(6, exercise.getConsistency());
                insert.bindString(7, exercise.getDeleteStatus());
                insert.bindString(8, exercise.getYoutubeUrl());
                insert.executeInsert();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Marked successful whatever happened in the loop, so every row that was inserted commits
        // even when other rows failed.
        this.sqLiteDatabase.setTransactionSuccessful();
        this.sqLiteDatabase.endTransaction();
        insert.close();
    }

    public int size() {
        // Counts every row, so this is the number of exercises, not of muscles.
        Cursor cursor = this.sqLiteDatabase.rawQuery("select * from training", null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Reads every row into value objects only to log each one with its toString. Nothing is
     * returned, and the video URL column is not read.
     */
    public void getAllData() {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        Cursor cursor = this.sqLiteDatabase.query("training", null, null, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        VOExList exercise = new VOExList();
                        exercise.setMuscleID(String.valueOf(cursor.getInt(cursor.getColumnIndex("muscle_id"))));
                        exercise.setMuscleName(cursor.getString(cursor.getColumnIndex("muscle_name")));
                        exercise.setExerciseId(String.valueOf(cursor.getInt(cursor.getColumnIndex("exercise_id"))));
                        exercise.setExerciseName(cursor.getString(cursor.getColumnIndex("exercise_name")));
                        exercise.setTrainingStatus(cursor.getString(cursor.getColumnIndex("training_status")));
                        exercise.setConsistency(cursor.getInt(cursor.getColumnIndex("consistency")));
                        exercise.setDeleteStatus(cursor.getString(cursor.getColumnIndex("delete_status")));
                        exerciseArrayList.add(exercise);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        int i = exerciseArrayList.size();
        if (i > 0) {
            Iterator<VOExList> it = exerciseArrayList.iterator();
            while (it.hasNext()) {
                Log.d(TAG, it.next().toString());
            }
        }
    }

    /**
     * Builds one group entry per distinct muscle name, leaving out rows with muscle_id 99. Each
     * entry carries that muscle's exercises from getExListDetails.
     */
    public ArrayList<VOExList> getTrainingExList() {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        Cursor cursor = this.sqLiteDatabase.rawQuery("SELECT DISTINCT muscle_name FROM training WHERE muscle_id != 99", null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    while (i < cursor.getCount()) {
                        VOExList exercise = new VOExList();
                        String muscle = cursor.getString(cursor.getColumnIndex("muscle_name"));
                        i++;
                        // The group's muscle id is its 1-based position in the cursor, not the
                        // stored muscle_id: with muscles returned as Chest then Back, the ids
                        // become "1" and "2".
                        exercise.setMuscleID(String.valueOf(i));
                        exercise.setMuscleName(muscle);
                        // Runs one more query per muscle while this cursor is still open.
                        exercise.setExListArrayList(getExListDetails(muscle));
                        exerciseArrayList.add(exercise);
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return exerciseArrayList;
    }

    /**
     * Each returned object carries only an exercise id, one per distinct id in the table.
     */
    public ArrayList<VOExList> getExerciseIDList() {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        Cursor cursor = this.sqLiteDatabase.rawQuery("SELECT DISTINCT exercise_id FROM training", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    VOExList exercise = new VOExList();
                    exercise.setExerciseId(cursor.getString(cursor.getColumnIndex("exercise_id")));
                    exerciseArrayList.add(exercise);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return exerciseArrayList;
    }

    /**
     * Keeps only rows of the given muscle whose delete status is "NOK". The muscle name is copied
     * from the argument rather than read from the row.
     */
    public ArrayList<VOExList> getExListDetails(String muscle) {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.sqLiteDatabase.query("training", new String[]{"muscle_id", "exercise_id", "exercise_name", "training_status", "consistency", "delete_status", "youtube_url"}, "muscle_name =? ", new String[]{muscle}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String deleteStatus = cursor.getString(cursor.getColumnIndex("delete_status"));
                    // A null delete status throws here. The NullPointerException is caught below,
                    // which ends the scan and returns the rows gathered so far.
                    if (deleteStatus.equals("NOK")) {
                        VOExList exercise = new VOExList();
                        exercise.setMuscleID(String.valueOf(cursor.getLong(cursor.getColumnIndex("muscle_id"))));
                        exercise.setMuscleName(muscle);
                        exercise.setExerciseId(String.valueOf(cursor.getLong(cursor.getColumnIndex("exercise_id"))));
                        exercise.setExerciseName(cursor.getString(cursor.getColumnIndex("exercise_name")));
                        exercise.setTrainingStatus(cursor.getString(cursor.getColumnIndex("training_status")));
                        exercise.setConsistency(cursor.getInt(cursor.getColumnIndex("consistency")));
                        exercise.setDeleteStatus(deleteStatus);
                        exercise.setYoutubeUrl(cursor.getString(cursor.getColumnIndex("youtube_url")));
                        exerciseArrayList.add(exercise);
                    }
                } while (cursor.moveToNext());
            }
        } catch (NullPointerException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exerciseArrayList;
    }

    /**
     * Same filter as getExListDetails, but it returns just the exercise names, in cursor order.
     */
    public ArrayList<String> getExList(String muscle) {
        ArrayList<String> exerciseArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.sqLiteDatabase.query("training", new String[]{"muscle_id", "exercise_id", "exercise_name", "training_status", "consistency", "delete_status", "youtube_url"}, "muscle_name =? ", new String[]{muscle}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndex("delete_status")).equals("NOK")) {
                        exerciseArrayList.add(cursor.getString(cursor.getColumnIndex("exercise_name")));
                    }
                } while (cursor.moveToNext());
            }
        } catch (NullPointerException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exerciseArrayList;
    }

    /**
     * Counts rows whose training status is exactly "Recorded". Rows loaded from the file start as
     * "Record", and within this class only updateStatus changes the status.
     */
    public int getTrainedExCount() {
        Cursor exCursor = this.sqLiteDatabase.query("training", new String[]{"training_status"}, "training_status=? ", new String[]{"Recorded"}, null, null, null);
        int count = exCursor.getCount();
        exCursor.close();
        return count;
    }

    /**
     * An exercise counts as trained only when all three hold: delete status "NOK", consistency not
     * zero and training status "Recorded".
     */
    private ArrayList<VOExList> getTrainedExerciseList(String muscle) {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        try {
            Cursor cursor = this.sqLiteDatabase.query("training", new String[]{"muscle_id", "exercise_id", "exercise_name", "training_status", "consistency", "delete_status"}, "muscle_name =? ", new String[]{muscle}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String deleteStatus = cursor.getString(cursor.getColumnIndex("delete_status"));
                    int consistency = cursor.getInt(cursor.getColumnIndex("consistency"));
                    String trainingStatus = cursor.getString(cursor.getColumnIndex("training_status"));
                    if (deleteStatus.equals("NOK") && consistency != 0 && trainingStatus.equals("Recorded")) {
                        VOExList exercise = new VOExList();
                        exercise.setMuscleID(String.valueOf(cursor.getLong(cursor.getColumnIndex("muscle_id"))));
                        exercise.setMuscleName(muscle);
                        exercise.setExerciseId(String.valueOf(cursor.getLong(cursor.getColumnIndex("exercise_id"))));
                        exercise.setExerciseName(cursor.getString(cursor.getColumnIndex("exercise_name")));
                        exercise.setTrainingStatus(trainingStatus);
                        exercise.setConsistency(consistency);
                        exercise.setDeleteStatus(deleteStatus);
                        exerciseArrayList.add(exercise);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (NullPointerException e) {
        }
        return exerciseArrayList;
    }

    /**
     * Exercise id "999" returns the placeholder name without a query, and an unknown id gets the
     * same placeholder. If several rows share the id, the first row returned wins.
     */
    public String getExerciseName(String exerciseId) {
        if (exerciseId.equals("999")) {
            return "New Activity";
        }
        String activity = "New Activity";
        Cursor cursor = this.sqLiteDatabase.query("training", new String[]{"exercise_name"}, "exercise_id=?", new String[]{exerciseId}, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    activity = cursor.getString(cursor.getColumnIndex("exercise_name"));
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return activity;
    }

    /**
     * An empty name is returned unchanged, and a name with no matching row falls back to id "101".
     * Otherwise the first matching row's id is used.
     */
    public String getExerciseIDByName(String exerciseName) {
        if (exerciseName.equals("")) {
            return exerciseName;
        }
        String activityId = "101";
        Cursor cursor = this.sqLiteDatabase.query("training", new String[]{"exercise_id", "exercise_name"}, "exercise_name =?", new String[]{exerciseName}, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    activityId = cursor.getString(cursor.getColumnIndex("exercise_id"));
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return activityId;
    }

    /**
     * Only the first matching row is used, and only its ids and names are copied. With no match,
     * the result is a new, unfilled object rather than null.
     */
    public VOExList getVOByName(String exerciseName) {
        Cursor cursor = this.sqLiteDatabase.rawQuery("SELECT * FROM training WHERE exercise_name =?", new String[]{exerciseName});
        VOExList vExList = new VOExList();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    vExList.setExerciseId(cursor.getString(cursor.getColumnIndex("exercise_id")));
                    vExList.setExerciseName(cursor.getString(cursor.getColumnIndex("exercise_name")));
                    vExList.setMuscleID(cursor.getString(cursor.getColumnIndex("muscle_id")));
                    vExList.setMuscleName(cursor.getString(cursor.getColumnIndex("muscle_name")));
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return vExList;
    }

    /**
     * Falls back to "New Activity" when no row has this muscle id; otherwise the first row's name
     * is returned.
     */
    public String getMuscleName(String muscleId) {
        String muscle = "New Activity";
        Cursor cursor = this.sqLiteDatabase.query("training", new String[]{"muscle_name"}, "muscle_id=?", new String[]{muscleId}, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    muscle = cursor.getString(cursor.getColumnIndex("muscle_name"));
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return muscle;
    }

    /**
     * Falls back to "1" when no row has this muscle name.
     */
    public String getMuscleIDByName(String muscleName) {
        String muscleId = "1";
        Cursor cursor = this.sqLiteDatabase.query("training", new String[]{"muscle_id"}, "muscle_name=?", new String[]{muscleName}, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    muscleId = cursor.getString(cursor.getColumnIndex("muscle_id"));
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return muscleId;
    }

    /**
     * Changes every row with this exercise id, since several rows may share it; an empty id does
     * nothing.
     */
    public void updateStatus(String exerciseId, String status) {
        ContentValues vContentValues = new ContentValues();
        vContentValues.put("training_status", status);
        if (!exerciseId.equals("")) {
            this.sqLiteDatabase.update("training", vContentValues, "exercise_id=?", new String[]{exerciseId});
        }
    }

    /**
     * Sets the consistency on every row with this exercise id. The count of changed rows is
     * ignored.
     */
    public void updateConsistency(String exerciseId, int consistency) {
        ContentValues vContentValues = new ContentValues();
        vContentValues.put("consistency", Integer.valueOf(consistency));
        this.sqLiteDatabase.update("training", vContentValues, "exercise_id=?", new String[]{exerciseId});
    }

    /**
     * Counts distinct muscle names, including those of muscle_id 99 rows, which getTrainingExList
     * leaves out, so the two results can differ.
     */
    public int getAllDataCount() {
        Cursor cursor = this.sqLiteDatabase.rawQuery("SELECT DISTINCT muscle_name FROM training", null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * The path is read twice: here for "ExData" and again by getMuscleJsonObject for "MuscleId",
     * so both objects must sit in the same file. Nothing is inserted when the parsed list is
     * empty, and any exception is only logged.
     */
    public void addDataFromFile(String folderPath) {
        Log.d(TAG, "addDataFromFile: " + folderPath);
        try {
            String data = readDownloadedFile(folderPath);
            if (data != null) {
                ArrayList<VOExList> vList = loadDralerioExList(folderPath, data);
                if (vList.size() > 0) {
                    if (this.context != null) {
                        insertExerciseList(vList);
                    }
                } else {
                    Log.e(TAG, "addDataFromFile: BLANK ARRAYLIST");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "addToDB: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The lines are joined with no separator, which is fine for JSON but would merge words in
     * plain text. Any read error returns an empty string. The reader is closed after reading.
     */
    public String readDownloadedFile(String filePath) {
        String lines = "";
        try (BufferedReader buffreader = new BufferedReader(new FileReader(filePath))) {
            StringBuilder result = new StringBuilder();
            for (String line = buffreader.readLine(); line != null; line = buffreader.readLine()) {
                result.append(line);
            }
            lines = result.toString();
            return lines;
        } catch (Exception e) {
            return lines;
        }
    }

    // "ExData" maps each muscle name to an object of exercise name -> exercise id;
    // the muscle ids come from the "MuscleId" object of the same file.
    public ArrayList<VOExList> loadDralerioExList(String folderPath, String fileContent) {
        ArrayList<VOExList> exerciseArrayList = new ArrayList<>();
        try {
            JSONObject dataObject = new JSONObject(fileContent);
            // A missing or unreadable "MuscleId" gives null here, so the first getString on it
            // throws, and the catch returns an empty list.
            JSONObject jsonMuscle = getMuscleJsonObject(folderPath);
            String exData = dataObject.getString("ExData");
            JSONObject jsonExerciseList = new JSONObject(exData);
            Iterator<String> iterator = jsonExerciseList.keys();
            // The do-while calls next before hasNext, so an empty "ExData" throws
            // NoSuchElementException, which is caught and yields an empty list.
            do {
                String key = iterator.next();
                // Every muscle key in "ExData" must also be a key in "MuscleId". A missing one
                // throws and stops the loop, and only the rows built before it are returned.
                String muscleId = jsonMuscle.getString(key);
                JSONObject jsonExercise = jsonExerciseList.getJSONObject(key);
                Iterator<String> exIterator = jsonExercise.keys();
                while (exIterator.hasNext()) {
                    // With ExData {"Chest":{"Push-up":"5"}} and MuscleId {"Chest":"2"}, this
                    // builds one row: muscle 2 "Chest", exercise 5 "Push-up".
                    String exerciseName = exIterator.next();
                    String exerciseId = jsonExercise.getString(exerciseName);
                    VOExList vov = new VOExList();
                    vov.setMuscleID(muscleId);
                    vov.setMuscleName(key);
                    vov.setExerciseId(exerciseId);
                    vov.setExerciseName(exerciseName);
                    // New rows start untrained, with status "Record", consistency 0 and delete
                    // status "NOK", which the list queries treat as a live row.
                    vov.setTrainingStatus("Record");
                    vov.setConsistency(0);
                    vov.setDeleteStatus("NOK");
                    exerciseArrayList.add(vov);
                }
            } while (iterator.hasNext());
        } catch (Exception e) {
        }
        return exerciseArrayList;
    }

    /**
     * Returns null on any read or parse failure. For an unreadable file, readDownloadedFile gives
     * an empty string, which the JSONObject constructor rejects.
     */
    private JSONObject getMuscleJsonObject(String folderPath) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(new File(folderPath).getPath());
            String data = readDownloadedFile(sb.toString());
            return new JSONObject(new JSONObject(data).getString("MuscleId"));
        } catch (Exception e) {
            return null;
        }
    }

    public ArrayList<String> getMuscleByGroup() {
        ArrayList<String> list = new ArrayList<>();
        // Grouping by muscle name gives one row per muscle. The moveToNext loop starts before the
        // first row, so it visits each row once.
        Cursor cursor = this.sqLiteDatabase.rawQuery("select * from training group by muscle_name", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("muscle_name")));
        }
        // remove(Object) drops only the first "Program" entry, and grouping leaves at most one.
        list.remove("Program");
        Log.e(TAG, "getMuscleByGroup:size " + list.size());
        cursor.close();
        return list;
    }
}
