package com.dralerio.phone.silver_leaf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.facebook.FacebookSdk;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.connect.ConnectManager;
import com.vallelia.ble.bluetooth.connect.ScanManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.transport.BleTransport;
import com.vallelia.ble.bluetooth.transport.VirtualBand;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.data.manage.SPDataUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A fresh Edge band and band SDK per test (the SDK keeps singletons), and a paired, connected band. */
final class EdgeBand {

    private EdgeBand() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static VirtualBand fresh() {
        // The Edge card reads its preferences through the Facebook SDK (its init provider is not in the manifest).
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("100000000000000");
            FacebookSdk.sdkInitialize(app());
        }
        for (Class<?> c : new Class<?>[]{ConnectManager.class, ScanManager.class, SPDataUtils.class, CallBackManager.class}) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Listeners of earlier tests' screens are dropped above, before the old link closes.
        BleTransport.getInstance().disconnect();
        idle();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return VirtualBand.reset();
    }

    /** The band the user paired earlier (device type 5, its MAC saved), now connected. */
    static VirtualBand pairedAndConnected() {
        VirtualBand band = fresh();
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putInt("device_type", 5).putString("sl_name", band.getName()).putString("sl_mac", band.getMacAddress()).commit();
        BLEDevice device = new BLEDevice();
        device.mDeviceName = band.getName();
        device.mDeviceAddress = band.getMacAddress();
        BLEManager.connect(device);
        idle();
        BLEManager.bind();
        idle();
        return band;
    }

    /** SLService as the app binds it (the dashboard's Edge card binds it; Robolectric creates no bound service). */
    static SLService bindableService() {
        SLService service = Robolectric.buildService(SLService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), SLService.class), service.onBind(null));
        return service;
    }

    /** The band's settings as a signed-in user reaches them: home -> settings -> the "Band settings" row. */
    static SilverLeafSettingsActivity settings() {
        HomeTestData.signedIn(app());
        bindableService();
        return HomeTestData.settingsRow(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get(),
                R.string.band_settings, SilverLeafSettingsActivity.class);
    }
}
