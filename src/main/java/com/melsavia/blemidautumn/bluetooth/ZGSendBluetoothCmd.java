/*
 * Declares the ZG command set; ZGSendBluetoothCmdImpl builds each packet as command, sub,
 * sequence, length and payload. setShakeMode2 is the one method here that returns nothing.
 */
package com.melsavia.blemidautumn.bluetooth;

import com.melsavia.blemidautumn.bluetooth.model.TDay;
import java.util.ArrayList;
import java.util.Map;

/**
 * Commands of the ZG bands (SDK type 3). Each returns the packet to write; the caller hands it
 * to BackgroundThreadManager.
 */
public interface ZGSendBluetoothCmd {

    /**
     * ZGSendBluetoothCmdImpl uses the TDay's ordinal as the day offset, the same number the int
     * methods for walk, heart, sleep and sport take.
     */
    byte[] getTotalData(TDay day);

    byte[] getDetailWalk(int day);

    /**
     * The offset goes into the sub byte's high nibble over kind 3, so day 1 gives 09 13 00 00.
     * Only its low four bits count, so 16 wraps to 0.
     */
    byte[] getDetailSleep(int day);

    byte[] getDetailSport(int day);

    byte[] queryConnectMode();

    byte[] setTimeAndWeather();

    byte[] setUserProfile();

    byte[] setBle();

    byte[] setHeartRateWarming();

    byte[] setSedentary();

    byte[] setShakeMode();

    byte[] setWeather();

    byte[] setHeartRateWarming(boolean isOpen, int age, int restingHeart, int interval, int count);

    byte[] setConnectMode();

    byte[] setTime();

    byte[] setRestart();

    byte[] setUnbind();

    byte[] getBle();

    byte[] getDataDate();

    byte[] getFirmwareInformation();

    byte[] getHardwareFeatures();

    byte[] getHeartRateWarming();

    byte[] getSedentary();

    byte[] getSyncDataProgress();

    byte[] getTime();

    byte[] getUserProfile();

    byte[] readHeartData(int day);

    byte[] setHeartBeat();

    byte[] setShakeMode(int mode, int intensity, int count, ArrayList<Map<String, Integer>> list);

    void setShakeMode2(int p1, int p2, int p3, ArrayList<Map<String, Integer>> list);

    byte[] setTimeAndWeather(int p1, int p2);

    byte[] setTimeAndWeather(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9);

    byte[] setUpgrade();

    byte[] setWeather(int p1, int p2, int p3, int p4);

    byte[] testShake(int times, int strength);
}
