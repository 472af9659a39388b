/*
 * Gson maps the profile's JSON keys onto plain String fields. Every field, height and dates
 * included, stays as text, and nothing here parses or checks it.
 */
package com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A smart scale user profile; its id is stored as "ssx_id".
 */
public class UserSmartScaleProfile {

    /**
     * The JSON key is "_id", so only the annotation ties it to this field. Renaming the Java field
     * is harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    /**
     * No date parsing happens here, so callers must parse the text themselves.
     */
    @SerializedName("dob")
    private String dob;
    /**
     * Because this is a String, a height sent as a JSON number is still read, and Gson turns it
     * into text.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("createdAt")
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "UserSmartScaleProfile{" + "id=" + id + ", email=" + email + ", name=" + name + ", gender=" + gender + ", dob=" + dob + ", height=" + height + ", createdAt=" + createdAt + "}";
    }
}
