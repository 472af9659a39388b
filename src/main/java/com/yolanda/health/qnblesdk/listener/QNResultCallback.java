package com.yolanda.health.qnblesdk.listener;

/**
 * 说明：操作结果回调，code 与 msg 取自 {@link com.yolanda.health.qnblesdk.constant.CheckStatus}
 */

public interface QNResultCallback {
    // code为0表示成功
    void onResult(int code, String msg);
}
