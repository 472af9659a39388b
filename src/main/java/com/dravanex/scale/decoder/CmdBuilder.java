package com.dravanex.scale.decoder;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Builds frames in the layout the scale also uses: byte 0 the command, byte 1 the frame length,
 * then the payload (for scale commands the scale type first), and a last byte that is the sum of
 * all earlier bytes, low 8 bits.
 */
public class CmdBuilder {

    /**
     * 2000年1月1日0时0分0秒 in seconds, the same base the history frames (0x23) use.
     */
    public static final long BASE_TIME_SECONDS = 946656000L;

    /** 时间同步 */
    public static final int CMD_TIME = 0x20;
    /** 数据确认（测量结束） */
    public static final int CMD_OVER = 0x1f;

    public static byte[] buildCmd(int cmd, int... data) {
        int len = data.length + 3;
        byte[] out = new byte[len];
        out[0] = (byte) cmd;
        out[1] = (byte) len;
        for (int i = 0; i < data.length; i++) {
            out[2 + i] = (byte) data[i];
        }
        out[len - 1] = checksum(out, len - 1);
        return out;
    }

    /**
     * A numbered chunk: the sequence number then the chunk bytes.
     */
    public static byte[] buildCmd(int cmd, int num, int[] data) {
        int[] payload = new int[data.length + 1];
        payload[0] = num;
        System.arraycopy(data, 0, payload, 1, data.length);
        return buildCmd(cmd, payload);
    }

    /**
     * Acknowledges the frame of type cmd, e.g. 0x10 once the stable weight arrived.
     */
    public static byte[] buildOverCmd(int scaleType, int cmd) {
        return buildCmd(CMD_OVER, scaleType, cmd);
    }

    /**
     * Sends the time as seconds since 2000-01-01 in local time, little-endian in four bytes, as the
     * history frames carry it back.
     */
    public static byte[] builderTimeCmd(int scaleType, long timeMillis) {
        long offset = TimeZone.getDefault().getOffset(timeMillis);
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(2000, Calendar.JANUARY, 1);
        long seconds = (timeMillis + offset - base.getTimeInMillis()) / 1000;
        if (seconds < 0) {
            seconds = 0;
        }
        return buildCmd(CMD_TIME, scaleType, (int) (seconds & 0xff), (int) (seconds >> 8 & 0xff),
                (int) (seconds >> 16 & 0xff), (int) (seconds >> 24 & 0xff));
    }

    public static byte checksum(byte[] bytes, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += bytes[i] & 0xff;
        }
        return (byte) (sum & 0xff);
    }
}
