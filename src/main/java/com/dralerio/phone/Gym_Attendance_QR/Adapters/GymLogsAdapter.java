/*
 * Feeds a RecyclerView with attendance punches. setArrayList swaps in the list and forces a full
 * rebind. onBindViewHolder splits each punch's log_date at its first space into the date and time
 * cells, and maps the direction to a label. The view holder looks up its three text views once per
 * inflated row, so binding only sets text.
 */
package com.dralerio.phone.Gym_Attendance_QR.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDataEntity;
import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendance history rows: the punch's date and time (log_date is "yyyy-MM-dd HH:mm:ss") and
 * whether it was a check-in or a check-out.
 */
public class GymLogsAdapter extends RecyclerView.Adapter<GymLogsAdapter.GymLogViewHolder> {

    private final Context context;
    private List<GymLogsDataEntity> entities = new ArrayList<>();

    public GymLogsAdapter(Context context) {
        this.context = context;
    }

    public void setArrayList(List<GymLogsDataEntity> entities) {
        // A null list becomes an empty one, so getItemCount and get never see null. A non-null
        // list is held by reference, so the caller's later edits to it show only after another
        // notify.
        this.entities = entities == null ? new ArrayList<>() : entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GymLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GymLogViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GymLogViewHolder holder, int position) {
        GymLogsDataEntity log = entities.get(position);
        // The limit of 2 splits only at the first space, so "yyyy-MM-dd HH:mm:ss" gives the two
        // parts "yyyy-MM-dd" and "HH:mm:ss". A value with no space, such as the empty default,
        // gives a one-element array.
        String[] dateTime = log.getLogDate().split(" ", 2);
        holder.date.setText(dateTime[0]);
        // Guards the one-element case so the time cell is blanked instead of indexing past the
        // array; blanking also clears text left by a recycled row.
        holder.time.setText(dateTime.length > 1 ? dateTime[1] : "");
        // Only "out" in any letter case reads as Check Out; null, empty or any other value shows
        // Check In. The literal comes first so a null direction does not throw.
        holder.direction.setText("out".equalsIgnoreCase(log.getDirection()) ? "Check Out" : "Check In");
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class GymLogViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView time;
        final TextView direction;

        GymLogViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.logDate_TextView);
            time = itemView.findViewById(R.id.logTime_TextView);
            direction = itemView.findViewById(R.id.logDirection_TextView);
        }
    }
}
