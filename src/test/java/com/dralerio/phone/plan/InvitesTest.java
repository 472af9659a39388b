package com.dralerio.phone.plan;

import static com.dralerio.phone.plan.PlanTestSupport.MAIL;
import static com.dralerio.phone.plan.PlanTestSupport.bg;
import static com.dralerio.phone.plan.PlanTestSupport.idle;
import static com.dralerio.phone.plan.PlanTestSupport.row;
import static com.dralerio.phone.plan.PlanTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.home.dashboard.GroupDeshBoardContainerFragment;
import com.dralerio.phone.payments.RazorPayActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.AppExecutors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Jobs 1 and 2: class invitations downloaded by the refresh worker, filtered, accepted (a strap), rejected; a full
 * class says so; a paid class goes to payment and, unpaid, stays unbooked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class InvitesTest {

    private androidx.recyclerview.widget.RecyclerView list;
    private InvitesFragment invitesFragment;

    @Before
    public void setUp() {
        PlanTestSupport.signedIn();
    }

    /** A class today (the stub's default day), late in the evening so that it can still be booked. */
    private static String invite(String name, int capacity, int paid) {
        return StubBackend.post("/_test/invite", "{\"invitees\":[\"" + MAIL + "\"],\"batch_name\":\"" + name
                + "\",\"club_name\":\"Iron Club\",\"start_time\":\"23:30\",\"end_time\":\"23:59\",\"capacity\":" + capacity
                + ",\"class_type\":" + paid + ",\"batch_price\":200,\"currency_format\":\"INR\"}");
    }

    private static String inviteId(String seeded) {
        try {
            return new org.json.JSONObject(seeded).getJSONObject("invites").getString(MAIL);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static InvitesEntity byId(String seeded) {
        return bg(() -> RoomDB.getRoomDB(PlanTestSupport.app()).invitesDao().getInvite(inviteId(seeded)));
    }

    private static InvitesEntity stored(String name) {
        return bg(() -> {
            for (InvitesEntity e : RoomDB.getRoomDB(PlanTestSupport.app()).invitesDao().getAllFutureInvitations(0)) {
                if (name.equals(e.getBatchName())) {
                    return e;
                }
            }
            return null;
        });
    }

    /**
     * Home -> the dashboard's "Book Group Class" quick link (the group-classes screen), pull to refresh (the invites
     * worker), then the category filter "ALL" of today.
     */
    private PhoneHomeActivity openInvites(int count, String first) {
        PhoneHomeActivity home = GymTestSupport.home();
        HomeTestData.quickLink(home, "Book Group");
        idle();
        InvitesFragment f = GymTestSupport.fragment(home, InvitesFragment.class);
        invitesFragment = f;
        View v = f.getView();
        f.onRefresh();
        Await.until("invites stored", () -> bg(() -> RoomDB.getRoomDB(home).invitesDao().getAllFutureInvitations(0).size()) == count);
        v.findViewById(R.id.category).performClick();   // the category bar opens the filter
        Await.until("category list", () -> withText(v.findViewById(R.id.recyview_invitaion), "ALL") != null);
        withText(v.findViewById(R.id.recyview_invitaion), "ALL").performClick();
        list = v.findViewById(R.id.recycler_view);
        Await.until("today's classes", () -> row(list, first) != null);
        assertEquals("ALL", ((android.widget.TextView) v.findViewById(R.id.category_TextView)).getText().toString());
        return home;
    }

    @Test
    public void acceptAFreeClassRejectOneAndAFullPaidClassSaysSo() {
        invite("Morning HIIT", 2, 0);
        String yoga = invite("Evening Yoga", 2, 0);
        invite("Spin Full", 0, 1);
        PhoneHomeActivity home = openInvites(3, "Morning HIIT");
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_CALENDAR, true);

        View hiit = row(list, "Morning HIIT");
        assertEquals("Book", ((android.widget.Button) hiit.findViewById(R.id.bookfor_price_Button)).getText().toString());
        hiit.findViewById(R.id.bookfor_price_Button).performClick();
        Await.until("strap assigned", () -> "AA:BB:CC:00:00:01".equals(stored("Morning HIIT").getDeviceMac()));
        // declining the calendar reminder closes only its dialog, not the app's home screen
        Await.until("calendar asked", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!home.isFinishing());
        assertEquals("Strap-01", stored("Morning HIIT").getDeviceName());
        // before any pull the row is booked, as the next pull shows it: the strap and Cancel in place of Book
        Await.until("strap shown", () -> withText(row(list, "Morning HIIT"), "Strap-01") != null);
        assertEquals(View.VISIBLE, row(list, "Morning HIIT").findViewById(R.id.cancel_Invitation_Button).getVisibility());
        assertEquals(View.GONE, row(list, "Morning HIIT").findViewById(R.id.bookfor_price_Button).getVisibility());

        row(list, "Evening Yoga").findViewById(R.id.cancel_Invitation_Button).performClick();
        Await.until("invite rejected", () -> !StubBackend.get("/dralerio_club/group_class/invites?email=" + MAIL).contains("Evening Yoga"));
        // stored once the club's answer is back
        Await.until("stored as rejected", () -> byId(yoga).getStatus() == 2);

        row(list, "Spin Full").findViewById(R.id.bookfor_price_Button).performClick();
        Await.until("full class told", () -> "This batch no longer accepts invitations.".equals(ShadowToast.getTextOfLatestToast()));

        // the next pull rebuilds the table from what the accept and the reject stored on the server
        invitesFragment.onRefresh();
        Await.until("booked class read back", () -> stored("Morning HIIT") != null && stored("Morning HIIT").getStatus() == 3);
        assertEquals("AA:BB:CC:00:00:01", stored("Morning HIIT").getDeviceMac());
        assertEquals(null, stored("Evening Yoga"));
    }

    @Test
    public void aPaidClassIsOrderedButStaysUnbookedWhenNotPaid() {
        String seeded = invite("Spin Paid", 2, 1);
        String id = inviteId(seeded);
        PhoneHomeActivity home = openInvites(1, "Spin Paid");
        shadowOf(home).clearNextStartedActivities();
        row(list, "Spin Paid").findViewById(R.id.bookfor_price_Button).performClick();

        // a seat is free: the payment screen opens for the invite
        Await.until("payment screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(RazorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("invite_id"));
        RazorPayActivity screen = Robolectric.buildActivity(RazorPayActivity.class, pay).setup().get();
        Await.until("order created", () -> !TextUtils.isEmpty(byId(seeded).getOrderID()));
        // the payment service holds the order, its transfers noted with the invite
        String order = StubBackend.get(443, "/v1/orders/" + byId(seeded).getOrderID() + "/?expand[]=transfers");
        assertTrue(order, order.contains("\"status\": \"created\"") && order.contains("\"invite_id\": \"" + id + "\""));
        Await.until("book enabled", () -> withText(screen.getWindow().getDecorView(), "Book For 200.0 INR").isEnabled());

        // the payment stand-in answers unpaid: the user is told and the class stays unbooked
        withText(screen.getWindow().getDecorView(), "Book For 200.0 INR").performClick();
        Await.until("user told", () -> screen.getString(R.string.payment_not_completed).equals(ShadowToast.getTextOfLatestToast()));
        Await.until("payment failed kept", () -> "failed".equals(byId(seeded).getOrderStatus()));
        assertEquals(1, byId(seeded).getStatus());
        assertTrue(TextUtils.isEmpty(byId(seeded).getDeviceMac()));
        assertTrue(StubBackend.get("/dralerio_club/group_class/invites?email=" + MAIL).contains("\"device_mac_add\": \"\""));
    }

    /** The user books a paid class and opens the workouts before the seat check answers: no payment screen, no crash. */
    @Test
    public void leavingBeforeAPaidClassIsCheckedDoesNotCrash() throws Exception {
        invite("Spin Paid", 2, 1);
        PhoneHomeActivity home = openInvites(1, "Spin Paid");
        shadowOf(home).clearNextStartedActivities();
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicReference<Throwable> crash = new java.util.concurrent.atomic.AtomicReference<>();
        AppExecutors.getInstance().diskIO().execute(() -> {
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash.set(e));
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        row(list, "Spin Paid").findViewById(R.id.bookfor_price_Button).performClick();
        GymTestSupport.workouts(home);
        hold.countDown();
        AppExecutors.getInstance().diskIO().execute(done::countDown);
        assertTrue(done.await(30, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(null, crash.get());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /**
     * The home screen's start runs the invites worker, which stores through Dagger's own Room instance: the
     * dashboard strip's live query shows the class when the user comes back to the app.
     */
    private androidx.recyclerview.widget.RecyclerView strip(ActivityController<PhoneHomeActivity> start, String name) {
        Await.until("invites stored", () -> stored(name) != null);
        start.pause().resume();
        Fragment strip = GymTestSupport.fragment(start.get(), GroupDeshBoardContainerFragment.class);
        androidx.recyclerview.widget.RecyclerView classes = strip.getView().findViewById(R.id.recycle_groplist);
        Await.until("class shown", () -> row(classes, name) != null);
        return classes;
    }

    /**
     * The strip of coming classes on the home screen's dashboard (WorkoutsFragment adds it too): it books a paid
     * class at once (no seat check) and sends a reject through the club client.
     */
    @Test
    public void dashboardStripSendsAPaidClassToPaymentAndRejectsIt() {
        String seeded = invite("Spin Paid", 2, 1);
        ActivityController<PhoneHomeActivity> start = Robolectric.buildActivity(PhoneHomeActivity.class).setup();
        PhoneHomeActivity home = start.get();
        androidx.recyclerview.widget.RecyclerView classes = strip(start, "Spin Paid");
        shadowOf(home).clearNextStartedActivities();

        row(classes, "Spin Paid").findViewById(R.id.bookfor_price_Button).performClick();
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(RazorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(inviteId(seeded), pay.getStringExtra("invite_id"));
        idle();

        row(classes, "Spin Paid").findViewById(R.id.cancel_Invitation_Button).performClick();
        Await.until("invite rejected", () -> !StubBackend.get("/dralerio_club/group_class/invites?email=" + MAIL).contains("Spin Paid"));
        Await.until("stored as rejected", () -> byId(seeded).getStatus() == 2);
        // the strip's last class gone, its row goes too
        Await.until("row gone", () -> row(classes, "Spin Paid") == null);
    }

    /** The club no longer knows the class when the user rejects it on the strip: the user is told and it stays. */
    @Test
    public void dashboardStripKeepsAClassWhoseRejectFails() {
        String seeded = invite("Evening Yoga", 2, 0);
        ActivityController<PhoneHomeActivity> start = Robolectric.buildActivity(PhoneHomeActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView classes = strip(start, "Evening Yoga");
        int status = byId(seeded).getStatus();

        StubBackend.post("/_test/reset", "{}");
        row(classes, "Evening Yoga").findViewById(R.id.cancel_Invitation_Button).performClick();
        Await.until("user told", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(status, byId(seeded).getStatus());
        assertTrue(row(classes, "Evening Yoga") != null);
    }

    /** The user rejects a class on the strip and opens the strength card before the club answers. */
    @Test
    public void leavingTheStripBeforeARejectIsAnsweredDoesNotCrash() {
        String seeded = invite("Evening Yoga", 2, 0);
        ActivityController<PhoneHomeActivity> start = Robolectric.buildActivity(PhoneHomeActivity.class).setup();
        PhoneHomeActivity home = start.get();
        androidx.recyclerview.widget.RecyclerView classes = strip(start, "Evening Yoga");

        row(classes, "Evening Yoga").findViewById(R.id.cancel_Invitation_Button).performClick();
        HomeTestData.tap(home.findViewById(R.id.txt_strength));
        Await.until("stored as rejected", () -> byId(seeded).getStatus() == 2);
    }
}
