/*
 * Provides a base command object whose methods do nothing: each void method returns at once, and
 * each array method returns a new empty array. The empty arrays are never null and have length
 * zero. A subclass overrides only the commands its device supports and inherits these no-op bodies
 * for the rest. No fields exist, so calls share no state and may be made in any order. Passing
 * null for an object argument is harmless here, because no argument is ever read.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.protobuf.ByteString;
import com.melsavia.blemidautumn.alarm_clock.ZGAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.bluetooth.ISendBluetoothCmd;
import com.melsavia.blemidautumn.bluetooth.MtkSendBluetoothCmd;
import com.melsavia.blemidautumn.bluetooth.ZGSendBluetoothCmd;
import com.melsavia.blemidautumn.bluetooth.MelsaviaSendBluetoothCmd;
import com.melsavia.blemidautumn.bluetooth.model.TDay;
import com.melsavia.blemidautumn.bluetooth.model.WeatherEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements four command interfaces in one class, so one instance can be handed to code that
 * expects any of them; a subclass that overrides a method changes it for every caller, whichever
 * interface that caller uses.
 */
public class BaseSendBluetoothCmdImpl  implements ISendBluetoothCmd ,MelsaviaSendBluetoothCmd,ZGSendBluetoothCmd,MtkSendBluetoothCmd{
    /**
     * Being protected, the constructor can be reached only by subclasses and by classes in this
     * package.
     */
    protected BaseSendBluetoothCmdImpl(){

    }

    /**
     * Each void command here ignores all its arguments, including the Context. Calling one on this
     * base class sends nothing and raises no error, so the caller gets no sign that the command
     * was skipped.
     */
    @Override
    public void writeAlarmClock(Context context, int alarmClockIndex, int hour, int miu, int type, String remind) {

    }

    /**
     * Each byte[] method returns a fresh zero-length array rather than null. A caller can test
     * length == 0 to tell that no packet was built, but writing the result unchecked would send an
     * empty payload.
     */
    @Override
    public byte[] readDataInfoStored() {
        return new byte[0];
    }

    @Override
    public void getAlarmClock(Context context, int alarmClockIndex) {

    }

    @Override
    public byte[] getAlarmClock() {
        return new byte[0];
    }

    @Override
    public void closeAlarm(int alarmClockIndex, Context context) {

    }

    @Override
    public void readScheduleInfo(Context context) {

    }

    @Override
    public void setSchedule(Context context, int index, int timeH, int timeM, int timeLoop, int type, String txt) {

    }

    @Override
    public void closeSchedule(Context context, int index, int timeH, int timeM, int timeLoop, int type) {

    }

    @Override
    public void clearAllSchedule(Context context) {

    }

    /**
     * Neither list is read, so a null or empty alarm or schedule list behaves the same as a full
     * one.
     */
    @Override
    public void setAlarmClockAndSchedule(Context context, List<ZGAlarmClockScheduleHandler.ZGAlarmClockBean> alarmClockList, List<ZGAlarmClockScheduleHandler.ZGSchedule> scheduleList) {

    }


    @Override
    public void syncDataOver(Context context) {

    }

    @Override
    public void clearAllSport(Context context) {

    }

    /**
     * new byte[0][] is an outer array with zero packets. A loop over the result runs zero times,
     * while code that reads result[0] directly would throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public byte[][] messageNotification(String title, String MessageContent) {
        return new byte[0][];
    }

    /**
     * Like messageNotification, this returns zero packets, whatever the phone number or text.
     */
    @Override
    public byte[][] callNotification(String phoneNumber, String comingText) {
        return new byte[0][];
    }


    @Override
    public void closeCallPhone(Context context) {

    }

    /**
     * The two writeR1Data overloads do not call each other. A subclass that overrides only the
     * five-argument form still leaves this no-argument form doing nothing.
     */
    @Override
    public void writeR1Data() {

    }

    @Override
    public void writeR1Data(int frequency, int HighTemperature, int vibrationIntensity2, int vibrationIntensity1, int DurationOfVibration) {

    }

    @Override
    public byte[] writeP1Target(int stride, int vibrationTime) {
        return new byte[0];
    }

    public void writeAgps(Context context,int type, int SubUnit, int utc, int xor, byte[] dateEphemeris) {

    }

    /**
     * This length call and writeAgps are independent no-ops, and neither holds the other's data
     * between calls.
     */
    public void writeAgpsLength(Context context,int dateEphemerisLen) {

    }

    @Override
    public void writeEpo() {

    }

    @Override
    public void writeAlertFontLibrary(Context context,int fontType, String filePath) {

    }

    /**
     * None of the three writeWelcomePageText overloads forwards to another. Overriding only the
     * seven-argument form leaves this one and the six-argument one silent.
     */
    public void writeWelcomePageText(Context context,String text, int insets, int gravity, int heightLimit) {

    }

    /**
     * The fontColour array is not read, so a null or short array causes no error here.
     */
    public void writeWelcomePageText(Context context,String text, int insets, int gravity, int heightLimit, int[] fontColour) {

    }

    public void writeWelcomePageText(Context context,String text, int insets, int gravity, int heightLimit, int[] fontColour, int fontType) {

    }

    /**
     * The customDisplay array and userPhone string are ignored, so a null value for either passes
     * through safely.
     */
    public void writeBloodAndEnable(Context context,String userPhone, int isHeart, int warnDateDay, int switchTime, int[] customDisplay) {

    }

    /**
     * Calling this varargs method with no arguments gives it an empty int array, and with
     * arguments it gives a filled one; both are ignored.
     */
    @Override
    public void stopSyncDetailData(int... dataLists) {

    }

    /**
     * The paging values startIndex, itemPosition and sizePerPage are not checked, so negative or
     * zero values are accepted silently.
     */
    @Override
    public void getDetailDataAsIndex(int startIndex, int startYear, int startMonth, int startDay, int itemPosition, int sizePerPage) {

    }

    @Override
    public void getIndexTableAccordingType(int... dataList) {

    }

    /**
     * The two data switches below take a boolean and return nothing. Turning a stream on or off
     * therefore has no effect until a subclass overrides the switch.
     */
    @Override
    public void dailyHealthDataSwitch(boolean isOpen) {

    }

    @Override
    public void realTimeLocationDataSwitch(boolean isOpen) {

    }

    /**
     * The settings setters from here to setLongSitAlarm take int flags or values with a Context.
     * None of these values is range-checked here.
     */
    @Override
    public void setTimeDisplay(Context context,int is24Hour) {

    }

    @Override
    public void setDistanceTarget(Context context,int distanceGoal) {

    }

    @Override
    public void setStepsTarget(Context context,int stepsGoal) {

    }

    @Override
    public void setKcalTarget(Context context,int kcalGoal) {

    }

    @Override
    public void setStride(Context context,int width, int stepCalibration) {

    }

    @Override
    public void setRunStride(Context context,int runStride) {

    }

    @Override
    public void setWalkStride(Context context,int walkStride) {

    }

    @Override
    public void setTemperatureUnitSwitch(Context context,int temperatureUnit) {

    }

    @Override
    public void weatherUnit(Context context,int temperatureUnit) {

    }

    @Override
    public void setLanguage(Context context,int language) {

    }

    @Override
    public void comingCallShake(Context context,int isOpen, int shock) {

    }

    @Override
    public void setCallNotificationSwitch(Context context,int isOpen) {

    }

    /**
     * Start and end hours are not compared, so an end before the start is accepted like any other
     * pair.
     */
    @Override
    public void setComingCallHours(Context context,int startAt, int endAt) {

    }

    @Override
    public void comingMessageShake(Context context,int isOpen, int shock) {

    }

    @Override
    public void setMsgNotificationSwitch(Context context,int isOpen) {

    }

    @Override
    public void setComingMessageHours(Context context,int startAt, int endAt) {

    }

    @Override
    public void heartWarmingShake(Context context,int isOpen, int shock) {

    }

    @Override
    public void quietHeart(Context context,int startAt, int endAt) {

    }

    /**
     * This void setHeartAlarm and the byte[] setHeartAlarm further down are separate overloads.
     * Which one runs depends on the argument types at the call site.
     */
    @Override
    public void setHeartAlarm(Context context,int isOpen, int heart, int duration) {

    }

    @Override
    public void comingLongSitShake(Context context,int isOpen, int shock) {

    }

    @Override
    public void setLongSitAlarm(Context context,int startAt, int endAt, int duration) {

    }

    /**
     * The TDay argument is never read, so a null day still yields an empty array.
     */
    @Override
    public byte[] getTotalData(TDay day) {
        return new byte[0];
    }

    @Override
    public byte[] syncGpsData() {
        return new byte[0];
    }

    /**
     * calcKcal returns nothing and stores nothing, so the step count leaves no result anywhere.
     */
    public void calcKcal(Context context,int step) {

    }

    @Override
    public byte[] getDetailWalk(int day) {
        return new byte[0];
    }

    @Override
    public byte[] syncMinSegmentData() {
        return new byte[0];
    }

    @Override
    public byte[] getDetailSleep(int day) {
        return new byte[0];
    }

    /**
     * The offset is not used, so every offset, negative ones included, gives the same empty array.
     */
    @Override
    public byte[] syncHeartRateSegmentData(int offset) {
        return new byte[0];
    }

    @Override
    public byte[] syncSportSegmentData() {
        return new byte[0];
    }

    @Override
    public byte[] getDetailSport(int day) {
        return new byte[0];
    }

    @Override
    public byte[] readCustomDevSettings() {
        return new byte[0];
    }

    @Override
    public byte[] setUserProfile(int weight, int height, boolean sex, int age, int stride) {
        return new byte[0];
    }

    /**
     * This overload returns bytes and takes a boolean first argument, where the Context overload
     * takes an int. With a boolean the compiler picks this one; minValue and maxValue are not
     * compared.
     */
    public byte[] setHeartAlarm(boolean isOpen, int activate, int minValue, int maxValue, int sleepTime) {
        return new byte[0];
    }

    @Override
    public void watchSelect(Context context,int select) {

    }

    @Override
    public byte[] queryConnectMode() {
        return new byte[0];
    }

    @Override
    public byte[] syncECGData() {
        return new byte[0];
    }

    /**
     * The host strings are not read, so null or malformed hosts cause no failure here.
     */
    @Override
    public void writeGnssParams(int m_routerID, String configServiceHost, String m_hServer, int m_period) {

    }

    @Override
    public void heartDetection(Context context,int i, int t, int k) {

    }

    /**
     * setTime has three overloads, for a long, for no arguments and for seven ints, and each
     * returns its own empty array. None of them reads the clock.
     */
    @Override
    public byte[] setTime(long milliseconds) {
        return new byte[0];
    }

    /**
     * setDialydata29 with an int and the version without arguments are unrelated here. The
     * overload with an int ignores oneDay.
     */
    @Override
    public byte[] setDialydata29(int oneDay) {
        return new byte[0];
    }

    /**
     * The dataLenght and address values are not validated, so a zero or negative length still
     * returns an empty array.
     */
    @Override
    public byte[] setDialydata28(int address, boolean sharkcontrol, int dataLenght) {
        return new byte[0];
    }

    @Override
    public byte[] setDialydata29() {
        return new byte[0];
    }

    /**
     * 获取设备的信息（电池电量，硬件板本，程序板本，硬件电器状态）
     */
    @Override
    public byte[] getDeviceStateDate() {
        return new byte[0];
    }

    @Override
    public byte[] setHeartBeat(int time) {
        return new byte[0];
    }

    public byte[] getRealTimeData() {
        return new byte[0];
    }

    public byte[] getRealHealthData() {
        return new byte[0];
    }

    /**
     * The Byte list is not iterated, so a null list or one holding null elements is accepted.
     */
    @Override
    public byte[] setSportGole(ArrayList<Byte> list) {
        return new byte[0];
    }

    @Override
    public byte[] getSportGoles(int size) {
        return new byte[0];
    }

    /**
     * The sport mode byte b3 is ignored, so every mode value gives the same result.
     */
    @Override
    public byte[] startSportMode(byte b3) {
        return new byte[0];
    }

    @Override
    public byte[] setSportType() {
        return new byte[0];
    }

    @Override
    public byte[] getSportType() {
        return new byte[0];
    }

    @Override
    public byte[] setSportTarget() {
        return new byte[0];
    }

    @Override
    public byte[] getSportTarget() {
        return new byte[0];
    }

    @Override
    public byte[] getBattery() {
        return new byte[0];
    }

    public byte[] getBP() {
        return new byte[0];
    }

    @Override
    public byte[] getDoNotDisturb() {
        return new byte[0];
    }

    @Override
    public byte[] setDoNotDisturb() {
        return new byte[0];
    }

    @Override
    public byte[] setTimeAndWeather() {
        return new byte[0];
    }

    @Override
    public byte[] setUserProfile() {
        return new byte[0];
    }

    @Override
    public byte[] setBle() {
        return new byte[0];
    }

    @Override
    public byte[] setHeartRateWarming() {
        return new byte[0];
    }

    @Override
    public byte[] setSedentary() {
        return new byte[0];
    }

    @Override
    public byte[] setShakeMode() {
        return new byte[0];
    }

    public byte[] addCalendar(int p1, long p2, String p3) {
        return new byte[0];
    }

    @Override
    public byte[] setWeather() {
        return new byte[0];
    }

    @Override
    public byte[] showConnectionTipIcon() {
        return new byte[0];
    }

    @Override
    public byte[] showExceptionTipIcon(int p1) {
        return new byte[0];
    }

    @Override
    public byte[] setWristBandBle(int p1, int p2, int p3, int p4, int p5, int p6) {
        return new byte[0];
    }

    /**
     * All seven sedentariness parameters are unused, including the leading boolean on/off flag.
     */
    public byte[] setSedentariness(boolean p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return new byte[0];
    }

    @Override
    public byte[] setHeartRateWarming(boolean isOpen, int age, int restingHeart, int interval, int count) {
        return new byte[0];
    }

    @Override
    public byte[] setConnectMode() {
        return new byte[0];
    }

    @Override
    public byte[] setWristBandSelfie(boolean status) {
        return new byte[0];
    }

    @Override
    public byte[] setTime() {
        return new byte[0];
    }

    /**
     * The alarm text p6 is not read, so null or very long text causes no error.
     */
    public byte[] addAlarm(int p1, boolean p2, int p3, int p4, int p5, String p6) {
        return new byte[0];
    }

    @Override
    public byte[] setRestart() {
        return new byte[0];
    }

    @Override
    public byte[] setUnbind() {
        return new byte[0];
    }

    public byte[] clearCalendar() {
        return new byte[0];
    }

    /**
     * The AGPS methods from openAgpsInit to agpsOperation each return an independent empty array.
     * The order in which they are called makes no difference here.
     */
    public byte[] openAgpsInit() {
        return new byte[0];
    }

    public byte[] closeAgps() {
        return new byte[0];
    }

    public byte[] getAGPSStatus() {
        return new byte[0];
    }

    public byte[] agpsOperation(int p1) {
        return new byte[0];
    }

    /**
     * The file transfer steps from setFileDataExit to setFileDescUpdate keep no transfer state
     * between calls. A data chunk sent before any init call is not rejected.
     */
    public byte[] setFileDataExit(int p1) {
        return new byte[0];
    }

    public byte[] setFileInitUpdate(int p1, int p2, int p3, String p4, int p5, int p6) {
        return new byte[0];
    }

    /**
     * The protobuf ByteString chunk is not read, so its size has no effect on the result.
     */
    public byte[] setFileDataUpdate(int p1, int p2, int p3, ByteString p4) {
        return new byte[0];
    }

    public byte[] setFileDescUpdate(boolean p1) {
        return new byte[0];
    }

    public byte[] setUserConf(int p1, int p2, boolean p3, int p4, int p5, int p6) {
        return new byte[0];
    }

    public byte[] setDateFormat(boolean p1) {
        return new byte[0];
    }

    public byte[] setMotorVibrate(int p1, int p2) {
        return new byte[0];
    }

    /**
     * The four setWristBandGestureAndLight overloads are distinct and do not delegate to each
     * other. A subclass must override each arity it needs, or the others stay empty.
     */
    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture) {
        return new byte[0];
    }

    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime) {
        return new byte[0];
    }

    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime, int intervalStart, int intervalEnd) {
        return new byte[0];
    }

    @Override
    public byte[] setWristBandGestureAndLight(SparseBooleanArray status, int time, int gesture, int lightTime, int start, int intervalStart, int intervalEnd) {
        return new byte[0];
    }

    /**
     * The SparseIntArray is not read, and this variant returns nothing, unlike the byte[]
     * overloads above it.
     */
    @Override
    public void setWristBandGestureAndLight2(SparseIntArray statusTimer) {

    }

    public byte[] readWelcomePageText() {
        return new byte[0];
    }

    @Override
    public byte[] clearQuietMode() {
        return new byte[0];
    }

    public byte[] clearWeather() {
        return new byte[0];
    }

    @Override
    public byte[] getBle() {
        return new byte[0];
    }

    /**
     * Both index arguments are ignored, so out-of-range indices still give an empty array.
     */
    @Override
    public byte[] getDataAccordingIndex(int p1, int p2) {
        return new byte[0];
    }

    @Override
    public byte[] getDataDate() {
        return new byte[0];
    }

    public byte[] getDataInfo() {
        return new byte[0];
    }

    @Override
    public byte[] getFirmwareInformation() {
        return new byte[0];
    }

    @Override
    public byte[] getGnss() {
        return new byte[0];
    }

    public byte[] getGpsDetailData(int p1) {
        return new byte[0];
    }

    public byte[] getGpsTotalData() {
        return new byte[0];
    }

    @Override
    public byte[] getHardwareFeatures() {
        return new byte[0];
    }

    @Override
    public byte[] getHeartRateWarming() {
        return new byte[0];
    }

    @Override
    public byte[] getQuietModeInfo() {
        return new byte[0];
    }

    @Override
    public byte[] getSedentary() {
        return new byte[0];
    }

    @Override
    public byte[] getSyncDataProgress() {
        return new byte[0];
    }

    @Override
    public byte[] getTime() {
        return new byte[0];
    }

    @Override
    public byte[] getUserProfile() {
        return new byte[0];
    }

    public byte[] itHisData(int p1) {
        return new byte[0];
    }

    @Override
    public byte[] readHeartData(int day) {
        return new byte[0];
    }

    @Override
    public byte[] setContacts() {
        return new byte[0];
    }

    /**
     * The eleven device info flags are not read, so any mix of values returns the same empty
     * array.
     */
    public byte[] setDeviceInfo(int p1, boolean p2, int p3, int p4, boolean p5, boolean p6, boolean p7, boolean p8,
            boolean p9, boolean p10, boolean p11) {
        return new byte[0];
    }

    @Override
    public void setGesture(Context context,int p1, int p2, int p3) {

    }

    @Override
    public byte[] setGestureSensitivity(int p1) {
        return new byte[0];
    }

    @Override
    public byte[] setGnss() {
        return new byte[0];
    }

    public byte[] setHabitualHand(boolean p1) {
        return new byte[0];
    }

    @Override
    public byte[] setHardwareFeatures() {
        return new byte[0];
    }

    @Override
    public byte[] setHeartBeat() {
        return new byte[0];
    }

    @Override
    public byte[] setHeartRateParams() {
        return new byte[0];
    }

    /**
     * This three-int overload and the no-argument setHeartRateParams above it both return empty
     * arrays, whatever the arguments.
     */
    @Override
    public byte[] setHeartRateParams(int p1, int p2, int p3) {
        return new byte[0];
    }

    public byte[] setHourFormat(boolean p1) {
        return new byte[0];
    }

    @Override
    public byte[] setQuietMode(int p1) {
        return new byte[0];
    }

    /**
     * The four-int setQuietMode overload is independent of the one-int form, and neither one
     * stores a mode.
     */
    @Override
    public byte[] setQuietMode(int p1, int p2, int p3, int p4) {
        return new byte[0];
    }

    @Override
    public byte[] setSedentary(int p1, int p2, int p3, int p4, int p5, int p6) {
        return new byte[0];
    }

    @Override
    public void setShake(Context context,int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {

    }

    /**
     * The shake pattern list of maps is not read, so null maps or missing keys raise no exception
     * here.
     */
    @Override
    public byte[] setShakeMode(int mode, int intensity, int count, ArrayList<Map<String, Integer>> list) {
        return new byte[0];
    }

    /**
     * setShakeMode2 takes the same kind of list as setShakeMode but returns nothing.
     */
    @Override
    public void setShakeMode2(int p1, int p2, int p3, ArrayList<Map<String, Integer>> list) {

    }

    public byte[] setTemperatureUnit(boolean p1) {
        return new byte[0];
    }

    @Override
    public byte[] setTime(int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return new byte[0];
    }

    @Override
    public byte[] setTimeAndWeather(int p1, int p2) {
        return new byte[0];
    }

    /**
     * None of the nine time and weather values is checked against calendar or temperature ranges.
     */
    @Override
    public byte[] setTimeAndWeather(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
        return new byte[0];
    }

    @Override
    public void setUnitSwitch(Context context,int unit) {

    }

    @Override
    public byte[] setUpgrade() {
        return new byte[0];
    }

    @Override
    public void setUserWeight(Context context,int weight) {

    }

    /**
     * The three setWeather overloads, with four ints, with five ints and with a WeatherEvent list,
     * all return empty arrays. An empty or null list behaves like a full one.
     */
    @Override
    public byte[] setWeather(int p1, int p2, int p3, int p4) {
        return new byte[0];
    }

    public byte[] setWeather(int p1, int p2, int p3, int p4, int p5) {
        return new byte[0];
    }

    public byte[] setWeather(List<WeatherEvent> list) {
        return new byte[0];
    }

    /**
     * startHisData with one int and startHisData with three ints are unrelated no-ops, and neither
     * starts any history transfer.
     */
    public byte[] startHisData(int p1) {
        return new byte[0];
    }

    public byte[] startHisData(int p1, int p2, int p3) {
        return new byte[0];
    }

    /**
     * The isOpen flag is ignored, so turning the find-phone feature on or off gives the same
     * result.
     */
    @Override
    public byte[] switchFindPhoneFunc(boolean isOpen) {
        return new byte[0];
    }

    @Override
    public byte[] syncDailyData() {
        return new byte[0];
    }

    @Override
    public byte[] syncHeartRateHourData(int p1) {
        return new byte[0];
    }

    /**
     * The times and strength values are not bounded, so zero or negative values are accepted and
     * return an empty array.
     */
    @Override
    public byte[] testShake(int times, int strength) {
        return new byte[0];
    }

}
