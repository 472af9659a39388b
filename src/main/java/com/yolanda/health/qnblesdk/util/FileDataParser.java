/*
 * Turns a JSON config string into a FileData along with its list of device models. Keys are read
 * with opt methods, so a missing top-level key becomes an empty string or zero instead of an
 * error. Any exception is caught, and the method then returns null.
 */
package com.yolanda.health.qnblesdk.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.yolanda.health.qnblesdk.data.FileData;

/**
 * 解析json数据
 */
public class FileDataParser {

    public static FileData parseDeviceConfig(String configStr) {

        try {
            JSONObject json = new JSONObject(configStr);
            FileData result = new FileData();
            // optString gives "" and optInt or optLong give 0 for a missing key; for example, a
            // config without default_index_flag yields flag 0.
            result.setAppId(json.optString("app_id"));
            result.setServerType(json.optInt("server_type"));
            result.setPackageNameArray(json.optString("package_name_array"));
            result.setConnectOther(json.optInt("connect_other"));
            result.setDefaultModel(json.optString("default_model"));
            result.setDefaultMethod(json.optInt("default_method"));
            result.setDefaultIndexFlag(json.optLong("default_index_flag"));
            result.setUpdateTimeStamp(json.optLong("update_time_stamp"));

            JSONArray models = json.optJSONArray("models");
            List<FileData.ModelsBean> modelList = new ArrayList<>();
            // optJSONArray returns null when "models" is absent, so calling length() throws and
            // the whole parse returns null. An array element that is not an object likewise makes
            // data null.
            for (int index = 0; index < models.length(); index++) {
                FileData.ModelsBean modelsBean = new FileData.ModelsBean();
                JSONObject data = models.optJSONObject(index);
                modelsBean.setModel(data.optString("model"));
                modelsBean.setMethod(data.optInt("method"));
                modelsBean.setInternalModel(data.optString("internal_model"));
                modelsBean.setBodyIndexFlag(data.optLong("body_index_flag"));
                modelList.add(modelsBean);
            }
            result.setModels(modelList);
            return result;
        } catch (Exception e) {
            // Failures are only printed here, so the caller must treat a null result as an
            // unusable config.
            e.printStackTrace();
        }
        return null;
    }

}
