/*
 * Holds the database name, its version number and the string names of tables and columns, kept in
 * one interface so all code that builds or reads these tables spells each name the same way. Every
 * field in an interface is implicitly public, static and final, and each one here is a
 * compile-time constant, so a class that uses a value gets a copy of it when that class is
 * compiled, and a changed value only reaches classes that are recompiled. Names are mostly grouped
 * by table, with a TABLE_ constant followed by the COLUMN_ constants listed after it. Some
 * unprefixed column names sit between groups, and nothing in this code ties them to a single
 * table.
 */
package com.dralerio.phone.app.room;

/**
 * Has no methods, so a class that implements it only gains unqualified access to these names;
 * writing RoomTables.NAME reaches the same values without implementing it.
 */
public interface RoomTables {

    public String ROOM_DB_NAME = "room_db";
    /**
     * Nothing here derives this number from the names below, so renaming a table or column leaves
     * it unchanged unless it is raised by hand.
     */
    public int ROOM_DB_VERSION = 63;

    /**
     * Both this and TABLE_DITE_TRAINER_PROGRAM_ID hold "_id", so either constant yields the same
     * column name; the prefixed ids further down, such as COLUMN_WS_ID or COLUMN_GP_ID, are
     * separate strings.
     */
    public String COLUMN_MONGO_ID = "_id";
    public String COLUMN_FIREBASE_ID = "firebase_id";

    public String TABLE_DIET_MEALS = "diet_meals";
    /**
     * Holds "diet_ndb_id", a different string from COLUMN_DIET_NDB_ID ("ndb_id") in the
     * frequent-search group, so the two constants cannot stand in for each other.
     */
    public String COLUMN_DIET_NDBID = "diet_ndb_id";
    public String COLUMN_DIET_WEEK = "diet_week";
    public String COLUMN_DIET_DAY = "diet_day";
    public String COLUMN_DIET_CALORIES = "diet_calories";
    public String COLUMN_DIET_PROTEIN = "diet_protien";
    public String COLUMN_DIET_CARBS = "diet_carbs";
    public String COLUMN_DIET_FATS = "diet_fats";
    public String COLUMN_DIET_FIBER = "diet_fiber";
    public String COLUMN_DIET_PRODUCT_NAME = "diet_product_name";
    public String COLUMN_DIET_FOOD_ID = "diet_food_id";
    public String COLUMN_DIET_SELECTED_CATEGORIES = "diet_select_categories";
    public String COLUMN_DIET_QUANTITY = "diet_quantity";
    public String COLUMN_DIET_SERVING = "diet_serving";
    public String COLUMN_DIET_DATE = "diet_date";

    public String TABLE_DIET_FREQUENTSEARCH = "diet_frquentsearch";
    /**
     * Unlike the diet meal columns above, the two values in this group carry no diet_ prefix.
     */
    public String COLUMN_DIET_ITEM_NAME = "item_name";
    public String COLUMN_DIET_NDB_ID = "ndb_id";


    public String TABLE_LIFE_LOG_DETAILS = "steps_details";
    /**
     * COLUMN_TIME_STAMP and COLUMN_STATUS have no table prefix in their values, so any table that
     * needs a "time_stamp" or "status" column can share them.
     */
    public String COLUMN_TIME_STAMP = "time_stamp";
    public String COLUMN_STATUS = "status";


    public String TABLE_SLEEP_DETAILS = "sleep_details";
    /**
     * Also unprefixed; it holds "day", which differs from COLUMN_DIET_DAY ("diet_day") and
     * COLUMN_DAY_SEQUENCE ("day_sequence").
     */
    public String COLUMN_DAY = "day";


    public String TABLE_LLDAILY_DATA = "lifelogdaily_data";
    public String COLUMN_LLDAILY_SLEEP = "lldaily_sleep";
    public String COLUMN_LLDAILY_TIMESTAMP = "lldaily_timestamp";
    public String COLUMN_LLDAILY_TOTALSTEPS = "lldaily_totalsteps";
    public String COLUMN_LLDAILY_TOTALDISTANCE = "lldaily_totaldistance";
    public String COLUMN_LLDAILY_TOTALCALORIES = "lldaily_totalcalories";
    public String COLUMN_LLDAILY_AVGHR = "lldaily_avghr";
    public String COLUMN_LLDAILY_HRLIST = "lldaily_hrlist";
    public String COLUMN_LLDAILY_STEPSLIST = "lldaily_stepslist";


    public String TABLE_SESSION_LOG = "session_log";
    /**
     * Every session log value from here to COLUMN_SSX_MUSCLE_MASS starts with ssx_, which keeps
     * these names apart from the plain body measures that follow.
     */
    public String COLUMN_SSX_BMI = "ssx_bmi";
    public String COLUMN_SSX_BMR = "ssx_bmr";
    public String COLUMN_SSX_HEALTH_SCORE = "ssx_health_score";
    public String COLUMN_SSX_META_AGE = "ssx_metabolic_age";
    public String COLUMN_SSX_PHYSIQUE = "ssx_physique";
    public String COLUMN_SSX_SKELE_MUSCLE = "ssx_skele_muscle";
    public String COLUMN_SSX_SUBCUTENEOUS_FAT = "ssx_sub_fat";
    public String COLUMN_SSX_VISCERAL_FAT = "ssx_vis_fat";
    public String COLUMN_SSX_BODY_WATER = "ssx_body_water";
    public String COLUMN_SSX_PROTEIN = "ssx_protein";
    public String COLUMN_SSX_BODY_FAT = "ssx_body_fat";
    public String COLUMN_SSX_BONE_MASS = "ssx_bone_mass";
    public String COLUMN_SSX_WEIGHT = "ssx_weight";
    public String COLUMN_SSX_FATFREE = "ssx_fatfree";
    public String COLUMN_SSX_MUSCLE_MASS = "ssx_muscle_mass";

    /**
     * Holds "muscle_mass", a separate string from COLUMN_SSX_MUSCLE_MASS ("ssx_muscle_mass"); this
     * and the trunk and limb names below carry no prefix.
     */
    public String COLUMN_MUSCLE_MASS = "muscle_mass";
    public String COLUMN_BODY_TRUNK_FAT = "trunk_fat";
    public String COLUMN_BODY_TRUNK_MUSCLE = "trunk_muscle_mass";
    public String COLUMN_LEFT_ARM_FAT = "left_arm_fat";
    public String COLUMN_LEFT_ARM_MUSCLE = "left_arm_muscle_mass";
    public String COLUMN_LEFT_LEG_FAT = "left_leg_fat";
    public String COLUMN_LEFT_LEG_MUSCLE = "left_leg_muscle_mass";
    public String COLUMN_RIGHT_ARM_FAT = "right_arm_fat";
    public String COLUMN_RIGHT_ARM_MUSCLE = "right_arm_muscle_mass";
    public String COLUMN_RIGHT_LEG_FAT = "right_leg_fat";
    public String COLUMN_RIGHT_LEG_MUSCLE = "right_leg_muscle_mass";



    public String TABLE_PER_HOUR_DATA = "per_hour_data";
    public String COLUMN_DATE_ASSIGNED = "date_assigned";
    public String COLUMN_START_TIME = "start_time";
    public String COLUMN_END_TIME = "end_time";

    public String TABLE_GUIDED_DAYS = "guided_days";

    public String COLUMN_DURATION = "duration";



    public String TABLE_SLEEP = "sleep";
    public String COLUMN_LEVEL = "level";

    public String TABLE_HR_DETAILS = "hr_details";

    public String TABLE_EXERCISE = "exercise";
    public String COLUMN_EXERCISE_NAME = "exercise_name";
    public String COLUMN_LAST_PERFORMED_ON = "last_performed_on";
    /**
     * The value is "exercise_type", so any query built from this constant uses that column name
     * whatever the constant's own name suggests.
     */
    public String COLUMN_IS_REP_BASED = "exercise_type";
    public String COLUMN_EQUIPMENTS = "equipments";

    public String TABLE_EQUIPMENT = "equipment";
    public String COLUMN_EQUIPMENT_ID = "equipment_id";
    public String COLUMN_EQUIPMENT_NAME = "equipment_name";

    public String TABLE_SETS = "sets";
    public String COLUMN_SET = "set";
    public String COLUMN_REPS = "reps";
    public String COLUMN_WEIGHT = "weight";
    public String COLUMN_REST_TIME = "resttime";

    public String TABLE_ENDURANCE = "endurance";
    public String COLUMN_WEEK = "week";
    public String COLUMN_DAY_SEQUENCE = "day_sequence";
    public String COLUMN_REPS_TAKEN = "reps_taken";
    public String COLUMN_REST_TIME_TAKEN = "rest_taken";
    public String COLUMN_DESCRIPTION = "description";

    public String TABLE_SPORTS = "sports";


    public String TABLE_DITE_TRAINER_PROGRAM = "dite_trainer";
    /**
     * Holds "banner", the same string as COLUMN_BANNER, and the next constant holds "_id" like
     * COLUMN_MONGO_ID, so each pair yields one name despite the TABLE_ prefix here.
     */
    public String TABLE_DITE_TRAINER_PROGRAM_BANNER = "banner";
    public String TABLE_DITE_TRAINER_PROGRAM_ID = "_id";

    public String TABLE_SSX_READINGDATA = "ssx_readingdata";
    public String COLUMN_SSX_TIMESTAMP = "ssx_timpestamp";
    public String COLUMN_SSX_ID = "ssx_reading_id";
    public String COLUMN_SSX_DEVICEADDRESS = "ssx_device_address";
    public String COLUMN_SSX_SMARTSCALEID = "ssx_smartscale_id";


    public String TABLE_INVITES = "invites";
    public String COLUMN_INVITE_ID = "invite_id";
    public String COLUMN_TRAINER_ID = "trainer_id";
    public String COLUMN_TRAINER_NAME = "trainer_name";
    public String COLUMN_CLUB_NAME = "club_name";
    public String COLUMN_BANNER = "banner";
    public String COLUMN_ORDER_ID = "order_id";
    public String COLUMN_PAYMENT_ID = "payment_id";
    public String COLUMN_ORDER_STATUS = "order_status";
    public String COLUMN_GOAL = "goal";

    public String COLUMN_TITLE = "title";
    /**
     * Lacks the COLUMN_ prefix but follows the same pattern: its value, "repeat_status", is a
     * column-style name.
     */
    public String REPEAT_STATUS = "repeat_status";
    public String COLUMN_WORKOUT_ID = "workout_id";
    public String COLUMN_EXERCISE_ID = "exercise_id";
    public String COLUMN_DAY_ID = "day_id";



    public String TABLE_CRM_GYMPLANS = "crm_gymplans";
    /**
     * Most values in this group start with gp_; COLUMN_CURRENCY ("currency") does not, and
     * COLUMN_GP_DAY and COLUMN_GP_IMAGE hold the plural forms "gp_days" and "gp_images".
     */
    public String COLUMN_GP_ID ="gp_id";
    public String COLUMN_GP_CODE="gp_code";
    public String COLUMN_GP_NAME="gp_name";
    public String COLUMN_GP_DAY="gp_days";
    public String COLUMN_GP_FREEZDAYS="gp_freez_day";
    public String COLUMN_GP_DETAILS="gp_details";
    public String COLUMN_CURRENCY="currency";
    public String COLUMN_GP_AMOUNT="gp_amount";
    public String COLUMN_GP_STATUS="gp_status";
    public String COLUMN_GP_CREATEDAT="gp_created_at";
    public String COLUMN_GP_CREATEDBY="gp_created_by";
    public String COLUMN_GP_UPDATEDAT="gp_updated_at";
    public String COLUMN_GP_UPDATEDBY="gp_updated_by";
    public String COLUMN_GP_IMAGE="gp_images";
    public String COLUMN_GP_SERVICE_ID="gp_service_id";


    /**
     * Holds the table name "crm_gym_trainer"; the columns after it use the gt_ prefix, and
     * COLUMN_CRM_GT_CONTACT holds "gt_phone".
     */
    public String TBALE_CRM_GT = "crm_gym_trainer";
    public String COLUMN_CRM_GT_ID = "gt_id";
    public String COLUMN_CRM_GT_NAME = "gt_name";
    public String COLUMN_CRM_GT_CONTACT= "gt_phone";
    public String COLUMN_CRM_GT_GENDER= "gt_gender";
    public String COLUMN_CRM_GT_HEIGHT= "gt_height";
    public String COLUMN_CRM_GT_WEIGHT= "gt_weight";
    public String COLUMN_CRM_GT_DOB= "gt_dob";
    public String COLUMN_CRM_GT_EMAIL= "gt_email";
    public String COLUMN_CRM_GT_DETAIL= "gt_detail";
    public String COLUMN_CRM_GT_IMAGE= "gt_image";
    public String COLUMN_CRM_GT_FCM_ID= "gt_fcm_id";
    public String COLUMN_CRM_GT_CREATEDAT= "gt_created_at";
    public String COLUMN_CRM_GT_UPDATEDAT= "gt_updated_at";
    public String COLUMN_CRM_GT_SYNC_CLUB= "gt_sync_club";
    public String COLUMN_CRM_GT_SPECIALIZATION= "gt_specialization";
    public String COLUMN_CRM_GT_TYPE= "gt_type";


    public String COLUMN_CLUB_FCM_ID= "club_fcm_id";
    public String COLUMN_CLUB_PHONE= "club_phone";
    public String COLUMN_CLUB_EMAIL= "club_email";


    public String COLUMN_TRAINER_GYM= "trainer_gym";
    /**
     * COLUMN_TRAINER_MAIL ("trainer_mail") and COLUMN_TRAINER_EMAIL ("trainer_email") are two
     * distinct strings, so each names its own column.
     */
    public String COLUMN_TRAINER_MAIL= "trainer_mail";
    public String COLUMN_TRAINER_SPE= "trainer_specialization";
    public String COLUMN_TRAINER_EMAIL= "trainer_email";
    public String COLUMN_TRAINER_PIC= "trainer_profile_pic";
    public String TABLE_TRAINER_ASSIGNED_PROGRAMS= "trainer_assigned_programs";
    public String TABLE_TRAINER_INVITES= "trainer_invites";
    /**
     * Holds "trainer_ap_id"; code using this constant refers to that name.
     */
    public String COULMN_TRAINER_STATUS= "trainer_ap_id";
    public String COLUMN_CLASS_PAYMENT= "class_payment";
    public String COLUMN_AMOUNT_PER_SESSION= "amount_per_session";
    public String COLUMN_BATCH_CATEGORY= "batch_category";
    public String COLUMN_BATCH_TYPE= "batch_type";
    public String COLUMN_BATCH_DATE= "batch_date";
    public String COLUMN_BATCH_NAME= "batch_name";
    /**
     * Holds "batch_id", not the shared "_id" held by COLUMN_MONGO_ID.
     */
    public String COLUMN_BATCH_MONGO_ID= "batch_id";
    public String COLUMN_BATCH_BANNER= "batch_banner";
    public String COLUMN_BATCH_TRAINER= "batch_trainer";

    public String COLUMN_TRAINER_MEMBER_MAIL= "trainer_member_mail";


    public String TABLE_GUIDED_WORKOUT = "guided_main";
    public String COLUMN_SUBNAME= "subname";
    public String COLUMN_IS_GUIDED= "is_guided";
    public String COLUMN_EXERCISE_COUNT= "no_of_exercises";

    public String TABLE_GUIDED_WORKOUT_DETAILS = "guided_workout_details";


    public String TABLE_WS_DATA = "ws_data";
    public String COLUMN_WS_AVGHR = "ws_avghr";
    public String COLUMN_WS_CALORIES = "ws_calories";
    /**
     * This value and COLUMN_WS_UPDATEDAT contain capital letters, so any code that matches column
     * names as exact strings has to keep that case.
     */
    public String COLUMN_WS_CREATEDAT = "ws_createdAt";
    public String COLUMN_WS_EVENTNAME = "ws_event_name";
    public String COLUMN_WS_DURATION = "ws_duration";
    public String COLUMN_WS_EVENTTYPE = "ws_event_type";
    public String COLUMN_WS_HRVALUES = "ws_hr_values";
    public String COLUMN_WS_ID = "ws_id";
    public String COLUMN_WS_UPDATEDAT = "ws_updatedAt";
    public String COLUMN_WS_DATE = "ws_date";
    public String COLUMN_WS_UID = "ws_user_uid";

    public String TABLE_WSLOGS_DATA = "wslogs_data";
    public String COLUMN_WSLOGS_ID = "wslogs_id";
    /**
     * Like the ws_ timestamps above, this value and COLUMN_WSLOGS_UPDATEDAT hold mixed-case names
     * ("wslogs_createdAt", "wslogs_updatedAt").
     */
    public String COLUMN_WSLOGS_CREATEDAT = "wslogs_createdAt";
    public String COLUMN_WSLOGS_SID = "wslogs_session_id";
    public String COLUMN_WSLOGS_SEQUENCENO = "wslogs_sequence_no";
    public String COLUMN_WSLOGS_AVGHR = "wslogs_avg_hr";
    public String COLUMN_WSLOGS_CALORIESBURNED = "wslogs_calories_burned";
    public String COLUMN_WSLOGS_WORK = "wslogs_work";
    public String COLUMN_WSLOGS_EXERCISE_ID = "wslogs_exercise_id";
    public String COLUMN_WSLOGS_MUSCLE_ID = "wslogs_muscle_id";
    public String COLUMN_WSLOGS_ENERGYBURNED = "wslogs_energy_burned";
    public String COLUMN_WSLOGS_SETNO = "wslogs_set_no";
    public String COLUMN_WSLOGS_REPS = "wslogs_reps";
    public String COLUMN_WSLOGS_INTENSITY = "wslogs_intensity";
    public String COLUMN_WSLOGS_PEAKPOWER = "wslogs_peak_power";
    public String COLUMN_WSLOGS_MEANVELOCITY = "wslogs_mean_velocity";
    public String COLUMN_WSLOGS_STARTTIME = "wslogs_start_time";
    public String COLUMN_WSLOGS_RESTTIME = "wslogs_rest_time";
    public String COLUMN_WSLOGS_MEANFORCE = "wslogs_mean_force";
    public String COLUMN_WSLOGS_WEIGHTLIFTED = "wslogs_weight_lifted";
    public String COLUMN_WSLOGS_STOPTIME = "wslogs_stop_time";
    public String COLUMN_WSLOGS_DATE = "wslogs_date";
    public String COLUMN_WSLOGS_UPDATEDAT = "wslogs_updatedAt";
    public String COLUMN_WSLOGS_PEAKVELOCITY = "wslogs_peak_velocity";
    public String COLUMN_WSLOGS_PEAKFORCE = "wslogs_peak_force";
    public String COLUMN_WSLOGS_MEANPOWER = "wslogs_mean_power";
    public String COLUMN_WSLOGS_ACTIVETIME = "wslogs_active_time";
    public String COLUMN_WSLOGS_ORM = "wslogs_orm";


    /*Devices*/
    public String COLUMN_DEVICE_MAC = "device_mac";
    /**
     * Together with COLUMN_DEVICE_MAC these device names have no table constant beside them, so
     * nothing in this interface links them to one table.
     */
    public String COLUMN_DEVICE_NAME = "device_name";


    public String TABLE_CRM_ATTENDANCE = "crm_gym_attendance";
    /**
     * The attendance values drop the table's crm_ prefix: "device_log_id", "device_id", "user_id"
     * and the others are plain names.
     */
    public String COLUMN_GYM_ATTENDANCE_DEVICE_LOGID = "device_log_id";
    public String COLUMN_GYM_ATTENDANCE_DEVICEID = "device_id";
    public String COLUMN_GYM_ATTENDANCE_USERID = "user_id";
    public String COLUMN_GYM_ATTENDANCE_LOGDATE = "log_date";
    public String COLUMN_GYM_ATTENDANCE_DIRECTION = "direction";
    public String COLUMN_GYM_ATTENDANCE_SERIALNO = "serial_no";
    public String COLUMN_GYM_ATTENDANCE_EMPCODE = "employee_code";
    public String COLUMN_GYM_ATTENDANCE_EMPNAME = "employee_name";

    /**
     * Holds "program_id" with no diet_ prefix, unlike the diet meal columns at the top.
     */
    public String COLUMN_DIET_PROGRAM_ID = "program_id";




}
