/*
 * Checks that the stored disable flag halts the app on the splash screen. With the flag and this
 * build's version code in the user preferences, the splash shows the disabled notice, starts no
 * other screen, and finishes once the notice is dismissed.
 */
package com.dralerio.phone.login;

import static com.dralerio.phone.login.LoginScreens.app;
import static com.dralerio.phone.login.LoginScreens.device;
import static com.dralerio.phone.login.LoginScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralerio.phone.BuildConfig;
import com.dralerio.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The kill switch stored for this build stops the app at the splash with the update notice. */
    @Test
    public void disabledAppStopsAtSplash() {
        device();
        // The stored version is this build's own VERSION_CODE, so the flag applies to the running
        // build; commit writes at once, before the splash reads it.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putBoolean("disable_app", true).putInt("disable_app_version", BuildConfig.VERSION_CODE).commit();
        SplashScreenActivity splash = open(SplashScreenActivity.class);
        // Three seconds of main-looper time let any delayed splash step run before the dialog is
        // looked up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app().getString(R.string.core_app_disabled_message),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // No started activity means the splash went on to neither sign-in nor home.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The negative button dismisses the notice; once the looper is idled, the splash must be
        // finishing.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
