/*
 * Wires FragmentGymDashboard's three view fields and two click handlers to the inflated view, and
 * undoes that in unbind. The constructor looks up each id in source, assigns the cast views to
 * target and keeps the two clickable views so unbind can detach their listeners.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FragmentGymDashboard_ViewBinding implements Unbinder {
  private FragmentGymDashboard target;

  private View connectGymClick;

  private View gymConnectedClick;

  @UiThread
  public FragmentGymDashboard_ViewBinding(FragmentGymDashboard target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is missing from source.
    target.GymName_TextView = Utils.findRequiredViewAsType(source, R.id.GymName_TextView, "field 'GymName_TextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ConnectGym_Constraint, "field 'ConnectGym_Constraint' and method 'connectGym'");
    target.ConnectGym_Constraint = Utils.castView(view, R.id.ConnectGym_Constraint, "field 'ConnectGym_Constraint'", ConstraintLayout.class);
    connectGymClick = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled,
    // then calls connectGym on target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectGym();
      }
    });
    view = Utils.findRequiredView(source, R.id.GymConnected_Constraint, "field 'GymConnected_Constraint' and method 'ViewMoreDetails'");
    target.GymConnected_Constraint = Utils.castView(view, R.id.GymConnected_Constraint, "field 'GymConnected_Constraint'", ConstraintLayout.class);
    gymConnectedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewMoreDetails();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGymDashboard target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.GymName_TextView = null;
    target.ConnectGym_Constraint = null;
    target.GymConnected_Constraint = null;

    // The listeners capture target, so clearing them stops the views from keeping the fragment
    // reachable.
    connectGymClick.setOnClickListener(null);
    connectGymClick = null;
    gymConnectedClick.setOnClickListener(null);
    gymConnectedClick = null;
  }
}
