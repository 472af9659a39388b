/*
 * Listens for phone state broadcasts and forwards call events to a paired band, choosing the band
 * path from the device_type value in the spf_user preferences. onReceive stores that type in a
 * field that both send methods branch on, so the field must be set before either of them runs. A
 * ringing call is matched against the contacts provider for a display name and sent as an alert.
 * Going idle sends a stop, and going off hook only logs. Type 3 goes through NotificationBiz and
 * the melsavia command writer, types 5 and 6 go through BLEManager, and any other nonzero type
 * passes the checks but sends nothing.
 */
package com.dralerio.phone.utils.call_sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dralerio.phone.impulse.alerts.NotificationBiz;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import timber.log.Timber;

public class CallReceiver extends BroadcastReceiver {

    private final static String PHONE_STATE = "android.intent.action.PHONE_STATE";
    private int deviceType;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) return;

        if (intent.getAction().equals(PHONE_STATE)) {

            SharedPreferences spf = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            deviceType = spf.getInt("device_type", 0);

            // A stored type of 0 means no band handling at all, and 0 is also the default when the
            // key is absent.
            if (deviceType == 0) return;

            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The state comes from TelephonyManager rather than from the intent's state extra, so
            // it is the call state at the moment the broadcast is handled.
            int callState = telephony.getCallState();

            String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // Without the number extra the broadcast is dropped, including in the idle case, so no
            // stop is sent for such a broadcast.
            if (incomingNumber == null) return;

            switch (callState) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Contact contact = getContact(incomingNumber, context);

                    sendCallAlert(contact);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Timber.d("CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    sendCallEnded(context);
                    break;
            }
        }
    }

    private void sendCallAlert(Contact contact) {

        try {
            if (deviceType == 3) {

                // Type 3 passes only the display name, with 1 as the first argument, while
                // SmsReceiver passes 2 for text messages.
                NotificationBiz.addMsg(1, contact.getDisplayName());

            } else if (deviceType == 5 || deviceType == 6) {

                IncomingCallInfo info = new IncomingCallInfo();
                info.phoneNumber = contact.getNumber();
                info.name = contact.getDisplayName();
                BLEManager.setIncomingCallInfo(info);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void sendCallEnded(Context context) {

        try {
            if (deviceType == 3) {

                // Stop the vibration on the band
                byte[] bytes = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).
                        setShakeMode(0, 0, 0, null);
                // The command bytes are queued on the shared background thread manager rather than
                // written here.
                BleWriteDataTask task = new BleWriteDataTask(context, bytes);
                BackgroundThreadManager.getInstance().addTask(task);
            } else if (deviceType == 5 || deviceType == 6) {

                BLEManager.setStopInComingCall();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private Contact getContact(String phone, Context context) {

        Contact contact = new Contact(phone);
        if (TextUtils.isEmpty(phone)) return contact;

        try {
            // The encoded number is appended as the PhoneLookup filter path. The sort order string
            // carries LIMIT 1, so at most one row, the first by display name, is read.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = context.getContentResolver().
                    query(uri, new String[]{"display_name"}, null, null, "display_name LIMIT 1");
            // With no cursor or no matching row, the Contact built from the number is returned
            // unchanged. Query errors are logged and give the same result.
            if (cursor == null) return contact;

            if (cursor.moveToFirst()) {
                contact.setDisplayName(cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
            }
            cursor.close();
        } catch (Exception e) {
            Timber.e(e);
        }

        return contact;
    }
}
