/*
 * Shows the alarms stored by LocalDataManager in a RecyclerView and lets the user toggle, edit or
 * add them. Toggling a row updates the matching Alarm in the in-memory list and sends the whole
 * list to the device through BLEManager. Editing and adding both open SetAlarmActivity for a
 * result, and on return the list and adapter are rebuilt from storage; onResume also reloads the
 * list.
 */
package com.dralerio.phone.silver_leaf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.databinding.ActivityAlarmListBinding;
import com.dralerio.phone.silver_leaf.adapter.AlarmClockAdapter;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.protocol.model.Alarm;

import java.util.List;

public class AlarmListActivity extends AppCompatActivity {
    /**
     * Intent extra key carrying the tapped alarm's ID; the add button leaves it out.
     */
    public static final String ALARM_ID = "alarm_id";
    /**
     * Request code shared by add and edit; onActivityResult does not check it.
     */
    public static final int ADD_NEW_ALARM = 989;
    List<Alarm> alarmList;
    AlarmClockAdapter adapter;
    ActivityAlarmListBinding mBinging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);
        mBinging = DataBindingUtil.setContentView(this, R.layout.activity_alarm_list);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Alarm List");
        }
        setClick();
        setRecycleView();
    }

    private void setRecycleView() {
        // Each call creates a fresh list and adapter, replacing any earlier ones.
        alarmList = LocalDataManager.getAlarm();
        adapter = new AlarmClockAdapter(new AlarmClockAdapter.Action() {
            @Override
            public void onItemClick(int AlarmId) {
                Intent intent = new Intent(AlarmListActivity.this, SetAlarmActivity.class);
                intent.putExtra(ALARM_ID, AlarmId);
                startActivityForResult(intent, ADD_NEW_ALARM);
            }

            @Override
            public void onStatusChange(int AlarmId, boolean isEnbale) {
                // Every alarm with the matching ID is updated, not just the first, before the full
                // list is sent.
                for (int i = 0; i < alarmList.size(); i++) {
                    if (alarmList.get(i).getAlarmId() == AlarmId) {
                        alarmList.get(i).setOn_off(isEnbale);
                    }
                }
                BLEManager.setAlarm(alarmList);
            }
        });
        // If storage returns null, the adapter is attached empty; otherwise the list is handed
        // over in a posted task that runs later on the UI thread.
        if (alarmList != null)
            mBinging.alarmListR.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setAlarmList(alarmList);
                }
            });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinging.alarmListR.setLayoutManager(layoutManager);
        mBinging.alarmListR.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from storage on every resume so saved edits appear; a null result leaves the
        // adapter's current list in place.
        alarmList = LocalDataManager.getAlarm();
        if (adapter != null && alarmList != null)
            mBinging.alarmListR.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setAlarmList(alarmList);
                }
            });
    }

    private void setClick() {
        mBinging.addNew.setOnClickListener(v -> {
            Intent intent = new Intent(this, SetAlarmActivity.class);
            startActivityForResult(intent, ADD_NEW_ALARM);
        });
        mBinging.actionbarBack.setOnClickListener(v->finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds whatever the request or result code, so a cancelled edit also reloads.
        setRecycleView();
    }
}
