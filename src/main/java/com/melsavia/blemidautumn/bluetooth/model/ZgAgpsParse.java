/*
 * Turns each AGPS reply into a small JSON object built by one shared helper. The four public
 * methods differ only in the kind label they pass to it. A synchronized getInstance creates one
 * instance on first use and hands it out, and that instance holds no state.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AGPS file transfer replies (0x0e start / write, 0x8e check): each carries a result code and a
 * number (packet size, written offset or checksum).
 */
public class ZgAgpsParse {

    private static ZgAgpsParse instance;

    public static synchronized ZgAgpsParse getInstance() {
        if (instance == null) {
            instance = new ZgAgpsParse();
        }
        return instance;
    }

    /**
     * Reads the result code at byte 4 and a 4-byte number at bytes 5 to 8, so a reply needs at
     * least 9 bytes. The LinkedHashMap keeps the keys in the order kind, result, value in the
     * JSON.
     */
    private static String reply(String kind, byte[] value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("kind", kind);
        map.put("result", ByteUtil.littleEndian(value, 4, 1));
        map.put("value", ByteUtil.littleEndian(value, 5, 4));
        return JsonTool.toJson(map);
    }

    public String parseStart(byte[] value) {
        return reply("start", value);
    }

    public String parseWrite(byte[] value) {
        return reply("write", value);
    }

    public String parseCheck(byte[] value) {
        return reply("check", value);
    }

    public String parseCheckStatue(byte[] value) {
        return reply("checkStatus", value);
    }
}
