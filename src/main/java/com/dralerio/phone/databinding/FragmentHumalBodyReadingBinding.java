/*
 * Declares the eleven views of the body-reading layout as final fields and offers static factories
 * for getting an instance. Each inflate or bind overload fills in DataBindingUtil's default
 * component when none is given, then ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_humal_body_reading. The fields are set once in the constructor, so callers can
 * read them as soon as a factory returns.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

/**
 * Binding for the fragment_humal_body_reading layout: the body image and one text per segment for
 * its fat percentage and muscle mass.
 */
public abstract class FragmentHumalBodyReadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyFat;

  @NonNull
  public final TextView bodyMuscleMass;

  @NonNull
  public final ImageView bodySkalton;

  @NonNull
  public final TextView leftArmFat;

  @NonNull
  public final TextView leftArmMuscleMass;

  @NonNull
  public final TextView leftLagFat;

  @NonNull
  public final TextView leftLagMuscleMass;

  @NonNull
  public final TextView rightArmFat;

  @NonNull
  public final TextView rightArmMuscleMass;

  @NonNull
  public final TextView rightLagFat;

  @NonNull
  public final TextView rightLagMuscleMass;

  /**
   * The subclass has already found the views and passes them in this parameter order.
   * _localFieldCount is the number of observable fields the subclass watches, and
   * FragmentHumalBodyReadingBindingImpl passes 0.
   */
  protected FragmentHumalBodyReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyFat, TextView bodyMuscleMass, ImageView bodySkalton, TextView leftArmFat, TextView leftArmMuscleMass, TextView leftLagFat, TextView leftLagMuscleMass, TextView rightArmFat, TextView rightArmMuscleMass, TextView rightLagFat, TextView rightLagMuscleMass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFat = bodyFat;
    this.bodyMuscleMass = bodyMuscleMass;
    this.bodySkalton = bodySkalton;
    this.leftArmFat = leftArmFat;
    this.leftArmMuscleMass = leftArmMuscleMass;
    this.leftLagFat = leftLagFat;
    this.leftLagMuscleMass = leftLagMuscleMass;
    this.rightArmFat = rightArmFat;
    this.rightArmMuscleMass = rightArmMuscleMass;
    this.rightLagFat = rightLagFat;
    this.rightLagMuscleMass = rightLagMuscleMass;
  }

  @NonNull
  public static FragmentHumalBodyReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHumalBodyReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is passed on untyped together with this layout's id.
    return ViewDataBinding.<FragmentHumalBodyReadingBinding>inflateInternal(inflater, R.layout.fragment_humal_body_reading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHumalBodyReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes from the XML are ignored at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHumalBodyReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHumalBodyReadingBinding>inflateInternal(inflater, R.layout.fragment_humal_body_reading, null, false, component);
  }

  @NonNull
  public static FragmentHumalBodyReadingBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_humal_body_reading layout; the
    // returned binding wraps it without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHumalBodyReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentHumalBodyReadingBinding)bind(component, view, R.layout.fragment_humal_body_reading);
  }
}
