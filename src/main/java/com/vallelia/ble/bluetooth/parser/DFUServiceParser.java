/*
 * Checks BLE advertising data for a DFU service UUID by walking its length-type-payload
 * structures. The first structure whose type is a 16-bit or 128-bit service UUID list decides the
 * result. Two bytes of that list are turned into signed decimal text, higher byte first, and
 * compared with a fixed string. Other structure types are skipped, and a zero length or running
 * off the end gives false.
 */
package com.vallelia.ble.bluetooth.parser;

import android.util.Log;

public class DFUServiceParser {
    private static final String TAG = "DFUServiceParser";

    /**
     * Advertising-data type values for the 128-bit and 16-bit service UUID lists.
     */
    private static final int SERVICE_CLASS_128BIT_UUID = 0x06;
    /**
     * Compared with the decimal text of two signed bytes joined together, not with a hex UUID.
     */
    private static final String DFU_SERVICE_128BIT_UUID = "2148";

    private static final int SERVICE_CLASS_16BIT_UUID = 0x02;
    private static final String DFU_SERVICE_16BIT_UUID = "-289";

    public static boolean decodeDFUAdvData(byte[] advData) {
        if (advData == null) {
            return false;
        }

        int position = 0;
        int length = advData.length;
        int structureLength;
        int packetLength;
        int currentType;

        while (position < length) {
            //First byte of data packet is server information packet length
            structureLength = advData[position] & 0xFF;
            if (structureLength == 0) return false;
            position++;
            if (position >= length) return false;

            //Get data packet type
            currentType = advData[position];
            switch (currentType) {
                case SERVICE_CLASS_128BIT_UUID:
                    // Payload length is the structure length minus its type byte.
                    packetLength = structureLength - 1;
                    position++;
                    // Returns on the first UUID-list structure, so later structures are never
                    // examined.
                    return decodeService128BitUUID(advData,position,packetLength);
                case SERVICE_CLASS_16BIT_UUID:
                    packetLength = structureLength - 1;
                    position++;
                    return decodeService16BitUUID(advData,position,packetLength);
                default:
                    //move to next packet
                    position += structureLength;
            }
        }

        return false;
    }

    /**
     * Reads the two bytes 3 and 4 places before the end of the payload. For a single 16-byte UUID
     * stored little-endian, these are bytes 13 and 12, taken high byte first.
     */
    private static boolean decodeService128BitUUID(byte[] packetData,int startPosition,int dataLength) {
        Log.d(TAG, "StartPosition: "+startPosition + " Data length: "+dataLength);
        if (packetData == null || packetData.length == 0) return false;
        // Keeps the lower index, start + length - 4, from going negative.
        if (startPosition + dataLength < 4) {
            return false;
        }

        StringBuilder uuidText = new StringBuilder();
        // Only the higher index is checked against the array, since the other byte is one below
        // it.
        if (startPosition + dataLength - 3 >= packetData.length) {
            return false;
        }
        // Byte.toString gives signed decimal, so 0xFE becomes "-2".
        uuidText.append(Byte.toString(packetData[startPosition + dataLength - 3]));
        uuidText.append(Byte.toString(packetData[startPosition + dataLength - 4]));

        if (uuidText.toString().equals(DFU_SERVICE_128BIT_UUID)) {
            return true;
        }
        return false;
    }

    /**
     * Reads only the first 16-bit UUID in the list. It is little-endian, so the byte at start + 1
     * is the high byte and is appended first: 0x0F, 0x18 gives "24" + "15".
     */
    private static boolean decodeService16BitUUID(byte[] packetData,int startPosition,int dataLength) {
        Log.d(TAG, "StartPosition: "+startPosition + " Data length: "+dataLength);
        if (packetData == null || packetData.length == 0) return false;
        if (dataLength < 2) {
            return false;
        }
        // Makes sure both bytes at start and start + 1 lie inside the array.
        if (startPosition < 0 || startPosition + 1 >= packetData.length) {
            return false;
        }

        StringBuilder uuidText = new StringBuilder();
        uuidText.append(Byte.toString(packetData[startPosition + 1]));
        uuidText.append(Byte.toString(packetData[startPosition]));

        if (uuidText.toString().equals(DFU_SERVICE_16BIT_UUID)) {
            return true;
        }
        return false;
    }
}
