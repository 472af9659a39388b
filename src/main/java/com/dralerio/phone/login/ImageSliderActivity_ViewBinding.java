/*
 * Copies the three views marked with BindView from the activity's layout into its fields and nulls
 * them again on unbind. Built from the activity alone, it searches that activity's window decor
 * view. Each lookup is required and type-checked, so a missing id or a wrong view class fails at
 * bind time instead of later when the field is used.
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.daimajia.slider.library.SliderLayout;

public class ImageSliderActivity_ViewBinding implements Unbinder {
  private ImageSliderActivity target;

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target, View source) {
    this.target = target;

    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
    target.textViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textview_privacy_policy, "field 'textViewPrivacyPolicy'", TextView.class);
    target.btnGettingStarted = Utils.findRequiredViewAsType(source, R.id.btn_getting_started, "field 'btnGettingStarted'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSliderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayout = null;
    target.textViewPrivacyPolicy = null;
    target.btnGettingStarted = null;
  }
}
