package com.melsavia.blemidautumn.bluetooth.model;

/**
 * Connection mode a ZG band reports in its 0x81 reply.
 */
public enum ZGConnectionMode {
    NotSupport, Direct, iOS, Android
}
