/*
 * Walks the screens from a program's day list into one day's detail, and checks that opening a
 * program fetches its exercise videos. The h4000dp qualifier gives a very tall screen, so the
 * lists lay out rows that a normal screen would leave off-screen and unbound. Order matters: the
 * start button is tried before any day is chosen, then a day is chosen, and the final start must
 * carry that chosen day.
 */
package com.dralerio.phone.gym.guided;

import static com.dralerio.phone.gym.GymTestSupport.app;
import static com.dralerio.phone.gym.GymTestSupport.fragment;
import static com.dralerio.phone.gym.GymTestSupport.idle;
import static com.dralerio.phone.gym.GymTestSupport.row;
import static com.dralerio.phone.gym.GymTestSupport.text;
import static com.dralerio.phone.gym.GymTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.GymTestSupport;
import com.dralerio.phone.gym.guided.detail_ui.GuidedDayDetailFragment;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Job 2: program -> week -> day, and the program's exercise videos fetched from the bucket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class GuidedProgramDetailTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.post("/_test/reset", "{}");
        GymTestSupport.freshStores(0);
    }

    @Test
    public void programWeekDayAndVideos() {
        PhoneHomeActivity home = GymTestSupport.homeWithCatalogue();
        RecyclerView days = GymTestSupport.programDays(home, "Home Basics");
        assertEquals(5, days.getAdapter().getItemCount());   // header + 2 weeks of 2 days
        assertEquals("Home Basics", text(days, R.id.workoutTitle_TextView));
        assertNotNull(row(days, "Week 2"));

        // Opening the program queues its exercise videos; they come from the bucket.
        File pushUp = new FileUtility(app()).getExerciseVideoFile("101");
        File plank = new FileUtility(app()).getExerciseVideoFile("151");
        // The videos arrive from background downloads, so the test waits until both files have
        // content.
        Await.until("videos", () -> pushUp.length() > 0 && plank.length() > 0);

        // Starting needs a chosen day.
        days.scrollToPosition(0);
        idle();
        days.findViewById(R.id.startOnPhone_Button).performClick();
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Tapping a day card opens the day detail fragment on the home activity; its sets load
        // afterwards, hence the wait.
        row(days, "Pull and Core").findViewById(R.id.day_CV).performClick();
        idle();
        View day = fragment(home, GuidedDayDetailFragment.class).getView();
        Await.until("day sets", () -> withText(day, "Band Pull Apart") != null);
        assertEquals("Week 1 - Pull and Core", text(day, R.id.tv_workout_day));
        View set = withText(day, "Band Pull Apart");
        // Climbs from the exercise name's text view to the list's direct child, so that set is the
        // whole row and its parent is the sets list.
        while (!(set.getParent() instanceof RecyclerView)) {
            set = (View) set.getParent();
        }
        assertEquals(9, ((RecyclerView) set.getParent()).getAdapter().getItemCount());   // 3 exercises of 3 sets
        assertEquals("Reps Required: 15", text(set, R.id.tv_Reps));

        ViewPager pager = day.findViewById(R.id.view_pager_dayprgm);
        // Pages run through the days in order, two per week: 0 is week 1's Push and Legs, 1 is
        // week 1's Pull and Core, so 2 is week 2's Push and Legs.
        pager.setCurrentItem(2);
        idle();
        assertEquals("Week 2 - Push and Legs", text(day, R.id.tv_workout_day));

        // no device paired: onboarding's skip leads to the device page, whose "Got it" starts the day
        Intent start = GymTestSupport.startOnPhone(days, 0);
        // The intent carries the day chosen on the list, week 1 day 2, not the page last shown in
        // the pager.
        assertEquals("gw-home-basics", start.getStringExtra("sib_program_id"));
        assertEquals("gw-home-basics-w1d2", start.getStringExtra("program_day_id"));
    }
}
