/*
 * Runs a live streamed workout for a viewer. It fetches a channel token, checks permissions, joins
 * the video channel as audience and shows the trainer's stream once it is decoded, while a
 * one-second timer drives the session clock. With a saved heart-rate device it binds a Bluetooth
 * service and takes readings from an "hr_value" broadcast into hrValue. Each timer tick credits a
 * zone and plots the reading, and refreshGrid recomputes calories and effort off the UI thread,
 * updates the endurance row and posts live data. Ending the session either saves the reading list
 * and queues an upload before showing winners, or deletes the empty session and finishes.
 */
package com.dralerio.phone.gym.live_workout;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.dralerio.phone.gym.leaderboard.LiveRankingsActivity;
import com.dralerio.phone.gym.winners.WinnersFragment;
import com.dralerio.phone.impulse.utility.bt.BTService;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.snackbar.Snackbar;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * spfUser, context, showShortToast, showLongToast and replaceFragment are used here but not
 * declared in this class, so they come from BaseActivity.
 */
public class LiveWorkoutsActivity extends BaseActivity {

  private final static String TAG = "nnn_Endurance";
  /**
   * Request code passed with every permission request and matched in onRequestPermissionsResult;
   * results under any other code are left to the superclass.
   */
  private static final int PERMISSION_REQ_ID = 11;
  /**
   * All three are requested together whenever any one is missing, so a single system prompt covers
   * the whole set.
   */
  private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
  @BindView(R.id.hrValue_TextView)
  TextView hrValue_TextView;
  @BindView(R.id.calsValue_TextView)
  TextView calsValue_TextView;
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
  @BindView(R.id.lineChart)
  LineChart lineChart;
  @BindView(R.id.timer_TextView)
  TextView timer_TextView;
  @BindView(R.id.startSession_TextView)
  TextView startSession_TextView;
  @BindView(R.id.videoStatus_TextView)
  TextView videoStatus_TextView;
  @BindView(R.id.play_ImageView)
  ImageView play_ImageView;

  //Containers
  @BindView(R.id.video_view_container)
  FrameLayout mRemoteContainer;
  @BindView(R.id.ranking_container)
  FrameLayout ranking_container;
  private Drawable stop_Image, play_Image;
  //Timer variables
  private int seconds;
  public static int REFRESH_MILLIS = 1000;
  /**
   * Fixed at class load as 1000 / 1000 = 1, so the timer's seconds % REFRESH_SECONDS check always
   * passes and refreshGrid runs on every tick that has readings; later changes to REFRESH_MILLIS
   * do not alter it.
   */
  public static final int REFRESH_SECONDS = REFRESH_MILLIS / 1000;
  /**
   * relaxTime through peakTime count ticks spent in zones 1 to 5; peakStart, cardioStart,
   * lacticStart and fatBurnStart are the inclusive lower bounds getHRZone tests; checkerCounter
   * and checkerCounterLimit drive the device-search retries in startHRChecker.
   */
  private int avgHR, hrValue, cardioTime, fatBurnTime, relaxTime, lacticTime, peakTime, maxHrValue, minHrValue, hrTotal, hrCount, hrZone, frameCount, colorPeak, colorCardio, colorLactic, colorFatBurn, colorRelax, age, peakStart, cardioStart, checkerCounter, checkerCounterLimit,
      eventType,
      lacticStart, fatBurnStart, maxHR;
  /**
   * Value from LiveRankingViewModel.getAvgHRZone for the latest reading; refreshGrid adds it to
   * effortScore in hundredths.
   */
  private int hrZoneValue;
  private float calFactor, effortScore, cals;
  /**
   * Built from sessionID in scanLeDevice; it keys the summary row, the endurance row and the
   * uploaded result.
   */
  private String resultID;
  private String calUnit;
  private String roomName;
  private String uuid;
  private UserEntity userEntity;
  /**
   * Set by startStopClicked or by the no-device dialog's OK button; cleared only when endSession
   * finishes saving. startHRChecker and refreshGrid's label update check it.
   */
  private boolean sessionStarted;
  /**
   * One entry per timer tick with a valid reading; endSession turns it into per-second detail rows
   * and a CSV.
   */
  private List<Integer> hrList;
  private SurfaceView mLocalView;
  private RtcEngine mRtcEngine;
  /**
   * Fixed to audience in onCreate, so initializeEngine sets up no local preview and remote video
   * is attached when the first frame is decoded.
   */
  private int role;
  /**
   * Wall-clock millis taken when the session row is created; endSession spaces the stored readings
   * one second apart from it.
   */
  private long sessionID;
  /**
   * Makes onTrainerLeft act only once and tells endSession not to show winners itself, since the
   * trainer-left dialog does.
   */
  private boolean dialogShown = false;
  private CompositeDisposable compositeDisposable;
  private HRGraphInflater graphInflater;
  private BluetoothAdapter bluetoothAdapter;
  private String currentMacAddress;
  /**
   * Stays null until serviceConnection reports the bound service.
   */
  private BTService btService;
  private EnduranceDao enduranceDao;
  /**
   * Single endurance row: inserted once in insertEnduranceSession, then updated in place by
   * refreshGrid and endSession.
   */
  private EnduranceEntity entity;
  private LiveRankingViewModel viewModel;
  private String agoraToken;
  private String eventName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_video_broadcast);
    ButterKnife.bind(this);
    // Activity-scoped view model that supplies the token, the MQTT connection and the live posting
    // used below.
    viewModel = new ViewModelProvider(this).get(LiveRankingViewModel.class);
    compositeDisposable = new CompositeDisposable();
    Intent i = getIntent();
    eventName = i.getStringExtra("WORKOUT_NAME");
    eventType = i.getIntExtra("event_type", 0);
    roomName = i.getStringExtra("stream_room_name");
    Timber.d("roomName: %s", roomName);
    uuid = spfUser.getString("user_id", "");
    role = Constants.CLIENT_ROLE_AUDIENCE;
    frameCount = 1;
    age = DateTimeUtil.getAge(spfUser.getString("dob", ""));
    // Indexes of the returned array are read by position here and in setGraphLimits: 0 is the
    // maximum, 1 the peak start, 2 the cardio start, 3 the lactic start, 4 the fat-burn start and
    // 5 the baseline, going from the top zone down.
    int[] allHRModes = CalcParams.getNewHRZones(age);
    maxHR = allHRModes[0];
    peakStart = allHRModes[1];
    cardioStart = allHRModes[2];
    lacticStart = allHRModes[3];
    fatBurnStart = allHRModes[4];
    graphInflater = new HRGraphInflater(lineChart, false, age, true);
    lineChart.invalidate();
    // The timer derives every second count from this shared static, so the session clock runs from
    // this moment.
    SplashScreenActivity.START_TIME = SystemClock.uptimeMillis();
    // Posted with no delay before any device check, so the clock runs whether or not a device is
    // connected.
    handler.postDelayed(updateTimerMethod, 0);
    // Token first: only its success path reaches the permission check and engine setup, so
    // joinChannelWithUserAccount always has a token to use.
    getToken();
    initMqtt();
    currentMacAddress = spfUser.getString("impulse_mac", "");
    //Setting up device
    if (TextUtils.isEmpty(currentMacAddress)) {
      new AlertDialog.Builder(this, R.style.MyDialog)
          .setTitle("No Device Connected")
          .setMessage("Since no device is connected, no result will be generated or shown in the end of the session.")
          .setPositiveButton(R.string.okay, (di, i1) -> {
            sessionStarted = true;
            di.dismiss();
          })
          .setNegativeButton(R.string.end_session, (di, i1) -> {
            finish();
          })
          .show();
      return;
    } else {
      // The DAO, entity and user profile are created only in this branch and stay null in the
      // no-device path.
      enduranceDao = RoomDB.getRoomDB(context).enduranceDao();
      entity = new EnduranceEntity();
      userEntity = new UserEntity();
      // Profile built from saved preferences, with defaults for gender, height and weight;
      // refreshGrid passes it to CalcParams.getCalories.
      userEntity.setGender(spfUser.getString("gender", "M"));
      userEntity.setDob(spfUser.getString("dob", ""));
      userEntity.setHeight_cm(spfUser.getString("height", "170"));
      userEntity.setWeight_kg(spfUser.getString("weight", "75"));
      bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      calUnit = " " + getString(R.string.calUnit);
      setGraphLimits();
      // Starts the session immediately; sessionStarted is still false here, so the start branch
      // runs.
      startStopClicked();
    }
    // Registered after the session starts; onDestroy unregisters it inside a try because the
    // no-device path never registers it.
    registerReceiver(broadcastReceiver, new IntentFilter("hr_value"));
  }

  void getToken() {
    // On success the token is stored and the permission check begins; on failure the error is
    // shown and the activity closes.
    compositeDisposable.add(viewModel.getAgoraToken(roomName, uuid)
        .subscribe(agoraToken -> {
              LiveWorkoutsActivity.this.agoraToken = agoraToken;
              checkAllPermissions();
            },
            throwable -> {
              Timber.e(throwable);
              showShortToast(throwable.getLocalizedMessage());
              finish();
            }));
  }

  private void checkAllPermissions() {
    // && stops at the first missing permission, whose check has already asked for all three, so
    // the engine starts here only when every permission was granted earlier; otherwise
    // onRequestPermissionsResult starts it.
    if (
        checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
            checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
            checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
      initializeEngine();
    }
  }

  /**
   * Returns true if granted; if not, it asks for the whole array as a side effect and returns
   * false.
   */
  private boolean checkSelfPermission(String permission, int requestCode) {
    if (ContextCompat.checkSelfPermission(this, permission) !=
        PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
      return false;
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSION_REQ_ID) {
      // isGranted ends true only when every result is granted; an empty result array, as when the
      // request is interrupted, leaves it false, so neither the dialog nor the engine follows.
      boolean isGranted = false;
      for (int result : grantResults) {
        isGranted = (result == PackageManager.PERMISSION_GRANTED);
        if (!isGranted) {
          allPermissionsRequiredDialog();
          break;
        }
      }
      if (isGranted) {
        initializeEngine();
      }
    }
  }

  private void allPermissionsRequiredDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
    builder.setMessage(R.string.all_permissions);
    // Proceed re-runs the check, which asks again; Exit closes the activity.
    builder.setNegativeButton(R.string.proceed, (dialog, which) -> {
      checkAllPermissions();
    });
    builder.setPositiveButton(R.string.exit, (dialog, which) -> { finish(); });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void initializeEngine() {

    // Any failure in creating, configuring or joining is logged and rethrown as a
    // RuntimeException, so the activity does not carry on without an engine.
    try {
      mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
      mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
      mRtcEngine.setClientRole(role);
      mRtcEngine.enableVideo();
      // Local camera preview exists only for broadcasters; with role fixed to audience this branch
      // is not taken.
      if (role == Constants.CLIENT_ROLE_BROADCASTER) {
        mLocalView = RtcEngine.CreateRendererView(getBaseContext());
        mLocalView.setZOrderMediaOverlay(true);
        mRemoteContainer.addView(mLocalView);

        // Setup local video to render your local camera preview
        VideoCanvas localVideoCanvas = new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        mRtcEngine.setupLocalVideo(localVideoCanvas);
      }
      // Joins under the user id as account name; engine callbacks then arrive on mRtcEventHandler.
      mRtcEngine.joinChannelWithUserAccount(agoraToken, roomName, uuid);
    } catch (Exception e) {
      Timber.e(e);
      throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + e.getLocalizedMessage());
    }
  }

  private void setupRemoteVideo(int uid) {
    // Called on the UI thread from onFirstRemoteVideoDecoded; it hides the waiting text and adds a
    // new surface for that uid on each call.
    videoStatus_TextView.setVisibility(View.GONE);
    SurfaceView remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
    mRemoteContainer.addView(remoteSurfaceView);
    VideoCanvas remoteVideoCanvas = new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
    mRtcEngine.setupRemoteVideo(remoteVideoCanvas);
  }

  @OnClick(R.id.ranking_icon)
  public void showRankingFragment() {
    startActivity(new Intent(this, LiveRankingsActivity.class));
  }

  @Override
  public void onDestroy() {
    // The timer is stopped first so no tick touches views being torn down; each release after it
    // sits in its own try because the service may be unbound, the receiver unregistered, or the
    // engine never created.
    handler.removeCallbacks(updateTimerMethod);
    compositeDisposable.dispose();
    viewModel.disconnectMqtt();
    try {
      unbindService(serviceConnection);
    } catch (Exception ignored) {
      Timber.e(ignored);
    }
    try {
      unregisterReceiver(broadcastReceiver);
    } catch (Exception ignored) {
      Timber.e(ignored);
    }
    try {
      mRtcEngine.leaveChannel();
    } catch (Exception ignored) {
      Timber.e(ignored);
    }
    try {
      RtcEngine.destroy();
    } catch (Exception ignored) {
      Timber.e(ignored);
    }
    super.onDestroy();
  }

  private void initMqtt() {
    viewModel.connectMqtt(roomName);
  }

  private void setGraphLimits() {
    // Labels run from baseline at index 5 up to the top zone at index 0, the reverse of the
    // array's order.
    int[] hrValues = CalcParams.getNewHRZones(age);
    baseLineValue_TextView.setText(String.valueOf(hrValues[5]));
    zone1Value_TextView.setText(String.valueOf(hrValues[4]));
    zone2Value_TextView.setText(String.valueOf(hrValues[3]));
    zone3Value_TextView.setText(String.valueOf(hrValues[2]));
    zone4Value_TextView.setText(String.valueOf(hrValues[1]));
    zone5Value_TextView.setText(String.valueOf(hrValues[0]));
  }

  private void setDeviceStatus(String finalStatus) {
    // Builds an optional prefix followed by the saved device name in bold, or "No Saved Device"
    // when none is stored.
    SpannableStringBuilder statusString = new SpannableStringBuilder();
    if (finalStatus != null)
      statusString.append(finalStatus);
    String tagString = spfUser.getString("impulse_name", "No Saved Device");
    SpannableString tagSpanString = new SpannableString(tagString);
    tagSpanString.setSpan(new StyleSpan(Typeface.BOLD), 0, tagString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    statusString.append(tagSpanString);
  }

  @OnClick(R.id.startSession_TextView)
  public void startStopClicked() {
    // First tap starts a session: it checks the device and Bluetooth, then resets every
    // per-session value; once started, a tap only points the user to the long press.
    if (!sessionStarted) {
      if (TextUtils.isEmpty(currentMacAddress)) {
        Snackbar.make(lineChart, "Select a device first", Snackbar.LENGTH_LONG).show();
        finish();
        return;
      }
      // BluetoothAdapter.getDefaultAdapter returns null when the phone has no Bluetooth support.
      if (bluetoothAdapter == null) {
        Toast.makeText(this, "Bluetooth already in use", Toast.LENGTH_LONG).show();
        return;
      }
      if (!bluetoothAdapter.isEnabled()) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 2 is matched in onActivityResult, which calls back into this method once
        // Bluetooth is on.
        startActivityForResult(enableBtIntent, 2);
      } else {
        play_ImageView.setImageDrawable(stop_Image);
        relaxTime = 0;
        lacticTime = 0;
        hrTotal = 0;
        effortScore = 0;
        fatBurnTime = 0;
        cardioTime = 0;
        peakTime = 0;
        seconds = 0;
        checkerCounter = 0;
        maxHrValue = 0;
        hrZone = 0;
        hrCount = 0;
        hrValue = 0;
        avgHR = 0;
        // Five checks six seconds apart give about thirty seconds to get a reading before the
        // device dialog.
        checkerCounterLimit = 5;
        hrList = new ArrayList<>();
        // Starts at 220 so the first reading lowers it, while maxHrValue starts at 0 so the first
        // reading raises it.
        minHrValue = 220;
        cals = 0;
        // Removing before posting keeps a single timer chain; a second chain would tick twice per
        // second.
        handler.removeCallbacks(updateTimerMethod);
        handler.post(updateTimerMethod);
        sessionStarted = true;
        currentMacAddress = spfUser.getString("impulse_mac", "");
        if (TextUtils.isEmpty(currentMacAddress)) {
          setDeviceStatus(null);
        } else {
          setDeviceStatus("Saved Device: ");
          // The retry loop starts before the service is bound, so its first check already has six
          // seconds to wait for readings.
          startHRChecker();
          scanLeDevice();
        }
      }
    } else {
      Snackbar.make(lineChart, "Long-Press to Stop Session", Snackbar.LENGTH_LONG)
          .setAction("Okay", null).show();
    }
  }

  private void startHRChecker() {
    // Each call adds one and checks six seconds later. With limit 5 and no readings, checks at
    // counts 1 to 4 toast and retry, and the check at 5 opens the dialog; once hrTotal is above 0
    // before the limit, neither branch runs and the loop stops.
    checkerCounter++;
    new Handler().postDelayed(() -> {
      // A stopped session ends the loop.
      if (!sessionStarted) { return; }
      if (checkerCounter < checkerCounterLimit && hrTotal == 0) {
        Toast.makeText(context, "Can't Find Device", Toast.LENGTH_SHORT).show();
        startHRChecker();
      } else if (checkerCounter == checkerCounterLimit) {
        showDeviceDialog();
      }
    }, 6000);
  }

  private void showDeviceDialog() {
    try {
      new AlertDialog.Builder(this, R.style.MyAlertDialog)
          .setTitle(R.string.title_alerts)
          .setMessage(R.string.endurance_hr_warning)
          .setPositiveButton(R.string.yes, (dialog, which) -> {
            // Raising the limit by five grants five more rounds; rep counting restarts on the
            // bound service, or the service is bound if it never connected.
            checkerCounterLimit += 5;
            startHRChecker();
            if (btService != null)
              btService.startRepCount();
            else
              initBTService();
            dialog.dismiss();
          })
          .setNegativeButton(R.string.no, (dialog, which) -> { endSessionClicked(); })
          .setCancelable(false)
          .show();
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  private void onTrainerLeft() {
    // Any offline callback can land here, so the flag keeps the end and the dialog to a single
    // run.
    if (dialogShown) return;
    dialogShown = true;
    // Ends the session before the dialog; because dialogShown is already set, endSession leaves
    // winners to this dialog's button.
    endSessionClicked();
    new AlertDialog.Builder(this, R.style.MyAlertDialog)
        .setTitle("Session Ended")
        .setMessage("Trainer has ended the stream.")
        .setCancelable(false)
        .setPositiveButton("End Session", (dialog, which) -> {
          showWinners();
          dialog.dismiss();
        })
        .show();
  }

  @OnLongClick(R.id.startSession_TextView)
  boolean endSessionClicked() {
    // Returns true, consuming the long press, only when a session was running. With readings it
    // saves through endSession; without any it deletes the summary and endurance rows for resultID
    // on the io thread, then closes whether or not the delete succeeds.
    if (sessionStarted) {
      try {
        if (btService != null) {
          btService.stopData();
          // Unbinding is tied to a non-null btService, so a bind that never connected is left
          // for onDestroy to unbind.
          unbindService(serviceConnection);
        }
      } catch (Exception e) {
        Timber.e(e);
      }
      handler.removeCallbacks(updateTimerMethod);
      if (hrTotal > 0) {
        endSession();
      } else {
        Completable.fromAction(() -> {
          new SummaryTable(context).deleteRecords(resultID);
          RoomDB.getRoomDB(context).enduranceDao().deleteSession(resultID);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
          Disposable disposable;

          @Override
          public void onSubscribe(Disposable d) {
            disposable = d;
          }

          @Override
          public void onComplete() {
            finish();
            disposable.dispose();
          }

          @Override
          public void onError(Throwable e) {
            finish();
            disposable.dispose();
          }
        });
      }
      return true;
    } else
      return false;
  }

  //Broadcast receiver to receive the current heart rate value
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Only the latest value is kept: several broadcasts between ticks leave just the last one,
      // and a missing extra becomes 0, which the timer skips.
      String action = intent.getAction();
      if (action == null) return;
      if (TextUtils.equals(action, "hr_value")) {
        hrValue = intent.getIntExtra("value_hr", 0);
      }
    }
  };
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // The binder is cast to BTService.LocalBinder, and rep counting starts as soon as the
      // service is bound.
      btService = ((BTService.LocalBinder) service).getService();
      btService.startRepCount();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  };
  //Timer implementation
  private Handler handler = new Handler();

  private Runnable updateTimerMethod = new Runnable() {
    public void run() {
      // Example: 2,500 ms since START_TIME gives 2 + 1 = 3 seconds shown.
      long millis = SystemClock.uptimeMillis() - SplashScreenActivity.START_TIME;
      seconds = ((int) (millis / 1000)) + 1;
      String time = DateTimeUtil.secondsToTime(seconds);
      timer_TextView.setText(time);
      // Rescheduled before the early return, so the clock keeps ticking on ticks with no valid
      // reading.
      handler.postDelayed(this, 1000);
      // Readings under 61, including the 0 used for no reading, are not counted, plotted or
      // refreshed.
      if (hrValue < 61)
        return;
      calcHRZone(hrValue);
      saveHRValue(hrValue);
      graphInflater.addEntry(hrValue);
      if (seconds % REFRESH_SECONDS == 0 && hrTotal > 0 && hrCount > 0) {
        refreshGrid();
      }
    }
  };
  /**
   * Engine callbacks come off the UI thread, so view work is posted with runOnUiThread.
   */
  private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Timber.d("Join channel success, uid: %s", uid);
        }
      });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Timber.d("First remote video decoded, uid: %s", uid);
          if (role == Constants.CLIENT_ROLE_AUDIENCE) setupRemoteVideo(uid);
        }
      });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Timber.d("User offline, uid: %s, reason: %s", uid, reason);
          // Any remote user going offline is taken as the trainer leaving.
          onTrainerLeft();
        }
      });
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
      super.onStreamMessage(uid, streamId, data);
      Timber.d("Message Received: %s %s", uid, streamId);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
      super.onConnectionStateChanged(state, reason);
      Timber.d("state: %s, reason: %s", state, reason);
    }

  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 is the Bluetooth-enable prompt from startStopClicked; on OK the start is
    // retried and now passes the enabled check.
    if (requestCode == 2) {
      if (resultCode == RESULT_OK) {
        startStopClicked();
      } else {
        Toast.makeText(context, "Bluetooth Required", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Does no scan itself: when Bluetooth is on it stamps sessionID and resultID, inserts the
   * session rows and binds the heart-rate service.
   */
  private void scanLeDevice() {
    if (bluetoothAdapter == null) {
      Toast.makeText(this, "Bluetooth already in use", Toast.LENGTH_LONG).show();
      return;
    }
    if (bluetoothAdapter.isEnabled()) {
      sessionID = System.currentTimeMillis();
      resultID = TimeToString.millisToResultID(sessionID);
      insertEnduranceSession();
      initBTService();
    }
  }

  private void initBTService() {
    Intent i = new Intent(this, BTService.class);
    // Binding with BIND_AUTO_CREATE creates the service if needed; counting begins in
    // onServiceConnected.
    i.putExtra("calc_rep_count", false);
    bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  public void insertEnduranceSession() {
    // On the io thread it stores result_id in preferences, inserts a summary row with zero
    // averages, scores, time and calories and event type 6, then inserts the endurance row with
    // the session's ids and event.
    Completable.fromAction(() -> {
      spfUser.edit().putString("result_id", resultID).apply();
      TimeToString tts = new TimeToString();
      String time = tts.resultIDTo_ddmmyyyy(resultID).replaceAll("/", "");
      String date = tts.resultIDTo_hhmmss(resultID);
      String status = "complete";
      String avgHR = String.valueOf(0);
      String hrList = "";
      String defScore = "0";
      String calCSV = "0,0";
      String summaryEventType = String.valueOf(6);
      String totalTime = "0";
      String timeStamp = String.valueOf(System.currentTimeMillis());
      String[] user_Details = {resultID, eventName, time, date, status, status, hrList,
          avgHR, defScore, totalTime, calCSV, summaryEventType, defScore, timeStamp};
      new SummaryTable(context).insertData(user_Details);
      entity.setSessionID(sessionID);
      entity.setResultID(resultID);
      entity.setEventType(eventType);
      entity.setEventName(eventName);
      Timber.d("Values_insertion :" + entity);
      enduranceDao.insert(entity);
      Timber.d("Values_insertion_1 :" + entity);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
      Disposable disposable;

      @Override
      public void onSubscribe(Disposable d) {
        disposable = d;
      }

      @Override
      public void onComplete() {
        disposable.dispose();
      }

      // A failed insert shows an error and closes the activity.
      @Override
      public void onError(Throwable e) {
        Timber.e(e);
        disposable.dispose();
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // After endSession has cleared sessionStarted and revealed the winners, back broadcasts a
    // result with session_type 4 and closes; otherwise it asks to confirm.
    if (!sessionStarted && ranking_container.getVisibility() == View.VISIBLE) {
      context.sendBroadcast(new Intent("com.dralerio.v2.RESULT_ARRIVED").putExtra("session_type", 4));
      finish();
    } else
      new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
          .setCancelable(false).setTitle("End Session")
          .setMessage("Do you want to end the current session?")
          .setPositiveButton(R.string.yes, (dialog, which) -> {
            dialog.dismiss();
            endSessionClicked();
            // finish runs right after endSessionClicked starts its background save, so that save
            // carries on as the activity closes.
            finish();
          })
          .setNegativeButton(R.string.cancel, (dialog, which) -> { dialog.dismiss(); })
          .show();
  }

  public int getHRZone(int HR_value) {
    // Bounds are tested top down and each is inclusive. If cardioStart were 150 and peakStart 170,
    // a reading of 150 gives 4 and 170 gives 5.
    if (HR_value >= peakStart) {
      return 5;
    } else if (HR_value >= cardioStart) {
      return 4;
    } else if (HR_value >= lacticStart) {
      return 3;
    } else if (HR_value >= fatBurnStart) {
      return 2;
    } else {
      return 1;
    }
  }

  /**
   * Called once per valid tick, so hrCount equals hrList's size and the sum of the zone counters.
   */
  private void saveHRValue(int hrValue) {
    if (hrValue > maxHrValue) {
      maxHrValue = hrValue;
    }
    if (hrValue < minHrValue) {
      minHrValue = hrValue;
    }
    hrValue_TextView.setText(getString(R.string.hr_bpm, hrValue));
    hrCount++;
    hrTotal += hrValue;
    hrList.add(hrValue);
  }

  /**
   * The zone is worked out from the heart rate passed in, so each tick credits the zone of its own
   * reading.
   */
  private void calcHRZone(int hrZone) {
    switch (getHRZone(hrZone)) {
      case 1:
        relaxTime++;
        break;
      case 2:
        fatBurnTime++;
        break;
      case 3:
        lacticTime++;
        break;
      case 4:
        cardioTime++;
        break;
      case 5:
        peakTime++;
        break;
    }
  }

  private void refreshGrid() {
    // Runs on Schedulers.single, so refreshes execute one at a time in order while accumulating
    // into cals and effortScore.
    Completable.fromAction(() -> {
          // Integer division: a total of 302 over 4 readings gives 75.
          avgHR = hrTotal / hrCount;
          // Calories for one REFRESH_SECONDS interval at the latest reading, added to the running
          // total.
          float cal = CalcParams.getCalories(userEntity, hrValue, REFRESH_SECONDS);
          cals += cal;
          // The total is rounded to two decimals and made positive after every addition.
          cals = Math.abs(CalcParams.convToDecimals(2, cals));
          new SummaryTable(context).updateEnduranceDetails(resultID, cals, seconds);
          hrZone = getHRZone(hrValue);
          // 220 minus age is the maximum passed in; at age 30 that is 190.
          hrZoneValue = LiveRankingViewModel.getAvgHRZone(220 - age, hrValue);
          // A zone value of 80 adds 0.8 to the running effort score.
          effortScore += (float) hrZoneValue / 100.00f;
          entity.setCount(hrCount);
          entity.setAvgHR(avgHR);
          entity.setMaxHR(maxHrValue);
          entity.setMinHR(minHrValue);
          entity.setAvgHRZone(LiveRankingViewModel.getAvgHRZone(220 - age, avgHR));
          entity.setCalories(cals);
          entity.setSessionTime(seconds);
          entity.setZone1(relaxTime);
          entity.setZone2(fatBurnTime);
          entity.setZone3(lacticTime);
          entity.setZone4(cardioTime);
          entity.setZone5(peakTime);
          entity.setEffortScore(String.valueOf(effortScore));
          enduranceDao.update(entity);
          viewModel.postData(hrValue, cals, hrZoneValue, seconds, effortScore);
        }
    ).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onComplete() {
        // The label is changed only while the session runs, so a refresh finishing after the end
        // leaves it as it was.
        if (sessionStarted) {
          String calValue = cals + calUnit;
          calsValue_TextView.setText(calValue);
        }
      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e);
      }
    });
  }

  private void endSession() {
    Completable.fromAction(() -> {
      // A "0,0" placeholder is written first, so the summary row has values even if building the
      // detail list fails.
      new SummaryTable(context).setHrCSV(resultID, avgHR, "0,0", seconds);
      enduranceDao.update(entity);
      String hrCSV = "";
      List<SessionHrDetails> sessionHrDetails = new ArrayList<>();
      long time = sessionID;
      String resultID = this.resultID;
      for (int hr : hrList) {
        // Readings are timed one second apart starting at sessionID + 1000, matching one reading
        // per tick.
        time += 1000;
        sessionHrDetails.add(new SessionHrDetails(time, resultID, hr));
        hrCSV += "," + hr;
      }
      // Readings are at least 61, so any non-empty list gives a string such as ",90,95" that
      // passes; only an empty list keeps the placeholder.
      if (hrCSV.length() > 2)
        new SummaryTable(context).setHrCSV(resultID, avgHR, hrCSV.substring(1), seconds);
      new ClubTable(context).insert(sessionHrDetails);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onComplete() {
        // Storing result_id in the spf_freestyle preferences and queueing the upload worker happen
        // only after the rows are saved.
        sessionStarted = false;
        context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).edit()
            .putString("result_id", resultID).apply();
        new WorkCreator().uploadEnduranceResultWorker(context, resultID, sessionID);
        if (!dialogShown)
          showWinners();
        
      }

      @Override
      public void onError(Throwable e) {
        showLongToast(e.getLocalizedMessage());
        Timber.e(e);
      }
    });
  }

  public void showWinners() {
    // The visible container is what onBackPressed checks to tell that the session has ended.
    ranking_container.setVisibility(View.VISIBLE);
    replaceFragment(ranking_container.getId(),
        WinnersFragment.newInstance(),
        WinnersFragment.class.getSimpleName(),null);
  }
}
