/* Stand-in for the Edge / Silver Leaf band itself (a device): it advertises, binds, answers device info, battery and settings commands, and hands over the steps, sleep and heart-rate data a test gives it, speaking the frames of the SDK's protocol layer (SoLibNativeMethodWrapper). */
package com.vallelia.ble.bluetooth.transport;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VirtualBand {

    private static VirtualBand instance = new VirtualBand();

    public static VirtualBand get() {
        return instance;
    }

    /**
     * A fresh band: in range, unbound, no data.
     */
    public static synchronized VirtualBand reset() {
        instance = new VirtualBand();
        return instance;
    }

    private final Gson gson = new Gson();
    private String name = "Edge";
    private String macAddress = "D4:36:39:00:00:01";
    private int deviceId = 0x1234;
    private int firmwareVersion = 45;
    private int batteryLevel = 86;
    private boolean inRange = true;
    private boolean bound = false;
    private boolean findingDevice = false;
    private boolean cameraMode = false;
    private BleTransport link;

    private int steps, calories, distance, heartRate;
    private final List<Map<String, Object>> sportDays = new ArrayList<>();
    private final List<Map<String, Object>> sleepDays = new ArrayList<>();
    private final List<Map<String, Object>> heartRateDays = new ArrayList<>();
    private final Map<Integer, String> settings = new HashMap<>();
    private final List<Integer> received = new ArrayList<>();

    // ---- what a test sets

    public VirtualBand setName(String name) {
        this.name = name;
        return this;
    }

    public VirtualBand setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public VirtualBand setBatteryLevel(int level) {
        this.batteryLevel = level;
        return this;
    }

    public VirtualBand setLiveData(int steps, int calories, int distance, int heartRate) {
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.heartRate = heartRate;
        return this;
    }

    public VirtualBand addSportDay(int year, int month, int day, int steps, int calories, int distance) {
        Map<String, Object> summary = date(year, month, day);
        summary.put("totalStepCount", steps);
        summary.put("totalCalory", calories);
        summary.put("totalDistance", distance);
        sportDays.add(summary);
        return this;
    }

    /**
     * A night's sleep that ended at endHour:endMinute of the given day.
     */
    public VirtualBand addSleepDay(int year, int month, int day, int endHour, int endMinute,
                                   int totalMinutes, int lightMinutes, int deepMinutes) {
        Map<String, Object> summary = date(year, month, day);
        summary.put("sleepEndedTimeH", endHour);
        summary.put("sleepEndedTimeM", endMinute);
        summary.put("totalSleepMinutes", totalMinutes);
        summary.put("lightSleepMinutes", lightMinutes);
        summary.put("deepSleepMinutes", deepMinutes);
        sleepDays.add(summary);
        return this;
    }

    public VirtualBand addHeartRateDay(int year, int month, int day, int restingHeartRate, int... samples) {
        Map<String, Object> summary = date(year, month, day);
        summary.put("silentHeart", restingHeartRate);
        summary.put("samples", samples);
        heartRateDays.add(summary);
        return this;
    }

    /**
     * Takes the band out of range (or back); an open link is lost.
     */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange && link != null) {
            BleTransport transport = link;
            link = null;
            transport.linkLost();
        }
    }

    /**
     * The user presses the band's shutter in camera mode.
     */
    public void pressCameraShutter() {
        sendInt(556, 0);
    }

    /**
     * The user starts "find phone" on the band.
     */
    public void startFindPhone() {
        sendInt(570, 0);
    }

    // ---- what a test reads

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isInRange() {
        return inRange;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isFindingDevice() {
        return findingDevice;
    }

    public boolean isCameraMode() {
        return cameraMode;
    }

    public boolean isConnected() {
        return link != null;
    }

    /**
     * The JSON of the last setting or notice of this type, or null.
     */
    public String getSetting(int type) {
        return settings.get(type);
    }

    /**
     * Types of every command received, in order.
     */
    public List<Integer> getReceivedTypes() {
        return new ArrayList<>(received);
    }

    /**
     * The advertisement the band sends while in range: flags, the 16-bit service 0x0AF0, its name
     * and manufacturer data that starts with its device id.
     */
    public byte[] getAdvertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[3 + 4 + 2 + nameBytes.length + 6];
        int i = 0;
        adv[i++] = 2; adv[i++] = 0x01; adv[i++] = 0x06;
        adv[i++] = 3; adv[i++] = 0x03; adv[i++] = (byte) 0xF0; adv[i++] = 0x0A;
        adv[i++] = (byte) (nameBytes.length + 1); adv[i++] = 0x09;
        System.arraycopy(nameBytes, 0, adv, i, nameBytes.length);
        i += nameBytes.length;
        adv[i++] = 5; adv[i++] = (byte) 0xFF; adv[i++] = (byte) deviceId; adv[i++] = (byte) (deviceId >> 8);
        adv[i++] = 0; adv[i] = 0;
        return adv;
    }

    // ---- the link

    void onLinkUp(BleTransport transport) {
        link = transport;
    }

    void onLinkDown() {
        link = null;
    }

    void onWrite(byte[] frame) {
        if (frame == null || frame.length < 5) {
            return;
        }
        int kind = frame[0] & 0xFF;
        if (kind == 0xA1) {
            int type = u16(frame, 1);
            int length = u16(frame, 3);
            String json = new String(frame, 5, Math.min(length, frame.length - 5), StandardCharsets.UTF_8);
            int end = json.indexOf('\0');
            onJsonCommand(type, end >= 0 ? json.substring(0, end) : json);
        } else if (kind == 0xA2 && frame.length >= 13) {
            onSysEvent(u16(frame, 1), u16(frame, 3));
        }
    }

    private void onJsonCommand(int type, String json) {
        received.add(type);
        switch (type) {
            case 200: // bind
                bound = true;
                sendInt(200, 0);
                break;
            case 202: // bind auth
                sendInt(202, 0);
                break;
            case 309: { // activity count
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("sportCount", sportDays.size());
                count.put("sleepCount", sleepDays.size());
                count.put("heartRateCount", heartRateDays.size());
                sendJson(309, count);
                break;
            }
            case 310: { // HID
                Map<String, Object> hid = new LinkedHashMap<>();
                hid.put("isOpen", false);
                sendJson(310, hid);
                break;
            }
            case 320: { // do not disturb
                Map<String, Object> para = new LinkedHashMap<>();
                para.put("onOff", false);
                sendJson(320, para);
                break;
            }
            case 800: // health sync
                syncHealth();
                break;
            case 403: // reboot
                sendInt(403, 0);
                break;
            case 127: // blood pressure: no such sensor, no reply
            case 700: // GPS: no GPS, no reply
            case 701:
            case 702:
                break;
            default: // settings and notices: kept and acknowledged
                settings.put(type, json);
                sendInt(type, 0);
                break;
        }
    }

    private void onSysEvent(int base, int type) {
        received.add(type);
        if (base == 9216) {
            switch (type) {
                case 201: // unbind
                    bound = false;
                    sendInt(201, 0);
                    return;
                case 502:
                    cameraMode = true;
                    break;
                case 503:
                    cameraMode = false;
                    break;
                case 504:
                    findingDevice = true;
                    break;
                case 505:
                    findingDevice = false;
                    break;
                default:
                    break;
            }
            sendInt(type, 0);
        } else if (base == 9472) {
            switch (type) {
                case 300: {
                    Map<String, Object> mac = new LinkedHashMap<>();
                    mac.put("macAddr", macAddress);
                    sendJson(300, mac);
                    break;
                }
                case 301: {
                    Map<String, Object> basic = new LinkedHashMap<>();
                    basic.put("deivceId", deviceId);
                    basic.put("firmwareVersion", firmwareVersion);
                    basic.put("energe", batteryLevel);
                    basic.put("pairFlag", bound ? 1 : 0);
                    sendJson(301, basic);
                    break;
                }
                case 302: {
                    Map<String, Object> table = new LinkedHashMap<>();
                    table.put("alarmClock", true);
                    table.put("longSit", true);
                    table.put("findPhone", true);
                    table.put("heartRate", true);
                    table.put("sleepMonitor", true);
                    table.put("takePhoto", true);
                    table.put("displayMode", true);
                    table.put("alarmCount", 10);
                    sendJson(302, table);
                    break;
                }
                case 304: {
                    Map<String, Object> live = new LinkedHashMap<>();
                    live.put("totalStep", steps);
                    live.put("totalCalories", calories);
                    live.put("totalDistances", distance);
                    live.put("heartRate", heartRate);
                    sendJson(304, live);
                    break;
                }
                case 305: {
                    Calendar now = Calendar.getInstance();
                    Map<String, Object> time = date(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
                    time.put("monuth", time.remove("month"));
                    time.put("hour", now.get(Calendar.HOUR_OF_DAY));
                    time.put("minute", now.get(Calendar.MINUTE));
                    sendJson(305, time);
                    break;
                }
                case 315: {
                    Map<String, Object> version = new LinkedHashMap<>();
                    version.put("version", "1.0." + firmwareVersion);
                    version.put("versionCode", firmwareVersion);
                    sendJson(315, version);
                    break;
                }
                default: // other tables: not on this band
                    break;
            }
        }
    }

    /**
     * Sends every stored day, sport then sleep then heart rate, with the progress in percent, then
     * the end of the sync; sent days are cleared, as a band hands each record over once.
     */
    private void syncHealth() {
        int total = sportDays.size() + sleepDays.size() + heartRateDays.size();
        int sent = 0;
        for (Map<String, Object> day : sportDays) {
            sendJson(801, record(day, new ArrayList<Object>(), ++sent, total));
        }
        for (Map<String, Object> day : sleepDays) {
            sendJson(802, record(day, new ArrayList<Object>(), ++sent, total));
        }
        for (Map<String, Object> day : heartRateDays) {
            List<Object> items = new ArrayList<>();
            for (int sample : (int[]) day.get("samples")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("offsetMinute", 5);
                item.put("heartRaveValue", sample);
                items.add(item);
            }
            Map<String, Object> summary = new LinkedHashMap<>(day);
            summary.remove("samples");
            sendJson(803, record(summary, items, ++sent, total));
        }
        sportDays.clear();
        sleepDays.clear();
        heartRateDays.clear();
        sendInt(800, 0);
    }

    private Map<String, Object> record(Map<String, Object> summary, List<Object> items, int index, int total) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("progress", index * 100 / total);
        record.put("summary", summary);
        record.put("items", items);
        return record;
    }

    private static Map<String, Object> date(int year, int month, int day) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("year", year);
        map.put("month", month);
        map.put("day", day);
        return map;
    }

    // ---- frames to the app

    private void sendInt(int type, int result) {
        byte[] frame = new byte[11];
        frame[0] = (byte) 0xB1;
        frame[1] = (byte) type;
        frame[2] = (byte) (type >> 8);
        for (int i = 0; i < 4; i++) {
            frame[3 + i] = (byte) (result >> (8 * i));
        }
        send(frame);
    }

    private void sendJson(int type, Object payload) {
        byte[] json = gson.toJson(payload).getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[5 + json.length];
        frame[0] = (byte) 0xB2;
        frame[1] = (byte) type;
        frame[2] = (byte) (type >> 8);
        frame[3] = (byte) json.length;
        frame[4] = (byte) (json.length >> 8);
        System.arraycopy(json, 0, frame, 5, json.length);
        send(frame);
    }

    private void send(byte[] frame) {
        if (link != null) {
            link.notifyFromBand(frame);
        }
    }

    private static int u16(byte[] buffer, int offset) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8;
    }
}
