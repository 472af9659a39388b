package com.dralerio.phone.Gym_Attendance_QR;

import static com.dralerio.phone.Gym_Attendance_QR.GymCrm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A connected member's gym: membership, trainers and plans from the gym's CRM; the freeze card. */
@RunWith(RobolectricTestRunner.class)
public class GymMembershipTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void membershipTrainersAndPlansComeFromTheGymsCrm() {
        signedIn(MEMBER);
        GymManagementBaseActivity gym = joined();
        View details = await(gym, FragmentGymDetails.class).getView();
        assertEquals(GYM, text(details, R.id.GYMName_TextView));

        // Trainers first, then the member record (dates shown day first) and its subscribed plan ids.
        Await.until("membership", () -> "Status : 1".equals(text(details, R.id.GYMStatus_TextView)));
        assertEquals("01-01-2024", text(details, R.id.Gym_memStartdate_TextView));
        assertEquals("31-12-2024", text(details, R.id.Gym_memEnddate_TextView));
        assertEquals("9800011111", spf().getString("gm_contact", ""));
        RecyclerView plansIds = details.findViewById(R.id.Recycler_subscription);
        assertEquals(1, plansIds.getAdapter().getItemCount());
        assertEquals("Plan 2", text(row(plansIds, 0), R.id.subscriptionPlan_TextView));
        assertEquals(View.GONE, details.findViewById(R.id.Empty_Plans_TextView).getVisibility());
        RecyclerView trainers = details.findViewById(R.id.Recycler_Trainer);
        Await.until("trainers", () -> trainers.getAdapter().getItemCount() == 2);
        assertEquals("Asha Menon", text(row(trainers, 0), R.id.gymTrainerName_TextView));
        assertEquals("Weight loss, functional training", text(row(trainers, 0), R.id.gymTrainerSpecialization_TextView));

        // The freeze card has no action in this version: the details screen stays.
        tap(details.findViewById(R.id.Freez_Card));
        assertTrue(shown(gym) instanceof FragmentGymDetails);

        // Plans: the gym's priced plans in a grid, kept in Room with their freeze days.
        tap(details.findViewById(R.id.Constraint_PlansClick));
        View plans = await(gym, FragmentGymPlans.class).getView();
        RecyclerView grid = plans.findViewById(R.id.recyclerView_gymPlans);
        Await.until("plans", () -> grid.getAdapter().getItemCount() == 2);
        View annual = row(grid, 1);
        assertEquals("Annual", text(annual, R.id.gymPlanName_TextView));
        assertEquals("365 days", text(annual, R.id.gymPlanDays_TextView));
        assertEquals("18000", text(annual, R.id.gymPlanAmount_TextView));
        try (Cursor c = RoomDB.getRoomDB(app()).getOpenHelper().getReadableDatabase()
                .query("SELECT gp_freez_day FROM crm_gymplans WHERE gp_name = ?", new Object[]{"Annual"})) {
            assertTrue(c.moveToFirst());
            assertEquals("30", c.getString(0));
        }

        // Back returns to the details.
        tap(plans.findViewById(R.id.back_plans_ImageView));
        await(gym, FragmentGymDetails.class);
    }

    @Test
    public void aPlanWithoutPicturesIsListedToo() {
        signedIn("newbie@example.com");
        // GYM002's one plan (Quarterly) has no media.
        spf().edit().putString("g_id", "GYM002").putBoolean("gym_selected", true)
                .putString("g_crm", "http://127.0.0.1:" + (StubBackend.PORT_BASE + 8005) + "/crm/GYM002/").commit();
        GymManagementBaseActivity gym = open();
        tap(await(gym, FragmentGymDetails.class).getView().findViewById(R.id.Constraint_PlansClick));
        RecyclerView grid = await(gym, FragmentGymPlans.class).getView().findViewById(R.id.recyclerView_gymPlans);
        Await.until("plans", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Quarterly", text(row(grid, 0), R.id.gymPlanName_TextView));
    }

    @Test
    public void notAMemberOfTheChosenGymShowsNoPlansAndNoAttendance() {
        signedIn("newbie@example.com");
        connected();   // the CRM does not know this user: only a stored choice (as for a lapsed member) gets here
        GymManagementBaseActivity gym = open();
        View details = await(gym, FragmentGymDetails.class).getView();
        RecyclerView trainers = details.findViewById(R.id.Recycler_Trainer);
        Await.until("trainers", () -> trainers.getAdapter().getItemCount() == 2);
        assertEquals("", text(details, R.id.GYMStatus_TextView));
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.Recycler_subscription)).getAdapter().getItemCount());

        // The log is asked for by the member's contact number, which a non-member has not: no rows.
        tap(details.findViewById(R.id.Logs_Card));
        View logs = await(gym, FragmentLogs.class).getView();
        Await.until("empty log", () -> logs.findViewById(R.id.No_Attetndance_TextView).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) logs.findViewById(R.id.recycler_attendanceHistory)).getAdapter().getItemCount());
    }
}
