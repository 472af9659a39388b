/*
 * Receives the local Bluetooth broadcasts sent by BleService, turns each into a callback on a
 * single IDataReceiveHandler, and decodes notification packets into a JSON string chosen by the
 * stored SDK type. A single instance is created through getInstance, which registers it with
 * LocalBroadcastManager, and onReceive then dispatches on the intent action. Packet decoding
 * branches on BleFactory.readSdkType: types 1 and 2 read the packet type from byte 2, type 3 from
 * byte 0, and type 4 from a little-endian command id in bytes 6 and 7. Several type 3 record
 * streams span many packets and are collected in shared parser singletons until a final packet
 * triggers parsing. Type 3 also drives a connect-mode exchange, queuing commands on
 * BackgroundThreadManager in reply to device packets.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsavia.blemidautumn.alarm_clock.ZGAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.alarm_clock.MelsaviaAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufReceiverCmd;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ZGSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.melsavia.blemidautumn.bluetooth.model.BleSpeed;
import com.melsavia.blemidautumn.bluetooth.model.DeviceSetting;
import com.melsavia.blemidautumn.bluetooth.model.DeviceTime;
import com.melsavia.blemidautumn.bluetooth.model.ECG_Data;
import com.melsavia.blemidautumn.bluetooth.model.FMdeviceInfo;
import com.melsavia.blemidautumn.bluetooth.model.GnssMinData;
import com.melsavia.blemidautumn.bluetooth.model.HealthDailyData;
import com.melsavia.blemidautumn.bluetooth.model.HealthMinData;
import com.melsavia.blemidautumn.bluetooth.model.IWBleParams;
import com.melsavia.blemidautumn.bluetooth.model.IWDevSetting;
import com.melsavia.blemidautumn.bluetooth.model.IWHeartWarning;
import com.melsavia.blemidautumn.bluetooth.model.IWUserInfo;
import com.melsavia.blemidautumn.bluetooth.model.IndexTable;
import com.melsavia.blemidautumn.bluetooth.model.KeyModel;
import com.melsavia.blemidautumn.bluetooth.model.Power;
import com.melsavia.blemidautumn.bluetooth.model.QuietModeInfo;
import com.melsavia.blemidautumn.bluetooth.model.R1HealthMinuteData;
import com.melsavia.blemidautumn.bluetooth.model.Result;
import com.melsavia.blemidautumn.bluetooth.model.SedentaryInfo;
import com.melsavia.blemidautumn.bluetooth.model.SportGoal;
import com.melsavia.blemidautumn.bluetooth.model.SportModeUpdateInfo;
import com.melsavia.blemidautumn.bluetooth.model.SportType;
import com.melsavia.blemidautumn.bluetooth.model.StoredDataInfoTotal;
import com.melsavia.blemidautumn.bluetooth.model.WelcomeBloodParse;
import com.melsavia.blemidautumn.bluetooth.model.ZGConnectionMode;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.ZG_TimeAndWeather;
import com.melsavia.blemidautumn.bluetooth.model.ZgAgpsParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgBPDetailParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgGpsDetailParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgGpsTotalParse;
import com.melsavia.blemidautumn.bluetooth.model.bh_totalinfo;
import com.melsavia.blemidautumn.heart.impl.ZGHeartHandler;
import com.melsavia.blemidautumn.heart.impl.MelsaviaHeartHandler;
import com.melsavia.blemidautumn.heart.model.zg.DataDate;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.output.detail_sport.Melsavia28Base;
import com.melsavia.blemidautumn.output.detail_sport.impl.MelsaviaDetailSportParse;
import com.melsavia.blemidautumn.output.detail_sport.impl.ZgDetailSportParse;
import com.melsavia.blemidautumn.output.detail_sport.impl.ZgDetailWalkParse;
import com.melsavia.blemidautumn.output.sleep.impl.MelsaviaSleepParse;
import com.melsavia.blemidautumn.output.sleep.impl.ZgSleepParse;
import com.melsavia.blemidautumn.output.total_sport.impl.MelsaviaTotalsportParse;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.melsavia.blemidautumn.utils.Util;

import java.util.Arrays;

/**
 * ble receive
 */
public class BaseBleReceiver extends BroadcastReceiver {

    /**
     * Replaced with the Context of every broadcast received, so the write tasks built by the
     * runnables and by onCharacteristicWriteData use the most recent one; it is null until the
     * first broadcast arrives.
     */
    protected Context context;
    /**
     * Receives every callback; set once by the constructor, since getInstance builds only the
     * first instance. Some forwarding methods below check it for null and some do not.
     */
    private IDataReceiveHandler mIDataReceiveHandler;
    /**
     * Process-wide single receiver, so the broadcast registration made in the constructor happens
     * once per instance created here.
     */
    private static BaseBleReceiver instance;

    /**
     * Bound to the main looper; in the code shown it is used to cancel pending posts of the three
     * connect-mode runnables in the sdk type 3 0x01 branch.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Wakes the background worker, then queues a setConnectMode write as a BleWriteDataTask built
     * with the latest broadcast Context.
     */
    private Runnable cmd_runnable = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, watchControl);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    };

    /**
     * A distinct Runnable with the same body as cmd_runnable; removeCallbacks matches by object,
     * so each of the three must be cancelled on its own, as the 0x01 branch does.
     */
    private Runnable cmd_runnable1 = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, watchControl);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    };
    /**
     * Third connect-mode runnable with the same body, also cancelled in the 0x01 branch.
     */
    private Runnable cmd_runnable2 = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, watchControl);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    };

    /**
     * Time in milliseconds of the last queryConnectMode sent from the 0x01 branch; it starts at 0,
     * so the first qualifying packet always sends, and later ones within 5 seconds are skipped.
     */
    private long pre01time;

    /**
     * Registers this receiver for BleService's intent filter on the app-local
     * LocalBroadcastManager before storing the handler, so only broadcasts sent through that
     * manager in this process arrive here.
     */
    private BaseBleReceiver(Context mContext, IDataReceiveHandler mIDataReceiveHandler) {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(mContext);
        bm.registerReceiver(this, BleService.getIntentFilter());
        this.mIDataReceiveHandler = mIDataReceiveHandler;
    }



    /**
     * Lazily creates the single receiver; on later calls both arguments are ignored, so the first
     * caller's handler stays in place.
     */
    protected static BaseBleReceiver getInstance(Context mContext, IDataReceiveHandler handler) {
        if (instance == null) {
            instance = new BaseBleReceiver(mContext, handler);
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch runs inside one try, so any exception, such as an index past the end of a
        // short packet or a null extras Bundle, is printed and the rest of that broadcast is
        // dropped without a callback.
        try {
            // Stored for later use by the write tasks, which need a Context outside this call.
            this.context = context;
            final String extraAction = intent.getAction();
            // Dispatches on the intent action; each recognised action maps to one handler callback
            // or, for characteristic_changed, to packet decoding.
            if ("com.melsavia.sdk.ble.start_connect".equals(extraAction)) {
                onPreConnect();
            } else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(extraAction)) {
                noCallback();
            } else if ("com.melsavia.sdk.ble.gatt_connected".equals(extraAction)) {
                connectStatue(true);
            } else if ("com.melsavia.sdk.ble.gatt_disconnected".equals(extraAction)) {
                connectStatue(false);
            } else if ("com.melsavia.sdk.ble.characteristic_notification".equals(extraAction)) {
                // When the CONNECTED extra is true, the connect-mode write or init callback runs
                // first; the characteristic UUID, if present, is reported afterwards.
                boolean isConnected = intent.getBooleanExtra("CONNECTED", false);
                if (isConnected)
                    onCharacteristicWriteData();
                String characterUUID = intent.getStringExtra("CHARACTER_UUID");
                if (characterUUID != null)
                    onDiscoverCharacter(characterUUID);
            } else if ("com.melsavia.sdk.ble.device_found".equals(extraAction)) {
                // Scan results carry the device, its raw advertisement record and the signal
                // strength as extras.
                Bundle bundle = intent.getExtras();
                BluetoothDevice bluetoothDevice = bundle.getParcelable("DEVICE");
                byte[] scanRecord = bundle.getByteArray("SCAN_RECORD");
                int rssi = bundle.getInt("RSSI");
                if (bluetoothDevice != null) {
                    String deviceName = bluetoothDevice.getName();
                    // When the system reports no name, the name is taken from the scan record
                    // instead; a missing record is passed as an empty array so the helper always
                    // gets a non-null array.
                    if (TextUtils.isEmpty(deviceName)) {
                        deviceName = Util.isDevNameNULl(scanRecord == null ? new byte[]{} : scanRecord);
                    }
                    // Each scan hit becomes a WristBand of name, address and RSSI; hits with no
                    // device object are dropped.
                    WristBand band = new WristBand(deviceName, bluetoothDevice.getAddress(), rssi);
                    onScanResult(band);
                }
            } else if ("com.melsavia.sdk.ble.characteristic_changed".equals(extraAction)) {
                // A heart string extra takes precedence over the byte payload: it is forwarded as
                // sdk type 3, data type 0x041F, and the method returns without decoding VALUE or
                // calling onCmdReceive.
                String heartStr = intent.getStringExtra("EXTRA_HEART");
                byte[] value = intent.getByteArrayExtra("VALUE");
                if (!TextUtils.isEmpty(heartStr)) {
                    KLog.d("R1 Heart " + heartStr);
                    onDataArrived(3, 0x041F, heartStr);
                    return;
                }
                // Without a payload nothing further is reported, including the
                // onCharacteristicChange callback.
                if (value == null) {
                    KLog.e(" data  is null ");
                    return;
                }
                String address = intent.getStringExtra("ADDRESS");
                // Both callbacks fire for every non-null payload before any SDK-specific checks,
                // so the handler sees raw bytes even for packets the length checks below reject.
                onCharacteristicChange(address);
                onCmdReceive(value);
                // The stored SDK type selects the packet layout; values other than 1 to 4 get only
                // the two raw callbacks above.
                int sdkType = BleFactory.readSdkType(context);
                if (sdkType == 1) {
                    // Payloads of 3 bytes or fewer are rejected, so the shortest accepted packet
                    // has 4 bytes and reading the type at index 2 is in range; parsers that read
                    // further may still throw and be absorbed by the outer catch.
                    if (value != null && value.length <= 3) {
                        KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(value));
                        return;
                    }
                    byte dataType = value[2];
                    // Starts as the packet rendered as text by bytesToString1, so a type with no
                    // case below is still delivered in that raw form.
                    String jsonStr = ByteUtil.bytesToString1(value);
                    switch (dataType) {
                        // Each model case builds the object for its type with parseData, passing
                        // sdk type 1, and serializes it to JSON in place of the raw text.
                        case 0x00:
                            FMdeviceInfo fMdeviceInfo = new FMdeviceInfo();
                            fMdeviceInfo.parseData(1, value);
                            jsonStr = JsonTool.toJson(fMdeviceInfo);
                            break;
                        case 0x28:
                            // Byte 9 picks the parser for type 0x28: 0 selects sleep, 0xff the
                            // base record, and any other value the detail-sport parser, so the
                            // packet needs at least 10 bytes here.
                            if (value[9] == 0) {
                                jsonStr = MelsaviaSleepParse.parse(value);
                            } else if (value[9] == (byte) 0xff) {
                                jsonStr = Melsavia28Base.parseBase(value);
                            } else {
                                jsonStr = MelsaviaDetailSportParse.parse(value);
                            }
                            break;
                        case 0x29:
                            jsonStr = MelsaviaTotalsportParse.parse(value);
                            break;
                        case 0x11:
                            DeviceTime deviceTime = new DeviceTime();
                            deviceTime.parseData(1, value);
                            jsonStr = JsonTool.toJson(deviceTime);
                            break;
                        case 0x17:
                            SedentaryInfo sedentaryInfo = new SedentaryInfo();
                            sedentaryInfo.parseData(1, value);
                            jsonStr = JsonTool.toJson(sedentaryInfo);
                            break;
                        case 0x13:
                            IWBleParams iwBleParams = new IWBleParams();
                            iwBleParams.parseData(1, value);
                            jsonStr = JsonTool.toJson(iwBleParams);
                            break;
                        case 0x21:
                            IWUserInfo iwUserInfo = new IWUserInfo();
                            iwUserInfo.parseData(1, value);
                            jsonStr = JsonTool.toJson(iwUserInfo);
                            break;
                        case 0x19:
                            IWDevSetting iwDevSetting = new IWDevSetting();
                            iwDevSetting.parseData(1, value);
                            jsonStr = JsonTool.toJson(iwDevSetting);
                            break;
                        case 0x01:
                            Power power = new Power();
                            power.parseData(1, value);
                            jsonStr = JsonTool.toJson(power);
                            break;
                        case 0x15:
                            // Alarm, schedule and heart types return JSON from static parsers
                            // directly instead of building a model object.
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseAlarmClock(value);
                            break;
                        case 0x1A:
                            SportType sportType = new SportType();
                            sportType.parseData(1, value);
                            jsonStr = JsonTool.toJson(sportType);
                            break;
                        case 0x1C:
                            SportGoal sportGoal = new SportGoal();
                            sportGoal.parseData(1, value);
                            jsonStr = JsonTool.toJson(sportGoal);
                            break;
                        case 0x51:
                            jsonStr = MelsaviaHeartHandler.parseDetail(value);
                            break;
                        case 0x53:
                            jsonStr = MelsaviaHeartHandler.parseHour(value);
                            break;
                        case 0x1E:
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseSchedule(value);
                            break;
                        case 0x1D:
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseSetScheduleResponse(value);
                            break;
                        case 0x40:
                            KeyModel keyModel = new KeyModel();
                            keyModel.parseData(1, value);
                            jsonStr = JsonTool.toJson(keyModel);
                            break;
                        case 0x24:
                            IWHeartWarning heartWarning = new IWHeartWarning();
                            heartWarning.parseData(1, value);
                            jsonStr = JsonTool.toJson(heartWarning);
                            break;
                        case 0x08:
                            StoredDataInfoTotal total = new StoredDataInfoTotal();
                            total.parseData(1, value);
                            jsonStr = JsonTool.toJson(total);
                            break;
                        case 0x06:
                            QuietModeInfo quietModeInfo = new QuietModeInfo();
                            quietModeInfo.parseData(1, value);
                            jsonStr = JsonTool.toJson(quietModeInfo);
                            break;
                    }
                    KLog.e("result " + jsonStr);
                    // Unlike the other SDK types, this branch calls the handler itself and does
                    // not skip empty strings; the type byte is widened to int, so every listed
                    // case arrives as its plain value, while an unlisted byte such as (byte) 0x9A
                    // would arrive as -102.
                    if (mIDataReceiveHandler != null) {
                        mIDataReceiveHandler.onDataArrived(1, dataType, jsonStr);
                    }
                } else if (BleFactory.readSdkType(context) == 3) {
                    if (value != null && value.length <= 3) {
                        KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(value));
                        return;
                    }
                    // Type 3 packets carry their type in the first byte, and jsonStr starts empty,
                    // so only branches that decode something produce a callback.
                    byte dataType = value[0];
                    // type reported to the handler; differs from dataType for read-data packets
                    byte arrivedType = dataType;
                    String jsonStr = "";
                    // Date packets are collected in the shared DataDate singleton; JSON is
                    // produced only when byte 2 is 0x83, and other packets just update its state.
                    if (dataType == (byte) 0x88) {
                        DataDate dataDate = DataDate.getInstance();
                        dataDate.setData(value,value[2] );
                        if (value[2] == (byte) 0x83) {
                            jsonStr = JsonTool.toJson(dataDate.getDataDateObject());
                        }
                    } else if (dataType == (byte) 0x89) {
                        // Byte 1 holds the record kind in its low nibble, for example 0x23 gives
                        // packDataType 3; the reported type defaults to 0x5a and is changed per
                        // kind below.
                        byte special = value[1];
                        byte packDataType = (byte) (special & 0xf);
                        arrivedType = 0x5a;
                        // 正常数据类型
                        if (value[2] == (byte) 0x81
                                && value[3] == 0x10) {
                            // Summary packets marked by 0x81, 0x10 in bytes 2 and 3 carry a
                            // 16-byte record in bytes 4 through 19, copied out for bh_totalinfo,
                            // so the packet must be at least 20 bytes; this test runs before the
                            // kind checks, so such a packet never joins a walk, sleep or sport
                            // list, and it is reported as 0x59.
                            byte[] by = new byte[16];
                            int count = 0;
                            for (int i = 4; i < 20; i++)
                                by[count++] = value[i];
                            bh_totalinfo info = bh_totalinfo.GetInstanceFromBytes(by);
                            jsonStr = JsonTool.toJson(info);
                            arrivedType = 0x59;
                        } else if (packDataType == ZGSendBluetoothCmdImpl.DATA_WALK) {
                            if (value[2] == (byte) 0xdb) {
                                ZgDetailWalkParse.addList(value);
                                jsonStr = ZgDetailWalkParse.parse();
                            } else {
                                ZgDetailWalkParse.addList(value);
                            }
                        } else if (packDataType == ZGSendBluetoothCmdImpl.DATA_SLEEP) {
                            // Sleep follows the same append-then-parse pattern, with 0x90 in byte
                            // 2 marking the last packet; masking with 0xff compares the byte as an
                            // unsigned value. Reported as 0x5c.
                            if ((value[2] & 0xff) == 0x90) {
                                ZgSleepParse.getInstance().addList(value);
                                jsonStr = ZgSleepParse.getInstance().parse();
                            } else {
                                ZgSleepParse.getInstance().addList(value);
                            }
                            arrivedType = 0x5c;
                        } else if (packDataType == ZGSendBluetoothCmdImpl.DATA_SPORT) {
                            // For sport the parser decides from byte 2 whether this is the last
                            // packet; either way the packet is appended before any parse. Reported
                            // as 0x5d.
                            if (ZgDetailSportParse.getInstance().isOver(value[2])) {
                                ZgDetailSportParse.getInstance().addList(value);
                                jsonStr = ZgDetailSportParse.getInstance().parse();
                            } else {
                                ZgDetailSportParse.getInstance().addList(value);
                            }
                            arrivedType = 0x5d;
                        } else if (packDataType == ZGSendBluetoothCmdImpl.DATA_HEART) {
                            // Heart data is decoded from this single packet without accumulation
                            // and reported as 0x5b.
                            jsonStr = ZGHeartHandler.parseBaseHeart(value);
                            arrivedType = 0x5b;
                        } else {
                            // Unrecognised kinds restore the type to 0x89 but leave jsonStr empty,
                            // so nothing is delivered for them.
                            arrivedType = dataType;
                        }
                    } else if (dataType == (byte) 0x84) {
                        //参数错误
                        if (value[2] == (byte) 0x81 && value[3] == 0x02) {
                            KLog.e("alarm clock  return 0x02  incorrect order ");
                        } else {
                            // Outside the logged 0x81, 0x02 reply, alarms are parsed only when
                            // byte 1 is 0; any other byte 1 leaves jsonStr empty and nothing is
                            // delivered.
                            if(value[1]==0)
                            jsonStr = ZGAlarmClockScheduleHandler.parseAlarmClock(value);
                        }
                    } else if (dataType == (byte) 0x82) {
                        // initDataInfo reads the reply header first and the body is parsed only
                        // when the result code is 0, so a failed reply is still delivered, as the
                        // object's toString holding only what initDataInfo filled in.
                        ZG_TimeAndWeather zg_timeAndWeather = new ZG_TimeAndWeather();
                        zg_timeAndWeather.initDataInfo(3, value);
                        if (zg_timeAndWeather.getResult_code() == 0)
                            zg_timeAndWeather.parseData(3, value);
                        jsonStr = zg_timeAndWeather.toString();
                    } else if (dataType == (byte) 0x86) {
                        // Same result-code gate as the time-and-weather reply, but serialized with
                        // JsonTool instead of toString.
                        ZGHardwareInfo zgHardwareInfo = new ZGHardwareInfo();
                        zgHardwareInfo.initDataInfo(3, value);
                        if (zgHardwareInfo.getResult_code() == 0)
                            zgHardwareInfo.parseData(3, value);
                        jsonStr = JsonTool.toJson(zgHardwareInfo);
                    } else if (dataType == (byte) 0x87) {
                        // Only the reply header is decoded for this type, and the result is also
                        // logged.
                        Result result = new Result();
                        result.initDataInfo(3, value);
                        jsonStr = JsonTool.toJson(result);
                        KLog.e("87 "+jsonStr);
                    } else if (dataType == (byte) 0x83) {
                        // Same result-code gate: the body is parsed only on code 0.
                        BleSpeed bleSpeed = new BleSpeed();
                        bleSpeed.initDataInfo(3, value);
                        if (bleSpeed.getResult_code() == 0)
                            bleSpeed.parseData(3, value);
                        jsonStr = bleSpeed.toString();
                    } else if (dataType == (byte) 0x01) {
                        // With more than one task waiting, the queue is cleared, while a single
                        // queued task is left in place; the worker is then woken and pending posts
                        // of the three connect-mode runnables are cancelled.
                        if (BackgroundThreadManager.getInstance().getQueueSize() > 1)
                            BackgroundThreadManager.getInstance().clearQueue();
                        BackgroundThreadManager.getInstance().wakeUp();
                        mHandler.removeCallbacks(cmd_runnable);
                        mHandler.removeCallbacks(cmd_runnable1);
                        mHandler.removeCallbacks(cmd_runnable2);
                        // When byte 4 is 0, queryConnectMode is sent at most once per 5 seconds:
                        // with the last send at 10,000 ms, a packet at 13,000 ms (gap 3,000) is
                        // skipped and one at 16,000 ms (gap 6,000) sends and moves pre01time to
                        // 16,000.
                        if (value[4] == 0) {
                            long nowtime = System.currentTimeMillis();
                            if (nowtime - pre01time > 5 * 1000) {
                                pre01time = nowtime;
                                KLog.e("------- " + ByteUtil.bytesToString1(value));
                                byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().queryConnectMode();
                                BackgroundThreadManager.getInstance().addWriteData(context, watchControl);
                            }
                        }
                    }
                    else if (dataType == (byte) 0x81) {
                        // Byte 5 of the reply names the connection mode: 1 Direct, 2 iOS, 3
                        // Android, anything else NotSupport.
                        ZGConnectionMode model = ZGConnectionMode.NotSupport;
                        boolean isRunCmd = false;
                        switch (value[5]) {
                            case 1:
                                isRunCmd = false;
                                model = ZGConnectionMode.Direct;
                                break;
                            case 2:
                                isRunCmd = false;
                                model = ZGConnectionMode.iOS;
                                break;
                            // Only mode 3 leaves isRunCmd true; it requests firmware information
                            // and reports onBluetoothInit, which for sdk type 3 is reported here
                            // rather than in onCharacteristicWriteData.
                            case 3:
                                isRunCmd = true;
                                model = ZGConnectionMode.Android;
                                byte[] firmwareInformation = ZGSendBluetoothCmdImpl.getInstance().getFirmwareInformation();
                                BackgroundThreadManager.getInstance().addWriteData(context, firmwareInformation);
                                mIDataReceiveHandler.onBluetoothInit();
                                break;
                            default:
                                isRunCmd = false;
                                model = ZGConnectionMode.NotSupport;
                                break;
                        }
                        // For every mode except 3, setConnectMode is queued again as a task, so
                        // the command is resent each time a reply with another mode arrives.
                        if (!isRunCmd) {
                            byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
                            BleWriteDataTask task = new BleWriteDataTask(context, watchControl);
                            BackgroundThreadManager.getInstance().addTask(task);
                        }
                        // The chosen enum constant is serialized as the result for every mode,
                        // including NotSupport.
                        jsonStr = JsonTool.toJson(model);
                    } else if (dataType == (byte) 0x8a) {
                        // Replies of this type carry only a result header, delivered through
                        // toString.
                        Result result = new Result();
                        result.initDataInfo(3, value);
                        jsonStr = result.toString();
                    } else if (dataType == 0x06) {
                        Result result = new Result();
                        result.initDataInfo(3, value);
                        jsonStr = result.toString();
                    } else if (dataType == (byte) 0x8d) {
                        // When byte 2 is 0x01 the packet only updates the shared WelcomeBloodParse
                        // state and nothing is delivered; any other value returns a blood result.
                        if (value[2] == 0x01) {
                            WelcomeBloodParse.getInstance().parseWelcome(value);
                        } else {
                            jsonStr = WelcomeBloodParse.getInstance().parseBlood(value);
                        }
                    } else if (dataType == (byte) 0x8c) {
                        // Byte 1 selects the GPS stream: 0x5a is a status packet, 0x00 belongs to
                        // the summary records, and any other value to the detail records.
                        if (value[1] == (byte) 0x5a) {
                            KLog.e("no2855--> 收到的数据: " + ByteUtil.bytesToHex(value));
                            jsonStr = ZgGpsTotalParse.getInstance().parseGpsStatue(value);
                        } else if (value[1] == (byte) 0x00) {
                            // Summary packets accumulate until isOver accepts byte 2; the final
                            // packet is passed straight to parse rather than appended first,
                            // unlike the walk and sleep streams.
                            if (ZgGpsTotalParse.getInstance().isOver(value[2])) {
                                jsonStr = ZgGpsTotalParse.getInstance().parse(value);
                            } else {
                                ZgGpsTotalParse.getInstance().addList(value);
                            }
                        } else {
                            // Detail stream: 0x81 in byte 2 with 0xff in byte 4 ends the transfer
                            // and parses what was collected; otherwise packets accumulate until
                            // isOver accepts byte 2, and the final one goes to parse.
                            if (value[2] == (byte) 0x81 && value[4] == (byte) 0xff) {
                                jsonStr = ZgGpsDetailParse.getInstance().parseOver();
                            } else {
                                if (ZgGpsDetailParse.getInstance().isOver(value[2])) {
                                    jsonStr = ZgGpsDetailParse.getInstance().parse(value);
                                } else {
                                    ZgGpsDetailParse.getInstance().addList(value);
                                }
                            }
                        }
                    } else if (dataType == 0x0e) {
                        // Type 0x0e is logged in full, then byte 1 chooses the action: 0x5a is
                        // only logged, 0 parses a start reply, and any other value a write reply.
                        KLog.e("no2855--> 收到的数据: " + ByteUtil.bytesToHex(value));
                        if (value.length > 2) {
                            if (value[1] == (byte) 0x5a) {
                                KLog.e(Util.bytesToString(value, true));
                            } else if (value[1] == 0) {
                                jsonStr = ZgAgpsParse.getInstance().parseStart(value);
                            } else {
                                jsonStr = ZgAgpsParse.getInstance().parseWrite(value);
                            }
                        }
                        KLog.e("no2855--> 转出的数据 : " + jsonStr);
                    } else if (dataType == (byte) 0x8e) {
                        // Check replies: byte 1 of 0x5a returns the check result and 0x02 the
                        // check status; other values deliver nothing.
                        if (value[1] == (byte) 0x5a) {
                            jsonStr = ZgAgpsParse.getInstance().parseCheck(value);
                            KLog.e("no2855--> 收到校验的agps : " + jsonStr);
                        } else if (value[1] == 0x02) {
                            jsonStr = ZgAgpsParse.getInstance().parseCheckStatue(value);
                        }
                    } else if (dataType == (byte) 0x8b) {
                        // Byte 1 of 0x06 marks a sport mode update decoded from one packet; any
                        // other value is blood pressure detail, appended to the shared list and
                        // parsed once isDataOver accepts byte 2.
                        if (value[1] == 0x06) {
                            SportModeUpdateInfo info = new SportModeUpdateInfo();
                            info.parseData(value);
                            jsonStr=JsonTool.toJson(info);
                        } else {
                            if (ZgBPDetailParse.getInstance().isDataOver(value[2])) {
                                ZgBPDetailParse.getInstance().addToArrays(value);
                                jsonStr = ZgBPDetailParse.getInstance().parseBPData();
                            } else {
                                ZgBPDetailParse.getInstance().addToArrays(value);
                            }
                        }
                    }

                    // Any packet type with the top bit clear, except 0x0e, has jsonStr replaced by
                    // its Result header whatever the branch above produced; for example 0x01 &
                    // 0x80 is 0, so 0x01 is delivered as a Result, while (byte) 0x88 sign-extends
                    // to 0xFFFFFF88 and keeps its top bit. Excluding 0x0e keeps the start and
                    // write replies parsed above.
                    if (dataType != 0x0e &&
                            (dataType & 0x80) == 0) {
                        KLog.d("dataType & 0x80");
                        Result p = new Result();
                        p.initDataInfo(3, value);
                        jsonStr = p.toString();
                    }
                    // Settings arrive in parts keyed by byte 2 and are kept in the DeviceSetting
                    // singleton; only the 0x83 or 0x03 part is persisted with
                    // saveFirmwareInformation and delivered.
                    if (dataType == (byte) 0x85) {//设备设置
                        // This inner catch keeps a settings parse failure from reaching the outer
                        // catch; jsonStr then stays empty and nothing is delivered for the packet.
                        try {
                            DeviceSetting deviceSetting = DeviceSetting.getInstance();
                            if (value[2] == 0x01)
                                deviceSetting.init_01_data(value);
                            else if (value[2] == 0x02)
                                deviceSetting.init_82_data(value);
                            else if (value[2] == (byte) 0x83 || value[2] == 0x03) {
                                deviceSetting.init_83_data(value);
                                BleFactory.saveFirmwareInformation(context, JsonTool.toJson(deviceSetting));
                                jsonStr = JsonTool.toJson(deviceSetting);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Delivered with arrivedType, which for read-data packets is the per-kind code
                    // chosen above rather than the raw type byte; as a byte widened to int, any
                    // code at or above 0x80 arrives negative, such as (byte) 0x86 as -122.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        onDataArrived(3, arrivedType, jsonStr);
                    }
                } else if (BleFactory.readSdkType(context) == 2) {
                    if (value != null && value.length <= 3) {
                        KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(value));
                        return;
                    }
                    // Sdk type 2 uses the same type position and raw-text default as type 1 but
                    // passes 2 to parseData and adds the 0x60 to 0x68 record types; 0x28, 0x29,
                    // 0x51 and 0x53 have no case here and are delivered as raw text.
                    byte dataType = value[2];
                    String jsonStr = ByteUtil.bytesToString1(value);
                    switch (dataType) {
                        case 0x00:
                            FMdeviceInfo fMdeviceInfo = new FMdeviceInfo();
                            fMdeviceInfo.parseData(2, value);
                            jsonStr = JsonTool.toJson(fMdeviceInfo);
                            break;
                        case 0x06:
                            QuietModeInfo quietModeInfo = new QuietModeInfo();
                            quietModeInfo.parseData(2, value);
                            jsonStr = JsonTool.toJson(quietModeInfo);
                            break;
                        case 0x11:
                            DeviceTime deviceTime = new DeviceTime();
                            deviceTime.parseData(2, value);
                            jsonStr = JsonTool.toJson(deviceTime);
                            break;
                        case 0x13:
                            IWBleParams iwBleParams = new IWBleParams();
                            iwBleParams.parseData(2, value);
                            jsonStr = JsonTool.toJson(iwBleParams);
                            break;
                        case 0x15:
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseAlarmClock(value);
                            break;
                        case 0x17:
                            SedentaryInfo sedentaryInfo = new SedentaryInfo();
                            sedentaryInfo.parseData(2, value);
                            jsonStr = JsonTool.toJson(sedentaryInfo);
                            break;
                        case 0x21:
                            IWUserInfo iwUserInfo = new IWUserInfo();
                            iwUserInfo.parseData(2, value);
                            jsonStr = JsonTool.toJson(iwUserInfo);
                            break;
                        case 0x24:
                            IWHeartWarning heartWarning = new IWHeartWarning();
                            heartWarning.parseData(2, value);
                            jsonStr = JsonTool.toJson(heartWarning);
                            break;
                        case 0x40:
                            KeyModel keyModel = new KeyModel();
                            keyModel.parseData(2, value);
                            jsonStr = JsonTool.toJson(keyModel);
                            break;
                        case 0x01:
                            Power power = new Power();
                            power.parseData(2, value);
                            jsonStr = JsonTool.toJson(power);
                            break;
                        case 0x1A:
                            SportType sportType = new SportType();
                            sportType.parseData(2, value);
                            jsonStr = JsonTool.toJson(sportType);
                            break;
                        case 0x1C:
                            SportGoal sportGoal = new SportGoal();
                            sportGoal.parseData(2, value);
                            jsonStr = JsonTool.toJson(sportGoal);
                            break;
                        case 0x1D:
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseSetScheduleResponse(value);
                            break;
                        case 0x1E:
                            jsonStr = MelsaviaAlarmClockScheduleHandler.parseSchedule(value);
                            break;
                        case 0x19:
                            IWDevSetting iwDevSetting = new IWDevSetting();
                            iwDevSetting.parseData(2, value);
                            jsonStr = JsonTool.toJson(iwDevSetting);
                            break;
                        case 0x61:
                            // Byte 4 is the step: 0 returns the index table and 1 the minute
                            // records; with any other step the raw-text default is delivered.
                            int opStep = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
                            if (opStep == 0) {
                                IndexTable indexTable = new IndexTable();
                                indexTable.parseData(2, value);
                                jsonStr = JsonTool.toJson(indexTable);
                            } else if (opStep == 1) {
                                HealthMinData healthMinData = new HealthMinData();
                                healthMinData.parseData(2, value);
                                jsonStr = JsonTool.toJson(healthMinData);
                            }
                            break;
                        case 0x62:
                            // Same step byte as 0x61: 0 gives the index table, 1 the GNSS minute
                            // records.
                            int opGnss = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
                            if (opGnss == 0) {
                                IndexTable indexTableGnss = new IndexTable();
                                indexTableGnss.parseData(2, value);
                                jsonStr = JsonTool.toJson(indexTableGnss);
                            } else if (opGnss == 1) {
                                GnssMinData gnssMinData = new GnssMinData();
                                gnssMinData.parseData(2, value);
                                jsonStr = JsonTool.toJson(gnssMinData);
                            }
                            break;
                        case 0x60:
                            // Daily data is decoded from the packet without reading a step byte.
                            HealthDailyData healthData = new HealthDailyData();
                            healthData.parseData(2, value);
                            jsonStr = JsonTool.toJson(healthData);
                            break;
                        case 0x64:
                            // Same step byte: 0 gives the index table, 1 the ECG records.
                            int opMinute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
                            if (opMinute == 0) {
                                IndexTable indexTableMinute = new IndexTable();
                                indexTableMinute.parseData(2, value);
                                jsonStr = JsonTool.toJson(indexTableMinute);
                            } else if (opMinute == 1) {
                                ECG_Data ecg_data = new ECG_Data();
                                ecg_data.parseData(2, value);
                                jsonStr = JsonTool.toJson(ecg_data);
                            }
                            break;
                        case 0x68:
                            // Same step byte; step 1 uses a parser that takes no sdk argument, and
                            // both results are also logged.
                            int op = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
                            if (op == 0) {
                                IndexTable indexTable = new IndexTable();
                                indexTable.parseData(2, value);
                                jsonStr = JsonTool.toJson(indexTable);
                                KLog.e("R1_DATA", "0---------" + jsonStr);
                            } else if (op == 1) {
                                R1HealthMinuteData healthMinR1Data = new R1HealthMinuteData();
                                healthMinR1Data.parseData(value);
                                jsonStr = JsonTool.toJson(healthMinR1Data);
                                KLog.e("R1_DATA", "1---------" + jsonStr);
                            }
                            break;
                    }
                    // Goes through onDataArrived, which logs and drops the result when no handler
                    // is set.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        onDataArrived(2, dataType, jsonStr);
                    }
                } else if (BleFactory.readSdkType(context) == 4) {
                    // Sdk type 4 has no length check: bytes 6 and 7 form a little-endian command
                    // id, so 0x70, 0x00 gives 0x70 and 0xff, 0xff gives 0xffff, and a packet under
                    // 8 bytes throws into the outer catch.
                    int cmdId = (0xff & value[6]) | ((0xff & value[7]) << 8);
                    // Everything from byte 8 on is the payload handed to ProtoBufReceiverCmd; an
                    // 8-byte packet gives an empty payload.
                    byte[] realData = Arrays.copyOfRange(value, 8, value.length);
                    String jsonStr = "";
                    switch (cmdId) {
                        case 0xffff:
                            jsonStr = ProtoBufReceiverCmd.parseFFConnectParmas(realData);
                            break;
                        case 0x00:
                            jsonStr = JsonTool.toJson(ProtoBufReceiverCmd.parse00DeviceInfo(realData));
                            break;
                        case 0x01:
                            jsonStr = ProtoBufReceiverCmd.parse01PeerInfo(realData);
                            break;
                        case 0x02:
                            // The results of 0x02 and 0x06 are not kept, so jsonStr stays empty
                            // and no data callback follows for these ids.
                            ProtoBufReceiverCmd.parse02MsgNotify(realData);
                            break;
                        case 0x03:
                            jsonStr = ProtoBufReceiverCmd.parse03Weather(realData);
                            break;
                        case 0x04:
                            jsonStr = ProtoBufReceiverCmd.parse04Alarm(realData);
                            break;
                        case 0x05:
                            jsonStr = ProtoBufReceiverCmd.parse05Sedentariness(realData);
                            break;
                        case 0x06:
                            ProtoBufReceiverCmd.parse06DeviceConf(realData);
                            break;
                        case 0x07:
                            jsonStr = ProtoBufReceiverCmd.parse07Calendar(realData);
                            break;
                        case 0x08:
                            jsonStr = ProtoBufReceiverCmd.parse08MotorConf(realData);
                            break;
                        case 0x09:
                            jsonStr = ProtoBufReceiverCmd.parse09DataInfo(realData);
                            break;
                        case 0x70:
                            jsonStr = JsonTool.toJson(ProtoBufReceiverCmd.parse70RealInfo(realData));
                            break;
                        case 0x80:
                            jsonStr = ProtoBufReceiverCmd.parse80HisData(realData);
                            break;
                        case 0x90:
                            jsonStr = ProtoBufReceiverCmd.parse90FileDescUpdate(realData);
                            break;
                    }
                    if (!TextUtils.isEmpty(jsonStr)) {
                        // The command id is passed as an int, so 0xffff arrives as 65535 rather
                        // than a negative value.
                        onDataArrived(4, cmdId, jsonStr);
                    }
                }

            } else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(extraAction)) {
                connectStatue(false);
            } else if ("com.melsavia.sdk.ble.service_discovered".equals(extraAction)) {
                // Reports the discovered service UUID taken from the SERVICE_UUID extra.
                onDiscoverService(intent.getStringExtra("SERVICE_UUID"));
            } else if ("com.melsavia.sdk.ble.characteristic_notification".equals(extraAction)) {
                onDiscoverCharacter(intent.getStringExtra("CHARACTER_UUID"));
            } else if ("com.melsavia.sdk.ble.characteristic_write".equals(extraAction)) {
                // Forwards the bytes carried in the DATA extra of a write broadcast.
                byte[] data = intent.getByteArrayExtra("DATA");
                onCommonSend(data);
            } else if ("com.melsavia.sdk.ble.BLE_CONNECT_ERROR_257".equals(extraAction)) {
                onBluetoothError();
            } else if ("com.melsavia.sdk.ble.characteristic_changed".equals(extraAction)) {
                String address = intent.getStringExtra("ADDRESS");
                onCharacteristicChange(address);
            } else if ("com.melsavia.sdk.ble.BLE_CONNECTION_STATE_CHANGE".equals(extraAction)) {
                // Missing status extras default to -1 before being forwarded.
                int status = intent.getIntExtra("STATUS", -1);
                int newStatus = intent.getIntExtra("NEW_STATUS", -1);
                connectStateChange(status, newStatus);
            } else if ("com.melsavia.sdk.ble.BLE_RECONNECT_TIMES_OUT".equals(extraAction)) {
                sdkAutoReconnectTimesOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-checked, so scan results are dropped when no handler is set.
     */
    protected void onScanResult(WristBand band) {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onScanResult(band);
        }
    }

    /**
     * For sdk type 3 the link-up step starts the connect-mode exchange by queuing setConnectMode
     * and skips onBluetoothInit, which is then reported from the mode-3 reply; other sdk types
     * report onBluetoothInit at once.
     */
    protected void onCharacteristicWriteData() {
        if (BleFactory.readSdkType(context) == 3) {
            KLog.i("getQueueSize()" + BackgroundThreadManager.getInstance().getQueueSize());
            byte[] watchControl = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BackgroundThreadManager.getInstance().addWriteData(context, watchControl);
            return;
        }
        mIDataReceiveHandler.onBluetoothInit();
    }

    /**
     * Forwards the connected flag for both the gatt_connected and gatt_disconnected actions; the
     * handler is called without a null check, so a null handler throws into onReceive's catch.
     */
    protected void connectStatue(boolean isConnected) {
        mIDataReceiveHandler.connectStatue(isConnected);
    }

    /**
     * Passes the previous and new status unchanged, or -1 where the broadcast lacked them.
     */
    protected void connectStateChange(int oldStatus, int newStatus) {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onConnectionStateChanged(oldStatus, newStatus);
        }
    }

    protected void sdkAutoReconnectTimesOut() {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onSdkAutoReconnectTimesOut();
        }
    }

    /**
     * Like the other unchecked forwards below, this relies on a handler having been supplied; a
     * null one throws into onReceive's catch.
     */
    protected void onCommonSend(byte[] data) {
        mIDataReceiveHandler.onCommonSend(data);
    }

    /**
     * Receives every non-null payload before decoding, including ones later rejected as too short.
     */
    protected void onCmdReceive(byte[] data) {
        mIDataReceiveHandler.onCmdReceive(data);
    }

    protected void onDiscoverService(String serviceUUid) {
        mIDataReceiveHandler.onDiscoverService(serviceUUid);
    }

    protected void onDiscoverCharacter(String characterUUID) {
        mIDataReceiveHandler.onDiscoverCharacter(characterUUID);
    }

    /**
     * Called with the ADDRESS extra, which is null when absent, before the payload is decoded.
     */
    protected void onCharacteristicChange(String address) {
        mIDataReceiveHandler.onCharacteristicChange(address);
    }

    protected void onBluetoothError() {
        mIDataReceiveHandler.onBluetoothError();
    }

    /**
     * Null-checked forward; the no-callback action produces nothing when no handler is set.
     */
    protected void noCallback() {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.noCallback();
        }
    }

    protected void onPreConnect() {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onPreConnect();
        }
    }

    /**
     * Central delivery point for decoded results of sdk types 2, 3 and 4 and for the heart string;
     * sdk type 1 calls the handler directly instead.
     */
    protected void onDataArrived(int sdkType, int dataType, String jsonStr) {
        if (mIDataReceiveHandler == null) {
            KLog.e("mIDataReceiveHandler is null");
            return;
        }
        mIDataReceiveHandler.onDataArrived(sdkType, dataType, jsonStr);
    }
}
