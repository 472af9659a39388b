/*
 * Turns bar chart x values into date labels by treating each value as an index into a GraphVO list
 * and formatting that item's timestamp with English month names. The pattern depends on the list
 * size alone: 6 or 12 items give the month, 10 items give the year, and any other size gives day
 * and month.
 */
package com.dralerio.phone.utils.graph_inflater;

import com.dralerio.phone.progress.fragment.utils.GraphVO;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeAxisValueFormatter implements IAxisValueFormatter {

  private List<GraphVO> graphVOList;
  private DateFormat mDataFormat;
  private Date mDate;

  public TimeAxisValueFormatter(List<GraphVO> graphVOList) {
    this.graphVOList = graphVOList;

    String timeFormat;
    switch (graphVOList.size()) {
      case 6:
        timeFormat = "MMM";
        break;
      case 10:
        timeFormat = "yyyy";
        break;
      case 12:
        timeFormat = "MMM";
        break;
      default:
        timeFormat = "dd MMM";
        break;
    }

    mDataFormat = new SimpleDateFormat(timeFormat, Locale.ENGLISH);
    mDate = new Date();
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    try {
      // Labels at both axis ends are blank. Any failure, such as an index past the end of the
      // list, also returns "" instead of throwing during chart drawing.
      if (value == axis.mAxisMinimum || value == axis.mAxisMaximum) {
        return "";
      }

      long timeStamp = graphVOList.get((int) value).getTimeStamp();

      // Reuse date object
      mDate.setTime(timeStamp);
      return mDataFormat.format(mDate);
    }
    catch (Exception e) {
      return "";
    }
  }
}
