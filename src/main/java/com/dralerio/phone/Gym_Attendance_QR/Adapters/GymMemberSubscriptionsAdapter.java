/*
 * Shows one row per plan id string. setArrayList replaces the list and rebinds every row, and each
 * bound row reads "Plan " followed by the id at its position. Rows get no click handling.
 */
package com.dralerio.phone.Gym_Attendance_QR.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the plan ids the member is subscribed to, as the gym's CRM member record
 * gives them.
 */
public class GymMemberSubscriptionsAdapter extends RecyclerView.Adapter<GymMemberSubscriptionsAdapter.SubscriptionViewHolder> {

    private final Context context;
    private List<String> planIds = new ArrayList<>();

    public GymMemberSubscriptionsAdapter(Context context) {
        this.context = context;
    }

    public void setArrayList(List<String> planIds) {
        // Null becomes an empty list, so the count is 0 instead of a crash. A non-null list is
        // kept as given, and a duplicate id shows as a separate row.
        this.planIds = planIds == null ? new ArrayList<>() : planIds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubscriptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gym_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // String concatenation turns a null id into the text "Plan null" rather than throwing.
        holder.plan.setText("Plan " + planIds.get(position));
    }

    @Override
    public int getItemCount() {
        return planIds.size();
    }

    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        final TextView plan;

        SubscriptionViewHolder(View itemView) {
            super(itemView);
            plan = itemView.findViewById(R.id.subscriptionPlan_TextView);
        }
    }
}
