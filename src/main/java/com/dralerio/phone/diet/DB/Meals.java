package com.dralerio.phone.diet.DB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the meal_data table that MealsDio reads and writes. MealsDio is not part of RoomDB (the
 * app keeps its meals in diet_meals through MealsENTITY), so nothing beyond the key is stored.
 */
@Entity(tableName = "meal_data")
public class Meals {

    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
