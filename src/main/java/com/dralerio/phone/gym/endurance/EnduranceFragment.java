/*
 * Runs a live heart-rate endurance session and shows it on screen. When the view is ready the
 * fragment works out age-based zone thresholds, starts the session, connects the ranking view
 * model to MQTT and registers a receiver for "hr_value" broadcasts, which stores the latest
 * reading. Starting goes through startStopClicked and then scanLeDevice, which inserts the session
 * rows, binds BTService and starts a once-a-second main-thread timer. Each tick counts zone time,
 * records and plots the reading, then calls refreshGrid, which computes calories, averages and
 * effort score off the main thread and writes them to Room, SummaryTable and the view model. A
 * long press ends the session: the data is either saved (endSession) or deleted, and then the
 * activity is closed.
 */
package com.dralerio.phone.gym.endurance;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.gym.leaderboard.LiveRankingViewModel;
import com.dralerio.phone.impulse.utility.bt.BTService;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements LifecycleObserver so that, once the receiver adds it to ProcessLifecycleOwner, the
 * ON_STOP and ON_START handlers below run when the whole app goes to the background or comes back.
 */
public class EnduranceFragment extends Fragment implements LifecycleObserver {
    private static final String TAG = "nnn_Endurance";

    public static int REFRESH_MILLIS = 1000;
    /**
     * Computed once at class load from REFRESH_MILLIS, giving 1000 / 1000 = 1. Later changes to
     * REFRESH_MILLIS do not change it. With a value of 1, seconds % 1 is always 0, so every
     * accepted tick refreshes and calories are computed over one second.
     */
    public static final int REFRESH_SECONDS = 1000 / REFRESH_MILLIS;
    /**
     * Set from SystemClock.uptimeMillis in scanLeDevice, and the timer's elapsed time is measured
     * from it. Being static, it is shared by every instance of this fragment.
     */
    public static long START_TIME = 0;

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
    @BindView(R.id.hrValue_TextView)
    TextView hrValue_TextView;
    @BindView(R.id.calsValue_TextView)
    TextView calsValue_TextView;
    @BindView(R.id.header_TextView)
    TextView header_TextView;
    @BindView(R.id.dashboardGraph_Layout)
    ConstraintLayout dashboardGraph_Layout;
    @BindView(R.id.deviceState_TextView)
    TextView deviceState_TextView;
    @BindView(R.id.graphBackground_LL)
    ConstraintLayout graphBackground_LL;

    @BindView(R.id.dashboardMessage_TextView)
    TextView dashboardMessage_TextView;

    @BindView(R.id.startSession_TextView)
    TextView startSession_TextView;
    @BindView(R.id.hrTitle_TextView)
    TextView hrTitle_TextView;
    @BindView(R.id.calTitle_TextView)
    TextView calTitle_TextView;

    @BindView(R.id.play_ImageView)
    ImageView play_ImageView;

    @BindView(R.id.settings_ImageView)
    ImageView settings_ImageView;
    @BindView(R.id.logs_ImageView)
    ImageView logs_ImageView;
    @BindView(R.id.heartRate_ImageView)
    ImageView heartRate_ImageView;
    @BindView(R.id.calories_ImageView)
    ImageView calories_ImageView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;

    @BindView(R.id.lineChart)
    LineChart lineChart;

    /**
     * Created in onViewCreated with the user's age, and fed each accepted reading by the timer.
     */
    HRGraphInflater graphInflater;

    Drawable play_Image, stop_Image;

    int colorRelax, colorFatBurn, colorCardio, colorLactic, colorPeak;

    /**
     * True from a successful start until endSessionClicked or onDestroy. It decides whether a tap
     * starts or only hints, whether the HR checker keeps running, whether onDestroy unbinds the
     * service, and whether refresh results reach the screen.
     */
    boolean sessionStarted;

    BluetoothAdapter bluetoothAdapter;

    BTService btService;

    SharedPreferences spfUser;
    Context context;

    private final static int SYSTEM_ALERT_WINDOW_PERMISSION = 0;

    View view;

    /**
     * The saved device address from "impulse_mac". An empty value means no device is saved, and
     * the session cannot start.
     */
    String currentMacAddress, eventName;
    int eventType;

    ObjectAnimator beatAnim;

    /**
     * hrValue holds the last broadcast reading and stays unchanged until the next broadcast.
     * hrTotal and hrCount sum the accepted readings to give the average. A hrTotal of 0 means
     * nothing has been accepted yet; the checker and endSessionClicked test for that.
     */
    private int hrValue, avgHR, hrCount, hrTotal, hrZone;

    /**
     * minHrValue is set to 220 at start so that the first accepted reading always replaces it.
     */
    private int maxHrValue, minHrValue;

    /**
     * The single Room row for this session. It gets its IDs in insertEnduranceSession, is
     * overwritten by each refresh and is updated again in endSession.
     */
    EnduranceEntity entity;
    EnduranceDao enduranceDao;

    /**
     * sessionID is the wall-clock time at start. resultID is derived from it by TimeToString and
     * keys every SummaryTable and Room write for the session.
     */
    long sessionID;
    String resultID, calUnit;
    float cals, calFactor;
    UserEntity userEntity;
    int seconds;
    int age;
    /**
     * Each counter gains one per accepted tick, so it holds the seconds spent in that zone.
     */
    int relaxTime, fatBurnTime, cardioTime, peakTime, lacticTime;
    /**
     * Filled from CalcParams.getNewHRZones(age) in this order: index 0 maximum, 1 peak, 2 cardio,
     * 3 lactic, 4 fat burn.
     */
    int maxHR, peakStart, cardioStart, lacticStart, fatBurnStart;

    /**
     * Every accepted reading, in order. endSession turns the list into the CSV and the ClubTable
     * rows.
     */
    List<Integer> hrList;
    int frameCount;

    private LiveRankingViewModel viewModel;

    /**
     * hrZoneValue is recomputed on each refresh from the latest reading. effortScore adds
     * hrZoneValue / 100 each time and is never reset inside this class.
     */
    private int hrZoneValue;
    private float effortScore;

    /**
     * onCreate reads both argument keys without checking for null, so this fragment has to be
     * built through this method or given the same arguments.
     */
    public static EnduranceFragment newInstance(String eventName, int eventType) {
        Bundle args = new Bundle();
        args.putString("WORKOUT_NAME", eventName);
        args.putInt("event_type", eventType);

        EnduranceFragment fragment = new EnduranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so other fragments asking the same activity,
        // such as the rankings screen, get this instance and its MQTT connection.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveRankingViewModel.class);
        eventName = getArguments().getString("WORKOUT_NAME");
        eventType = getArguments().getInt("event_type");
        frameCount = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_endurance, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();

        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        currentMacAddress = spfUser.getString("impulse_mac", "");
        // finish() only schedules the activity to close. The method does not return here, so the
        // rest of the view is still built.
        if (TextUtils.isEmpty(currentMacAddress)) {
            Toast.makeText(context, "Please Connect a HRM Device", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        enduranceDao = RoomDB.getRoomDB(context).enduranceDao();
        entity = new EnduranceEntity();

        userEntity = new UserEntity();
        userEntity.setGender(spfUser.getString("gender", "M"));
        userEntity.setDob(spfUser.getString("dob", ""));
        userEntity.setHeight_cm(spfUser.getString("height", "170"));
        userEntity.setWeight_kg(spfUser.getString("weight", "75"));

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        calUnit = " " + getString(R.string.calUnit);

        // changeIconColors must run first, because it loads the colour fields that
        // changeHRColor(colorRelax) uses. It also uses the context field set above to load the
        // drawables.
        changeIconColors();
        initBeat();
        changeHRColor(colorRelax);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The age comes from the stored date of birth and drives both the zone thresholds and the
        // graph.
        age = DateTimeUtil.getAge(spfUser.getString("dob", ""));

        int[] hrZones = CalcParams.getNewHRZones(age);

        maxHR = hrZones[0];
        peakStart = hrZones[1];
        cardioStart = hrZones[2];
        lacticStart = hrZones[3];
        fatBurnStart = hrZones[4];

        graphInflater = new HRGraphInflater(lineChart, false, age, true);
        setGraphLimits();
        // The session is started as soon as the view exists. If Bluetooth is off, this sends the
        // enable request and onActivityResult retries the start.
        startStopClicked();
        lineChart.invalidate();
        initMqtt();

        // The receiver is registered on the activity and is unregistered when the fragment is
        // destroyed, not with the fragment's view.
        requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("hr_value"));

    }

    /**
     * On Android M and later, asks for the overlay permission at attach time if it is not already
     * granted. The floating widget started when the app is backgrounded needs it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity()) && getActivity() != null) {
                runTimePermissionForUser(getActivity());
            }
        }
    }

    /**
     * Each broadcast re-adds this fragment as a process lifecycle observer, so the background and
     * foreground hooks only take effect after the first broadcast arrives. A missing extra gives
     * 0, which the timer ignores because it is below 61.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(EnduranceFragment.this);
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (TextUtils.equals(action, "hr_value")) {
                hrValue = intent.getIntExtra("value_hr", 0);
            }
        }
    };

    /**
     * Removing the timer callbacks first stops further ticks from touching views that are being
     * destroyed. The service is unbound only while sessionStarted is true, because
     * endSessionClicked has already unbound it otherwise.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateTimerMethod);
        if (sessionStarted) {
            sessionStarted = false;
            requireActivity().unbindService(serviceConnection);
        }
        requireActivity().unregisterReceiver(broadcastReceiver);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        viewModel.disconnectMqtt();
        super.onDestroy();
    }

    /**
     * Binding happens in scanLeDevice. Once connected, startRepCount starts the service's data
     * flow, and endSessionClicked calls stopData before unbinding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BTService.LocalBinder binder = (BTService.LocalBinder) service;
            btService = binder.getService();
            btService.startRepCount();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * The cast means this only works when the host activity is EnduranceActivity.
     */
    @OnClick(R.id.showRankings_TextView)
    void gotoRankings() {
        EnduranceActivity activity = (EnduranceActivity) requireActivity();
        activity.showRankingFragment();
    }

    private void initMqtt() {
        // The club id from spf_user, or "dralerio" if none is saved, sets which MQTT channel the
        // live ranking uses. It is disconnected in onDestroy.
        String clubID = requireActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("g_id", "dralerio");
        viewModel.connectMqtt(clubID);
    }

    /**
     * The labels run from zones[5] on the baseline up to zones[0] on the top label. zones[5] is
     * used only here.
     */
    private void setGraphLimits() {
        int[] zones = CalcParams.getNewHRZones(age);

        baseLineValue_TextView.setText(String.valueOf(zones[5]));
        zone1Value_TextView.setText(String.valueOf(zones[4]));
        zone2Value_TextView.setText(String.valueOf(zones[3]));
        zone3Value_TextView.setText(String.valueOf(zones[2]));
        zone4Value_TextView.setText(String.valueOf(zones[1]));
        zone5Value_TextView.setText(String.valueOf(zones[0]));

    }

    /**
     * Shows the optional prefix followed by the saved device name in bold. The name falls back to
     * "No Saved Device" when none is stored.
     */
    private void setDeviceStatus(String deviceMsg) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (deviceMsg != null) {
            builder.append(deviceMsg);
        }
        String impulseName = spfUser.getString("impulse_name", "No Saved Device");
        SpannableString spannableString = new SpannableString(impulseName);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, impulseName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(spannableString);
        deviceState_TextView.setText(builder);
    }

    /**
     * Pulses the heart icon between normal size and 1.2x, 500 ms each way, reversing forever.
     * scanLeDevice starts it and endSessionClicked ends it.
     */
    private void initBeat() {
        beatAnim = ObjectAnimator.ofPropertyValuesHolder(heartRate_ImageView, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        beatAnim.setDuration(500);
        beatAnim.setRepeatCount(ObjectAnimator.INFINITE);
        beatAnim.setRepeatMode(ObjectAnimator.REVERSE);
        beatAnim.setInterpolator(new FastOutSlowInInterpolator());
    }

    /**
     * Shows the graph and hides the message every time it is called; it never switches back.
     */
    private void toggleGraphVisibility() {
        dashboardGraph_Layout.setVisibility(View.VISIBLE);
        dashboardMessage_TextView.setVisibility(View.GONE);
    }

    /**
     * Loads the five zone colours used by calcHRZone, tints the fixed icons, and sets the initial
     * play icon and "Start Session" label.
     */
    private void changeIconColors() {
        colorRelax = ContextCompat.getColor(getContext(), R.color.colorGridZone1End);
        colorFatBurn = ContextCompat.getColor(getContext(), R.color.colorGridZone2End);
        colorLactic = ContextCompat.getColor(getContext(), R.color.yellow);
        colorCardio = ContextCompat.getColor(getContext(), R.color.colorGridZone4End);
        colorPeak = ContextCompat.getColor(getContext(), R.color.colorGridZone5End);

        int color = ContextCompat.getColor(getContext(), R.color.colorBlack);
        settings_ImageView.setColorFilter(color);

        int play_Color = ContextCompat.getColor(getContext(), R.color.colorGridZone5Start);
        play_ImageView.setColorFilter(play_Color);

        play_Image = ContextCompat.getDrawable(context, R.drawable.play_24);
        stop_Image = ContextCompat.getDrawable(context, R.drawable.stop_24);

        play_ImageView.setImageDrawable(play_Image);
        startSession_TextView.setText("Start Session");

        int colorSecondary = ContextCompat.getColor(getContext(), R.color.colorGridZone4Start);
        calories_ImageView.setColorFilter(colorSecondary);
        calTitle_TextView.setTextColor(colorSecondary);
        calsValue_TextView.setTextColor(colorSecondary);

    }

    private void changeHRColor(int color) {
        heartRate_ImageView.setColorFilter(color);
        hrTitle_TextView.setTextColor(color);
        hrValue_TextView.setTextColor(color);
    }

    /**
     * The start path stops at the first failing guard: no saved device, then no Bluetooth adapter,
     * then Bluetooth disabled. In the last case it asks for enabling with request code 2, and
     * onActivityResult calls this method again. While a session runs, a tap only shows a hint,
     * because stopping needs the long press.
     */
    @OnClick(R.id.startSession_TextView)
    public void startStopClicked() {
        if (!sessionStarted) {
            if (TextUtils.isEmpty(currentMacAddress)) {
                Snackbar.make(view, "Select a device first", Snackbar.LENGTH_LONG).show();
                return;
            }

            if (bluetoothAdapter == null) {
                Toast.makeText(getContext(), "Bluetooth already in use", Toast.LENGTH_LONG).show();
                return;
            }
            if (!bluetoothAdapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 2);
                return;
            }

            play_ImageView.setImageDrawable(stop_Image);
            startSession_TextView.setText("End Session");

            relaxTime = 0;
            fatBurnTime = 0;
            cardioTime = 0;
            peakTime = 0;
            seconds = 0;
            // The checker counter starts at 0 and the limit at 5. startHRChecker raises the
            // counter to 1 straight away.
            checkerCounter = 0;
            maxHrValue = 0;
            hrZone = 0;
            hrCount = 0;
            hrValue = 0;
            avgHR = 0;
            checkerCounterLimit = 5;
            hrList = new ArrayList<>();
            minHrValue = 220;
            cals = 0;

            // startHRChecker runs before sessionStarted is set, but its first check comes 6
            // seconds later, by which time the flag is true.
            startHRChecker();
            scanLeDevice();
            sessionStarted = true;

            // The address is read again so the status line reflects what is currently stored.
            currentMacAddress = spfUser.getString("impulse_mac", "");
            if (TextUtils.isEmpty(currentMacAddress)) {
                setDeviceStatus(null);
            } else {
                setDeviceStatus("Saved Device: ");
            }
            toggleGraphVisibility();
        } else {
            Snackbar.make(view, "Long-Press to Stop Session", Snackbar.LENGTH_LONG).setAction("Okay", null).show();
        }
    }

    private int checkerCounter, checkerCounterLimit;

    /**
     * Every 6 seconds while no reading has been accepted (hrTotal == 0), shows a toast and re-arms
     * itself until the counter reaches the limit, then opens the dialog. With a limit of 5, calls
     * at 0, 6, 12, 18 and 24 s raise the counter to 5, giving four toasts and the dialog at about
     * 30 s. The chain stops once a reading is accepted or the session ends.
     */
    private void startHRChecker() {
        checkerCounter++;
        new Handler().postDelayed(() -> {
            if (!sessionStarted) {
                return;
            }
            if (checkerCounter < checkerCounterLimit && hrTotal == 0) {
                Toast.makeText(context, "Can't Find Device", Toast.LENGTH_SHORT).show();
                startHRChecker();
            } else if (checkerCounter == checkerCounterLimit && hrTotal == 0) {
                showDeviceDialog();
            }
        }, 1000 * 6);
    }

    /**
     * "Yes" raises the limit by 5 and restarts the checker, giving another four toasts and the
     * dialog about 30 s later. "No" ends the session, which with no readings deletes the records
     * and closes the activity. Any exception while the dialog is built or shown is only logged,
     * and the checker chain then stops.
     */
    private void showDeviceDialog() {
        try {
            new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                    .setTitle(R.string.title_alerts)
                    .setMessage(R.string.endurance_hr_warning)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        checkerCounterLimit = checkerCounterLimit + 5;
                        startHRChecker();
                        dialog.dismiss();
                    })

                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        endSessionClicked();
                    })

                    .setCancelable(false)

                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The long-press handler, also called from both dialogs. It returns true to consume the long
     * click only when a session was running. Before deciding how to finish, it stops the
     * animation, the BT data, the service binding and the timer, and shows the settings and logs
     * icons again.
     */
    @OnLongClick(R.id.startSession_TextView)
    public boolean endSessionClicked() {
        if (sessionStarted) {
            if (beatAnim != null) {
                beatAnim.end();
            }
            if (btService != null) {
                btService.stopData();
            }
            // Unbinding here, before sessionStarted becomes false, is what lets onDestroy skip a
            // second unbind.
            requireActivity().unbindService(serviceConnection);
            sessionStarted = false;
            handler.removeCallbacks(updateTimerMethod);
            settings_ImageView.setVisibility(View.VISIBLE);
            logs_ImageView.setVisibility(View.VISIBLE);
            // With at least one accepted reading the session is saved. Otherwise the SummaryTable
            // and Room rows for resultID are deleted on the IO thread and the activity is closed,
            // whether the delete succeeds or fails.
            if (hrTotal > 0) {
                endSession();
            } else {
                Completable.fromAction(() -> {
                    new SummaryTable(context).deleteRecords(resultID);
                    RoomDB.getRoomDB(context).enduranceDao().deleteSession(resultID);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onComplete() {
                                // The user may already have left the screen.
                                if (getActivity() != null)
                                    getActivity().finish();
                                disposable.dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getActivity() != null)
                                    getActivity().finish();
                                disposable.dispose();
                            }
                        });
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the Bluetooth enable request from startStopClicked. RESULT_OK
        // retries the session start.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                startStopClicked();
            } else {
                Toast.makeText(context, "Bluetooth Required", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /* Creates the session records, binds the BT service and starts the timer */
    private void scanLeDevice() {
        if (bluetoothAdapter == null) {
            Toast.makeText(getContext(), "Bluetooth already in use", Toast.LENGTH_LONG).show();
            return;
        }

        if (bluetoothAdapter.isEnabled()) {
            // The session keys come from wall-clock time, while the timer measures uptime from
            // START_TIME.
            sessionID = System.currentTimeMillis();
            resultID = TimeToString.millisToResultID(sessionID);
            insertEnduranceSession();
            START_TIME = SystemClock.uptimeMillis();
            Intent intent = new Intent(requireActivity(), BTService.class);
            intent.putExtra("calc_rep_count", false);
            requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

            CharSequence headerText = DateFormat.format("EE, dd MMM yyyy, hh:mm a", new Date());
            header_TextView.setText(headerText.toString());
            handler.postDelayed(updateTimerMethod, 0);
            beatAnim.start();
            settings_ImageView.setVisibility(View.GONE);
            logs_ImageView.setVisibility(View.GONE);
        }
    }

    /**
     * On the IO thread this stores result_id in spf_user, inserts a 14-value SummaryTable row and
     * inserts the Room entity with its IDs. On success it sends the start analytics event; on any
     * failure it shows a toast and closes the activity.
     */
    public void insertEnduranceSession() {
        Completable.fromAction(() -> {
            spfUser.edit().putString("result_id", resultID).apply();
            TimeToString timeToString = new TimeToString();
            String date = timeToString.resultIDTo_ddmmyyyy(resultID);
            // The SummaryTable row gets the date with its slashes removed.
            String actDate = date.replaceAll("/", "");
            String time = timeToString.resultIDTo_hhmmss(resultID);
            String info = "0";
            int sqi = 4;
            String[] valuesArray = new String[]{resultID, eventName, actDate, time, "complete", "complete", "",
                    info, "0", "0", "0,0", String.valueOf(sqi), "0",
                    String.valueOf(System.currentTimeMillis())};
            new SummaryTable(context).insertData(valuesArray);


            entity.setSessionID(sessionID);
            entity.setResultID(resultID);
            entity.setEventType(eventType);
            entity.setEventName(eventName);

            Timber.d("Values_insertion :" + entity);
            enduranceDao.insert(entity);
            Timber.d("Values_insertion_1 :" + entity);

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        ClevertapUtility.generateEnduranceStart(eventName);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        requireActivity().finish();
                    }
                });
    }

    /**
     * "Okay" ends the session and closes the activity at once. A save started by endSessionClicked
     * keeps running on the IO thread and checks getActivity() before it finishes.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setCancelable(false)
                .setTitle("Exiting Session")
                .setMessage("Exiting Session")

                .setPositiveButton(R.string.okay, (dialog, whichButton) -> {
                    dialog.dismiss();
                    endSessionClicked();
                    requireActivity().finish();
                })

                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /* An endurance handler (or any handler for that matter) allows you to send and process Message and Runnable objects associated with a thread's MessageQueue.
     * Each Handler instance is associated with a single thread and that thread's  message queue. When you create a new Handler,
     * it is bound to the thread / message queue of the thread that is creating it
     */
    private Handler handler = new Handler();

    /* Runnable — A possible action of MessageQueue */
    private Runnable updateTimerMethod = new Runnable() {
        /* SystemClock uptimeMillis()
         * Returns milliseconds since boot, not counting time spent in deep sleep.
         */
        @Override
        public void run() {

            // Whole elapsed seconds plus one. At 2,500 ms elapsed the timer shows 3, and the
            // immediate first tick shows 1.
            long millis = SystemClock.uptimeMillis() - START_TIME;
            seconds = (int) (millis / 1000);
            seconds++;
            String timerString = DateTimeUtil.secondsToTime(seconds);
            timer_TextView.setText(timerString);

            // The tick re-posts itself before the reading check, so the clock keeps running even
            // when there is no valid reading.
            handler.postDelayed(this, 1000);
            // Readings below 61, including the 0 held before any broadcast, are not counted,
            // plotted or used for a refresh. A valid value is counted again on every tick until a
            // new broadcast replaces it.
            if (hrValue < 61) {
                return;
            }

            // calcHRZone colours and counts by the zone of this tick's reading.
            calcHRZone(hrValue);

            saveHRValue(hrValue);

            graphInflater.addEntry(hrValue);
            // hrTotal and hrCount are both above 0 here, so the integer average in refreshGrid
            // cannot divide by zero.
            if (seconds % REFRESH_SECONDS == 0 && hrTotal > 0 && hrCount > 0) {
                refreshGrid();
            }
        }
    };

    /**
     * Thresholds are tested from the highest down, so they must be in descending order. For
     * example, with peakStart 170 and cardioStart 150, a reading of 160 falls through to zone 4,
     * and anything under fatBurnStart is zone 1.
     */
    public int getHRZone(int hrValue) {
        int hrZone = 0;
        if (hrValue >= peakStart) {
            hrZone = 5;
        } else if (hrValue >= cardioStart) {
            hrZone = 4;
        } else if (hrValue >= lacticStart) {
            hrZone = 3;
        } else if (hrValue >= fatBurnStart) {
            hrZone = 2;
        } else {
            hrZone = 1;
        }
        return hrZone;
    }

    /**
     * getString needs the fragment to be attached, so the text is only set while isAdded() is
     * true. The statistics are updated either way.
     */
    private void saveHRValue(int hrValue) {

        if (hrValue > maxHrValue) {
            maxHrValue = hrValue;
        }

        if (hrValue < minHrValue) {
            minHrValue = hrValue;
        }

        if (isAdded()) {
            hrValue_TextView.setText(getString(R.string.hr_bpm, hrValue));
        }
        hrCount++;
        hrTotal = hrTotal + hrValue;
        hrList.add(hrValue);
    }

    /**
     * Adds one second to the counter of the reading's zone and recolours the HR widgets. Zone 3
     * goes to lacticTime and zone 4 to cardioTime, matching setZone3 and setZone4 in refreshGrid.
     */
    private void calcHRZone(int hrValue) {
        switch (getHRZone(hrValue)) {
            case 1:
                changeHRColor(colorRelax);
                relaxTime++;
                break;
            case 2:
                changeHRColor(colorFatBurn);
                fatBurnTime++;
                break;
            case 3:
                changeHRColor(colorLactic);
                lacticTime++;
                break;
            case 4:
                changeHRColor(colorCardio);
                cardioTime++;
                break;
            case 5:
                changeHRColor(colorPeak);
                peakTime++;
                break;
        }
    }

    /**
     * The single scheduler runs refreshes one at a time, in order, so cals and effortScore build
     * up without overlapping updates.
     */
    private void refreshGrid() {
        Completable.fromAction(() -> {
            // Runs on the single scheduler and reads the fields the main-thread timer writes. The
            // average is integer division, so 150 total over 2 samples gives 75.
            avgHR = hrTotal / hrCount;
            // Calories for REFRESH_SECONDS seconds at the latest reading are added to the running
            // total, which is then rounded to 2 decimals with its sign dropped.
            float calNew = CalcParams.getCalories(userEntity, hrValue, REFRESH_SECONDS);
            cals = cals + calNew;
            cals = Math.abs(CalcParams.convToDecimals(2, cals));

            Timber.d("Calories: %s, %s", calNew, cals);

            new SummaryTable(context).updateEnduranceDetails(resultID, cals, seconds);

            // The zone is taken from the latest reading and stored in the field.
            hrZone = getHRZone(hrValue);

            // Uses 220 minus age as the maximum, so a 30-year-old gets 190. A hrZoneValue of 80
            // adds 0.8 to effortScore.
            hrZoneValue = LiveRankingViewModel.getAvgHRZone( 220 - age,hrValue);
            effortScore += hrZoneValue / 100.0f;

            entity.setCount(hrCount);
            entity.setAvgHR(avgHR);
            entity.setMaxHR(maxHrValue);
            entity.setMinHR(minHrValue);
            entity.setAvgHRZone(LiveRankingViewModel.getAvgHRZone( 220 - age,avgHR));
            entity.setCalories(cals);
            entity.setSessionTime(seconds);
            entity.setZone1(relaxTime);
            entity.setZone2(fatBurnTime);
            entity.setZone3(lacticTime);
            entity.setZone4(cardioTime);
            entity.setZone5(peakTime);

            entity.setEffortScore(String.valueOf(effortScore));

            enduranceDao.update(entity);

            Timber.d(entity.toString());

            try {
                // Any exception from the Map cast or the analytics call is printed and does not
                // stop the rest of the refresh.
                ClevertapUtility.generateEnduranceResult((Map) entity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Publishes the live values that the ranking view model shares with the other
            // participants.
            viewModel.postData(hrValue, cals, hrZoneValue, seconds, effortScore);

        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        // A refresh that finishes after the session has ended leaves the calorie
                        // text unchanged.
                        if (sessionStarted) {
                            String calsString = cals + calUnit;
                            calsValue_TextView.setText(calsString);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * On the IO thread this first writes the average and duration with "0,0" as the CSV, then
     * updates the entity. It replaces the CSV with the real readings, and inserts one ClubTable
     * row per reading. On success it stores the result ID for the freestyle screens, broadcasts
     * the result with session_type 4, schedules the upload and closes the activity. On failure it
     * only logs, and the activity stays open.
     */
    private void endSession() {
        Completable.fromAction(() -> {
            new SummaryTable(context).setHrCSV(resultID, avgHR, "0,0", seconds);
            enduranceDao.update(entity);

            List<SessionHrDetails> sessionHrDetails = new ArrayList<>();
            String csvString = "";
            long fakeID = sessionID;

            for (int hr : hrList) {
                // Row IDs step from sessionID by 1000 per reading, so a session S gets S+1000,
                // S+2000 and so on.
                fakeID = fakeID + 1000;
                sessionHrDetails.add(new SessionHrDetails(fakeID, resultID, hr));
                csvString = csvString + "," + hr;
            }
            // Readings 72 and 75 build ",72,75", which becomes "72,75". A single accepted reading
            // such as 95 gives ",95", which is long enough because accepted readings are at least
            // 61.
            if (csvString.length() > 2) {
                csvString = csvString.substring(1);
                new SummaryTable(context).setHrCSV(resultID, avgHR, csvString, seconds);
            }

            new ClubTable(context).insert(sessionHrDetails);

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).edit().putString("result_id", resultID).apply();
                        context.sendBroadcast(new Intent("com.dralerio.v2.RESULT_ARRIVED").putExtra("session_type", 4));
                        WorkCreator workCreator = new WorkCreator();
                        workCreator.uploadEnduranceResultWorker(context, resultID, sessionID);
                        // The user may already have left the screen while the session was saved.
                        if (getActivity() != null)
                            getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Starts the floating widget service with the session name, type and current calories. Before
     * Android M it starts directly; from M on it needs the overlay permission, and otherwise it
     * asks for it and shows a toast. Any exception is printed and nothing else happens.
     */
    public void chackAppStaus() {
        try {
            Intent intent = new Intent(getActivity(), FloatingWidgetShowService.class);
            intent.putExtra("WORKOUT_NAME", eventName);
            intent.putExtra("event_type", eventType);
            intent.putExtra("cals", cals);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getActivity().startService(intent);
            } else {
                if (Settings.canDrawOverlays(getActivity())) {
                    getActivity().startService(intent);
                } else {
                    runTimePermissionForUser(getActivity());
                    Toast.makeText(getActivity(), "System Alert Window Permission Is Required For Floating Widget.", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires when the whole process moves to the background, not only this screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        chackAppStaus();
    }

    /**
     * When the app returns to the foreground the widget service is stopped, but only while this
     * fragment is still attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), FloatingWidgetShowService.class);
            getActivity().stopService(intent);
        }
    }

    /**
     * Returns true below Android M or when the overlay permission is already held. Otherwise it
     * opens the overlay settings for this package with request code 0 and returns false. The
     * result goes to the activity, not to this fragment.
     */
    public static boolean runTimePermissionForUser(FragmentActivity activity) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                b = false;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, SYSTEM_ALERT_WINDOW_PERMISSION);
            }
        }
        return b;
    }
}
