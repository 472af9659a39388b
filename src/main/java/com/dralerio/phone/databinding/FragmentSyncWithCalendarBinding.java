/*
 * Holds the status TextView of the calendar sync layout and the viewModel variable. Its static
 * inflate and bind factories fill in DataBindingUtil's default component when none is given, then
 * end in inflateInternal or bind with R.layout.fragment_sync_with_calendar. setViewModel is left
 * to the subclass, which stores the model that the status text is taken from.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;
import com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel;

/**
 * Binding for the fragment_sync_with_calendar layout; the status line shows the view model's
 * live status text.
 */
public abstract class FragmentSyncWithCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusTextView;

  /**
   * The subclass's setViewModel writes this field; it is null until then, and getViewModel returns
   * it as stored.
   */
  @Bindable
  protected SyncWithCalendarViewModel mViewModel;

  protected FragmentSyncWithCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView statusTextView) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTextView = statusTextView;
  }

  public abstract void setViewModel(@Nullable SyncWithCalendarViewModel viewModel);

  @Nullable
  public SyncWithCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSyncWithCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to add the view to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyncWithCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSyncWithCalendarBinding>inflateInternal(inflater, R.layout.fragment_sync_with_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncWithCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes from the XML are ignored at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyncWithCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSyncWithCalendarBinding>inflateInternal(inflater, R.layout.fragment_sync_with_calendar, null, false, component);
  }

  @NonNull
  public static FragmentSyncWithCalendarBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_sync_with_calendar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyncWithCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentSyncWithCalendarBinding)bind(component, view, R.layout.fragment_sync_with_calendar);
  }
}
