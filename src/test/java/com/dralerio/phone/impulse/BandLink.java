package com.dralerio.phone.impulse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.testing.Await;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.melsavia.blemidautumn.bluetooth.impl.GattTransport;

import org.robolectric.Robolectric;

/** The Impulse band (GattTransport's stand-in) saved as the app saves it, and the app's BleService binding. */
final class BandLink {
    static final String MAC = "D1:22:33:44:55:66";
    static final String NAME = "Impulse I6";

    /**
     * ButterKnife's click debouncer is a static flag that the click's own posted runnable sets back; a test that ends
     * before the main looper runs it leaves every later @OnClick dead, so each test starts with clicks enabled.
     */
    static void screens() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static GattTransport.Band addBand() {
        // the SDK's link (a process singleton) learns that an earlier test's band is gone
        GattTransport.getInstance().disconnect();
        GattTransport.getInstance().reset();
        BluetoothAdapter.getDefaultAdapter().enable();
        return GattTransport.getInstance().addBand(NAME, MAC);
    }

    /** What ApplicationClass.initImpulseSDK binds at start: the SDK's BleService, whose connection runs tryConnection. */
    static void startImpulseSdk() {
        bindableSdk();
        ((ApplicationClass) ApplicationProvider.getApplicationContext()).initImpulseSDK();
    }

    /** The SDK's BleService, ready for the app to bind (Robolectric creates no bound service). */
    static void bindableSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        BleService service = Robolectric.buildService(BleService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.onBind(new Intent()));
    }

    /** The band saved as ScanImpulseActivity saves it. */
    static void save() {
        Application app = ApplicationProvider.getApplicationContext();
        PrefUtil.save(app, "com.melsavia.app.ACTION_DEVICE_NAME", NAME);
        PrefUtil.save(app, "com.melsavia.app.ACTION_DEVICE_ADDRESS", MAC);
        app.getSharedPreferences("spf_user", 0).edit().putString("impulse_mac", MAC).putInt("device_type", 3).commit();
    }

    /** A band saved and reconnected the way the app start does. */
    static GattTransport.Band paired() {
        return reconnect(addBand());
    }

    /** The same for a band the test has already added (and given its records). */
    static GattTransport.Band reconnect(GattTransport.Band band) {
        save();
        startImpulseSdk();
        Await.until("band connected", () -> GattTransport.getInstance().getConnectedBand() == band);
        return band;
    }
}
