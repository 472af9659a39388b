/*
 * Handles Firebase Cloud Messaging callbacks in the app's messaging service. A new registration
 * token is saved to the "spf_user" preferences, and each incoming message is split into its data
 * payload and its notification payload. The data payload becomes a RECEIVE intent for
 * filterNotification, which schedules the club invites worker for the three batch actions. The
 * notification payload picks a destination screen from "channel" or "fcm_dralerio_action" and
 * calls sendNotification. sendNotification reads title and body from the remoteMessage field that
 * onMessageReceived sets first. The invites channel is created on every message before anything is
 * posted to it.
 */
package com.dralerio.phone.utils.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class FCMService extends FirebaseMessagingService {

    public static final String TAG = "oxs_FCMRec";
    /**
     * Action that filterNotification accepts. onMessageReceived puts it on the intent built from
     * each data payload so that the switch in filterNotification matches it.
     */
    public static final String FCM_ACTION = "com.google.android.c2dm.intent.RECEIVE";

    /**
     * Group key that NotificationBroadcastReceiver also uses, so notifications from both places
     * are bundled under one group.
     */
    public static final String GROUP_DRALERIO_INVITES = "com.dralerio.notification.invites";


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (!TextUtils.isEmpty(token)){
            Timber.d(token);
            getSharedPreferences("spf_user", MODE_PRIVATE).edit().putString("fcm_token", token).apply();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage _remoteMessage) {
        // Stored in a field first because sendNotification takes no message argument and reads
        // this field instead.
        remoteMessage = _remoteMessage;

        // Runs before any notify call so that on API 26+ the channel exists by the time a
        // notification is posted to it.
        createNotificationChannel();

        Timber.d("onMessageReceived: from: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {

            try {
                Timber.d("onMessageReceived: Data: %s", data);

                // The data payload goes through as an Intent so filterNotification can read the
                // action and extras like a broadcast (toIntent carries the extras only, so the
                // receive action is set here); any exception here is logged and the notification
                // branch below still runs.
                filterNotification(remoteMessage.toIntent().setAction(FCM_ACTION));


            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            try {
                String channelID = notification.getChannelId();
                String tag = notification.getTag();
                String from = remoteMessage.getFrom();

                // Reuses the data map from above, so a message with only a notification payload
                // gets null here and falls to the "fcm_dralerio_action" check.
                String channel = data.get("channel");


                Timber.d("Message Notification Channel: " + channel + " => " + channelID + " Tag: " + tag + " From: " + from + " Body: " + remoteMessage.getNotification().getBody());

                // For example, channel "workout_program" opens the "Guided" screen with
                // downloadPrograms true, while "trainer_invite" opens the same screen with false.
                if (Objects.equals(channel, "workout_program") || Objects.equals(channel, "trainer_invite")) {
                    sendNotification("Guided", Objects.equals(channel, "workout_program"));
                } else if (data.containsKey("fcm_dralerio_action")) {
                    String dralerioAction = data.get("fcm_dralerio_action");
                    if (dralerioAction == null)
                        return;

                    // Only the two batch creation actions post a notification. "batch_deleted"
                    // posts nothing here, although filterNotification still schedules the invites
                    // worker for it from the data payload.
                    switch (dralerioAction) {

                        case "user_added_to_batch":
                        case "new_batch_created":
                            sendNotification("Calendar", false);
                            break;

                        case "batch_deleted":
                            break;

                        default:
                            Timber.e("Unknown Action: %s", dralerioAction);
                    }

                }

            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            Timber.d("onMessageReceived: notification == null ");
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

        Timber.d("onDeletedMessages");
    }

    /**
     * Package-private field holding the most recent message. It stays set after onMessageReceived
     * returns, and sendNotification reads it.
     */
    RemoteMessage remoteMessage;

    /**
     * Called for every message. Creating a channel with an existing ID is allowed by the platform
     * and only updates its name and description, so repeated calls keep one channel.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.invites_channel_name);
            String description = getString(R.string.invites_channel_description);
            String id = getString(R.string.invites_channel_id);


            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(id, name, importance);

            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts the stored message's title and body as a notification that opens PhoneHomeActivity on
     * the given screen. It returns without posting when no message, no notification payload or no
     * notification manager is available. Any exception is logged, not thrown.
     */
    private void sendNotification(String gotoFragment, boolean downloadPrograms) {

        try {

            if (remoteMessage == null) {
                Timber.d("remoteMessage == null");
                return;
            }

            if (remoteMessage.getNotification() == null) {
                Timber.d("remoteMessage.getNotification() == null");

                return;
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                Timber.d("notificationManager == null");

                return;
            }

            // Map Data
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                Timber.d("Map: %s => %s ", entry.getKey(), entry.getValue());
            }

            Timber.d("MSG: %s", remoteMessage.getNotification().getTitle() + " => " + remoteMessage.getNotification().getBody());


            // Extra keys under which the destination screen and the download flag reach the
            // activity.
            String param_gotoFragment = "gotoFragment";
            String param_downloadPrograms = "downloadPrograms";

            // Intent that opens the home screen on the requested fragment
            Intent intent = new Intent(this, PhoneHomeActivity.class);
            intent.putExtra(param_gotoFragment, gotoFragment);
            intent.putExtra(param_downloadPrograms, downloadPrograms);
            // If PhoneHomeActivity is already in the task, the activities above it are cleared so
            // it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 on every call makes each new PendingIntent match the previous one.
            // FLAG_UPDATE_CURRENT then swaps in the latest extras, and FLAG_ONE_SHOT lets it fire
            // only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel ID must match the one registered in createNotificationChannel. On API
            // 26+ a notification posted to an unregistered channel is not shown.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.invites_channel_id))
                            .setSmallIcon(R.drawable.dralerio_logo_48)
                            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setGroup(GROUP_DRALERIO_INVITES)
                            .setContentIntent(pendingIntent);


            // Fixed ID 0 replaces any earlier notification from this app with the same ID,
            // including those NotificationBroadcastReceiver posts with ID 0.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            Timber.e(e);
        }

    }


    /**
     * Only the RECEIVE action is handled; any other action, or a missing "fcm_dralerio_action",
     * ends without work.
     */
    private void filterNotification(Intent intent) {
        String action = intent.getAction();
        if (action == null)
            return;

        Timber.d("Action: %s", action);

        // FCM_ACTION is a compile-time constant, which the switch needs for its case label.
        switch (action) {
            case FCM_ACTION: {
                String dralerioAction = intent.getStringExtra("fcm_dralerio_action");

                Timber.d("onReceive: FCM_DRALERIO_ACTION %s ", dralerioAction);

                if (dralerioAction == null)
                    return;

                // All three batch actions fall through to the same worker call with the same
                // arguments, so each of them triggers one invites refresh.
                switch (dralerioAction) {

                    case "user_added_to_batch":
                    case "new_batch_created":
                    case "batch_deleted":

                        new WorkCreator().getClubInvitesWorker(getApplicationContext(), true);

                        break;

                    default:
                        Timber.d("Unknown action: %s", dralerioAction);
                }

                break;
            }
        }
    }

}
