/*
 * A Gson model for one plan food. Every amount is a double, calories included, unlike ModalMeal
 * where calories is a String. A numeric key missing from the JSON reads 0.0 (0 for ndbId), so a
 * zero cannot be told apart from an absent value.
 */
package com.dralerio.phone.diet.modal.dite_detail;

import com.google.gson.annotations.SerializedName;

/**
 * One food of a trainer's diet plan.
 */
public class DiteMeal {

    /**
     * Read from the JSON key "_id".
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("ndb_id")
    private int ndbId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("serving")
    private String serving;
    @SerializedName("calories")
    private double calories;
    /**
     * The key is "proteins" here, where ModalMeal reads "protiens".
     */
    @SerializedName("proteins")
    private double proteins;
    @SerializedName("carbs")
    private double carbs;
    @SerializedName("fats")
    private double fats;
    /**
     * Read from the key "fibre".
     */
    @SerializedName("fibre")
    private double fibre;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNdbId() {
        return ndbId;
    }

    public void setNdbId(int ndbId) {
        this.ndbId = ndbId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getProteins() {
        return proteins;
    }

    public void setProteins(double proteins) {
        this.proteins = proteins;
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

    public double getFibre() {
        return fibre;
    }

    public void setFibre(double fibre) {
        this.fibre = fibre;
    }

    @Override
    public String toString() {
        // Prints every field, for logging.
        return "DiteMeal{" + "id=" + id + ", ndbId=" + ndbId + ", itemName=" + itemName + ", quantity=" + quantity + ", serving=" + serving + ", calories=" + calories + ", proteins=" + proteins + ", carbs=" + carbs + ", fats=" + fats + ", fibre=" + fibre + "}";
    }
}
