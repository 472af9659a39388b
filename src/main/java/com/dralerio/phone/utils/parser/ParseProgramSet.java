/*
 * Turns device records into values the app stores. parseResult splits one comma-separated set
 * record into a VOSet and returns a list holding that set, or an empty list if any field fails to
 * parse. The two session methods split a "$"-separated session string into a String array with
 * fixed positions. Both session methods derive the date and start time from the result id, the
 * duration from start to end time, and calories from that duration.
 */
package com.dralerio.phone.utils.parser;

import android.util.Log;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.Calorie;
import com.dralerio.phone.utils.shared.utility.ResultUtility;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;

import java.util.ArrayList;

public class ParseProgramSet {
    private static final String TAG = "oxs_" + ParseProgramSet.class.getSimpleName();

    /**
     * Field layout: 0 result id, 1 exercise id, 2 sequence, 3 reps, 4 weight, 5 and 6 start and
     * stop time, 7 resting time, 8 set-id suffix, 9 set number, 11–16 force, power and velocity
     * lists, 17 heart rate, 18–22 TUT, rep speed, ROM and tempo rise and fall, 23 prediction
     * percentage. Fewer than 24 fields throws, which is caught and returns an empty list.
     */
    public ArrayList<VOSet> parseResult(String sensorData, float caloriesBurnt) {
        ArrayList<VOSet> voSetArrayList = new ArrayList<>();

        try {
            String values[] = sensorData.split(",");

            VOSet set = new VOSet();
            set.setResultID(values[0]);
            // The muscle id is the first character of the exercise id, so "C12" gives "C".
            set.setMuscleID(String.valueOf(values[1].charAt(0)));
            set.setExerciseID(values[1]);
            set.setSequenceNumber(Integer.parseInt(values[2]));
            set.setSetNumber(Integer.parseInt(values[9]));
            int reps = Integer.parseInt(values[3]);
            set.setSetReps(reps);
            float weightLifted = Float.parseFloat(values[4]);
            set.setWeightLifted(weightLifted);
            set.setIntensity(0);
            set.setEnergyBurnt(0);
            int heartRate = Integer.parseInt(values[17]);
            set.setHeartRate(heartRate);
            int durationInSeconds = new TimeToString().getDurationInSeconds(values[5], values[6]);
            float calories = caloriesBurnt;
            // A caloriesBurnt of 0 is treated as not supplied and replaced by an estimate from the
            // set duration.
            if (caloriesBurnt == 0) {
                calories = Calorie.getCalories(ApplicationClass.getAppContext(), durationInSeconds);
            }
            set.setCaloriesBurnt(calories);
            // Energy is calories times 4.186, the calorie-to-joule factor, so 10 calories gives
            // 41.86.
            set.setEnergyBurnt(calories * 4.186f);
            set.setActiveTime(durationInSeconds);
            set.setRestingTime(Integer.parseInt(values[7]));
            set.setSetStartTime(values[5]);
            set.setSetStopTime(values[6]);
            double oneRepMax = new ResultUtility().getOneRepMax(reps, weightLifted);
            set.setOrm(oneRepMax);
            // One leading underscore is dropped and the remaining underscores become commas, so
            // "_1.2_3.4" becomes "1.2,3.4".
            String mean_force = checkFirstDash(values[11]).replaceAll("_", ",");
            String mean_power = checkFirstDash(values[12]).replaceAll("_", ",");
            String mean_velocity = checkFirstDash(values[13]).replaceAll("_", ",");
            String peak_force = checkFirstDash(values[14]).replaceAll("_", ",");
            String peak_power = checkFirstDash(values[15]).replaceAll("_", ",");
            String peak_velocity = checkFirstDash(values[16]).replaceAll("_", ",");
            set.setMeanPower(peak_power);
            set.setPeakPower(mean_power);
            set.setMeanVelocity(peak_velocity);
            set.setPeakVelocity(mean_velocity);
            set.setMeanForce(peak_force);
            set.setPeakForce(mean_force);
            set.setExplosiveness("");
            set.setWork("");
            // The result id starts with year, month and day digits: characters 4–5 are parsed as
            // an int to drop a leading zero ("07" becomes "7"), and the date is rebuilt as
            // dd/MM/yyyy.
            set.setMonth(String.valueOf(Integer.parseInt(values[0].substring(4, 6))));
            set.setYear(values[0].substring(0, 4));
            set.setDate(values[0].substring(6, 8) + "/" + values[0].substring(4, 6) + "/" + values[0].substring(0, 4));
            set.setEx_predictions(values[1]);
            // The unique set id is the result id with field 8 appended as text.
            set.setUniqueSetID(values[0] + values[8]);
            // mVelocity is the average of the comma list built from field 16.
            set.setmVelocity(new CalculationsClass().getFloatAverage(peak_velocity));
            set.setTUT(Float.parseFloat(values[18]));
            set.setRepSpeed(Float.parseFloat(values[19]));
            set.setROM(Float.parseFloat(values[20]));
            set.setTempoRise(Float.parseFloat(values[21]));
            set.setTempoFall(Float.parseFloat(values[22]));
            set.setPrediction_percentage(values[23]);

            voSetArrayList.add(set);
        } catch (Exception e) {
            Log.e(TAG, "parseResult: " + e.toString());
            e.printStackTrace();
        }
        return voSetArrayList;
    }

    /**
     * Only a single leading underscore is removed, so "__5" becomes "_5" and then later ",5".
     */
    private String checkFirstDash(String force) {
        if (force.startsWith("_")) {
            force = force.substring(1);
        }
        return force;
    }

    /**
     * Expects resultID$eventName$endTime, optionally followed by
     * programSession$eventType$workoutURL. The "$" is escaped because split takes a regex. Fewer
     * than three fields throws, since only the trailing fields are guarded.
     */
    public String []  parseProgramSessionDetails(String eventNameAndTime){
        String[] eventNameAndTimeArray = eventNameAndTime.split("\\$");

        String resultID = eventNameAndTimeArray[0];
        String eventName = eventNameAndTimeArray[1];
        String endTime = eventNameAndTimeArray[2];
        TimeToString timeToString= new TimeToString();
        // Slashes are stripped, so the date is stored as eight digits in ddMMyyyy order.
        String date = timeToString.resultIDTo_ddmmyyyy(resultID).replaceAll("/","");
        String sessionTime = timeToString.resultIDTo_hhmmss(resultID);
        int duration= timeToString.getDurationInSeconds(sessionTime,endTime);
        String durationInSeconds = String.valueOf(duration);
        String startTime = timeToString.resultIDTo_hhmm(resultID);
        String cal = String.valueOf(Calorie.getCalories(ApplicationClass.getAppContext(), duration));
        String programSession ="";
        String eventType ="";
        String workoutURL ="";

        // the trailing fields are optional; whatever is missing stays empty
        try {
            // Assignment stops at the first missing index, so "r$n$t$p" sets programSession to "p"
            // and leaves eventType and workoutURL empty; split also drops trailing empty fields.
            programSession = eventNameAndTimeArray[3];
            eventType = eventNameAndTimeArray[4];
            workoutURL = eventNameAndTimeArray[5];

        } catch (Exception e) {

        }

        // Readers depend on these 16 positions; indexes 4–11 are fixed values apart from the
        // duration at 7 and calories at 8.
        String[] eventInputsArray= new String[] {/*index 0*/resultID,/*index 1*/ eventName,/*index 2*/ date,/*index 3*/ startTime,
                /*index 4*/"complete",/*index 5*/ "complete",/*index 6*/ "",/*index 7*/ durationInSeconds,
                /*index 8*/ cal, /*index 9*/"0",/*index 10*/ "0,0",/*index 11*/ "1", /*index 12*/endTime,
                /*index 13*/programSession, /*index 14*/eventType,  /*index 15*/workoutURL};

        return eventInputsArray;

    }

    /**
     * Unlike the method above, this static version requires all five "$" fields and throws if any
     * is missing, and it takes programSession from the caller.
     */
    public static String[] parseSessionDetails(String eventNameAndTime, String programSession) {
        Log.d(TAG, "parseSessionDetails: "+eventNameAndTime);
        String[] eventNameAndTimeArray = eventNameAndTime.split("\\$");

        String resultID = eventNameAndTimeArray[0];
        String eventName = eventNameAndTimeArray[1];
        String endTime = eventNameAndTimeArray[2];
        String eventDetail = eventNameAndTimeArray[3];
        String eventExtra = eventNameAndTimeArray[4];
        TimeToString timeToString= new TimeToString();
        String date = timeToString.resultIDTo_ddmmyyyy(resultID).replaceAll("/","");
        String sessionTime = timeToString.resultIDTo_hhmmss(resultID);
        int duration= timeToString.getDurationInSeconds(sessionTime,endTime);
        String durationInSeconds = String.valueOf(duration);
        String startTime = timeToString.resultIDTo_hhmm(resultID);
        String cal = String.valueOf(Calorie.getCalories(ApplicationClass.getAppContext(), duration));

        // Fourteen positions: the caller's programSession goes to index 10, field 3 to index 11,
        // field 4 to index 9, and index 13 records the build time in epoch milliseconds.
        String[] eventInputsArray= new String[] {/*index 0*/resultID,/*index 1*/ eventName,/*index 2*/ date,/*index 3*/ startTime,
                /*index 4*/"complete",/*index 5*/ "complete",/*index 6*/ "",/*index 7*/ durationInSeconds,
                /*index 8*/ cal, /*index 9*/eventExtra,/*index 10*/ programSession,/*index 11*/ eventDetail, /*index 12*/endTime,
                /*index 13*/String.valueOf(System.currentTimeMillis())};

        return eventInputsArray;

    }
}
