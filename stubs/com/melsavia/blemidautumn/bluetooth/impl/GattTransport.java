/* Stand-in for the band behind the Melsavia SDK's BLE transport (the GATT link that scans, connects and
 * writes / notifies the band's bytes; no band here): a plain in-memory band that a scan finds, that connects,
 * answers the ZG commands (see ZGSendBluetoothCmdImpl for the packet layout) and hands over the steps,
 * totals, heart rate, sleep and sport records a test puts in Band.day(n), and heart-rate notifications. */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GattTransport {

    public static final String SERVICE_UUID = "0000fee7-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fec8-0000-1000-8000-00805f9b34fb";

    public interface Listener {
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onConnectionStateChange(String address, int status, int newState);

        void onServicesDiscovered(String address, String serviceUuid);

        void onNotificationEnabled(String address, String characteristicUuid);

        void onNotify(String address, byte[] value);

        void onHeartRate(String address, int bpm);
    }

    /** One day of the band's records; day(0) is today. */
    public static class Day {
        public int[] minuteSteps = new int[1440];
        public int calories;
        public int distance;
        public int exerciseMinutes;
        public int sleepMinutes;
        public int latestHeart;
        public int[] minuteHeart = new int[0];
        /** sleep start / end in seconds since the epoch, 0 for no sleep; segments {start minute, end minute, type} */
        public int sleepStart;
        public int sleepEnd;
        public int deepSleep;
        public int lightSleep;
        public int wakeSleep;
        public List<int[]> sleepSegments = new ArrayList<>();
        /** {type, startMin, endMin, totalMin, steps, distance m, calories x10, heartAvg, heartMax, heart...} */
        public List<int[]> sports = new ArrayList<>();

        int steps() {
            int sum = 0;
            for (int s : minuteSteps) {
                sum += s;
            }
            return sum;
        }
    }

    public static class Band {
        public final String name;
        public final String address;
        public int rssi = -60;
        public boolean connectable = true;
        public int firmwareVersion = 110;
        public String firmwareText = "ZG V1.10";
        public int battery = 80;
        public int connectMode = 3;
        public final Map<Integer, byte[]> settings = new HashMap<>();
        public final List<byte[]> received = java.util.Collections.synchronizedList(new ArrayList<>());
        public final List<String> alerts = new ArrayList<>();
        private final Map<Integer, Day> days = new HashMap<>();
        private final ByteArrayOutputStream alert = new ByteArrayOutputStream();

        Band(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public Day day(int offset) {
            Day day = days.get(offset);
            if (day == null) {
                day = new Day();
                days.put(offset, day);
            }
            return day;
        }

        /** The last value written for a setting key, -1 when never written. */
        public int setting(int key) {
            byte[] v = settings.get(key);
            if (v == null) {
                return -1;
            }
            int r = 0;
            for (int i = v.length - 1; i >= 0; i--) {
                r = (r << 8) | (v[i] & 0xff);
            }
            return r;
        }
    }

    private static GattTransport instance;

    private final List<Band> bands = new ArrayList<>();
    private Band connected;
    private Listener linkListener;
    private boolean scanning;

    public static synchronized GattTransport getInstance(Context context) {
        if (instance == null) {
            instance = new GattTransport();
        }
        return instance;
    }

    public static synchronized GattTransport getInstance() {
        return getInstance(null);
    }

    // ---- test side

    public synchronized Band addBand(String name, String address) {
        Band band = new Band(name, address);
        bands.add(band);
        return band;
    }

    public synchronized void reset() {
        bands.clear();
        connected = null;
        linkListener = null;
        scanning = false;
    }

    public synchronized Band getConnectedBand() {
        return connected;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** A heart-rate measurement notification from the connected band. */
    public void notifyHeartRate(int bpm) {
        Band band = connected;
        Listener l = linkListener;
        if (band != null && l != null) {
            l.onHeartRate(band.address, bpm);
        }
    }

    /** Any packet from the connected band, e.g. a live workout update 0x8b sub 0x06. */
    public void notifyPacket(byte[] value) {
        Band band = connected;
        Listener l = linkListener;
        if (band != null && l != null) {
            l.onNotify(band.address, value);
        }
    }

    // ---- SDK side

    public void startScan(Listener listener) {
        scanning = true;
        List<Band> found;
        synchronized (this) {
            found = new ArrayList<>(bands);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (Band band : found) {
            if (!scanning) {
                break;
            }
            byte[] name = band.name.getBytes(StandardCharsets.UTF_8);
            byte[] record = new byte[5 + name.length];
            record[0] = 2;
            record[1] = 0x01;
            record[2] = 0x06;
            record[3] = (byte) (name.length + 1);
            record[4] = 0x09;
            System.arraycopy(name, 0, record, 5, name.length);
            listener.onDeviceFound(adapter.getRemoteDevice(band.address), band.rssi, record);
        }
    }

    public void stopScan() {
        scanning = false;
    }

    public void connect(String address, Listener listener) {
        Band band = null;
        synchronized (this) {
            for (Band b : bands) {
                if (b.address.equalsIgnoreCase(address)) {
                    band = b;
                }
            }
        }
        if (band == null || !band.connectable) {
            listener.onConnectionStateChange(address, 133, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        connected = band;
        linkListener = listener;
        listener.onConnectionStateChange(address, 0, BluetoothProfile.STATE_CONNECTED);
        listener.onServicesDiscovered(address, SERVICE_UUID);
        listener.onNotificationEnabled(address, NOTIFY_UUID);
    }

    public void disconnect() {
        Band band = connected;
        Listener l = linkListener;
        connected = null;
        if (band != null && l != null) {
            l.onConnectionStateChange(band.address, 0, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public boolean write(byte[] data) {
        Band band = connected;
        Listener l = linkListener;
        if (band == null || l == null || data.length < 4) {
            return false;
        }
        band.received.add(data);
        for (byte[] reply : answer(band, data)) {
            l.onNotify(band.address, reply);
        }
        return true;
    }

    // ---- the band's answers

    private static byte[] p(int cmd, int sub, int seq, byte[] payload) {
        byte[] out = new byte[4 + payload.length];
        out[0] = (byte) cmd;
        out[1] = (byte) sub;
        out[2] = (byte) seq;
        out[3] = (byte) Math.min(payload.length, 255);
        System.arraycopy(payload, 0, out, 4, payload.length);
        return out;
    }

    private static byte[] b(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static void le(ByteArrayOutputStream out, long value, int length) {
        for (int i = 0; i < length; i++) {
            out.write((int) ((value >> (8 * i)) & 0xff));
        }
    }

    private static Calendar date(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c;
    }

    private static void date(ByteArrayOutputStream out, int offset) {
        Calendar c = date(offset);
        out.write(c.get(Calendar.YEAR) - 2000);
        out.write(c.get(Calendar.MONTH) + 1);
        out.write(c.get(Calendar.DAY_OF_MONTH));
    }

    private List<byte[]> answer(Band band, byte[] in) {
        int cmd = in[0] & 0xff;
        int sub = in[1] & 0xff;
        int length = Math.min(in[3] & 0xff, in.length - 4);
        List<byte[]> out = new ArrayList<>();
        switch (cmd) {
            case 0x01:
                if (length > 0) {
                    band.connectMode = in[4] & 0xff;
                }
                out.add(p(0x81, 0, 0x80, b(0, band.connectMode)));
                break;
            case 0x02: {
                Calendar c = Calendar.getInstance();
                out.add(p(0x82, 0, 0x80, b(0, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND))));
                break;
            }
            case 0x05:
                if (sub == 1) {
                    byte[] v = new byte[length];
                    System.arraycopy(in, 4, v, 0, length);
                    band.settings.put(in[2] & 0xff, v);
                    out.add(p(0x85, 1, 0x80, b(0)));
                } else {
                    out.addAll(settingsPages(band));
                }
                break;
            case 0x06: {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(0);
                le(o, band.firmwareVersion, 2);
                byte[] text = band.firmwareText.getBytes(StandardCharsets.UTF_8);
                o.write(text.length);
                o.write(text, 0, text.length);
                out.add(p(0x86, 0, 0x80, o.toByteArray()));
                break;
            }
            case 0x07:
                out.add(p(0x87, sub, 0x80, b(0)));
                break;
            case 0x08: {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                int count = 0;
                for (int d = 0; d < 7; d++) {
                    if (band.days.containsKey(d)) {
                        date(o, d);
                        count++;
                    }
                }
                out.add(p(0x88, 0, 0x01, b(count)));
                out.add(p(0x88, 0, 0x02, o.toByteArray()));
                out.add(p(0x88, 0, 0x83, new byte[0]));
                break;
            }
            case 0x09:
                out.addAll(readData(band, (sub >> 4) & 0x0f, sub & 0x0f, sub));
                break;
            case 0x0a:
                out.add(p(0x8a, 0, 0x80, b(0)));
                break;
            case 0x0f:
                band.alert.write(in, 4, length);
                if ((in[2] & 0x80) != 0) {
                    band.alerts.add((sub == 1 ? "CALL:" : "MSG:") + new String(band.alert.toByteArray(), StandardCharsets.UTF_8));
                    band.alert.reset();
                }
                out.add(p(0x8f, sub, 0x80, b(0)));
                break;
            default:
                out.add(p(cmd | 0x80, sub, 0x80, b(1)));
                break;
        }
        return out;
    }

    private List<byte[]> settingsPages(Band band) {
        List<byte[]> pages = new ArrayList<>();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        le(o, Math.max(band.setting(0x01), 0), 4);
        le(o, Math.max(band.setting(0x02), 0), 2);
        le(o, Math.max(band.setting(0x03), 0), 2);
        le(o, Math.max(band.setting(0x04), 0), 1);
        byte[] stride = band.settings.get(0x05);
        o.write(stride != null && stride.length > 0 ? stride[0] : 0);
        o.write(stride != null && stride.length > 1 ? stride[1] : 0);
        pages.add(p(0x85, 0, 0x01, o.toByteArray()));
        o = new ByteArrayOutputStream();
        for (int key : new int[]{0x06, 0x07, 0x08, 0x09, 0x0a}) {
            le(o, Math.max(band.setting(key), 0), 1);
        }
        le(o, band.setting(0x0b) < 0 ? 0 : band.setting(0x0b), 4);
        le(o, Math.max(band.setting(0x0c), 0), 1);
        le(o, band.setting(0x0d) < 0 ? 0 : band.setting(0x0d), 4);
        byte[] longSit = band.settings.get(0x10);
        o.write(longSit == null ? new byte[6] : longSit, 0, longSit == null ? 6 : Math.min(6, longSit.length));
        pages.add(p(0x85, 0, 0x02, o.toByteArray()));
        o = new ByteArrayOutputStream();
        le(o, band.firmwareVersion, 2);
        le(o, 1, 2);
        o.write(band.battery);
        pages.add(p(0x85, 0, 0x83, o.toByteArray()));
        return pages;
    }

    private List<byte[]> readData(Band band, int offset, int kind, int sub) {
        Day day = band.day(offset);
        List<byte[]> out = new ArrayList<>();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        switch (kind) {
            case 0:
                date(o, offset);
                le(o, day.steps(), 3);
                le(o, day.calories, 2);
                le(o, day.distance, 2);
                le(o, day.exerciseMinutes, 2);
                le(o, day.sleepMinutes, 2);
                o.write(day.latestHeart);
                o.write(0);
                out.add(p(0x89, sub, 0x81, o.toByteArray()));
                break;
            case 1:
                date(o, offset);
                out.add(p(0x89, sub, 0, o.toByteArray()));
                for (int i = 0; i < 90; i++) {
                    byte[] chunk = new byte[16];
                    for (int j = 0; j < 16; j++) {
                        chunk[j] = (byte) Math.min(255, day.minuteSteps[i * 16 + j]);
                    }
                    out.add(p(0x89, sub, i + 1, chunk));
                }
                out.add(p(0x89, sub, 0xdb, new byte[0]));
                break;
            case 2: {
                date(o, offset);
                for (int hr : day.minuteHeart) {
                    o.write(hr);
                }
                byte[] payload = o.toByteArray();
                byte[] packet = new byte[4 + payload.length];
                packet[0] = (byte) 0x89;
                packet[1] = (byte) sub;
                packet[2] = (byte) 0x80;
                packet[3] = (byte) Math.min(255, payload.length);
                System.arraycopy(payload, 0, packet, 4, payload.length);
                out.add(packet);
                break;
            }
            case 3:
                date(o, offset);
                le(o, day.sleepStart, 4);
                le(o, day.sleepEnd, 4);
                le(o, day.deepSleep + day.lightSleep, 2);
                le(o, day.deepSleep, 2);
                le(o, day.lightSleep, 2);
                le(o, day.wakeSleep, 2);
                out.add(p(0x89, sub, 0, o.toByteArray()));
                for (int i = 1; i <= 16; i++) {
                    ByteArrayOutputStream s = new ByteArrayOutputStream();
                    for (int k = (i - 1) * 3; k < Math.min(i * 3, day.sleepSegments.size()); k++) {
                        int[] seg = day.sleepSegments.get(k);
                        le(s, seg[0], 2);
                        le(s, seg[1], 2);
                        s.write(seg[2]);
                    }
                    out.add(p(0x89, sub, i == 16 ? 0x90 : i, s.toByteArray()));
                }
                break;
            case 4:
                date(o, offset);
                o.write(day.sports.size());
                out.add(p(0x89, sub, day.sports.isEmpty() ? 0x80 : 0, o.toByteArray()));
                for (int i = 0; i < day.sports.size(); i++) {
                    int[] s = day.sports.get(i);
                    ByteArrayOutputStream r = new ByteArrayOutputStream();
                    r.write(s[0]);
                    le(r, s[1], 2);
                    le(r, s[2], 2);
                    le(r, s[3], 2);
                    le(r, s[4], 4);
                    le(r, s[5], 4);
                    le(r, s[6], 2);
                    r.write(s[7]);
                    r.write(s[8]);
                    for (int k = 9; k < s.length; k++) {
                        r.write(s[k]);
                    }
                    out.add(p(0x89, sub, (i + 1) | (i == day.sports.size() - 1 ? 0x80 : 0), r.toByteArray()));
                }
                break;
            default:
                out.add(p(0x89, sub, 0x80, b(1)));
                break;
        }
        return out;
    }
}
