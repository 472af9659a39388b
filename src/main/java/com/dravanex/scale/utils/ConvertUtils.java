package com.dravanex.scale.utils;

import java.util.ArrayList;

public class ConvertUtils {

    /**
     * Each byte as an unsigned int 0-255.
     */
    public static int[] bytes2Ints(byte[] bytes) {
        int[] result = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[i] & 0xff;
        }
        return result;
    }

    /**
     * Cuts src into a first chunk of firstLen bytes and further chunks of otherLen bytes; the last
     * chunk may be shorter. An empty array gives an empty list.
     */
    public static ArrayList<byte[]> splitArray(byte[] src, int firstLen, int otherLen) {
        ArrayList<byte[]> list = new ArrayList<>();
        int pos = 0;
        int len = firstLen;
        while (pos < src.length) {
            int size = Math.min(len, src.length - pos);
            byte[] chunk = new byte[size];
            System.arraycopy(src, pos, chunk, 0, size);
            list.add(chunk);
            pos += size;
            len = otherLen;
        }
        return list;
    }
}
