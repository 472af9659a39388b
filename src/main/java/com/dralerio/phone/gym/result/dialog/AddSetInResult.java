/*
 * A dialog that adds one set to an existing gym result. onStart fills a muscle spinner from
 * TrainingDatabase and an exercise spinner that reloads whenever a muscle is picked. The Add
 * button runs valid(), which copies the form into the str* fields. A background Completable then
 * reads the result summary and its last set, and places the new set's start and stop times right
 * after the last set's rest. It inserts the set, stretches the summary's duration and end time,
 * and starts an upload task. The isAdding flag blocks a second add until the callback runs; on
 * success the dialog closes and OnAddSet.onSuccess is called.
 */
package com.dralerio.phone.gym.result.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.parser.FDBResultUploadAsync;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.utility.Calorie;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class AddSetInResult extends Dialog {
    private static final String TAG = "AddSetInResult";
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.spinner_muscle)
    Spinner spinnerMuscle;
    @BindView(R.id.spinner_exercise)
    Spinner spinnerExercise;
    @BindView(R.id.ed_reps_per_set)
    EditText edReps;
    @BindView(R.id.ed_weight)
    EditText edWeight;
    @BindView(R.id.radio_group_exercise_type)
    RadioGroup radioGroupExerciseType;
    @BindView(R.id.radio_reps)
    RadioButton rbReps;
    @BindView(R.id.radio_time)
    RadioButton rbTime;
    @BindView(R.id.ed_set_duration)
    EditText edSetDuration;
    @BindView(R.id.ed_rest_time_set)
    EditText edRestTimeInSet;
    /**
     * Placeholder put at index 0 of the muscle list; valid() rejects a selected muscle equal to
     * it.
     */
    String SELECT_MUSCLE = "";
    Context context;
    TrainingDatabase trainingDatabase;
    ArrayList<String> mListMuscle;
    ArrayList<String> exerciseList;
    ArrayAdapter<String> muscleAdapter;
    ArrayAdapter<String> exerciseAdapter;
    /**
     * 1 for rep-based, 0 for time-based; valid() sets it from the checked radio button and btnAdd
     * maps it to set type 1 or 2.
     */
    int isRepBased = 1;
    String resultID;
    String avgHR;
    GymResultDatabase resultDatabase;
    /**
     * These str* fields are filled by valid() and read later on the io thread in btnAdd, so
     * valid() must run before the Completable starts.
     */
    String strMuscle;
    String strEx;
    String strReps;
    String strSetDuration;
    String strRestTime;
    String strWeight;
    OnAddSet onAddSet;
    /**
     * True while an add is running; both observer callbacks reset it so the user can try again.
     */
    boolean isAdding;

    /**
     * resultID's first eight characters are read as yyyyMMdd when the set is built, and avgHR is
     * parsed as the set's heart rate, falling back to 0.
     */
    public AddSetInResult(Context context, String resultID, String avgHR, OnAddSet onAddSet) {
        super(context);
        this.context = context;
        this.onAddSet = onAddSet;
        this.resultID = resultID;
        this.avgHR = avgHR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_set_in_result);
        ButterKnife.bind(this);
        // The dialog cannot be cancelled with the back key or an outside touch; it closes through
        // the close or cancel button, or after a successful add.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Clears the error marks that valid() puts on both buttons when no type is checked.
        radioGroupExerciseType.setOnCheckedChangeListener((group, checkedId) -> {
            rbReps.setError(null);
            rbTime.setError(null);
        });
        // Reps is checked by default, so valid() sees id -1 only if the check is cleared.
        radioGroupExerciseType.check(rbReps.getId());

    }

    /**
     * Reloads the muscle names on every call, with the placeholder at position 0, and keeps the
     * database instance for later exercise lookups.
     */
    private void setMuscleSpinner() {
        trainingDatabase = new TrainingDatabase(context);
        mListMuscle = trainingDatabase.getMuscleByGroup();
        mListMuscle.add(0, SELECT_MUSCLE);
        muscleAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_dialog, mListMuscle);
        muscleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMuscle.setAdapter(muscleAdapter);
        spinnerMuscle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the exercise list is reset to the single "--"
                // entry.
                if (position < 1) {
                    exerciseList.clear();
                    setExerciseSpinner();
                } else {
                    // Replaces exerciseList with the exercises stored for the chosen muscle name.
                    exerciseList = trainingDatabase.getExList(mListMuscle.get(position));
                    Log.e(TAG, "onItemSelected: " + exerciseList.size());
                    addExerciseAdapter(exerciseList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Appends one "--" on every call, so the caller clears the list first when it wants a single
     * entry.
     */
    private void setExerciseSpinner() {
        if (exerciseList == null) {
            exerciseList = new ArrayList<>();
        }
        exerciseList.add("--");
        addExerciseAdapter(exerciseList);
    }

    /**
     * A new adapter is set on each call, which puts the exercise selection back on the first item.
     */
    private void addExerciseAdapter(ArrayList<String> mListEx) {
        exerciseAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_dialog, mListEx);
        exerciseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerExercise.setAdapter(exerciseAdapter);
    }


    @OnClick(R.id.btn_add)
    public void btnAdd() {
        if (!isAdding && valid()) {
            isAdding = true;
            // Runs the database work on the io scheduler and calls back on the main thread; the
            // dialog closes only on success, and errors are logged and shown to the user.
            Completable.fromAction(() -> {
                SummaryTable summaryTable = new SummaryTable(context);
                VOSummaryDetail summaryDetail = summaryTable.getDataByResultID(resultID);
                Log.e(TAG, "btnAdd: " + summaryDetail.toString());
                resultDatabase = new GymResultDatabase(context);
                final VOSet lastSet = resultDatabase.getLastSet(resultID);
                String timeAfterReps = "";
                int restTime = 0;
                // With no earlier set, the new set starts at the summary's stop time with no rest.
                // Otherwise it starts after the last set's stop time plus that set's rest seconds.
                if (lastSet == null) {
                    timeAfterReps = summaryDetail.getStopTime();
                } else {
                    timeAfterReps = lastSet.getSetStopTime();
                    restTime = lastSet.getRestingTime();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyykk:mm:ss", Locale.ENGLISH);
                Date d = null;
                try {
                    // Event date and time are joined and parsed as one string, matching the
                    // ddMMyyyy then kk:mm:ss pattern.
                    d = sdf.parse(summaryDetail.getEventDate().concat(timeAfterReps));
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, "btnAdd:parse exception ");
                }
                Log.e(TAG, "btnAdd: " + d.toString());
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.SECOND, restTime);
                // Example: last stop "10:15:30", rest 60 and duration 45 give start "10:16:30" and
                // stop "10:17:15". With kk, midnight prints as hour 24.
                String startTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(cal.getTime());
                cal.add(Calendar.SECOND, Integer.parseInt(strSetDuration));
                String stopTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(cal.getTime());
                Log.e(TAG, "btnAdd: start Time" + startTime + " stop time " + stopTime);


                // Getting the next sequence number and then inserting are two separate steps with
                // no lock; isAdding keeps a second add from starting while this one runs.
                int sequenceNumber = resultDatabase.getLastSequenceNumber(resultID) + 1;
                Timber.d("LastNumber: %s, New Seq:%s", resultDatabase.getLastSequenceNumber(resultID), sequenceNumber);
                String mResultIDUnique = resultID + sequenceNumber;
                VOSet setObject = new VOSet();
                setObject.setResultID(resultID);
                setObject.setMuscleID(trainingDatabase.getMuscleIDByName(strMuscle));
                setObject.setExerciseID(trainingDatabase.getExerciseIDByName(strEx));
                setObject.setSequenceNumber(sequenceNumber);
                // The branch below treats sequence 1001 as the first set; a sequence of 1003 gives
                // set number 3.
                setObject.setSetNumber(sequenceNumber % 1000);
                setObject.setSetReps(Integer.parseInt(strReps));
                setObject.setWeightLifted(Float.parseFloat(strWeight));
                setObject.setRestingTime(Integer.parseInt(strRestTime));
                setObject.setActiveTime(Integer.parseInt(strSetDuration));
                setObject.setSetStartTime(startTime);
                setObject.setSetStopTime(stopTime);
                setObject.setCaloriesBurnt(Calorie.getCalories(context, setObject.getActiveTime()));
                // resultID is read as yyyyMMdd…; Integer.parseInt drops a leading zero, so month
                // "03" is stored as "3", and the date is stored as dd/MM/yyyy.
                setObject.setMonth(String.valueOf(Integer.parseInt(resultID.substring(4, 6))));
                setObject.setYear(resultID.substring(0, 4));
                setObject.setDate(resultID.substring(6, 8) + "/" + resultID.substring(4, 6) + "/" + resultID.substring(0, 4));
                // The prediction is set to the user's chosen exercise at 100 percent.
                setObject.setEx_predictions(setObject.getExerciseID());
                setObject.setPrediction_percentage("100");
                if (isRepBased == 1) {
                    setObject.setSetType(1);
                } else {
                    setObject.setSetType(2);
                }
                setObject.setUniqueSetID(mResultIDUnique);
                // Any parse failure of avgHR, including null, stores a heart rate of 0.
                try {
                    setObject.setHeartRate(Integer.parseInt(avgHR));
                } catch (Exception e) {
                    setObject.setHeartRate(0);
                }
                Timber.d(setObject.toString());
                resultDatabase.insertUpdateVOSet(setObject);
                // For the first set, the result ID is parsed as its start time, and the duration
                // is just this set's active plus rest seconds. Example: a start time of 10:00:00
                // with active 45 and rest 60 gives duration 105 and end "10:01:45".
                if (sequenceNumber == 1001) {
                    Date resultDate = new SimpleDateFormat("yyyyMMddkkmmss", Locale.ENGLISH).parse(summaryDetail.getResultId());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(resultDate);
                    int duration = setObject.getActiveTime() + setObject.getRestingTime();
                    calendar.add(Calendar.SECOND, duration);
                    String endTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                    Log.e(TAG, "btnAdd:result " + summaryTable.updateDurationAndEndTime(duration, endTime, resultID));
                } else {
                    // Example: stop "10:20:00", stored duration 600, active 45 and rest 60 give
                    // duration 705 and end "10:21:45".
                    String resultEndTime = summaryDetail.getStopTime();
                    Date resultCurrentEndTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).parse(resultEndTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(resultCurrentEndTime);
                    // The stored duration plus this set's active and rest seconds becomes the new
                    // duration; only this set's seconds are added to the current stop time.
                    int totalDuration = Integer.parseInt(summaryDetail.getDuration()) + setObject.getActiveTime() + setObject.getRestingTime();
                    Log.e(TAG, "btnAdd:else before endtime " + resultEndTime + " duration " + totalDuration);
                    calendar.add(Calendar.SECOND, setObject.getActiveTime() + setObject.getRestingTime());
                    String endTime = new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                    Log.e(TAG, "btnAdd: else after new end time " + endTime + " result updated " + summaryTable.updateDurationAndEndTime(totalDuration, endTime, resultID));
                }
                // The upload starts only after the set and the summary have both been written.
                new FDBResultUploadAsync(context, resultID).execute();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // The flag is reset before dismissing; the callback runs on the main
                            // thread after the dialog closes.
                            isAdding = false;
                            dismiss();
                            onAddSet.onSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            // On failure the dialog stays open with its input, so the user can
                            // press Add again.
                            isAdding = false;
                            Utils.showToast("Unable to add the set, please try again", context);
                        }
                    });
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false. Weight
     * is the only field checked against a numeric range; reps, duration and rest are only checked
     * for being non-empty before btnAdd parses them.
     */
    private boolean valid() {
        int id = radioGroupExerciseType.getCheckedRadioButtonId();
        if (id == rbTime.getId()) {
            isRepBased = 0;
        } else {
            isRepBased = 1;
        }
        strMuscle = spinnerMuscle.getSelectedItem().toString();
        strEx = spinnerExercise.getSelectedItem().toString();
        strReps = edReps.getText().toString().trim();
        strSetDuration = edSetDuration.getText().toString().trim();
        strRestTime = edRestTimeInSet.getText().toString().trim();
        strWeight = edWeight.getText().toString().trim();
        if (strMuscle.equals(SELECT_MUSCLE)) {
            Utils.showToast("please select the Muscle", context);
            return false;
        } else if (id == -1) {
            Utils.showToast("please select GuidedDayEntity Type ", context);
            rbReps.setError("");
            rbTime.setError("");
            return false;
        } else if (strReps.length() == 0) {
            Utils.showToast("please add Reps in Set", context);
            return false;
        } else if (strReps.isEmpty()) {
            Utils.showToast("please add Reps in Set", context);
            return false;
        } else if (strSetDuration.isEmpty()) {
            Utils.showToast("please add Workout Time in Seconds between 10 to 600 sec", context);
            return false;
        } else if (strRestTime.isEmpty()) {
            Utils.showToast("please add Rest Time in Seconds between 10 to 600 sec", context);
            return false;
        } else if (strWeight.isEmpty() || parseWeight(strWeight) > 500 || parseWeight(strWeight) < 1) {
            Utils.showToast("please enter weight between 1 to 500", context);
            return false;
        }
        return true;
    }

    /**
     * Unparseable text returns 0, which then fails the at-least-1 weight check.
     */
    private static double parseWeight(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Cancel and close both only dismiss; onSuccess is not called.
     */
    @OnClick(R.id.btn_cancel)
    public void onDismiss() {
        dismiss();
    }

    @OnClick(R.id.img_close)
    public void onCancel() {
        dismiss();
    }

    /**
     * Both spinners are rebuilt each time the dialog starts, after onCreate has bound the views.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setMuscleSpinner();
        setExerciseSpinner();
    }

    /**
     * Callback to the dialog's owner, called on the main thread after a set has been stored and
     * the dialog dismissed.
     */
    public interface OnAddSet {
        void onSuccess();

    }
}
