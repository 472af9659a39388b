package com.dralerio.phone.app.retrofit.request.dite;

import com.dralerio.phone.diet.modal.dite_detail.DiteMeal;

/**
 * One food of the breakfast meal list of a diet plan day (request side): the same keys as a plan's food.
 */
public class BreakfastMeal extends DiteMeal {
}
