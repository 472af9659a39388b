/*
 * Builds a feedback event log from the given type and description, then adds the common fields
 * supplied by CommonEvent.
 */
package com.vallelia.ble.event.stat.one;

import com.aliyun.sls.android.sdk.model.Log;

class FeedbackEvent {
    static Log createFeedbackLog(String type, String desc) {
        Log log = new Log();
        log.PutContent("log_type", "feedback");
        log.PutContent("feedback_type", type);
        log.PutContent("feedback_extra", desc);
        CommonEvent.addCommonPara(log);
        return log;
    }
}
