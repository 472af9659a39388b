/*
 * Walks through device choice and pairing: SelectNewDevice, reached through
 * HomeTestData.deviceChoice, stores the chosen device type and starts ScanImpulseActivity only
 * when location is on. The scan screen lists GattTransport bands, saves the tapped one and
 * finishes with RESULT_OK. For the Impulse band the test also checks the SDK connection, the
 * commands written to the band and the reconnect that BandLink.startImpulseSdk brings about at
 * start. setUp grants both location permissions and re-enables ButterKnife clicks before each
 * test. location(on) switches the location setting and both providers together, and firstRow
 * forces a layout so the RecyclerView has rows to click.
 */
package com.dralerio.phone.impulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.impulse.ui.ScanImpulseActivity;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.melsavia.blemidautumn.bluetooth.impl.GattTransport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 1: choose a device (home's "Change Device" quick link), pair a chest strap or an Impulse band, and the band so
 * saved reconnects at start.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePairingTest {

    private Application app;
    private SharedPreferences spf;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        spf = app.getSharedPreferences("spf_user", 0);
        BandLink.screens();
        // Granted up front so that only the location setting decides whether scanning starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void location(boolean on) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private static View firstRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.device_RecyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so the
        // 1080×1920 pass is what makes row 0 exist.
        Await.until("scan result listed", () -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void chestStrapIsChosenScannedAndSaved() {
        // The added band is what the scan lists; for the chest strap it is only listed and saved,
        // never connected.
        GattTransport.Band strap = BandLink.addBand();
        location(true);
        HomeTestData.tap(HomeTestData.deviceChoice(app).findViewById(R.id.btn_ChestStrap));

        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanImpulseActivity.class.getName(), scan.getComponent().getClassName());
        // The chest strap is device type 4, passed to the scan screen and stored in spf_user as
        // well.
        assertEquals(4, scan.getIntExtra("device_type", 0));
        assertEquals(4, spf.getInt("device_type", 0));

        ScanImpulseActivity screen = Robolectric.buildActivity(ScanImpulseActivity.class, scan).setup().get();
        View row = firstRow(screen);
        assertEquals(strap.address, ((android.widget.TextView) row.findViewById(R.id.item_device_mac)).getText().toString());
        row.findViewById(R.id.scanLayout_Root).performClick();
        // Advances the main looper 3 s so the work posted after the tap has run before the screen
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(strap.address, spf.getString("impulse_mac", ""));
        assertEquals(4, spf.getInt("device_type", 0));
        // a strap is not connected over the band SDK
        assertNull(GattTransport.getInstance().getConnectedBand());
    }

    @Test
    public void locationOffKeepsTheChoiceOnScreen() {
        location(false);
        SelectNewDevice select = HomeTestData.deviceChoice(app);
        HomeTestData.tap(select.findViewById(R.id.btn_androidimpulse));
        // With location off the tap starts nothing and device_type stays unset, read here with the
        // default -1.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertFalse(select.isFinishing());
        assertEquals(-1, spf.getInt("device_type", -1));
    }

    @Test
    public void eachDeviceSavesItsOwnName() {
        location(false);
        SelectNewDevice select = HomeTestData.deviceChoice(app);
        HomeTestData.tap(select.findViewById(R.id.btn_sl));
        location(true);
        HomeTestData.tap(select.findViewById(R.id.btn_ChestStrap));
        // After the chest strap tap the stored name is R.string.device, whatever the earlier
        // btn_sl tap left behind.
        assertEquals(R.string.device, spf.getInt("device_type_name", 0));
        // A fresh choice screen: btn_slhr stores type 6 and its own name resource.
        HomeTestData.tap(HomeTestData.deviceChoice(app).findViewById(R.id.btn_slhr));
        assertEquals(6, spf.getInt("device_type", 0));
        assertEquals(R.string.dralerio_edge_hr, spf.getInt("device_type_name", 0));
    }

    @Test
    public void gpsOnWithNetworkLocationOffIsEnoughToScan() {
        location(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        HomeTestData.tap(HomeTestData.deviceChoice(app).findViewById(R.id.btn_ChestStrap));
        assertEquals(ScanImpulseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void impulseBandPairsAndGetsProfileAndTargets() {
        GattTransport.Band band = BandLink.addBand();
        // Weight and step target are stored so the pairing has a profile and targets to write to
        // the band.
        spf.edit().putString("weight", "70").putInt("TARGET_step", 9000).commit();
        // The SDK service must be bindable before the scan screen connects through it.
        BandLink.bindableSdk();
        location(true);
        SelectNewDevice select = HomeTestData.deviceChoice(app);
        HomeTestData.tap(select.findViewById(R.id.btn_androidimpulse));
        ScanImpulseActivity screen = LoginScreens.next(select, ScanImpulseActivity.class);
        // type 3 turns Bluetooth off to drop old bonds, so the screen first asks for it
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        BluetoothAdapter.getDefaultAdapter().enable();
        // With Bluetooth now on, the refresh button starts a new scan.
        screen.findViewById(R.id.refresh_Button).performClick();

        firstRow(screen).findViewById(R.id.scanLayout_Root).performClick();
        Await.until("paired", screen::isFinishing);
        assertEquals(band, GattTransport.getInstance().getConnectedBand());
        assertEquals(BandLink.MAC, PrefUtil.getString(app, "com.melsavia.app.ACTION_DEVICE_ADDRESS"));
        assertEquals(BandLink.MAC, spf.getString("impulse_mac", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // At least six received commands mark the profile and target writes after pairing as done.
        Await.until("profile and targets written", () -> band.received.size() >= 6);

        // the saved band reconnects when the app starts again
        GattTransport.getInstance().disconnect();
        assertNull(GattTransport.getInstance().getConnectedBand());
        BandLink.startImpulseSdk();
        Await.until("reconnected at start", () -> GattTransport.getInstance().getConnectedBand() == band);
    }

    @Test
    public void unknownDeviceTypeLeavesTheScanScreen() {
        // Type 9 is not a known device type, so the screen finishes during setup.
        ScanImpulseActivity screen = Robolectric.buildActivity(ScanImpulseActivity.class,
                new Intent(app, ScanImpulseActivity.class).putExtra("device_type", 9)).setup().get();
        assertTrue(screen.isFinishing());
    }
}
