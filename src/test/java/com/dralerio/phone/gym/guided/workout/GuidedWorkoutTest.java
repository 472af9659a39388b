/*
 * Runs a guided workout screen end to end with a simulated paired strap. It goes through the start
 * countdown, a counted set, a weight entry, the rest screen, a second set, the end of the session
 * and the rating screen, then checks the stored sets, the summary and the result broadcast. Two
 * shorter tests check that leaving mid-set closes the strap's Bluetooth link, and that a day
 * removed from the local database ends in an error dialog. Each test builds its own stores and its
 * start intent through the program list, because setUp only resets the stub.
 */
package com.dralerio.phone.gym.guided.workout;

import static com.dralerio.phone.gym.GymTestSupport.app;
import static com.dralerio.phone.gym.GymTestSupport.fragment;
import static com.dralerio.phone.gym.GymTestSupport.idle;
import static com.dralerio.phone.gym.GymTestSupport.row;
import static com.dralerio.phone.gym.GymTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.GymTestSupport.Strap;
import com.dralerio.phone.gym.result.Rating_Activity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.ui_elements.countdownprogressbar.CircleProgressBar;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Job 3: a guided workout on the phone with the band's heart rate, then the rating screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class GuidedWorkoutTest {

    @After
    public void tearDown() {
        // Clears any RxJava hooks or scheduler overrides set while the test ran, so they do not
        // carry into the next test.
        RxJavaPlugins.reset();
    }

    @Before
    public void setUp() {
        StubBackend.start();
        // Stores are not rebuilt here; each test calls freshStores itself before building its
        // screens.
        StubBackend.post("/_test/reset", "{}");
    }

    /** Week 1's first day of the listed program, started on the phone through onboarding's guided page: the app's intent. */
    private static Intent firstDay(RecyclerView days) {
        // Choosing the day card first makes it the day the start intent carries, week 1 day 1.
        row(days, "Push and Legs").findViewById(R.id.day_CV).performClick();
        idle();
        Intent start = GymTestSupport.startOnPhone(days, 3);
        assertEquals("gw-home-basics", start.getStringExtra("sib_program_id"));
        assertEquals("gw-home-basics-w1d1", start.getStringExtra("program_day_id"));
        return start;
    }

    private static void enterWeight(View fragmentView, String weight) {
        fragmentView.findViewById(R.id.weight_TextView).performClick();
        // Each tap opens a new weight dialog, so the latest alert dialog is the one for this
        // entry.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.weight_EditText)).setText(weight);
        dialog.findViewById(R.id.saveD_TextView).performClick();
        idle();
    }

    @Test
    public void countdownRepsRestHeartRateAndRating() {
        GymTestSupport.freshStores(0);
        PhoneHomeActivity home = GymTestSupport.homeWithCatalogue();
        RecyclerView days = GymTestSupport.programDays(home, "Home Basics");
        // The member then pairs the Impulse strap (device type 3).
        Strap strap = Strap.pair();
        // The device type is set both in preferences, with commit so it is saved synchronously,
        // and in PhoneHomeActivity's static field, before the workout activity is built.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("device_type", 3).commit();
        PhoneHomeActivity.deviceType = 3;
        ShadowSettings.setCanDrawOverlays(true);   // else the set screen first asks for the floating widget

        // setup runs create, start, resume and visible, so the activity is live before the waits
        // below.
        ActivityController<GuidedWorkoutActivity> controller = Robolectric.buildActivity(GuidedWorkoutActivity.class, firstDay(days)).setup();
        GuidedWorkoutActivity activity = controller.get();
        // The countdown fragment appears first and is then replaced by the first set's rep
        // counter.
        Await.until("countdown", () -> fragment(activity, BeginCountdownFragment.class) != null);
        Await.until("first set", () -> fragment(activity, RepCountFragment.class) != null);
        View set = fragment(activity, RepCountFragment.class).getView();
        assertEquals("Set 1", text(set, R.id.setNumber_TextView));
        assertEquals("Push Up", text(set, R.id.exerciseName_TextView));
        // The counter reads counted over planned reps: 0 of 10 before the strap sends anything.
        assertEquals("0/10", text(set, R.id.repCount_TextView));
        Await.until("session clock", () -> text(set, R.id.timer_TextView).length() > 0);

        // The strap counts the reps and gives the heart rate.
        strap.lift(5, 95);
        Await.until("reps", () -> text(set, R.id.repCount_TextView).equals("5/10"));
        assertEquals("95", text(set, R.id.hr_TextView));
        assertEquals("Peak hr\n95bpm", text(set, R.id.PeakHR_value_TextView));

        // A blank weight and 1000 are each refused with a toast; 20 is then accepted and shown on
        // the set.
        enterWeight(set, "");
        assertEquals("Weights cannot be blank", ShadowToast.getTextOfLatestToast());
        enterWeight(set, "1000");
        assertEquals("Weight exceeds limit", ShadowToast.getTextOfLatestToast());
        enterWeight(set, "20");
        assertEquals("20", text(set, R.id.weight_TextView));

        set.findViewById(R.id.endSet_TextView).performClick();
        // Ending the set swaps in the rest fragment, and its view exists only after that fragment
        // is created, hence both checks.
        Await.until("rest", () -> fragment(activity, RestFragment.class) != null
                && fragment(activity, RestFragment.class).getView() != null);
        View rest = fragment(activity, RestFragment.class).getView();
        Await.until("rest header", () -> text(rest, R.id.nextset_TextView).equals("Next set 2"));
        assertEquals("Recommended rest is 60 seconds", text(rest, R.id.exerciseName_TextView));
        // The weight entered as 20 comes back as the float 20.0 with its unit.
        assertEquals("20.0 Kg", text(rest, R.id.weight_TextView));
        // A strap reading during rest with heart rate 105; the summary's heart-rate list later
        // ends with this value.
        strap.send(0.05f, 0.1f, 0.98f, 105);
        Await.until("heart rate at rest", () -> text(rest, R.id.hr_TextView).equals("105"));
        // the ring counts the 60 s rest down to 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, ((CircleProgressBar) rest.findViewById(R.id.circularProgressBar)).getCountDown());

        // Ending rest removes the rest fragment, and the same set view now reads Set 2.
        rest.findViewById(R.id.endRest_TextView).performClick();
        Await.until("second set", () -> text(set, R.id.setNumber_TextView).equals("Set 2"));
        assertNull(fragment(activity, RestFragment.class));

        // A long press ends the session; the activity finishes and starts the rating screen.
        set.findViewById(R.id.endSession_ImageView).performLongClick();
        Await.until("session ended", activity::isFinishing);
        // Taking the controller through pause, stop and destroy completes the teardown, and the
        // rating intent is then read from the shadow.
        controller.pause().stop().destroy();
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rating_Activity.class.getName(), rating.getComponent().getClassName());

        // Set 1 keeps the counted reps; set 2 had none counted, so its planned reps are kept.
        String resultId = app().getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("result_id", "");
        List<VOSet> sets = new GymResultDatabase(app()).getSetsArrayList(resultId);
        assertEquals(2, sets.size());
        assertEquals(5, sets.get(0).getSetReps());
        assertEquals(20f, sets.get(0).getWeightLifted(), 0f);
        assertEquals(95, sets.get(0).getHeartRate());
        assertEquals(10, sets.get(1).getSetReps());
        VOSummaryDetail summary = new SummaryTable(app()).getDataByResultID(resultId);
        // The heart-rate samples are kept in order as a comma list: 95 from the counted set first,
        // 105 from the rest last.
        assertTrue(summary.getHrList().startsWith("95,95,") && summary.getHrList().endsWith(",105"));
        assertTrue(Float.parseFloat(summary.getCalories()) > 0);

        Rating_Activity screen = Robolectric.buildActivity(Rating_Activity.class, rating).setup().get();
        // Total reps of 15 are set 1's 5 counted reps plus set 2's 10 planned reps.
        assertEquals("15", text(screen.getWindow().getDecorView(), R.id.totalReps_TextView));
        screen.findViewById(R.id.ViewLogs_Button).performClick();
        idle();
        // Leaving without a rating is refused with a toast; choosing good then lets the same
        // button finish the screen.
        assertEquals("Please submit your Experience!", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.good_ImageView).performClick();
        idle();
        screen.findViewById(R.id.ViewLogs_Button).performClick();
        assertTrue(screen.isFinishing());
        // Choosing good is saved as rating 2 in spf_user.
        assertEquals(2, app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getInt("rating", 0));
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // The result broadcast is the last one sent, and it carries session type 5.
        Intent arrived = sent.get(sent.size() - 1);
        assertEquals("com.dralerio.v2.RESULT_ARRIVED", arrived.getAction());
        assertEquals(5, arrived.getIntExtra("session_type", 0));
    }

    /** The screen closed in the middle of a set, without ending the session, closes the strap's link. */
    @Test
    public void leavingWithoutEndingClosesTheStrapLink() {
        GymTestSupport.freshStores(0);
        RecyclerView days = GymTestSupport.programDays(GymTestSupport.homeWithCatalogue(), "Home Basics");
        Strap.pair();
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putInt("device_type", 3).commit();
        PhoneHomeActivity.deviceType = 3;
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<GuidedWorkoutActivity> controller = Robolectric.buildActivity(GuidedWorkoutActivity.class, firstDay(days)).setup();
        Await.until("first set", () -> fragment(controller.get(), RepCountFragment.class) != null);
        // The shadow device keeps every GATT connection opened to the strap's address; the last
        // one is the newest, opened for this workout.
        List<BluetoothGatt> links = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Strap.MAC)).getBluetoothGatts();
        BluetoothGatt link = links.get(links.size() - 1);
        assertFalse(shadowOf(link).isClosed());
        // Destroying the activity without ending the session must close that link.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(link).isClosed());
    }

    @Test
    public void aDayNoLongerStoredCannotStart() {
        GymTestSupport.freshStores(0);
        Intent start = firstDay(GymTestSupport.programDays(GymTestSupport.homeWithCatalogue(), "Home Basics"));
        // the phone's programs are cleared (as sign-out clears the Room tables) before the workout screen reads the day
        GymTestSupport.bg(() -> {
            RoomDB.getRoomDB(app()).clearAllTables();
            return null;
        });
        // The intent still names the cleared day, so the screen cannot load it and shows the error
        // dialog.
        GuidedWorkoutActivity activity = Robolectric.buildActivity(GuidedWorkoutActivity.class, start).setup().get();
        Await.until("error dialog", () -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Sorry, could not load the program.", message.getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
