/*
 * Builds a test screen that sends single commands to a connected wristband through the SuperBleSDK
 * command object and shows the last command sent and the last reply. Each button handler reads its
 * arguments from the one text field through getArgs or getCSV and writes the call's label with
 * updateList(String). It then either queues the command's bytes with sendCommand or passes the
 * values to an SDK setter along with context. Replies, connection changes and errors come back
 * through settingsReceiver, which is registered only between onResume and onPause and writes into
 * the response view.
 */
package com.dralerio.phone.impulse.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.impulse.utility.ResponseModel;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.impulse.utility.receiver.BluetoothCallbackReceiver;
import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class I6SettingsActivity extends BaseActivity {
    public static final String TAG = "nnn_SettingsAct";
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.command_TextView)
    TextView command_TextView;
    @BindView(R.id.response_TextView)
    TextView response_TextView;
    /**
     * Address and name used to reconnect to the band. They are overwritten from preferences on
     * every resume, and from BluetoothUtil whenever a connection is reported.
     */
    String deviceMac;
    String deviceName;


    /**
     * The kk pattern counts hours from 1 to 24, so a reply at 00:05:09 is stamped 24:05:09. Every
     * timestamp from getTime uses this format.
     */
    DateFormat dateFormat = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH);
    /**
     * Handles the SDK's Bluetooth callbacks, which arrive as local broadcasts.
     * LocalBroadcastManager delivers them on the main thread, so the overrides can write to the
     * views directly. Each override calls super first so BluetoothCallbackReceiver's own handling
     * still runs.
     */
    BroadcastReceiver settingsReceiver = new BluetoothCallbackReceiver() {
        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            Toast.makeText(I6SettingsActivity.this.context, "Connected", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDataArrived(Context context, int i, int i1, String data) {
            super.onDataArrived(context, i, i1, data);
            // i is only logged. Only i1 becomes the type shown on screen.
            Log.d(TAG, "onDataArrived: " + i + " => " + i1 + "==>> " + data);
            // Replaces whatever response was showing, so only the newest reply stays on screen.
            updateList(new ResponseModel(i1, getTime(), data));
        }

        @Override
        public void connectStatue(boolean isConnected) {
            super.connectStatue(isConnected);
            // Status lines use the fixed type 999 rather than a value from the device, so the view
            // shows "Response: 999" followed by the status text.
            updateList(new ResponseModel(999, getTime(), "Connection Status: " + isConnected));

            // Only a successful connection refreshes the stored identity. A disconnect keeps the
            // last deviceMac and deviceName, which onResume then uses for its reconnect attempt.
            if (isConnected) {
                deviceName = BluetoothUtil.getWristBand().getName();
                deviceMac = BluetoothUtil.getWristBand().getAddress();
            }
        }

        @Override
        public void onBluetoothError() {
            super.onBluetoothError();
            updateList(new ResponseModel(999, getTime(), "ERROR"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impulse_settings_buttons);
        // Must come after setContentView, because the binding searches the window's decor view and
        // throws if a required view is absent.
        ButterKnife.bind(this);

        // Load the stored device address and name
        deviceMac = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_ADDRESS");
        // onResume reads these keys again and always runs after onCreate, so the values read here
        // only feed the log line below.
        deviceName = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_NAME");
        Log.d(TAG, "initView: " + deviceName + ": " + deviceMac);

    }

    /**
     * Registers the receiver and re-reads the stored band on every resume, so changes saved to
     * these preferences since onCreate are picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Register Receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(settingsReceiver, BaseActionUtils.getIntentFilter());

        deviceMac = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_ADDRESS");
        deviceName = PrefUtil.getString(this, "com.melsavia.app.ACTION_DEVICE_NAME");

        // Reconnect to the stored device if not connected
        if (!BluetoothUtil.isConnected() && !TextUtils.isEmpty(deviceMac.trim())) {
            // Reached only when no link is up and the stored address is not blank. Because of the
            // trim, an address made only of spaces counts as absent.
            Log.d(TAG, "onResume: " + deviceName + ": " + deviceMac);
            BluetoothUtil.connect(new WristBand(deviceName, deviceMac));
        }
    }

    /**
     * Removing the receiver here pairs it with the registration in onResume, so callbacks that
     * arrive while the screen is paused are not shown.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // UnRegister Receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver);
    }

    // Utility Methods

    public String getTime() {
        // Wall-clock time in the kk:mm:ss form set on dateFormat.
        return dateFormat.format(new Date());
    }

    /**
     * Returns the raw field text, or "0" when the field is empty, so single-value buttons send 0
     * when nothing was typed. Surrounding spaces are kept, and Integer.parseInt rejects them with
     * NumberFormatException, just as it rejects non-numeric text. The handlers do not catch this
     * exception.
     */
    public String getArgs() {
        String args = "0";
        String argsFromUI = editText.getText().toString();
        if (!TextUtils.isEmpty(argsFromUI)) {
            args = argsFromUI;
        }
        return args;
    }

    /**
     * Splits the field into arguments, with commas taking priority over spaces, so "170,1" and
     * "170 1" both give {"170","1"}. A single value, an empty field (which getArgs turns into "0")
     * or only spaces falls back to {"1","2","3","4","5"}. Spaces around commas are dropped, so
     * "170, 1" also gives {"170","1"}. Handlers read up to index 2, so typing fewer values
     * than a handler reads throws ArrayIndexOutOfBoundsException.
     */
    public String[] getCSV() {
        String[] input = new String[]{
                "1",
                "2",
                "3",
                "4",
                "5"
        };

        String argsFromUI = getArgs().trim();
        if (!TextUtils.isEmpty(argsFromUI)) {

            if (argsFromUI.contains(",")) {
                return argsFromUI.split("\\s*,\\s*");
            } else if (argsFromUI.contains(" ")) {
                return argsFromUI.split(" ");
            } else {
                return input;
            }
        } else {
            return input;
        }
    }

    /**
     * No trimming, default or range check is applied; each value reaches the device exactly as
     * parsed.
     */
    public int getInt(String stringToConvert) {
        return Integer.parseInt(stringToConvert);
    }

    //Set UI Data
    public void updateList(String cmd) {
        // Called before each command. It shows the call's label and clears the old reply, so the
        // response view only holds a reply that arrived after this command.
        command_TextView.setText(cmd);
        response_TextView.setText("");
    }

    public void updateList(ResponseModel model) {
        // The type and the data end up on separate lines, for example "Response: 999" over
        // "ERROR".
        String data = "Response: " + model.getType() + "\n" + model.getData();
        response_TextView.setText(data);
    }

    // Send Command to Device
    public BaseSendBluetoothCmdImpl getCmd() {
        // Looked up from the SDK on every click; nothing is cached here.
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
    }

    /**
     * Queues raw command bytes with the SDK's background write manager. Only the byte-array
     * commands go this way; the setters that take a context are called directly.
     */
    public void sendCommand(byte[] cmd) {
        BackgroundThreadManager.getInstance().addWriteData(this, cmd);
    }

    // Methods

    @OnClick(R.id.hardWareFeatures_button)
    public void getHardWareFeatures() {
        byte[] data = getCmd().getHardwareFeatures();
        updateList("getHardwareFeatures()");
        sendCommand(data);
    }

    @OnClick(R.id.testShake_Button)
    public void testShake() {
        // Uses the first two values. With a single value or an empty field this sends testShake(1,
        // 2) from the defaults.
        String[] ints = getCSV();
        int int1 = getInt(ints[0]);
        int int2 = getInt(ints[1]);
        byte[] cmd = getCmd().testShake(int1, int2);
        updateList("testShake" + "(" + int1 + ", " + int2 + ")");
        sendCommand(cmd);
    }

    @OnClick(R.id.setHRTrigger_button)
    void setHRTrigger() {
        // These arguments are fixed and the text field is not read. The label below is written out
        // by hand, so it must be changed together with these values.
        boolean alarmSwitch = false;
        int userAge = 70;
        int restingHearSwitch = 60;

        int minuteInterval = 5;
        int alarmCount = 10;
        byte[] cmd = getCmd().setHeartRateWarming(
                alarmSwitch,
                userAge,
                restingHearSwitch,
                minuteInterval,
                alarmCount);
        updateList("setHeartRateWarming(false, 70, 60, 5, 10)");
        sendCommand(cmd);
    }

    @OnClick(R.id.firmware_button)
    public void getFirmware() {
        byte[] cmd = getCmd().getFirmwareInformation();
        updateList("getFirmwareInformation()");
        sendCommand(cmd);
    }

    @OnClick(R.id.setLanguage_button)
    public void setLanguage() {
        // Unlike the CSV handlers, an empty field here defaults to 0, which gives setLanguage(0).
        int lang = Integer.parseInt(getArgs());
        updateList("setLanguage(" + lang + ")");
        getCmd().setLanguage(context, lang);
    }

    @OnClick(R.id.unit_button)
    public void setUnitSwitch() {
        int unit = Integer.parseInt(getArgs());
        updateList("setUnitSwitch(" + unit + ")");
        getCmd().setUnitSwitch(context, unit);
    }

    @OnClick(R.id.temperatureUnitSwitch_button)
    public void setTemperatureUnitSwitch() {
        int deg = Integer.parseInt(getArgs());
        updateList("setTemperatureUnitSwitch(" + deg + ")");
        getCmd().setTemperatureUnitSwitch(context, deg);
    }

    @OnClick(R.id.setTimeDisplay_Button)
    public void setTimeDisplay() {
        int argsFromUI = Integer.parseInt(getArgs());
        updateList("setTimeDisplay(" + argsFromUI + ")");
        getCmd().setTimeDisplay(context, argsFromUI);
    }

    @OnClick(R.id.setUserWeight_Button)
    public void setUserWeight() {
        int userWeight = Integer.parseInt(getArgs());
        updateList("setUserWeight(" + userWeight + ")");
        getCmd().setUserWeight(context, userWeight);
    }

    @OnClick(R.id.setStride_button)
    public void setStride() {
        String[] ints = getCSV();
        // A single value such as "170" falls back to the defaults, so this sends setStride(1, 2)
        // rather than 170.
        int height = getInt(ints[0]);
        int gender = getInt(ints[1]);
        updateList("setStride(" + height + "," + gender + ")");
        getCmd().setStride(context, height, gender);
    }

    @OnClick(R.id.setStepsTarget_button)
    public void setStepsTarget() {
        int steps = getInt(getArgs());
        updateList("setStepsTarget(" + steps + ")");
        getCmd().setStepsTarget(context, steps);
    }

    @OnClick(R.id.setKcalTarget_button)
    public void setKcalTarget() {
        int calories = getInt(getArgs());
        updateList("setKcalTarget(" + calories + ")");
        getCmd().setKcalTarget(context, calories);
    }

    @OnClick(R.id.setCallNotificationSwitch_button)
    public void setCallNotificationSwitch() {
        int call = getInt(getArgs());
        updateList("setCallNotificationSwitch()");
        getCmd().setCallNotificationSwitch(context, call);
    }

    @OnClick(R.id.setComingCallHours_Button)
    public void setComingCallHours() {
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        updateList("setComingCallHours(" + hour + "," + minute + ")");
        getCmd().setComingCallHours(context, hour, minute);
    }

    @OnClick(R.id.setMsgNotificationSwitch_Button)
    public void setMsgNotificationSwitch() {
        int call = getInt(getArgs());
        updateList("setMsgNotificationSwitch(" + call + ")");
        getCmd().setMsgNotificationSwitch(context, call);
    }

    @OnClick(R.id.setComingMessageHours_button)
    public void setComingMessageHours() {
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        updateList("setComingMessageHours(" + hour + "," + minute + ")");
        getCmd().setComingMessageHours(context, hour, minute);
    }

    @OnClick(R.id.heartDetection_Button)
    public void heartDetection() {
        // Needs three values. "8 30" splits into only two elements, so reading ints[2] throws.
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        int anInt2 = getInt(ints[2]);
        updateList("heartDetection(" + hour + "," + minute + "," + anInt2 + ")");
        getCmd().heartDetection(context, hour, minute, anInt2);
    }

    @OnClick(R.id.setHeartAlarm_Button)
    public void setHeartAlarm() {
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        int anInt2 = getInt(ints[2]);
        updateList("setHeartAlarm(" + hour + "," + minute + "," + anInt2 + ")");
        getCmd().setHeartAlarm(context, hour, minute, anInt2);
    }

    @OnClick(R.id.setShake_button)
    public void setShake() {
        updateList("setShake()");
        // Sends a fixed pattern; the text field is not read.
        getCmd().setShake(context, 5, 3, 5, 3, 5, 3, 5, 3);
    }

    @OnClick(R.id.setLongSitAlarm_Button)
    public void setLongSitAlarm() {
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        int anInt2 = getInt(ints[2]);
        updateList("setLongSitAlarm(" + hour + "," + minute + "," + anInt2 + ")");
        getCmd().setLongSitAlarm(context, hour, minute, anInt2);
    }

    @OnClick(R.id.setGesture_Button)
    public void setGesture() {
        String[] ints = getCSV();
        int hour = getInt(ints[0]);
        int minute = getInt(ints[1]);
        int anInt2 = getInt(ints[2]);
        updateList("setGesture(" + hour + "," + minute + "," + anInt2 + ")");
        getCmd().setGesture(context, hour, minute, anInt2);
    }

    void restart() {
        // Queues the restart bytes through sendCommand without changing either label.
        byte[] data = getCmd().setRestart();
        sendCommand(data);
    }
}
