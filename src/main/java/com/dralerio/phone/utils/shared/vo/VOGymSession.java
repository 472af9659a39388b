/*
 * Holds a summary of one gym session: status, date parts, active and resting time, total duration,
 * average and peak heart rate and intensity, calorie splits, muscles and workouts, exercise, set
 * and rep totals, a heart-rate series, active percent, tonnage and energy burnt. Every field is a
 * String and there is no constructor logic, so unset fields read as null. status and date are
 * public and can also be written directly. No accessor computes or checks anything; each one
 * stores or returns a single field.
 */
package com.dralerio.phone.utils.shared.vo;

/**
 * The GymSession instance.
 */
public class VOGymSession {
    /**
     * These two are public, so code can change them without the setters; every other field goes
     * through its accessor.
     */
    public String status, date;
    /**
     * Counts, times and percentages are all text, so arithmetic needs parsing first, and any field
     * never set is null rather than "0".
     */
    private String month, year, active_time, resting_time, totalDuration, session_average_hr, session_peak_hr, average_intensity, peak_intensity, total_calories_burnt,
            active_cal_burn, inactive_cal_burn, muscles, workouts, exercise_name, total_exercise, total_sets, total_reps, hrValues, active_percent , tonnage, energy_burnt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getResting_time() {
        return resting_time;
    }

    public void setResting_time(String resting_time) {
        this.resting_time = resting_time;
    }

    /**
     * Stored on its own; nothing here keeps it equal to active_time plus resting_time.
     */
    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getSession_average_hr() {
        return session_average_hr;
    }

    public void setSession_average_hr(String session_average_hr) {
        this.session_average_hr = session_average_hr;
    }

    public String getSession_peak_hr() {
        return session_peak_hr;
    }

    public void setSession_peak_hr(String session_peak_hr) {
        this.session_peak_hr = session_peak_hr;
    }

    public String getAverage_intensity() {
        return average_intensity;
    }

    public void setAverage_intensity(String average_intensity) {
        this.average_intensity = average_intensity;
    }

    public String getPeak_intensity() {
        return peak_intensity;
    }

    public void setPeak_intensity(String peak_intensity) {
        this.peak_intensity = peak_intensity;
    }

    /**
     * Not recomputed from active_cal_burn and inactive_cal_burn; each setter stores only its own
     * value.
     */
    public String getTotal_calories_burnt() {
        return total_calories_burnt;
    }

    public void setTotal_calories_burnt(String total_calories_burnt) {
        this.total_calories_burnt = total_calories_burnt;
    }

    public String getActive_cal_burn() {
        return active_cal_burn;
    }

    public void setActive_cal_burn(String active_cal_burn) {
        this.active_cal_burn = active_cal_burn;
    }

    public String getInactive_cal_burn() {
        return inactive_cal_burn;
    }

    public void setInactive_cal_burn(String inactive_cal_burn) {
        this.inactive_cal_burn = inactive_cal_burn;
    }

    public String getMuscles() {
        return muscles;
    }

    public void setMuscles(String muscles) {
        this.muscles = muscles;
    }

    public String getWorkouts() {
        return workouts;
    }

    public void setWorkouts(String workouts) {
        this.workouts = workouts;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public String getTotal_exercise() {
        return total_exercise;
    }

    public void setTotal_exercise(String total_exercise) {
        this.total_exercise = total_exercise;
    }

    public String getTotal_sets() {
        return total_sets;
    }

    public void setTotal_sets(String total_sets) {
        this.total_sets = total_sets;
    }

    public String getTotal_reps() {
        return total_reps;
    }

    public void setTotal_reps(String total_reps) {
        this.total_reps = total_reps;
    }

    /**
     * Stored as given, not derived from active_time and totalDuration.
     */
    public String getActive_percent() {
        return active_percent;
    }

    public void setActive_percent(String active_percent) {
        this.active_percent = active_percent;
    }

    /**
     * Returns the whole heart-rate string without parsing it; null if it was never set.
     */
    public String getHrValues() {
        return hrValues;
    }

    public void setHrValues(String hrValues) {
        this.hrValues = hrValues;
    }

    /**
     * VOAnalytics also has tonnage and energy_burnt, with the same names and the same String type.
     */
    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getEnergy_burnt() {
        return energy_burnt;
    }

    public void setEnergy_burnt(String energy_burnt) {
        this.energy_burnt = energy_burnt;
    }
}
