package com.dralerio.phone.app.retrofit.request.dite;

import com.dralerio.phone.diet.modal.dite_detail.DiteMeal;

/**
 * One food of the lunch meal list of a diet plan day (request side): the same keys as a plan's food.
 */
public class LunchMeal extends DiteMeal {
}
