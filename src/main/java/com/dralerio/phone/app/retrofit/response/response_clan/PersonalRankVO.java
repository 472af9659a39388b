/*
 * Gson value for one personal ranking entry: a metric type key, its total, the gym and global
 * ranks and a heart rate. The type key drives three lookups that must stay in step: getType gives
 * a display label, getImage a drawable resource and getTotal the value with a unit. An unknown key
 * falls back to the raw key, the logo drawable and a bare number.
 */
package com.dralerio.phone.app.retrofit.response.response_clan;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

public class PersonalRankVO {

    @SerializedName("type")
    String type;
    /**
     * Stored as a double but always shown truncated to an int, or as a time for session_duration.
     */
    @SerializedName("total")
    double total;
    @SerializedName("gym_rank")
    int gym_rank;
    @SerializedName("global_rank")
    int global_rank;
    @SerializedName("heart_rate")
    int heart_rate;

    @Override
    public String toString() {
        return "PersonalRankVO{" +
                "type='" + type + '\'' +
                ", total=" + total +
                ", gym_rank=" + gym_rank +
                ", global_rank=" + global_rank +
                ", heart_rate=" + heart_rate +
                '}';
    }

    public String getType() {
        // Switching on a String throws NullPointerException when type is null, for example when
        // the JSON lacks the key, and the same holds in getImage and getTotal.
        switch (type) {
            case "effort_score":
                return "Effort Score: ";

            case "session_duration":
                return "Active Time: ";

            case "total_calories":
                return "Total Calories: ";

            case "total_efficiency":
                return "Efficiency: ";

            case "heart_rate":
                return "Heart Rate: ";

            default:
                // An unknown key such as "steps" gives "steps: ".
                return type + ": ";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImage() {
        switch (type) {
            case "effort_score":
                return R.drawable.effort_score_24;

            case "session_duration":
                return R.drawable.time_set_24;

            case "total_calories":
                return R.drawable.calories_24;

            case "total_efficiency":
                return R.drawable.intensity_24;

            case "heart_rate":
                return R.drawable.heart_rate_24;

            default:
                return R.drawable.dralerio_logo_48;
        }
    }

    public String getTotal() {
        // session_duration is handled before the switch: total is cut to whole seconds and passed
        // to DateTimeUtil.secondsToTime.
        if (type.equals("session_duration"))
            return DateTimeUtil.secondsToTime((int) total);

        switch (type) {
            case "effort_score":
                // The cast truncates toward zero, so 87.9 shows as "87 pts".
                return (int) total + " pts";

            case "total_calories":
                return (int) total + " Cal";

            case "total_efficiency":
                return (int) total + "%";

            case "heart_rate":
                return (int) total + " bpm";

            default:
                return String.valueOf((int) total);
        }
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getGym_rank() {
        return gym_rank;
    }

    public void setGym_rank(int gym_rank) {
        this.gym_rank = gym_rank;
    }

    public int getGlobal_rank() {
        return global_rank;
    }

    public void setGlobal_rank(int global_rank) {
        this.global_rank = global_rank;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }
}
