package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Authorization code entered to finish a bind that needs it.
 */
public class BindAuth implements Serializable {
    public int authCode;

    @Override
    public String toString() {
        return "BindAuth{" + "authCode=" + authCode + "}";
    }
}
