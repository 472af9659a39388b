/*
 * Runs a floating heart-rate and calorie widget over other apps while a workout continues.
 * onCreate adds a draggable overlay window and builds a user profile from the "spf_user"
 * preferences. If Bluetooth is on, it also records a new session in SummaryTable and the Room
 * endurance table, binds BTService and starts a once-a-second timer. Readings arrive by "hr_value"
 * broadcasts into hrValue; the timer takes the latest one, updates the statistics and BPM text,
 * and adds calories to the running total. Tapping the widget reopens the app through
 * StartForSecond and stops the service, and onDestroy tears everything down.
 */
package com.dralerio.phone.gym.endurance;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.impulse.utility.bt.BTService;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.return_forground.StartForSecond;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import timber.log.Timber;

public class FloatingWidgetShowService extends Service {
    /**
     * 1000 / 1000 evaluates to 1, so each timer tick counts as one second for calories, and
     * seconds % REFRESH_SECONDS in the timer is always 0.
     */
    public static final int REFRESH_SECONDS = 1000 / 1000;
    public static int REFRESH_MILLIS = 1000;
    private Handler handler = new Handler();
    View floatingView;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    @BindView(R.id.hrValue_TextView)
    public TextView hrValue_TextView;
    @BindView(R.id.calsValue_TextView)
    TextView calsValue_TextView;

    /**
     * hrValue holds only the latest broadcast reading and is overwritten rather than queued, so
     * the timer sees just the last value that arrived between ticks.
     */
    private int avgHR, hrCount, hrTotal, maxHrValue, minHrValue, hrValue, hrZone;
    UserEntity userEntity;
    SharedPreferences spfUser;
    BluetoothAdapter bluetoothAdapter;
    private long sessionID;
    private String eventName;
    private int eventType;
    Intent intent;
    private int hrZoneValue;
    int age;
    int frameCount;
    int seconds;
    int peakTime;
    int cardioTime;
    int fatBurnTime;
    int lacticTime;
    int relaxTime;
    /**
     * Running calorie total shown in the widget. It starts at 0 and grows with the value carried
     * in each start intent and with each timer tick.
     */
    float cals = 0;
    float calFactor;
    private String resultID;
    private EnduranceDao enduranceDao;
    private EnduranceEntity entity;
    private int checkerCounter;
    private int checkerCounterLimit;
    BTService btService;
    /**
     * Set only after scanLeDevice binds BTService, so onDestroy unbinds only when a bind actually
     * happened.
     */
    private boolean btServiceBound;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null)
                return;
            if (TextUtils.equals(action, "hr_value")) {
                // A missing extra gives 0, which the timer treats as below its threshold and
                // skips.
                hrValue = intent.getIntExtra("value_hr", 0);
            }
        }
    };

    private void saveHRValue(int hrValue) {
        // Called once per timer tick that passes the threshold, so hrCount counts ticks rather
        // than broadcasts, and hrTotal / hrCount gives a per-tick average.
        if (hrValue > maxHrValue)
            maxHrValue = hrValue;
        if (hrValue < minHrValue)
            minHrValue = hrValue;
        hrValue_TextView.setText(getString(R.string.hr_bpm, hrValue));
        hrCount++;
        hrTotal += hrValue;
    }

    private Runnable updateTimerMethod = new Runnable() {
        public void run() {
            long currentTime = SystemClock.uptimeMillis();
            long startTime = SplashScreenActivity.START_TIME;
            long elapsedTime = currentTime - startTime;
            // Reschedules itself before any early return, so the loop keeps running every 1000 ms
            // even while readings are low, until onDestroy removes the callback.
            handler.postDelayed(this, 1000);
            // Readings below 61, including the initial 0 before any broadcast arrives, neither
            // update the statistics nor add calories.
            if (hrValue < 61) {
                return;
            }
            saveHRValue(hrValue);
            // After saveHRValue, hrTotal and hrCount are already positive, so calories are added
            // on every tick that passes the threshold.
            if (seconds % REFRESH_SECONDS == 0 && hrTotal > 0 && hrCount > 0) {
                refreshGrid();
            }
        }
    };
    boolean shouldClick = false;

    public FloatingWidgetShowService() {
    }

    /**
     * Intent extras are read on every start command through onBind, except when the system
     * restarts the service with no intent. Calories carried over in "cals" are added to the
     * running total each time, so repeated starts add them again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onBind(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.intent = intent;
        eventName = intent.getStringExtra("WORKOUT_NAME");
        eventType = intent.getIntExtra("event_type", 0);
        cals = cals + intent.getFloatExtra("cals", 0f);
        // Returns null, so a client that binds gets no interface; onStartCommand calls this method
        // only to read the extras.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated with no parent because it becomes the root of its own overlay window rather
        // than part of an activity.
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget_layout, null);

        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        enduranceDao = RoomDB.getRoomDB(this).enduranceDao();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Binding must come after the inflate: it fills hrValue_TextView and calsValue_TextView
        // from floatingView, and saveHRValue and refreshGrid write to those views.
        ButterKnife.bind(this, floatingView);

        entity = new EnduranceEntity();

        userEntity = new UserEntity();
        // Missing preferences fall back to defaults: gender "M", height "170", weight "75" and an
        // empty date of birth.
        userEntity.setGender(spfUser.getString("gender", "M"));
        userEntity.setDob(spfUser.getString("dob", ""));
        userEntity.setHeight_cm(spfUser.getString("height", "170"));
        userEntity.setWeight_kg(spfUser.getString("weight", "75"));

        int LAYOUT_FLAG;
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with whatever is underneath, and the window sizes
        // itself to its content.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Shown at the default position; dragging later changes params.x and params.y.
        windowManager.addView(floatingView, params);

        floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("AD", "Action E" + event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touch starts as a tap candidate, and any MOVE event clears it.
                        shouldClick = true;
                        Log.d("AD", "Action Down");

                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning false lets the view's own touch handling, including the click
                        // listener set below, receive the event as well.
                        return false;
                    case MotionEvent.ACTION_UP:
                        // Only a touch with no MOVE between down and up counts as a tap that
                        // reopens the app.
                        if (shouldClick) {
                            Intent intent = new Intent(FloatingWidgetShowService.this, StartForSecond.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Stopping the service triggers onDestroy, which removes the overlay.
                            stopSelf();
                        }
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        shouldClick = false;
                        Log.d("AD", "Action Move");
                        //Calculate the X and Y coordinates of the view.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        //Update the layout with new X & Y coordinate
                        windowManager.updateViewLayout(floatingView, params);
                        return false;
                }
                return false;
            }
        });


        floatingView.findViewById(R.id.root_container).setOnClickListener((v) -> {
                    startActivity(new Intent(this, StartForSecond.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    stopSelf();
                }
        );


        floatingView.findViewById(R.id.Widget_Close_Icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });


        // Runs before the receiver is registered. If Bluetooth is off or absent, no session or
        // timer starts, but the overlay stays.
        scanLeDevice();
        // Registered after the overlay and session are set up; onDestroy unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("hr_value"));
    }

    private void scanLeDevice() {
        if (bluetoothAdapter == null) {
            // With no adapter only the toast appears and nothing else starts, so btServiceBound
            // stays false.
            Toast.makeText(this, "Bluetooth already in use", Toast.LENGTH_LONG).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled())
            return;

        // The same millisecond timestamp becomes the session ID and, through TimeToString, the
        // result ID stored with it.
        sessionID = System.currentTimeMillis();
        resultID = TimeToString.millisToResultID(sessionID);
        insertEnduranceSession();

        // Resets the shared start time that the timer reads on every tick.
        SplashScreenActivity.START_TIME = SystemClock.uptimeMillis();
        Intent btServiceIntent = new Intent(FloatingWidgetShowService.this, BTService.class);
        btServiceIntent.putExtra("calc_rep_count", false);
        bindService(btServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Set as soon as bindService is called, before the connection callback arrives.
        btServiceBound = true;

        CharSequence time = DateFormat.format("EE, dd MMM yyyy, KK:mm a", new Date());

        // With zero delay, the first tick runs on the next pass of the main looper.
        handler.postDelayed(updateTimerMethod, 0);
    }

    public void insertEnduranceSession() {
        // All of this database work runs on the io scheduler and reads entity, eventName and
        // eventType there, so those must be set before the call.
        Completable.fromAction(() -> {
                    // Stores the new result ID under "result_id" in the user preferences.
                    spfUser.edit().putString("result_id", resultID).apply();
                    TimeToString timeToString = new TimeToString();
                    // The date derived from the result ID has its slashes removed before it is
                    // stored.
                    String date = timeToString.resultIDTo_ddmmyyyy(resultID).replaceAll("/", "");
                    String time = timeToString.resultIDTo_hhmmss(resultID);

                    String intensity = String.valueOf(0);
                    // Fourteen values, passed by position to SummaryTable.insertData.
                    String[] summaryData = {
                            resultID, eventName, date, time, "complete",
                            "complete", "", intensity, "0",
                            "0", "0,0", String.valueOf(4),
                            "0", String.valueOf(System.currentTimeMillis())};
                    SummaryTable summaryTable = new SummaryTable(FloatingWidgetShowService.this);
                    summaryTable.insertData(summaryData);

                    entity.setSessionID(sessionID);
                    entity.setResultID(resultID);
                    entity.setEventType(eventType);
                    entity.setEventName(eventName);
                    Timber.d("Values_insertion :" + entity);

                    // The same entity object stays in the field after the insert.
                    enduranceDao.insert(entity);

                    Timber.d("Values_insertion_1 :" + entity);
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // The subscription is disposed as soon as its single completion or error
                        // arrives.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                        Toast.makeText(FloatingWidgetShowService.this, "Error", Toast.LENGTH_SHORT).show();
                        // A failed insert ends the service, which also removes the widget through
                        // onDestroy.
                        stopSelf();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the overlay, stops the timer and the heart-rate receiver and unbinds the
        // Bluetooth service.
        if (floatingView != null) windowManager.removeView(floatingView);
        // Stops the one-second loop; without this, the runnable would keep posting itself to the
        // handler after the service ends.
        handler.removeCallbacks(updateTimerMethod);
        unregisterReceiver(broadcastReceiver);
        // Unbinds only when scanLeDevice actually bound BTService.
        if (btServiceBound) unbindService(serviceConnection);

    }

    private void refreshGrid() {
        // CalcParams.getCalories receives the user profile, the latest reading and
        // REFRESH_SECONDS, which is 1, as the interval for this tick.
        float hrCal = CalcParams.getCalories(userEntity, hrValue, REFRESH_SECONDS);
        cals = cals + hrCal;
        // The new total goes through CalcParams.convToDecimals with 2 and then Math.abs, and is
        // stored back before being shown with the calorie unit.
        cals = Math.abs(CalcParams.convToDecimals(2, cals));
        calsValue_TextView.setText(cals + " " + getString(R.string.calUnit));
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            btService = ((BTService.LocalBinder) iBinder).getService();
            // BTService's rep count is started as soon as the binding connects.
            btService.startRepCount();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
}
