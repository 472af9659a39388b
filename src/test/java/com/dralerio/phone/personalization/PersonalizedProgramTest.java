/*
 * Covers the targets screen reached from the settings row and the personalised program screen it
 * leads to. Before each test StubBackend is started and the user preferences file the screens
 * write to is opened. openTargets marks the user signed in, builds the home activity and follows
 * the Change target row. One test follows a valid submit through the level and frequency choice
 * until the program is stored in Room. Another checks that a saved goal survives a submit, and the
 * last checks that out-of-range steps or sleep values stop any hand-off.
 */
package com.dralerio.phone.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;

/** Change target (dashboard -> settings row): targets, then a personalised program built by the plan builder and stored. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedProgramTest {

    /**
     * The same spf_user preferences the screens write, read by the assertions to see what a submit
     * stored.
     */
    private SharedPreferences spf;

    @Before
    public void setUp() {
        // StubBackend is started before every test so the network calls made by the screens get
        // answers.
        StubBackend.start();
        spf = RuntimeEnvironment.getApplication().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    /** Dashboard -> profile picture (settings) -> Change target, opened from the intent the row starts. */
    private TargetsActivity openTargets() {
        // The sign-in data is written before the home activity is built, so home starts as a
        // signed-in user.
        HomeTestData.signedIn(RuntimeEnvironment.getApplication());
        return HomeTestData.settingsRow(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get(),
                R.string.change_target, TargetsActivity.class);
    }

    @Test
    public void targetsThenProgramBuiltAndStored() throws Exception {
        TargetsActivity targets = openTargets();
        ((EditText) targets.findViewById(R.id.stepsTarget_EditText)).setText("10000");
        ((EditText) targets.findViewById(R.id.calories_EditText)).setText("1800");
        ((EditText) targets.findViewById(R.id.sleep_EditText)).setText("7");
        targets.findViewById(R.id.submit_Button).performClick();
        assertEquals("Targets Set", ShadowToast.getTextOfLatestToast());
        // Each typed target is stored as an int under its own key; distance is not typed, so only
        // a positive derived value is checked.
        assertEquals(10000, spf.getInt("TARGET_step", 0));
        assertEquals(1800, spf.getInt("target_cal", 0));
        assertEquals(7, spf.getInt("target_sleep", 0));
        assertTrue(spf.getFloat("target_dist", 0) > 0);

        // 1.1 s of looper time lets the targets screen's delayed hand-off fire; the started intent
        // is then read from its shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(targets).getNextStartedActivity();
        assertEquals(PersonalizedProgramsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(targets.isFinishing());

        // The program screen is built from that same intent so it gets the extras the targets
        // screen passed, then the looper is idled to finish its setup.
        ActivityController<PersonalizedProgramsActivity> controller =
                Robolectric.buildActivity(PersonalizedProgramsActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled after each click so each choice is handled before the next; level3
        // then freq2 must store Intermediate and a frequency of 4.
        controller.get().findViewById(R.id.level3_RL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.freq2_CL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, spf.getInt("training_frequency", 0));
        assertEquals("Intermediate", spf.getString("user_level_value", null));
        assertEquals(controller.get().getString(R.string.creating_your_recommended_plan),
                ((TextView) controller.get().findViewById(R.id.progressStatus_TextView)).getText().toString());
        // turning the phone recreates the progress page with what it was given (opened from the settings)
        controller.recreate();
        // recreate puts a new activity instance in the controller, so all later lookups go through
        // programs, not the earlier reference.
        PersonalizedProgramsActivity programs = controller.get();

        // Program creation finishes asynchronously, so the test polls the stored flag instead of
        // idling the looper a fixed number of times.
        Await.until("program created", () -> spf.getBoolean("is_program_generated", false));
        assertEquals(programs.getString(R.string.workouts_created),
                ((TextView) programs.findViewById(R.id.progressStatus_TextView)).getText().toString());
        // Room refuses main-thread queries, so the stored program is read on a single-thread
        // executor and the future's get waits for it.
        GuidedProgramEntity plan = Executors.newSingleThreadExecutor().submit(
                () -> RoomDB.getRoomDB(programs).guidedProgramDao().getProgram("PersonalWorkout")).get();
        assertNotNull(plan);
        assertEquals("Intermediate", plan.getLevel());
        // The chosen frequency of 4 is stored as the days text "4 days".
        assertEquals("4 days", plan.getDays());
        assertTrue(plan.getExerciseCount() > 0);

        // from the settings the screen just closes, without asking for a device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // 1.6 s of looper time lets the delayed close run; a null next activity confirms nothing
        // else was opened.
        assertTrue(programs.isFinishing());
        assertNull(shadowOf(programs).getNextStartedActivity());
    }

    /** A goal saved earlier is shown again and kept when the targets are saved. */
    @Test
    public void savedGoalIsKept() {
        // The goal is committed before the targets screen opens, so it is already stored when the
        // screen loads its saved values.
        spf.edit().putString("goal_set", "Muscle Gain").commit();
        TargetsActivity targets = openTargets();
        // Idling lets the screen finish loading the saved goal before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        // No targets are typed here; the only check is that the goal key still holds the saved
        // value after the submit.
        targets.findViewById(R.id.submit_Button).performClick();
        assertEquals("Muscle Gain", spf.getString("goal_set", null));
    }

    /** Out-of-range steps or sleep targets are marked invalid: the values are kept but nothing is sent on. */
    @Test
    public void invalidTargetStaysOnTheScreen() {
        TargetsActivity targets = openTargets();
        EditText steps = targets.findViewById(R.id.stepsTarget_EditText);
        // 35000 steps is out of range: the field gets the Invalid error and no Targets Set toast
        // appears.
        steps.setText("35000");
        ((EditText) targets.findViewById(R.id.calories_EditText)).setText("1800");
        ((EditText) targets.findViewById(R.id.sleep_EditText)).setText("7");
        targets.findViewById(R.id.submit_Button).performClick();
        assertEquals("Invalid", steps.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Even after the 1.1 s that the valid hand-off needs, no activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(targets).getNextStartedActivity());

        // With steps corrected, a sleep target of 30 fails on its own, so each field is checked
        // separately.
        steps.setText("10000");
        EditText sleep = targets.findViewById(R.id.sleep_EditText);
        sleep.setText("30");
        targets.findViewById(R.id.submit_Button).performClick();
        assertEquals("Invalid", sleep.getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(targets).getNextStartedActivity());
        // The screen stays open so the user can correct the values.
        assertTrue(!targets.isFinishing());
    }
}
