/*
 * Lists trainer entities and forwards taps. setArrayList swaps the list and rebinds everything.
 * Each bind sets name and specialization, starts a circle-cropped Glide load of the trainer image
 * and installs a click listener. That listener resolves the row's current adapter position at tap
 * time and hands the entity there to the GymTrainer_listener given to the constructor.
 */
package com.dralerio.phone.Gym_Attendance_QR.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymTrainersEntity;
import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the gym's trainers (name, specialization and picture from the CRM media URL);
 * a tap on a row reports that trainer to the listener.
 */
public class GymTrainerAdapter extends RecyclerView.Adapter<GymTrainerAdapter.GymTrainerViewHolder> {

    /**
     * Callback implemented by the host screen; this adapter calls onTrainerSelected once for each
     * tap on a bound row.
     */
    public interface GymTrainer_listener {
        void onTrainerSelected(GymTrainersEntity gymTrainersEntity);

        void onBackPressed();
    }

    private final Context context;
    /**
     * Must be non-null, since the click handler calls it without a check.
     */
    private final GymTrainer_listener listener;
    private List<GymTrainersEntity> entities = new ArrayList<>();
    /**
     * Shared by every row: each picture is cropped to a circle, with the default logo shown while
     * it loads and when the load fails.
     */
    private final RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop())
            .placeholder(R.drawable.gym_default_logo).error(R.drawable.gym_default_logo);

    public GymTrainerAdapter(Context context, GymTrainer_listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setArrayList(List<GymTrainersEntity> entities) {
        // A null list becomes an empty one; a non-null list is held by reference and only shows
        // edits after a notify.
        this.entities = entities == null ? new ArrayList<>() : entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GymTrainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GymTrainerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_trainer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GymTrainerViewHolder holder, int position) {
        GymTrainersEntity trainer = entities.get(position);
        holder.name.setText(trainer.getName());
        holder.specialization.setText(trainer.getSpecialization());
        Glide.with(context).load(trainer.getTrainerImage()).apply(requestOptions).into(holder.image);
        // A new listener replaces the previous one each time the recycled view is bound. It
        // captures the holder rather than the entity, so it never acts on a previous row's data.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than at bind time, so after inserts or
            // removals a tap still maps to the row's current entity. NO_POSITION means the row is
            // being removed or the data changed since the last layout, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onTrainerSelected(entities.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class GymTrainerViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView specialization;

        GymTrainerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gymTrainer_ImageView);
            name = itemView.findViewById(R.id.gymTrainerName_TextView);
            specialization = itemView.findViewById(R.id.gymTrainerSpecialization_TextView);
        }
    }
}
