/*
 * Binds SilverLeafSettingsActivity's views to its fields and hooks four click targets to its
 * methods, following ButterKnife's Unbinder pattern. The constructor looks each view up by id in
 * the source view and casts it; the description strings only feed the exception raised when a view
 * is missing or has the wrong type. Views with a click handler are also kept in this object's own
 * fields, so unbind can remove their listeners. unbind clears every field it set on the activity
 * and may run only once per binding.
 */
package com.dralerio.phone.silver_leaf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.BatteryView;

public class SilverLeafSettingsActivity_ViewBinding implements Unbinder {
  private SilverLeafSettingsActivity target;

  /**
   * These are kept only so unbind can clear the click listeners; battery_hide and
   * manage_notification have no field on the activity.
   */
  private View view_betteryPer;
  private View view_bettery;
  private View view_battery_hide;
  private View view_manage_notification;

  @UiThread
  public SilverLeafSettingsActivity_ViewBinding(SilverLeafSettingsActivity target) {
    // Uses the window's decor view, so it must be called after setContentView, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SilverLeafSettingsActivity_ViewBinding(final SilverLeafSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from the layout or the view is not of the given class.
    target.callAlert_Switch_SL = Utils.findRequiredViewAsType(source, R.id.callAlert_Switch_SL, "field 'callAlert_Switch_SL'", Switch.class);
    target.smsAlert_Switch_SL = Utils.findRequiredViewAsType(source, R.id.smsAlert_Switch_SL, "field 'smsAlert_Switch_SL'", Switch.class);
    target.find_my_device_Switch_SL = Utils.findRequiredViewAsType(source, R.id.find_my_device_Switch_SL, "field 'find_my_device_Switch_SL'", Switch.class);
    target.senetrySwitchSL = Utils.findRequiredViewAsType(source, R.id.senetry_Switch_SL, "field 'senetrySwitchSL'", Switch.class);
    target.orientation_radio_group = Utils.findRequiredViewAsType(source, R.id.orientation_radio_group, "field 'orientation_radio_group'", RadioGroup.class);
    target.vertical_RB = Utils.findRequiredViewAsType(source, R.id.vertical_RB, "field 'vertical_RB'", RadioButton.class);
    target.horizontal_RB = Utils.findRequiredViewAsType(source, R.id.horizontal_RB, "field 'horizontal_RB'", RadioButton.class);
    target.orientationCl = Utils.findRequiredViewAsType(source, R.id.Orientation_CL, "field 'orientationCl'", ConstraintLayout.class);
    target.Alarm_Switch_SL = Utils.findRequiredViewAsType(source, R.id.Alarm_Switch_SL, "field 'Alarm_Switch_SL'", Switch.class);
    target.alarm_hider = Utils.findRequiredViewAsType(source, R.id.alarm_hider, "field 'alarm_hider'", ConstraintLayout.class);
    target.notificationbar_Switch_SL = Utils.findRequiredViewAsType(source, R.id.notificationbar_Switch_SL, "field 'notificationbar_Switch_SL'", Switch.class);
    target.reBoot = Utils.findRequiredViewAsType(source, R.id.re_boot, "field 'reBoot'", Button.class);
    // This one is bound as a plain View, with no cast.
    target.alarm_ = Utils.findRequiredView(source, R.id.alarm_, "field 'alarm_'");
    target.hourformat_radio_group = Utils.findRequiredViewAsType(source, R.id.hourformat_radio_group, "field 'hourformat_radio_group'", RadioGroup.class);
    target.format24_RB = Utils.findRequiredViewAsType(source, R.id.format24_RB, "field 'format24_RB'", RadioButton.class);
    target.format12_RB = Utils.findRequiredViewAsType(source, R.id.format12_RB, "field 'format12_RB'", RadioButton.class);
    // The battery percentage text, the battery icon and the battery_hide view all open the same
    // showDialog.
    view = Utils.findRequiredView(source, R.id.betteryPer, "field 'betteryPer' and method 'showDialog'");
    target.betteryPer = Utils.castView(view, R.id.betteryPer, "field 'betteryPer'", TextView.class);
    view_betteryPer = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a fast
    // double tap calls showDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bettery, "field 'bettery' and method 'showDialog'");
    target.bettery = Utils.castView(view, R.id.bettery, "field 'bettery'", BatteryView.class);
    view_bettery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.cameraSwitchSL = Utils.findRequiredViewAsType(source, R.id.camera_Switch_SL, "field 'cameraSwitchSL'", ImageView.class);
    // Only a click is bound here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.battery_hide, "method 'showDialog'");
    view_battery_hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_notification, "method 'manageNotification'");
    view_manage_notification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SilverLeafSettingsActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first so that this check
    // holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer points at the views after unbind.
    target.callAlert_Switch_SL = null;
    target.smsAlert_Switch_SL = null;
    target.find_my_device_Switch_SL = null;
    target.senetrySwitchSL = null;
    target.orientation_radio_group = null;
    target.vertical_RB = null;
    target.horizontal_RB = null;
    target.orientationCl = null;
    target.Alarm_Switch_SL = null;
    target.alarm_hider = null;
    target.notificationbar_Switch_SL = null;
    target.reBoot = null;
    target.alarm_ = null;
    target.hourformat_radio_group = null;
    target.format24_RB = null;
    target.format12_RB = null;
    target.betteryPer = null;
    target.bettery = null;
    target.cameraSwitchSL = null;

    // The listeners are removed because each one holds the activity through target.
    view_betteryPer.setOnClickListener(null);
    view_betteryPer = null;
    view_bettery.setOnClickListener(null);
    view_bettery = null;
    view_battery_hide.setOnClickListener(null);
    view_battery_hide = null;
    view_manage_notification.setOnClickListener(null);
    view_manage_notification = null;
  }
}
