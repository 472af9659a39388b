/*
 * Connects FragmentGymPlans to its layout. The constructor binds recyclerView_gymPlans by id and
 * type and routes clicks on back_plans_ImageView to backPressed through a debouncing listener.
 * unbind clears the field and the listener, and it throws if called a second time.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FragmentGymPlans_ViewBinding implements Unbinder {
  private FragmentGymPlans target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view7f0a0143;

  public FragmentGymPlans_ViewBinding(final FragmentGymPlans target, View source) {
    this.target = target;

    View view;
    target.recyclerView_gymPlans = Utils.findRequiredViewAsType(source, R.id.recyclerView_gymPlans, "field 'recyclerView_gymPlans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_plans_ImageView, "method 'backPressed'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGymPlans target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_gymPlans = null;

    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
