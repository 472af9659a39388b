/*
 * Binds plan entities into grid cells. setArrayList swaps the backing list and triggers a full
 * rebind. Each bind writes name, day count and amount as text and starts a Glide image load into
 * the cell's ImageView. One shared RequestOptions gives every load the same center crop and
 * fallback artwork.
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
import com.bumptech.glide.request.RequestOptions;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymPlansEntity;
import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the gym's plans: image, name, length in days and price.
 */
public class GymPlansAdapter extends RecyclerView.Adapter<GymPlansAdapter.GymPlanViewHolder> {

    private final Context context;
    private List<GymPlansEntity> entities = new ArrayList<>();
    /**
     * Built once and reused for every row; the default logo is shown while an image loads and
     * again if the load fails.
     */
    private final RequestOptions requestOptions = new RequestOptions().centerCrop()
            .placeholder(R.drawable.gym_default_logo).error(R.drawable.gym_default_logo);

    public GymPlansAdapter(Context context) {
        this.context = context;
    }

    public void setArrayList(List<GymPlansEntity> entities) {
        // Null becomes an empty list; a non-null list is held by reference, not copied.
        this.entities = entities == null ? new ArrayList<>() : entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GymPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GymPlanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GymPlanViewHolder holder, int position) {
        GymPlansEntity plan = entities.get(position);
        holder.name.setText(plan.getPlanName());
        // Concatenation renders 30 as "30 days" and a null day count as "null days".
        holder.days.setText(plan.getDays() + " days");
        // String.valueOf on the Integer object gives "null" for a missing amount and adds no
        // currency sign or formatting, so 1500 shows as "1500".
        holder.amount.setText(String.valueOf(plan.getAmount()));
        // When a recycled cell is bound again, into() replaces the earlier pending load for that
        // ImageView, so an old image does not land on the new row.
        Glide.with(context).load(plan.getPlanImage()).apply(requestOptions).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class GymPlanViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView days;
        final TextView amount;

        GymPlanViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gymPlan_ImageView);
            name = itemView.findViewById(R.id.gymPlanName_TextView);
            days = itemView.findViewById(R.id.gymPlanDays_TextView);
            amount = itemView.findViewById(R.id.gymPlanAmount_TextView);
        }
    }
}
