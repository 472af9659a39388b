package com.dralerio.phone.login;

import static com.dralerio.phone.login.LoginScreens.PASSWORD;
import static com.dralerio.phone.login.LoginScreens.app;
import static com.dralerio.phone.login.LoginScreens.device;
import static com.dralerio.phone.login.LoginScreens.next;
import static com.dralerio.phone.login.LoginScreens.verifiedAccount;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.setting.SettingActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /**
     * A signed-in user opens the settings from the dashboard's profile picture, taps the Sign out row and confirms:
     * the cloud account is signed out, the user's preferences are cleared and the app starts over at the splash, which
     * then asks for a sign-in.
     */
    @Test
    public void signOutReturnsToSplash() {
        device();
        String email = verifiedAccount("leaving");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);

        HomeTestData.signedIn(app());
        SharedPreferences spf = app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        SettingActivity settings = HomeTestData.settings(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get());
        assertNull(HomeTestData.tapSettingsRow(settings, R.string.sign_out));

        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SplashScreenActivity splash = next(settings, SplashScreenActivity.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(spf.getString("mail", null));
        assertNull(spf.getString("name", null));
        next(splash, SignInActivity.class);
    }
}
