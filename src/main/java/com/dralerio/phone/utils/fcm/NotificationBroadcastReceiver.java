/*
 * Broadcast receiver for RECEIVE messages that branches on the "fcm_dralerio_action" extra. It
 * stores a batch invite in Room and posts a notification, or loads one result from the Realtime
 * Database, or reads training data for "trained", or schedules the invites worker for batch
 * changes. A message without that extra whose "channel" is "trainer_invite" has its popup title,
 * body and trainer fields saved to the "spf_user" preferences instead. onReceive stores the
 * context and preferences in fields that the helpers and database callbacks read later, so
 * onReceive must set them before those run. Training data updates end with a
 * "com.dralerio.TRAINING_COMPLETE" broadcast.
 */
package com.dralerio.phone.utils.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.async.InsertSessionFromFirebase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    /**
     * Same action string as FCMService.FCM_ACTION.
     */
    public static final String FCM_ACTION = "com.google.android.c2dm.intent.RECEIVE";
    public static final String PROGRAM_ID = "program_id";
    /**
     * Extra key naming the entry read under the user's "result" node.
     */
    public static final String RESULT_ID = "result_id";
    /**
     * Set at the start of each onReceive. The asynchronous database and Room callbacks use it
     * after onReceive has returned.
     */
    Context context;
    /**
     * userReference is rebuilt for every action message and points at "user" plus the stored
     * user_id. trainingDataRef is set for "trained", and the other three references are set in
     * checkTrainingData.
     */
    DatabaseReference userReference, trainingDataRef, consistencyRef, invalidRef, trainedRef;
    SharedPreferences spfUser;
    String userID;
    SummaryTable summaryTable;
    /**
     * Created only for the "trained" action, before checkTrainingData, because changeStatus and
     * addConsistency write through it.
     */
    TrainingDatabase trainingDatabase;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Timber.d("onMessageReceived: %s \n %s", intent.getAction(), intent.toString());

        // Same preferences file in which FCMService stores the token.
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        String action = intent.getAction();
        if (action == null)
            return;

        // Messages carrying "fcm_dralerio_action" take this branch even when they also carry
        // "channel", so the trainer invite branch below only sees messages without an action.
        if (action.equals(FCM_ACTION) && intent.hasExtra("fcm_dralerio_action")) {
            String dralerioAction = intent.getStringExtra("fcm_dralerio_action");

            Timber.d("onReceive: FCM_DRALERIO_ACTION %s", dralerioAction);

            if (dralerioAction == null)
                return;

            // Built before the action is checked, so the "result" and "trained" branches both read
            // under the same user node.
            userReference = FirebaseDatabase.getInstance().getReference().child("user").child(spfUser.getString("user_id", ""));

            if (dralerioAction.equals("invites_channel")) {
                // The insert runs on an IO thread, so the notification posted next may appear
                // before the invite row exists.
                getBatchInviteData(intent);
                // batch_date is passed as the "ID" extra that SplashScreenActivity receives.
                sendGCMNotification(intent, "invites_channel", intent.getStringExtra("batch_date"));
            } else if (dralerioAction.equals("result")) {
                String result_ID = intent.getStringExtra(RESULT_ID);
                // A single read, not a live listener, so later changes to this result are not
                // picked up. The snapshot goes to InsertSessionFromFirebase, and a cancelled read
                // does nothing.
                userReference.child("result").child(result_ID).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        new InsertSessionFromFirebase(dataSnapshot, false).execute();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            } else if (dralerioAction.equals("trained")) {
                trainingDatabase = new TrainingDatabase(context);

                trainingDataRef = userReference.child("training_data");
                checkTrainingData();

            } else if (dralerioAction.equals("user_added_to_batch") ||
                    dralerioAction.equals("batch_deleted") ||
                    dralerioAction.equals("new_batch_created")) {
                // Uses the application context from FacebookSdk rather than the context passed to
                // onReceive.
                new WorkCreator().getClubInvitesWorker(FacebookSdk.getApplicationContext(), true);
            }

        }
        else if(action.equals(FCM_ACTION) && intent.hasExtra("channel") && intent.getStringExtra("channel").equals("trainer_invite")){
            String title = intent.getStringExtra("gcm.notification.title");
            String msg = intent.getStringExtra("gcm.notification.body");
            String trainerInviteStatus = intent.getStringExtra("action");
            String trainerEmail = intent.getStringExtra("body");
            String trainer_email = intent.getStringExtra("trainer_email");
            // The "action" extra is saved as the popup action and the "body" extra as its key
            // value. commit() writes synchronously, so all five values are stored before onReceive
            // returns.
            spfUser.edit().putString("fcm_popup_action",trainerInviteStatus).putString("fcm_popup_key_value",trainerEmail).putString("trainer_email",trainer_email).putString("fcm_popup_title",title).putString("fcm_popup_msg",msg).commit();
        }

    }


    /**
     * Builds the notification from the gcm.notification title and body extras rather than from a
     * RemoteMessage. Tapping it opens SplashScreenActivity with "notification_action" and "ID"
     * extras. It uses the same channel, group and ID 0 as FCMService, and any exception is logged.
     */
    private void sendGCMNotification(Intent intent, String action, String id) {


        try {

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null)
                return;

            String title = intent.getStringExtra("gcm.notification.title");
            String msg = intent.getStringExtra("gcm.notification.body");

            Intent i = new Intent(context, SplashScreenActivity.class);
            i.putExtra("notification_action", action);
            i.putExtra("ID", id);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with a different target activity than FCMService, so the two
            // PendingIntents do not match each other.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, i,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, context.getResources().getString(R.string.invites_channel_id))
                            .setSmallIcon(R.drawable.dralerio_logo_48)
                            .setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.colorAccent))
                            .setContentTitle(title)
                            .setContentText(msg)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setGroup(FCMService.GROUP_DRALERIO_INVITES)
                            .setContentIntent(pendingIntent);


            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            Timber.e(e);
        }


    }

    /**
     * Copies the invite extras into an InvitesEntity and inserts it on an IO thread only if no
     * invite with that batch ID is stored yet. A repeated message therefore leaves the first row
     * as it was.
     */
    private void getBatchInviteData(Intent intent) {
        String batch_ID = intent.getStringExtra("batch_id");
        String start_time = intent.getStringExtra("start_time");
        String batch_trainer = intent.getStringExtra("batch_trainer");
        String batch_name = intent.getStringExtra("batch_name");
        String club_name = intent.getStringExtra("club_name");
        String category = intent.getStringExtra("batch_category");
        String end_time = intent.getStringExtra("end_time");
        String club_email = intent.getStringExtra("club_email");
        String club_phone = intent.getStringExtra("club_phone");
        String fcmID = intent.getStringExtra("fcm_id");
        String batch_date = intent.getStringExtra("batch_date"); // dd/MM/yyyy
        // End of the batch in epoch milliseconds. It stays 0 when batch_date has no "/". Otherwise
        // the dd/MM/yyyy date and the kk:mm end_time are joined with a space and parsed together,
        // where kk counts hours from 1 to 24.
        long dateTimeMilli = 0;
        if (batch_date.contains("/")) {
            dateTimeMilli = TimeToString.stringToDate(batch_date + " " + end_time, "dd/MM/yyyy kk:mm").getTime();
        }

        // batch_ID fills two of the arguments, and the banner is derived from the category through
        // Utils.getBanner.
        InvitesEntity invitesEntity = new InvitesEntity(batch_ID, start_time, batch_trainer, batch_name, club_name, category, end_time, club_email, club_phone, fcmID, batch_date, dateTimeMilli, batch_ID, 1, Utils.getBanner(category), 0, 0, "", "", "", "");

        Completable.fromAction(() -> {
            InvitesDao invitesDao = RoomDB.getRoomDB(context).invitesDao();
            if (invitesDao.getInvite(batch_ID) == null) {
                invitesDao.insert(invitesEntity);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("onSubscribe: ");
            }

            @Override
            public void onComplete() {
                Timber.d("onComplete: " + invitesEntity.toString());

            }

            @Override
            public void onError(Throwable e) {

                Timber.e(e);

            }
        });
    }


    /**
     * Reads these three paths once each; a new "trained" message reads them again.
     */
    private void checkTrainingData() {
        // The three reads run independently, so their callbacks can arrive in any order. The
        // all_ex_list and consistency callbacks can each send a TRAINING_COMPLETE broadcast,
        // giving up to two per message.
        trainedRef = trainingDataRef.child("all_ex_list");
        trainedRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    Timber.d("onDataChange: " + dataSnapshot);
                    changeStatus(dataSnapshot, "Recorded");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        invalidRef = trainingDataRef.child("invalid_list");
        invalidRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    Timber.d("onDataChange: " + dataSnapshot);
                    String invalidList = dataSnapshot.getValue(String.class);
                    // The whole invalid list string is passed to getExerciseName as it is, without
                    // splitting.
                    trainingDatabase.getExerciseName(invalidList);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        consistencyRef = trainingDataRef.child("consistency");
        consistencyRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    Timber.d("onDataChange: " + dataSnapshot);
                    addConsistency(dataSnapshot);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Splits the space-separated exercise list, sets status on each entry in the training
     * database, then broadcasts TRAINING_COMPLETE. For example, "squat  lunge" with two spaces
     * splits into "squat", "" and "lunge". updateStatus is called for all three, but only the two
     * non-empty names go into statusArray.
     */
    private void changeStatus(DataSnapshot dataSnapshot, String status) {
        if (dataSnapshot.getValue() != null) {
            String list = dataSnapshot.getValue(String.class);
            String[] exArray = list.split(" ");
            ArrayList<HashMap<String, String>> statusArray = new ArrayList<>();
            for (String anExArray : exArray) {
                trainingDatabase.updateStatus(anExArray, status);
                HashMap<String, String> statusMap = new HashMap<>();
                if (!anExArray.equals("")) {
                    statusMap.put("ExList", anExArray);
                    statusMap.put("Status", status);
                    statusArray.add(statusMap);
                }
            }
            Timber.d("changeStatus: sendingBroadcast");
            Intent mainIntent = new Intent("com.dralerio.TRAINING_COMPLETE");
            context.sendBroadcast(mainIntent);
        }
    }

    /**
     * Each child key is a date and each value an integer consistency. Keys starting with "0" are
     * skipped. The broadcast is sent after the loop even when every child was skipped.
     */
    private void addConsistency(DataSnapshot dataSnapshot) {
        if (dataSnapshot.getValue() != null) {
            for (DataSnapshot children : dataSnapshot.getChildren()) {
                String date = children.getKey();
                int consistency = children.getValue(Integer.class);
                if (!date.startsWith("0")) {
                    trainingDatabase.updateConsistency(date, consistency);
                }
            }
            Timber.d("addConsistency: sending broadcast");

            Intent mainIntent = new Intent("com.dralerio.TRAINING_COMPLETE");
            context.sendBroadcast(mainIntent);
        }
    }
}
