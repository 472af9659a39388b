package com.dralerio.phone.app.retrofit;

import com.google.gson.annotations.SerializedName;

/** Error body of the backend: {"message": "..."}; read by RetrofitCallBack. */
public class ErroResponce {
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
