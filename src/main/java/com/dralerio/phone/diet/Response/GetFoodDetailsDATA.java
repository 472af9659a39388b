/*
 * Gson maps the snake_case reply keys onto the camelCase fields through SerializedName. Every
 * value, numbers included, is held as a String, so callers parse energy, protein and the others
 * before any arithmetic. A key absent from the JSON leaves its field null.
 */
package com.dralerio.phone.diet.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Nutrients of one food of the food table (per serving).
 */
public class GetFoodDetailsDATA {

    /**
     * A String here, while MealsENTITY stores ndb_id as an int, so moving a value between the two
     * needs a conversion.
     */
    @SerializedName("ndb_no")
    private String ndbNo;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("serving_size")
    private String servingSize;
    /**
     * The unit of servingSize.
     */
    @SerializedName("serving_size_uom")
    private String servingSizeUom;
    /**
     * A second unit for the serving, read from its own key.
     */
    @SerializedName("household_serving_size_uom")
    private String householdServingSizeUom;
    /**
     * Calories are read from the "energy" key.
     */
    @SerializedName("energy")
    private String energy;
    @SerializedName("protein")
    private String protein;
    @SerializedName("carbohydrates")
    private String carbohydrates;
    /**
     * Read from the "fibre" key; MealsENTITY calls the same nutrient fiber.
     */
    @SerializedName("fibre")
    private String fibre;
    @SerializedName("fats")
    private String fats;

    public String getNdbNo() {
        return ndbNo;
    }

    public void setNdbNo(String ndbNo) {
        this.ndbNo = ndbNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServingSize() {
        return servingSize;
    }

    public void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    public String getServingSizeUom() {
        return servingSizeUom;
    }

    public void setServingSizeUom(String servingSizeUom) {
        this.servingSizeUom = servingSizeUom;
    }

    public String getHouseholdServingSizeUom() {
        return householdServingSizeUom;
    }

    public void setHouseholdServingSizeUom(String householdServingSizeUom) {
        this.householdServingSizeUom = householdServingSizeUom;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(String carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public String getFibre() {
        return fibre;
    }

    public void setFibre(String fibre) {
        this.fibre = fibre;
    }

    public String getFats() {
        return fats;
    }

    public void setFats(String fats) {
        this.fats = fats;
    }

    @Override
    public String toString() {
        // Prints every field, for logging.
        return "GetFoodDetailsDATA{" + "ndbNo=" + ndbNo + ", productName=" + productName + ", servingSize=" + servingSize + ", servingSizeUom=" + servingSizeUom + ", householdServingSizeUom=" + householdServingSizeUom + ", energy=" + energy + ", protein=" + protein + ", carbohydrates=" + carbohydrates + ", fibre=" + fibre + ", fats=" + fats + "}";
    }
}
