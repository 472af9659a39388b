/*
 * Declares builders for the Melsavia bands. Every method returns a byte array except
 * setWristBandGestureAndLight2, which returns nothing, and several commands come as overload
 * families that add trailing parameters to a shorter form.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import java.util.ArrayList;

/**
 * Commands of the Melsavia bands (SDK types 1 and 4): daily data, sport goals, quiet mode,
 * gestures and the wrist band settings.
 */
public interface MelsaviaSendBluetoothCmd {

    /**
     * Takes the time as one millisecond count; the other setTime overload takes seven separate
     * ints instead.
     */
    byte[] setTime(long milliseconds);

    byte[] setDialydata29(int oneDay);

    byte[] setDialydata28(int address, boolean sharkcontrol, int dataLenght);

    byte[] setDialydata29();

    byte[] getDeviceStateDate();

    byte[] setHeartBeat(int time);

    byte[] setSportGole(ArrayList<Byte> list);

    byte[] getSportGoles(int size);

    byte[] startSportMode(byte b3);

    byte[] setSportType();

    byte[] getSportType();

    byte[] setSportTarget();

    byte[] getSportTarget();

    byte[] getBattery();

    byte[] getDoNotDisturb();

    byte[] setDoNotDisturb();

    byte[] showConnectionTipIcon();

    byte[] showExceptionTipIcon(int p1);

    byte[] setWristBandBle(int p1, int p2, int p3, int p4, int p5, int p6);

    byte[] setWristBandSelfie(boolean status);

    /**
     * The four overloads share the SparseBooleanArray, time and gesture. Each longer one appends
     * lightTime and then the interval bounds, and the seven-argument one puts start before them.
     */
    byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture);

    byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime);

    byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime, int intervalStart, int intervalEnd);

    byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime, int start, int intervalStart, int intervalEnd);

    /**
     * Unlike its siblings, it takes a SparseIntArray of values and returns void.
     */
    void setWristBandGestureAndLight2(SparseIntArray statusTimer);

    byte[] clearQuietMode();

    byte[] getDataAccordingIndex(int p1, int p2);

    byte[] getGnss();

    byte[] getQuietModeInfo();

    byte[] setContacts();

    byte[] setGestureSensitivity(int p1);

    byte[] setGnss();

    byte[] setHardwareFeatures();

    byte[] setHeartRateParams();

    byte[] setHeartRateParams(int p1, int p2, int p3);

    byte[] setQuietMode(int p1);

    byte[] setQuietMode(int p1, int p2, int p3, int p4);

    byte[] setSedentary(int p1, int p2, int p3, int p4, int p5, int p6);

    byte[] setTime(int p1, int p2, int p3, int p4, int p5, int p6, int p7);

    byte[] switchFindPhoneFunc(boolean isOpen);

    byte[] syncDailyData();

    byte[] syncHeartRateHourData(int p1);
}
