/*
 * Covers the band's notification features. The first test checks that app switches edit the
 * comma-joined `notification_allow_for` preference and that the notification-bar switch starts
 * SLService in the foreground with an "Edge" notification. The second feeds CallReceiver and
 * SmsReceiver directly and checks that calls and SMS reach the band's settings 410 to 412. The
 * third checks that an SMS is not forwarded once the device type no longer marks the Edge band.
 * Each test starts from EdgeBand.pairedAndConnected.
 */
package com.dralerio.phone.silver_leaf;

import static com.dralerio.phone.silver_leaf.EdgeBand.app;
import static com.dralerio.phone.silver_leaf.EdgeBand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.Switch;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.utils.call_sms.CallReceiver;
import com.dralerio.phone.utils.call_sms.SmsReceiver;
import com.vallelia.ble.bluetooth.transport.VirtualBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 5: notification switches, and calls and SMS forwarded to the band. */
@RunWith(RobolectricTestRunner.class)
public class EdgeNoticeTest {

    /** A received GSM SMS (SMS-DELIVER) from +31641600986 saying "How are you?". */
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    /**
     * Turns every two hex characters into one byte. An odd trailing character is ignored, and a
     * non-hex pair throws NumberFormatException.
     */
    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        // Values above 127 wrap when cast: "F0" parses to 240 and becomes -16.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void appSwitchesAreKeptAndTheBarNotificationRuns() {
        EdgeBand.pairedAndConnected();
        SharedPreferences spf = app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The stored list puts a comma before each package name.
        spf.edit().putString("notification_allow_for", ",com.whatsapp").commit();
        SilverLeafSettingsActivity settings = EdgeBand.settings();
        HomeTestData.tap(settings.findViewById(R.id.manage_notification));
        NotificationActivity screen = LoginScreens.next(settings, NotificationActivity.class);
        // Opening the screen also starts the system notification listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        Switch whatsapp = screen.findViewById(R.id.whatsapp);
        assertTrue(whatsapp.isChecked());
        screen.findViewById(R.id.gmail).performClick();
        whatsapp.performClick();
        // Gmail is added with its leading comma and WhatsApp is removed, leaving only Gmail.
        assertEquals(",com.google.android.gm", spf.getString("notification_allow_for", ""));

        // Clearing drops earlier service starts, but the loop below still skips anything that is
        // not SLService.
        shadowOf(app()).clearStartedServices(); // Robolectric lists the Edge card's binding of SLService too
        ((Switch) settings.findViewById(R.id.notificationbar_Switch_SL)).setChecked(true);
        Intent start = shadowOf(app()).getNextStartedService();
        while (!SLService.class.getName().equals(start.getComponent().getClassName())) start = shadowOf(app()).getNextStartedService();
        // The switch asks the service to go to the foreground through its action.
        assertEquals(SLService.ACTION_START_FOREGROUND_SERVICE, start.getAction());
        // The service is built from the intent that was actually started, and startCommand is what
        // posts the foreground notification.
        ServiceController<SLService> service = Robolectric.buildService(SLService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Edge", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void incomingCallAndSmsGoToTheBand() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        // The phone state permission is granted before the receiver runs.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15550100");

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+15550100");
        // The receiver reads the state that the shadow TelephonyManager reports.
        new CallReceiver().onReceive(app(), ringing);
        // While ringing, the caller's number is sent as the band's setting 410.
        assertTrue(band.getSetting(410).contains("+15550100"));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "+15550100");
        new CallReceiver().onReceive(app(), ringing);
        // When the call goes idle, the band receives type 412.
        assertTrue(band.getReceivedTypes().contains(412));

        // The broadcast carries the PDU array and the "3gpp" format, the extras that framework SMS
        // broadcasts use.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{bytes(PDU)}).putExtra("format", "3gpp");
        new SmsReceiver().onReceive(app(), sms);
        // The band's setting 411 holds the forwarded message.
        String message = band.getSetting(411);
        assertTrue(message, message.contains("How are you?") && message.contains("+31641600986"));
    }

    @Test
    public void nothingIsForwardedWithoutAPairedBand() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        // The band stays connected, so only the device type being 0 can stop forwarding.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("device_type", 0).commit();
        new SmsReceiver().onReceive(app(), new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{bytes(PDU)}).putExtra("format", "3gpp"));
        // Idling lets any posted forwarding run before the absence is checked.
        idle();
        assertNull(band.getSetting(411));
        assertFalse(band.getReceivedTypes().contains(411));
    }
}
