/*
 * Plain holder of an EXP_Details list and a date string.
 */
package com.dralerio.phone.home.summary;

import java.util.List;

public class ExpListWorkoutSession {



        public List<EXP_Details> exp_details=null;
        String date;

}
