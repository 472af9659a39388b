/*
 * Lists one of three string lists as radio rows with a single row checked, and viewtype picks the
 * list. getItemViewType returns viewtype for every position, so all holders built are of one
 * class. onBindViewHolder then reads the matching list and selected index by testing the holder's
 * class. A tap records the position, passes it to FilterClickListener and rebinds all rows so the
 * check mark moves. Lists and viewtype are supplied through the setters.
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

public class OverView_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selected index for each list. The defaults select row 1 of tpList and oneweekList and row 0
     * of allList. An index outside its list's range leaves every row unchecked.
     */
    private int tpPos = 1, allPos = 0, oneweekPos = 1;

    /**
     * viewtype values. Each picks both the list that getItemCount measures and the holder class
     * that onCreateViewHolder builds.
     */
    public static final int TP = 0, ALL = 1, ONEWEEK = 2 ;
    private int viewtype = 0;

    private List<String> tpList = new ArrayList<>();
    private List<String> allList = new ArrayList<>();
    private List<String> oneweekList = new ArrayList<>();

    private FilterClickListener filterClickListener;

    public OverView_Adapter(FilterClickListener listener) {
        this.filterClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All holder kinds share this one row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filteroverview_items, parent, false);


        // Unknown types fall back to ViewHolderGoal. getItemCount returns 0 for an unknown
        // viewtype, so no rows are requested.
        if (viewType == TP)
            return new ViewHolderGoal(view);
        else if (viewType == ALL)
            return new ViewHolderLevel(view);
        else if (viewType == ONEWEEK)
            return new ViewHolderDuration(view);
        else
            return new ViewHolderGoal(view);


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: viewtype TP, tpList ["X","Y"] and tpPos 1 give row Y checked and row X
        // unchecked. Both branches set the state because recycled holders keep the old checked
        // value.
        if (holder instanceof ViewHolderGoal) {
            RadioButton radioButton = ((ViewHolderGoal)holder).radioButton;
            radioButton.setText(tpList.get(position));
            if (position == tpPos) {
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }


        } else if (holder instanceof ViewHolderLevel) {

            RadioButton radioButton = ((ViewHolderLevel)holder).radioButton;
            radioButton.setText(allList.get(position));

            if (position == allPos){
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }

        } else if (holder instanceof ViewHolderDuration) {
            RadioButton radioButton = ((ViewHolderDuration)holder).radioButton;
            radioButton.setText(oneweekList.get(position));
            if (position == oneweekPos){
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must count the same list that onBindViewHolder reads, otherwise get(position) goes out
        // of range.
        if (viewtype == TP)
            return tpList.size();
        else if (viewtype == ALL)
            return allList.size();
        else if (viewtype == ONEWEEK)
            return oneweekList.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the same for every row. setViewtype on its own does not trigger a rebind.
        return this.viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    /**
     * Stores the reference, not a copy, so edits to the caller's list appear on the next bind.
     */
    public void setTpList(List<String> tpList) {
        this.tpList = tpList;
    }

    public void setAllList(List<String> allList) {
        this.allList = allList;
    }

    public void setOneweekList(List<String> oneweekList) {
        this.oneweekList = oneweekList;
    }




    /**
     * Holder for tpList rows; its taps update tpPos.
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
            // NO_POSITION holds between a data refresh and the next layout. Ignoring the tap then
            // keeps -1 out of tpPos.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            tpPos = getAdapterPosition();
            filterClickListener.tpSelected(tpPos);
            // No RadioGroup links the rows, so only this full rebind clears the old check.
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for allList rows; its taps update allPos.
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

            allPos = getAdapterPosition();
            // The listener runs before the rebind, while the previous row still shows checked.
            filterClickListener.allSelected(allPos);
            notifyDataSetChanged();

        }
    }
    /**
     * Holder for oneweekList rows; its taps update oneweekPos.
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

            oneweekPos = getAdapterPosition();
            filterClickListener.oneweekSelected(oneweekPos);
            // The rebind leaves only row oneweekPos checked.
            notifyDataSetChanged();

        }
    }

    /**
     * Each callback gets the tapped row's adapter position, which is its index in the list being
     * shown.
     */
    public interface FilterClickListener {
        void tpSelected(int pos);
        void allSelected(int pos);
        void oneweekSelected(int pos);
    }
}
