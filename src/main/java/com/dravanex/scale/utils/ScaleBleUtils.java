package com.dravanex.scale.utils;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.constant.BleConst;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the scale's advertisement. A scale advertises its scale service (UUID_IBT_SERVICES or
 * UUID_IBT_SERVICES_1) or one of the company names, and manufacturer specific data whose bytes
 * 0-1 are the internal model (little-endian word, written high byte first as "%02X%02X", as in
 * the 0x41 model frame) and whose byte 2 bit 0 is set while the screen is on.
 */
public class ScaleBleUtils {

    private static final List<String> SCALE_NAMES = Arrays.asList("QN-Scale", "QN-Scale1");

    public static boolean isQNScale(ScanResult result) {
        if (result == null || result.getScanRecord() == null) {
            return false;
        }
        ScanRecord record = result.getScanRecord();
        List<java.util.UUID> uuids = record.getServiceUuids();
        if (uuids.contains(BleConst.UUID_IBT_SERVICES) || uuids.contains(BleConst.UUID_IBT_SERVICES_1)) {
            return true;
        }
        String name = result.getDevice() == null ? null : result.getDevice().getName();
        if (name == null) {
            name = result.getTruthLocalName();
        }
        return name != null && SCALE_NAMES.contains(name);
    }

    /**
     * "0000" when the advertisement carries no model.
     */
    public static String decodeInternalModel(ScanRecord record) {
        byte[] data = record == null ? null : record.getFirstManufacturerData();
        if (data == null || data.length < 2) {
            return "0000";
        }
        return String.format("%02X%02X", data[1], data[0]);
    }

    public static boolean decodeState(ScanRecord record) {
        byte[] data = record == null ? null : record.getFirstManufacturerData();
        if (data == null || data.length < 3) {
            return false;
        }
        return (data[2] & 0x1) == 1;
    }
}
