/*
 * Lists the guided programs as cards, one ProgramViewHolder per GuidedProgramEntity. The adapter
 * keeps one click listener and one Glide RequestOptions and passes both to every holder it
 * creates. As a result all cards share the same banner loading rules and report clicks by adapter
 * position to the same receiver. setArrayList swaps in new data and rebinds everything.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class GuidedMainRecyclerAdapter extends RecyclerView.Adapter<ProgramViewHolder> {

    /**
     * Implemented by the screen that owns the list. programIndex is the adapter position of the
     * tapped card, which is also the index into the list given to setArrayList.
     */
    public interface OnClickListener {
        void onProgramCardClicked(int programIndex);
    }
    /**
     * Receives clicks on the program cards
     */
    private OnClickListener listener;

    /**
     * The programs shown, one card each
     */
    private List<GuidedProgramEntity> arrayList;

    /**
     * For setting up the dynamic image from URL in Program's banner image
     */
    private RequestOptions requestOptions;

    public GuidedMainRecyclerAdapter(OnClickListener listener) {
        this.listener = listener;
        arrayList = new ArrayList<>();
        // Banners are cropped to fill the view, and the default image is shown both while loading
        // and when loading fails.
        requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.guided_default_image)
                .error(R.drawable.guided_default_image);
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guided_main_list_item_view_2, parent, false);

        return new ProgramViewHolder(view, listener, requestOptions);
    }

    /**
     * Keeps the given list itself rather than a copy; passing null would make getItemCount throw.
     */
    public void setArrayList( List<GuidedProgramEntity>  arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        holder.setDataInView(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
