package com.melsavia.blemidautumn.bluetooth.model;

/**
 * One weather forecast entry for the band.
 */
public class WeatherEvent {

    public int type;
    public int temperature;
    public long time;
}
