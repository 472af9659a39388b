/*
 * Gson reads the upload reply into code, message and profile_picture, the last being the URL of
 * the stored picture.
 */
package com.dralerio.phone.app.retrofit.response.response_club;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profile picture upload: the picture's URL.
 */
public class ResponseUploadProfilePic {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key is profile_picture; the field stays null when the reply carries no picture URL.
     */
    @SerializedName("profile_picture")
    private String profilePicture;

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

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    @Override
    public String toString() {
        return "ResponseUploadProfilePic{" + "code=" + code + ", message=" + message + ", profilePicture=" + profilePicture + "}";
    }
}
