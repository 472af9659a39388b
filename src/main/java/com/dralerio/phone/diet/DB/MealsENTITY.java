package com.dralerio.phone.diet.DB;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One logged meal item (or a day's water, with serving "ml") under its meal category. Logged items
 * carry their date; items of a trainer's diet program carry date -1 and the program id, day and
 * week instead. The nutrient values are kept as text.
 */
@Entity(tableName = "diet_meals")
public class MealsENTITY {

    /**
     * The caller must supply a unique string key, because Room does not assign one. What happens
     * on a duplicate insert depends on the DAO's conflict strategy.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "diet_food_id")
    private String food_id = "";

    /**
     * An int, so an item with no food number stores 0.
     */
    @ColumnInfo(name = "diet_ndb_id")
    private int ndb_id;

    @ColumnInfo(name = "diet_date")
    private long date;

    @ColumnInfo(name = "diet_select_categories")
    private String selected_cat;

    @ColumnInfo(name = "diet_product_name")
    private String item_name;

    /**
     * Kept as text, like the nutrients, so callers must parse it before doing any arithmetic.
     */
    @ColumnInfo(name = "diet_quantity")
    private String quantity;

    @ColumnInfo(name = "diet_serving")
    private String serving;

    @ColumnInfo(name = "diet_calories")
    private String calories;

    /**
     * The column name keeps the spelling "diet_protien". Renaming the Java field is harmless, but
     * changing this name string changes the table schema.
     */
    @ColumnInfo(name = "diet_protien")
    private String protien;

    @ColumnInfo(name = "diet_carbs")
    private String carbs;

    @ColumnInfo(name = "diet_fats")
    private String fats;

    @ColumnInfo(name = "diet_fiber")
    private String fiber;

    /**
     * Null for items that do not belong to a program.
     */
    @ColumnInfo(name = "program_id")
    private String programId;

    /**
     * Boxed, so a null day or week is stored as NULL instead of 0.
     */
    @ColumnInfo(name = "diet_day")
    private Integer day;

    @ColumnInfo(name = "diet_week")
    private Integer week;

    @NonNull
    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(@NonNull String food_id) {
        this.food_id = food_id;
    }

    public int getNdb_id() {
        return ndb_id;
    }

    public void setNdb_id(int ndb_id) {
        this.ndb_id = ndb_id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSelected_cat() {
        return selected_cat;
    }

    public void setSelected_cat(String selected_cat) {
        this.selected_cat = selected_cat;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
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

    public String getProtien() {
        return protien;
    }

    public void setProtien(String protien) {
        this.protien = protien;
    }

    public String getCarbs() {
        return carbs;
    }

    public void setCarbs(String carbs) {
        this.carbs = carbs;
    }

    public String getFats() {
        return fats;
    }

    public void setFats(String fats) {
        this.fats = fats;
    }

    public String getFiber() {
        return fiber;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "MealsENTITY{" +
                "food_id='" + food_id + '\'' +
                ", ndb_id=" + ndb_id +
                ", date=" + date +
                ", selected_cat='" + selected_cat + '\'' +
                ", item_name='" + item_name + '\'' +
                ", quantity='" + quantity + '\'' +
                ", serving='" + serving + '\'' +
                ", calories='" + calories + '\'' +
                ", protien='" + protien + '\'' +
                ", carbs='" + carbs + '\'' +
                ", fats='" + fats + '\'' +
                ", fiber='" + fiber + '\'' +
                ", programId='" + programId + '\'' +
                ", day=" + day +
                ", week=" + week +
                '}';
    }
}
