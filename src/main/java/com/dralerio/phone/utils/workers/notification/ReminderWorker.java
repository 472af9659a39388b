package com.dralerio.phone.utils.workers.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.utils.workers.WorkCreator;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Runs daily and, for accepted invites starting in the next 27 hours, schedules reminders for
 * three hours and ten minutes before each start.
 */
public class ReminderWorker extends Worker {
    String title;
    String message;
    @Inject InvitesDao invitesDao;
    WorkCreator workCreator;

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
        this.workCreator = new WorkCreator();
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.d("ReminderWorker started");
        title = "Live Stream Session";

        // The window starts now, not at midnight, and covers the 24 hours that follow it plus
        // three more, so a three hour point falling before the next run is still scheduled.
        Calendar calendar = Calendar.getInstance();
        long startTime = calendar.getTimeInMillis();
        Timber.d("Start Time: %s", calendar.getTime().toString());

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.HOUR_OF_DAY, 3);
        long endTime = calendar.getTimeInMillis();
        Timber.d("End Time: %s", calendar.getTime().toString());


        List<InvitesEntity> invites = invitesDao.getAcceptedInvitesBetween(startTime, endTime);
        Timber.d("Invites: %s", invites.size());

        for(InvitesEntity invite: invites) {
            long startTimeStamp = invite.getTimeStamp();
            // Example: a session 200 minutes away gives 200, so the three hour reminder fires in
            // 20 minutes and the ten minute one in 190.
            long timeRemainingMinutes = TimeUnit.MILLISECONDS.toMinutes(startTimeStamp - startTime);

            // Reminder three hours before the session
            long notification2Time = timeRemainingMinutes - 180;
            Timber.d("%s => 2=> %s", invite.getBatchName(), notification2Time);
            // Zero or less means that point has passed, so no reminder is scheduled for it.
            if(notification2Time > 0) {
                message = "Boot up! You\u2019re just three hours away from the starting line.";
                // Start timestamp plus 6 or plus 1 gives each reminder its own tag, so the two do
                // not cancel each other, and a later run replaces them instead of duplicating
                // them.
                workCreator.initiateInAppNotificationWorker(getApplicationContext(), startTimeStamp + 6, notification2Time, title, message);
            }

            // Reminder ten minutes before the session
            long notification1Time = timeRemainingMinutes - 10;
            Timber.d("%s => 1=> %s", invite.getBatchName(), notification1Time);
            if(notification1Time > 0) {
                message = "We\u2019re here to slay! Your workout goes live in 10 mins.\n" +
                        "Done with your last minute prep?";
                workCreator.initiateInAppNotificationWorker(getApplicationContext(), startTimeStamp + 1, notification1Time, title, message);
            }
        }

        return Result.success();
    }
}
