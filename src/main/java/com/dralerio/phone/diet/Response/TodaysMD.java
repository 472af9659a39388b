/*
 * Gson model for one day's diet record. The @SerializedName keys map to a date string, a calorie
 * total, a water total and five ModalMeal lists, one per meal slot. The getters return the stored
 * lists themselves rather than copies, and toString prints every field.
 */
package com.dralerio.phone.diet.Response;

import com.dralerio.phone.diet.modal.ModalMeal;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodaysMD {

    @SerializedName("diet_date")
    @Expose
    private String dietDate;
    /**
     * If the JSON has no key for a meal list, the field stays null, so callers must check before
     * iterating. The same holds for the other four lists.
     */
    @SerializedName("morning_snack")
    @Expose
    private List<ModalMeal> morningSnack = null;
    /**
     * A Double, so a missing total_calories stays null.
     */
    @SerializedName("total_calories")
    @Expose
    private Double totalCalories;
    @SerializedName("breakfast_meal")
    @Expose
    private List<ModalMeal> breakfastMeal = null;
    @SerializedName("lunch_meal")
    @Expose
    private List<ModalMeal> lunchMeal = null;
    @SerializedName("evening_snack")
    @Expose
    private List<ModalMeal> eveningSnack = null;
    @SerializedName("dinner_meal")
    @Expose
    private List<ModalMeal> dinnerMeal = null;
    /**
     * A primitive int reads 0 when total_water is missing or null in the JSON, so an absent value
     * looks the same as zero water.
     */
    @SerializedName("total_water")
    @Expose
    private int totalWater;



    /**
     * Each list is printed through its own toString, so meal entries appear however ModalMeal
     * renders itself.
     */
    @Override
    public String toString() {
        return "TodaysMD{" +
                "dietDate='" + dietDate + '\'' +
                ", morningSnack=" + morningSnack +
                ", totalCalories=" + totalCalories +
                ", breakfastMeal=" + breakfastMeal +
                ", lunchMeal=" + lunchMeal +
                ", eveningSnack=" + eveningSnack +
                ", dinnerMeal=" + dinnerMeal +
                ", totalWater=" + totalWater +
                '}';
    }

    public String getDietDate() {
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public List<ModalMeal> getMorningSnack() {
        return morningSnack;
    }

    public void setMorningSnack(List<ModalMeal> morningSnack) {
        this.morningSnack = morningSnack;
    }

    public Double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(Double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public List<ModalMeal> getBreakfastMeal() {
        return breakfastMeal;
    }

    public void setBreakfastMeal(List<ModalMeal> breakfastMeal) {
        this.breakfastMeal = breakfastMeal;
    }

    public List<ModalMeal> getLunchMeal() {
        return lunchMeal;
    }

    public void setLunchMeal(List<ModalMeal> lunchMeal) {
        this.lunchMeal = lunchMeal;
    }

    public List<ModalMeal> getEveningSnack() {
        return eveningSnack;
    }

    public void setEveningSnack(List<ModalMeal> eveningSnack) {
        this.eveningSnack = eveningSnack;
    }

    public List<ModalMeal> getDinnerMeal() {
        return dinnerMeal;
    }

    public void setDinnerMeal(List<ModalMeal> dinnerMeal) {
        this.dinnerMeal = dinnerMeal;
    }

    public int getTotalWater() {
        return totalWater;
    }

    public void setTotalWater(int totalWater) {
        this.totalWater = totalWater;
    }
}
