/*
 * Turns one workout result held in a Firebase snapshot into a list of VOSet objects, one for each
 * Ex_Log child whose status is "OK". The constructor reads the lifting weight unit from
 * preferences, counts the Ex_Log children and collects the keys of sets that have a start time.
 * getExerciseList then walks the same children in the same order, keeping count aligned with that
 * key array, so that statusOK can find the next started set and measure resting time up to its
 * start. statusOK also copies the stored metrics, fills in defaults for missing ones and estimates
 * a one-rep max.
 */
package com.dralerio.phone.utils.parser;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

import timber.log.Timber;

public class FDBResultParser {

  public static final String TAG = "oxstren " + FDBResultParser.class.getSimpleName();

  private String resultID;
  private DataSnapshot dataSnapshot;
  private String date;
  private int count;
  private long sessionTimeStamp;
  private String year;
  private String month;
  private String day;
  private float weightLifted;
  private int[] allSetsKeys;
  private String weightUnit;
  private int totalEx;

  public FDBResultParser(Context context, String resultID, DataSnapshot dataSnapshot) {

    this.resultID = resultID;
    sessionTimeStamp = TimeToString.resultIDToDate(resultID).getTime();
    this.dataSnapshot = dataSnapshot;

    SharedPreferences preferences = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    weightUnit = preferences.getString("lifting", "");

    totalEx = (int) dataSnapshot.child("Ex_Log").getChildrenCount();

    // The array must exist before getAllSetKeys runs, because that method writes into this field
    // rather than a local. Slots left over by sets skipped for a "0.0" start stay 0 at the end of
    // the array.
    allSetsKeys = new int[totalEx];

    allSetsKeys = getAllSetKeys();
  }

  //get all the set keys of sets that have a start time
  private int[] getAllSetKeys() {
    int i = 0;
    // Keys are stored in snapshot iteration order and parsed as integers, so every started set's
    // key must be numeric.
    for(DataSnapshot exRepID: dataSnapshot.child("Ex_Log").getChildren()) {
      if("0.0".equals(exRepID.child("Set_Start").getValue(String.class)))
        continue;
      allSetsKeys[i++] = Integer.parseInt(exRepID.getKey());
    }
    return allSetsKeys;
  }


  public ArrayList<VOSet> getExerciseList() {

    VOSet vo;
    // count is moved past each started set so that statusOK reads the key of the following set in
    // allSetsKeys.
    count = 0;

    // resultID starts with four year digits, two month digits and two day digits, which are
    // rearranged here into day/month/year.
    year = resultID.substring(0, 4);
    month = resultID.substring(4, 6);
    day = resultID.substring(6, 8);
    date = day + "/" + month + "/" + year;

    ArrayList<VOSet> voSetArrayList = new ArrayList<VOSet>();

    // count goes up for every set that getAllSetKeys stored, whatever its status, so it stays in
    // step with allSetsKeys.
    for (DataSnapshot exRepID : dataSnapshot.child("Ex_Log").getChildren()) {

      // Example: with started sets keyed 1, 2 and 3, count is 1 while set 1 is parsed, so statusOK
      // reads allSetsKeys[1], which is key 2.
      if (!"0.0".equals(exRepID.child("Set_Start").getValue(String.class)))
        count++;

      String status = exRepID.child("status").getValue(String.class);
      if ("OK".equals(status)) {

        vo = statusOK(exRepID);
        voSetArrayList.add(vo);
      }
    }

    return voSetArrayList;
  }


  private VOSet statusOK(DataSnapshot exRepIDSnapshot) {

    VOSet voSet = new VOSet();
    TimeToString conv = new TimeToString();

    String startTime = exRepIDSnapshot.child("Set_Start").getValue(String.class);
    String stopTime = exRepIDSnapshot.child("Set_Stop").getValue(String.class);
    int restingTime;
    try {
      // A 0 slot means no later started set was stored, so rest runs to the session end time. When
      // every set has a start time, the last set reads past the end of the array, and the catch
      // below also falls back to the session end.
      restingTime = allSetsKeys[count];
      if(restingTime == 0)
        restingTime = conv.getDurationInSeconds(stopTime,
            dataSnapshot.child("Session_Log").child("session_end_time").getValue(String.class));
      else
      restingTime = conv.getDurationInSeconds(stopTime,
          dataSnapshot.child("Ex_Log").child(String.valueOf(restingTime)).child("Set_Start").getValue(String.class));
    } catch (Exception e) {
      //no next set start time available, hence from live session stop
      restingTime = conv.getDurationInSeconds(stopTime, dataSnapshot.child("Session_Log").child("session_end_time").getValue(String.class)); //live session stop
    }
    String muscle_ID;
    String excr_ID;
    try {
      // Every zero digit is removed, so 10 becomes "1". A value that cannot be read as an Integer
      // is read as a String and stripped the same way. An id of 0 ends up empty and is set back to
      // "0" below.
      muscle_ID = String.valueOf(exRepIDSnapshot.child("muscle_id").getValue(Integer.class));
      muscle_ID = muscle_ID.replaceAll("0", "");
    } catch (Exception e) {
      muscle_ID = exRepIDSnapshot.child("muscle_id").getValue(String.class);
      muscle_ID = muscle_ID.replaceAll("0", "");
    }

    excr_ID = String.valueOf(exRepIDSnapshot.child("excr_id").getValue(Object.class));
    voSet.setResultID(resultID);
    voSet.setSequenceNumber(Integer.parseInt(exRepIDSnapshot.getKey()));
    if (muscle_ID.equals(""))
      muscle_ID = "0";
    // A non-numeric exercise id forces muscle ID "8", whatever muscle_id held.
    try {
      Integer.parseInt(excr_ID);
    }
    catch (Exception e) {
      muscle_ID = "8";
    }
    voSet.setMuscleID(muscle_ID);
    voSet.setExerciseID(excr_ID);
    voSet.setSetNumber(exRepIDSnapshot.child("Set_Num").getValue(Integer.class));
    int reps = exRepIDSnapshot.child("Reps").getValue(Integer.class);
    voSet.setSetReps(reps);
    float calories = exRepIDSnapshot.child("Cal_Burn").getValue(Float.class);
    voSet.setCaloriesBurnt(calories);
    // Converts kilocalories to kilojoules; for example, 100 kcal gives 418.6 kJ.
    float energyKj = calories * 4.186f;
    try {
      voSet.setEnergyBurnt(energyKj);
    } catch (Exception e) {
      voSet.setEnergyBurnt(0.0f);
    }
    voSet.setHeartRate(exRepIDSnapshot.child("Avg_Hr").getValue(Integer.class));
    // This value goes into the field rather than a local because getOneRepMax reads weightLifted.
    weightLifted = exRepIDSnapshot.child("Weight_Lifted").getValue(Float.class);
    voSet.setWeightLifted(weightLifted);
    voSet.setIntensity(exRepIDSnapshot.child("Intensity").getValue(Float.class));
    int activeTime = exRepIDSnapshot.child("active_time_secs").getValue(Integer.class);
    // A stored active time of zero is replaced by the span from start to stop.
    if (activeTime == 0)
      activeTime = conv.getDurationInSeconds(startTime, stopTime);
    voSet.setActiveTime(activeTime);
    voSet.setRestingTime(restingTime);
    voSet.setSetStartTime(startTime);
    voSet.setSetStopTime(stopTime);
    voSet.setOrm(getOneRepMax(reps));
    String meanPower = exRepIDSnapshot.child("mean_power").getValue(String.class);
    String peakPower = exRepIDSnapshot.child("peak_power").getValue(String.class);
    String meanForce = exRepIDSnapshot.child("mean_force").getValue(String.class);
    String peakForce = exRepIDSnapshot.child("peak_force").getValue(String.class);
    String meanVelocity = exRepIDSnapshot.child("mean_velocity").getValue(String.class);
    String peakVelocity = exRepIDSnapshot.child("peak_velocity").getValue(String.class);
    voSet.setMeanPower(meanPower);
    voSet.setPeakPower(peakPower);
    voSet.setMeanVelocity(meanVelocity);
    voSet.setPeakVelocity(peakVelocity);
    voSet.setMeanForce(meanForce);
    voSet.setPeakForce(peakForce);
    voSet.setExplosiveness(exRepIDSnapshot.child("explosiveness").getValue(String.class));
    voSet.setWork(exRepIDSnapshot.child("work").getValue(String.class));
    voSet.setMonth(String.valueOf(Integer.parseInt(month)));
    voSet.setYear(year);
    voSet.setDate(date);
    voSet.setResultLongDate(sessionTimeStamp);

    try {
      String ex_predictions = exRepIDSnapshot.child("ex_predictions").getValue(String.class);
      if(ex_predictions != null)
        voSet.setEx_predictions(ex_predictions);
      else
        voSet.setEx_predictions("NOK");
      String prediction_percentage = exRepIDSnapshot.child("prediction_percentage").getValue(String.class);
      if(prediction_percentage != null)
        voSet.setPrediction_percentage(prediction_percentage);
      else
        voSet.setPrediction_percentage("NOK");
    }
    catch (Exception e) {
      voSet.setEx_predictions("NOK");
      voSet.setPrediction_percentage("NOK");
    }

    // The set key is appended directly to the result ID, which makes the set ID unique within and
    // across results.
    voSet.setUniqueSetID(resultID + exRepIDSnapshot.getKey());

    CalculationsClass calc = new CalculationsClass();
    float mVelocity = 0f;

    // Mean velocity is used when it holds non-blank text; otherwise peak velocity is averaged.
    if(meanVelocity != null && !meanVelocity.trim().equals("")) {
      mVelocity = calc.getFloatAverage(meanVelocity);
    }
    else
      mVelocity = calc.getFloatAverage(peakVelocity);

    voSet.setmVelocity(mVelocity);

    // The tempo fields are read only when TUT exists. A read failure is logged, and the fields
    // after the failing one stay unset.
    if(exRepIDSnapshot.child("TUT").getValue() != null) {

      try {
        voSet.setTUT(exRepIDSnapshot.child("TUT").getValue(Float.class));
        voSet.setRepSpeed(exRepIDSnapshot.child("repSpeed").getValue(Float.class));
        voSet.setROM(exRepIDSnapshot.child("ROM").getValue(Float.class));
        voSet.setTempoRise(exRepIDSnapshot.child("tempoRise").getValue(Float.class));
        voSet.setTempoFall(exRepIDSnapshot.child("tempoFall").getValue(Float.class));
      } catch (Exception e) {
         Timber.e(e);
      }
    }

    Object objSetType = exRepIDSnapshot.child("set_type").getValue();
    if(objSetType != null) {
      // numeric database values arrive as Long
      voSet.setSetType(((Number) objSetType).intValue());
    }
    else {
      voSet.setSetType(0);
    }

    return voSet;
  }


  private int[] sortInAscendingOrder() {

    int temp = 0;
    int i, j;

    for(i=0; i<totalEx; i++) {

      for(j = i+1; j<totalEx; j++) {

        if(allSetsKeys[i] > allSetsKeys[j]) {
          //swap
          temp = allSetsKeys[i];
          allSetsKeys[i] = allSetsKeys[j];
          allSetsKeys[j] = temp;
        }
      }
    }
    return allSetsKeys;
  }

  /**
   * For Lbs the weight is first multiplied by 2.20462. Below 30 reps the method averages three
   * formulas; for example, 100 lifted for 10 reps gives 133.3, 133.3 and 134.1, an average of
   * about 133.6. At 30 reps or more only the first formula is used, which also keeps the
   * denominators of the other two positive.
   */
  private double getOneRepMax(int reps) {

    float lifted = weightLifted;
    double oneRepMax = 0.0;

    if (weightUnit.equalsIgnoreCase("Lbs")) {
      lifted = weightLifted * 2.20462f;
    }

    oneRepMax = lifted * ((reps + 30) / 30.0);
    if (reps < 30) {
      // average of three one-rep-max estimates
      double epley = lifted * ((reps + 30) / 30.0);
      double oreopoulos = (36 * lifted) / (37 - reps);
      double lombardi = 100 * lifted / (101.3 - 2.67123 * reps);
      oneRepMax = (epley + oreopoulos + lombardi) / 3;
    }
    return oneRepMax;
  }

}
