/*
 * Lets the user pick a wearable type and stores the choice in the spfUser preferences as
 * device_type and device_type_name, then routes to the matching scan screen or to the home screen.
 * Each device button sets selectedDeviceType and deviceName and then calls onNext. onNext confirms
 * replacing any existing pairing, checks that location is on, initialises the matching SDK through
 * ApplicationClass and asks for location permission. gotoNextActivity then starts the next
 * activity and finishes this one. A saved impulse_mac marks a device as already paired and changes
 * which views are shown, and a Google Fit button toggles a googleFitEnable flag and requests
 * step-count access.
 */
package com.dralerio.phone.device;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.ui.ScanImpulseActivity;
import com.dralerio.phone.silver_leaf.ScanSilverLeafActivity;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.snackbar.Snackbar;
import com.vallelia.ble.BLEManager;
import com.mediatek.wearable.WearableManager;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import timber.log.Timber;

public class SelectNewDevice extends BaseActivity {
    public static final String TAG = "SelectNewDevice";
    /**
     * Request code sent with the location settings intent; onActivityResult matches it to show a
     * prompt once the user returns.
     */
    public static final int REQUEST_ENABLE_LOCATION = 2;

    @BindView(R.id.cons_deviceconnect)
    ConstraintLayout cons_deviceconnect;
    @BindView(R.id.btn_googlefit)
    Button btnGoogleFit;

    @BindView(R.id.goBack_ImageView)
    ImageView goBackImageView;

    @BindView(R.id.g_fit_txt)
    TextView gFitTxt;

    @BindView(R.id.img_googlefit)
    ImageView imgGooglefit;

    /**
     * Shares the value 1 with the location permission request in checkRequiredPermissions, but
     * that result arrives through onRequestPermissionsResult rather than onActivityResult.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 1;

    @BindView(R.id.liner_connectotherdivice)
    LinearLayout linerConnectOtherDivice;

    /**
     * Type code from the last device button: 3 for btn_androidimpulse, 4 for the chest strap, 5
     * for btn_sl and btn_actofitedge, 6 for btn_slhr, edge HR and super. It stays 0 until a button
     * is pressed, and gotoNextActivity routes on it.
     */
    int selectedDeviceType;
    /**
     * String resource id saved as device_type_name; each device button sets its own.
     */
    int deviceName = R.string.device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_connect_device_new);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it reads the bound views.
        setAlreadySelected();
    }
    private void setAlreadySelected() {
        // An empty impulse_mac means nothing is paired, so only the back arrow is hidden and every
        // option stays visible.
        if (spfUser.getString("impulse_mac", "").equals("")) {
            goBackImageView.setVisibility(View.GONE);
        }
        else {
            try {
                // Device buttons are looked up by a tag equal to their type code, so a saved
                // device_type of 5 finds the view tagged "5".
                View view = cons_deviceconnect.findViewWithTag(spfUser.getInt("device_type", -1)+"");

                // Type 6 is shared by two buttons: when the saved name is anything other than
                // dralerio_edge_hr, btn_dralerio_super is marked instead of the tagged view.
                if (spfUser.getInt("device_type", -1) == 6 && spfUser.getInt("device_type_name", R.string.dralerio_edge_hr) != R.string.dralerio_edge_hr) {
                    view = cons_deviceconnect.findViewById(R.id.btn_dralerio_super);
                }

                if (view != null) {
                    // The cast throws if the tagged view is not a Button; the empty catch below
                    // then leaves the screen as laid out. On success the saved button reads CHANGE
                    // and the other-device and Google Fit rows are hidden.
                    Button button = (Button) view;
                    button.setText("CHANGE");
                    button.setBackgroundResource(R.drawable.btn_round_btngreen);
                    linerConnectOtherDivice.setVisibility(View.GONE);
                    imgGooglefit.setVisibility(View.GONE);
                    btnGoogleFit.setVisibility(View.GONE);
                    gFitTxt.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

    @OnClick(R.id.skip_Button)
    void skip() {
        // Stores 0 as device_type, but gotoNextActivity routes on the selectedDeviceType field,
        // not on this stored value.
        spfUser.edit().putInt("device_type", 0).apply();
        deviceName = R.string.device;
        gotoNextActivity();
    }

    @OnClick(R.id.btn_androidimpulse)
    public void btnAndroidImpules() {
        selectedDeviceType = 3;
        deviceName = R.string.dralerio_impulse;
        onNext();
    }

    @OnClick(R.id.btn_sl)
    public void btnSilverLeaf() {
        selectedDeviceType = 5;
        deviceName = R.string.dralerio_edge_super;
        onNext();
    }

    @OnClick(R.id.btn_slhr)
    public void btnSilverLeafHR() {
        selectedDeviceType = 6;
        deviceName = R.string.dralerio_edge_hr;
        onNext();
    }

    @OnClick(R.id.btn_actofitedge)
    public void btnedge() {
        selectedDeviceType = 5;
        deviceName = R.string.dralerio_edge;
        onNext();
    }

    @OnClick(R.id.goBack_ImageView)
    public void onBackPress() {
        // Calls the superclass directly, so the back arrow skips the double-press check in
        // onBackPressed.
        super.onBackPressed();
    }
    @OnClick({R.id.btn_actofitedgehr, R.id.btn_dralerio_super})
    public void btnedgehr(View view) {
        // Both edge HR and super buttons share this handler. The clicked view's id picks the name:
        // btn_dralerio_super keeps dralerio_edge_super, and btn_actofitedgehr switches to
        // dralerio_edge_hr.
        selectedDeviceType = 6;
        deviceName = R.string.dralerio_edge_super;

        if (view.getId() == R.id.btn_actofitedgehr)
            deviceName = R.string.dralerio_edge_hr;

        onNext();
    }

    @OnClick(R.id.btn_ChestStrap)
    public void btn_click_Hrm() {
        selectedDeviceType = 4;
        deviceName = R.string.device;
        onNext();
    }

    /**
     * Has two paths with the same checks. When impulse_mac is set, a confirmation dialog first
     * disconnects and unbinds through SuperBleSDK and clears the stored MACs; otherwise it goes
     * straight to the checks. Each path shows a snackbar for -1, opens the location dialog when
     * location is off, or saves the choice, initialises the SDK for the type and asks for
     * permission.
     */
    public void onNext() {
        if (!spfUser.getString("impulse_mac", "").equals("")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Change Device")
                    .setMessage("Your current device will be disconnected. Are you sure?")
                    .setPositiveButton(R.string.okay, (dialog, which) -> {
                        try {
                            // SDK failures are only logged, so the stored MACs below are cleared
                            // either way.
                            SuperBleSDK.createInstance(context).disconnect(spfUser.getString("impulse_mac", ""), false);
                            SuperBleSDK.createInstance(context).unbindDevice();
                        } catch (Exception e) {
                            Timber.e(e);
                        }

                        // With both MACs empty, later calls to setAlreadySelected and onNext treat
                        // the app as unpaired.
                        spfUser.edit().putString("impulse_mac","").apply();
                        spfUser.edit().putString("sl_mac","").apply();

                        int id = selectedDeviceType;
                        if (id == -1)
                            showSnackBar("Please Select A Device");
                        else if (!locationIsOn()) showEnableLocationDialog();
                        else {
                            // Saved before permissions are checked, so the choice persists even if
                            // the permission dialog's negative button finishes the activity.
                            spfUser.edit().putInt("device_type", selectedDeviceType).putInt("device_type_name", deviceName).apply();
                            if (selectedDeviceType == 3) {
                                // Only this replace path destroys the WearableManager instance
                                // before initImpulseSDK.
                                WearableManager.getInstance().destroy();
                                ((ApplicationClass)getApplication()).initImpulseSDK();
                                checkRequiredPermissions();
                            }
                            else if (selectedDeviceType == 4) {
                                checkRequiredPermissions();
                            }
                            else if (selectedDeviceType == 5 || selectedDeviceType == 6) {
                                ((ApplicationClass)getApplication()).initSilverLeafSDK();
                                checkRequiredPermissions();
                            } else gotoNextActivity();
                        }
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    });
            alertDialog.show();
        }
        else {
            int id = selectedDeviceType;
            if (id == -1)
                showSnackBar("Please Select A Device");
            else if (!locationIsOn())
                showEnableLocationDialog();
            else {
                spfUser.edit().putInt("device_type_name", deviceName).putInt("device_type", selectedDeviceType).apply();
                if (selectedDeviceType == 3) {
                    ((ApplicationClass)getApplication()).initImpulseSDK();
                    checkRequiredPermissions();
                } else if (selectedDeviceType == 4) {
                    checkRequiredPermissions();
                } else if (selectedDeviceType == 5 || selectedDeviceType == 6) {
                    // For types 5 and 6, a live BLEManager connection is force-unbound before
                    // initSilverLeafSDK; the replace path above does not make this call.
                    if (BLEManager.isConnected())
                        BLEManager.forceUnbind();
                    ((ApplicationClass)getApplication()).initSilverLeafSDK();
                    checkRequiredPermissions();
                } else gotoNextActivity();
            }
        }
    }

    @OnClick(R.id.btn_googlefit)
    public void click_btnGoogleFit()
    {
        // When enabled, the flag is cleared, the button is reset to CONNECT and the screen stays.
        // Otherwise the flag is set, Fit access is requested, the button shows DISCONNECT and the
        // activity leaves. commit() writes synchronously.
        if (spfUser.getBoolean("googleFitEnable", false)) {
            btnGoogleFit.setBackground(getDrawable(R.drawable.btn_round_btnblue));
            btnGoogleFit.setText("CONNECT");
            SharedPreferences.Editor editor = spfUser.edit();
            editor.putBoolean("googleFitEnable", false);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = spfUser.edit();
            editor.putBoolean("googleFitEnable", true);
            editor.commit();
            // gotoNextActivity finishes this activity right after the request is started, without
            // waiting for its result.
            googleFitSwitchListner();
            btnGoogleFit.setBackground(getDrawable(R.drawable.btn_round_orange));
            btnGoogleFit.setText("DISCONNECT");
            gotoNextActivity();
        }
    }

    /**
     * Asks for step-count delta and its aggregate with access value 1, and opens the consent flow
     * only when the last signed-in account lacks them.
     */
    public void googleFitSwitchListner() {
        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 1)
                        .build();

        if (!GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(this),
                fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    this,
                    REQUEST_OAUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);
        }
    }

    private void gotoNextActivity() {
        // Types 3 and 4 open ScanImpulseActivity and 5 and 6 open ScanSilverLeafActivity, each
        // with fromSettings true and the type; any other value, including the default 0, opens
        // PhoneHomeActivity.
        if (selectedDeviceType == 3 || selectedDeviceType == 4)
            startActivity(new Intent(context, ScanImpulseActivity.class).putExtra("fromSettings", true).putExtra("device_type", selectedDeviceType));
        else if (selectedDeviceType == 5 || selectedDeviceType == 6)
            startActivity(new Intent(context, ScanSilverLeafActivity.class).putExtra("fromSettings", true).putExtra("device_type", selectedDeviceType));
        else
            startActivity(new Intent(getApplicationContext(), PhoneHomeActivity.class));
        // Removes this screen from the back stack so Back from the next screen does not return
        // here.
        finish();
    }

    private void checkRequiredPermissions() {
        String[] requiredPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // Runtime permissions start at API 23 (M); on older versions they are granted at install,
        // so the flow proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                gotoNextActivity();
            } else {
                // Explains the need before the system prompt. The dialog can't be cancelled, so
                // the user must pick, and the negative choice finishes the activity.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.location_permition_request))
                        .setTitle(R.string.location_permition)
                        .setCancelable(false)
                        .setPositiveButton("Okay", (dialogInterface, i) -> {
                            // Request code 1 is what onRequestPermissionsResult checks.
                            requestPermissions(requiredPermissions, 1);
                        })
                        .setNegativeButton("Cancle", (dialogInterface, i) -> finish())
                        .create().show();
            }
        } else
            gotoNextActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == 1) {
            boolean _permissionsGranted = true;
            // A dialog is shown for each denied entry, so denying both permissions stacks two
            // Retry/Exit dialogs; Retry reruns checkRequiredPermissions.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    new AlertDialog.Builder(this)
                            .setTitle("Permissions Required")
                            .setMessage("Cannot scan without location permission.")
                            .setPositiveButton("Retry", (dialog, which) -> checkRequiredPermissions())
                            .setNegativeButton("Exit", (dialog, which) -> finish())
                            .show();
                    _permissionsGranted = false;
                }
            }
            // Proceeds only if no entry was denied; an empty grantResults array, which Android
            // sends when a request is interrupted, also leaves the flag true.
            if (_permissionsGranted) {
                gotoNextActivity();
            }
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, so GPS on with
     * network off gives true. An exception from either check is logged and counts as disabled.
     */
    private boolean locationIsOn() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return gps_enabled || network_enabled;
    }

    private void showEnableLocationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.open_location_title)
                .setMessage(R.string.open_location_message)
                .setPositiveButton(R.string.open, (paramDialogInterface, paramInt) -> {
                    // The settings screen's result code is ignored; onActivityResult only prompts
                    // the user to tap a device again, which reruns the checks in onNext.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_ENABLE_LOCATION);
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("Req: %d, Res: %d", requestCode, resultCode);
        if (requestCode == REQUEST_ENABLE_LOCATION)
            showSnackBar("Select Device to Proceed");
    }

    private void showSnackBar(String message) {
        // Anchored to the root layout so the snackbar appears over this screen.
        Snackbar.make(cons_deviceconnect, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Handling the back button events to exit app
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * The first press sets the flag and shows a toast, and a second press within 2000 ms reaches
     * super.onBackPressed. The posted Runnable clears the flag after that window.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
    }
}
