/* Stand-in for the Aliyun SLS Android log SDK (not served by any registry): only the members the band SDK's event upload calls; there is no log service here. */
package com.aliyun.sls.android.sdk.utils;

import android.os.Handler;

public class IPService {
    private static final IPService instance = new IPService();

    public static IPService getInstance() {
        return instance;
    }

    /**
     * Would post the public IP to the handler; no address service can be reached here, so
     * nothing is posted.
     */
    public void asyncGetIp(String url, Handler handler) {
    }
}
