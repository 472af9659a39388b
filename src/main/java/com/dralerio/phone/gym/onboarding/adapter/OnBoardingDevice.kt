/*
 * Holds one onboarding device's name, function text, image resource id and URL string.
 */
package com.dralerio.phone.gym.onboarding.adapter

class OnBoardingDevice (
    val deviceName: String,
    val deviceFuntions: String,
    val deviceImage: Int,
    val deviceUrl: String
) {

}
