/*
 * Opens the SQLite database "gym_db" at schema version 46 through one shared helper, and creates
 * every table in onCreate with CREATE TABLE IF NOT EXISTS. onUpgrade first adds columns that older
 * schemas lacked, then calls onCreate again so that tables missing from an older install are
 * created. Tables and rows that already exist are left alone. Both methods catch and print
 * exceptions, so a failing statement skips the rest of its block without the error reaching the
 * caller. The table classes obtain the helper through getInstance, so they share one open
 * database.
 */
package com.dralerio.phone.utils.shared.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class GymDBHelper extends SQLiteOpenHelper {
    /**
     * Set by the constructor. When the helper comes from getInstance this is the application
     * context, so the stored singleton does not keep an activity alive.
     */
    Context context;

    public static final String TAG = "oxs " + GymDBHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static GymDBHelper gymDBHelper = null;

    public GymDBHelper(Context context) {
        // onUpgrade compares versions against 46. Raising this number makes the next open call
        // onUpgrade, passing the stored version as oldVersion.
        super(context, "gym_db", null, 46);
        this.context = context;
    }

    public static GymDBHelper getInstance(Context context) {

        if (gymDBHelper == null) {
            // Uses the application context because this instance is stored statically and outlives
            // the caller.
            gymDBHelper = new GymDBHelper(context.getApplicationContext());
        }
        return gymDBHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            Log.d(TAG, "onCreate: ");
            // Rows are keyed by result_id. The columns from result_id to stop_time follow the
            // order of the array built by SummaryDataClass.getData.
            db.execSQL("CREATE TABLE IF NOT EXISTS summary_table ( result_id TEXT PRIMARY KEY, event_name TEXT, date TEXT, " +
                    "start_time TEXT, upload_status TEXT, result_status TEXT, hit_url TEXT, duration INTEGER, calories REAL, heart_rate INTEGER, hr_values TEXT, event_type INTEGER, "
                    + "stop_time TEXT, timestamp INTEGER )");

            // The key is unique_set_id, so many set rows can share one result_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS exercise_log ( result_id TEXT, long_format_date INTEGER, muscle_id TEXT, exercise_id TEXT, " +
                    "sequence_number INTEGER,set_number INTEGER, reps INTEGER, cal_burn REAL, avg_hr INTEGER, weight_lifted REAL, intensity " +
                    "REAL, active_time INTEGER, restTime INTEGER, start_time TEXT, stop_time TEXT, orm TEXT, mean_power TEXT, peak_power TEXT, " +
                    "mean_velocity TEXT, peak_velocity TEXT, mean_force TEXT, peak_force TEXT, explosiveness TEXT, work TEXT, month TEXT, year TEXT, " +
                    "date TEXT, energy_burnt REAL, ex_predictions TEXT, prediction_percentage TEXT, unique_set_id TEXT PRIMARY KEY, m_velocity REAL, " +
                    "tut REAL, repSpeed REAL, rom REAL, tempo_rise REAL, tempo_fall REAL, set_type INTEGER )");

            db.execSQL("CREATE TABLE IF NOT EXISTS training ( muscle_id INTEGER, muscle_name TEXT, exercise_id INTEGER PRIMARY KEY, " +
                    "exercise_name TEXT, training_status TEXT, consistency INTEGER, delete_status TEXT, youtube_url TEXT )");
            // mongo_id is NOT NULL UNIQUE, so a second program with the same mongo_id is rejected
            // unless the insert uses a conflict strategy.
            db.execSQL("CREATE TABLE IF NOT EXISTS program_main ( program_id INTEGER PRIMARY KEY AUTOINCREMENT, mongo_id TEXT NOT NULL UNIQUE, " +
                    "program_name TEXT, program_by TEXT, program_level TEXT, program_duration TEXT, number_of_exercise TEXT, info TEXT, sync_to_wear INTEGER, last_perform INTEGER, goal String  )");

            db.execSQL("CREATE TABLE IF NOT EXISTS chat_bot(chat_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT, time INTEGER, send_receive TEXT )");

            // id is not AUTOINCREMENT here, and SmartScaleTable supplies it. Inserting an id that
            // already exists fails.
            db.execSQL("CREATE TABLE IF NOT EXISTS smart_scale(id INTEGER PRIMARY KEY, user_type TEXT, user_name TEXT, timestamp INTEGER, weight " +
                    "REAL, bmi REAL, body_fat REAL, physique INTEGER, fat_free_weight REAL, subcutaneous_fat REAL, visceral_fat REAL, body_water " +
                    "REAL, skeletal_muscle REAL, muscle_mass REAL, bone_mass REAL, protein REAL, bmr REAL, metabolic_age REAL, created_date TEXT )");

            db.execSQL("CREATE TABLE IF NOT EXISTS custom_guided" +
                    " (custom_guided_id INTEGER PRIMARY KEY AUTOINCREMENT, day INTEGER, exercise_index INTEGER, exercise_sequence INTEGER, exercise_id TEXT, ex_set" +
                    " INTEGER, is_rep_based INTEGER, reps_time_required INTEGER, rest_time_required INTEGER, weight REAL )");

            db.execSQL("CREATE TABLE IF NOT EXISTS club_detail (timestamp INTEGER PRIMARY KEY, session_id TEXT, hr INTEGER)");

            // All measurements are stored as TEXT. SQLite fills currtimestamp itself when a row is
            // inserted.
            db.execSQL("CREATE TABLE IF NOT EXISTS tbl_smartscal (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, weight TEXT, bmi TEXT, bodyfat TEXT, " +
                    "physique TEXT, fatfreeweight TEXT, subfat TEXT, visfat TEXT, bodywater TEXT, skemuscle TEXT, musclemass TEXT, bonemass TEXT, " +
                    "protein TEXT, bmr TEXT, metaage TEXT,health_score TEXT,timestamp TEXT,currtimestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
            // On a brand-new database getVersion is still 0 inside onCreate, because
            // SQLiteOpenHelper sets the version only after onCreate returns. When onUpgrade calls
            // onCreate, the old version is non-zero, so the prefs reset runs only on first
            // creation.
            if (db.getVersion() == 0) {
                resetPrefs();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {

            // Each step checks both bounds. An upgrade from 42 to 46 runs both ALTERs in order,
            // while an upgrade from 44 to 46 runs only the second.
            if (oldVersion < 43 && newVersion >= 43) {
                String upgradeMyTable = "ALTER TABLE "
                        + "tbl_smartscal " + " ADD COLUMN timestamp " + "TEXT"
                        + " DEFAULT 0";

                db.execSQL(upgradeMyTable);

            }

            if (oldVersion < 45 && newVersion >= 45) {
                String upgradeMyTable = "ALTER TABLE "
                        + "summary_table " + " ADD COLUMN timestamp " + "INTEGER"
                        + " DEFAULT 0";

                db.execSQL(upgradeMyTable);

            }

            // Runs after the ALTERs so that any table added by a later schema exists. IF NOT
            // EXISTS keeps current tables and their rows.
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds a table under a new schema in five steps: drop any leftover tempTable, rename
     * tableName to tempTable, run sqlCommand (which must recreate tableName), copy the rows back
     * with select *, then drop tempTable. The copy only works if the new table has the same number
     * and order of columns as the old one.
     */
    private void upgradeTable(SQLiteDatabase db, String tableName, String sqlCommand) {

        String tempTableName = "tempTable";
        String sql1 = "alter table " + tableName + " RENAME TO " + tempTableName + ";";
        String sql2 = "insert into " + tableName + " select * from " + tempTableName + ";";
        String sql3 = "DROP TABLE IF EXISTS " + tempTableName + ";";
        db.execSQL(sql3);
        db.execSQL(sql1);
        db.execSQL(sqlCommand);
        db.execSQL(sql2);
        db.execSQL(sql3);
    }

    /**
     * Deletes each entry directly inside the external "programs" folder and logs whether each
     * delete returned true, then clears every key in spf_program. File.delete removes a directory
     * only when it is empty.
     */
    private void handleNewProgramFiles() {
        File files = new File(context.getExternalFilesDir(null) + "/programs");
        if (files.isDirectory()) {
            String[] children = files.list();
            for (int i = 0; i < children.length; i++) {
                Log.e(TAG, "grv handleNewProgramFiles: " + new File(files, children[i]).delete());
            }
        }

        context.getSharedPreferences("spf_program", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Blanks the freestyle result history kept in spf_freestyle. apply writes in the background,
     * so the change may reach disk after this method returns.
     */
    private void resetPrefs() {
        SharedPreferences spf_freestyle = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spf_freestyle.edit();
        editor.putString("adb_history_result", "");
        editor.apply();

    }
}
