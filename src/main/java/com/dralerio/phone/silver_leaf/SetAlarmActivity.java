/*
 * Edits one alarm inside the list that LocalDataManager holds, then sends the full list back with
 * BLEManager.setAlarm. onCreate loads the list. When the intent's ALARM_ID matches an entry, it
 * fills the time picker, switch and day boxes from that alarm; otherwise alarm stays null and save
 * creates a new one. Because an edited alarm is an element of alarmList, changing it in save
 * changes what is sent.
 */
package com.dralerio.phone.silver_leaf;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dralerio.phone.R;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.protocol.model.Alarm;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an alarm, or edits the one whose id AlarmListActivity passes as ALARM_ID. Saving sends the
 * whole alarm list to the band (the band takes the list as one setting) and returns to the list.
 */
public class SetAlarmActivity extends AppCompatActivity {

    /**
     * The band keeps this many alarms.
     */
    static final int MAX_ALARMS = 10;

    TimePicker timePicker;
    Switch onSwitch;
    /**
     * Index i is both the i-th label of edge_week_days and slot i of the alarm's weekRepeat array,
     * so these two orders must stay the same.
     */
    final CheckBox[] weekDays = new CheckBox[7];
    List<Alarm> alarmList;
    Alarm alarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm);
        setTitle(R.string.edge_set_alarm);
        timePicker = findViewById(R.id.alarm_time_picker);
        timePicker.setIs24HourView(true);
        onSwitch = findViewById(R.id.alarm_on_switch);
        LinearLayout days = findViewById(R.id.alarm_week_days);
        String[] names = getResources().getStringArray(R.array.edge_week_days);
        for (int i = 0; i < weekDays.length; i++) {
            weekDays[i] = new CheckBox(this);
            weekDays[i].setText(names[i]);
            days.addView(weekDays[i]);
        }

        alarmList = LocalDataManager.getAlarm();
        if (alarmList == null) alarmList = new ArrayList<>();
        // The id is -1 when none is passed; if no entry has the id, the screen opens empty, as for
        // a new alarm.
        int alarmId = getIntent().getIntExtra(AlarmListActivity.ALARM_ID, -1);
        for (Alarm a : alarmList) {
            if (a.getAlarmId() == alarmId) alarm = a;
        }
        if (alarm != null) {
            timePicker.setHour(alarm.getAlarmHour());
            timePicker.setMinute(alarm.getAlarmMinute());
            onSwitch.setChecked(alarm.getOn_off());
            for (int i = 0; i < weekDays.length; i++) {
                weekDays[i].setChecked(alarm.getWeekRepeat()[i]);
            }
        }

        Button save = findViewById(R.id.alarm_save);
        save.setOnClickListener(v -> save());
    }

    void save() {
        if (alarm == null) {
            // The limit only blocks adding an alarm; an existing alarm can still be edited when
            // the list is full.
            if (alarmList.size() >= MAX_ALARMS) {
                Toast.makeText(this, getString(R.string.edge_alarm_limit, MAX_ALARMS), Toast.LENGTH_LONG).show();
                return;
            }
            alarm = new Alarm();
            // A new id is one above the highest id in use and at least 1: ids 1 and 4 give 5, and
            // an empty list gives 1. Gaps below the highest id are not filled.
            int nextId = 1;
            for (Alarm a : alarmList) {
                nextId = Math.max(nextId, a.getAlarmId() + 1);
            }
            alarm.setAlarmId(nextId);
            alarmList.add(alarm);
        }
        alarm.setAlarmHour(timePicker.getHour());
        alarm.setAlarmMinute(timePicker.getMinute());
        alarm.setOn_off(onSwitch.isChecked());
        boolean[] repeat = new boolean[7];
        for (int i = 0; i < weekDays.length; i++) {
            repeat[i] = weekDays[i].isChecked();
        }
        alarm.setWeekRepeat(repeat);
        // The whole list goes to the band, not just the alarm that changed.
        BLEManager.setAlarm(alarmList);
        setResult(RESULT_OK);
        finish();
    }
}
