/*
 * Configures a bar chart once, then fills it with one bar per GraphVO whose height is either the
 * item's total time or its calories. The constructor hides both y axes, the legend, the
 * description and the grid, and allows only horizontal scaling. inflateBarChart builds a single
 * data set from the list and attaches a TimeAxisValueFormatter over the same list, so the bar at x
 * index i is labelled from item i's timestamp.
 */
package com.dralerio.phone.utils.graph_inflater;

import android.graphics.Color;

import com.dralerio.phone.progress.fragment.utils.GraphVO;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class CardioAnalyticsGraphInflater {

  private BarChart barChart;
  private int barColor;
  private int highLightColor;

  public CardioAnalyticsGraphInflater(BarChart barChart, int barColor, int highLightColor) {

    this.barChart = barChart;
    this.barColor = barColor;
    this.highLightColor = highLightColor;

    barChart.getAxisLeft().setEnabled(false);
    barChart.getAxisRight().setEnabled(false);

    XAxis x = barChart.getXAxis();
    x.setDrawGridLines(false);
    x.setPosition(XAxis.XAxisPosition.BOTTOM);
    x.setDrawAxisLine(false);
    x.setDrawLabels(true);
    x.setAvoidFirstLastClipping(true);
    x.setEnabled(true);

    Description description = new Description();
    description.setText("");
    description.setTextColor(Color.TRANSPARENT);
    barChart.setDescription(description);
    barChart.setDrawGridBackground(false);
    barChart.setTouchEnabled(true);
    barChart.setDrawBorders(false);
    barChart.setBorderColor(Color.parseColor("#00000000"));
    barChart.setDoubleTapToZoomEnabled(false);
    barChart.setPinchZoom(false);
    barChart.setScaleXEnabled(true);
    barChart.setScaleYEnabled(false);

    Legend legend = barChart.getLegend();
    legend.setEnabled(false);
  }

  /**
   * The key must be "total_time" or "calories". Any other value leaves the entry list empty, and
   * the chart still receives a data set with no bars. A null key throws.
   */
  public void inflateBarChart(List<GraphVO> graphVOList, String caloriesOrTotalTime) {

    ArrayList<BarEntry> entries = new ArrayList<>();

    if(caloriesOrTotalTime.equals("total_time")) {

      int index = 0;
      for(GraphVO emp : graphVOList) {
        // x is the item's position in the list, so bar 0 is the first item. The formatter set
        // below uses this index to look up the label.
        entries.add(new BarEntry(index, emp.getGraphTotals().getTime()));
        index ++;
      }
    }
    else if(caloriesOrTotalTime.equals("calories")) {

      int index = 0;
      for(GraphVO emp : graphVOList) {
        entries.add(new BarEntry(index, emp.getGraphTotals().getCalories()));
        index ++;
      }
    }

    BarDataSet set = new BarDataSet(entries, "Cardio");
    set.setDrawValues(false);
    set.setColor(barColor);
    set.setHighLightColor(highLightColor);
    // Alpha 255 draws a highlighted bar fully opaque in highLightColor.
    set.setHighLightAlpha(255);

    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    dataSets.add(set);

    BarData data = new BarData(dataSets);
    barChart.setData(data);
    barChart.setSelected(false);

    TimeAxisValueFormatter listener = new TimeAxisValueFormatter(graphVOList);
    barChart.getXAxis().setValueFormatter(listener);
    barChart.invalidate();

  }
}
