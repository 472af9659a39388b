package com.vallelia.ble.bluetooth.parser;

import com.vallelia.ble.bluetooth.utils.ConnectConstants;

import java.nio.charset.StandardCharsets;

/**
 * Reads fields out of raw advertising data: a sequence of [length][type][data...] structures,
 * where length counts the type byte and the data.
 */
public class ScannerServiceParser {

    private static final int TYPE_SERVICE_16BIT_UUID_INCOMPLETE = 0x02;
    private static final int TYPE_SERVICE_16BIT_UUID_COMPLETE = 0x03;
    private static final int TYPE_SHORTENED_LOCAL_NAME = 0x08;
    private static final int TYPE_COMPLETE_LOCAL_NAME = 0x09;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * The data of the first manufacturer-specific structure, or null when there is none.
     */
    public static byte[] decodeManufacturer(byte[] advData) {
        return findStructure(advData, TYPE_MANUFACTURER_SPECIFIC_DATA);
    }

    /**
     * The complete local name, else the shortened one, else null.
     */
    public static String decodeDeviceName(byte[] advData) {
        byte[] name = findStructure(advData, TYPE_COMPLETE_LOCAL_NAME);
        if (name == null) {
            name = findStructure(advData, TYPE_SHORTENED_LOCAL_NAME);
        }
        if (name == null) {
            return null;
        }
        return new String(name, StandardCharsets.UTF_8);
    }

    /**
     * True when a 16-bit service UUID list holds the band's normal-mode service.
     */
    public static boolean isInNormalMode(byte[] advData) {
        return hasService16(advData, ConnectConstants.NORMAL_SERVICE_UUID_16);
    }

    /**
     * True when a 16-bit service UUID list holds the firmware upgrade service.
     */
    public static boolean isInDFUMode(byte[] advData) {
        return hasService16(advData, ConnectConstants.DFU_SERVICE_UUID_16);
    }

    private static boolean hasService16(byte[] advData, int uuid) {
        byte[] list = findStructure(advData, TYPE_SERVICE_16BIT_UUID_COMPLETE);
        if (list == null) {
            list = findStructure(advData, TYPE_SERVICE_16BIT_UUID_INCOMPLETE);
        }
        if (list == null) {
            return false;
        }
        // UUIDs are little-endian pairs
        for (int i = 0; i + 1 < list.length; i += 2) {
            int value = (list[i] & 0xFF) | (list[i + 1] & 0xFF) << 8;
            if (value == uuid) {
                return true;
            }
        }
        return false;
    }

    private static byte[] findStructure(byte[] advData, int type) {
        if (advData == null) {
            return null;
        }
        int position = 0;
        while (position < advData.length) {
            int length = advData[position] & 0xFF;
            // a zero length ends the significant part of the data
            if (length == 0) {
                return null;
            }
            // the structure runs past the end of the data
            if (position + length >= advData.length) {
                return null;
            }
            int currentType = advData[position + 1] & 0xFF;
            if (currentType == type) {
                byte[] data = new byte[length - 1];
                System.arraycopy(advData, position + 2, data, 0, length - 1);
                return data;
            }
            position += length + 1;
        }
        return null;
    }
}
