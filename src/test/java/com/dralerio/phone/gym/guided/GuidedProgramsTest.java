/*
 * Drives the guided program list through the home activity. It covers the empty list, the
 * catalogue download, the filter panel narrowing and then clearing the list, and the trainer
 * route, which shows assigned programs, an invite count, the invitations screen and the
 * group-classes card. Most checks wait on the total-programs text, which joins the label and the
 * count with no space, as in Total programs4. The filter steps depend on their order, because each
 * apply uses all five current choices, not only the one just changed.
 */
package com.dralerio.phone.gym.guided;

import static com.dralerio.phone.gym.GymTestSupport.MAIL;
import static com.dralerio.phone.gym.GymTestSupport.fragment;
import static com.dralerio.phone.gym.GymTestSupport.idle;
import static com.dralerio.phone.gym.GymTestSupport.row;
import static com.dralerio.phone.gym.GymTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.guided.detail_ui.Fragment_Trainer_Invitations;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.plan.InvitesFragment;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the guided program list (download, filter, clear) and the programs a trainer assigned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class GuidedProgramsTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.post("/_test/reset", "{}");
        GymTestSupport.freshStores(0);
    }

    /**
     * Opens one filter's drop-down by tapping its selected-value text, then taps the radio button
     * in the row that shows value; value doubles as the failure message when no row shows it.
     */
    private static void choose(View list, int menu, String value) {
        list.findViewById(menu).performClick();
        idle();
        View option = row(list.findViewById(R.id.recycler_view_filter), value);
        assertNotNull(value, option);
        option.findViewById(R.id.radio_items_goal).performClick();
        idle();
    }

    @Test
    public void downloadFilterAndClearGuidedPrograms() {
        PhoneHomeActivity home = GymTestSupport.homeWithCatalogue();
        View workouts = GymTestSupport.workouts(home);
        workouts.findViewById(R.id.startGuided_Button).performClick();
        idle();
        View v = fragment(home, GuidedMainListFragment.class).getView();
        // The invitation counter stays hidden on the plain guided route; the trainer route in the
        // next test shows it.
        assertEquals(View.GONE, v.findViewById(R.id.count_CL).getVisibility());
        // Before any download the list is empty and the screen says so.
        Await.until("no programs yet", () -> text(v, R.id.programDoesNotExist_TextView).equals("Program does not exist"));

        // The download button fetches the four catalogue programs from the stub.
        v.findViewById(R.id.downloadPrograms_ImageView).performClick();
        Await.until("four programs", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs4"));
        assertNotNull(row(v.findViewById(R.id.guidedPrograms_RecyclerView), "Home Basics"));

        // Opening the filter preselects the first value of each list.
        v.findViewById(R.id.img_filter).performClick();
        // The wait ends once the goal text holds its preselected first value, which shows the
        // value lists have loaded.
        Await.until("filter values", () -> !text(v, R.id.goalSelected_TextView).isEmpty());
        assertEquals(View.VISIBLE, v.findViewById(R.id.filters_layout).getVisibility());

        // Goal, level, duration 4, equipment and trainer together leave one of the four programs;
        // applying also hides the panel.
        choose(v, R.id.goalSelected_TextView, "Muscle Gain");
        choose(v, R.id.levelSelected_TextView, "Intermediate");
        choose(v, R.id.durationSelected_TextView, "4");
        choose(v, R.id.equipmentSelected_TextView, "Barbell");
        choose(v, R.id.trainerSelected_TextView, "Rahul Verma");
        v.findViewById(R.id.btnapply).performClick();
        Await.until("one program", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs1"));
        assertEquals(View.GONE, v.findViewById(R.id.filters_layout).getVisibility());
        assertNotNull(row(v.findViewById(R.id.guidedPrograms_RecyclerView), "Strength Builder"));

        // That program is not one of this trainer's.
        choose(v, R.id.trainerSelected_TextView, "Asha Menon");
        v.findViewById(R.id.btnapply).performClick();
        Await.until("no program of hers", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs0"));

        // No program has this goal at this level.
        choose(v, R.id.goalSelected_TextView, "Weight Loss");
        // the count already reads 0: blanked, so the wait below ends only once this query has answered
        ((android.widget.TextView) v.findViewById(R.id.totalPrograms_TextView)).setText("");
        v.findViewById(R.id.btnapply).performClick();
        Await.until("no program", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs0"));
        // With zero matches the empty message shows and the list itself is hidden.
        assertEquals(View.VISIBLE, v.findViewById(R.id.programDoesNotExist_TextView).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.guidedPrograms_RecyclerView).getVisibility());

        // Clear drops every choice and shows all four downloaded programs again.
        v.findViewById(R.id.clear_Button).performClick();
        Await.until("all programs again", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs4"));
    }

    @Test
    public void trainerAssignedProgramsAndInvites() {
        // Seeds one assigned program and one invitation from a trainer, which the counts below
        // read as 1.
        StubBackend.post("/_test/assign_program", "{\"member_email\":\"" + MAIL + "\",\"program_id\":\"gw-home-basics\"}");
        StubBackend.post("/_test/trainer_invitation", "{\"member_email\":\"" + MAIL + "\",\"trainer_email\":\"rahul.verma@gym.example\",\"trainer_name\":\"Rahul Verma\"}");
        PhoneHomeActivity home = GymTestSupport.homeWithCatalogue();
        // The trainer card downloads the assigned programs at once.
        GymTestSupport.workouts(home).findViewById(R.id.startTrainer_Button).performClick();
        idle();
        View v = fragment(home, GuidedMainListFragment.class).getView();

        // On this route the assigned list replaces the catalogue, so the total is 1 and the
        // invitation counter is visible.
        Await.until("assigned program", () -> text(v, R.id.totalPrograms_TextView).equals("Total programs1"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.count_CL).getVisibility());
        assertNotNull(row(v.findViewById(R.id.guidedPrograms_RecyclerView), "Home Basics"));
        Await.until("invites", () -> text(v, R.id.txt_invites).equals("Invites: 1"));

        // The count opens the trainers' invitations; accepting one tells the trainer portal.
        v.findViewById(R.id.count_CL).performClick();
        idle();
        View invitations = fragment(home, Fragment_Trainer_Invitations.class).getView();
        // the screen refills the list from the network meanwhile: the row is tapped once laid out for the current list,
        // as a row awaiting its layout drops the tap
        RecyclerView list = invitations.findViewById(R.id.recycler_trainer_invitations);
        // A one-element array lets the polling lambda keep the row it found, because a lambda can
        // only capture effectively final locals.
        View[] rahul = new View[1];
        Await.until("invitation", () -> (rahul[0] = row(list, "Rahul Verma")) != null
                && list.getChildAdapterPosition(rahul[0]) != RecyclerView.NO_POSITION);
        rahul[0].findViewById(R.id.accept_Button).performClick();
        // Polls the stub's invitation list until one entry reads trainer_status 1, matching the
        // spacing of the JSON the stub returns.
        Await.until("accepted", () -> StubBackend.get("/trainer/invitations?member_email=" + MAIL).contains("\"trainer_status\": \"1\""));

        // The group-classes screen ends with the card of the program assigned for today.
        home.showGroupClasses(0);
        idle();
        RecyclerView classes = fragment(home, InvitesFragment.class).getView().findViewById(R.id.recycler_view);
        Await.until("today's program", () -> row(classes, "Home Basics") != null);
    }
}
