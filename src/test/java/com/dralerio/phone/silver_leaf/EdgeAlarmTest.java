/*
 * Walks the band's alarms through their screens, from the band settings row to AlarmListActivity,
 * then adding, editing and switching off one alarm. Each add or edit takes the intent the list
 * started for result, fills and saves SetAlarmActivity with saveOn, then hands RESULT_OK back so
 * the list reloads. The order matters: the form is saved before the result is delivered, or the
 * list would reload without the new alarm. shown() idles and lays out the RecyclerView so its rows
 * exist before they are read. Each step checks the list, LocalDataManager and the band's setting
 * 3.
 */
package com.dralerio.phone.silver_leaf;

import static com.dralerio.phone.silver_leaf.EdgeBand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeTestData;
import com.dralerio.phone.login.LoginScreens;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.transport.VirtualBand;
import com.vallelia.ble.protocol.model.Alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Job 4: the band's alarms: list, add, edit, switch off. */
@RunWith(RobolectricTestRunner.class)
public class EdgeAlarmTest {

    private static void saveOn(ShadowActivity.IntentForResult opened, int hour, int minute, boolean monday) {
        // The screen is built from the exact intent the list started, so on an edit the ALARM_ID
        // extra reaches it.
        SetAlarmActivity screen = Robolectric.buildActivity(SetAlarmActivity.class, opened.intent).setup().get();
        TimePicker picker = screen.findViewById(R.id.alarm_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        ((CheckBox) ((LinearLayout) screen.findViewById(R.id.alarm_week_days)).getChildAt(0)).setChecked(monday);
        screen.findViewById(R.id.alarm_save).performClick();
        // A successful save finishes the form. If it stays open, the save was rejected.
        assertTrue(screen.isFinishing());
    }

    private static RecyclerView shown(AlarmListActivity list) {
        // Pending posts, such as the list's reload, run before the view is read.
        idle();
        RecyclerView r = list.findViewById(R.id.alarm_list_r);
        // A RecyclerView creates its child rows only during layout, so without measure and layout
        // getChildAt(0) would be null. The 1080 by 1920 bounds are simply large enough to hold the
        // rows.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    @Test
    public void alarmsAreAddedEditedAndSwitchedOff() {
        VirtualBand band = EdgeBand.pairedAndConnected();
        SilverLeafSettingsActivity settings = EdgeBand.settings();
        HomeTestData.tap(settings.findViewById(R.id.alarm_));
        AlarmListActivity list = LoginScreens.next(settings, AlarmListActivity.class);
        // A fresh band starts with no alarms.
        assertEquals(0, shown(list).getAdapter().getItemCount());

        list.findViewById(R.id.add_new).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(SetAlarmActivity.class.getName(), add.intent.getComponent().getClassName());
        saveOn(add, 6, 30, true);
        // This delivers the saved result to the list's onActivityResult, which is what makes it
        // reload.
        shadowOf(list).receiveResult(add.intent, android.app.Activity.RESULT_OK, null);
        RecyclerView r = shown(list);
        assertEquals(1, r.getAdapter().getItemCount());
        // The time is shown as two zero-padded digits for each of the hour and the minute.
        assertEquals("06:30", ((TextView) r.getChildAt(0).findViewById(R.id.time)).getText().toString());
        // The new alarm is also sent to the band and kept as its setting 3.
        assertTrue(band.getSetting(3).contains("\"alarmHour\":6"));

        r.getChildAt(0).findViewById(R.id.contanerHome).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        // The first alarm gets id 1, and tapping its row opens the form with that id.
        assertEquals(1, edit.intent.getIntExtra(AlarmListActivity.ALARM_ID, -1));
        saveOn(edit, 7, 15, true);
        shadowOf(list).receiveResult(edit.intent, android.app.Activity.RESULT_OK, null);
        r = shown(list);
        // The count staying at 1 proves the edit replaced the alarm rather than appending a second
        // one.
        assertEquals("edited in place", 1, r.getAdapter().getItemCount());
        assertEquals("07:15", ((TextView) r.getChildAt(0).findViewById(R.id.time)).getText().toString());

        ((Switch) r.getChildAt(0).findViewById(R.id.isOn)).setChecked(false);
        // Turning the switch off persists at once, with no save step, and the Monday repeat flag
        // set at creation survives both the edit and the toggle.
        List<Alarm> kept = LocalDataManager.getAlarm();
        assertFalse(kept.get(0).getOn_off());
        assertTrue(kept.get(0).getWeekRepeat()[0]);
        // The off state is also pushed to the band.
        assertTrue(band.getSetting(3).contains("\"on_off\":false"));
    }
}
