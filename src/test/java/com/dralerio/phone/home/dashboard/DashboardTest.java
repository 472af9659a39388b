/*
 * Checks what PhoneHomeActivity shows and starts for a signed-in user: the greeting, the default
 * dashboard fragments found by tag, the fragments two tab labels swap in, and what each quick link
 * opens. home() builds the activity and idles the main looper so committed fragments are attached
 * before any lookup. nextStarted() takes the next intent Robolectric recorded and fails if nothing
 * was started. A second test removes the stored name and gets the bare greeting and a no-sessions
 * dialog. A third adds the image slider fragment itself to read its indicator dot colours.
 */
package com.dralerio.phone.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.progress.ProgressMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home dashboard as PhoneHomeActivity opens it: greeting, cards, tabs and quick links. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test so the activity built in home() finds a signed-in user.
        HomeTestData.signedIn(app);
    }

    private PhoneHomeActivity home() {
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        // Fragment transactions committed during setup run on the main looper; idling here lets
        // findFragmentByTag see them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started activities in order.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void greetingCardsTabsAndQuickLinks() {
        PhoneHomeActivity home = home();
        // The greeting takes the name key of spf_user; the second test removes that key and
        // expects the bare form.
        assertEquals("Hello, Ann", ((TextView) home.findViewById(R.id.userName_TextView)).getText().toString());
        // Default cards: group classes, body composition, gym card.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("GroupDeshBoardContainerFragment"));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("SmartScaleContainerFragment"));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("FragmentGymDashboard"));

        // Each tab label replaces the card area with another fragment, which is then found by its
        // tag.
        HomeTestData.tap(home.findViewById(R.id.txt_strength));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("GuidedDashBoardContainerFragment"));
        HomeTestData.tap(home.findViewById(R.id.txtcardioreport));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("DietDashBoard"));

        RecyclerView links = home.findViewById(R.id.quicklinks_recyclerview);
        // Nine quick links are listed; four are exercised here, two starting activities and two
        // swapping fragments inside the home screen.
        assertEquals(9, links.getAdapter().getItemCount());
        HomeTestData.quickLink(home, "Change Device");
        assertEquals("com.dralerio.phone.device.SelectNewDevice", nextStarted());
        HomeTestData.quickLink(home, "All Day");
        // Only the class name's end is checked, so the package of Activity_AllDays does not
        // matter.
        assertTrue(nextStarted().endsWith("Activity_AllDays"));
        HomeTestData.quickLink(home, "Start Cardio");
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("EnduranceContainerFragment"));
        HomeTestData.quickLink(home, "View Workout");
        // View Workout is checked by container id rather than by tag: main_container1 must now
        // hold a ProgressMainFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container1) instanceof ProgressMainFragment);
    }

    @Test
    public void withoutNameOrSessionsTheDashboardFallsBack() {
        // The name key is removed before the activity is built, so the greeting has no name to
        // add.
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().remove("name").commit();
        PhoneHomeActivity home = home();
        assertEquals("Hello", ((TextView) home.findViewById(R.id.userName_TextView)).getText().toString());
        HomeTestData.tap(home.findViewById(R.id.txt_strengthreport));
        // getLatestDialog returns the last dialog shown, here the one the strength report tab
        // raises when no sessions are stored.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("No sessions to show", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
    /** The image slider (no screen adds it; opened here over the dashboard) shows white and dark blue dots. */
    @Test
    public void imageSliderDotsShowTheirColours() {
        PhoneHomeActivity home = home();
        // commitNow attaches the fragment synchronously, so the slider view can be found on the
        // next line.
        home.getSupportFragmentManager().beginTransaction().add(R.id.main_container1, ImageSliderFragment.newInstance()).commitNow();
        android.view.ViewGroup dots = ((com.daimajia.slider.library.SliderLayout) home.findViewById(R.id.slider)).getPagerIndicator();
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Each indicator dot is a LayerDrawable whose bottom layer is a GradientDrawable; that
        // layer's fill colour is collected.
        for (int i = 0; i < dots.getChildCount(); i++) {
            android.graphics.drawable.LayerDrawable dot = (android.graphics.drawable.LayerDrawable) ((android.widget.ImageView) dots.getChildAt(i)).getDrawable();
            colours.add(((android.graphics.drawable.GradientDrawable) dot.getDrawable(0)).getColor().getDefaultColor());
        }
        // Comparing sets ignores the number and order of dots and requires exactly these two
        // colours.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(0xFFFFFFFF, 0xFF0D47A1)), colours);
    }
}
