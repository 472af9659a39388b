/*
 * Decodes protobuf payloads without a schema: fields walks the wire format and keys each value by
 * its field number as a string. The String parsers pass that map through JsonTool,
 * parse00DeviceInfo and parse70RealInfo return the map itself, and parse02MsgNotify and
 * parse06DeviceConf only log.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replies of SDK type 4 bands, whose payloads are protobuf messages. Each message is read as its
 * top-level fields (field number to value: varints as numbers, length-delimited fields as text
 * when printable, else hex).
 */
public class ProtoBufReceiverCmd {

    /**
     * A field number seen twice keeps its last value in the place of its first appearance, so a
     * repeated field loses all but one value.
     */
    static Map<String, Object> fields(byte[] data) {
        Map<String, Object> map = new LinkedHashMap<>();
        int i = 0;
        try {
            while (i < data.length) {
                long key = 0;
                int shift = 0;
                byte b;
                do {
                    b = data[i++];
                    key |= (long) (b & 0x7f) << shift;
                    shift += 7;
                } while ((b & 0x80) != 0);
                // Bytes 08 96 01 give key 0x08, so field 1 with wire type 0. The value is 0x16 +
                // (1 << 7) = 150, stored under "1" as a Long.
                int field = (int) (key >>> 3);
                int wire = (int) (key & 7);
                if (wire == 0) {
                    long v = 0;
                    shift = 0;
                    do {
                        b = data[i++];
                        v |= (long) (b & 0x7f) << shift;
                        shift += 7;
                    } while ((b & 0x80) != 0);
                    map.put(String.valueOf(field), v);
                } else if (wire == 2) {
                    int len = 0;
                    shift = 0;
                    do {
                        b = data[i++];
                        len |= (b & 0x7f) << shift;
                        shift += 7;
                    } while ((b & 0x80) != 0);
                    byte[] bytes = new byte[len];
                    System.arraycopy(data, i, bytes, 0, len);
                    i += len;
                    // Bytes 12 02 68 69 give field 2, length 2 and the text "hi"; a zero-length
                    // field becomes an empty string.
                    map.put(String.valueOf(field), printable(bytes) ? new String(bytes, StandardCharsets.UTF_8) : ByteUtil.bytesToHex(bytes));
                } else if (wire == 5) {
                    map.put(String.valueOf(field), ByteUtil.littleEndian(data, i, 4));
                    i += 4;
                } else if (wire == 1) {
                    // Arrays.copyOfRange pads with zeros when fewer than eight bytes remain, so a
                    // cut-short fixed64 field still yields eight bytes of hex, the missing ones
                    // zero.
                    map.put(String.valueOf(field), ByteUtil.bytesToHex(java.util.Arrays.copyOfRange(data, i, i + 8)));
                    i += 8;
                } else {
                    // Group wire types 3 and 4 and types 6 and 7 stop the walk here, keeping the
                    // fields read so far.
                    break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A varint or length prefix running past the end of data lands here, and the map built
            // so far is still returned.
            KLog.e("protobuf payload cut short " + ByteUtil.bytesToHex(data));
        }
        return map;
    }

    private static boolean printable(byte[] bytes) {
        for (byte b : bytes) {
            // Tab and other control bytes make the field hex, while bytes from 0x80 up pass, so
            // UTF-8 text in any script stays text.
            if ((b & 0xff) < 0x20 && b != '\n') {
                return false;
            }
        }
        return true;
    }

    private static String json(byte[] data) {
        return JsonTool.toJson(fields(data));
    }

    public static String parseFFConnectParmas(byte[] data) {
        return json(data);
    }

    /**
     * Returns the map rather than JSON, so callers look up fields by number strings such as "1".
     */
    public static Map<String, Object> parse00DeviceInfo(byte[] data) {
        return fields(data);
    }

    public static String parse01PeerInfo(byte[] data) {
        return json(data);
    }

    /**
     * A notification the band passed on; only logged.
     */
    public static void parse02MsgNotify(byte[] data) {
        KLog.d("msg notify " + json(data));
    }

    public static String parse03Weather(byte[] data) {
        return json(data);
    }

    public static String parse04Alarm(byte[] data) {
        return json(data);
    }

    public static String parse05Sedentariness(byte[] data) {
        return json(data);
    }

    /**
     * The band's configuration echo; only logged.
     */
    public static void parse06DeviceConf(byte[] data) {
        KLog.d("device conf " + json(data));
    }

    public static String parse07Calendar(byte[] data) {
        return json(data);
    }

    public static String parse08MotorConf(byte[] data) {
        return json(data);
    }

    public static String parse09DataInfo(byte[] data) {
        return json(data);
    }

    public static Map<String, Object> parse70RealInfo(byte[] data) {
        return fields(data);
    }

    public static String parse80HisData(byte[] data) {
        return json(data);
    }

    public static String parse90FileDescUpdate(byte[] data) {
        return json(data);
    }
}
