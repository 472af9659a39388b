/*
 * Wraps a server reply carrying a user's challenge readings: a numeric code, a message and a
 * challengeData object. Gson maps the keys code, message and challengeData onto the outer fields.
 * The inner ChallengeData holds the record's _id and the challenge_data array, parsed into
 * ChallengeWeekDataList rows.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Res_ChallengeWeekData {

    @SerializedName("code")
    Integer code;

    public Res_ChallengeWeekData(Integer code, String message, Res_ChallengeWeekData.ChallengeData challengeData) {
        this.code = code;
        this.message = message;
        this.challengeData = challengeData;
    }

    @SerializedName("message")
    String message;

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

    public Res_ChallengeWeekData.ChallengeData getChallengeData() {
        return challengeData;
    }

    public void setChallengeData(Res_ChallengeWeekData.ChallengeData challengeData) {
        this.challengeData = challengeData;
    }

    @SerializedName("challengeData")
    ChallengeData challengeData;

    /**
     * Non-static inner class, so building one in Java needs an enclosing Res_ChallengeWeekData
     * instance, as in outer.new ChallengeData(...).
     */
    public class ChallengeData {

        @SerializedName("_id")
        String _id;

        public ChallengeData(String id, List<ChallengeWeekDataList> challengeWeekDataLists) {
            this._id = id;
            this.challengeWeekDataLists = challengeWeekDataLists;
        }

        public List<ChallengeWeekDataList> getChallengeWeekDataLists() {
            return challengeWeekDataLists;
        }

        public void setChallengeWeekDataLists(List<ChallengeWeekDataList> challengeWeekDataLists) {
            this.challengeWeekDataLists = challengeWeekDataLists;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * The Java name differs from the JSON key challenge_data and only the annotation links
         * them. Renaming the field keeps parsing working, but changing the string does not.
         */
        @SerializedName("challenge_data")
        List<ChallengeWeekDataList> challengeWeekDataLists;

    }

}
