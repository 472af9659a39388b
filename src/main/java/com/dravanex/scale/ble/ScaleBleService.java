/*
 * Runs as a service for one scale connection. It is started with a scale and a user, connects to
 * the scale's MAC through ScaleBleManager, creates a decoder once connected and feeds it every
 * received characteristic. The service turns decoder callbacks into local broadcasts for live
 * weight, finished measurements, stored records, battery level and measure states. Commands from
 * the decoder go back out through the manager's three write paths. The scale and user must be set
 * by a valid start before onDeviceConnected runs, because that method reads them to build the
 * decoder. The decoder is registered in the DecoderAdapterManager singleton on connect and removed
 * in onDestroy.
 */
package com.dravanex.scale.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.blemanage.profile.BleManager;
import com.dravanex.qnble.blemanage.profile.BleProfileService;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.adapter.DefaultFatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.FatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.LevelAdapterManager;
import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.decoder.DoubleDecoderImpl;
import com.dravanex.scale.decoder.QNDecoderCallback;
import com.dravanex.scale.decoder.QNDecoderImpl;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.List;

public class ScaleBleService extends BleProfileService implements ScaleBleManager.ScaleBleManagerCallback, QNDecoderCallback {
    private final static String TAG = "ScaleBleService";
    /**
     * The unit codes are the distinct single-bit values 1, 2, 4 and 8.
     */
    public final static byte UNIT_KG = 1, UNIT_LB = 2, UNIT_JIN = 4;
    public static final byte UNIT_ST = 8;

    /**
     * Every broadcast goes through LocalBroadcastManager, so only receivers in this app process
     * get it.
     */
    public final static String BROADCAST_GET_REAL_TIME_WEIGHT = "com.dravanex.ble.BROADCAST_GET_REAL_TIME_WEIGHT";
    public final static String BROADCAST_GET_STORE_DATA = "com.dravanex.ble.BROADCAST_GET_STORE_DATA";
    public final static String BROADCAST_GET_REAL_TIME_DATA = "com.dravanex.ble.BROADCAST_GET_REAL_TIME_DATA";
    public final static String BROADCAST_GET_BATTERY_DATA = "com.dravanex.ble.BROADCAST_GET_BATTERY_DATA";
    /*** 体重小数*/
    public final static String EXTRA_WEIGHT = "com.dravanex.ble.EXTRA_WEIGHT";
    public final static String EXTRA_STORE_DATA = "com.dravanex.ble.EXTRA_STORE_DATA";
    public final static String EXTRA_MEASURED_DATA = "com.dravanex.ble.EXTRA_MEASURED_DATA";
    public final static String EXTRA_BATTERY_DATA = "com.dravanex.ble.EXTRA_BATTERY_DATA";

    /*** 开始测量 */
    public static final int STATE_START_MEASURE = 5;
    /*** 即时阻抗 */
    public static final int STATE_REAL_TIME = 6;
    /*** 体脂的数据 */
    public static final int STATE_BODYFAT = 7;
    /*** heart rate data */
    public static final int STATE_HEART_RATE = 8;
    /*** 测量完成 */
    public static final int STATE_MEASURE_COMPLETED = 9;
    /*** 设置 wifi 失败*/
    public static final int STATE_SET_WIFI_FAIL = 21;
    /*** 设置 wifi 成功*/
    public static final int STATE_SET_WIFI_SUC = 22;
    /*** wifi data error*/
    public static final int STATE_WIFI_DATA_FAIL = 23;


    /**
     * These error states lie outside the 5 to 23 range of the measure states above.
     */
    public static final int STATE_WIFI_NAME_ERROR = 201;
    public static final int STATE_WIFI_SECRET_ERROR = 202;

    /**
     * The key to the user data in the intent
     */
    public final static String EXTRA_USER = "com.dravanex.ble.EXTRA_USER";
    public final static String EXTRA_SCALE = "com.dravanex.ble.EXTRA_SCALE";

    private ScaleBleManager bleManager;
    /**
     * The decoder is null before connection and after destroy, and received data is ignored during
     * those times.
     */
    private QNDecoderImpl decoder;

    private BleUser user;
    private BleScale scale;
    private FatAndBmiLevelAdapter mLevelAdapter;
    /**
     * Only setHoltek sets this flag, during service discovery, and the decoder reads it through
     * isHoltek.
     */
    private boolean holtek;

    /**
     * Returns true only when the system resolved the service. Any exception is printed and
     * reported as false.
     */
    public static boolean startService(Context context, BleScale scale, BleUser user) {
        try {
            final Intent bleService = new Intent(context, ScaleBleService.class);
            bleService.putExtra(EXTRA_SCALE, scale);
            bleService.putExtra(EXTRA_USER, user);
            return context.startService(bleService) != null;
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected BleManager initializeManager() {
        // The manager is created lazily and reused, so repeated calls return the same instance.
        if (bleManager == null) {
            bleManager = new ScaleBleManager(getApplicationContext());
        }
        return bleManager;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final BleUser inUser = intent.getParcelableExtra(EXTRA_USER);
        final BleScale inScale = intent.getParcelableExtra(EXTRA_SCALE);
        // A start without both user and scale stops the service if no manager exists yet, and
        // otherwise drops the current connection. START_NOT_STICKY keeps the system from
        // restarting it.
        if(inUser==null||inScale==null){
            if (bleManager == null) {
                stopSelf();
            } else {
                bleManager.disconnect();
            }
            return START_NOT_STICKY;
        }
        user = inUser;
        scale = inScale;
        // The address is assigned before delegating to the base class, so it is in place for the
        // connection that the base class handles.
        mDeviceAddress = inScale.getMac();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        // Category 1 gets a DoubleDecoderImpl, which is also registered as the double-decoder
        // adapter. The cast holds because the decoder was just built as that type. Every other
        // category uses QNDecoderImpl.
        if (scale.getScaleCategory() == 1) {
            decoder = new DoubleDecoderImpl(this);
            DecoderAdapterManager.getInstance().setDoubleDecoderAdapter((DoubleDecoderImpl) decoder);
        } else {
            decoder = new QNDecoderImpl(this);
        }
        DecoderAdapterManager.getInstance().setConfigAdapter(decoder);
        // A new decoder is built on each connection, using the scale and user from the latest
        // valid start.
        decoder.setCurScale(scale);
        decoder.setCurUser(user);
    }

    @Override
    public void onReceiveData(BluetoothGattCharacteristic characteristic) {
        // Data that arrives before a decoder exists is dropped, so it is neither logged nor
        // decoded.
        if (decoder == null) {
            return;
        }
        QNLogUtils.logAndWrite("收到 " + QNLogUtils.byte2hex(characteristic.getValue()));
        decoder.decode(characteristic);
    }

    @Override
    public void setHoltek() {
        holtek = true;
    }

    @Override
    public void onDestroy() {
        // The decoder is cleared first, so any data that arrives while the service shuts down is
        // ignored by onReceiveData.
        decoder = null;
        DecoderAdapterManager.getInstance().setConfigAdapter(null);
        // Scale is only set by a valid start; without one there is no double decoder to clear.
        if (scale != null && scale.getScaleCategory() == 1) {
            DecoderAdapterManager.getInstance().setDoubleDecoderAdapter(null);
        }
        if (mConnected) {
            bleManager.disconnect();
        }
        mConnected = false;
        // The disconnected state is broadcast with the address before the address is cleared, so
        // receivers know which scale went away.
        final Intent broadcast = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        broadcast.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", STATE_DISCONNECTED);
        broadcast.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        mDeviceAddress = null;
        QNLogUtils.logAndWrite("秤连接服务onDestroy");
        super.onDestroy();
    }

    @Override
    public void onWriteScaleData(byte[] bytes) {
        QNLogUtils.logAndWrite("发送 " + QNLogUtils.byte2hex(bytes));
        // The bytes go to the main write characteristic, or are dropped if it is missing.
        bleManager.writeScaleData(bytes);
    }

    @Override
    public boolean isHoltek() {
        return holtek;
    }

    @Override
    public void onWriteBleData(byte[] bytes) {
        QNLogUtils.logAndWrite("发送 " + QNLogUtils.byte2hex(bytes));
        // The bytes go to the BLE write characteristic, or to the main one when the BLE
        // characteristic is absent.
        bleManager.writeBleData(bytes);
    }

    @Override
    public void onWriteModelData(byte[] bytes) {
        QNLogUtils.logAndWrite("发送型号命令: " + QNLogUtils.byte2hex(bytes));
        bleManager.writeModelData(bytes);
    }


    @Override
    public void onGetRealTimeWeight(double weight) {
        // Each live weight reading carries STATE_CONNECTED and the device address together with
        // the weight.
        final Intent broadcast = new Intent(BROADCAST_GET_REAL_TIME_WEIGHT);
        broadcast.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", STATE_CONNECTED);
        broadcast.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        broadcast.putExtra(EXTRA_WEIGHT, weight);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }


    @Override
    public void onGetData(ScaleMeasuredBean scaleMeasuredBean) {
        // A weight of exactly 0 is never broadcast, and nothing is sent when generate() returns
        // null either.
        if (scaleMeasuredBean.getData().getWeight() == 0) {
            QNLogUtils.log("过滤掉为0的那些体重数据");
            return;
        }
        ScaleMeasuredBean tmpScaleMeasured = scaleMeasuredBean.generate();

        if (tmpScaleMeasured == null) {
            return;
        }

        final Intent broadcast = new Intent(BROADCAST_GET_REAL_TIME_DATA);
        broadcast.putExtra(EXTRA_MEASURED_DATA, tmpScaleMeasured);
        broadcast.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public void onNeedSetFatAndBmiLevel(ScaleMeasuredBean scaleMeasuredBeanRecord) {
        // Uses the level adapter registered in LevelAdapterManager, or
        // DefaultFatAndBmiLevelAdapter when none is set. It sends body fat, BMI and their levels
        // back to the scale through the decoder. Nothing is sent if there is no decoder or
        // generate() returns null.
        ScaleMeasuredBean tmpScaleMeasured = scaleMeasuredBeanRecord.generate();

        if (decoder != null) {
            mLevelAdapter = LevelAdapterManager.getInstance().getLevelAdapter();
            if (mLevelAdapter == null) {
                mLevelAdapter = new DefaultFatAndBmiLevelAdapter();
            }
            if (tmpScaleMeasured != null) {
                BleScaleData scaleData = tmpScaleMeasured.getData();
                decoder.sendFatAndBmiLevel(scaleData.getBodyfat(), mLevelAdapter.getBodyfatLevel(scaleData), scaleData.getBmi(), mLevelAdapter.getBmiLevel(scaleData));
            }
        }
    }

    @Override
    public void onGetStoreData(List<ScaleMeasuredBean> measuredBeans) {
        // A null or empty list produces no broadcast. The list is cast to ArrayList, so the
        // decoder must pass an ArrayList.
        if (measuredBeans == null || measuredBeans.isEmpty()) {
            return;
        } else {
            QNLogUtils.log(TAG, "BROADCAST_GET_STORE_DATA--onGetStoreData:" + measuredBeans.size());
            final Intent broadcast = new Intent(BROADCAST_GET_STORE_DATA);
            broadcast.putParcelableArrayListExtra(EXTRA_STORE_DATA, (ArrayList) measuredBeans);
            broadcast.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
    }

    @Override
    public void onMeasureStateChange(int state) {
        QNLogUtils.log(TAG, "onMeasureStateChange--newState:" + state);
        // State changes are only broadcast while the connection is up, so a decoder callback that
        // comes after a disconnect is dropped.
        if (!mConnected) {
            return;
        }
        final Intent broadcast = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        broadcast.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
        broadcast.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public void readBattery() {
        // The result is only logged here. The level itself arrives later through onGetBatteryInfo.
        boolean result = false;
        if (bleManager != null) {
            result = bleManager.readBattery();
        }
        QNLogUtils.log(TAG, "readBattery:" + result);
    }

    @Override
    public void onGetBatteryInfo(int level) {
        // Unlike the other broadcasts, this one carries no device address.
        final Intent broadcast = new Intent(BROADCAST_GET_BATTERY_DATA);
        broadcast.putExtra(EXTRA_BATTERY_DATA, level);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }
}
