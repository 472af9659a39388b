/*
 * Signs a user in through Firebase Auth by e-mail and password, by Google account or by an SMS
 * one-time code, then sends them on to the home screen or the profile screen. A user already
 * signed in when the activity is created skips the forms: if spfUser holds both a date of birth
 * and a mail address, the home screen opens, otherwise callNextActivity runs. Every fresh sign-in
 * first records the uid and mail with saveFireBaseUserToSPF. It then calls getPreviousData, which
 * either asks the bound LoginFBService to fetch earlier data or moves straight on. In the first
 * case a later FETCH_FIREBASE_DATA broadcast dismisses the dialog and calls callNextActivity.
 * Google and e-mail sign-ins also start background downloads of the smart-scale id, the activity
 * log and, on Android N and later, the sleep data. The service binding and the receiver
 * registration happen in onStart, so they are in place whenever the sign-in forms are usable.
 */
package com.dralerio.phone.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Response.UserSmartScaleProfile;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ResponseUserSmartScaleProfile;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.app.room.sleepdetails.SleepDetailEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.lifelog.Response.ActivityLogData;
import com.dralerio.phone.lifelog.Response.GetActivityLog;
import com.dralerio.phone.lifelog.Response.Sleep.GetSleep;
import com.dralerio.phone.lifelog.Response.Sleep.SleepData;
import com.dralerio.phone.lifelog.Response.Sleep.SleepLog;
import com.dralerio.phone.ui_elements.dialog.CustomForgotDialog;
import com.dralerio.phone.utils.ConnectionUtility;
import com.dralerio.phone.utils.OtpEditText;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.appsee.AppSeeEvents;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.appsee.Appsee;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import timber.log.Timber;

/**
 * spfUser and getResColor are not declared here, so they are inherited from BaseActivity or its
 * ancestors; every sign-in path reads and writes user state through spfUser.
 */
public class SignInActivity extends BaseActivity {
    private static final String TAG = "oxs_SignInAct";
    Context context;
    /**
     * Request code that onActivityResult matches to pick the Google sign-in result out of any
     * other activity result.
     */
    private static final int RC_SIGN_IN = 9001;
    private ProgressDialog mProgressDialog;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected; getPreviousData reads it
     * before calling mService and falls back to callNextActivity when it is false.
     */
    private boolean isLoginServiceBound;
    String email;
    String password;
    /**
     * Flipped on each tap by showPassword; when it is false, the next tap reveals the password.
     */
    boolean isPasswordVisible;
    private CompositeDisposable compositeDisposable;
    LoginViewModel loginViewModel;
    APIInterface apiInterface;
    ConnectionUtility connectionUtility;
    String f_id;
    SharedPreferences pref;
    /**
     * Default dialling prefix, used until the picker or the saved "selected_code" preference
     * replaces it; generateOtp restores this same default whenever the value is empty.
     */
    String country_code = "+91";
    @BindView(R.id.user_name)
    EditText edUserName;
    @BindView(R.id.counrty_code_picker)
    CountryCodePicker counrty_code_picker;
    @BindView(R.id.email_CL)
    ConstraintLayout email_CL;
    @BindView(R.id.phone_CL)
    ConstraintLayout phone_CL;
    @BindView(R.id.btn_google_login)
    Button btnGoogleConnect;
    @BindView(R.id.tv_dont_have_account)
    TextView tvDontHaveAccout;
    @BindView(R.id.generateOtp_Button)
    Button generateOtp_Button;
    @BindView(R.id.toggleInput_Button)
    Button toggleInput_Button;
    @BindView(R.id.otp_view)
    FrameLayout otpView;
    @BindView(R.id.et_otp)
    OtpEditText et_otp;
    @BindView(R.id.otpTimer_TextView)
    TextView otpTimer_TextView;
    @BindView(R.id.signIn_CL)
    ConstraintLayout signIn_CL;
    @BindView(R.id.image_logo)
    ImageView image_logo;
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.password)
    EditText edPassword;
    @BindView(R.id.showPassword_ImageView)
    ImageView showPassword_ImageView;
    @BindView(R.id.login_with_email)
    Button submitEmail_Button;
    @BindView(R.id.phoneNumber_EditText)
    EditText phoneNumber_EditText;

    String smsCode;
    private FirebaseAuth mAuth;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Stored by onCodeSent and used by sendOtp to build the credential, so manual OTP entry only
     * works after a code has been sent.
     */
    String verificationId;
    PhoneAuthProvider.ForceResendingToken mResendToken;
    LifeLogDailyActivityDao lifeLogDailyActivityDao;
    SleepDao sleepDao;
    String phoneNumber;
    /**
     * Action that broadcastReceiver listens for; receiving it dismisses the progress dialog and
     * moves on through callNextActivity.
     */
    public static final String FETCH_FIREBASE_DATA = "com.dralerio.v2.FETCH_FIREBASE_DATA";

    private void addAppSeeUser(FirebaseUser firebaseUser) {
        // A null user sets an empty id rather than skipping the call.
        Appsee.setUserId(firebaseUser != null ? firebaseUser.getUid() : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // The dialog must exist before any click handler runs, because showProgressDialog calls
        // show() without a null check.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // Views must be bound before they are used below, such as counrty_code_picker for the
        // listener and image_logo for the logo.
        ButterKnife.bind(this);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        compositeDisposable = new CompositeDisposable();
        context = this;
        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Retrofit service used by getActivityLog and getSleepdata; the smart-scale lookup uses a
        // separate interface held by loginViewModel.
        apiInterface = APIClient.getClubClient().create(APIInterface.class);

        // Stores the uid and mail of an already-signed-in user before the routing check below
        // reads "mail"; with no current user this does nothing.
        saveFireBaseUserToSPF(currentUser);

        Log.d(TAG, "onCreate: " + phoneNumber + " => " + smsCode);
        // "MyPref" keeps only the selected country code, separate from the user data in spfUser.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // This editor is captured by the picker listener below, which writes through it on every
        // change.
        SharedPreferences.Editor editor = pref.edit();
        lifeLogDailyActivityDao = RoomDB.getRoomDB(context).lifeLogDailyActivityDao();
        sleepDao = RoomDB.getRoomDB(context).sleepDao();

        Timber.d("Country Code_before : %s", country_code);

        // country_code starts non-empty, so the else branch runs and loads the saved
        // "selected_code"; when nothing is saved this yields null, which generateOtp later
        // replaces with the default.
        if (pref != null) {
            if (TextUtils.isEmpty(country_code))
                country_code = "+91";
            else country_code = pref.getString("selected_code", null);
            Timber.d("Country Code_saved : %s", country_code);
        }

        // Each change both updates country_code for the next generateOtp call and persists it, so
        // the choice survives a restart.
        counrty_code_picker.setOnCountryChangeListener(() -> {
            country_code = counrty_code_picker.getSelectedCountryCodeWithPlus();
            editor.putString("selected_code", country_code).apply();
            Timber.d("Country Code_clicked : %s", country_code);
        });

        // A current user counts as signed in only with a verified e-mail or a non-empty phone
        // number; an unverified e-mail account falls through to the sign-in forms.
        if ((currentUser != null) && (currentUser.isEmailVerified() || (currentUser.getPhoneNumber() != null && !currentUser.getPhoneNumber().isEmpty()))) {
            spfUser.edit().putString("user_id", currentUser.getUid()).apply();
            String dob = spfUser.getString("dob", "");
            int deviceType = spfUser.getInt("device_type", -1);
            String mail = spfUser.getString("mail", "");
            // Both values are needed for the home screen: with "mail" stored but "dob" empty, for
            // example, callNextActivity runs instead.
            if (!TextUtils.isEmpty(dob) && !TextUtils.isEmpty(mail)) {
                gotoHomeActivity();
            } else {
                callNextActivity();
            }
        } else {
            // The Google client is built only in this branch, so it stays null for an
            // already-signed-in user; connectGoogle checks for that.
            image_logo.setImageResource(R.drawable.splash_app_logo);
            // Requesting the ID token with the web client id makes account.getIdToken() available
            // for the Firebase credential in firebaseAuthWithGoogle.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            // getPreviousData later changes this message to "Fetching Data..".
            mProgressDialog.setMessage("Authenticating..");
        }

    }

    @OnClick(R.id.tv_dont_have_account)
    public void newAccountClick() {
        // The sign-in screen is not finished, so Back returns to it.
        startActivity(new Intent(context, NewSignUpActivity.class));
    }

    /**
     * Handles the click on the OTP submit view.
     */
    @OnClick(2131363773)
    public void sendOtp() {
        // Accepts exactly six characters; "12345", for example, only shows the error and does not
        // start a sign-in.
        if (et_otp.getText().toString().length() != 6) {
            et_otp.setError("Enter Otp");
        } else {
            Toast.makeText(SignInActivity.this, "Please wait", Toast.LENGTH_LONG).show();
            // The OTP entry is hidden before the asynchronous sign-in;
            // signInWithPhoneAuthCredential shows the generate button again if it fails.
            otpView.setVisibility(View.GONE);
            PhoneAuthCredential credential =
                    PhoneAuthProvider.getCredential(verificationId, et_otp.getText().toString());
            signInWithPhoneAuthCredential(credential);
        }
    }

    @OnClick(R.id.showPassword_ImageView)
    void showPassword() {
        if (isPasswordVisible) {
            // Re-applying the transformation masks the text again; setting it to null below shows
            // plain text.
            edPassword.setTransformationMethod(new PasswordTransformationMethod());
            showPassword_ImageView.setImageResource(R.drawable.ic_round_visibility_off_24);

        } else {
            edPassword.setTransformationMethod(null);
            showPassword_ImageView.setImageResource(R.drawable.ic_round_visibility_24);
        }
        isPasswordVisible = !isPasswordVisible;
    }

    @OnClick(R.id.btn_google_login)
    public void connectGoogle() {
        connectionUtility = new ConnectionUtility();
        // An offline device gets a toast and no dialog, so nothing is left waiting.
        if (!connectionUtility.isInternetAvailable()) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else {
            // The dialog is shown before the Google picker launches; onActivityResult hides it
            // only on failure, and on success it stays up until navigation.
            showProgressDialog();
            if (mGoogleSignInClient != null) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                if (signInIntent != null) {
                    // The chosen account comes back through onActivityResult with RC_SIGN_IN.
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding here pairs with unbinding in onStop. mService is only set once
        // onServiceConnected fires asynchronously, so it may still be unset right after this call.
        Intent intent = new Intent(context, LoginFBService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(FETCH_FIREBASE_DATA);
        // The receiver is registered for the visible lifetime and unregistered in onStop.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(serviceConnection);
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the failure is caught and only printed.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the runnable cannot update views after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressDialog();
            callNextActivity();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled; any other request code is ignored.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                e.printStackTrace();
                hideProgressDialog();
                Toast.makeText(context, "Google Sign In Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns the Google ID token into a Firebase credential, with no access token. On success it
     * follows the same route as the e-mail path: save the user, log the sign-in events, then start
     * getPreviousData (which navigates) and the background downloads side by side.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        showProgressDialog();
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            // The user is saved first because getSmartScaleId reads "mail" and
                            // getActivityLog reads "user_id" from spfUser.
                            saveFireBaseUserToSPF(user);
                            ClevertapUtility.generateSignIn(context, "G-mail");
                            AppSeeEvents.generateSignIn(context, "G-mail");
                            getPreviousData();
                            getSmartScaleId(user);
                            getActivityLog();
                            // Sleep data is only fetched on API 24 and above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                getSleepdata();
                            }
                        } else {
                            // On failure the dialog is hidden so the user can try again.
                            Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                            hideProgressDialog();

                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }


    /**
     * Writes nothing for a null user. "mail" is written only when the account has an e-mail, so a
     * phone sign-in keeps any mail already stored.
     */
    private void saveFireBaseUserToSPF(FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            SharedPreferences.Editor edit = spfUser.edit();
            edit.putString("user_id", firebaseUser.getUid());
            if (!TextUtils.isEmpty(firebaseUser.getEmail())) edit.putString("mail", firebaseUser.getEmail());
            edit.apply();
            addAppSeeUser(firebaseUser);
        }
    }

    /**
     * Downloads the stored user's daily activity history and writes each day both to Room and to
     * LifeLogTrackTable. It reads "user_id" when called, so saveFireBaseUserToSPF must run first;
     * otherwise the request carries an empty uid.
     */
    public void getActivityLog() {

        String userUID = spfUser.getString("user_id", "");

        Map<String, Object> user = new HashMap<>();
        user.put("user_uid", userUID);

        Completable activityComp = Completable.fromAction(() -> {
            LifeLogDailyActivityEntity lifeLogDailyActivityEntity = new LifeLogDailyActivityEntity();
            LifeLogTrack lifeLogTrack = new LifeLogTrack();
            // execute() blocks, which is acceptable only because the work runs on the io
            // scheduler; a thrown network or parse error reaches onError below.
            Response<GetActivityLog> getActivityLog = apiInterface.getActivityLog(user).execute();
            if (getActivityLog == null)
                return;
            List<ActivityLogData> activityData = getActivityLog.body().getData();
            Timber.d("ActivityLog_Response : %s", activityData);

            // The same entity and track objects are refilled with each day's values before both
            // inserts, so each inserted row carries that iteration's data.
            for (int i = 0; i < activityData.size(); i++) {
                lifeLogDailyActivityEntity.setAvgHR(activityData.get(i).getAvgHr());
                lifeLogTrack.setAvgHrtRate(String.valueOf(activityData.get(i).getAvgHr()));
                lifeLogTrack.setRestHrtRate(String.valueOf(activityData.get(i).getAvgHr()));
                // The date string is parsed as epoch milliseconds; the track also formats it as
                // dd/MM/yyyy in the device's default time zone.
                lifeLogDailyActivityEntity.setTimeStamp(Long.parseLong(activityData.get(i).getDate()));
                lifeLogTrack.setLongDate(Long.parseLong(activityData.get(i).getDate()));
                lifeLogTrack.setDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date(Long.parseLong(activityData.get(i).getDate()))));
                lifeLogDailyActivityEntity.setTotalSteps(activityData.get(i).getTotalSteps());
                lifeLogTrack.setTotalSteps(String.valueOf(activityData.get(i).getTotalSteps()));
                // intValue() drops any fractional part for the Room entity, so 245.7 becomes 245,
                // while the track keeps the full value as a string.
                lifeLogDailyActivityEntity.setTotalCalories(activityData.get(i).getTotalCalories().intValue());
                lifeLogTrack.setTotalCalories(String.valueOf(activityData.get(i).getTotalCalories()));
                lifeLogDailyActivityEntity.setTotalDistance(activityData.get(i).getTotalDistance());
                lifeLogTrack.setTotalDistance(String.valueOf(activityData.get(i).getTotalDistance()));
                lifeLogDailyActivityEntity.setHrList(activityData.get(i).getHeartrate());
                lifeLogDailyActivityEntity.setStepsList(activityData.get(i).getSteps());
                lifeLogDailyActivityDao.Insert(lifeLogDailyActivityEntity);
                new LifeLogTrackTable(this).insertEntity(lifeLogTrack);
            }
        });

        // subscribeOn(io) decides where fromAction runs whatever the operator order, and observeOn
        // delivers the completion and error callbacks on the main thread.
        activityComp.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Downloads the sleep history and inserts one SleepEntity per night. A non-successful HTTP
     * response is skipped silently, while thrown exceptions reach onError.
     */
    public void getSleepdata() {

        Map<String, Object> user = new HashMap<>();
        user.put("user_uid", spfUser.getString("user_id", ""));

        Completable completable = Completable.fromAction(() -> {
            Response<GetSleep> getSleep = apiInterface.getSleepData(user).execute();
            if (getSleep == null)
                return;
            if (getSleep.isSuccessful()) {
                List<SleepData> sleepData = getSleep.body().getData();
                Timber.d("sleepData : %s", sleepData.toString());
                for (int i = 0; i < sleepData.size(); i++) {
                    long date = sleepData.get(i).getDate();
                    long startTime = sleepData.get(i).getStartTime();
                    long endTime = sleepData.get(i).getEndTime();
                    int deep = sleepData.get(i).getTotalDeepSleep();
                    int light = sleepData.get(i).getTotalLightSleep();
                    int awake = sleepData.get(i).getTotalAwake();
                    // The total is the sum of the three phases: deep 120, light 240 and awake 30
                    // give 390.
                    SleepEntity sleepEntity = new SleepEntity(startTime, endTime, date, (deep + light + awake), deep, light, awake);
                    sleepDao.insert(sleepEntity);
                    Timber.d("SleepDataEntity : %s ", sleepEntity.toString());

                    List<SleepLog> sleepLog = sleepData.get(i).getSleepLog();
                    for (int j = 0; j < sleepLog.size(); j++) {
                        int sleepStartTime = (int) sleepLog.get(j).getStartTime();
                        int sleepEndTime = (int) sleepLog.get(j).getEndTime();
                        int sleepType = sleepLog.get(j).getSleepType();
                        new SleepDetailEntity(date, sleepStartTime, sleepEndTime, sleepType);
                    }
                }
            }
        });

        // Same threading as getActivityLog: the work runs on io and the callbacks run on the main
        // thread.
        completable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("getSleep_onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * A non-cancelable dialog cannot be dismissed by Back or an outside touch, so only
     * hideProgressDialog or leaving the activity closes it.
     */
    public void showProgressDialog() {
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * On connection the service receives spfUser, so data it fetches can be written to the same
     * preferences this activity reads.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LoginFBService.LocalBinder binder = (LoginFBService.LocalBinder) iBinder;
            mService = binder.getService();
            isLoginServiceBound = true;
            mService.setSharedPreferences(spfUser);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isLoginServiceBound = false;
        }
    };
    LoginFBService mService;

    /**
     * Checks run in order — connectivity, empty e-mail, e-mail format, empty password — and only
     * the first failure is shown. A successful password check still passes through authListener,
     * which requires a verified e-mail.
     */
    @OnClick(R.id.login_with_email)
    public void loginWithEmail() {
        email = edUserName.getText().toString();
        password = edPassword.getText().toString();
        connectionUtility = new ConnectionUtility();
        if (!connectionUtility.isInternetAvailable()) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else {
            if (email.equals("")) {
                edUserName.setError("Please enter E-mail Id!");
            } else if (!Utils.isValidEmail(email)) {
                edUserName.setError("Invalid E-mail Id!");
            } else if (password.equals("")) {
                edPassword.setError("Please enter Password!");
            } else {
                showProgressDialog();
                mAuth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(this, task -> {
                            if (task.isSuccessful()) {
                                FirebaseUser user = mAuth.getCurrentUser();
                                authListener(user);
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(context, "Authentication Failed", Toast.LENGTH_LONG).show();
                            }
                        })
                        .addOnFailureListener(this, Throwable::printStackTrace);
            }
        }
    }

    @OnClick(2131364664)
    public void forgotPassword() {
        // The dialog receives the shared FirebaseAuth instance, so any reset it starts uses the
        // same auth object.
        CustomForgotDialog customForgotDialog = new CustomForgotDialog(this, mAuth);
        customForgotDialog.show();
    }

    @OnClick(R.id.toggleInput_Button)
    public void toggleInput() {

        // Exactly one form is visible at a time, and the button label names the mode not shown.
        // onVerificationFailed also calls this to move a rate-limited user to the e-mail form.
        if (email_CL.getVisibility() == View.VISIBLE) {
            email_CL.setVisibility(View.GONE);
            phone_CL.setVisibility(View.VISIBLE);
            toggleInput_Button.setText(R.string.connect_email);
        } else {
            email_CL.setVisibility(View.VISIBLE);
            phone_CL.setVisibility(View.GONE);
            toggleInput_Button.setText(R.string.connect_phone);
        }
    }


    /**
     * The listener acts only on the captured user, not on the new auth state, and removes itself
     * once it has acted on a non-null user, whether or not the e-mail is verified.
     */
    private void authListener(FirebaseUser firebaseUser) {
        // FirebaseAuth calls a newly added AuthStateListener once when it is registered, so this
        // body runs right after the password sign-in succeeds.
        mAuth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (firebaseUser != null) {
                    if (firebaseUser.isEmailVerified()) {
                        mAuth.removeAuthStateListener(this);
                        // The success toast appears only if a user is still signed in at this
                        // moment; the steps after it run either way.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            Toast.makeText(context, "Login Successful", Toast.LENGTH_SHORT).show();
                        }
                        saveFireBaseUserToSPF(firebaseUser);
                        getPreviousData();
                        ClevertapUtility.generateSignIn(context, "E-mail");
                        AppSeeEvents.generateSignIn(context, "E-mail");
                        getSmartScaleId(firebaseUser);
                        getActivityLog();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            getSleepdata();
                        }
                    } else {
                        mAuth.removeAuthStateListener(this);
                        Toast.makeText(context, "Please Verify E-mail", Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * Looks up the smart-scale profile by the stored mail through
     * loginViewModel.apiInterfaceSmartScale and saves its id under "ssx_id". The lambda reads
     * "mail" on the io thread, so saveFireBaseUserToSPF must have stored it, as both callers do
     * first.
     */
    private void getSmartScaleId(FirebaseUser firebaseUser) {

        Completable completable = Completable.fromAction(() -> {
            f_id = firebaseUser.getUid();
            Map<String, Object> userData = new HashMap<>();
            userData.put("email", spfUser.getString("mail", ""));
            Response<ResponseUserSmartScaleProfile> response = loginViewModel.apiInterfaceSmartScale.getUserSmartScaleProfile(userData).execute();
            if (response == null)
                return;
            // A non-successful response leaves any earlier "ssx_id" in place.
            if (response.isSuccessful()) {
                UserSmartScaleProfile datum = response.body().getData();
                spfUser.edit().putString("ssx_id", datum.getId()).apply();
                Timber.d(datum.toString());
            }
        });

        // Here subscribeOn comes before observeOn, but the threading matches the other downloads:
        // the work on io and the callbacks on main.
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("GetUSERPROFILE_onComplete: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Schedules two download workers through WorkCreator, passing the stored mail and 0L to the
     * second one, then picks one of two routes. With the service bound and the device online, the
     * service fetches earlier targets and the dialog stays up until the FETCH_FIREBASE_DATA
     * broadcast. Otherwise the dialog closes and callNextActivity runs at once.
     */
    private void getPreviousData() {
        new WorkCreator().createDownloadPreviousResultsWorker(this);
        new WorkCreator().createDownloadClubApiWorker(this, spfUser.getString("mail", ""), 0L);
        if (isLoginServiceBound && new ConnectionUtility().isInternetAvailable()) {
            mProgressDialog.setMessage("Fetching Data..");
            mService.getPreviousTargetData();
        } else {
            hideProgressDialog();
            callNextActivity();
        }
    }

    private void callNextActivity() {
        String mobile = spfUser.getString("mobile", "");
        if(mobile.equals("")){
        }
        // The trimmed text of the phone field replaces "mobile", and commit() writes it
        // synchronously before the fetch below starts.
        spfUser.edit().putString("mobile",
                phoneNumber_EditText.getText().toString().trim()).commit();

        // The fetch result is only logged: success and error both open ProfileActivity with
        // fromSettings false and finish this screen.
        compositeDisposable.add(loginViewModel.fetchUser(email).subscribe(b -> {
            Timber.d("User in Club : %s",b);

            startActivity(new Intent(context, ProfileActivity.class)
                    .putExtra("fromSettings", false));
            finish();
        }, e -> {
            Timber.e(e);
            startActivity(new Intent(context, ProfileActivity.class)
                    .putExtra("fromSettings", false));
            finish();
        }));
    }



    /**
     * Finishing keeps the sign-in screen off the back stack.
     */
    private void gotoHomeActivity() {
        startActivity(new Intent(context, PhoneHomeActivity.class));
        finish();
    }

    @OnClick(R.id.generateOtp_Button)
    public void generateOtp() {

        // Runs when Generate OTP is tapped.
        Timber.d("Country Code_ONCLICK_genrateOTP : %s", country_code);

        if (TextUtils.isEmpty(country_code)) {
            country_code = "+91";
        }

        // The country code is prefixed to the typed digits: "+1" and "5550100" become "+15550100".
        phoneNumber = country_code + phoneNumber_EditText.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber_EditText.setError("Number Cannot Be Blank");
            return;
        }

        // The button is greyed out and made unclickable for the countdown; the runnable's last
        // tick or a failure callback re-enables it.
        toggleOtpButton(getString(R.string.generate_otp), getResColor(android.R.color.darker_gray), false);

        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setActivity(this)
                        .setPhoneNumber(phoneNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // Results arrive through mCallbacks. The 60-second timeout matches the 60-tick countdown
        // started below.
        PhoneAuthProvider.verifyPhoneNumber(options);

        // The counter is reset so a retry counts down from 60 again, and the zero delay shows the
        // first tick at once.
        timer_time = 60;
        handler.postDelayed(runnable, 0);
    }

    private void toggleOtpButton(String title, int color, boolean isClickable) {
        generateOtp_Button.setText(title);
        generateOtp_Button.setBackgroundColor(color);
        generateOtp_Button.setClickable(isClickable);
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, which is the
     * main thread, so the runnable can update views.
     */
    Handler handler = new Handler();
    int timer_time = 60;
    /**
     * Post-decrement shows the value before lowering it: the first tick shows 60. On the tick that
     * shows 1, timer_time becomes 0, so the retry message replaces it at once. The user therefore
     * sees 60 down to 2 over about 59 seconds, then the message and an enabled button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String title = timer_time-- + " Seconds\n" + getString(R.string.otp_auto);
            otpTimer_TextView.setText(title);
            if (timer_time > 0)
                handler.postDelayed(this, 1000);
            else {
                otpTimer_TextView.setText("Couldn't detect OTP, Please try again.");

                toggleOtpButton(getString(R.string.generate_otp), getResColor(R.color.colorAccent), true);
            }
        }
    };

    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            Log.d(TAG, "onVerificationCompleted");
            generateOtp_Button.setVisibility(View.GONE);
            signInWithPhoneAuthCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.e(TAG, "onVerificationFailed", e);
            // Show a message and update the UI
            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                handler.removeCallbacks(runnable);
                phoneNumber_EditText.setError("Invalid Phone Number");
                otpTimer_TextView.setText("Make sure you entered your country code as well.");
                toggleOtpButton(getString(R.string.generate_otp), getResColor(R.color.colorAccent), true);
            } else if (e instanceof FirebaseTooManyRequestsException) {
                Toast.makeText(context, "Please Try Other Way", Toast.LENGTH_SHORT).show();
                toggleInput();
            }
        }

        @Override
        public void onCodeSent(String verificationId,
                               PhoneAuthProvider.ForceResendingToken token) {
            // The SMS verification code has been sent to the provided phone number, we
            // now need to ask the user to enter the code and then construct a credential
            // by combining the code with a verification ID.
            Log.d(TAG, "onCodeSent:" + verificationId);

            // Save verification ID and resending token so we can use them later
            otpView.setVisibility(View.VISIBLE);
            // The view tag mirrors the id, but sendOtp reads the field set on the next line.
            otpView.setTag(verificationId);
            SignInActivity.this.verificationId = verificationId;
            mResendToken = token;
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
            super.onCodeAutoRetrievalTimeOut(s);
            // Shows the generate button again once automatic retrieval gives up, so a new code can
            // be requested.
            generateOtp_Button.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Used by both manual OTP entry and automatic verification. Unlike the Google and e-mail
     * paths, success here runs only the save and getPreviousData steps, with no smart-scale,
     * activity or sleep downloads.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        Log.d(TAG, "signInWithPhoneAuthCredential:  getProvider: " +
                credential.getProvider() +
                " getSignInMethod: " + credential.getSignInMethod());

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithCredential:success");
                        // Stopping the countdown prevents the retry message and the re-enabled
                        // button from appearing after a successful sign-in.
                        handler.removeCallbacks(runnable);

                        // The result of a successful task carries the signed-in user, so this is
                        // read only in the success branch.
                        FirebaseUser user = task.getResult().getUser();
                        // The trimmed digits, without the country code, are saved as "mobile".
                        spfUser.edit().putString("mobile",
                                phoneNumber_EditText.getText().toString().trim()).commit();
                        Log.d(TAG, "signInWithPhoneAuthCredential: " +
                                "getEmail: " + user.getEmail() +
                                " getDisplayName: " + user.getDisplayName() +
                                " getPhoneNumber: " + user.getPhoneNumber() +
                                " getProviderId: " + user.getProviderId() +
                                " getUid: " + user.getUid());
                        Toast.makeText(context, "OTP Done", Toast.LENGTH_SHORT).show();

                        saveFireBaseUserToSPF(user);
                        // getPreviousData decides whether to wait for the service broadcast or to
                        // call callNextActivity directly.
                        getPreviousData();

                        ClevertapUtility.generateSignIn(context, "Phone");
                        AppSeeEvents.generateSignIn(context, "Phone");

                    } else {
                        // Sign in failed, display a message and update the UI
                        Log.e(TAG, "signInWithCredential:failure", task.getException());

                        // The generate button reappears so a new code can be requested.
                        generateOtp_Button.setVisibility(View.VISIBLE);
                        // A failed sign-in stops the countdown and re-enables the OTP button.
                        handler.removeCallbacks(runnable);
                        // The invalid-code message is shown only for a wrong code; other failures
                        // just reset the button.
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            otpTimer_TextView.setText("Invalid verification code.\nPlease try again.");
                        }
                        toggleOtpButton(getString(R.string.generate_otp), getResColor(R.color.colorAccent), true);
                    }
                });
    }

}
