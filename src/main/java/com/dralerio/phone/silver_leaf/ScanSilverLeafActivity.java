/*
 * Lets the user pick a band from a Bluetooth LE scan, connect to it and then go on to the home
 * screen. onCreate accepts only device types 5 and 6, clears the saved MAC and drops any old
 * connection. onResume registers the scan and connect callbacks and a connection-status receiver,
 * then starts a scan, and onPause unregisters all three. Each device found is added to the shared
 * list that the inner adapter renders, and tapping a row stores the choice and connects. A
 * successful connect, or a broadcast that reports a connection, saves the name and MAC and runs
 * gotoHome, which finishes with RESULT_OK.
 */
package com.dralerio.phone.silver_leaf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.bumptech.glide.Glide;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.ScanCallBack;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;

import java.util.ArrayList;
import java.util.List;

public class ScanSilverLeafActivity extends BaseActivity {
    private static final String TAG = "nnn_ScanSilverLeaf";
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
    /**
     * Shared by the scan callback, which appends to it, by startScan, which empties it, and by the
     * adapter and row click handler, which read it by position.
     */
    private final List<BLEDevice> list = new ArrayList<>();
    /**
     * Set only when a row is tapped, and saved by onDeviceConnectedCallback; both stay null until
     * then.
     */
    private String deviceName, deviceMac;
    /**
     * Read from the "device_type" extra, with -1 when it is absent. onCreate finishes for anything
     * but 5 or 6, and skipClicked sets it to 0.
     */
    private int deviceType;
    /**
     * Comes from the "fromSettings" extra; when true, gotoHome also starts PhoneHomeActivity
     * before finishing.
     */
    private boolean fromSelectDevice;
    private ScanAdapter scanAdapter;

    /**
     * Registered in onResume and unregistered in onPause, so connection events that arrive while
     * paused do not reach this activity.
     */
    ConnectCallBack.ICallBack connectCallBack = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {
            Log.d(TAG, "onConnectStart: ");
        }

        @Override
        public void onConnecting() {
            Log.d(TAG, "onConnecting: ");
        }

        @Override
        public void onConnectSuccess() {
            Log.d(TAG, "onConnectSuccess: ");
               // A successful connect calls bind and then the shared save-and-leave step with no
               // delay.
               BLEManager.bind();
            onDeviceConnectedCallback(0);
        }

        @Override
        public void onConnectFailed() {
            // On failure the overlay shown by the row click is hidden, the binding is dropped, and
            // a fresh scan clears and refills the list so the user can pick again.
            Log.e(TAG, "onConnectFailed: ");
            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
            progressBar_CL.setVisibility(View.GONE);
            BLEManager.unbind();
            startScan();
        }

        @Override
        public void onConnectBreak() {
            Log.e(TAG, "onConnectBreak: ");
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {
            Log.d(TAG, "onInDfuMode: " + bleDevice.mDeviceName+" ==> "+bleDevice.mDeviceAddress);
        }

        @Override
        public void onInitCompleted() {
            Log.d(TAG, "onInitCompleted: ");
        }
    };

    ScanCallBack.ICallBack scanCallback = new ScanCallBack.ICallBack() {
        @Override
        public void onFindDevice(BLEDevice device) {
            // contains uses BLEDevice.equals, so a repeated report that compares equal adds no
            // second row; only the new last position is announced to the adapter.
            if (!list.contains(device)) {
                Log.i(TAG, "onScanResult" + device.toString());
                list.add(device);
                scanAdapter.notifyItemInserted(list.size() - 1);
            }
        }

        @Override
        public void onScanFinished() {

        }

        @Override
        public void onStart() {

        }
    };

    /**
     * A second route to the connected state: a broadcast with is_connected true runs the same
     * save-and-leave step as onConnectSuccess.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS")) {
                boolean isConnected = intent.getBooleanExtra("is_connected", false);
                if (isConnected) {
                    onDeviceConnectedCallback(0);
                }
            }
        }
    };

    /**
     * Saves the chosen name and MAC under impulse_name and impulse_mac, calls sendUserInfo for
     * types 5 and 6, stops scanning, and posts gotoHome delay milliseconds later. Both connect
     * paths pass 0.
     */
    private void onDeviceConnectedCallback(int delay) {
        SplashScreenActivity.START_TIME = 0;
        spfUser.edit().putString("impulse_name", deviceName).apply();
        spfUser.edit().putString("impulse_mac", deviceMac).apply();
        if (deviceType == 5 || deviceType == 6) {
            sendUserInfo();
        }
        BLEManager.stopScanDevices();
        //goto home
        new Handler().postDelayed(this::gotoHome, delay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_device_scan);
        ButterKnife.bind(this);

        fromSelectDevice = getIntent().getBooleanExtra("fromSettings", false);
        info_ImageView.setVisibility(View.INVISIBLE);
        progressBar_CL.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        scanList_ListView.setLayoutManager(layoutManager);
        scanAdapter = new ScanAdapter();
        scanList_ListView.setAdapter(scanAdapter);
        // Any type other than 5 or 6, including the missing extra (-1), shows "Fault" and
        // finishes; the return keeps the rest of the setup from running.
        deviceType = getIntent().getIntExtra("device_type", -1);
        if (deviceType != 5 && deviceType != 6) {
            Toast.makeText(this, "Fault", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This text is overwritten a few lines below by the composed message.
        scanMessage_TextView.setText(R.string.wear_your_silver_leaf);
        int imageID = R.drawable.edge;
        // This local int shadows the deviceName field and holds a string resource ID. Only
        // dralerio_edge_super switches the picture to super_fitness_band; any other value keeps
        // edge.
        int deviceName = spfUser.getInt("device_type_name", R.string.dralerio_edge);
        if (deviceName == R.string.dralerio_edge_super)
            imageID = R.drawable.super_fitness_band;
        // The message is the "wear_your_" string, a space, and the stored device-name string,
        // falling back to dralerio_device when nothing is stored.
        String message = getResources().getString(R.string.wear_your_) +
                " " +
                getResources().getString(spfUser.getInt("device_type_name", R.string.dralerio_device));
        scanMessage_TextView.setText(message);
        Glide.with(this).load(imageID).into(deviceImageView);
        // Clearing the saved MAC and dropping any existing connection starts the screen with no
        // linked band; a MAC is written again only once a connection is reported.
        spfUser.edit().putString("impulse_mac", "").apply();
        BLEManager.disConnect();
        BLEManager.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These registrations pair with onPause, so the callbacks and the receiver are active only
        // between resume and pause. Each resume also starts a fresh scan.
        BLEManager.registerConnectCallBack(connectCallBack);
        BLEManager.registerScanCallBack(scanCallback);
        registerReceiver(receiver, new IntentFilter("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS"));
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BLEManager.unregisterConnectCallBack(connectCallBack);
        BLEManager.unregisterScanCallBack(scanCallback);
        unregisterReceiver(receiver);
    }

    private boolean exit;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms finish the activity. For example, a press at 0 ms sets exit
        // and shows the toast, and a press at 1500 ms finishes. Every press posts a reset of exit
        // after 2000 ms, so a press at 2500 ms only sets exit again.
        if (exit)
            finish();
        else {
            exit = true;
            Toast.makeText(this, "Click twice to exit", Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(() -> exit = false, 2000);

    }

    @OnClick({R.id.refresh_Button})
    public void startScan() {
        // Emptying the list and notifying first keeps the adapter's count in step before new
        // results arrive.
        list.clear();
        scanAdapter.notifyDataSetChanged();
        // When Bluetooth is off, checkBluetooth receives request code 2, the same code
        // onRequestPermissionsResult checks before it restarts the scan. Otherwise the
        // stop-then-start pair restarts a scan that may already be running.
        if (!BluetoothUtil.isEnabledBluetooth())
            BluetoothUtil.checkBluetooth(this, 2);
        else {
            BLEManager.stopScanDevices();
            BLEManager.startScanDevices();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled. Any PERMISSION_DENIED entry stops the restart, while an
        // empty grantResults array counts as all granted.
        if (requestCode == 2) {
            boolean allGranted = true;
            for (int i : grantResults)
                if (i == PackageManager.PERMISSION_DENIED)
                    allGranted = false;
            if (allGranted)
                startScan();

        }
    }

    /**
     * Reads the activity's list directly, so every change to that list must be followed by a
     * notify call to keep positions valid.
     */
    public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {
        @NonNull
        @Override
        public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_list_item_view, parent, false);
            return new ScanViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
            BLEDevice device = list.get(position);
            holder.item_device_name.setText(device.mDeviceName);
            holder.item_device_mac.setText(device.mDeviceAddress);
            // The RSSI is hidden but still takes its space, because INVISIBLE, unlike GONE, keeps
            // the view in the layout.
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


            public ScanViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                scanLayout_Root.setOnClickListener(view -> {
                    // getAdapterPosition returns NO_POSITION (-1) during a layout change, so such
                    // a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    BLEDevice device = list.get(position);
                    Log.d(TAG, device.toString());
                    deviceName = device.mDeviceName;
                    deviceMac = device.mDeviceAddress;
                    // Scanning stops before connecting. The result then comes back through
                    // connectCallBack: success leaves the screen, and failure rescans.
                    BLEManager.stopScanDevices();
                    if (deviceType == 5 || deviceType == 6) {
                        // The choice is stored under device_type, sl_name and sl_mac before the
                        // connect is started.
                        spfUser.edit().putInt("device_type", deviceType).apply();
                        spfUser.edit().putString("sl_name", deviceName).apply();
                        spfUser.edit().putString("sl_mac", deviceMac).apply();
                        BLEManager.connect(device);
                    } else {
                        onDeviceConnectedCallback(3000);
                    }
                    // The overlay stays visible until onConnectFailed hides it or the activity
                    // finishes.
                    showProgress();

                });

            }
        }
    }

    private void showProgress() {
        progressBar_CL.setVisibility(View.VISIBLE);
    }

    private void updateTarget() {
        SharedPreferences sharedPrefs;
        sharedPrefs = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        int targetCal = sharedPrefs.getInt("target_cal", 1500);
        int targetSteps = sharedPrefs.getInt("TARGET_step", 7000);
        int targetDist = (int) (sharedPrefs.getFloat("target_dist", 5));
        getCmd().setKcalTarget(this, targetCal);
        getCmd().setStepsTarget(this, targetSteps);
        getCmd().setDistanceTarget(this, targetDist);
    }

    private void updateUserProfile() {
        SharedPreferences sharedPreference = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String dobStr = sharedPreference.getString("dob", "");
        int weight_convert = Integer.parseInt(sharedPreference.
                getString("weight", "0"));
        getCmd().setUserWeight(this, weight_convert);
        int height_convert = Integer.parseInt(sharedPreference.
                getString("height", "0"));
        getCmd().setStride(this, 55, 85);
    }

    @OnClick(R.id.info_ImageView)
    public void locationDialog() {
    }


    @OnClick(R.id.skip_Button)
    public void skipClicked() {
        // Skipping saves device type 0 and an empty MAC before leaving. gotoHome then writes
        // device_type from deviceType, which is set to 0 here as well.
        spfUser.edit().putString("impulse_mac", "").apply();
        spfUser.edit().putInt("device_type", 0).apply();
        deviceType = 0;
        gotoHome();
    }

    private BaseSendBluetoothCmdImpl getCmd() {
        return null;
    }

    private void sendUserInfo() {

    }


    private void gotoHome() {
        // This runs after skipClicked's write. Skipping sets deviceType to 0, so the stored type
        // stays 0.
        spfUser.edit().putInt("device_type", deviceType).apply();
        // RESULT_OK is set in both cases; the home activity is started first only when the screen
        // was opened with fromSettings.
        if (fromSelectDevice)
            startActivity(new Intent(context, PhoneHomeActivity.class));
        setResult(Activity.RESULT_OK);
        finish();
    }
}
