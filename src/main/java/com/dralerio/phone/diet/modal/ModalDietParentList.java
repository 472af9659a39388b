package com.dralerio.phone.diet.modal;

/**
 * One meal slot header of the diet dashboard: the slot name (e.g. "Lunch") and its calorie
 * subtitle (e.g. "0 of 440 cal").
 */
public class ModalDietParentList {
    String name;
    String calories;

    public ModalDietParentList(String name, String calories) {
        this.name = name;
        this.calories = calories;
    }

    public String getName() {
        return name;
    }

    public String getCalories() {
        return calories;
    }
}
