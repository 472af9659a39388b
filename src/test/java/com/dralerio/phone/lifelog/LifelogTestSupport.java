package com.dralerio.phone.lifelog;

import com.dralerio.phone.testing.Host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Fresh stores per test, the statics PhoneHomeActivity sets on start, a bindable LifeLogService, home to today's summary. */
public final class LifelogTestSupport {

    private LifelogTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Room and SQLite singletons outlive a test's files; drop them so each test gets new ones. */
    public static void freshStores(int deviceType) {
        try {
            Field room = RoomDB.class.getDeclaredField("roomDBHelper");
            room.setAccessible(true);
            room.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LifelogDbHelper.lifelogDbHelper = null;
        PhoneHomeActivity.deviceType = deviceType;
        PhoneHomeActivity.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        PhoneHomeActivity.df.setMaximumFractionDigits(2);
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("user_id", "u-lifelog").putInt("device_type", deviceType).commit();
    }

    /** Runs Room work off the main thread (Room refuses main-thread queries). */
    static void bg(Runnable r) {
        Host.bg(r);
    }

    /** Lets the paused clock reach the next frame (list layout and data-binding rebinds wait for it). */
    static boolean frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    public static long todayMidnight() {
        return Host.midnight();
    }

    public static String todayKey() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /** Home (its band card binds LifeLogService) -> the "All Day Activities" quick link: today's summary. */
    public static Activity_AllDays allDays() {
        bindableService();
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        HomeTestData.quickLink(home, "All Day");
        return LoginScreens.next(home, Activity_AllDays.class);
    }

    /** Creates the service and lets bindService hand out its LocalBinder, as Android does for a local service. */
    public static LifeLogService bindableService() {
        LifeLogService service = Robolectric.buildService(LifeLogService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LifeLogService.class), service.onBind(null));
        return service;
    }
}
