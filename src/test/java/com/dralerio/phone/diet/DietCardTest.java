/*
 * Stores two meals for today in the local meal table, opens the home screen and taps the diet
 * card's container. It then checks that the dashboard fragment shows each nutrient summed over
 * both meals and formatted with two decimals.
 */
package com.dralerio.phone.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.home.dashboard.DietDashBoard;
import com.dralerio.phone.testing.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DietCardTest {

    @Before
    public void setUp() {
        DietScreens.signIn();
    }

    /**
     * Builds one local meal row for today whose item name repeats its id; nutrient values are
     * strings and fibre is fixed at "0". The insert goes through DietScreens.meals, so it runs off
     * the main thread.
     */
    private static void store(String id, String cat, String cal, String protein, String carbs, String fats) {
        MealsENTITY m = new MealsENTITY();
        m.setFood_id(id);
        m.setDate(DietScreens.today());
        m.setSelected_cat(cat);
        m.setItem_name(id);
        m.setCalories(cal);
        m.setProtien(protein);
        m.setCarbs(carbs);
        m.setFats(fats);
        m.setFiber("0");
        DietScreens.meals(d -> d.insert(m));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardDietCardShowsTheMealTotals() {
        store("m1", "BreakFast", "150.5", "6.3", "27.0", "5.3");
        store("m2", "Lunch", "350", "12", "60.25", "4");
        PhoneHomeActivity home = Robolectric.buildActivity(PhoneHomeActivity.class).setup().get();
        // Runs what the activity posted to the main looper during setup, so the card's container
        // exists before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        DietScreens.click(home.findViewById(R.id.txtcardioreport)); // the view its _ViewBinding gives dietContainer()
        // The fragment is looked up by its simple class name as tag, so the tap must already have
        // added it.
        DietDashBoard card = (DietDashBoard) home.getSupportFragmentManager()
                .findFragmentByTag(DietDashBoard.class.getSimpleName());
        View v = card.getView();
        // Expected sums of the two rows: 150.5 + 350 = 500.50 kcal, 6.3 + 12 = 18.30 g, 27.0 +
        // 60.25 = 87.25 g, 5.3 + 4 = 9.30 g. Only the first value is polled, because the card may
        // fill its fields after the test resumes.
        Await.until("totals", () -> text(v, R.id.txtdiscaloies).equals("500.50kcal\nCalories"));
        assertEquals("18.30g\nProtein", text(v, R.id.txtdis_protine));
        assertEquals("87.25g\nCarbs", text(v, R.id.txtdiscarbs));
        assertEquals("9.30g\nFat", text(v, R.id.txtdisfat));
    }
}
