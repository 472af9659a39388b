package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * HID (keyboard/camera shutter) pairing state of the band.
 */
public class HIDInfo implements Serializable {
    public boolean isOpen;

    @Override
    public String toString() {
        return "HIDInfo{" + "isOpen=" + isOpen + "}";
    }
}
