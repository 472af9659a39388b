/*
 * Lists trainer-assigned programs. Each row shows duration, level, goal, name and a banner image,
 * and a tap anywhere on it goes to the Action callback with the program id and subname. The list
 * starts empty, so nothing is drawn until setTrainerAssignedProgramList replaces it and refreshes
 * all rows. Each holder keeps the data binding made when its row was inflated, and binding fills
 * that binding from the list entry at the position.
 */
package com.dralerio.phone.diet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.databinding.ItemDiteAssignedProgramBinding;
import com.dralerio.phone.diet.modal.trainer_assigned.TrainerAssignedProgram;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TrainerProgramListAdapter extends RecyclerView.Adapter<TrainerProgramListAdapter.MyViewHolder> {
    List<TrainerAssignedProgram> trainerAssignedProgramList = new ArrayList<>();
    Action action;

    public TrainerProgramListAdapter(Action action) {
        this.action = action;
    }

    /**
     * Replaces the list by reference and redraws every row, with no per-item change events.
     */
    public void setTrainerAssignedProgramList(List<TrainerAssignedProgram> trainerAssignedProgramList) {
        this.trainerAssignedProgramList = trainerAssignedProgramList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dite_assigned_program, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ItemDiteAssignedProgramBinding mBinding = holder.mBinding;
        TrainerAssignedProgram program = trainerAssignedProgramList.get(position);
        // A duration of 30 gives the text "30 days".
        mBinding.durationTextView.setText(program.getDuration() + " days");
        // Joining with an empty string turns the level into text before the lookup: a level of 2
        // becomes "2", and a null level becomes "null".
        mBinding.levelTextView.setText(GuidedViewModel.getLevel(program.getLevel() + ""));
        mBinding.goalTextView.setText(GuidedViewModel.getGoal(program.getGoal() + ""));
        mBinding.programNameTextView.setText(program.getSubname());
        // The same default drawable is shown while the banner loads and when loading fails.
        // centerCrop fills the image view and trims any overflow.
        Glide.with(mBinding.durationImageView).load(program.getBanner())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.guided_default_image)
                        .error(R.drawable.guided_default_image))
                .into(mBinding.durationImageView);
        // One listener is shared by the row and its child views, because a child with its own
        // click listener takes the tap, and the row's listener would not hear it.
        View.OnClickListener listener = v -> {
            action.getMealDataForProgram(program.getProgramId(), program.getSubname());
        };
        holder.itemView.setOnClickListener(listener);
        mBinding.goalTextView.setOnClickListener(listener);
        mBinding.levelTextView.setOnClickListener(listener);
        mBinding.goalTextView.setOnClickListener(listener);
        mBinding.durationImageView.setOnClickListener(listener);
        mBinding.programNameTextView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return trainerAssignedProgramList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemDiteAssignedProgramBinding mBinding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches a binding to the view that was already inflated, so
            // item_dite_assigned_program must be a data-binding layout.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public interface Action {
        void getMealDataForProgram(String programId, String programName);
    }
}
