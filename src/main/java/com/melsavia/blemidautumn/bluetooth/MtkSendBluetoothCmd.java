/*
 * Declares the MediaTek command set. Methods returning byte[] hand back bytes, while writeEpo, the
 * writeR1Data overloads, the detail-data calls and the two switches return nothing.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;

/**
 * Commands of the MediaTek based bands (SDK type 2): health index tables, detail data by
 * index, EPO / GNSS and font files.
 */
public interface MtkSendBluetoothCmd {

    byte[] readDataInfoStored();

    byte[] getAlarmClock();

    void writeR1Data();

    void writeR1Data(int frequency, int HighTemperature, int vibrationIntensity2, int vibrationIntensity1, int DurationOfVibration);

    byte[] writeP1Target(int stride, int vibrationTime);

    void writeEpo();

    void writeAlertFontLibrary(Context context,int fontType, String filePath);

    /**
     * As with getIndexTableAccordingType, a call with no arguments passes an empty array.
     */
    void stopSyncDetailData(int... dataLists);

    /**
     * Picks a start index and date, then a page given by itemPosition and sizePerPage.
     */
    void getDetailDataAsIndex(int startIndex, int startYear, int startMonth, int startDay, int itemPosition, int sizePerPage);

    void getIndexTableAccordingType(int... dataList);

    void dailyHealthDataSwitch(boolean isOpen);

    void realTimeLocationDataSwitch(boolean isOpen);

    byte[] syncGpsData();

    byte[] syncMinSegmentData();

    byte[] syncHeartRateSegmentData(int offset);

    byte[] syncSportSegmentData();

    byte[] readCustomDevSettings();

    byte[] setUserProfile(int weight, int height, boolean sex, int age, int stride);

    byte[] syncECGData();

    void writeGnssParams(int m_routerID, String configServiceHost, String m_hServer, int m_period);
}
