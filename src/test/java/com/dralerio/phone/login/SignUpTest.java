/*
 * Drives one new user through the launcher, sign-up, sign-in and profile screens under
 * Robolectric. Each screen is reached from the previous one with the shared next helper and filled
 * in through its public view fields. Two mistakes come first, a mismatched password and a missing
 * date of birth, so each validation message is checked before the corrected submit goes through.
 * The run ends by reading the saved profile back from StubBackend and checking the home screen's
 * navigation.
 */
package com.dralerio.phone.login;

import static com.dralerio.phone.login.LoginScreens.device;
import static com.dralerio.phone.login.LoginScreens.next;
import static com.dralerio.phone.login.LoginScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.StubBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * From the launcher a new user opens sign-up, makes an account (verified at once by the stand-in), is taken
     * back to sign-in signed in, fills in the profile, which is sent to the club server, and reaches home.
     */
    @Test
    public void newUserSignsUpCompletesProfileAndReachesHome() {
        device();
        // The nanosecond suffix gives each run a new address, so repeated runs do not reuse one
        // account.
        String email = "new" + System.nanoTime() + "@mail.example";
        SignInActivity signIn = next(open(SplashScreenActivity.class), SignInActivity.class);
        signIn.tvDontHaveAccout.performClick();
        NewSignUpActivity signUp = next(signIn, NewSignUpActivity.class);

        signUp.edtxtUsrNme.setText("New User");
        signUp.edtxtEmailId.setText(email);
        signUp.edtxtPassword.setText("password1");
        signUp.edtxtRenterpaswrd.setText("password2");
        signUp.checkBoxPolicy.setChecked(true);
        signUp.btnSignUp.performClick();
        // password1 against password2 must be refused with this toast, leaving the user on the
        // sign-up screen to retry.
        assertEquals("Password does not match!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop pass
        signUp.edtxtRenterpaswrd.setText("password1");
        signUp.btnSignUp.performClick();

        // A successful sign-up returns to sign-in with the new account already signed in, so the
        // current user's email must equal the typed one.
        SignInActivity signedIn = next(signUp, SignInActivity.class);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The profile screen is prefilled from the sign-up: the name and email typed there appear
        // in its fields.
        ProfileActivity profile = next(signedIn, ProfileActivity.class);
        assertEquals("New User", profile.ed_name.getText().toString());
        assertEquals(email, profile.ed_email.getText().toString());
        profile.btnSubmit.performClick();
        // Submitting without a date of birth sets an error on the date field; String.valueOf turns
        // that CharSequence, or null, into text for the comparison.
        assertEquals("Please enter Date of Birth!", String.valueOf(profile.edDate.getError()));
        // As after the first sign-up click, the main looper is drained so the second submit click
        // is accepted.
        ShadowLooper.idleMainLooper();
        profile.edDate.setText("05/06/1995");
        profile.radioButtonMale.setChecked(true);
        profile.edHeightCM.setText("175");
        profile.edWeight.setText("70");
        profile.btnSubmit.performClick();

        PhoneHomeActivity home = next(profile, PhoneHomeActivity.class);
        assertEquals("Profile Saved", ShadowToast.getTextOfLatestToast());
        // The saved user is fetched from StubBackend by email, and the date is matched with or
        // without a space after the colon, so either JSON spacing passes.
        String saved = StubBackend.get("/dralerio_club/user/get_user?user=" + email);
        assertTrue(saved, saved.contains("\"dob\": \"05/06/1995\"") || saved.contains("\"dob\":\"05/06/1995\""));
        // More than one entry shows the home screen came up with its navigation menu filled.
        assertTrue(((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu().size() > 1);
    }
}
