/*
 * Lists clan session entries as ranked rows numbered by list order. Each row shows name, active
 * time and one metric chosen by the filter, on a background picked from the heart-rate zone. The
 * filter index 0..3 selects both the metric text and its icon in valueIcons. When a bound row
 * belongs to the id given to getCurrentUserSession, a RankVO summary of that row is posted to a
 * LiveData that the caller observes.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.endurance.ClanSessionEntity;
import com.dralerio.phone.beat.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClanRankingsRecyclerAdapter extends RecyclerView.Adapter<ClanRankingsVH> {

    /**
     * Receives the current user's row summary; it updates only when that row is bound, so it stays
     * empty until the row has been displayed.
     */
    private MutableLiveData<RankVO> currentUserPosition = new MutableLiveData<>();

    private List<ClanSessionEntity> clanSessionEntities = new ArrayList<>();

    /**
     * Set by getCurrentUserSession; while null no row matches, because equals(null) is false.
     */
    private String userID;

    /**
     * Metric index: 0 calories, 1 heart rate, 2 effort score, 3 intensity; also the index into
     * valueIcons.
     */
    private int filter;

    private Drawable zone1;
    private Drawable zone2;
    private Drawable zone3;
    private Drawable zone4;
    private Drawable zone5;
    private int[] valueIcons;

    public ClanRankingsRecyclerAdapter(Context context) {
        zone1 = context.getDrawable(R.drawable.rank_zone_1);
        zone2 = context.getDrawable(R.drawable.rank_zone_2);
        zone3 = context.getDrawable(R.drawable.rank_zone_3);
        zone4 = context.getDrawable(R.drawable.rank_zone_4);
        zone5 = context.getDrawable(R.drawable.rank_zone_5);

        // Order must match the filter cases in onBindViewHolder.
        valueIcons = new int[]{R.drawable.calories_24, R.drawable.heart_rate_24, R.drawable.effort_score_24, R.drawable.intensity_24};
    }

    @NonNull
    @Override
    public ClanRankingsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ClanRankingsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClanRankingsVH holder, int position) {
        final ClanSessionEntity entity = clanSessionEntities.get(position);
        // Rank is position plus one, so the list must already be in rank order when it is set.
        holder.rank_TextView.setText(String.valueOf(position + 1));

        holder.name_TextView.setText(entity.getName());

        String time = DateTimeUtil.secondsToTime(entity.getActive_time());

        holder.timer_TextView.setText(time);

        String value;
        // Example: filter 2 with effort score 3.456 shows "3.46 pts", and filter 0 with 250.04
        // calories shows "250.0 Cal"; Locale.ENGLISH keeps the dot as decimal separator.
        switch (filter) {
            case 0:
            default:
                value = String.format(Locale.ENGLISH, "%.1f", entity.getCalories()) + " Cal";
                break;
            case 1:
                value = entity.getHr() + " bpm";
                break;
            case 2:
                value = String.format(Locale.ENGLISH, "%.2f", entity.getEffort_score()) + " pts";
                break;
            case 3:
                value = entity.getHr_zone() + "%";
                break;
        }

        holder.valueIcon.setImageResource(valueIcons[filter]);
        holder.value_TextView.setText(value);

        holder.parent_CL.setBackground(getZone(entity.getHr_zone()));

        // postValue delivers on the main thread later; if several posts happen before that, only
        // the last is delivered.
        if (entity.getUser_id().equals(userID)) {
            RankVO vo = new RankVO();
            vo.setPosition(position + 1);
            vo.setValue(value);
            vo.setZone(entity.getHr_zone());
            vo.setTime(time);
            vo.setValueIcon(valueIcons[filter]);
            currentUserPosition.postValue(vo);
        }
    }

    /**
     * Strict thresholds on the zone percentage: 92 and above gives zone5, 84..91 zone4, 71..83
     * zone3, 61..70 zone2, everything else zone1, including 0 and negatives. Example: 91 is not
     * above 91, so it gets zone4.
     */
    public Drawable getZone(int zone) {
        if (zone > 91) return zone5;
        else if (zone > 83) return zone4;
        else if (zone > 70) return zone3;
        else if (zone > 60) return zone2;
        return zone1;
    }

    @Override
    public int getItemCount() {
        return clanSessionEntities.size();
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row.
     */
    public void setClanSessionEntities(List<ClanSessionEntity> clanSessionEntities) {
        this.clanSessionEntities = clanSessionEntities;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows also re-posts the user's summary with the new metric if that row is
     * bound.
     */
    public void setFilter(int filter) {
        this.filter = filter;
        notifyDataSetChanged();
    }

    /**
     * Call before rows are bound; otherwise the user's row is found only on a later rebind.
     */
    public LiveData<RankVO> getCurrentUserSession(String userID) {
        this.userID = userID;
        return currentUserPosition;
    }
}
