/*
 * Holds the views of one ranking row, which ButterKnife binds by id in the constructor.
 * RankingAdapter sets the type icon, title and percentage text on these views and fills the
 * progress bar with the same percentage.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class RankingViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.dralerio.phone.R.id.type_ImageView)
    ImageView type_ImageView;
    @BindView(com.dralerio.phone.R.id.title_TextView)
    TextView title_TextView;
    @BindView(com.dralerio.phone.R.id.value_TextView)
    TextView value_TextView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    public RankingViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
