/*
 * Drives the logs tab of a freshly started PhoneHomeActivity under Robolectric, with sessions
 * seeded through HomeTestData before the activity is built. openLogs builds the home screen,
 * switches the bottom navigation to the logs item and returns the expandable list. The single test
 * then checks the date grouping, the calories shown in a row, which result screen each session
 * opens, deletion through the confirm dialog and the delayed refresh. The main looper is idled
 * after each step that posts work, because fragment and dialog callbacks run there.
 */
package com.dralerio.phone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.BeatResultActivity;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The logs tab of PhoneHomeActivity: stored sessions listed by date, opened, deleted and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test so the activity built in openLogs finds a signed-in user.
        HomeTestData.signedIn(app);
    }

    private ExpandableListView openLogs() {
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_logs);
        // The list is looked up only after the looper has run the posted tab switch, so the logs
        // fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.summary_ExpandableList);
    }

    @Test
    public void sessionsListedOpenedDeletedAndRefreshed() {
        // Two sessions share 02032024 and one is on 01032024, so the adapter builds two date
        // groups, and the asserts show 02032024 is group 0 with its two children.
        HomeTestData.session(app, "r1", "Leg day", "02032024", 1, 1_709_370_000_000L);
        HomeTestData.session(app, "r2", "Cardio", "02032024", 4, 1_709_380_000_000L);
        HomeTestData.session(app, "a0", "Arms", "01032024", 1, 1_709_280_000_000L);
        ExpandableListView list = openLogs();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        // A strength session opens the gym result, a band session (type 4) the beat result.
        list.expandGroup(0);
        // Flat positions count group headers: with group 0 expanded its first child sits at flat
        // index 1, and the second child follows at first + 1.
        int first = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // 120 bpm for 30 minutes, no gender stored (the other formula) and 60 kg: the weight term is subtracted
        android.view.View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // Only the number before the first space is compared, so the unit text after it does not
        // matter.
        assertEquals("196.89", ((android.widget.TextView) row.findViewById(R.id.summary_calories)).getText().toString().split(" ")[0]);
        // The result id is taken before deletion so the table can be searched for it afterwards.
        String firstId = ((com.dralerio.phone.utils.shared.vo.VOSummaryDetail) list.getItemAtPosition(first)).getResultId();
        list.performItemClick(null, first, 0);
        list.performItemClick(null, first + 1, 0);
        Intent a = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent b = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The two started intents are told apart by class name, so the test does not rely on which
        // child row holds which session.
        Intent gym = a.getComponent().getClassName().equals(ResultActivity.class.getName()) ? a : b;
        Intent beat = gym == a ? b : a;
        assertEquals(ResultActivity.class.getName(), gym.getComponent().getClassName());
        assertEquals(BeatResultActivity.class.getName(), beat.getComponent().getClassName());
        assertEquals("r2", beat.getStringExtra("result_id"));
        assertEquals(4, beat.getIntExtra("event_type", 0));

        // Long press on a session, confirm: it leaves the table and the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, first,
                ExpandableListView.getPackedPositionForChild(0, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button removes the row by result id from SummaryTable, and the adapter is
        // left with one child in group 0.
        assertNull(new SummaryTable(app).getDataByResultID(firstId));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        // Refresh: the download worker is queued and the list is rebuilt from the table 5 s later.
        HomeTestData.session(app, "r4", "Back", "03032024", 1, 1_709_470_000_000L);
        ExpandableListView same = list;
        HomeTestData.tap(same.getRootView().findViewById(R.id.refresh_button));
        // Six seconds of looper time covers the 5 s delay; the new 03032024 session adds a third
        // date group to the rebuilt list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, same.getExpandableListAdapter().getGroupCount());
    }
}
