package com.melsavia.blemidautumn.bluetooth.model;

/**
 * Reply 0x82: the band's clock after the time was set (year-2000, month, day, hour, minute,
 * second after the result code).
 */
public class ZG_TimeAndWeather extends Result {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public void parseData(int sdkType, byte[] value) {
        if (value.length < 11) {
            return;
        }
        year = 2000 + (value[5] & 0xff);
        month = value[6] & 0xff;
        day = value[7] & 0xff;
        hour = value[8] & 0xff;
        minute = value[9] & 0xff;
        second = value[10] & 0xff;
    }
}
