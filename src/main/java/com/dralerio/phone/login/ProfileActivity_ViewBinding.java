/*
 * Connects ProfileActivity's annotated fields to views under a root, and attaches debounced click
 * handlers that call methods on the activity; unbind undoes all of it. The two-argument
 * constructor looks up each view by id and checks its type, throwing if a required view is absent
 * or of another type. Each view that receives a listener is also kept in a private field here, so
 * unbind can still detach the listener after the activity's fields are nulled. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.OtpEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * One field per view that gets a click listener; these references outlive the target's fields
   * during unbind, so every listener can still be removed.
   */
  private View edEmailView;

  private View infoImageView;

  private View edDateView;

  private View btnSubmitView;

  private View userDpImageView;

  private View signOutView;

  private View otpSubmitView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    target.email_LL = Utils.findRequiredViewAsType(source, R.id.email_LL, "field 'email_LL'", LinearLayout.class);
    View view;
    // The email box is both a field and a click target: findRequiredView finds it once, castView
    // checks it is a TextInputEditText, and its taps call emailIDClicked.
    view = Utils.findRequiredView(source, R.id.ed_email, "field 'ed_email' and method 'emailIDClicked'");
    target.ed_email = Utils.castView(view, R.id.ed_email, "field 'ed_email'", TextInputEditText.class);
    edEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailIDClicked();
      }
    });
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.info_ImageView, "field 'info_ImageView' and method 'showEmailRequirementInfo'");
    target.info_ImageView = Utils.castView(view, R.id.info_ImageView, "field 'info_ImageView'", ImageView.class);
    infoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmailRequirementInfo();
      }
    });
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", FrameLayout.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", OtpEditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextInputEditText.class);
    // Same pattern as the email view: find the view once, cast it for the field, keep the raw view
    // for unbind, and attach the debounced handler, here dateClick.
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'dateClick'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", TextInputEditText.class);
    edDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick();
      }
    });
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.rdbProfileMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.rdbProfileFemale, "field 'radioButtonFemale'", RadioButton.class);
    // The button field and its handler method share the name btnSubmit; the field holds the view,
    // and the listener calls the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edWeight'", TextInputEditText.class);
    // Both the TextInputLayout (text_input_height) and the edit box inside the layout (ed_height)
    // are bound, alongside the separate feet and inch boxes and their layoutFeetInch container.
    target.layout_heightCM = Utils.findRequiredViewAsType(source, R.id.text_input_height, "field 'layout_heightCM'", TextInputLayout.class);
    target.edHeightCM = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'edHeightCM'", TextInputEditText.class);
    target.edHeightFeet = Utils.findRequiredViewAsType(source, R.id.ed_height_feet, "field 'edHeightFeet'", TextInputEditText.class);
    target.edHeightInch = Utils.findRequiredViewAsType(source, R.id.ed_height_inch, "field 'edHeightInch'", TextInputEditText.class);
    target.mSpinnerWeightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'mSpinnerWeightUnit'", Spinner.class);
    target.mSpinnerHeightUnit = Utils.findRequiredViewAsType(source, R.id.height_unit, "field 'mSpinnerHeightUnit'", Spinner.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.rdbGroupProfile, "field 'radioGroupGender'", RadioGroup.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The image is bound as a field and also opens showProfilePicDialog on tap.
    view = Utils.findRequiredView(source, R.id.user_dp_image, "field 'user_dp_image' and method 'showProfilePicDialog'");
    target.user_dp_image = Utils.castView(view, R.id.user_dp_image, "field 'user_dp_image'", ImageView.class);
    userDpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProfilePicDialog();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'tvUsername'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.gmail_text_view, "field 'tvEmail'", TextView.class);
    target.mSpinnerLevel = Utils.findRequiredViewAsType(source, R.id.spinner_level, "field 'mSpinnerLevel'", Spinner.class);
    // Sign-out follows the same find, cast, keep and attach sequence, calling onClickSignOut.
    view = Utils.findRequiredView(source, R.id.signout, "field 'btnSignOut' and method 'onClickSignOut'");
    target.btnSignOut = Utils.castView(view, R.id.signout, "field 'btnSignOut'", Button.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOut();
      }
    });
    target.layoutFeetInch = Utils.findRequiredViewAsType(source, R.id.layout_feet_inch, "field 'layoutFeetInch'", LinearLayout.class);
    target.progress_LL = Utils.findRequiredViewAsType(source, R.id.progress_LL, "field 'progress_LL'", LinearLayout.class);
    target.appType_TextView = Utils.findRequiredViewAsType(source, R.id.appType_TextView, "field 'appType_TextView'", TextView.class);
    // This view is bound for its click only: no field on the activity receives it, so the
    // description names just the method, and otpSubmitView is the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.otp_submit, "method 'otpSubmit'");
    otpSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // The guard makes a second unbind throw instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first so it drops its view references; the private fields
    // below are separate references to some of the same views.
    target.email_LL = null;
    target.ed_email = null;
    target.ed_mobile = null;
    target.info_ImageView = null;
    target.otpView = null;
    target.etOtp = null;
    target.ed_name = null;
    target.edDate = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.btnSubmit = null;
    target.edWeight = null;
    target.layout_heightCM = null;
    target.edHeightCM = null;
    target.edHeightFeet = null;
    target.edHeightInch = null;
    target.mSpinnerWeightUnit = null;
    target.mSpinnerHeightUnit = null;
    target.radioGroupGender = null;
    target.tvGender = null;
    target.user_dp_image = null;
    target.tvUsername = null;
    target.tvEmail = null;
    target.mSpinnerLevel = null;
    target.btnSignOut = null;
    target.layoutFeetInch = null;
    target.progress_LL = null;
    target.appType_TextView = null;

    // Detaching each listener drops the anonymous listeners, which hold target, so the views no
    // longer reach the activity after unbind.
    edEmailView.setOnClickListener(null);
    edEmailView = null;
    infoImageView.setOnClickListener(null);
    infoImageView = null;
    edDateView.setOnClickListener(null);
    edDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    userDpImageView.setOnClickListener(null);
    userDpImageView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    otpSubmitView.setOnClickListener(null);
    otpSubmitView = null;
  }
}
