/*
 * Builds one Room database when the module is constructed, then exposes that database and each DAO
 * taken from it to Dagger as @Singleton bindings. Every provider reads the same room field, so all
 * injected DAOs share one database instance. The module must exist before any DAO is requested.
 * Each new RoomModule builds its own RoomDB over the same "room_db" file, so one instance per app
 * keeps every consumer on a single database object.
 */
package com.dralerio.phone.app.di;

import android.app.Application;

import androidx.room.Room;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.RoomMigration;
import com.dralerio.phone.app.room.dite.TrainorDiteDao;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.exercise.EquipmentDao;
import com.dralerio.phone.app.room.exercise.ExerciseDao;
import com.dralerio.phone.app.room.guided.GuidedDayDao;
import com.dralerio.phone.app.room.guided.GuidedDetailDao;
import com.dralerio.phone.app.room.guided.GuidedProgramDao;
import com.dralerio.phone.app.room.guided.TrainerInvitationDao;
import com.dralerio.phone.app.room.hr.HRDao;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.lifelogdetail.LifeLogDetailDao;
import com.dralerio.phone.app.room.perHourData.PerHourDao;
import com.dralerio.phone.app.room.sessionlog.SessionLogDao;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailDao;
import com.dralerio.phone.app.room.sports.SportsDAO;
import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao;
import com.dralerio.phone.wellness_challenge.room.WellnessChallengeDao;
import com.dralerio.phone.wellness_challenge.room.WellnessDao;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Because the only constructor takes an Application, Dagger cannot create this module itself, and
 * the component must be handed a ready instance.
 */
@dagger.Module
public class RoomModule {

    /**
     * Assigned once in the constructor and never reassigned. Every provider below returns this
     * object or a DAO obtained from it.
     */
    private final RoomDB room;

    /**
     * Taking the Application rather than a screen-level context lets the database live as long as
     * the process.
     */
    public RoomModule(Application application) {
        // Room opens the database lazily on first access, so migrations run then, not here. If the
        // stored schema version has no path through ALL_MIGRATIONS, Room throws at that point
        // because no destructive fallback is configured.
        room = Room.databaseBuilder(application,
                RoomDB.class, "room_db")
                .addMigrations(RoomMigration.ALL_MIGRATIONS)
                .build();
    }

    @Provides
    @Singleton
    LifeLogDetailDao provideLifeLogDetailDao() {
        return room.lifeLogDetailDao();
    }

    @Provides
    @Singleton
    HRDao provideHrDoa() {
        return room.hrDoa();
    }

    @Provides
    @Singleton
    TrainorDiteDao provideDiteDao() {
        return room.diteDao();
    }

    @Provides
    @Singleton
    SleepDao provideSleepDao() {
        return room.sleepDao();
    }

    @Provides
    @Singleton
    SleepDetailDao provideSleepDetailDao() {
        return room.sleepDetailDao();
    }

    @Provides
    @Singleton
    SportsDAO provideSportsDAO() {
        return room.sportsDAO();
    }

    @Provides
    @Singleton
    EnduranceDao provideEnduranceDao() {
        return room.enduranceDao();
    }

    @Provides
    @Singleton
    SessionLogDao provideSessionLogDao() {
        return room.sessionLogDao();
    }

    @Provides
    @Singleton
    PerHourDao providePerHourDao() {
        return room.perHourDao();
    }

    @Provides
    @Singleton
    InvitesDao provideInvitesDao() {
        return room.invitesDao();
    }

    @Provides
    @Singleton
    TrainerInvitationDao provideTrainerInvitationDao() {
        return room.trainerInvitationDao();
    }

    @Provides
    @Singleton
    ScaleDataDao provideScaleDataDao() {
        return room.scaleDataDao();
    }

    @Provides
    @Singleton
    GymTrainersDao provideGymtTrainersDao() {
        return room.gymtTrainersDao();
    }

    @Provides
    @Singleton
    GymPlansDao provideGymPlansDao() {
        return room.gymPlansDao();
    }

    @Provides
    @Singleton
    GymLogsDao provideGymLogsDao() {
        return room.gymLogsDao();
    }

    @Provides
    @Singleton
    WellnessDao provideWellnessDao() {
        return room.wellnessDao();
    }
    @Provides
    @Singleton
    WellnessChallengeDao provideWellnessChallengeDao() {
        return room.wellnessChallengeDao();
    }
    @Provides
    @Singleton
    Accept_ChallengeDao provideAccept_challengeDao() {
        return room.accept_challengeDao();
    }

    @Provides
    @Singleton
    GuidedDetailDao provideGuidedDetailDao() {
        return room.guidedDetailDao();
    }

    @Provides
    @Singleton
    GuidedDayDao provideGuidedDayDao() {
        return room.guidedDayDao();
    }

    @Provides
    @Singleton
    GuidedProgramDao provideGuidedProgramDao() {
        return room.guidedProgramDao();
    }

    @Provides
    @Singleton
    ExerciseDao provideExerciseDao() {
        return room.exerciseDao();
    }

    @Provides
    @Singleton
    EquipmentDao provideEquipmentDao() {
        return room.equipmentDao();
    }

    @Provides
    @Singleton
    ClanSessionDao provideClanSessionDao() {
        return room.clanSessionDao();
    }

    /**
     * Returns the database object itself, the same instance every DAO above came from, so callers
     * injecting both see one shared database.
     */
    @Provides
    @Singleton
    RoomDB provideRoomDBHelper() {
        return room;
    }

}
