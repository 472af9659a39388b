/*
 * Walks food through its whole path: from a meal slot's plus button to search, then the details
 * screen, adding to the shown day, editing the quantity and deleting. Each change is checked in
 * the local meal table and on the stub server. It also covers the frequently searched list that a
 * finished search leaves behind, and a logged food the details screen cannot price.
 */
package com.dralerio.phone.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.diet.adapter.FreqSearchedFoodAdapter;
import com.dralerio.phone.diet.adapter.SearchAllMeals_Adpt;
import com.dralerio.phone.testing.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FoodSearchTest {

    @Before
    public void setUp() {
        DietScreens.signIn();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Today's meal rows without the ones whose category is water, which share this table; the
     * quantity checks count only food.
     */
    private static List<MealsENTITY> todaysMeals() {
        return DietScreens.meals(d -> d.getMealsTodaysData(DietScreens.today())).stream()
                .filter(m -> !m.getSelected_cat().equals("water")).collect(Collectors.toList());
    }

    /** Taps the first row a RecyclerView adapter shows. */
    private static void tapFirstRow(RecyclerView list) {
        // Creates and binds a holder for position 0 using that position's view type, then taps its
        // name. Rows can thus be tapped whether or not the list has laid out children.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        DietScreens.click(row.itemView.findViewById(R.id.txtitemsname));
    }

    @Test
    public void foodIsSearchedAddedToAMealEditedAndDeleted() throws Exception {
        Fragment_DietHome tab = DietScreens.openDietTab();
        View v = tab.getView();
        ExpandableListView day = v.findViewById(R.id.expandablelist_diet);
        Await.until("meal slots", () -> day.getExpandableListAdapter() != null);

        // the plus of the Lunch slot opens food search for the shown day
        shadowOf(tab.getActivity()).clearNextStartedActivities();
        // Group 2 is the Lunch slot, so search opens for lunch on the shown day, which is today.
        DietScreens.click(day.getExpandableListAdapter().getGroupView(2, false, null, day).findViewById(R.id.imgplus));
        Intent searchIntent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(Activity_SearchFood.class.getName(), searchIntent.getComponent().getClassName());
        Activity_SearchFood search = Robolectric.buildActivity(Activity_SearchFood.class, searchIntent).setup().get();
        RecyclerView results = search.findViewById(R.id.recycle_search);
        assertTrue(results.getAdapter() instanceof FreqSearchedFoodAdapter);
        // Before any query, the list uses the frequently searched adapter, and it is empty for a
        // fresh user.
        assertEquals("nothing searched yet", 0, results.getAdapter().getItemCount());

        ((SearchView) search.findViewById(R.id.searchview)).setQuery("egg, whole", false);
        // A query swaps the adapter for the search results adapter; the test waits for that swap,
        // not for a row count.
        Await.until("search results", () -> results.getAdapter() instanceof SearchAllMeals_Adpt);
        tapFirstRow(results);
        Intent infoIntent = shadowOf(search).getNextStartedActivity();
        // Tapping a hit passes its food id and the shown day to the details screen, and finishes
        // the search screen.
        assertEquals("20106", infoIntent.getStringExtra("FOOD_ID"));
        assertEquals(DietScreens.today(), infoIntent.getLongExtra("selected_date", 0));
        assertTrue(search.isFinishing());

        // details, then add: one serving (1 large egg, 78 cal) into Lunch
        Activity_foodInfo info = Robolectric.buildActivity(Activity_foodInfo.class, infoIntent).setup().get();
        Await.until("food details", () -> text(info.getWindow().getDecorView(), R.id.ItemName_TextView).equals("Egg, whole, boiled"));
        assertEquals("Add To Lunch", text(info.getWindow().getDecorView(), R.id.AddFood_TextView));
        DietScreens.click(info.findViewById(R.id.AddFood_TextView));
        Await.until("meal stored", () -> todaysMeals().size() == 1);
        MealsENTITY egg = todaysMeals().get(0);
        assertEquals("Lunch", egg.getSelected_cat());
        // One serving of 78 kcal is stored as "78.0" in the Lunch slot. The local food_id equals
        // the id of the server's lunch item, so later edits and deletes can find both.
        assertEquals("78.0", egg.getCalories());
        assertEquals(egg.getFood_id(), DietScreens.serverDay(DietScreens.today()).getLunchMeal().get(0).getId());
        // The day's total shows the same 78 with two decimals.
        Await.until("shown in the day's list", () -> text(v, R.id.TotalCalories).equals("78.00"));

        // edit from the day's list: two servings
        shadowOf(tab.getActivity()).clearNextStartedActivities();
        View row = day.getExpandableListAdapter().getChildView(2, 0, true, null, day);
        DietScreens.click(row.findViewById(R.id.imgdot));
        Intent editIntent = shadowOf(tab.getActivity()).getNextStartedActivity();
        // Opening an existing meal from the day's list marks the intent with EDITMEAL, which the
        // details screen uses for editing.
        assertTrue(editIntent.getBooleanExtra("EDITMEAL", false));
        Activity_foodInfo edit = Robolectric.buildActivity(Activity_foodInfo.class, editIntent).setup().get();
        Await.until("food details", () -> text(edit.getWindow().getDecorView(), R.id.ItemName_TextView).equals("Egg, whole, boiled"));
        NumberPicker quantity = edit.findViewById(R.id.numberpicker1);
        // in grams: 2 g of a 50 g serving
        NumberPicker unit = edit.findViewById(R.id.numberpicker2);
        unit.setValue(1);
        // Setting a picker's value does not call its change listener, so each change is followed
        // by an explicit call to the listener.
        shadowOf(unit).getOnValueChangeListener().onValueChange(unit, 0, 1);
        quantity.setValue(5);
        shadowOf(quantity).getOnValueChangeListener().onValueChange(quantity, 3, 5);
        // At 2 g of a 50 g serving, calories are 78 * 2 / 50 = 3.12.
        assertEquals("2.0 gm = 3.12 cal", text(edit.getWindow().getDecorView(), R.id.txtdiscalaries));
        assertEquals("0.25 g", text(edit.getWindow().getDecorView(), R.id.txtprotines));
        // Back to servings with the same quantity value, which makes two servings: 2 * 78 = 156.
        unit.setValue(0);
        shadowOf(unit).getOnValueChangeListener().onValueChange(unit, 1, 0);
        quantity.setValue(5);
        shadowOf(quantity).getOnValueChangeListener().onValueChange(quantity, 3, 5);
        DietScreens.click(edit.findViewById(R.id.AddFood_TextView));
        // The local row keeps one decimal ("156.0") while the server answers two ("156.00"), so
        // each is compared in its own format.
        Await.until("meal updated", () -> todaysMeals().get(0).getCalories().equals("156.0"));
        Await.until("server updated", () -> DietScreens.serverDay(DietScreens.today()).getLunchMeal().get(0).getCalories().equals("156.00"));

        // delete, confirmed in the dialog
        Activity_foodInfo delete = Robolectric.buildActivity(Activity_foodInfo.class, editIntent).setup().get();
        // A fresh screen from the same edit intent is used for deleting; the delete waits for the
        // positive button of the confirmation.
        DietScreens.click(delete.findViewById(R.id.delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        DietScreens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the delete, the local rows are empty, the screen is finishing and the server's
        // lunch list is empty.
        Await.until("meal deleted", () -> todaysMeals().isEmpty() && delete.isFinishing());
        assertTrue(DietScreens.serverDay(DietScreens.today()).getLunchMeal().isEmpty());

        // the searched food is kept as frequently searched and opens its details again
        Activity_SearchFood again = Robolectric.buildActivity(Activity_SearchFood.class, searchIntent).setup().get();
        RecyclerView frequent = again.findViewById(R.id.recycle_search);
        // The deleted food is still listed once as frequently searched, and tapping it opens food
        // 20106 again.
        Await.until("frequently searched", () -> frequent.getAdapter().getItemCount() == 1);
        tapFirstRow(frequent);
        assertEquals("20106", shadowOf(again).getNextStartedActivity().getStringExtra("FOOD_ID"));

        // a second search, from another meal's plus, shows its own hits in place of the frequently searched list
        shadowOf(tab.getActivity()).clearNextStartedActivities();
        // Group 3's plus opens a second search; it first lays out the one frequently searched row.
        DietScreens.click(day.getExpandableListAdapter().getGroupView(3, false, null, day).findViewById(R.id.imgplus));
        Activity_SearchFood second = Robolectric.buildActivity(Activity_SearchFood.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView hits = second.findViewById(R.id.recycle_search);
        Await.until("frequently searched", () -> hits.getAdapter().getItemCount() == 1 && hits.getChildCount() == 1);
        ((SearchView) second.findViewById(R.id.searchview)).setQuery("chicken", false);
        // The query "chicken" replaces that row with hits, and the first laid-out hit must start
        // with Chicken, not the kept egg.
        Await.until("second search's hits shown", () -> hits.getAdapter() instanceof SearchAllMeals_Adpt
                && hits.getChildCount() > 0 && text(hits.getChildAt(0), R.id.txtitemsname).startsWith("Chicken"));
    }

    @Test
    public void foodWithoutDetailsCannotBeAdded() throws Exception {
        // a meal logged elsewhere whose food the food table has no details for, opened from the day's list
        DietScreens.addMeal("lunch_meal", DietScreens.today(), "Home recipe", 99999, 120);
        // The meal is added on the server before the tab opens, so the first load lists it under
        // lunch.
        Fragment_DietHome tab = DietScreens.openDietTab();
        ExpandableListView day = tab.getView().findViewById(R.id.expandablelist_diet);
        Await.until("meal listed", () -> day.getExpandableListAdapter() != null && day.getExpandableListAdapter().getChildrenCount(2) == 1);
        shadowOf(tab.getActivity()).clearNextStartedActivities();
        DietScreens.click(day.getExpandableListAdapter().getChildView(2, 0, true, null, day).findViewById(R.id.imgdot));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The details screen receives the meal's own food id, for which the food table has no
        // details.
        assertEquals("99999", intent.getStringExtra("FOOD_ID"));
        Activity_foodInfo info = Robolectric.buildActivity(Activity_foodInfo.class, intent).setup().get();
        DietScreens.click(info.findViewById(R.id.AddFood_TextView));
        // Without details, no quantity can be chosen: Add only shows a toast, and the server keeps
        // the original 120.00.
        assertEquals("Select Quantity", ShadowToast.getTextOfLatestToast());
        assertEquals("120.00", DietScreens.serverDay(DietScreens.today()).getLunchMeal().get(0).getCalories());
    }
}
