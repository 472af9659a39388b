/*
 * Receives the reply of the sign-up call in APIInterface, which carries only a numeric status
 * under "code" and a text under "message".
 */
package com.dralerio.phone.smartscale.modal;

import com.google.gson.annotations.SerializedName;

public class Res_SignUpProfile {

    @SerializedName("code")
    public Integer Status;

    @SerializedName("message")
    public String message;

    /**
     * Gson writes fields directly from the JSON, so this constructor serves code that builds a
     * reply by hand.
     */
    public Res_SignUpProfile(Integer status, String message) {
        Status = status;
        this.message = message;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
