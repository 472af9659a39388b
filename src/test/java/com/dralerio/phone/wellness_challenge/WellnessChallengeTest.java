package com.dralerio.phone.wellness_challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
        Thread clear = new Thread(() -> RoomDB.getRoomDB(context).clearAllTables());
        clear.start();
        clear.join();
        api = APIClient.getClubClient().create(APIInterface.class);
    }

    private void profile(String parentId) {
        context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("parent_userid", parentId).putString("name", "Asha").putString("gender", "M").apply();
    }

    private Fragment shown(Wellness_DeshBoard board) {
        return board.getSupportFragmentManager().findFragmentById(R.id.container_wellness);
    }

    @Test
    public void notEnrolledUserSeesTheOfferAndAcceptingEnrolsAndShowsTheChallenge() {
        profile("p-1");
        Wellness_DeshBoard board = Robolectric.buildActivity(Wellness_DeshBoard.class).setup().get();
        // the server does not know p-1 in challenge awc1 yet: the accept screen is shown
        Await.until("accept screen", () -> shown(board) instanceof Accept_Challenge);
        shown(board).getView().findViewById(R.id.btnAccept_challenge).performClick();
        Await.until("challenge screen", () -> shown(board) instanceof Display_Challenges);
        assertEquals(Integer.valueOf(1), api.check_challenges("p-1", "awc1").blockingGet().getCode());
    }

    private void enrolWithWeeks(String id, String name, String w1Fat, String w1Mus, String w2Fat, String w2Mus) {
        api.accept_challenges(id, "awc1", "1700000000000", "1", name, "male").blockingGet();
        api.addMasureDataToWellness(id, "awc1", "1", "80", w1Fat, w1Mus, "1700000000000").blockingGet();
        api.addMasureDataToWellness(id, "awc1", "2", "79", w2Fat, w2Mus, "1700604800000").blockingGet();
    }

    @Test
    public void weeklyProgressLeaderboardAndScore() {
        HomeTestData.signedIn(context);
        // the dashboard's wellness image opens the challenge; the screen finds (here: creates) the user's scale
        // account, keeps its id as the user's and starts again
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        Host.tap(home.findViewById(R.id.img_wellness));
        Wellness_DeshBoard opened = Robolectric.buildActivity(Wellness_DeshBoard.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        SharedPreferences spf = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        Await.until("user's id", () -> !spf.getString("parent_userid", "").isEmpty());
        String id = spf.getString("parent_userid", "");
        enrolWithWeeks(id, "Ann", "25", "50", "23", "51");
        enrolWithWeeks("u2", "Ravi", "30", "40", "29.5", "40");
        Intent again = Shadows.shadowOf(opened).getNextStartedActivity();
        Wellness_DeshBoard board = Robolectric.buildActivity(Wellness_DeshBoard.class, again).setup().get();
        Await.until("challenge screen", () -> shown(board) instanceof Display_Challenges);
        Display_Challenges challenges = (Display_Challenges) shown(board);
        TextView week2Fat = challenges.getView().findViewById(R.id.txt_bodyfat_week2);
        // the cards show the user's own weeks
        Await.until("weekly progress", () -> week2Fat.getText().length() > 0);
        assertEquals("23.0\n%", week2Fat.getText().toString());

        challenges.onClick_week2_leaderBoard();
        Intent next = Shadows.shadowOf(board).getNextStartedActivity();
        LeaderBoard_Wellness leaderBoard = Robolectric.buildActivity(LeaderBoard_Wellness.class, next).setup().get();
        RecyclerView rows = leaderBoard.findViewById(R.id.recycle_leaderboard);
        Await.until("leaderboard", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // week two against week one: 10 x (2.0 fat lost + 1.0 muscle gained) = 30 points, first place
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30points", ((TextView) first.findViewById(R.id.txt_points)).getText().toString());
        first.performClick();
        Await.until("score popup", () -> Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow();
        assertEquals("30Points", ((TextView) popup.getContentView().findViewById(R.id.txtpoints)).getText().toString());
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.txtbodyfats)).getText().toString().endsWith("reduced by2"));
    }
}
