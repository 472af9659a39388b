/*
 * Shows the sets of one guided workout day in a RecyclerView, one row per GuidedDetailEntity.
 * setGuidedDetailProgramEntities replaces the whole list and rebinds every row. onCreateViewHolder
 * inflates a row and lets DayDetailVH find its views. onBindViewHolder then fills in the set
 * label, the exercise name, the required reps or active time, and the rest time.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DayDetailAdapter extends RecyclerView.Adapter<DayDetailVH>{
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. The setter keeps the
     * caller's list itself rather than a copy, so it must not be null.
     */
    private List<GuidedDetailEntity> guidedDetailProgramEntities;

    public DayDetailAdapter() {
        guidedDetailProgramEntities = new ArrayList<>();
    }

    @NonNull
    @Override
    public DayDetailVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_list_program_child_view, parent, false);

        return new DayDetailVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayDetailVH holder, int position) {
        GuidedDetailEntity detailEntity = guidedDetailProgramEntities.get(position);

        String setName = holder.itemView.getResources().getString( R.string.set) + " " + detailEntity.getSet();
        holder.setNumber_TextView.setText(setName);

        holder.exerciseName_TextView.setText(detailEntity.getExerciseName());

        // For example, 12 reps reads "Reps Required: 12". An exercise of type 0 with a value of 30
        // reads "Active Time Required:" with "30 Seconds" on the next line.
        String reps = "Reps Required: " + detailEntity.getReps();

        // Exercise type 0 is time based, so reps hold the active time in seconds
        if (detailEntity.getExerciseType() == 0) {
            reps = "Active Time Required:\n" + detailEntity.getReps() + " Seconds";
        }

        holder.reps_TextView.setText(reps);

        String restTime = "Rest:\n" + detailEntity.getRestTime() + " Seconds";
        holder.restTime_TextView.setText(restTime);
    }

    @Override
    public int getItemCount() {
        return guidedDetailProgramEntities.size();
    }

    public void setGuidedDetailProgramEntities(List<GuidedDetailEntity> entities) {
        guidedDetailProgramEntities = entities;
        notifyDataSetChanged();
    }
}
