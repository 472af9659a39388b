/*
 * Sends analytics event logs to a hosted log service through the SDK's LOGClient, but only when
 * ExportJarFileConfig allows it. A single Log is wrapped in its own LogGroup tagged with a source
 * IP, then posted asynchronously. Results go to FailLogHandler and to an optional
 * IEventStatCallBack. The source IP is a static field that a main-looper Handler fills once an IP
 * lookup finishes, and it is also saved to preferences. Until then the last saved IP, or the text
 * " no ip ", is used. init builds the shared configuration that each upload hands to LOGClient.
 */
package com.vallelia.ble.event.stat.one;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ExportJarFileConfig;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.aliyun.sls.android.sdk.utils.IPService;
import com.vallelia.ble.logs.LogTool;

public class EventUpload {
    private static final String endpoint = "cn-hongkong.log.aliyuncs.com";
    private static final String project = "ido-ble-lib";
    private static final String logStore = "log-event";
    private static final String AK = "YOUR_ACCESS_KEY_ID";
    private static final String SK = "YOUR_ACCESS_KEY_SECRET";
    private static String source_ip = "";
    /**
     * Built once by initConfig and passed to every LOGClient created in asyncUploadLog; it stays
     * null until init runs.
     */
    private static ClientConfiguration conf;

    /**
     * Bound to the main looper, so source_ip is written on the main thread when the lookup started
     * in getSourceIp delivers its result.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // message carrying the public IP resolved by IPService
            if (msg.what == 1530101) {
                source_ip = (String) msg.obj;
                // Persisting the IP lets a later process fall back to it before its own lookup has
                // finished.
                StatParaUtils.getInstance().saveLastIP(source_ip);
            }
        }
    };

    static void init() {
        initConfig();
    }

    private static void initConfig() {
        // Repeated init calls keep the first configuration.
        if (conf != null) {
            return;
        }
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        // Turns off the SDK's own console logging.
        SLSLog.disableLog();
    }

    /**
     * 单条埋点日志
     *
     * @param log 日志
     */
    public static void uploadLog(Log log) {
        uploadLog(log, null);
    }

    /**
     * 带回调，发送单条埋点日志
     *
     * @param log      单条日志
     * @param callBack 回调
     */
    public static void uploadLog(Log log, IEventStatCallBack callBack) {
        asyncUploadLog(log, callBack);
    }

    /**
     * 批量发送
     *
     * @param logGroup 日志
     */
    static void uploadLogGroup(LogGroup logGroup) {
        asyncUploadLog(logGroup, null);
    }


    /**
     * 此方法会在内部判断是否需要发送
     *
     * @param logGroup 日志
     */
    private static void asyncUploadLog(final LogGroup logGroup, final IEventStatCallBack callBack) {
        // When event logging is switched off, this returns without calling callBack, so the caller
        // gets neither onSuccess nor onFailed.
        if (!ExportJarFileConfig.isOpenLogEvent()) {
            return;
        }
        // The lookup is asynchronous, so this upload keeps the IP its group already carries; only
        // later uploads can see the result.
        getSourceIp();
        // A fresh credential provider and client are built for each upload, and all of them share
        // conf.
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(AK, SK);
        LOGClient logClient = new LOGClient(endpoint, credentialProvider, conf);
        try {
            PostLogRequest request = new PostLogRequest(project, logStore, logGroup);
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    // 处理之前发送失败的日志
                    if (request != null && request.mLogGroup != null)
                        FailLogHandler.handleSuccessLogInfo(request.mLogGroup);
                    if (callBack != null)
                        callBack.onSuccess();
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    if (request != null && request.mLogGroup != null) {
                        FailLogHandler.handleFailLogInfo(request.mLogGroup);
                        // The failed group is also written to the error log as JSON.
                        LogTool.e("LOG_EVENT", request.mLogGroup.LogGroupToJsonString());
                    }
                    if (callBack != null)
                        callBack.onFailed();
                }
            });
        } catch (LogException e) {
            // Building or posting the request can throw synchronously; the callback still gets
            // onFailed in that case.
            LogTool.e("LOG_EVENT", e.toString());
            if (callBack != null)
                callBack.onFailed();
        }
    }

    private static void asyncUploadLog(Log log, String source_ip, IEventStatCallBack callBack) {
        if (TextUtils.isEmpty(source_ip)) {
            source_ip = StatParaUtils.getInstance().getLastIP();
            if (TextUtils.isEmpty(source_ip))
                source_ip = " no ip ";
        }
        // Each single log gets its own group, with a fixed first argument and the resolved IP.
        LogGroup logGroup = new LogGroup("IDO_BLE_LIB", source_ip);
        logGroup.PutLog(log);
        asyncUploadLog(logGroup, callBack);
    }

    private static void asyncUploadLog(Log log, IEventStatCallBack callBack) {
        asyncUploadLog(log, source_ip, callBack);
    }

    private static void getSourceIp() {
        // A lookup starts on every upload until the handler has stored a result in memory; an IP
        // saved in preferences does not stop it.
        if (!TextUtils.isEmpty(source_ip))
            return;
        try {
            IPService.getInstance().asyncGetIp("https://api.ipify.org?format=text", handler);
        } catch (Exception e) {
            LogTool.e("LOG_EVENT", e.toString());
        }
    }
}
