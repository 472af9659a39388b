package com.dralerio.phone.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test support for the start and account screens: the user's device, accounts, and moving on to the next screen. */
public final class LoginScreens {

    public static final String PASSWORD = "secret123";

    private LoginScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stub server, the permissions the splash asks for granted, LoginFBService bindable, nobody signed in. */
    public static void device() {
        StubBackend.start();
        // androidx keeps the first test's Application in a static factory: view models would get that one's prefs
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BODY_SENSORS, Manifest.permission.CAMERA);
        bindable(LoginFBService.class);
        FirebaseAuth.getInstance().signOut();
    }

    /** Lets the app bind its own service (Robolectric does not create bound services). */
    public static void bindable(Class<? extends Service> type) {
        Intent intent = new Intent(app(), type);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    /** An e-mail account made and verified earlier (a unique address per call: the sign-in service outlives a test). */
    public static String verifiedAccount(String name) {
        String email = name + System.nanoTime() + "@mail.example";
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, PASSWORD);
        auth.getCurrentUser().sendEmailVerification();
        auth.signOut();
        return email;
    }

    /** From the launcher, signs in with e-mail and password; the app goes on to the profile screen. */
    public static ProfileActivity signIn(String email) {
        SignInActivity signIn = next(open(SplashScreenActivity.class), SignInActivity.class);
        signIn.edUserName.setText(email);
        signIn.edPassword.setText(PASSWORD);
        signIn.submitEmail_Button.performClick();
        return next(signIn, ProfileActivity.class);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits until the activity starts another, opens that one as the system would and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // the main looper's clock moves on too, for the app's delayed steps (the splash waits a second)
        Await.until(expected.getSimpleName() + " started", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
