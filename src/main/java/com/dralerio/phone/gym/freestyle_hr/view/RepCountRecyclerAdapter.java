/*
 * Shows the fixed numbers 1 to 30 for picking a rep count. Tapping a number stores its position as
 * selected and passes it to the listener. On bind, the selected position is drawn in white on the
 * rounded background, and every other position in black with no background.
 */
package com.dralerio.phone.gym.freestyle_hr.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class RepCountRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemSelectedListener listener;
    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    private int selected = -1;
    private int selectedTextColor;
    private int defaultTextColor;
    Drawable selectedDrawable;

    public interface OnItemSelectedListener {
        void onSelect(int value);
    }

    public RepCountRecyclerAdapter(Context context, OnItemSelectedListener listener) {
        this.listener = listener;
        selectedTextColor = ContextCompat.getColor(context, R.color.colorWhite);
        defaultTextColor = ContextCompat.getColor(context, R.color.colorBlack);
        selectedDrawable = context.getDrawable(R.drawable.background_round_all_corners);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.textview_repcount, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).number_TextView.setText(String.valueOf(position + 1));
            // Both branches set color and background, because a reused holder may still carry the
            // other state.
            if (position == selected) {
                ((TextViewHolder) holder).number_TextView.setTextColor(selectedTextColor);
                ((TextViewHolder) holder).number_TextView.setBackground(selectedDrawable);
            } else {
                ((TextViewHolder) holder).number_TextView.setBackground(null);
                ((TextViewHolder) holder).number_TextView.setTextColor(defaultTextColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always 30 items, numbered from position + 1.
        return 30;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_TextView)
        TextView number_TextView;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            number_TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the zero-based position, so tapping "5" passes 4 to onSelect.
                    selected = getAdapterPosition();
                    listener.onSelect(selected);
                }
            });
        }

    }
}
