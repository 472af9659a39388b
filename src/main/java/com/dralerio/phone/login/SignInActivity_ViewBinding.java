/*
 * Connects SignInActivity's annotated fields and click handlers to the views of activity_sign_in,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under the given root and throws if a view is missing or
 * of the wrong type. The OTP submit button and the forgot-password text are bound for their clicks
 * only (sendOtp, forgotPassword).
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.OtpEditText;
import com.hbb20.CountryCodePicker;

/**
 * An instance binds once in its constructor and can be unbound once; it keeps the target and every
 * clicked view only so that unbind can clear them again.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private SignInActivity target;
  /**
   * These eight views are kept solely for unbind, which removes their click listeners; each is
   * assigned in the constructor, so after a successful construction none is null.
   */
  private View btnGoogleConnectView;
  private View tvDontHaveAccoutView;
  private View generateOtp_ButtonView;
  private View toggleInput_ButtonView;
  private View showPassword_ImageViewView;
  private View submitEmail_ButtonView;
  private View submitOtp_ButtonView;
  private View forgotPassword_TextViewView;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the root of the whole window, so the lookups find any id in the activity's
    // content; this only works once the content view has been set, otherwise the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous listeners below can capture it; they call the
   * activity through that capture, not through the field that unbind clears.
   */
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description in the message when the id is absent or the view has
    // another type, so a failure partway leaves the fields already assigned set and the later ones
    // untouched; field names need not match ids, e.g. edUserName comes from user_name.
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'edUserName'", EditText.class);
    target.counrty_code_picker = Utils.findRequiredViewAsType(source, R.id.counrty_code_picker, "field 'counrty_code_picker'", CountryCodePicker.class);
    target.email_CL = Utils.findRequiredViewAsType(source, R.id.email_CL, "field 'email_CL'", ConstraintLayout.class);
    target.phone_CL = Utils.findRequiredViewAsType(source, R.id.phone_CL, "field 'phone_CL'", ConstraintLayout.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", FrameLayout.class);
    target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", OtpEditText.class);
    target.otpTimer_TextView = Utils.findRequiredViewAsType(source, R.id.otpTimer_TextView, "field 'otpTimer_TextView'", TextView.class);
    target.signIn_CL = Utils.findRequiredViewAsType(source, R.id.signIn_CL, "field 'signIn_CL'", ConstraintLayout.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edPassword'", EditText.class);
    target.phoneNumber_EditText = Utils.findRequiredViewAsType(source, R.id.phoneNumber_EditText, "field 'phoneNumber_EditText'", EditText.class);
    // Lookup and cast are split so the same found view can go to the field and get the listener;
    // the description names both so a missing id reports each binding it breaks.
    view = Utils.findRequiredView(source, R.id.btn_google_login, "field 'btnGoogleConnect' and method 'connectGoogle'");
    target.btnGoogleConnect = Utils.castView(view, R.id.btn_google_login, "field 'btnGoogleConnect'", Button.class);
    btnGoogleConnectView = view;
    // ButterKnife's debouncing listener drops clicks that follow an accepted one too quickly, so a
    // quick double tap calls connectGoogle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dont_have_account, "field 'tvDontHaveAccout' and method 'newAccountClick'");
    target.tvDontHaveAccout = Utils.castView(view, R.id.tv_dont_have_account, "field 'tvDontHaveAccout'", TextView.class);
    tvDontHaveAccoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.generateOtp_Button, "field 'generateOtp_Button' and method 'generateOtp'");
    target.generateOtp_Button = Utils.castView(view, R.id.generateOtp_Button, "field 'generateOtp_Button'", Button.class);
    generateOtp_ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleInput_Button, "field 'toggleInput_Button' and method 'toggleInput'");
    target.toggleInput_Button = Utils.castView(view, R.id.toggleInput_Button, "field 'toggleInput_Button'", Button.class);
    toggleInput_ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword_ImageView, "field 'showPassword_ImageView' and method 'showPassword'");
    target.showPassword_ImageView = Utils.castView(view, R.id.showPassword_ImageView, "field 'showPassword_ImageView'", ImageView.class);
    showPassword_ImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_email, "field 'submitEmail_Button' and method 'loginWithEmail'");
    target.submitEmail_Button = Utils.castView(view, R.id.login_with_email, "field 'submitEmail_Button'", Button.class);
    submitEmail_ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithEmail();
      }
    });
    // Only the click is bound here, so there is no target field to fill and only the kept view
    // remains for unbind.
    view = Utils.findRequiredView(source, R.id.submitOtp_Button, "method 'sendOtp'");
    submitOtp_ButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword_TextView, "method 'forgotPassword'");
    forgotPassword_TextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be cleared before the activity's fields are
    // nulled.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws the binding still counts as cleared
    // and a retry fails at the check above.
    this.target = null;

    // Only the fields this binding assigned are reset, including the fields of the clicked views;
    // other fields of the activity keep their values.
    target.edUserName = null;
    target.counrty_code_picker = null;
    target.email_CL = null;
    target.phone_CL = null;
    target.otpView = null;
    target.et_otp = null;
    target.otpTimer_TextView = null;
    target.signIn_CL = null;
    target.image_logo = null;
    target.container1_Fragment = null;
    target.edPassword = null;
    target.phoneNumber_EditText = null;
    target.btnGoogleConnect = null;
    target.tvDontHaveAccout = null;
    target.generateOtp_Button = null;
    target.toggleInput_Button = null;
    target.showPassword_ImageView = null;
    target.submitEmail_Button = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity; the kept view is nulled right after.
    btnGoogleConnectView.setOnClickListener(null);
    btnGoogleConnectView = null;
    tvDontHaveAccoutView.setOnClickListener(null);
    tvDontHaveAccoutView = null;
    generateOtp_ButtonView.setOnClickListener(null);
    generateOtp_ButtonView = null;
    toggleInput_ButtonView.setOnClickListener(null);
    toggleInput_ButtonView = null;
    showPassword_ImageViewView.setOnClickListener(null);
    showPassword_ImageViewView = null;
    submitEmail_ButtonView.setOnClickListener(null);
    submitEmail_ButtonView = null;
    submitOtp_ButtonView.setOnClickListener(null);
    submitOtp_ButtonView = null;
    forgotPassword_TextViewView.setOnClickListener(null);
    forgotPassword_TextViewView = null;
  }
}
