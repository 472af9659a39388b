/*
 * Robolectric tests that fill in AddManualWorkout's date, time, name and average heart rate, then
 * check the summary row it writes. That row is keyed by a result id made from the date and time as
 * yyyyMMddHHmmss. The main test then continues into ResultActivity, adds one set through its
 * dialog and reads the set back from GymResultDatabase. Taps go through click, which runs the main
 * looper after each one. The stores are reset and the exercise catalogue loaded before any screen
 * is built.
 */
package com.dralerio.phone.gym.mannualworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.gym.result.WorkoutStores;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.ui_elements.dialog.SpinnerDatePickerDialog;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A workout logged by hand (AddManualWorkout; nothing in the app opens it, so it is started
 * directly): date, time, name and average heart rate make a 20-minute session, whose result opens
 * with the add-set dialog for its sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualWorkoutTest {

    @Before
    public void setUp() {
        WorkoutStores.fresh(3);
        // The exercise catalogue must be loaded for the add-set dialog's muscle spinner to list
        // muscles and give the set its exercise id.
        WorkoutStores.loadExercises();
    }

    @Test
    public void loggedWorkoutOpensItsResultForSets() {
        AddManualWorkout activity = Robolectric.buildActivity(AddManualWorkout.class).setup().get();
        click(activity.findViewById(R.id.ed_date));
        // An extra looper turn commits the date dialog fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SpinnerDatePickerDialog date = (SpinnerDatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SpinnerDatePickerDialog.class.getName());
        // DatePicker months start at zero, so 2 is March: 5 March 2024, the 20240305 at the front
        // of the result id.
        date.getDatePicker().updateDate(2024, 2, 5);
        ((AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // opened again and cancelled: the chosen date stays
        shadowOf(Looper.getMainLooper()).idle();
        // The id below still begins 20240305, which shows the cancelled second dialog left the
        // date alone.
        click(activity.findViewById(R.id.ed_date));
        date = (SpinnerDatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(SpinnerDatePickerDialog.class.getName());
        click(((AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        click(activity.findViewById(R.id.ed_time));
        // The time picker lives in the platform FragmentManager, not the support one, so its
        // pending transactions are run here before the lookup by tag.
        activity.getFragmentManager().executePendingTransactions();
        TimePickerDialog time = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("TimePickerDialog");
        // a past day: any time of that day can be picked
        assertFalse(time.isOutOfRange(new Timepoint(23, 59, 59)));
        // The listener is called directly with 09:07:03 instead of tapping the clock face. That
        // gives the 090703 at the end of the id.
        time.getOnTimeSetListener().onTimeSet(time, 9, 7, 3);

        click(activity.findViewById(R.id.btn_create));
        // The name is checked before the heart rate, so an empty form reports only the name.
        assertEquals("please add Workout Name", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_workout_name)).setText("Home circuit");
        ((EditText) activity.findViewById(R.id.ed_avg_hr)).setText("40");
        click(activity.findViewById(R.id.btn_create));
        // 40 is below the 50–200 range. The toast text, including its double space, is matched
        // exactly.
        assertEquals("please add  Avg. Heart Rate during Workout between 50 to 200", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_avg_hr)).setText("130");
        click(activity.findViewById(R.id.btn_create));
        // 2024-03-05 09:07:03 written as yyyyMMddHHmmss.
        String id = "20240305090703";
        VOSummaryDetail summary = new SummaryTable(activity).getDataByResultID(id);
        assertEquals("Home circuit", summary.getEventName());
        // 1200 s is the fixed 20 minutes.
        assertEquals("1200", summary.getDuration());
        assertEquals("130", summary.getHeartRate());
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());

        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // ResultActivity opens its add-set dialog on start, so the latest dialog is that one.
        Dialog addSet = ShadowDialog.getLatestDialog();
        Spinner muscle = addSet.findViewById(R.id.spinner_muscle);
        @SuppressWarnings("unchecked")
        int legs = ((ArrayAdapter<String>) muscle.getAdapter()).getPosition("Legs");
        muscle.setSelection(legs);
        shadowOf(Looper.getMainLooper()).idle();
        // After the selection and a looper turn, the item-selected listener is also invoked
        // directly with the Legs position.
        muscle.getOnItemSelectedListener().onItemSelected(muscle, null, legs, legs);
        ((EditText) addSet.findViewById(R.id.ed_reps_per_set)).setText("12");
        ((EditText) addSet.findViewById(R.id.ed_set_duration)).setText("60");
        ((EditText) addSet.findViewById(R.id.ed_rest_time_set)).setText("45");
        ((EditText) addSet.findViewById(R.id.ed_weight)).setText("80");
        click(addSet.findViewById(R.id.btn_add));
        // The dialog closes once the set is accepted, which marks the save as done.
        Await.until("set added", () -> !addSet.isShowing());
        List<VOSet> sets = new GymResultDatabase(resultActivity).getSetsArrayList(id);
        assertEquals(1, sets.size());
        assertEquals("601", sets.get(0).getExerciseID());
        // The set carries the session's average heart rate of 130. Its start is 09:07:03 + 1200 s
        // = 09:27:03.
        assertEquals(130, sets.get(0).getHeartRate());
        // the first set starts where the logged workout ends
        assertEquals("09:27:03", sets.get(0).getSetStartTime());
    }

    /** Logged at 00:07:03, the workout ends at 00:27:03: 20 minutes. */
    @Test
    public void workoutJustAfterMidnightLastsTwentyMinutes() {
        // The id's last six digits are the chosen time; 00:07:03 + 1200 s = 00:27:03.
        assertEquals("1200", logAt(0, 7, 3).getDataByResultID("20240305000703").getDuration());
    }

    /** Logged at 23:50:00, the workout ends after midnight at 00:10:00: 20 minutes too. */
    @Test
    public void workoutOverMidnightLastsTwentyMinutes() {
        // As clock times 00:10:00 − 23:50:00 is 600 − 85,800 = −85,200 s. The stored duration must
        // still be 1200.
        assertEquals("1200", logAt(23, 50, 0).getDataByResultID("20240305235000").getDuration());
    }

    /** Logs a workout named "Night run" on 5 March 2024 at the given time. */
    private static SummaryTable logAt(int hour, int minute, int second) {
        AddManualWorkout activity = Robolectric.buildActivity(AddManualWorkout.class).setup().get();
        click(activity.findViewById(R.id.ed_date));
        SpinnerDatePickerDialog date = (SpinnerDatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SpinnerDatePickerDialog.class.getName());
        date.getDatePicker().updateDate(2024, 2, 5);
        ((AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(activity.findViewById(R.id.ed_time));
        activity.getFragmentManager().executePendingTransactions();
        TimePickerDialog time = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("TimePickerDialog");
        // No heart rate is entered here; callers read only the summary's duration.
        time.getOnTimeSetListener().onTimeSet(time, hour, minute, second);
        ((EditText) activity.findViewById(R.id.ed_workout_name)).setText("Night run");
        click(activity.findViewById(R.id.btn_create));
        // A fresh SummaryTable over the activity lets the caller look up the row by its id.
        return new SummaryTable(activity);
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
