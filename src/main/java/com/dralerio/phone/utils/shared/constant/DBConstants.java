/*
 * Holds the SQLite schema for the app's local data as constants: table names, column names, full
 * CREATE TABLE IF NOT EXISTS statements built by concatenating those names, and a few stored
 * status and type values. Each CREATE statement takes its column names from the COLUMN_ and
 * short-name fields, so changing a field's value renames that column in every statement here that
 * uses it. Statements reach fields declared further down through the DBConstants qualifier,
 * because Java rejects a simple-name forward reference in a field initializer. The schema is
 * spread over nine CREATE statements, one per table, with no methods.
 */
package com.dralerio.phone.utils.shared.constant;

/**
 * Interface fields are implicitly public, static and final, and the String and int ones set from
 * constant expressions are compile-time constants, so javac copies their values into each class
 * that reads them; after changing a value, those classes must be recompiled to see it.
 */
public interface DBConstants {
    int CUSTOM_SET_NUMBER = 99999;
    int DB_VERSION = 46;
    // Types of set defined in the app
    int TIME_BASED = 0;
    /**
     * TIME_BASED and REP_BASED differ only by value, 0 and 1, so a check must compare against
     * these exact ints; any other number matches neither.
     */
    int REP_BASED = 1;
    /**
     * Two separate database names are defined, and nothing in this interface ties a given table to
     * one of them.
     */
    String GYM_DB_NAME = "gym_db";
    String LIFELOG_DB_NAME = "life_log_db";

    String TABLE_TRAINING = "training";
    /**
     * exercise_id is an INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so each
     * exercise id appears at most once and an insert that omits it gets the next rowid. IF NOT
     * EXISTS turns a second run into a no-op, so a column added here never reaches a table already
     * on disk.
     */
    String CREATE_TABLE_TRAINING = "CREATE TABLE IF NOT EXISTS" + " "
            + TABLE_TRAINING
            + " ( "
            + DBConstants.COLUMN_MUSCLE_ID + " INTEGER" + ", "
            + DBConstants.COLUMN_MUSCLE_NAME + " TEXT" + ", "
            + DBConstants.COLUMN_EXERCISE_ID + " INTEGER PRIMARY KEY" + ", "
            + DBConstants.COLUMN_EXERCISE_NAME + " TEXT" + ", "
            + DBConstants.COLUMN_TRAINING_STATUS + " TEXT" + ", "
            + DBConstants.COLUMN_CONSISTENCY + " INTEGER" + ", "
            + DBConstants.COLUMN_DELETE_STATUS + " TEXT" + ", "
            + DBConstants.COLUMN_YOUTUBE_URL + " TEXT" + " )";

    String TABLE_CUSTOM_GUIDED = "custom_guided";
    /**
     * AUTOINCREMENT on custom_guided_id means SQLite never reuses an id, even after the highest
     * row is deleted, by tracking the largest id in sqlite_sequence. Each row holds a day, index
     * and sequence with set count, the is_rep_based flag, required reps or time, rest and a REAL
     * weight.
     */
    String CREATE_TABLE_CUSTOM_GUIDED = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_CUSTOM_GUIDED
            + " (" + DBConstants.COLUMN_GUIDED_CUSTOM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + DBConstants.COLUMN_DAY + " INTEGER" + ", "
            + DBConstants.COLUMN_EXERCISE_INDEX + " INTEGER" + ", "
            + DBConstants.COLUMN_EXERCISE_SEQUENCE + " INTEGER" + ", "
            + DBConstants.COLUMN_EXERCISE_ID + " TEXT" + ", "
            + DBConstants.COLUMN_SET + " INTEGER" + ", "
            + DBConstants.COLUMN_IS_REP_BASED + " INTEGER" + ", "
            + DBConstants.COLUMN_REPS_TIME_REQUIRED + " INTEGER" + ", "
            + DBConstants.COLUMN_RESTTIME_REQUIRED + " INTEGER" + ", "
            + DBConstants.COLUMN_WEIGHT + " REAL" + " )";

    String TABLE_PROGRAM = "program_main";
    /**
     * mongo_id is NOT NULL UNIQUE, so an insert without it, or with a value already stored, fails
     * with a constraint error unless the insert picks a conflict strategy such as replace or
     * ignore. program_id is assigned by AUTOINCREMENT and is never reused.
     */
    String CREATE_TABLE_PROGRAM = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_PROGRAM
            + " ( " + DBConstants.COLUMN_PROGRAM_ID + " INTEGER" + " PRIMARY KEY AUTOINCREMENT" + ", "
            + DBConstants.COLUMN_MONGO_DB_ID + " TEXT NOT NULL UNIQUE" + ", "
            + DBConstants.COLUMN_PROGRAM_NAME + " TEXT" + ", "
            + DBConstants.COLUMN_PROGRAM_BY + " TEXT" + ", "
            + DBConstants.COLUMN_PROGRAM_LEVEL + " TEXT" + ", "
            + DBConstants.COLUMN_PROGRAM_DURATION + " TEXT" + ", "
            + DBConstants.COLUMN_NUMBER_OF_EX + " TEXT" + ", "
            + DBConstants.COLUMN_INFO + " TEXT" + ", "
            + DBConstants.COLUMN_SYNC_TO_WEAR + " INTEGER" + ", "
            + DBConstants.COLUMN_LAST_PERFORM_ON + " INTEGER" + ", "
            + DBConstants.COLUMN_GOAL + " String" + "  )";


    /**
     * Lists the eleven program_main columns in the same order as CREATE_TABLE_PROGRAM, so index 0
     * is program_id and index 10 is goal; a column added to the table is only read through this
     * array once it is added here as well. Unlike the strings, the array is not a compile-time
     * constant, and one instance is shared by every class that reads it.
     */
    String[] COLUMNS_PROGRAM_MAIN = {DBConstants.COLUMN_PROGRAM_ID, DBConstants.COLUMN_MONGO_DB_ID, DBConstants.COLUMN_PROGRAM_NAME, DBConstants.COLUMN_PROGRAM_BY, DBConstants.COLUMN_PROGRAM_LEVEL, DBConstants.COLUMN_PROGRAM_DURATION, DBConstants.COLUMN_NUMBER_OF_EX, DBConstants.COLUMN_INFO, DBConstants.COLUMN_SYNC_TO_WEAR, DBConstants.COLUMN_LAST_PERFORM_ON, DBConstants.COLUMN_GOAL};
    String TABLE_EXERCISE_LOG = "exercise_log";
    /**
     * Rows are keyed by unique_set_id, not result_id, so result_id, exercise_id and date values
     * may repeat across rows while each unique_set_id appears once. The power, velocity, force,
     * orm and work columns are TEXT, while m_velocity, tut, repSpeed, rom and the tempo columns
     * are REAL.
     */
    String CREATE_TABLE_EXERCISE_LOG = "CREATE TABLE IF NOT EXISTS" + " "
            + TABLE_EXERCISE_LOG + " ( "
            + DBConstants.COLUMN_RESULT_ID + " TEXT" + ", "
            + DBConstants.COLUMN_LONG_DATE + " INTEGER" + ", "
            + DBConstants.COLUMN_MUSCLE_ID + " TEXT" + ", "
            + DBConstants.COLUMN_EXERCISE_ID + " TEXT" + ", "
            + DBConstants.COLUMN_SEQUENCE_NUMBER + " INTEGER" + ","
            + DBConstants.COLUMN_SET_NUMBER + " INTEGER" + ", "
            + DBConstants.COLUMN_REPS + " INTEGER" + ", "
            + DBConstants.COLUMN_CALORIES_BURN + " REAL" + ", "
            + DBConstants.COLUMN_AVG_HR + " INTEGER" + ", "
            + DBConstants.COLUMN_WEIGHT_LIFTED + " REAL" + ", "
            + DBConstants.COLUMN_INTENSITY + " REAL" + ", "
            + DBConstants.COLUMN_ACTIVE_TIME + " INTEGER" + ", "
            + DBConstants.COLUMN_REST_TIME + " INTEGER" + ", "
            + DBConstants.COLUMN_START_TIME + " TEXT" + ", "
            + DBConstants.COLUMN_STOP_TIME + " TEXT" + ", "
            + DBConstants.COLUMN_ONE_REP_MAX + " TEXT" + ", "
            + DBConstants.COLUMN_MEAN_POWER + " TEXT" + ", "
            + DBConstants.COLUMN_PEAK_POWER + " TEXT" + ", "
            + DBConstants.COLUMN_MEAN_VELOCITY + " TEXT" + ", "
            + DBConstants.COLUMN_PEAK_VELOCITY + " TEXT" + ", "
            + DBConstants.COLUMN_MEAN_FORCE + " TEXT" + ", "
            + DBConstants.COLUMN_PEAK_FORCE + " TEXT" + ", "
            + DBConstants.COLUMN_EXPLOSIVENESS + " TEXT" + ", "
            + DBConstants.COLUMN_WORK + " TEXT" + ", "
            + DBConstants.COLUMN_MONTH + " TEXT" + ", "
            + DBConstants.COLUMN_YEAR + " TEXT" + ", "
            + DBConstants.COLUMN_DATE + " TEXT" + ", "
            + DBConstants.COLUMN_ENERGY_BURNT + " REAL" + ", "
            + DBConstants.COLUMN_EX_PREDICTIONS + " TEXT" + ", "
            + DBConstants.COLUMN_PREDICTION_PERCENTAGE + " TEXT" + ", "
            + DBConstants.COLUMN_UNIQUE_SET_ENTRY + " TEXT PRIMARY KEY" + ", "
            + DBConstants.COLUMN_M_VELOCITY + " REAL" + ", "
            + DBConstants.COLUMN_TUT + " REAL" + ", "
            + DBConstants.COLUMN_REPSPEED + " REAL" + ", "
            + DBConstants.COLUMN_ROM + " REAL" + ", "
            + DBConstants.COLUMN_TEMPO_RISE + " REAL" + ", "
            + DBConstants.COLUMN_TEMPO_FALL + " REAL" + ", "
            + DBConstants.COLUMN_SET_TYPE + " INTEGER" + " )";

    String TABLE_CHAT_BOT = "chat_bot";
    /**
     * chat_id is AUTOINCREMENT, so ids rise in insertion order and are never reused; the direction
     * of each message goes into send_receive as one of the SEND or RECEIVE strings below.
     */
    String CREATE_TABLE_CHAT_BOT = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_CHAT_BOT + "(" + DBConstants.COLUMN_CHAT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + DBConstants.COLUMN_MESSAGE + " TEXT" + ", "
            + DBConstants.COLUMN_TIME + " INTEGER" + ", "
            + DBConstants.COLUMN_SEND_RECEIVE + " TEXT" + " )";
    /**
     * These are the text values "1" and "0", matching the TEXT type of the send_receive column
     * rather than an integer flag.
     */
    String SEND = "1";
    String RECEIVE = "0";

    String TABLE_LIFE_LOG_TRACK = "life_log_track";
    /**
     * long_format_date is the INTEGER PRIMARY KEY, so there is at most one row per long date value
     * and a second insert for the same value conflicts; every total and heart-rate column is TEXT.
     */
    String CREATE_TABLE_LOG_TRACK = "CREATE TABLE IF NOT EXISTS" + " "
            + TABLE_LIFE_LOG_TRACK + " ( "
            + DBConstants.COLUMN_LONG_DATE + " INTEGER PRIMARY KEY" + ", "
            + DBConstants.COLUMN_DATE + " TEXT" + ", "
            + DBConstants.COLUMN_TOTAL_STEPS + " TEXT" + ", "
            + DBConstants.COLUMN_TOTAL_DISTANCE + " TEXT" + ", "
            + DBConstants.COLUMN_TOTAL_CALORIES + " TEXT" + ", "
            + DBConstants.COLUMN_AVG_HRT_RATE + " TEXT" + ", "
            + DBConstants.COLUMN_RESTING_HRT_RATE + " TEXT" + ","
            + DBConstants.COLUMN_TOTAL_SLEEP + " TEXT" + " )";

    String TABLE_SMART_SCALE = "smart_scale";
    /**
     * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the id of a deleted
     * highest row again. Measurements here are REAL, unlike the TEXT columns of tbl_smartscal, and
     * this table also carries user_type, user_name and an INTEGER timestamp.
     */
    String CREATE_TABLE_SMART_SCALE = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_SMART_SCALE + "("
            + DBConstants.COLUMN_SMART_SCALE_ID + " INTEGER PRIMARY KEY" + ", "
            + DBConstants.COLUMN_USER_TYPE + " TEXT" + ", "
            + DBConstants.COLUMN_USER_NAME + " TEXT" + ", "
            + DBConstants.COLUMN_TIME_STAMP + " INTEGER" + ", "
            + DBConstants.COLUMN_WEIGHT + " REAL" + ", "
            + DBConstants.COLUMN_BMI + " REAL" + ", "
            + DBConstants.COLUMN_BODY_FAT + " REAL" + ", "
            + DBConstants.COLUMN_PHYSIQUE + " INTEGER" + ", "
            + DBConstants.COLUMN_FAT_FREE_WEIGHT + " REAL" + ", "
            + DBConstants.COLUMN_SUBCUTANEOUS_FAT + " REAL" + ", "
            + DBConstants.COLUMN_VISCERAL_FAT + " REAL" + ", "
            + DBConstants.COLUMN_BODY_WATER + " REAL" + ", "
            + DBConstants.COLUMN_SKELETAL_MUSCLE + " REAL" + ", "
            + DBConstants.COLUMN_MUSCLE_MASS + " REAL" + ", "
            + DBConstants.COLUMN_BONE_MASS + " REAL" + ", "
            + DBConstants.COLUMN_PROTEIN + " REAL" + ", "
            + DBConstants.COLUMN_BMR + " REAL" + ", "
            + DBConstants.COLUMN_METABOLIC_AGE + " REAL" + ", "
            + DBConstants.COLUMN_CREATED_DATE + " TEXT" + " )";

    String TABLE_SUMMARY = "summary_table";
    /**
     * summary_table is keyed by result_id, the same column name exercise_log has but does not use
     * as its key; a second summary with an existing result_id conflicts.
     */
    String CREATE_TABLE_SUMMARY = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_SUMMARY + " ( "
            + DBConstants.COLUMN_RESULT_ID + " TEXT PRIMARY KEY" + ", "
            + DBConstants.COLUMN_EVENT_NAME + " TEXT" + ", "
            + DBConstants.COLUMN_DATE + " TEXT" + ", "
            + DBConstants.COLUMN_START_TIME + " TEXT" + ", "
            + DBConstants.COLUMN_UPLOAD_STATUS + " TEXT" + ", "
            + DBConstants.COLUMN_RESULT_STATUS + " TEXT" + ", "
            + DBConstants.COLUMN_HIT_URL + " TEXT" + ", "
            + DBConstants.COLUMN_DURATION + " INTEGER" + ", "
            + DBConstants.COLUMN_CALORIES + " REAL" + ", "
            + DBConstants.COLUMN_HEART_RATE + " INTEGER" + ", "
            + DBConstants.COLUMN_HEART_RATE_LIST + " TEXT" + ", "
            + DBConstants.COLUMN_EVENT_TYPE + " INTEGER" + ", "
            + DBConstants.COLUMN_STOP_TIME + " TEXT" + ", "
            + DBConstants.COLUMN_TIME_STAMP + " INTEGER" + " )";

    String TABLE_CLUB_DETAILS = "club_detail";
    /**
     * club_detail is keyed by the integer timestamp, so two hr values with the same timestamp
     * cannot both be stored; an insert with replace overwrites the earlier session_id and hr.
     */
    String CREATE_TABLE_CLUB_DETAILS = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_CLUB_DETAILS + " ("
            + DBConstants.COLUMN_TIME_STAMP + " INTEGER PRIMARY KEY" + ", "
            + DBConstants.COLUMN_SESSION_ID + " TEXT" + ", "
            + DBConstants.COLUMN_HR + " INTEGER" + ")";


    /**
     * Names from here on are shared by several tables: a field such as COLUMN_DATE or
     * COLUMN_START_TIME feeds every CREATE statement that lists it, so changing its value renames
     * that column in all newly created tables at once.
     */
    String COLUMN_RESULT_ID = "result_id";
    String COLUMN_LONG_DATE = "long_format_date";
    String COLUMN_MUSCLE_ID = "muscle_id";
    String COLUMN_EXERCISE_ID = "exercise_id";
    String COLUMN_SEQUENCE_NUMBER = "sequence_number";
    String COLUMN_SET_NUMBER = "set_number";
    String COLUMN_REPS = "reps";
    String COLUMN_CALORIES_BURN = "cal_burn";
    String COLUMN_AVG_HR = "avg_hr";
    String COLUMN_WEIGHT_LIFTED = "weight_lifted";
    String COLUMN_INTENSITY = "intensity";
    String COLUMN_ACTIVE_TIME = "active_time";
    String COLUMN_REST_TIME = "restTime";
    String COLUMN_START_TIME = "start_time";
    String COLUMN_STOP_TIME = "stop_time";
    String COLUMN_ONE_REP_MAX = "orm";
    String COLUMN_MEAN_POWER = "mean_power";
    String COLUMN_PEAK_POWER = "peak_power";
    String COLUMN_MEAN_VELOCITY = "mean_velocity";
    String COLUMN_PEAK_VELOCITY = "peak_velocity";
    String COLUMN_MEAN_FORCE = "mean_force";
    String COLUMN_PEAK_FORCE = "peak_force";
    String COLUMN_EXPLOSIVENESS = "explosiveness";
    String COLUMN_WORK = "work";
    String COLUMN_MONTH = "month";
    String COLUMN_YEAR = "year";
    String COLUMN_DATE = "date";
    String COLUMN_ENERGY_BURNT = "energy_burnt";
    String COLUMN_EX_PREDICTIONS = "ex_predictions";
    String COLUMN_PREDICTION_PERCENTAGE = "prediction_percentage";
    /**
     * The Java name says entry but the stored column is unique_set_id, the primary key of
     * exercise_log.
     */
    String COLUMN_UNIQUE_SET_ENTRY = "unique_set_id";
    String COLUMN_M_VELOCITY = "m_velocity";
    String COLUMN_TUT = "tut";
    String COLUMN_REPSPEED = "repSpeed";
    String COLUMN_ROM = "rom";
    String COLUMN_TEMPO_RISE = "tempo_rise";
    String COLUMN_TEMPO_FALL = "tempo_fall";
    String COLUMN_SET_TYPE = "set_type";

    String COLUMN_USER_NAME = "user_name";
    String COLUMN_WEEK = "week";
    String COLUMN_SSTIMESTAMP = "currtimestamp";
    /**
     * The short names from ID to HEALTH_SCORE build tbl_smartscal; several equal a COLUMN_ field's
     * value (ID and COLUMN_SMART_SCALE_ID are both "id", WEIGHT and COLUMN_WEIGHT are both
     * "weight"), so either field names the same column.
     */
    String ID = "id";
    String USER_ID = "user_id";
    String WEIGHT = "weight";
    String BMI = "bmi";
    String BODYFAT = "bodyfat";
    String PHYSIQUE = "physique";
    String FATFREEWEIGHT = "fatfreeweight";
    String SKEMUSCLE = "skemuscle";
    String SUBFAT = "subfat";
    String VISFAT = "visfat";
    String BODYWATER = "bodywater";
    String MUSCLEMASS = "musclemass";
    String BONEMASS = "bonemass";
    String PROTINE = "protein";
    String BMR = "bmr";
    String METAAGE = "metaage";
    String HEALTH_SCORE = "health_score";

    String COLUMN_DAY = "day";
    String COLUMN_MUSCLE_NAME = "muscle_name";
    String COLUMN_EXERCISE_NAME = "exercise_name";
    String COLUMN_CALORIES = "calories";
    String COLUMN_TRAINING_STATUS = "training_status";
    String COLUMN_CONSISTENCY = "consistency";
    String COLUMN_DELETE_STATUS = "delete_status";
    String COLUMN_YOUTUBE_URL = "youtube_url";
    String COLUMN_GUIDED_CUSTOM_ID = "custom_guided_id";
    String COLUMN_EXERCISE_INDEX = "exercise_index";
    String COLUMN_EXERCISE_SEQUENCE = "exercise_sequence";
    /**
     * The stored name is ex_set, which keeps it apart from the set_number column of exercise_log.
     */
    String COLUMN_SET = "ex_set";
    String COLUMN_IS_REP_BASED = "is_rep_based";
    String COLUMN_REPS_TIME_REQUIRED = "reps_time_required";
    String COLUMN_RESTTIME_REQUIRED = "rest_time_required";
    String COLUMN_REPS_OR_TIME_REQUIRED = "reps_requied";
    String COLUMN_REPS_TAKEN = "reps_taken";
    String COLUMN_RESTTIME_TAKEN = "rest_time_taken";
    String COLUMN_TARGET_TIME = "target_time";
    /**
     * COLUMN_WEIGHT is listed by both custom_guided and smart_scale, as REAL in each.
     */
    String COLUMN_WEIGHT = "weight";

    String COLUMN_CHAT_ID = "chat_id";
    String COLUMN_MESSAGE = "message";
    String COLUMN_TIME = "time";
    String COLUMN_SEND_RECEIVE = "send_receive";
    String TABLE_LIVE_LEADERBOARD = "live_leaderboard";
    String TABLE_CLAN = "clan";
    String COLUMN_USER_ID = "user_id";
    String COLUMN_USER_TYPE = "user_type";
    String COLUMN_NAME = "name";

    String COLUMN_PROFILE_PIC = "profile_pic";
    String COLUMN_BANNER_URL = "banner_url";
    String COLUMN_LIVE_VIDEO_URL = "live_video_url";
    String COLUMN_INSTRUCTOR = "instructor";
    String COLUMN_GYM = "gym";
    String COLUMN_GENDER = "gender";
    String COLUMN_GROUP_NAME = "group_name";
    String COLUMN_GROUP_ID = "group_id";
    String TABLE_SMARTSCALE = "tbl_smartscal";
    /**
     * Every measurement here is TEXT and health_score is added; id uses AUTOINCREMENT, and when an
     * insert omits currtimestamp SQLite fills it with the current UTC time as YYYY-MM-DD HH:MM:SS
     * text, while the timestamp column holds whatever text the caller supplies.
     */
    String CREATE_TABLE_SMARTSCALE = "CREATE TABLE IF NOT EXISTS" + " " +
            TABLE_SMARTSCALE + " ("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
            + USER_ID + " TEXT" + ", "
            + WEIGHT + " TEXT" + ", "
            + BMI + " TEXT" + ", "
            + BODYFAT + " TEXT" + ", "
            + PHYSIQUE + " TEXT" + ", "
            + FATFREEWEIGHT + " TEXT" + ", "
            + SUBFAT + " TEXT" + ", "
            + VISFAT + " TEXT" + ", "
            + BODYWATER + " TEXT" + ", "
            + SKEMUSCLE + " TEXT" + ", "
            + MUSCLEMASS + " TEXT" + ", "
            + BONEMASS + " TEXT" + ", "
            + PROTINE + " TEXT" + ", "
            + BMR + " TEXT" + ", "
            + METAAGE + " TEXT" + ","
            + HEALTH_SCORE + " TEXT" + ","
            + DBConstants.COLUMN_TIME_STAMP + " TEXT" + ","
            + COLUMN_SSTIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";


    /**
     * STATUS_PENDING and VALUE_PENDING hold the same string "pending", so values written through
     * either compare equal; the VALUE_ group adds a third state, skipped, that the STATUS_ pair
     * lacks.
     */
    String STATUS_COMPLETE = "complete";
    String STATUS_PENDING = "pending";

    /**
     * A capitalised label with a space; String.equals is case-sensitive, so only this exact text
     * matches it.
     */
    String REST_DAY = "Rest Day";

    String VALUE_PENDING = "pending";
    String VALUE_DONE = "done";
    String VALUE_SKIPPED = "skipped";

    String COLUMN_PROGRAM_ID = "program_id";
    String COLUMN_MONGO_DB_ID = "mongo_id";
    String COLUMN_PROGRAM_NAME = "program_name";
    String COLUMN_PROGRAM_BY = "program_by";
    String COLUMN_PROGRAM_LEVEL = "program_level";
    String COLUMN_PROGRAM_DURATION = "program_duration";
    String COLUMN_NUMBER_OF_EX = "number_of_exercise";
    String COLUMN_INFO = "info";
    String COLUMN_SYNC_TO_WEAR = "sync_to_wear";
    String COLUMN_LAST_PERFORM_ON = "last_perform";
    String COLUMN_GOAL = "goal";
    /**
     * Same value as COLUMN_EXERCISE_ID, exercise_id, so both fields name one column wherever a
     * table has it.
     */
    String COLUMN_PROGRAMS_EX_ID = "exercise_id";
    String COLUMN_TRAINER_PROGRAM_ID = "trainer_program_id";

    /**
     * LIFE LOG TRACKING
     **/
    String COLUMN_TOTAL_STEPS = "total_steps";
    String COLUMN_TOTAL_DISTANCE = "total_distance";
    String COLUMN_TOTAL_CALORIES = "total_calories";
    /**
     * These two names are upper case while the rest are lower case; SQLite compares column names
     * case-insensitively, so a query in either case reaches the same life_log_track column.
     */
    String COLUMN_AVG_HRT_RATE = "AVG_HRT_RATE";
    String COLUMN_RESTING_HRT_RATE = "RESTING_HRT_RATE";
    String COLUMN_TOTAL_SLEEP = "total_sleep";
    String COLUMN_TOTAL_TIME = "total_time";

    String COLUMN_STATUS = "status";
    String COLUMN_TIME_STAMP = "timestamp";
    String COLUMN_DURATION = "duration";
    String COLUMN_HEART_RATE = "heart_rate";
    String COLUMN_EVENT_TYPE = "event_type";
    String COLUMN_EVENT_NAME = "event_name";
    /**
     * The Java name ends in LIST but the summary_table column is hr_values, stored as TEXT.
     */
    String COLUMN_HEART_RATE_LIST = "hr_values";
    String COLUMN_SLEEP_TYPE = "sleep_type";
    String COLUMN_DEEP_SLEEP = "deep_sleep";
    String COLUMN_LIGHT_SLEEP = "light_sleep";
    String COLUMN_WAKE = "wake_sleep";

    String COLUMN_HIT_URL = "hit_url";
    String COLUMN_UPLOAD_STATUS = "upload_status";
    String COLUMN_RESULT_STATUS = "result_status";

    /**
     * EXERCISE CONSTANTS
     */
    String COLUMN_= "";
    String COLUMN_START_DATE = "exercise_start_date";
    String COLUMN_EXERCISE_TYPE = "exercise_type";
    String COLUMN_RECOVERY_TIME = "recovery_time";
    String COLUMN_HR = "hr";
    String COLUMN_HR_COUNT = "hr_count";
    String COLUMN_EFFORT_SCORE = "effort_score";
    /**
     * The value bodywater equals BODYWATER from tbl_smartscal, not COLUMN_BODY_WATER, which is
     * body_water.
     */
    String COLOMN_BODYWATERS = "bodywater";
    String COLUMN_EXERCISE_TIME = "exercise_time";
    /**
     * The zones are numbered 1 to 5 only in Java; the stored names run from relax_duration to
     * peak_duration, so the number is not part of the column name.
     */
    String COLUMN_ZONE_1 = "relax_duration";
    String COLUMN_ZONE_2 = "fatburn_duration";
    String COLUMN_ZONE_3 = "third_zone_duration";
    String COLUMN_ZONE_4 = "cardio_duration";
    String COLUMN_ZONE_5 = "peak_duration";
    String COLUMN_AVG_HR_ZONE = "avg_hr_zone";
    String COLUMN_EXERCISE_DURATION = "exercise_duration";
    String COLUMN_EXERCISE_ZONE = "exercise_zone";


    String COLUMN_DEVICE_TYPE = "device_type";
    String COLUMN_WORKOUT_NAME = "workout_name";
    String COLUMN_SESSION_ID = "session_id";
    /**
     * Same value as ID, so smart_scale and tbl_smartscal both have a key column named id.
     */
    String COLUMN_SMART_SCALE_ID = "id";
    String COLUMN_MAX_HR = "max_hr";
    String COLUMN_MIN_HR = "min_hr";

    String COLUMN_STEPS = "steps";
    String COLUMN_DISTANCE = "distance";

    String COLUMN_FORCE = "force";
    String COLUMN_POWER = "power";
    String COLUMN_VELOCITY = "velocity";
    /**
     * SMART SCALE DB
     */
    String COLUMN_METABOLIC_AGE = "metabolic_age";
    String COLUMN_BONE_MASS = "bone_mass";
    String COLUMN_SUBCUTANEOUS_FAT = "subcutaneous_fat";
    String COLUMN_PROTEIN = "protein";
    String COLUMN_BMR = "bmr";
    String COLUMN_MUSCLE_MASS = "muscle_mass";
    String COLUMN_VISCERAL_FAT = "visceral_fat";
    String COLUMN_SKELETAL_MUSCLE = "skeletal_muscle";
    String COLUMN_BODY_WATER = "body_water";
    String COLUMN_FAT_FREE_WEIGHT = "fat_free_weight";
    String COLUMN_PHYSIQUE = "physique";
    String COLUMN_BODY_FAT = "body_fat";
    /**
     * COLUMN_BODYFAT (bodyfat) matches the tbl_smartscal column, while COLUMN_BODY_FAT (body_fat)
     * is the one smart_scale uses.
     */
    String COLUMN_BODYFAT = "bodyfat";
    String COLUMN_BMI = "bmi";
    /**
     * created_date is the last smart_scale column and is TEXT, kept apart from the table's INTEGER
     * timestamp.
     */
    String COLUMN_CREATED_DATE = "created_date";

}
