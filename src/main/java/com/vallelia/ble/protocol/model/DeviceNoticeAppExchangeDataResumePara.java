package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Notice from the band about an app-started sport data exchange.
 */
public class DeviceNoticeAppExchangeDataResumePara implements Serializable {
    public int errCode;

    @Override
    public String toString() {
        return "DeviceNoticeAppExchangeDataResumePara{" + "errCode=" + errCode + "}";
    }
}
