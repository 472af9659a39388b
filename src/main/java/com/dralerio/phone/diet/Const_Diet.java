/*
 * Shared string constants for the diet screens: nutrient field keys, intent extra and table keys,
 * and the five meal names plus "All Meals". Adapter_DietHomeList uses FOOD_ID, EDITMEAL, FoodDB_ID
 * and GROUPPOSITION as intent extras.
 */
package com.dralerio.phone.diet;

public interface Const_Diet {

    String CALARIES = "calories";
    String PROTINES = "protein";
    String CARBS = "carbs";
    String FATS = "fats";
    String FIBERS = "fibers";
    String WATER = "water";
    String SERVING = "serving";

    String DATE = "DATE";
    String EDITMEAL = "EDITMEAL";
    String PRODUCT_NAME = "product_name";
    String QUANTITY = "quantity";
    String FoodDB_ID = "FoodDB_ID";
    String FOOD_ID = "FOOD_ID";
    String FIREBASE_ID = "FIREBASE_ID";
    String TOTAL_CAL = "total_cal";
    String GROUPPOSITION = "Group_POS";
    String SELECT_CATAGORIES = "SELECT_CATAGORIES";
    String SELECT_CATEGORIES_TABLES = "select_categories";
    String FIREBASEID_TBL = "firebase_id";
    String POSITIONS ="POSITIONS";
    /**
     * The meal names are compared with equals against group titles, so case and spacing must match
     * exactly.
     */
    String BREAK_FAST ="BreakFast";
    String MORNING_SNACK ="Morning Snack";
    String LUNCH ="Lunch";
    String EVENING_SNACK ="Evening Snack";
    String DINNER ="Dinner";
    String TODATE ="date";
    String ALL_MEALS ="All Meals";

}
