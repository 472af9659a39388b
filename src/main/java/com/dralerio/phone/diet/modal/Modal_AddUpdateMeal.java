/*
 * Gson model for an add-or-update meal response. It holds a code, a message and a data object with
 * an id, a firebase id, a diet date and total calories, all kept as strings. SerializedName maps
 * each JSON key to a field, so a Java name may differ from its key. The no-argument constructors
 * give Gson a way to create instances while reading.
 */
package com.dralerio.phone.diet.modal;

import com.google.gson.annotations.SerializedName;

public class Modal_AddUpdateMeal {
    @SerializedName("code")
    Integer code;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    Data_AddUpdate date;
    public Modal_AddUpdateMeal(Integer code, String message, Data_AddUpdate data_addUpdate) {
        this.code = code;
        this.message = message;
        this.date = data_addUpdate;
    }

    public Modal_AddUpdateMeal() {
    }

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

    /**
     * Returns null when the response had no "data" key.
     */
    public Data_AddUpdate data_addUpdate() {
        return date;
    }

    public void setDate(Data_AddUpdate data) {
        this.date = data;
    }

    /**
     * Static nested, so it can be built, by Gson or in code, without an outer instance.
     */
    public static class Data_AddUpdate {
        @SerializedName("_id")
        String _id;
        @SerializedName("firebase_id")
        String firebase_id;
        @SerializedName("diet_date")
        String diet_date;
        /**
         * Kept as a String, unlike the Double in Modal_GetMeal. Gson reads a JSON number into it
         * as text, so 1250.5 becomes "1250.5".
         */
        @SerializedName("total_calories")
        String total_calories;

        public Data_AddUpdate(String _id, String firebase_id, String diet_date, String total_calories) {
            this._id = _id;
            this.firebase_id = firebase_id;
            this.diet_date = diet_date;
            this.total_calories = total_calories;
        }

        public Data_AddUpdate() {
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getFirebase_id() {
            return firebase_id;
        }

        public void setFirebase_id(String firebase_id) {
            this.firebase_id = firebase_id;
        }

        public String getDiet_date() {
            return diet_date;
        }

        public void setDiet_date(String diet_date) {
            this.diet_date = diet_date;
        }

        public String getTotal_calories() {
            return total_calories;
        }

        public void setTotal_calories(String total_calories) {
            this.total_calories = total_calories;
        }
    }

}
