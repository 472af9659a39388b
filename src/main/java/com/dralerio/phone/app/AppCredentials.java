package com.dralerio.phone.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dralerio.phone.BuildConfig;
import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.constant.FirebaseUtils;
import com.dralerio.phone.utils.shared.constant.Keys;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

/**
 * The app's kill switch. The cloud store holds, under the build's node ("release" or "debug"), a
 * disable flag and the version code from which it applies; checkFirebase copies both into
 * spf_user ("disable_app", "disable_app_version"), and while the flag is set and that version is
 * at least this build's VERSION_CODE the splash stops at handleDisableApp: the app goes no
 * further until an update is installed.
 */
public class AppCredentials {

    private final Activity activity;
    private final SharedPreferences spfUser;

    public AppCredentials(@NonNull Activity activity) {
        this.activity = activity;
        this.spfUser = activity.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    /**
     * True when the stored switch covers this build.
     */
    public boolean isAppDisabled() {
        return spfUser.getBoolean(Keys.KEY_DISABLE_APP, false)
                && BuildConfig.VERSION_CODE <= spfUser.getInt(Keys.KEY_DISABLE_APP_VERSION, 0);
    }

    /**
     * Shows the blocking notice. Its only way out is the store page of the app, and the activity
     * is finished either way, so nothing behind the splash is reached.
     */
    public void handleDisableApp() {
        if (activity.isFinishing())
            return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.core_app_disabled_title)
                .setMessage(R.string.core_app_disabled_message)
                .setCancelable(false)
                .setPositiveButton(R.string.core_app_disabled_update, (dialog, which) -> {
                    openStorePage();
                    activity.finish();
                })
                .setNegativeButton(R.string.core_app_disabled_close, (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * Reads the switch once from the cloud store node for this build (for example "release") and
     * stores it. When it turns out to cover this build, the notice is shown at once.
     */
    public void checkFirebase(String buildNode) {
        try {
            FirebaseDatabase.getInstance().getReference().child(buildNode)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            Object flag = dataSnapshot.child(FirebaseUtils.CHILD_DISABLE_APP).getValue();
                            Integer version = dataSnapshot.child(FirebaseUtils.CHILD_DISABLE_APP_VERSION).getValue(Integer.class);
                            boolean disable = flag != null && Boolean.parseBoolean(String.valueOf(flag));
                            spfUser.edit()
                                    .putBoolean(Keys.KEY_DISABLE_APP, disable)
                                    .putInt(Keys.KEY_DISABLE_APP_VERSION, version == null ? 0 : version)
                                    .apply();
                            if (isAppDisabled())
                                handleDisableApp();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // The stored values stay as they were.
                            Timber.d("checkFirebase: %s", databaseError.getMessage());
                        }
                    });
        } catch (Exception e) {
            // No cloud store reachable: the last stored values keep deciding.
            Timber.e(e);
        }
    }

    private void openStorePage() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
