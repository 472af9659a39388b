/*
 * Shows one of three string lists as a column of radio rows, with one row selected, and viewtype
 * picks the list. getItemViewType gives every row the same type, so onCreateViewHolder builds one
 * holder class per list. onBindViewHolder then picks the list and its selected index from the
 * holder's class. A tap stores the row's position as that list's selection, reports it through
 * FilterClickListener and rebinds every row so only the tapped one stays checked. Callers supply
 * the lists and viewtype through the setters.
 */
package com.dralerio.phone.progress.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

public class ComparationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selected index for each list. By default, row 0 of muscle1List and row 1 of the other two
     * lists are selected. An index at or past its list's size leaves no row checked.
     */
    private int  muscle1 = 0, muscle2 = 1, weekPos = 1;

    /**
     * Values for viewtype. Each one picks both the list that getItemCount counts and the holder
     * class that onCreateViewHolder builds.
     */
    public static final int BICEP = 0, TRICEP = 1, WEEK = 2 ;
    private int viewtype = 0;

    private List<String> muscle1List = new ArrayList<>();
    private List<String> muscle2List = new ArrayList<>();
    private List<String> durationList = new ArrayList<>();

    private FilterClickListener filterClickListener;

    public ComparationsAdapter(FilterClickListener listener) {
        this.filterClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three holder kinds inflate the same row layout; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filteroverview_items, parent, false);


        // An unknown type falls back to ViewHolderGoal, but getItemCount returns 0 for such a
        // viewtype.
        if (viewType == BICEP)
            return new ViewHolderGoal(view);
        else if (viewType == TRICEP)
            return new ViewHolderLevel(view);
        else if (viewType == WEEK)
            return new ViewHolderDuration(view);
        else
            return new ViewHolderGoal(view);


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: viewtype TRICEP, muscle2List ["A","B","C"] and muscle2 1 give rows A, B and C
        // with only B checked. Each branch sets checked both ways because a recycled holder keeps
        // the state from its previous row.
        if (holder instanceof ViewHolderGoal) {
            RadioButton radioButton = ((ViewHolderGoal)holder).radioButton;
            radioButton.setText(muscle1List.get(position));
            if (position == muscle1){
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }


        } else if (holder instanceof ViewHolderLevel) {
            RadioButton radioButton = ((ViewHolderLevel)holder).radioButton;
            radioButton.setText(muscle2List.get(position));
            if (position == muscle2){
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }

        } else if (holder instanceof ViewHolderDuration) {
            RadioButton radioButton = ((ViewHolderDuration)holder).radioButton;
            radioButton.setText(durationList.get(position));
            if (position == weekPos){
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count must come from the same list that onBindViewHolder indexes, or get(position)
        // would go out of range.
        if (viewtype == BICEP)
            return muscle1List.size();
        else if (viewtype == TRICEP)
            return muscle2List.size();
        else if (viewtype == WEEK)
            return durationList.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type. setViewtype does not refresh the adapter by itself.
        return this.viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show up on the
     * next bind.
     */
    public void setMuscle1List(List<String> muscle1List) {
        this.muscle1List = muscle1List;
    }

    public void setMuscle2List(List<String> muscle2List) {
        this.muscle2List = muscle2List;
    }

    public void setDurationList(List<String> durationList) {
        this.durationList = durationList;
    }




    /**
     * Holder for muscle1List rows; its taps update muscle1.
     */
    public class ViewHolderGoal extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolderGoal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            // After notifyDataSetChanged the position is NO_POSITION until the next layout pass. A
            // tap in that gap is ignored rather than stored as -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            muscle1 = getAdapterPosition();
            filterClickListener.compareMuscle1Selected(muscle1);
            // The rows are separate RadioButtons with no shared group, so this full rebind is what
            // unchecks the previously selected row.
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for muscle2List rows; its taps update muscle2.
     */
    public class ViewHolderLevel extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;
        public ViewHolderLevel(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            muscle2 = getAdapterPosition();
            // The listener is called before the rebind, so it sees the new index while the old row
            // still shows checked.
            filterClickListener.compareMuscle2Selected(muscle2);
            notifyDataSetChanged();

        }
    }
    /**
     * Holder for durationList rows; its taps update weekPos.
     */
    public class ViewHolderDuration extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;
        public ViewHolderDuration(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            weekPos = getAdapterPosition();
            filterClickListener.weekSelected(weekPos);
            // The rebind moves the check mark to row weekPos.
            notifyDataSetChanged();

        }
    }

    /**
     * Each callback receives the tapped row's adapter position, which is its index in the list
     * being shown.
     */
    public interface FilterClickListener {
        void compareMuscle1Selected(int pos);
        void compareMuscle2Selected(int pos);
        void weekSelected(int pos);
    }
}
