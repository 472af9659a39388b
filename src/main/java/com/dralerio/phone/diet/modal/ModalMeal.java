/*
 * A Gson model whose types are mixed: calories is a String, while quantity and every nutrient are
 * doubles that read 0.0 when absent from the JSON. It has two constructors. The no-argument one is
 * what Gson can use. The four-argument one sets the id, food number, name and calories, leaving
 * serving null and the numeric fields at 0.0.
 */
package com.dralerio.phone.diet.modal;

import com.google.gson.annotations.SerializedName;

/**
 * One logged meal item (keys as the meal JSON the app sends).
 */
public class ModalMeal {

    /**
     * Read from the JSON key "_id".
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("ndb_id")
    private int ndbid;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("serving")
    private String serving;
    @SerializedName("calories")
    private String calories;
    /**
     * The JSON key is spelled "protiens", while DiteMeal reads "proteins", so the same JSON does
     * not fill protein in both classes.
     */
    @SerializedName("protiens")
    private double protiens;
    @SerializedName("carbs")
    private double carbs;
    @SerializedName("fats")
    private double fats;
    /**
     * The field is named fiber but is read from the key "fibre".
     */
    @SerializedName("fibre")
    private double fiber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNdbid() {
        return ndbid;
    }

    public void setNdbid(int ndbid) {
        this.ndbid = ndbid;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public double getProtiens() {
        return protiens;
    }

    public void setProtiens(double protiens) {
        this.protiens = protiens;
    }

    public double getCarbs() {
        return carbs;
    }

    public void setCarbs(double carbs) {
        this.carbs = carbs;
    }

    public double getFats() {
        return fats;
    }

    public void setFats(double fats) {
        this.fats = fats;
    }

    public double getFiber() {
        return fiber;
    }

    public void setFiber(double fiber) {
        this.fiber = fiber;
    }

    /**
     * Leaves every field at its default: null for the Strings, 0 for the numbers.
     */
    public ModalMeal() {
    }

    /**
     * Quantity, serving and all nutrient fields are left unset: serving stays null and the numbers
     * stay 0.0.
     */
    public ModalMeal(String id, int ndbid, String item_name, String calories) {
        this.id = id;
        this.ndbid = ndbid;
        this.item_name = item_name;
        this.calories = calories;
    }

    @Override
    public String toString() {
        // Prints every field, for logging.
        return "ModalMeal{" + "id=" + id + ", ndbid=" + ndbid + ", item_name=" + item_name + ", quantity=" + quantity + ", serving=" + serving + ", calories=" + calories + ", protiens=" + protiens + ", carbs=" + carbs + ", fats=" + fats + ", fiber=" + fiber + "}";
    }
}
