/*
 * A workout screen's use of BTService is replayed: ImpulseStrap.pair registers a binder made with
 * rep counting off, and a ServiceConnection keeps the service and starts rep counting. Two strap
 * packets are sent. A heart rate of 50 must leave the live value empty, while 128 must reach both
 * the live value and an "hr_value" broadcast.
 */
package com.dralerio.phone.impulse.utility.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

/** Job 4: heart rate from the paired strap reaches a workout screen that binds BTService as EnduranceFragment does. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {

    /**
     * Set in onServiceConnected, which only runs once the main looper is idled.
     */
    private BTService bound;

    @After
    public void tearDown() {
        // pair() makes the computation scheduler run in place, and this puts RxJava back for later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void strapHeartRateIsPostedAndLowReadingsDropped() {
        Application app = ApplicationProvider.getApplicationContext();
        // pair(false) hands bindService a binder made with calc_rep_count false, whatever extra
        // this test's own bind intent carries.
        ImpulseStrap strap = ImpulseStrap.pair(false);
        app.bindService(new Intent(app, BTService.class).putExtra("calc_rep_count", false), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound = ((BTService.LocalBinder) service).getService();
                bound.startRepCount();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
        // Runs the pending connection callback, so bound is set before any packet is sent.
        shadowOf(Looper.getMainLooper()).idle();

        strap.send(0.1f, 0.2f, 0.9f, 50);
        // A reading of 50 is dropped, so the live heart rate stays empty.
        assertNull(bound.getLiveHr().getValue());
        strap.send(0.1f, 0.2f, 0.9f, 128);
        assertEquals(Integer.valueOf(128), bound.getLiveHr().getValue());
        Intent hr = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "hr_value".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(128, hr.getIntExtra("value_hr", 0));
        // without rep counting, packets never raise the count
        assertNull(bound.getMutableRepCount().getValue());
    }
}
