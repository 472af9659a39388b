/*
 * Holds the health row of the summary list: four text views that the adapter fills with the row's
 * event name and three values. ButterKnife.bind in the constructor resolves them from the inflated
 * view.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class SmartScaleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_TextView)
    TextView title_TextView;
    @BindView(R.id.weight_TextView)
    TextView weight_TextView;
    @BindView(R.id.bodyFat_TextView)
    TextView bodyFat_TextView;
    @BindView(R.id.bmr_TextView)
    TextView bmr_TextView;


    /**
     * Binding happens once per inflated row, and recycled holders reuse the same views.
     */
    public SmartScaleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
