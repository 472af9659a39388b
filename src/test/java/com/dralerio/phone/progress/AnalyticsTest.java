/*
 * Robolectric tests for the progress tab of the home screen. The strength pages (overview,
 * progression, comparison) are built from sets written through GymResultDatabase, and the
 * endurance rankings from sessions inserted into Room. setUp drops the cached Room instance and
 * signs in. openProgress then builds the home activity and switches to the progress tab, and
 * strengthPage digs the current page out of nested child fragment managers. Strength tests switch
 * pages by calling the spinner's listener directly, and pick drives the filter panel. Endurance
 * tests seed sessions through rankings() and force layout with laidOut() to read the bound rows.
 */
package com.dralerio.phone.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.progress.fragment.ComparisionFragment;
import com.dralerio.phone.progress.fragment.OverViewFragment;
import com.dralerio.phone.progress.fragment.ProgressionFragment;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.vo.VOExList;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/** The progress tab of PhoneHomeActivity: strength analytics over exercise_log, endurance rankings over Room. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private Context app;
    /**
     * Set only by openProgress, so it must run before strengthPage, pick or any view lookup.
     */
    private PhoneHomeActivity home;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // RoomDB keeps its instance in this static field; nulling it makes the next getRoomDB
        // build one for this test's application instead of reusing one a previous test opened.
        Field room = RoomDB.class.getDeclaredField("roomDBHelper");
        room.setAccessible(true);
        room.set(null, null);
        app = RuntimeEnvironment.getApplication();
        HomeTestData.signedIn(app);
    }

    private void openProgress() {
        home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        // Lets posted startup work finish before the tab switch, and again afterwards so the
        // progress fragment is attached.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_progress);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as the seven-argument form, dated today.
     */
    private static void set(GymResultDatabase db, String resultId, int seq, int muscle, int exercise, int reps) {
        set(db, resultId, seq, muscle, exercise, reps, 0);
    }

    private static void set(GymResultDatabase db, String resultId, int seq, int muscle, int exercise, int reps, int daysAgo) {
        VOSet s = new VOSet();
        // The resultId groups sets into a session, so "s1" with seq 1 and 2 gives ids "s1-1" and
        // "s1-2" and counts as one session.
        s.setUniqueSetID(resultId + "-" + seq);
        s.setResultID(resultId);
        // One hour before now keeps today's sets safely in the past. Example: daysAgo 200 gives
        // about 200 days plus an hour back, which only the "1 Year" range covers in
        // strengthByMuscleName.
        s.setResultLongDate(System.currentTimeMillis() - 3600_000L - daysAgo * 86_400_000L);
        s.setMuscleID(String.valueOf(muscle));
        s.setExerciseID(String.valueOf(exercise));
        s.setSequenceNumber(seq);
        s.setSetNumber(seq);
        s.setSetReps(reps);
        s.setActiveTime(60);
        s.setRestingTime(30);
        db.insertUpdateVOSet(s);
    }

    private Fragment strengthPage() {
        // Idles first so a page swap triggered just before has committed.
        shadowOf(Looper.getMainLooper()).idle();
        // each page belongs to the child manager of the fragment that holds its container
        Fragment progress = home.getSupportFragmentManager().findFragmentById(R.id.main_container1);
        // Each page lives in the child manager of the fragment that holds its container, hence the
        // three-level lookup.
        Fragment strength = progress.getChildFragmentManager().findFragmentById(R.id.container_layout);
        return strength.getChildFragmentManager().findFragmentById(R.id.container_strength);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void strengthOverviewProgressionAndComparison() {
        // The only exercise listed is exercise 101 under muscle 1.
        new TrainingDatabase(app).insertExerciseList(new ArrayList<>(Collections.singletonList(
                new VOExList(1, false, "1", "Biceps", "101", "Curl", "1", "0"))));
        // Two sessions: s1 has 10 and 8 reps on exercise 101, and s2 has 12 reps on exercise 201.
        GymResultDatabase db = new GymResultDatabase(app);
        set(db, "s1", 1, 1, 101, 10);
        set(db, "s1", 2, 1, 101, 8);
        set(db, "s2", 1, 2, 201, 12);
        openProgress();
        HomeTestData.tap(home.findViewById(R.id.tv_over_view));

        Spinner pages = home.findViewById(R.id.spinner);
        pages.setSelection(0);
        // The listener is called directly, so the page switch happens now rather than depending on
        // the spinner firing it.
        pages.getOnItemSelectedListener().onItemSelected(pages, null, 0, 0);
        Fragment page = strengthPage();
        assertTrue(page instanceof OverViewFragment);
        // 2 sessions (s1, s2), 30 reps (10 + 8 + 12) and 3 sets across all muscles.
        assertEquals("2", text(page, R.id.tv_total_session));
        assertEquals("30", text(page, R.id.tv_total_reps));
        assertEquals("3", text(page, R.id.tv_total_sets));

        pages.getOnItemSelectedListener().onItemSelected(pages, null, 1, 1);
        page = strengthPage();
        assertTrue(page instanceof ProgressionFragment);
        // Progression counts only one of the two sessions.
        assertEquals("1", text(page, R.id.tv_session_value));

        pages.getOnItemSelectedListener().onItemSelected(pages, null, 2, 2);
        page = strengthPage();
        assertTrue(page instanceof ComparisionFragment);
        assertEquals("1", text(page, R.id.m2Sessions_TextView));
    }

    /** Each muscle is picked by its name (the exercise list comes from the app's own DralerioExList.json). */
    @Test
    @Config(qualifiers = "h4000dp")
    public void strengthByMuscleName() {
        // Three sessions today (two on muscle 4 / exercise 401, one on muscle 1) and one on muscle
        // 4 from 200 days ago. Muscle and exercise names come from the app's own list, not from an
        // insert here.
        GymResultDatabase db = new GymResultDatabase(app);
        set(db, "back1", 1, 4, 401, 10);
        set(db, "back2", 1, 4, 401, 10);
        set(db, "biceps1", 1, 1, 101, 10);
        set(db, "back0", 1, 4, 401, 10, 200);
        openProgress();
        HomeTestData.tap(home.findViewById(R.id.tv_over_view));
        Spinner pages = home.findViewById(R.id.spinner);

        pages.getOnItemSelectedListener().onItemSelected(pages, null, 1, 1);
        HomeTestData.tap(home.findViewById(R.id.imgfilter));
        pick(R.id.recycal_progrations, R.id.linerone_progress, "Back");
        pick(R.id.recycal_progrations, R.id.linertwo_progress, "Bent Over Row");
        HomeTestData.tap(home.findViewById(R.id.btnapply_progress));
        // The default range leaves out the 200-day-old session, so 2 sessions.
        assertEquals("2", text(strengthPage(), R.id.tv_session_value));
        HomeTestData.tap(home.findViewById(R.id.imgfilter));
        pick(R.id.recycal_progrations, R.id.linerthree_progress, "1 Year");
        HomeTestData.tap(home.findViewById(R.id.btnapply_progress));
        // "1 Year" brings it in: 3.
        assertEquals("3", text(strengthPage(), R.id.tv_session_value));

        pages.getOnItemSelectedListener().onItemSelected(pages, null, 2, 2);
        HomeTestData.tap(home.findViewById(R.id.imgfilter));
        pick(R.id.recycal_comparision, R.id.linerone_comp, "Back");
        pick(R.id.recycal_comparision, R.id.linertwo_comp, "Biceps");
        HomeTestData.tap(home.findViewById(R.id.btnapply_comp));
        Fragment page = strengthPage();
        // The comparison again counts only the two recent sessions for the first muscle, against
        // one for the second.
        assertEquals("Back 2, Biceps 1", text(page, R.id.tv_muscle_one) + " " + text(page, R.id.m1Sessions_TextView)
                + ", " + text(page, R.id.tv_muscle_two) + " " + text(page, R.id.m2Sessions_TextView));
    }

    /** In the filter panel's list: the tab, then the row showing that name. */
    private void pick(int list, int tab, String name) {
        // Tapping the tab shows its list, and the row is then found by its visible name and chosen
        // through its radio button.
        HomeTestData.tap(home.findViewById(tab));
        View row = GymTestSupport.row(home.findViewById(list), name);
        assertNotNull(name, row);
        HomeTestData.tap(row.findViewById(R.id.radio_items_goal));
    }

    /** The progress tab's endurance rankings over the given stored sessions, once they list three types. */
    private RecyclerView rankings(EnduranceEntity... sessions) throws InterruptedException {
        // Runs on its own thread, joined before the tab opens so the rows exist first; Room
        // rejects queries on the main thread unless allowed.
        Thread t = new Thread(() -> RoomDB.getRoomDB(app).enduranceDao().insert(sessions));
        t.start();
        t.join();
        openProgress();
        RecyclerView list = home.findViewById(R.id.endurance_RecyclerView);
        // Both callers' data give an adapter count of three.
        Await.until("rankings", () -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    private static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        // A zero measure spec is UNSPECIFIED; the fixed 1000×5000 layout then binds holders.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Callers pass a timestamp as the id, which also forms the result id. Heart rate, name and
     * effort are fixed, so only type, duration and calories differ.
     */
    private static EnduranceEntity session(long id, int type, int seconds, float calories) {
        EnduranceEntity e = new EnduranceEntity();
        e.setSessionID(id);
        e.setResultID("e" + id);
        e.setSessionTime(seconds);
        e.setCalories(calories);
        e.setEventType(type);
        e.setMaxHR(170);
        e.setMinHR(80);
        e.setEventName("x");
        e.setHrCSV("");
        e.setEffortScore("0");
        return e;
    }

    @Test
    public void enduranceRankingsByActiveTimeThenOneType() throws InterruptedException {
        long now = System.currentTimeMillis();
        // Type 3 has 1800 + 900 = 2700 s of the 3600 s total, so it ranks first at 75%. Type 0 has
        // the remaining 900 s.
        RecyclerView list = rankings(
                session(now - 86_400_000L, 3, 1800, 200f),
                session(now - 2 * 86_400_000L, 3, 900, 100f),
                session(now - 3 * 86_400_000L, 0, 900, 150f));
        RecyclerView.ViewHolder first = laidOut(list, 0);
        assertEquals(app.getString(R.string.spinning), ((TextView) first.itemView.findViewById(R.id.title_TextView)).getText().toString());
        assertEquals("75%", ((TextView) first.itemView.findViewById(R.id.value_TextView)).getText().toString());

        // Tapping a ranking narrows the list to that type's single row.
        first.itemView.performClick();
        Await.until("one type", () -> list.getAdapter().getItemCount() == 1);
        Await.until("its totals", () -> {
            RecyclerView.ViewHolder d = laidOut(list, 0);
            // That row totals type 3's calories: 200 + 100 = 300.
            return d != null && ((TextView) d.itemView.findViewById(R.id.calorie_TextView)).getText().toString().equals("300Cal");
        });
    }

    /** A type without its own icon ("other", 10) keeps its own totals, not those of running (11). */
    @Test
    public void otherTypeShowsItsOwnTotals() throws InterruptedException {
        long now = System.currentTimeMillis();
        // Type 10 ranks first with 1800 s against 900 s, and is labelled with the "other" string.
        RecyclerView list = rankings(
                session(now - 86_400_000L, 10, 1800, 200f),
                session(now - 2 * 86_400_000L, 11, 900, 100f));
        RecyclerView.ViewHolder first = laidOut(list, 0);
        assertEquals(app.getString(R.string.other), ((TextView) first.itemView.findViewById(R.id.title_TextView)).getText().toString());

        first.itemView.performClick();
        Await.until("its totals", () -> {
            RecyclerView.ViewHolder d = laidOut(list, 0);
            // Type 10's own 200 calories must show, not type 11's 100.
            return d != null && list.getAdapter().getItemCount() == 1
                    && ((TextView) d.itemView.findViewById(R.id.calorie_TextView)).getText().toString().equals("200Cal");
        });
    }
}
