package com.dralerio.phone.app.retrofit.request.dite;

import com.dralerio.phone.diet.modal.dite_detail.DiteMeal;

/**
 * One food of the morning snack list of a diet plan day (request side): the same keys as a plan's food.
 */
public class MorningSnack extends DiteMeal {
}
