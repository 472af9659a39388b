/*
 * Gson model of the response for one endurance session: a status code, a message and a Data object
 * with the session's heart-rate statistics, fitness indices and per-zone values. Gson fills the
 * fields from the @SerializedName keys, and the getters and setters only read and write them, with
 * no derived values.
 */
package com.dralerio.phone.app.retrofit.pojo;

import com.google.gson.annotations.SerializedName;

public class ResultGetEnduranceSession {
    @SerializedName("code")
    int code;
    @SerializedName("message")
    String message;
    /**
     * Null when the response has no data key, so check it before calling its getters.
     */
    @SerializedName("data")
    Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class; creating one in code requires an enclosing
     * ResultGetEnduranceSession.
     */
    public class Data {
        @SerializedName("_id")
        String _id;
        /**
         * An int code whose meaning is set by the server, not by this class.
         */
        @SerializedName("activity_type")
        int activity_type;
        @SerializedName("user_object_id")
        String user_object_id;
        @SerializedName("gym_id")
        String gym_id;
        @SerializedName("device")
        String device;
        @SerializedName("group_name")
        String group_name;
        /**
         * Held as a long, so identifiers beyond the int range are kept intact.
         */
        @SerializedName("session_id")
        long session_id;
        /**
         * Like every primitive field here, stays 0 when the key is missing, so an absent value
         * cannot be told from a real zero.
         */
        @SerializedName("session_duration")
        int session_duration;
        /**
         * avg_hr and peak_hr are ints, and Gson cannot read a fractional number into an int field,
         * so such a value fails the parse.
         */
        @SerializedName("avg_hr")
        int avg_hr;
        /**
         * Floats hold fractional values, with float precision.
         */
        @SerializedName("total_cal")
        float total_cal;
        @SerializedName("peak_hr")
        int peak_hr;
        @SerializedName("effort_score")
        float effort_score;
        /**
         * Stored apart from the five zone fields; nothing here ties hr_zone to them.
         */
        @SerializedName("hr_zone")
        int hr_zone;
        /**
         * Start and end are longs; nothing here checks that end follows start.
         */
        @SerializedName("start_time")
        long start_time;
        @SerializedName("end_time")
        long end_time;
        /**
         * device_name and device_mac are plain strings kept separately from the device field.
         */
        @SerializedName("device_name")
        String device_name;
        @SerializedName("device_mac")
        String device_mac;
        /**
         * These indices are taken as the server sends them; nothing here computes them.
         */
        @SerializedName("ruffier_index")
        float ruffier_index;
        @SerializedName("dickson_index")
        float dickson_index;
        /**
         * The five zone fields are separate ints, not an array, so code that sums them must name
         * each one.
         */
        @SerializedName("zone1")
        int zone1;
        @SerializedName("zone2")
        int zone2;
        @SerializedName("zone3")
        int zone3;
        @SerializedName("zone4")
        int zone4;
        @SerializedName("zone5")
        int zone5;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUser_object_id() {
            return user_object_id;
        }

        public void setUser_object_id(String user_object_id) {
            this.user_object_id = user_object_id;
        }

        public String getGym_id() {
            return gym_id;
        }

        public void setGym_id(String gym_id) {
            this.gym_id = gym_id;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public long getSession_id() {
            return session_id;
        }

        public void setSession_id(long session_id) {
            this.session_id = session_id;
        }

        /**
         * Returns 0 when session_duration was absent.
         */
        public int getSession_duration() {
            return session_duration;
        }

        public void setSession_duration(int session_duration) {
            this.session_duration = session_duration;
        }

        public int getAvg_hr() {
            return avg_hr;
        }

        public void setAvg_hr(int avg_hr) {
            this.avg_hr = avg_hr;
        }

        /**
         * Returns 0 when total_cal was absent.
         */
        public float getTotal_cal() {
            return total_cal;
        }

        public void setTotal_cal(float total_cal) {
            this.total_cal = total_cal;
        }

        public int getPeak_hr() {
            return peak_hr;
        }

        public void setPeak_hr(int peak_hr) {
            this.peak_hr = peak_hr;
        }

        public float getEffort_score() {
            return effort_score;
        }

        public void setEffort_score(float effort_score) {
            this.effort_score = effort_score;
        }

        public int getHr_zone() {
            return hr_zone;
        }

        public void setHr_zone(int hr_zone) {
            this.hr_zone = hr_zone;
        }

        /**
         * Returns the raw value; any conversion to a date is up to the caller.
         */
        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        /**
         * Returns the stored index as received.
         */
        public float getRuffier_index() {
            return ruffier_index;
        }

        public void setRuffier_index(float ruffier_index) {
            this.ruffier_index = ruffier_index;
        }

        public float getDickson_index() {
            return dickson_index;
        }

        public void setDickson_index(float dickson_index) {
            this.dickson_index = dickson_index;
        }

        /**
         * The zone1 to zone5 getters each return one field, and their setters replace it with no
         * range check.
         */
        public int getZone1() {
            return zone1;
        }

        public void setZone1(int zone1) {
            this.zone1 = zone1;
        }

        public int getZone2() {
            return zone2;
        }

        public void setZone2(int zone2) {
            this.zone2 = zone2;
        }

        public int getZone3() {
            return zone3;
        }

        public void setZone3(int zone3) {
            this.zone3 = zone3;
        }

        public int getZone4() {
            return zone4;
        }

        public void setZone4(int zone4) {
            this.zone4 = zone4;
        }

        public int getZone5() {
            return zone5;
        }

        public void setZone5(int zone5) {
            this.zone5 = zone5;
        }
    }
}
