/*
 * Holds shared string constants. CHK_WELLNESS_ACCEPT is the broadcast action that
 * Wellness_DeshBoard registers for, and it answers it by showing the challenge list. Interface
 * fields are implicitly public static final, so any class can read them as Wellness_Const.X.
 */
package com.dralerio.phone.wellness_challenge;

public interface Wellness_Const {

    String CHK_WELLNESS_ACCEPT="CHK_WELLNESS_ACCEPT";
    String TBL_CHALLENGE_DATA="tbl_challenge_data";
    String TBL_ACCEPT_CHALLENGES="tbl_accept_challenges";
    String UID="id";
    String FLAG="flag";
    String READING_WEEK="reading_week";
    String WEEK="week";
    String SCORE="score";
    String TIMESTAMP="timestamp";
    String USERID="userid";
    String BODY_FAT="body_fat";
    String USER_ID="user_id";
    String TBL_LEADER_BOARD="tbl_leader_board";
    String NAME="name";
    String BODY_MUSCLE_MASS="muscle_mass";
    String BODY_WEIGHT="body_weight";
}
