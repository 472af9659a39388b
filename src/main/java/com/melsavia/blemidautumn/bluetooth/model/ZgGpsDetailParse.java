package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS points (reply 0x8c, sub other than 0 and 0x5a): latitude and longitude in 1e-6 degrees
 * (4 bytes each, signed), collected over packets until the last one or the end mark.
 */
public class ZgGpsDetailParse {

    private static ZgGpsDetailParse instance;
    private final PacketCollector collector = new PacketCollector();
    private final List<double[]> points = new ArrayList<>();

    public static synchronized ZgGpsDetailParse getInstance() {
        if (instance == null) {
            instance = new ZgGpsDetailParse();
        }
        return instance;
    }

    public boolean isOver(byte seq) {
        return collector.isOver(seq);
    }

    public void addList(byte[] value) {
        collector.add(value);
    }

    public synchronized String parse(byte[] value) {
        collector.add(value);
        byte[] data = collector.take();
        for (int i = 0; i + 8 <= data.length; i += 8) {
            points.add(new double[]{ByteUtil.littleEndian(data, i, 4) / 1e6, ByteUtil.littleEndian(data, i + 4, 4) / 1e6});
        }
        return JsonTool.toJson(points);
    }

    /**
     * All points collected since the last end mark; the list starts again.
     */
    public synchronized String parseOver() {
        String json = JsonTool.toJson(points);
        points.clear();
        return json;
    }
}
