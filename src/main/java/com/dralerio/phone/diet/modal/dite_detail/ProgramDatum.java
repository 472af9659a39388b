/*
 * Holds one day of a diet program as parsed by Gson. Each field is filled from the JSON key in its
 * @SerializedName. @Expose includes every field for both reading and writing when Gson is set to
 * honour that annotation. Five meal lists give the day's food by time slot, and the scalar fields
 * carry the day's id, position and nutrient totals. There is no logic, only getters and setters
 * over the parsed values.
 */
package com.dralerio.phone.diet.modal.dite_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramDatum {

    /**
     * The meal lists start as null, not empty, so a day whose JSON lacks a slot key, or sets it to
     * null, returns null from the getter and callers must check before iterating.
     */
    @SerializedName("breakfast_meal")
    @Expose
    private List<DiteMeal> breakfastMeal = null;
    @SerializedName("morning_snack")
    @Expose
    private List<DiteMeal> morningSnack = null;
    @SerializedName("lunch_meal")
    @Expose
    private List<DiteMeal> lunchMeal = null;
    @SerializedName("evening_snack")
    @Expose
    private List<DiteMeal> eveningSnack = null;
    @SerializedName("dinner_meal")
    @Expose
    private List<DiteMeal> dinnerMeal = null;
    /**
     * Only the annotation carries the JSON key with its leading underscore; the Java field can be
     * renamed freely, but changing the annotation breaks parsing.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Boxed Integer and Double let a missing or null JSON value stay null instead of becoming 0,
     * so unboxing a getter's result into int or double can throw NullPointerException.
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
     * Water is the only total typed as Integer, so a fractional JSON value such as 2.5 fails to
     * parse here, while the Double totals accept both whole and decimal numbers.
     */
    @SerializedName("total_water")
    @Expose
    private Integer totalWater;
    @SerializedName("total_carbs")
    @Expose
    private Double totalCarbs;
    @SerializedName("total_proteins")
    @Expose
    private Double totalProteins;
    @SerializedName("total_fats")
    @Expose
    private Double totalFats;
    @SerializedName("total_fibre")
    @Expose
    private Double totalFibre;
    @SerializedName("total_calories")
    @Expose
    private Double totalCalories;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<DiteMeal> getBreakfastMeal() {
        return breakfastMeal;
    }

    public void setBreakfastMeal(List<DiteMeal> breakfastMeal) {
        this.breakfastMeal = breakfastMeal;
    }

    public List<DiteMeal> getMorningSnack() {
        return morningSnack;
    }

    public void setMorningSnack(List<DiteMeal> morningSnack) {
        this.morningSnack = morningSnack;
    }

    public List<DiteMeal> getLunchMeal() {
        return lunchMeal;
    }

    public void setLunchMeal(List<DiteMeal> lunchMeal) {
        this.lunchMeal = lunchMeal;
    }

    public List<DiteMeal> getEveningSnack() {
        return eveningSnack;
    }

    public void setEveningSnack(List<DiteMeal> eveningSnack) {
        this.eveningSnack = eveningSnack;
    }

    public List<DiteMeal> getDinnerMeal() {
        return dinnerMeal;
    }

    public void setDinnerMeal(List<DiteMeal> dinnerMeal) {
        this.dinnerMeal = dinnerMeal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public Integer getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(Integer totalWater) {
        this.totalWater = totalWater;
    }

    public Double getTotalCarbs() {
        return totalCarbs;
    }

    public void setTotalCarbs(Double totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public Double getTotalProteins() {
        return totalProteins;
    }

    public void setTotalProteins(Double totalProteins) {
        this.totalProteins = totalProteins;
    }

    public Double getTotalFats() {
        return totalFats;
    }

    public void setTotalFats(Double totalFats) {
        this.totalFats = totalFats;
    }

    public Double getTotalFibre() {
        return totalFibre;
    }

    public void setTotalFibre(Double totalFibre) {
        this.totalFibre = totalFibre;
    }

    public Double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(Double totalCalories) {
        this.totalCalories = totalCalories;
    }

}
