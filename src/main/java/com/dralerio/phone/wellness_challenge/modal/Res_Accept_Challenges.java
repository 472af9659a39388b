/*
 * Gson maps the enrolment reply onto this class: code and message at the top level, and the "data"
 * object onto the nested UserData, which Res_check_chellenges reuses for its own data. code is an
 * Integer, so a reply without it leaves null rather than 0, and a comparison such as code == 1
 * then throws while unboxing.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of enrolling in a challenge: code 1 and the enrolment record.
 */
public class Res_Accept_Challenges {

    /**
     * Boxed, so check it for null or compare with equals before reading it as a number.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key is "data" while the Java name is userData; only the annotation ties them, so
     * the field can be renamed only if the annotation stays.
     */
    @SerializedName("data")
    private UserData userData;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public String toString() {
        return "Res_Accept_Challenges{" + "code=" + code + ", message=" + message + ", userData=" + userData + "}";
    }

    /**
     * Static, so Gson can create it without an enclosing reply object, which is also what allows
     * Res_check_chellenges to reuse it.
     */
    public static class UserData {

        @SerializedName("_id")
        private String _id;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("challenge_id")
        private String challenge_id;
        /**
         * Kept as the raw string from the reply; no date format is parsed or checked here.
         */
        @SerializedName("enrollment_date")
        private String enrollment_date;
        @SerializedName("participation_type")
        private String participation_type;
        @SerializedName("user_name")
        private String user_name;
        @SerializedName("gender")
        private String gender;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getChallenge_id() {
            return challenge_id;
        }

        public void setChallenge_id(String challenge_id) {
            this.challenge_id = challenge_id;
        }

        public String getEnrollment_date() {
            return enrollment_date;
        }

        public void setEnrollment_date(String enrollment_date) {
            this.enrollment_date = enrollment_date;
        }

        public String getParticipation_type() {
            return participation_type;
        }

        public void setParticipation_type(String participation_type) {
            this.participation_type = participation_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        @Override
        public String toString() {
            return "UserData{" + "_id=" + _id + ", user_id=" + user_id + ", challenge_id=" + challenge_id + ", enrollment_date=" + enrollment_date + ", participation_type=" + participation_type + ", user_name=" + user_name + ", gender=" + gender + "}";
        }
    }
}
