package com.dralerio.phone.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.Response.searchedFoodData;

import java.util.List;

/**
 * Adapter for food search results; the list is held by reference, so callers must notify it after
 * changing that list.
 */
public class SearchAllMeals_Adpt extends RecyclerView.Adapter<SearchAllMeals_Adpt.ViewHolder> {
    Context context;
    List<searchedFoodData> list;
    InterfaceRecycleClick interfaceRecycleClick;
    /**
     * One field shared by all holders, set whenever a holder is created; binding looks up the
     * view of the holder being bound instead.
     */
    TextView txtItem;

    public SearchAllMeals_Adpt(Context context, List<searchedFoodData> list, InterfaceRecycleClick interfaceRecycleClick) {
        this.context = context;
        this.list = list;
        this.interfaceRecycleClick = interfaceRecycleClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text view is taken from the holder being bound, so rebinding an existing holder
        // updates its own row.
        TextView txtItem = holder.itemView.findViewById(R.id.txtitemsname);
        txtItem.setText(list.get(position).getProductName());
        txtItem.setOnClickListener(view -> {
            // The position is read again at click time; if the list has changed since binding, the
            // lookup can return a different item or go out of range.
            interfaceRecycleClick.recycleClick(view, list.get(position).getNdbNo(), list.get(position).getProductName());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Each position gets its own view type, so holders are not shared between positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtItem = itemView.findViewById(R.id.txtitemsname);
        }
    }

    public interface InterfaceRecycleClick {
        public void recycleClick(View view, String NDB_id, String productname);
    }
}
