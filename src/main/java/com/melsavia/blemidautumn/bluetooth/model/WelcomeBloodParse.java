package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reply 0x8d: sub 0x01 carries the welcome page text the band shows; other subs a blood
 * pressure reading (systolic, diastolic, heart rate, then the time in seconds, 4 bytes).
 */
public class WelcomeBloodParse {

    private static WelcomeBloodParse instance;
    private String welcomeText = "";

    public static synchronized WelcomeBloodParse getInstance() {
        if (instance == null) {
            instance = new WelcomeBloodParse();
        }
        return instance;
    }

    public void parseWelcome(byte[] value) {
        int length = Math.min(value[3] & 0xff, value.length - 4);
        welcomeText = length > 0 ? new String(value, 4, length, StandardCharsets.UTF_8) : "";
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public String parseBlood(byte[] value) {
        Map<String, Integer> blood = new LinkedHashMap<>();
        blood.put("systolic", ByteUtil.littleEndian(value, 4, 1));
        blood.put("diastolic", ByteUtil.littleEndian(value, 5, 1));
        blood.put("heart", ByteUtil.littleEndian(value, 6, 1));
        blood.put("time", ByteUtil.littleEndian(value, 7, 4));
        return JsonTool.toJson(blood);
    }
}
