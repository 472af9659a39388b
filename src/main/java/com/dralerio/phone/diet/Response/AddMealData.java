/*
 * Gson fills code, message and id from the reply keys of the same names. A key missing from the
 * JSON leaves its field null, so code must be checked before it is unboxed.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding a meal: id is the meal's server id.
 */
public class AddMealData {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Joins the three fields for logging; null fields print as "null".
        return "AddMealData{" + "code=" + code + ", message=" + message + ", id=" + id + "}";
    }
}
