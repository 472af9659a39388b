/*
 * Runs a freestyle gym session screen: it binds to a Bluetooth service that streams heart rate and
 * rep counts, samples them once a second on a Handler timer, and records each set of an exercise
 * to local databases. onViewCreated resets the counters, writes the initial summary record, opens
 * the first set and starts the timer. Once the service connects, LiveData observers store only the
 * latest heart rate and rep count in fields, which the timer reads to update the chart, averages
 * and calories. The set cycle expects insertSet before startNewSet, since insertSet stamps the end
 * time that startNewSet uses for the previous set's rest. endSession stops the timer and service
 * and saves the heart-rate series before finishing the activity.
 */
package com.dralerio.phone.gym.freestyle_hr;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.freestyle_hr.view.RepCountRecyclerAdapter;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.bt.BTService;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOExList;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

public class RepCountFragment extends Fragment implements RepCountRecyclerAdapter.OnItemSelectedListener {
    private static final String TAG = "nnn_RepCountFrag";
    private static final String ARG_PARAM_RESULT_ID = "result_id";
    private static final String ARG_PARAM_IS_CONNECTED = "is_connected";

    /**
     * Assigned from getActivity() in onCreateView and used by the toasts, dialogs and database
     * helpers, so those need the view to have been created first.
     */
    Context context;
    String resultID;
    boolean isDeviceConnected;

    @BindView(R.id.header_TextView)
    TextView header_TextView;
    @BindView(R.id.editSet_ImageView)
    ImageView editSet_ImageView;
    @BindView(R.id.status_ImageView)
    ImageView status_ImageView;

    @BindView(R.id.selectReps_TextView)
    TextView selectReps_TextView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;
    @BindView(R.id.graphToggle_TextView)
    TextView graphToggle_TextView;

    @BindView(R.id.setNumber_TextView)
    TextView setNumber_TextView;
    @BindView(R.id.exerciseName_TextView)
    TextView exerciseName_TextView;
    @BindView(R.id.weight_TextView)
    TextView weight_TextView;
    @BindView(R.id.weightUnit_TextView)
    TextView weightUnit_TextView;
    @BindView(R.id.countUnit_TextView)
    TextView countUnit_TextView;
    @BindView(R.id.repCount_TextView)
    TextView repCount_TextView;
    @BindView(R.id.baseLineValue_TextView)
    TextView baseLineValue_TextView;
    @BindView(R.id.zone1Value_TextView)
    TextView zone1Value_TextView;
    @BindView(R.id.zone2Value_TextView)
    TextView zone2Value_TextView;
    @BindView(R.id.zone3Value_TextView)
    TextView zone3Value_TextView;
    @BindView(R.id.zone4Value_TextView)
    TextView zone4Value_TextView;
    @BindView(R.id.zone5Value_TextView)
    TextView zone5Value_TextView;
    @BindView(R.id.hr_TextView)
    TextView hr_TextView;
    @BindView(R.id.cal_TextView)
    TextView cal_TextView;

    @BindView(R.id.txt_set)
    TextView previousSetNumber_TextView;
    @BindView(R.id.txt_ex_name)
    TextView previousExerciseName_TextView;
    @BindView(R.id.tv_Reps)
    TextView previousExerciseReps_TextView;
    @BindView(R.id.session_resting_time)
    TextView previousExerciseRest_TextView;

    @BindView(R.id.avgHR_value_TextView)
    TextView avgHR_value_TextView;
    @BindView(R.id.PeakHR_value_TextView)
    TextView PeakHR_value_TextView;

    @BindView(R.id.currentSetHeader_CL)
    ConstraintLayout currentSetHeader_CL;
    @BindView(R.id.lastSetDetails_CL)
    ConstraintLayout lastSetDetails_CL;
    @BindView(R.id.edit_CL)
    ConstraintLayout edit_CL;

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.graphBackground_LL)
    ConstraintLayout graphBackground_LL;
    @BindView(R.id.exerciseName_Spinner)
    Spinner exerciseName_Spinner;
    @BindView(R.id.muscleName_Spinner)
    Spinner muscleName_Spinner;

    @BindView(R.id.view_hr_graph)
    View view_hr_graph;

    @BindView(R.id.repCount_RecyclerView)
    RecyclerView repCount_RecyclerView;
    RepCountRecyclerAdapter repCountRecyclerAdapter;

    SharedPreferences spfUser;
    int age;
    /**
     * hrCount and hrTotal are running sums over the whole session; startNewSet does not reset
     * them, so every average built from them covers all sets so far. position is the rep picker's
     * selected index.
     */
    int hrCount, hrTotal, hrValue, avgHR, position, currentSetNumber, repCount, peakHR, totalDuration;
    String bpmUnit;
    String ormValue = "0.00";
    String TempForce = "0.00";
    String TempTUT = "0.00";
    public float currentSetCalories;
    String SELECT_MUSCLE = "";
    String weightUnit, exerciseName;
    public float weightSelected;
    long setStartTime, setEndMillis;
    boolean isRepCountLessThan4 = false;
    boolean isActive = true;
    UserEntity userEntity;
    VOSet voSet;
    BluetoothAdapter bluetoothAdapter;
    String currentMacAddress;
    BTService btService;
    /**
     * On connect it starts rep counting and the data stream before attaching the observers, so the
     * first emitted values already have listeners. Both observers are tied to this fragment's
     * lifecycle.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            btService = ((BTService.LocalBinder) iBinder).getService();

            btService.startRepCount();
            btService.startData(1, 101, 101, 1);

            setUpHrLiveData();
            setUpLiveRepCount();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    TrainingDatabase trainingTable;
    ArrayList<String> mainList, exerciseList;
    ArrayAdapter<String> muscleAdapter, exerciseAdapter;
    List<Integer> hrList;
    HRGraphInflater graphInflater;

    /**
     * Passes the result id and connection flag through the argument bundle so they are restored
     * from getArguments() in onCreate if the fragment is recreated.
     */
    public static RepCountFragment newInstance(String resultID, boolean isConnected) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_RESULT_ID, resultID);
        args.putBoolean(ARG_PARAM_IS_CONNECTED, isConnected);
        RepCountFragment fragment = new RepCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultID = getArguments().getString(ARG_PARAM_RESULT_ID);
        isDeviceConnected = getArguments().getBoolean(ARG_PARAM_IS_CONNECTED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_freestyle_repcount, container, false);
        context = getActivity();
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        return root;
    }

    /**
     * Builds the labels "1" to "200", with index 0 holding "1".
     */
    private String[] getWeightArray() {
        String[] weightArray = new String[200];
        for (int i = 1; i <= 200; i++) {
            weightArray[i - 1] = String.valueOf(i);
        }
        return weightArray;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // START_TIME is a shared static: the timer measures session duration from it, and the
        // summary record below takes its event date and time from it.
        SplashScreenActivity.START_TIME = System.currentTimeMillis();

        // Session state is reset here rather than in field initialisers, so the first set and the
        // heart-rate totals start from zero each time the view is created.
        repCount = 0;
        position = 0;
        currentSetNumber = 0;
        hrTotal = 0;
        hrValue = 0;
        avgHR = 0;
        weightSelected = 0;
        exerciseName = "";
        hrList = new ArrayList<>();
        mainList = new ArrayList<>();
        exerciseList = new ArrayList<>();

        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        currentMacAddress = spfUser.getString("impulse_mac", "");

        userEntity = new UserEntity();
        userEntity.setGender(spfUser.getString("gender", "M"));
        userEntity.setDob(spfUser.getString("dob", ""));
        userEntity.setHeight_cm(spfUser.getString("height", "170"));
        userEntity.setWeight_kg(spfUser.getString("weight", "75"));

        trainingTable = new TrainingDatabase(context);

        weightUnit = spfUser.getString("lifting", "Kg");
        weightUnit_TextView.setText(weightUnit);
        bpmUnit = " " + getResources().getString(R.string.bpm);

        edit_CL.setVisibility(View.GONE);
        lastSetDetails_CL.setVisibility(View.INVISIBLE);
        status_ImageView.setVisibility(View.GONE);
        header_TextView.setText("Started at " + TimeToString.getTimeFromMills(System.currentTimeMillis()));
        // Device type 3 hides the rep picker; types 3, 4 and 6 start the Bluetooth service, and
        // any other type gets no heart rate, so the graph is hidden.
        if (PhoneHomeActivity.deviceType == 3) {
            repCount_RecyclerView.setVisibility(View.GONE);
            selectReps_TextView.setVisibility(View.GONE);
        }

        if (PhoneHomeActivity.deviceType == 3 || PhoneHomeActivity.deviceType == 4 || PhoneHomeActivity.deviceType == 6) {
            startScan();
        } else {
            showShortToast("No Device For HR");
            view_hr_graph.setVisibility(View.GONE);
        }

        exerciseName_TextView.setText("Click edit icon");
        countUnit_TextView.setText(" Reps");
        weightUnit_TextView.setVisibility(View.VISIBLE);

        age = DateTimeUtil.getAge(spfUser.getString("dob", ""));

        graphInflater = new HRGraphInflater(lineChart, false, age, true);
        setGraphLimits();
        float scale = getResources().getDisplayMetrics().density;
        lineChart.invalidate();
        // A delay of 0 makes the first tick run as soon as the main looper is free; the runnable
        // then reschedules itself every second.
        handler.postDelayed(runnable, 0);

        VOSummaryDetail voSummaryDetail = new VOSummaryDetail();
        voSummaryDetail.setResultId(resultID);
        voSummaryDetail.setResultStatus("OK");
        voSummaryDetail.setUploadStatus("OK");
        voSummaryDetail.setUrl("URL");
        voSummaryDetail.setEventDate(TimeToString.convertMillsToFormat(SplashScreenActivity.START_TIME, "ddMMyyyy"));

        voSummaryDetail.setEventTime(TimeToString.convertMillsToFormat(SplashScreenActivity.START_TIME, "H:mm"));
        voSummaryDetail.setEventType(String.valueOf(5));
        voSummaryDetail.setEventName("FreeStyle");
        Timber.d("onCreateView: " + voSummaryDetail.toString());

        SummaryTable summaryTable = new SummaryTable(context);
        summaryTable.updateInitialRecords(voSummaryDetail);

        // Opens set 1 now, so currentSetNumber is 1 before the user first interacts with the
        // screen.
        startNewSet();

        repCountRecyclerAdapter = new RepCountRecyclerAdapter(context, this);
        repCount_RecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        repCount_RecyclerView.setAdapter(repCountRecyclerAdapter);
        // Scrolls the horizontal picker to index 10, the 11-rep item.
        repCount_RecyclerView.scrollToPosition(10);
        setMuscleSpinner();
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * The zone array is read in reverse: index 5 goes to the baseline label and index 0 to zone 5,
     * so it must hold at least six values.
     */
    private void setGraphLimits() {
        int[] hrZones = CalcParams.getNewHRZones(age);
        baseLineValue_TextView.setText(String.valueOf(hrZones[5]));
        zone1Value_TextView.setText(String.valueOf(hrZones[4]));
        zone2Value_TextView.setText(String.valueOf(hrZones[3]));
        zone3Value_TextView.setText(String.valueOf(hrZones[2]));
        zone4Value_TextView.setText(String.valueOf(hrZones[1]));
        zone5Value_TextView.setText(String.valueOf(hrZones[0]));
    }

    /**
     * Index 0 is a placeholder. Picking it clears the exercise list and name and hides the
     * exercise spinner; any other pick loads that muscle's exercises and rebuilds the exercise
     * spinner.
     */
    private void setMuscleSpinner() {
        mainList.add(0, "Select Muscle");
        mainList.addAll(trainingTable.getMuscleByGroup());
        muscleAdapter = new ArrayAdapter<String>(context, R.layout.spinner_text_dialog, mainList);
        muscleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        muscleName_Spinner.setAdapter(muscleAdapter);
        muscleName_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < 1) {
                    exerciseList.clear();
                    exerciseName_Spinner.setVisibility(View.GONE);
                    exerciseName = "";
                    return;
                }

                exerciseName_Spinner.setVisibility(View.VISIBLE);
                exerciseList = trainingTable.getExList(mainList.get(position));
                Timber.e("onItemSelected: " + exerciseList.size());
                setExerciseSpinner();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * A new adapter is created on each muscle change because exerciseList is replaced, not
     * refilled. The chosen name is what insertSet later looks up in the training table.
     */
    private void setExerciseSpinner() {
        exerciseAdapter = new ArrayAdapter<String>(context, R.layout.spinner_text_dialog, exerciseList);
        exerciseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        exerciseName_Spinner.setAdapter(exerciseAdapter);
        exerciseName_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                exerciseName = exerciseList.get(position);
                exerciseName_TextView.setText(exerciseName);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @OnClick(R.id.graphToggle_TextView)
    public void toggleGraph() {
        if (view_hr_graph.getVisibility() == View.VISIBLE) {
            graphToggle_TextView.setText(R.string.show_graph);
            view_hr_graph.setVisibility(View.GONE);
        } else {
            graphToggle_TextView.setText(R.string.hide_graph);
            view_hr_graph.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.editSet_ImageView)
    public void editCurrentSet() {
        if (edit_CL.getVisibility() == View.GONE) {
            edit_CL.setVisibility(View.VISIBLE);
            repCount_RecyclerView.setVisibility(View.VISIBLE);
            selectReps_TextView.setVisibility(View.VISIBLE);
        } else {
            edit_CL.setVisibility(View.GONE);

            repCount_RecyclerView.setVisibility(View.GONE);
            selectReps_TextView.setVisibility(View.GONE);
        }
        // On the first set, before any reps arrive, opening or closing the editor with a connected
        // device also flips the graph, so the graph and the editor take turns on screen.
        if(isDeviceConnected && currentSetNumber==1 && repCount ==0)
            toggleGraph();
    }

    /**
     * The unit label stays unclickable while the dialog is open so a second dialog can't be
     * stacked. It becomes clickable again only on cancel or a successful save; a rejected save
     * keeps the dialog open.
     */
    @OnClick(R.id.weightUnit_TextView)
    public void openWeightDialog() {
        weightUnit_TextView.setClickable(false);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_weight, null);
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.setCancelable(false).create();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.dimAmount = 2.0f;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // The hint shows the current weight, or just a space when none is set yet.
        String s;
        if (weightSelected == 0)
            s = "";
        else
            s = String.valueOf(weightSelected);
        EditText weight_EditText = view.findViewById(R.id.weight_EditText);
        weight_EditText.setHint(s + " ");

        view.findViewById(R.id.cancelD_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                weightUnit_TextView.setClickable(true);
            }
        });

        view.findViewById(R.id.saveD_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveWeight(weight_EditText.getText().toString())) {
                    alertDialog.dismiss();
                    weightUnit_TextView.setClickable(true);
                }
            }
        });
    }

    /**
     * Rejects an empty value, more than 3 characters without a dot, or more than 5 with one, so
     * "999" and "99.99" pass. Non-numeric text is rejected when parseFloat fails.
     */
    private boolean saveWeight(String newWeight) {
        if (TextUtils.isEmpty(newWeight)) {
            showShortToast("Weights cannot be blank");
            return false;
        } else if (!newWeight.contains(".") && newWeight.trim().length() > 3) {
            showShortToast("Weight exceeds limit");
            return false;
        } else if (newWeight.contains(".") && newWeight.trim().length() > 5) {
            showShortToast("Weight exceeds limit");
            return false;
        } else {
            try {
                // weightSelected changes only after a successful parse. The label shows the raw
                // text, so "05" is displayed as typed while 5.0 is stored.
                weightSelected = Float.parseFloat(newWeight);
            } catch (NumberFormatException e) {
                showShortToast("Invalid weight");
                return false;
            }
            weight_TextView.setText(newWeight + " ");
            return true;
        }
    }

    private void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        stopScan();
        super.onDestroy();
    }

    /**
     * Stops the timer and the service first, so no more samples are added to hrList while the
     * background task serialises it.
     */
    public void endSession() {
        stopScan();
        new UpdateHRList().execute();

    }

    class UpdateHRList extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Each value is prefixed with a comma and the first character is then cut, so [72, 80]
            // becomes ",72,80" and then "72,80". With no samples the series is stored as "0,0" and
            // avgHR keeps its last value.
            StringBuilder hrString = new StringBuilder();
            StringBuilder graphString;
            if (hrList.size() > 0) {
                for (Integer i : hrList) {
                    hrString.append(",").append(i);
                }
                graphString = new StringBuilder(hrString.toString().substring(1));
                // hrList and hrCount grow together in updateHR, so a non-empty list means hrCount
                // is above zero here.
                avgHR = hrTotal / hrCount;
            } else {
                graphString = new StringBuilder("0,0");
            }
            SummaryTable summaryTable = new SummaryTable(context);
            summaryTable.setHrCSV(resultID, avgHR, graphString.toString(), totalDuration);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Saves the result id and broadcasts session type 5 before finishing, so whoever
            // handles the broadcast can find the saved result.
            SharedPreferences spfFreestyle = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);
            spfFreestyle.edit().putString("result_id", resultID).apply();

            context.sendBroadcast(new Intent("com.dralerio.v2.RESULT_ARRIVED")
                    .putExtra("session_type", 5));

            // This runs after the background work, so the activity may already be detached when the
            // insert completes.
            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
        }
    }


    /**
     * With no adapter it stops after a toast, and no service is bound. If Bluetooth is off it asks
     * to enable it with request code 2, and onActivityResult retries this method on success.
     * Otherwise it binds, creating the service if needed.
     */
    private void startScan() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getContext(), "Bluetooth already in use", Toast.LENGTH_LONG).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2);
        } else {
            Intent intent = new Intent(requireActivity(), BTService.class);
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The timer callbacks are removed first, so the clock stops even if stopData or unbindService
     * then throws. That includes the case where no service was ever bound; the exception is only
     * logged.
     */
    private void stopScan() {
        try {
            handler.removeCallbacks(runnable);
            btService.stopData();
            requireActivity().unbindService(serviceConnection);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private Handler handler = new Handler();
    /**
     * Duration is recomputed from START_TIME on every tick rather than counted, so late or skipped
     * ticks don't make the timer drift. For example, 125,400 ms elapsed gives totalDuration 125.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long timeTaken = System.currentTimeMillis() - SplashScreenActivity.START_TIME;
            totalDuration = (int) (timeTaken / 1000);
            timer_TextView.setText(TimeToString.secondsToTime(totalDuration));
            updateHR();
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Only stores the latest value and ignores nulls; updateHR consumes it once per second, so
     * readings that arrive faster than one per second are not all kept.
     */
    private void setUpHrLiveData() {
        btService.getLiveHr().observe(this, value -> {
            if (value == null)
                return;
            hrValue = value;
        });
    }

    /**
     * Negative values are skipped. A live count also overwrites any value picked by hand in the
     * rep picker.
     */
    private void setUpLiveRepCount() {
        btService.getMutableRepCount().observe(this, repCountValue -> {

            if (repCountValue < 0)
                return;

            repCount = repCountValue;
            Timber.d("Value_repsLive_ : " + repCount);
            repCount_TextView.setText(String.valueOf(repCount));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the Bluetooth enable prompt from startScan; if it is refused, the
        // graph toggle label reports that HR is unavailable.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else
                graphToggle_TextView.setText("HR won't be available");
        }
    }

    /**
     * The number goes up first, so set 1 shows no previous-set panel. The previous set's details
     * are shown before currentSetCalories is reset, so they still display its calories.
     */
    public void startNewSet() {
        currentSetNumber++;

        if (currentSetNumber > 1) {
            lastSetDetails_CL.setVisibility(View.VISIBLE);
            showLastSetDetails(voSet);
        }

        currentSetCalories = 0;
        repCount = 0;
        setStartTime = System.currentTimeMillis();
        voSet = new VOSet();
        // The id is text joined to the set number, not a sum: result id "abc" with set 2 gives
        // "abc2".
        voSet.setUniqueSetID(resultID + currentSetNumber);
        voSet.setResultID(resultID);
        voSet.setResultLongDate(setStartTime);
        voSet.setSetNumber(currentSetNumber);
        voSet.setSequenceNumber(currentSetNumber);
        voSet.setSetStartTime(new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(new Date()));

        setNumber_TextView.setText("Set " + currentSetNumber);
        repCount_TextView.setText("--");
        if (!TextUtils.isEmpty(exerciseName))
            exerciseName_TextView.setText(exerciseName);
        weight_TextView.setText(String.valueOf(weightSelected));

        // Marks the service as started for the new set; insertSet sets it back to false.
        if (btService != null)
            btService.setStarted(true);
    }

    /**
     * The rest time is measured from setEndMillis, which insertSet stamps, so it is only
     * meaningful when insertSet ran for the previous set. It is saved together with the previous
     * set's calories under that set's unique id.
     */
    private void showLastSetDetails(VOSet voSet) {
        previousSetNumber_TextView.setText("Previous\nSet " + voSet.getSetNumber());
        previousExerciseName_TextView.setText(voSet.getExerciseName());
        previousExerciseReps_TextView.setText("Reps : " + voSet.getSetReps());

        previousExerciseRest_TextView.setText("Calories : " + String.format(Locale.ENGLISH, "%.2f", currentSetCalories));
        int restTime = ((int) (System.currentTimeMillis() - setEndMillis) / 1000);

        String prevId = voSet.getUniqueSetID();
        new GymResultDatabase(context).updateRestTime(prevId, restTime, currentSetCalories);
    }

    /**
     * Returns a value from min up to but not including max; max must be greater than min or
     * nextInt throws.
     */
    private int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min)) + min;
    }

    /**
     * Runs once per timer tick. A positive reading is charted, broadcast, added to the session
     * totals and used for calories, rounded to two decimals each time. With no reading, calories
     * still grow through the overload that takes isActive.
     */
    private void updateHR() {
        if (hrValue > 0) {
            graphInflater.addEntry(hrValue);
            getActivity().sendBroadcast(new Intent("hr_value").putExtra("KEY_HR_VALUE", hrValue));

            hrCount++;
            hrTotal += hrValue;
            hrList.add(hrValue);

            // Integer division truncates: samples 120, 130 and 131 give 381 / 3 = 127.
            avgHR = hrTotal / hrCount;

            if (hrValue > peakHR)
                peakHR = hrValue;

            hr_TextView.setText(hrValue + "");

            PeakHR_value_TextView.setText("Peak HR\n" + peakHR + bpmUnit);
            avgHR_value_TextView.setText("Avg HR\n" + avgHR + bpmUnit);

            currentSetCalories += CalcParams.getCalories(userEntity, hrValue, 1);
            currentSetCalories = CalcParams.getDecimal(currentSetCalories, 2);

            cal_TextView.setText(String.valueOf(currentSetCalories));
        } else {
            currentSetCalories += CalcParams.getCalories(userEntity, 1, isActive);
            cal_TextView.setText(String.format(Locale.ENGLISH, "%.2f", currentSetCalories));
        }
    }


    /**
     * Returns null and opens the editor when no exercise is chosen; the timing, heart rate,
     * calories and weight are already set on voSet by then. The set is written to the gym result
     * table only when the rep count is above zero. The summary's heart rate is updated and
     * setEndMillis is stamped in both cases.
     */
    VOSet insertSet() {
        if (btService != null)
            btService.setStarted(false);

        // The cast applies before the division, so the milliseconds are narrowed to int first and
        // then divided by 1000.
        voSet.setActiveTime((int) (System.currentTimeMillis() - setStartTime) / 1000);
        if (hrCount > 0) {
            // This is the session-wide average, since hrTotal and hrCount are never reset per set.
            int averageHr = hrTotal / hrCount;
            voSet.setHeartRate(averageHr);
        } else
            voSet.setHeartRate(0);
        voSet.setCaloriesBurnt(currentSetCalories);
        voSet.setWeightLifted(weightSelected);

        if (TextUtils.isEmpty(exerciseName)) {
            showShortToast("Select Exercise");
            editCurrentSet();
            return null;
        }

        VOExList voExList = trainingTable.getVOByName(exerciseName);
        voSet.setExerciseName(voExList.getExerciseName());
        voSet.setExerciseID(voExList.getExerciseId());
        voSet.setMuscleID(voExList.getMuscleID());

        if (repCount > 0) {
            voSet.setSetReps(repCount);
            voSet.setSetStopTime(new SimpleDateFormat("kk:mm:ss", Locale.ENGLISH).format(new Date()));

            Timber.d(voSet.toString());
            GymResultDatabase gymResultDatabase = new GymResultDatabase(context);
            gymResultDatabase.insertUpdateVOSet(voSet);
        } else {
            voSet.setSetReps(0);
        }

        SummaryTable summaryTable = new SummaryTable(context);
        summaryTable.updateHeartRate(avgHR, resultID);

        setEndMillis = System.currentTimeMillis();
        return voSet;
    }


    /**
     * Both the old and new positions are refreshed so the adapter can redraw the previous and
     * current selection. Picker index n means n + 1 reps, so index 0 records 1 rep.
     */
    @Override
    public void onSelect(int position) {
        repCountRecyclerAdapter.notifyItemChanged(this.position);
        this.position = position;
        repCount = position + 1;
        repCount_TextView.setText(String.valueOf(repCount));
        repCountRecyclerAdapter.notifyItemChanged(position);
    }

    /**
     * The weight is multiplied by 2.20462 when the unit is "Lbs". Below 30 reps the result is the
     * mean of three formulas, otherwise only the first one. For example, 10 reps at 100 gives
     * 133.33, 133.33 and 134.07, averaging 133.58.
     */
    public double getOneRepMax(int reps, float WeightLifted, String Fitness_Lifting) {
        float WeightLiftedTofind = WeightLifted;
        if (Fitness_Lifting.equalsIgnoreCase("Lbs")) {
            WeightLiftedTofind = WeightLifted * 2.20462f;
        }
        double oneRepmax = WeightLiftedTofind * ((reps + 30) / 30.0);

        if (reps < 30) {
            double BrzyckiFormula = 36.0f * WeightLiftedTofind / (37 - reps);
            double EpleyFormula = WeightLiftedTofind * 100.0f / (101.3 - reps * 2.67123);
            oneRepmax = (oneRepmax + BrzyckiFormula + EpleyFormula) / 3.0;
        }
        return oneRepmax;
    }
}
