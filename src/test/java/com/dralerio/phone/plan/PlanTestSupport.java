package com.dralerio.phone.plan;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.StubBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** A signed-in member with empty stores, the stub backend, and small view lookups for the plan tests. */
public final class PlanTestSupport {

    public static final String MAIL = "mia@example.com";

    private PlanTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void signedIn() {
        StubBackend.start();
        online();
        PhoneHomeActivity.deviceType = 0;
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("mail", MAIL).putString("name", "Mia Holt").putString("user_id", "u-mia")
                .putString("fcm_token", "t").putString("dob", "01/01/1990").putString("gender", "F")
                .putString("height", "170").putString("weight", "62").putInt("device_type", 0).commit();
    }

    /** Online on a validated network (Robolectric's default network is not, so network-bound workers would wait). */
    public static void online() {
        Host.online(app());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a Room call off the main thread (Room refuses main-thread queries). */
    public static <T> T bg(Callable<T> work) {
        return Host.bg(work);
    }

    /** The first view under root (depth first) whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child of the list) that shows the given text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
