/*
 * Binds leaderboard entries to ranking rows starting at rank 4, each with a name, a round profile
 * picture and one value whose icon and format depend on the filter. setList swaps the list, filter
 * and unit together, so rows are always drawn with matching settings. It reuses ClanRankingsVH
 * with its own layout and clears the zone background and timer that this layout does not use.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<ClanRankingsVH> {

    private List<LeaderBoard> list = new ArrayList<>();
    private int filter;
    private String unit = "";
    /**
     * Indexed by filter: 0 calories, 1 heart rate, 2 effort score, 3 intensity, 4 active time.
     */
    private int[] valueIcons = new int[]{R.drawable.calories_24, R.drawable.heart_rate_24, R.drawable.effort_score_24, R.drawable.intensity_24, R.drawable.time_set_24};

    private RequestOptions requestOptions = new RequestOptions()
            .transform(new CircleCrop())
            .placeholder(R.drawable.ic_user)
            .error(R.drawable.ic_user)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    @NonNull
    @Override
    public ClanRankingsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_leaderboard, parent, false);
        return new ClanRankingsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClanRankingsVH holder, int position) {
        final LeaderBoard rank = list.get(position);
        // Position 0 is labelled 4, so the list starts at fourth place.
        holder.rank_TextView.setText(String.valueOf(position + 4));

        holder.name_TextView.setText(rank.getName());
        // A width of 8 ems is set on every bind so that names line up in a column.
        holder.name_TextView.setEms(8);

        holder.valueIcon.setImageResource(valueIcons[filter]);

        // Filter 4 treats the value as seconds and formats it as a time. Other filters append the
        // unit directly, so value 120 with unit "bpm" shows "120bpm".
        if (filter == 4) {
            holder.value_TextView.setText(DateTimeUtil.secondsToTime(rank.getValue()));
        } else {
            String value = rank.getValue() + unit;
            holder.value_TextView.setText(value);
        }

        Glide.with(holder.profilePic_ImageView).load(rank.getUrl()).apply(requestOptions).into(holder.profilePic_ImageView);

        // Reset on every bind because the holder fields are shared and this layout uses neither a
        // zone background nor a timer.
        holder.parent_CL.setBackground(null);
        holder.timer_TextView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * All three are set before a single full redraw, so no row is drawn with an old unit or icon.
     */
    public void setList(List<LeaderBoard> list, int filter, String unit) {
        this.filter = filter;
        this.list = list;
        this.unit = unit;
        notifyDataSetChanged();
    }
}
