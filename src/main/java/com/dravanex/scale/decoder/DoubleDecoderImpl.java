/*
 * Drives Wi-Fi provisioning of a scale over BLE, on top of the base decoder's measurement
 * handling. sendWIFIInfo checks the network name and password, stores them as chunk lists, then
 * starts a start command that repeats until it is acknowledged. Each acknowledgement that reaches
 * decode triggers the next write: the name chunks first, then the password count, then the
 * password chunks, and finally a status packet. The counter mNum, the chunk lists and the retry
 * budget are shared by decode, buildWIFICmd and the start runnable, which runs on the inherited
 * main-looper handler.
 */
package com.dravanex.scale.decoder;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.ble.ScaleBleService;
import com.dravanex.scale.config.DoubleDecoderAdapter;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.utils.ConvertUtils;

import java.util.ArrayList;

public class DoubleDecoderImpl extends QNDecoderImpl implements DoubleDecoderAdapter {
    private static final String TAG = "DoubleDecoderImpl";

    /**
     * Delay between repeats of the start command while no 97 acknowledgement has arrived.
     */
    private static final long INTERVAL_MILLS = 400;
    /**
     * Start attempts left. It is reset to 3 when an acknowledgement arrives or when the attempts
     * run out.
     */
    private int intervalNum = 3;

    /**
     * Number of chunks already sent in the current phase. It is also the index of the next chunk
     * and the 1-based number carried by the last chunk command.
     */
    private int mNum;

    private ArrayList<byte[]> mWIFINameList;

    private ArrayList<byte[]> mWIFISecretList;

    private int mAuthMode;

    private int mSecretType;

    public DoubleDecoderImpl(QNDecoderCallback callback) {
        super(callback);
    }

    @Override
    public void decode(BluetoothGattCharacteristic characteristic) {
        // The base decoder handles the packet first, so a packet such as 0x12 is processed by both
        // classes.
        super.decode(characteristic);
        byte[] data = characteristic.getValue();
        if (data == null) {
            return;
        }
        // A one-byte battery value was already delivered by the base decoder and has no command
        // byte to switch on.
        if (characteristic.getUuid().equals(BleConst.UUID_BATERRY_INFO_READER)) {
            if (data.length == 1) {
                return;
            }
        }
        byte cmdType = data[0];
        switch (cmdType) {
            case 97:// wifi配网开始启动ACK
                intervalNum = 3;
                // Cancels the pending repeat of the start command.
                mHandler.removeCallbacks(startWifiRunnable);
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                    return;
                }
                buildWIFICmd(true);
                break;
            case 99:// wifi名称数据下发返回
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                    return;
                }
                // Ignores an acknowledgement when no name chunk has been sent in this phase.
                if (null == mWIFINameList || mNum == 0) {
                    return;
                }
                if (mNum == mWIFINameList.size()) { // WIFI名字发送完毕,则开始发送密码
                    QNLogUtils.log(TAG, "\u53d1\u9001\u6240\u6709\u8bbe\u7f6ewifi\u540d\u5b57\u7684\u547d\u4ee4");
                    if (null == mWIFISecretList || mWIFISecretList.isEmpty()) {
                        changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                        return;
                    }
                    // The password phase counts its chunks from zero again.
                    mNum = 0;
                    // Command 100 announces how many password chunks follow, along with the auth
                    // mode and secret type given to sendWIFIInfo. Its 101 acknowledgement sends
                    // the first chunk.
                    callback.onWriteScaleData(CmdBuilder.buildCmd(100,
                            mWIFISecretList.size(), mAuthMode, mSecretType));
                } else {
                    buildWIFICmd(true);
                }
                break;
            case 101:// wifi密码条数下发返回
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                    return;
                }
                buildWIFICmd(false);
                break;
            case 103: // wifi密码数据下发返回
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                    return;
                }
                if (null == mWIFISecretList || mNum == 0) {
                    return;
                }
                // Once every password chunk is acknowledged nothing more is written here. The
                // outcome is handled by the 104 or 108 cases.
                if (mNum == mWIFISecretList.size()) { // WIFI密码发送完毕
                    QNLogUtils.log(TAG, "\u53d1\u9001\u6240\u6709\u8bbe\u7f6ewifi\u79d8\u94a5\u7684\u547d\u4ee4");
                } else {
                    buildWIFICmd(false);
                }
                break;
            case 104:// 配网状态返回，并回复确认
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                } else {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_SUC);
                }
                // Echoes the status byte back in command 105, whether it reports success or
                // failure.
                byte[] ackData = CmdBuilder.buildCmd(105, data[2]);
                callback.onWriteScaleData(ackData);
                break;
            case 108:// 配网状态返回
                if (data[2] != 1) {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                } else {
                    changeMeasureState(ScaleBleService.STATE_SET_WIFI_SUC);
                }
                break;
            case 0x12:// 心率测量结束
                if (data.length < 15) {
                    return;
                }
                // Bit 7 of byte 10 flags a successful measurement; only a failure changes the
                // state here.
                boolean measureSuccess = (data[10] >> 7 & 0x1) == 1;
                if (!measureSuccess) {
                    changeMeasureState(ScaleBleService.STATE_WIFI_DATA_FAIL);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 构建配网数据
     *
     * @param isName //wifi名称标志位
     */
    private void buildWIFICmd(boolean isName) {
        ArrayList<byte[]> chunks;
        int type;
        if (isName) {
            type = 98;
            chunks = mWIFINameList;
        } else {
            type = 102;
            chunks = mWIFISecretList;
        }
        if (null == chunks || chunks.isEmpty()) {
            QNLogUtils.logAndWrite(TAG, "\u6784\u5efaWIFI\u914d\u7f51\u547d\u4ee4\u6570\u636e\u5f02\u5e38");
            return;
        }
        // Stops a send past the last chunk, e.g. a list of 2 when mNum is already 2.
        if (mNum > chunks.size() - 1) {
            QNLogUtils.logAndWrite(TAG, "\u6784\u5efaWIFI\u914d\u7f51\u547d\u4ee4\u6761\u6570\u5f02\u5e38");
            return;
        }
        int[] data = ConvertUtils.bytes2Ints(chunks.get(mNum));
        // Incrementing before building makes the command carry the 1-based chunk number: the first
        // chunk goes out as number 1 and leaves mNum at 1.
        mNum++;
        callback.onWriteScaleData(CmdBuilder.buildCmd(type, mNum, data));
    }

    @Override
    public boolean sendWIFIInfo(String wifiSSID, String wifiPwd, int authMode, int secretType) {
        if (wifiSSID == null) {
            changeMeasureState(ScaleBleService.STATE_WIFI_NAME_ERROR);
            return false;
        }
        if (TextUtils.isEmpty(wifiPwd)) {
            changeMeasureState(ScaleBleService.STATE_WIFI_SECRET_ERROR);
            return false;
        }

        byte[] ssid = wifiSSID.getBytes();
        byte[] secret = wifiPwd.getBytes();

        // The name may be empty but must be at most 32 bytes in the platform default charset. The
        // password must be 8 to 64 bytes.
        if (ssid.length > 0x20) {
            changeMeasureState(ScaleBleService.STATE_WIFI_NAME_ERROR);
            return false;
        }
        if (secret.length < 0x08 || secret.length > 0x40) {
            changeMeasureState(ScaleBleService.STATE_WIFI_SECRET_ERROR);
            return false;
        }

        // Both values are split by ConvertUtils.splitArray into the chunk lists, which
        // buildWIFICmd sends one per acknowledgement.
        mWIFINameList = ConvertUtils.splitArray(ssid, 0x10, 0x10);
        mWIFISecretList = ConvertUtils.splitArray(secret, 0x10, 0x10);
        mAuthMode = authMode;
        mSecretType = secretType;
        // Provisioning runs asynchronously. True only means the input passed the checks and the
        // start was scheduled.
        mHandler.post(startWifiRunnable);
        return true;
    }

    private Runnable startWifiRunnable = new Runnable() {

        @Override
        public void run() {
            // With no acknowledgement, the command goes out at 0, 400 and 800 ms. The run at 1200
            // ms finds the budget at 0 and reports failure.
            if (intervalNum <= 0) {
                QNLogUtils.error("\u5df2\u7ecf\u53d1\u9001\u4e86\u4e09\u6b21\u542f\u52a8wifi\u914d\u7f51\u7684\u547d\u4ee4\u4e86");
                intervalNum = 3;
                changeMeasureState(ScaleBleService.STATE_SET_WIFI_FAIL);
                return;
            }
            mNum = 0;
            // Command 96 carries the number of name chunks to expect.
            byte[] startData = CmdBuilder.buildCmd(96, mWIFINameList.size());
            callback.onWriteScaleData(startData);
            intervalNum--;
            mHandler.postDelayed(startWifiRunnable, INTERVAL_MILLS);
        }
    };
}
