/*
 * Robolectric tests of ResultActivity for one strength session, seeded by WorkoutStores under a
 * fixed result id and opened as the logs tab opens it. The list shows a header at position 0 with
 * the summary pages, then one row per set from position 1, so its item count is one more than the
 * number of sets. Sets are keyed by sequence numbers from 1001 upward; stored reads them from
 * GymResultDatabase and cloud reads the Firebase copy. The summary pages sit in child fragment
 * managers, so find searches them recursively. The comma-decimal tests rerun the same steps under
 * Locale.GERMANY and restore the default afterwards.
 */
package com.dralerio.phone.gym.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.fragments.ActiveTimeFragment;
import com.dralerio.phone.gym.fragments.MuscleManResultFragment;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The strength result as the home screen's logs tab opens it (ResultActivity): the summary
 * pages in the list's header, one row per set, the per-set graphs, and editing, re-assigning,
 * deleting and adding sets.
 */
@RunWith(RobolectricTestRunner.class)
public class StrengthResultTest {

    /**
     * A result id in yyyyMMddHHmmss form; the session starts at 10:00:00 and its 1200 s end at
     * 10:20:00.
     */
    private static final String ID = "20240305100000";
    private ResultActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        WorkoutStores.fresh(3);
        WorkoutStores.loadExercises();
        // Heart rate 110 is what each set row shows. Each array's second and third entries are
        // reps and kilograms: 10 at 20 kg and 8 at 40 kg. The first set lists 201 and 202 as its
        // predicted exercises.
        WorkoutStores.strengthSession(ID, 110,
                // triceps exercises: the home screen's downloaded catalogue gives other names to 101-103
                new String[]{"201", "10", "20", "201,202", "80,20", "9.5,10.1,9.8,10.4,9.9,10.2", "2,3,4", "0.4,0.5,0.6,0.5,0.4,0.6"},
                new String[]{"501", "8", "40"});
        activity = WorkoutStores.openFromLogs(ID, ResultActivity.class);
        list = activity.findViewById(R.id.result_RecyclerView);
    }

    @Test
    public void summaryPagesSetRowsAndGraphs() {
        // Both pages are built asynchronously in the header, hence the wait.
        Await.until("summary pages", () -> find(MuscleManResultFragment.class) != null && find(ActiveTimeFragment.class) != null);
        View muscles = find(MuscleManResultFragment.class).getView();
        // 10 + 8 reps over 2 sets.
        assertEquals("18", text(muscles, R.id.tv_reps));
        assertEquals("2", text(muscles, R.id.tv_sets));
        // 2 sets of 60 s active out of 1200 s
        assertEquals("10%", text(find(ActiveTimeFragment.class).getView(), R.id.percentComplete));

        // Position 1 is the first set; position 0 is the header.
        View row = row(1);
        // The exercise name fills in after the row is bound, so it is awaited.
        Await.until("exercise name", () -> "Triceps Pushdown".equals(text(row, R.id.order_ExerciseName_TextView)));
        assertEquals("10", text(row, R.id.orderReps_TextView));
        assertEquals("110", text(row, R.id.orderHR_TextView));
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewMore_TextView).getVisibility());

        click(row.findViewById(R.id.orderGraph_ImageView));
        Intent graphs = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultGraphsActivity.class.getName(), graphs.getComponent().getClassName());
        // The key is the result id followed by the set's sequence, 1001 for the first set.
        assertEquals(ID + "1001", graphs.getStringExtra("unique_set_key"));
        ResultGraphsActivity g = Robolectric.buildActivity(ResultGraphsActivity.class, graphs).setup().get();
        assertEquals("Set 1", text(g.getWindow().getDecorView(), R.id.setNumber_TextView));
        // per-rep peak power (2, 3, 4) times the 20 kg lifted; one-rep max of 10 x 20 kg
        assertEquals("60 Watt", text(g.getWindow().getDecorView(), R.id.avgPeakPower_TextView));
        assertEquals("80 Watt", text(g.getWindow().getDecorView(), R.id.peakPower_TextView));
        assertEquals("26.72 Kg", text(g.getWindow().getDecorView(), R.id.peakExplosive_TextView));
    }

    @Test
    public void editPredictionsThenDeleteASet() {
        click(row(1).findViewById(R.id.order_edit_weight_image));
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView predictions = edit.findViewById(R.id.prediction_ListView);
        // both predicted exercises and "Other"
        assertEquals(3, predictions.getAdapter().getCount());
        assertEquals("Skull Crusher", ((VOSet) predictions.getAdapter().getItem(1)).getExerciseName());
        shadowOf(predictions).performItemClick(1);

        ((EditText) edit.findViewById(R.id.ed_reps)).setText("0");
        click(edit.findViewById(R.id.tv_done));
        assertEquals("Reps can't be zero", ShadowToast.getTextOfLatestToast());
        // The rejected edit leaves the stored reps at 10.
        assertEquals(10, stored(1001).getSetReps());
        ((EditText) edit.findViewById(R.id.ed_reps)).setText("12");
        ((EditText) edit.findViewById(R.id.ed_weight)).setText(".");
        click(edit.findViewById(R.id.tv_done));
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.ed_reps)).setText("12");
        ((EditText) edit.findViewById(R.id.ed_weight)).setText("22.5");
        click(edit.findViewById(R.id.tv_done));
        VOSet edited = stored(1001);
        assertEquals(12, edited.getSetReps());
        assertEquals(22.5f, edited.getWeightLifted(), 0.001f);
        assertEquals("202", edited.getExerciseID());
        // The edit is also written to the cloud copy under the set's sequence.
        assertEquals(12, cloud("Ex_Log/1001/Reps"));

        click(row(1).findViewById(R.id.order_edit_weight_image));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.deleteSet_TextView).performClick();
        // Deleting takes two steps: the delete text, then the confirming positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new GymResultDatabase(activity).getSetsArrayList(ID).size());
        // One set remains, plus the header: 2 items.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void addASetAfterTheLastOne() {
        click(activity.findViewById(R.id.addSet_Button));
        Dialog add = ShadowDialog.getLatestDialog();
        Spinner muscle = add.findViewById(R.id.spinner_muscle);
        // The adapter is cast to ArrayAdapter<String> to find the position of "Chest".
        int chest = ((android.widget.ArrayAdapter<String>) muscle.getAdapter()).getPosition("Chest");
        muscle.setSelection(chest);
        shadowOf(Looper.getMainLooper()).idle();
        muscle.getOnItemSelectedListener().onItemSelected(muscle, null, chest, chest);
        assertEquals("Chest", muscle.getSelectedItem());
        ((EditText) add.findViewById(R.id.ed_reps_per_set)).setText("6");
        ((EditText) add.findViewById(R.id.ed_set_duration)).setText("45");
        ((EditText) add.findViewById(R.id.ed_rest_time_set)).setText("30");
        click(add.findViewById(R.id.btn_add));
        // With no weight entered the set is refused and its range given.
        assertEquals("please enter weight between 1 to 500", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.ed_weight)).setText("50");
        click(add.findViewById(R.id.btn_add));
        // Header plus three sets.
        Await.until("set added", () -> list.getAdapter().getItemCount() == 4);
        // The new set takes the next sequence after 1002.
        VOSet added = stored(1003);
        assertEquals("Bench Press", new com.dralerio.phone.utils.shared.database.TrainingDatabase(activity).getExerciseName(added.getExerciseID()));
        assertEquals(6, added.getSetReps());
        // it starts after the last set's stop (10:02:59) and its 90 s rest, and lasts 45 s
        ArrayList<VOSet> sets = new GymResultDatabase(activity).getSetsArrayList(ID);
        assertEquals("10:04:29", sets.get(2).getSetStartTime());
        // 10:04:29 + 45 s = 10:05:14.
        assertEquals("10:05:14", sets.get(2).getSetStopTime());
        // the session lasts its 45 s and 30 s rest longer: 1200 s + 75 s, ending at 10:21:15
        com.dralerio.phone.utils.shared.vo.VOSummaryDetail session = new com.dralerio.phone.utils.shared.database.SummaryTable(activity).getDataByResultID(ID);
        assertEquals("1275", session.getDuration());
        // 10:00:00 + 1275 s = 10:21:15.
        assertEquals("10:21:15", session.getStopTime());
    }

    /** The same set added on a device that writes decimals with a comma. */
    @Test
    public void addASetWithCommaDecimals() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so the finally block restores it and later tests are not
        // affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            addASetAfterTheLastOne();
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A set's reps edited on a device that writes decimals with a comma, its weight left as shown. */
    @Test
    public void editASetWithCommaDecimals() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            click(row(1).findViewById(R.id.order_edit_weight_image));
            AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) edit.findViewById(R.id.ed_reps)).setText("12");
            click(edit.findViewById(R.id.tv_done));
            assertEquals(12, stored(1001).getSetReps());
            // The weight shown in the dialog must parse back as 20 under the comma locale.
            assertEquals(20f, stored(1001).getWeightLifted(), 0.001f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A set's graphs on a device that writes decimals with a comma. */
    @Test
    public void setGraphsWithCommaDecimals() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            View row = row(1);
            Await.until("exercise name", () -> "Triceps Pushdown".equals(text(row, R.id.order_ExerciseName_TextView)));
            click(row.findViewById(R.id.orderGraph_ImageView));
            ResultGraphsActivity g = Robolectric.buildActivity(ResultGraphsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // The same 26.72 as before, written with a comma under Locale.GERMANY.
            assertEquals("26,72 Kg", text(g.getWindow().getDecorView(), R.id.peakExplosive_TextView));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Sets read back from the cloud copy, the second one refused there: each rest runs to the next started set. */
    @Test
    public void cloudSetsRestUntilTheNextStartedSet() {
        // The returned id is another session of three sets, used instead of ID.
        String other = WorkoutStores.strengthSession("20240306100000", 100, new String[]{"201", "10", "20"},
                new String[]{"501", "8", "40"}, new String[]{"201", "6", "20"});
        new FDBResultUploadAsync(activity, other).execute();
        // The upload is done once the cloud copy has the session's end time.
        Await.until("uploaded", () -> WorkoutStores.cloud(other, "Session_Log/session_end_time") != null);
        // The second set, sequence 1002, is marked refused in the cloud copy.
        FirebaseDatabase.getInstance().getReference().child("user").child(WorkoutStores.USER).child("result").child(other)
                .child("Ex_Log").child("1002").child("status").setValue("NOK");
        // With the local copy gone, reopening must read the sets back from the cloud.
        new GymResultDatabase(activity).deleteSession(other);
        WorkoutStores.openFromLogs(other, ResultActivity.class);
        // Only two of the three sets return; the refused one is left out.
        Await.until("sets read back", () -> new GymResultDatabase(activity).getSetsArrayList(other).size() == 2);
        ArrayList<VOSet> sets = new GymResultDatabase(activity).getSetsArrayList(other);
        assertEquals(1, sets.get(0).getRestingTime());
        // the last set rests from its stop (10:03:59) to the session's end (10:20:00)
        assertEquals(961, sets.get(1).getRestingTime());
    }

    private <T> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The result pages belong to the summary fragment's child manager. */
    private static <T> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // The search is depth-first: each fragment is checked, then its children. Only fragments
        // with a view count as found.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private View row(int position) {
        // Scrolling and a looper turn make the RecyclerView bind the row; an unbound position
        // gives a null holder and fails the assertion.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private VOSet stored(int sequence) {
        // Reads the set from the local database by sequence, not from the list.
        return new GymResultDatabase(activity).getExerciseDetails(ID, sequence);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Object cloud(String path) {
        // Firebase returns whole numbers as Long. Boxing intValue as an Integer lets
        // assertEquals(12, ...) compare equal.
        Object value = WorkoutStores.cloud(ID, path);
        assertTrue(value instanceof Number);
        return ((Number) value).intValue();
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void click(android.view.View view) {
        view.performClick();
        // Each tap is followed by a looper turn so its handler has run before the next tap or
        // assertion.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
