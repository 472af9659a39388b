/*
 * Carries one session to session/upload as a Gson-serialised body; each @SerializedName gives the
 * JSON key of its field. The constructor fixes 25 of the 26 fields, and raw_hr_json alone is set
 * afterwards through its setter. Only raw_hr_json has accessors, so the other values cannot be
 * read or changed through this class after construction. toString prints a subset for logging and
 * leaves out device, hr_zone, target_time, both indices, steps, the zones and both heart-rate
 * payloads.
 */
package com.dralerio.phone.utils.vo;

import com.google.gson.annotations.SerializedName;

/**
 * One finished heart-rate session as uploaded to the club backend (session/upload); the keys follow the
 * session record the backend gives back (ResultGetEnduranceSession.Data). Times in ms, duration in seconds,
 * hr_list the comma-separated HR samples, raw_hr_json a JSON object of timestamp -> HR.
 */
public class SessionUploadBody {

    @SerializedName("gym_id")
    private String gym_id;
    @SerializedName("device")
    private String device;
    @SerializedName("user_email")
    private String user_email;
    @SerializedName("session_id")
    private String session_id;
    @SerializedName("session_duration")
    private String session_duration;
    /**
     * Sent as a JSON number, while numeric-looking values such as avg_hr, total_cal and peak_hr
     * are strings. The backend sees each type as it is declared here, so changing one of them
     * changes the body it receives.
     */
    @SerializedName("activity_type")
    private int activity_type;
    @SerializedName("group_name")
    private String group_name;
    @SerializedName("avg_hr")
    private String avg_hr;
    @SerializedName("total_cal")
    private String total_cal;
    @SerializedName("peak_hr")
    private String peak_hr;
    @SerializedName("effort_score")
    private String effort_score;
    @SerializedName("hr_zone")
    private String hr_zone;
    /**
     * Held as strings, so they serialise as JSON strings, not numbers.
     */
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("target_time")
    private String target_time;
    @SerializedName("device_mac")
    private String device_mac;
    /**
     * Set by every constructor call, so both indices are always in the body; a caller with no
     * index passes 0, which is sent as 0.0.
     */
    @SerializedName("ruffier_index")
    private float ruffier_index;
    @SerializedName("dickson_index")
    private float dickson_index;
    @SerializedName("steps")
    private int steps;
    /**
     * Five per-zone counts, each sent under its own key as a JSON number.
     */
    @SerializedName("zone1")
    private int zone1;
    @SerializedName("zone2")
    private int zone2;
    @SerializedName("zone3")
    private int zone3;
    @SerializedName("zone4")
    private int zone4;
    @SerializedName("zone5")
    private int zone5;
    @SerializedName("hr_list")
    private String hr_list;
    /**
     * Not set by the constructor, so it stays null until setRaw_hr_json is called; a default Gson
     * instance skips null fields, and the key is then missing from the body.
     */
    @SerializedName("raw_hr_json")
    private String raw_hr_json;

    /**
     * Copies the arguments into the fields with no checks. A null string is kept as is, and a
     * default Gson instance then drops that key from the JSON.
     */
    public SessionUploadBody(String gym_id, String device, String user_email, String session_id,
                             String session_duration, int activity_type, String group_name,
                             String avg_hr, String total_cal, String peak_hr, String effort_score,
                             String hr_zone, String start_time, String end_time, String target_time,
                             String device_mac, float ruffier_index, float dickson_index, int steps,
                             int zone1, int zone2, int zone3, int zone4, int zone5, String hr_list) {
        this.gym_id = gym_id;
        this.device = device;
        this.user_email = user_email;
        this.session_id = session_id;
        this.session_duration = session_duration;
        this.activity_type = activity_type;
        this.group_name = group_name;
        this.avg_hr = avg_hr;
        this.total_cal = total_cal;
        this.peak_hr = peak_hr;
        this.effort_score = effort_score;
        this.hr_zone = hr_zone;
        this.start_time = start_time;
        this.end_time = end_time;
        this.target_time = target_time;
        this.device_mac = device_mac;
        this.ruffier_index = ruffier_index;
        this.dickson_index = dickson_index;
        this.steps = steps;
        this.zone1 = zone1;
        this.zone2 = zone2;
        this.zone3 = zone3;
        this.zone4 = zone4;
        this.zone5 = zone5;
        this.hr_list = hr_list;
    }

    public String getRaw_hr_json() {
        return raw_hr_json;
    }

    public void setRaw_hr_json(String raw_hr_json) {
        this.raw_hr_json = raw_hr_json;
    }

    @Override
    public String toString() {
        return "SessionUploadBody{" + "gym_id=" + gym_id + ", user_email=" + user_email
                + ", session_id=" + session_id + ", session_duration=" + session_duration
                + ", activity_type=" + activity_type + ", group_name=" + group_name
                + ", avg_hr=" + avg_hr + ", total_cal=" + total_cal + ", peak_hr=" + peak_hr
                + ", effort_score=" + effort_score + ", start_time=" + start_time
                + ", end_time=" + end_time + ", device_mac=" + device_mac + "}";
    }
}
