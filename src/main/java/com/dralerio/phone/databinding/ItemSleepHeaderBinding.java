/*
 * Declares the view fields, the bindable view model and the factory methods for the
 * item_sleep_header layout, and leaves the model setter to a subclass. The constructor receives
 * each view already cast and stores it in a final field, so these references stay fixed for the
 * life of the binding. Every inflate and bind overload ends in ViewDataBinding, which inflates or
 * looks up R.layout.item_sleep_header and returns the binding made for it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The model lives in mViewModel, which the
 * subclass setter writes and getViewModel reads back.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dralerio.phone.R;
import com.dralerio.phone.lifelog.sleep.SleepViewModel;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public abstract class ItemSleepHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor. Code holding the binding reaches
   * views such as the calendar, the period buttons and the pager through these fields.
   */
  @NonNull
  public final ConstraintLayout awakeCL;

  @NonNull
  public final TextView awakeSleepTextView;

  @NonNull
  public final LinearLayout calendarLL;

  @NonNull
  public final Button calorieMonthly;

  @NonNull
  public final Button calorieWeekly;

  @NonNull
  public final Button calorieYearly;

  @NonNull
  public final CompactCalendarView compactCalendarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout deepCL;

  @NonNull
  public final TextView deepSleepTextView;

  @NonNull
  public final ImageView goBackImageView;

  @NonNull
  public final ConstraintLayout goalAchievedCL;

  @NonNull
  public final TextView goalAchievedTextView;

  @NonNull
  public final ConstraintLayout goalRemainingCL;

  @NonNull
  public final TextView goalRemainingTextView;

  @NonNull
  public final TextView goalStatusTextView;

  @NonNull
  public final TextView idDivider2;

  @NonNull
  public final TextView idDivider3;

  @NonNull
  public final ConstraintLayout lightCL;

  @NonNull
  public final TextView lightSleepTextView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout mapVlaue;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView selectedMonthTextView;

  @NonNull
  public final ImageView sleepInfoImageView;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final ConstraintLayout totalCL;

  @NonNull
  public final TextView totalSleepTextView;

  @NonNull
  public final ViewPager viewPagerWeekly;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected SleepViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses. Views are
   * matched to fields only by parameter position, so a caller passing them in another order stores
   * a view in the wrong field without any error.
   */
  protected ItemSleepHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout awakeCL, TextView awakeSleepTextView, LinearLayout calendarLL, Button calorieMonthly,
      Button calorieWeekly, Button calorieYearly, CompactCalendarView compactCalendarView,
      TextView dateTextView, ConstraintLayout deepCL, TextView deepSleepTextView, ImageView goBackImageView,
      ConstraintLayout goalAchievedCL, TextView goalAchievedTextView, ConstraintLayout goalRemainingCL,
      TextView goalRemainingTextView, TextView goalStatusTextView, TextView idDivider2, TextView idDivider3,
      ConstraintLayout lightCL, TextView lightSleepTextView, LinearLayout llParent, LinearLayout mapVlaue,
      TextView messageTextView, TextView selectedMonthTextView, ImageView sleepInfoImageView,
      LinearLayout statusLL, ConstraintLayout totalCL, TextView totalSleepTextView,
      ViewPager viewPagerWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awakeCL = awakeCL;
    this.awakeSleepTextView = awakeSleepTextView;
    this.calendarLL = calendarLL;
    this.calorieMonthly = calorieMonthly;
    this.calorieWeekly = calorieWeekly;
    this.calorieYearly = calorieYearly;
    this.compactCalendarView = compactCalendarView;
    this.dateTextView = dateTextView;
    this.deepCL = deepCL;
    this.deepSleepTextView = deepSleepTextView;
    this.goBackImageView = goBackImageView;
    this.goalAchievedCL = goalAchievedCL;
    this.goalAchievedTextView = goalAchievedTextView;
    this.goalRemainingCL = goalRemainingCL;
    this.goalRemainingTextView = goalRemainingTextView;
    this.goalStatusTextView = goalStatusTextView;
    this.idDivider2 = idDivider2;
    this.idDivider3 = idDivider3;
    this.lightCL = lightCL;
    this.lightSleepTextView = lightSleepTextView;
    this.llParent = llParent;
    this.mapVlaue = mapVlaue;
    this.messageTextView = messageTextView;
    this.selectedMonthTextView = selectedMonthTextView;
    this.sleepInfoImageView = sleepInfoImageView;
    this.statusLL = statusLL;
    this.totalCL = totalCL;
    this.totalSleepTextView = totalSleepTextView;
    this.viewPagerWeekly = viewPagerWeekly;
  }

  /**
   * The subclass stores the model, marks it dirty and requests the rebind that pushes the model's
   * values into the views.
   */
  public abstract void setViewModel(@Nullable SleepViewModel viewModel);

  /**
   * Returns the stored reference. It is null before setViewModel runs or after setViewModel is
   * called with null.
   */
  @Nullable
  public SleepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSleepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal, which inflates R.layout.item_sleep_header and creates
    // its binding with the given component.
    return (ItemSleepHeaderBinding)ViewDataBinding.<ItemSleepHeaderBinding>inflateInternal(inflater, R.layout.item_sleep_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSleepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSleepHeaderBinding)ViewDataBinding.<ItemSleepHeaderBinding>inflateInternal(inflater, R.layout.item_sleep_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_sleep_header, using the default component.
   */
  public static ItemSleepHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSleepHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id, then casts it to this
    // type.
    return (ItemSleepHeaderBinding)bind(component, view, R.layout.item_sleep_header);
  }
}
