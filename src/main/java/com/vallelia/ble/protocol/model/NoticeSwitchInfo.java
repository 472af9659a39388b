/*
 * Three boolean switches, one each for calls, SMS and apps, all false by default; toString prints
 * each by name.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * State of the band's notification center switches.
 */
public class NoticeSwitchInfo implements Serializable {
    public boolean callSwitch;
    public boolean smsSwitch;
    public boolean appSwitch;

    @Override
    public String toString() {
        return "NoticeSwitchInfo{" + "callSwitch=" + callSwitch + ", " + "smsSwitch=" + smsSwitch + ", " + "appSwitch=" + appSwitch + "}";
    }
}
