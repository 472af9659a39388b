/*
 * Runs the app end to end without a device, as a single test. After starting the stub server and
 * granting what the splash screen asks for, it builds the launcher activity. It then repeatedly
 * lets the main looper run, prints the current screen, and builds whichever activity that screen
 * started, for at most four screens. Each printed screen is the activity's simple name followed by
 * every visible, non-empty text found by a depth-first walk of the window's views.
 */
package com.dralerio.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralerio.phone.login.LoginFBService;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.testing.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (mvn -B test -Dtest=StartApp): starts the stub server, opens the launcher
 * activity as a user does, follows the activities the app starts itself and prints each screen:
 * its activity and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server is started first so that the requests the screens make during setup have
        // something to answer them.
        StubBackend.start();
        // the user allows what the splash asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BODY_SENSORS, Manifest.permission.CAMERA);
        // the system binds the sign-in screen to its data service (Robolectric does not create bound services)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LoginFBService.class),
                Robolectric.buildService(LoginFBService.class).create().get().onBind(null));
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The walk ends after four screens, when a screen starts nothing, or when a screen is
        // missing.
        for (int step = 0; step < 4 && activity != null; step++) {
            // Delayed main-thread tasks due within two seconds run here, which gives timed
            // navigation a chance to start the next activity.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            print(activity);
            // Reading the next started intent consumes it, so each intent is followed only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = start(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The target class is taken from the intent's component name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The original intent is handed over so the new activity sees its extras.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // The walk starts at the decor view, so titles and bars around the content are printed
        // too.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("=== Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view ends its branch, so children of a gone layout are skipped even if each of
        // them is marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
