/*
 * Robolectric tests check the home dashboard's lifelog cards, each found by fragment tag after
 * PhoneHomeActivity is built and its looper idled. Before each test the stub backend starts and a
 * signed-in user's details go into "spf_user". The band card test sends connection and refresh
 * broadcasts, inserts today's row and checks the shown text and the click through to StepActivity.
 * The Google Fit test first syncs with no account and expects a toast. It then stores an account,
 * inserts step and calorie data, and waits for the day to be stored locally and uploaded.
 */
package com.dralerio.phone.lifelog;

import static com.dralerio.phone.lifelog.LifelogTestSupport.app;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayKey;
import static com.dralerio.phone.lifelog.LifelogTestSupport.todayMidnight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.Response.ActivityLogData;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The lifelog cards on the home dashboard: the band card (device type 3) and the Google Fit card with its import. */
@RunWith(RobolectricTestRunner.class)
public class DashboardLifelogTest {

    @Before
    public void setUp() {
        StubBackend.start();
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("mail", "ann@example.com").putString("name", "Ann").putString("fcm_token", "t")
                .putString("height", "170").commit();
    }

    private static <T extends Fragment> T dashboardCard(String tag) {
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        // Idling lets the fragment transactions commit, so the cards can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T card = (T) home.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, card);
        return card;
    }

    @Test
    public void bandCardShowsStateAndTodaysNumbers() {
        LifelogTestSupport.freshStores(3);
        LifelogTestSupport.bindableService();
        BandConnectionBar_Fragment card = dashboardCard("ImpulseLifeLogFragment");
        View v = card.getView();
        TextView status = v.findViewById(R.id.deviceStatus_TextView);
        TextView steps = v.findViewById(R.id.steps_TextView);
        // Before any broadcast or row, the card shows "Disconnected" and 0 steps.
        assertEquals("Disconnected", status.getText().toString());
        assertEquals("0", steps.getText().toString());

        // This broadcast carries the connection state, and is_connected true turns the status to
        // "Connected".
        app().sendBroadcast(new Intent("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS").putExtra("is_connected", true));
        new LifeLogTrackTable(app()).insertEntity(new LifeLogTrack(todayMidnight(), todayKey(), "6400", "4100", "900", "80", "80"));
        // The card shows the inserted row only after this broadcast and the looper idle that
        // follows.
        app().sendBroadcast(new Intent("com.dralerio.v2.dashboard.StopAnimation"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Connected", status.getText().toString());
        assertEquals("6400", steps.getText().toString());
        // A stored distance of "4100" is shown in kilometres, 4100 / 1000 = "4.1 km", and calories
        // get " kcal" appended.
        assertEquals("4.1 km", ((TextView) v.findViewById(R.id.distance_TextView)).getText().toString());
        assertEquals("900 kcal", ((TextView) v.findViewById(R.id.calories_TextView)).getText().toString());
        // Tapping the step count opens StepActivity, seen here as the next started activity.
        steps.performClick();
        assertEquals(StepActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleFitImportNeedsAnAccountThenStoresAndUploadsTheDay() throws Exception {
        // Reset with 0 rather than 3, so the dashboard shows the Google Fit card instead of the
        // band card.
        LifelogTestSupport.freshStores(0);
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putBoolean("googleFitEnable", true).commit();
        PackageInfo fit = new PackageInfo();
        fit.packageName = "com.google.android.apps.fitness";
        // The card expects the Fit app to be installed, so a package with its name is registered.
        shadowOf(app().getPackageManager()).installPackage(fit);
        LifelogTestSupport.bindableService();
        GoogleFitFragment card = dashboardCard("GoogleFitFragment");
        View sync = card.getView().findViewById(R.id.tv_sync_now);

        // No Google account signed in: GoogleSignIn finds none, so nothing is read.
        zzp.zzd(app()).clear();
        sync.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select a Google Fit Account First", ShadowToast.getTextOfLatestToast());

        GoogleSignInAccount account = GoogleSignInAccount.createDefault();
        // what a finished sign-in does: GoogleSignIn reads the account from this store, which caches what it loaded first
        zzp.zzd(app()).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // The data spans one hour ending a minute ago, and the day key below is taken from the end
        // time.
        long end = System.currentTimeMillis() - 60000;
        long start = end - 3600000;
        Fitness.getHistoryClient(app(), account).insertData(set(DataType.TYPE_STEP_COUNT_DELTA, start, end, Field.FIELD_STEPS, 6000));
        Fitness.getHistoryClient(app(), account).insertData(set(DataType.TYPE_CALORIES_EXPENDED, start, end, Field.FIELD_CALORIES, 450.7f));
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(end);
        assertNull(new LifeLogTrackTable(app()).getLastDataByDate(day));

        sync.performClick();
        Await.until("imported day", () -> {
            LifeLogTrack t = new LifeLogTrackTable(app()).getLastDataByDate(day);
            // The float 450.7 is stored as "450", cut down to whole calories rather than rounded.
            return t != null && t.getTotalSteps().equals("6000") && t.getTotalCalories().equals("450");
        });
        Map<String, Object> me = new HashMap<>();
        me.put("user_uid", "u-lifelog");
        APIInterface api = APIClient.getClubClient().create(APIInterface.class);
        // The upload finishes some time after the local write, so the server is polled until the
        // day shows up with the same numbers.
        Await.until("uploaded day", () -> {
            try {
                List<ActivityLogData> days = api.getActivityLog(me).execute().body().getData();
                return days.size() == 1 && days.get(0).getTotalSteps() == 6000 && days.get(0).getTotalCalories() == 450.0;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Whole numbers are set as int fields (steps) and anything else as float (calories), matching
     * each data type's field format.
     */
    private static DataSet set(DataType type, long start, long end, Field field, Number value) {
        DataSource source = new DataSource.Builder().setAppPackageName("com.google.android.apps.fitness")
                .setDataType(type).setType(DataSource.TYPE_RAW).setStreamName("test").build();
        DataPoint.Builder point = DataPoint.builder(source).setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        if (value instanceof Integer) point.setField(field, value.intValue());
        else point.setField(field, value.floatValue());
        return DataSet.builder(source).add(point.build()).build();
    }
}
