/*
 * Connects NewSignUpActivity's annotated fields and its sign-up click handler to views in the
 * inflated layout, and undoes that on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id under the given root, throws if a view
 * is missing or of the wrong type, and routes clicks on the sign-up button to setBtnSignUp. unbind
 * clears every field and the listener, and may be called only once.
 */
package com.dralerio.phone.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.phone.R;

public class NewSignUpActivity_ViewBinding implements Unbinder {
  private NewSignUpActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View btnSignUpView;

  public NewSignUpActivity_ViewBinding(NewSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSignUpActivity_ViewBinding(final NewSignUpActivity target, View source) {
    this.target = target;

    target.signUpHeader_TextView = Utils.findRequiredViewAsType(source, R.id.signUpHeader_TextView, "field 'signUpHeader_TextView'", TextView.class);
    target.edtxtUsrNme = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edtxtUsrNme'", EditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPassword'", CheckBox.class);
    target.edtxtEmailId = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edtxtEmailId'", TextView.class);
    target.edtxtPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edtxtPassword'", TextView.class);
    target.edtxtRenterpaswrd = Utils.findRequiredViewAsType(source, R.id.ed_re_password, "field 'edtxtRenterpaswrd'", TextView.class);
    View view;
    // The button is looked up once and used for both the field and the click wiring, so the error
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'setBtnSignUp'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    btnSignUpView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not call setBtnSignUp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    NewSignUpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpHeader_TextView = null;
    target.edtxtUsrNme = null;
    target.showPassword = null;
    target.edtxtEmailId = null;
    target.edtxtPassword = null;
    target.edtxtRenterpaswrd = null;
    target.btnSignUp = null;

    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
