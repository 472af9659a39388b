/*
 * Shows personal rank entries, one row each, with a drawable icon, a type title, a total, and the
 * gym and global rank numbers. PersonalRankingsFragment replaces the whole list through setList
 * whenever the view model publishes new rankings.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.response.response_clan.PersonalRankVO;

import java.util.ArrayList;
import java.util.List;

public class PersonalRankingAdapter extends RecyclerView.Adapter<PersonalRankVH> {

    /**
     * Starts empty, so zero rows are drawn before the first result arrives.
     */
    private List<PersonalRankVO> list = new ArrayList<>();

    @NonNull
    @Override
    public PersonalRankVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_rank, parent, false);
        return new PersonalRankVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalRankVH holder, int position) {
        final PersonalRankVO vo = list.get(position);
        // getImage is used as a drawable resource id; the two ranks are shown as plain numbers, so
        // a gym rank of 3 shows "3".
        holder.imageView.setImageResource(vo.getImage());
        holder.title_TextView.setText(vo.getType());
        holder.value_TextView.setText(vo.getTotal());
        holder.gym_TextView.setText(String.valueOf(vo.getGym_rank()));
        holder.global_TextView.setText(String.valueOf(vo.getGlobal_rank()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row; an empty list removes all rows.
     */
    public void setList(List<PersonalRankVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
