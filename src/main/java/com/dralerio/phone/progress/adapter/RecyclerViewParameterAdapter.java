/*
 * Shows a row of category entries, each a name and an icon taken from a SettingVo, and highlights
 * one of them in the accent colour. Tapping an icon moves the highlight to that row, rebinds all
 * rows to recolour them and passes the position to the OnCategorySelectedListener.
 */
package com.dralerio.phone.progress.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.vo.SettingVo;

import java.util.List;

public class RecyclerViewParameterAdapter extends RecyclerView.Adapter<RecyclerViewParameterAdapter.ParameterViewHolder> {
    private static final String TAG = "RecyclerViewParameterAd";
    private Context context;

    //list of names and icons
    private List<SettingVo> mList;
    /**
     * Adapter position of the highlighted row; it starts at 2, so the third entry is highlighted
     * before any tap.
     */
    private int row_index;

    private OnCategorySelectedListener listener;

    public RecyclerViewParameterAdapter(OnCategorySelectedListener setOnCategorySelectedListener, Context mContext, List<SettingVo> mList) {
        this.listener = setOnCategorySelectedListener;
        this.context = mContext;
        this.mList = mList;
        row_index = 2;
    }

    @NonNull
    @Override
    public ParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent with attach set to false lets the layout use the parent's params
        // while RecyclerView adds the view itself.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.parameter_item_view_layout,
                parent, false);
        return new ParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ParameterViewHolder holder, final int position) {
        SettingVo temp = mList.get(position);
        holder.tvName.setText(temp.getTagName());
        // getImage must return a drawable resource id, since it is passed straight to
        // ContextCompat.getDrawable.
        holder.imgViewIcon.setImageDrawable(ContextCompat.getDrawable(context, temp.getImage()));
        // The listener is set on every bind, replacing the one from the row's earlier binding. It
        // reports the position value captured at this bind.
        holder.imgViewIcon.setOnClickListener(view -> {
            row_index = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onCategorySelectedListener(position);
        });

        holder.tvName.invalidate();
        holder.imgViewIcon.invalidate();
        // Rows other than row_index get the light_black colour, so a recycled view loses an
        // earlier highlight.
        if (row_index == holder.getAdapterPosition()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.imgViewIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.light_black));
            holder.imgViewIcon.setColorFilter(ContextCompat.getColor(context, R.color.light_black));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnCategorySelectedListener {
        void onCategorySelectedListener(int position);

    }

    /**
     * Holds the name text and icon of one row, bound by ButterKnife.
     */
    static class ParameterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.img_icon)
        ImageView imgViewIcon;

        ParameterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
