/*
 * Gson binds a latitude and longitude pair from the JSON keys "lat" and "long"; each field stays
 * null when its key is absent from the response.
 */
package com.dralerio.phone.Gym_Attendance_QR.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A gym's position.
 */
public class GymLocation {

    @SerializedName("lat")
    private Double lat;
    /**
     * long is a reserved word in Java, so the field is named long_ and this annotation maps it
     * back to the JSON key "long".
     */
    @SerializedName("long")
    private Double long_;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLong() {
        return long_;
    }

    public void setLong(Double long_) {
        this.long_ = long_;
    }

    @Override
    public String toString() {
        return "GymLocation{" + "lat=" + lat + ", long_=" + long_ + "}";
    }
}
