package com.dralerio.phone.utils.shared.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallKeyReceiver extends BroadcastReceiver {
    // Stores the "ID" extra of the received broadcast as the pending deep link token
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            Log.e("InstallKeyReceiver", "--"+intent.getExtras().keySet().toString());
        }
        if (intent.hasExtra("ID")) {
             Log.e("InstallKeyReceiver", "--"+intent.getStringExtra("ID"));
             // Saving the dropped key in shared preference
             context.getSharedPreferences("spf_user",Context.MODE_PRIVATE).edit().putString("DEEP_LINK_ACTION","fcm_dralerio_action").commit();
             context.getSharedPreferences("spf_user",Context.MODE_PRIVATE).edit().putString("DEEP_LINK_TOCKN",intent.getStringExtra("ID")).commit();

        }
    }
}
