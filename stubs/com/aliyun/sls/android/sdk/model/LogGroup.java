/* Stand-in for the Aliyun SLS Android log SDK (not served by any registry): only the members the band SDK's event upload calls; there is no log service here. */
package com.aliyun.sls.android.sdk.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private final String mTopic;
    private final String mSource;
    private final List<Log> mLogs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        mTopic = topic;
        mSource = source;
    }

    public void PutLog(Log log) {
        mLogs.add(log);
    }

    public String LogGroupToJsonString() {
        Map<String, Object> json = new HashMap<>();
        json.put("__topic__", mTopic);
        json.put("__source__", mSource);
        List<Map<String, String>> logs = new ArrayList<>();
        for (Log log : mLogs) {
            logs.add(log.GetContent());
        }
        json.put("__logs__", logs);
        return new Gson().toJson(json);
    }
}
