/*
 * Sign-in tests that run against the stub server and the Firebase auth and database used by the
 * app. A known user whose profile is on the club server and whose targets are in the cloud store
 * signs in and lands on home with both restored into preferences. The other tests cover the form's
 * refusals: an empty e-mail, a wrong password and a wrong SMS code. Each test calls device()
 * itself first, so every run starts with the stub server up and nobody signed in.
 */
package com.dralerio.phone.login;

import static com.dralerio.phone.login.LoginScreens.PASSWORD;
import static com.dralerio.phone.login.LoginScreens.app;
import static com.dralerio.phone.login.LoginScreens.device;
import static com.dralerio.phone.login.LoginScreens.next;
import static com.dralerio.phone.login.LoginScreens.open;
import static com.dralerio.phone.login.LoginScreens.signIn;
import static com.dralerio.phone.login.LoginScreens.verifiedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.shared.vo.firebase.Target;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * A known user: the profile saved on the club server by one request (the app's own client) is read back by
     * get_user at sign-in, the targets kept in the cloud store are restored by LoginFBService, and the complete
     * profile takes the user past ProfileActivity straight to home.
     */
    @Test
    public void knownUserSignsInStraightToHome() throws Exception {
        device();
        // The address is unique per call, and the account is left signed out.
        String email = verifiedAccount("known");
        Map<String, Object> profile = new HashMap<>();
        profile.put("email", email);
        profile.put("display_name", "Known User");
        profile.put("dob", "14/03/1990");
        profile.put("gender", "F");
        // Height goes up as "168.0"; the app stores it back as "168".
        profile.put("height_cm", "168.0");
        profile.put("weight_kg", "61.5");
        // Saves the profile through the app's own club client, called synchronously; the request
        // must succeed for the rest of the test to mean anything.
        assertTrue(APIClient.getClubClient().create(ApiInterfaceClub.class).addUpdateClubUser(profile).execute().isSuccessful());

        // Targets are stored under user/<uid>/target. Of the Target values, 650 and 9000 are the
        // ones checked below, as target_cal and TARGET_step.
        FirebaseDatabase.getInstance().getReference().child("user").child(uidOf(email)).child("target")
                .setValue(new Target("km", "kg", "Left", 650, 9000, 420, 6.5f, 1, 0, 30, 60, 1));
        // Because the profile is complete, the profile screen moves straight on to home.
        PhoneHomeActivity home = next(signIn(email), PhoneHomeActivity.class);
        SharedPreferences spf = app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        assertEquals("14/03/1990", spf.getString("dob", ""));
        assertEquals("Known User", spf.getString("name", ""));
        assertEquals("168", spf.getString("height", ""));
        // Both targets come from the cloud Target written above, not from the defaults set by
        // device().
        assertEquals(9000, spf.getInt("TARGET_step", 0));
        assertEquals(650, spf.getInt("target_cal", 0));
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // The home navigation is shown with more than one entry.
        assertTrue(navigation.getMenu().size() > 1);
    }

    /** The form's checks: an empty e-mail field, then a wrong password for a known account. */
    @Test
    public void emptyEmailAndWrongPasswordAreRefused() {
        device();
        String email = verifiedAccount("wrong");
        SignInActivity signIn = open(SignInActivity.class);

        // Only the password is filled, so the e-mail check fails first.
        signIn.edPassword.setText(PASSWORD);
        signIn.submitEmail_Button.performClick();
        // The error is set on the e-mail field, not shown as a toast.
        assertEquals("Please enter E-mail Id!", String.valueOf(signIn.edUserName.getError()));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop pass

        signIn.edUserName.setText(email);
        signIn.edPassword.setText("not-the-password");
        signIn.submitEmail_Button.performClick();
        // The refused sign-in is reported by a toast that arrives asynchronously.
        Await.until("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Authentication Failed", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No user is signed in and no next screen was started.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    /** A wrong SMS code is told as a wrong code, and a new code can be asked for. */
    @Test
    public void wrongSmsCodeIsToldAsSuch() {
        device();
        // The property is set only around the code request and cleared right after that main-loop
        // pass.
        System.setProperty("firebase.auth.smsCode", "123456");
        SignInActivity signIn = open(SignInActivity.class);
        signIn.phoneNumber_EditText.setText("9876543210");
        signIn.generateOtp_Button.performClick();
        ShadowLooper.idleMainLooper();
        System.clearProperty("firebase.auth.smsCode");
        // This code does not match the 123456 given for the request.
        signIn.et_otp.setText("654321");
        signIn.findViewById(R.id.submitOtp_Button).performClick();
        // The generate button becomes clickable again once the code is refused, so the wait ends
        // there.
        Await.until("sign-in refused", () -> signIn.generateOtp_Button.isClickable());
        assertEquals("Invalid verification code.\nPlease try again.", signIn.otpTimer_TextView.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Signs in only to read the account's uid, then signs out again so the app's own sign-in
     * starts from a signed-out state.
     */
    private static String uidOf(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(email, PASSWORD);
        String uid = auth.getUid();
        auth.signOut();
        return uid;
    }
}
