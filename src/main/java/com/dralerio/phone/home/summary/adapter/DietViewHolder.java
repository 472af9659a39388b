/*
 * Holds the inflated diet-log row for the summary list; it binds no child views, and the adapter
 * writes nothing into it.
 */
package com.dralerio.phone.home.summary.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class DietViewHolder extends RecyclerView.ViewHolder {

    public DietViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
