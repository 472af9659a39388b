package com.dralerio.phone.utils.shared.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives BACKUP_DONE, sent by BackUpApiService when every session has been uploaded, and tells
 * the user on the settings screen.
 */
public class BackUpCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "BACKUP_DONE".equals(intent.getAction())) {
            Toast.makeText(context, "Backup complete", Toast.LENGTH_SHORT).show();
        }
    }
}
