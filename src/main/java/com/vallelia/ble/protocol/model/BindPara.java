/*
 * Serializable holder of the phone's os code, os version and model name; toString prints each
 * field, showing null for a missing model.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Parameters of a bind request.
 */
public class BindPara implements Serializable {
    public int os;
    public int osVersion;
    public String phoneModel;

    @Override
    public String toString() {
        return "BindPara{" + "os=" + os + ", " + "osVersion=" + osVersion + ", " + "phoneModel=" + phoneModel + "}";
    }
}
