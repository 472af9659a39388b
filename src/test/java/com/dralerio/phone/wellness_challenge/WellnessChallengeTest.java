/*
 * Opens the wellness dashboard from the home screen against the stub club server, enrols members
 * and posts their weekly measurements straight through APIInterface, then checks the screens. It
 * checks the accept and challenge fragments, the weekly progress text, the leaderboard rows and
 * the score popup. open drives home to the dashboard, waits for the user's id, runs the given
 * enrolment and returns the restarted dashboard. Server and Room are both emptied before each
 * test.
 */
package com.dralerio.phone.wellness_challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.wellness_challenge.activity.LeaderBoard_Wellness;
import com.dralerio.phone.wellness_challenge.fragment.Accept_Challenge;
import com.dralerio.phone.wellness_challenge.fragment.Display_Challenges;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.Consumer;

/** Wellness challenge: enrolment, weekly progress, leaderboard and a participant's score. */
@RunWith(RobolectricTestRunner.class)
public class WellnessChallengeTest {

    private Context context;
    private APIInterface api;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        StubBackend.start();
        StubBackend.post("/_test/reset", "{}");
        // Room's clearAllTables refuses to run on the main thread, so it runs on its own thread.
        // The join makes the test wait until the tables are empty.
        Thread clear = new Thread(() -> RoomDB.getRoomDB(context).clearAllTables());
        clear.start();
        clear.join();
        // The test uses this client to enrol users and post measurements to the club server
        // without going through the screens.
        api = APIClient.getClubClient().create(APIInterface.class);
    }

    /**
     * Home -> the dashboard's wellness image: the challenge finds (here: creates) the user's scale account, keeps its
     * id as the user's and starts again; enrol runs with that id before the restarted screen is built.
     */
    private Wellness_DeshBoard open(Consumer<String> enrol) {
        HomeTestData.signedIn(context);
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        Host.tap(home.findViewById(R.id.img_wellness));
        Wellness_DeshBoard opened = LoginScreens.next(home, Wellness_DeshBoard.class);
        // userId returns "" until parent_userid is stored, so this waits for the challenge to find
        // or create the scale account.
        Await.until("user's id", () -> !userId().isEmpty());
        // Enrolment runs here, before the restarted dashboard is built, so that screen loads a
        // user who is already enrolled.
        enrol.accept(userId());
        return LoginScreens.next(opened, Wellness_DeshBoard.class);
    }

    private String userId() {
        return context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("parent_userid", "");
    }

    /**
     * Returns the fragment currently in container_wellness, or null before one is added.
     */
    private Fragment shown(Wellness_DeshBoard board) {
        return board.getSupportFragmentManager().findFragmentById(R.id.container_wellness);
    }

    @Test
    public void notEnrolledUserSeesTheOfferAndAcceptingEnrolsAndShowsTheChallenge() {
        // The no-op enrolment leaves the user unknown to awc1.
        Wellness_DeshBoard board = open(id -> { });
        // the server does not know the user in challenge awc1 yet: the accept screen is shown
        Await.until("accept screen", () -> shown(board) instanceof Accept_Challenge);
        Host.tap(shown(board).getView().findViewById(R.id.btnAccept_challenge));
        Await.until("challenge screen", () -> shown(board) instanceof Display_Challenges);
        // The accept must have reached the server, because checking the user in awc1 now answers
        // code 1.
        assertEquals(Integer.valueOf(1), api.check_challenges(userId(), "awc1").blockingGet().getCode());
    }

    private void enrolWithWeeks(String id, String name, String w1Fat, String w1Mus, String w2Fat, String w2Mus) {
        // Enrols the user in awc1 and posts two weekly measurements. Week 2's timestamp is
        // 604800000 ms, which is 7 days, after week 1's.
        api.accept_challenges(id, "awc1", "1700000000000", "1", name, "male").blockingGet();
        api.addMasureDataToWellness(id, "awc1", "1", "80", w1Fat, w1Mus, "1700000000000").blockingGet();
        api.addMasureDataToWellness(id, "awc1", "2", "79", w2Fat, w2Mus, "1700604800000").blockingGet();
    }

    @Test
    public void weeklyProgressLeaderboardAndScore() {
        // Ann, the signed-in user, goes from 25 to 23 fat and from 50 to 51 muscle. Ravi (u2) goes
        // from 30 to 29.5 fat with muscle unchanged, which by the same rule gives 10 × 0.5 = 5
        // points.
        Wellness_DeshBoard board = open(id -> {
            enrolWithWeeks(id, "Ann", "25", "50", "23", "51");
            enrolWithWeeks("u2", "Ravi", "30", "40", "29.5", "40");
        });
        Await.until("challenge screen", () -> shown(board) instanceof Display_Challenges);
        Display_Challenges challenges = (Display_Challenges) shown(board);
        TextView week2Fat = challenges.getView().findViewById(R.id.txt_bodyfat_week2);
        // the cards show the user's own weeks
        Await.until("weekly progress", () -> week2Fat.getText().length() > 0);
        // Week 2's fat of "23" is shown with one decimal, a line break and the unit.
        assertEquals("23.0\n%", week2Fat.getText().toString());

        Host.tap(challenges.getView().findViewById(R.id.btn_leaderbooard_week2));
        LeaderBoard_Wellness leaderBoard = LoginScreens.next(board, LeaderBoard_Wellness.class);
        RecyclerView rows = leaderBoard.findViewById(R.id.recycle_leaderboard);
        // Both enrolled members must be listed before the rows are inspected.
        Await.until("leaderboard", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout the RecyclerView has no bound children, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // week two against week one: 10 x (2.0 fat lost + 1.0 muscle gained) = 30 points, first place
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30points", ((TextView) first.findViewById(R.id.txt_points)).getText().toString());
        // Clicking the row opens a PopupWindow, which the shadow application records as its latest
        // popup.
        first.performClick();
        Await.until("score popup", () -> Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow();
        assertEquals("30Points", ((TextView) popup.getContentView().findViewById(R.id.txtpoints)).getText().toString());
        // Ann's fat went from 25 to 23, so the popup's text ends in "reduced by2".
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.txtbodyfats)).getText().toString().endsWith("reduced by2"));
    }
}
