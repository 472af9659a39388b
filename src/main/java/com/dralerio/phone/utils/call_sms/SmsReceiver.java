/*
 * Handles incoming text message broadcasts and forwards each message, with the sender's contact
 * name, to a paired band whose kind comes from the device_type value in the spf_user preferences.
 * getSms rebuilds one message from the PDU parts carried in the intent extras and resolves the
 * sender through the contacts provider. onReceive then formats the message for the band path
 * chosen by the device type. Both the received and the deliver actions are accepted.
 */
package com.dralerio.phone.utils.call_sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.dralerio.phone.impulse.alerts.NotificationBiz;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.NewMessageInfo;

import timber.log.Timber;

public class SmsReceiver extends BroadcastReceiver {
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    private static final String SMS_RECEIVED_NEW = "android.provider.Telephony.SMS_DELIVER";
    int deviceType;

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.d(intent.getAction());
        if (intent.getAction() == null) return;

        if (intent.getAction().equals(SMS_RECEIVED) ||
                intent.getAction().equals(SMS_RECEIVED_NEW)) {

            SharedPreferences spf = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            deviceType = spf.getInt("device_type", 0);

            // Type 0 stops here, and 0 is also the default when the key is absent. Types other
            // than 3, 5 and 6 build the message but send nothing.
            if (deviceType == 0) return;

            Sms sms = getSms(context, intent);
            if (sms == null) return;

            Timber.d(sms.toString());

            if (deviceType == 3) {

                // Type 3 gets a single string of the form SMS|name: body, passed with 2 as the
                // first argument.
                String msg = "SMS|" + sms.getContact().getDisplayName() + ": " + sms.getBody();
                NotificationBiz.addMsg(2, msg);

            } else if (deviceType == 5 || deviceType == 6) {

                NewMessageInfo info = new NewMessageInfo();
                info.type = 1; // 1 is for SMS
                info.name = sms.getContact().getDisplayName();
                info.number = sms.getContact().getNumber();
                info.content = sms.getBody();
                BLEManager.setNewMessageDetailInfo(info);
            }
        }
    }

    private Sms getSms(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // getSms returns null when there are no extras, no pdus entry or an empty pdus array, and
        // onReceive then drops the broadcast.
        if (bundle == null) return null;

        // Each PDU is one part of the message, and a long text arrives as several parts in order.
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null) return null;
        if (pdus.length == 0) return null;

        SmsMessage[] messages = new SmsMessage[pdus.length];
        for (int i = 0; i < pdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }

        StringBuilder sender_builder = new StringBuilder();
        StringBuilder body_builder = new StringBuilder();
        for (SmsMessage sms_msg : messages) {

            // The sender is appended only when it differs from the whole text gathered so far.
            // Three parts from 5551234 give 5551234 once, while a different address in a later
            // part would be appended onto the first one.
            if (!sender_builder.toString().equals(sms_msg.getDisplayOriginatingAddress())) {
                sender_builder.append(sms_msg.getDisplayOriginatingAddress());
            }
            // Bodies are joined in PDU order with no separator, which restores a message that was
            // split into parts.
            body_builder.append(sms_msg.getDisplayMessageBody());
        }

        Sms sms = new Sms();
        sms.setBody(body_builder.toString());

        Contact contact = getContact(sender_builder.toString(), context);
        sms.setContact(contact);

        return sms;
    }

    private Contact getContact(String phone, Context context) {

        Contact contact = new Contact(phone);
        // An empty sender returns the Contact without any lookup.
        if (TextUtils.isEmpty(phone)) return contact;

        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = context.getContentResolver().
                    query(uri, new String[]{"display_name"}, null, null, "display_name LIMIT 1");
            // With no cursor or no matching row, the Contact built from the number is returned as
            // is. Query errors are logged and treated the same way.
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
