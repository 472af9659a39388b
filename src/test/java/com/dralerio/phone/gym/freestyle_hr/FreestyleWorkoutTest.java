/*
 * Runs a freestyle strength session under Robolectric with device type 3 and a strap paired by
 * pair(true). The main test opens FreestyleActivity from the workouts screen through onboarding,
 * picks a muscle and exercise, sets a weight through the dialog's checks and feeds six lifts. It
 * then ends the set and checks the row saved in GymResultDatabase, and ends the session with a
 * long press, checking the summary, the saved result id, the broadcast and that closing the screen
 * stops the rest timer. The second test removes the saved strap address and denies location,
 * recreates onboarding to check each page keeps its arguments, then follows the device page's
 * connect through the permission grant to the scan screen. Taps go through click, which idles the
 * main looper after each.
 */
package com.dralerio.phone.gym.freestyle_hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.impulse.ui.ScanImpulseActivity;
import com.dralerio.phone.impulse.utility.bt.ImpulseStrap;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A freestyle strength workout on the Impulse strap, started from the home screen's workouts button
 * (the strength card) through onboarding (FreestyleActivity, no extras): BTService counts the reps
 * of the strap's movement through the native counter, the set is saved on "End Set" and a long
 * press ends the session with the result.
 */
@RunWith(RobolectricTestRunner.class)
public class FreestyleWorkoutTest {

    private ImpulseStrap strap;

    @Before
    public void setUp() {
        // Fresh stores with the member signed in on device type 3.
        WorkoutStores.fresh(3);
        // Pairs with true, where the cardio test pairs with false.
        strap = ImpulseStrap.pair(true);
    }

    @After
    public void tearDown() {
        // Clears any RxJava scheduler handler set during the test so it cannot reach the next one.
        RxJavaPlugins.reset();
    }

    @Test
    public void countsTheRepsOfASetAndEndsWithTheResult() {
        GymTestSupport.workouts(GymTestSupport.home()).findViewById(R.id.startStrength_Button).performClick();
        // Walks onboarding to page 3; the returned intent carries no extras for this workout.
        Intent start = GymTestSupport.onboard(3, FreestyleActivity.class);
        org.robolectric.android.controller.ActivityController<FreestyleActivity> controller =
                Robolectric.buildActivity(FreestyleActivity.class, start).setup();
        FreestyleActivity activity = controller.get();
        // Runs what setup posted, so the rep fragment is attached before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RepCountFragment reps = (RepCountFragment) activity.getSupportFragmentManager().findFragmentByTag(FreestyleActivity.TAG_REP);
        View page = reps.getView();
        // Read before any set: the saved set, summary and preference below are all looked up under
        // this id.
        String resultID = reps.resultID;

        // Muscle first, so the exercise spinner holds that muscle's exercises.
        choose(page.findViewById(R.id.muscleName_Spinner), "Biceps");
        choose(page.findViewById(R.id.exerciseName_Spinner), "Barbell Curl");
        // a blank weight is refused and the dialog stays
        click(page.findViewById(R.id.weightUnit_TextView));
        AlertDialog weight = ShadowAlertDialog.getLatestAlertDialog();
        // Saving with the field empty only raises a toast; the dialog stays open for the next
        // tries.
        click(weight.findViewById(R.id.saveD_TextView));
        assertEquals("Weights cannot be blank", ShadowToast.getTextOfLatestToast());
        ((EditText) weight.findViewById(R.id.weight_EditText)).setText(".");
        click(weight.findViewById(R.id.saveD_TextView));
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        ((EditText) weight.findViewById(R.id.weight_EditText)).setText("20");
        click(weight.findViewById(R.id.saveD_TextView));
        // A valid weight closes the dialog.
        assertFalse(weight.isShowing());
        // Six lifts at 124 bpm; the count must read 6 as soon as lift returns, with no extra
        // looper time.
        strap.lift(6, 124);
        assertEquals("6", ((TextView) page.findViewById(R.id.repCount_TextView)).getText().toString());
        // The heart-rate text is checked only after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("124", ((TextView) page.findViewById(R.id.hr_TextView)).getText().toString());

        // The right button ends the set: the second container appears and the button turns into
        // "next set".
        click(activity.findViewById(R.id.buttonRight_LL));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container2_Fragment).getVisibility());
        assertEquals(activity.getString(R.string.next_set), ((TextView) activity.findViewById(R.id.rightButton_TextView)).getText().toString());
        // Exactly one set is saved, with the reps, heart rate and weight seen above.
        List<VOSet> sets = new GymResultDatabase(activity).getSetsArrayList(resultID);
        assertEquals(1, sets.size());
        assertEquals(6, sets.get(0).getSetReps());
        // The exercise is stored by its id, not its name.
        assertEquals("101", sets.get(0).getExerciseID());
        assertEquals(124, sets.get(0).getHeartRate());
        // Exactly the 20 typed into the dialog.
        assertEquals(20f, sets.get(0).getWeightLifted(), 0f);

        // A long press on the left button ends the session.
        activity.findViewById(R.id.buttonLeft_LL).performLongClick();
        Await.until("session ended", activity::isFinishing);
        // The summary keeps heart rates comma-separated.
        assertTrue(new SummaryTable(activity).getHrValues(resultID).startsWith("124,124"));
        // The finished session's id is left in the freestyle preferences.
        assertEquals(resultID, activity.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("result_id", ""));
        Intent arrived = shadowOf(WorkoutStores.app()).getBroadcastIntents().stream()
                .filter(i -> "com.dralerio.v2.RESULT_ARRIVED".equals(i.getAction())).findFirst().get();
        assertEquals(5, arrived.getIntExtra("session_type", 0));

        // the screen closes: the rest timer stops with it (its calories no longer add up)
        TextView restCalories = activity.getSupportFragmentManager().findFragmentByTag(FreestyleActivity.TAG_REST)
                .requireView().findViewById(R.id.cal_TextView);
        // Destroying the screen must stop the rest timer: three more seconds leave its calories
        // unchanged.
        controller.destroy();
        String shown = restCalories.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, restCalories.getText().toString());
    }

    @Test
    public void withNoStrapSavedTheDevicePageScansOnceLocationIsAllowed() {
        // With no saved strap address, onboarding ends on the device page.
        WorkoutStores.app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().remove("impulse_mac").commit();
        // Denied so that connecting has to ask for location.
        shadowOf(WorkoutStores.app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        GymTestSupport.workouts(GymTestSupport.home()).findViewById(R.id.startStrength_Button).performClick();
        Intent start;
        // Skips started activities until onboarding; with no null check, a missing start fails
        // with a NullPointerException.
        do {
            start = shadowOf(WorkoutStores.app()).getNextStartedActivity();
        } while (start.getComponent() == null || !OnBoardingActivity.class.getName().equals(start.getComponent().getClassName()));
        org.robolectric.android.controller.ActivityController<OnBoardingActivity> controller =
                Robolectric.buildActivity(OnBoardingActivity.class, start).setup();
        // turning the phone recreates the pages, each with what it was given (the first offers skip)
        controller.recreate();
        assertEquals(View.VISIBLE, controller.get().getSupportFragmentManager().findFragmentByTag("f0")
                .requireView().findViewById(R.id.skipOnBoarding_Button).getVisibility());
        ((androidx.viewpager2.widget.ViewPager2) controller.get().findViewById(R.id.view_pager)).setCurrentItem(4, false);
        GymTestSupport.idle();
        controller.recreate();
        OnBoardingActivity onboarding = controller.get();
        assertEquals(View.VISIBLE, onboarding.getSupportFragmentManager().findFragmentByTag("f4")
                .requireView().findViewById(R.id.gotIt_Button).getVisibility());
        androidx.recyclerview.widget.RecyclerView devices = onboarding.getSupportFragmentManager().findFragmentByTag("f4")
                .requireView().findViewById(R.id.recyclerView);
        // The first listed device's connect opens the location dialog.
        click(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.connect_Button));
        // the location dialog's OK asks for the permission; once allowed, the Impulse scan opens
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Robolectric records the request but never answers it, so the grant and the callback are
        // delivered by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(onboarding).getLastRequestedPermission();
        shadowOf(WorkoutStores.app()).grantPermissions(asked.requestedPermissions);
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(onboarding).getNextStartedActivity();
        // Compared null-safely, so no scan started fails as an unequal value, not an exception.
        assertEquals(new ComponentName(onboarding, ScanImpulseActivity.class), scan == null ? null : scan.getComponent());
    }

    @SuppressWarnings("unchecked")
    private static void choose(Spinner spinner, String item) {
        // getPosition gives -1 when the adapter lacks the item.
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is also called directly once the looper is idle, with no view and the
        // position as id.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void click(android.view.View view) {
        // performClick only queues the handler here; the idle makes it run before the next step.
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
