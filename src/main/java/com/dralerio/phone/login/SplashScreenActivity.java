/*
 * Launch screen that shows a splash fragment, saves any notification or link payload from the
 * launching intent into the spf_user preferences, asks for storage, body-sensor and camera
 * permissions, and then routes the user onward. onCreate reads the intent and places the splash
 * fragment. Every onStart re-checks permissions, and the flow continues in onPermissionGranted,
 * either directly or through onRequestPermissionsResult. There, unless the stored disable flag
 * applies, checkIntent may open an invite or guided-workout screen and set skipHome; otherwise
 * sign-in opens after one second. The skipHome field and the spf_user preferences carry state
 * between these steps.
 */
package com.dralerio.phone.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.AppCredentials;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.plan.InvitesFragment;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.appsee.AppSeeEvents;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.constant.Requests;
import com.dralerio.phone.utils.shared.database.GymDBHelper;
import com.dralerio.phone.utils.shared.database.lifelog.LifelogDbHelper;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.appsee.Appsee;
import com.vallelia.ble.BLEManager;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

public class SplashScreenActivity extends BaseActivity {
    public static final int APP_TYPE = 1;
    private static final String TAG = "oxs_SplashScreenAct";
    public static long START_TIME;

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;

    /**
     * Set to true by checkIntent when a notification route has already replaced the screen or
     * started another activity, and onPermissionGranted then skips the delayed sign-in launch.
     * Nothing here resets it, so it stays true for the life of this instance.
     */
    private boolean skipHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Runs before the views are bound, which is fine because it only reads the intent and
        // writes preferences.
        getDeepLinkData();

        ButterKnife.bind(this);
        // The splash fragment fills the first container under the tag Splash, and checkIntent may
        // later replace it in the same container with the invites list.
        replaceFragment(container1_Fragment.getId(), SplashScreenFragment.newInstance(), "Splash", null);
        // If a folder named ac exists at the external storage root, it is renamed to Dralerio.
        // renameTo returns false on failure, and that result is only logged, so startup continues
        // either way.
        File f = new File(Environment.getExternalStorageDirectory() + "/ac");
        if (f.exists()) {
            boolean x = f.renameTo(new File(Environment.getExternalStorageDirectory() + "/Dralerio"));
            Log.d("oxs", "onCreate: " + x);
        }
        //AppSee implementation
        Appsee.start(getString(R.string.com_appsee_apikey));
        AppSeeEvents appSeeEvents = new AppSeeEvents(SplashScreenActivity.this);
        // Only the first container is visible on this screen.
        container2_Fragment.setVisibility(View.GONE);
    }

    /**
     * Copies routing data from the launch intent into spf_user. At most one of the three
     * extra-based branches runs, tested in order. The link-data block after them runs on its own
     * and writes the same DEEP_LINK_ACTION and DEEP_LINK_TOCKN keys, so a link URI overrides the
     * values stored by the first two branches.
     */
    private void getDeepLinkData() {
        Log.e("Action", "1");

        String action = getIntent().getAction();
        if (getIntent().getStringExtra("notification_action") != null && !"".equals(getIntent().getStringExtra("action"))) {
            Log.e("notification_action", "--1");
            // Whatever the notification carries, the stored action is the literal
            // fcm_dralerio_action and the token is the ID extra.
            getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_ACTION", "fcm_dralerio_action").commit();
            getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_TOCKN", getIntent().getStringExtra("ID")).commit();
        } else if (getIntent().getStringExtra("fcm_dralerio_action") != null && !getIntent().getStringExtra("fcm_dralerio_action").equals("")) {
            Log.e("FCM_DRALERIO_ACTION", "--" + getIntent().getStringExtra("fcm_dralerio_action"));
            Log.e("notification_action", "--2");
            // For batch notifications the batch_date extra is stored as the token, and the whole
            // batch payload is also saved as an invite.
            getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_ACTION", "fcm_dralerio_action").commit();
            String batch_date = getIntent().getStringExtra("batch_date");
            getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_TOCKN", batch_date).commit();
            getBatchInviteData(getIntent());
        }
        //handle push notification data
        else if (action != null && action.equals("com.google.android.c2dm.intent.RECEIVE") && getIntent().hasExtra("channel") && getIntent().getStringExtra("channel").equals("trainer_invite")) {

            // Reached only for a raw push intent whose channel extra is trainer_invite. Its
            // action, body and trainer_email extras go into spfUser in one commit.
            String fcm_popup_action = getIntent().getStringExtra("action");
            String fcm_popup_key_value = getIntent().getStringExtra("body");

            spfUser.edit()
                    .putString("fcm_popup_action", fcm_popup_action)
                    .putString("fcm_popup_key_value", fcm_popup_key_value)
                    .putString("trainer_email", getIntent().getStringExtra("trainer_email"))
                    .commit();

        }

        if (getIntent().getData() != null) {
            try {
                Log.e("Action", (getIntent().getData().toString()));
                // Example: data ending in ?action=open&ID=42 stores open as DEEP_LINK_ACTION and
                // 42 as DEEP_LINK_TOCKN, and a missing query parameter gives null. Any exception
                // while parsing is logged and ignored, so launch carries on.
                String action_s = Uri.parse(getIntent().getData().toString()).getQueryParameter("action");
                String token = Uri.parse(getIntent().getData().toString()).getQueryParameter("ID");

                getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_ACTION", action_s).commit();
                getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("DEEP_LINK_TOCKN", token).commit();
            } catch (Exception e) {
                Log.e("Action", "--" + e.toString());
            }
        }
    }


    /**
     * Builds an InvitesEntity from the notification extras and stores it off the main thread. A
     * missing extra arrives as null and is passed through unchanged.
     */
    private void getBatchInviteData(Intent intent) {

        String batch_id = intent.getStringExtra("batch_id");
        String start_time = intent.getStringExtra("start_time");
        String batch_trainer = intent.getStringExtra("batch_trainer");
        String batch_name = intent.getStringExtra("batch_name");
        String club_name = intent.getStringExtra("club_name");
        String batch_category = intent.getStringExtra("batch_category");
        String end_time = intent.getStringExtra("end_time");
        String club_email = intent.getStringExtra("club_email");
        String club_phone = intent.getStringExtra("club_phone");
        String fcm_id = intent.getStringExtra("fcm_id");
        String batch_date = intent.getStringExtra("batch_date");
        // Stays 0 unless batch_date contains a slash. In that case the date and end_time are
        // joined with a space and parsed as dd/MM/yyyy kk:mm. For example, a date in that form
        // plus end_time 18:30 gives the epoch milliseconds of 18:30 on that day.
        long batch_msTime = 0;
        if (batch_date != null && batch_date.contains("/")) {
            batch_msTime = TimeToString.stringToDate(batch_date + " " + end_time, "dd/MM/yyyy kk:mm").getTime();
        }
        InvitesEntity invitesEntity = new InvitesEntity(batch_id, start_time, batch_trainer, batch_name, club_name, batch_category, end_time, club_email, club_phone,
                fcm_id, batch_date, batch_msTime, batch_id, 1, Utils.getBanner(batch_category), 0, 0.0F, "", "", "", "");

        // Runs on the io scheduler. The insert is skipped when an invite with the same batch_id
        // already exists, so a repeated notification adds no second row. The main-thread observer
        // only logs completion or the error, and nothing is shown to the user.
        Completable.fromAction(() -> {
                    InvitesDao invitesDao = RoomDB.getRoomDB(context).invitesDao();
                    if (invitesDao.getInvite(batch_id) == null) {
                        invitesDao.insert(invitesEntity);
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe: ");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete: " + invitesEntity.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics setup and the permission check run on every start, so returning to this
        // activity re-enters the permission and routing flow.
        ClevertapUtility ct = new ClevertapUtility();
        ct.initializeCleverTap(SplashScreenActivity.this);
        checkRequiredPermissions();
        GymDBHelper mHelper = new GymDBHelper(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the request code sent by checkRequiredPermissions; other codes are left to the
        // superclass.
        if (requestCode == Requests.REQUEST_CODE_GROUP_PERMISSIONS) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    finish();
                    return;
                }
            }
            onPermissionGranted();
        }
    }

    /**
     * Routes launches that came from notifications. The fcm_dralerio_action extra wins over channel
     * when both are present. A null value in either returns without routing and leaves skipHome
     * false.
     */
    private void checkIntent() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.hasExtra("fcm_dralerio_action")) {
                String action = intent.getStringExtra("fcm_dralerio_action");
                if (action == null)
                    return;
                switch (action) {
                    // These invite-related actions swap the splash fragment for the invites list
                    // in the same container and keep this activity open.
                    case "invites_channel":
                    case "user_added_to_batch":
                    case "new_batch_created":
                        skipHome = true;
                        replaceFragment(container1_Fragment.getId(),
                                InvitesFragment.newInstance(true, 0), InvitesFragment.class.getSimpleName(), null);
                        break;
                }
            } else if (intent.hasExtra("channel")) {
                String value = intent.getStringExtra("channel");
                if (value == null)
                    return;
                switch (value) {
                    case "workout_program":
                    case "trainer_invite":
                        skipHome = true;
                        // Both channels open the home screen on its Guided fragment, and
                        // downloadPrograms is true only for workout_program. CLEAR_TOP clears any
                        // activities above an existing home instance, and finish removes this
                        // splash from the back stack.
                        Intent nextIntent = new Intent(context, PhoneHomeActivity.class);
                        nextIntent.putExtra("gotoFragment", "Guided");
                        nextIntent.putExtra("downloadPrograms", value.equals("workout_program"));
                        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(nextIntent);
                        finish();
                        break;
                    default:
                        // Any other channel is only logged, so the normal sign-in path follows.
                        Timber.d("value: %s", value);
                }
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the flow continues at once. From API 23
     * it continues only if all four are already granted. Otherwise all four are requested
     * together, and the answer arrives in onRequestPermissionsResult with code 123.
     */
    private void checkRequiredPermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BODY_SENSORS,
                Manifest.permission.CAMERA
        };

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    checkSelfPermission(Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                requestPermissions(permissions, Requests.REQUEST_CODE_GROUP_PERMISSIONS);
            }
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Continues startup once permissions are settled. checkIntent must run before the skipHome
     * test, so that a notification route can cancel the sign-in launch.
     */
    private void onPermissionGranted() {
        BLEManager.init();
        SharedPreferences spf = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The disable path is taken only when disable_app is true and the stored
        // disable_app_version is at least 429. Unset values read as false and 0, so without stored
        // values it is never taken. On that path no routing or sign-in launch happens here.
        if (spf.getBoolean("disable_app", false) && 429 <= spf.getInt("disable_app_version", 0))
            new AppCredentials(SplashScreenActivity.this).handleDisableApp();
        else {
            GymDBHelper gymDBHelper = GymDBHelper.getInstance(context);
            LifelogDbHelper lifelogDbHelper = LifelogDbHelper.getInstance(context);
            new AppCredentials(SplashScreenActivity.this).checkFirebase("release");
            checkIntent();
            if (!skipHome)
                gotoNextActivity();
        }
    }

    /**
     * Opens SignInActivity after a 1000 ms delay, posted to a Handler on the calling thread's
     * looper (the main thread here), and then finishes the splash.
     */
    private void gotoNextActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }
}
