/*
 * Walks the raw advertisement once, one AD structure at a time, and collects service UUIDs, the
 * local name and manufacturer data. It also keeps the raw bytes, so ScanResult can parcel them and
 * rebuild an equal record by parsing them again. The getters return the stored collections
 * themselves.
 */
package com.dravanex.qnble.scanner;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An advertisement split into its AD structures (length, type, data): service UUIDs, local name
 * and manufacturer specific data keyed by company id.
 */
public class ScanRecord {

    /**
     * Combined with a 16-bit value, this tail forms the full Bluetooth base UUID.
     */
    private static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    private final byte[] bytes;
    private final List<UUID> serviceUuids;
    private final String localName;
    private final SparseArray<byte[]> manufacturerData;

    private ScanRecord(byte[] bytes, List<UUID> serviceUuids, String localName, SparseArray<byte[]> manufacturerData) {
        this.bytes = bytes;
        this.serviceUuids = serviceUuids;
        this.localName = localName;
        this.manufacturerData = manufacturerData;
    }

    /**
     * Null for null bytes or a structure that runs past the end.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        List<UUID> uuids = new ArrayList<>();
        String name = null;
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        int pos = 0;
        while (pos < scanRecord.length) {
            // The length byte counts the type byte plus the data, so each loop pass moves pos by
            // length + 1 in total.
            int length = scanRecord[pos++] & 0xff;
            // A zero length marks the end of the meaningful data; the bytes after it, often zero
            // padding, are not read.
            if (length == 0) {
                break;
            }
            // For bytes 05 FF 01 02, length 5 needs five bytes after the length byte but only
            // three remain, so the whole record is rejected.
            if (pos + length > scanRecord.length) {
                return null;
            }
            int type = scanRecord[pos] & 0xff;
            int start = pos + 1;
            int dataLength = length - 1;
            switch (type) {
                // Types 0x02 and 0x03 list 16-bit UUIDs in little-endian order; bytes 0D 18 give u
                // = 0x180D and the UUID 0000180d-0000-1000-8000-00805f9b34fb.
                case 0x02:
                case 0x03:
                    // An odd trailing byte does not form a full pair and is skipped.
                    for (int i = 0; i + 1 < dataLength; i += 2) {
                        int u = (scanRecord[start + i] & 0xff) | (scanRecord[start + i + 1] & 0xff) << 8;
                        uuids.add(UUID.fromString(String.format("%08x", u) + BASE_UUID_TAIL));
                    }
                    break;
                case 0x06:
                case 0x07:
                    // Each 128-bit UUID is stored little-endian: its first 8 bytes fill the low
                    // half and the next 8 fill the high half.
                    for (int i = 0; i + 15 < dataLength; i += 16) {
                        long lsb = 0;
                        long msb = 0;
                        for (int k = 0; k < 8; k++) {
                            lsb |= ((long) scanRecord[start + i + k] & 0xff) << (8 * k);
                            msb |= ((long) scanRecord[start + i + 8 + k] & 0xff) << (8 * k);
                        }
                        uuids.add(new UUID(msb, lsb));
                    }
                    break;
                case 0x08:
                case 0x09:
                    // Types 0x08 and 0x09 carry the short and the complete name; if both appear,
                    // the later one wins. The bytes are decoded with the platform default charset.
                    name = new String(scanRecord, start, dataLength);
                    break;
                case 0xff:
                    if (dataLength >= 2) {
                        // The first two data bytes are the company id, little-endian; the rest is
                        // the payload, which may be empty.
                        int company = (scanRecord[start] & 0xff) | (scanRecord[start + 1] & 0xff) << 8;
                        byte[] data = new byte[dataLength - 2];
                        System.arraycopy(scanRecord, start + 2, data, 0, data.length);
                        // A second structure with the same company id replaces the first.
                        manufacturer.put(company, data);
                    }
                    break;
                default:
                    break;
            }
            pos += length;
        }
        return new ScanRecord(scanRecord, uuids, name, manufacturer);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public List<UUID> getServiceUuids() {
        return serviceUuids;
    }

    public String getDeviceName() {
        return localName;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerData;
    }

    /**
     * The data of the first manufacturer structure, null if there is none.
     */
    public byte[] getFirstManufacturerData() {
        // SparseArray keeps keys in ascending order, so valueAt(0) gives the data with the
        // smallest company id.
        return manufacturerData.size() > 0 ? manufacturerData.valueAt(0) : null;
    }
}
