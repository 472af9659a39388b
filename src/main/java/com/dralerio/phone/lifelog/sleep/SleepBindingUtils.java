/*
 * Static helpers that write sleep text into a TextView: a duration, a goal status label, and the
 * day's quote.
 */
package com.dralerio.phone.lifelog.sleep;

import android.widget.TextView;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.utility.TimeToString;

public interface SleepBindingUtils {


  /**
   * Zero or negative minutes show "-", and any positive value is formatted with " Hrs" appended.
   */
  static void printSleep(TextView textView, int timeInMinutes) {

    String bindingText = "-";
    if (timeInMinutes > 0) {
      bindingText = TimeToString.minutesToTime(timeInMinutes) + " Hrs";
    }
    textView.setText(bindingText);
  }

  /**
   * 0 selects the remaining-goal label and 1 the extra-goal label; any other value is shown as the
   * number itself, so 7 shows "7".
   */
  static void timeRemainingText(TextView view, int time) {
    String text;
    switch (time) {
      case 0:
        text = view.getResources().getString(R.string.goal_remaining_);
        break;
      case 1:
        text = view.getResources().getString(R.string.goal_extra_);
        break;
      default:
        text = String.valueOf(time);
    }
    view.setText(text);
  }

  /**
   * The text comes from Utils.getTodaysQuotes with the view's own context and 5.
   */
  static void printSleepQuote(TextView textview, String message) {

    textview.setText(Utils.getTodaysQuotes(textview.getContext(), 5));
  }
}
