/*
 * Tests the home screen's Edge card, which syncs the paired band through SLService and stores what
 * it reads. freshBand starts StubBackend, drops the Room and lifelog database singletons and gives
 * the band a live reading. cardOnHome writes a paired, signed-in user, binds SLService, builds
 * home and waits until the card shows the calories. The tests then check the night stored in Room,
 * and that a night and a later live reading land in the same day's lifelog row without overwriting
 * each other's fields. One test repeats the first sync under a New York default time zone.
 */
package com.dralerio.phone.silver_leaf;

import static com.dralerio.phone.silver_leaf.EdgeBand.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.Host;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;
import com.vallelia.ble.bluetooth.transport.VirtualBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** Job 2: the dashboard's Edge card connects to the paired band through SLService, syncs its lifelog and shows it. */
@RunWith(RobolectricTestRunner.class)
public class EdgeDashboardTest {

    @Test
    public void edgeCardSyncsTheBandAndShowsTodaysCalories() throws Exception {
        // freshBand must run before the card is built, because it resets the databases the sync
        // writes to.
        VirtualBand band = freshBand();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The night ends at 7:00 and totals 420. The
        // wake time of 50 expected below equals 420 minus 250 minus 120.
        band.addSleepDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 7, 0, 420, 250, 120);
        SilverLeafLLFragment card = cardOnHome(band);
        assertEquals(app().getString(R.string.connected),
                ((TextView) card.getView().findViewById(R.id.deviceStatus_TextView)).getText().toString());
        // The card's connection also bound the band.
        assertEquals(true, band.isBound());

        AtomicReference<SleepEntity> sleep = new AtomicReference<>();
        // The sync stores the night asynchronously, so the check polls until a row appears.
        Await.until("the band's night stored", () -> {
            // Each poll runs the Room query on its own thread and joins it, so the reference is
            // set before the check reads it.
            Thread t = new Thread(() -> sleep.set(RoomDB.getRoomDB(app()).sleepDao().getLastSleep()));
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return sleep.get() != null;
        });
        assertEquals(420, sleep.get().getTotal());
        assertEquals(50, sleep.get().getWake());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(sleep.get().getEndTime());
        // The end hour is read in the default time zone, which is what the New York variant
        // exercises.
        assertEquals("the night ends at the band's 7:00", 7, end.get(Calendar.HOUR_OF_DAY));
    }

    /** Syncs a 7-hour night ending today from the card and waits until the day's row holds it; gives the day's key. */
    private static String syncTodaysNight(VirtualBand band, SilverLeafLLFragment card) throws Exception {
        Calendar today = Calendar.getInstance();
        band.addSleepDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 7, 0, 420, 250, 120);
        // Tapping this control on the card starts a sync.
        Host.tap(card.getView().findViewById(R.id.controlled_medication));
        EdgeBand.idle();
        LifeLogTrackTable table = new LifeLogTrackTable(app());
        // The lifelog table keys rows by an English dd/MM/yyyy date string.
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(today.getTime());
        // The wait is on sleep being "420" for this date, not just on a row existing, because the
        // row already exists from the live reading.
        Await.until("the night stored with the day", () -> table.getLastDataByDate(day) != null && "420".equals(table.getLastDataByDate(day).getSleep()));
        return day;
    }

    /** A night synced from the card after today's live reading keeps the day's resting heart rate. */
    @Test
    public void aLaterNightKeepsTheDaysRestingHeartRate() throws Exception {
        VirtualBand band = freshBand();
        SilverLeafLLFragment card = cardOnHome(band);

        LifeLogTrackTable table = new LifeLogTrackTable(app());
        String day = syncTodaysNight(band, card);
        // 74 is the resting heart rate from freshBand's live reading, still present after the
        // night was merged into the row.
        assertEquals("74", table.getLastDataByDate(day).getRestHrtRate());
    }

    /** A live reading after the night is stored keeps the day's sleep. */
    @Test
    public void aLaterLiveReadingKeepsTheDaysSleep() throws Exception {
        VirtualBand band = freshBand();
        SilverLeafLLFragment card = cardOnHome(band);

        LifeLogTrackTable table = new LifeLogTrackTable(app());
        String day = syncTodaysNight(band, card);

        // A second reading with 8000 steps, so its arrival can be detected apart from the first
        // reading's 7200.
        band.setLiveData(8000, 450, 5600, 72);
        Host.tap(card.getView().findViewById(R.id.controlled_medication));
        EdgeBand.idle();
        Await.until("the later reading stored", () -> "8000".equals(table.getLastDataByDate(day).getTotalSteps()));
        // The night's 420 is still in the row after the later reading.
        assertEquals("420", table.getLastDataByDate(day).getSleep());
    }

    /** The same sync for a user west of Greenwich, where the epoch falls in the afternoon. */
    @Test
    public void edgeCardSyncsTheBandInNewYork() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is global to the JVM, so the finally block restores it for the
        // other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            edgeCardSyncsTheBandAndShowsTodaysCalories();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A fresh band with today's live reading (resting heart rate 74), over empty databases and the stub server. */
    private static VirtualBand freshBand() throws Exception {
        StubBackend.start();
        // Clearing the static helper makes the next getRoomDB build a new database instead of
        // reusing one from an earlier test.
        Field room = RoomDB.class.getDeclaredField("roomDBHelper");
        room.setAccessible(true);
        room.set(null, null);
        // The lifelog helper is cleared for the same reason.
        LifelogDbHelper.lifelogDbHelper = null;
        // The second value, 410, is the figure the card shows as kcal, and the fourth, 74, is the
        // resting heart rate. setLiveData returns the band, so it can be returned directly.
        return EdgeBand.fresh().setLiveData(7200, 410, 5100, 74);
    }

    /** The home screen of a user paired with the band, once its Edge card shows today's calories. */
    private static SilverLeafLLFragment cardOnHome(VirtualBand band) {
        // The device type of 5 and the band's name and MAC make this user paired with the band.
        app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit()
                .putString("mail", "ann@example.com").putString("name", "Ann").putString("user_id", "u-edge")
                .putInt("device_type", 5).putString("sl_name", band.getName()).putString("sl_mac", band.getMacAddress()).commit();
        // The home activity's static fields are set directly, and an English number format keeps
        // the calories text predictable.
        PhoneHomeActivity.deviceType = 5;
        PhoneHomeActivity.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        // The service is registered before home is built, so the card's binding finds it.
        EdgeBand.bindableService();

        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        EdgeBand.idle();
        // The card is looked up by its fragment tag and must exist for a device type of 5.
        SilverLeafLLFragment card = (SilverLeafLLFragment) home.getSupportFragmentManager().findFragmentByTag("SilverLeafLLFragment");
        assertNotNull(card);
        TextView calories = card.getView().findViewById(R.id.txtdisburn);
        // The exact text only appears once the card has read the band, so the returned card is
        // connected and synced.
        Await.until("today's calories on the card", () -> calories.getText().toString().equals("Your Total Calories Burn is : 410 kcal"));
        return card;
    }
}
