/*
 * Drives one RecyclerView of radio-button filter rows that shows one of three lists at a time:
 * muscles, exercises or durations, chosen by viewtype. Every row reports the same view type.
 * onCreateViewHolder builds the holder class for that list, and onBindViewHolder fills it and
 * checks the row whose position equals that list's stored selection. A click stores the holder's
 * position as the new selection, tells the FilterClickListener and rebinds every row. Picking a
 * muscle also reloads the exercise list from ProgressionQueries.
 */
package com.dralerio.phone.progress.adapter;

import android.content.Context;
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
import com.dralerio.phone.utils.shared.analytics.ProgressionQueries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class Progreess_AdapterFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "Progreess_AdapterFilter";
    /**
     * These three values pick which list is shown; the constructor also reuses them as starting
     * selection indices.
     */
    public static final int MUSCLE = 0;
    public static final int EXCERCISE = 1;
    public static final int DURAION = 2;
    private ProgressionQueries progressionQueries;
    private FilterClickListener filterClickListener;
    //selected position
    private int musPos, exsPos, durationPos;
    /**
     * Which list the adapter currently shows; getItemCount and getItemViewType both read it.
     */
    private int viewtype;
    private List<String> musList;
    private List<String> exsList;
    private List<String> durationList;

    public Progreess_AdapterFilter(Context context, FilterClickListener filterClickListener) {
        this.progressionQueries = new ProgressionQueries(context);
        musPos = MUSCLE;
        exsPos = MUSCLE;
        // Starts with the first muscle, the first exercise and the second duration row checked
        // (positions 0, 0 and 1).
        durationPos = EXCERCISE;

        viewtype = MUSCLE;
        musList = new ArrayList<>();
        exsList = new ArrayList<>();
        durationList = new ArrayList<>();
        this.filterClickListener = filterClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress_filteritems, parent, false);

        // All three holders inflate the same layout; an unknown view type falls back to a
        // ViewHolderGoal.
        if (viewType == MUSCLE) {
            return new ViewHolderGoal(view);
        } else if (viewType == EXCERCISE) {
            return new ViewHolderLevel(view);
        } else if (viewType == DURAION) {
            return new ViewHolderDuration(view);
        }
        return new ViewHolderGoal(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderGoal) {
            RadioButton holder_radio_button = ((ViewHolderGoal) holder).radioButton;
            holder_radio_button.setText(musList.get(position));
            // Only the row at the stored selection is checked; the else branch unchecks recycled
            // rows that were checked for another position.
            if (position == musPos)
                holder_radio_button.setChecked(true);
            else
                holder_radio_button.setChecked(false);
        } else if (holder instanceof ViewHolderLevel) {
            RadioButton holder_radio_button = ((ViewHolderLevel) holder).radioButton;
            holder_radio_button.setText(exsList.get(position));
            if (position == exsPos)
                holder_radio_button.setChecked(true);
            else
                holder_radio_button.setChecked(false);
        } else if (holder instanceof ViewHolderDuration) {
            RadioButton holder_radio_button = ((ViewHolderDuration) holder).radioButton;
            holder_radio_button.setText(durationList.get(position));
            if (position == durationPos)
                holder_radio_button.setChecked(true);
            else
                holder_radio_button.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        if (viewtype == MUSCLE)
            return musList.size();
        else if (viewtype == EXCERCISE)
            return exsList.size();
        else if (viewtype == DURAION)
            return durationList.size();
        // A viewtype outside 0 to 2 shows no rows.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewtype;
    }

    /**
     * Only stores the value and makes no notify call, so the rows shown change when the
     * RecyclerView next rebinds.
     */
    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    /**
     * Keeps the caller's list object itself, whereas setExerciseList refills the adapter's own
     * list.
     */
    public void setMusList(List<String> musList) {
        this.musList = musList;
    }


    /**
     * Replaces the exercise names with the keys of the map ProgressionQueries returns for this id,
     * in the map's key iteration order; an empty map leaves the list empty.
     */
    public void setExerciseList(int id) {
        exsList.clear();
        Map<String, ?> map = progressionQueries.getExerciseIDMap(id);

        String[] strArray = new String[map.size()];
        strArray = map.keySet().toArray(strArray);
        exsList.addAll(Arrays.asList(strArray));
    }

    public void setDurationList(List<String> durationList) {
        this.durationList = durationList;
    }

    public class ViewHolderDuration extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolderDuration(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            // NO_POSITION means the holder is not tied to a row of the current data, so the click
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            durationPos = getAdapterPosition();
            filterClickListener.durationSelected(durationPos);
            // Rebinds every row so the old duration choice is unchecked and only the new one stays
            // checked.
            notifyDataSetChanged();
        }
    }

    public class ViewHolderLevel extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolderLevel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            exsPos = getAdapterPosition();
            filterClickListener.excerciseSelected(exsPos);
            notifyDataSetChanged();
        }
    }

    public class ViewHolderGoal extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolderGoal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            musPos = getAdapterPosition();
            Timber.d("onitemclick: %s", musPos);
            // The query id is the position plus one, so tapping the first muscle (position 0)
            // loads exercises for id 1. This runs before the listener call, so the new list is in
            // place when the listener is told.
            setExerciseList(musPos + 1);
            filterClickListener.muscleSelected(musPos);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the clicked position within the list shown, with one method per list.
     */
    public interface FilterClickListener {
        void muscleSelected(int pos);

        void excerciseSelected(int pos);

        void durationSelected(int pos);
        
    }
}
