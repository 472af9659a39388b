/* Stand-in for the Aliyun SLS Android log SDK (not served by any registry): only the members the band SDK's event upload calls; there is no log service here. */
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

public interface CompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, LogException exception);
}
