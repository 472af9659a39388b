/*
 * Uploads sessions to the stub backend with the app's club API client, then checks how the
 * leaderboard view model ranks them per metric and per time window, and then the member's own
 * ranking. Each upload sets its start a number of days back, so the weekly window includes the
 * sessions from 1, 2 and 5 days ago but not the one from 15 days ago, while the other window
 * includes all four. Each call's result is read from the view model's LiveData once that call has
 * answered.
 */
package com.dralerio.phone.gym.leaderboard;

import static com.dralerio.phone.gym.GymTestSupport.MAIL;
import static com.dralerio.phone.gym.GymTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.app.retrofit.response.response_clan.PersonalRankVO;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.vo.SessionUploadBody;
import com.google.gson.Gson;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Sessions uploaded with the app's club client, then ranked by the leaderboard calls. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardNetworkTest {

    /**
     * Milliseconds in a day, used to place each session's start time in the past.
     */
    private static final long DAY = 86400000L;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.post("/_test/reset", "{}");
        GymTestSupport.freshStores(0);
    }

    /** The body the session upload worker sends. */
    @SuppressWarnings("unchecked")
    private static void upload(String email, long daysAgo, int calories, int avgHr, int zone3) throws Exception {
        // Each session lasts 1800 s: the end time is the start plus 1800000 ms, and the two zone
        // fields split those seconds into 1800 minus zone3 and zone3.
        long start = System.currentTimeMillis() - daysAgo * DAY;
        SessionUploadBody body = new SessionUploadBody("dralerio", "dralerio_chest_strap", email, String.valueOf(start), "1800",
                999, "HIIT Live", String.valueOf(avgHr), String.valueOf(calories), String.valueOf(avgHr + 20), "10", "70",
                String.valueOf(start), String.valueOf(start + 1800000), "", "", 0f, 0f, 0, 0, 1800 - zone3, zone3, 0, 0, "");
        // The API takes a map, so the body goes through Gson to JSON and back into a Map of its
        // fields.
        Map<String, Object> map = new Gson().fromJson(new Gson().toJson(body), Map.class);
        APIInterface api = APIClient.getClubClient().create(APIInterface.class);
        assertTrue(api.uploadSessionForUser(map).execute().isSuccessful());
    }

    private static boolean await(Single<Boolean> call) {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        Await.until("leaderboard", () -> out.get() != null);
        // Only a TRUE value counts as success; an error or FALSE returns false, which the asserts
        // then report.
        return Boolean.TRUE.equals(out.get());
    }

    private static String rows(List<LeaderBoard> list) {
        StringBuilder s = new StringBuilder();
        // Writes each row as name=value, separated by spaces, in the order the view model holds
        // the rows.
        for (LeaderBoard lb : list) s.append(lb.getName()).append('=').append(lb.getValue()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void uploadedSessionsAreRankedPerMetricAndWindow() throws Exception {
        // The member uploads 200 and 150 cal at average heart rates 130 and 110, each with 900 of
        // 1800 s in the upper zones; the other user uploads 300 cal at 150, with all 1800 s in
        // those zones, once 1 day and once 15 days ago.
        upload(MAIL, 2, 200, 130, 900);
        upload(MAIL, 5, 150, 110, 900);
        upload("asha@example.com", 1, 300, 150, 1800);
        upload("asha@example.com", 15, 300, 150, 1800);
        LeaderboardViewModel vm = ViewModelProvider.AndroidViewModelFactory.getInstance(app()).create(LeaderboardViewModel.class);

        vm.setWeekly(true);
        assertTrue(await(vm.makeGlobalLeaderBoardApiCall(0)));
        // Weekly calories: 200 + 150 = 350 for the member against 300, because the other user's
        // session from 15 days ago falls outside the week.
        assertEquals("gina=350 asha=300", rows(vm.getLiveLeaderBoardList().getValue()));   // calories add up
        assertTrue(await(vm.makeGlobalLeaderBoardApiCall(1)));
        // The member's average is (130 + 110) / 2 = 120, against 150 for the other user.
        assertEquals("asha=150 gina=120", rows(vm.getLiveLeaderBoardList().getValue()));   // heart rate is averaged
        assertTrue(await(vm.makeGlobalLeaderBoardApiCall(3)));
        // The member's share is 900 / 1800 = 50 and the other user's is 1800 / 1800 = 100.
        assertEquals("asha=100 gina=50", rows(vm.getLiveLeaderBoardList().getValue()));    // share of time in zones 3-5

        vm.setWeekly(false);
        assertTrue(await(vm.makeGlobalLeaderBoardApiCall(0)));
        // With the window widened, the other user's two 300-cal sessions total 600 and take first
        // place.
        assertEquals("asha=600 gina=350", rows(vm.getLiveLeaderBoardList().getValue()));

        vm.setWeekly(true);
        assertTrue(await(vm.makePersonalRankingApiCall()));
        assertEquals("gina", vm.getLivePersonData().getValue().getName());
        // The first personal row is calories: 350 for the week and rank 1, matching the global
        // list above.
        PersonalRankVO calories = vm.getLivePersonalRankList().getValue().get(0);
        assertEquals("Total Calories: ", calories.getType());
        assertEquals("350 Cal", calories.getTotal());
        assertEquals(1, calories.getGym_rank());
    }
}
