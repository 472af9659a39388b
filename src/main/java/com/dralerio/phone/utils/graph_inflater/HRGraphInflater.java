/*
 * Draws heart rate as a filled cubic line on a chart whose y range is fixed by heart-rate zones
 * derived from a maximum heart rate. The constructor stores the options and reads the zone bounds,
 * then runs graphCommon and setAxisParams in that order, because graphCommon reads those bounds
 * and installs an empty LineData. The chart is then filled in one of two ways. setStaticData plots
 * a stored session with one x index per sample and can add clock-time labels. addEntry appends
 * single points to the first data set, creating that set if needed, and scrolls to the newest
 * point.
 */
package com.dralerio.phone.utils.graph_inflater;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.facebook.FacebookSdk;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HRGraphInflater {

  /**
   * Default line colour. setLineColor replaces it, but only data sets built afterwards by setData
   * or createSet use the new value.
   */
  private int graphLineColor = ContextCompat.getColor(FacebookSdk.getApplicationContext(), android.R.color.holo_blue_dark);
  private LineChart lineChart;
  private boolean showXAxis;
  private boolean showYAxis;
  private boolean fromRepCountfrag;
  private int zone5End;
  private int baseLine;

  public HRGraphInflater(LineChart lineChart, boolean repCountFromfrag, int maxHR, boolean showXAxis) {

    this.lineChart = lineChart;
    this.showXAxis = showXAxis;
    this.fromRepCountfrag = repCountFromfrag;

    int[] zones = CalcParams.getNewHRZones(maxHR);

    // The first element of the zone array becomes the top of both y axes and the sixth becomes the
    // bottom, so the array needs at least six elements.
    zone5End = zones[0];
    baseLine = zones[5];

    for(int i : zones){
      Timber.d("Zone Array: %d", i);
    }

    graphCommon();
    setAxisParams();
  }

  private void graphCommon() {

    Description description = new Description();
    description.setText("");
    description.setTextColor(Color.parseColor("#ffffff"));

    YAxis yAxisLeft = lineChart.getAxisLeft();
    yAxisLeft.setDrawGridLines(false);
    yAxisLeft.setDrawAxisLine(false);
    yAxisLeft.setDrawLabels(false);

    // Both y axes get the same fixed range, so the line is scaled the same whichever axis a set
    // depends on. Heart rates outside this range fall outside the visible area.
    yAxisLeft.setAxisMinimum(baseLine);
    yAxisLeft.setAxisMaximum(zone5End);

    YAxis yAxisRight = lineChart.getAxisRight();
    yAxisRight.setEnabled(true);
    yAxisRight.setDrawGridLines(false);
    yAxisRight.setDrawAxisLine(false);
    yAxisRight.setDrawLabels(false);

    yAxisRight.setAxisMinimum(baseLine);
    yAxisRight.setAxisMaximum(zone5End);

    // This empty LineData is what lets addEntry find non-null data on its first call and create
    // the data set lazily.
    LineData data = new LineData();
    data.setValueTextColor(Color.WHITE);

    lineChart.setData(data);

    lineChart.setDrawGridBackground(false);
    lineChart.setDescription(description);
    lineChart.setTouchEnabled(true);
    lineChart.setDrawBorders(false);
    lineChart.setBorderColor(Color.parseColor("#00000000"));
    lineChart.setDoubleTapToZoomEnabled(false);
    lineChart.setPinchZoom(false);
    lineChart.setScaleXEnabled(true);
    lineChart.setScaleYEnabled(false);

    Legend legend = lineChart.getLegend();
    legend.setEnabled(false);

    Timber.d("fromRepCountfrag : "+fromRepCountfrag);

    // The rep-count layout uses offsets of 80 on the left and 17 on top. Other layouts use 20 on
    // the left and none on top. Both keep 40 at the bottom for the x labels.
    if(fromRepCountfrag) {
      lineChart.setViewPortOffsets(80f, 17f, 0f, 40f);
    }
    else {
      lineChart.setViewPortOffsets(20f, 0f, 0f, 40f);
    }
  }

  private void setAxisParams() {

    XAxis xAxis = lineChart.getXAxis();

    // The x axis starts hidden; setStaticData enables it when showXAxis is set and the list is not
    // empty. Granularity 13 keeps labels at least 13 samples apart, and the label count of 5 is a
    // target rather than forced.
    xAxis.setEnabled(false);
    xAxis.setDrawGridLines(false);
    xAxis.setTextColor(Color.parseColor("#ffffff"));
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawAxisLine(false);
    xAxis.setGranularity(13f);
    xAxis.setAxisMinimum(0f);

    xAxis.setDrawLabels(true);
    xAxis.setLabelCount(5, false);
    xAxis.setAvoidFirstLastClipping(true);

    lineChart.setHighlightPerTapEnabled(false);

  }

  public void setLineColor(int lineColor) {
    graphLineColor = lineColor;
  }

  public void setStaticData(List<SessionHrDetails> hrDetailsList, boolean is24Hour) {

    // An empty list only hides the x axis; any data the chart already holds stays in place.
    if(hrDetailsList.size() == 0) {
      lineChart.getXAxis().setEnabled(false);
      return;
    }

    if(!showXAxis) {
      lineChart.getXAxis().setEnabled(false);
    }
    else {
      lineChart.getXAxis().setEnabled(true);
    }

    int[] hrArray = new int[hrDetailsList.size()];

    for(int i=0; i<hrDetailsList.size(); i++) {
      hrArray[i] = hrDetailsList.get(i).getHr();
    }

    setData(hrArray, hrDetailsList, is24Hour);
  }

  private void setData(int[] hrArray, List<SessionHrDetails> hrDetailsList, boolean is24Hour) {
    ArrayList<Entry> values = new ArrayList<>();

    // Each point's x is the sample's index in hrDetailsList, which is the same list handed to the
    // x axis formatter below.
    for (int i = 0; i < hrArray.length; i++) {
      float val = hrArray[i];
      values.add(new Entry(i, val));
    }

    LineDataSet set1;

    set1 = new LineDataSet(values, "Heart Rate");

    set1.setDrawIcons(false);
    set1.setColor(graphLineColor);
    set1.setCircleColor(Color.WHITE);
    set1.setDrawCircles(false);
    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set1.setLineWidth(2f);
    set1.setDrawValues(false);
    set1.setDrawHighlightIndicators(false);
    set1.setFillAlpha(50);
    set1.setDrawFilled(true);
    set1.setHighLightColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), android.R.color.holo_blue_light));
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);

    // create a line data object with the data sets
    LineData data = new LineData(dataSets);

    // let the chart know it's data has changed
    lineChart.setData(data);

    // Sessions with fewer than 350 samples show seconds, and longer ones drop them. The long
    // 12-hour form adds the AM/PM marker instead. For example, 200 samples with is24Hour false
    // give "hh:mm:ss", and 400 samples give "hh:mm aa". The starting "HH:mm" is replaced in every
    // branch.
    if(showXAxis) {
      String dateFormat = "HH:mm";
      if(is24Hour) {
        if(hrDetailsList.size() < 350) {
          dateFormat = "HH:mm:ss";
        }
        else {
          dateFormat =  "HH:mm";
        }
      }
      else {
        if(hrDetailsList.size() < 350) {
          dateFormat = "hh:mm:ss";
        }
        else {
          dateFormat =  "hh:mm aa";
        }
      }
      com.dralerio.phone.ui_elements.chart_utils.TimeAxisValueFormatter listener =
          new com.dralerio.phone.ui_elements.chart_utils.TimeAxisValueFormatter(dateFormat , hrDetailsList);
      lineChart.getXAxis().setValueFormatter(listener);
    }

    // The chart is redrawn once the data and any x axis formatter are set.
    lineChart.invalidate();
  }

  public void addEntry(int heartRate) {

    LineData data = lineChart.getData();

    if (data != null) {

      ILineDataSet set = data.getDataSetByIndex(0);

      if (set == null) {
        set = createSet();
        data.addDataSet(set);
      }

      // The new point's x is the set's current entry count, so after three points the next one
      // lands at x = 3 and points stay evenly spaced. Index 0 refers to the single set made by
      // setData or createSet.
      data.addEntry(new Entry(set.getEntryCount(), heartRate), 0);
      data.notifyDataChanged();

      // let the chart know it's data has changed
      lineChart.notifyDataSetChanged();

      // limit the number of visible entries
      lineChart.setVisibleXRangeMaximum(150);
      // With at most 150 x units visible, moving to the total entry count keeps the newest point
      // in view as live readings arrive.
      lineChart.moveViewToX(data.getEntryCount());

    }
  }

  /**
   * Builds the set used for live points. It starts empty, is bound to the left axis and has
   * highlighting turned off; otherwise it is styled like the set made in setData.
   */
  private LineDataSet createSet() {

    LineDataSet set = new LineDataSet(null, "Heart Rate");
    set.setAxisDependency(YAxis.AxisDependency.LEFT);

    set.setLineWidth(2f);
    set.setColor(graphLineColor);
    set.setHighlightEnabled(false);
    set.setDrawValues(false);
    set.setDrawCircles(false);
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set.setFillAlpha(50);
    set.setDrawFilled(true);
    set.setHighLightColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), android.R.color.holo_blue_light));
    set.setDrawIcons(false);
    set.setCircleColor(Color.WHITE);

    return set;
  }

}
