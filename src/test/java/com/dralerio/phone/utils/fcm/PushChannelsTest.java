/*
 * Feeds Bundles shaped like FCM payloads to FCMService.onMessageReceived and
 * NotificationBroadcastReceiver.onReceive, then checks what they leave behind: invites in Room,
 * popup values in "spf_user", and the activity intent a tapped notification starts. setUp starts
 * and resets the stub backend, stores a signed-in mail and user id, and puts the host online so
 * the network-bound refresh can run. message builds the data part, shown adds the notification
 * title and body, and tapped fires the content intent of notification id 0. Within a test each tap
 * therefore sees the notification most recently posted under that id.
 */
package com.dralerio.phone.utils.fcm;

import com.dralerio.phone.testing.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.plan.Fragment_PlanHome;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Push messages, delivered as the FCM host delivers them, for each channel the app handles. */
@RunWith(RobolectricTestRunner.class)
public class PushChannelsTest {

    /**
     * This mail is both the signed-in user's and the invitee named to the stub, so the invite the
     * stub creates belongs to this user.
     */
    private static final String MAIL = "pushed@mail.example";
    private Application app;
    private SharedPreferences spf;

    @Before
    public void setUp() {
        // StubBackend.start also posts /_test/reset, so invites seeded by an earlier test are
        // gone.
        StubBackend.start();
        app = RuntimeEnvironment.getApplication();
        spf = app.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        spf.edit().putString("mail", MAIL).putString("user_id", "u1").apply();
        // online on a validated network (Robolectric's default one is not, so the network-bound refresh would wait)
        Host.online(app);
    }

    /**
     * keyValues are read in pairs, key then value. For example, ("channel", "workout_program")
     * adds one extra next to "from". An odd count throws at keyValues[i + 1].
     */
    private static Bundle message(String... keyValues) {
        Bundle b = new Bundle();
        b.putString("from", "/topics/dralerio");
        for (int i = 0; i < keyValues.length; i += 2) {
            b.putString(keyValues[i], keyValues[i + 1]);
        }
        return b;
    }

    /**
     * Adds the notification keys on top of the data keys. The body is the title plus " body", so a
     * title of "New program" gives "New program body".
     */
    private static Bundle shown(String title, String... keyValues) {
        Bundle b = message(keyValues);
        b.putString("gcm.notification.e", "1");
        b.putString("gcm.notification.title", title);
        b.putString("gcm.notification.body", title + " body");
        return b;
    }

    private void push(Bundle b) {
        // A new FCMService is created through Robolectric's lifecycle for each push, and
        // onMessageReceived is called directly rather than through the platform's delivery.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(b));
    }

    /** Taps the notification shown last and returns the screen it opens. */
    private Intent tapped() throws Exception {
        // Reads id 0 from the shadow NotificationManager and fails with "no notification" if
        // nothing was posted there. Sending the PendingIntent makes Robolectric record the started
        // activity, which getNextStartedActivity then returns.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertNotNull("no notification", n);
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T> T bg(Callable<T> query) {
        // Delegates to Host.bg, so each Room lookup below is written as a Callable whose result
        // comes back to the test.
        return Host.bg(query);
    }

    @Test
    public void eachChannelLeadsWhereTheCodeSays() throws Exception {
        // a batch message refreshes the invites from the club server
        String seeded = StubBackend.post("/_test/invite", "{\"invitees\":[\"" + MAIL + "\"],\"batch_name\":\"Push HIIT\","
                + "\"start_time\":\"23:30\",\"end_time\":\"23:59\"}");
        // The stub's reply maps each invitee mail to the id of the invite it created, and that id
        // is what Room must hold after the refresh.
        String id = new JSONObject(seeded).getJSONObject("invites").getString(MAIL);
        // This push carries no title or body keys, only the action that triggers the invite
        // refresh.
        push(message("fcm_dralerio_action", "new_batch_created"));
        // The refresh is asynchronous, so the test polls Room until the seeded invite appears.
        Await.until("invites refreshed", () -> bg(() -> RoomDB.getRoomDB(app).invitesDao().getInvite(id)) != null);

        // a new program: the notification opens the guided programs and downloads them
        push(shown("New program", "channel", "workout_program"));
        Intent guided = tapped();
        assertEquals(PhoneHomeActivity.class.getName(), guided.getComponent().getClassName());
        assertEquals("Guided", guided.getStringExtra("gotoFragment"));
        assertTrue(guided.getBooleanExtra("downloadPrograms", false));

        // a trainer's invitation: the guided tab without a download, and the dashboard popup's values stored
        push(shown("Trainer invite", "channel", "trainer_invite"));
        // The default is true, so this passes only if the intent really carries downloadPrograms
        // set to false.
        assertFalse(tapped().getBooleanExtra("downloadPrograms", true));
        Intent broadcast = new Intent(NotificationBroadcastReceiver.FCM_ACTION).putExtras(shown("Trainer invite",
                "channel", "trainer_invite", "action", "Trainer Invitation", "body", "coach@mail.example",
                "trainer_email", "coach@mail.example"));
        // The receiver is called directly with the popup keys ("action", "body", "trainer_email"),
        // which it copies into the preferences checked next.
        new NotificationBroadcastReceiver().onReceive(app, broadcast);
        assertEquals("Trainer Invitation", spf.getString("fcm_popup_action", null));
        assertEquals("coach@mail.example", spf.getString("trainer_email", null));
        // The popup title comes from gcm.notification.title.
        assertEquals("Trainer invite", spf.getString("fcm_popup_title", null));

        // an invite carried in the message itself is stored and its notification opens the splash
        new NotificationBroadcastReceiver().onReceive(app, new Intent(NotificationBroadcastReceiver.FCM_ACTION)
                .putExtras(shown("Class invite", "fcm_dralerio_action", "invites_channel", "batch_id", "push-b1",
                        "batch_name", "Pushed Yoga", "club_name", "Iron Club", "batch_category", "Yoga",
                        "start_time", "18:00", "end_time", "19:00", "batch_date", "05/03/2030")));
        Await.until("invite stored", () -> bg(() -> RoomDB.getRoomDB(app).invitesDao().getInvite("push-b1")) != null);
        // The invite is stored asynchronously, so it is read again after the wait to check its
        // fields.
        InvitesEntity pushed = bg(() -> RoomDB.getRoomDB(app).invitesDao().getInvite("push-b1"));
        assertEquals("Pushed Yoga", pushed.getBatchName());
        // The invites_channel notification has replaced the earlier one under id 0, so this tap
        // opens the splash screen.
        Intent splash = tapped();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("invites_channel", splash.getStringExtra("notification_action"));

        // a batch added through the notification payload opens the calendar (workouts) screen
        push(shown("Added to a batch", "fcm_dralerio_action", "user_added_to_batch"));
        assertEquals("Calendar", tapped().getStringExtra("gotoFragment"));
    }

    @Test
    public void aNewProgramsNotificationOpensTheGuidedPrograms() throws Exception {
        push(shown("New program", "channel", "workout_program"));
        // The activity is built from the tapped intent, and setup runs its lifecycle up to
        // resumed.
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class, tapped()).setup().get();
        // Draining the main looper lets pending fragment transactions run before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container1) instanceof Fragment_PlanHome);
    }

    /** A notification that replaces one not yet tapped opens with its own extras. */
    @Test
    public void aReplacedNotificationOpensWithItsOwnExtras() throws Exception {
        push(shown("New program", "channel", "workout_program"));
        push(shown("Trainer invite", "channel", "trainer_invite"));
        // The second push replaced the first before any tap, so the stale downloadPrograms = true
        // from the first must not appear.
        assertFalse(tapped().getBooleanExtra("downloadPrograms", true));
        // Two invites posted one after the other, with batch ids "push-05/03/2030" and
        // "push-06/03/2030".
        for (String date : new String[]{"05/03/2030", "06/03/2030"}) {
            new NotificationBroadcastReceiver().onReceive(app, new Intent(NotificationBroadcastReceiver.FCM_ACTION)
                    .putExtras(shown("Class invite", "fcm_dralerio_action", "invites_channel", "batch_id", "push-" + date,
                            "end_time", "19:00", "batch_date", date)));
        }
        // The tapped intent's "ID" must be the second invite's date, so the first invite's extras
        // did not carry over into the replacing notification.
        assertEquals("06/03/2030", tapped().getStringExtra("ID"));
    }
}
