package com.dralerio.phone.impulse.utility.bt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.impulse.utility.prefs.PrefUtil;

import org.robolectric.Robolectric;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The Impulse strap as BTService meets it on newer firmware: a GATT link (Robolectric's Bluetooth
 * shadows) whose notify characteristic sends 20-byte 0x8B packets carrying one accelerometer sample
 * (bytes 4-9), the heart rate (byte 18) and a serial number (byte 19).
 */
public final class ImpulseStrap {

    public static final String MAC = "C4:7C:8D:6A:11:22";
    private final BTService service;
    private int serial;

    private ImpulseStrap(BTService service) {
        this.service = service;
    }

    /**
     * Pairs the strap as the app stores it and lets bindService hand out BTService's binder. Packets
     * are decoded in order (the computation scheduler runs in place; RxJavaPlugins.reset() undoes it).
     */
    public static ImpulseStrap pair(boolean countsReps) {
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("impulse_mac", MAC).putString("impulse_name", "Impulse").putInt("impulse_os_number", 2600).commit();
        PrefUtil.save(app, "com.melsavia.app.ACTION_DEVICE_ADDRESS", MAC);
        BluetoothAdapter.getDefaultAdapter().enable();
        BTService service = Robolectric.buildService(BTService.class).create().get();
        Intent bind = new Intent(app, BTService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                service.onBind(new Intent(bind).putExtra("calc_rep_count", countsReps)));
        return new ImpulseStrap(service);
    }

    public BTService service() {
        return service;
    }

    /** Sends one sample (in g) with the heart rate, as a notification on the link BTService opened. */
    public void send(float x, float y, float z, int hr) {
        notify(service.bluetoothGatt, x, y, z, hr, serial++);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One 0x8B packet on a link's notify characteristic, as the strap sends it. */
    public static void notify(BluetoothGatt gatt, float x, float y, float z, int hr, int serial) {
        byte[] p = new byte[20];
        p[0] = (byte) 0x8B;
        put(p, 4, x);
        put(p, 6, y);
        put(p, 8, z);
        p[18] = (byte) hr;
        p[19] = (byte) (serial & 0xFF);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(
                UUID.fromString(BTService.CHARACTERISTIC_CUSTOM_3), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        c.setValue(p);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
    }

    /**
     * reps lifts of two seconds at 20 samples a second: after a still moment the strap is pushed up
     * and down along its z axis, its acceleration swinging from 0.1 to 3.9 g around 2 g.
     */
    public void lift(int reps, int hr) {
        for (int i = 0; i < 50 + reps * 40 + 20; i++) {
            double z = i < 50 || i >= 50 + reps * 40 ? 2.0 : 2.0 + 1.9 * Math.sin(2 * Math.PI * (i - 50) / 40.0);
            send(0.05f + (i % 3) * 0.01f, 0.1f, (float) z, hr);
        }
    }

    private static void put(byte[] p, int at, float g) {
        int raw = Math.round(g * 8192f) & 0xFFFF;
        p[at] = (byte) (raw & 0xFF);
        p[at + 1] = (byte) (raw >> 8);
    }
}
