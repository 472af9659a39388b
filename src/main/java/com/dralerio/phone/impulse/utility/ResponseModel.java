package com.dralerio.phone.impulse.utility;

/**
 * One band reply as the impulse screens show it: its data type, the local time it came and its
 * data (JSON, or text made from it).
 */
public class ResponseModel {

    private int type;
    private String time;
    private String data;

    public ResponseModel(int type, String time, String data) {
        this.type = type;
        this.time = time;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
