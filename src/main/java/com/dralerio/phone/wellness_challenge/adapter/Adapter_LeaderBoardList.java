/*
 * Shows leaderboard entries in a RecyclerView, with one inflated row per list element holding the
 * user's name and formatted score, and passes row taps to a caller-supplied listener. The adapter
 * reads the list it was given directly, so the contents and size of the caller's list decide what
 * is shown.
 */
package com.dralerio.phone.wellness_challenge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.wellness_challenge.modal.DataLeaderBoardList;

import java.text.DecimalFormat;
import java.util.List;

public class Adapter_LeaderBoardList extends RecyclerView.Adapter <Adapter_LeaderBoardList.ViewHolder>{

    Context context;
    List <DataLeaderBoardList> lists;
    RecycleClickLisner recycleClickLisner;

    public Adapter_LeaderBoardList(Context context, List<DataLeaderBoardList> lists, RecycleClickLisner recycleClickLisner) {
        this.context = context;
        this.lists = lists;
        this.recycleClickLisner = recycleClickLisner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =  LayoutInflater.from(context).inflate(R.layout.layout_leaderboard_items,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String name = lists.get(i).getName();
        viewHolder.txtUserName.setText(name);
        String points = lists.get(i).getScore();
        // The score arrives as a string and must parse as a number; Double.parseDouble throws for
        // null or non-numeric text.
        Double myvalue = Double.parseDouble(points);
        // "##.##" keeps at most two decimals and drops trailing zeros, so "87.456" shows as
        // "87.46points" and "90.0" as "90points".
        DecimalFormat df = new DecimalFormat("##.##");
        viewHolder.txtPoints.setText(df.format(myvalue) +"points");
    }




    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Callback for row taps, given the tapped view and its adapter position.
     */
    public interface RecycleClickLisner{
        void onClickLisner(View v, int positon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtUserName;
        TextView txtPoints;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder itself is the row's click listener, so each tap on a row reaches onClick
            // below.
            itemView.setOnClickListener(this);
            txtUserName = itemView.findViewById(R.id.txt_username);
            txtPoints = itemView.findViewById(R.id.txt_points);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed or rebound, and that value is passed on unchanged.
            recycleClickLisner.onClickLisner(v, getAdapterPosition());
        }
    }
}
