/*
 * Hosts the phone app's main screen, where a bottom navigation bar swaps fragments in one
 * container and a separate workouts image marks the guided tab. onCreate loads preferences and
 * shared formatters, registers a broadcast receiver, starts background work (exercise and
 * equipment lists into Room, invites, reminders, Firebase training status, FCM token) and picks
 * the first fragment from the launch intent. The field current holds the selected tab id, and both
 * onNavigationItemSelected and onBackPressed branch on it. Methods that select the guided tab
 * depend on the selection callback running first, then switch the image on. Result broadcasts open
 * a result screen and schedule an upload.
 */
package com.dralerio.phone.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.response.ResponseExerciseList;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.exercise.EquipmentEntity;
import com.dralerio.phone.app.room.exercise.ExerciseEntity;
import com.dralerio.phone.beat.BeatResultActivity;
import com.dralerio.phone.diet.Fragment_DietHome;
import com.dralerio.phone.gym.WorkoutTypesFragment;
import com.dralerio.phone.gym.guided.GuidedMainListFragment;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.home.dashboard.DashboardFragment;
import com.dralerio.phone.plan.Fragment_PlanHome;
import com.dralerio.phone.plan.InvitesFragment;
import com.dralerio.phone.progress.ProgressMainFragment;
import com.dralerio.phone.utils.phoneprocessing.CallNativeFunctions;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class PhoneHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "oxs_PhoneHomeAct";

    public static SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static Calendar SysCalender = Calendar.getInstance();
    /**
     * Set in onCreate to at most two fraction digits, so 3.14159 formats as "3.14". Until onCreate
     * runs it keeps DecimalFormat's default settings.
     */
    public static DecimalFormat df = new DecimalFormat();

    /**
     * Read from preferences (default 0) and resolved to white in onCreate. Because they are
     * static, the values outlive this instance.
     */
    public static int vectorColor,
            deviceType = 0;
    /**
     * Set to true in every onResume. Nothing in this class sets it back to false.
     */
    public static boolean clickAndOpenResult = false;
    /**
     * Static guard that is set true when a result screen is launched and cleared by a handler 3000
     * ms later. Result broadcasts inside that window start no second screen.
     */
    private static boolean isResultActivityRunning = false;
    /**
     * Millisecond timestamp loaded in onCreate and seeded there when preferences hold none.
     */
    public static long lastSyncedDate;
    public static NumberFormat numberFormat;

    Drawable ic_workouts_on, ic_workouts_off;
    /**
     * Argument for WorkoutTypesFragment.newInstance. It is 1 only for a Calendar launch and is
     * reset to 0 after each use.
     */
    int showWorkoutFragment;
    /**
     * doubleBackToExitPressedOnce is the exit confirmation flag and is cleared 2000 ms after it is
     * set. triggerDownload is a one-shot download request for the next plan fragment and starts as
     * true.
     */
    boolean doubleBackToExitPressedOnce, triggerDownload = true;
    /**
     * onCreate overwrites this with the launch intent's extra, which may be null.
     */
    String gotoFragment = "mnbm";
    /**
     * Menu id of the tab currently shown; onNavigationItemSelected refuses reselection of this id.
     */
    int current = 0;
    /**
     * Time of the last accepted tab switch, used for the 1000 ms debounce.
     */
    long lastClickTime;

    @BindView(R.id.main_container1)
    FrameLayout main_container1;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.workouts_ImageView)
    ImageView workouts_ImageView;

    /**
     * The dashboard is created once in onCreate. Logs, diet and progress fragments are created
     * lazily and then reused, while workout and plan fragments are rebuilt on every call.
     */
    DashboardFragment dashboardFragment;
    Fragment_DietHome fragment_dietHome;
    Fragment_PlanHome fragment_planHome;
    SummaryFragment summaryFragment;
    ProgressMainFragment analyticsFragment;
    WorkoutTypesFragment workoutTypesFragment;

    /**
     * Looks up a drawable id by resource name in this app's package. Resources.getIdentifier
     * returns 0 when no resource matches.
     */
    public static int getImage(String imageName, Context context) {
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        deviceType = spfUser.getInt("device_type", 0);
        vectorColor = ContextCompat.getColor(context, R.color.colorWhite);
        ic_workouts_on = ContextCompat.getDrawable(context, R.drawable.ic_workouts_on);
        ic_workouts_off = ContextCompat.getDrawable(context, R.drawable.ic_workouts_off);

        dashboardFragment = new DashboardFragment();
        lastSyncedDate = spfUser.getLong("impulse_last_synced_at", 0);
        // On first launch no time is stored (0), so it is seeded 15000 ms before now and saved. At
        // 1,000,000 ms this stores 985,000, and later launches read that stored value.
        if (lastSyncedDate == 0) {
            lastSyncedDate = System.currentTimeMillis() - 15000;
            spfUser.edit().putLong("impulse_last_synced_at", lastSyncedDate).apply();
        }

        // Registered before any fragment is shown; onDestroy unregisters it.
        regRec();

        df.setMaximumFractionDigits(2);
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

        navigation.inflateMenu(R.menu.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        navigation.setItemIconTintList(null);

        CallNativeFunctions.setSamplingRate(20);
        checkAssetFiles("phone");
        checkFirebase();

        // The token is fetched only when none is stored; a blank or whitespace-only value counts
        // as none.
        if (spfUser.getString("fcm_token", "").trim().equals(""))
            updateFCMToken();

        getExerciseList();
        new WorkCreator().getClubInvitesWorker(this, false);

        current = R.id.navigation_home;

        Intent extras = getIntent();
        if (extras != null) {
            gotoFragment = extras.getStringExtra("gotoFragment");
            Timber.d("gotoFragment: %s", gotoFragment);

            if (gotoFragment != null) {
                if (gotoFragment.equals("Guided")) {
                    Timber.d("ShowFragment: PhoneHome Notification");
                    // A notification launch downloads programs only when its extra asks for it;
                    // otherwise triggerDownload becomes false.
                    triggerDownload = extras.getBooleanExtra("downloadPrograms", false);
                    current = R.id.navigation_guided;

                } else if (gotoFragment.equals("Calendar")) {
                    // Calendar launches open the workouts fragment in mode 1 and return early. On
                    // such a launch the dashboard is not shown and the periodic reminder worker is
                    // not started.
                    showWorkoutFragment = 1;
                    inflateWorkoutsFragment(workouts_ImageView);
                    return;
                }
            }
        }

        // Selecting an item calls onNavigationItemSelected, but that returns early because current
        // already equals this id. The dashboard is therefore inflated explicitly below; the guided
        // target opens the guided programs instead, with the download the launch asked for.
        if (current == R.id.navigation_guided) {
            // Resetting current lets the guided selection inside inflateGuidedMainView pass the
            // reselection check, so current ends up as the guided id.
            current = R.id.navigation_home;
            inflateGuidedMainView(2);
        } else {
            navigation.setSelectedItemId(current);
            inflateDashboardView();
        }

        new WorkCreator().startPeriodicReminderWorker(this);
    }

    /**
     * One-time step keyed on the stored code. Once the code is raised to 429, the
     * download-previous-results worker is not scheduled again.
     */
    void executeForNewUpdate() {
        if (spfUser.getInt("VERSION_CODE", 0) < 429) {
            spfUser.edit().putInt("VERSION_CODE", 429).apply();
            new WorkCreator().createDownloadPreviousResultsWorker(this);
        }
    }

    /**
     * Both requests run synchronously on an IO thread, and the observer only logs the outcome. A
     * failed response skips its own block, while a null body ends the whole action, so equipment
     * is not fetched after a null exercise body. A network exception goes to onError.
     */
    void getExerciseList(){

         Completable.fromAction(() -> {

             Response<ResponseExerciseList> response = guidedWorkoutsApiInterface.getExerciseList().execute();

             if(response.isSuccessful()){
                 ResponseExerciseList responseExerciseList = response.body();
                 if (responseExerciseList == null)
                     return;

                 for(Map.Entry<String, String> entry : responseExerciseList.getMap().entrySet()) {
                     ExerciseEntity exerciseEntity = new ExerciseEntity();
                     exerciseEntity.setId(entry.getKey());
                     exerciseEntity.setExerciseName(entry.getValue());

                     // A failing exercise insert is caught per entry and the loop goes on.
                     // Equipment inserts below are not caught, so one failure there ends the
                     // action through onError.
                     try {
                         exerciseDao.insert(exerciseEntity);
                     } catch (Exception e) {
                         RoomDB.getRoomDBWithClear(this);
                     }
                 }
             }

             Response<ResponseExerciseList> equipmentResponse = guidedWorkoutsApiInterface.getEquipmentList().execute();

             if(equipmentResponse.isSuccessful()){
                 ResponseExerciseList responseExerciseList = equipmentResponse.body();
                 if (responseExerciseList == null)
                     return;

                 for(Map.Entry<String, String> entry : responseExerciseList.getMap().entrySet()) {

                     EquipmentEntity equipmentEntity = new EquipmentEntity();
                     equipmentEntity.setId(entry.getKey());
                     equipmentEntity.setName(entry.getValue());
                     equipmentDao.insert(equipmentEntity);
                 }
             }
         })
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new CompletableObserver() {

                     // Kept so the observer can dispose itself on either terminal event.
                     Disposable disposable;

                     @Override
                     public void onSubscribe(@NonNull Disposable d) {
                         disposable = d;
                     }

                     @Override
                     public void onComplete() {
                         Timber.d("Exercise list updated onComplete");
                         disposable.dispose();
                     }

                     @Override
                     public void onError(@NonNull Throwable e) {
                         Timber.e(e);
                         disposable.dispose();
                     }
                 });
    }

    @Override
    protected void onResume() {
        super.onResume();
        clickAndOpenResult = true;
    }

    @Override
    protected void onDestroy() {
        Timber.e("onDestroy");
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the catch lets onDestroy continue to super.
        try {
            unregisterReceiver(homeActivityBroadcastReceiver);

        } catch (Exception e) {
            Timber.e(e);
        }
        super.onDestroy();
    }

    private void regRec() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dralerio.v2.RESULT_ARRIVED");
        intentFilter.addAction("com.dralerio.phone.home.fragments.INTENT_DATABASE_UPDATED");
        intentFilter.addAction("ACTION_PREVIOUS_RESULTS_DOWNLOADED");
        intentFilter.addAction("com.dralerio.ACTION_GOTO_FREESTYLE_MAIN");

        registerReceiver(homeActivityBroadcastReceiver, intentFilter);
    }

    /**
     * Intents with no action are ignored. Only two of the four registered actions are handled;
     * database-updated and previous-results broadcasts reach only the default log branch.
     */
    BroadcastReceiver homeActivityBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() == null)
                return;

            switch (intent.getAction()) {

                case "com.dralerio.v2.RESULT_ARRIVED":
                    actionResultArrived(context, intent);
                    break;

                case "com.dralerio.ACTION_GOTO_FREESTYLE_MAIN":
                    // This path always uses type 2 and consumes any pending download request.
                    inflateGuidedMainView(2);
                    break;

                default:
                    Timber.d("onReceive: DEFAULT: %s", intent.getAction());
                    break;
            }
        }
    };

    private void inflateDashboardView() {
        replaceFragment(main_container1.getId(), dashboardFragment, DashboardFragment.class.getSimpleName(), null);
    }

    private void inflateLogsView() {
        if (null == summaryFragment)
            summaryFragment = SummaryFragment.newInstance();

        replaceFragment(main_container1.getId(), summaryFragment, SummaryFragment.class.getSimpleName(), null);
    }

    /**
     * Selecting the guided tab runs onNavigationItemSelected synchronously, and that callback
     * turns the workouts image off. Setting the image on afterwards keeps it lit.
     */
    public void inflateWorkoutsFragment(View view) {
        workoutTypesFragment = WorkoutTypesFragment.newInstance(showWorkoutFragment);
        replaceFragment(main_container1.getId(), workoutTypesFragment, WorkoutTypesFragment.class.getSimpleName(), null);
        navigation.setSelectedItemId(R.id.navigation_guided);
        workouts_ImageView.setImageDrawable(ic_workouts_on);
        showWorkoutFragment = 0;
    }

    /**
     * Passes the pending download request to the new plan fragment, then clears it, so only the
     * first plan fragment after a request downloads.
     */
    public void inflateGuidedMainView(int type) {
        Timber.d("inflateGuidedMainView");
        navigation.setSelectedItemId(R.id.navigation_guided);
        workouts_ImageView.setImageDrawable(ic_workouts_on);
        fragment_planHome = Fragment_PlanHome.newInstance(type, triggerDownload);
        replaceFragment(main_container1.getId(), fragment_planHome, Fragment_PlanHome.class.getSimpleName(), null);

        triggerDownload = false;
    }

    /**
     * Selects the guided tab before lighting the image, in the same order as
     * inflateWorkoutsFragment; the tab change itself loads no fragment.
     */
    public void showTrainer(boolean isGuidedClass, int liveStatus) {
        navigation.setSelectedItemId(R.id.navigation_guided);
        workouts_ImageView.setImageDrawable(ic_workouts_on);

        GuidedMainListFragment fragment = GuidedMainListFragment.newInstance(isGuidedClass, liveStatus);
        addFragment(main_container1.getId(), fragment, GuidedMainListFragment.class.getSimpleName(), true);

    }

    public void showGroupClasses(int gymPlanId) {
        navigation.setSelectedItemId(R.id.navigation_guided);
        workouts_ImageView.setImageDrawable(ic_workouts_on);

        InvitesFragment invitesFragment = InvitesFragment.newInstance(false, gymPlanId);
        addFragment(main_container1.getId(), invitesFragment, InvitesFragment.class.getSimpleName(), true);
    }

    private void inflateDietPlan() {

        if (fragment_dietHome == null)
            fragment_dietHome = Fragment_DietHome.newInstance();

        replaceFragment(main_container1.getId(), fragment_dietHome, Fragment_DietHome.class.getSimpleName(), null);
    }

    private void inflateAnalyticsView() {
        if (null == analyticsFragment)
            analyticsFragment = ProgressMainFragment.newInstance(null);

        replaceFragment(main_container1.getId(), analyticsFragment, ProgressMainFragment.class.getSimpleName(), null);
    }

    /**
     * A session_type of 4 takes the beat branch and opens BeatResultActivity. Any other value,
     * including a missing extra (0), opens ResultActivity in a new task. The guard blocks only the
     * launch, so a repeated non-beat broadcast within 3000 ms still saves the id and schedules
     * another upload.
     */
    private void actionResultArrived(Context context, Intent intent) {
        // The result id comes from preferences, not from the intent, and is an empty string when
        // unset.
        String resultID = spfFreeStyle.getString("result_id", "");
        int event_type = intent.getIntExtra("session_type", 0);
        boolean isBeat = event_type == 4;
        String userID = spfUser.getString("user_id", "");

        if (isBeat) {

            if (!isResultActivityRunning) {
                isResultActivityRunning = true;
                startActivity(new Intent(context, BeatResultActivity.class)
                        .putExtra("result_id", resultID)
                        .putExtra("event_type", event_type));

                // Clears the static guard 3000 ms later, posted to the looper of the thread
                // running onReceive.
                new Handler().postDelayed(() -> isResultActivityRunning = false, 3000);
            }

            try {
                // After a beat result the receiver is unregistered and registered again with the
                // same filter; any exception here is only logged.
                unregisterReceiver(homeActivityBroadcastReceiver);
                regRec();

            } catch (Exception e) {
                Timber.e(e);
            }

        } else {

            if (!isResultActivityRunning) {
                isResultActivityRunning = true;

                Intent intent1 = new Intent(context, ResultActivity.class);
                intent1.putExtra("result_id", resultID);
                intent1.putExtra("rating", 0);
                intent1.putExtra("first_time", true);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                startActivity(intent1);

                new Handler().postDelayed(() -> isResultActivityRunning = false, 3000);
            }

            spfUser.edit().putString("result_id_chat_bot", resultID).apply();

            // Defaults to true when the extra is absent.
            boolean is_phone_data = intent.getBooleanExtra("is_phone", true);
            new WorkCreator().createUploadResultWorker(this, resultID, userID, is_phone_data);
            Timber.e("actionResultArrived sendCurrentSessionCleverTap: ");
        }
    }

    private void checkFirebase() {
        // Runs checkTraining only when the marker is empty. The marker is written before the query
        // starts, so later launches skip the query whatever its outcome.
        if (TextUtils.isEmpty(spfFreeStyle.getString("adb_history_result", ""))) {
            spfFreeStyle.edit().putString("adb_history_result", "shown").apply();
            checkTraining();
        }
    }

    /**
     * Reads user/<user_id>/training_data/all_ex_list_phone once, using "dummyAndroidUser" when no
     * id is stored. The value is a space-separated id string: "12 15" marks ids 12 and 15 as
     * Recorded in the local training database. A missing value changes nothing.
     */
    private void checkTraining() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("user").child(spfUser.getString("user_id", "dummyAndroidUser"))
                .child("training_data")
                .child("all_ex_list_phone");

        try {

            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String str = dataSnapshot.getValue(String.class);
                    if (str != null) {
                        // Splitting on single spaces turns doubled spaces into empty ids, and
                        // those are passed on as well.
                        String[] ids = str.split(" ");
                        for (String id : ids) {
                            new TrainingDatabase(context).updateStatus(id, "Recorded");
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Skips when no Firebase user is signed in. On success the token is stored before the owner
     * API worker is scheduled. The listener is scoped to this activity, so it is removed if the
     * activity stops first.
     */
    private void updateFCMToken() {

        if (FirebaseAuth.getInstance().getUid() == null)
            return;

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();
                    Timber.d("FCM Token: %s", newToken);

                    spfUser.edit().putString("fcm_token", newToken).apply();
                    new WorkCreator().addOwnerApiWorker(this);
                });
    }

    /**
     * A non-empty fragment back stack is popped first. On the home tab, a second press within 2000
     * ms exits. On any other tab, back selects home, which goes through onNavigationItemSelected
     * and its debounce.
     */
    @Override
    public void onBackPressed() {
        Timber.d("fragmentManager.getBackStackEntryCount(): %s", fragmentManager.getBackStackEntryCount());

        if (fragmentManager.getBackStackEntryCount() != 0)
            super.onBackPressed();

        else if (current == R.id.navigation_home)

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            else {

                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit",
                        Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        else
            navigation.setSelectedItemId(R.id.navigation_home);
    }

    /**
     * Returning false leaves the menu selection unchanged. A switch within 1000 ms of the last
     * accepted one is refused, so taps at 0 ms and 800 ms keep only the first; reselecting the
     * current tab is refused too.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if (System.currentTimeMillis() - lastClickTime < 1000)
            return false;

        if (current == item.getItemId())
            return false;

        lastClickTime = System.currentTimeMillis();
        current = item.getItemId();
        // Every accepted switch turns the workouts image off, and guided callers switch it back on
        // after selecting.
        workouts_ImageView.setImageDrawable(ic_workouts_off);

        switch (item.getItemId()) {

            case R.id.navigation_home:
                inflateDashboardView();
                break;

            case R.id.navigation_logs:
                inflateLogsView();
                break;

            case R.id.navigation_diet:
                inflateDietPlan();
                break;

            // The guided case loads no fragment; callers that select this id replace the container
            // themselves.
            case R.id.navigation_guided:
                Timber.d("ShowFragment: PhoneHome Nav");
                break;

            case R.id.navigation_progress:
                inflateAnalyticsView();
                break;

            default:
                return false;
        }
        return true;
    }
}
