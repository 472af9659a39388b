package com.dralerio.phone.gym;

import com.dralerio.phone.impulse.utility.bt.ImpulseStrap;
import com.dralerio.phone.testing.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.gym.guided.GuidedMainListFragment;
import com.dralerio.phone.gym.guided.GuidedWeekDetailFragment;
import com.dralerio.phone.gym.guided.workout.GuidedWorkoutActivity;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.lifelog.LifelogTestSupport;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.s3.AmazonUtils;
import com.dralerio.phone.utils.shared.database.GymDBHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** Fresh stores and a signed-in member for the gym tests, and small view lookups. */
public final class GymTestSupport {

    public static final String MAIL = "gina@example.com";

    private GymTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Room, the gym SQLite helper and the S3 transfer singletons outlive a test's files: they are
     * dropped so each test starts empty. The member is signed in with the given device type.
     */
    public static void freshStores(int deviceType) {
        // The phone is online on a validated network (WorkManager's "connected" constraint asks for it).
        Host.online(app());
        setStatic(RoomDB.class, "roomDBHelper", null);
        setStatic(GymDBHelper.class, "gymDBHelper", null);
        setStatic(AmazonUtils.class, "sS3Client", null);
        setStatic(AmazonUtils.class, "sTransferUtility", null);
        try {
            setStatic(Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferDBUtil"), "transferDBBase", null);
            setStatic(Class.forName("com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater"), "transferStatusUpdater", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        PhoneHomeActivity.deviceType = deviceType;
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("mail", MAIL).putString("name", "Gina Rao").putString("user_id", "u-gina")
                .putString("fcm_token", "t").putString("dob", "01/01/1990").putString("gender", "F")
                .putString("height", "165").putString("weight", "60").putInt("device_type", deviceType).commit();
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        Host.setStatic(type, name, value);
    }

    /** The home screen as it starts (the band card of device type 3 binds LifeLogService). */
    public static PhoneHomeActivity home() {
        LifelogTestSupport.bindableService();
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** The home screen, once it has stored the exercise and equipment names it downloads at start. */
    public static PhoneHomeActivity homeWithCatalogue() {
        PhoneHomeActivity home = home();
        Await.until("equipment list", () -> bg(() -> RoomDB.getRoomDB(home).equipmentDao().getAllEquipmentNames().size()) == 6);
        return home;
    }

    /** Runs a Room read off the main thread (Room refuses main-thread queries). */
    public static <T> T bg(Callable<T> work) {
        return Host.bg(work);
    }

    /**
     * The band advertises its current heart rate in the last byte of its manufacturer data; this
     * hands one such advertisement to every running LE scan, as the radio does.
     */
    public static void advertiseHeartRate(String mac, int hr) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        byte[] record = {5, (byte) 0xFF, 0x01, 0x00, 0x10, (byte) hr};
        ScanResult result = new ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50,
                SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * The Impulse strap on newer firmware: after pairing, the app opens a GATT link and the strap
     * streams 20-byte 0x8B notifications (one accelerometer sample in g at bytes 4-9, the heart
     * rate at byte 18, a serial number at byte 19). Packets are decoded in order: the computation
     * scheduler runs in place until RxJavaPlugins.reset().
     */
    public static final class Strap {
        public static final String MAC = "C4:7C:8D:6A:33:44";
        private int serial;

        public static Strap pair() {
            RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
            app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                    .putString("impulse_mac", MAC).putInt("impulse_os_number", 2600).commit();
            PrefUtil.save(app(), "com.melsavia.app.ACTION_DEVICE_ADDRESS", MAC);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            return new Strap();
        }

        public void send(float x, float y, float z, int hr) {
            List<BluetoothGatt> links = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
            ImpulseStrap.notify(links.get(links.size() - 1), x, y, z, hr, serial++);
        }

        /**
         * reps lifts of two seconds at 20 samples a second: after a still moment the strap is pushed
         * up and down along z, its acceleration swinging from 0.1 to 3.9 g around 2 g.
         */
        public void lift(int reps, int hr) {
            for (int i = 0; i < 50 + reps * 40 + 20; i++) {
                double z = i < 50 || i >= 50 + reps * 40 ? 2.0 : 2.0 + 1.9 * Math.sin(2 * Math.PI * (i - 50) / 40.0);
                send(0.05f + (i % 3) * 0.01f, 0.1f, (float) z, hr);
            }
            idle();
        }
    }

    /** The home screen's centre workouts button: WorkoutTypesFragment, on its trainer tab (WorkoutsFragment). */
    public static View workouts(PhoneHomeActivity home) {
        Host.tap(home.findViewById(R.id.workouts_ImageView));
        assertNotNull(fragment(home, WorkoutTypesFragment.class));
        return fragment(home, WorkoutsFragment.class).getView();
    }

    /** Workouts -> guided programs, downloaded, -> the program's card: its weeks and days. */
    public static RecyclerView programDays(PhoneHomeActivity home, String program) {
        workouts(home).findViewById(R.id.startGuided_Button).performClick();
        idle();
        View list = fragment(home, GuidedMainListFragment.class).getView();
        list.findViewById(R.id.downloadPrograms_ImageView).performClick();
        Await.until("programs", () -> row(list.findViewById(R.id.guidedPrograms_RecyclerView), program) != null);
        row(list.findViewById(R.id.guidedPrograms_RecyclerView), program).findViewById(R.id.card_CL).performClick();
        idle();
        RecyclerView days = fragment(home, GuidedWeekDetailFragment.class).getView().findViewById(R.id.recyclerView);
        Await.until("days", () -> days.getAdapter().getItemCount() > 1);
        return days;
    }

    /** The program's "start on phone" for the chosen day, then onboarding up to the given page: the workout's intent. */
    public static Intent startOnPhone(RecyclerView days, int page) {
        days.scrollToPosition(0);
        idle();
        days.findViewById(R.id.startOnPhone_Button).performClick();
        return onboard(page, GuidedWorkoutActivity.class);
    }

    /**
     * OnBoardingActivity as the tap just made started it: its pages shown in turn up to the given one, whose button is
     * tapped; with no device paired that leads to the device page, whose "Got it" is tapped. Returns the intent of the
     * workout screen that onboarding started as it closed.
     */
    public static Intent onboard(int page, Class<?> workout) {
        Intent start;
        do {
            start = shadowOf(app()).getNextStartedActivity();
            assertNotNull("onboarding started", start);
        } while (start.getComponent() == null || !OnBoardingActivity.class.getName().equals(start.getComponent().getClassName()));
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, start).setup().get();
        ViewPager2 pager = onboarding.findViewById(R.id.view_pager);
        for (int shown = 1; shown <= page; shown++) {
            pager.setCurrentItem(shown, false);
            idle();
        }
        Host.tap(page(onboarding, page).findViewById(R.id.skipOnBoarding_Button));
        if (!onboarding.isFinishing()) {
            Host.tap(page(onboarding, pager.getCurrentItem()).findViewById(R.id.gotIt_Button));
        }
        assertTrue(onboarding.isFinishing());
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(workout.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View page(OnBoardingActivity onboarding, int position) {
        return onboarding.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Runs the main looper a tenth of a second on: what is due runs, and a frame passes, so views
     * added or changed since are laid out (list rows appear).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The added fragment of that class (the app adds some without a tag), or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows the given text, scrolled into view; null when no row has it. */
    public static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            View found = withText(list, text);
            if (found != null) {
                return list.findContainingItemView(found);
            }
        }
        return null;
    }

    /** The first view under root (depth first) whose text is the given one, or null; lays views out first. */
    public static View withText(View root, String text) {
        idle();
        return find(root, text);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
