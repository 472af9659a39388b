/*
 * Lists group-class invitations from Res_invitationsList records, one row each showing days, gym,
 * phone, batch, activity, trainer, time and device. Coded values are turned into text before
 * display: getAgtivityName for activities, and setDays with getdaysName for days. The reject
 * button passes the row's index and record id to RecyclerViewClickListener, and the caller can
 * then drop the row with removepos. The book button only shows a toast.
 */
package com.dralerio.phone.plan.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.plan.res_modal.Res_invitationsList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Invetaions extends RecyclerView.Adapter<Adapter_Invetaions.ViewHolder> {


    /**
     * These view fields belong to the adapter, not the holder. Each new ViewHolder reassigns them
     * to its own row's views.
     */
    TextView txtGYMName, txtCatagoriesName, txtActivityType, txtTranieeName, txtTime, txtDeviceName, txtGYMPhone, txtDays;
    Button btnReject, btnBook;
    /**
     * The constructor replaces this with the caller's list, kept without a copy, so removepos also
     * removes from the caller's list.
     */
    List<Res_invitationsList> lists = new ArrayList<>();
    Context context;
    RecyclerViewClickListener listener;
    public static final String TAG = "Adapter_Invetaions";

    public Adapter_Invetaions(Context context, List<Res_invitationsList> lists, RecyclerViewClickListener listener) {
        this.context = context;
        this.lists = lists;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.layout_grpclass_items, viewGroup, false);
        ViewHolder holder = new ViewHolder(item);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Points the shared view fields at this holder's row views before writing.
        new ViewHolder(holder.itemView);
        // Writes record i into the shared view fields. repeat_status must not be null, because
        // setDays reads its length.
        String days = setDays(lists.get(i).getRepeat_status());
        txtDays.setText(days);
        txtGYMName.setText(lists.get(i).getGym_game());
        // A null or empty phone shows fixed text instead of a blank field.
        if (TextUtils.isEmpty(lists.get(i).getGym_phone())) {
            txtGYMPhone.setText("Not in Record");
        } else {
            txtGYMPhone.setText(lists.get(i).getGym_phone());
        }
        txtCatagoriesName.setText(lists.get(i).getBatch_name());
        String agtivityName = getAgtivityName(lists.get(i).getActivity_type());
        txtActivityType.setText(agtivityName);
        txtTranieeName.setText(lists.get(i).getTrainer_name());
        // Example: a start of 06:00 and an end of 07:00 give "06:00 to 07:00".
        txtTime.setText(lists.get(i).getStart_time() + " to " + lists.get(i).getEnd_time());
        txtDeviceName.setText(lists.get(i).getDevice());

        // The listener captures the bind-time index i and reads the id only when clicked. The
        // reported index is therefore the one from the last bind of these views.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = lists.get(i).getId();
                listener.onclicklistenr(v, i, id);
            }
        });

        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking only tells the user they are invited.
                Toast.makeText(context, "You have been invited for this batch..", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtGYMName = itemView.findViewById(R.id.txtgymname);
            txtCatagoriesName = itemView.findViewById(R.id.txt_categories);
            txtActivityType = itemView.findViewById(R.id.txt_activitytype);
            txtTranieeName = itemView.findViewById(R.id.txt_traineeename);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtDeviceName = itemView.findViewById(R.id.txt_device);
            txtGYMPhone = itemView.findViewById(R.id.txtgymphone);
            btnReject = itemView.findViewById(R.id.btn_reject);
            txtDays = itemView.findViewById(R.id.txtdays);
            btnBook = itemView.findViewById(R.id.btnbook);

        }


    }


    /**
     * Maps the coded activity strings "0.0" to "8.0" to names; for example, "5.0" gives Yoga. Any
     * other code gives an empty string. A null code throws, as a switch on a String does.
     */
    public String getAgtivityName(String activity_type) {
        String agtivityName = "";

        switch (activity_type) {
            case "0.0":
                agtivityName = "Zumba";
                break;
            case "1.0":
                agtivityName = "Cardio";
                break;
            case "2.0":
                agtivityName = "Spinning";
                break;
            case "3.0":
                agtivityName = "Functional";
                break;
            case "4.0":
                agtivityName = "Bootcamp";
                break;
            case "5.0":
                agtivityName = "Yoga";
                break;
            case "6.0":
                agtivityName = "Aerobic";
                break;
            case "7.0":
                agtivityName = "Circuit Training";
                break;
            case "8.0":
                agtivityName = "Les Mill";
                break;

        }
        return agtivityName;
    }

    /**
     * Joins day names with commas, then trims the trailing comma. For example, {"1","3"} builds
     * "Mon,Wed," and returns "Mon,Wed". An empty array returns an empty string.
     */
    public String setDays(String[] repeat_status) {
        String data = "";
        String date_s = "";

        for (int i = 0; i < repeat_status.length; i++) {
            String day = getdaysName(repeat_status[i]);
            date_s = date_s + day + ",";
        }
        if (date_s.endsWith(",")) {
            data = date_s.substring(0, date_s.length() - 1);
        }
        return data;
    }

    /**
     * Codes "0" to "6" map to Sun through Sat, and any other code falls back to "today".
     */
    public String getdaysName(String repeat_status) {
        String day_s = "today";

        switch (repeat_status) {
            case "0":
                day_s = "Sun";
                break;
            case "1":
                day_s = "Mon";
                break;
            case "2":
                day_s = "Tue";
                break;
            case "3":
                day_s = "Wed";
                break;
            case "4":
                day_s = "Thu";
                break;
            case "5":
                day_s = "Fri";
                break;
            case "6":
                day_s = "Sat";
                break;
        }
        return day_s;
    }

    /**
     * Reports a reject click with the row index and the record's id.
     */
    public interface RecyclerViewClickListener {
        void onclicklistenr(View v, int clickpos, String id);
    }

    /**
     * Removes the row at pos and redraws everything. pos must be a valid index, or remove throws.
     */
    public void removepos(int pos) {

        lists.remove(pos);
        notifyDataSetChanged();

    }

}
