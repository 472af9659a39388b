/*
 * Connects FragmentGymInfo to its inflated layout. The constructor looks up the six views the
 * fragment uses, each by id and required type, and attaches click listeners that call connect and
 * backPressed. unbind clears those fields and listeners and drops the fragment reference.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class FragmentGymInfo_ViewBinding implements Unbinder {
  private FragmentGymInfo target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a04d4;

  private View view7f0a0142;

  public FragmentGymInfo_ViewBinding(final FragmentGymInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. Its error
    // message names the field that failed.
    target.gymName_TextView = Utils.findRequiredViewAsType(source, R.id.gymName_TextView, "field 'gymName_TextView'", TextView.class);
    target.gymMailID_TextView = Utils.findRequiredViewAsType(source, R.id.gymMailID_TextView, "field 'gymMailID_TextView'", TextView.class);
    target.gymContact_TextView = Utils.findRequiredViewAsType(source, R.id.gymContact_TextView, "field 'gymContact_TextView'", TextView.class);
    target.name_location_TextView = Utils.findRequiredViewAsType(source, R.id.name_location_TextView, "field 'name_location_TextView'", TextView.class);
    target.Successful_TextView = Utils.findRequiredViewAsType(source, R.id.Successful_TextView, "field 'Successful_TextView'", TextView.class);
    target.gym_ImageView = Utils.findRequiredViewAsType(source, R.id.gym_ImageView, "field 'gym_ImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gymConnect_Constraint, "method 'connect'");
    view7f0a04d4 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not start two
    // member lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_gyminfo_ImageView, "method 'backPressed'");
    view7f0a0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGymInfo target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gymName_TextView = null;
    target.gymMailID_TextView = null;
    target.gymContact_TextView = null;
    target.name_location_TextView = null;
    target.Successful_TextView = null;
    target.gym_ImageView = null;

    view7f0a04d4.setOnClickListener(null);
    view7f0a04d4 = null;
    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
  }
}
