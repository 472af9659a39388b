/*
 * Binds each ScaleDataEntity of the given list to one item_ss_calender row and fills its five text
 * views. The entity formats each string itself; the adapter does no arithmetic. The list is kept
 * by reference, so the caller must call a notify method after changing it.
 */
package com.dralerio.phone.smartscale.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;

import java.util.List;

/**
 * Lists the scale readings of the day picked on the CalenderHistory calendar: the time of each
 * reading with its weight, BMI, body fat and health score.
 */
public class Adapter_SSdata_Calender extends RecyclerView.Adapter<Adapter_SSdata_Calender.ViewHolder> {

    Context context;
    /**
     * Must not be null, because getItemCount reads its size directly. Row i shows list.get(i), so
     * the list order is the display order.
     */
    List<ScaleDataEntity> list;
    String userID;

    public Adapter_SSdata_Calender(Context context, List<ScaleDataEntity> list, String userID) {
        this.context = context;
        this.list = list;
        this.userID = userID;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ss_calender, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ScaleDataEntity entity = list.get(i);
        // Passes the device's 12/24-hour setting, so the reading's time follows the user's clock
        // format.
        viewHolder.txtDate.setText(entity.logsFormatDateTime(DateFormat.is24HourFormat(context)));
        viewHolder.txtWeight.setText(entity.formattedWeight());
        viewHolder.txtBmi.setText(entity.formattedBMI());
        viewHolder.txtBodyFat.setText(entity.formattedBodyFat());
        viewHolder.txtHealthScore.setText(entity.formattedHealthScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView txtWeight;
        TextView txtBmi;
        TextView txtBodyFat;
        TextView txtHealthScore;

        /**
         * Looks up the row's views once per holder, so binding a recycled row only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txt_ss_date);
            txtWeight = itemView.findViewById(R.id.txt_ss_weight);
            txtBmi = itemView.findViewById(R.id.txt_ss_bmi);
            txtBodyFat = itemView.findViewById(R.id.txt_ss_bodyfat);
            txtHealthScore = itemView.findViewById(R.id.txt_ss_healthscore);
        }
    }
}
