/*
 * Callback contract for gauge speed updates: implementers get the gauge itself plus two flags, one
 * for the direction of change and one for whether movement has ended.
 */
package com.dralerio.phone.ui_elements.speedview.util;

import com.dralerio.phone.ui_elements.speedview.Gauge;

public interface OnSpeedChangeListener {

  /**
   * @param gaugeView  Gauge instance who as trigger this listener
   * @param isSpeedup  Indicate if the current speed is increasing (true) or decreasing (false)
   * @param isEndSpeed Indicate if the speed has reach the destination speed set. End of moving.
   */
  void onSpeedChange(Gauge gaugeView, boolean isSpeedup, boolean isEndSpeed);
}
