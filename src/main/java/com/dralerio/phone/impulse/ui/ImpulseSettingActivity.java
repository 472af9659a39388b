/*
 * Loads the saved band alert settings for calls, SMS and idle time into switches and hour fields,
 * then sends each change to the band through the Bluetooth SDK command object and saves it back as
 * a comma-separated triple. onCreate binds the views and restores the values, and only then
 * attaches the listeners, so restoring state sends nothing to the band. Each alert switch handler
 * checks runtime permissions (calls and SMS only), validates its two hour fields, copies them into
 * the matching int fields and calls the matching send method. A fourth switch saves a flag and
 * starts or stops LifeLogService.
 */
package com.dralerio.phone.impulse.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;

/*
    This is the screen where User see/change the settings of the band
    When the screen opens, the settings are loaded from the saved preferences.
    User can change the setting and send back to the Notification Band.

*/
public class ImpulseSettingActivity extends BaseActivity {

    /**
     * These values are stored in the *OnOff fields, sent to the band and saved as the first
     * element of each triple.
     */
    public static final int OFF = 0;
    public static final int ON = 1;
    /**
     * Request codes passed to requestPermissions by the call and SMS permission checks.
     */
    public static final int REQUEST_CALL = 123;
    public static final int REQUEST_SMS = 234;

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    private static final String TAG = "nnn_ImpulseSettingAct";

    @BindView(R.id.impulseOS_TextView)
    TextView impulseOS_TextView;

    @BindView(R.id.callAlert_Switch)
    Switch callAlert_Switch;

    @BindView(R.id.smsAlert_Switch)
    Switch smsAlert_Switch;

    @BindView(R.id.idleAlert_Switch)
    Switch idleAlert_Switch;

    @BindView(R.id.callStartTime_EditText)
    EditText callStartTime_EditText;

    @BindView(R.id.callEndTime_EditText)
    EditText callEndTime_EditText;

    @BindView(R.id.smsStartTime_EditText)
    EditText smsStartTime_EditText;

    @BindView(R.id.smsEndTime_EditText)
    EditText smsEndTime_EditText;

    @BindView(R.id.idleStartTime_EditText)
    EditText idleStartTime_EditText;

    @BindView(R.id.idleEndTime_EditText)
    EditText idleEndTime_EditText;

    /**
     * Firmware version read from preferences; it is shown only when the number is above zero.
     */
    String bandOSVersionName;
    int bandOSVersionNumber;

    /**
     * Working copies of the call settings. sendCallCommand sends and saves these fields, so they
     * must be set before it is called; the SMS and idle groups below follow the same rule.
     */
    int callStart;
    int callEnd;
    int callOnOff;

    int smsStart;
    int smsEnd;
    int smsOnOff;

    int idleStart;
    int idleEnd;
    int idleOnOff;

    /**
     * Last saved state of the notification bar switch under key notification_AlertIM, false when
     * absent.
     */
    boolean npref;
    @BindView(R.id.notificationbar_Switch_SL)
    Switch notificationbar_Switch_SL;
    String alertMeassage = "Impulse Call / SMS";

    /**
     * The editor is created once and reused to save the notification flag.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impulse_setting);
        ButterKnife.bind(this);

        pref = getApplicationContext().getSharedPreferences("spf_user", MODE_PRIVATE);
        editor = pref.edit();
        // This must run before the listeners are attached, so the setChecked(true) calls it makes
        // do not send commands or save values again.
        getPreviousValues();

        callAlert_Switch.setOnCheckedChangeListener((compoundButton, checked) -> {
            Log.d(TAG, "onCheckedChanged: CALL: " + checked);

            // When a permission is missing, a system request is shown and the switch is reverted
            // without changing callOnOff. The user has to turn the switch on again after granting,
            // because nothing here retries.
            if (checked && !checkCallPermissions()) {
                callAlert_Switch.setChecked(false);
                return;
            }
            if (checked) {
                callOnOff = ON;
                // The fields are parsed only after checkStartAndEndHour accepts both of them, so
                // parseInt cannot fail here. For example, fields 8 and 22 lead to
                // setComingCallHours(8, 22) and the saved value "1,8,22".
                if (checkStartAndEndHour(callStartTime_EditText, callEndTime_EditText)) {
                    callStart = Integer.parseInt(callStartTime_EditText.getText().toString());
                    callEnd = Integer.parseInt(callEndTime_EditText.getText().toString());
                    sendCallCommand();
                } else {
                    callAlert_Switch.setChecked(false);
                }
            } else {
                // Turning off still sends and saves, and keeps the last start and end hours so the
                // fields show them next time.
                callOnOff = OFF;
                sendCallCommand();
            }

        });

        smsAlert_Switch.setOnCheckedChangeListener((compoundButton, checked) -> {
            Log.d(TAG, "onCheckedChanged: " + checked);

            // Same flow as the call switch, gated on the SMS permissions instead.
            if (checked && !checkSMSPermissions()) {
                smsAlert_Switch.setChecked(false);
                return;

            }
            if (checked) {
                smsOnOff = ON;
                if (checkStartAndEndHour(smsStartTime_EditText, smsEndTime_EditText)) {
                    smsStart = Integer.parseInt(smsStartTime_EditText.getText().toString());
                    smsEnd = Integer.parseInt(smsEndTime_EditText.getText().toString());
                    sendSMSCommand();
                } else {
                    smsAlert_Switch.setChecked(false);
                }
            } else {
                smsOnOff = OFF;
                sendSMSCommand();
            }

        });


        // The idle alert needs no runtime permission, so it goes straight to validating the hours.
        idleAlert_Switch.setOnCheckedChangeListener((compoundButton, checked) -> {
            Log.d(TAG, "onCheckedChanged: " + checked);
            if (checked) {
                idleOnOff = ON;
                if (checkStartAndEndHour(idleStartTime_EditText, idleEndTime_EditText)) {
                    idleStart = Integer.parseInt(idleStartTime_EditText.getText().toString());
                    idleEnd = Integer.parseInt(idleEndTime_EditText.getText().toString());
                    sendIdleCommand();
                } else {
                    idleAlert_Switch.setChecked(false);
                }
            } else {
                idleOnOff = OFF;
                sendIdleCommand();
            }
        });

        // The saved flag is applied before the listener is attached, so opening the screen does
        // not start or stop the service.
        if (pref != null) {
            npref = pref.getBoolean("notification_AlertIM", false);
            notificationbar_Switch_SL.setChecked(npref);
        }
        notificationbar_Switch_SL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is saved before the service call, so the switch shows the user's choice the
            // next time the screen opens.
            editor.putBoolean("notification_AlertIM", isChecked).apply();
            if (isChecked) {
                startService();
            } else {
                stopService();
            }
        });
    }
    /**
     * Sends the start action to LifeLogService. ContextCompat uses startForegroundService on API
     * 26 and above and plain startService below that.
     */
    public void startService() {
        Intent serviceIntent = new Intent(this, LifeLogService.class);
        serviceIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
        ContextCompat.startForegroundService(this, serviceIntent);
    }
    /**
     * Delivers the stop action to the same service through an ordinary startService call. Acting
     * on that action is left to the service.
     */
    public void stopService() {
        Intent serviceIntent = new Intent(this, LifeLogService.class);
        serviceIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
        startService(serviceIntent);
    }

    /**
     * Below API 23, permissions are granted at install time, so this returns true at once. On 23
     * and above, if any of the three is missing, it asks for all three under REQUEST_CALL and
     * returns false without waiting for the answer.
     */
    boolean checkCallPermissions() {
        String[] permissions = new String[]{android.Manifest.permission.READ_CALL_LOG, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_CONTACTS};

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            if (checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_CALL);
                return false;
            }
        return true;
    }

    /**
     * Same pattern as checkCallPermissions for the two SMS permissions, under REQUEST_SMS.
     */
    boolean checkSMSPermissions() {
        String[] permissions = new String[]{android.Manifest.permission.READ_SMS, android.Manifest.permission.RECEIVE_SMS};

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            if (
                    checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, REQUEST_SMS);
                return false;
            }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    private void openNotificationAccess() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage("Need Access");
        alert.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alert.setCancelable(false).create();
        alert.show();


    }

    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Each saved value must be three comma-separated integers, "onOff,start,end", which is the
     * form the send methods write. The default "0,9,20" gives off with hours 9 to 20. A saved
     * "1,8,22" turns the switch on and fills the fields with 8 and 22.
     */
    private void getPreviousValues() {
        bandOSVersionNumber = spfUser.getInt("impulse_os_number", 0);
        bandOSVersionName = spfUser.getString("impulse_os_name", "");

        //impulse OS
        if (bandOSVersionNumber > 0) {
            impulseOS_TextView.setText("Version Code: " + bandOSVersionNumber +
                    "\nVersion Name: " + bandOSVersionName);
        }

        //Call
        String callValues = spfUser.getString("impulse_call_values", "0,9,20");
        callOnOff = Integer.parseInt(callValues.split(",")[0]);
        callStart = Integer.parseInt(callValues.split(",")[1]);
        callEnd = Integer.parseInt(callValues.split(",")[2]);
        // Only ON changes the switch. Any other value leaves it as the layout sets it.
        if (callOnOff == 1) {
            callAlert_Switch.setChecked(true);
        }
        callStartTime_EditText.setText(String.valueOf(callStart));
        callEndTime_EditText.setText(String.valueOf(callEnd));

        //SMS
        String messageValues = spfUser.getString("impulse_sms_values", "0,9,20");
        smsOnOff = Integer.parseInt(messageValues.split(",")[0]);
        smsStart = Integer.parseInt(messageValues.split(",")[1]);
        smsEnd = Integer.parseInt(messageValues.split(",")[2]);
        if (smsOnOff == 1) {
            smsAlert_Switch.setChecked(true);
        }
        smsStartTime_EditText.setText(String.valueOf(smsStart));
        smsEndTime_EditText.setText(String.valueOf(smsEnd));


        //Idle
        String idleValues = spfUser.getString("impulse_idle_values", "0,9,20");
        idleOnOff = Integer.parseInt(idleValues.split(",")[0]);
        idleStart = Integer.parseInt(idleValues.split(",")[1]);
        idleEnd = Integer.parseInt(idleValues.split(",")[2]);
        if (idleOnOff == 1) {
            idleAlert_Switch.setChecked(true);
        }
        idleStartTime_EditText.setText(String.valueOf(idleStart));
        idleEndTime_EditText.setText(String.valueOf(idleEnd));

    }

    /**
     * Checks the start field and then the end field, and stops at the first problem, putting the
     * error on the field that caused it. A field fails if it is empty, is not an integer, or lies
     * outside 0 to 24 inclusive. For example, start "25" is flagged on the start field and returns
     * false. With start "" and end "x", only the start field is flagged.
     */
    private boolean checkStartAndEndHour(EditText startHour_EditText, EditText endHour_EditText) {
        String hour = startHour_EditText.getText().toString();

        if (TextUtils.isEmpty(hour)) {
            startHour_EditText.setError("Invalid Hour");
            return false;
        }
        String hour2 = endHour_EditText.getText().toString();

        if (TextUtils.isEmpty(hour2)) {
            endHour_EditText.setError("Invalid Hour");
            return false;
        }

        int startHour = 0;
        try {
            startHour = Integer.parseInt(hour);
        } catch (Exception e) {
            startHour_EditText.setError("Invalid Hour");
            return false;

        }
        int endHour = 0;
        try {
            endHour = Integer.parseInt(hour2);
        } catch (Exception e) {
            endHour_EditText.setError("Invalid Hour");
            return false;
        }


        if (startHour > 24 || startHour < 0) {
            startHour_EditText.setError("Hours should be between OFF & 24");
            return false;
        }

        if (endHour > 24 || endHour < 0) {
            endHour_EditText.setError("Hours should be between OFF & 24");
            return false;
        }

        return true;

    }


    /**
     * Fetches the SDK command object on each call, using the context that BaseActivity provides.
     */
    private BaseSendBluetoothCmdImpl getCmd() {
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
    }

    private void sendCallCommand() {
        // enable call reminder function, 1 is open, 0 close
        // the call hours are only sent while the call reminder is open
        getCmd().setCallNotificationSwitch(context, callOnOff);
        if (callOnOff == 1) {
            // set call time
            getCmd().setComingCallHours(context, callStart, callEnd);
        }
        // Saved only after the commands are issued, in the triple form getPreviousValues parses.
        // For example, ON with 9 and 20 is saved as "1,9,20".
        spfUser.edit().putString("impulse_call_values", callOnOff + "," + callStart + "," + callEnd).apply();

    }

    private void sendSMSCommand() {
        // As with calls, the hours are sent only while the alert is on.
        getCmd().setMsgNotificationSwitch(context, smsOnOff);
        if (smsOnOff == 1) {
            getCmd().setComingMessageHours(context, smsStart, smsEnd);
        }
        spfUser.edit().putString("impulse_sms_values", smsOnOff + "," + smsStart + "," + smsEnd).apply();
    }

    private void sendIdleCommand() {
        // On/off and both hours go in one call, so the hours are sent even when the idle alert is
        // being turned off.
        getCmd().setLongSitAlarm(context, idleOnOff, idleStart, idleEnd);

        // Same triple form as the call and SMS values, read back by getPreviousValues.
        spfUser.edit().putString("impulse_idle_values", idleOnOff + "," + idleStart + "," + idleEnd).apply();

    }
}
