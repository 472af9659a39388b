package com.dralerio.phone.smartscale;

import com.dralerio.phone.testing.Host;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.LoginScreens;
import com.dralerio.phone.login.ProfileActivity;
import com.dralerio.phone.smartscale.remote.APIClient;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.SmartScaleTable;
import com.github.mikephil.charting.charts.LineChart;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Smart scale: latest reading on the dashboard, in detail and in the shared report, history by calendar and chart,
 * server download.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartScaleTest {

    private Context context;
    private ScaleDataDao dao;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("name", "Asha").putString("gender", "M").putString("dob", "15/08/1990")
                .putString("height", "175").putString("age", "34").putString("user_id", "fcm-1").apply();
        dao = RoomDB.getRoomDB(context).scaleDataDao();
        off(dao::deleteScaleReading);
    }

    /** Room refuses the main thread. */
    static void off(Runnable r) {
        Host.bg(r);
    }

    static ScaleDataEntity reading(String id, long time, double weight, double bmi, double fat) {
        ScaleDataEntity e = new ScaleDataEntity();
        e.setId(id);
        e.setTimestamp(time);
        e.setWeight(weight);
        e.setBmi(bmi);
        e.setBody_fat(fat);
        e.setFat_free_weight(weight * (1 - fat / 100));
        e.setSubcutaneous_fat(12.0);
        e.setVisceral_fat(8.0);
        e.setBody_water(58.0);
        e.setSkeletal_muscle(52.0);
        e.setMuscle_mass(55.0);
        e.setBone_mass(3.0);
        e.setProtein(17.0);
        e.setBmr(1650.0);
        e.setMetabolic_age(30.0);
        e.setHealth_score(80.0);
        e.setPhysique("4");
        e.setDevice_type(1);
        return e;
    }

    private void storeTwoReadings(long now) {
        off(() -> {
            dao.insert(reading("r1", now - 86400000L, 80.0, 26.1, 24.0));
            dao.insert(reading("r2", now, 75.5, 24.6, 19.5));
        });
    }

    /** The home screen of a signed-in user (offline: the dashboard's readings worker waits, the stored ones stay). */
    private PhoneHomeActivity home() {
        HomeTestData.signedIn(context);
        return Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
    }

    /** The dashboard's Body Composition card opens the detail of the latest reading. */
    private static FragmentActivity detail(PhoneHomeActivity home) {
        Host.tap(home.findViewById(R.id.btn_know_more_buy_now));
        return LoginScreens.next(home, Activity_FragmentMeasure.class);
    }

    /** The progress tab's scale comparison: the analytics, shown in the home screen. */
    private static SmartScaleAnalyticsFragment analytics(PhoneHomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_progress);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Host.tap(home.findViewById(R.id.tv_comparision));
        // the progress tab's pages belong to its child manager
        return (SmartScaleAnalyticsFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_container1)
                .getChildFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void detailShowsLatestReadingAgainstItsRanges() {
        storeTwoReadings(System.currentTimeMillis());
        FragmentActivity activity = detail(home());
        TextView bmi = activity.findViewById(R.id.bmi_value_Textview);
        Await.until("latest reading bound", () -> bmi.getText().length() > 0);
        assertEquals("24.6", bmi.getText().toString());
        // BMI 24.6 lies in the 18.5-25 standard band
        android.widget.ImageView status = activity.findViewById(R.id.bmi_status_Imageview);
        assertEquals(R.drawable.standard, org.robolectric.Shadows.shadowOf(status.getDrawable()).getCreatedFromResId());
        // 80 kg the day before, 75.5 kg now: a loss, shown with the green down arrow
        TextView compWeight = activity.findViewById(R.id.compWeight_TextView);
        Await.until("comparison with the previous reading", () -> compWeight.getText().toString().equals("4.50 Kg"));
        android.widget.ImageView weightArrow = activity.findViewById(R.id.weightArrow_ImageView);
        assertEquals(R.drawable.down_green, org.robolectric.Shadows.shadowOf(weightArrow.getDrawable()).getCreatedFromResId());
    }

    /** Online, the dashboard's readings worker asks the scale server, which holds no account for this user. */
    @Test
    public void storedReadingsStayWhenTheScaleServerHasNoAccount() throws Exception {
        storeTwoReadings(System.currentTimeMillis());
        Host.online(context);
        PhoneHomeActivity home = home();
        Await.until("readings fetch done", () -> {
            try {
                List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosByTag("GetSSXData").get();
                for (WorkInfo w : works) {
                    if (!w.getState().isFinished()) return false;
                }
                return !works.isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        TextView bmi = detail(home).findViewById(R.id.bmi_value_Textview);
        Await.until("latest reading bound", () -> bmi.getText().length() > 0);
        assertEquals(2, (int) Host.bg(() -> dao.getAllData().size()));
    }

    @Test
    public void shareReportRatesLatestReadingAndComparesWithPrevious() {
        storeTwoReadings(System.currentTimeMillis());
        // started directly: only the dashboard's quick link of type lhr opens it, and that link is never listed
        ActivityShare activity = Robolectric.buildActivity(ActivityShare.class).setup().get();
        Await.until("report filled", () -> activity.txtBMIRes.getText().length() > 0);
        assertEquals("Standard", activity.txtBMIRes.getText().toString());
        // visceral 8 <= 9 is standard, body water 58 in 55-65 is standard for a man
        assertEquals("Standard", activity.txtVisFatRes.getText().toString());
        assertEquals("Standard", activity.txtBodyWaterRes.getText().toString());
    }

    /** The previous reading's query answers before the newest one's: the differences are still newest minus previous. */
    @Test
    public void shareReportComparesWhenThePreviousReadingArrivesFirst() {
        storeTwoReadings(System.currentTimeMillis());
        List<Runnable> queries = Collections.synchronizedList(new ArrayList<>());
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                queries.add(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        try {
            ActivityShare activity = Robolectric.buildActivity(ActivityShare.class).setup().get();
            // the screen asked for the newest reading, then the previous one, among whatever else was queued:
            // answered last asked first
            List<Runnable> asked = new ArrayList<>(queries);
            queries.removeAll(asked);
            for (int i = asked.size() - 1; i >= 0; i--) {
                off(asked.get(i));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            // 75.5 kg now, 80 kg the day before
            assertEquals("-4.5kg", activity.txtWeightDiff.getText().toString());
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
            for (Runnable q : new ArrayList<>(queries)) {
                off(q);
            }
        }
    }

    /** A woman's protein of 17 % lies in the report's 16-18 % band. */
    @Test
    public void shareReportRatesAWomansProteinOnThePercentBand() {
        context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("gender", "F").apply();
        storeTwoReadings(System.currentTimeMillis());
        ActivityShare activity = Robolectric.buildActivity(ActivityShare.class).setup().get();
        Await.until("report filled", () -> activity.txtProteinRes.getText().length() > 0);
        assertEquals("Standard", activity.txtProteinRes.getText().toString());
    }

    @Test
    public void historyByCalendarListsTheDaysReadingsAndChartsTheWeek() {
        long now = System.currentTimeMillis();
        storeTwoReadings(now);
        PhoneHomeActivity home = home();
        SmartScaleAnalyticsFragment analytics = analytics(home);
        // an adult gets all 14 metrics of QnLogic plus the 10 segmental ones
        assertEquals(24, analytics.recyclerView.getAdapter().getItemCount());
        Await.until("week data", () -> analytics.weekly_data != null && analytics.weekly_data.size() == 2);
        analytics.onMetricsSelected(1);
        LineChart chart = analytics.getView().findViewById(R.id.linechart1);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        // body water (the grid's sixth cell), then the year period: the year's body water, 58 %
        analytics.onMetricsSelected(5);
        Await.until("year data", () -> analytics.yearly_data.size() == 2);
        Host.tap(analytics.getView().findViewById(R.id.txtyear));
        assertEquals(58f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        Host.tap(home.findViewById(R.id.imgcalender));
        CalenderHistory history = LoginScreens.next(home, CalenderHistory.class);
        CompactCalendarView calendar = history.findViewById(R.id.compactcalendar_view);
        Await.until("marked days", () -> history.DataCount == 2);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        history.new FetchRecord().execute(day.getTimeInMillis(), day.getTimeInMillis() + 86400000L);
        RecyclerView list = history.findViewById(R.id.recycleview);
        Await.until("day list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, calendar.getEvents(new Date(now)).size());
    }

    /** A user who turns 18 in ten days is still 17: the teen metrics, six plus the 10 segmental ones. */
    @Test
    public void analyticsCountTheAgeFromTheWholeDateOfBirth() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_YEAR, 10);
        birth.add(Calendar.YEAR, -18);
        context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("dob", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(birth.getTime())).apply();
        assertEquals(16, analytics(home()).recyclerView.getAdapter().getItemCount());
    }

    /**
     * A new user whose scale account (the scale's companion app's, under the user's e-mail) holds three readings on
     * three days signs in with e-mail and completes the profile: the worker the dashboard schedules downloads them,
     * and they show in the Body Composition detail, the analytics of the progress tab and the calendar history.
     */
    @Test
    public void readingsOfTheScaleAccountArriveThroughSignIn() throws Exception {
        LoginScreens.device();
        Host.online(context);
        context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().clear().commit(); // a fresh install
        String email = LoginScreens.verifiedAccount("scale");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(email, LoginScreens.PASSWORD);
        String uid = auth.getUid();
        auth.signOut();
        // the scale's companion app: the user's scale account and three readings on three days
        StubBackend.postForm(3030, "/sign-up/", "name=Asha&gender=M&dob=1990-08-15&height=175&height_unit=cm&user_uid="
                + uid + "&email=" + URLEncoder.encode(email, "UTF-8"));
        long now = System.currentTimeMillis();
        long[] days = {now - 2 * 86400000L, now - 86400000L, now};
        StringBuilder readings = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            readings.append(i == 0 ? "[" : ",").append("{\"timestamp\":").append(days[i]).append(",\"weight\":")
                    .append(78 - i).append(",\"body_fat\":20.0,\"body_water\":58.0,\"right_arm_fat\":").append(18 + i)
                    .append(",\"device_type\":1,\"physique\":\"4\"}");
        }
        StubBackend.postForm(3030, "/upload_device_data/", "user_id=" + uid + "&user_data="
                + URLEncoder.encode(readings + "]", "UTF-8"));

        ProfileActivity profile = LoginScreens.signIn(email);
        ((TextView) profile.findViewById(R.id.ed_name)).setText("Asha");
        ((TextView) profile.findViewById(R.id.ed_date)).setText("15/08/1990");
        ((RadioButton) profile.findViewById(R.id.rdbProfileMale)).setChecked(true);
        ((TextView) profile.findViewById(R.id.ed_height)).setText("175");
        ((TextView) profile.findViewById(R.id.ed_weight)).setText("76");
        profile.findViewById(R.id.btn_submit).performClick();
        PhoneHomeActivity home = LoginScreens.next(profile, PhoneHomeActivity.class);
        Await.until("readings stored", () -> Host.bg(() -> dao.getAllData().size()) == 3);

        // the detail of the latest reading (76 kg at 1.75 m)
        FragmentActivity detail = detail(home);
        TextView bmi = detail.findViewById(R.id.bmi_value_Textview);
        Await.until("latest reading", () -> bmi.getText().length() > 0);
        assertEquals("24.8", bmi.getText().toString());
        // the segmental figure (drawn mirrored) shows the right arm's fat on the left of the image
        Await.until("segments", () -> detail.findViewById(R.id.left_arm_fat) != null);
        assertEquals("20.00%", ((TextView) detail.findViewById(R.id.left_arm_fat)).getText().toString());

        SmartScaleAnalyticsFragment analytics = analytics(home);
        Await.until("week data", () -> analytics.weekly_data != null && analytics.weekly_data.size() == 3);
        Host.tap(home.findViewById(R.id.imgcalender));
        CalenderHistory history = LoginScreens.next(home, CalenderHistory.class);
        Await.until("marked days", () -> history.DataCount == 3);
        CompactCalendarView calendar = history.findViewById(R.id.compactcalendar_view);
        for (long day : days) {
            assertEquals(1, calendar.getEvents(new Date(day)).size());
        }
    }

    @Test
    public void dashboardPagesShowTheLatestReadingTheScaleServerHolds() throws Exception {
        HomeTestData.signedIn(context);
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        String uid = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("user_id", "");
        api.insertSignUpUser("Asha", "1990-01-01", "M", uid, "cm", "175").execute();
        String ssxId = api.getUser(uid).execute().body().getResult().get(0).getUserid();
        api.uploaddata(ssxId, "[{\"timestamp\":" + System.currentTimeMillis() + ",\"weight\":75.5,\"bmi\":24.6,"
                + "\"body_fat\":19.5,\"body_water\":58.0,\"visceral_fat\":8.0,\"subcutaneous_fat\":12.0}]").execute();

        // No reading stored yet: the card offers the scale, and its fetch stores the server's latest reading.
        PhoneHomeActivity first = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        View card = first.getSupportFragmentManager().findFragmentByTag("SmartScaleContainerFragment").getView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.layuout_buy_now).getVisibility());
        Await.until("reading stored", () -> new SmartScaleTable(context).getLastVo() != null);

        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        Await.until("pages", () -> {
            TextView bmi = home.findViewById(R.id.tv_bmi);
            return bmi != null && bmi.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_view_pager).getVisibility());
        assertEquals("75.5 kg", ((TextView) home.findViewById(R.id.tv_weight)).getText().toString());
        assertEquals("19.5%", ((TextView) home.findViewById(R.id.tv_body_fat)).getText().toString());
        assertEquals("24.6", ((TextView) home.findViewById(R.id.tv_bmi)).getText().toString());
        assertEquals("12%", ((TextView) home.findViewById(R.id.tv_subcutaneous)).getText().toString());
    }
}
