/*
 * Holds one heart-rate sample, linking a timestamp and an int reading to a result id. It has no
 * logic beyond accessors and a toString that prints all three fields.
 */
package com.dralerio.phone.utils.shared.vo;

public class SessionHrDetails {
    /**
     * A boxed Long, so it is null on a default-constructed instance; getTimestamp can then return
     * null, and unboxing that into a long throws.
     */
    Long timestamp;
    String resultid;
    /**
     * Reads 0 until it is set, which cannot be told apart from a real zero reading.
     */
    int hr;

    public SessionHrDetails() {
    }

    public SessionHrDetails(Long timestamp, String resultid, int hr) {
        this.timestamp = timestamp;
        this.resultid = resultid;
        this.hr = hr;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResultid() {
        return resultid;
    }

    public void setResultid(String resultid) {
        this.resultid = resultid;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    @Override
    public String toString() {
        return "SessionHrDetails{" +
               "timestamp=" + timestamp +
               ", resultid='" + resultid + '\'' +
               ", hr=" + hr +
               '}';
    }
}
