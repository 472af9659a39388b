/*
 * Gathers shared String constants in one interface: key names prefixed CHILD_ and comparison
 * values prefixed STATUS_. Classes that use them share a single spelling for each string. There
 * are no methods, state or call order; the only rule is that the exact characters of each value
 * are what get matched.
 */
package com.dralerio.phone.utils.shared.constant;

/**
 * Every field in an interface is implicitly public, static and final. Because each is initialised
 * from a String literal, it is a compile-time constant that javac copies into the classes using
 * it, so those classes must be recompiled after any value changes or they keep the old string.
 */
public interface FirebaseUtils {

    /**
     * The values are case-sensitive and mix lower_snake, Capitalized_Snake and camelCase styles,
     * so "user" will not match "User"; copy each value exactly rather than normalising it.
     */
    String CHILD_USER = "user";
    String CHILD_ROM = "ROM";
    String CHILD_TUT = "TUT";
    String CHILD_URL = "url";
    String CHILD_NAME = "name";
    String CHILD_ORDER_ID = "order_id";
    String CHILD_TRAINING = "training";
    String CHILD_WORK = "work";
    String CHILD_BINARY = "binary";
    String CHILD_STATUS = "status";
    String CHILD_RELEASE = "release";
    String CHILD_DEBUG = "debug";
    String CHILD_PROCESS = "process";
    String CHILD_RESULT = "result";
    String CHILD_WEIGHT = "weight";
    String CHILD_HEIGHT = "height";
    String CHILD_TARGET = "target";
    String CHILD_GENDER = "gender";
    String CHILD_STRIDE = "stride";
    /**
     * CHILD_EX_LOG and CHILD_EXLOG below both hold "Ex_Log", so they name the same key; changing
     * only one of them would split reads and writes across two keys.
     */
    String CHILD_EX_LOG = "Ex_Log";
    String CHILD_ORDER_TOKEN = "order_token";
    String CHILD_SESSION_LOG = "Session_Log";
    String CHILD_TEST = "test";
    String CHILD_ANALYTICS = "analytics";
    String CHILD_EMAIL_ID = "E-Mail";
    String CHILD_NICKNAME = "nickname";
    /**
     * CHILD_WEIGHT_LIFTED_TARGET further down holds the same "Weight_Lifted", so the two constants
     * are interchangeable in use and must be changed together.
     */
    String CHILD_WEIGHT_LIFTED = "Weight_Lifted";
    String CHILD_WORKER_LIST_COUNT = "Worker_List_Count";
    String CHILD_DOB = "dob";
    String CHILD_CALORIE_BURN = "Cal_Burn";
    /**
     * CHILD_HEART_RATE is "Avg_Hr" while CHILD_AVG_HR is "avgHR"; these are two distinct strings,
     * not aliases, and swapping them addresses a different key.
     */
    String CHILD_HEART_RATE = "Avg_Hr";
    String CHILD_AVG_HR = "avgHR";
    String CHILD_INTENSITY = "Intensity";
    String CHILD_TOTAL_DURATION = "totalDuration";
    String CHILD_TOTAL_CALORIES = "totalCalories";
    String CHILD_HR_VALUES = "hrValues";

    String CHILD_ANDROID = "android";
    String CHILD_APP = "app";
    String CHILD_EMAIL = "email";
    String CHILD_APP_VERSION_NAME = "app_version_name";
    String CHILD_APP_VERSION_CODE = "app_version_code";
    String CHILD_SET_START_TIME = "Set_Start";
    String CHILD_SET_STOP_TIME = "Set_Stop";
    String CHILD_SET_NUMBER = "Set_Num";
    String CHILD_SET_TYPE = "set_type";
    String CHILD_FCM_TOKEN = "android_fcm_token";
    String CHILD_WATCH_FCM_TOKEN = "android_watch_fcm_token";
    String CHILD_IDLE_TIME = "idle_time";

    /**
     * Only the value "is_ideal_time_enable" is matched, not the constant's name. Renaming the
     * constant is harmless, but editing the string changes the key that is read or written.
     */
    String CHILD_IS_IDLE_TIME__ENABLE = "is_ideal_time_enable";
    String CHILD_MUSCLE_ID = "muscle_id";
    String CHILD_SINGLE_MUSCLE = "single_muscle";
    String CHILD_MUSCLES = "muscles";
    String CHILD_ALL_MUSCLE = "all_muscles";
    String CHILD_EXLOG = "Ex_Log";
    String CHILD_USER_DEVICE_OS = "User_Device_Os";
    /**
     * Unlike the neighbouring entries this holds "androidwearV2", the same segment used in the
     * com.dralerio.androidwearV2 action prefix in IntentFiltersUtil.
     */
    String CHILD_PROJECT_NAME = "androidwearV2";
    String CHILD_SLEEP_TRACK_ID = "sleep_track_id";
    String CHILD_SET_REPS = "Reps";
    String CHILD_LIFE_LOG = "Life_Log";
    String CHILD_WEIGHT_UNIT = "weight_unit";
    String CHILD_STEPS_TARGET = "steps_target";
    String CHILD_SAMPLING_RATE = "sampling_rate";
    String CHILD_FORCE_UPDATE = "force_update";
    String CHILD_ALL_EX_LIST = "all_ex_list";
    String CHILD_DELETE_LIST = "delete_list";
    String CHILD_INVALID_LIST = "invalid_list";
    String CHILD_PHONE_ALL_EX_LIST = "all_ex_list_phone";
    String CHILD_PROCESSED_EX_LIST = "processed_ex_list";
    String CHILD_ONGOING_PROCESSING_LIST = "ongoing_processing_list";
    String CHILD_PROCESSED_EX_COUNT = "processed_ex_count";
    String CHILD_ONGOING_TRAINING_LIST = "ongoing_training_list";
    String CHILD_TOTAL_EX_COUNT = "total_ex_count";
    String CHILD_AGE = "age";
    String CHILD_IS_SUBSCRIBED = "is_subscribed";

    String CHILD_CAL_TARGET = "cal_target";
    String CHILD_DIS_TARGET = "dis_target";
    String CHILD_USER_INFO = "user_info";
    String CHILD_MAC_ADDRESS = "mac_address";
    String CHILD_DISABLE_APP = "disable_app";
    String CHILD_DISABLE_APP_VERSION = "disable_app_code";
    String CHILD_SURVEY = "isSurveyRequired";
    String CHILD_SURVEY_COUNT = "survey_count";

    String CHILD_BAND = "band";
    String CHILD_EX_PREDICTIONS = "ex_predictions";
    String CHILD_EXERCISE_ID = "excr_id";
    String CHILD_PREDICTION_PERCENTAGE = "prediction_percentage";
    String CHILD_EX_GROUPS = "ex_groups";
    String CHILD_TEMPO_RISE ="tempoRise";
    String CHILD_TEMPO_FALL = "tempoFall";
    String CHILD_REPSPEED = "repSpeed";
    String CHILD_USER_LEVEL = "userLevel";
    String CHILD_ACTIVE_TIME = "active_time_secs";
    String CHILD_RESTING_TIME = "resting_time_secs";
    String CHILD_CONSISTENCY = "consistency";
    String CHILD_ENERGY_BURNT = "energy_burnt";
    String CHILD_LAST_SEEN = "last_seen";
    String CHILD_API = "api";
    /**
     * Despite the APNS in its name, the stored value is "iOS_FCM_TOKEN"; code matches on that
     * value.
     */
    String CHILD_APNS_TOKEN = "iOS_FCM_TOKEN";

    String CHILD_IS_HYD_ENABLE = "is_hyd_enable";
    String CHILD_HYD_TIME = "hyd_time";
    String CHILD_HYD_TIME_INTERVAL = "hyd_time_interval";
    String CHILD_HYD_ALERT_COUNT = "hyd_alert_count";
    String CHILD_IS_SLEEP_SMART_ALARM ="is_sleep_smart_alarm";
    /**
     * The STATUS_ strings are values to compare against rather than key names. Compare them with
     * equals, since a string obtained at run time is generally a different object from these
     * literals and == would fail.
     */
    String STATUS_OK = "OK";
    String STATUS_NOK = "NOK";
    String STATUS_NE = "NE";
    String STATUS_NA = "NA";
    String STATUS_WHITELIST = "whitelist";
    /**
     * STATUS_TRAIN's value is "Record", whereas CHILD_TRAIN below is "train"; the two are not
     * interchangeable.
     */
    String STATUS_TRAIN = "Record";
    String CHILD_FILE_STATUS = "file_status";
    String CHILD_NETWORK_AVAILABLE = "train_availability";
    String CHILD_RESULT_STATUS = "result_status";
    String CHILD_BAND_ORIENTATION = "band_orientation";

    String CHILD_SESSION_TYPE = "session_type";
    String CHILD_USER_GOAL_TARGET = "user_target";
    String CHILD_DIST_UNIT = "dis_unit";
    String STATUS_DONE = "done";
    String CHILD_TOTAL_DEEP_SLP = "total_deep_sleep";
    String CHILD_TOTAL_LIGHT_SLP = "total_light_sleep";
    String CHILD_SLP_TOTAL_HOURS = "total_hours";
    String CHILD_SLP_RESTLESS = "total_rest_less";
    String CHILD_SLP_PRIMARY_KEY = "primary_key";
    String CHILD_TRAIN = "train";
    String CHILD_SESSION_NAME = "session_name";
    String CHILD_SESSION_START_TIME = "session_start_time";
    String CHILD_SESSION_END_TIME = "session_end_time";
    String CHILD_WEIGHT_LIFTED_TARGET = "Weight_Lifted";
    String CHILD_BIO = "bio";
    String CHILD_USER_SUBSCRIPTION = "user_subscription";
    String CHILD_TRAINING_DATA = "training_data";
    String CHILD_PROFILE = "profile";

    /**
     * The three Processing strings differ only in their trailing dots (one, two, three), so an
     * equality test matches exactly one of them; accepting any of the three needs all three checks
     * or a prefix test on "Processing".
     */
    String STATUS_TRAINING_ONE_DOT = "Processing.";
    String STATUS_TRAINING_TWO_DOT = "Processing..";
    String STATUS_INITIATED = "initiated";
    String STATUS_TRAINING_THREE_DOT = "Processing...";
    String CHILD_LIFTING_WEIGHT = "lifting_weight";

    /**
     * The value is only "fr", much shorter than the constant name, so searching for the string
     * finds unrelated text; trace uses by the constant.
     */
    String CHILD_FRAME_RATE = "fr";
    String CHILD_MEAN_VELOCITY = "mean_velocity";
    String CHILD_MEAN_POWER = "mean_power";
    String CHILD_MEAN_FORCE = "mean_force";
    String CHILD_PEAK_VELOCITY = "peak_velocity";
    String CHILD_PEAK_FORCE = "peak_force";
    String CHILD_PEAK_POWER = "peak_power";
    String CHILD_EXPLOSIVENESS = "explosiveness";

    String CHILD_MUSCLE_FRAME = "offline_muscle_frame";

    /**
     * The "child_" prefix here is part of the stored value itself, unlike the other entries, and
     * must be kept when matching.
     */
    String CHILD_SLEEP_DATA = "child_sleep_data";
    String CHILD_SLEEP_TARGET = "sleep_target";
    String CHILD_SLEEP_TRACK = "sleep_track";
    String CHILD_SLEEP_DATE_TIME_FK = "dateTimeFk";

    String CHILD_MANUFACTURE_ID = "manufacture_id";
    String CHILD_SEQUENCE_NUMBER = "sequence_number";

    String CHILD_TRAINING_PERMISSION = "training_permission";
    String CHILD_ORM = "orm";
}
