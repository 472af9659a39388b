package com.dralerio.phone.home;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;

import com.dralerio.phone.R;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.setting.SettingActivity;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.restapi.BackUpApiService;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.SummaryTable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Made-up sessions in the app's summary table, and a fresh gym_db per test. */
public final class HomeTestData {

    private HomeTestData() {
    }

    /**
     * A signed-in user (mail, name, a stored FCM token) before PhoneHomeActivity starts, with the stub server up.
     * The dashboard's gym card reads the Facebook SDK's context, which its own provider starts on a device.
     */
    public static void signedIn(Context app) {
        StubBackend.start();
        freshGymDb();
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("100000000000000");
            FacebookSdk.sdkInitialize(app);
        }
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("user_id", "uid-ann").putString("mail", "ann@example.com").putString("name", "Ann")
                .putString("fcm_token", "t").commit();
    }

    /**
     * Taps a view and runs what the tap posts. ButterKnife's click guard is one static flag that its own posted
     * runnable sets again; a tap whose view a finished test dropped leaves it unset, so it is set first.
     */
    public static void tap(View view) {
        Host.tap(view);
    }

    /** Taps the dashboard's quick link whose label holds the given text. */
    public static void quickLink(PhoneHomeActivity home, String label) {
        RecyclerView links = home.findViewById(R.id.quicklinks_recyclerview);
        RecyclerView.Adapter adapter = links.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(links, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            if (((TextView) vh.itemView.findViewById(R.id.ql_name_Textview)).getText().toString().contains(label)) {
                tap(vh.itemView.findViewById(R.id.background_ql));
                return;
            }
        }
        throw new AssertionError("no quick link " + label);
    }

    /** A signed-in user's home screen -> the "Change Device" quick link: the device choice it opens. */
    public static SelectNewDevice deviceChoice(Context app) {
        signedIn(app);
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        quickLink(home, "Change Device");
        return LoginScreens.next(home, SelectNewDevice.class);
    }

    /**
     * Opens the settings as the dashboard's profile picture does, from the intent the app starts; the settings bind
     * BackUpApiService, which is made bindable first (Robolectric does not create bound services).
     */
    public static SettingActivity settings(PhoneHomeActivity home) {
        LoginScreens.bindable(BackUpApiService.class);
        shadowOf(home).clearNextStartedActivities();
        tap(home.findViewById(R.id.imgProfile));
        return LoginScreens.next(home, SettingActivity.class);
    }

    /** Home -> profile picture -> the settings row titled by the string: the screen that row opens. */
    public static <T extends Activity> T settingsRow(PhoneHomeActivity home, int title, Class<T> screen) {
        SettingActivity settings = settings(home);
        touchSettingsRow(settings, title);
        return LoginScreens.next(settings, screen);
    }

    /** The settings row titled by the string (null if none), the list laid out tall enough for every row. */
    public static View settingsRow(SettingActivity settings, int title) {
        RecyclerView list = settings.findViewById(R.id.rv_setting);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textViewOnly)).getText().toString().equals(settings.getString(title))) {
                return row;
            }
        }
        return null;
    }

    /** Touches the row as a finger does (the list's own touch listener handles it) and returns what it starts, if any. */
    public static Intent tapSettingsRow(SettingActivity settings, int title) {
        touchSettingsRow(settings, title);
        return shadowOf(settings).getNextStartedActivity();
    }

    private static void touchSettingsRow(SettingActivity settings, int title) {
        View row = settingsRow(settings, title);
        RecyclerView list = settings.findViewById(R.id.rv_setting);
        float x = row.getLeft() + row.getWidth() / 4f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** GymDBHelper keeps one instance per process; each test gets its own database. */
    public static void freshGymDb() {
        try {
            Field f = GymDBHelper.class.getDeclaredField("gymDBHelper");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One stored session, in the column order SummaryTable.insertData takes. */
    public static void session(Context context, String resultId, String name, int eventType, long timestamp) {
        session(context, resultId, name, "01/03/2024", eventType, timestamp);
    }

    public static void session(Context context, String resultId, String name, String date, int eventType, long timestamp) {
        new SummaryTable(context).insertData(new String[]{resultId, name, date, "10:00", "1", "1", "",
                "1800", "250.5", "120", "", String.valueOf(eventType), "10:30", String.valueOf(timestamp)});
    }
}
