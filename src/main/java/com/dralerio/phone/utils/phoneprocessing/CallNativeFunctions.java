package com.dralerio.phone.utils.phoneprocessing;

public class CallNativeFunctions {

    static  {
        System.loadLibrary("phone-native-lib");
        System.loadLibrary("opencv_java");
    }

    public static native void setSamplingRate(int samplingRate);

    public static native void resetVariables();
    /**
     * Returns the first and last training indices as "first,last".
     *
     * @return
     */
    public static native String getTrainingIndices();
    public static native int deleteEx(int exerciseId);
    public static native void parameterCalculation();
    /**
     * Row count is the number of newline-separated lines and column count is the character length
     * of the first line, as the async tasks pass them.
     */
    public static native int exPrediction(int rowCount, int colCount, String samplingData);
    public static native String parameters(int exerciseId);
    public static native int trainSignal(int rowCount, int colCount, int exerciseId, String samplingData);

    public static native void valueread();
    public static native String tutParams();
    public static native String avgForceValue();
    public static native String  avgTUTValue();
    /**
     * Returns an int array: set start, end of the last rep, rep count, prediction index and best
     * axis id.
     */
    public static native int[] calcRep(float x, float y, float z, int parameterOne , int parameterTwo , int parameterThree , int parameterFour );

    public static native void setCachedFolderLocation(String cachedFolderLocation);
}
