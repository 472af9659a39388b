package com.dralerio.phone.testing;

import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's native signal library (phone-native-lib with OpenCV), which is not in the tree and cannot
 * load on the JVM: registered for every test in robolectric.properties. A plain Java rep counter on the
 * acceleration magnitude (one rep per rise above and fall below the moving mean, with hysteresis), force and time
 * under tension from the counted samples, and exercise prediction by the nearest trained mean magnitude.
 */
@Implements(CallNativeFunctions.class)
public class ShadowCallNativeFunctions {

    private static final float HYSTERESIS = 1.5f;
    private static int samplingRate = 20;
    private static int samples;
    private static float mean;
    private static boolean above;
    private static int reps;
    private static int setStart = -1;
    private static int setEnd = -1;
    private static float peakSum;
    private static float peak;
    private static String avgForce = "0";
    private static String avgTut = "0";
    private static final Map<Integer, Float> trained = new HashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setSamplingRate(int rate) {
        samplingRate = rate;
    }

    @Implementation
    protected static void resetVariables() {
        samples = 0;
        mean = 0;
        above = false;
        reps = 0;
        setStart = -1;
        setEnd = -1;
        peakSum = 0;
        peak = 0;
    }

    @Implementation
    protected static int[] calcRep(float x, float y, float z, int p1, int p2, int p3, int p4) {
        float m = (float) Math.sqrt(x * x + y * y + z * z);
        samples++;
        mean += (m - mean) / Math.min(samples, 50);
        if (!above && m > mean + HYSTERESIS) {
            above = true;
            if (setStart < 0) {
                setStart = samples;
            }
            peak = m;
        } else if (above) {
            peak = Math.max(peak, m);
            if (m < mean - HYSTERESIS) {
                above = false;
                reps++;
                peakSum += peak;
                setEnd = samples;
            }
        }
        return new int[]{setStart, setEnd, reps, samples, 0};
    }

    @Implementation
    protected static void valueread() {
        avgForce = String.valueOf(reps == 0 ? 0 : peakSum / reps);
        avgTut = String.valueOf(setStart < 0 || setEnd < 0 ? 0 : (setEnd - setStart) / (float) samplingRate);
    }

    @Implementation
    protected static String avgForceValue() {
        return avgForce;
    }

    @Implementation
    protected static String avgTUTValue() {
        return avgTut;
    }

    @Implementation
    protected static String getTrainingIndices() {
        return Math.max(setStart, 0) + "," + Math.max(setEnd, 0);
    }

    @Implementation
    protected static int trainSignal(int rows, int cols, int exerciseId, String data) {
        Float m = meanMagnitude(data);
        if (m == null) {
            return 0;
        }
        trained.put(exerciseId, m);
        return 1;
    }

    @Implementation
    protected static int exPrediction(int rows, int cols, String data) {
        Float m = meanMagnitude(data);
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (Map.Entry<Integer, Float> e : trained.entrySet()) {
            float d = m == null ? Float.MAX_VALUE : Math.abs(e.getValue() - m);
            if (d < bestDistance) {
                bestDistance = d;
                best = e.getKey();
            }
        }
        return best;
    }

    @Implementation
    protected static int deleteEx(int exerciseId) {
        return trained.remove(exerciseId) != null ? 1 : 0;
    }

    /** Mean magnitude of the "x,y,z" lines of a recording; null when none parses. */
    private static Float meanMagnitude(String data) {
        float sum = 0;
        int n = 0;
        for (String line : data.split("\n")) {
            String[] v = line.trim().split("[,\\s]+");
            if (v.length < 3) {
                continue;
            }
            try {
                float x = Float.parseFloat(v[0]);
                float y = Float.parseFloat(v[1]);
                float z = Float.parseFloat(v[2]);
                sum += (float) Math.sqrt(x * x + y * y + z * z);
                n++;
            } catch (NumberFormatException e) {
                // a header or a broken line
            }
        }
        return n == 0 ? null : sum / n;
    }
}
