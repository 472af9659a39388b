/*
 * Callback that receives a low and a high section value, both as bytes.
 */
package com.dralerio.phone.ui_elements.speedview.util;

public interface OnSectionChangeListener {

  void onSectionChangeListener(byte lowSection, byte highSection);
}
