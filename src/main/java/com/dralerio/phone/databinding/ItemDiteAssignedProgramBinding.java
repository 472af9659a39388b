/*
 * Base binding for the assigned diet program list item: it holds typed references to the item's
 * views and static factories that inflate or bind the item_dite_assigned_program layout. The
 * overloads without a component pass DataBindingUtil's default component, and both inflate paths
 * go through inflateInternal with this layout id. The class is abstract, so any instance comes
 * from a subclass that passes the mapped views into the protected constructor.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

public abstract class ItemDiteAssignedProgramBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, and each is marked non-null so
   * callers use it without checks.
   */
  @NonNull
  public final ImageView activateWorkoutImageView;

  @NonNull
  public final ConstraintLayout cardCL;

  @NonNull
  public final ImageView durationImageView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView goalTextView;

  @NonNull
  public final ConstraintLayout guidedDetailsCL;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView levelImageView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView noOfExerciseTextView;

  @NonNull
  public final TextView programNameTextView;

  @NonNull
  public final ImageView targetImageView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final ImageView workoutBackgroundImageView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
   * The views are stored exactly as passed, so the arguments must arrive in this order.
   */
  protected ItemDiteAssignedProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activateWorkoutImageView, ConstraintLayout cardCL, ImageView durationImageView, TextView durationTextView, TextView goalTextView, ConstraintLayout guidedDetailsCL, ConstraintLayout headerCL, ImageView levelImageView, TextView levelTextView, ImageView logoImageView, TextView noOfExerciseTextView, TextView programNameTextView, ImageView targetImageView, ImageView typeImageView, ImageView workoutBackgroundImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateWorkoutImageView = activateWorkoutImageView;
    this.cardCL = cardCL;
    this.durationImageView = durationImageView;
    this.durationTextView = durationTextView;
    this.goalTextView = goalTextView;
    this.guidedDetailsCL = guidedDetailsCL;
    this.headerCL = headerCL;
    this.levelImageView = levelImageView;
    this.levelTextView = levelTextView;
    this.logoImageView = logoImageView;
    this.noOfExerciseTextView = noOfExerciseTextView;
    this.programNameTextView = programNameTextView;
    this.targetImageView = targetImageView;
    this.typeImageView = typeImageView;
    this.workoutBackgroundImageView = workoutBackgroundImageView;
  }

  @NonNull
  public static ItemDiteAssignedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiteAssignedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, cast to this type. The component may be null.
    return ViewDataBinding.<ItemDiteAssignedProgramBinding>inflateInternal(inflater, R.layout.item_dite_assigned_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiteAssignedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiteAssignedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemDiteAssignedProgramBinding>inflateInternal(inflater, R.layout.item_dite_assigned_program, null, false, component);
  }

  public static ItemDiteAssignedProgramBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiteAssignedProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, and the result is narrowed to this class.
    return (ItemDiteAssignedProgramBinding)bind(component, view, R.layout.item_dite_assigned_program);
  }
}
