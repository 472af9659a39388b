/*
 * Holds one chat message as a Firebase Realtime Database bean: an id, the text, a long timestamp
 * and a send/receive marker. The class annotation makes the mapper skip stored keys that have no
 * matching property instead of failing.
 */
package com.dralerio.phone.utils.shared.vo;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Chat {
    String messsge;
    String id;
    long time;
    String sendRecive;

    /**
     * The empty constructor lets the Firebase mapper create an instance before it fills the fields
     * through the setters.
     */
    public Chat() {

    }

    /**
     * The id comes before messsge in the argument list, unlike the field order, so check positions
     * when calling.
     */
    public Chat(String id, String messsge, long time, String sendRecive) {
        this.messsge = messsge;
        this.id = id;
        this.time = time;
        this.sendRecive = sendRecive;
    }

    public String getMesssge() {
        return messsge;
    }

    public void setMesssge(String messsge) {
        this.messsge = messsge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendRecive() {
        return sendRecive;
    }

    public void setSendRecive(String sendRecive) {
        this.sendRecive = sendRecive;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A second getter that returns the same id field as getId.
     */
    public String getid() {
        return id;
    }
}
