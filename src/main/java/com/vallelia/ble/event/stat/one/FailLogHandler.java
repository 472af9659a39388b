package com.vallelia.ble.event.stat.one;

import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.vallelia.ble.event.stat.one.faildata.FailLogDataManager;
import com.vallelia.ble.event.stat.one.faildata.FailLogInfo;

import java.util.List;

/**
 * Keeps log groups whose upload failed and sends them again after the next upload succeeds.
 */
class FailLogHandler {

    /**
     * An upload went through: the stored failures are removed and sent again, each as one log
     * carrying the stored JSON.
     */
    static void handleSuccessLogInfo(LogGroup logGroup) {
        List<FailLogInfo> failLogInfos = FailLogDataManager.getInstance().getAllFailLogInfo();
        for (FailLogInfo info : failLogInfos) {
            FailLogDataManager.getInstance().deleteFailLogInfo(info.getTime());
            Log log = new Log();
            log.PutContent("log_type", "resend");
            log.PutContent("failed_log", info.getContent());
            EventUpload.uploadLog(log);
        }
    }

    /**
     * An upload failed: the group is stored, keyed by the time of the failure.
     */
    static void handleFailLogInfo(LogGroup logGroup) {
        FailLogInfo info = new FailLogInfo(String.valueOf(System.currentTimeMillis()), logGroup.LogGroupToJsonString());
        FailLogDataManager.getInstance().insertFailLogInfo(info);
    }
}
