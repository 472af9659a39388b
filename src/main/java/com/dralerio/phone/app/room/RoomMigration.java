/*
 * Defines the chain of Room schema migrations that carries the app's SQLite database from version
 * 42 up to 63. Each constant is an anonymous Migration for exactly one version step, and its
 * migrate method issues raw SQL through SupportSQLiteDatabase.execSQL to create, alter, drop or
 * re-create tables and indexes. Room runs the steps whose ranges link the stored version to the
 * current one, one after another in ascending order, so each step can rely on the tables left by
 * the steps before it. Several steps have empty bodies and only move the version number forward.
 * ALL_MIGRATIONS gathers all twenty-one steps in order so they can be handed to Room together.
 */
package com.dralerio.phone.app.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Java makes the migrations here implicitly public, static and final, so each is built once when
 * the interface is first used and is shared by every caller.
 */
public interface RoomMigration {

    /**
     * The step from 42 to 43 changes nothing in the schema, but a database stored at version 42
     * still needs it to have a path to later versions.
     */
    Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //No change
        }
    };

    /**
     * An empty step from 43 to 44; with the next empty step it lets databases at versions 42 to 44
     * reach 45 with their tables untouched.
     */
    Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    /**
     * An empty step from 44 to 45, which keeps the chain unbroken up to the first step that
     * changes the schema.
     */
    Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * Creates the invites table keyed by invite_id. IF NOT EXISTS makes the statement harmless
     * when a table of that name is already present, though such a table keeps its old columns.
     * status and time_stamp are NOT NULL without defaults, so every insert must supply them.
     */
    Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //New Table Invites
            database.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`invite_id` TEXT NOT NULL, " +
                    "`start_time` TEXT, " +
                    "`batch_trainer` TEXT, " +
                    "`batch_name` TEXT, " +
                    "`club_name` TEXT, " +
                    "`batch_category` TEXT, " +
                    "`end_time` TEXT, " +
                    "`club_email` TEXT, " +
                    "`club_phone` TEXT, " +
                    "`club_fcm_id` TEXT, " +
                    "`batch_date` TEXT, " +
                    "`device_mac` TEXT, " +
                    "`device_name` TEXT, " +
                    "`status` INTEGER NOT NULL, " +
                    "`time_stamp` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`invite_id`))");
        }
    };
    /**
     * Adds batch_id as a nullable column with no default, so each invite row present at version 46
     * reads NULL for it. The invites table must already exist, and the 45 to 46 step provides it
     * for databases that passed through that step.
     */
    Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //Add new column to invites
            database.execSQL("ALTER TABLE `invites` ADD COLUMN `batch_id` TEXT ");
        }
    };
    /**
     * Creates five tables and alters endurance in one step; the execSQL calls run in order, and
     * one that throws stops the ones after it. tbl_challenge_data is keyed by its timestamp text,
     * so two readings with the same timestamp cannot both be stored, and tbl_accept_challenges
     * holds at most one flag per userid.
     */
    Migration MIGRATION_47_48 = new Migration(47, 48) {
        // endurance is altered rather than created here, so it must already exist at version 47.
        // SQLite allows a NOT NULL column on ADD COLUMN only with a non-null default, and DEFAULT
        // 0 sets third_zone_duration to 0 on every existing row.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //New Table Challenge data
            database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_challenge_data` (`timestamp` TEXT NOT NULL, " +
                    "`user_id` TEXT, " +
                    "`reading_week` TEXT, " +
                    "`body_weight` TEXT, " +
                    "`body_fat` TEXT, " +
                    "`muscle_mass` TEXT, " +
                    "PRIMARY KEY(`timestamp`))");
            //New Table Leader board
            database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_leader_board` (`id` TEXT NOT NULL, " +
                    "`name` TEXT, " +
                    "`score` TEXT, " +
                    "`week` TEXT, " +
                    "PRIMARY KEY(`id`))");
            //New Table Accept Challenges
            database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_accept_challenges` (`userid` TEXT NOT NULL, " +
                    "`flag` TEXT, " +
                    "PRIMARY KEY(`userid`))");
            //Endurance
            database.execSQL("ALTER TABLE `endurance`  ADD COLUMN `third_zone_duration` INTEGER NOT NULL DEFAULT 0 ");

            //trainer_invite_list
            database.execSQL("CREATE TABLE IF NOT EXISTS `trainer_invites` (`trainer_id` TEXT NOT NULL, " +
                    "`trainer_mail` TEXT, " +
                    "`trainer_member_mail` TEXT, " +
                    "`trainer_name` TEXT, " +
                    "`trainer_gym` TEXT, " +
                    "`trainer_specialization` TEXT, " +
                    "`trainer_profile_pic` TEXT, " +
                    "`trainer_ap_id` TEXT, " +
                    "PRIMARY KEY(`trainer_id`))");

            //Trainer Assigned Workout
            database.execSQL("CREATE TABLE IF NOT EXISTS `trainer_assigned_programs` (`trainer_ap_id` TEXT NOT NULL, " +
                    "`trainer_ap_fcmid` TEXT, " +
                    "`trainer_ap_name` TEXT, " +
                    "`trainer_ap_email` TEXT, " +
                    "`trainer_ap_member_email` TEXT, " +
                    "`trainer_ap_level` TEXT, " +
                    "`trainer_ap_subname` TEXT, " +
                    "`trainer_ap_goal` TEXT, " +
                    "`trainer_ap_desc` TEXT, " +
                    "`trainer_ap_duration` TEXT, " +
                    "`trainer_ap_number_exe` INTEGER, " +
                    "`trainer_ap_program_id` TEXT, " +
                    "PRIMARY KEY(`trainer_ap_id`))");
            //ssx_readingData
            database.execSQL("CREATE TABLE IF NOT EXISTS `ssx_readingdata` (`ssx_reading_id` TEXT NOT NULL, " +
                    "`ssx_smartscale_id` TEXT, " +
                    "`ssx_timpestamp` INTEGER, " +
                    "`ssx_device_address` TEXT, " +
                    "`ssx_weight` REAL, " +
                    "`ssx_bmi` REAL, " +
                    "`ssx_body_fat` REAL, " +
                    "`ssx_physique` TEXT, " +
                    "`ssx_fatfree` REAL, " +
                    "`ssx_sub_fat` REAL, " +
                    "`ssx_vis_fat` REAL, " +
                    "`ssx_body_water` REAL, " +
                    "`ssx_skele_muscle` REAL, " +
                    "`ssx_muscle_mass` REAL, " +
                    "`ssx_bone_mass` REAL, " +
                    "`ssx_protein` REAL, " +
                    "`ssx_bmr` REAL, " +
                    "`ssx_metabolic_age` REAL, " +
                    "`ssx_health_score` REAL, " +
                    "PRIMARY KEY(`ssx_reading_id`))");


        }
    };
    /**
     * Creates three tables with a crm_ prefix. crm_gym_trainer is keyed by the integer gt_id, and
     * every other trainer field may be NULL.
     */
    Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // crm data migration
            database.execSQL("CREATE TABLE IF NOT EXISTS `crm_gym_trainer` (`gt_id` INTEGER NOT NULL, " +
                    "`gt_name` TEXT, " +
                    "`gt_specialization` TEXT, " +
                    "`gt_phone` TEXT, " +
                    "`gt_gender` TEXT, " +
                    "`gt_email` TEXT, " +
                    "`gt_detail` TEXT, " +
                    "`gt_height` TEXT, " +
                    "`gt_weight` TEXT, " +
                    "`gt_dob` TEXT, " +
                    "`gt_type` TEXT, " +
                    "`gt_fcm_id` TEXT, " +
                    "`gt_sync_club` TEXT, " +
                    "`gt_created_at` TEXT, " +
                    "`gt_updated_at` TEXT, " +
                    "`gt_image` TEXT, " +
                    "PRIMARY KEY(`gt_id`))");

            // crm_gymplans is keyed by gp_id; its day count, amount, status and creator columns
            // are nullable integers, so a row may leave out any of them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `crm_gymplans` (`gp_id` INTEGER NOT NULL, " +
                    "`gp_code` TEXT, " +
                    "`gp_service_id` INTEGER, " +
                    "`gp_name` TEXT, " +
                    "`gp_details` TEXT, " +
                    "`gp_days` INTEGER, " +
                    "`gp_amount` INTEGER, " +
                    "`gp_freez_day` TEXT, " +
                    "`gp_status` INTEGER, " +
                    "`gp_created_at` TEXT, " +
                    "`gp_updated_at` TEXT, " +
                    "`gp_created_by` INTEGER, " +
                    "`gp_updated_by` INTEGER, " +
                    "`gp_images` TEXT, " +
                    "PRIMARY KEY(`gp_id`))");

            // log_date is the primary key, so the table holds at most one row for a given log_date
            // text; a second log with the same value collides with the first even when it comes
            // from another user or device. Every other column is nullable.
            database.execSQL("CREATE TABLE IF NOT EXISTS `crm_gym_attendance` (`employee_code` TEXT, " +
                    "`employee_name` TEXT, " +
                    "`serial_no` TEXT, " +
                    "`device_log_id` INTEGER, " +
                    "`device_id` INTEGER, " +
                    "`user_id` TEXT, " +
                    "`log_date` TEXT NOT NULL, " +
                    "`direction` TEXT, " +
                    "PRIMARY KEY(`log_date`))");
        }
    };
    /**
     * An empty step from 49 to 50; together with the next two it carries a version 49 database to
     * 52 without schema changes.
     */
    Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    /**
     * An empty step from 50 to 51 that only advances the version.
     */
    Migration MIGRATION_50_51 = new Migration(50, 51) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    /**
     * An empty step from 51 to 52, the last one before the 52 to 53 step creates its tables.
     */
    Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    /**
     * Creates the lifelog, diet and guided-workout tables. The three guided tables are linked by
     * foreign keys with ON DELETE CASCADE: deleting a guided_main row removes its guided_days and
     * guided_workout_details rows, and deleting a guided_days row removes its details, as long as
     * foreign key enforcement is on for the connection.
     */
    Migration MIGRATION_52_53 = new Migration(52, 53) {
        // lifelogdaily_data keeps one row per lldaily_timestamp, and its step, distance, calorie
        // and average heart rate totals are NOT NULL without defaults, so each insert must give
        // them. diet_meals is keyed by diet_food_id, while its diet_ndb_id and diet_date are
        // required integers.
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            //new table LifeLog DailyData
            database.execSQL("CREATE TABLE IF NOT EXISTS `lifelogdaily_data` (`lldaily_timestamp` INTEGER NOT NULL, " +
                    "`lldaily_totalsteps` INTEGER NOT NULL, " +
                    "`lldaily_totaldistance` REAL NOT NULL, " +
                    "`lldaily_totalcalories` REAL NOT NULL, " +
                    "`lldaily_avghr` INTEGER NOT NULL, " +
                    "`lldaily_hrlist` TEXT, " +
                    "`lldaily_stepslist` TEXT, " +
                    "PRIMARY KEY(`lldaily_timestamp`))");

            //new table Frequent Search Food Items
            database.execSQL("CREATE TABLE IF NOT EXISTS `diet_frquentsearch` (`ndb_id` TEXT NOT NULL, " +
                    "`item_name` TEXT, " +
                    "PRIMARY KEY(`ndb_id`))");

            //Meals-Diet For Tracking Diet Progress
            database.execSQL("CREATE TABLE IF NOT EXISTS `diet_meals` (`diet_food_id` TEXT NOT NULL, " +
                    "`diet_ndb_id` INTEGER NOT NULL, " +
                    "`diet_date` INTEGER NOT NULL, " +
                    "`diet_select_categories` TEXT, " +
                    "`diet_product_name` TEXT, " +
                    "`diet_quantity` TEXT, " +
                    "`diet_serving` TEXT, " +
                    "`diet_calories` TEXT, " +
                    "`diet_protien` TEXT, " +
                    "`diet_carbs` TEXT, " +
                    "`diet_fats` TEXT, " +
                    "`diet_fiber` TEXT, " +
                    "PRIMARY KEY(`diet_food_id`))");

            //Guided Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `guided_main` (`_id` TEXT NOT NULL," +
                    " `firebase_id` TEXT, " +
                    "`workout_id` TEXT, " +
                    "`level` TEXT, " +
                    "`subname` TEXT, " +
                    "`goal` TEXT, " +
                    "`description` TEXT, " +
                    "`no_of_exercises` INTEGER NOT NULL, " +
                    "`duration` TEXT, " +
                    "`trainer_name` TEXT, " +
                    "`trainer_email` TEXT, " +
                    "`banner` TEXT, " +
                    "`is_guided` INTEGER NOT NULL, " +
                    "`last_performed_on` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`_id`))");
            // guided_days and guided_workout_details aim their foreign keys at
            // guided_main.workout_id rather than its primary key, and SQLite accepts such a parent
            // column only when it has a unique index, so this index must exist before rows go into
            // those child tables. It also rejects two guided_main rows that share a non-null
            // workout_id.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_guided_main_workout_id` ON `guided_main` (`workout_id`)");

            //Guided Workout Details Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `guided_workout_details` (`_id` TEXT NOT NULL," +
                    " `workout_id` TEXT," +
                    " `day_id` TEXT, " +
                    "`set` INTEGER NOT NULL, " +
                    "`exercise_id` TEXT, " +
                    "`exercise_name` TEXT, " +
                    "`reps` INTEGER NOT NULL," +
                    " `resttime` INTEGER NOT NULL," +
                    " `weight` INTEGER NOT NULL," +
                    " `exercise_type` INTEGER NOT NULL," +
                    " `reps_taken` INTEGER NOT NULL," +
                    " `rest_taken` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`_id`), " +
                    "FOREIGN KEY(`workout_id`) REFERENCES `guided_main`(`workout_id`) ON UPDATE NO ACTION ON DELETE CASCADE , " +
                    "FOREIGN KEY(`day_id`) REFERENCES `guided_days`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Indexes on the child key columns let SQLite find the rows to cascade when a
            // guided_main or guided_days row is deleted, instead of scanning the whole details
            // table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_workout_details_workout_id` ON `guided_workout_details` (`workout_id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_workout_details_day_id` ON `guided_workout_details` (`day_id`)");

            //Guided Days Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `guided_days` (`_id` TEXT NOT NULL," +
                    " `workout_id` TEXT, " +
                    "`day_sequence` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "PRIMARY KEY(`_id`), " +
                    "FOREIGN KEY(`workout_id`) REFERENCES `guided_main`(`workout_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // guided_days is created after guided_workout_details, whose day_id key already names
            // it. SQLite looks up a foreign key's parent table only when rows change, not when the
            // child table is created, so this order is accepted. This index serves the cascade
            // from guided_main to its days.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_guided_days_workout_id` ON `guided_days` (`workout_id`)");

            //Exercise Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`exercise_id` TEXT NOT NULL," +
                    " `exercise_name` TEXT, " +
                    "PRIMARY KEY(`exercise_id`))");
        }
    };

    /**
     * Extends the guided workout schema from the 52 to 53 step and adds an equipment table keyed
     * by equipment_id, holding one name per id.
     */
    Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The new equipments column has no default, so each guided_main row stored before
            // version 54 reads NULL for it.
            database.execSQL("ALTER TABLE `guided_main` ADD COLUMN `equipments` TEXT ");

            //Equipments Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`equipment_id` TEXT NOT NULL," +
                    " `equipment_name` TEXT, " +
                    "PRIMARY KEY(`equipment_id`))");
        }
    };

    /**
     * Adds a nullable text effort_score to endurance with no default; existing endurance rows read
     * NULL, and the table must already exist at version 54.
     */
    Migration MIGRATION_54_55 = new Migration(54, 55) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `endurance`  ADD COLUMN `effort_score` TEXT ");
        }
    };

    /**
     * live_leaderboard is keyed by user_id, so it holds at most one entry per user, and a newer
     * reading for the same user must update or replace the old row. Its time, heart rate, zone,
     * calorie, effort and target fields are NOT NULL without defaults.
     */
    Migration MIGRATION_55_56 = new Migration(55, 56) {
        // date_assigned is added to guided_main as NOT NULL, so SQLite requires the DEFAULT 0,
        // which gives every guided workout stored before version 56 the value 0.
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            //Live Leader Board
            database.execSQL("CREATE TABLE IF NOT EXISTS `live_leaderboard` (`user_id` TEXT NOT NULL," +
                    " `time` INTEGER NOT NULL, "
                    + "`name` TEXT, "
                    + "`gender` TEXT, "
                    + "`profile_pic` TEXT, "
                    + "`active_time` INTEGER NOT NULL, "
                    + "`hr` INTEGER NOT NULL, "
                    + "`avg_hr_zone` INTEGER NOT NULL, "
                    + "`calories` REAL NOT NULL, "
                    + "`effort_score` REAL NOT NULL, "
                    + "`target_time` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`user_id`))");

            //Guided Main
            database.execSQL("ALTER TABLE `guided_main`  ADD COLUMN `date_assigned` INTEGER NOT NULL DEFAULT 0 ");

        }
    };

    /**
     * batch_type is NOT NULL, so DEFAULT 1 is required, and it marks every invite stored before
     * version 57 with 1.
     */
    Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //invites
            database.execSQL("ALTER TABLE `invites`  ADD COLUMN `batch_type` INTEGER NOT NULL DEFAULT 1 ");
            // batch_banner is nullable with no default and starts as NULL on existing rows.
            database.execSQL("ALTER TABLE `invites`  ADD COLUMN `batch_banner` TEXT ");

        }
    };

    /**
     * Drops trainer_assigned_programs, created in the 47 to 48 step, together with all its rows;
     * IF EXISTS keeps the step from failing when the table is absent.
     */
    Migration MIGRATION_57_58 = new Migration(57, 58) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //Trainer Assigned Workout
            database.execSQL("DROP TABLE IF EXISTS trainer_assigned_programs");

        }
    };

    /**
     * Rebuilds invites from scratch. Every stored invite is lost because the old table is dropped,
     * not copied, and the new definition repeats the columns added by the 46 to 47 and 56 to 57
     * steps and adds the payment and order fields.
     */
    Migration MIGRATION_58_59 = new Migration(58, 59) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first matters: without it, CREATE TABLE IF NOT EXISTS below would find the
            // old invites table and skip, leaving the payment columns absent.
            database.execSQL("DROP TABLE IF EXISTS invites");
            // batch_type, class_payment and amount_per_session are NOT NULL with no default, so
            // each later insert must supply them; no default is needed here, unlike in the 56 to
            // 57 step, because the table starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`invite_id` TEXT NOT NULL, " +
                    "`start_time` TEXT, " +
                    "`batch_trainer` TEXT, " +
                    "`batch_name` TEXT, " +
                    "`club_name` TEXT, " +
                    "`batch_category` TEXT, " +
                    "`end_time` TEXT, " +
                    "`club_email` TEXT, " +
                    "`club_phone` TEXT, " +
                    "`club_fcm_id` TEXT, " +
                    "`batch_date` TEXT, " +
                    "`device_mac` TEXT, " +
                    "`device_name` TEXT, " +
                    "`status` INTEGER NOT NULL, " +
                    "`time_stamp` INTEGER NOT NULL, " +
                    "`batch_id` TEXT, " +
                    "`batch_type` INTEGER NOT NULL, " +
                    "`batch_banner` TEXT, " +
                    "`class_payment` INTEGER NOT NULL, " +
                    "`amount_per_session` REAL NOT NULL, " +
                    "`currency` TEXT, " +
                    "`payment_id` TEXT, " +
                    "`order_id` TEXT, " +
                    "`order_status` TEXT, " +
                    "PRIMARY KEY(`invite_id`))");
        }
    };

    /**
     * Rebuilds invites once more with the same columns plus repeat_status, again discarding every
     * row stored at version 59.
     */
    Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // As in the previous step, the drop is what lets the CREATE below take effect. A
            // database going from 58 to 60 builds and drops invites twice and ends with this
            // definition, which has no rows.
            database.execSQL("DROP TABLE IF EXISTS invites");
            database.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`invite_id` TEXT NOT NULL, " +
                    "`start_time` TEXT, " +
                    "`batch_trainer` TEXT, " +
                    "`batch_name` TEXT, " +
                    "`club_name` TEXT, " +
                    "`batch_category` TEXT, " +
                    "`end_time` TEXT, " +
                    "`club_email` TEXT, " +
                    "`club_phone` TEXT, " +
                    "`club_fcm_id` TEXT, " +
                    "`batch_date` TEXT, " +
                    "`device_mac` TEXT, " +
                    "`device_name` TEXT, " +
                    "`status` INTEGER NOT NULL, " +
                    "`time_stamp` INTEGER NOT NULL, " +
                    "`batch_id` TEXT, " +
                    "`batch_type` INTEGER NOT NULL, " +
                    "`batch_banner` TEXT, " +
                    "`class_payment` INTEGER NOT NULL, " +
                    "`amount_per_session` REAL NOT NULL, " +
                    "`currency` TEXT, " +
                    "`payment_id` TEXT, " +
                    "`order_id` TEXT,"+
                    "`repeat_status` TEXT, " +
                    "`order_status` TEXT, " +

                    "PRIMARY KEY(`invite_id`))");
        }
    };

    /**
     * Adds device_type and ten fat and muscle-mass columns for body regions to ssx_readingdata,
     * the table created in the 47 to 48 step. Each is NOT NULL with DEFAULT 0, so every stored
     * reading reads 0 for all eleven.
     */
    Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The statements run one by one inside the try. If one throws, for example because its
            // column already exists, the remaining ALTERs are skipped, the stack trace is printed
            // and migrate returns normally, so the step still counts as done. A throw at
            // trunk_fat, say, leaves only device_type added.
            try{
                // device_type starts at 0 for every existing reading, so rows saved before this
                // step all share that value.
                database.execSQL(" ALTER TABLE ssx_readingdata  ADD COLUMN `device_type` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN trunk_fat REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN left_arm_fat REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN right_arm_fat REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN left_leg_fat REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN right_leg_fat REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN trunk_muscle_mass REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN left_arm_muscle_mass REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN right_arm_muscle_mass REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN left_leg_muscle_mass REAL NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE ssx_readingdata  ADD COLUMN right_leg_muscle_mass REAL NOT NULL DEFAULT 0");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    /**
     * Creates dite_trainer keyed by _id, its only NOT NULL column; every other field, including
     * goal, level, calories and duration, may be NULL. _id comes last in the column list but is
     * still the key through the PRIMARY KEY clause.
     */
    Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `dite_trainer` (`goal` INTEGER , `level` INTEGER, `program_id` TEXT, "
                    + " `subname` TEXT, `firebase_id` TEXT, `banner` TEXT, `description` TEXT, `calories` INTEGER, `type` INTEGER,"
                    + " `created_by` INTEGER, `duration` INTEGER, `createdAt` TEXT, `updatedAt` TEXT ,`_id` TEXT NOT NULL ,PRIMARY KEY(`_id`))");

        }
    };

    /**
     * Adds three nullable columns to diet_meals, the table created in the 52 to 53 step, with no
     * defaults, so each meal row stored before version 63 reads NULL for diet_day, diet_week and
     * program_id.
     */
    Migration MIGRATION_62_63 = new Migration(62, 63) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE diet_meals  ADD COLUMN diet_day INTEGER");
            database.execSQL("ALTER TABLE diet_meals  ADD COLUMN diet_week INTEGER");
            database.execSQL("ALTER TABLE diet_meals  ADD COLUMN program_id TEXT");
        }
    };

    /**
     * Lists all twenty-one steps from 42 up to 63 in ascending order, each starting where the
     * previous one ends, and a step left out of the array is not part of the chain it offers. A
     * database at 57 upgraded to 63 runs the last six entries, 57_58 through 62_63, and one older
     * than 42 finds no starting step here.
     */
    Migration[] ALL_MIGRATIONS = new Migration[]{
            MIGRATION_42_43,
            MIGRATION_43_44,
            MIGRATION_44_45,
            MIGRATION_45_46,
            MIGRATION_46_47,
            MIGRATION_47_48,
            MIGRATION_48_49,
            MIGRATION_49_50,
            MIGRATION_50_51,
            MIGRATION_51_52,
            MIGRATION_52_53,
            MIGRATION_53_54,
            MIGRATION_54_55,
            MIGRATION_55_56,
            MIGRATION_56_57,
            MIGRATION_57_58,
            MIGRATION_58_59,
            MIGRATION_59_60,
            MIGRATION_60_61,
            MIGRATION_61_62,
            MIGRATION_62_63,
    };

}
