/*
 * Estimates a one-repetition maximum from reps and weight, and maps an average velocity onto four
 * bands: up to 0.25, up to 0.5, up to 1, and above 1.
 */
package com.dralerio.phone.utils.shared.utility;

public class ResultUtility {

    public double getOneRepMax(int reps, float weight) {
        return getOneRepMax(reps, weight, "Kg");
    }

    public double getOneRepMax(int reps, float weight, String weightUnit) {
        if(weightUnit.equalsIgnoreCase("Lbs")){

            /**
             * 1Kg = 2.20462 Pounds
             */

            weight *= 2.20462f;


        }
        // For 10 reps at 100 this gives 133.33; the two estimates below give 133.33 and 134.07,
        // and the three average to 133.58. From 30 reps on, only this estimate is used.
        double oneRepMax = weight * ((reps + 30) / 30.0);
        if (reps < 30) {

            // below 30 reps, average three estimates
            double c = 36f * weight / (37 - reps);
            double m = 100f * weight / (101.3 - (reps * 2.67123));
            oneRepMax = (oneRepMax + c + m) / 3;

        }
        return oneRepMax;
    }

    /**
     * The array must hold at least four labels, one per band.
     */
    public String getVelocityZone(float avgVelocity,String[] strVelocityZones) {
        if (avgVelocity <= .25) {
            return strVelocityZones[0];
        } else if (avgVelocity > .25 && avgVelocity <= .5) {
            return strVelocityZones[1];
        } else if (avgVelocity > .5 && avgVelocity <= 1) {
            return strVelocityZones[2];
        } else {
            return strVelocityZones[3];
        }
    }

    /**
     * Uses the same bands as getVelocityZone and returns the band index plus 0.5, so 0.4 falls in
     * band 1 and gives 1.5.
     */
    public float getSpeedviewVelocity(float avgVelocity) {
        if (avgVelocity <= .25) {
            return .5f;
        } else if (avgVelocity > .25 && avgVelocity <= .5) {
            return 1.5f;
        } else if (avgVelocity > .5 && avgVelocity <= 1) {
            return 2.5f;
        } else {
            return 3.5f;
        }
    }

}
