package com.melsavia.blemidautumn.bluetooth.model;

import java.io.ByteArrayOutputStream;

/**
 * Joins the payloads (from byte 4, length in byte 3) of a reply that spans several packets; the
 * packet whose sequence byte has 0x80 set is the last.
 */
class PacketCollector {

    private final ByteArrayOutputStream payload = new ByteArrayOutputStream();

    boolean isOver(byte seq) {
        return (seq & 0x80) != 0;
    }

    synchronized void add(byte[] value) {
        if ((value[2] & 0x7f) == 0) {
            payload.reset();
        }
        int length = Math.min(value[3] & 0xff, value.length - 4);
        if (length > 0) {
            payload.write(value, 4, length);
        }
    }

    synchronized byte[] take() {
        byte[] out = payload.toByteArray();
        payload.reset();
        return out;
    }
}
