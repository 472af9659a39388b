/*
 * Shows the settings screen for a paired Bluetooth LE band and pushes each change to it through
 * static BLEManager calls. onCreate restores saved state from the "spf_user" preferences,
 * LocalDataManager and the device's stored units, display mode and long-sit data, then attaches
 * listeners so that later user changes are stored locally and sent to the band. onStart and onStop
 * register and unregister the device-info and connection callbacks, while onCreate and onDestroy
 * do the same for the reboot and app-control callbacks. Call and SMS alerts are allowed to stay on
 * only once the matching runtime permissions are granted, and the camera shortcut waits for a
 * device reply before opening the camera screen.
 */
package com.dralerio.phone.silver_leaf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.silver_leaf.take_picture.CameraActivity;
import com.dralerio.phone.utils.BatteryView;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;

import timber.log.Timber;

/**
 * Screen-scoped controller; every BLEManager listener it registers is removed again in the paired
 * lifecycle method, so the band never calls back into a finished screen.
 */
public class SilverLeafSettingsActivity extends BaseActivity {

    @BindView(R.id.callAlert_Switch_SL)
    Switch callAlert_Switch_SL;
    @BindView(R.id.smsAlert_Switch_SL)
    Switch smsAlert_Switch_SL;
    @BindView(R.id.find_my_device_Switch_SL)
    Switch find_my_device_Switch_SL;

    /**
     * Long-sit switch; its checked state is always read back from LocalDataManager.getLongSit
     * rather than from a click, see onActivityResult.
     */
    @BindView(R.id.senetry_Switch_SL)
    Switch senetrySwitchSL;

    @BindView(R.id.orientation_radio_group)
    RadioGroup orientation_radio_group;
    @BindView(R.id.vertical_RB)
    RadioButton vertical_RB;
    @BindView(R.id.horizontal_RB)
    RadioButton horizontal_RB;

    /**
     * Row holding the orientation radio buttons, hidden in onCreate for one device type.
     */
    @BindView(R.id.Orientation_CL)
    ConstraintLayout orientationCl;


    @BindView(R.id.Alarm_Switch_SL)
    Switch Alarm_Switch_SL;


    /**
     * Section shown or hidden by Alarm_Switch_SL; the alarm switch itself is not stored anywhere.
     */
    @BindView(R.id.alarm_hider)
    ConstraintLayout alarm_hider;

    @BindView(R.id.notificationbar_Switch_SL)
    Switch notificationbar_Switch_SL;
    @BindView(R.id.re_boot)
    Button reBoot;

    @BindView(R.id.alarm_)
    View alarm_;
    @BindView(R.id.hourformat_radio_group)
    RadioGroup hourformat_radio_group;
    @BindView(R.id.format24_RB)
    RadioButton format24_RB;
    @BindView(R.id.format12_RB)
    RadioButton format12_RB;

    /**
     * Private "spf_user" preferences holding the alert switches and the brightness value.
     */
    SharedPreferences pref;
    /**
     * One editor shared by all listeners; each write is followed by apply, so values are saved
     * asynchronously and none is left pending.
     */
    SharedPreferences.Editor editor;

    /**
     * Request codes that let onRequestPermissionsResult tell which switch asked for permissions:
     * 123 for the call group, 234 for the SMS group.
     */
    public static final int REQUEST_CALL = 123;
    public static final int REQUEST_SMS = 234;
    /**
     * Values read from preferences at start; they are only used to set the initial switch states.
     */
    boolean cPref;
    boolean sPref;

    @BindView(R.id.betteryPer)
    TextView betteryPer;
    @BindView(R.id.bettery)
    BatteryView bettery;
    @BindView(R.id.camera_Switch_SL)
    ImageView cameraSwitchSL;

    boolean nPref;
    String[] permissions;
    Context context;
    DisplayMode displayMode;
    SLService slService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_leaf_setting);
        ButterKnife.bind(this);
        Timber.d("mServiceBound : " + mServiceBound);
        // Two AppControlDeviceCallBack listeners are registered: this one only logs failures, and
        // iCallBack at the end of onCreate re-enables the camera button and opens the camera
        // screen. Both are unregistered in onDestroy, together with the reboot callback.
        BLEManager.registerAppControlDeviceCallBack(iDeviceCallBack);
        // Static flag, true from here until onDestroy, readable by other classes without a
        // reference to this screen.
        isInSetting= true;
        // Both init methods check radio buttons before any radio-group listener is attached, so
        // restoring the saved choice does not send a command back to the band.
        intHourFormat();
        intOrientationFormat();
        // Preferences are read and the switches set before their listeners are attached, so
        // restoring them writes nothing and starts no service.
        pref = getApplicationContext().getSharedPreferences("spf_user", MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();

        if (pref != null) {
            cPref = pref.getBoolean("call_AlertSL", false);
            Timber.d("CalPrefValue : %b ", cPref);
            callAlert_Switch_SL.setChecked(cPref);
            sPref = pref.getBoolean("sms_AlertSL", false);
            smsAlert_Switch_SL.setChecked(sPref);
            nPref = pref.getBoolean("notification_AlertSL", false);
            notificationbar_Switch_SL.setChecked(nPref);
            Timber.d("service_value call : %s, sms : %s, notification : %s", cPref, sPref, nPref);
        }

        // Turning the switch on checks the call permissions first; if any is missing a request is
        // started and the switch is forced off. setChecked(false) fires this listener again with
        // false, which stores false too. After a grant the switch stays off, so the user turns it
        // on again; that pass finds the permissions granted and stores true.
        callAlert_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Check permissions
                if (checkCallPermissions()) {
                    // Permissions are already granted
                } else {
                    callAlert_Switch_SL.setChecked(false);
                    editor.putBoolean("call_AlertSL", false).apply();
                    return;
                }
            }
            // Reached for every off change and for an on change with all permissions granted.
            editor.putBoolean("call_AlertSL", isChecked).apply();
            if (isChecked) {
                checkCallPermissions();
            }
        });

        // The default R.string.dralerio_edge is used when no device type is stored, which keeps the
        // orientation row visible.
        if (spfUser.getInt("device_type_name", R.string.dralerio_edge) == R.string.dralerio_edge_super) {
            // Set orientationCl visibility to GONE
            orientationCl.setVisibility(View.GONE);
        }

        // Same flow as the call switch, with the READ_SMS and RECEIVE_SMS permissions and the
        // "sms_AlertSL" key.
        smsAlert_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Check permissions
                if (checkSMSPermissions()) {
                    // Permissions are already granted
                } else {
                    smsAlert_Switch_SL.setChecked(false);
                    editor.putBoolean("sms_AlertSL", false).apply();
                    return;
                }
            }
            editor.putBoolean("sms_AlertSL", isChecked).apply();
            if (isChecked) {
                checkSMSPermissions();
            }
        });

        alarm_.setOnClickListener(view -> {
            Intent intent = new Intent(SilverLeafSettingsActivity.this, AlarmListActivity.class);
            startActivity(intent);
        });

        // Not persisted here: the switch starts or stops the find-device action on the band and
        // sets its find-phone flag to match.
        find_my_device_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                BLEManager.startFindDevice();
                BLEManager.setFindPhoneSwitch(true);
            } else {
                BLEManager.stopFindDevice();
                BLEManager.setFindPhoneSwitch(false);
            }
        });

        // The stored flag and the SLService state are kept in step: on starts the service in the
        // foreground, off sends it the stop action.
        notificationbar_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editor.putBoolean("notification_AlertSL", isChecked).apply();
            if (isChecked) {
                startService();
            } else {
                stopService();
            }

        });

        // Sends the whole mUnits object, so unit fields other than timeMode keep the values loaded
        // by intHourFormat.
        hourformat_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.format12_RB:
                        // 2 means 12-hour and 1 means 24-hour, the same mapping intHourFormat
                        // reads back.
                        mUnits.timeMode = 2;
                        BLEManager.setUnit(mUnits);
                        break;
                    case R.id.format24_RB:
                        mUnits.timeMode = 1;
                        BLEManager.setUnit(mUnits);
                        break;
                }
            }
        });

        // Registered once in onCreate and removed in onDestroy; its callbacks only show a toast
        // with the outcome.
        BLEManager.registerRebootCallBack(iCallBackReboot);
        reBoot.setOnClickListener(view -> {
            BLEManager.reBoot();
            isRebooting = true;
        });

        // Horizontal maps to 1 and vertical to 2, matching intOrientationFormat; the mode is sent
        // after each change, so a failed send leaves the band and the buttons out of step until
        // the next change.
        orientation_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.horizontal_RB:
                        mDisplayMode = 1;
                        Timber.d("Display Mode click : %s ", mDisplayMode);
                        break;
                    case R.id.vertical_RB:
                        mDisplayMode = 2;
                        Timber.d("Display Mode click : %s ", mDisplayMode);
                        break;
                }
                Timber.d("Display Mode click : %s ", mDisplayMode);
                setDisplayMode();
            }
        });


        // Purely visual: hides or shows the alarm section without telling the band.
        Alarm_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alarm_hider.setVisibility(View.VISIBLE);
            } else {
                alarm_hider.setVisibility(View.GONE);
            }
        });
        cameraSwitchSL.setOnClickListener(view -> {

            // The button stays disabled until iCallBack gets onSuccess or onFailed, so repeated
            // taps cannot queue more camera requests.
            cameraSwitchSL.setEnabled(false);
            cameraSwitchSL.setClickable(false);
            cameraSwitchSL.setFocusable(false);

            // Exiting camera mode first resets the band before the new request to enter it; the
            // reply arrives in iCallBack.
            BLEManager.exitCameraMode();
            BLEManager.enterCameraMode();

        });


        // Opens the long-sit editor; the request code START_SANATRY is what onActivityResult
        // checks before re-reading the saved long-sit state.
        senetrySwitchSL.setOnClickListener(view -> {
            Intent intent = new Intent(SilverLeafSettingsActivity.this, SetLongSitActivity.class);
            startActivityForResult(intent, START_SANATRY);
        }
        );

        // Null when no long-sit setting has been stored, in which case the switch keeps its layout
        // default.
        LongSit longSit = LocalDataManager.getLongSit();
        if (longSit != null) {
            senetrySwitchSL.setChecked(longSit.isOnOff());
        }



        BLEManager.registerAppControlDeviceCallBack(iCallBack);
    }

    /**
     * Bound to the battery views, so tapping the battery level opens the brightness picker.
     */
    @OnClick({R.id.betteryPer, R.id.bettery, R.id.battery_hide})
    public void showDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Brightness");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(35, 70, 35, 35);

        SeekBar seekBar = new SeekBar(this);


        // Default 50 is used until a brightness has been applied once; the SeekBar keeps its
        // default maximum of 100.
        seekBar.setProgress(pref.getInt("band_brightness", 50));


        // setMin exists only from API 26; on older versions the bar can reach 0, so values below
        // 10 can be sent there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            seekBar.setMin(10);
        linearLayout.addView(seekBar);
        builder.setView(linearLayout);

        builder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The value is sent to the band and saved only on Apply; Cancel discards the moved
                // slider.
                BLEManager.setScreenBrightness(seekBar.getProgress());
                editor.putInt("band_brightness", seekBar.getProgress()).apply();


                dialog.dismiss();

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Registered only between onStart and onStop; a failed or broken connection immediately asks
     * BLEManager to reconnect.
     */
    ConnectCallBack.ICallBack connectionCallback = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {
            Timber.d("ConnectCallBack onConnectStart: ");
        }

        @Override
        public void onConnecting() {
            Timber.d("ConnectCallBack onConnecting: ");
        }

        @Override
        public void onConnectSuccess() {
        }

        @Override
        public void onConnectFailed() {
            BLEManager.autoConnect();
        }

        @Override
        public void onConnectBreak() {
            BLEManager.autoConnect();
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {
            Timber.d("ConnectCallBack onInDfuMode: ");
        }

        @Override
        public void onInitCompleted() {
            Timber.d("ConnectCallBack onInitCompleted: ");
        }
    };

    /**
     * Only the battery reply is used: it reveals the battery views, which then show the reported
     * level as both a gauge and a percent, for example level 80 gives "80%".
     */
    GetDeviceInfoCallBack.ICallBack deviceInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
        @Override
        public void onGetSNInfo(SNInfo snInfo) {
        }

        @Override
        public void onGetLiveData(LiveData liveData) {
        }

        @Override
        public void onGetTime(SystemTime systemTime) {
        }

        @Override
        public void onGetBatteryInfo(BatteryInfo batteryInfo) {
            bettery.setVisibility(View.VISIBLE);
            betteryPer.setVisibility(View.VISIBLE);
            bettery.setPercent(batteryInfo.level);
            betteryPer.setText(batteryInfo.level + "%");

        }

        @Override
        public void onGetActivityCount(ActivityDataCount activityDataCount) {
        }

        @Override
        public void onGetBasicInfo(BasicInfo basicInfo) {
        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
        }

        @Override
        public void onGetMacAddress(String s) {
        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {
        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {
        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
        }
    };

    /**
     * The callbacks are registered before getBasicInfo, so replies to the request are delivered
     * while this screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BLEManager.registerGetDeviceInfoCallBack(deviceInfoCallBack);
        BLEManager.registerConnectCallBack(connectionCallback);
        BLEManager.getBasicInfo();
    }

    /**
     * Mirrors onStart, so battery updates and reconnect attempts stop while the screen is not
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BLEManager.unregisterGetDeviceInfoCallBack(deviceInfoCallBack);
        BLEManager.unregisterConnectCallBack(connectionCallback);
    }

    @OnClick(R.id.manage_notification)
    public void manageNotification() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }

    /**
     * Units loaded from the band's stored settings, or a new object if none exist; changed and
     * resent by the hour-format listener.
     */
    private Units mUnits;

    /**
     * timeMode 1 checks 24-hour and 2 checks 12-hour; any other stored value leaves both buttons
     * unchecked. With no stored units, timeMode 0 also leaves both unchecked until the user picks
     * one.
     */
    private void intHourFormat() {
        Units units = LocalDataManager.getUnits();

        if (units != null) {
            mUnits = units;
            if (mUnits.timeMode == 1) { // 24 hour
                hourformat_radio_group.check(R.id.format24_RB);
            } else if (mUnits.timeMode == 2) {
                hourformat_radio_group.check(R.id.format12_RB);
            }
        } else {
            mUnits = new Units();
            mUnits.timeMode = 0;
        }
    }

    /**
     * Reads the stored display mode and checks the matching button; with no stored mode, or a mode
     * other than 1 or 2, neither button is checked.
     */
    private void intOrientationFormat() {

        Timber.d("Display Mode Value : %s ", mDisplayMode);
        DisplayMode displayMode = LocalDataManager.getDisplayMode();

        if (displayMode != null) {
            if (1==(displayMode.mode)) {
                orientation_radio_group.check(R.id.horizontal_RB);
            } else if (2==(displayMode.mode)) {
                orientation_radio_group.check(R.id.vertical_RB);
            }
        }
    }

    /**
     * Builds a new DisplayMode from mDisplayMode alone and sends it, so the radio listener must
     * set mDisplayMode before calling this.
     */
    public void setDisplayMode() {
        DisplayMode displayMode = new DisplayMode();
        displayMode.mode = mDisplayMode;
        BLEManager.setDisplayMode(displayMode);
    }

    /**
     * Starts at 1, the horizontal value, until a radio button is chosen.
     */
    private int mDisplayMode = 1;

    private String TAG = "SilverLeafSettingsActivity";

    /**
     * Error logging only; the camera button's state is handled by iCallBack.
     */
    private AppControlDeviceCallBack.ICallBack iDeviceCallBack = new AppControlDeviceCallBack.ICallBack() {
        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {
        }

        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {
            Log.e("onFailed", "---");
        }
    };

    private RebootCallback.ICallBack iCallBackReboot = new RebootCallback.ICallBack() {
        @Override
        public void onSuccess() {
            Toast.makeText(SilverLeafSettingsActivity.this, "Reboot Success", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed() {
            Toast.makeText(SilverLeafSettingsActivity.this, "Reboot Fail", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * ContextCompat uses startForegroundService from API 26 and plain startService before that;
     * SLService is then expected to enter the foreground itself.
     */
    public void startService() {
        Intent serviceIntent = new Intent(this, SLService.class);
        serviceIntent.setAction("ACTION_START_FOREGROUND_SERVICE");


        ContextCompat.startForegroundService(this, serviceIntent);

    }

    /**
     * Stopping is also done through startService, which delivers the stop action to the service's
     * onStartCommand instead of calling stopService.
     */
    public void stopService() {

        Intent serviceIntent = new Intent(this, SLService.class);
        serviceIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        startService(serviceIntent);
    }


    /**
     * Any denied result in the group turns the matching switch off and stores false; an empty
     * result array, as when the request is cancelled, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // Handle permission denial
                        Timber.d("Call permission not granted");
                        // Set callAlert_Switch_SL to off
                        callAlert_Switch_SL.setChecked(false);
                        editor.putBoolean("call_AlertSL", false).apply();
                    }
                }
                break;
            case REQUEST_SMS:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // Handle permission denial
                        Timber.d("SMS permission not granted");
                        // Set smsAlert_Switch_SL to off
                        smsAlert_Switch_SL.setChecked(false);
                        editor.putBoolean("sms_AlertSL", false).apply();
                    }
                }
                break;
        }
    }

    /**
     * Cleared in onDestroy; unregistering all three callbacks here matches their registration in
     * onCreate.
     */
    public static boolean isInSetting = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isInSetting = false;
        BLEManager.unregisterRebootCallBack(iCallBackReboot);
        BLEManager.unregisterAppControlDeviceCallBack(iDeviceCallBack);
        BLEManager.unregisterAppControlDeviceCallBack(iCallBack);
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned at once. Otherwise, if
     * any of the three is missing, all three are requested with REQUEST_CALL and false is returned
     * without waiting for the answer.
     */
    boolean checkCallPermissions() {
        permissions = new String[]{
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS
        };
        // Runtime permission checks exist only from API 23, which is why the whole check is
        // skipped below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CALL_LOG) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_CONTACTS) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_CALL);
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as checkCallPermissions for the two SMS permissions, using REQUEST_SMS.
     */
    boolean checkSMSPermissions() {
        String[] permissions = {
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_SMS) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.RECEIVE_SMS) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_SMS);
                return false;
            }
        }
        return true;
    }
    /**
     * True only between onResume and onPause; iCallBack checks it so the camera screen opens only
     * while this screen is in front.
     */
    public boolean isRunning = false;

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }


    public boolean isRebooting = true;
    boolean mServiceBound = false;

    int countSMS =0;
    int countCALL =0;
    /**
     * Request code for the long-sit editor, compared in onActivityResult.
     */
    static final int START_SANATRY = 3637;
    /**
     * Re-enables the camera button on every reply, success or failure, undoing the lock set by the
     * click.
     */
    private AppControlDeviceCallBack.ICallBack iCallBack = new AppControlDeviceCallBack.ICallBack() {
        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {

            // Guards the view calls, so a reply that arrives while the views are unusable does not
            // crash the callback.
            try {
                cameraSwitchSL.setEnabled(true);
                cameraSwitchSL.setClickable(true);
                cameraSwitchSL.setFocusable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both a music-play-enter and a camera-enter success open CameraActivity, but only
            // while this screen is resumed; otherwise the reply is dropped.
            if (AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER == appControlType) {
                //camera start screen ...
                if (isRunning) {
                    startActivity(new Intent(SilverLeafSettingsActivity.this, CameraActivity.class));
                }

            } else if (AppControlDeviceCallBack.AppControlType.CAMERA_ENTER == appControlType) {
                //Open camera
                if (isRunning) {
                    startActivity(new Intent(SilverLeafSettingsActivity.this, CameraActivity.class));
                }

            }
        }

        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {
            // On failure the button is unlocked the same way and a long toast reports the error.
            try {
                cameraSwitchSL.setEnabled(true);
                cameraSwitchSL.setClickable(true);
                cameraSwitchSL.setFocusable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(SilverLeafSettingsActivity.this, R.string.app_control_device_failed, Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Refreshes the long-sit switch from stored data when the returned code matches START_SANATRY;
     * for any other code the switch keeps whatever state the click gave it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            case START_SANATRY:
                LongSit longSit = LocalDataManager.getLongSit();
                if (longSit != null) {
                    senetrySwitchSL.setChecked(longSit.isOnOff());
                }
                break;

            default:
                break;
        }
    }



}
