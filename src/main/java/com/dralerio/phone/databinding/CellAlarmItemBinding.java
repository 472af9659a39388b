/*
 * Gives typed handles to the three views of one cell_alarm_item row: a container, an on/off Switch
 * and a time TextView. It also provides static inflate and bind entry points for that layout.
 * Overloads without a component use DataBindingUtil's default component and delegate. The concrete
 * instance stores the views once through the protected constructor. No bindable variable exists,
 * so callers set the switch and text directly on the returned fields.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

public abstract class CellAlarmItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contanerHome;

  @NonNull
  public final Switch isOn;

  @NonNull
  public final TextView time;

  /**
   * The three views are stored in field order without checks. _localFieldCount counts the observed
   * fields that the concrete binding tracks.
   */
  protected CellAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contanerHome, Switch isOn, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contanerHome = contanerHome;
    this.isOn = isOn;
    this.time = time;
  }

  @NonNull
  public static CellAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For row views, root is usually the parent list and attachToRoot is false. This lets the
    // parent's layout parameters apply without adding the view yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_alarm_item through inflateInternal, which returns the binding for
    // that layout.
    return ViewDataBinding.<CellAlarmItemBinding>inflateInternal(inflater, R.layout.cell_alarm_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the row comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<CellAlarmItemBinding>inflateInternal(inflater, R.layout.cell_alarm_item, null, false, component);
  }

  @NonNull
  public static CellAlarmItemBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a cell_alarm_item inflation.
    return (CellAlarmItemBinding)bind(component, view, R.layout.cell_alarm_item);
  }
}
