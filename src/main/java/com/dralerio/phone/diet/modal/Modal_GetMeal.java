/*
 * Gson model for a fetched day of meals. It holds a code, a message and a data object for one diet
 * date. That object lists ModalMeal entries for five slots (breakfast, morning snack, lunch,
 * evening snack and dinner) and carries total calories as a Double. Each field takes its JSON key
 * from SerializedName. A slot missing from the JSON leaves its list null, not empty, so callers
 * need a null check before iterating.
 */
package com.dralerio.phone.diet.modal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modal_GetMeal {
    @SerializedName("code")
    Integer code;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    GetMeals date;

    public Modal_GetMeal(Integer code, String message, GetMeals date) {
        this.code = code;
        this.message = message;
        this.date = date;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GetMeals getDate() {
        return date;
    }

    public void setDate(GetMeals date) {
        this.date = date;
    }

    /**
     * An inner (non-static) class, so building one in code needs a Modal_GetMeal instance, as in
     * outer.new GetMeals(...).
     */
    public class GetMeals {
        @SerializedName("diet_date")
        String diet_date;
        /**
         * Java names differ from their keys: breakfast_meal maps to breakFast_meals and lunch_meal
         * maps to lunch_mealList. The getters follow the Java names.
         */
        @SerializedName("breakfast_meal")
        List<ModalMeal> breakFast_meals;
        @SerializedName("morning_snack")
        List<ModalMeal> morningSnack_meals;
        @SerializedName("lunch_meal")
        List<ModalMeal> lunch_mealList;
        @SerializedName("evening_snack")
        List<ModalMeal> eveningSnack_meals;
        @SerializedName("dinner_meal")
        List<ModalMeal> dinner_meals;
        /**
         * A Double, so a missing key leaves null, and unboxing that to double throws
         * NullPointerException.
         */
        @SerializedName("total_calories")
        Double total_calories;

        /**
         * Arguments come in this order: the date, then the five slots in meal order, then total
         * calories.
         */
        public GetMeals(String diet_date, List<ModalMeal> breakFast_meals, List<ModalMeal> morningSnack_meals, List<ModalMeal> lunch_mealList, List<ModalMeal> eveningSnack_meals, List<ModalMeal> dinner_meals, Double total_calories) {
            this.diet_date = diet_date;
            this.breakFast_meals = breakFast_meals;
            this.morningSnack_meals = morningSnack_meals;
            this.lunch_mealList = lunch_mealList;
            this.eveningSnack_meals = eveningSnack_meals;
            this.dinner_meals = dinner_meals;
            this.total_calories = total_calories;
        }

        public List<ModalMeal> getLunch_mealList() {
            return lunch_mealList;
        }

        public void setLunch_mealList(List<ModalMeal> lunch_mealList) {
            this.lunch_mealList = lunch_mealList;
        }

        public List<ModalMeal> getEveningSnack_meals() {
            return eveningSnack_meals;
        }

        public void setEveningSnack_meals(List<ModalMeal> eveningSnack_meals) {
            this.eveningSnack_meals = eveningSnack_meals;
        }

        public List<ModalMeal> getDinner_meals() {
            return dinner_meals;
        }

        public void setDinner_meals(List<ModalMeal> dinner_meals) {
            this.dinner_meals = dinner_meals;
        }

        public List<ModalMeal> getMorningSnack_meals() {
            return morningSnack_meals;
        }

        public void setMorningSnack_meals(List<ModalMeal> morningSnack_meals) {
            this.morningSnack_meals = morningSnack_meals;
        }

        public String getDiet_date() {
            return diet_date;
        }

        public void setDiet_date(String diet_date) {
            this.diet_date = diet_date;
        }

        public List<ModalMeal> getBreakFast_meals() {
            return breakFast_meals;
        }

        public void setBreakFast_meals(List<ModalMeal> breakFast_meals) {
            this.breakFast_meals = breakFast_meals;
        }

        public Double getTotal_calories() {
            return total_calories;
        }

        public void setTotal_calories(Double total_calories) {
            this.total_calories = total_calories;
        }
    }
}
