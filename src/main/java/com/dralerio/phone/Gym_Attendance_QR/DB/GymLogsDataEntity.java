/*
 * Room entity and Gson model in one class. Each field carries the same name for its
 * crm_gym_attendance column and its JSON key, so a parsed punch can be stored unchanged. log_date
 * is the primary key, which makes each timestamp a single row. The rest are nullable getters and
 * setters, and toString lists every field for logging.
 */
package com.dralerio.phone.Gym_Attendance_QR.DB;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One gym attendance punch (in or out) from the gym's attendance device, as the attendance API
 * sends it (JSON keys are the column names) and as the Logs screen keeps it.
 */
@Entity(tableName = "crm_gym_attendance")
public class GymLogsDataEntity {

    @ColumnInfo(name = "employee_code")
    @SerializedName("employee_code")
    private String employeeCode;

    @ColumnInfo(name = "employee_name")
    @SerializedName("employee_name")
    private String employeeName;

    @ColumnInfo(name = "serial_no")
    @SerializedName("serial_no")
    private String serialNumber;

    /**
     * Boxed Integer, as is deviceId below, so a missing number stays null instead of 0, both in
     * JSON and in the nullable column.
     */
    @ColumnInfo(name = "device_log_id")
    @SerializedName("device_log_id")
    private Integer deviceLogId;

    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    private Integer deviceId;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String userId;

    /**
     * Because log_date alone is the key, two punches with the same timestamp collide even when
     * they come from different devices or users. The outcome then depends on the insert's conflict
     * strategy. The "" default gives an entity built with the no-arg constructor a non-null key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "log_date")
    @SerializedName("log_date")
    private String logDate = "";

    /**
     * Free text from the feed; GymLogsAdapter treats only a case-insensitive "out" as a check-out.
     */
    @ColumnInfo(name = "direction")
    @SerializedName("direction")
    private String direction;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Integer getDeviceLogId() {
        return deviceLogId;
    }

    public void setDeviceLogId(Integer deviceLogId) {
        this.deviceLogId = deviceLogId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getLogDate() {
        return logDate;
    }

    /**
     * Must not be null, because the value is the row's primary key and GymLogsAdapter splits it
     * without a null check.
     */
    public void setLogDate(@NonNull String logDate) {
        this.logDate = logDate;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Lists every field, printing null ones as null, for logging.
     */
    @Override
    public String toString() {
        return "GymLogsDataEntity{" +
                "employeeCode='" + employeeCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", deviceLogId=" + deviceLogId +
                ", deviceId=" + deviceId +
                ", userId='" + userId + '\'' +
                ", logDate='" + logDate + '\'' +
                ", direction='" + direction + '\'' +
                '}';
    }
}
