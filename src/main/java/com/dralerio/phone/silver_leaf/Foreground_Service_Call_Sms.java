/*
 * Runs as a started and bound service that puts itself in the foreground with a notification
 * chosen by the "ServiceRun" extra, whose tap opens either the SilverLeaf or the Impulse settings
 * screen. Binding loads the "spf_user" preferences and registers a phone call and message callback
 * with BLEManager, which here only logs. connect_Fore reads the stored device name and MAC from
 * those preferences, so it works only after onBind has run.
 */
package com.dralerio.phone.silver_leaf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dralerio.phone.R;
import com.dralerio.phone.impulse.ui.ImpulseSettingActivity;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;

import timber.log.Timber;

public class Foreground_Service_Call_Sms extends Service {


    /**
     * Callers get the service through LocalBinder, which onBind returns to binding clients.
     */
    public IBinder iBinder = new LocalBinder();

    /**
     * Set only in onBind, so it is null until the first bind.
     */
    SharedPreferences spfUser;

    public class LocalBinder extends Binder {
        public Foreground_Service_Call_Sms getService() {
            return Foreground_Service_Call_Sms.this;
        }
    }

    /**
     * Each handler only writes a debug log line.
     */
    PhoneMsgNoticeCallBack.ICallBack iCallBack = new PhoneMsgNoticeCallBack.ICallBack() {
        @Override
        public void onCalling() {
            Timber.d("XXXX_onCalling OK");
        }

        @Override
        public void onStopCall() {
            Timber.d("XXXX_onStopCall OK");
        }

        @Override
        public void onNewMessage() {
            Timber.d("XXXX_onNewMessage OK");
        }

        @Override
        public void onUnReadMessage() {
            Timber.d("XXXX_onUnReadMessage OK");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only two exact values lead to startForeground; any other string starts the service
        // without a notification.
        String from_where_comes = intent.getStringExtra("ServiceRun");
        if(from_where_comes.equals("SilverLeaf Call / SMS")){
            Intent notificationIntent = new Intent(this, SilverLeafSettingsActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivities(this,
                    0, new Intent[]{notificationIntent}, 0);
            Notification notification = new NotificationCompat.Builder(this, "Channel_SilverLeaf")
                    .setContentTitle("Health and Workout Alerts")
                    .setContentText(from_where_comes +" Alert!")
                    .setSmallIcon(R.drawable.calll_message)
                    .setContentIntent(pendingIntent)
                    .build();
            // Both branches use notification ID 1, so a later start with the other value replaces
            // the same notification.
            startForeground(1, notification);

        }else if(from_where_comes.equals("Impulse Call / SMS")){
            Intent notificationIntent = new Intent(this, ImpulseSettingActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivities(this,
                    0, new Intent[]{notificationIntent}, 0);
            Notification notification = new NotificationCompat.Builder(this, "Channel_Impulse")
                    .setContentTitle("Health and Workout Alerts")
                    .setContentText(from_where_comes +" Alert!")
                    .setSmallIcon(R.drawable.calll_message)
                    .setContentIntent(pendingIntent)
                    .build();
            startForeground(1, notification);
        }

        // If the process is killed, the system does not restart the service unless new start
        // intents are pending.
        return Service.START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void connect_Fore() {
        // Missing keys give an empty name and address, which are still passed to
        // BLEManager.connect.
        BLEDevice device1 = new BLEDevice();
        device1.mDeviceName = spfUser.getString("sl_name", "");
        device1.mDeviceAddress = spfUser.getString("sl_mac", "");
        Timber.d("connect: %s", device1.toString());
        BLEManager.connect(device1);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind repeats the preference load and the callback registration.
        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        BLEManager.registerPhoneMsgNoticeCallBack(iCallBack);
        return iBinder;
    }
}
