/*
 * Contract for supplying gauge tick label text from a tick's position and count; an empty string
 * means no label.
 */
package com.dralerio.phone.ui_elements.speedview.util;

public interface OnPrintTickLabel {

  /**
   * Get the tick label, or an empty string to not draw a label.
   *
   * @param tickPosition The corresponding {@link Gauge}'s position of this tick.
   * @param tickCount    The number of tick.
   * @return Label content
   */
  String getTickLabel(int tickPosition, int tickCount);
}
