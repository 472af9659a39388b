/*
 * Fills the endurance list in two modes set by toggleAllActivities. With all activities shown, it
 * lists one row per ranking followed by a single detail card of totals. Otherwise only the detail
 * card remains, and it also draws a bar chart when graph data is present. The setters swap in data
 * from the view model and redraw everything, and selecting a bar turns that bar's GraphVO into a
 * date and value string posted to dateSelected.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.utils.graph_inflater.CardioAnalyticsGraphInflater;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnChartValueSelectedListener {

    private final static int TYPE_ITEM = 0;
    private final static int TYPE_DETAIL = 1;

    private List<EnduranceRankings> list;
    private int limit = 3;
    private OnEnduranceClickListener listener;
    private boolean showAllActivities;
    /**
     * Starts as an empty object so the detail card has something to read before setEnduranceTotals
     * runs.
     */
    private EnduranceTotals enduranceTotals;
    private int barColor;
    private List<GraphVO> graphVOList;
    private CardioAnalyticsGraphInflater inflater;
    /**
     * The chart view the cached inflater was built for; each bind compares against it to know when
     * to rebuild.
     */
    private View inflaterChart;
    private String columnName;
    private int highLightColor;
    /**
     * Carries the text for the tapped bar. Because it uses postValue, observers see it later on
     * the main thread.
     */
    private MutableLiveData<String> dateSelected = new MutableLiveData<>();

    public RankingAdapter(Context context, OnEnduranceClickListener onEnduranceClickListener) {
        this.listener = onEnduranceClickListener;
        list = new ArrayList<>();
        graphVOList = new ArrayList<>();
        enduranceTotals = new EnduranceTotals();
        showAllActivities = true;
        barColor = ContextCompat.getColor(context, R.color.colorAccent);
        highLightColor = ContextCompat.getColor(context, R.color.colorOrange);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_endurance_ranking, parent, false);
            return new RankingViewHolder(view);
        } else {
            View viewDetails = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_endurance_detail, parent, false);
            return new EnduranceAnalyticsDetailViewHolder(viewDetails);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The view type decides the holder, so ranking rows never reach the detail branch.
        if (viewHolder instanceof RankingViewHolder) {
            EnduranceRankings rankings = list.get(i);

            RankingViewHolder holder = (RankingViewHolder) viewHolder;
            holder.type_ImageView.setImageResource(rankings.image);
            holder.title_TextView.setText(rankings.title);
            String progress = rankings.progress + "%";
            holder.value_TextView.setText(progress);
            holder.progressBar.setProgress(rankings.progress);

            // Captures the ranking bound at this position, which the listener receives on tap.
            viewHolder.itemView.setOnClickListener(v -> {
                listener.onTypeClicked(rankings);
            });
        } else if (viewHolder instanceof EnduranceAnalyticsDetailViewHolder) {
            EnduranceAnalyticsDetailViewHolder holder = (EnduranceAnalyticsDetailViewHolder) viewHolder;

            View layoutAdsOnGraph = holder.layout_cardio_graph;
            // BarChart
            if (inflater == null || inflaterChart != holder.details_BarChart) {
                this.inflater = new CardioAnalyticsGraphInflater(holder.details_BarChart, barColor, highLightColor);
                this.inflaterChart = holder.details_BarChart;
            }
            // The chart shows only in single-type mode with at least one bar; empty graph data
            // hides it.
            if (!showAllActivities && graphVOList.size() != 0) {
                layoutAdsOnGraph.setVisibility(View.VISIBLE);
                inflater.inflateBarChart(graphVOList, columnName);
                holder.details_BarChart.setOnChartValueSelectedListener(this);
            } else {
                layoutAdsOnGraph.setVisibility(View.GONE);
            }

            holder.calorie_TextView.setText(enduranceTotals.getCalories() + "Cal");
            holder.active_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getActiveTime()));
            holder.maxHR_TextView.setText(getValidHR(enduranceTotals.getMaxHR()));
            holder.minHR_TextView.setText(getValidHR(enduranceTotals.getMinHR()));

            // Zones 5 down to 1 fill the peak, cardio, lactic, fat-burn and relax labels in that
            // order.
            holder.peakDuration_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getZone5()));
            holder.cardioDuration_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getZone4()));
            holder.lacticDuration_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getZone3()));
            holder.fatBurnDuration_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getZone2()));
            holder.relaxDuration_TextView.setText(DateTimeUtil.secondsToTime(enduranceTotals.getZone1()));
        }
    }

    /**
     * 0 stands for no reading and shows "--"; a value of 142 shows "142bpm".
     */
    private String getValidHR(int hr) {
        if (hr == 0) {
            return "--";
        } else {
            return hr + "bpm";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before list.size() are rankings, and the extra last position is the detail
        // card. Example: with three rankings, positions 0 to 2 are items and 3 is the detail card.
        if (showAllActivities && position < list.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_DETAIL;
        }
    }

    @Override
    public int getItemCount() {
        // List mode adds one slot for the detail card; single-type mode shows only that card.
        if (showAllActivities)
            return list.size() + 1;
        else return 1;
    }

    public void setList(List<EnduranceRankings> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setEnduranceTotals(EnduranceTotals enduranceTotals) {
        this.enduranceTotals = enduranceTotals;
        notifyDataSetChanged();
    }

    public void setGraphList(List<GraphVO> graphList, String column) {
        this.graphVOList = graphList;
        this.columnName = column;
        notifyDataSetChanged();
    }

    public void toggleAllActivities(boolean isShowingAllActivities) {
        this.showAllActivities = isShowingAllActivities;
        notifyDataSetChanged();
    }

    public MutableLiveData<String> getDateSelected() {
        return dateSelected;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's x value is used as the index of its bar, so x must follow the order of
        // graphVOList.
        GraphVO graphVO = graphVOList.get((int) e.getX());
        String patternSimpleDate;

        // The bar count identifies the period: 6 or 12 monthly bars show month and year, 10 yearly
        // bars show the year, and any other count, daily bars included, shows a full date.
        switch (graphVOList.size()) {
            case 6:
                patternSimpleDate = "MMMM yyyy";
                break;
            case 10:
                patternSimpleDate = "yyyy";
                break;
            case 12:
                patternSimpleDate = "MMMM yyyy";
                break;
            case 30:
            default:
                patternSimpleDate = "dd MMM yyyy";
        }

        String graphValue;
        // The total_time column is formatted with DateTimeUtil.secondsToTime; any other column is
        // shown as calories.
        if(columnName.equals("total_time")) {
            graphValue = DateTimeUtil.secondsToTime(graphVO.getGraphTotals().getTime());
        } else {
            graphValue = graphVO.getGraphTotals().getCalories() + "Cal";
        }

        String graphDate = new SimpleDateFormat(patternSimpleDate, Locale.ENGLISH).format(new Date(graphVO.getTimeStamp()));
        // The date goes on the first line and the value on the second.
        String graphStory = graphDate + "\n" + graphValue;
        dateSelected.postValue(graphStory);
    }

    @Override
    public void onNothingSelected() {

    }

    public interface OnEnduranceClickListener {
        void onTypeClicked(EnduranceRankings rankings);
    }

}
