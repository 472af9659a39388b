/*
 * Robolectric tests that seed trainer invitations for the signed-in member on the stub backend,
 * then drive the app's screens to reject one from the invitations list and accept one from the
 * dashboard popup that a trainer-invite broadcast leaves. invitation() creates a server-side
 * invitation and returns its id. serverStatus() reads one trainer's trainer_status back from the
 * member's invitation list. openInvitations() walks from home to the invitations fragment.
 * Network-backed results are polled with Await.until, and the tests check both what the screen
 * shows and what the stub server stored.
 */
package com.dralerio.phone.plan;

import static com.dralerio.phone.plan.PlanTestSupport.MAIL;
import static com.dralerio.phone.plan.PlanTestSupport.app;
import static com.dralerio.phone.plan.PlanTestSupport.bg;
import static com.dralerio.phone.plan.PlanTestSupport.idle;
import static com.dralerio.phone.plan.PlanTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.guided.GuidedMainListFragment;
import com.dralerio.phone.gym.guided.detail_ui.Fragment_Trainer_Invitations;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.fcm.NotificationBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4: trainers' invitations listed, one rejected, and one accepted from the dashboard popup that a
 * trainer-invite push leaves behind (the member is then added to the trainer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class TrainerInvitationsTest {

    /**
     * Trainer emails, used both to seed invitations and as the text serverStatus searches the
     * server's invitation list for.
     */
    private static final String RAHUL = "rahul.verma@gym.example";
    private static final String ASHA = "asha.menon@gym.example";

    @Before
    public void setUp() {
        // Each test starts signed in; every invitation below is addressed to MAIL.
        PlanTestSupport.signedIn();
    }

    /**
     * The arguments are spliced into the JSON text unescaped, so they must not contain quotes or
     * backslashes.
     */
    private static String invitation(String trainer, String name) {
        try {
            // The stub answers with the created invitation as JSON; its "_id" is what a push later
            // carries as user_id.
            return new org.json.JSONObject(StubBackend.post("/_test/trainer_invitation", "{\"member_email\":\"" + MAIL
                    + "\",\"trainer_email\":\"" + trainer + "\",\"trainer_name\":\"" + name
                    + "\",\"trainer_gym\":\"Iron Club\"}")).getString("_id");
        } catch (org.json.JSONException e) {
            // Turns a malformed reply into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Cuts the list at the first mention of the trainer, then the lazy (?s) regex skips to the
     * first "trainer_status": "<digit>" after it and keeps the digit, optionally negative. In
     * these tests "-1" is unanswered, "0" is rejected and "1" is accepted. If there is no match,
     * the whole tail comes back unchanged, so a comparison with "0" stays false and Await keeps
     * polling. An absent trainer makes indexOf return -1, and substring then throws.
     */
    private static String serverStatus(String trainer) {
        String all = StubBackend.get("/trainer/invitations?member_email=" + MAIL);
        int at = all.indexOf(trainer);
        return all.substring(at).replaceFirst("(?s).*?\"trainer_status\": \"(-?\\d)\".*", "$1");
    }

    /** Home -> workouts -> the trainer card's start (GuidedMainListFragment) -> its invites count. */
    private static Fragment_Trainer_Invitations openInvitations() {
        PhoneHomeActivity home = GymTestSupport.home();
        // Each idle() lets the click's fragment transaction commit before the next fragment is
        // looked up.
        GymTestSupport.workouts(home).findViewById(R.id.startTrainer_Button).performClick();
        idle();
        GymTestSupport.fragment(home, GuidedMainListFragment.class).getView().findViewById(R.id.count_CL).performClick();
        idle();
        return GymTestSupport.fragment(home, Fragment_Trainer_Invitations.class);
    }

    @Test
    public void invitationsListedAndOneRejected() {
        invitation(RAHUL, "Rahul Verma");
        invitation(ASHA, "Asha Menon");
        Fragment_Trainer_Invitations f = openInvitations();
        RecyclerView list = f.getView().findViewById(R.id.recycler_trainer_invitations);
        // tapped once laid out for the list the screen's network refill left, as a row awaiting its layout drops the tap
        View[] asha = new View[1];
        // The lambda cannot assign a local variable, so the one-element array carries the found
        // row out of it.
        Await.until("both listed", () -> row(list, "Rahul Verma") != null && (asha[0] = row(list, "Asha Menon")) != null
                && list.getChildAdapterPosition(asha[0]) != RecyclerView.NO_POSITION);

        // Reject asks for confirmation; the dialog's positive button is what sends it.
        asha[0].findViewById(R.id.reject_Button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until("rejected on the server", () -> "0".equals(serverStatus(ASHA)));
        Await.until("row gone", () -> row(list, "Asha Menon") == null);
        // The other invitation is untouched: still listed and still unanswered ("-1") on the
        // server.
        assertNotNull(row(list, "Rahul Verma"));
        assertEquals("-1", serverStatus(RAHUL));

        // on a wiped phone a pull brings back what the reject stored: the invitation, answered
        bg(() -> {
            // Emptying the local table leaves the server as the only source for the refresh below.
            RoomDB.getRoomDB(app()).trainerInvitationDao().deleteAllTrainerInvites();
            return null;
        });
        f.onRefresh();
        // Polls Room until the re-pulled row for the rejected trainer carries "0". The cursor
        // yields null while the row is still missing, so the wait keeps going.
        Await.until("refreshed", () -> "0".equals(bg(() -> {
            try (android.database.Cursor c = RoomDB.getRoomDB(app())
                    .query("SELECT trainer_ap_id FROM trainer_invites WHERE trainer_mail = ?", new Object[]{ASHA})) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        })));
        assertNotNull(row(list, "Rahul Verma"));
        // A rejection must not attach the member to that trainer.
        assertTrue(StubBackend.get("/_test/trainer_member?trainer_email=" + ASHA + "&member_email=" + MAIL)
                .contains("\"member\": null"));
    }

    @Test
    public void dashboardPopupAcceptsTheInvitationAndTheTrainerGetsTheMember() {
        // The invitation id goes into the push body, tying the popup to this invitation.
        String id = invitation(RAHUL, "Rahul Verma");
        // a "trainer_invite" push, which NotificationBroadcastReceiver keeps for the dashboard's gym card
        app().sendBroadcast(new Intent(NotificationBroadcastReceiver.FCM_ACTION).setClass(app(), NotificationBroadcastReceiver.class)
                .putExtra("channel", "trainer_invite").putExtra("action", "[{\"accept\":\"Accept\"},{\"reject\":\"Reject\"}]")
                .putExtra("body", "[{\"trainer_email\":\"" + RAHUL + "\",\"user_id\":\"" + id + "\"}]")
                .putExtra("trainer_email", RAHUL).putExtra("gcm.notification.title", "Trainer invitation")
                .putExtra("gcm.notification.body", "Rahul Verma invites you"));
        // Delivers the broadcast before the dashboard opens, so the dashboard finds the kept push.
        idle();
        GymTestSupport.home();

        // The popup is the newest dialog; its message is the push's notification body.
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Rahul Verma invites you", ((TextView) popup.findViewById(R.id.msg)).getText().toString());
        popup.findViewById(R.id.positive).performClick();
        // Accepting dismisses the popup at once, while the server update and member details arrive
        // asynchronously.
        assertFalse(popup.isShowing());
        Await.until("accepted", () -> "1".equals(serverStatus(RAHUL)));
        Await.until("member details sent", () -> StubBackend.get("/_test/trainer_member?trainer_email=" + RAHUL
                + "&member_email=" + MAIL).contains("\"member_name\": \"Mia Holt\""));
        // The stored popup action must be emptied; the default "x" makes a missing key fail
        // instead of passing.
        assertEquals("", app().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("fcm_popup_action", "x"));
    }
}
