/*
 * Shows band alarms in a RecyclerView, one row per Alarm with its hh:mm time and an on/off switch.
 * Row taps and switch flips go to the Action given at construction, identified by the alarm's id
 * rather than by row position. setAlarmList swaps in a new list and rebinds the rows. Each bind
 * creates both listeners again, so they capture that row's current alarm.
 */
package com.dralerio.phone.silver_leaf.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.databinding.CellAlarmItemBinding;
import com.vallelia.ble.protocol.model.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The band's alarms, one row each: the time, and a switch that turns the alarm on or off. A tap
 * on the row opens the alarm for editing.
 */
public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.AlarmViewHolder> {

    /**
     * Receives input from the rows. Both methods get Alarm.getAlarmId(), not the list index, so
     * the value stays meaningful after the list is replaced.
     */
    public interface Action {
        void onItemClick(int AlarmId);

        void onStatusChange(int AlarmId, boolean isEnbale);
    }

    private final Action action;
    /**
     * Starts empty, so the list shows nothing before setAlarmList is called. A null passed in
     * later is read as zero rows by getItemCount.
     */
    private List<Alarm> alarmList = new ArrayList<>();

    public AlarmClockAdapter(Action action) {
        this.action = action;
    }

    public void setAlarmList(List<Alarm> alarmList) {
        this.alarmList = alarmList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CellAlarmItemBinding binding = CellAlarmItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlarmViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        Alarm alarm = alarmList.get(position);
        // Pads both parts to two digits with English digits, so hour 7 and minute 5 show as 07:05
        // whatever the device locale.
        holder.binding.time.setText(String.format(Locale.ENGLISH, "%02d:%02d", alarm.getAlarmHour(), alarm.getAlarmMinute()));
        // The listener is dropped before the state is set, so binding a recycled row sends nothing.
        holder.binding.isOn.setOnCheckedChangeListener(null);
        holder.binding.isOn.setChecked(alarm.getOn_off());
        holder.binding.isOn.setOnCheckedChangeListener((buttonView, isChecked) -> action.onStatusChange(alarm.getAlarmId(), isChecked));
        holder.binding.contanerHome.setOnClickListener(v -> action.onItemClick(alarm.getAlarmId()));
    }

    @Override
    public int getItemCount() {
        return alarmList == null ? 0 : alarmList.size();
    }

    static class AlarmViewHolder extends RecyclerView.ViewHolder {
        final CellAlarmItemBinding binding;

        AlarmViewHolder(CellAlarmItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
