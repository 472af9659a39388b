/*
 * Loads the long-sit setting from LocalDataManager, or builds a default when none is stored, and
 * shows it. The two time rows open 24-hour pickers that write straight into longSit and redraw
 * through showTimes; the switch, interval and days are only read in save. save checks the
 * interval, and that the end comes after the start, before copying the rest in and sending the
 * setting with BLEManager.setLongSit.
 */
package com.dralerio.phone.silver_leaf;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dralerio.phone.R;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.protocol.model.LongSit;

import java.util.Locale;

/**
 * The band's long-sit reminder: on/off, the hours it reminds between, the interval and the days.
 * Saving sends it to the band and returns START_SANATRY as the result code, which makes
 * SilverLeafSettingsActivity refresh its switch from LocalDataManager.
 */
public class SetLongSitActivity extends AppCompatActivity {

    Switch onSwitch;
    TextView startText;
    TextView endText;
    EditText intervalText;
    /**
     * Slot i matches both longSit.weeks[i] and the i-th name of edge_week_days.
     */
    final CheckBox[] weekDays = new CheckBox[7];
    LongSit longSit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_long_sit);
        setTitle(R.string.edge_long_sit);
        onSwitch = findViewById(R.id.long_sit_switch);
        startText = findViewById(R.id.long_sit_start);
        endText = findViewById(R.id.long_sit_end);
        intervalText = findViewById(R.id.long_sit_interval);
        LinearLayout days = findViewById(R.id.long_sit_week_days);
        String[] names = getResources().getStringArray(R.array.edge_week_days);
        for (int i = 0; i < weekDays.length; i++) {
            weekDays[i] = new CheckBox(this);
            weekDays[i].setText(names[i]);
            days.addView(weekDays[i]);
        }

        longSit = LocalDataManager.getLongSit();
        if (longSit == null) {
            // Office hours on working days, every hour.
            longSit = new LongSit();
            longSit.startHour = 9;
            longSit.endHour = 18;
            longSit.interval = 60;
            // Marks the first five day slots; which days these are depends on the order that weeks
            // uses.
            for (int i = 0; i < 5; i++) longSit.weeks[i] = true;
        }
        onSwitch.setChecked(longSit.isOnOff());
        intervalText.setText(String.valueOf(longSit.interval));
        for (int i = 0; i < weekDays.length; i++) {
            weekDays[i].setChecked(longSit.weeks[i]);
        }
        showTimes();

        startText.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            longSit.startHour = hour;
            longSit.startMinute = minute;
            showTimes();
        }, longSit.startHour, longSit.startMinute, true).show());
        endText.setOnClickListener(v -> new TimePickerDialog(this, (view, hour, minute) -> {
            longSit.endHour = hour;
            longSit.endMinute = minute;
            showTimes();
        }, longSit.endHour, longSit.endMinute, true).show());
        findViewById(R.id.long_sit_save).setOnClickListener(v -> save());
    }

    private void showTimes() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, and %02d pads the
        // numbers, so 9:05 shows as 09:05.
        startText.setText(String.format(Locale.ENGLISH, "%s  %02d:%02d", getString(R.string.edge_start_time), longSit.startHour, longSit.startMinute));
        endText.setText(String.format(Locale.ENGLISH, "%s  %02d:%02d", getString(R.string.edge_end_time), longSit.endHour, longSit.endMinute));
    }

    void save() {
        String interval = intervalText.getText().toString().trim();
        // TextUtils.isDigitsOnly treats "" as digits, hence the separate empty check; allowing at
        // most three digits keeps parseInt well inside int. Anything else becomes 0 and fails the
        // range check, so "abc" or "1000" is refused.
        int minutes = TextUtils.isDigitsOnly(interval) && !interval.isEmpty() && interval.length() < 4 ? Integer.parseInt(interval) : 0;
        // The interval must be 15 to 180 minutes: "90" passes and "10" is refused.
        if (minutes < 15 || minutes > 180) {
            intervalText.setError(getString(R.string.edge_interval_invalid));
            return;
        }
        // Times are compared as minutes of the day: 09:00 is 540 and 18:00 is 1080, which passes.
        // An equal end is refused, as is one past midnight such as 22:00 to 02:00.
        if (longSit.endHour * 60 + longSit.endMinute <= longSit.startHour * 60 + longSit.startMinute) {
            Toast.makeText(this, R.string.edge_end_before_start, Toast.LENGTH_LONG).show();
            return;
        }
        // The interval, switch and days are only written to longSit after both checks pass, but
        // times chosen in the dialogs are already set on it.
        longSit.interval = minutes;
        longSit.setOnOff(onSwitch.isChecked());
        for (int i = 0; i < weekDays.length; i++) {
            longSit.weeks[i] = weekDays[i].isChecked();
        }
        BLEManager.setLongSit(longSit);
        setResult(SilverLeafSettingsActivity.START_SANATRY);
        finish();
    }
}
