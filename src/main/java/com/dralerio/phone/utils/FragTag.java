/*
 * Constant tag strings for dashboard fragments; interface fields are implicitly public static
 * final.
 */
package com.dralerio.phone.utils;

/**
 * TAGs for the fragments
 */
public interface FragTag {

    String TAG_DASH_GOOGLE_FIT = "GoogleFitFragment";
    String TAG_DASH_SILVE_LEAF_LL = "SilverLeafLLFragment";
    String TAG_DASH_LIFELOG = "ImpulseLifeLogFragment";
}
