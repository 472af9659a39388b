/*
 * Declares the calendar, month label and session list views of the summary calendar layout, along
 * with the summaryViewModel variable and static inflate and bind factories. Each factory without a
 * component argument fills in DataBindingUtil's default, then reaches inflateInternal or bind with
 * R.layout.fragment_summary_calendar. The subclass implements the abstract setter that stores the
 * view model, and getSummaryViewModel reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.phone.R;
import com.dralerio.phone.home.summary.SummaryViewModel;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Binding for the fragment_summary_calendar layout: the calendar, the month label and the list of
 * sessions, plus the summaryViewModel variable.
 */
public abstract class FragmentSummaryCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CompactCalendarView compactCalendarView;

  @NonNull
  public final TextView monthNameTextView;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  /**
   * The subclass's setSummaryViewModel writes this field; it is null until a view model is set.
   */
  @Bindable
  protected SummaryViewModel mSummaryViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentSummaryCalendarBindingImpl passes 0.
   */
  protected FragmentSummaryCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompactCalendarView compactCalendarView, TextView monthNameTextView,
      RecyclerView sessionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compactCalendarView = compactCalendarView;
    this.monthNameTextView = monthNameTextView;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  public abstract void setSummaryViewModel(@Nullable SummaryViewModel summaryViewModel);

  @Nullable
  public SummaryViewModel getSummaryViewModel() {
    // Returns whatever was last set, or null before the first setSummaryViewModel call.
    return mSummaryViewModel;
  }

  @NonNull
  public static FragmentSummaryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentSummaryCalendarBinding>inflateInternal(inflater, R.layout.fragment_summary_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSummaryCalendarBinding>inflateInternal(inflater, R.layout.fragment_summary_calendar, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_summary_calendar layout.
   */
  public static FragmentSummaryCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentSummaryCalendarBinding)bind(component, view, R.layout.fragment_summary_calendar);
  }
}
