/*
 * Collects and saves the user's profile. onCreate either skips straight to home or binds the views
 * and fills them from spfUser. btnSubmit validates the fields from top to bottom, then asks
 * SettingsViewModel to save; a false result starts an OTP request, and otpSubmit stores the code
 * and submits the form again. A successful save uploads the profile, and also the photo if one was
 * picked, through disposables cleared in onDestroy. Height is always saved in centimetres; feet
 * and inches are converted both ways.
 */
package com.dralerio.phone.login;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.setting.SettingsViewModel;
import com.dralerio.phone.utils.OtpEditText;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

/**
 * The user's profile: name, e-mail (a changed e-mail is saved only with the OTP sent to it),
 * mobile, date of birth, sex, height, weight, level and photo, kept in spf_user and sent to the
 * club server by SettingsViewModel. Opened with fromSettings false after sign-in, where a profile
 * that already holds the date of birth and e-mail goes straight on to PhoneHomeActivity and a
 * saved one leads there; opened from SettingActivity with fromSettings true, it returns there.
 */
public class ProfileActivity extends BaseActivity {

    /**
     * Request code for the photo chooser, matched in onActivityResult.
     */
    private static final int PICK_PHOTO = 41;

    /**
     * Bound by ButterKnife.bind in onCreate; all of these stay null when onCreate leaves early for
     * home.
     */
    @BindView(R.id.email_LL)
    LinearLayout email_LL;
    @BindView(R.id.ed_email)
    TextInputEditText ed_email;
    @BindView(R.id.ed_mobile)
    TextInputEditText ed_mobile;
    @BindView(R.id.info_ImageView)
    ImageView info_ImageView;
    @BindView(R.id.otp_view)
    FrameLayout otpView;
    @BindView(R.id.et_otp)
    OtpEditText etOtp;
    @BindView(R.id.ed_name)
    TextInputEditText ed_name;
    @BindView(R.id.ed_date)
    TextInputEditText edDate;
    @BindView(R.id.rdbProfileMale)
    RadioButton radioButtonMale;
    @BindView(R.id.rdbProfileFemale)
    RadioButton radioButtonFemale;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ed_weight)
    TextInputEditText edWeight;
    @BindView(R.id.text_input_height)
    TextInputLayout layout_heightCM;
    @BindView(R.id.ed_height)
    TextInputEditText edHeightCM;
    @BindView(R.id.ed_height_feet)
    TextInputEditText edHeightFeet;
    @BindView(R.id.ed_height_inch)
    TextInputEditText edHeightInch;
    @BindView(R.id.weight_unit)
    Spinner mSpinnerWeightUnit;
    @BindView(R.id.height_unit)
    Spinner mSpinnerHeightUnit;
    @BindView(R.id.rdbGroupProfile)
    RadioGroup radioGroupGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.user_dp_image)
    ImageView user_dp_image;
    @BindView(R.id.user_name_text_view)
    TextView tvUsername;
    @BindView(R.id.gmail_text_view)
    TextView tvEmail;
    @BindView(R.id.spinner_level)
    Spinner mSpinnerLevel;
    @BindView(R.id.signout)
    Button btnSignOut;
    @BindView(R.id.layout_feet_inch)
    LinearLayout layoutFeetInch;
    @BindView(R.id.progress_LL)
    LinearLayout progress_LL;
    @BindView(R.id.appType_TextView)
    TextView appType_TextView;

    private SettingsViewModel settingsViewModel;
    /**
     * Created only after the early exit in onCreate, which is why onDestroy checks it for null.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Read from the launching intent. When true, the sign-out button is hidden and a saved profile
     * finishes back to the caller instead of opening home.
     */
    private boolean fromSettings;
    /**
     * Set only after a picked photo is copied and accepted by saveProfilePic; uploadProfile then
     * uploads the picture as well.
     */
    private boolean isPhotoPicked;

    /**
     * Deletes a file, or a folder with everything in it; true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        // A null or missing path counts as deleted.
        if (dir == null || !dir.exists()) return true;
        // listFiles returns null for a plain file, so a file goes straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed first because File.delete fails on a non-empty folder;
                // their results are ignored, so the final delete reports whether the whole tree is
                // gone.
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromSettings = getIntent().getBooleanExtra("fromSettings", false);
        // After sign-in only what is missing is collected: a profile that already has both the
        // date of birth and the e-mail goes on to home, as SignInActivity does for a signed-in user.
        if (!fromSettings && !TextUtils.isEmpty(spfUser.getString("dob", ""))
                && !TextUtils.isEmpty(spfUser.getString("mail", ""))) {
            gotoHome();
            return;
        }
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        compositeDisposable = new CompositeDisposable();

        // The adapters are set before showStoredProfile, whose setSelection calls need the items
        // in place.
        mSpinnerWeightUnit.setAdapter(spinnerAdapter(R.array.weight_items));
        mSpinnerHeightUnit.setAdapter(spinnerAdapter(R.array.height_items));
        mSpinnerLevel.setAdapter(spinnerAdapter(R.array.profile_levels));
        mSpinnerHeightUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is centimetres and shows the single cm field; any other position
                // shows the feet and inch fields.
                layout_heightCM.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                layoutFeetInch.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        showStoredProfile();
        btnSignOut.setVisibility(fromSettings ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    private ArrayAdapter<String> spinnerAdapter(int arrayId) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(arrayId));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void showStoredProfile() {
        String name = spfUser.getString("name", "");
        String mail = spfUser.getString("mail", "");
        tvUsername.setText(name);
        tvEmail.setText(mail);
        ed_name.setText(name);
        ed_email.setText(mail);
        ed_mobile.setText(spfUser.getString("mobile", ""));
        edDate.setText(spfUser.getString("dob", ""));
        String gender = spfUser.getString("gender", "");
        // Only "M" or "F" checks a button; any other stored value leaves both unchecked, so
        // btnSubmit will ask for sex.
        if (gender.equals("M")) radioButtonMale.setChecked(true);
        else if (gender.equals("F")) radioButtonFemale.setChecked(true);
        mSpinnerWeightUnit.setSelection(spfUser.getInt("weight_unit", 0));
        int heightUnit = spfUser.getInt("height_unit", 0);
        mSpinnerHeightUnit.setSelection(heightUnit);
        String height = spfUser.getString("height", "");
        if (!TextUtils.isEmpty(height)) {
            // The stored height is in centimetres and its fraction is dropped. Worked example:
            // "175.6" gives 175 cm, round(68.9) gives 69 inches, and 69 inches shows as 5 ft 9 in.
            int cm = (int) Float.parseFloat(height);
            edHeightCM.setText(String.valueOf(cm));
            int inches = Math.round(cm / 2.54f);
            edHeightFeet.setText(String.valueOf(inches / 12));
            edHeightInch.setText(String.valueOf(inches % 12));
        }
        edWeight.setText(spfUser.getString("weight", ""));
        // The level is stored by its text. indexOf gives -1 for an empty or unknown value, and max
        // turns that into the first item.
        int level = Arrays.asList(getResources().getStringArray(R.array.profile_levels))
                .indexOf(spfUser.getString("user_level_value", ""));
        mSpinnerLevel.setSelection(Math.max(level, 0));
        // The photo is shown only when the stored path still names an existing file.
        String picture = settingsViewModel.getExitingProfilePicture();
        if (!TextUtils.isEmpty(picture) && new File(picture).exists())
            user_dp_image.setImageURI(Uri.fromFile(new File(picture)));
    }

    void emailIDClicked() {
        // Makes the e-mail field focusable by touch and moves focus to it.
        ed_email.setFocusableInTouchMode(true);
        ed_email.requestFocus();
    }

    void showEmailRequirementInfo() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.profile_email_info)
                .setPositiveButton(android.R.string.ok, (d, i) -> d.dismiss())
                .show();
    }

    void dateClick() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens DEFAULT_AGE years before today; setMaxDate below rules out birthdays in
        // the future.
        calendar.add(Calendar.YEAR, -DateTimeUtil.DEFAULT_AGE);
        // DatePicker months are 0-based, hence month + 1. Day 7 with month index 2 gives "07/03/"
        // followed by the four-digit year, the dd/MM/yyyy form that DateTimeUtil.getAge receives.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                edDate.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    void showProfilePicDialog() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.profile_title)), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel, or a result without a URI are ignored.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The picked photo is copied into the app's folder, since the upload rewrites the file.
        File dir = new File(getExternalFilesDir(null), "ProfilePic");
        // Every pick overwrites the same NewPic.jpg.
        File photo = new File(dir, "NewPic.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(photo)) {
                // Copies the picture in 8 KB chunks; read returns -1 at the end of the stream,
                // which ends the loop.
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // When the copy fails, the error is logged and the old picture stays on screen.
            Timber.e(e);
            return;
        }
        // The image is shown and flagged for upload only when the view model accepts the path.
        if (settingsViewModel.saveProfilePic(photo.getAbsolutePath(), true)) {
            isPhotoPicked = true;
            user_dp_image.setImageURI(Uri.fromFile(photo));
        }
    }

    void otpSubmit() {
        String otp = etOtp.getText() == null ? "" : etOtp.getText().toString().trim();
        // The code must be exactly OTP_LENGTH characters long after trimming.
        if (otp.length() != OtpEditText.OTP_LENGTH) {
            etOtp.setError("Enter Otp");
            return;
        }
        // The code is handed to the view model, the OTP panel is closed, and the whole form goes
        // through btnSubmit again.
        settingsViewModel.setOtp(otp);
        otpView.setVisibility(View.GONE);
        btnSubmit();
    }

    void btnSubmit() {
        String name = text(ed_name);
        String email = text(ed_email);
        String dob = text(edDate);
        String weight = text(edWeight);
        int heightUnit = mSpinnerHeightUnit.getSelectedItemPosition();
        // Height reaches saveUserData in centimetres; feet and inches are converted first.
        String height = heightUnit == 0 ? text(edHeightCM) : feetInchToCm(text(edHeightFeet), text(edHeightInch));
        // Empty when neither button is checked.
        String gender = radioButtonMale.isChecked() ? "M" : radioButtonFemale.isChecked() ? "F" : "";

        // Only the first failing check is reported, and nothing is saved until every check passes.
        if (name.isEmpty()) {
            ed_name.setError("Please enter Name!");
        } else if (email.isEmpty()) {
            ed_email.setError("Please enter E-mail Id!");
        } else if (!Utils.isValidEmail(email)) {
            ed_email.setError("Invalid E-mail Id!");
        } else if (dob.isEmpty()) {
            edDate.setError("Please enter Date of Birth!");
        } else if (gender.isEmpty()) {
            Toast.makeText(this, "Please select Sex", Toast.LENGTH_SHORT).show();
        } else if (!isPositive(height)) {
            (heightUnit == 0 ? edHeightCM : edHeightFeet).setError("Please enter Height!");
        } else if (!isPositive(weight)) {
            edWeight.setError("Please enter Weight!");
        } else {
            // Spinner positions start at 0 while the saved level starts at 1, hence level + 1; the
            // item's text is saved as well.
            int level = mSpinnerLevel.getSelectedItemPosition();
            // The age is computed from the dob text, and the weight is passed as typed together
            // with its unit position.
            boolean saved = settingsViewModel.saveUserData(email, name, dob, gender, weight, height,
                    mSpinnerWeightUnit.getSelectedItemPosition(), level + 1,
                    (String) mSpinnerLevel.getSelectedItem(), heightUnit, DateTimeUtil.getAge(dob), text(ed_mobile));
            if (!saved) {
                // a new e-mail first gets an OTP; the form is sent again from otpSubmit
                requestOtp(email);
                return;
            }
            uploadProfile();
        }
    }

    private void requestOtp(String email) {
        progress_LL.setVisibility(View.VISIBLE);
        // Added to compositeDisposable so that onDestroy cancels a request that is still pending.
        compositeDisposable.add(settingsViewModel.requestOtp(email).subscribe(() -> {
            progress_LL.setVisibility(View.GONE);
            otpView.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.profile_otp_sent, Toast.LENGTH_SHORT).show();
        }, e -> {
            // On failure the OTP panel stays hidden and nothing is saved.
            progress_LL.setVisibility(View.GONE);
            Timber.e(e);
            Toast.makeText(this, R.string.profile_otp_needed, Toast.LENGTH_SHORT).show();
        }));
    }

    private void uploadProfile() {
        progress_LL.setVisibility(View.VISIBLE);
        // Disabled during the upload so a second tap cannot start another upload alongside it.
        btnSubmit.setEnabled(false);
        Completable upload = settingsViewModel.uploadUser();
        // andThen starts the photo upload only after the profile upload completes.
        if (isPhotoPicked) upload = upload.andThen(settingsViewModel.uploadProfilePic(true));
        // The profile is kept on the phone either way; a failed upload is only logged.
        compositeDisposable.add(upload.onErrorComplete(e -> {
            Timber.e(e);
            return true;
        }).subscribe(() -> {
            progress_LL.setVisibility(View.GONE);
            btnSubmit.setEnabled(true);
            Toast.makeText(this, "Profile Saved", Toast.LENGTH_SHORT).show();
            // A save opened from settings returns there; after sign-in it moves on to home.
            if (fromSettings) finish();
            else gotoHome();
        }));
    }

    void onClickSignOut() {
        // Signing out also clears every value in spfUser, so the next sign-in starts from an empty
        // profile.
        FirebaseAuth.getInstance().signOut();
        spfUser.edit().clear().apply();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot return to
        // the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void gotoHome() {
        startActivity(new Intent(this, PhoneHomeActivity.class));
        finish();
    }

    private static String text(TextView view) {
        // Null text reads as empty, and surrounding whitespace is trimmed.
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * Empty or non-numeric text fails, and so does any value of 0 or less.
     */
    private static boolean isPositive(String number) {
        try {
            return Float.parseFloat(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Worked example: 5 ft and 9 in give 69 in, and 69 × 2.54 = 175.26 rounds to "175". An empty
     * part counts as 0. Non-numeric text returns "", which isPositive rejects.
     */
    private static String feetInchToCm(String feet, String inch) {
        try {
            float inches = (feet.isEmpty() ? 0 : Float.parseFloat(feet)) * 12 + (inch.isEmpty() ? 0 : Float.parseFloat(inch));
            return String.valueOf(Math.round(inches * 2.54f));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
