/*
 * Drives the diet tab of the home screen against the stub backend, with a freshly signed-in user
 * whose target is 500 kcal. Meals and water are written through the app's own client or UI and
 * then read back both from the screen and from the server's day query. The tests also cover the
 * calendar, the trainer program panel, sharing a meal and opening reminders. Each test waits with
 * Await.until wherever a screen fills in after a background load.
 */
package com.dralerio.phone.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.dralerio.phone.testing.Await;
import com.dralerio.phone.testing.StubBackend;
import com.dralerio.phone.utils.Utils;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DietHomeTest {

    /**
     * One day in milliseconds: 24 * 3600 = 86,400 as an int, then * 1000L gives 86,400,000 as a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        DietScreens.signIn();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The calendar's day-tap listener, as the calendar view calls it. */
    private static CompactCalendarView.CompactCalendarViewListener calendarListener(View root) throws Exception {
        // Reads the private controller of the calendar view and then its private listener field.
        // The test can then call onDayClick exactly as a tap on a day would, without laying out
        // the calendar.
        CompactCalendarView cal = root.findViewById(R.id.selectDate);
        Field f = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        f.setAccessible(true);
        Object controller = f.get(cal);
        Field l = controller.getClass().getDeclaredField("listener");
        l.setAccessible(true);
        return (CompactCalendarView.CompactCalendarViewListener) l.get(controller);
    }

    @Test
    public void dayMealsAreShownAgainstTheTargetAndTheDateCanBeChanged() throws Exception {
        long today = DietScreens.today();
        long yesterday = today - DAY;
        // a meal logged by one request is read back by the day's query, through the app's client
        String lunch = DietScreens.addMeal("lunch_meal", today, "Rice", 20108, 350);
        // The lunch query returns the id that the add request answered, which shows that a write
        // and the day's read meet on the same server state.
        assertEquals(lunch, DietScreens.serverDay(today).getLunchMeal().get(0).getId());
        DietScreens.addMeal("dinner_meal", today, "Dal", 20121, 250.5);
        DietScreens.addMeal("breakfast_meal", yesterday, "Oats", 20118, 150);

        View v = DietScreens.openDietTab().getView();
        // Today's total is 350 + 250.5 = 600.50; yesterday's 150 kcal breakfast must not be
        // counted.
        Await.until("today's total", () -> text(v, R.id.TotalCalories).equals("600.50"));
        assertEquals(Utils.longToDateFormate(today), text(v, R.id.date_view));
        // The target comes from the target_cal value of 500 that signIn stores in the preferences.
        assertEquals(" Of 500.0 Calories Eaten", text(v, R.id.txtdiscal_desk));
        assertEquals(500, ((ProgressBar) v.findViewById(R.id.CaloriesprogressBar)).getMax());
        // The total of 600.5 is over the bar's maximum of 500, so the bar shows 500 and the
        // enough-calories note is visible.
        assertEquals("held at the target", 500, ((ProgressBar) v.findViewById(R.id.CaloriesprogressBar)).getProgress());
        assertEquals(View.VISIBLE, v.findViewById(R.id.enoughCal_TextView).getVisibility());
        ExpandableListAdapter list = ((ExpandableListView) v.findViewById(R.id.expandablelist_diet)).getExpandableListAdapter();
        // Five meal groups; lunch is group 2, and its child string joins name, calories with two
        // decimals, server id and the number sent as ndb_id, all separated by underscores.
        assertEquals(5, list.getGroupCount());
        assertEquals(1, list.getChildrenCount(2));
        assertEquals("Rice_350.00_" + lunch + "_20108", list.getChild(2, 0));

        // an earlier day: its meals, under the target
        calendarListener(v).onDayClick(new Date(yesterday));
        // Yesterday holds only the 150 kcal breakfast, which is under 500, so the note is hidden.
        Await.until("yesterday's total", () -> text(v, R.id.TotalCalories).equals("150.00"));
        assertEquals(Utils.longToDateFormate(yesterday), text(v, R.id.date_view));
        assertEquals(View.GONE, v.findViewById(R.id.enoughCal_TextView).getVisibility());

        // the day picker waits for a program to be chosen
        DietScreens.click(v.findViewById(R.id.day));

        // a meal of that day is deleted there, locally and on the server
        ExpandableListView day = v.findViewById(R.id.expandablelist_diet);
        // Group 0, child 0 is yesterday's only meal, Oats; a long press on its delete area opens a
        // confirmation, and the positive button confirms it.
        day.getExpandableListAdapter().getChildView(0, 0, true, null, day).findViewById(R.id.Delete_food_Constraint).performLongClick();
        DietScreens.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The deletion must reach both places: the server's breakfast list for yesterday becomes
        // empty, and no local row for that date keeps the name Oats.
        Await.until("deleted on the server", () -> DietScreens.serverDay(yesterday).getBreakfastMeal().isEmpty());
        assertTrue(DietScreens.meals(d -> d.getMealsTodaysData(yesterday)).stream().noneMatch(m -> "Oats".equals(m.getItem_name())));

        // a future day falls back to today
        calendarListener(v).onDayClick(new Date(today + 2 * DAY));
        // A date two days ahead is not kept: the total and the date label return to today's
        // 600.50.
        Await.until("back to today", () -> text(v, R.id.TotalCalories).equals("600.50"));
        assertEquals(Utils.longToDateFormate(today), text(v, R.id.date_view));
    }

    @Test
    public void waterIsLoggedInCupsForTheShownDay() throws Exception {
        View v = DietScreens.openDietTab().getView();
        // Water is shown as five zero-padded digits followed by " ml"; a new user starts at 00000.
        Await.until("the day's water read", () -> text(v, R.id.waterValue).equals("00000 ml"));
        EditText input = v.findViewById(R.id.water_);
        DietScreens.click(v.findViewById(R.id.waterValue));
        assertEquals(View.VISIBLE, v.findViewById(R.id.water_edit_contaner).getVisibility());
        assertEquals("00000", input.getText().toString());

        // Each cup adds 250 ml, so two taps give 00500.
        DietScreens.click(v.findViewById(R.id.add_cup));
        DietScreens.click(v.findViewById(R.id.add_cup));
        assertEquals("00500", input.getText().toString());
        DietScreens.click(v.findViewById(R.id.remove_cup));
        DietScreens.click(v.findViewById(R.id.remove_cup));
        DietScreens.click(v.findViewById(R.id.remove_cup));
        // Three removals from 500 give 250, then 0, then stay at 0.
        assertEquals("never below zero", "00000", input.getText().toString());
        input.setText("99900");
        DietScreens.click(v.findViewById(R.id.add_cup));
        // Adding a cup to 99900 would give 100150, so the value is capped at 99999.
        assertEquals("five digits at most", "99999", input.getText().toString());
        input.setText("a lot");
        DietScreens.click(v.findViewById(R.id.add_cup));
        // Text that is not a number is read as 0 before the cup is applied; the result is 0 rather
        // than 250.
        assertEquals("unreadable text starts again from zero", "00000", input.getText().toString());

        // empty text is refused and keeps the editor open
        input.setText("");
        // Submitting empty text leaves the editor visible and nothing is stored.
        DietScreens.click(v.findViewById(R.id.submit_water));
        assertEquals(View.VISIBLE, v.findViewById(R.id.water_edit_contaner).getVisibility());

        input.setText("750");
        DietScreens.click(v.findViewById(R.id.submit_water));
        // A valid value closes the editor; 750 is shown padded as 00750 and becomes the server's
        // total water for today.
        assertEquals(View.GONE, v.findViewById(R.id.water_edit_contaner).getVisibility());
        Await.until("water shown", () -> text(v, R.id.waterValue).equals("00750 ml"));
        assertEquals(750, DietScreens.serverDay(DietScreens.today()).getTotalWater());
    }

    @Test
    public void trainerPlanIsFollowedByWeekAndDayAndAMealCopiedIntoToday() throws Exception {
        // Uses a test-only stub endpoint to assign a program to this user's mail, so the program
        // list has exactly one entry when the tab loads.
        StubBackend.post("/_test/assign_program",
                "{\"member_email\":\"" + DietScreens.MAIL + "\",\"program_id\":\"dp-lean-1500\"}");
        View v = DietScreens.openDietTab().getView();
        RecyclerView programs = v.findViewById(R.id.trainor_program_list);
        Await.until("assigned program listed", () -> programs.getAdapter().getItemCount() == 1);
        // Program meals are stored locally with date -1, apart from dated day logs; this program
        // yields 22 rows.
        Await.until("program meals stored", () -> DietScreens.meals(d -> d.getMealsTodaysData(-1)).size() == 22);

        // The holder is created and bound by hand, so the row's texts can be read and it can be
        // tapped without a laid-out list.
        RecyclerView.ViewHolder row = programs.getAdapter().createViewHolder(programs, 0);
        programs.getAdapter().bindViewHolder(row, 0);
        assertEquals("Lean 1500", text(row.itemView, R.id.programName_TextView));
        assertEquals("2 days", text(row.itemView, R.id.duration_TextView));
        DietScreens.click(row.itemView);

        // Tapping the program opens the day picker at week 1, day 1; in that day's plan, lunch
        // (group 2) holds 3 items.
        assertEquals("Select Day for Lean 1500", text(v, R.id.select_day_title));
        assertEquals("Day: 1", text(v, R.id.day));
        assertEquals("Week: 1", text(v, R.id.week));
        ExpandableListView planList = v.findViewById(R.id.trainor_program_list_dite_list);
        Await.until("day 1 of week 1", () -> planList.getExpandableListAdapter() != null
                && planList.getExpandableListAdapter().getChildrenCount(2) == 3);
        RadioGroup days = v.findViewById(R.id.days_radio_group);
        Await.until("a button per day of the plan's weeks", () -> days.getChildCount() == 7);

        ((RadioButton) days.getChildAt(1)).setChecked(true);
        // Checking the second radio button switches to day 2, whose breakfast has 2 items led by a
        // boiled egg of 156.0.
        Await.until("day 2", () -> planList.getExpandableListAdapter().getChildrenCount(0) == 2
                && ((String) planList.getExpandableListAdapter().getChild(0, 0)).startsWith("Egg, whole, boiled_156.0"));

        // the plus on a plan meal copies it into today, locally and on the server
        View dinner = planList.getExpandableListAdapter().getChildView(4, 0, false, null, planList);
        // Group 4 is the dinner slot; its first item's name is read so the copy can be matched by
        // name.
        String name = ((TextView) dinner.findViewById(R.id.txt_catname)).getText().toString();
        // The copy is checked twice: locally as a Dinner row dated today, and on the server as the
        // first item of today's dinner.
        DietScreens.click(dinner.findViewById(R.id.imgdot));
        Await.until("copied meal in today's list", () -> {
            List<MealsENTITY> day = DietScreens.meals(d -> d.getMealsTodaysData(DietScreens.today()));
            return day.stream().anyMatch(m -> m.getItem_name().equals(name) && m.getSelected_cat().equals("Dinner"));
        });
        assertEquals(name, DietScreens.serverDay(DietScreens.today()).getDinnerMeal().get(0).getItem_name());
        // After the copy, the plan panel is hidden again.
        Await.until("panel toggled", () -> v.findViewById(R.id.v11).getVisibility() == View.GONE);
    }

    @Test
    public void dayIsSharedAndRemindersOpenForTheShownDay() throws Exception {
        Fragment_DietHome f = DietScreens.openDietTab();
        View v = f.getView();
        // Clears the activities started while the tab opened, so the next started intent is the
        // one the share tap causes.
        shadowOf(f.getActivity()).clearNextStartedActivities();
        DietScreens.click(v.findViewById(R.id.imgshare));
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView meals = choose.findViewById(R.id.lstview);
        // The meal chooser lists six entries; position 3 leads to a share screen titled Lunch.
        assertEquals(6, meals.getAdapter().getCount());
        meals.performItemClick(null, 3, 3);
        Intent share = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Activity_DietShare.class.getName(), share.getComponent().getClassName());
        // The chosen day travels as a long extra under SELECTED_DATE, and here it is today's
        // midnight.
        assertEquals(DietScreens.today(), share.getLongExtra(Fragment_DietHome.SELECTED_DATE, 0));

        Activity_DietShare shareScreen = Robolectric.buildActivity(Activity_DietShare.class, share).setup().get();
        assertEquals("Lunch", text(shareScreen.getWindow().getDecorView(), R.id.txtmealdis));
        DietScreens.click(shareScreen.findViewById(R.id.linerbotom));
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.dralerio.phone.provider/"));

        // reminders: the menu entry opens the screen for the shown day; its back arrow closes it
        assertTrue(f.onMenuItemClick(new RoboMenuItem(R.id.setmeal)));
        // The menu handler returns true, and the intent it starts opens the reminder screen.
        Intent remind = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Activity_dietReminder.class.getName(), remind.getComponent().getClassName());
        Activity_dietReminder reminder = Robolectric.buildActivity(Activity_dietReminder.class, remind).setup().get();
        DietScreens.click(reminder.findViewById(R.id.backarrow_reminder));
        // The back arrow finishes the reminder screen instead of starting another one.
        assertTrue(reminder.isFinishing());
    }
}
