/*
 * Holds the SDK configuration in mutable static fields that applyFileData fills from a parsed
 * FileData. The models list maps internal model ids to device entries. getModelByInternalModel
 * returns the matching entry, or builds a fallback from deviceName, method and bodyIndexFlag;
 * hasModel only reports whether a match exists. Until applyFileData runs, lookups see the built-in
 * defaults and an empty list, so every lookup returns the fallback.
 */
package com.yolanda.health.qnblesdk.util;

import com.dravanex.qnble.utils.QNLogUtils;
import com.yolanda.health.qnblesdk.data.FileData;
import com.yolanda.health.qnblesdk.data.FileData.ModelsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置信息
 */
public class AppConfig {

    /**
     * 设备的名称
     */
    public static String defaultDeviceName = "Scale";

    /**
     * 注册的 app id
     */
    public static String appId;


    /**
     * 服务器类型
     */
    public static int serverType;

    /**
     * Android包名+ IOS的BundleId
     */
    public static String defaultModel;

    /**
     * Filled from the config's connect_other value; the config's default method goes into method
     * instead.
     */
    public static int defaultMethod;

    /**
     * This is the fallback entry's model name: "Scale" until a config is applied, then the
     * config's default model.
     */
    public static String deviceName = defaultDeviceName;


    /**
     * 默认的连接方式
     */
    public static int method = 4;


    /**
     * 默认的指标标识
     */
    public static long bodyIndexFlag = 0x7;

    /**
     * 配置的更新时间戳
     */
    public static long updateTimeStamp;

    /**
     * The list is final, so applyFileData clears and refills this same object instead of assigning
     * a new one.
     */
    public static final List<ModelsBean> models = new ArrayList<>();


    /**
     * 返回需要的设备的名称与方式
     *
     * @param internalModel 设备的标识
     * @return ModelsBean
     */
    public static ModelsBean getModelByInternalModel(String internalModel) {

        // Linear scan: the first entry whose internal model equals the argument is returned, so
        // any later duplicates are never returned.
        for (ModelsBean deviceEntry : models) {
            if (deviceEntry.getInternalModel().equals(internalModel)) {
                QNLogUtils.log("QNFileDataUtils", "getTargetDeviceData--ddName:" + deviceEntry.getModel() + "dd:" + deviceEntry.getMethod() + "internalModel:" + deviceEntry.getInternalModel() + "bodyFlag:" + deviceEntry.getBodyIndexFlag());
                return deviceEntry;
            }
        }
        // On no match, a new entry is built on every call from the current defaults; before any
        // config it is model "Scale", method 4 and flag 0x7.
        ModelsBean dd = new ModelsBean();
        dd.setModel(deviceName);
        dd.setBodyIndexFlag(bodyIndexFlag);
        // The fixed internal model "0000" marks an entry as the fallback.
        dd.setInternalModel("0000");
        dd.setMethod(method);
        return dd;

    }

    /**
     * 设置基本信息
     *
     * @param fileData FileData
     */
    public static void applyFileData(FileData fileData) {
        // Every scalar field is overwritten, including with zero or empty values when the config
        // lacked them.
        AppConfig.appId = fileData.getAppId();
        AppConfig.serverType = fileData.getServerType();
        AppConfig.defaultModel = fileData.getPackageNameArray();
        AppConfig.defaultMethod = fileData.getConnectOther();
        AppConfig.deviceName = fileData.getDefaultModel();
        AppConfig.method = fileData.getDefaultMethod();
        AppConfig.bodyIndexFlag = fileData.getDefaultIndexFlag();
        AppConfig.updateTimeStamp = fileData.getUpdateTimeStamp();

        // Clearing first means a config with null or empty models leaves the list empty, so every
        // later lookup falls back to the defaults.
        models.clear();
        if (fileData.getModels() != null && !fileData.getModels().isEmpty()) {
            models.addAll(fileData.getModels());
        }
    }

    /**
     * @param internalModel 设备的标识
     */
    public static Boolean hasModel(String internalModel) {

        // Matches the same way as getModelByInternalModel, but a miss returns false instead of
        // building a fallback.
        for (ModelsBean deviceEntry : models) {
            if (deviceEntry.getInternalModel().equals(internalModel)) {
                QNLogUtils.log("QNFileDataUtils", "getTargetDeviceData--ddName:" + deviceEntry.getModel() + "dd:" + deviceEntry.getMethod() + "internalModel:" + deviceEntry.getInternalModel() + "bodyFlag:" + deviceEntry.getBodyIndexFlag());
                return true;
            }
        }
        return false;
    }


}
