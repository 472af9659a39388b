/*
 * Keeps one summary-table session as a plain bean, built with the empty constructor and filled
 * through one getter and setter pair per field. Nothing is checked, parsed or converted: every
 * field except timeStamp is text and is returned exactly as it was set.
 */
package com.dralerio.phone.utils.shared.vo;

/**
 * One workout session of the summary table: its result id, name and type, start date and time
 * (dd/MM/yyyy and time text), stop time, duration in seconds, calories, average heart rate and the
 * list of heart-rate values (all as text, as stored), result link, upload and result status, and
 * the start time in milliseconds.
 */
public class VOSummaryDetail {

    private String resultId;
    private String eventName;
    private String eventType;
    private String eventDate;
    private String eventTime;
    private String stopTime;
    /**
     * Kept as text, so a caller that needs the seconds as a number must parse it and handle a null
     * or non-numeric value itself.
     */
    private String duration;
    private String calories;
    private String heartRate;
    /**
     * A single string rather than a collection; how the values inside are separated is decided by
     * whoever writes it, not by this class.
     */
    private String hrList;
    private String url;
    private String uploadStatus;
    private String resultStatus;
    /**
     * The only numeric field. It is 0 until setTimeStamp is called, and it is not derived from
     * eventDate or eventTime, so the two can disagree if only one of them is set.
     */
    private long timeStamp;

    /**
     * Leaves every String field null and timeStamp at 0; callers fill the object through the
     * setters afterwards.
     */
    public VOSummaryDetail() {
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHrList() {
        return hrList;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
