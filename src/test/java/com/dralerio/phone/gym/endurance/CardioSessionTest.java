/*
 * Drives a cardio session end to end under Robolectric. setUp stubs the MQTT backend, resets the
 * stores with device type 4, pairs a strap, allows overlays and wires the Paho service for
 * binding. Each test then feeds heart rate through strap.send and advances the main looper's clock
 * so the session's per-second work consumes it. The main test checks zones and calories in
 * EnduranceFragment, hands over to FloatingWidgetShowService by moving the process lifecycle to
 * stopped, checks the widget's own tally and teardown, and finally ends the session and reads back
 * every store the result reaches. The other two tests cover a widget restarted without an intent
 * and the female calorie formula.
 */
package com.dralerio.phone.gym.endurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkManager;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.bt.ImpulseStrap;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A cardio session on a heart-rate strap, started from the home screen's "Start Cardio" quick link
 * through onboarding (EnduranceActivity with the workout's name and type): each second at the
 * strap's heart rate counts toward its zone and adds heart-rate calories; in the background the
 * floating widget carries on, and a long press ends the session with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class CardioSessionTest {

    /**
     * Shared by all three tests; send(x, y, z, hr) is how each test hands the app one reading.
     */
    private ImpulseStrap strap;

    @Before
    public void setUp() {
        StubBackend.startMqtt();
        WorkoutStores.fresh(4);
        strap = ImpulseStrap.pair(false);
        // Granted up front: the floating widget that takes over in the background draws over other
        // apps and needs this check to pass.
        ShadowSettings.setCanDrawOverlays(true);
        // the live ranking's MQTT client binds the Paho service
        Intent mqtt = new Intent().setClassName(WorkoutStores.app(), MqttService.class.getName());
        // Robolectric starts no real service for bindService, so the Paho service is created here
        // and its binder registered for that intent; a bind to it then connects to this instance.
        shadowOf(WorkoutStores.app()).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MqttService.class, mqtt).create().get().onBind(mqtt));
    }

    @After
    public void tearDown() {
        // Clears any RxJava scheduler handler set during the test, so it cannot leak into the next
        // test in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void zonesCaloriesWidgetAndResult() throws Exception {
        PhoneHomeActivity home = GymTestSupport.home();
        HomeTestData.quickLink(home, "Start Cardio");
        GymTestSupport.row(home.findViewById(R.id.enduranceWorkouts_RecyclerView), "Sport cycling").performClick();
        // Walks onboarding to page 3 and taps its button (then "Got it" if the device page comes
        // up), returning the intent the session would be started with.
        Intent start = GymTestSupport.onboard(3, EnduranceActivity.class);
        assertEquals("Sport cycling", start.getStringExtra("WORKOUT_NAME"));
        assertEquals(12, start.getIntExtra("event_type", 0));
        ActivityController<EnduranceActivity> controller = Robolectric.buildActivity(EnduranceActivity.class, start).setup();
        EnduranceActivity activity = controller.get();
        // The session waits behind a dialog; its positive button starts it, and the idle runs what
        // that click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EnduranceFragment fragment = activity.enduranceFragment;

        // age 30: zones start at 116, 135, 160 and 175 bpm, so 150 is zone 3 (lactic)
        int seconds = 8;
        // One packet, then one second of looper time, then a wait until the count equals the loop
        // index: the count must grow by exactly one per simulated second, e.g. 3 after the third
        // pass.
        for (int second = 1; second <= seconds; second++) {
            strap.send(0.1f, 0.1f, 0.98f, 150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Copied into an effectively final local for the lambda.
            int count = second;
            Await.until("refresh " + second, () -> fragment.entity.getCount() == count);
        }
        assertTrue(((TextView) fragment.getView().findViewById(R.id.hrValue_TextView)).getText().toString().contains("150"));
        // 150 bpm for a 75 kg man of 30: 0.241 kcal a second, the total rounded to 2 decimals each second
        Await.until("calories", () -> Math.abs(fragment.cals - 0.24f * seconds) < 0.001f);
        // All 8 seconds at 150 bpm land in zone 3.
        assertEquals(seconds, fragment.entity.getZone3());

        // the app goes to the background (what ProcessLifecycleOwner reports): the floating widget
        // takes over with the calories so far
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ProcessLifecycleOwner is not driven by the activity controller here, so its registry is
        // moved to RESUMED by hand; the ON_STOP below is then a real move to the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        while (shadowOf(WorkoutStores.app()).getNextStoppedService() != null) ;
        // The activity stops before the process does, the order the system uses.
        controller.pause().stop();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        // Started services are taken in order until the widget's; if it never started, the queue
        // runs dry and the loop fails on a null intent.
        Intent widget = shadowOf(WorkoutStores.app()).getNextStartedService();
        while (widget.getComponent() == null || !FloatingWidgetShowService.class.getName().equals(widget.getComponent().getClassName())) {
            widget = shadowOf(WorkoutStores.app()).getNextStartedService();
        }
        // The widget receives what the fragment had at that moment; the 0.25 tolerance allows
        // about one second of calories either way, e.g. 1.92 expected accepts 1.67 to 2.17.
        assertEquals(0.24f * seconds, widget.getFloatExtra("cals", 0f), 0.25f);
        // Real wall-clock time, not looper time: 1100 ms guarantees a different second from
        // anything started before.
        sleep(1100); // the widget keeps its own session, keyed by the second it starts
        // Created and given the widget intent with flags 0 and start id 1.
        FloatingWidgetShowService service = Robolectric.buildService(FloatingWidgetShowService.class, widget).create().startCommand(0, 1).get();
        strap.send(0.1f, 0.1f, 0.98f, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float carried = widget.getFloatExtra("cals", 0f);
        // One packet and two seconds must add two seconds of calories, e.g. 1.92 carried shows
        // 2.40; the number is the first word of the label.
        assertEquals(carried + 0.48f, Float.parseFloat(service.calsValue_TextView.getText().toString().split(" ")[0]), 0.001f);
        // its close icon ends the widget: the timer, the heart-rate receiver and the strap's
        // service binding end with it
        service.floatingView.findViewById(R.id.Widget_Close_Icon).performClick();
        // stopSelf does not destroy the service under Robolectric, so onDestroy is called by hand
        // next.
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy();
        String shown = service.calsValue_TextView.getText().toString();
        // Two more seconds must leave the label unchanged, so the timer is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, service.calsValue_TextView.getText().toString());
        // Inner classes of the service are named with its name as prefix, so none of them may
        // still be registered.
        assertTrue(shadowOf(WorkoutStores.app()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver.getClass().getName().startsWith(FloatingWidgetShowService.class.getName())));
        assertTrue(shadowOf(WorkoutStores.app()).getBoundServiceConnections().stream()
                .noneMatch(c -> c.getClass().getName().startsWith(FloatingWidgetShowService.class.getName())));
        // Back to the foreground: the app is expected to stop the widget, the first stop since the
        // drain above.
        controller.start().resume();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FloatingWidgetShowService.class.getName(), shadowOf(WorkoutStores.app()).getNextStoppedService().getComponent().getClassName());

        // Waits until the last refresh has consumed every collected heart rate, so the saved count
        // and graph rows agree.
        Await.until("last refresh", () -> fragment.entity.getCount() == fragment.hrList.size());
        fragment.getView().findViewById(R.id.startStop_CL).performLongClick();
        // a second long press while the result is saved changes nothing
        fragment.getView().findViewById(R.id.startStop_CL).performLongClick();
        Await.until("result", activity::isFinishing);
        // Read after the activity finishes; every lookup below uses it.
        String resultID = fragment.resultID;
        VOSummaryDetail summary = new SummaryTable(activity).getDataByResultID(resultID);
        assertEquals("150", summary.getHeartRate());
        // The heart-rate list is stored comma-separated, one entry per second.
        assertTrue(summary.getHrList().startsWith("150,150,150"));
        EnduranceEntity[] saved = new EnduranceEntity[1];
        // Room refuses main-thread queries, so the read runs through bg; the one-element array
        // carries the row out of the lambda.
        WorkoutStores.bg(() -> saved[0] = RoomDB.getRoomDB(activity).enduranceDao().getEnduranceSessionByResultID(resultID));
        // One graph row per counted second.
        assertEquals(saved[0].getCount(), new ClubTable(activity).getGraphDetails(resultID).size());
        // Nothing leaked into another zone.
        assertEquals(0, saved[0].getZone1() + saved[0].getZone2() + saved[0].getZone4() + saved[0].getZone5());
        assertEquals(saved[0].getCount(), saved[0].getZone3());
        assertEquals("Sport cycling", saved[0].getEventName());
        // findFirst().get() throws when no result broadcast was sent, failing the test.
        Intent arrived = shadowOf(WorkoutStores.app()).getBroadcastIntents().stream()
                .filter(i -> "com.dralerio.v2.RESULT_ARRIVED".equals(i.getAction())).findFirst().get();
        assertEquals(4, arrived.getIntExtra("session_type", 0));
        // the upload waits ten seconds in WorkManager
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag("UploadResultWorker_" + resultID).get().size());
    }

    /** The system restarts the sticky widget with no intent after its process died. */
    @Test
    public void widgetRestartedWithNoIntent() {
        // Built without an intent and only created.
        ServiceController<FloatingWidgetShowService> widget = Robolectric.buildService(FloatingWidgetShowService.class).create();
        // Called directly with a null intent, as the system does when it restarts a sticky
        // service.
        widget.get().onStartCommand(null, 0, 1);
        strap.send(0.1f, 0.1f, 0.98f, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The widget shows heart rate even with none of the extras the activity would pass.
        assertTrue(widget.get().hrValue_TextView.getText().toString().contains("150"));
        // Destroyed so its timer and receivers end with the test.
        widget.destroy();
    }

    @Test
    public void aWomansHeartRateCalories() {
        // Only gender changes; the rest of the profile written by fresh stays, and commit writes
        // it before the home screen reads it.
        WorkoutStores.app().getSharedPreferences("spf_user", 0).edit().putString("gender", "F").commit();
        PhoneHomeActivity home = GymTestSupport.home();
        HomeTestData.quickLink(home, "Start Cardio");
        GymTestSupport.row(home.findViewById(R.id.enduranceWorkouts_RecyclerView), "Sport cycling").performClick();
        EnduranceActivity activity = Robolectric.buildActivity(EnduranceActivity.class, GymTestSupport.onboard(3, EnduranceActivity.class)).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EnduranceFragment fragment = activity.enduranceFragment;
        strap.send(0.1f, 0.1f, 0.98f, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 150 bpm for a 75 kg woman of 30: 0.157 kcal a second, the weight term subtracted
        Await.until("calories", () -> Math.abs(fragment.cals - 0.16f) < 0.001f);
    }

    /**
     * Wraps Thread.sleep so an interruption fails the test instead of being swallowed.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
