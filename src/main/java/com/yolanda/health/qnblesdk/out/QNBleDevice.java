/*
 * Wraps one scanned scale advertisement as a Parcelable value. buildDevice parses the raw scan
 * bytes and runs two filters: the library's scale check, then isMatchScale's model and name rules.
 * It returns null when parsing or either filter fails. On success getBleDevice fills this same
 * instance from the scan result and returns it. The AppConfig model table, keyed by the decoded
 * internal model id, supplies both the display name and the measurement method. The Parcel
 * constructor and writeToParcel must keep one shared field order.
 */
package com.yolanda.health.qnblesdk.out;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.QNLogUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.yolanda.health.qnblesdk.util.AppConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 说明：设备数据封装类
 * <p>
 * desc 获取实体信息.
 */

public class QNBleDevice implements Parcelable {

    private String bluetoothName;
    private String mac;
    private int rssi;
    private int modelType;
    /**
     * Defaults stay in place until getBleDevice overwrites them from the advertisement and the
     * AppConfig lookup.
     */
    private String modeId = "0000";
    private String name = "Scale";
    private boolean screenOn;
    /**
     * Names that isMatchScale accepts even when the advertised model is missing from the AppConfig
     * table, provided AppConfig.defaultMethod is 1.
     */
    private static final List<String> supportedNames = Arrays.asList("QN-Scale","QN-Scale1");//公司设备的蓝牙名称
    public static final Creator<QNBleDevice> CREATOR = new Creator<QNBleDevice>() {
        @Override
        public QNBleDevice createFromParcel(Parcel source) {
            return new QNBleDevice(source);
        }

        @Override
        public QNBleDevice[] newArray(int size) {
            return new QNBleDevice[size];
        }
    };

    /**
     * Package-private, so code outside this package gets instances through
     * QNBleDeviceFactory.createBleDevice.
     */
    QNBleDevice() {

    }

    /**
     * Reads mac, name, bluetoothName, rssi, the screenOn byte, modeId and modelType in exactly the
     * order writeToParcel writes them. Reordering either side shifts every later value.
     */
    protected QNBleDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
        bluetoothName = in.readString();
        rssi = in.readInt();
        screenOn = in.readByte() != 0;
        modeId = in.readString();
        modelType = in.readInt();
    }

    /**
     * 蓝牙模块接收到的具体的测量方法
     *
     * @return
     */
    int getModelType() {
        // Measurement method taken from the AppConfig model entry in getBleDevice.
        // QNScaleStoreData passes it to BleScaleData.init when recomputing stored data.
        return modelType;
    }

    /**
     * 构建广播数据
     *
     * @param device
     * @param rssi
     * @param scanRecord
     * @return
     */
    public QNBleDevice buildDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        // A null record means the bytes could not be parsed; the advertisement is logged and
        // dropped by returning null.
        if (record == null) {
            QNLogUtils.logAndWrite("QNBleDevice","buildDevice--scanRecord为null");

            return null;
        }
        QNLogUtils.log("QNBleDevice","buildDevice--"+"广播数据："+QNLogUtils.byte2hex(scanRecord));
        ScanResult result = new ScanResult(device, record, rssi);
        // Both checks must pass, otherwise null. On success this instance is mutated and returned
        // rather than a new one.
        if (ScaleBleUtils.isQNScale(result) && isMatchScale(result)) {
            return getBleDevice(result);
        } else {
            return null;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field from the scan result and returns this. The modeId decoded from the
     * scan record is the key for both AppConfig lookups, name and modelType.
     */
    public QNBleDevice getBleDevice(ScanResult scanResult) {
        this.mac = scanResult.getMac();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult.getScanRecord());
        this.name = AppConfig.getModelByInternalModel(modeId).getModel();
        String blueName = scanResult.getDevice().getName();
        // When the system has no name for the device, the local name carried in the advertisement
        // is used instead.
        if (blueName == null) {
            blueName = scanResult.getTruthLocalName();
        }
        bluetoothName = blueName;
        this.rssi = scanResult.getRssi();
        screenOn = ScaleBleUtils.decodeState(scanResult.getScanRecord());
        this.modelType = AppConfig.getModelByInternalModel(modeId).getMethod();
        return this;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getMac() {
        return mac;
    }

    /**
     * 获取设备的modeid
     *
     * @return
     */
    public String getModeId() {
        return modeId;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * 广播数据和设备信息表比对，以判定是否连接
     *
     * @param result
     * @return
     */
    public boolean isMatchScale(ScanResult result) {
        // The advertisement is accepted when its model is in the table, or when defaultMethod is 1
        // and the name is in supportedNames. Example: unknown model, defaultMethod 1, name
        // "QN-Scale" gives true. The same case with defaultMethod 0 gives false whatever the name.
        String scanName = result.getDevice().getName();
        String defaultModel = ScaleBleUtils.decodeInternalModel(result.getScanRecord());

        boolean isSupportedName = supportedNames.contains(scanName);
        boolean isDefaultModel=AppConfig.defaultMethod==1;
        boolean isHasModel=AppConfig.hasModel(defaultModel);
        if (!isHasModel && isDefaultModel && !isSupportedName) {
            //可以连接其他设备，且扫描的设备不包含在设备信息表中，也不是公司的设备
            QNLogUtils.logAndWrite("QNBleDevice","能连接其他设备，且扫描的设备不包含在设备信息表中，也不是公司的设备："+scanName+result.getMac()+";"+"defaultModel:"+defaultModel);
            return false;
        } else if (!isDefaultModel && !isHasModel) {
            //不能连接其他设备，且扫描的设备不包含在设备信息表中
            QNLogUtils.logAndWrite("QNBleDevice","不能连接其他设备，且扫描的设备不包含在设备信息表中："+result.getMac()
            +";"+"defaultModel:"+defaultModel);
            return false;
        } else {
            return true;
        }
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must mirror the Parcel constructor.
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(bluetoothName);
        dest.writeInt(rssi);
        dest.writeByte(screenOn ? (byte) 1 : (byte) 0);
        dest.writeString(modeId);
        dest.writeInt(modelType);
    }
}
