package com.dralerio.phone.Gym_Attendance_QR.Response;

/**
 * Holder FragmentGymInfo keeps for the gym it shows; the screen itself reads the gym's values back
 * from the "g_" preferences written from GymDetailsData.
 */
public class GymDetails {
}
