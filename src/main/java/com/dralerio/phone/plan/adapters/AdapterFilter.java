/*
 * Shows one of five filter option lists as radio buttons: goal, level, duration, equipment and
 * trainer. viewType chooses which list the RecyclerView currently displays. Each list keeps its
 * own selected index, so switching lists with setViewType restores that list's checked item. A
 * click stores the row's position for the current list, reports it to FilterClickListener, and
 * redraws so only that row stays checked. The list setters do not redraw, so new data appears only
 * at the next refresh, such as the one setViewType triggers.
 */
package com.dralerio.phone.plan.adapters;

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

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.ViewHolderGoal> {
    /**
     * These are the values for viewType. Any other value shows no rows, because getItemCount has
     * no default case.
     */
    public static final int GOAL = 0;
    public static final int LEVEL = 1;
    public static final int DURATIONS = 2;
    public static final int EQUIPMENTS = 3;
    public static final int TRAINERS = 4;

    private FilterClickListener filterClickListener;
    private List<String> goalList;
    private List<String> levelList;
    private List<String> durationList;
    private List<String> equipmentList;
    private List<String> trainerList;

    /**
     * Checked index for each list. All start at 0, so the first option is checked until the user
     * picks another.
     */
    private int goalPos;
    private int levelPos;
    private int durationPos;
    private int equipmentPos;
    private int trainerPos;

    /**
     * A single mode for the whole adapter, not set per row, so every row shows the same list.
     */
    private int viewType;

    public AdapterFilter(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
        goalList = new ArrayList<>();
        levelList = new ArrayList<>();
        durationList = new ArrayList<>();
        equipmentList = new ArrayList<>();
        trainerList = new ArrayList<>();
        viewType = 0;
    }

    @NonNull
    @Override
    public ViewHolderGoal onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goal_items, parent, false);
        return new ViewHolderGoal(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderGoal holder, int position) {
        String configVal="";
        boolean checked = false;
        // default falls through into GOAL, so an unknown viewType would read goalList. For such a
        // value getItemCount returns 0, so no row is ever bound through this path.
        switch (viewType) {
            default:
            case GOAL:
                configVal = goalList.get(position);
                // Example: with viewType LEVEL and levelPos 2, only row 2 of levelList is checked.
                checked = position == goalPos;
                break;

            case LEVEL:
                configVal = levelList.get(position);
                checked = position == levelPos;
                break;

            case DURATIONS:
                configVal = durationList.get(position);
                checked = position == durationPos;
                break;

            case EQUIPMENTS:
                configVal = equipmentList.get(position);
                checked = position == equipmentPos;
                break;

            case TRAINERS:
                configVal = trainerList.get(position);
                checked = position == trainerPos;
                break;
        }

        holder.radioButton.setText(configVal);
        // The checked state is set both ways on every bind, because a recycled row still carries
        // the state of its previous item.
        holder.radioButton.setChecked(checked);
    }

    @Override
    public int getItemCount() {

        int size = 0;

        switch (viewType) {

            case GOAL:
                size = goalList.size();
                break;

            case LEVEL:
                size = levelList.size();
                break;

            case DURATIONS:
                size = durationList.size();
                break;

            case EQUIPMENTS:
                size = equipmentList.size();
                break;

            case TRAINERS:
                size = trainerList.size();
                break;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Switches the shown list and redraws. Call it after the list setters so their new data is
     * displayed.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public class ViewHolderGoal extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolderGoal(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.radio_items_goal)
        void onOptionClicked() {

            // NO_POSITION means the row is being removed or laid out, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Only the current list's index changes, and the other lists keep their own selection.
            switch (viewType) {

                default:
                case GOAL:
                    goalPos = position;
                    filterClickListener.goalSelected(goalPos);
                    break;

                case LEVEL:
                    levelPos = position;
                    filterClickListener.levelSelected(levelPos);
                    break;

                case DURATIONS:
                    durationPos = position;
                    filterClickListener.durationSelected(durationPos);
                    break;

                case EQUIPMENTS:
                    equipmentPos = position;
                    filterClickListener.equipmentSelected(equipmentPos);
                    break;

                case TRAINERS:
                    trainerPos = position;
                    filterClickListener.trainerSelected(trainerPos);
                    break;

            }

            // Rows in a RecyclerView are not a RadioGroup, so the previously checked row is
            // cleared only by rebinding all rows.
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list without copying or redrawing. The matching position field is not reset, so
     * with goalPos 5 and a new three-item list no row is checked.
     */
    public void setGoalList(List<String> goalList) {
        this.goalList = goalList;
    }

    public void setLevelList(List<String> levelList) {
        this.levelList = levelList;
    }

    public void setDurationList(List<String> durationList) {
        this.durationList = durationList;
    }

    public void setEquipmentList(List<String> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setTrainerList(List<String> trainerList) {
        this.trainerList = trainerList;
    }

    /**
     * Each method receives the picked index within its own list, not the option text.
     */
    public interface FilterClickListener {

        void goalSelected(int position);

        void levelSelected(int position);

        void durationSelected(int position);

        void equipmentSelected(int position);

        void trainerSelected(int position);
    }
}
