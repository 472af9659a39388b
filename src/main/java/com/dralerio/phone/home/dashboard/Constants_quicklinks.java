package com.dralerio.phone.home.dashboard;

/**
 * Quick-link type codes; each value must stay unique because DashboardFragment switches on them as
 * case labels.
 */
public interface Constants_quicklinks {


    int bgc = 1;//BOOK_GROUP_CLASS
    int dii = 2;//DIET_ITEM_INFORMATION
    int ccw = 3;//CURRENT_CARDIO_WORKOUT
    int ccd = 4;//CHANGE_CONNECTED_DEVICE
    int tsr = 5;//TAKE_SMART_READINGS
    int sgw = 6;//START_GUIDED_WORKOUT
    int scw = 7;//START_CARDIO_WORKOUT
    int lhr = 8;//LOG_HIIT_RESULTS
    int hp = 9;//HEALTH_PROGRESSION
    int ada = 10;//ALL_DAY_ACTIVITIE
    int vwp = 11;//VIEW_WORKOUT_PROGRESSION
    int vdd = 12;//VIEW_DIAGNOSTIC_DATA
    int bm = 13;//BADGES_MILESTONES
    int leaderBoard = 14;
    int social_wall = 15;
}
