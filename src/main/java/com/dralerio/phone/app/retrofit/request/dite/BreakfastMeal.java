package com.dralerio.phone.app.retrofit.request.dite;

import com.google.gson.annotations.SerializedName;

/**
 * One food of the breakfast list of a diet plan day (request side).
 */
public class BreakfastMeal {

    @SerializedName("_id")
    private String id;
    @SerializedName("ndb_id")
    private Integer ndbId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("quantity")
    private Double quantity;
    @SerializedName("serving")
    private String serving;
    @SerializedName("calories")
    private Double calories;
    @SerializedName("proteins")
    private Double proteins;
    @SerializedName("carbs")
    private Double carbs;
    @SerializedName("fats")
    private Double fats;
    @SerializedName("fibre")
    private Double fibre;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getNdbId() {
        return ndbId;
    }

    public void setNdbId(Integer ndbId) {
        this.ndbId = ndbId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public Double getCalories() {
        return calories;
    }

    public void setCalories(Double calories) {
        this.calories = calories;
    }

    public Double getProteins() {
        return proteins;
    }

    public void setProteins(Double proteins) {
        this.proteins = proteins;
    }

    public Double getCarbs() {
        return carbs;
    }

    public void setCarbs(Double carbs) {
        this.carbs = carbs;
    }

    public Double getFats() {
        return fats;
    }

    public void setFats(Double fats) {
        this.fats = fats;
    }

    public Double getFibre() {
        return fibre;
    }

    public void setFibre(Double fibre) {
        this.fibre = fibre;
    }

    @Override
    public String toString() {
        return "BreakfastMeal{" + "id=" + id + ", ndbId=" + ndbId + ", itemName=" + itemName + ", quantity=" + quantity + ", serving=" + serving + ", calories=" + calories + ", proteins=" + proteins + ", carbs=" + carbs + ", fats=" + fats + ", fibre=" + fibre + "}";
    }
}
