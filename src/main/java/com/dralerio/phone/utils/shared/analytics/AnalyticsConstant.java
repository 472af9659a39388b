/*
 * Integer codes for the analytics screens. Periods 0 to 5 match getFromDate's cases, and the
 * metric codes choose columns in getColumnForGraph. The groups reuse values, so a code has meaning
 * only within its own group.
 */
package com.dralerio.phone.utils.shared.analytics;

public interface AnalyticsConstant {
    int WEEK_PERIOD =0;
    int MONTH_1 =1;
    int MONTH_3 =2;
    int MONTH_6 =3;
    int YEAR =4;
    int ALL_PERIOD =5;
    int TIME_SPENT_CAT =0;
    int REPS_CAT =1;
    int CALORIES_CAT =2;
    int VBT_CAT =3;
    int AVG_HR_RATE =4;
    int AVG_VBT_ZONE =5;
    int MAX_WEIGHT_LIFTED =2;
    int ONE_REP_MAX =7;
    int REP_SPEED =9;
    int ROM_CONSISTENCY =8;
    int TOTAL_CALORIES =3;
    int TOTAL_VOLUME =6;
    int TIME_UNDER_TENSION =10;
    int WORK_DONE = 1;
}
