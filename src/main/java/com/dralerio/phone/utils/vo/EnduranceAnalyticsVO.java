/*
 * Gson-mapped response with a status code, a message and a Data payload. Data holds total
 * calories, average and peak heart rate, total duration, five zone values, and a list of ZoneRanks
 * read from the JSON key "zone". Printing the outer object calls Data.toString, which in turn
 * calls getRanksListObjects to append one line per rank. The three classes carry no logic beyond
 * accessors and these string builders.
 */
package com.dralerio.phone.utils.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper for endurance analytics; toString prints "null" for data when data is
 * null.
 */
public class EnduranceAnalyticsVO {

    int code;
    String message;
    Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EnduranceAnalyticsVO{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so any code that builds one by hand needs an enclosing
     * instance, as in outer.new Data().
     */
    public class Data {

        float total_cal;
        int avg_hr;
        int peak_hr;
        int total_duration;
        float zone1;
        float zone2;
        float zone3;
        float zone4;
        float zone5;

        /**
         * Only the JSON key "zone" fills this list; the field name plays no part in mapping. The
         * scalar zone1 to zone5 fields are mapped separately under their own names.
         */
        @SerializedName("zone")
        List<ZoneRanks> ranksList;

        @Override
        public String toString() {
            // The rank section is "\nRank List: " plus a space plus the helper's output. With an
            // empty or null list, that line reads "Rank List:  :".
            return "Data{" +
                    "total_cal=" + total_cal +
                    ", avg_hr=" + avg_hr +
                    ", peak_hr=" + peak_hr +
                    ", total_duration=" + total_duration +
                    ", zone1=" + zone1 +
                    ", zone2=" + zone2 +
                    ", zone3=" + zone3 +
                    ", zone4=" + zone4 +
                    ", zone5=" + zone5 +
                    "\nRank List: " + " " + getRanksListObjects() +
                    '}';
        }

        /**
         * A null ranksList, for example when "zone" is absent, gives just ":".
         * An empty list gives just ":". Each entry adds a line such as "\n3: 42.5%".
         */
        String getRanksListObjects(){
            StringBuilder sb = new StringBuilder();
            sb.append(":");
            if (ranksList != null) {
                for (ZoneRanks ranks:ranksList) {
                    sb.append("\n").append(ranks.getActivity_type()).append(": ").append(ranks.getPercentage()).append("%");
                }
            }
            return sb.toString();
        }

        public float getTotal_cal() {
            return total_cal;
        }

        public void setTotal_cal(float total_cal) {
            this.total_cal = total_cal;
        }

        public int getAvg_hr() {
            return avg_hr;
        }

        public void setAvg_hr(int avg_hr) {
            this.avg_hr = avg_hr;
        }

        public int getPeak_hr() {
            return peak_hr;
        }

        public void setPeak_hr(int peak_hr) {
            this.peak_hr = peak_hr;
        }

        public int getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(int total_duration) {
            this.total_duration = total_duration;
        }

        public float getZone1() {
            return zone1;
        }

        public void setZone1(float zone1) {
            this.zone1 = zone1;
        }

        public float getZone2() {
            return zone2;
        }

        public void setZone2(float zone2) {
            this.zone2 = zone2;
        }

        public float getZone3() {
            return zone3;
        }

        public void setZone3(float zone3) {
            this.zone3 = zone3;
        }

        public float getZone4() {
            return zone4;
        }

        public void setZone4(float zone4) {
            this.zone4 = zone4;
        }

        public float getZone5() {
            return zone5;
        }

        public void setZone5(float zone5) {
            this.zone5 = zone5;
        }

        public List<ZoneRanks> getRanksList() {
            return ranksList;
        }

        public void setRanksList(List<ZoneRanks> ranksList) {
            this.ranksList = ranksList;
        }
    }

    /**
     * Also a non-static inner class. Data prints each entry as "activity_type: percentage%", so a
     * type of 2 with 10.0 becomes "2: 10.0%".
     */
    public class ZoneRanks {
        int activity_type;
        float percentage;

        @Override
        public String toString() {
            return "ZoneRanks{" +
                    "activity_type=" + activity_type +
                    ", percentage=" + percentage +
                    '}';
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }
    }
}
