/*
 * Feeds a RecyclerView with quick-link rows. Each QuickLinkData supplies a name, a numeric type,
 * an icon and a background. A tap on a row's background reports the position and item to the
 * RecClickListener given at construction. Rows are inflated from layout_quicklinks with the
 * constructor's context, and each ViewHolder binds its views through ButterKnife.
 */
package com.dralerio.phone.home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

import java.util.ArrayList;

class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.ViewHolder> {
    Context context;
    RecClickListener listener;
    /**
     * The list passed in is kept as is and read on every bind and count. Changes to it show only
     * after the adapter is notified.
     */
    private ArrayList<QuickLinkData> quickLinkData;

    public QuickLinkAdapter(Context mContext, ArrayList<QuickLinkData> mquickLinkData, RecClickListener mlistener) {
        listener = mlistener;
        context = mContext;
        quickLinkData = mquickLinkData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so layout params resolve against it.
        View listItem = layoutInflater.inflate(R.layout.layout_quicklinks, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuickLinkData qldata = quickLinkData.get(position);

        holder.ql_name_Textview.setText(qldata.getQlname());
        holder.ql_icons.setImageResource(qldata.getImg());
        holder.background_ql.setBackgroundResource(qldata.getBackg());
        // String.valueOf makes the number show as text. A bare int passed to setText would be
        // taken as a string resource id.
        holder.ql_type_Textview.setText(String.valueOf(qldata.getQltype()));
        // Each rebind of a recycled holder replaces its listener. A tap therefore reports the item
        // bound last, with the position it had at that bind.
        holder.background_ql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTabClicked(position, qldata);
            }
        });

    }

    /**
     * Implemented by the owner to react to a tapped quick link.
     */
    interface RecClickListener {
        void onTabClicked(int position, QuickLinkData j);
    }

    @Override
    public int getItemCount() {

        return quickLinkData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.background_ql)
        ConstraintLayout background_ql;

        @BindView(R.id.ql_name_Textview)
        TextView ql_name_Textview;

        @BindView(R.id.ql_type_Textview)
        TextView ql_type_Textview;

        @BindView(R.id.ql_icons)
        ImageView ql_icons;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from the row view. They are null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
