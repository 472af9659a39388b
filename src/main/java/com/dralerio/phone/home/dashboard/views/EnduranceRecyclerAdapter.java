/*
 * Horizontal-list adapter for EnduranceVO items. Every row uses the same view type, given at
 * construction, which picks the small or large item layout. onBindViewHolder sets the localized
 * title and loads the background drawable with Glide. Tapping a row starts OnBoardingActivity with
 * the item's name and type as extras. The holder is an inner class, so it reads the adapter's
 * enduranceList and context directly.
 */
package com.dralerio.phone.home.dashboard.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.onboarding.OnBoardingActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EnduranceRecyclerAdapter extends RecyclerView.Adapter<EnduranceRecyclerAdapter.EnduranceVH> {

    private Context context;
    private List<EnduranceVO> enduranceList;
    private int viewType;


    public EnduranceRecyclerAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // Starting with an empty list makes getItemCount return 0 until setEnduranceList is
        // called.
        enduranceList = new ArrayList<>();
    }

    public void setEnduranceList(List<EnduranceVO> enduranceList) {
        // The given list object itself is stored, and notifyDataSetChanged redraws all rows from
        // it.
        this.enduranceList = enduranceList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the same value for every position means all rows share one layout.
        // RecyclerView passes this value into onCreateViewHolder.
        return viewType;
    }

    @NonNull
    @Override
    public EnduranceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Only 0 picks the small layout; every other value inflates the large one.
        if (viewType == EnduranceContainerFragment.VIEW_SMALL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_endurance, parent, false);
        } else {
            //Large View Type
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_endurance_large, parent, false);
        }
        return new EnduranceVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnduranceVH holder, int position) {
        EnduranceVO enduranceVO = enduranceList.get(position);
        // getTitle holds a string resource id, so it is resolved through context before display.
        holder.enduranceTitle_TextView.setText(context.getString(enduranceVO.getTitle()));
        // getBackground is a drawable resource id, which Glide loads into the image view.
        Glide.with(context).load(enduranceVO.getBackground()).into(holder.background_ImageView);
    }

    @Override
    public int getItemCount() {
        return enduranceList.size();
    }

    class EnduranceVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.enduranceTitle_TextView)
        TextView enduranceTitle_TextView;

        @BindView(R.id.background_ImageView)
        ImageView background_ImageView;

        public EnduranceVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole item view is clickable, and onClick below handles the taps.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The item is looked up at the holder's current adapter position, so the click matches
            // the row's data after any change to the list.
            EnduranceVO enduranceVO = enduranceList.get(getAdapterPosition());
            String workoutName = context.getResources().getString(enduranceVO.getTitle());
            int type = enduranceVO.getType();

            // WORKOUT_TYPE is always 1 here. WORKOUT_NAME is the localized title, and event_type
            // is the item's type int, for example 11 for the running entry.
            Intent intent = new Intent(v.getContext(), OnBoardingActivity.class)
                    .putExtra("WORKOUT_TYPE", 1)
                    .putExtra("WORKOUT_NAME", workoutName)
                    .putExtra("event_type", type);
            v.getContext().startActivity(intent);
        }

    }

}
