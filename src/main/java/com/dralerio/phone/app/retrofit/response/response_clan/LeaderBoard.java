/*
 * Gson fills name, url, email and value from one leaderboard JSON row, and two derived getters
 * return display forms: the value rounded to a whole number and the first word of the name.
 */
package com.dralerio.phone.app.retrofit.response.response_clan;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a gym leaderboard: the member, the picture URL and the value of the chosen metric.
 */
public class LeaderBoard {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stored as double so fractional values from the server parse, while getValue hands out a
     * rounded int.
     */
    @SerializedName("value")
    private double value;

    public int getValue() {
        // Math.round rounds half up, e.g. 12.5 gives 13, 12.49 gives 12 and -2.5 gives -2.
        return (int) Math.round(value);
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** The first word of the name. */
    public String getFirstName() {
        // A row without a name gives an empty string rather than null.
        if (name == null) return "";
        String trimmed = name.trim();
        // Only the space character splits, e.g. "  first second " trims to "first second" and
        // gives "first", while a single word is returned whole.
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    @Override
    public String toString() {
        return "LeaderBoard{" + "name=" + name + ", url=" + url + ", email=" + email + "}";
    }
}
