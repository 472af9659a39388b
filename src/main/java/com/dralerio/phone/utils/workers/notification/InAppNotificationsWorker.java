/*
 * Posts one high-priority notification built from a title and message supplied as work input;
 * tapping it opens PhoneHomeActivity. doWork copies both strings into fields before calling
 * showNotification, which reads them, so that order must hold. On Android 8.0 and later, sound,
 * lights and vibration come from the notification channel; below that they are set on the
 * notification itself.
 */
package com.dralerio.phone.utils.workers.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.home.PhoneHomeActivity;

import timber.log.Timber;

public class InAppNotificationsWorker extends Worker {
    /**
     * Group key set on every notification this worker posts.
     */
    public static final String GROUP_DRALERIO_CLUB = "com.dralerio.notification.club_notification";
    String title;
    String message;
    /**
     * Casts the context to ApplicationClass, so a context of any other type throws
     * ClassCastException before the worker is ready.
     */
    public InAppNotificationsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // getString returns null when a key is absent, which leaves that title or text empty on
        // the notification.
        title = data.getString("notification_title");
        message = data.getString("notification_message");
        Timber.d("Message: %s", message);
        showNotification();
        // Always reports success, so WorkManager never retries this job.
        return Result.success();
    }

    private void showNotification() {
        Intent notificationIntent = new Intent(getApplicationContext(), PhoneHomeActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task, so a tap starts PhoneHomeActivity
        // fresh.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // updated in place rather than duplicated.
        final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id must equal the one created below; on Android 8.0 and later, a
        // notification whose channel does not exist is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.dralerio.androidwearV2.session_reminder");
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.dralerio_logo_48)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup(GROUP_DRALERIO_CLUB)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Notification channels exist only from API 26, so older devices take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Once a channel with this id exists, recreating it does not change its importance,
            // sound or vibration; the first creation fixes them.
            NotificationChannel channel = new NotificationChannel("com.dralerio.androidwearV2.session_reminder", "Session Reminder",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            // Waits 500 ms, then vibrates for 1000 ms.
            channel.setVibrationPattern(new long[]{500, 1000});
            Timber.d("Tone Enabled VERSION_CODES.O");
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build());
            notificationManager.createNotificationChannel(channel);
        }else {
            Timber.d("Tone Enabled");
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Timber.d("Vibration Enabled");
            mBuilder.setVibrate(new long[]{500,1000});
        }

        // The fixed id 1 makes each notification replace the previous one still shown. An
        // undismissed three-hour reminder is therefore overwritten by the ten-minute one.
        notificationManager.notify(1, mBuilder.build());
    }
}
