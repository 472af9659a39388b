/*
 * Binds a WeekHeaderViewHolder's text views to views found by resource id under a given root view.
 * It also wires two debounced click handlers that call downloadVideo and startOnPhoneClicked on
 * the holder. The binding keeps the holder and both clickable views so that unbind can later clear
 * the holder's fields and detach the listeners. unbind may run only once.
 */
package com.dralerio.phone.gym.guided.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class WeekHeaderViewHolder_ViewBinding implements Unbinder {
  private WeekHeaderViewHolder target;

  /**
   * Kept only so that unbind can remove the listener set on the download view.
   */
  private View view7f0a03ba;

  /**
   * Kept only so that unbind can remove the listener set on the start-on-phone view.
   */
  private View view7f0a09d0;

  @UiThread
  public WeekHeaderViewHolder_ViewBinding(final WeekHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.workoutLevel_TextView = Utils.findRequiredViewAsType(source, R.id.workoutLevel_TextView, "field 'workoutLevel_TextView'", TextView.class);
    target.workoutTitle_TextView = Utils.findRequiredViewAsType(source, R.id.workoutTitle_TextView, "field 'workoutTitle_TextView'", TextView.class);
    target.workoutDescription_TextView = Utils.findRequiredViewAsType(source, R.id.workoutDescription_TextView, "field 'workoutDescription_TextView'", TextView.class);
    // The startOnWatch_TextView field is looked up with the startOnWatch_Button id.
    // findRequiredViewAsType throws if no view with that id exists under source.
    target.startOnWatch_TextView = Utils.findRequiredViewAsType(source, R.id.startOnWatch_Button, "field 'startOnWatch_TextView'", TextView.class);
    // The download view is found once and used both as the holder's field and as the click source,
    // so both refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.downloadVideo_Button, "field 'downloadVideo_Button' and method 'downloadVideo'");
    target.downloadVideo_Button = Utils.castView(view, R.id.downloadVideo_Button, "field 'downloadVideo_Button'", TextView.class);
    view7f0a03ba = view;
    // The debouncing listener ignores taps that follow each other too quickly, so a quick double
    // tap calls downloadVideo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadVideo();
      }
    });
    target.equipments_TextView = Utils.findRequiredViewAsType(source, R.id.equipments_TextView, "field 'equipments_TextView'", TextView.class);
    // This view gets only a click handler; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.startOnPhone_Button, "method 'startOnPhoneClicked'");
    view7f0a09d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOnPhoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekHeaderViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutLevel_TextView = null;
    target.workoutTitle_TextView = null;
    target.workoutDescription_TextView = null;
    target.startOnWatch_TextView = null;
    target.downloadVideo_Button = null;
    target.equipments_TextView = null;
      // Removing the listeners stops the views from keeping the anonymous listeners alive, since
      // those listeners hold a reference to the old target.
      view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
      view7f0a09d0.setOnClickListener(null);
    view7f0a09d0 = null;
  }
}
