/*
 * Holds the values of one endurance session in plain fields, with no annotations and no logic
 * beyond getters, setters and toString. The nine fields from sessionID to zone1 are
 * package-private, so classes in this package can bypass the accessors; the rest are private.
 * EnduranceDao looks these objects up by a long session ID or by a String result ID.
 */
package com.dralerio.phone.app.room.endurance;

public class EnduranceEntity {

    /**
     * A boxed Long, so it is null until something assigns it. Unboxing a null into the long that
     * EnduranceDao lookups take throws NullPointerException.
     */
    Long sessionID;
    String resultID;
    int sessionTime;
    int recoveryTime;
    /**
     * Five per-zone ints declared from zone5 down to zone1; each is stored and returned without
     * range checks.
     */
    int zone5;
    int zone4;
    int zone3;
    int zone2;
    int zone1;
    private int avgHR;
    private float calories;
    private int avgHRZone;
    private int count;
    private int maxHR;
    private int minHR;
    private int eventType;
    private String eventName;
    /**
     * Kept as one String; nothing in this class splits or checks its contents.
     */
    private String hrCSV;
    /**
     * A String here, while ClanSessionEntity keeps effort_score as a float, so code that moves a
     * value between them must convert it and handle text that does not parse.
     */
    private String effortScore;


    public String getEffortScore() {
        return effortScore;
    }

    public void setEffortScore(String effortScore) {
        this.effortScore = effortScore;
    }

    /**
     * Lists all nineteen fields; the boxed sessionID prints as "null" when unset.
     */
    @Override
    public String toString() {
        return "EnduranceEntity{" +
                "sessionID=" + sessionID +
                ", resultID='" + resultID + '\'' +
                ", sessionTime=" + sessionTime +
                ", recoveryTime=" + recoveryTime +
                ", zone5=" + zone5 +
                ", zone4=" + zone4 +
                ", zone3=" + zone3 +
                ", zone2=" + zone2 +
                ", zone1=" + zone1 +
                ", avgHR=" + avgHR +
                ", calories=" + calories +
                ", avgHRZone=" + avgHRZone +
                ", count=" + count +
                ", maxHR=" + maxHR +
                ", minHR=" + minHR +
                ", eventType=" + eventType +
                ", eventName='" + eventName + '\'' +
                ", hrCSV='" + hrCSV + '\'' +
                ", effortScore='" + effortScore + '\'' +
                '}';
    }

    /**
     * Returns the boxed value as it is, so callers may receive null.
     */
    public Long getSessionID() {
        return sessionID;
    }

    public void setSessionID(Long sessionID) {
        this.sessionID = sessionID;
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public int getZone5() {
        return zone5;
    }

    public void setZone5(int zone5) {
        this.zone5 = zone5;
    }

    public int getZone4() {
        return zone4;
    }

    public void setZone4(int zone4) {
        this.zone4 = zone4;
    }

    public int getZone2() {
        return zone2;
    }

    public void setZone2(int zone2) {
        this.zone2 = zone2;
    }

    public int getZone1() {
        return zone1;
    }

    public void setZone1(int zone1) {
        this.zone1 = zone1;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getAvgHRZone() {
        return avgHRZone;
    }

    public void setAvgHRZone(int avgHRZone) {
        this.avgHRZone = avgHRZone;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxHR() {
        return maxHR;
    }

    public void setMaxHR(int maxHR) {
        this.maxHR = maxHR;
    }

    public int getMinHR() {
        return minHR;
    }

    public void setMinHR(int minHR) {
        this.minHR = minHR;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getHrCSV() {
        return hrCSV;
    }

    public void setHrCSV(String hrCSV) {
        this.hrCSV = hrCSV;
    }

    /**
     * The zone 3 accessors sit at the end of the class rather than between the zone 4 and zone 2
     * ones; they behave like the others.
     */
    public int getZone3() {
        return zone3;
    }

    public void setZone3(int zone3) {
        this.zone3 = zone3;
    }

}
