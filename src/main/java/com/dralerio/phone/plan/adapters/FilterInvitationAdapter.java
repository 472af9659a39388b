/*
 * Drives a single-choice filter list that shows either time durations or class types, depending on
 * the mode set through setViewtype. Every row in a pass is of that one kind. Each row's radio
 * button is checked when its label matches the value stored in the "spf_user" preferences, not
 * when the row was tapped. A tap reports the row's position to FilterClickListener and then
 * rebinds all rows, so the checks are recomputed from preferences. Callers supply the lists and
 * the mode before the list is drawn.
 */
package com.dralerio.phone.plan.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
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

public class FilterInvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TIMEDURATION = 0;
    public static final int CLASSTYPE = 1;
    int timeduratinpos = 1;
    int classtypepos = 0;
    /**
     * Holds TIMEDURATION or CLASSTYPE and decides both the row count and the row kind at every
     * position.
     */
    int viewtype = 0;
    List<String> lstTimeDuration = new ArrayList<>();
    List<String> lstClassType = new ArrayList<>();
    FilterClickListener filterClickListener;
    SharedPreferences sharedPreferences;

    public FilterInvitationAdapter(Context context, FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
        sharedPreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_filterinvetaion_items, parent, false);

        // Both row kinds inflate the same layout, and any type other than CLASSTYPE gets a
        // duration holder.
        if (viewType == TIMEDURATION) {
            return new ViewHolder_TimeDuration(view);
        } else if (viewType == CLASSTYPE) {
            return new ViewHolder_ClassType(view);
        }
        return new ViewHolder_TimeDuration(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder_TimeDuration) {
            RadioButton filterView = ((ViewHolder_TimeDuration) holder).radioButton;
            filterView.setText(lstTimeDuration.get(position));
            String entityText = filterView.getText().toString();
            // the first word of the label is the duration value
            String splitedVal[] = entityText.split(" ");
            // The stored value is an int, turned into text for the comparison, and 15 is used when
            // nothing is stored.
            String spVal = String.valueOf(sharedPreferences.getInt("selected_timeperiod", 15));
            Log.i("xxxxx_spVal_values", spVal);
            if (splitedVal[0].equals(spVal)) {
                filterView.setChecked(true);
            } else {
                filterView.setChecked(false);
            }
        } else if (holder instanceof ViewHolder_ClassType) {
            RadioButton filterView = ((ViewHolder_ClassType) holder).radioButton;
            filterView.setText(lstClassType.get(position));
            // Class types are matched on the whole label, unlike durations, which use only the
            // first word. The empty default matches only an empty label.
            String spVal = sharedPreferences.getString("selectedCategories", "");
            if (filterView.getText().toString().equals(spVal)) {
                filterView.setChecked(true);
            } else {
                filterView.setChecked(false);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Any mode other than the two constants yields an empty list.
        if (viewtype == TIMEDURATION) {
            return lstTimeDuration.size();
        } else if (viewtype == CLASSTYPE) {
            return lstClassType.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewtype;
    }

    /**
     * The list reference is replaced without notifying, so the rows change only on the next
     * refresh.
     */
    public void setLstTimeDuration(List<String> lstTimeDuration) {
        this.lstTimeDuration = lstTimeDuration;
    }

    public void setLstClassType(List<String> lstClassType) {
        this.lstClassType = lstClassType;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public class ViewHolder_TimeDuration extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolder_TimeDuration(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            int pos = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to adapter data, for example during
            // removal, so the tap is dropped.
            if (pos == RecyclerView.NO_POSITION) return;
            timeduratinpos = getAdapterPosition();
            filterClickListener.timeselected(timeduratinpos);
            // Rebinds every row so that which button is checked comes from preferences again, not
            // from the button the user just tapped.
            notifyDataSetChanged();
        }
    }

    public class ViewHolder_ClassType extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_items_goal)
        RadioButton radioButton;

        public ViewHolder_ClassType(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.radio_items_goal)
        public void onitemclick() {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Matches the duration handler: stale holders are ignored, and the listener gets only
            // the position, followed by a full rebind.
            classtypepos = getAdapterPosition();
            filterClickListener.classtype(classtypepos, "");
            notifyDataSetChanged();
        }
    }

    public interface FilterClickListener {
        void classtype(int positionClicked, String classtypetext);

        void timeselected(int positionClicked);
    }
}
