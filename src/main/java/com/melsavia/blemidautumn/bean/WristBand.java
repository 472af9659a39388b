package com.melsavia.blemidautumn.bean;

import java.io.Serializable;

/**
 * A band found by a scan or saved by the app: its name, MAC address and signal strength. Two
 * bands are the same band when their addresses are equal.
 */
public class WristBand implements Serializable {

    private String name;
    private String address;
    private int rssi;

    public WristBand(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public WristBand(String name, String address, int rssi) {
        this(name, address);
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WristBand)) {
            return false;
        }
        String other = ((WristBand) o).address;
        return address == null ? other == null : address.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.toUpperCase().hashCode();
    }

    @Override
    public String toString() {
        return "WristBand{name='" + name + "', address='" + address + "', rssi=" + rssi + "}";
    }
}
