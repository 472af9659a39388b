/*
 * Lets the user pick a wearable from a Bluetooth scan and records it as the active device.
 * onCreate reads the device type from the intent, drops any earlier link and clears the stored
 * MAC. onResume registers two receivers and starts a scan, and onPause undoes both. Scan results
 * flow through searchConnectReceiver into the list that ScanAdapter renders. Tapping a row starts
 * a BLE connection for type 3 or goes straight to the connected path otherwise. A confirmed
 * connection runs onDeviceConnectedCallback, which saves the device and leaves through gotoHome.
 */
package com.dralerio.phone.impulse.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.impulse.utility.receiver.BluetoothCallbackReceiver;
import com.dralerio.phone.impulse.utility.utils.BaseActionUtils;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.bumptech.glide.Glide;
import com.vallelia.ble.BLEManager;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ScanImpulseActivity extends BaseActivity {

    private static final String TAG = "nnn_ScanActivity";

    @BindView(R.id.device_RecyclerView)
    RecyclerView scanList_ListView;

    @BindView(R.id.progressBar_CL)
    ConstraintLayout progressBar_CL;

    @BindView(R.id.info_ImageView)
    ImageView info_ImageView;

    @BindView(R.id.imageView3)
    ImageView deviceImageView;

    @BindView(R.id.scanMessage_TextView)
    TextView scanMessage_TextView;

    private boolean exit = false;
    private ScanAdapter scanAdapter;
    /**
     * Backing data for ScanAdapter, read by position in onBindViewHolder and in the row click;
     * every change is paired with a notify call so the RecyclerView stays in step.
     */
    private List<WristBand> list = new ArrayList<>();
    /**
     * deviceName and deviceMac stay null until a row is tapped; connectStatue relies on an empty
     * deviceName to ignore failures reported before any selection.
     */
    private String deviceName;
    private String deviceMac;

    /**
     * Taken from the "fromSettings" extra; only when it is true does gotoHome start
     * PhoneHomeActivity before finishing.
     */
    private boolean fromSelectDevice;
    private int deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_device_scan);
        ButterKnife.bind(this);

        fromSelectDevice = getIntent().getBooleanExtra("fromSettings", false);

        info_ImageView.setVisibility(View.INVISIBLE);
        progressBar_CL.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scanList_ListView.setLayoutManager(layoutManager);
        scanAdapter = new ScanAdapter();
        scanList_ListView.setAdapter(scanAdapter);

        deviceType = getIntent().getIntExtra("device_type", -1);

        // Tears down any earlier link to the stored impulse_mac in the SDK and BLEManager and
        // turns the radio off; SDK failures are only logged, so the screen still opens.
        if (deviceType == 3) {
            // Dralerio Impulse
            try {
                SuperBleSDK.createInstance(context).disconnect(spfUser.getString("impulse_mac", ""), false);
                SuperBleSDK.createInstance(context).unbindDevice();
            } catch (Exception ex) {
                Timber.e(ex);
            }
            BLEManager.unbind();
            BluetoothAdapter.getDefaultAdapter().disable();
            scanMessage_TextView.setText(R.string.wear_your_dralerio_impulse_device);
            Glide.with(ScanImpulseActivity.this).load(R.drawable.dralerio_impulse).into(deviceImageView);
        } else if (deviceType == 4) {
            // Dralerio HRM
            scanMessage_TextView.setText(R.string.wear_your_dralerio_hrm_device);
            Glide.with(ScanImpulseActivity.this).load(R.drawable.dralerio_hrm).into(deviceImageView);
        } else {
            // Any other type, including the default -1 when the extra is missing, ends the screen
            // before the stored MAC is cleared.
            Toast.makeText(this, "Fault", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        spfUser.edit().putString("impulse_mac", "").apply();

        BluetoothUtil.disconnect();
        BluetoothUtil.unbindDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so scan and connection events reach the
        // screen only while it is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(searchConnectReceiver, BaseActionUtils.getIntentFilter());
        registerReceiver(receiver, new IntentFilter("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS"));
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperBleSDK.createInstance(context).stopScan();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchConnectReceiver);
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only is_connected=true acts, with no delay; a missing extra counts as false and is
            // ignored.
            if (intent.getAction().equals("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS")) {
                boolean isConnected = intent.getBooleanExtra("is_connected", false);
                if (isConnected) {
                    onDeviceConnectedCallback(0);
                }
            }
        }
    };

    private BroadcastReceiver searchConnectReceiver = new BluetoothCallbackReceiver() {

        @Override
        public void onPreConnect() {
            super.onPreConnect();
            Log.d(TAG, "onPreConnect");
        }

        @Override
        public void onScanResult(WristBand band) {
            super.onScanResult(band);
            // contains uses WristBand.equals, so repeated reports of one band add a single row,
            // announced with notifyItemInserted at the last index.
            if (!list.contains(band)) {
                Log.i(TAG, "onScanResult" + band.toString());

                list.add(band);
                scanAdapter.notifyItemInserted(list.size() - 1);
            }
        }

        @Override
        public void onBluetoothInit() {
            super.onBluetoothInit();
            Log.e("nnn_ScanActivity", "=============onBluetoothInit==============");
            // Finishes without setResult, so the caller receives RESULT_CANCELED.
            finish();
        }

        @Override
        public void connectStatue(boolean status) {
            super.connectStatue(status);
            Log.d(TAG, "connectStatue: " + status);
            if (status) {
                onDeviceConnectedCallback(0);
            } else if (!TextUtils.isEmpty(deviceName)) {
                Toast.makeText(ScanImpulseActivity.this.context, "Failed", Toast.LENGTH_SHORT).show();
                progressBar_CL.setVisibility(View.GONE);
                SuperBleSDK.createInstance(ScanImpulseActivity.this.context).unbindDevice();
                startScan();
            }
        }
    };

    /**
     * delay is 0 when a connection is confirmed and 3000 ms when a non-type-3 row is tapped, a
     * path that makes no BLE connection here; gotoHome then runs through a Handler on the calling
     * thread's looper.
     */
    private void onDeviceConnectedCallback(int delay) {
        SplashScreenActivity.START_TIME = 0;
        spfUser.edit().putString("impulse_name", deviceName).apply();
        spfUser.edit().putString("impulse_mac", deviceMac).apply();

        // Only the type-3 band is sent time, weather, weight, stride and goal targets.
        if (deviceType == 3) {
            sendUserInfo();
        }

        SuperBleSDK.createInstance(context).stopScan();
        new Handler().postDelayed(this::gotoHome, delay);
    }

    @OnClick(R.id.refresh_Button)
    public void startScan() {
        list.clear();
        scanAdapter.notifyDataSetChanged();
        // With Bluetooth off, checkBluetooth gets request code 2 instead of a scan starting;
        // onRequestPermissionsResult retries on that code. Otherwise any running scan is stopped
        // first, so refresh restarts the scan rather than doubling it.
        if (!BluetoothUtil.isEnabledBluetooth()) {
            BluetoothUtil.checkBluetooth(this, 2);
        } else {
            SuperBleSDK.createInstance(context).stopScan();
            SuperBleSDK.createInstance(context).startScan(false);
        }
    }

    public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {

        @NonNull
        @Override
        public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_list_item_view, parent, false);
            return new ScanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
            WristBand band = list.get(position);
            holder.item_device_name.setText(band.getName());
            holder.item_device_mac.setText(band.getAddress());
            // Only name and address are shown; the RSSI view stays hidden.
            holder.item_device_rssi.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ScanViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.scanLayout_Root)
            ConstraintLayout scanLayout_Root;

            @BindView(R.id.item_device_name)
            TextView item_device_name;

            @BindView(R.id.item_device_mac)
            TextView item_device_mac;

            @BindView(R.id.item_device_rssi)
            TextView item_device_rssi;

            public ScanViewHolder(@NonNull View view) {
                super(view);

                ButterKnife.bind(this, view);

                scanLayout_Root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION comes back while the holder is detached or the data is
                        // mid-update, so the click is dropped instead of reading a stale index.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        WristBand band = list.get(position);
                        Timber.d(band.toString());
                        deviceName = band.getName();
                        deviceMac = band.getAddress();
                        SuperBleSDK.createInstance(context).stopScan();

                        // Type 3 stores the chosen name and address through PrefUtil and asks
                        // BluetoothUtil to connect; the outcome arrives later in connectStatue or
                        // the status receiver.
                        if (deviceType == 3) {
                            PrefUtil.save(ScanImpulseActivity.this, "com.melsavia.app.ACTION_DEVICE_NAME", deviceName);
                            PrefUtil.save(ScanImpulseActivity.this, "com.melsavia.app.ACTION_DEVICE_ADDRESS", deviceMac);
                            BluetoothUtil.connect(list.get(position));
                        } else {
                            onDeviceConnectedCallback(3000);
                        }
                        showProgress();
                    }
                });
            }
        }
    }

    @OnClick(R.id.info_ImageView)
    public void locationDialog() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the one startScan passes to checkBluetooth; an empty grantResults array
        // has no denials and also restarts the scan.
        if (requestCode == 2) {
            boolean cond = true;
            for (int p : grantResults) {
                if (p == PackageManager.PERMISSION_DENIED) {
                    cond = false;
                }
            }
            if (cond)
                startScan();

        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2 s exit. Each press posts its own reset, so presses at 0 s and 1.5 s
        // finish, while presses at 0 s and 2.5 s only show the toast again.
        if (exit) {
            finish();
        } else {
            exit = true;
            Toast.makeText(this, "Click twice to exit scan", Toast.LENGTH_SHORT).show();
        }

        new Handler().postDelayed(() -> exit = false, 2000);
    }

    @OnClick(R.id.skip_Button)
    public void skipClicked() {
        // Skipping records no device: the MAC is cleared and type 0 is saved here and again by
        // gotoHome.
        spfUser.edit().putString("impulse_mac", "").apply();
        spfUser.edit().putInt("device_type", 0).apply();
        deviceType = 0;
        gotoHome();
    }

    private void showProgress() {
        progressBar_CL.setVisibility(View.VISIBLE);
    }


    private void sendUserInfo() {
        byte[] message = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setTimeAndWeather();
        // 开始发送天气和初始化时间数据
        BackgroundThreadManager.getInstance().addWriteData(context, message);

        updateUserProfile();
        updateTarget();
    }

    private BaseSendBluetoothCmdImpl getCmd() {
        return SuperBleSDK.getSDKSendBluetoothCmdImpl(this);
    }


    private void updateTarget() {
        // 从SharedPrefs获取目标值
        SharedPreferences prefs = getSharedPreferences("spf_user", MODE_PRIVATE);
        // Defaults apply to absent keys: 1500 kcal, 7000 steps and 5 for distance. The float
        // distance is truncated, so 5.8 is sent as 5.
        int targetCal = prefs.getInt("target_cal", 1500);
        int targetStep = prefs.getInt("TARGET_step", 7000);
        int targetDist = (int) prefs.getFloat("target_dist", 5f);
        getCmd().setKcalTarget(this, targetCal);
        getCmd().setStepsTarget(this, targetStep);
        getCmd().setDistanceTarget(this, targetDist);
    }

    private void updateUserProfile() {
        SharedPreferences prefs = getSharedPreferences("spf_user", MODE_PRIVATE);
        // 从SharedPrefs获取设置
        String dob = prefs.getString("dob", "");
        // Weight is stored as a string; a missing key gives 0, while a value such as "72.5" makes
        // parseInt throw NumberFormatException.
        int weight = Integer.parseInt(prefs.getString("weight", "0"));
        getCmd().setUserWeight(this, weight);

        int height = Integer.parseInt(prefs.getString("height", "0"));
        getCmd().setStride(this, 55, 85);
    }

    private void gotoHome() {
        spfUser.edit().putInt("device_type", deviceType).apply();

        if (fromSelectDevice) {
            startActivity(new Intent(context, PhoneHomeActivity.class));
        }

        // RESULT_OK is returned whether the user connected or skipped.
        setResult(RESULT_OK);
        finish();
    }

}
