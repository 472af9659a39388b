/*
 * Collects a name, email and password, checks them in a fixed order, and creates a Firebase
 * Authentication account from them. A click on the sign-up button runs setBtnSignUp, which stops
 * at the first failing check and otherwise calls createUser. Its completion callback calls
 * sendVerificationEmail, whose success callback saves the user's id, email and name to
 * preferences, writes a Profile under user/<uid>/profile in the Realtime Database, and opens
 * SignInActivity. The input strings and the progress dialog are kept in fields so these
 * asynchronous callbacks can read them after the click handler has returned.
 */
package com.dralerio.phone.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.appsee.AppSeeEvents;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.vo.firebase.Profile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class NewSignUpActivity extends BaseActivity  {

    @BindView(R.id.ed_name)
    EditText edtxtUsrNme;
    @BindView(R.id.ed_email)
    TextView edtxtEmailId;
    @BindView(R.id.ed_password)
    TextView edtxtPassword;
    @BindView(R.id.ed_re_password)
    TextView edtxtRenterpaswrd;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.signUpHeader_TextView)
    TextView signUpHeader_TextView;
    @BindView(R.id.show_password)
    CheckBox showPassword;
    /**
     * Not bound by ButterKnife; it is looked up in serviceAndTerm, so it stays null until onCreate
     * has run that method.
     */
    CheckBox checkBoxPolicy;
    private FirebaseAuth auth;
    /**
     * Filled from the inputs on each sign-up click and read later by the asynchronous Firebase
     * callbacks in createUser and sendVerificationEmail.
     */
    String email, password, name, renterPaswrd, phoneNo, dob;
    /**
     * Created anew on each createUser call and dismissed from the completion callbacks.
     */
    ProgressDialog progressDialog;
    private static final String TAG = "NewSignUpActivity";
    private DatabaseReference mDatabase;

    TextView textViewPrivacyPolicy;
    LinearLayout llPolicy;
    /**
     * Starts false, so the terms must be ticked on every new instance of this activity before
     * sign-up can proceed.
     */
    boolean isPolicyChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        // Must run after setContentView and before anything touches the @BindView fields, because
        // it fills them from the inflated layout; validatePasswordLength would otherwise hit null
        // views.
        ButterKnife.bind(this);
        signUpHeader_TextView.setText(R.string.welcome_to_dralerio);
        auth = FirebaseAuth.getInstance();
        validatePasswordLength();
        serviceAndTerm();
    }

    /**
     * Finds the terms row with plain findViewById, renders the agreement text as HTML with
     * tappable links, and mirrors the checkbox into isPolicyChecked.
     */
    private void serviceAndTerm() {
        checkBoxPolicy = findViewById(R.id.chkbox_policy);
        textViewPrivacyPolicy = findViewById(R.id.textview_privacy_policy);
        llPolicy = findViewById(R.id.ll_policy);

        textViewPrivacyPolicy.setClickable(true);
        // LinkMovementMethod makes the anchor tags in the HTML respond to taps; setText with the
        // Spanned text alone only draws them.
        textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // The Html.fromHtml overload that takes a mode flag exists only from API 24 (N); older
        // devices use the one-argument form, which behaves like the legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewPrivacyPolicy.setText(Html.fromHtml("I AGREE TO THE &nbsp; <a href='https://company.example/pages/terms-of-service'> TERMS &amp;  CONDITIONS </a> &nbsp;AND<br><br> <a href='https://company.example/pages/privacy-policy'> PRIVACY POLICY </a> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewPrivacyPolicy.setText(Html.fromHtml("I AGREE TO THE &nbsp; <a href='https://company.example/pages/terms-of-service'> TERMS &amp;  CONDITIONS </a> &nbsp;AND<br><br> <a href='https://company.example/pages/privacy-policy'> PRIVACY POLICY </a> "));
        }

        checkBoxPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only this field records consent; setBtnSignUp reads it instead of querying the
                // checkbox.
                isPolicyChecked = b;
            }
        });

    }

    /**
     * Adds the live feedback on the password fields: a length hint on focus changes, and the
     * show-password toggle that switches both fields between masked and plain text.
     */
    public void validatePasswordLength() {
        edtxtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, so an empty field shows the error as soon
                // as it is tapped. For example, 7 characters show the error and 8 clear it. The
                // hint does not block anything: setBtnSignUp repeats the 8-character check on the
                // trimmed text.
                if (edtxtPassword.getText().length() < 8)
                    edtxtPassword.setError("Should be minimum 8 characters");
                else
                    edtxtPassword.setError(null);
            }
        });
        // Unchecked restores masking with a new PasswordTransformationMethod; checked sets null,
        // which shows the raw characters. Both fields change together, so they are always in the
        // same state.
        showPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                edtxtPassword.setTransformationMethod(new PasswordTransformationMethod());
                edtxtRenterpaswrd.setTransformationMethod(new PasswordTransformationMethod());
            } else{
                edtxtPassword.setTransformationMethod(null);
                edtxtRenterpaswrd.setTransformationMethod(null);
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure, so only one error shows at a time;
     * account creation starts only when every check passes.
     */
    @OnClick(R.id.btn_sign_up)
    public void setBtnSignUp() {

        email = edtxtEmailId.getText().toString().trim();
        password = edtxtPassword.getText().toString().trim();
        name = edtxtUsrNme.getText().toString().trim();
        renterPaswrd = edtxtRenterpaswrd.getText().toString();

        // Consent is checked before any field, so with the box unticked only the toast appears,
        // even if every field is empty.
        if (!isPolicyChecked) {
            Toast.makeText(context, "Please agree terms and conditions", Toast.LENGTH_SHORT).show();
        } else if (name.equals("")) {
            edtxtUsrNme.setError("Please enter Name!");
        }
        // Field Validation for Email
        else if (email.equals("")) {
            edtxtEmailId.setError("Please enter E-mail Id!");
        } else if (!Utils.isValidEmail(email)) {
            edtxtEmailId.setError("Invalid E-mail Id!");
        } else if (!Utils.isValidEmail(email)) {
            edtxtEmailId.setError("Invalid E-mail Id!");
        }
        // Field Validation for Password
        else if (password.equals("")) {
            edtxtPassword.setError("Please enter Password!");
        } else if (password.length() < 8) {
            edtxtPassword.setError("Please enter minimum 8 characters Password!");
        }
        // Field Validation for Re-type Password
        else if (renterPaswrd.equals("")) {
            edtxtRenterpaswrd.setError("Please enter Re-enter Password!");
        } else if (!(password.equals(renterPaswrd))) {
            showToast("Password does not match!");
        } else {
            createUser();
        }
    }

    /**
     * Shows a progress dialog, then asks Firebase Authentication to create the account; the result
     * arrives later on the completion listener.
     */
    private void createUser() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading...");
        // Stops taps outside the dialog from closing it, so the user waits for the Firebase
        // result.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // If sign up fails, display a message to the user.
                        if (!task.isSuccessful()) {
                            progressDialog.dismiss();
                            try {
                                Toast.makeText(context, "Authentication failed." + task.getException().getMessage(),
                                        Toast.LENGTH_SHORT).show();

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A successful create leaves the new user signed in, so the current
                            // user is checked before the verification email is sent.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                sendVerificationEmail();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(context, "Not Created!!!" + task.getException(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Sends the verification mail to the signed-in user and, on success, stores the user locally
     * and in the database before handing over to sign-in; on failure it closes the dialog and
     * shows the error. Unlike the listener in createUser, this listener is not tied to the
     * activity.
     */
    private void sendVerificationEmail() {
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            user.sendEmailVerification().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {

                        progressDialog.dismiss();
                        Toast.makeText(context, "E-mail Registered Successfully.Verify this E-mail",
                                Toast.LENGTH_LONG).show();

                        // All three keys are written with one apply call, which saves
                        // asynchronously. The name comes from the form because no display name is
                        // set on the account in this class.
                        SharedPreferences.Editor editor = spfUser.edit();
                        editor.putString("user_id", user.getUid());
                        Log.d(TAG, "onComplete() returned:email " + user.getEmail() + " name " + user.getDisplayName());
                        editor.putString("mail", user.getEmail());
                        editor.putString("name", name);
                        editor.apply();


                        Profile profile = new Profile();
                        profile.setName(name);

                        profile.setPhone_no(phoneNo);
                        profile.setEmail(email);

                        ClevertapUtility.updateUserInfoCleverTap(context, false);
                        AppSeeEvents.updateUserInfoCleverTap(context, false);

                        // Keyed by the same Firebase uid stored in preferences above; setValue
                        // replaces whatever is already at user/<uid>/profile.
                        mDatabase = FirebaseDatabase.getInstance().getReference().child("user").child(user.getUid()).child("profile");
                        mDatabase.setValue(profile);

                        // finish removes sign-up from the back stack, so Back from SignInActivity
                        // does not return here.
                        startActivity(new Intent(context, SignInActivity.class));
                        finish();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Verification E-mail not sent." + task.getException().getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Short toast on this activity; used for the password-mismatch message.
     */
    public void showToast(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }



}
