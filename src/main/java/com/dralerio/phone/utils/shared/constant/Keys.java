/*
 * Collects the string keys that other code uses to name stored, passed or parsed values, plus a
 * handful of numeric constants: two time spans in milliseconds, a request code, a pair of
 * subscription flags and an index. Every field of an interface is implicitly public, static and
 * final, so each one here is a compile-time constant that the compiler copies into the classes
 * that use it; after a value changes, those classes must be recompiled to see it. Keys match only
 * by exact string, so case, spacing and underscores all matter, and several names below share one
 * value.
 */
package com.dralerio.phone.utils.shared.constant;

/**
 * Classes may implement Keys to use these names without qualification, or refer to them as
 * Keys.NAME from anywhere.
 */
public interface Keys {
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms; the product is computed in int and then widened to long,
     * which holds here because it stays far below Integer.MAX_VALUE (2,147,483,647).
     */
    long WORKOUT_RESUME_TIME = 2 * 60 * 60 * 1000; // 2 hours
    /**
     * Differs from KEY_IS_PHONE ("isPhone") further down; the two strings name separate entries
     * and cannot stand in for each other.
     */
    String IS_PHONE = "is_phone";
    String KEY_LAST_SYNC_TIME = "sync_time";
    String KEY_FROM_PAUSE_MENU_ACTIVITY = "from_pause_menu";
    String KEY_LAST_WORKOUT_TIME = "last_workout_time";
    String KEY_SHOW_HEADER = "show_header";
    String KEY_BAND_CONNECTION_STATUS = "band_connection_status";
    /**
     * The value repeats the constant's name in upper case, unlike most of its neighbours, so
     * lookups must use this exact casing.
     */
    String KEY_IS_FREESTYLE = "KEY_IS_FREESTYLE";
    /**
     * The value contains spaces, so it only matches lookups that use this constant or the
     * identical spaced string.
     */
    String KEY_FROM_MANUAL_WORKOUT = "from manual workout";
    String KEY_CURRENT_EXERCISE_NAME = "current_exercise_name";
    String KEY_SET_GOAL = "goal_set";
    String KEY_TO_CALL_API = "to_call_api";
    String KEY_CURRENTLY_SYNC_PROGRAM = "currently_sync_program";
    String KEY_DISABLE_APP = "disable_app";
    String KEY_DISABLE_APP_VERSION = "disable_app_version";
    String KEY_PROGRAM_FILE_STATUS = "program_status";
    String KEY_MQTT_SERVER_URL = "mqtt_server_url";
    String KEY_MQTT_SERVER_PORT = "mqtt_server_port";
    String KEY_DOWNLOADED_FILE_PATH = "downloaded_file_path";
    /**
     * An int zero rather than a key string.
     */
    int KEY_LENGTH_FIRST_ELEMENT = 0;
    String KEY_CALLALERT = "call_AlertSL";
    String KEY_SMSALERT = "sms_AlertSL";
    String KEY_NOTIFICATIONALERT = "notification_AlertSL";
    String KEY_NOTIFICATIONALERT_IM = "notification_AlertIM";
    String KEY_WEAR_CURRENT_PROGRAM_ID = "wear_current_program_id";
    String KEY_WEAR_MODEL = "model_name";
    String KEY_DIET_FID = "diet_fid";
    String KEY_CHAT_BOT_STATUS = "chat_bot_status";
    String KEY_lIFELOG_FOR_CHAT_BOT = "life_log_for_chat";
    String KEY_RESULT_ID_FOR_CHAT_BOT = "result_id_chat_bot";


    /**
     * The KEY_LL_ values carry no prefix of their own, while the KEY_GM_ and KEY_GYM_ groups below
     * repeat theirs as "gm_" and "g_" in every value.
     */
    String KEY_LL_HRLIST = "hrlist";
    String KEY_LL_STEPSLIST = "stepslist";
    String KEY_LL_STARTOFDAY = "startofday";
    String KEY_LL_AVGHR = "avghr";
    String KEY_LL_TOTALCALORIES = "totalcal";
    String KEY_LL_TSTEPS = "totalsteps";
    String KEY_LL_TDISTANCE = "totaldistance";
    String KEY_LL_TSLEEP = "totalsleep";
    /**
     * SUBSCRIPTION_ON and SUBSCRIPTION_OFF are the int values 1 and 0, not keys;
     * KEY_SUBSCRIPTION_STATUS just after them is the string key.
     */
    int SUBSCRIPTION_ON = 1;
    int SUBSCRIPTION_OFF = 0;
    String KEY_SUBSCRIPTION_STATUS = "subscription_status";

    String KEY_CLUB_NAME = "club_name";
    String KEY_CLUB_PHONE = "club_phone";
    String KEY_CLUB_EMAIL = "club_email";
    /**
     * The value is "fcm_id", distinct from KEY_FCM_TOKEN ("fcm_token"), so the two never address
     * the same entry.
     */
    String KEY_CLUB_FCM_ID = "fcm_id";

    String NOTIF_CHANNEL_ID = "notification_channel_id";
    String NOTIF_CHANNEL_NAME = "notification_channel_name";


    String NOTIFICATION_ALLOW_FOR = "notification_allow_for";
    String KEY_SL_MAC = "sl_mac";
    String KEY_SL_NAME = "sl_name";
    String KEY_SL_TYPE = "sl_type";
    String KEY_DELETE_ALL_INVITES = "deleteAllInvites";
    String KEY_CONNECTED_DEVICE_MAC = "impulse_mac";
    String KEY_LAST_INDICES = "last_indices";
    String KEY_FIRST_INDICES = "first_indices";
    String KEY_FILTER_TYPE = "filter_folder_type";
    String KEY_FILTER_BY = "filter_by";
    String KEY_STREAM_ROOM_NAME = "stream_room_name";
    /**
     * KEY_USER_TYPE ends in an underscore and KEY_USER_CONTACT does not; they differ by that one
     * character only, so swapping them reads or writes the other entry.
     */
    String KEY_USER_TYPE = "user_type_";
    String KEY_USER_CONTACT = "user_type";
    String KEY_USERID = "user_id";
    /**
     * Same string as KEY_NAME ("name"), so wherever both are used against one store or bundle they
     * refer to the same entry and overwrite each other.
     */
    String KEY_USER_NAME = "name";
    String KEY_USER_EMAIL = "mail";
    String KEY_USER_PROFILE_PICTURE = "user_profile_picture";
    String KEY_USER_MOBILE = "mobile";
    String KEY_USER_LEVEL = "user_level";
    String KEY_USER_SMARTSCALEX_ID = "ssx_id";

    String KEY_GM_ID = "gm_id";
    String KEY_GM_MEMBER_CODE = "gm_member_code";
    String KEY_GM_CLUB_ID = "gm_club_id";
    String KEY_GM_STARTDATE = "gm_start_date";
    String KEY_GM_ENDDATE = "gm_end_date";
    String KEY_GM_NAME = "gm_name";
    String KEY_GM_DOB = "gm_dob";
    String KEY_GM_GENDER = "gm_gender";
    String KEY_GM_ADDRESS = "gm_address";
    String KEY_GM_OCCUPATION = "gm_occupation";
    String KEY_GM_CONTACT = "gm_contact";
    String KEY_GM_EMAIL = "gm_email";
    String KEY_GM_INVOICE_ID = "gm_invoice_id";
    String KEY_GM_PHOTO = "gm_photo";
    String KEY_GM_EMERGENCY_CON = "gm_emergency_contact";
    String KEY_GM_AIM = "gm_aim";
    String KEY_GM_SOURCE = "gm_source";
    String KEY_GM_STATUS = "gm_status";
    String KEY_GM_REFERED_BY = "gm_referred_by";
    String KEY_GM_HEALTH_ISSUES = "gm_health_issues";
    String KEY_GM_NOTE = "gm_note";
    String KEY_GM_PROOF = "gm_proof";
    String KEY_GM_PROOF_NAME = "gm_proof_name";
    String KEY_GM_ISRENEWAL = "gm_is_renewal";
    String KEY_GM_PAYMENT_AMT = "gm_payment_amount";
    String KEY_GM_PIN_CODE = "gm_pin_code";
    String KEY_GM_CREATED_BY = "gm_created_by";
    String KEY_GM_CREATED_AT = "gm_created_at";
    String KEY_GM_UPDATED_AT = "gm_updated_at";
    String KEY_GM_UPDATED_BY = "gm_updated_by";

    String KEY_IMPULSE_NAME = "impulse_name";
    String KEY_IMPULSE_OS_NAME = "impulse_os_name";
    String KEY_IMPULSE_OS_NUMBER = "impulse_os_number";
    String KEY_IMPULSE_SYNCED_AT = "impulse_last_synced_at";
    String KEY_SERVICE_STATUS = "service_status";
    String KEY_PROGRAM_ID = "sib_program_id";
    String KEY_PROGRAM_DAY = "PROGRAM_DAY";
    String JSON_EXERCISE = "exercise";
    String JSON_STATUS = "status";
    String KEY_IMPULSE_CALL_VALUES = "impulse_call_values";
    String KEY_IMPULSE_SMS_VALUES = "impulse_sms_values";
    String KEY_IMPULSE_IDLE_VALUES = "impulse_idle_values";
    String KEY_ID = "id";
    /**
     * Same value as KEY_USER_NAME.
     */
    String KEY_NAME = "name";
    String KEY_GYM_ID = "g_id";
    String KEY_GYM_NAME = "g_name";
    String KEY_GYM_TYPE = "g_type";
    String KEY_GYM_ADDRESS = "g_address";
    String KEY_GYM_CONTACT = "g_contact";
    String KEY_GYM_SS_EMAIL = "g_ss_email";
    String KEY_GYM_CLUBHR_EMAIL = "g_clubhr_email";
    String KEY_GYM_DEVICESERIAL_NO = "g_device_serialno";
    String KEY_GYM_UPID = "g_upid";
    String KEY_GYM_CREATEDAT = "g_createdat";
    String KEY_GYM_UPDATEDAT = "g_updatedat";
    String KEY_GYM_LOGO = "g_logo";
    String KEY_GYM_BANNER = "g_banner";
    String KEY_GYM_CRM = "g_crm";
    String KEY_GYM_LATITUDE = "g_latitude";
    String KEY_GYM_LONGITUDE = "g_longitude";

    /**
     * The value mixes cases as "TARGET_step"; lookups are case-sensitive, so "target_step" would
     * name a different entry.
     */
    String KEY_TARGET_STEP = "TARGET_step";
    String KEY_TARGET_CAL = "target_cal";
    String KEY_TARGET_DIST = "target_dist";
    /**
     * The value is the plain word "length", not derived from the constant's name, so any other
     * lookup of "length" shares this entry.
     */
    String KEY_TARGET_DIST_UNIT = "length";
    String KEY_TARGET_SLEEP = "target_sleep";
    String KEY_GUIDED_WORKOUT_ID = "guided_workout_id";
    String KEY_GUIDED_DAY = "guided_day";
    String KEY_UNZIP_LOCATION = "unzip_file_location";
    String KEY_ZIP_FILE_LOCATION = "zip_file_location";
    String KEY_GUIDED_MAIN_API_SUCCESS = "is_api_success";
    String KEY_EXERCISE_ID = "exercise_id";
    String KEY_PROGRAM_DAY_ID = "program_day_id";
    String KEY_TRAINER_PROGRAM_ID = "trainer_program_id";
    String KEY_SESSION_ID = "session_id";
    String KEY_SESSION_CURRENT_DAY = "session_current_day";
    String KEY_SUBPROGRAM_NAME = "sub_program";
    String KEY_SUBPROGRAM_WEEK = "sub_program_week";
    String KEY_SUBPROGRAM_DAY = "sub_program_day";
    String KEY_PROGRAM_SET_START_TIME = "program_set_start_time";
    String KEY_PROGRAM_SET_STOP_TIME = "program_set_stop_time";
    /**
     * The KEY_SET_* values from here are upper case and equal to their own names, while
     * KEY_PROGRAM_SET_START_TIME and KEY_PROGRAM_SET_STOP_TIME above use lowercase values, so
     * program-level and set-level times stay separate entries.
     */
    String KEY_SET_POWER = "KEY_SET_POWER";
    String KEY_SET_STOP_TIME = "KEY_SET_STOP_TIME";
    String KEY_SET_START_TIME = "KEY_SET_START_TIME";
    String KEY_SET_VELOCITY = "KEY_SET_VELOCITY";

    String KEY_SET_FORCE = "KEY_SET_FORCE";
    String KEY_PROGRAM_NAME = "program_name";
    String KEY_PROGRAM_GOAL = "sub_program_goal";
    String KEY_PROGRAM_LEVEL = "sub_program_level";
    String KEY_PROGRAM_START_TIME = "program_start_time";
    String KEY_PROGRAM_SESSION_END_TIME = "program_session_end_time";
    String KEY_REP_COUNT = "key_rep_count";
    String KEY_REP_FORCE = "key_rep_force";
    String KEY_REP_VELOCITY = "key_rep_velocity";
    String KEY_REP_POWER = "key_rep_power";
    String KEY_CURRENT_SESSION_EX_COUNT = "current_session_ex_count";
    String KEY_TRAINED_EX_LIST = "trained_ex_list";
    String KEY_TRAINED_EX_COUNT = "trained_ex_count";
    String KEY_TRAINING_STATUS = "training_status";
    String KEY_IS_PROGRAM_GENERATED = "is_program_generated";
    String KEY_TRAIN_EXERCISE_ID = "KEY_TRAIN_EXERCISE_ID";
    String KEY_EXERCISE_NUMBER = "exercise_number";
    String KEY_MUSCLE_ID = "MuscleId";
    String KEY_SET_NUMBER = "set_number";
    String KEY_UNIT = "KEY_UNIT";
    String KEY_RESULT_ID = "result_id";
    String KEY_UNIQUE_SET_NUMBER = "unique_set_key";
    /**
     * The two numbered variants have distinct values, so the first and second details keep
     * separate entries.
     */
    String KEY_SET_DETAILS_1 = "KEY_SET_DETAILS_1";
    String KEY_SET_DETAILS_2 = "KEY_SET_DETAILS_2";
    String KEY_REPS_REQUIRED = "reps_required";
    String KEY_REPS_TAKEN = "reps_taken";
    String KEY_TRAIN_ID = "train_id";
    String KEY_POSITION = "position";
    String KEY_RATING = "rating";
    String KEY_DATE = "date";
    String KEY_ACTIVE_SECONDS = "KEY_ACTIVE_SECONDS";
    String KEY_HYDRATION_MIN = "hydration_time";
    String KEY_IDLE_MIN = "idle_time";
    String KEY_HYDRATION_ALERTS = "hydration_alerts";
    String KEY_IDLE_ALERTS = "idle_alerts";
    String KEY_SMART_ALERTS = "smart_alerts";
    String KEY_IS_VIBRATE_ENABLED = "is_vibrate_enabled";
    String KEY_IS_TONE_ENABLED = "is_tone_enabled";
    String KEY_SELECTED_TIME_OF_START = "selected_date_start_time";
    String KEY_HR_VALUE = "KEY_HR_VALUE";
    String KEY_CAL_VALUE = "KEY_CAL_VALUE";
    String KEY_MUSCLES_NAME = "muscles_name";
    String KEY_EX_DATA = "ExData";
    String KEY_WORKOUT_NAME = "WORKOUT_NAME";
    String KEY_LIFTING_UNITS = "lifting";
    String KEY_RESULT_COUNT = "result_count";
    String KEY_USER_LEVEL_VALUE = "user_level_value";
    String KEY_SURVEY_COUNT = "survey_count";
    String KEY_IS_SURVEY_REQUIRED = "isSurveyRequired";
    String KEY_ORM = "orm";
    String KEY_IS_VIDEO_NA = "isVideoNA";
    String KEY_GOOGLE_FIT_ENABLE = "googleFitEnable";
    /**
     * Shares "fromSettings" with KEY_FROM_SELECT_DEVICE; a flag set under either name is read by
     * the other.
     */
    String KEY_FROM_SETTINGS = "fromSettings";
    /**
     * Single upper-case letters; a String.equals comparison against "m" or "Male" does not match.
     */
    String VALUE_MALE = "M";
    String VALUE_FEMALE = "F";

    String KEY_GYM_SELECTED = "gym_selected";

    String KEY_WEIGHT = "weight";
    String KEY_AGE = "age";
    String KEY_DOB = "dob";
    String KEY_GENDER = "gender";
    String KEY_IS_PHONE = "isPhone";
    String KEY_DATE_HEADER = "date_header";
    String KEY_EVENT_TYPE = "event_type";
    String KEY_TIME_STAMP = "time_stamp";
    String KEY_S3_UPLOAD_PATH = "S3_UPLOAD_PATH";
    String KEY_S3_DOWNLOAD_PATH = "S3_DOWNLOAD_PATH";
    String KEY_SESSION_LIMIT_DIALOG = "session_limit_dialog";
    String KEY_EXERCISE_NAME = "exercise_name";
    String KEY_PEAK_FORCE = "peakforce";
    String KEY_BRIGHTNESS = "band_brightness";
    String KEY_SYNC_MESSAGE = "sync_msg";
    String KEY_MUSCLE_NUMBER = "muscle_number";
    String KEY_EXERCISE_INDEX = "EXERCISE_INDEX";
    String KEY_FROM_FREESTYLE = "FROM_FREESTYLE";
    String KEY_FILE_TYPE = "FILE_TYPE";
    String KEY_FILE_PATH = "FILE_PATH";
    String KEY_START_DATE_OFDAY = "key_start_date_of_day";

    String KEY_START_TIME = "start_time";
    String KEY_END_TIME = "end_time";
    String KEY_STOP_TIME = "stop_time";
    /**
     * Holds 10101, the same number as Requests.REQUEST_CODE_LOCATION, so a result handler that
     * sees 10101 cannot tell these two requests apart by code alone.
     */
    int REQUEST_GUIDED_REST = 10101;
    String KEY_TUTORIAL_TYPE = "tutorial_type";
    String KEY_PICKER_VALUE = "PICKER_VALUE";
    String KEY_PICKER_START = "KEY_PICKER_START";
    String KEY_PICKER_END = "KEY_PICKER_END";
    String KEY_TRAINING_RESULT_ID = "training_set_result_id";
    String KEY_FROM_SELECT_DEVICE = "fromSettings";
    String KEY_IS_CONNECTED = "is_connected";
    String KEY_HR = "value_hr";

    String KEY_START_DATE = "start_date";
    String KEY_STOP_DATE = "stop_date";
    String KEY_APP_VERSION_NAME = "app_version";
    String KEY_APP_VERSION_CODE = "app_id";

    String KEY_HEIGHT_UNIT = "height_unit";
    /**
     * KEY_HEIGHT_CM's value is the bare word "height" while the inch variant adds a suffix, so a
     * lookup of "height" reaches this constant's entry.
     */
    String KEY_HEIGHT_CM = "height";
    String KEY_HEIGHT_INCH = "height_inch";
    String KEY_WEIGHT_UNIT = "weight_unit";
    String KEY_STEPS_MULTIPLIER = "STEPS_MULTIPLIER";

    String KEY_FCM_TOKEN = "fcm_token";
    String KEY_FCM_TOKEN_RECEIVE = "fcm_token_receive";

    String KEY_NOTIFICATION_TITLE = "notification_title";
    String KEY_NOTIFICATION_MESSAGE = "notification_message";

    String KEY_AVG_HR = "Avg_Hr";
    String KEY_WATER_VALUE = "water_value";

    String KEY_BAND_ORIENTATION = "band_orientation";
    String KEY_FIRST_TIME = "first_time";

    /**
     * A generic one-word value; any other lookup of "data" names the same field.
     */
    String FCM_GUIDED_DATA_KEY = "data";

    String KEY_LAST_SESSION_DETAILS = "last_session_details";
    String KEY_LAST_SESSION_CSV_DETAILS = "last_session_csv_details";

    String KEY_CLAN_TOPIC = "clan_topic";

    /**
     * 5 * 60 * 1000 = 300,000 ms, computed in int and widened to long.
     */
    long REDEEMED_COUNT_TIME =   5 * 60 * 1000;

    String KEY_BATCH_ID = "batch_id";
    String KEY_BATCH_NAME = "batch_name";
    String KEY_BATCH_TRAINER = "batch_trainer";
    String KEY_BATCH_CATEGORY = "batch_category";
    String KEY_BATCH_DATE = "batch_date";
    String KEY_DIALOG_HEADING = "wear_dialog_head";
    String KEY_DIALOG_MSG = "wear_dialog_msg";

    /**
     * KEY_WEIGHT_VALUE ("WEIGHT_VALUE") and KEY_WEIGHT ("weight") are separate entries because
     * their values differ in both text and case.
     */
    String KEY_WEIGHT_VALUE = "WEIGHT_VALUE";
    String KEY_TARGET_WEIGHT_LIFTED = "weight_lifted";

    String KEY_VIDEO_DOWNLOAD_STATUS = "videoDownloadStatus";

    String KEY_WORKOUT_TYPE = "WORKOUT_TYPE";

    String KEY_GYM_CHECK_ATTENDANCE = "gymcheck_for_attendance";

    String KEY_CALC_REP_COUNT = "calc_rep_count";
    String KEY_FRAME_RATE = "frame_rate";
    String KEY_FRAME_DIVISOR = "frame_divisor";
    String KEY_TUT = "tut";

    String KEY_W_STRIDE ="walk_stride_cm";
    String KEY_R_STRIDE ="run_stride_cm";

    /**
     * Unlike most names here it has no KEY_ prefix, yet it is a string key like the rest, with a
     * value equal to its name.
     */
    String BACKUP_DONE = "BACKUP_DONE";

    String KEY_HIDE_CANCEL_BUTTON = "hide_cancel_button";

    /**
     * The value is camelCase "isAthleteModeOn", unlike the snake_case of most keys, so it must be
     * copied exactly.
     */
    String KEY_ATHLETE_MODE = "isAthleteModeOn";

}
