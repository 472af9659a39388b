/*
 * Lays out one guided program as a header row followed by one row per day. Position 0 is always
 * the header, filled from the selected program and the download flag. Positions from 1 upward map
 * to day list index position - 1. The owner sets the program, day list, selected day and download
 * state through separate setters, and each setter rebinds only the rows it affects. Day taps,
 * workout start and video download requests go back through OnClickListener.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedDayEntity;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;

import java.util.ArrayList;
import java.util.List;

public class WeekDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the owning screen. Day rows call onDayClicked with the zero-based list index,
     * and the header's two buttons call the other two methods.
     */
    public interface OnClickListener
    {
        void onDayClicked(int dayIndex);

        void startGuidedWorkout();

        void downloadVideos();
    }

    /**
     * Shared with the header holder at creation and used by every day row. It must be non-null
     * before the first tap on any row or button.
     */
    private OnClickListener listener;

    /**
     * Whether to allow user to download videos
     */
    private boolean enableDownloadVideos;

    /**
     * Null until setSelectedGuidedProgram is called; while it is null, the header row keeps
     * whatever its views already show.
     */
    private GuidedProgramEntity selectedGuidedProgram;

    /**
     * Holds only the day rows. The header is not an element, which is why getItemCount adds one
     * and binding subtracts one.
     */
    private List<GuidedDayEntity> trainerProgramDetailList;

    /**
     * Selected day Index
     */
    private int selectedDay;

    /**
     * Both colors are resolved once from the constructor's context. Orange marks the side bar of
     * the selected day and blue marks every other day.
     */
    private int orangeColor;
    private int blueColor;

    /**
     * The context is used only to resolve the two colors and is not kept.
     */
    public WeekDetailRecyclerAdapter(OnClickListener listener, Context context) {
        trainerProgramDetailList = new ArrayList<>();

        this.listener = listener;
        this.enableDownloadVideos = true;
        this.orangeColor = ContextCompat.getColor(context, R.color.colorOrange);
        this.blueColor = ContextCompat.getColor(context, R.color.blue_view);
    }

    public void setTrainerProgramDetailList(List<GuidedDayEntity> list) {
        trainerProgramDetailList = list;
        notifyDataSetChanged();
    }

    // Define various view types.
    private final int TYPE_HEADER = 0;
    private final int TYPE_DETAIL = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Any view type other than TYPE_DETAIL gets the header layout; getItemViewType only
        // returns these two values.
        if (viewType==TYPE_DETAIL){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guided_week_wise_list_item_view, parent, false);
            return  new WeekDetailViewHolder(view);
        } else { //View type must be header
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.guided_week_wise_header, parent, false);
            return  new WeekHeaderViewHolder(view, listener);
        }

    }

    public void setSelectedGuidedProgram(GuidedProgramEntity selectedGuidedProgram) {
        this.selectedGuidedProgram = selectedGuidedProgram;
        // Only the header shows program data, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    /**
     * Takes a zero-based index into the day list, not the day number. It starts at 0, so the first
     * day row is highlighted until this is called. Every row is rebound because both the old and
     * the new selection change color. For example, 2 highlights the row at position 3.
     */
    public void setSelectedProgramDay(int selectedDay) {
        this.selectedDay = selectedDay;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WeekHeaderViewHolder) {
            if(selectedGuidedProgram == null) return;

            WeekHeaderViewHolder headerViewHolder = (WeekHeaderViewHolder) holder;

            headerViewHolder.workoutTitle_TextView.setText(selectedGuidedProgram.getName());

            headerViewHolder.workoutLevel_TextView.setText(selectedGuidedProgram.getLevel());

            // The two leading tab characters indent the first line of the description.
            String selectedProgramDescription = "\t\t" + selectedGuidedProgram.getDescription();

            headerViewHolder.workoutDescription_TextView.setText(selectedProgramDescription);

            headerViewHolder.downloadVideo_Button.setEnabled(enableDownloadVideos);

            headerViewHolder.equipments_TextView.setText(selectedGuidedProgram.getEquipments());

        } else if (holder instanceof WeekDetailViewHolder) {
            // Steps past the header, so position 1 reads list index 0.
            int dayIndex = position - 1;

            Resources resources = holder.itemView.getResources();

            GuidedDayEntity dayEntity = trainerProgramDetailList.get(dayIndex);

            WeekDetailViewHolder viewHolder = (WeekDetailViewHolder) holder;

            viewHolder.exerciseName_TextView.setText(dayEntity.getTitle());

            String day = resources.getString(R.string.day) + " " + dayEntity.getDay();
            viewHolder.dayName_TextView.setText(day);

            viewHolder.performedOn_TextView.setVisibility(View.GONE);

            // Rows with any other day number hide the label, so a recycled row does not keep a
            // week label from an earlier bind.
            if (dayEntity.getDay() == 1) {
                //Show the week header on the first day of each week
                viewHolder.week_layout.setVisibility(View.VISIBLE);
                String week = resources.getString(R.string.week) + " " + dayEntity.getWeek();
                viewHolder.weekName.setText(week);
            } else {
                viewHolder.week_layout.setVisibility(View.GONE);
            }

            if(dayIndex == selectedDay) {
                viewHolder.blue_view.setBackgroundColor(orangeColor);
            } else {
                viewHolder.blue_view.setBackgroundColor(blueColor);
            }

            // Setting a listener on each bind replaces the one attached to day_CV when the holder
            // was bound. The captured dayIndex therefore always matches the row's current data.
            viewHolder.day_CV.setOnClickListener(view -> listener.onDayClicked(dayIndex));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of days, so an empty day list still shows the header.
        return trainerProgramDetailList.size() + 1;
    }

    /**
     * Rebinds only the header, where the enabled state of the download button is applied.
     */
    public void disableDownloadButton() {
        enableDownloadVideos = false;
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_HEADER;
        }else {
            return TYPE_DETAIL ;
        }
    }

}
