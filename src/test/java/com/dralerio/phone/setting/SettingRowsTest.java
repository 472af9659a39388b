/*
 * Robolectric tests for SettingActivity as reached from a signed-in dashboard. open() stores the
 * device type, makes the lifelog service bindable and obtains the settings screen through
 * HomeTestData. tap() returns the intent a row starts, or null when it starts none, and row()
 * returns the row's view, or null when the row is absent. The tests check the screen or link each
 * row starts, which rows a missing device hides, and how the calendar sync screen handles
 * permission refusal and grant. After each test, resetDevice puts the static device type back.
 */
package com.dralerio.phone.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.heartrate.HeartRate_Limit;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.ui.ImpulseSettingActivity;
import com.dralerio.phone.lifelog.LifelogTestSupport;
import com.dralerio.phone.login.ProfileActivity;
import com.dralerio.phone.personalization.TargetsActivity;
import com.dralerio.phone.setting.calendar.SyncWithCalendarFragment;
import com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings rows, opened from the dashboard's profile picture, each checked for what it starts or stores. */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {

    private SettingActivity settings;

    @After
    public void resetDevice() {
        // The field is static, so it is reset to keep one test's device from carrying into the
        // next.
        PhoneHomeActivity.deviceType = 0;
    }

    /** The dashboard of a signed-in user with the given device, then the settings its profile picture opens. */
    private void open(int deviceType) {
        Application app = RuntimeEnvironment.getApplication();
        HomeTestData.signedIn(app);
        // commit() writes synchronously, so the value is stored before the activity reads it.
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("device_type", deviceType).commit();
        LifelogTestSupport.bindableService();
        settings = HomeTestData.settings(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get());
    }

    private Intent tap(int title) {
        return HomeTestData.tapSettingsRow(settings, title);
    }

    private View row(int title) {
        return HomeTestData.settingsRow(settings, title);
    }

    private static void assertStarts(Class<?> screen, Intent started) {
        assertNotNull(screen.getSimpleName() + " not started", started);
        // Compares the component's class name; the message names the expected screen when nothing
        // was started.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachRowDoesWhatItSays() {
        // A non-zero device type, which the band-settings row needs to be shown.
        open(3);

        Intent profile = tap(R.string.profile);
        assertStarts(ProfileActivity.class, profile);
        // Profile and targets are told they were opened from settings by the same boolean extra.
        assertTrue(profile.getBooleanExtra("fromSettings", false));
        assertStarts(ImpulseSettingActivity.class, tap(R.string.band_settings));
        Intent goals = tap(R.string.change_target);
        assertStarts(TargetsActivity.class, goals);
        assertTrue(goals.getBooleanExtra("fromSettings", false));
        assertStarts(SelectNewDevice.class, tap(R.string.change_device));
        assertStarts(HeartRate_Limit.class, tap(R.string.hr_limits));

        Intent support = tap(R.string.str_support);
        // Support and store open web pages through ACTION_VIEW intents rather than app screens.
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://helpdesk.example/support/home", support.getDataString());
        assertEquals("https://store.example/devices-overview/", tap(R.string.store).getDataString());

        assertNull(tap(R.string.terminologies));
        // Terminologies starts no activity; it adds a fragment to the platform fragment manager,
        // and pending transactions are run so the lookup sees it.
        settings.getFragmentManager().executePendingTransactions();
        assertNotNull(settings.getFragmentManager().findFragmentByTag("SettingActivity"));

        // lifting units: the row's radio group stores the unit, a tap on the row itself does nothing
        SharedPreferences spf = settings.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        assertNull(tap(R.string.lifting_units));
        row(R.string.lifting_units).findViewById(R.id.radioButton_lb).performClick();
        // Each radio button overwrites the same "lifting" key, so the second click replaces "Lbs"
        // with "Kg".
        assertEquals("Lbs", spf.getString("lifting", null));
        row(R.string.lifting_units).findViewById(R.id.radioButton_kg).performClick();
        assertEquals("Kg", spf.getString("lifting", null));
    }

    /** Without a device the band-settings row is left out. */
    @Test
    public void noDeviceHidesBandSettings() {
        open(0);
        assertEquals("No Device Connected", ((TextView) settings.findViewById(R.id.deviceType_TextView)).getText().toString());
        assertNotNull(row(R.string.change_target));
        // Other rows stay while band settings is dropped.
        assertNull(row(R.string.band_settings));
    }

    /**
     * Sync with calendar, shown over the settings as the row's case does: it asks for both calendar permissions,
     * a refusal says so, and a grant runs the calendar query.
     */
    @Test
    public void syncWithCalendarAsksForCalendarAccess() {
        open(0);
        SyncWithCalendarFragment calendar = SyncWithCalendarFragment.newInstance();
        // Added directly, the way the row shows it, without going through the row itself.
        settings.addFragment(R.id.settings_container, calendar, SyncWithCalendarFragment.class.getSimpleName(), false);
        // Idling lets the fragment start and issue its permission request.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        assertEquals(Manifest.permission.READ_CALENDAR, asked.requestedPermissions[0]);

        // Feeding a refusal back must show an explanatory dialog.
        calendar.onRequestPermissionsResult(SyncWithCalendarFragment.CALENDAR_PERMISSIONS, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());

        // The shadow application is granted the permissions too, so checks made after the callback
        // also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        calendar.onRequestPermissionsResult(SyncWithCalendarFragment.CALENDAR_PERMISSIONS, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // ViewModelProvider on the fragment returns the fragment's existing ViewModel, the one the
        // grant started.
        SyncWithCalendarViewModel model = new ViewModelProvider(calendar).get(SyncWithCalendarViewModel.class);
        // Waits until the status has moved past its starting messages to a final one.
        com.dralerio.phone.testing.Await.until("calendar query done", () -> {
            String s = model.getLiveStatus().getValue();
            return s != null && !s.startsWith("Starting") && !s.startsWith("SyncWith");
        });
        // The expected end state is the status for a query that returned no cursor.
        assertEquals("Cursor == null", model.getLiveStatus().getValue());
    }
}
