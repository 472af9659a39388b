/*
 * Holds 23 view references from the activity_razor_pay layout plus one bindable HomeViewModel. The
 * subclass reads that model to fill the views. setViewModel is abstract, while getViewModel
 * returns whatever was stored last. The static inflate and bind overloads work as in the other
 * bindings: they supply the default component where none is given, then inflate or wrap
 * R.layout.activity_razor_pay. The concrete binding assigns the view fields once in the protected
 * constructor, and later updates reach them through the model.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;
import com.dralerio.phone.home.HomeViewModel;

public abstract class ActivityRazorPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchCatTextView;

  @NonNull
  public final TextView batchDateTextView;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView batchNameTextView;

  @NonNull
  public final TextView batchTimeTextView;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView clubImageView;

  @NonNull
  public final TextView clubNameTextView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView trainerClubImageView;

  @NonNull
  public final TextView trainerNameTextView;

  @NonNull
  public final TextView trainerTitle;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * ActivityRazorPayBindingImpl passes 1 for _localFieldCount: the single LiveData it observes.
   * The 23 views are stored in field order.
   */
  protected ActivityRazorPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batchCatTextView, TextView batchDateTextView, TextView batchName,
      TextView batchNameTextView, TextView batchTimeTextView, Button bookButton, TextView category,
      ImageView clubImageView, TextView clubNameTextView, TextView contact,
      TextView contactNumberTextView, TextView date, TextView deviceNameTextView,
      TextView disclaimer, Guideline guideline1, Guideline guideline2, TextView order,
      TextView orderIdTextView, RelativeLayout progressBar, TextView time,
      ImageView trainerClubImageView, TextView trainerNameTextView, TextView trainerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchCatTextView = batchCatTextView;
    this.batchDateTextView = batchDateTextView;
    this.batchName = batchName;
    this.batchNameTextView = batchNameTextView;
    this.batchTimeTextView = batchTimeTextView;
    this.bookButton = bookButton;
    this.category = category;
    this.clubImageView = clubImageView;
    this.clubNameTextView = clubNameTextView;
    this.contact = contact;
    this.contactNumberTextView = contactNumberTextView;
    this.date = date;
    this.deviceNameTextView = deviceNameTextView;
    this.disclaimer = disclaimer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.order = order;
    this.orderIdTextView = orderIdTextView;
    this.progressBar = progressBar;
    this.time = time;
    this.trainerClubImageView = trainerClubImageView;
    this.trainerNameTextView = trainerNameTextView;
    this.trainerTitle = trainerTitle;
  }

  /**
   * The implementation stores the model, marks it dirty, announces the change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null before setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityRazorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRazorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_razor_pay through inflateInternal, which returns the binding for
    // that layout.
    return ViewDataBinding.<ActivityRazorPayBinding>inflateInternal(inflater, R.layout.activity_razor_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRazorPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRazorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the tree comes back detached.
    return ViewDataBinding.<ActivityRazorPayBinding>inflateInternal(inflater, R.layout.activity_razor_pay, null, false, component);
  }

  @NonNull
  public static ActivityRazorPayBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRazorPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_razor_pay inflation.
    return (ActivityRazorPayBinding)bind(component, view, R.layout.activity_razor_pay);
  }
}
