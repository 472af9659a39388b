package com.dralerio.phone.plan;

import static com.dralerio.phone.plan.PlanTestSupport.app;
import static com.dralerio.phone.plan.PlanTestSupport.bg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.utils.workers.notification.InAppNotificationsWorker;
import com.dralerio.phone.utils.workers.notification.ReminderWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 3: the daily reminder run schedules a reminder 3 hours and one 10 minutes before each booked class of the next day. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private long now;

    @Before
    public void setUp() {
        PlanTestSupport.signedIn();
        now = System.currentTimeMillis();
    }

    /** A booked class (status 3: a strap assigned) as the invites worker stores it, starting the given minutes from now. */
    private long classIn(String name, long minutes) {
        return classIn(name, minutes, true);
    }

    private long classIn(String name, long minutes, boolean booked) {
        long start = now + TimeUnit.MINUTES.toMillis(minutes);
        InvitesEntity e = new InvitesEntity("inv-" + name, "18:00", "Ravi", name, "Iron Club", "HIIT", "19:00", "",
                "", "", "01/01/2030", start, "b-" + name, 1, "", 0, 0f, "INR", "", null, null);
        e.setStatus(booked ? 3 : 1);
        e.setDeviceMac(booked ? "AA:BB:CC:00:00:01" : "");
        bg(() -> {
            RoomDB.getRoomDB(app()).invitesDao().insert(e);
            return null;
        });
        return start;
    }

    /** The reminder run the app schedules daily (WorkCreator.startPeriodicReminderWorker), here once. */
    private void runReminders() {
        WorkManager.getInstance(app()).enqueue(new OneTimeWorkRequest.Builder(ReminderWorker.class).addTag("test").build());
        Await.until("reminder run", () -> bg(() -> {
            for (WorkSpec s : specs("test")) {
                if (s.state.isFinished()) return true;
            }
            return false;
        }));
    }

    private static List<WorkSpec> specs(String tag) {
        return bg(() -> {
            WorkManagerImpl wm = WorkManagerImpl.getInstance(app());
            List<WorkSpec> out = new ArrayList<>();
            for (String id : wm.getWorkDatabase().workTagDao().getWorkSpecIdsWithTag(tag)) {
                out.add(wm.getWorkDatabase().workSpecDao().getWorkSpec(id));
            }
            return out;
        });
    }

    /** The minutes of delay of the reminder scheduled under the tag, or -1 if none is. */
    private static long delay(String tag) {
        List<WorkSpec> s = specs(tag);
        return s.isEmpty() ? -1 : TimeUnit.MILLISECONDS.toMinutes(s.get(0).initialDelay);
    }

    @Test
    public void aClassInFourHoursGetsBothRemindersAndTheReminderShows() {
        long start = classIn("HIIT", 240);
        runReminders();
        long threeHours = delay("InAppNotification_" + (start + 6));
        long tenMinutes = delay("InAppNotification_" + (start + 1));
        assertTrue("3 h reminder after " + threeHours, threeHours >= 59 && threeHours <= 60);
        assertTrue("10 min reminder after " + tenMinutes, tenMinutes >= 229 && tenMinutes <= 230);

        // at its time the reminder worker runs with the data it was scheduled with
        WorkSpec due = specs("InAppNotification_" + (start + 1)).get(0);
        WorkManager.getInstance(app()).enqueue(new OneTimeWorkRequest.Builder(InAppNotificationsWorker.class)
                .setInputData(due.input).build());
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        Await.until("reminder shown", () -> shadowOf(nm).size() == 1);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Live Stream Session", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).contains("live in 10 mins"));
        assertEquals("com.dralerio.androidwearV2.session_reminder", shown.getChannelId());
    }

    @Test
    public void onlyBookedClassesAndRemindersStillAheadWithinTheNextDay() {
        long inTwoHours = classIn("Spin", 120);
        long inFiveMinutes = classIn("Yoga", 5);
        long tomorrowEvening = classIn("Boxing", 25 * 60);
        long notBooked = classIn("Pilates", 240, false);
        runReminders();
        // 3 h before has passed: only the 10 minute reminder
        assertEquals(-1, delay("InAppNotification_" + (inTwoHours + 6)));
        assertTrue(delay("InAppNotification_" + (inTwoHours + 1)) >= 109);
        // both points have passed
        assertEquals(-1, delay("InAppNotification_" + (inFiveMinutes + 6)));
        assertEquals(-1, delay("InAppNotification_" + (inFiveMinutes + 1)));
        // 25 hours ahead: its 3 h point comes before the next daily run, so this run schedules it
        assertTrue(delay("InAppNotification_" + (tomorrowEvening + 6)) >= 1319);
        assertTrue(delay("InAppNotification_" + (tomorrowEvening + 1)) >= 1489);
        // an invitation not booked: no reminder
        assertEquals(-1, delay("InAppNotification_" + (notBooked + 6)));
        assertEquals(-1, delay("InAppNotification_" + (notBooked + 1)));
    }
}
