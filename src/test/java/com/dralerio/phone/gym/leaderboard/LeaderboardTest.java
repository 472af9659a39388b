/*
 * Robolectric tests that drive the gym leaderboard screen, opened from the home screen's Leader
 * Board quick link, against a stub backend that is reset before each test. Each test first seeds
 * finished sessions through the backend's upload endpoint, with start times counted back from now.
 * It then reads the podium text views, the list below the podium and the personal ranks screen
 * after switching the period tab and the metric spinner. Other cases cover losing the network,
 * pausing while loading, and a ranking that gets shorter between periods.
 */
package com.dralerio.phone.gym.leaderboard;

import static com.dralerio.phone.gym.GymTestSupport.app;
import static com.dralerio.phone.gym.GymTestSupport.fragment;
import static com.dralerio.phone.gym.GymTestSupport.idle;
import static com.dralerio.phone.gym.GymTestSupport.text;
import static com.dralerio.phone.gym.GymTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the gym leaderboard by metric and period, and the member's own ranks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class LeaderboardTest {

    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000), used to date seeded sessions a whole number of
     * days back.
     */
    private static final long DAY = 86400000L;

    @Before
    public void setUp() {
        StubBackend.start();
        // Resetting the stub backend keeps sessions uploaded by an earlier test out of this test's
        // rankings.
        StubBackend.post("/_test/reset", "{}");
        GymTestSupport.freshStores(0);
    }

    /** A finished session as the club stores it after an upload. */
    static void session(String email, long daysAgo, int calories, int avgHr, int effort) {
        // The start is now minus whole days: for daysAgo 20 it is 1,728,000,000 ms back, which
        // falls outside the weekly window but inside the 30-day one. The same value also serves as
        // the session_id.
        long start = System.currentTimeMillis() - daysAgo * DAY;
        // The JSON is built by string concatenation, so an email containing a quote would break
        // it. Duration and zone times are fixed, so only calories, heart rate and effort differ
        // between seeded sessions.
        StubBackend.post("/session/upload", "{\"user_email\":\"" + email + "\",\"session_id\":" + start + ",\"start_time\":" + start
                + ",\"total_cal\":" + calories + ",\"avg_hr\":" + avgHr + ",\"effort_score\":" + effort
                + ",\"session_duration\":1800,\"zone3\":600,\"zone2\":1200}");
    }

    @Test
    public void gymRankingsByMetricAndPeriodThenMyRanks() {
        // Over the last 30 days chen totals 150 + 500 = 650, then asha 350, ben 250 and the member
        // 100. In the last week chen has only 150.
        session("asha@example.com", 2, 350, 140, 30);
        session("ben@example.com", 3, 250, 150, 20);
        session("chen@example.com", 1, 150, 120, 10);
        session("chen@example.com", 20, 500, 120, 40);   // this month, not this week
        session(GymTestSupport.MAIL, 2, 100, 130, 5);

        LeaderBoardActivity activity = open();
        View board = fragment(activity, LeaderboardFragment.class).getView();
        // Until a period tab is picked the window is the last 30 days.
        Await.until("calories", () -> text(board, R.id.name1_TextView).equals("chen\n650 Cal"));
        assertEquals("asha\n350 Cal", text(board, R.id.name2_TextView));
        assertEquals("ben\n250 Cal", text(board, R.id.name3_TextView));
        RecyclerView rest = board.findViewById(R.id.recyclerView);
        // The fourth place (gina, 100 Cal) is not on the three-name podium but in the list below
        // it, written without a space before "Cal".
        assertNotNull(withText(rest, "gina"));
        assertNotNull(withText(rest, "100Cal"));
        assertEquals(View.GONE, board.findViewById(R.id.loading_CL).getVisibility());

        TabLayout period = board.findViewById(R.id.filter_TabLayout);
        // TabLayout selects its first tab by default, so the test moves to tab 1 first. Selecting
        // tab 0 after that is a real change back to the weekly window.
        period.getTabAt(1).select();
        Await.until("monthly", () -> board.findViewById(R.id.loading_CL).getVisibility() == View.GONE);
        period.getTabAt(0).select();
        Await.until("weekly calories", () -> text(board, R.id.name1_TextView).equals("asha\n350 Cal"));
        // Weekly order is asha 350, ben 250, chen 150. The member's 100 falls off the podium.
        assertEquals("chen\n150 Cal", text(board, R.id.name3_TextView));

        ((Spinner) board.findViewById(R.id.filter_Spinner)).setSelection(1);
        // Spinner position 1 ranks by average heart rate: ben 150, asha 140, gina 130, chen 120 in
        // the weekly window.
        Await.until("weekly heart rate", () -> text(board, R.id.name1_TextView).equals("ben\n150 bpm"));
        assertEquals("asha\n140 bpm", text(board, R.id.name2_TextView));
        assertEquals("gina\n130 bpm", text(board, R.id.name3_TextView));

        board.findViewById(R.id.gotoPersonal_ImageView).performClick();
        // Running the looper lets the fragment transaction to the personal screen complete before
        // the fragment is looked up.
        idle();
        View mine = fragment(activity, PersonalRankingsFragment.class).getView();
        Await.until("my ranks", () -> text(mine, R.id.name1_TextView).equals("gina")
                && withText(mine, "Total Calories: ") != null);
        RecyclerView ranks = mine.findViewById(R.id.recyclerView);
        View calories = ranks.findContainingItemView(withText(ranks, "Total Calories: "));
        assertEquals("100 Cal", text(calories, R.id.value_TextView));
        // Gym rank 4: the member's 100 Cal is below all three others in both the 30-day and the
        // weekly window.
        assertEquals("4", text(calories, R.id.gym_TextView));
    }

    /** The connection drops on the leaderboard: the next period asked for leaves it. */
    @Test
    public void noConnectionLeavesTheLeaderboard() {
        LeaderBoardActivity activity = open();
        View board = fragment(activity, LeaderboardFragment.class).getView();
        Await.until("loaded", () -> board.findViewById(R.id.loading_CL).getVisibility() == View.GONE);
        // Checked before the network drops, so the later isFinishing result can only come from the
        // drop.
        assertFalse(activity.isFinishing());
        // Clearing the shadow ConnectivityManager's networks makes the device look offline to the
        // next connectivity check.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        ((TabLayout) board.findViewById(R.id.filter_TabLayout)).getTabAt(1).select();
        idle();
        assertEquals("Internet Connection Required", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The screen is paused while the leaderboard loads, then resumed: it loads again. */
    @Test
    public void pausedWhileLoadingLoadsOnResume() {
        session("asha@example.com", 2, 350, 140, 30);
        PhoneHomeActivity home = GymTestSupport.home();
        HomeTestData.quickLink(home, "Leader Board");
        // peek leaves the intent queued, so getNextStartedActivity can still take it on the next
        // line.
        Await.until("leaderboard started", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The screen is built by hand instead of through open() so the test controls its
        // lifecycle. setup() runs it up to resumed, and the pause follows straight away, before
        // the load can finish.
        ActivityController<LeaderBoardActivity> controller = Robolectric.buildActivity(LeaderBoardActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        controller.pause();
        controller.resume();
        View board = fragment(controller.get(), LeaderboardFragment.class).getView();
        Await.until("loaded", () -> board.findViewById(R.id.loading_CL).getVisibility() == View.GONE);
        assertEquals("asha\n350 Cal", text(board, R.id.name1_TextView));
    }

    /** A shorter ranking for the next period leaves no earlier name on the podium. */
    @Test
    public void shorterRankingClearsThePodium() {
        session("asha@example.com", 2, 350, 140, 30);
        session("chen@example.com", 20, 500, 120, 40);
        View board = fragment(open(), LeaderboardFragment.class).getView();
        // The test waits on the second slot because in the 30-day window chen's 500 takes first
        // place and asha's 350 comes second.
        Await.until("monthly", () -> text(board, R.id.name2_TextView).equals("asha\n350 Cal"));
        TabLayout period = board.findViewById(R.id.filter_TabLayout);
        period.getTabAt(1).select();
        Await.until("monthly again", () -> board.findViewById(R.id.loading_CL).getVisibility() == View.GONE);
        period.getTabAt(0).select();
        Await.until("weekly", () -> text(board, R.id.name1_TextView).equals("asha\n350 Cal"));
        // The weekly ranking holds only asha, so the second slot must be emptied, not left showing
        // the earlier name.
        assertEquals("", text(board, R.id.name2_TextView));
    }

    /** Home -> the Leader Board quick link: the screen as the dashboard starts it. */
    private static LeaderBoardActivity open() {
        PhoneHomeActivity home = GymTestSupport.home();
        HomeTestData.quickLink(home, "Leader Board");
        return LoginScreens.next(home, LeaderBoardActivity.class);
    }
}
