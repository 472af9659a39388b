/* Stand-in for the Aliyun SLS Android log SDK (not served by any registry): only the members the band SDK's event upload calls; there is no log service here. */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {
    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
