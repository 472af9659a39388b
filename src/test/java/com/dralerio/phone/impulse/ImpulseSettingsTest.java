/*
 * Robolectric tests drive the impulse alert settings screen and check what it keeps in the
 * "spf_user" preferences and what it sends to the band. The first test grants the call
 * permissions, pairs a band, types hours and turns the call and long-sit switches on. It then
 * expects "1,start,end" strings saved at once and at least three more band writes shortly after.
 * The second test feeds an empty hour and an hour of 30 and leaves the call permissions ungranted.
 * Each switch must spring back off, and nothing is saved for long-sit.
 */
package com.dralerio.phone.impulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.impulse.ui.ImpulseSettingActivity;
import com.dralerio.phone.testing.Await;
import com.melsavia.blemidautumn.bluetooth.impl.GattTransport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: call / SMS alerts with their hours and long-sit, sent to the paired band and kept in spf_user. */
@RunWith(RobolectricTestRunner.class)
public class ImpulseSettingsTest {

    @org.junit.Before
    public void setUp() {
        BandLink.screens();
    }

    @Test
    public void alertsAndLongSitGoToTheBand() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS);
        GattTransport.Band band = BandLink.paired();
        // Counts the band's writes so far, so the later wait counts only the writes this screen
        // causes.
        int before = band.received.size();
        // setupActivity takes the screen through create, start and resume, so its views exist
        // before they are looked up.
        ImpulseSettingActivity screen = Robolectric.setupActivity(ImpulseSettingActivity.class);

        ((EditText) screen.findViewById(R.id.callStartTime_EditText)).setText("8");
        ((EditText) screen.findViewById(R.id.callEndTime_EditText)).setText("22");
        ((Switch) screen.findViewById(R.id.callAlert_Switch)).setChecked(true);
        ((EditText) screen.findViewById(R.id.idleStartTime_EditText)).setText("10");
        ((EditText) screen.findViewById(R.id.idleEndTime_EditText)).setText("18");
        ((Switch) screen.findViewById(R.id.idleAlert_Switch)).setChecked(true);

        // Mode 0 is MODE_PRIVATE. The values are read at once without waiting, so the switch
        // changes must save them before setChecked returns.
        SharedPreferences spf = app.getSharedPreferences("spf_user", 0);
        // The stored form is the switch state then the start and end hours, so switch on with 8
        // and 22 gives "1,8,22".
        assertEquals("1,8,22", spf.getString("impulse_call_values", ""));
        assertEquals("1,10,18", spf.getString("impulse_idle_values", ""));
        // call switch + call hours + long-sit
        Await.until("settings written to the band", () -> band.received.size() >= before + 3);
    }

    @Test
    public void badHoursAndMissingPermissionKeepAlertsOff() {
        Application app = ApplicationProvider.getApplicationContext();
        // No permissions have been granted in this test, which the call-switch check further down
        // relies on.
        ImpulseSettingActivity screen = Robolectric.setupActivity(ImpulseSettingActivity.class);

        EditText start = screen.findViewById(R.id.idleStartTime_EditText);
        // An empty start hour makes the next switch-on fail.
        start.setText("");
        Switch idle = screen.findViewById(R.id.idleAlert_Switch);
        idle.setChecked(true);
        // The switch is turned back off at once, and the error is put on the offending field.
        assertFalse(idle.isChecked());
        assertEquals("Invalid Hour", start.getError().toString());

        ((EditText) screen.findViewById(R.id.smsEndTime_EditText)).setText("30");
        // With the SMS permissions granted, the refusal below can only come from the end hour of
        // 30.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        Switch sms = screen.findViewById(R.id.smsAlert_Switch);
        sms.setChecked(true);
        assertFalse(sms.isChecked());

        // call alerts without the phone permissions ask for them instead
        Switch call = screen.findViewById(R.id.callAlert_Switch);
        // READ_CALL_LOG and READ_PHONE_STATE were never granted here, so turning the switch on
        // starts a permission request and leaves it off.
        call.setChecked(true);
        assertFalse(call.isChecked());
        assertTrue(shadowOf(screen).getLastRequestedPermission().requestedPermissions.length > 0);
        // The refused long-sit switch stored nothing, so the key still falls back to the empty
        // default.
        assertEquals("", app.getSharedPreferences("spf_user", 0).getString("impulse_idle_values", ""));
    }
}
