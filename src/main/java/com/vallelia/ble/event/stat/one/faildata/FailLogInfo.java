package com.vallelia.ble.event.stat.one.faildata;

/**
 * An event log group that could not be uploaded, kept to be sent again; time is its key.
 */
public class FailLogInfo {
    private String time;
    private String content;

    public FailLogInfo() {
    }

    public FailLogInfo(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
