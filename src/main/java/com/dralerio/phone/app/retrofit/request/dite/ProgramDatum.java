/*
 * Gson model for one day of a diet program: week and day numbers, a title, five meal lists and a
 * water total. Each @SerializedName maps a snake_case JSON key onto its field. @Expose only has an
 * effect when Gson is built with excludeFieldsWithoutExposeAnnotation. The getters and setters
 * read and write the fields directly, with no checks or conversion.
 */
package com.dralerio.phone.app.retrofit.request.dite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramDatum {

    /**
     * Boxed Integer, so a missing key stays null instead of becoming 0, and unboxing it to int
     * would throw NullPointerException.
     */
    @SerializedName("week")
    @Expose
    private Integer week;
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The meal lists start as null, so a response without this key leaves the getter returning
     * null rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("breakfast_meal")
    @Expose
    private List<BreakfastMeal> breakfastMeal = null;
    @SerializedName("morning_snack")
    @Expose
    private List<MorningSnack> morningSnack = null;
    @SerializedName("lunch_meal")
    @Expose
    private List<LunchMeal> lunchMeal = null;
    @SerializedName("evening_snack")
    @Expose
    private List<EveningSnack> eveningSnack = null;
    @SerializedName("dinner_meal")
    @Expose
    private List<DinnerMeal> dinnerMeal = null;
    @SerializedName("total_water")
    @Expose
    private Integer totalWater;

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Hands back the stored list itself, so a caller that edits it also changes this object.
     */
    public List<BreakfastMeal> getBreakfastMeal() {
        return breakfastMeal;
    }

    public void setBreakfastMeal(List<BreakfastMeal> breakfastMeal) {
        this.breakfastMeal = breakfastMeal;
    }

    public List<MorningSnack> getMorningSnack() {
        return morningSnack;
    }

    public void setMorningSnack(List<MorningSnack> morningSnack) {
        this.morningSnack = morningSnack;
    }

    public List<LunchMeal> getLunchMeal() {
        return lunchMeal;
    }

    public void setLunchMeal(List<LunchMeal> lunchMeal) {
        this.lunchMeal = lunchMeal;
    }

    public List<EveningSnack> getEveningSnack() {
        return eveningSnack;
    }

    public void setEveningSnack(List<EveningSnack> eveningSnack) {
        this.eveningSnack = eveningSnack;
    }

    public List<DinnerMeal> getDinnerMeal() {
        return dinnerMeal;
    }

    public void setDinnerMeal(List<DinnerMeal> dinnerMeal) {
        this.dinnerMeal = dinnerMeal;
    }

    public Integer getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(Integer totalWater) {
        this.totalWater = totalWater;
    }

}
