/*
 * Pairs an Edge band through home's device choice and the scan screen. scanFromHome allows
 * location and turns on its providers before tapping the Edge button, which opens
 * ScanSilverLeafActivity with device type 5. The tests feed the screen's BLE scan callbacks the
 * band's advertisement, then tap the listed row. A reachable band is bound, its MAC and type are
 * saved and home opens. A band out of range fails, the list clears and the screen stays open for a
 * new scan. A device type other than 5 is refused at once.
 */
package com.dralerio.phone.silver_leaf;

import static com.dralerio.phone.silver_leaf.EdgeBand.app;
import static com.dralerio.phone.silver_leaf.EdgeBand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.transport.VirtualBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: pair an Edge band from the device choice (home's "Change Device" quick link): scan, pick, bind. */
@RunWith(RobolectricTestRunner.class)
public class EdgePairingTest {

    /** Home -> the "Change Device" quick link -> the Edge button (location on and allowed): the scan screen. */
    private static ScanSilverLeafActivity scanFromHome() {
        // Both location permissions are granted and both providers enabled, giving the scan screen
        // location that is on and allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        SelectNewDevice choice = HomeTestData.deviceChoice(app());
        HomeTestData.tap(choice.findViewById(R.id.btn_actofitedge));
        return LoginScreens.next(choice, ScanSilverLeafActivity.class);
    }

    @Test
    public void edgeFromDeviceChoiceIsScannedPickedAndBound() {
        VirtualBand band = EdgeBand.fresh();
        ScanSilverLeafActivity scan = scanFromHome();
        // The Edge button passes device type 5 to the scan screen.
        assertEquals(5, scan.getIntent().getIntExtra("device_type", -1));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Every callback the screen registered receives the sighting.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice(band.getMacAddress()), -50, band.getAdvertisement());
            // The same MAC seen a second time with a different signal strength must not add a
            // second row.
            callback.onLeScan(adapter.getRemoteDevice(band.getMacAddress()), -52, band.getAdvertisement());
        }
        RecyclerView list = scan.findViewById(R.id.device_RecyclerView);
        list.measure(0, 0);
        // Layout creates the rows, so getChildAt(0) is not null.
        list.layout(0, 0, 1080, 1920);
        assertEquals("a band seen twice is listed once", 1, list.getAdapter().getItemCount());
        assertEquals("Edge", ((TextView) list.getChildAt(0).findViewById(R.id.item_device_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.scanLayout_Root).performClick();
        // Connecting and binding are posted, so the looper runs them before the checks.
        idle();

        assertTrue(BLEManager.isConnected());
        assertTrue(band.isBound());
        SharedPreferences spf = app().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        assertEquals(band.getMacAddress(), spf.getString("sl_mac", ""));
        // The MAC is saved under both keys.
        assertEquals(band.getMacAddress(), spf.getString("impulse_mac", ""));
        assertEquals(5, spf.getInt("device_type", 0));
        // After binding, the screen opens home and finishes itself.
        assertEquals(PhoneHomeActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void bandOutOfRangeFailsAndScansAgain() {
        VirtualBand band = EdgeBand.fresh();
        ScanSilverLeafActivity scan = scanFromHome();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice(band.getMacAddress()), -50, band.getAdvertisement());
        }
        // The band leaves range after it was listed but before the tap, so the connection attempt
        // fails.
        band.setInRange(false);
        RecyclerView list = scan.findViewById(R.id.device_RecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.scanLayout_Root).performClick();
        idle();

        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(false, band.isBound());
        // The failure clears the list ready for a fresh scan.
        assertEquals("the list is cleared for a new scan", 0, list.getAdapter().getItemCount());
        assertEquals(false, scan.isFinishing());
    }

    @Test
    public void aTypeOtherThanEdgeIsRefused() {
        EdgeBand.fresh();
        // The screen is opened directly with device type 3, which it answers with a "Fault" toast
        // and by finishing.
        ScanSilverLeafActivity scan = Robolectric.buildActivity(ScanSilverLeafActivity.class,
                new Intent(app(), ScanSilverLeafActivity.class).putExtra("device_type", 3)).setup().get();
        assertEquals("Fault", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
