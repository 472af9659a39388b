package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * A new message forwarded to the band; type 1 is SMS.
 */
public class NewMessageInfo implements Serializable {
    public int type;
    public String name;
    public String number;
    public String content;

    @Override
    public String toString() {
        return "NewMessageInfo{" + "type=" + type + ", " + "name=" + name + ", " + "number=" + number + ", " + "content=" + content + "}";
    }
}
