/*
 * Exposes ten Switch views from the activity_notification layout as public final fields, one for
 * each app name, together with static inflate and bind entry points tied to that layout. Each
 * overload without a component supplies DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. The concrete instance assigns every switch once through the
 * protected constructor. No bindable variable exists, so callers read and set each switch's
 * checked state directly.
 */
package com.dralerio.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Switch facebook;

  @NonNull
  public final Switch gmail;

  @NonNull
  public final Switch instagram;

  @NonNull
  public final Switch linkedin;

  @NonNull
  public final Switch skype;

  @NonNull
  public final Switch slack;

  @NonNull
  public final Switch telegram;

  @NonNull
  public final Switch twitter;

  @NonNull
  public final Switch whatsapp;

  @NonNull
  public final Switch wx;

  /**
   * The ten Switch parameters arrive in the same order as the fields, and each one is stored
   * without a check. ActivityNotificationBindingImpl passes 0 observed fields.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch facebook, Switch gmail, Switch instagram, Switch linkedin, Switch skype, Switch slack,
      Switch telegram, Switch twitter, Switch whatsapp, Switch wx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.gmail = gmail;
    this.instagram = instagram;
    this.linkedin = linkedin;
    this.skype = skype;
    this.slack = slack;
    this.telegram = telegram;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
    this.wx = wx;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.activity_notification, so the concrete
    // subclass for that layout is what comes back.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the result has no parent until the caller adds
    // it.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for callers that do not hold one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_notification inflation.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
