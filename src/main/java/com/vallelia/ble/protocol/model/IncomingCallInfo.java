package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * An incoming call forwarded to the band.
 */
public class IncomingCallInfo implements Serializable {
    public String name;
    public String phoneNumber;

    @Override
    public String toString() {
        return "IncomingCallInfo{" + "name=" + name + ", " + "phoneNumber=" + phoneNumber + "}";
    }
}
