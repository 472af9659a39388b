/*
 * Turns workout, session, profile and social actions into named analytics events: each method
 * fills a property map and sends it with Appsee.addEvent, and several choose among event names by
 * one or two flags. Most maps are LinkedHashMaps, so properties keep the order in which they were
 * added. The static context field is the only state shared between calls; it is set by the
 * constructor or by generateUserLogoutEvent and read by setCleverTapWatchFreeStyleSet for the
 * lifting unit, so one of those must run before any set event is sent. The Context parameters that
 * other methods take are not used by them.
 */
package com.dralerio.phone.utils.appsee;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.ResultUtility;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.appsee.Appsee;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AppSeeEvents {

    private static final String TAG = "AppSeeEvents";

    /**
     * Static, so the most recent constructor call or logout event sets it for every later call;
     * until then it is null.
     */
    private static Context context;

    /**
     * Constructing an instance matters only for this assignment to the static field, since every
     * other member is static.
     */
    public AppSeeEvents(Context context) {
        this.context=context;
    }

    //Device Events

    public static void generateWatchFreeStyleResultArrival(boolean isFreeStyle, boolean isWear, String result_id, String program_name, String avgHr, String sessionStartTime, String sessionStopTime, String totalCal, String totalDuration, String numberOfExercise, String totalExerciseCount, String totalSetCount, String totalReps, String workDone, String activeTime, String restingTime) {
        // Sends every value as given, in the order added. The two flags pick one of four event
        // names; when isWear is true the phone-named variants are sent, and when it is false the
        // wear-named ones.
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Result ID", result_id);
        eventProperties.put("GuidedDayEntity Identified", program_name);
        eventProperties.put("Avg HR", avgHr);
        eventProperties.put("Session Start At", sessionStartTime);
        eventProperties.put("Session Stop At", sessionStopTime);
        eventProperties.put("Total Cal", totalCal);
        eventProperties.put("Total Duration", totalDuration);
        eventProperties.put("No. of Exercises ", numberOfExercise);
        eventProperties.put("Total Ex Count", totalExerciseCount);
        eventProperties.put("Total Set Count", totalSetCount);
        eventProperties.put("Total Reps", totalReps);
        eventProperties.put("Work Dpne", workDone);
        eventProperties.put("Active Time", activeTime);
        eventProperties.put("Resting Time", restingTime);
        Log.e(TAG, "generateWatchFreeStyleResultArrival:isFreeStyle " + isFreeStyle+" isPhone "+isWear);
        if(isFreeStyle){
            if (isWear)
                Appsee.addEvent("FreeStyle Phone Result Arrival", eventProperties);
            else
                Appsee.addEvent("FreeStyle Wear Result Arrival", eventProperties);
        }
        else{
            if (isWear)
                Appsee.addEvent("Guided Phone Result Arrival", eventProperties);
            else
                Appsee.addEvent("Guided Wear Result Arrival", eventProperties);
        }

    }

    /**
     * Converts a finished set into display strings and passes them to watchFreeStyleSetArrival.
     * Active and resting seconds become time strings, and peak force, mean power and peak power
     * are each averaged. The one-rep max comes from reps, weight and the stored lifting unit.
     * Tempo is joined as rise:fall, e.g. 2 and 3 give "2:3".
     */
    public static void setCleverTapWatchFreeStyleSet(VOSet voSet, boolean isFreeStyle, boolean isPhone) {
        TimeToString timeToString = new TimeToString();
        String activeTime, restingTime;
        activeTime = timeToString.secondsToString(voSet.getActiveTime());
        restingTime = timeToString.secondsToString(voSet.getRestingTime());
        CalculationsClass c = new CalculationsClass();

        String PF = String.valueOf(c.getFloatAverage(voSet.getPeakForce()));
        String AP = String.valueOf(c.getFloatAverage(voSet.getMeanPower()));
        String PP = String.valueOf(c.getFloatAverage(voSet.getPeakPower()));
        String orm, unit;

        // Reads the static context, which must already be set; with no lifting unit stored the
        // unit is an empty string.
        SharedPreferences mSharedPreferencesUtility = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);//open shared preferences file
        unit = mSharedPreferencesUtility.getString("lifting", "");

        ResultUtility resultUtility = new ResultUtility();
        Double oneRM = resultUtility.getOneRepMax(voSet.getSetReps(), voSet.getWeightLifted(), unit);

        CalculationsClass calculationsClass = new CalculationsClass();
        // The one-rep max is formatted to two decimals and the unit is appended after a space,
        // e.g. "102.50 kg".
        orm = calculationsClass.getDecimal(oneRM, 2).concat(" "+ unit);

        watchFreeStyleSetArrival(isFreeStyle, isPhone, voSet.getResultID(), String.valueOf(voSet.getSetNumber()), activeTime,
                voSet.getExerciseID(), String.valueOf(voSet.getSetReps()), String.valueOf(voSet.getWeightLifted()),
                String.valueOf(voSet.getCaloriesBurnt()), restingTime, String.valueOf(voSet.getmVelocity()),
                AP, PP, PF, orm, String.valueOf(voSet.getTUT()), String.valueOf(voSet.getROM()),
                String.valueOf(voSet.getRepSpeed()), voSet.getTempoRise() + ":" + voSet.getTempoFall());
    }

    /**
     * Builds the set properties in a fixed order and sends one of four event names chosen by the
     * free-style and phone flags.
     */
    private static void watchFreeStyleSetArrival(boolean isFreeStyle, boolean isPhone, String resultID, String setNumber, String activeTime, String exerciseID, String setReps, String weightLifted, String caloriesBurnt, String restingTime, String mVelocity, String averagePower, String peakPower, String peakForce, String oneRepMax, String timeUnderTension, String rangeOfMotion, String repSpeed, String tempo) {

        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Result ID", resultID);
        eventProperties.put("Set Number", setNumber);
        eventProperties.put("Active Time", activeTime);
        eventProperties.put("GuidedDayEntity ID", exerciseID);
        eventProperties.put("Reps", setReps);
        eventProperties.put("Weight Lifted", weightLifted);
        eventProperties.put("Cal  Burn", caloriesBurnt);
        eventProperties.put("Cool Down", restingTime);
        eventProperties.put("Avg Velocity", mVelocity);
        eventProperties.put("Avg Power", averagePower);
        eventProperties.put("Peak Power", peakPower);
        eventProperties.put("Peak Force", peakForce);
        eventProperties.put("ORM", oneRepMax);
        eventProperties.put("TUT", timeUnderTension);
        eventProperties.put("ROM consistency", rangeOfMotion);
        eventProperties.put("Rep Speed", repSpeed);
        eventProperties.put("Tempo", tempo);

        Log.e(TAG, "watchFreeStyleSetArrival:isFreeStyle " + isFreeStyle+" isPhone "+isPhone);


        if(isFreeStyle) {
            if (isPhone)
                Appsee.addEvent("Freestyle Phone Set Arrival", eventProperties);
            else
                Appsee.addEvent("Freestyle watch Set Arrival", eventProperties);
        }
        else {
            if(isPhone)
                Appsee.addEvent("Guided Phone Set Arrival", eventProperties);
            else
                Appsee.addEvent("Guided watch Set Arrival", eventProperties);

        }


    }

    /**
     * isPhone chooses between the phone and wear session start event; the properties are a fixed
     * OS label and the result id.
     */
    public static void generateSessionStartEvent(Context context, String resultID, boolean isPhone) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("OS", "Android: 6.9.0");
        eventProperties.put("Result ID", resultID);

        if(isPhone)
            Appsee.addEvent("Phone Session Start", eventProperties);
        else
            Appsee.addEvent("Wear Session Start", eventProperties);
    }

    /**
     * Unlike the start event, the stop event has a single name whatever the device.
     */
    public static void generateSessionStopEvent(Context context, String resultID) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("OS", "Android: 6.9.0");
        eventProperties.put("Result ID", resultID);


        Appsee.addEvent("Session Stop", eventProperties);
    }

    /**
     * Sends the stored profile as a sign-up event, or as a profile update when is_this_update is
     * true. Missing preferences give empty strings, with "Not Selected" for the level.
     */
    public static void updateUserInfoCleverTap(Context context, boolean is_this_update) {
        String userAge = "0";
        SharedPreferences sharedPreferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The stored age is read only when a birth date is stored; otherwise "0" is sent.
        if (!sharedPreferences.getString("dob", "").equals(""))
            userAge = sharedPreferences.getString("age", "0");
        String gender = sharedPreferences.getString("gender", "");
        String dobFormate = sharedPreferences.getString("dob", "");

        Date dateDOB = null;
        // A missing or unparseable DOB is caught here, and the DOB property is left out.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            dateDOB = dateFormat.parse(dobFormate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A plain HashMap, so unlike the other events these properties carry no set order.
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Name",sharedPreferences.getString("name",""));
        eventProperties.put("Identity",sharedPreferences.getString("user_id", ""));
        eventProperties.put("Email",sharedPreferences.getString("mail",""));
        if (dateDOB != null)
            eventProperties.put("DOB", dateDOB);
        eventProperties.put("Gender", gender);
        // The stored age must be numeric text, or parseInt throws NumberFormatException before any
        // event is sent.
        eventProperties.put("Age", Integer.parseInt(userAge));
        eventProperties.put("Level", sharedPreferences.getString("user_level_value", "Not Selected"));
        eventProperties.put("MSG-push", true);
        Log.e(TAG, "updateUserInfoCleverTap: "+eventProperties.toString()+ " isprofileUpdate "+is_this_update);

        // Both event names begin with a space, and the stored names include it.
        if(is_this_update)
            Appsee.addEvent(" Profile Update",eventProperties);
       else
        Appsee.addEvent(" New SignUp",eventProperties);


    }

    /**
     * Program, day number and day name are added only when resultArray has exactly three entries,
     * taken from positions 1 and 2; otherwise only the OS label is sent. isPhone true sends the
     * wear-named event and false the phone-named one.
     */
    public static void generateGuidedStartWear(Context context, String[] resultArray, String workoutName, boolean isPhone) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        if (resultArray.length == 3) {
            eventProperties.put("Guided workout program name", workoutName);
            eventProperties.put("Guided workout day", resultArray[1]);
            eventProperties.put("Guided workout day Name", resultArray[2]);
        }

        eventProperties.put("OS", "Android: 6.9.0");
        if(isPhone)
            Appsee.addEvent("Wear Guided Start", eventProperties);
        else
            Appsee.addEvent("Phone Guided Start", eventProperties);

    }

    /**
     * One settings event carries the new unit text as given.
     */
    public static void generateWeightAndBandOrientationEvent(String updatedUnit) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Updated Unit", updatedUnit);
        eventProperties.put("OS", "Android: 6.9.0");
        Appsee.addEvent("Setting Update", eventProperties);
    }

    /**
     * Status is always sent as success; the caller supplies only how the user signed in.
     */
    public static void generateSignIn(Context context, String using) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Status", "Success");
        eventProperties.put("Using", using);
        eventProperties.put("OS", "Android: 6.9.0");
        Appsee.addEvent("Sign In", eventProperties);

    }
    /**
     * Records a program sync with a fixed success status and the program name.
     */
    public static void generateGuidedProgramSync(String programName) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Status", "Success");
        eventProperties.put("OS", "Android: 6.9.0");
        eventProperties.put("Guided workout program name", programName);
        Appsee.addEvent("Guided Workout Program Sync", eventProperties);

    }


    /**
     * The caller's message is sent under a fixed event name for a free-style attempt on the phone.
     */
    public static void generateSensorAvailableMsg(Context context, String msg) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("OS", "Android: 6.9.0");
        eventProperties.put("Message", msg);
        Appsee.addEvent("Attempt Phone FreeStyle", eventProperties);

    }

    public static void generateUserLogoutEvent(Context context) {
        // Also replaces the shared static context used by later set events.
        AppSeeEvents.context = context;
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("Logout Time", new Date());
        eventProperties.put("OS", "Android: 6.9.0");
        Appsee.addEvent("User Logout", eventProperties);

    }

    public static void generateUserSocialEvent(Context context, String sourceSelect) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("OS", "Android: 6.9.0");
        // The caller's text is used as the event name itself, with only the OS label as a
        // property.
        Appsee.addEvent(sourceSelect, eventProperties);
    }

    /**
     * The chosen source is sent as a property of one fixed follow event.
     */
    public static void generateUserFollowEvent(Context context, String sourceSelect) {
        Map<String, Object> eventProperties = new LinkedHashMap<>();
        eventProperties.put("OS", "Android: 6.9.0");
        eventProperties.put("follow on", sourceSelect);
        Appsee.addEvent("Follow US", eventProperties);
    }


}
