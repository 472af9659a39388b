/*
 * Shows a single radio-button list that serves both filter menus, with setFilterType switching
 * between metric and duration options and the label resource ids to show. The type decides which
 * remembered position, metricsPos or durationPos, is checked when rows bind, so each menu keeps
 * its own choice across switches. A tap records the row's position for the current type, reports
 * it to the listener and redraws every row, so only that row stays checked.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

public class FilterEnduranceAdapter extends RecyclerView.Adapter<FilterEnduranceAdapter.EnduranceViewHolder> {
    public static final int METRICS = 0;
    public static final int DURATION = 1;

    private List<Integer> filterType;
    private OnFilterClickedListener listener;
    /**
     * Both positions start at 0, so the first option of each menu shows as checked until a tap
     * changes it.
     */
    private int durationPos;
    private int metricsPos;
    private int type;

    public FilterEnduranceAdapter(OnFilterClickedListener filterClickedListener) {
        filterType = new ArrayList<>();
        this.listener = filterClickedListener;
    }

    @NonNull
    @Override
    public EnduranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_endurance_filter, parent, false);
        return new EnduranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnduranceViewHolder holder, int position) {
        // filterType holds string resource ids, so this calls setText(int).
        holder.filterType_RB.setText(filterType.get(position));
        // Any type other than METRICS is treated as DURATION.
        if(type == METRICS) {
            holder.filterType_RB.setChecked(metricsPos == position);
        } else {
            holder.filterType_RB.setChecked(durationPos == position);
        }
    }

    @Override
    public int getItemCount() {
        return filterType.size();
    }

    public void setFilterType(int type, List<Integer> filterType) {
        this.type = type;
        this.filterType = filterType;
        notifyDataSetChanged();
    }

    class EnduranceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filterType_RB)
        RadioButton filterType_RB;

        public EnduranceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.filterType_RB)
        void onRBClick() {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns a negative value while the row is being removed or waits
            // for layout, and taps at that point are ignored.
            if (adapterPosition < 0) {
                return;
            }

            if(type == METRICS) {
                metricsPos = adapterPosition;
            } else {
                durationPos = adapterPosition;
            }
            listener.filterSelected(type, adapterPosition);
            notifyDataSetChanged();
        }
    }

    public interface OnFilterClickedListener {
        void filterSelected(int type, int position);
    }
}
