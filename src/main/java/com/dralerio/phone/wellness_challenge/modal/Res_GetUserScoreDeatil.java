/*
 * Wraps a server reply with a user's score details: code, message and one data object. Gson maps
 * the keys body_fat, muscle_mass, body_fat_diff, muscle_mass_diff and score onto UserData's
 * wk2-prefixed fields. All of these are kept as strings, so any numbers arrive as text and callers
 * must parse them. The class adds no conversion or checks.
 */
package com.dralerio.phone.wellness_challenge.modal;

import com.google.gson.annotations.SerializedName;

public class Res_GetUserScoreDeatil {

    /**
     * Boxed like the other reply wrapper's code, so a missing key leaves it null rather than 0.
     */
    @SerializedName("code")
    Integer code;

    public Res_GetUserScoreDeatil(Integer code, String message, Res_GetUserScoreDeatil.UserData data) {
        this.code = code;
        this.message = message;
        this.data = data;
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

    public Res_GetUserScoreDeatil.UserData getData() {
        return data;
    }

    public void setData(Res_GetUserScoreDeatil.UserData data) {
        this.data = data;
    }

    @SerializedName("data")
    UserData data;

    /**
     * Also a non-static inner class, so constructing it by hand requires an existing
     * Res_GetUserScoreDeatil to enclose it.
     */
    public class UserData {

        /**
         * Parameters map in order to body fat, muscle mass, their two differences and score. All
         * five are Strings, so swapping two arguments still compiles and silently mislabels
         * values.
         */
        public UserData(String wk2_bodyfat, String wk2_muscle_mass, String wk2_bodyfat_diff, String wk2_muscle_mass_diff, String wk2_score) {
            this.wk2BodyFat = wk2_bodyfat;
            this.wk2MuscleMass = wk2_muscle_mass;
            this.wk2BodyFatDiff = wk2_bodyfat_diff;
            this.wk2MuscleMassDiff = wk2_muscle_mass_diff;
            this.wk2Score = wk2_score;
        }

        @SerializedName("body_fat")
        String wk2BodyFat;

        @SerializedName("muscle_mass")
        String wk2MuscleMass;

        @SerializedName("body_fat_diff")
        String wk2BodyFatDiff;

        @SerializedName("muscle_mass_diff")
        String wk2MuscleMassDiff;

        public String getWk2BodyFat() {
            return wk2BodyFat;
        }

        public void setWk2BodyFat(String wk2BodyFat) {
            this.wk2BodyFat = wk2BodyFat;
        }

        public String getWk2MuscleMass() {
            return wk2MuscleMass;
        }

        public void setWk2MuscleMass(String wk2MuscleMass) {
            this.wk2MuscleMass = wk2MuscleMass;
        }

        public String getWk2BodyFatDiff() {
            return wk2BodyFatDiff;
        }

        public void setWk2BodyFatDiff(String wk2BodyFatDiff) {
            this.wk2BodyFatDiff = wk2BodyFatDiff;
        }

        public String getWk2MuscleMassDiff() {
            return wk2MuscleMassDiff;
        }

        public void setWk2MuscleMassDiff(String wk2MuscleMassDiff) {
            this.wk2MuscleMassDiff = wk2MuscleMassDiff;
        }

        public String getWk2Score() {
            return wk2Score;
        }

        public void setWk2Score(String wk2Score) {
            this.wk2Score = wk2Score;
        }

        /**
         * Declared last, but Gson matches it by the key "score", not by field order.
         */
        @SerializedName("score")
        String wk2Score;

    }

}
