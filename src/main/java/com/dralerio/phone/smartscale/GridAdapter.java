/*
 * Shows MetricsVO items as grid cells, each with an image resource and a title. A tapped cell is
 * reported as its adapter position through AnalyticsGridClickedListener. The position indexes the
 * list last passed to setMetricsList, so the listener must map positions in that same list order.
 */
package com.dralerio.phone.smartscale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.smartscale.SmartScaleLogics.MetricsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the metrics the analytics chart can show, each with its icon and title. A tap reports
 * the tapped position to the listener, which picks the chart by that position.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    AnalyticsGridClickedListener listener;
    Context context;
    /**
     * Starts empty, so nothing is drawn before setMetricsList is called. It must stay non-null,
     * since getItemCount reads its size directly.
     */
    List<MetricsVO> metricsList = new ArrayList<>();

    public GridAdapter(AnalyticsGridClickedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setMetricsList(List<MetricsVO> metricsList) {
        this.metricsList = metricsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ss_analytics_grid, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MetricsVO metricsVO = metricsList.get(i);
        // getImage is a drawable resource id. Both views are set on each bind because a recycled
        // cell still shows its previous metric.
        viewHolder.imgMetric.setImageResource(metricsVO.getImage());
        viewHolder.txtMetric.setText(metricsVO.getTitle());
    }

    @Override
    public int getItemCount() {
        return metricsList.size();
    }

    public interface AnalyticsGridClickedListener {
        void onMetricsSelected(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgMetric;
        TextView txtMetric;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole cell is the click target. The holder itself is the listener, so no new
            // listener is created per bind.
            itemView.setOnClickListener(this);
            imgMetric = itemView.findViewById(R.id.img_metric);
            txtMetric = itemView.findViewById(R.id.txt_metric);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the cell's position
            // is not settled after a data change, and that value reaches the listener as is.
            listener.onMetricsSelected(getAdapterPosition());
        }
    }
}
