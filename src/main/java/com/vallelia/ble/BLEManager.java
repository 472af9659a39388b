/*
 * A static facade whose methods forward to ConnectManager, ScanManager, CmdWrapper,
 * LocalDataManager, ProtocolDispatcher or CallBackManager, with no state of its own. CmdWrapper
 * builds the commands, and they leave through the writer that onApplicationCreate installs, which
 * hands each frame to ConnectManager. Where a CmdWrapper result is checked against RESULT_OK,
 * success stores the setting in LocalDataManager and failure is reported at once through the
 * static callback helpers. Listeners are registered in CallBackManager under their interface
 * class.
 */
package com.vallelia.ble;

import android.app.Application;
import android.os.Build;

import com.vallelia.ble.bluetooth.connect.ConnectManager;
import com.vallelia.ble.bluetooth.connect.ScanManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.AppSendDataCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.callback.DeviceResponseCommonCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.cmd.CmdWrapper;
import com.vallelia.ble.protocol.handler.ProtocolDispatcher;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.BindPara;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.Units;

import java.util.List;

/**
 * The entry point of the band SDK: start-up, scan, connect and bind, commands to the band and the
 * registration of every callback. Commands go out only while a band is connected; a setting that
 * went out is also kept in LocalDataManager.
 */
public class BLEManager {
    /**
     * Log tag of this class, used when a second health sync is refused.
     */
    private static final String TAG = "BLEManager";

    /**
     * Called from Application.onCreate: keeps the application and joins the protocol layer to the
     * connection.
     */
    public static void onApplicationCreate(Application application) {
        Config.setApplication(application);
        // Every frame the protocol layer emits passes through this writer, and its boolean tells
        // the wrapper whether the frame was handed to the connection.
        SoLibNativeMethodWrapper.setDataWriter(new SoLibNativeMethodWrapper.IDataWriter() {
            @Override
            public boolean write(byte[] frame) {
                // With no band connected the frame is refused and never reaches ConnectManager.
                if (!ConnectManager.getManager().isConnectedToDevice()) {
                    return false;
                }
                // This call's result is not used, so true only means the frame was handed over,
                // not that the band got it.
                ConnectManager.getManager().writeDataToDevice(frame);
                return true;
            }
        });
    }

    /**
     * Called once the app has its permissions: starts the SDK's log file.
     */
    public static void init() {
        LogTool.init();
    }

    // ---- scan

    /**
     * Scans for bands (devices advertising the band service) for 15 seconds.
     */
    public static void startScanDevices() {
        ScanManager.getManager().startScanDevicesByService(-1);
    }

    public static void stopScanDevices() {
        ScanManager.getManager().stopScanDevices();
    }

    // ---- connect and bind

    public static void connect(BLEDevice bleDevice) {
        // There is no connection or bind check here; ConnectManager gets the device as given.
        ConnectManager.getManager().toConnectDevice(bleDevice);
    }

    /**
     * Reconnects to the last connected band, scanning for it first.
     */
    public static void autoConnect() {
        ConnectManager.getManager().autoConnect();
    }

    /**
     * Closes the link but keeps the bind state and the kept settings, unlike unbind.
     */
    public static void disConnect() {
        ConnectManager.getManager().toDisconnectDevice();
    }

    public static boolean isConnected() {
        // Asks ConnectManager on each call, the same check the writer above makes before each
        // frame.
        return ConnectManager.getManager().isConnectedToDevice();
    }

    public static void bind() {
        // The bind parameters describe this phone: the Android API level from
        // Build.VERSION.SDK_INT and the model name from Build.MODEL.
        BindPara bindPara = new BindPara();
        bindPara.os = 1;
        bindPara.osVersion = Build.VERSION.SDK_INT;
        bindPara.phoneModel = Build.MODEL;
        // Only the send is checked here; any result other than RESULT_OK is reported as
        // DEVICE_NOT_CONNECTED, whatever the cause.
        if (CmdWrapper.bind(bindPara) != SoLibNativeMethodWrapper.RESULT_OK) {
            BindCallBack.onFailed(BindCallBack.BindFailedError.DEVICE_NOT_CONNECTED);
        }
    }

    public static boolean isBind() {
        // Reads the locally kept flag, not the band; LocalDataManager.clear sets it to false on
        // unbind.
        return LocalDataManager.isBind();
    }

    /**
     * Asks the band to unbind and forgets the bind and the kept settings.
     */
    public static void unbind() {
        CmdWrapper.unbind();
        // Runs whatever CmdWrapper.unbind returned, so the local bind state and settings are
        // dropped even when the request did not go out.
        LocalDataManager.clear();
    }

    /**
     * Unbinds whether or not the band answers, and closes the link.
     */
    public static void forceUnbind() {
        // Unbind comes first so its frame is written while the link is up; after the disconnect
        // the writer could find no band and refuse the frame.
        unbind();
        disConnect();
    }

    // ---- device info

    public static void getBasicInfo() {
        // Each request method from here to getBloodPressureData only sends a command and ignores
        // the send result, so a failed send is silent to the caller.
        CmdWrapper.getBasicInfo();
    }

    public static void getFunctionTables() {
        CmdWrapper.getFunctionTables();
    }

    public static void getMacAddress() {
        CmdWrapper.getMacAddress();
    }

    public static void getActivityCount() {
        CmdWrapper.getActivityCount();
    }

    public static void getHIDInfo() {
        CmdWrapper.getHIDInfo();
    }

    public static void getLiveData() {
        CmdWrapper.getLiveData();
    }

    public static void getDoNotDisturbPara() {
        CmdWrapper.getDoNotDisturbPara();
    }

    public static void getGpsStatus() {
        CmdWrapper.getGpsStatus();
    }

    public static void getGpsInfo() {
        CmdWrapper.getGpsInfo();
    }

    public static void getGpsHotPara() {
        CmdWrapper.getGpsHotPara();
    }

    public static void getBloodPressureData() {
        CmdWrapper.getBloodPressureData();
    }

    /**
     * How many health records the last finished health sync brought.
     */
    public static int getV3HealthCount() {
        // This is answered locally from ProtocolDispatcher, and nothing is sent to the band.
        return ProtocolDispatcher.getLastSyncRecordCount();
    }

    // ---- sync

    /**
     * Syncs the band's stored health records (sport, sleep, heart rate, blood pressure); they
     * arrive on the IHealthCallBack listeners. A sync already running is not started again.
     */
    public static void startSyncHealthData() {
        // Checked before the connection, so a repeated call during a running sync is only logged
        // and does not report a failure.
        if (ProtocolDispatcher.isSyncingHealth()) {
            LogTool.p(TAG, "health sync already running");
            return;
        }
        if (!isConnected()) {
            // The failure is reported at once, and no sync state is started.
            SyncCallBack.onHealthFailed();
            return;
        }
        // The sync start is recorded before the command is sent, so the failure branch below has a
        // started sync to report on.
        ProtocolDispatcher.onHealthSyncStart();
        if (CmdWrapper.startSyncHealthData() != SoLibNativeMethodWrapper.RESULT_OK) {
            // A failed send is fed to the dispatcher as a TYPE_SYNC_HEALTH result of -1, the
            // counterpart of onHealthSyncStart above.
            ProtocolDispatcher.onIntResult(ProtocolDispatcher.TYPE_SYNC_HEALTH, -1, 0);
        }
    }

    // ---- settings

    public static void setTime() {
        CmdWrapper.setTime();
    }

    public static void setUnit(Units units) {
        // Saved only after RESULT_OK, so LocalDataManager holds what last went out, not what the
        // band confirmed, and a failed send leaves the previous value in place.
        if (CmdWrapper.setUnit(units) == SoLibNativeMethodWrapper.RESULT_OK) {
            LocalDataManager.saveUnits(units);
        }
    }

    public static void setDisplayMode(DisplayMode displayMode) {
        // Same rule as setUnit: the value is kept only when the command went out.
        if (CmdWrapper.setDisplayMode(displayMode) == SoLibNativeMethodWrapper.RESULT_OK) {
            LocalDataManager.saveDisplayMode(displayMode);
        }
    }

    public static void setScreenBrightness(int level) {
        // The brightness level and the find-phone switch are sent but not kept in
        // LocalDataManager.
        CmdWrapper.setScreenBrightness(level);
    }

    public static void setFindPhoneSwitch(boolean onOff) {
        CmdWrapper.setFindPhoneSwitch(onOff);
    }

    public static void setAlarm(List<Alarm> alarms) {
        // The list is saved as passed, after a successful send.
        if (CmdWrapper.setAlarm(alarms) == SoLibNativeMethodWrapper.RESULT_OK) {
            LocalDataManager.saveAlarm(alarms);
        }
    }

    public static void setLongSit(LongSit longSit) {
        if (CmdWrapper.setLongSit(longSit) == SoLibNativeMethodWrapper.RESULT_OK) {
            LocalDataManager.saveLongSit(longSit);
        }
    }

    public static void reBoot() {
        // Only a failed send is reported here, as onCallBack(false).
        if (CmdWrapper.reBoot() != SoLibNativeMethodWrapper.RESULT_OK) {
            RebootCallback.onCallBack(false);
        }
    }

    // ---- app control

    public static void startFindDevice() {
        // The app-control and phone-notice methods below forward to CmdWrapper without checking
        // the connection or the result.
        CmdWrapper.startFindDevice();
    }

    public static void stopFindDevice() {
        CmdWrapper.stopFindDevice();
    }

    public static void enterCameraMode() {
        CmdWrapper.enterCameraMode();
    }

    public static void exitCameraMode() {
        CmdWrapper.exitCameraMode();
    }

    // ---- phone notices

    public static void setIncomingCallInfo(IncomingCallInfo info) {
        CmdWrapper.setIncomingCallInfo(info);
    }

    public static void setStopInComingCall() {
        CmdWrapper.setStopInComingCall();
    }

    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        CmdWrapper.setNewMessageDetailInfo(info);
    }

    // ---- callbacks

    public static void registerScanCallBack(ScanCallBack.ICallBack callBack) {
        // Each listener is kept in CallBackManager under its interface class, and the matching
        // unregister passes the same class key.
        CallBackManager.getManager().register(ScanCallBack.ICallBack.class, callBack);
    }

    public static void unregisterScanCallBack(ScanCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregister(ScanCallBack.ICallBack.class, callBack);
    }

    public static void registerConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(ConnectCallBack.ICallBack.class, callBack);
    }

    public static void unregisterConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregister(ConnectCallBack.ICallBack.class, callBack);
    }

    public static void registerBindCallBack(BindCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(BindCallBack.ICallBack.class, callBack);
    }

    public static void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(GetDeviceInfoCallBack.ICallBack.class, callBack);
    }

    public static void unregisterGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregister(GetDeviceInfoCallBack.ICallBack.class, callBack);
    }

    public static void registerGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(GetDeviceParaCallBack.ICallBack.class, callBack);
    }

    public static void registerSettingCallBack(SettingCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(SettingCallBack.ICallBack.class, callBack);
    }

    public static void registerAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(AppSendDataCallBack.ICallBack.class, callBack);
    }

    public static void registerAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(AppControlDeviceCallBack.ICallBack.class, callBack);
    }

    public static void unregisterAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregister(AppControlDeviceCallBack.ICallBack.class, callBack);
    }

    public static void registerAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(AppExchangeDataCallBack.ICallBack.class, callBack);
    }

    public static void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(DeviceControlAppCallBack.ICallBack.class, callBack);
    }

    public static void registerDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(DeviceExchangeDataCallBack.ICallBack.class, callBack);
    }

    public static void registerDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(DeviceParaChangedCallBack.ICallBack.class, callBack);
    }

    /**
     * GPS set replies use GpsCallBack's own listener interface as the key.
     */
    public static void registerDeviceReplySetGpsCallBack(GpsCallBack.IDeviceReplySetGpsCallBack callBack) {
        CallBackManager.getManager().register(GpsCallBack.IDeviceReplySetGpsCallBack.class, callBack);
    }

    public static void registerDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(DeviceResponseCommonCallBack.ICallBack.class, callBack);
    }

    public static void registerSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        CallBackManager.getManager().register(SyncCallBack.IActivityCallBack.class, callBack);
    }

    public static void registerSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        CallBackManager.getManager().register(SyncCallBack.IHealthCallBack.class, callBack);
    }

    public static void registerPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        CallBackManager.getManager().register(PhoneMsgNoticeCallBack.ICallBack.class, callBack);
    }

    public static void unregisterPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregister(PhoneMsgNoticeCallBack.ICallBack.class, callBack);
    }

    public static void registerRebootCallBack(RebootCallback.ICallBack callBack) {
        CallBackManager.getManager().register(RebootCallback.ICallBack.class, callBack);
    }

    public static void unregisterRebootCallBack(RebootCallback.ICallBack callBack) {
        CallBackManager.getManager().unregister(RebootCallback.ICallBack.class, callBack);
    }
}
