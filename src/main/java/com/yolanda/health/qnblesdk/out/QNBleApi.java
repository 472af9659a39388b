/*
 * Singleton entry point for a Bluetooth body-fat scale SDK. initSdk stores the appId and hands a
 * file path to a task that reads and decrypts a configuration file, checks appId and package name,
 * may refresh the file from a server at most once an hour, and then sets mSdkInited and starts the
 * scan service. The build, connect, scan-start and disconnect calls check mSdkInited first and
 * report through a QNResultCallback using the shared mStatus field, which each failure overwrites.
 * Scanning needs setBleDeviceDiscoveryListener before startBleDeviceDiscovery, and connecting
 * needs setDataListener before connectDevice; the data and connection listeners are
 * LocalBroadcastManager receivers filtered on fixed action strings, and connectedDevice tracks the
 * device handed to the scale service.
 */
package com.yolanda.health.qnblesdk.out;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kitnew.ble.utils.EncryptUtils;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.qnble.utils.ServiceUtils;
import com.dravanex.scale.ble.ScaleBleService;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleUser;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.QNInfoConst;
import com.yolanda.health.qnblesdk.constant.QNScaleStatus;
import com.yolanda.health.qnblesdk.constant.QNUnit;
import com.yolanda.health.qnblesdk.config.ConfigManager;
import com.yolanda.health.qnblesdk.config.UnitConverter;
import com.yolanda.health.qnblesdk.receiver.ConnectionStateMonitor;
import com.yolanda.health.qnblesdk.receiver.DataEventReceiver;
import com.yolanda.health.qnblesdk.receiver.DeviceDiscoveryScanner;
import com.yolanda.health.qnblesdk.data.FileData;
import com.yolanda.health.qnblesdk.util.AppConfig;
import com.yolanda.health.qnblesdk.util.AsyncTaskBase;
import com.yolanda.health.qnblesdk.util.BirthdayUtils;
import com.yolanda.health.qnblesdk.util.FileDataParser;
import com.yolanda.health.qnblesdk.util.FileStorage;
import com.yolanda.health.qnblesdk.util.PreferenceStore;
import com.yolanda.health.qnblesdk.util.ServerRequest;
import com.yolanda.health.qnblesdk.util.WeightFormatter;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNDataListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 蓝牙体脂的操作核心类,使用体脂SDK必须首先通过initSdk方法初始化对应参数
 */
public class QNBleApi implements QNUnit {
    
    /**
     * 扫描回调ID
     */
    public static final String SCAN_ID = "qn-sdk-scan";
    
    /**
     * 全局context
     */
    private Context mContext;
    
    /**
     * 单例
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call and kept for the life of the process; it holds
         * only an application context.
         */
        private static QNBleApi INSTANCE;
        
        /**
         * Creates the instance only when none exists, so the context given on the first call is
         * the one kept and later contexts are ignored.
         */
        private static void ensureInstance(Context context) {
            if (null == INSTANCE) {
                INSTANCE = new QNBleApi(context);
            }
        }
    }
    
    /**
     * 状态
     */
    private CheckStatus mStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    
    /**
     * 初始化结束回调
     */
    private QNResultCallback initCallback;
    
    /**
     * 初始化任务
     */
    private static class InitTask extends AsyncTaskBase<String, Integer, Void, QNBleApi> {
        /**
         * Passes the api object to the base class, which hands it back as the target argument of
         * each callback below.
         */
        public InitTask(QNBleApi context) {
            super(context);
        }
        @Override
        protected void onPreExecuteWithTarget(QNBleApi context) {
            // nothing to do
        }
        @Override
        protected Void doInBackgroundWithTarget(QNBleApi context, String... params) {
            // params[0] is the value initSdk passed to execute: either the caller's path string or
            // the absolute path built from a file URI.
            String initPath = params[0];
            // When the path is empty or initCallback is already null, the task only logs, and the
            // init listener receives no result from this run.
            if (!TextUtils.isEmpty(initPath) && null != context.initCallback) {
                // 1.加载初始化文件
                context.loadInitFile(params[0], false, context.initCallback);
            } else {
                QNLogUtils.logAndWrite("QNAsyncTask", "doInBackground中数据异常:"+initPath);
            }
            return null;
        }
        @Override
        protected void onPostExecuteWithTarget(QNBleApi context, Void aVoid) {
            // Clears initCallback once the background step returns; the whole load, decode and
            // optional server request chain runs synchronously inside doInBackgroundWithTarget, so
            // every result has already been delivered by this point.
            context.initCallback = null;
        }
    }
    
    /**
     * 是否初始化
     */
    private boolean mSdkInited = false;
    
    /**
     * Handler
     */
    private WeakContextHandler mHandler;
    
    /**
     * 存放包名的列表
     */
    private List<String> allowPackageList = new ArrayList<>();
    
    /**
     * appId
     */
    private String appId;
    
    /**
     * 设备扫描的监听
     */
    private QNBleDeviceDiscoveryListener discoveryListener;
    /**
     * 设备扫描的管理
     */
    private DeviceDiscoveryScanner discoveryScanner;
    
    /** 数据监听 */
    private DataEventReceiver mDataEventReceiver;
    
    /** 连接状态监听 */
    private ConnectionStateMonitor mConnectionStateMonitor;
    
    /**
     * 存储
     */
    private PreferenceStore preferenceStore;
    
    /**
     * 用户
     */
    private QNUser user;
    
    /**
     * 当前设备（只有连接后设备连接（没有连接ready），这里的值才不为null）
     */
    private QNBleDevice connectedDevice;
    
    /**
     * Handler's no-argument constructor binds to the calling thread's Looper and throws when that
     * thread has none, so the first getInstance call needs such a thread. The default QNConfig
     * means getConfig and connectDevice find a config before the caller sets one.
     */
    private QNBleApi(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new WeakContextHandler(context.getApplicationContext());
        preferenceStore = PreferenceStore.getInstance(context.getApplicationContext());
        
        // 给默认配置对象赋值
        ConfigManager.getInstance().setConfig(new QNConfig());
    }
    
    /**
     * 连接广播的注册
     */
    private void registerConnectionReceiver() {
        // Registered only after setBleConnectionChangeListener has assigned a new
        // mConnectionStateMonitor; the filter mixes the adapter state action with the SDK's own
        // connection, error, service-discovery, ready and timeout actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dravanex.ble.DEVICE_READY");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        // Registration is local to this process, so the monitor receives only intents sent through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mConnectionStateMonitor,intentFilter);
    }

    /**
     * 检查结束，执行对应的回调
     *
     * @param listener 结束回调
     */
    private void finishCheck(QNResultCallback listener) {
        // 检查appId和包名
        checkAppIdAndPackage(appId);
        // checkAppIdAndPackage has just reset mSdkInited and set mStatus. On OK, mSdkInited
        // becomes true before the BLE support check, so on a device without BLE the flag stays
        // true while mStatus holds ERROR_BLUETOOTH_UNSUPPORTED.
        if (mStatus.equals(CheckStatus.OK)) {
            // 初始化成功
            mSdkInited = true;
            // 检查是否支持蓝牙
            if (!BleUtils.isSupportBLE(mContext)) {
                // 付给错误提示
                mStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
                QNLogUtils.error("QNBleApi", "finishCheck--不支持蓝牙BLE");
                return;
            }
            
            // 设置扫描参数
            ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
            
            // 初始化完成后，启动扫描服务,让service初始化
            boolean isStartSuccess = false;
            try {
                // A failed or throwing service start is only logged; initialisation still reports
                // OK, and startBleDeviceDiscovery tries to start the service again if it is not
                // running.
                isStartSuccess = BleScanService.startService(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                QNLogUtils.logAndWrite("QNBleApi", "启动扫描服务失败："+e.getLocalizedMessage());
            }
            if (!isStartSuccess) {
                QNLogUtils.logAndWrite("QNBleApi", "初始化之后,启动扫描服务失败");
            }
            
            // A null listener is tolerated here, so the success path ends silently.
            if (null == listener) {
                return;
            }
        } else {
            mSdkInited = false;
            if (null == listener) {
                return;
            }
        }
        // One call reports both outcomes of the check, carrying whatever code mStatus now holds.
        listener.onResult(mStatus.getCode(), mStatus.getMsg());
    }
    
    /**
     * 检查appID和包名
     *
     * @param appId appId
     */
    private void checkAppIdAndPackage(String appId) {
        // 先重置初始化状态
        mSdkInited = false;
        // Compares the stored appId exactly against AppConfig.appId, which AppConfig.applyFileData
        // may have set from a decoded file. A null appId goes straight to ERROR_INVALIDATE_APP_ID.
        if (null != appId && appId.equals(AppConfig.appId)) {
            // An empty whitelist accepts any package. With ["a.b","c.d"], package "c.d" passes and
            // "e.f" gives ERROR_PACKAGE_NAME; matching is exact and case-sensitive.
            if (!allowPackageList.isEmpty()) {
                // 如果包名不为空的话，则判断包名
                boolean isAllow = false;
                String packageName = mContext.getPackageName();
                for (String allowPackageName : allowPackageList) {
                    if (allowPackageName.equals(packageName)) {
                        isAllow = true;
                        break;
                    }
                }
                if (!isAllow) {
                    mStatus = CheckStatus.ERROR_PACKAGE_NAME;
                    return;
                }
            }
            mStatus = CheckStatus.OK;
        } else {
            mStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        }
    }
    
    /**
     * 请求初始化文件
     *
     * @param path     请求所用的appId
     * @param listener 结束回调
     */
    private void requestInitData(String path, final QNResultCallback listener) {
        // path is the appId, since decodeFileData calls requestInitData(appId, ...), and it
        // doubles as the preference key for the last successful request time. The default 0 means
        // a first-ever request always reaches the server.
        long lastRequestTime = preferenceStore.getLong(path, 0L);
        // 1小时间隔
        if (System.currentTimeMillis() - lastRequestTime < 3600000) {
            // 重新加载本地文件
            String localFilePath = FileStorage.getSdkFilePath(mContext);
            // Example: the last request was 30 minutes ago, so 1,800,000 < 3,600,000 and the
            // cached file is reloaded with no network call. isLocal is true, so decodeFileData
            // will not call back into this method.
            loadInitFile(localFilePath, true, listener);
            return;
        }
        try {
            // The raw response stays encrypted and is decrypted only for parsing, so the same
            // bytes can later be written to disk and decoded like any init file.
            String rawData = ServerRequest.requestSdkInit(path);
            String jsonRet = EncryptUtils.decrypt(rawData);
            QNLogUtils.companyLog("QNBleApi", "请求结果:", jsonRet);
            JSONObject object = new JSONObject(jsonRet);
            String code = object.getString("code");
            // The code maps "50000" to ERROR_INVALIDATE_APP_ID and stops without finishCheck.
            // "20001" is thrown on purpose so the catch block falls back to the cached file.
            if (code.equalsIgnoreCase("50000")) {
                // 服务器指示appId无效
                mStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            } else if (code.equalsIgnoreCase("20001")) {
                //服务器提示请求频繁
                QNLogUtils.logAndWrite("QNBleApi", "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // 刷新请求时间
            preferenceStore.putLong(path, System.currentTimeMillis());
            // 保存的是加密的原始数据
            if (!FileStorage.writeSdkFile(mContext, rawData)) {
                // The request time is stored before this write, so a failed write still blocks the
                // next request for an hour; the thrown exception then reloads any older cached
                // file.
                QNLogUtils.logAndWrite("QNBleApi", "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            }
            // 重新加载本地文件
            String localFilePath = FileStorage.getSdkFilePath(mContext);
            // Decodes the freshly written file with isLocal true, so its timestamp and appId are
            // checked against the values already applied to AppConfig.
            loadInitFile(localFilePath, true, listener);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi", "请求异常"+e.getLocalizedMessage());
            // On any failure, a missing cache ends the check with the AppConfig values applied
            // from the first file. An existing cache is reloaded instead, and decodeFileData may
            // ignore it as too old.
            if (!FileStorage.sdkFileExists(mContext)) {
                // 没有本地文件的话，直接完成检查
                QNLogUtils.log("QNBleApi", "在线模式，请求设备信息没有成功过；initSdk--" + e.toString());
                finishCheck(listener);
                return;
            } else {
                // 加载本地文件
                String localFilePath = FileStorage.getSdkFilePath(mContext);
                loadInitFile(localFilePath, true, listener);
            }
        }
    }
    
    /**
     * 加载初始化文件
     *
     * @param filePath 文件路径
     * @param isLocal  是否是加载本地的
     * @param listener 结束回调
     */
    private void loadInitFile(String filePath, boolean isLocal, QNResultCallback listener) {
        // 判断文件路径是否有效
        if (FileStorage.fileExists(mContext, filePath)) {
            // Reads the whole file as text; the existence check above comes first, so a bad path
            // and a missing file both end as ERROR_FIRST_DATA_FILE_URI.
            String fileString = FileStorage.readTextFromPath(mContext, filePath);
            QNLogUtils.log("QNBleApi", "initSdk--初始化文件读取数据:" + fileString + "；isLocal：" + isLocal);
            // A null read, empty content and a missing file all give the same
            // ERROR_FIRST_DATA_FILE_URI, so the caller cannot tell them apart from the code.
            if (null == fileString) {
                QNLogUtils.error("QNBleApi", "initSdk--初始化文件地址错误");
                mStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            }
            if (!fileString.isEmpty()) {
                // Only non-empty content is decrypted and parsed.
                decodeFileData(fileString, isLocal, listener);
            } else {
                QNLogUtils.error("QNBleApi", "initSdk--初始化文件读取数据异常,数据为空");
                mStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
            }
        } else {
            QNLogUtils.error("QNBleApi", "initSdk--初始化文件地址错误,firstDataFilePath:" + filePath);
            mStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
        }
    }
    
    /**
     * 数据监听的广播注册
     */
    private void registerDataReceiver() {
        // Covers real-time weight, real-time data and stored data; registered right after
        // setDataListener builds mDataEventReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravanex.ble.BROADCAST_GET_REAL_TIME_WEIGHT");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_GET_REAL_TIME_DATA");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_GET_STORE_DATA");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mDataEventReceiver,intentFilter);
    }
    
    /**
     * 调用该方法断开对应mac的蓝牙设备
     *
     * @param mac      待断开的蓝牙设备mac
     * @param listener 设置结果回调,主要是断开失败通知
     */
    private void disconnectByMac(String mac, final QNResultCallback listener) {
        // With no connected device recorded, a disconnect request is reported as OK and nothing is
        // stopped.
        if (null == connectedDevice) {
            QNLogUtils.error("QNBleApi", "还没有设置连接设备就调用断开连接");
            mStatus = CheckStatus.OK;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        // The MAC must equal the recorded device's MAC exactly, including case; any other value
        // gives ERROR_ILLEGAL_ARGUMENT and leaves the connection alone.
        if (!mac.equals(connectedDevice.getMac())) {
            // 如果当前不是连接这个设备
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "设置断开的设备不是当前连接的设备");
            return;
        }
        
        // 主动断开
        Intent intent = new Intent(mContext, ScaleBleService.class);
        // Stopping ScaleBleService is the only disconnect step shown; the connection itself
        // belongs to that service.
        mContext.stopService(intent);
    
        // connectedDevice is cleared and OK is reported 200 ms later on the handler's thread, not
        // inside this call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectedDevice = null;
                mStatus = CheckStatus.OK;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
            }
        },200);
    }
    
    /**
     * 解析初始化文件数据
     *
     * @param fileString 待解析的数据
     * @param isLocal    是否是本地文件的解析
     * @param listener   结果回调
     */
    private void decodeFileData(String fileString, boolean isLocal, QNResultCallback listener) {
        // Local and server files are stored in the same encrypted form, so both pass through this
        // decrypt step before FileDataParser.
        String jsonString = EncryptUtils.decrypt(fileString);
        QNLogUtils.companyLog("QNBleApi","decodeFileData："+jsonString);
        FileData data = FileDataParser.parseDeviceConfig(jsonString);
        // A null parse result gives ERROR_INIT_FILE and ends the chain without finishCheck.
        if (null == data) {
            QNLogUtils.logAndWrite("QNBleApi", "解析出来的数据异常：" + jsonString);
            mStatus = CheckStatus.ERROR_INIT_FILE;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
        } else {
            // When reloading a cached file, it is ignored if its update timestamp is older than
            // AppConfig.updateTimeStamp or it names another appId, and the check finishes with the
            // current AppConfig. Example: applied timestamp 200 and cached file 150, so the cached
            // file is skipped.
            QNLogUtils.companyLog("QNBleApi", "fileData："+data);
            // 如果是本地文件的版本低于当前的版本
            if (isLocal && (AppConfig.updateTimeStamp > data.getUpdateTimeStamp() ||
                    // 或者appId与当前配置不一致
                    !AppConfig.appId.equals(data.getAppId()))) {
                // 直接完成初始化流程
                finishCheck(listener);
                return;
            }
            // 让appId的判断永远生效
            if (!appId.equalsIgnoreCase(data.getAppId())) {
                mStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            }
            // contains runs on the raw comma-separated string, so this is a substring test.
            // finishCheck later checks exact entries of the split list.
            if (!TextUtils.isEmpty(data.getPackageNameArray())) {
                // 如果包名限定了范围，要判断当前APK包名的允许范围
                if (!data.getPackageNameArray().contains(mContext.getPackageName())) {
                    mStatus = CheckStatus.ERROR_PACKAGE_NAME;
                    listener.onResult(mStatus.getCode(), mStatus.getMsg());
                    return;
                }
            }
            
            // 完成配置AppConfig的配置
            AppConfig.applyFileData(data);
            
            boolean needRequestServer = false;
            // 模式为0且不是本地文件时，需要请求服务器
            if (data.getServerType() == 0 && !isLocal) {
                needRequestServer = true;
            }
            
            // 剩下只是将包名添加到白名单中
            // 清除原来的包名
            allowPackageList.clear();
            // 填充白名单
            if (!TextUtils.isEmpty(data.getPackageNameArray())) {
                // Splitting on "," does not trim, so "a.b, c.d" yields " c.d" with a leading
                // space, which never equals a real package name.
                allowPackageList.addAll(Arrays.asList(data.getPackageNameArray().split(",")));
            }
            // Both branches end in exactly one listener result: either through requestInitData's
            // own paths or through finishCheck.
            if (needRequestServer) {
                requestInitData(appId, listener);
            } else {
                finishCheck(listener);
            }
        }
    }
    
    /**
     * 检查蓝牙状态
     * @param listener 状态回调
     * @return 返回false表示出现异常     true表示正常
     */
    private boolean checkBluetoothState(QNResultCallback listener) {
        // 检查是否支持蓝牙
        if (!BleUtils.isSupportBLE(mContext)) {
            // 付给错误提示
            mStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            // Checks run in order: BLE support, adapter enabled, location permission. Only the
            // first failure is reported, and its code stays in mStatus.
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "不支持蓝牙BLE");
            return false;
        }
        // 检查是否开启蓝牙
        if (!BleUtils.isEnable(mContext)) {
            // 付给错误提示
            mStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "没有开启蓝牙");
            return false;
        }
        
        // 检查是否有定位权限
        if (!BleUtils.hasLocationPermission(mContext)) {
            // 付给错误提示
            mStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "没有定位权限");
            return false;
        }
        
        // Returns true without calling the listener, so the caller still has to report success
        // itself.
        return true;
    }
    
    /**
     * 自定义的Handler弱引用，防止泄露
     */
    private static class WeakContextHandler extends Handler {
        /**
         * Holds the application context weakly; the handler is used only for postDelayed
         * runnables, and handleMessage does no work.
         */
        private final WeakReference<Context> mTarget;
        
        public WeakContextHandler(Context context) {
            mTarget = new WeakReference<>(context);
        }
        
        @Override
        public void handleMessage(Message msg) {
            // No message types are defined, so the reference check guards an empty body.
            if (mTarget.get() != null) {
                // 暂无消息需要处理
            }
        }
    }
    
    /**************************************************** 面向调用库的方法 ****************************************************/
    /**
     * 单例
     *
     * @param context 上下文
     * @return 实例
     */
    public static QNBleApi getInstance(Context context) {
        // Passes the application context so the singleton never holds an Activity.
        SingletonHolder.ensureInstance(context.getApplicationContext());
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * 创建设备
     *
     * @param device     系统扫描回调中的设备对象
     * @param rssi       信号值，在ScanCallback系列扫描中由回调提供
     * @param bytes      设备广播数据，在ScanCallback系列扫描中由回调提供
     * @param bleStateCB 创建设备结果回调，主要用于当创建设备失败时通知
     * @return 返回Device
     */
    public QNBleDevice buildDevice(BluetoothDevice device, int rssi, byte[] bytes, QNResultCallback bleStateCB) {
        // With no callback there is no way to report, so it returns null and only logs.
        if (null == bleStateCB) {
            QNLogUtils.logAndWrite("QNBleApi", "buildUser--callback==null");
            return null;
        }
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        if (null == device || null == bytes) {
            QNLogUtils.logAndWrite("QNBleApi", "buildDevice--参数为null");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
    
        // QNBleDevice.buildDevice returns null when the advertising bytes do not describe a
        // supported scale; that is reported as ERROR_ILLEGAL_ARGUMENT.
        QNBleDevice qnBleDevice = new QNBleDevice().buildDevice(device, rssi, bytes);
        if (null == qnBleDevice) {
            QNLogUtils.logAndWrite("QNBleApi", "buildDevice--广播数据异常");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        return qnBleDevice;
    }
    
    /**
     * 创建用户
     *
     * @param userId      用户ID，不能为空字符串
     * @param height      身高(最小值(40cm)，最大值(240cm))
     * @param gender      性别(男：male    女：female)
     * @param birthDay    生日 (设置的生日最小值为当前时间的减去3年和80年与生日之间的中间值，不在这个范围的按照最大或最小值来处理)
     * @param athleteType 运动员（0:普通人     1：运动员）
     * @param bleStateCB  创建用户结果回调，主要用于当创建用户失败时通知
     * @return 返回用户对象
     */
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, QNResultCallback bleStateCB) {
        // Validation order is callback, init, userId, height, gender, birthday, athlete type; the
        // first failure sets mStatus, calls back and returns null.
        if (null == bleStateCB) {
            QNLogUtils.logAndWrite("QNBleApi", "buildUser--callback==null");
            return null;
        }
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        // 检查用户id
        if (TextUtils.isEmpty(userId)) {
            QNLogUtils.error("QNBleApi", "buildUser--userId==null");
            mStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        // 检查身高
        if (height < 40 || height > 240) {
            mStatus = CheckStatus.ERROR_USER_HEIGHT;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        // 检查性别
        if (gender == null || !(gender.equals("male") || gender.equals("female"))) {
            QNLogUtils.error("QNBleApi", "buildUser--设置gender异常;gender:" + gender);
            mStatus = CheckStatus.ERROR_USER_GENDER;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        // 检查生日范围是否在: 当前时间前的80年-3年之内
        int age = BirthdayUtils.getAge(birthDay);
        // A negative age from BirthdayUtils.getAge is rejected; it is not clamped.
        if (age < 0) {
            QNLogUtils.error("QNBleApi", "buildUser--设置birthDay异常;birthDay:" + BirthdayUtils.formatDateTime(birthDay));
            mStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        } else if (age < 3) {
            QNLogUtils.error("QNBleApi", "buildUser--age<3;birthDay:" + BirthdayUtils.formatDateTime(birthDay));
            birthDay = BirthdayUtils.getDateYearsAgo(3);
        }
        
        // Ages above 80 are clamped to the date 80 years ago. The age variable is not recomputed
        // after the under-3 clamp, and both clamps cannot apply at once.
        if (age > 80) {
            QNLogUtils.error("QNBleApi", "buildUser--age>80;birthDay:" + BirthdayUtils.formatDateTime(birthDay));
            birthDay = BirthdayUtils.getDateYearsAgo(80);
        }
        
        // Only the two calculation constants are accepted; any other value gives
        // ERROR_USER_ATHLETE_TYPE.
        if (athleteType == QNInfoConst.CALC_NORMAL || athleteType == QNInfoConst.CALC_ATHLETE) {
            // 合法的运动员类型
        } else {
            mStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return null;
        }
        
        // The possibly clamped birthday is stored, not the caller's original date.
        QNUser qnUser = new QNUser().populate(userId, height, gender, birthDay, athleteType);
        QNLogUtils.log("QNBleApi", "构建用户:" + qnUser);
        return qnUser;
    }
    
    /**
     * 创建用户
     *
     * @param userId     用户ID，不能为空字符串
     * @param height     身高(最小值(40cm)，最大值(240cm))
     * @param gender     性别(男：male    女：female)
     * @param birthDay   生日 (设置的生日最小值为当前时间的减去3年和80年与生日之间的中间值，不在这个范围的按照最大或最小值来处理)
     * @param bleStateCB 创建用户结果回调，主要用于当创建用户失败时通知
     * @return 返回用户对象
     */
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, QNResultCallback bleStateCB) {
        // Delegates with athlete type 0, so all the validation above applies unchanged.
        return buildUser(userId, height, gender, birthDay, 0, bleStateCB);
    }
    
    /**
     * 连接蓝牙设备
     *
     * @param device     要连接的设备
     * @param qnUser     连接设备时的用户
     * @param bleStateCB 设置结果回调,主要是连接报错时才使用
     */
    public void connectDevice(QNBleDevice device, final QNUser qnUser, final QNResultCallback bleStateCB) {
        // Order matters: the data listener must already be set and any monitored connection must
        // be idle before the Bluetooth checks run.
        if (null == bleStateCB) {
            QNLogUtils.logAndWrite("QNBleApi", "connectDevice--callback==null");
            return;
        }
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        // 检查设备
        if (null == device || null == device.getMac() || device.getMac().isEmpty()) {
            QNLogUtils.error("QNBleApi", "connectDevice--device==null");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        // 检查用户
        if (null == qnUser) {
            QNLogUtils.error("QNBleApi", "connectDevice--qnUser==null");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        // 检查数据事件监听
        if (null == mDataEventReceiver) {
            QNLogUtils.error("QNBleApi", "connectDevice--mDataEventReceiver==null");
            // 没有设置数据监听的方法
            mStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        // 查询一下当前是否有设备连接中
        if (null != mConnectionStateMonitor) {
            int connectionState = mConnectionStateMonitor.getState();
            if (connectionState == QNScaleStatus.STATE_CONNECTING) {
                // 如果还处于连接状态中，那么就提示正在连接
                QNLogUtils.error("QNBleApi", "connectDevice--STATE_CONNECTING");
                mStatus = CheckStatus.ERROR_CONNECT_WHEN_CONNECTING;
                bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            } else if (connectionState == QNScaleStatus.STATE_CONNECTED) {
                QNLogUtils.error("QNBleApi", "connectDevice--STATE_CONNECTED");
                mStatus = CheckStatus.ERROR_CONNECT_WHEN_HAS_CONNECTED;
                bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            }
            // Forgets any earlier device once the monitor reports neither connecting nor
            // connected.
            connectedDevice = null;
        }
    
        if (!checkBluetoothState(bleStateCB)) {
            return;
        }
        
        // qnUser converts itself; a null result is treated as a bad gender value.
        BleUser bleUser = qnUser.toBleUser(qnUser);
        if (null == bleUser) {
            QNLogUtils.error("QNUser", "connectDevice--qnUser中的性别设置异常");
            mStatus = CheckStatus.ERROR_USER_GENDER;
            bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
    
        // Device and user are recorded before the service starts and stay recorded even if the
        // start fails, so a later disconnect can match this MAC.
        this.connectedDevice = device;
        this.user = qnUser;
        
        // 设置设备事件信息
        if (mConnectionStateMonitor != null) {
            // Receivers built before connecting captured the older device and user, so they are
            // updated here.
            mConnectionStateMonitor.setDevice(connectedDevice);
        }
        
        if (mDataEventReceiver != null) {
            mDataEventReceiver.setDevice(connectedDevice);
            mDataEventReceiver.setUser(qnUser);
        }
        
        // 连接前覆盖重量配置
        QNConfig config = ConfigManager.getInstance().getConfig();
        // Reads the unit from the current QNConfig through UnitConverter, using 0 when no config
        // is stored, and installs it as the scale config before the service starts.
        int targetUnit = UnitConverter.convert(null == config ? 0 : config.getUnit());
        BleScaleConfig bleScaleConfig = new BleScaleConfig();
        bleScaleConfig.setScaleUnit(targetUnit);
        ScaleConfigManager.getInstance().setScaleConfig(bleScaleConfig);
        
        BleScale bleScale = new BleScale();
        bleScale.setAlgorithm(device.getModelType());
        bleScale.setMac(device.getMac());
        // The scale is described by the device's model type as its algorithm and by its MAC, with
        // category 0.
        bleScale.setScaleCategory(0);
        
        boolean isSuccess = false;
        try {
            // Exceptions from starting the service are logged and treated as a failed start.
            isSuccess = ScaleBleService.startService(mContext,bleScale, bleUser);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi", "connectDevice--启动服务失败："+e.getLocalizedMessage());
        }
        // OK means only that the service started; connection progress arrives later through the
        // connection monitor's broadcasts.
        if (!isSuccess) {
            mStatus = CheckStatus.ERROR_START_SERVICE_BACKGROUND;
        } else {
            mStatus = CheckStatus.OK;
        }
        bleStateCB.onResult(mStatus.getCode(), mStatus.getMsg());
    }
    
    /**
     * 设置蓝牙的状态监听
     *
     * @param listener 监听
     */
    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        // A null listener unregisters and drops the monitor, which also turns off the
        // connecting-state guard in connectDevice.
        if (null == listener) {
            QNLogUtils.log("QNBleApi", "setBleConnectionChangeListener--listener==null");
            if (null != mConnectionStateMonitor) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mConnectionStateMonitor);
                mConnectionStateMonitor = null;
            }
            return;
        }
        
        // 检查设备状态 - 设置设备的广播
        if (null == connectedDevice) {
            // Only logged: the monitor can start with a null device, and connectDevice supplies
            // the device through setDevice.
            QNLogUtils.log("QNBleApi", "还没有设置连接设备,就先设置了连接设备的状态监听");
        }
        
        // Each call unregisters the previous monitor, then builds and registers a new one.
        if (null != mConnectionStateMonitor) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mConnectionStateMonitor);
        }
        // The new monitor starts from the current connectedDevice, which may be null.
        mConnectionStateMonitor = new ConnectionStateMonitor(listener, connectedDevice);
        registerConnectionReceiver();
    }
    
    /**
     * 设置设备扫描的回调监听
     *
     * @param listener 回调监听
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        // A null listener stops and drops the scanner but keeps discoveryListener.
        // startBleDeviceDiscovery then fails with ERROR_MISS_DISCOVERY_LISTENER because the
        // scanner is null.
        if (null == listener) {
            if (null != discoveryScanner) {
                // 如果null销毁，那么就解绑注册
                discoveryScanner.stopScan();
                discoveryScanner = null;
            }
            return;
        }
        this.discoveryListener = listener;
        
        // Each non-null call builds a new scanner bound to the shared handler and application
        // context, replacing the field's previous scanner.
        this.discoveryScanner = new DeviceDiscoveryScanner(listener, mHandler, mContext);
    }
    
    /**
     * 设置数据监听回调
     *
     * @param listener 监听
     */
    public void setDataListener(QNDataListener listener) {
        // A null listener unregisters and drops the receiver, after which connectDevice refuses
        // with ERROR_MISS_DATA_LISTENER.
        if (null == listener) {
            QNLogUtils.log("QNBleApi", "setDataListener--listener==null");
            if (null != mDataEventReceiver) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDataEventReceiver);
                mDataEventReceiver = null;
            }
            return;
        }
        // 检查当前设备
        if (null == connectedDevice) {
            QNLogUtils.log("QNBleApi", "还没有设置连接设备,就先设置了调用数据监听");
        }
    
        // Unregisters the old receiver first, so only one data receiver is ever registered at a
        // time.
        if (null != mDataEventReceiver) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDataEventReceiver);
        }
        // Captures the current device and user, which may still be null; connectDevice updates
        // both later.
        mDataEventReceiver = new DataEventReceiver(connectedDevice,user,listener);
        
        registerDataReceiver();
    }
    
    /**
     * 开始扫描
     */
    public void startBleDeviceDiscovery(QNResultCallback listener) {
        // No callback means no way to report, so nothing happens.
        if (null == listener) {
            QNLogUtils.logAndWrite("QNBleApi", "startBleDeviceDiscovery--callback为null");
            return;
        }
        
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        // Both the listener and the scanner from setBleDeviceDiscoveryListener are required.
        if (null == discoveryListener || null == discoveryScanner) {
            mStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }
    
        if (!checkBluetoothState(listener)) {
            return;
        }
        // Starts the scan service only when it is not already running; a failed or throwing start
        // gives ERROR_START_SERVICE_BACKGROUND.
        if (!ServiceUtils.isServiceRunning(mContext, BleScanService.class.getName())) {
            boolean isSuccess = false;
            try {
                isSuccess = BleScanService.startService(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                QNLogUtils.logAndWrite("QNBleApi", "startBleDeviceDiscovery--启动服务失败："+e.getLocalizedMessage());
            }
            if (!isSuccess) {
                mStatus = CheckStatus.ERROR_START_SERVICE_BACKGROUND;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
                return;
            }
        }
        // Waits 200 ms on the handler's thread before starting the scan, so OK is reported after
        // the scan call and not inside this method.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BleScanService.startScan(mContext,discoveryScanner, SCAN_ID);
                mStatus = CheckStatus.OK;
                listener.onResult(mStatus.getCode(), mStatus.getMsg());
            }
        },200);
    }
    
    /**
     * 停止扫描
     */
    public void stopBleDeviceDiscovery(QNResultCallback listener) {
        // Stops the scanner if present; the callback then receives the current mStatus unchanged,
        // whatever an earlier call left there.
        if (null != discoveryScanner) {
            discoveryScanner.stopScan();
        }
        if (null == listener) {
            QNLogUtils.log("QNBleApi", "stopBleDeviceDiscovery--callback==null");
        } else {
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
        }
    }
    
    /**
     * 调用该方法断开对应设备mac的蓝牙设备
     *
     * @param device   待断开的蓝牙设备
     * @param listener 设置结果回调
     */
    public void disconnectDevice(QNBleDevice device, QNResultCallback listener) {
        // Requires a callback and an initialised SDK, then delegates to disconnectByMac with the
        // device's MAC.
        if (null == listener) {
            QNLogUtils.logAndWrite("QNBleApi", "disconnectDevice--callback==null");
            return;
        }
    
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
    
        if (null == device) {
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "设置断开的设备为Null");
            return;
        }
    
        // A device whose MAC is null would reach disconnectByMac unchecked; with a recorded
        // device, the MAC comparison there is what decides the outcome.
        disconnectByMac(device.getMac(), listener);
    }
    
    /**
     * 调用该方法断开对应的蓝牙设备
     *
     * @param mac      待断开的蓝牙设备mac
     * @param listener 设置结果回调,主要是断开失败通知
     */
    public void disconnectDevice(String mac, QNResultCallback listener) {
        // Same guards as the device overload, but the MAC string is checked for null or empty
        // before disconnectByMac runs.
        if (null == listener) {
            QNLogUtils.logAndWrite("QNBleApi", "disconnectDevice--callback==null");
            return;
        }
    
        if (!mSdkInited) {
            // sdk未进行初始化，提示sdk未初始化
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
    
        if (TextUtils.isEmpty(mac)) {
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            QNLogUtils.error("QNBleApi", "设置断开的设备mac为Null");
            return;
        }
        
        // All the matching and the delayed result come from disconnectByMac.
        disconnectByMac(mac, listener);
    }
    
    /**
     * 重量转换
     *
     * @param kgWeight 原始重量KG单位
     * @param unit     目标单位
     * @return 返回转换后的重量
     */
    public String convertWeightWithTargetUnit(double kgWeight, int unit) {
        // The public unit value is first mapped by UnitConverter, the same mapping connectDevice
        // applies to the config unit, and WeightFormatter then formats the kilogram value with
        // that unit.
        int targetUnit = UnitConverter.convert(unit);
        return WeightFormatter.getValueWithUnit(kgWeight, targetUnit);
    }
    
    /**
     * 初始化SDK
     *
     * @param appId            appId是合作方与我们商定的id, 用于商户识别确认
     * @param firstDataFileURI 初始化文件路径
     * @param listener         初始化完成的回调
     */
    public void initSdk(String appId, String firstDataFileURI, QNResultCallback listener) {
        // Without a callback the call returns at once, because the whole init chain reports only
        // through initCallback.
        if (null == listener) {
            QNLogUtils.logAndWrite("QNBleApi", "initSdk--callback为null");
            return;
        }
        
        // A null appId or path is rejected synchronously, before any task starts.
        if (null == appId) {
            QNLogUtils.error("QNBleApi", "initSdk--appId为null");
            mStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        if (null == firstDataFileURI) {
            QNLogUtils.error("QNBleApi", "initSdk--firstDataFile为null");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        // Stored before the task starts, because decodeFileData and finishCheck compare against
        // this field.
        this.appId = appId;
        try {
            // 初始化完成回调
            this.initCallback = listener;
            
            // The result arrives later through initCallback. The catch covers only exceptions
            // thrown while creating or starting the task, not failures inside the load chain.
            new InitTask(this).execute(firstDataFileURI);
        } catch (Exception e) {
            e.printStackTrace();
            // 参数异常回调
            QNLogUtils.logAndWrite("QNBleApi", "读取文件数据异常："+e.toString());
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
        }
    }
    
    /**
     * 使用文件URI初始化SDK
     *
     * @param appId            appId是合作方与我们商定的id, 用于商户识别确认
     * @param firstDataFileURI 初始化文件的URI
     * @param listener         初始化完成的回调
     */
    public void initSdk(String appId, URI firstDataFileURI, QNResultCallback listener) {
        if (null == listener) {
            QNLogUtils.logAndWrite("QNBleApi", "initSdk--callback为null");
            return;
        }
        
        if (null == appId) {
            QNLogUtils.error("QNBleApi", "initSdk--appId为null");
            mStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        
        if (null == firstDataFileURI) {
            QNLogUtils.error("QNBleApi", "initSdk--uri为null");
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
            return;
        }
        this.appId = appId;
        
        try {
            // File(URI) throws IllegalArgumentException for URIs that are not absolute,
            // hierarchical file URIs; that lands in the catch below as ERROR_ILLEGAL_ARGUMENT.
            File file = new File(firstDataFileURI);
            String firstDataFilePath = file.getAbsolutePath();
            // 初始化完成回调
            this.initCallback = listener;
            
            // Passes the absolute path, so the task and loadInitFile follow the same route as the
            // String overload.
            new InitTask(this).execute(firstDataFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            // 参数异常回调（一般是URI有问题）
            QNLogUtils.logAndWrite("QNBleApi", "uri异常：" + e.toString());
            mStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(mStatus.getCode(), mStatus.getMsg());
        }
    }
    
    /**
     * 获取全局配置
     *
     * @return 配置(默认为0)
     */
    public QNConfig getConfig() {
        // When no config is stored, a new default is returned but not saved, so changes made to it
        // are not seen by connectDevice.
        QNConfig config = ConfigManager.getInstance().getConfig();
        if (null == config) {
            return new QNConfig();
        }
        return config;
    }
}
