package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Serial number of the band.
 */
public class SNInfo implements Serializable {
    public String sn;

    @Override
    public String toString() {
        return "SNInfo{" + "sn=" + sn + "}";
    }
}
