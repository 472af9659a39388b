package com.dralerio.phone.gym.leaderboard.adapter;

/**
 * The current user's row of the live clan ranking: 1-based position, the shown metric value and
 * its icon, active time text and heart-rate zone percentage.
 */
public class RankVO {

    private int position;
    private String value;
    private String time;
    private int valueIcon;
    private int zone;

    public RankVO() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getValueIcon() {
        return valueIcon;
    }

    public void setValueIcon(int valueIcon) {
        this.valueIcon = valueIcon;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }
}
