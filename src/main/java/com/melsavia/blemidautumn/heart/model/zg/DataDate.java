package com.melsavia.blemidautumn.heart.model.zg;

/**
 * Collects the 0x88 reply: sub-packet 0x01 carries the number of days (and starts a new
 * list), 0x02 carries dates as year-2000, month, day triples, 0x83 ends the list (and may carry
 * dates too).
 */
public class DataDate {

    private static DataDate instance;
    private SevenDayStore store = new SevenDayStore();

    public static synchronized DataDate getInstance() {
        if (instance == null) {
            instance = new DataDate();
        }
        return instance;
    }

    public synchronized void setData(byte[] value, byte key) {
        int length = Math.min(value[3] & 0xff, value.length - 4);
        if (key == 0x01) {
            store = new SevenDayStore();
            store.totalDays = length > 0 ? value[4] & 0xff : 0;
            return;
        }
        for (int i = 4; i + 3 <= 4 + length; i += 3) {
            store.storeDateObject.add(new EveryDayInfo(2000 + (value[i] & 0xff), value[i + 1] & 0xff, value[i + 2] & 0xff));
        }
    }

    public synchronized SevenDayStore getDataDateObject() {
        return store;
    }
}
