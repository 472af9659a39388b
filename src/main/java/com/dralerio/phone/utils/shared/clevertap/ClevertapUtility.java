/*
 * Reports app activity to CleverTap as named events and user-profile updates. A single
 * CleverTapAPI instance is cached in a static field; `getCleverApiInstance` creates it lazily from
 * the static `appContext`, so `initializeCleverTap` (or `generateUserLogoutEvent`) must run before
 * any other method first needs the instance. Most methods build a property map, tag it with the
 * constant `OS` value and push one event. The result- and set-arrival methods pick one of four
 * event names from the free-style and phone flags. The profile methods read user fields from the
 * "spf_user" shared preferences and turn them into CleverTap profile keys.
 */
package com.dralerio.phone.utils.shared.clevertap;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.ResultUtility;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.clevertap.android.sdk.CleverTapAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static state, so every instance and caller shares the same SDK handle and context.
 */
public class ClevertapUtility {
    /**
     * Filled on first use by `getCleverApiInstance` and reused after that; callers should go
     * through that getter rather than this field.
     */
    public static CleverTapAPI cleverTapAPI;
    /**
     * Attached as the "OS" property to most events, so every event from this class carries the
     * same platform label.
     */
    public static final String ANDROID = "Android: 6.9.0";

    //Clever tap Gen Keys for result
    private static final String RESULT_ID = "Result ID";
    private static final String START_DATE = "Start Date";
    private static final String START_TIME = "Start Time";
    private static final String STOP_DATE = "Stop Date";
    private static final String STOP_TIME = "Stop Time";
    private static final String WEAR_MODEL = "Wear Model";

    private static final String TAG = "ClevertapUtility";

    /**
     * Set by `initializeCleverTap` and `generateUserLogoutEvent`, and read when the SDK instance
     * is first created and by `setCleverTapWatchFreeStyleSet` for preferences, so it must be set
     * before either runs.
     */
    static Context appContext;

    /**
     * Saves the context before calling the getter, because the getter builds the default instance
     * from that static context.
     */
    public void initializeCleverTap(Context appContext_) {
        appContext = appContext_;

        getCleverApiInstance();
    }

    /**
     * Lazy singleton: only the first call with a null field asks the SDK for its default instance,
     * and later calls return the cached object even if `appContext` has changed since.
     */
    public static CleverTapAPI getCleverApiInstance() {
        if (cleverTapAPI == null) {
            cleverTapAPI = CleverTapAPI.getDefaultInstance(appContext);
        }

        return cleverTapAPI;
    }

    /**
     * Replaces the shared context with the caller's before pushing, so this method can also serve
     * as the first call that creates the SDK instance.
     */
    public static void generateUserLogoutEvent(Context context) {
        appContext = context;
        // A LinkedHashMap keeps properties in insertion order, here logout time and then OS.
        HashMap<String, Object> properties = new LinkedHashMap<>();
        properties.put("Logout Time", new Date());
        properties.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("User Logout", properties);
    }


    /**
     * The context parameter is not used; only the exercise name and OS are sent.
     */
    public static void lowConsistencyTraining( String exName, Context context){
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("OS", ANDROID);
        properties.put("ExName", exName);

        getCleverApiInstance().pushEvent("Training Low Consistency", properties);
    }

    /**
     * All metrics arrive as preformatted strings and are copied into the map unchanged, so the
     * caller decides units and formatting.
     */
    public static void generateWatchFreeStyleResultArrival(boolean isFreeStyle,boolean isPhone, String resultId, String guidedDayId, String hr, String startDate, String stopDate, String totalCal, String duration, String noOfExercises, String totalExCount, String toatlSetCount, String totalRep, String workDpne, String activeTime, String restingTime){

        LinkedHashMap<String, Object> properties = new LinkedHashMap<>();
        properties.put("Result ID", resultId);
        properties.put("GuidedDayEntity Identified", guidedDayId);
        properties.put("Avg HR", hr);
        properties.put("Session Start At", startDate);
        properties.put("Session Stop At", stopDate);
        properties.put("Total Cal", totalCal);
        properties.put("Total Duration", duration);
        properties.put("No. of Exercises ", noOfExercises);
        properties.put("Total Ex Count", totalExCount);
        properties.put("Total Set Count", toatlSetCount);
        properties.put("Total Reps", totalRep);
        properties.put("Work Dpne", workDpne);
        properties.put("Active Time", activeTime);
        properties.put("Resting Time", restingTime);

        Log.e(TAG,"generateWatchFreeStyleResultArrival:isFreeStyle "+isFreeStyle+" isPhone "+isPhone);
        // The two flags pick one of four event names, for example isFreeStyle=false and
        // isPhone=true gives "Guided Phone Result Arrival"; the properties are the same in all
        // four cases.
        if (isFreeStyle) {
            if (isPhone) {
                getCleverApiInstance().pushEvent("FreeStyle Phone Result Arrival", properties);
            }
            else {
                getCleverApiInstance().pushEvent("FreeStyle Wear Result Arrival", properties);
            }
        }
        else {
            if (isPhone) {
                getCleverApiInstance().pushEvent("Guided Phone Result Arrival", properties);
            }
            else {
                getCleverApiInstance().pushEvent("Guided Wear Result Arrival", properties);
            }
        }


    }
    /**
     * Turns one set value object into display strings and forwards them to
     * `watchFreeStyleSetArrival`, which picks the event name from the same two flags.
     */
    public static void setCleverTapWatchFreeStyleSet(VOSet voSet, boolean isFreeStyle, boolean isPhone) {
        TimeToString timeToString = new TimeToString();
        // Active and resting seconds are turned into text by TimeToString; the resting text is
        // later sent under the "Cool Down" key.
        String activeTime = timeToString.secondsToString(voSet.getActiveTime());
        String restTime = timeToString.secondsToString(voSet.getRestingTime());

        CalculationsClass calculationsClass = new CalculationsClass();
        // Each per-rep array (peak force, mean power, peak power) is reduced to one float average
        // before it is turned into a string.
        String avgForce = String.valueOf(calculationsClass.getFloatAverage(voSet.getPeakForce()));
        String avgPower = String.valueOf(calculationsClass.getFloatAverage(voSet.getMeanPower()));
        String avgPeakPower = String.valueOf(calculationsClass.getFloatAverage(voSet.getPeakPower()));
        // Reads the "lifting" unit from preferences through the static context, so `appContext`
        // must already be set; a missing value gives an empty unit.
        String units = appContext.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("lifting", "");
        // The one-rep max comes from the set's reps, weight and unit, and is then formatted with 2
        // decimals and the unit after a space; an empty unit leaves a trailing space.
        Double orm = new ResultUtility().getOneRepMax(voSet.getSetReps(), voSet.getWeightLifted(), units);
        // Tempo is sent as rise and fall joined by a colon, for example a rise of 2 and a fall of
        // 3 gives "2:3".
        watchFreeStyleSetArrival(isFreeStyle,isPhone,voSet.getResultID(),String.valueOf(voSet.getSetNumber()), activeTime, voSet.getExerciseID(), String.valueOf(voSet.getSetReps()), String.valueOf(voSet.getWeightLifted()), String.valueOf(voSet.getCaloriesBurnt()), restTime, String.valueOf(voSet.getmVelocity()), avgPower, avgPeakPower, avgForce, new CalculationsClass().getDecimal(orm, 2).concat(" " + units), String.valueOf(voSet.getTUT()), String.valueOf(voSet.getROM()), String.valueOf(voSet.getRepSpeed()), voSet.getTempoRise() + ":" + voSet.getTempoFall());

    }

    /**
     * Argument order must match the caller exactly, since every value is a String and a swap would
     * not be caught by the compiler.
     */
    private static void watchFreeStyleSetArrival(boolean isFreeStyle, boolean isPhone, String resultID, String setNum, String activeTime, String exeID, String reps, String weightLifted, String calBurn, String coolDown, String avgV, String avgP, String peakP, String peakF, String orm, String tut, String romConsistency, String repSpeed, String tempo) {

        LinkedHashMap<String, Object> properties = new LinkedHashMap<>();

        properties.put("Result ID", resultID);
        properties.put("Set Number", setNum);
        properties.put("Active Time", activeTime);
        // The exercise ID is stored under the "GuidedDayEntity ID" key.
        properties.put("GuidedDayEntity ID", exeID);
        properties.put("Reps", reps);
        properties.put("Weight Lifted", weightLifted);
        properties.put("Cal  Burn", calBurn);
        properties.put("Cool Down", coolDown);
        properties.put("Avg Velocity", avgV);
        properties.put("Avg Power", avgP);
        properties.put("Peak Power", peakP);
        properties.put("Peak Force", peakF);
        properties.put("ORM", orm);
        properties.put("TUT", tut);
        properties.put("ROM consistency", romConsistency);
        properties.put("Rep Speed", repSpeed);
        properties.put("Tempo", tempo);

        Log.e(TAG,"watchFreeStyleSetArrival:isFreeStyle "+isFreeStyle+" isPhone "+isPhone);
        // Same four-way choice as the result event, but the names differ in case and wording
        // ("Freestyle", "watch"), so dashboards must use these exact strings.
        if (isFreeStyle) {

            if (isPhone) {
                getCleverApiInstance().pushEvent("Freestyle Phone Set Arrival", properties);
            }
            else {
                getCleverApiInstance().pushEvent("Freestyle watch Set Arrival", properties);
            }
        }
        else {
            if (isPhone) {
                getCleverApiInstance().pushEvent("Guided Phone Set Arrival", properties);
            }
            else {
                getCleverApiInstance().pushEvent("Guided watch Set Arrival", properties);
            }
        }
    }

    /**
     * Builds a profile map from shared preferences; with isprofileUpdate true it is sent as a
     * login/identity update, otherwise as a signup event carrying the same map.
     */
    public static void updateUserInfoCleverTap(Context context, boolean isprofileUpdate) {
        int age = 0;
        SharedPreferences userData = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // Age is parsed only when a date of birth is stored; a non-numeric "age" value would throw
        // NumberFormatException here, because the parse is not inside the try block.
        if (!userData.getString("dob", "").equals("")) {
            age = Integer.parseInt(userData.getString("age", "0"));
        }

        String gender = userData.getString("gender", "");
        String dob = userData.getString("dob", "");
        String toSLevel = userData.getString("user_level_value", "Not Selected");
        Date date = null;
        // The pattern is day/month/year, so "05/03/1990" is read as 5 March 1990; an empty or
        // differently shaped dob throws ParseException, which is caught and leaves date null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            date = sdf.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", userData.getString("name", ""));
        profileUpdate.put("Identity", userData.getString("user_id", ""));
        profileUpdate.put("Email", userData.getString("mail", "")); // Email address of the user
        profileUpdate.put("Phone", userData.getString("mobile", ""));
        // DOB is left out entirely when parsing failed, rather than sent as null.
        if (date != null)
            profileUpdate.put("DOB", date);
        profileUpdate.put("Gender", gender);
        profileUpdate.put("Age", age);
        profileUpdate.put("Level", toSLevel);
        profileUpdate.put("MSG-push", true);         // Enable push notifications


        Log.e(TAG,"updateUserInfoCleverTap: "+profileUpdate.toString() + " isprofileUpdate "+isprofileUpdate);
        // onUserLogin is driven by the "Identity" value from "user_id", so an empty stored ID
        // sends an empty identity.
        if(isprofileUpdate) {
            getCleverApiInstance().onUserLogin(profileUpdate);
        }
        else {
            // The event name is used exactly as written, including its leading space.
            getCleverApiInstance().pushEvent(" New SignUp", profileUpdate);

        }

    }
    /**
     * Reads fixed positions 0 to 5 of the array; an array shorter than six elements throws
     * ArrayIndexOutOfBoundsException before anything is pushed.
     */
    public static void generateSessionReceiveEvent(Context context, String[] resultJsonArray) {
        LinkedHashMap<String, Object> sessionReceiveMap = new LinkedHashMap<>();
        sessionReceiveMap.put(RESULT_ID, resultJsonArray[0]);
        sessionReceiveMap.put(START_DATE, resultJsonArray[1]);
        sessionReceiveMap.put(START_TIME, resultJsonArray[2]);
        sessionReceiveMap.put(STOP_DATE, resultJsonArray[3]);
        sessionReceiveMap.put(STOP_TIME, resultJsonArray[4]);
        sessionReceiveMap.put(WEAR_MODEL, resultJsonArray[5]);
        sessionReceiveMap.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Session Received ", sessionReceiveMap);
    }

    /**
     * Sends one of two event names depending on whether the session started on the phone or the
     * wear device.
     */
    public static void generateSessionStartEvent(Context context, String sessionStartId, boolean isPhoneStart) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();

        profileUpdate.put("OS", ANDROID);
        profileUpdate.put("Result ID", sessionStartId);

        if (isPhoneStart) {
            getCleverApiInstance().pushEvent("Phone Session Start", profileUpdate);
        } else {
            getCleverApiInstance().pushEvent("Wear Session Start", profileUpdate);
        }
    }

    public static void generateSessionStopEvent(Context context, String sessionStopId) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("OS", ANDROID);
        profileUpdate.put("Result ID", sessionStopId);

        getCleverApiInstance().pushEvent("Session Stop", profileUpdate);
    }


    /**
     * The context parameter is not used.
     */
    public static void generateTrainingStartEvent(Context context, String[] programDayValues) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();

        // The ID and name are added only when the array has exactly two entries; any other length,
        // including empty, sends only the OS property.
        if (programDayValues.length == 2) {
            profileUpdate.put("GuidedDayEntity ID", programDayValues[0]);
            profileUpdate.put("GuidedDayEntity Name", programDayValues[1]);
        }
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("GuidedDayEntity Recording started", profileUpdate);
    }

    /**
     * Same two-entry rule as the start event, differing only in the event name.
     */
    public static void generateTrainingStopEvent(Context context, String[] programDayValues) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();

        if (programDayValues.length == 2) {
            profileUpdate.put("GuidedDayEntity ID", programDayValues[0]);
            profileUpdate.put("GuidedDayEntity Name", programDayValues[1]);
        }
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("GuidedDayEntity Recording stop", profileUpdate);
    }

    public static void generateGuidedStartWear(Context context, String[] programDayValues, String programName) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        // The program name is also gated by the two-entry check, so it is dropped whenever the day
        // array is not exactly two long.
        if (programDayValues.length == 2) {
            profileUpdate.put("Guided workout program name", programName);
            profileUpdate.put("Guided workout day", programDayValues[0]);
            profileUpdate.put("Guided workout day Name", programDayValues[1]);
        }
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Phone Guided Start", profileUpdate);
    }

    public static void generateEnduranceStart( String programName ){
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Endurance workout program name", programName);
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Endurance Session Start", profileUpdate);

    }

    /**
     * Pushes the caller's map as given, with no OS property added, so the caller controls every
     * key.
     */
    public static void generateEnduranceResult( Map<String, Object> profileUpdate ){

        getCleverApiInstance().pushEvent("Endurance Session Result", profileUpdate);

    }

    /**
     * The subscription flag is sent as a string under the key "Active Sunbscription", spelled as
     * written.
     */
    public static void premiumVisited(Context context, String premiumAcitve) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Active Sunbscription", premiumAcitve);
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Premium Visited", profileUpdate);
    }

    /**
     * Plan and result are passed through as strings, so success or failure is whatever text the
     * caller supplies.
     */
    public static void premiumPurchase(Context context, String selectedPlan, String resultsucceess) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Plan Selected", selectedPlan);
        profileUpdate.put("Result", resultsucceess);
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Premium Purchase", profileUpdate);
    }


    /**
     * Only the new unit value is sent; the setting that changed is not recorded separately.
     */
    public static void generateWeightAndBandOrientationEvent(String writeUNIT) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Updated Unit", writeUNIT);
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Setting Update", profileUpdate);
    }

    /**
     * Status is always "Success"; the `using` argument carries the sign-in method.
     */
    public static void generateSignIn(Context context, String using) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Status", "Success");
        profileUpdate.put("Using", using);
        profileUpdate.put("OS", ANDROID);

        getCleverApiInstance().pushEvent("Sign In", profileUpdate);
    }

    /**
     * Status is always "Success", and the program name is added after OS.
     */
    public static void generateGuidedProgramSync(String activeProgramName) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("Status", "Success");
        profileUpdate.put("OS", ANDROID);
        profileUpdate.put("Guided workout program name", activeProgramName);
        getCleverApiInstance().pushEvent("Guided Workout Program Sync", profileUpdate);
    }

    /**
     * Sent under the fixed name "Attempt Phone FreeStyle", with the caller's message text
     * attached.
     */
    public static void generateSensorAvailableMsg(Context context, String msg) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("OS", ANDROID);
        profileUpdate.put("Message", msg);
        getCleverApiInstance().pushEvent("Attempt Phone FreeStyle", profileUpdate);
    }

    /**
     * The caller's value becomes the event name itself, with only OS as a property.
     */
    public static void generateUserSocialEvent(Context context, String value) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("OS", ANDROID);
        getCleverApiInstance().pushEvent(value, profileUpdate);
    }

    /**
     * Unlike the social event, the event name is fixed and the caller's value goes into the
     * "follow on" property.
     */
    public static void generateUserFollowEvent(Context context, String value) {
        HashMap<String, Object> profileUpdate = new LinkedHashMap<>();
        profileUpdate.put("OS", ANDROID);
        profileUpdate.put("follow on", value);
        getCleverApiInstance().pushEvent("Follow US", profileUpdate);
    }

    /**
     * Builds the same name, identity, email, DOB, gender and age fields as
     * `updateUserInfoCleverTap`, without phone, level or push settings, and sends them with
     * pushProfile.
     */
    public static void updateUserInfoCleverTapold(Context context) {
        int age = 0;
        SharedPreferences userData = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        if (!userData.getString("dob", "").equals("")) {
            age = Integer.parseInt(userData.getString("age", "0"));
        }

        String gender = userData.getString("gender", "");
        String dob = userData.getString("dob", "");
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            date = sdf.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", userData.getString("name", ""));
        profileUpdate.put("Identity", userData.getString("user_id", ""));
        profileUpdate.put("Email", userData.getString("mail", "")); // Email address of the user
        if (date != null)
            profileUpdate.put("DOB", date);
        profileUpdate.put("Gender", gender);
        profileUpdate.put("Age", age);
        // Uses the cached field directly instead of the lazy getter, so it depends on an earlier
        // call having already created the instance.
        cleverTapAPI.pushProfile(profileUpdate);
    }
}
