/*
 * Binds the app's Room database to SQLite: it declares the schema, checks an existing file against
 * that schema, and hands out one data-access object per DAO type. createOpenHelper wraps a
 * RoomOpenHelper delegate whose hooks create, drop, validate and open the database, and the helper
 * chooses which hooks to call from the file's stored version. onOpen turns on foreign keys and
 * starts the invalidation tracker, which watches the table list given in
 * createInvalidationTracker. clearAllTables empties every table in one transaction and then
 * compacts the file, and each DAO getter builds its implementation lazily under a lock on this
 * instance and caches it.
 */
package com.dralerio.phone.app.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDao_Impl;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansDao_Impl;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersDao_Impl;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao_Impl;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;
import com.dralerio.phone.app.room.dite.TrainorDiteDao_Impl;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;
import com.dralerio.phone.app.room.endurance.ClanSessionDao_Impl;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceDao_Impl;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.EquipmentDao_Impl;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao_Impl;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao_Impl;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao_Impl;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao_Impl;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao_Impl;
import com.dralerio.phone.app.room.hr.HRDao;
import com.dralerio.phone.app.room.hr.HRDao_Impl;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesDao_Impl;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao_Impl;
import com.dralerio.phone.app.room.perHourData.PerHourDao;
import com.dralerio.phone.app.room.perHourData.PerHourDao_Impl;
import com.dralerio.phone.app.room.sessionlog.SessionLogDao;
import com.dralerio.phone.app.room.sessionlog.SessionLogDao_Impl;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepDao_Impl;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao_Impl;
import com.dralerio.phone.app.room.sports.SportsDAO;
import com.dralerio.phone.app.room.sports.SportsDAO_Impl;
import com.dralerio.phone.diet.DB.FSearchDao;
import com.dralerio.phone.diet.DB.FSearchDao_Impl;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsDao_Impl;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao_Impl;
import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao;
import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao_Impl;
import com.dralerio.phone.wellness_challenge.room.WellnessChallengeDao;
import com.dralerio.phone.wellness_challenge.room.WellnessChallengeDao_Impl;
import com.dralerio.phone.wellness_challenge.room.WellnessDao;
import com.dralerio.phone.wellness_challenge.room.WellnessDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete RoomDB that implements the abstract DAO accessors and the schema hooks. The table names
 * appear in five places below: creation, drop, validation, the tracker list and the delete list in
 * clearAllTables. They must agree. A table added to createAllTables but not to onValidateSchema is
 * never checked, and one missing from the tracker list cannot be observed.
 */
@SuppressWarnings("unchecked")
public final class RoomDB_Impl extends RoomDB {
  /**
   * Cached DAO instances, one field per accessor below. Each field stays null until its getter
   * first runs, and it is assigned once inside a synchronized block. volatile makes that write,
   * and the fully built object behind it, visible to threads that read the field without taking
   * the lock.
   */
  private volatile LifeLogDetailDao _lifeLogDetailDao;

  private volatile TrainorDiteDao _trainorDiteDao;

  private volatile HRDao _hRDao;

  private volatile SleepDao _sleepDao;

  private volatile SleepDetailDao _sleepDetailDao;

  private volatile SportsDAO _sportsDAO;

  private volatile EnduranceDao _enduranceDao;

  private volatile SessionLogDao _sessionLogDao;

  private volatile PerHourDao _perHourDao;

  private volatile InvitesDao _invitesDao;

  private volatile TrainerInvitationDao _trainerInvitationDao;

  private volatile ScaleDataDao _scaleDataDao;

  private volatile GymTrainersDao _gymTrainersDao;

  private volatile GymPlansDao _gymPlansDao;

  private volatile GymLogsDao _gymLogsDao;

  private volatile WellnessDao _wellnessDao;

  private volatile WellnessChallengeDao _wellnessChallengeDao;

  private volatile Accept_ChallengeDao _acceptChallengeDao;

  private volatile GuidedProgramDao _guidedProgramDao;

  private volatile GuidedDetailDao _guidedDetailDao;

  private volatile GuidedDayDao _guidedDayDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile EquipmentDao _equipmentDao;

  private volatile LifeLogDailyActivityDao _lifeLogDailyActivityDao;

  private volatile MealsDao _mealsDao;

  private volatile FSearchDao _fSearchDao;

  /**
   * Last cached DAO. Like the others it is never reset, so the same instance serves the database's
   * whole lifetime, including after clearAllTables.
   */
  private volatile ClanSessionDao _clanSessionDao;

  /**
   * Builds the SQLite open helper Room uses for its connections. The returned helper does not open
   * the file yet. The first request for a readable or writable database does, and that is when the
   * delegate's hooks below run, on the thread that makes the request.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 63, and on open RoomOpenHelper compares it with the
    // version stored in the file. A new file gets createAllTables and onCreate. A file at, say,
    // version 62 runs the configured migrations from 62 to 63 and then onValidateSchema. If no
    // path exists and destructive fallback is enabled, it gets dropAllTables followed by
    // createAllTables. The two strings after the delegate are the identity hashes the helper
    // checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(63) {
      // Creates every table and index of the schema on a new file. Each statement uses IF NOT
      // EXISTS, so running it over a file that already holds some of these tables leaves them and
      // their rows as they are instead of failing. The column types, NOT NULL flags, keys and
      // defaults written here must match the TableInfo built for the same table in
      // onValidateSchema, or the next validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // timestamp is the whole primary key, so the table holds at most one step count per
        // timestamp. A second insert with the same timestamp is a conflict, and its outcome
        // depends on the conflict strategy of the inserting query. Because the key column is
        // declared INTEGER, SQLite uses it as the rowid, so lookups and range scans by timestamp
        // need no extra index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `steps_details` (`timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // Same one-row-per-timestamp layout as steps_details, holding a heart-rate value instead
        // of a step count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hr_details` (`timestamp` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // Sleep sessions are keyed by start_time alone, so two sessions that begin at the same
        // instant cannot both be stored. stop_time, date and the per-stage totals have no default
        // and are NOT NULL, so every insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep` (`start_time` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `date` INTEGER NOT NULL, `total_sleep` INTEGER NOT NULL, `deep_sleep` INTEGER NOT NULL, `light_sleep` INTEGER NOT NULL, `wake_sleep` INTEGER NOT NULL, PRIMARY KEY(`start_time`))");
        // Unlike the timestamp-keyed tables, detail rows get a surrogate id, so several rows may
        // share the same date and start_time. AUTOINCREMENT makes SQLite record the largest id
        // handed out in sqlite_sequence and never reuse a smaller one. After the row with id 10 is
        // deleted, for example, the next insert still gets an id above 10.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `sleep_type` INTEGER NOT NULL)");
        // result_id and hr_values are the only nullable columns here. The numeric measures are NOT
        // NULL, with distance and calories stored as REAL and steps and heart rates as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sports` (`start_time` INTEGER NOT NULL, `result_id` TEXT, `stop_time` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `total_steps` INTEGER NOT NULL, `distance` REAL NOT NULL, `calories` REAL NOT NULL, `max_hr` INTEGER NOT NULL, `avg_hr` INTEGER NOT NULL, `hr_values` TEXT, PRIMARY KEY(`start_time`))");
        // session_id is the only primary key in the schema declared without NOT NULL. Its declared
        // type is exactly INTEGER, so it is the table's rowid. Inserting a row with a null
        // session_id therefore makes SQLite assign a new rowid instead of storing a null key. The
        // validation entry for this column accordingly expects notNull false with key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `endurance` (`session_id` INTEGER, `result_id` TEXT, `total_time` INTEGER NOT NULL, `recovery_time` INTEGER NOT NULL, `peak_duration` INTEGER NOT NULL, `cardio_duration` INTEGER NOT NULL, `third_zone_duration` INTEGER NOT NULL, `fatburn_duration` INTEGER NOT NULL, `relax_duration` INTEGER NOT NULL, `avg_hr` INTEGER NOT NULL, `calories` REAL NOT NULL, `avg_hr_zone` INTEGER NOT NULL, `hr_count` INTEGER NOT NULL, `max_hr` INTEGER NOT NULL, `min_hr` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `event_name` TEXT, `hr_values` TEXT, `effort_score` TEXT, PRIMARY KEY(`session_id`))");
        // Session log rows are keyed by timestamp, like steps_details. event_name and hr_values
        // are nullable TEXT, while calories, duration and heart_rate must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_log` (`timestamp` INTEGER NOT NULL, `result_id` TEXT, `event_type` INTEGER NOT NULL, `event_name` TEXT, `calories` REAL NOT NULL, `duration` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, `hr_values` TEXT, PRIMARY KEY(`timestamp`))");
        // Hourly buckets keyed by timestamp, holding a step count and an average heart rate per
        // row. A second row for the same timestamp conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `per_hour_data` (`timestamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `avg_hr` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // Invites are keyed by the text invite_id. SQLite would accept NULL in a non-INTEGER
        // primary key unless told otherwise, so the explicit NOT NULL is what keeps every invite
        // addressable by id. The many TEXT columns may be left null, while status, time_stamp,
        // batch_type, class_payment and amount_per_session may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`invite_id` TEXT NOT NULL, `start_time` TEXT, `batch_trainer` TEXT, `batch_name` TEXT, `club_name` TEXT, `batch_category` TEXT, `end_time` TEXT, `club_email` TEXT, `club_phone` TEXT, `club_fcm_id` TEXT, `batch_date` TEXT, `device_mac` TEXT, `device_name` TEXT, `status` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `batch_id` TEXT, `batch_type` INTEGER NOT NULL, `batch_banner` TEXT, `class_payment` INTEGER NOT NULL, `amount_per_session` REAL NOT NULL, `currency` TEXT, `payment_id` TEXT, `order_id` TEXT, `order_status` TEXT, `repeat_status` TEXT, PRIMARY KEY(`invite_id`))");
        // The key here is a timestamp stored as TEXT, not INTEGER, so key values compare and sort
        // as strings: '9' orders after '10'. Every other column, including the body measurements,
        // is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_challenge_data` (`timestamp` TEXT NOT NULL, `user_id` TEXT, `reading_week` TEXT, `body_weight` TEXT, `body_fat` TEXT, `muscle_mass` TEXT, PRIMARY KEY(`timestamp`))");
        // Leaderboard rows are keyed by a text id. score is TEXT as well, so an ORDER BY on it
        // sorts as text and puts '100' before '20'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_leader_board` (`id` TEXT NOT NULL, `name` TEXT, `score` TEXT, `week` TEXT, PRIMARY KEY(`id`))");
        // trainer_id is the required TEXT key, and every other trainer field is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trainer_invites` (`trainer_id` TEXT NOT NULL, `trainer_mail` TEXT, `trainer_member_mail` TEXT, `trainer_name` TEXT, `trainer_gym` TEXT, `trainer_specialization` TEXT, `trainer_profile_pic` TEXT, `trainer_ap_id` TEXT, PRIMARY KEY(`trainer_id`))");
        // device_type and the ten per-segment fat and muscle columns are NOT NULL with DEFAULT 0,
        // so an insert that omits them stores 0 instead of failing. SQLite only lets ALTER TABLE
        // ADD COLUMN add a NOT NULL column that has a non-null default, which these defaults
        // satisfy. The validation entries for these columns carry the default "0" and must change
        // together with this statement. All other measurement columns are nullable REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ssx_readingdata` (`ssx_reading_id` TEXT NOT NULL, `ssx_smartscale_id` TEXT, `ssx_timpestamp` INTEGER, `ssx_device_address` TEXT, `device_type` INTEGER NOT NULL DEFAULT 0, `ssx_weight` REAL, `ssx_bmi` REAL, `ssx_body_fat` REAL, `ssx_physique` TEXT, `ssx_fatfree` REAL, `ssx_sub_fat` REAL, `ssx_vis_fat` REAL, `ssx_body_water` REAL, `ssx_skele_muscle` REAL, `ssx_muscle_mass` REAL, `ssx_bone_mass` REAL, `ssx_protein` REAL, `ssx_bmr` REAL, `ssx_metabolic_age` REAL, `ssx_health_score` REAL, `trunk_fat` REAL NOT NULL DEFAULT 0, `left_arm_fat` REAL NOT NULL DEFAULT 0, `right_arm_fat` REAL NOT NULL DEFAULT 0, `left_leg_fat` REAL NOT NULL DEFAULT 0, `right_leg_fat` REAL NOT NULL DEFAULT 0, `trunk_muscle_mass` REAL NOT NULL DEFAULT 0, `left_arm_muscle_mass` REAL NOT NULL DEFAULT 0, `right_arm_muscle_mass` REAL NOT NULL DEFAULT 0, `left_leg_muscle_mass` REAL NOT NULL DEFAULT 0, `right_leg_muscle_mass` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`ssx_reading_id`))");
        // Trainer records keyed by an INTEGER gt_id, which also serves as the rowid. All
        // descriptive fields, including height, weight and dates, are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crm_gym_trainer` (`gt_id` INTEGER NOT NULL, `gt_name` TEXT, `gt_specialization` TEXT, `gt_phone` TEXT, `gt_gender` TEXT, `gt_email` TEXT, `gt_detail` TEXT, `gt_height` TEXT, `gt_weight` TEXT, `gt_dob` TEXT, `gt_type` TEXT, `gt_fcm_id` TEXT, `gt_sync_club` TEXT, `gt_created_at` TEXT, `gt_updated_at` TEXT, `gt_image` TEXT, PRIMARY KEY(`gt_id`))");
        // Plans keyed by INTEGER gp_id. Unlike most tables here, even the numeric fields such as
        // gp_days, gp_amount and gp_status are nullable, so readers must expect NULL in them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crm_gymplans` (`gp_id` INTEGER NOT NULL, `gp_code` TEXT, `gp_service_id` INTEGER, `gp_name` TEXT, `gp_details` TEXT, `gp_days` INTEGER, `gp_amount` INTEGER, `gp_freez_day` TEXT, `gp_status` INTEGER, `gp_created_at` TEXT, `gp_updated_at` TEXT, `gp_created_by` INTEGER, `gp_updated_by` INTEGER, `gp_images` TEXT, PRIMARY KEY(`gp_id`))");
        // The primary key is the TEXT log_date, so the table keeps a single row per distinct
        // log_date string. A second log with exactly the same log_date conflicts even when it
        // comes from another user or device. log_date is the last key-bearing column declared and
        // the only NOT NULL one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crm_gym_attendance` (`employee_code` TEXT, `employee_name` TEXT, `serial_no` TEXT, `device_log_id` INTEGER, `device_id` INTEGER, `user_id` TEXT, `log_date` TEXT NOT NULL, `direction` TEXT, PRIMARY KEY(`log_date`))");
        // One row per userid, holding an optional flag string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_accept_challenges` (`userid` TEXT NOT NULL, `flag` TEXT, PRIMARY KEY(`userid`))");
        // Daily summaries keyed by lldaily_timestamp. The per-day lists are kept as plain TEXT in
        // lldaily_hrlist and lldaily_stepslist, so SQL cannot query inside them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lifelogdaily_data` (`lldaily_timestamp` INTEGER NOT NULL, `lldaily_totalsteps` INTEGER NOT NULL, `lldaily_totaldistance` REAL NOT NULL, `lldaily_totalcalories` REAL NOT NULL, `lldaily_avghr` INTEGER NOT NULL, `lldaily_hrlist` TEXT, `lldaily_stepslist` TEXT, PRIMARY KEY(`lldaily_timestamp`))");
        // Maps a text ndb_id to an item name. The key makes repeated entries for one ndb_id end in
        // a single row or in a conflict, depending on the insert's strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diet_frquentsearch` (`ndb_id` TEXT NOT NULL, `item_name` TEXT, PRIMARY KEY(`ndb_id`))");
        // Meal entries keyed by diet_food_id. diet_ndb_id and diet_date are required integers, the
        // nutrient values are stored as TEXT, and diet_day and diet_week are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diet_meals` (`diet_food_id` TEXT NOT NULL, `diet_ndb_id` INTEGER NOT NULL, `diet_date` INTEGER NOT NULL, `diet_select_categories` TEXT, `diet_product_name` TEXT, `diet_quantity` TEXT, `diet_serving` TEXT, `diet_calories` TEXT, `diet_protien` TEXT, `diet_carbs` TEXT, `diet_fats` TEXT, `diet_fiber` TEXT, `program_id` TEXT, `diet_day` INTEGER, `diet_week` INTEGER, PRIMARY KEY(`diet_food_id`))");
        // Workout programs keyed by _id. workout_id is a separate, nullable column, and the child
        // tables reference it instead of _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guided_main` (`_id` TEXT NOT NULL, `firebase_id` TEXT, `workout_id` TEXT, `level` TEXT, `subname` TEXT, `goal` TEXT, `description` TEXT, `no_of_exercises` INTEGER NOT NULL, `duration` TEXT, `trainer_name` TEXT, `trainer_email` TEXT, `banner` TEXT, `is_guided` INTEGER NOT NULL, `equipments` TEXT, `last_performed_on` INTEGER NOT NULL, `date_assigned` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The foreign keys below need this unique index. SQLite accepts a parent key only if it is
        // the primary key or has a UNIQUE index. Without one, any write to guided_days or
        // guided_workout_details fails with a foreign-key mismatch once enforcement is on. The
        // index also stops two programs from sharing a workout_id, while several rows with a null
        // workout_id remain allowed because NULLs count as distinct in a unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_guided_main_workout_id` ON `guided_main` (`workout_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guided_workout_details` (`_id` TEXT NOT NULL, `workout_id` TEXT, `day_id` TEXT, `set` INTEGER NOT NULL, `exercise_id` TEXT, `exercise_name` TEXT, `reps` INTEGER NOT NULL, `resttime` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `exercise_type` INTEGER NOT NULL, `reps_taken` INTEGER NOT NULL, `rest_taken` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`workout_id`) REFERENCES `guided_main`(`workout_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`day_id`) REFERENCES `guided_days`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on the child columns let a cascade or a lookup by workout_id find detail rows
        // without scanning the table. SQLite does not create indexes for foreign keys by itself.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_workout_details_workout_id` ON `guided_workout_details` (`workout_id`)");
        // Same purpose for day_id, used when a guided_days row is deleted and its details must be
        // found.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_workout_details_day_id` ON `guided_workout_details` (`day_id`)");
        // Days belong to a program through workout_id with ON DELETE CASCADE. Removing a program
        // removes its days, and through the cascade on day_id, their details too. A null
        // workout_id satisfies the constraint and leaves that day attached to no program.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guided_days` (`_id` TEXT NOT NULL, `workout_id` TEXT, `day_sequence` INTEGER NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`workout_id`) REFERENCES `guided_main`(`workout_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index backing the day-to-program foreign key, for the same reason as the detail-table
        // indexes above.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_days_workout_id` ON `guided_days` (`workout_id`)");
        // Lookup table from exercise_id to a name. No foreign key references it, so detail rows
        // whose exercise_id has no row here are still accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`exercise_id` TEXT NOT NULL, `exercise_name` TEXT, PRIMARY KEY(`exercise_id`))");
        // Same id-to-name shape for equipment, also with no foreign key pointing at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`equipment_id` TEXT NOT NULL, `equipment_name` TEXT, PRIMARY KEY(`equipment_id`))");
        // One leaderboard row per user_id, so a later write for the same user must replace or
        // update that row rather than add another. Every measure is NOT NULL; only name, gender
        // and profile_pic may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_leaderboard` (`user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `profile_pic` TEXT, `active_time` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `avg_hr_zone` INTEGER NOT NULL, `calories` REAL NOT NULL, `effort_score` REAL NOT NULL, `target_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // banner comes before the _id key in this statement. Column order does not matter to
        // validation, which looks columns up by name. Its numeric fields are nullable INTEGERs,
        // whereas guided_main stores level and goal as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dite_trainer` (`banner` TEXT, `_id` TEXT NOT NULL, `firebase_id` TEXT, `program_id` TEXT, `type` INTEGER, `level` INTEGER, `subname` TEXT, `goal` INTEGER, `description` TEXT, `calories` INTEGER, `duration` INTEGER, `created_by` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table, created next to the schema tables. It appears in none of the
        // drop, delete or tracker lists below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one row, so recreating the schema
        // overwrites the stored hash instead of adding a second row. On each open, RoomOpenHelper
        // reads this row and refuses to open a file whose hash differs from the one passed with
        // the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '714abd038df7ba6bac5d88c37c0506d2')");
      }

      // Drops every schema table and then tells each registered callback about the destructive
      // migration. RoomOpenHelper calls this when it falls back to destructive migration and runs
      // createAllTables afterwards, so the schema is rebuilt empty and all rows are lost.
      // room_master_table is not dropped here; the insert in createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run even when some of these tables are absent from the file.
        _db.execSQL("DROP TABLE IF EXISTS `steps_details`");
        _db.execSQL("DROP TABLE IF EXISTS `hr_details`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep_details`");
        _db.execSQL("DROP TABLE IF EXISTS `sports`");
        _db.execSQL("DROP TABLE IF EXISTS `endurance`");
        _db.execSQL("DROP TABLE IF EXISTS `session_log`");
        _db.execSQL("DROP TABLE IF EXISTS `per_hour_data`");
        _db.execSQL("DROP TABLE IF EXISTS `invites`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_challenge_data`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_leader_board`");
        _db.execSQL("DROP TABLE IF EXISTS `trainer_invites`");
        _db.execSQL("DROP TABLE IF EXISTS `ssx_readingdata`");
        _db.execSQL("DROP TABLE IF EXISTS `crm_gym_trainer`");
        _db.execSQL("DROP TABLE IF EXISTS `crm_gymplans`");
        _db.execSQL("DROP TABLE IF EXISTS `crm_gym_attendance`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_accept_challenges`");
        _db.execSQL("DROP TABLE IF EXISTS `lifelogdaily_data`");
        _db.execSQL("DROP TABLE IF EXISTS `diet_frquentsearch`");
        _db.execSQL("DROP TABLE IF EXISTS `diet_meals`");
        _db.execSQL("DROP TABLE IF EXISTS `guided_main`");
        _db.execSQL("DROP TABLE IF EXISTS `guided_workout_details`");
        _db.execSQL("DROP TABLE IF EXISTS `guided_days`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `live_leaderboard`");
        _db.execSQL("DROP TABLE IF EXISTS `dite_trainer`");
        // mCallbacks holds the RoomDatabase.Callback objects taken from the builder and is null
        // when none were added, hence the check. The indexed loop visits them in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and gives each registered callback a chance to
      // seed data. It is not called when an existing file already at the current version is
      // opened.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the RoomDatabase field that the rest of Room works
        // against. It is set before the callbacks below, so a callback that queries through the
        // database finds it in place.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection after foreign keys are on and before
        // user callbacks run, so writes that those callbacks make to tracked tables can already be
        // noticed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's full-text-search content-sync triggers so
      // they cannot fire during schema changes. None of the tables created in this schema is a
      // full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because nothing needs restoring after a migration: the schema has no full-text
      // tables whose sync triggers would need recreating, and no views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks that the tables on disk match the schema declared here. For each table it builds
      // the expected TableInfo, reads the actual one with TableInfo.read and compares the two. It
      // returns at the first mismatch, so a file with several wrong tables reports only the
      // earliest in this order. RoomOpenHelper turns an invalid result into an exception that
      // aborts the open, which is how a migration that skipped a column is caught.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity matches the column count. Columns are keyed by name, so the
        // comparison does not depend on their order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsStepsDetails = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, NOT NULL, position in the primary key and
        // default value. Here timestamp is INTEGER, NOT NULL and the first key column (1). steps
        // on the next line has position 0 because it is not part of the key.
        _columnsStepsDetails.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsDetails.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has no foreign keys and no indexes. An index created
        // on disk by a migration but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepsDetails = new TableInfo("steps_details", _columnsStepsDetails, _foreignKeysStepsDetails, _indicesStepsDetails);
        // Reads columns, foreign keys and indexes from the live file. For a table that does not
        // exist the result has no columns, so the comparison fails and the Found part of the
        // message shows an empty table.
        final TableInfo _existingStepsDetails = TableInfo.read(_db, "steps_details");
        // Equality covers the table name, every column's type affinity, nullability, key position
        // and default, and the foreign keys and indexes. A single difference in any of them fails
        // the check.
        if (! _infoStepsDetails.equals(_existingStepsDetails)) {
          // The message names the table, the entity class it is expected to come from, and both
          // the expected and the found descriptions. A developer sees this when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "steps_details(com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailEntity).\n"
                  + " Expected:\n" + _infoStepsDetails + "\n"
                  + " Found:\n" + _existingStepsDetails);
        }
        // hr_details is checked the same way, and its heart_rate column must be a NOT NULL INTEGER
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsHrDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsHrDetails.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrDetails.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHrDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHrDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHrDetails = new TableInfo("hr_details", _columnsHrDetails, _foreignKeysHrDetails, _indicesHrDetails);
        final TableInfo _existingHrDetails = TableInfo.read(_db, "hr_details");
        if (! _infoHrDetails.equals(_existingHrDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "hr_details(com.dralerio.phone.app.room.hr.HRDetailEntity).\n"
                  + " Expected:\n" + _infoHrDetails + "\n"
                  + " Found:\n" + _existingHrDetails);
        }
        // sleep expects seven columns with start_time as the single key column, and all seven must
        // be NOT NULL on disk.
        final HashMap<String, TableInfo.Column> _columnsSleep = new HashMap<String, TableInfo.Column>(7);
        _columnsSleep.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("total_sleep", new TableInfo.Column("total_sleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("deep_sleep", new TableInfo.Column("deep_sleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("light_sleep", new TableInfo.Column("light_sleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("wake_sleep", new TableInfo.Column("wake_sleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleep = new TableInfo("sleep", _columnsSleep, _foreignKeysSleep, _indicesSleep);
        final TableInfo _existingSleep = TableInfo.read(_db, "sleep");
        if (! _infoSleep.equals(_existingSleep)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep(com.dralerio.phone.app.room.sleep.SleepEntity).\n"
                  + " Expected:\n" + _infoSleep + "\n"
                  + " Found:\n" + _existingSleep);
        }
        // For sleep_details, id has key position 1. TableInfo records neither AUTOINCREMENT nor
        // its absence, so that keyword plays no part in this comparison.
        final HashMap<String, TableInfo.Column> _columnsSleepDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsSleepDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetails.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetails.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetails.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetails.put("sleep_type", new TableInfo.Column("sleep_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDetails = new TableInfo("sleep_details", _columnsSleepDetails, _foreignKeysSleepDetails, _indicesSleepDetails);
        final TableInfo _existingSleepDetails = TableInfo.read(_db, "sleep_details");
        if (! _infoSleepDetails.equals(_existingSleepDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep_details(com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity).\n"
                  + " Expected:\n" + _infoSleepDetails + "\n"
                  + " Found:\n" + _existingSleepDetails);
        }
        // The sports entry expects result_id and hr_values to be nullable TEXT (notNull false).
        // Making either NOT NULL on disk without changing this map fails validation.
        final HashMap<String, TableInfo.Column> _columnsSports = new HashMap<String, TableInfo.Column>(10);
        _columnsSports.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("result_id", new TableInfo.Column("result_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("stop_time", new TableInfo.Column("stop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("total_steps", new TableInfo.Column("total_steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("max_hr", new TableInfo.Column("max_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("avg_hr", new TableInfo.Column("avg_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSports.put("hr_values", new TableInfo.Column("hr_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSports = new TableInfo("sports", _columnsSports, _foreignKeysSports, _indicesSports);
        final TableInfo _existingSports = TableInfo.read(_db, "sports");
        if (! _infoSports.equals(_existingSports)) {
          return new RoomOpenHelper.ValidationResult(false, "sports(com.dralerio.phone.app.room.sports.SportsEntity).\n"
                  + " Expected:\n" + _infoSports + "\n"
                  + " Found:\n" + _existingSports);
        }
        // endurance is the only table whose key column is expected with notNull false, matching
        // the INTEGER key declared without NOT NULL in createAllTables. Nineteen columns are
        // expected in all, and effort_score is TEXT here.
        final HashMap<String, TableInfo.Column> _columnsEndurance = new HashMap<String, TableInfo.Column>(19);
        _columnsEndurance.put("session_id", new TableInfo.Column("session_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("result_id", new TableInfo.Column("result_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("recovery_time", new TableInfo.Column("recovery_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("peak_duration", new TableInfo.Column("peak_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("cardio_duration", new TableInfo.Column("cardio_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("third_zone_duration", new TableInfo.Column("third_zone_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("fatburn_duration", new TableInfo.Column("fatburn_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("relax_duration", new TableInfo.Column("relax_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("avg_hr", new TableInfo.Column("avg_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("avg_hr_zone", new TableInfo.Column("avg_hr_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("hr_count", new TableInfo.Column("hr_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("max_hr", new TableInfo.Column("max_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("min_hr", new TableInfo.Column("min_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("hr_values", new TableInfo.Column("hr_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEndurance.put("effort_score", new TableInfo.Column("effort_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEndurance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEndurance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEndurance = new TableInfo("endurance", _columnsEndurance, _foreignKeysEndurance, _indicesEndurance);
        final TableInfo _existingEndurance = TableInfo.read(_db, "endurance");
        if (! _infoEndurance.equals(_existingEndurance)) {
          return new RoomOpenHelper.ValidationResult(false, "endurance(com.dralerio.phone.app.room.endurance.EnduranceEntity).\n"
                  + " Expected:\n" + _infoEndurance + "\n"
                  + " Found:\n" + _existingEndurance);
        }
        // session_log expects the same timestamp key as steps_details plus seven more columns.
        // calories must keep REAL affinity and duration INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSessionLog = new HashMap<String, TableInfo.Column>(8);
        _columnsSessionLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("result_id", new TableInfo.Column("result_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("event_type", new TableInfo.Column("event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionLog.put("hr_values", new TableInfo.Column("hr_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionLog = new TableInfo("session_log", _columnsSessionLog, _foreignKeysSessionLog, _indicesSessionLog);
        final TableInfo _existingSessionLog = TableInfo.read(_db, "session_log");
        if (! _infoSessionLog.equals(_existingSessionLog)) {
          return new RoomOpenHelper.ValidationResult(false, "session_log(com.dralerio.phone.app.room.sessionlog.SessionLogEntity).\n"
                  + " Expected:\n" + _infoSessionLog + "\n"
                  + " Found:\n" + _existingSessionLog);
        }
        // per_hour_data expects three NOT NULL INTEGER columns, with timestamp as the key.
        final HashMap<String, TableInfo.Column> _columnsPerHourData = new HashMap<String, TableInfo.Column>(3);
        _columnsPerHourData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerHourData.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerHourData.put("avg_hr", new TableInfo.Column("avg_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerHourData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerHourData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerHourData = new TableInfo("per_hour_data", _columnsPerHourData, _foreignKeysPerHourData, _indicesPerHourData);
        final TableInfo _existingPerHourData = TableInfo.read(_db, "per_hour_data");
        if (! _infoPerHourData.equals(_existingPerHourData)) {
          return new RoomOpenHelper.ValidationResult(false, "per_hour_data(com.dralerio.phone.app.room.perHourData.PerHourEntity).\n"
                  + " Expected:\n" + _infoPerHourData + "\n"
                  + " Found:\n" + _existingPerHourData);
        }
        // invites expects 25 columns, more than any table except ssx_readingdata. invite_id is the
        // TEXT key, and five other columns must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInvites = new HashMap<String, TableInfo.Column>(25);
        _columnsInvites.put("invite_id", new TableInfo.Column("invite_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_trainer", new TableInfo.Column("batch_trainer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_name", new TableInfo.Column("batch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("club_name", new TableInfo.Column("club_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_category", new TableInfo.Column("batch_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("club_email", new TableInfo.Column("club_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("club_phone", new TableInfo.Column("club_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("club_fcm_id", new TableInfo.Column("club_fcm_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_date", new TableInfo.Column("batch_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("device_mac", new TableInfo.Column("device_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_id", new TableInfo.Column("batch_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_type", new TableInfo.Column("batch_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("batch_banner", new TableInfo.Column("batch_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("class_payment", new TableInfo.Column("class_payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("amount_per_session", new TableInfo.Column("amount_per_session", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("order_status", new TableInfo.Column("order_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("repeat_status", new TableInfo.Column("repeat_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvites = new TableInfo("invites", _columnsInvites, _foreignKeysInvites, _indicesInvites);
        final TableInfo _existingInvites = TableInfo.read(_db, "invites");
        if (! _infoInvites.equals(_existingInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "invites(com.dralerio.phone.app.room.invites.InvitesEntity).\n"
                  + " Expected:\n" + _infoInvites + "\n"
                  + " Found:\n" + _existingInvites);
        }
        // tbl_challenge_data expects a TEXT key column named timestamp. If a migration recreated
        // it as INTEGER, the affinity would differ and validation would fail.
        final HashMap<String, TableInfo.Column> _columnsTblChallengeData = new HashMap<String, TableInfo.Column>(6);
        _columnsTblChallengeData.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChallengeData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChallengeData.put("reading_week", new TableInfo.Column("reading_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChallengeData.put("body_weight", new TableInfo.Column("body_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChallengeData.put("body_fat", new TableInfo.Column("body_fat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblChallengeData.put("muscle_mass", new TableInfo.Column("muscle_mass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblChallengeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblChallengeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblChallengeData = new TableInfo("tbl_challenge_data", _columnsTblChallengeData, _foreignKeysTblChallengeData, _indicesTblChallengeData);
        final TableInfo _existingTblChallengeData = TableInfo.read(_db, "tbl_challenge_data");
        if (! _infoTblChallengeData.equals(_existingTblChallengeData)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_challenge_data(com.dralerio.phone.wellness_challenge.room.InsertChallengesData).\n"
                  + " Expected:\n" + _infoTblChallengeData + "\n"
                  + " Found:\n" + _existingTblChallengeData);
        }
        // tbl_leader_board expects a TEXT id key and three optional TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTblLeaderBoard = new HashMap<String, TableInfo.Column>(4);
        _columnsTblLeaderBoard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLeaderBoard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLeaderBoard.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblLeaderBoard.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLeaderBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLeaderBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLeaderBoard = new TableInfo("tbl_leader_board", _columnsTblLeaderBoard, _foreignKeysTblLeaderBoard, _indicesTblLeaderBoard);
        final TableInfo _existingTblLeaderBoard = TableInfo.read(_db, "tbl_leader_board");
        if (! _infoTblLeaderBoard.equals(_existingTblLeaderBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_leader_board(com.dralerio.phone.wellness_challenge.room.Insert_LeaderBoard).\n"
                  + " Expected:\n" + _infoTblLeaderBoard + "\n"
                  + " Found:\n" + _existingTblLeaderBoard);
        }
        // trainer_invites expects eight TEXT columns, and only trainer_id is required.
        final HashMap<String, TableInfo.Column> _columnsTrainerInvites = new HashMap<String, TableInfo.Column>(8);
        _columnsTrainerInvites.put("trainer_id", new TableInfo.Column("trainer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_mail", new TableInfo.Column("trainer_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_member_mail", new TableInfo.Column("trainer_member_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_name", new TableInfo.Column("trainer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_gym", new TableInfo.Column("trainer_gym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_specialization", new TableInfo.Column("trainer_specialization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_profile_pic", new TableInfo.Column("trainer_profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerInvites.put("trainer_ap_id", new TableInfo.Column("trainer_ap_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainerInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainerInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainerInvites = new TableInfo("trainer_invites", _columnsTrainerInvites, _foreignKeysTrainerInvites, _indicesTrainerInvites);
        final TableInfo _existingTrainerInvites = TableInfo.read(_db, "trainer_invites");
        if (! _infoTrainerInvites.equals(_existingTrainerInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "trainer_invites(com.dralerio.phone.app.room.guided.TrainerInvitationEntity).\n"
                  + " Expected:\n" + _infoTrainerInvites + "\n"
                  + " Found:\n" + _existingTrainerInvites);
        }
        // ssx_readingdata is the widest table, with 30 expected columns, and the only one whose
        // entries carry default values. ssx_timpestamp is expected as a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSsxReadingdata = new HashMap<String, TableInfo.Column>(30);
        _columnsSsxReadingdata.put("ssx_reading_id", new TableInfo.Column("ssx_reading_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_smartscale_id", new TableInfo.Column("ssx_smartscale_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_timpestamp", new TableInfo.Column("ssx_timpestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_device_address", new TableInfo.Column("ssx_device_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" must match the DEFAULT 0 declared in createAllTables. A migration that adds this
        // column with another default, or with none, fails the check.
        _columnsSsxReadingdata.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_weight", new TableInfo.Column("ssx_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_bmi", new TableInfo.Column("ssx_bmi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_body_fat", new TableInfo.Column("ssx_body_fat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_physique", new TableInfo.Column("ssx_physique", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_fatfree", new TableInfo.Column("ssx_fatfree", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_sub_fat", new TableInfo.Column("ssx_sub_fat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_vis_fat", new TableInfo.Column("ssx_vis_fat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_body_water", new TableInfo.Column("ssx_body_water", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_skele_muscle", new TableInfo.Column("ssx_skele_muscle", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_muscle_mass", new TableInfo.Column("ssx_muscle_mass", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_bone_mass", new TableInfo.Column("ssx_bone_mass", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_protein", new TableInfo.Column("ssx_protein", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_bmr", new TableInfo.Column("ssx_bmr", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_metabolic_age", new TableInfo.Column("ssx_metabolic_age", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("ssx_health_score", new TableInfo.Column("ssx_health_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("trunk_fat", new TableInfo.Column("trunk_fat", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("left_arm_fat", new TableInfo.Column("left_arm_fat", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("right_arm_fat", new TableInfo.Column("right_arm_fat", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("left_leg_fat", new TableInfo.Column("left_leg_fat", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("right_leg_fat", new TableInfo.Column("right_leg_fat", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("trunk_muscle_mass", new TableInfo.Column("trunk_muscle_mass", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("left_arm_muscle_mass", new TableInfo.Column("left_arm_muscle_mass", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("right_arm_muscle_mass", new TableInfo.Column("right_arm_muscle_mass", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("left_leg_muscle_mass", new TableInfo.Column("left_leg_muscle_mass", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSsxReadingdata.put("right_leg_muscle_mass", new TableInfo.Column("right_leg_muscle_mass", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsxReadingdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsxReadingdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSsxReadingdata = new TableInfo("ssx_readingdata", _columnsSsxReadingdata, _foreignKeysSsxReadingdata, _indicesSsxReadingdata);
        final TableInfo _existingSsxReadingdata = TableInfo.read(_db, "ssx_readingdata");
        if (! _infoSsxReadingdata.equals(_existingSsxReadingdata)) {
          return new RoomOpenHelper.ValidationResult(false, "ssx_readingdata(com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity).\n"
                  + " Expected:\n" + _infoSsxReadingdata + "\n"
                  + " Found:\n" + _existingSsxReadingdata);
        }
        // crm_gym_trainer expects an INTEGER gt_id key plus fifteen nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsCrmGymTrainer = new HashMap<String, TableInfo.Column>(16);
        _columnsCrmGymTrainer.put("gt_id", new TableInfo.Column("gt_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_name", new TableInfo.Column("gt_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_specialization", new TableInfo.Column("gt_specialization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_phone", new TableInfo.Column("gt_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_gender", new TableInfo.Column("gt_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_email", new TableInfo.Column("gt_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_detail", new TableInfo.Column("gt_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_height", new TableInfo.Column("gt_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_weight", new TableInfo.Column("gt_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_dob", new TableInfo.Column("gt_dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_type", new TableInfo.Column("gt_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_fcm_id", new TableInfo.Column("gt_fcm_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_sync_club", new TableInfo.Column("gt_sync_club", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_created_at", new TableInfo.Column("gt_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_updated_at", new TableInfo.Column("gt_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymTrainer.put("gt_image", new TableInfo.Column("gt_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmGymTrainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrmGymTrainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrmGymTrainer = new TableInfo("crm_gym_trainer", _columnsCrmGymTrainer, _foreignKeysCrmGymTrainer, _indicesCrmGymTrainer);
        final TableInfo _existingCrmGymTrainer = TableInfo.read(_db, "crm_gym_trainer");
        if (! _infoCrmGymTrainer.equals(_existingCrmGymTrainer)) {
          return new RoomOpenHelper.ValidationResult(false, "crm_gym_trainer(com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersEntity).\n"
                  + " Expected:\n" + _infoCrmGymTrainer + "\n"
                  + " Found:\n" + _existingCrmGymTrainer);
        }
        // crm_gymplans expects nullable INTEGERs for its service, days, amount, status, created-by
        // and updated-by fields, so a NOT NULL added to any of them on disk fails the check.
        final HashMap<String, TableInfo.Column> _columnsCrmGymplans = new HashMap<String, TableInfo.Column>(14);
        _columnsCrmGymplans.put("gp_id", new TableInfo.Column("gp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_code", new TableInfo.Column("gp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_service_id", new TableInfo.Column("gp_service_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_name", new TableInfo.Column("gp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_details", new TableInfo.Column("gp_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_days", new TableInfo.Column("gp_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_amount", new TableInfo.Column("gp_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_freez_day", new TableInfo.Column("gp_freez_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_status", new TableInfo.Column("gp_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_created_at", new TableInfo.Column("gp_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_updated_at", new TableInfo.Column("gp_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_created_by", new TableInfo.Column("gp_created_by", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_updated_by", new TableInfo.Column("gp_updated_by", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymplans.put("gp_images", new TableInfo.Column("gp_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmGymplans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrmGymplans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrmGymplans = new TableInfo("crm_gymplans", _columnsCrmGymplans, _foreignKeysCrmGymplans, _indicesCrmGymplans);
        final TableInfo _existingCrmGymplans = TableInfo.read(_db, "crm_gymplans");
        if (! _infoCrmGymplans.equals(_existingCrmGymplans)) {
          return new RoomOpenHelper.ValidationResult(false, "crm_gymplans(com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansEntity).\n"
                  + " Expected:\n" + _infoCrmGymplans + "\n"
                  + " Found:\n" + _existingCrmGymplans);
        }
        // In crm_gym_attendance the key is log_date, the seventh column put into the map. Key
        // position 1 marks it as the sole key column whatever its place in the table.
        final HashMap<String, TableInfo.Column> _columnsCrmGymAttendance = new HashMap<String, TableInfo.Column>(8);
        _columnsCrmGymAttendance.put("employee_code", new TableInfo.Column("employee_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("employee_name", new TableInfo.Column("employee_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("device_log_id", new TableInfo.Column("device_log_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("device_id", new TableInfo.Column("device_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("log_date", new TableInfo.Column("log_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrmGymAttendance.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrmGymAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrmGymAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrmGymAttendance = new TableInfo("crm_gym_attendance", _columnsCrmGymAttendance, _foreignKeysCrmGymAttendance, _indicesCrmGymAttendance);
        final TableInfo _existingCrmGymAttendance = TableInfo.read(_db, "crm_gym_attendance");
        if (! _infoCrmGymAttendance.equals(_existingCrmGymAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "crm_gym_attendance(com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDataEntity).\n"
                  + " Expected:\n" + _infoCrmGymAttendance + "\n"
                  + " Found:\n" + _existingCrmGymAttendance);
        }
        // tbl_accept_challenges expects a TEXT userid key and a nullable flag.
        final HashMap<String, TableInfo.Column> _columnsTblAcceptChallenges = new HashMap<String, TableInfo.Column>(2);
        _columnsTblAcceptChallenges.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblAcceptChallenges.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblAcceptChallenges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblAcceptChallenges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblAcceptChallenges = new TableInfo("tbl_accept_challenges", _columnsTblAcceptChallenges, _foreignKeysTblAcceptChallenges, _indicesTblAcceptChallenges);
        final TableInfo _existingTblAcceptChallenges = TableInfo.read(_db, "tbl_accept_challenges");
        if (! _infoTblAcceptChallenges.equals(_existingTblAcceptChallenges)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_accept_challenges(com.dralerio.phone.wellness_challenge.room.Insert_AcceptChallenges).\n"
                  + " Expected:\n" + _infoTblAcceptChallenges + "\n"
                  + " Found:\n" + _existingTblAcceptChallenges);
        }
        // lifelogdaily_data requires the key and the four totals to be NOT NULL, while the two
        // list columns may be null.
        final HashMap<String, TableInfo.Column> _columnsLifelogdailyData = new HashMap<String, TableInfo.Column>(7);
        _columnsLifelogdailyData.put("lldaily_timestamp", new TableInfo.Column("lldaily_timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_totalsteps", new TableInfo.Column("lldaily_totalsteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_totaldistance", new TableInfo.Column("lldaily_totaldistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_totalcalories", new TableInfo.Column("lldaily_totalcalories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_avghr", new TableInfo.Column("lldaily_avghr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_hrlist", new TableInfo.Column("lldaily_hrlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLifelogdailyData.put("lldaily_stepslist", new TableInfo.Column("lldaily_stepslist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifelogdailyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifelogdailyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifelogdailyData = new TableInfo("lifelogdaily_data", _columnsLifelogdailyData, _foreignKeysLifelogdailyData, _indicesLifelogdailyData);
        final TableInfo _existingLifelogdailyData = TableInfo.read(_db, "lifelogdaily_data");
        if (! _infoLifelogdailyData.equals(_existingLifelogdailyData)) {
          return new RoomOpenHelper.ValidationResult(false, "lifelogdaily_data(com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity).\n"
                  + " Expected:\n" + _infoLifelogdailyData + "\n"
                  + " Found:\n" + _existingLifelogdailyData);
        }
        // diet_frquentsearch expects a TEXT ndb_id key and an optional item_name.
        final HashMap<String, TableInfo.Column> _columnsDietFrquentsearch = new HashMap<String, TableInfo.Column>(2);
        _columnsDietFrquentsearch.put("ndb_id", new TableInfo.Column("ndb_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietFrquentsearch.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDietFrquentsearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDietFrquentsearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDietFrquentsearch = new TableInfo("diet_frquentsearch", _columnsDietFrquentsearch, _foreignKeysDietFrquentsearch, _indicesDietFrquentsearch);
        final TableInfo _existingDietFrquentsearch = TableInfo.read(_db, "diet_frquentsearch");
        if (! _infoDietFrquentsearch.equals(_existingDietFrquentsearch)) {
          return new RoomOpenHelper.ValidationResult(false, "diet_frquentsearch(com.dralerio.phone.diet.DB.FrequentlySearcedEntity).\n"
                  + " Expected:\n" + _infoDietFrquentsearch + "\n"
                  + " Found:\n" + _existingDietFrquentsearch);
        }
        // diet_meals requires only the key, diet_ndb_id and diet_date. The nutrient columns are
        // expected as TEXT, so storing them as REAL on disk fails validation.
        final HashMap<String, TableInfo.Column> _columnsDietMeals = new HashMap<String, TableInfo.Column>(15);
        _columnsDietMeals.put("diet_food_id", new TableInfo.Column("diet_food_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_ndb_id", new TableInfo.Column("diet_ndb_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_date", new TableInfo.Column("diet_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_select_categories", new TableInfo.Column("diet_select_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_product_name", new TableInfo.Column("diet_product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_quantity", new TableInfo.Column("diet_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_serving", new TableInfo.Column("diet_serving", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_calories", new TableInfo.Column("diet_calories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_protien", new TableInfo.Column("diet_protien", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_carbs", new TableInfo.Column("diet_carbs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_fats", new TableInfo.Column("diet_fats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_fiber", new TableInfo.Column("diet_fiber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_day", new TableInfo.Column("diet_day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDietMeals.put("diet_week", new TableInfo.Column("diet_week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDietMeals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDietMeals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDietMeals = new TableInfo("diet_meals", _columnsDietMeals, _foreignKeysDietMeals, _indicesDietMeals);
        final TableInfo _existingDietMeals = TableInfo.read(_db, "diet_meals");
        if (! _infoDietMeals.equals(_existingDietMeals)) {
          return new RoomOpenHelper.ValidationResult(false, "diet_meals(com.dralerio.phone.diet.DB.MealsENTITY).\n"
                  + " Expected:\n" + _infoDietMeals + "\n"
                  + " Found:\n" + _existingDietMeals);
        }
        // guided_main is the first entry with an index: its expected set holds one unique index on
        // workout_id.
        final HashMap<String, TableInfo.Column> _columnsGuidedMain = new HashMap<String, TableInfo.Column>(16);
        _columnsGuidedMain.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("firebase_id", new TableInfo.Column("firebase_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("workout_id", new TableInfo.Column("workout_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("subname", new TableInfo.Column("subname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("no_of_exercises", new TableInfo.Column("no_of_exercises", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("trainer_name", new TableInfo.Column("trainer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("trainer_email", new TableInfo.Column("trainer_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("is_guided", new TableInfo.Column("is_guided", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("equipments", new TableInfo.Column("equipments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("last_performed_on", new TableInfo.Column("last_performed_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedMain.put("date_assigned", new TableInfo.Column("date_assigned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidedMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuidedMain = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and column list. The name must match the one in
        // createAllTables exactly, and unique set to true separates this index from the plain
        // child indexes below.
        _indicesGuidedMain.add(new TableInfo.Index("index_guided_main_workout_id", true, Arrays.asList("workout_id")));
        final TableInfo _infoGuidedMain = new TableInfo("guided_main", _columnsGuidedMain, _foreignKeysGuidedMain, _indicesGuidedMain);
        final TableInfo _existingGuidedMain = TableInfo.read(_db, "guided_main");
        if (! _infoGuidedMain.equals(_existingGuidedMain)) {
          return new RoomOpenHelper.ValidationResult(false, "guided_main(com.dralerio.phone.app.room.guided.GuidedProgramEntity).\n"
                  + " Expected:\n" + _infoGuidedMain + "\n"
                  + " Found:\n" + _existingGuidedMain);
        }
        // guided_workout_details carries both foreign keys and both child indexes in its expected
        // description.
        final HashMap<String, TableInfo.Column> _columnsGuidedWorkoutDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsGuidedWorkoutDetails.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("workout_id", new TableInfo.Column("workout_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("day_id", new TableInfo.Column("day_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("set", new TableInfo.Column("set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("reps", new TableInfo.Column("reps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("resttime", new TableInfo.Column("resttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("exercise_type", new TableInfo.Column("exercise_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("reps_taken", new TableInfo.Column("reps_taken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedWorkoutDetails.put("rest_taken", new TableInfo.Column("rest_taken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidedWorkoutDetails = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. This one reads as workout_id referencing guided_main.workout_id,
        // with CASCADE on delete and NO ACTION on update, as in the CREATE statement.
        _foreignKeysGuidedWorkoutDetails.add(new TableInfo.ForeignKey("guided_main", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("workout_id")));
        // The second key maps day_id to guided_days._id. guided_days is validated after this
        // table, but validation only compares descriptions, so that order has no effect.
        _foreignKeysGuidedWorkoutDetails.add(new TableInfo.ForeignKey("guided_days", "CASCADE", "NO ACTION", Arrays.asList("day_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesGuidedWorkoutDetails = new HashSet<TableInfo.Index>(2);
        _indicesGuidedWorkoutDetails.add(new TableInfo.Index("index_guided_workout_details_workout_id", false, Arrays.asList("workout_id")));
        _indicesGuidedWorkoutDetails.add(new TableInfo.Index("index_guided_workout_details_day_id", false, Arrays.asList("day_id")));
        final TableInfo _infoGuidedWorkoutDetails = new TableInfo("guided_workout_details", _columnsGuidedWorkoutDetails, _foreignKeysGuidedWorkoutDetails, _indicesGuidedWorkoutDetails);
        final TableInfo _existingGuidedWorkoutDetails = TableInfo.read(_db, "guided_workout_details");
        if (! _infoGuidedWorkoutDetails.equals(_existingGuidedWorkoutDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "guided_workout_details(com.dralerio.phone.app.room.guided.GuidedDetailEntity).\n"
                  + " Expected:\n" + _infoGuidedWorkoutDetails + "\n"
                  + " Found:\n" + _existingGuidedWorkoutDetails);
        }
        // guided_days expects one foreign key to guided_main and the index that backs it.
        final HashMap<String, TableInfo.Column> _columnsGuidedDays = new HashMap<String, TableInfo.Column>(6);
        _columnsGuidedDays.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedDays.put("workout_id", new TableInfo.Column("workout_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedDays.put("day_sequence", new TableInfo.Column("day_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedDays.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedDays.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuidedDays.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuidedDays = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGuidedDays.add(new TableInfo.ForeignKey("guided_main", "CASCADE", "NO ACTION", Arrays.asList("workout_id"), Arrays.asList("workout_id")));
        final HashSet<TableInfo.Index> _indicesGuidedDays = new HashSet<TableInfo.Index>(1);
        _indicesGuidedDays.add(new TableInfo.Index("index_guided_days_workout_id", false, Arrays.asList("workout_id")));
        final TableInfo _infoGuidedDays = new TableInfo("guided_days", _columnsGuidedDays, _foreignKeysGuidedDays, _indicesGuidedDays);
        final TableInfo _existingGuidedDays = TableInfo.read(_db, "guided_days");
        if (! _infoGuidedDays.equals(_existingGuidedDays)) {
          return new RoomOpenHelper.ValidationResult(false, "guided_days(com.dralerio.phone.app.room.guided.GuidedDayEntity).\n"
                  + " Expected:\n" + _infoGuidedDays + "\n"
                  + " Found:\n" + _existingGuidedDays);
        }
        // exercise expects a TEXT exercise_id key and an optional name.
        final HashMap<String, TableInfo.Column> _columnsExercise = new HashMap<String, TableInfo.Column>(2);
        _columnsExercise.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercise.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercise = new TableInfo("exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final TableInfo _existingExercise = TableInfo.read(_db, "exercise");
        if (! _infoExercise.equals(_existingExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise(com.dralerio.phone.app.room.exercise.ExerciseEntity).\n"
                  + " Expected:\n" + _infoExercise + "\n"
                  + " Found:\n" + _existingExercise);
        }
        // equipment has the same two-column shape, keyed by equipment_id.
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(2);
        _columnsEquipment.put("equipment_id", new TableInfo.Column("equipment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("equipment_name", new TableInfo.Column("equipment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipment = new TableInfo("equipment", _columnsEquipment, _foreignKeysEquipment, _indicesEquipment);
        final TableInfo _existingEquipment = TableInfo.read(_db, "equipment");
        if (! _infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "equipment(com.dralerio.phone.app.room.exercise.EquipmentEntity).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        // live_leaderboard expects effort_score as REAL, while endurance keeps its effort_score as
        // TEXT. Each table is validated only against its own entry.
        final HashMap<String, TableInfo.Column> _columnsLiveLeaderboard = new HashMap<String, TableInfo.Column>(11);
        _columnsLiveLeaderboard.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("active_time", new TableInfo.Column("active_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("avg_hr_zone", new TableInfo.Column("avg_hr_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("effort_score", new TableInfo.Column("effort_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveLeaderboard.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveLeaderboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveLeaderboard = new TableInfo("live_leaderboard", _columnsLiveLeaderboard, _foreignKeysLiveLeaderboard, _indicesLiveLeaderboard);
        final TableInfo _existingLiveLeaderboard = TableInfo.read(_db, "live_leaderboard");
        if (! _infoLiveLeaderboard.equals(_existingLiveLeaderboard)) {
          return new RoomOpenHelper.ValidationResult(false, "live_leaderboard(com.dralerio.phone.app.room.endurance.ClanSessionEntity).\n"
                  + " Expected:\n" + _infoLiveLeaderboard + "\n"
                  + " Found:\n" + _existingLiveLeaderboard);
        }
        // dite_trainer lists banner first and _id second, as in createAllTables, but this order
        // has no effect because the map is keyed by column name.
        final HashMap<String, TableInfo.Column> _columnsDiteTrainer = new HashMap<String, TableInfo.Column>(14);
        _columnsDiteTrainer.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("firebase_id", new TableInfo.Column("firebase_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("subname", new TableInfo.Column("subname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("goal", new TableInfo.Column("goal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("calories", new TableInfo.Column("calories", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("created_by", new TableInfo.Column("created_by", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiteTrainer.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiteTrainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiteTrainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiteTrainer = new TableInfo("dite_trainer", _columnsDiteTrainer, _foreignKeysDiteTrainer, _indicesDiteTrainer);
        final TableInfo _existingDiteTrainer = TableInfo.read(_db, "dite_trainer");
        if (! _infoDiteTrainer.equals(_existingDiteTrainer)) {
          return new RoomOpenHelper.ValidationResult(false, "dite_trainer(com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedProgram).\n"
                  + " Expected:\n" + _infoDiteTrainer + "\n"
                  + " Found:\n" + _existingDiteTrainer);
        }
        // Reached only when every table has matched, and the helper then lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "714abd038df7ba6bac5d88c37c0506d2", "255a3d72a1d029630f2c136253d2c020");
    // Wraps the callback in the configuration the SQLite factory needs, with the context and file
    // name taken from Room's configuration. A null name, which Room uses for in-memory databases,
    // gives a database that exists only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the actual helper. The callback passed in connects
    // that helper's create, upgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records which tables changed, so that observers and observable queries
   * can run again.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the names listed here can be observed. The list matches the tables created above, and
    // the names must be spelled exactly as in the CREATE statements; a table left out could not be
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "steps_details","hr_details","sleep","sleep_details","sports","endurance","session_log","per_hour_data","invites","tbl_challenge_data","tbl_leader_board","trainer_invites","ssx_readingdata","crm_gym_trainer","crm_gymplans","crm_gym_attendance","tbl_accept_challenges","lifelogdaily_data","diet_frquentsearch","diet_meals","guided_main","guided_workout_details","guided_days","exercise","equipment","live_leaderboard","dite_trainer");
  }

  /**
   * Deletes all rows from every schema table while keeping the tables, then compacts the file. It
   * runs its own transaction and a VACUUM, so it belongs on a background thread, outside any
   * caller's transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file first if needed, which may run create or
    // migrate steps.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // foreign_keys can only be changed outside a transaction, so on older devices it is
        // switched off before the transaction begins. The deletes then run without checks or
        // cascades, and each table is emptied by its own statement anyway.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // One transaction wraps all the deletes, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // A DELETE without WHERE removes every row but keeps the table, its indexes and its
      // constraints.
      _db.execSQL("DELETE FROM `steps_details`");
      _db.execSQL("DELETE FROM `hr_details`");
      _db.execSQL("DELETE FROM `sleep`");
      // sqlite_sequence is not cleared, so after a clear new sleep_details ids continue above the
      // largest id used before, for example 501 after the table had reached 500.
      _db.execSQL("DELETE FROM `sleep_details`");
      _db.execSQL("DELETE FROM `sports`");
      _db.execSQL("DELETE FROM `endurance`");
      _db.execSQL("DELETE FROM `session_log`");
      _db.execSQL("DELETE FROM `per_hour_data`");
      _db.execSQL("DELETE FROM `invites`");
      _db.execSQL("DELETE FROM `tbl_challenge_data`");
      _db.execSQL("DELETE FROM `tbl_leader_board`");
      _db.execSQL("DELETE FROM `trainer_invites`");
      _db.execSQL("DELETE FROM `ssx_readingdata`");
      _db.execSQL("DELETE FROM `crm_gym_trainer`");
      _db.execSQL("DELETE FROM `crm_gymplans`");
      _db.execSQL("DELETE FROM `crm_gym_attendance`");
      _db.execSQL("DELETE FROM `tbl_accept_challenges`");
      _db.execSQL("DELETE FROM `lifelogdaily_data`");
      _db.execSQL("DELETE FROM `diet_frquentsearch`");
      _db.execSQL("DELETE FROM `diet_meals`");
      // With foreign keys enforced, deleting guided_main cascades at once to guided_days and
      // guided_workout_details, because cascade actions are not deferred. The two explicit deletes
      // that follow remove whatever the cascade left, such as rows with a null workout_id.
      _db.execSQL("DELETE FROM `guided_main`");
      _db.execSQL("DELETE FROM `guided_workout_details`");
      _db.execSQL("DELETE FROM `guided_days`");
      _db.execSQL("DELETE FROM `exercise`");
      _db.execSQL("DELETE FROM `equipment`");
      _db.execSQL("DELETE FROM `live_leaderboard`");
      _db.execSQL("DELETE FROM `dite_trainer`");
      // Success is marked only after the last delete. If any statement throws, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Turns enforcement back on for older devices, so later writes on this connection are
      // checked again.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. It runs only when no outer transaction is still open on
      // this connection; when one is, the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazy accessor using double-checked locking. After the first call, the unlocked volatile read
   * returns the cached DAO without taking any lock.
   */
  @Override
  public LifeLogDetailDao lifeLogDetailDao() {
    if (_lifeLogDetailDao != null) {
      return _lifeLogDetailDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering the block. Without this second check, two instances could be
        // created and callers could end up holding different objects.
        if(_lifeLogDetailDao == null) {
          // The new DAO receives this database instance, and it is assigned to the field before
          // the lock is released.
          _lifeLogDetailDao = new LifeLogDetailDao_Impl(this);
        }
        return _lifeLogDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern. The lock is this database object, shared by every accessor here, so first
   * calls to different getters on different threads briefly wait for each other.
   */
  @Override
  public TrainorDiteDao diteDao() {
    if (_trainorDiteDao != null) {
      return _trainorDiteDao;
    } else {
      synchronized(this) {
        if(_trainorDiteDao == null) {
          _trainorDiteDao = new TrainorDiteDao_Impl(this);
        }
        return _trainorDiteDao;
      }
    }
  }

  /**
   * The volatile field matters here: without it, a thread on the fast path could see a non-null
   * reference before the writes made by the HRDao_Impl constructor became visible to it.
   */
  @Override
  public HRDao hrDoa() {
    if (_hRDao != null) {
      return _hRDao;
    } else {
      synchronized(this) {
        if(_hRDao == null) {
          _hRDao = new HRDao_Impl(this);
        }
        return _hRDao;
      }
    }
  }

  /**
   * Never returns null: the result is either the cached field or the object just assigned under
   * the lock.
   */
  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  /**
   * The field is read outside the lock and read again inside it, and the inner read alone decides
   * whether a SleepDetailDao_Impl gets constructed.
   */
  @Override
  public SleepDetailDao sleepDetailDao() {
    if (_sleepDetailDao != null) {
      return _sleepDetailDao;
    } else {
      synchronized(this) {
        if(_sleepDetailDao == null) {
          _sleepDetailDao = new SleepDetailDao_Impl(this);
        }
        return _sleepDetailDao;
      }
    }
  }

  /**
   * Construction happens at most once per database instance, so all callers share one SportsDAO
   * and any state it holds.
   */
  @Override
  public SportsDAO sportsDAO() {
    if (_sportsDAO != null) {
      return _sportsDAO;
    } else {
      synchronized(this) {
        if(_sportsDAO == null) {
          _sportsDAO = new SportsDAO_Impl(this);
        }
        return _sportsDAO;
      }
    }
  }

  /**
   * Returns _enduranceDao, building an EnduranceDao_Impl only on the first call.
   */
  @Override
  public EnduranceDao enduranceDao() {
    if (_enduranceDao != null) {
      return _enduranceDao;
    } else {
      synchronized(this) {
        if(_enduranceDao == null) {
          _enduranceDao = new EnduranceDao_Impl(this);
        }
        return _enduranceDao;
      }
    }
  }

  /**
   * Once-only construction for the session-log DAO. The object outlives clearAllTables, which
   * empties tables but leaves these fields as they are.
   */
  @Override
  public SessionLogDao sessionLogDao() {
    if (_sessionLogDao != null) {
      return _sessionLogDao;
    } else {
      synchronized(this) {
        if(_sessionLogDao == null) {
          _sessionLogDao = new SessionLogDao_Impl(this);
        }
        return _sessionLogDao;
      }
    }
  }

  /**
   * The first caller builds PerHourDao_Impl while holding the instance lock. Concurrent first
   * callers block until it is assigned and then return that same object.
   */
  @Override
  public PerHourDao perHourDao() {
    if (_perHourDao != null) {
      return _perHourDao;
    } else {
      synchronized(this) {
        if(_perHourDao == null) {
          _perHourDao = new PerHourDao_Impl(this);
        }
        return _perHourDao;
      }
    }
  }

  /**
   * Lazy InvitesDao, whose fast path is a single volatile read with no locking.
   */
  @Override
  public InvitesDao invitesDao() {
    if (_invitesDao != null) {
      return _invitesDao;
    } else {
      synchronized(this) {
        if(_invitesDao == null) {
          _invitesDao = new InvitesDao_Impl(this);
        }
        return _invitesDao;
      }
    }
  }

  /**
   * Returns the cached TrainerInvitationDao, creating it under the shared lock the first time.
   */
  @Override
  public TrainerInvitationDao trainerInvitationDao() {
    if (_trainerInvitationDao != null) {
      return _trainerInvitationDao;
    } else {
      synchronized(this) {
        if(_trainerInvitationDao == null) {
          _trainerInvitationDao = new TrainerInvitationDao_Impl(this);
        }
        return _trainerInvitationDao;
      }
    }
  }

  /**
   * If the ScaleDataDao_Impl constructor throws, the exception propagates and the field stays
   * null, so the next call tries the construction again.
   */
  @Override
  public ScaleDataDao scaleDataDao() {
    if (_scaleDataDao != null) {
      return _scaleDataDao;
    } else {
      synchronized(this) {
        if(_scaleDataDao == null) {
          _scaleDataDao = new ScaleDataDao_Impl(this);
        }
        return _scaleDataDao;
      }
    }
  }

  /**
   * Backed by the _gymTrainersDao field, which this method fills on first use and returns on every
   * later call.
   */
  @Override
  public GymTrainersDao gymtTrainersDao() {
    if (_gymTrainersDao != null) {
      return _gymTrainersDao;
    } else {
      synchronized(this) {
        if(_gymTrainersDao == null) {
          _gymTrainersDao = new GymTrainersDao_Impl(this);
        }
        return _gymTrainersDao;
      }
    }
  }

  /**
   * Once GymPlansDao_Impl exists, later calls skip the synchronized block entirely.
   */
  @Override
  public GymPlansDao gymPlansDao() {
    if (_gymPlansDao != null) {
      return _gymPlansDao;
    } else {
      synchronized(this) {
        if(_gymPlansDao == null) {
          _gymPlansDao = new GymPlansDao_Impl(this);
        }
        return _gymPlansDao;
      }
    }
  }

  /**
   * Lazy GymLogsDao, created under the same lock as every other accessor.
   */
  @Override
  public GymLogsDao gymLogsDao() {
    if (_gymLogsDao != null) {
      return _gymLogsDao;
    } else {
      synchronized(this) {
        if(_gymLogsDao == null) {
          _gymLogsDao = new GymLogsDao_Impl(this);
        }
        return _gymLogsDao;
      }
    }
  }

  /**
   * Builds WellnessDao_Impl on the first request and returns the cached instance afterwards.
   */
  @Override
  public WellnessDao wellnessDao() {
    if (_wellnessDao != null) {
      return _wellnessDao;
    } else {
      synchronized(this) {
        if(_wellnessDao == null) {
          _wellnessDao = new WellnessDao_Impl(this);
        }
        return _wellnessDao;
      }
    }
  }

  /**
   * WellnessChallengeDao has its own field, separate from the WellnessDao one, so the two are
   * created independently of each other.
   */
  @Override
  public WellnessChallengeDao wellnessChallengeDao() {
    if (_wellnessChallengeDao != null) {
      return _wellnessChallengeDao;
    } else {
      synchronized(this) {
        if(_wellnessChallengeDao == null) {
          _wellnessChallengeDao = new WellnessChallengeDao_Impl(this);
        }
        return _wellnessChallengeDao;
      }
    }
  }

  /**
   * Fills _acceptChallengeDao on first use, and the returned object is shared by all callers.
   */
  @Override
  public Accept_ChallengeDao accept_challengeDao() {
    if (_acceptChallengeDao != null) {
      return _acceptChallengeDao;
    } else {
      synchronized(this) {
        if(_acceptChallengeDao == null) {
          _acceptChallengeDao = new Accept_ChallengeDao_Impl(this);
        }
        return _acceptChallengeDao;
      }
    }
  }

  /**
   * The first call builds GuidedProgramDao_Impl with this database, and later calls return that
   * instance.
   */
  @Override
  public GuidedProgramDao guidedProgramDao() {
    if (_guidedProgramDao != null) {
      return _guidedProgramDao;
    } else {
      synchronized(this) {
        if(_guidedProgramDao == null) {
          _guidedProgramDao = new GuidedProgramDao_Impl(this);
        }
        return _guidedProgramDao;
      }
    }
  }

  /**
   * Lazy GuidedDetailDao. A construction that throws leaves the field null, so the next call
   * retries.
   */
  @Override
  public GuidedDetailDao guidedDetailDao() {
    if (_guidedDetailDao != null) {
      return _guidedDetailDao;
    } else {
      synchronized(this) {
        if(_guidedDetailDao == null) {
          _guidedDetailDao = new GuidedDetailDao_Impl(this);
        }
        return _guidedDetailDao;
      }
    }
  }

  /**
   * Returns the cached GuidedDayDao, built under the instance lock on first use.
   */
  @Override
  public GuidedDayDao guidedDayDao() {
    if (_guidedDayDao != null) {
      return _guidedDayDao;
    } else {
      synchronized(this) {
        if(_guidedDayDao == null) {
          _guidedDayDao = new GuidedDayDao_Impl(this);
        }
        return _guidedDayDao;
      }
    }
  }

  /**
   * Once-only creation of ExerciseDao_Impl. The unsynchronized path is taken once the field is
   * set.
   */
  @Override
  public ExerciseDao exerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDao_Impl(this);
        }
        return _exerciseDao;
      }
    }
  }

  /**
   * Same pattern for EquipmentDao. Two threads racing on the first call still receive one shared
   * instance.
   */
  @Override
  public EquipmentDao equipmentDao() {
    if (_equipmentDao != null) {
      return _equipmentDao;
    } else {
      synchronized(this) {
        if(_equipmentDao == null) {
          _equipmentDao = new EquipmentDao_Impl(this);
        }
        return _equipmentDao;
      }
    }
  }

  /**
   * Builds LifeLogDailyActivityDao_Impl on first use and keeps it for the lifetime of this
   * database object.
   */
  @Override
  public LifeLogDailyActivityDao lifeLogDailyActivityDao() {
    if (_lifeLogDailyActivityDao != null) {
      return _lifeLogDailyActivityDao;
    } else {
      synchronized(this) {
        if(_lifeLogDailyActivityDao == null) {
          _lifeLogDailyActivityDao = new LifeLogDailyActivityDao_Impl(this);
        }
        return _lifeLogDailyActivityDao;
      }
    }
  }

  /**
   * mealsDAO returns the object cached in _mealsDao, creating MealsDao_Impl only when that field
   * is still null inside the lock.
   */
  @Override
  public MealsDao mealsDAO() {
    if (_mealsDao != null) {
      return _mealsDao;
    } else {
      synchronized(this) {
        if(_mealsDao == null) {
          _mealsDao = new MealsDao_Impl(this);
        }
        return _mealsDao;
      }
    }
  }

  /**
   * Lazy FSearchDao: a volatile read first, and construction under the shared lock only when the
   * field is unset.
   */
  @Override
  public FSearchDao fSearchDao() {
    if (_fSearchDao != null) {
      return _fSearchDao;
    } else {
      synchronized(this) {
        if(_fSearchDao == null) {
          _fSearchDao = new FSearchDao_Impl(this);
        }
        return _fSearchDao;
      }
    }
  }

  /**
   * Last accessor. ClanSessionDao_Impl is built at most once, and the value returned inside the
   * lock is the one stored in the field.
   */
  @Override
  public ClanSessionDao clanSessionDao() {
    if (_clanSessionDao != null) {
      return _clanSessionDao;
    } else {
      synchronized(this) {
        if(_clanSessionDao == null) {
          _clanSessionDao = new ClanSessionDao_Impl(this);
        }
        return _clanSessionDao;
      }
    }
  }
}
