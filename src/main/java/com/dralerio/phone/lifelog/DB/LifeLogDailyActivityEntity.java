/*
 * Defines one row of the lifelogdaily_data table: daily totals for steps, distance, calories and
 * average heart rate keyed by a timestamp, plus two integer lists kept as converted text. The DAO
 * implementation fills it through the no-argument constructor and setters and reads it back
 * through the getters, so those accessors must stay in step with the column names.
 */
package com.dralerio.phone.lifelog.DB;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "lifelogdaily_data")
public class LifeLogDailyActivityEntity {

    /**
     * Primary key: there is at most one row per timestamp value, and inserting an existing value
     * replaces that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "lldaily_timestamp")
    long timeStamp;
    @ColumnInfo(name = "lldaily_totalsteps")
    int totalSteps;
    @ColumnInfo(name = "lldaily_totaldistance")
    double totalDistance;
    @ColumnInfo(name = "lldaily_totalcalories")
    double totalCalories;
    @ColumnInfo(name = "lldaily_avghr")
    int avgHR;
    // Not stored in the table
    @Ignore
    int sleep;

    /**
     * Starts null. The DAO implementation stores each list as text produced by DataConverter, one
     * column per list.
     */
    @ColumnInfo(name = "lldaily_hrlist")
    private List<Integer> hrList=null;
    @ColumnInfo(name = "lldaily_stepslist")
    private List<Integer> stepsList=null;

    @NonNull
    @Override
    public String toString() {
        return "LifeLogDailyActivityEntity{" +
                "timeStamp=" + timeStamp +
                ", totalSteps=" + totalSteps +
                ", totalDistance=" + totalDistance +
                ", totalCalories=" + totalCalories +
                ", avgHR=" + avgHR +
                ", sleep=" + sleep +
                ", hrList=" + hrList +
                ", stepsList=" + stepsList +
                '}';
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getAvgHR() {
        return avgHR;
    }

    public void setAvgHR(int avgHR) {
        this.avgHR = avgHR;
    }

    public List<Integer> getHrList() {
        return hrList;
    }

    public void setHrList(List<Integer> hrList) {
        this.hrList = hrList;
    }

    public List<Integer> getStepsList() {
        return stepsList;
    }

    public void setStepsList(List<Integer> stepsList) {
        this.stepsList = stepsList;
    }
}
