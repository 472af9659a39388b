/*
 * Holds the views of the previous-set statistics row. The constructor binds seven views from the
 * inflated row into package-private fields, which RestRecyclerAdapter reads and fills directly
 * without getters.
 */
package com.dralerio.phone.gym.guided.workout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class PreviousSetDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lastSetStats_CL)
    ConstraintLayout lastSet_CL;
    @BindView(R.id.OneRepMax_TextView)
    TextView oneRepMax_TextView;
    @BindView(R.id.peak_force_value_TextView)
    TextView peakForce_TextView;
    @BindView(R.id.tut_value_TextView)
    TextView tut_TextView;
    @BindView(R.id.activetime_value_TextView)
    TextView activeTime_TextView;
    @BindView(R.id.peak_power_value_TextView)
    TextView peakPower_TextView;
    @BindView(R.id.velocity_value_TextView)
    TextView velocity_TextView;

    public PreviousSetDetailsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding must happen before any field is used: until then every field is null, and a
        // missing id fails here, when the row is created.
        ButterKnife.bind(this, itemView);
    }
}
