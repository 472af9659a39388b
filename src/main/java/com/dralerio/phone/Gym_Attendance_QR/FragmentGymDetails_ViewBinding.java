/*
 * Connects FragmentGymDetails to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches click listeners that call PlansClick,
 * checkINCard, freezeCard and logsCard. The four clicked views are also kept here so unbind can
 * detach their listeners. unbind clears the fragment's view fields and listeners and may run only
 * once per binding.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FragmentGymDetails_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private FragmentGymDetails target;

  /**
   * Holds the Constraint_PlansClick view so unbind can remove its listener.
   */
  private View view7f0a0024;

  /**
   * Holds the Checkin_Card view so unbind can remove its listener.
   */
  private View view7f0a0020;

  /**
   * Holds the Freez_Card view so unbind can remove its listener.
   */
  private View view7f0a0037;

  /**
   * Holds the Logs_Card view so unbind can remove its listener.
   */
  private View view7f0a005a;

  @UiThread
  public FragmentGymDetails_ViewBinding(final FragmentGymDetails target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.Empty_Plans_TextView = Utils.findRequiredViewAsType(source, R.id.Empty_Plans_TextView, "field 'Empty_Plans_TextView'", TextView.class);
    target.GYMName_TextView = Utils.findRequiredViewAsType(source, R.id.GYMName_TextView, "field 'GYMName_TextView'", TextView.class);
    target.Banner_images = Utils.findRequiredViewAsType(source, R.id.Banner_images, "field 'Banner_images'", ImageView.class);
    target.gym_ImageView = Utils.findRequiredViewAsType(source, R.id.gym_ImageView, "field 'gym_ImageView'", ImageView.class);
    target.Gym_memStartdate_TextView = Utils.findRequiredViewAsType(source, R.id.Gym_memStartdate_TextView, "field 'Gym_memStartdate_TextView'", TextView.class);
    target.Gym_memEnddate_TextView = Utils.findRequiredViewAsType(source, R.id.Gym_memEnddate_TextView, "field 'Gym_memEnddate_TextView'", TextView.class);
    target.GYMStatus_TextView = Utils.findRequiredViewAsType(source, R.id.GYMStatus_TextView, "field 'GYMStatus_TextView'", TextView.class);
    target.recyclerView_Gymtrainer = Utils.findRequiredViewAsType(source, R.id.Recycler_Trainer, "field 'recyclerView_Gymtrainer'", RecyclerView.class);
    target.Recycler_subscription = Utils.findRequiredViewAsType(source, R.id.Recycler_subscription, "field 'Recycler_subscription'", RecyclerView.class);
    // Constraint_PlansClick is both a bound field and a click target, so it is found once and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.Constraint_PlansClick, "field 'Constraint_PlansClick' and method 'PlansClick'");
    target.Constraint_PlansClick = Utils.castView(view, R.id.Constraint_PlansClick, "field 'Constraint_PlansClick'", ConstraintLayout.class);
    view7f0a0024 = view;
    // The debouncing listener filters out repeated clicks that come in quick succession before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PlansClick();
      }
    });
    // Checkin_Card, Freez_Card and Logs_Card are only click targets; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.Checkin_Card, "method 'checkINCard'");
    view7f0a0020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkINCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.Freez_Card, "method 'freezeCard'");
    view7f0a0037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freezeCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.Logs_Card, "method 'logsCard'");
    view7f0a005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logsCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGymDetails target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views; after this the bound fields must not be
    // used until the fragment is bound again.
    target.Empty_Plans_TextView = null;
    target.GYMName_TextView = null;
    target.Banner_images = null;
    target.gym_ImageView = null;
    target.Gym_memStartdate_TextView = null;
    target.Gym_memEnddate_TextView = null;
    target.GYMStatus_TextView = null;
    target.recyclerView_Gymtrainer = null;
    target.Recycler_subscription = null;
    target.Constraint_PlansClick = null;

    // Listeners are removed before the references are dropped, so the old views no longer call
    // into the fragment.
    view7f0a0024.setOnClickListener(null);
    view7f0a0024 = null;
    view7f0a0020.setOnClickListener(null);
    view7f0a0020 = null;
    view7f0a0037.setOnClickListener(null);
    view7f0a0037 = null;
    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
  }
}
