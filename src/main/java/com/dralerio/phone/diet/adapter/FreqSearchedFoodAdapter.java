/*
 * Shows frequently searched food entries as one text row each and reports taps through a callback.
 * The list arrives later through setArrayList, which replaces it and redraws every row. Until then
 * getItemCount reports zero. A tap on a row's text passes that entry's getNdbID value and item
 * name to the callback given to the constructor.
 */
package com.dralerio.phone.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.DB.FrequentlySearcedEntity;

import java.util.List;

import timber.log.Timber;

public class FreqSearchedFoodAdapter extends RecyclerView.Adapter<FreqSearchedFoodAdapter.ViewHolder> {
    List<FrequentlySearcedEntity> searcedEntities;
    Context context;
    recyclerClick_FreqSearch clickFreqSearch ;
    public FreqSearchedFoodAdapter (Context context,recyclerClick_FreqSearch recycle)
    {
        this.context=context;
        this.clickFreqSearch =recycle;
    }
public void setArrayList (List<FrequentlySearcedEntity> entities)
{
    this.searcedEntities=entities;
    // The list is stored by reference, so later changes to the caller's list show up only after
    // another refresh.
    Timber.d("FS_Size : %s",entities.size());
    notifyDataSetChanged();
}
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final FrequentlySearcedEntity freqSearchListItem=searcedEntities.get(position);
    holder.txtitemsname.setText(freqSearchListItem.getItemName());
    // A new listener is set on each bind, so a recycled row reports the entry it now shows and not
    // an earlier one.
    holder.txtitemsname.setOnClickListener(view -> {
        clickFreqSearch.recycleClick_FS(view,freqSearchListItem.getNdbID(),freqSearchListItem.getItemName());
    });
    }

    @Override
    public int getItemCount() {
        try {
            return searcedEntities.size();
        }catch (Exception e){
            Timber.e("FSearched_Adapter_Error %s",e.getMessage());
            return  0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtitemsname)
        TextView txtitemsname;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills txtitemsname through the generated binding class. It must run here, before
            // onBindViewHolder reads the field.
            ButterKnife.bind(this, itemView);

        }
    }

    public interface recyclerClick_FreqSearch {
        public void recycleClick_FS(View view, String NDB_id, String productname);
    }
}
