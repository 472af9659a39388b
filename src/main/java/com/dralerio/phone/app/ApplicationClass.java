/*
 * Sets up the whole app when its process starts: logging, a Dagger component, two wearable
 * Bluetooth SDKs, notification channels and analytics. The Impulse side binds to BleService. Once
 * the binding arrives, it takes the IBle from the service and tries to reconnect to the wristband
 * whose name and address are saved in preferences, then wakes any thread waiting on the shared
 * lock object. Every callback from the SuperBleSDK listener is relayed as a LocalBroadcastManager
 * intent. The static context field is assigned in onCreate, so the static accessors depend on
 * onCreate having run.
 */
package com.dralerio.phone.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.dralerio.phone.R;
import com.dralerio.phone.app.di.AppComponent;
import com.dralerio.phone.app.di.ContextModule;
import com.dralerio.phone.app.di.DaggerAppComponent;
import com.dralerio.phone.app.di.RetrofitModule;
import com.dralerio.phone.app.di.RoomModule;
import com.dralerio.phone.impulse.utility.prefs.PrefUtil;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.silver_leaf.SLService;
import com.dralerio.phone.utils.shared.restapi.RestVolley;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelia.ble.BLEManager;
import com.mediatek.wearable.WearableManager;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.bluetooth.IDataReceiveHandler;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.melsavia.blemidautumn.library.KLog;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class ApplicationClass extends Application
{
    private final static String TAG = "nnn_" + ApplicationClass.class.getSimpleName();
    /**
     * Shared monitor handed out by getObject; tryConnection calls notifyAll on it after its
     * reconnect step.
     */
    private static final Object sObject = new Object();
    /**
     * Holds this Application instance, assigned in onCreate after super.onCreate; it stays null
     * before that.
     */
    private static ApplicationClass context;
    /**
     * Passed unchanged to both SuperBleSDK.switchSDKTYpe and bleService.setSDKType, so the SDK and
     * the service are set to the same type.
     */
    public static final int ZG_SDK = 3;
    public static final String CHANNEL_ID_SL = "Channel_SilverLeaf";
    public static final String CHANNEL_ID_IM = "Channel_Impulse";
    /**
     * Stays null until onServiceConnected runs, because the service binding is asynchronous.
     */
    private IBle mBle;
    private AppComponent appComponent;
    private BleService bleService;

    // service共享的变量
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // Called when the connection with the service is established
        public void onServiceConnected(ComponentName className, IBinder service) {
            // A failed cast of the binder or a failed getBle is logged to both loggers, and
            // tryConnection is then not reached.
            try {
                bleService = ((BleService.LocalBinder) service).getService();
                mBle = bleService.getBle();
                // Runs only after bleService and mBle are assigned, because tryConnection
                // dereferences both.
                tryConnection();
            } catch (Exception e) {
                Log.e(TAG, "onServiceConnected: " +e.toString() );
                KLog.e(TAG + e.toString());
            }
        }

        // Called when the connection with the service disconnects unexpectedly
        public void onServiceDisconnected(ComponentName className) {
            KLog.i("onServiceDisconnected");
            // Only bleService is cleared here; mBle keeps the instance from the last connection.
            bleService = null;
        }
    };

    /**
     * Goes through the stored instance, so calling it before onCreate assigns context throws a
     * NullPointerException.
     */
    public static Context getAppContext() {
        return ApplicationClass.context.getApplicationContext();
    }

    public static synchronized ApplicationClass getInstance(){
        return context;
    }

    public static Object getObject() {
        return sObject;
    }

    /**
     * Creates two channels with maximum importance, one for each device family. Below API 26 both
     * channel objects stay null and nothing is registered.
     */
    private void createNotificationChannel() {
        NotificationChannel serviceChannel = null;
        NotificationChannel serviceImpulse = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serviceChannel = new NotificationChannel(CHANNEL_ID_SL, "SilverLeaf Edge / HR Device", NotificationManager.IMPORTANCE_MAX);
            serviceImpulse = new NotificationChannel(CHANNEL_ID_IM, "Impulse Device", NotificationManager.IMPORTANCE_MAX);
        }

        NotificationManager manager = null;
        NotificationManager manager2 = null;

        // The managers are fetched on API 23 and up, and channels are created only on API 26 and
        // up, so the managers are never null when used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager = getSystemService(NotificationManager.class);
            manager2 = getSystemService(NotificationManager.class);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(serviceChannel);
            manager2.createNotificationChannel(serviceImpulse);
        }
    }

    /**
     * Selects the SDK type, then reconnects only when both the saved device name and the saved MAC
     * are non-empty. For example, a saved name with an empty address skips the connect but still
     * reaches the notify. Any exception is silently dropped, and if it happens before the
     * synchronized block, waiting threads are not notified.
     */
    public void tryConnection() {
        try {
            SuperBleSDK.switchSDKTYpe(context, ZG_SDK);
            bleService.setSDKType(context, ZG_SDK);
            String deviceName = PrefUtil.getString(context, "com.melsavia.app.ACTION_DEVICE_NAME");
            String deviceMac = PrefUtil.getString(context, "com.melsavia.app.ACTION_DEVICE_ADDRESS");
            Log.d(TAG, "onServiceConnected: deviceName: " + deviceName + " && deviceMac: " + deviceMac);
            if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceMac)) {
                WristBand wristBandLocal = new WristBand(deviceName, deviceMac);
                ((AbsBle) mBle).setWristBand(wristBandLocal);
                BluetoothUtil.connect(wristBandLocal);
            }

            // notifyAll requires holding the monitor; calling it outside this block would throw
            // IllegalMonitorStateException.
            synchronized (getObject()) {
                getObject().notifyAll();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        // RestVolley, lifecycle callbacks and the Rx error handler are set up before
        // super.onCreate. Both SDK inits come after context is assigned, because they build
        // intents from it.
        RestVolley.init(this);
        ActivityLifecycleCallback.register(this);
        // Installing a global handler keeps RxJava from rethrowing undeliverable errors to the
        // thread's uncaught handler. The errors go to Timber, where the planted tree discards
        // them.
        RxJavaPlugins.setErrorHandler(e -> {
            Timber.e(e);
        });
        super.onCreate();
        context = this;

        // This is the only tree planted here, so every Timber call in the process produces no
        // output.
        Timber.plant(new NotLoggingTree());

        // Each module receives this Application; getAppComponent returns the built graph.
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .roomModule(new RoomModule(this))
                .retrofitModule(new RetrofitModule())
                .build();

        initImpulseSDK();

        initSilverLeafSDK();

        createNotificationChannel();
        // Obtaining the instance is enough to start analytics collection; the return value is not
        // kept.
        FirebaseAnalytics.getInstance(this);
    }

    /**
     * Opens an Install Referrer connection and logs the referrer string when the response is OK.
     * The feature-not-supported and service-unavailable codes are ignored, and so is a disconnect.
     */
    private void getRefral() {
        InstallReferrerClient referrerClient;
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int i) {
                switch (i) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        try {
                            // The "--" prefix is prepended before logging. An exception from
                            // getInstallReferrer is printed and does not escape the callback.
                            String temp = "--" + referrerClient.getInstallReferrer().getInstallReferrer();
                            Log.e("InstallKeyReceiver", temp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initSilverLeafSDK(){
        // Any running SLService is stopped before BLEManager is initialised.
        stopService(new Intent(context, SLService.class));
        // sl sdk init
        BLEManager.onApplicationCreate(this);
    }

    public void initImpulseSDK(){
        // Any running BleService is stopped first, then the service is bound with
        // BIND_AUTO_CREATE. The binding completes later in mServiceConnection, while the MTK init
        // and the data listener are registered right away.
        final Intent mServiceIntent = new Intent(context, BleService.class);
        stopService(mServiceIntent);
        // im sdk init
        bindService(mServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        initMTK_BLE4();
        initDataReceiveHandler();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void initDataReceiveHandler() {
        // Each callback becomes a local broadcast with its own action string and its arguments as
        // extras. Receivers must register through LocalBroadcastManager to see them.
        // onConnectionStateChanged and onSdkAutoReconnectTimesOut only write to the log.
        SuperBleSDK.addBleListener(this, new IDataReceiveHandler() {
            @Override
            public void onDataArrived(int sdkType, int e, String s) {
                Intent intent = new Intent("com.melsavia.app.ON_DATA_ARRIVED");
                intent.putExtra("com.melsavia.app.BLE_SDK_TYPE", sdkType);
                intent.putExtra("com.melsavia.app.BLE_DATA_TYPE", e);
                intent.putExtra("com.melsavia.app.BLE_ARRIVED_DATA", s);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onScanResult(WristBand wristBand) {
                Intent intent = new Intent("com.melsavia.app.ON_SCAN_RESULT");
                // The WristBand is put as an intent extra, so it must be Parcelable or
                // Serializable for putExtra to accept it.
                intent.putExtra("com.melsavia.app.BLE_SCAN_RESULT_DEVICE", wristBand);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onBluetoothInit() {
                KLog.i("===onBluetoothInit===" + true);
                Intent intent = new Intent("com.melsavia.app.ON_BLUETOOTH_INIT");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void connectStatue(boolean b) {
                KLog.i("==connectStatue==：" + b);
                Intent intent = new Intent("com.melsavia.app.ON_CONNECT_STATUE");
                intent.putExtra("com.melsavia.app.BLE_CONNECT_STAUE", b);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onDiscoverService(String s) {
                Intent intent = new Intent("com.melsavia.app.ON_DISCOVER_SERVICE");
                intent.putExtra("com.melsavia.app.BLE_SERVICE_UUID", s);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onDiscoverCharacter(String s) {
                Intent intent = new Intent("com.melsavia.app.ON_DISCOVER_CHARACTER");
                intent.putExtra("com.melsavia.app.CHARACTER_UUID", s);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onCommonSend(byte[] bytes) {
                Intent intent = new Intent("com.melsavia.app.ON_COMMON_SEND");
                intent.putExtra("com.melsavia.app.BLE_COMMON_SEND", bytes);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onCmdReceive(byte[] bytes) {
                // The action string and the extra key are the same value.
                Intent intent = new Intent("com.melsavia.app.ON_COMMON_RECEIVER");
                intent.putExtra("com.melsavia.app.ON_COMMON_RECEIVER", bytes);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onCharacteristicChange(String s) {
                Intent intent = new Intent("com.melsavia.app.ON_CHARACTERISTIC_CHANGE");
                intent.putExtra("com.melsavia.app.BLE_BLUETOOTH_ADDRESS", s);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onBluetoothError() {
                Intent intent = new Intent("com.melsavia.app.ON_BLUETOOTH_ERROR");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onPreConnect() {
                // The action text is spelled exactly this way, and receivers must match it
                // character for character.
                Intent intent = new Intent("com.melsavia.app.BLE_PRE_CONEECT");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void noCallback() {
                Intent intent = new Intent("com.melsavia.app.BLE_NO_CALLBACK");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onConnectionStateChanged(int i, int i1) {
                Log.d(TAG, "onConnectionStateChanged: i: " + i + " === i1:" + i1);
            }

            @Override
            public void onSdkAutoReconnectTimesOut() {
                Log.d(TAG, "onSdkAutoReconnectTimesOut: ");
            }
        });
    }

    /**
     * 初始化服务
     */
    private void initMTK_BLE4() {
        // Initialises WearableManager with true, the application context, a null argument and the
        // wearable_config XML resource; only the boolean result is logged.
        boolean resultLocal = WearableManager.getInstance().init(true, getApplicationContext(), null, R.xml.wearable_config);
        KLog.d(" WearableManager init " + resultLocal);
    }

    public IBle getIBle() {
        return mBle;
    }

    /**
     * Private accessor for the bound service; it returns null before binding completes or after a
     * disconnect.
     */
    private BleService getBleService() {
        return bleService;
    }

    // Discards all log output
    class NotLoggingTree extends Timber.Tree {
        /**
         * The empty body drops every message and throwable regardless of priority.
         */
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }
}
