/*
 * Gives typed, non-null handles to the five views of the activity_alarm_list layout and static
 * entry points that produce them. Each inflate overload either fills in DataBindingUtil's default
 * component and delegates, or passes the layout id to ViewDataBinding.inflateInternal. Each bind
 * overload wraps a view that is already inflated. The concrete instance returned fills the fields
 * once through the protected constructor. No bindable variable is declared, so callers only read
 * the view references.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;

public abstract class ActivityAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBarContainer;

  @NonNull
  public final TextView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final CardView addNew;

  @NonNull
  public final RecyclerView alarmListR;

  /**
   * Every field is final and is assigned only here. _localFieldCount is the number of observed
   * fields the subclass tracks, and ActivityAlarmListBindingImpl passes 0.
   */
  protected ActivityAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBarContainer, TextView actionbarBack, TextView actionbarTitle,
      CardView addNew, RecyclerView alarmListR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarContainer = actionBarContainer;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.addNew = addNew;
    this.alarmListR = alarmListR;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. When it is false, root can
    // still supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned tree is detached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, null, false, component);
  }

  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil, so callers need not hold one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_alarm_list inflation, because the result is cast to
    // this binding type.
    return (ActivityAlarmListBinding)bind(component, view, R.layout.activity_alarm_list);
  }
}
