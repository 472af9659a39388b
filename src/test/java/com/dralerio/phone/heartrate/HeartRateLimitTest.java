package com.dralerio.phone.heartrate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.home.PhoneHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Maximum heart rate and the zones from it: home -> settings -> the "Max HR" row (the age comes from the profile). */
@RunWith(RobolectricTestRunner.class)
public class HeartRateLimitTest {

    @Test
    public void zonesFromTheAge() {
        Context app = RuntimeEnvironment.getApplication();
        HomeTestData.signedIn(app);
        app.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("age", "40").commit();
        HeartRate_Limit activity = HomeTestData.settingsRow(Robolectric.buildActivity(PhoneHomeActivity.class).setup().get(),
                R.string.hr_limits, HeartRate_Limit.class);
        // 220 - 40 = 180; zones start at 92, 84, 71 and 61 % of it
        assertEquals("180 bpm", text(activity, R.id.maxheart));
        assertEquals("166~180 bpm", text(activity, R.id.txtpickzone));
        assertEquals("151~166 bpm", text(activity, R.id.txt_cardiozone));
        assertEquals("128~151 bpm", text(activity, R.id.txt_intentfatburn));
        assertEquals("110~128 bpm", text(activity, R.id.txt_fatburn_zone));
        assertEquals("below~110 bpm", text(activity, R.id.txt_relexzone));

        // a header opens its panel; tapping it again closes every panel
        click(activity.findViewById(R.id.cons_lactic));
        click(activity.findViewById(R.id.cons_maxhr));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cons_lactic_h).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cons_maxhr_h).getVisibility());
        click(activity.findViewById(R.id.cons_maxhr));
        assertEquals(View.GONE, activity.findViewById(R.id.cons_lactic_h).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cons_maxhr_h).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife's click handlers take one tap per looper turn). */
    private static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
