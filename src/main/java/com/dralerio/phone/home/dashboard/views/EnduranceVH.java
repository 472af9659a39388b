/*
 * Holds one endurance card's title and background views. They are bound once when the holder is
 * created, so the adapter only sets their content on each bind.
 */
package com.dralerio.phone.home.dashboard.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

/**
 * Holder of one endurance card: its background image and its title.
 */
public class EnduranceVH extends RecyclerView.ViewHolder {

    @BindView(R.id.enduranceTitle_TextView)
    TextView enduranceTitle_TextView;

    @BindView(R.id.background_ImageView)
    ImageView background_ImageView;

    public EnduranceVH(@NonNull View itemView) {
        super(itemView);
        // This fills both annotated fields from itemView; either id missing from the card layout
        // makes binding throw.
        ButterKnife.bind(this, itemView);
    }
}
