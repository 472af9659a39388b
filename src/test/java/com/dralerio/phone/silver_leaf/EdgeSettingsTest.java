/*
 * Robolectric tests that drive the band settings screen against a virtual band. Each test gets a
 * connected band and the settings activity from EdgeBand, acts on a view, then checks one or more
 * of these: the band's recorded state, stored preferences, a toast, a started activity or a
 * requested permission. Band-side checks come after idle(). The long-sit and camera tests also
 * build the screen that settings started from its own intent, then feed results or shutter presses
 * through it.
 */
package com.dralerio.phone.silver_leaf;

import static com.dralerio.phone.silver_leaf.EdgeBand.app;
import static com.dralerio.phone.silver_leaf.EdgeBand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.silver_leaf.take_picture.CameraActivity;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.transport.VirtualBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 6: band settings (find device, 12/24 h, orientation, brightness, long-sit, reboot) and the camera remote. */
@RunWith(RobolectricTestRunner.class)
public class EdgeSettingsTest {

    @Test
    public void settingsAreSentToTheBand() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        SilverLeafSettingsActivity s = EdgeBand.settings();

        ((Switch) s.findViewById(R.id.find_my_device_Switch_SL)).setChecked(true);
        // The find-device switch is checked on the band only after idle(). The 12/24 h and
        // orientation radio buttons below are checked straight after their clicks, through
        // LocalDataManager rather than the band.
        idle();
        assertTrue(band.isFindingDevice());
        s.findViewById(R.id.format24_RB).performClick();
        // Choosing the 24-hour format stores timeMode 1.
        assertEquals(1, LocalDataManager.getUnits().timeMode);
        s.findViewById(R.id.vertical_RB).performClick();
        // The vertical orientation is stored as display mode 2.
        assertEquals(2, LocalDataManager.getDisplayMode().mode);

        // The tap opens the brightness dialog, which is then fetched as the latest AlertDialog
        // shown.
        HomeTestData.tap(s.findViewById(R.id.bettery));
        AlertDialog brightness = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) ((ViewGroup) shadowOf(brightness).getView()).getChildAt(0)).setProgress(70);
        // The SeekBar is the first child of the dialog's custom view. Confirming at 70 must send
        // setting 154 to the band and store band_brightness 70 in spf_user.
        brightness.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only checks that the setting's text contains 70, not its exact format.
        assertTrue(band.getSetting(154).contains("70"));
        assertEquals(70, app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getInt("band_brightness", 0));

        // The reboot outcome is observed only through the latest toast's text.
        s.findViewById(R.id.re_boot).performClick();
        idle();
        assertEquals("Reboot Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longSitIsSetOnItsScreenAndShownOnReturn() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        SilverLeafSettingsActivity s = EdgeBand.settings();
        Switch longSitSwitch = s.findViewById(R.id.senetry_Switch_SL);
        // Clicking the long-sit switch starts SetLongSitActivity for a result. The test then
        // builds that screen itself from the same intent, since Robolectric does not launch it.
        longSitSwitch.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(SetLongSitActivity.class.getName(), opened.intent.getComponent().getClassName());

        ActivityController<SetLongSitActivity> controller = Robolectric.buildActivity(SetLongSitActivity.class, opened.intent).setup();
        SetLongSitActivity screen = controller.get();
        EditText interval = screen.findViewById(R.id.long_sit_interval);
        ((Switch) screen.findViewById(R.id.long_sit_switch)).setChecked(true);
        // With the switch on and an empty interval, saving must set an error on the field and keep
        // the screen open.
        interval.setText("");
        screen.findViewById(R.id.long_sit_save).performClick();
        assertNotNull("an empty interval is refused", interval.getError());
        assertFalse(screen.isFinishing());

        // With 45 the screen finishes with result START_SANATRY, and setting 101 on the band
        // carries "interval":45.
        interval.setText("45");
        screen.findViewById(R.id.long_sit_save).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(SilverLeafSettingsActivity.START_SANATRY, shadowOf(screen).getResultCode());
        assertTrue(band.getSetting(101).contains("\"interval\":45"));

        // Unchecking first proves that delivering the START_SANATRY result back to the settings
        // screen is what turns the switch on again.
        longSitSwitch.setChecked(false);
        shadowOf(s).receiveResult(opened.intent, SilverLeafSettingsActivity.START_SANATRY, null);
        assertTrue(longSitSwitch.isChecked());
    }

    @Test
    public void cameraRemoteTakesAPhotoOnTheBandsShutter() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        // Camera permission is granted before the settings screen opens, so in this test the
        // switch's click leads to CameraActivity.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        SilverLeafSettingsActivity s = EdgeBand.settings();
        // Turning the camera switch on must put the band in camera mode and start CameraActivity.
        s.findViewById(R.id.camera_Switch_SL).performClick();
        idle();
        assertTrue(band.isCameraMode());
        Intent opened = shadowOf(s).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, opened).setup();
        // One shutter press on the band must show count 1 through edge_camera_taken and leave
        // exactly one file in the app's external Pictures directory.
        band.pressCameraShutter();
        idle();
        assertEquals(app().getString(R.string.edge_camera_taken, 1),
                ((TextView) controller.get().findViewById(R.id.camera_status)).getText().toString());
        assertEquals(1, app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);

        // Pausing, stopping and destroying the camera screen must take the band out of camera
        // mode.
        controller.pause().stop().destroy();
        idle();
        assertFalse("leaving the screen takes the band out of camera mode", band.isCameraMode());
    }

    @Test
    public void callAlertsNeedThePhonePermissions() {
        EdgeBand.pairedAndConnected();
        SilverLeafSettingsActivity s = EdgeBand.settings();
        Switch call = s.findViewById(R.id.callAlert_Switch_SL);
        // Without the call-log, phone-state and contacts permissions, checking the switch is
        // undone. call_AlertSL is stored false, and the permission request uses REQUEST_CALL.
        call.setChecked(true);
        assertFalse(call.isChecked());
        assertFalse(app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getBoolean("call_AlertSL", true));
        assertEquals(SilverLeafSettingsActivity.REQUEST_CALL, shadowOf(s).getLastRequestedPermission().requestCode);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        // Once all three permissions are granted, the same check sticks and stores call_AlertSL
        // true.
        call.setChecked(true);
        assertTrue(app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getBoolean("call_AlertSL", false));
    }
}
