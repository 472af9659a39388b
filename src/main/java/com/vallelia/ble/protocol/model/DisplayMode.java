package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Screen orientation of the band: 1 = horizontal, 2 = vertical.
 */
public class DisplayMode implements Serializable {
    public int mode;

    @Override
    public String toString() {
        return "DisplayMode{" + "mode=" + mode + "}";
    }
}
