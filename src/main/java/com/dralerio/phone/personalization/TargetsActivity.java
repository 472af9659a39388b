/*
 * Lets the user edit daily step, calorie and sleep targets, a goal and a distance unit, and shows
 * a preview of the distance the step target covers. Saved values load before the spinners are set
 * up and are shown by updateUI, and edits to the steps field recompute the distance as the user
 * types. Every validator writes one shared isValidData flag, so setTargets reads it after each
 * check. On a valid save it sends the step and distance targets and the unit through the BLE SDK,
 * then after one second moves to the programs screen or home, depending on the entry point and the
 * device type.
 */
package com.dralerio.phone.personalization;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class TargetsActivity extends BaseActivity {
  private static final String TAG = "nnn_ImpulseGoalsFrag";
  @BindView(R.id.stepsTarget_EditText)
  EditText stepsTarget_EditText;
  @BindView(R.id.calories_EditText)
  EditText calories_EditText;
  @BindView(R.id.sleep_EditText)
  EditText sleep_EditText;
  @BindView(R.id.distance_TextView)
  TextView distance_TextView;

  @BindView(R.id.goal_Spinner)
  Spinner goal_Spinner;
  @BindView(R.id.distanceUnit_Spinner)
  Spinner distanceUnit_Spinner;

  /**
   * Targets as last parsed from the fields; targetDist stays in kilometres whatever the display
   * unit.
   */
  int targetSteps;
  int targetCal;
  int targetSleep;
  float targetDist;
  int distUnit;
  /**
   * Multiplier from kilometres to the display unit: 1 for km, 0.621371 for miles.
   */
  float unitConverter;
  String goal = "Maintain";
  List<String> categories = new ArrayList<String>();
  List<String> goalslist = new ArrayList<String>();

  /**
   * Overwritten by every check and by getDistance, so it holds only the outcome of the last one
   * that ran.
   */
  boolean isValidData;
  int w_stride;
  int r_stride;
  boolean fromSettings;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_set_target);
    ButterKnife.bind(this);
    fromSettings = getIntent().getBooleanExtra("fromSettings", false);
    // Must run before the unit spinner is set up, because it sets the distUnit used as the initial
    // selection.
    getPreviousTargets();
    categories.add("km");
    categories.add("miles");
    ArrayAdapter<String> dataAdapter =
        new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, categories); // simple spinner item
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    distanceUnit_Spinner.setAdapter(dataAdapter);
    distanceUnit_Spinner.setSelection(distUnit);
    distanceUnit_Spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

            // Position 0 is km and 1 is miles, matching the order categories was filled;
            // re-reading the steps field refreshes the distance in the new unit.
            if (position == 0) {
              distUnit = 0;
              unitConverter = 1;
            } else {
              distUnit = 1;
              unitConverter = 0.621371f;
            }
            getStepsTarget();
          }

          @Override
          public void onNothingSelected(AdapterView<?> arg0) {}
        });

    goalslist.add("Weight Loss");
    goalslist.add("Fat Loss");
    goalslist.add("Weight Gain");
    goalslist.add("Muscle Gain");
    goalslist.add("Maintain");
    ArrayAdapter<String> dataAdapter2 =
        new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, goalslist); // simple spinner item
    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    goal_Spinner.setAdapter(dataAdapter2);
    // The initial selection is the saved goal, or index 1, Fat Loss, when none is saved.
    String savedGoal = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("goal_set", "");
    int goalIndex = goalslist.indexOf(savedGoal);
    if (goalIndex >= 0) goal = savedGoal;
    goal_Spinner.setSelection(goalIndex >= 0 ? goalIndex : 1);
    goal_Spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

            Object goalOptionsItem = goalslist.get(position);

            if (goalOptionsItem instanceof String) {
              goal = (String) goalOptionsItem;
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> arg0) {}
        });
    // Stores goal as it stands at this point in onCreate; setTargets saves it again with the
    // user's choice.
    context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).edit().putString("goal_set", goal).apply();
    updateUI();

    // Registered after updateUI, so filling the field from saved values does not run the watcher.
    setStepsChangeListener();
  }

  private void setStepsChangeListener() {
    stepsTarget_EditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

          @Override
          public void afterTextChanged(Editable editable) {
            try {
              // Empty or non-numeric text throws and is ignored, so targetSteps keeps its last
              // value until the text parses again.
              targetSteps = Integer.parseInt(editable.toString());
              getDistance();
            } catch (Exception e) {
            }
          }
        });
  }

  private void getPreviousTargets() {
    targetCal = spfUser.getInt("target_cal", 1500);
    targetSteps = spfUser.getInt("TARGET_step", 7000);
    targetSleep = spfUser.getInt("target_sleep", 8);
    // Default stride lengths (cm) are estimated from the user's height
    float strideLen = Float.parseFloat(spfUser.getString("height", "175")) * 0.413f;
    w_stride = spfUser.getInt("walk_stride_cm", (int) strideLen);
    r_stride = spfUser.getInt("run_stride_cm", (int) (strideLen * 1.54f));
    distUnit = spfUser.getInt("length", 0);

    if (distUnit == 0) {
      unitConverter = 1;
    } else {
      unitConverter = 0.621371f;
    }
    getDistance();
  }

  private void updateUI() {
    stepsTarget_EditText.setText("" + targetSteps);
    calories_EditText.setText("" + targetCal);
    sleep_EditText.setText("" + targetSleep);
    getDistance();
  }

  private void getDistance() {
    // Above 30000 steps, the preview and targetDist are left unchanged.
    if (targetSteps > 30000) {
      stepsTarget_EditText.setError("Cannot be more than 30000");
      isValidData = false;
      return;
    }
    // The stride average uses integer division, e.g. (72 + 111) / 2 = 91, so 7000 steps give 7000
    // × 91 / 100000 = 6.37 km, shown as 3.96 in miles.
    float dist = targetSteps * ((w_stride + r_stride) / 2) * unitConverter / 100000f;
    distance_TextView.setText(String.format(Locale.ENGLISH, "%.2f", dist));

    float temp = targetSteps * ((w_stride + r_stride) / 2) / 100000f;
    // Rounded to two decimals through format and parse, and never unit-converted, so targetDist
    // stays in km.
    targetDist = Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", temp));
  }

  public BaseSendBluetoothCmdImpl getCmd() {
    return SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
  }

  @OnClick(R.id.setTargets_Button)
  public void setTargets() {
    // Each check overwrites isValidData, so its result is captured before the next check runs, and
    // the three are combined at the end.
    isValidData = true;
    setKcalTarget();
    boolean kcalValid = isValidData;
    getStepsTarget();
    boolean stepsValid = isValidData;
    getValidSleep();
    isValidData = kcalValid && stepsValid && isValidData;
    SharedPreferences sharedPref = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();
    // Every value is saved whether or not it passed validation; only the device commands and
    // navigation depend on isValidData.
    editor.putInt("target_cal", targetCal);
    editor.putInt("TARGET_step", targetSteps);
    editor.putInt("target_sleep", targetSleep);
    editor.putFloat("target_dist", targetDist);
    editor.putInt("length", distUnit);
    editor.putString("goal_set", goal).apply();
    editor.apply();

    if (isValidData) {
      // setTargetValues
      getCmd().setStepsTarget(context, targetSteps);
      // The distance goes to the device as whole kilometres, so 6.37 becomes 6.
      getCmd().setDistanceTarget(context, (int) targetDist);
      getCmd().setUnitSwitch(context, distUnit);
      updateUI();
      Toast.makeText(context, "Targets Set", Toast.LENGTH_SHORT).show();
      // Continue to personalized programs or home after a short delay.
      new Handler().postDelayed(
          () -> {
            // Coming from settings always opens the programs screen; otherwise the programs screen
            // opens only when device_type is 0, and home opens for any other device type.
            if (fromSettings) {
              startActivity(
                  new Intent(context, PersonalizedProgramsActivity.class).putExtra("fromSettings",
                      true));
            } else if (sharedPref.getInt("device_type", 0) == 0) {
              startActivity(new Intent(context, PersonalizedProgramsActivity.class)
                  .putExtra("fromSettings", fromSettings));
            } else {
              startActivity(new Intent(context, PhoneHomeActivity.class));
            }
            TargetsActivity.this.finish();
          },
          1000);
    }
    Timber.d("goalSelection selected: %s", goal);
    Timber.d(
        "goalSelection Strored: %s", sharedPref.getString("goal_set", "Maintain"));
  }

  public void setKcalTarget() {
    try {
      targetCal = Integer.parseInt(calories_EditText.getText().toString());
      // Rejects zero and negative values as well as text that does not parse.
      isValidData = targetCal > 0;
    } catch (Exception e) {
      isValidData = false;
    }

    if (!isValidData) calories_EditText.setError("Invalid");
  }

  public void getStepsTarget() {
    try {
      targetSteps = Integer.parseInt(stepsTarget_EditText.getText().toString());
      // Only a positive count is valid; getDistance runs after, so its 30000 limit stands and the
      // preview follows the parsed value.
      isValidData = targetSteps > 0;
      getDistance();
    } catch (Exception e) {
      isValidData = false;
    }

    if (!isValidData) stepsTarget_EditText.setError("Invalid");
  }

  public void getValidSleep() {
    try {
      targetSleep = Integer.parseInt(sleep_EditText.getText().toString());
      // Valid sleep targets are 1 to 23 hours.
      isValidData = targetSleep > 0 && targetSleep < 24;
    } catch (Exception e) {
      isValidData = false;
    }

    if (!isValidData) sleep_EditText.setError("Invalid");
  }
}
