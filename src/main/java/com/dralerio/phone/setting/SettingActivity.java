/*
 * Runs the settings screen, which has a header showing the user's name, mail, round profile
 * picture and a connected-device label, and below it a RecyclerView of SettingVo rows built by
 * setSettingList and drawn by the inner SettingAdapter. A tap is routed by the row's tag id to
 * start another activity, open a browser or dialog, or show a fragment. onStart binds
 * BackUpApiService and registers a receiver for "BACKUP_DONE", and onStop undoes both. The
 * dashboard-sync dialog uses the bound service only while mBound is true. onResume refreshes the
 * header and copies the gym_db database file into app external storage. Sign-out ends the Firebase
 * and Google sessions, then ClearApplicationDataAsync wipes preferences, files and databases and
 * restarts the app at the splash screen.
 */
package com.dralerio.phone.setting;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.device.SelectNewDevice;
import com.dralerio.phone.diet.Fragment_DietHome;
import com.dralerio.phone.gym.training.TrainingActivity;
import com.dralerio.phone.heartrate.HeartRate_Limit;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.ui.ImpulseFirmwareUpdateActivity;
import com.dralerio.phone.impulse.ui.ImpulseSettingActivity;
import com.dralerio.phone.login.ProfileActivity;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.personalization.TargetsActivity;
import com.dralerio.phone.plan.Fragment_PlanHome;
import com.dralerio.phone.setting.calendar.SyncWithCalendarFragment;
import com.dralerio.phone.setting.inapp.InAppMainActivity;
import com.dralerio.phone.silver_leaf.SilverLeafSettingsActivity;
import com.dralerio.phone.ui_elements.RecyclerItemClickListener;
import com.dralerio.phone.ui_elements.dialog.TerminologiesDialog;
import com.dralerio.phone.utils.appsee.AppSeeEvents;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.broadcast.BackUpCompleteReceiver;
import com.dralerio.phone.utils.shared.clevertap.ClevertapUtility;
import com.dralerio.phone.utils.shared.database.ClearGymDatabase;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.database.lifelog.ClearLifelogDatabase;
import com.dralerio.phone.utils.shared.restapi.BackUpApiService;
import com.dralerio.phone.utils.shared.restapi.ProfileApiAsync;
import com.dralerio.phone.utils.shared.vo.SettingVo;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingActivity extends BaseActivity
{
    public static final int CUSTOM_OVERLAY_PERMISSION_REQUEST_CODE = 101;
    private static final String TAG = "SettingActivity";
    private static final int REQUEST_OAUTH_REQUEST_CODE = 0x1;
    /**
     * A new receiver is created on each onStart, and this field keeps the current one so onStop
     * can unregister that same instance.
     */
    BackUpCompleteReceiver backUpCompleteReceiver;
    TextView tvMailId,tvUserName;
    /**
     * Row labels filled by initializeStrings; they must be loaded before setSettingList copies
     * them into SettingVo objects.
     */
    String strProfile,strPremium,strgoogleFit,strLiftingUnits,strSupport, strSyncNucleus,strChatBot,strTerminologies,strCart,strDownlaod,strDiet;
    /**
     * The adapter and the click listener share this list reference, and the listener indexes it by
     * adapter position, so replacing the list after initializeViews would make taps and rows
     * disagree.
     */
    List<SettingVo> mSettingList;
    /**
     * Accent colour resolved once and used to tint every row icon in SettingViewHolder and the
     * download dialog icon.
     */
    int colorIcon;
    GoogleSignInClient mGoogleSignInClient;
    Context context;
    /**
     * Holds the unit last shown or chosen on the lifting row, either "Kg" or "Lbs".
     */
    private String strWeightRadioSelected;
    RecyclerView recyclerViewSetting;
    ClubTable dbOBJ;
    /**
     * backupDB is the copy's destination and fileDb the gym_db source; both are reassigned on
     * every exportDatabase call.
     */
    private File fileDb, backupDB;
    Fragment_PlanHome fragment_planHome;
    FragmentManager fragmentManager;
    String strWorkoutVideos,strChangeDevice,strGoals,strImpulseSettings, strSignout,strWellnessChallenge,str_maxhr,str_firmware;
    /**
     * Set by mConnection when the bind completes; mBound guards its use in the sync dialog.
     */
    private BackUpApiService mService;
    private boolean mBound;
    String strSmartScale;
    @BindView(R.id.deviceType_TextView) TextView deviceType_TextView;
    @BindView(R.id.user_dp_image) ImageView user_dp_image;
    @BindView(R.id.settings_container) FrameLayout settings_container;
    @BindView(R.id.versionName_TextView) TextView versionName_TextView;
    Fragment_DietHome fragment_dietHome;

    /**
     * Tag ids stored in each SettingVo and matched by the click switch and the adapter; the values
     * must stay distinct, and an id acts only when setSettingList adds a row carrying it.
     */
    final int EXPLORE_PRE = 1;
    final int GOOGLE_FIT = 2;
    final int LIFTING_UNITS = 3;
    final int SUPPORT = 4;
    final int SYNC_WITH_NUCLEUS = 5;
    final int PROFILE = 6;
    final int CHAT_BOT = 7;
    final int TERMINOLOGIES = 8;
    final int STORE = 9;
    final int DOWNLOAD_VIDEOS = 10;
    final int CHANGE_GOALS = 11;
    final int CHANGE_DEVICE = 12;
    final int IMPULSE_SETTINGS = 13;
    final int WORKOUT_VIDEOS = 14;
    final int SIGN_OUT = 15;
    final int DIET=16;
    final int WELLNESS_CHALLENGE=17;
    final int MAX_HR=18;
    final int FIRMWARE_UPDATE = 19;
    final int SYNC_WITH_CALENDAR = 20;

    /**
     * Shared image options: circle crop, the default user icon while loading and on failure, and
     * automatic disk caching.
     */
    RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop())
            .placeholder(R.drawable.usericondd)
            .error(R.drawable.usericondd)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    private SettingsViewModel settingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must run before deviceType_TextView and the other bound views are touched below.
        ButterKnife.bind(this);
        // Activity-scoped ViewModel that supplies the stored profile picture location to
        // setProfilePic.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // context must be set before initializeStrings, which resolves colorIcon through it.
        context=this;
        fragmentManager = getSupportFragmentManager();
        deviceType_TextView.setText(getDeviceName());
        dbOBJ = new ClubTable(getApplicationContext());
        initializeStrings();
        // Must come before initializeViews, because the adapter built there captures mSettingList.
        setSettingList();
        initializeViews();
        // Needs tvUserName, which initializeViews assigns.
        setProfileImage();
        initializeGoogleClient();
        versionName_TextView.setText("6.9.0");
        // Created once and reused each time the DIET case replaces the container with it.
        fragment_planHome = Fragment_PlanHome.newInstance(0, false);
    }

    /**
     * Client built with the ID-token and email options; in this class it is used only to sign out
     * in clicksignout.
     */
    private void initializeGoogleClient() {
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());
    }

    /**
     * Maps PhoneHomeActivity.deviceType to a header label; for example type 4 with "impulse_name"
     * set to "A1" gives "HRM A1", types 5 and 6 share one branch that reads "sl_name", and any
     * unlisted type gives an empty string.
     */
    private String getDeviceName() {
        switch (PhoneHomeActivity.deviceType) {
            case 3:
                // A missing "device_type_name" falls back to dralerio_edge_hr, so the "Super"
                // prefix appears only when the stored value is exactly dralerio_edge_super.
                if(spfUser.getInt("device_type_name", R.string.dralerio_edge_hr) == R.string.dralerio_edge_super){
                    return "Super " + spfUser.getString("impulse_name", "");
                }
                return "Impulse " + spfUser.getString("impulse_name", "");
            case 2:
                // This label is fixed and reads no stored name.
                return "Rise X";
            case 4:
                return "HRM " + spfUser.getString("impulse_name", "");
            case 5:
            case 6:
                if(spfUser.getInt("device_type_name", R.string.dralerio_edge_hr) == R.string.dralerio_edge_super){
                    return "Dralerio Super " + spfUser.getString("sl_name", "");
                }
                return "Dralerio Edge " + spfUser.getString("sl_name", "");
            case 0:
                return "No Device Connected";
            default:
                return "";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(context, BackUpApiService.class);
        // BIND_AUTO_CREATE starts the service if needed; the connection arrives asynchronously, so
        // mBound can still be false right after onStart returns.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BACKUP_DONE");
        backUpCompleteReceiver =new BackUpCompleteReceiver();
        // Paired with unregisterReceiver in onStop, so the receiver lives only while the activity
        // is started.
        registerReceiver(backUpCompleteReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so changes made in the profile or device screens show when the
        // user returns.
        setProfileImage();
        // Runs on the main thread on every resume and copies the whole database file each time.
        exportDatabase();
        Timber.d("onResumeSetting : %s",new File(Environment.getExternalStorageDirectory(), "/Dralerio/ProfilePic/NewPic.jpg"));
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            unbindService(mConnection);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // Reset by hand because onServiceDisconnected is not called for a normal unbind.
        mBound = false;
        unregisterReceiver(backUpCompleteReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back first pops a fragment back-stack entry, if any, and only leaves the activity when
        // none remain.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else
            super.onBackPressed();
    }

    private void initializeStrings()
    {
        strProfile = getString(R.string.profile);
        strPremium = getString(R.string.explore_premium);
        strgoogleFit = getString(R.string.google_fit);
        strLiftingUnits = getString(R.string.lifting_units);
        strSupport = getString(R.string.str_support);
        strSyncNucleus = getString(R.string.sync_with_nucleus);
        strChatBot = getString(R.string.str_chat_bot);
        strTerminologies = getString(R.string.terminologies);
        strCart = getString(R.string.store);
        strDownlaod=getString(R.string.download_all_videos);
        strGoals =getString(R.string.change_target);
        strImpulseSettings =getString(R.string.band_settings);
        strChangeDevice =getString(R.string.change_device);
        strWorkoutVideos =getString(R.string.workout_videos);
        strSignout =getString(R.string.sign_out);
        strDiet=getString(R.string.diet);
        strWellnessChallenge=getString(R.string.wellness_setting);
        str_maxhr = getString(R.string.hr_limits);
        str_firmware = getString(R.string.str_firmware);
        // Resolved through context, which onCreate sets before calling this method.
        colorIcon = ContextCompat.getColor(context, R.color.colorAccent);
    }

    public void initializeViews() {
        tvMailId = findViewById(R.id.gmail_text_view);
        tvUserName = findViewById(R.id.user_name_text_view);
        recyclerViewSetting = findViewById(R.id.rv_setting);
        // Points spfUser at the "spf_user" preference file that the header and adapter read.
        spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        tvUserName.setText(spfUser.getString("name", ""));
        tvMailId.setText(spfUser.getString("mail", ""));
        // The adapter keeps a reference to the same list object the click listener reads.
        SettingAdapter adapter = new SettingAdapter(mSettingList);
        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(this));
        // The row count stays fixed once the list is built, so a fixed size is declared.
        recyclerViewSetting.setHasFixedSize(true);
        recyclerViewSetting.setAdapter(adapter);
        setUpRecyclerClickListener();
    }

    private void setUpRecyclerClickListener() {
        recyclerViewSetting.addOnItemTouchListener(new RecyclerItemClickListener
                (context, recyclerViewSetting, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, int centreX, int centreY) {
                // Dispatches on the tapped row's tag id; for example position 1 is
                // IMPULSE_SETTINGS when deviceType is 3, but CHANGE_GOALS when deviceType is 2,
                // because setSettingList adds the extra row only for some devices. Ids with an
                // empty case or no case do nothing.
                switch (mSettingList.get(position).getTagId()) {
                    case EXPLORE_PRE:
                        startActivity(new Intent(context, InAppMainActivity.class));

                        break;

                    case LIFTING_UNITS:
                        break;

                    case SUPPORT:
                        // Opens the support page in whatever app handles ACTION_VIEW for the URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://helpdesk.example/support/home"));
                        startActivity(intent);
                        break;

                    case SYNC_WITH_NUCLEUS:
                        openRestApiBackupDialog();
                        break;

                    case PROFILE:
                        startActivity(new Intent(context,ProfileActivity.class).putExtra("fromSettings",true));
                        break;

                    case CHAT_BOT:
                        break;

                    case TERMINOLOGIES:
                        TerminologiesDialog terminologies = new TerminologiesDialog();
                        // The dialog is shown with the framework fragment manager, not the support
                        // manager held in fragmentManager.
                        terminologies.show(getFragmentManager(), TAG);
                        break;

                    case STORE:
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/devices-overview/"));
                        startActivity(storeIntent);
                        break;

                    case DOWNLOAD_VIDEOS:
                        checkVideosAndDownload();
                        break;

                    case CHANGE_GOALS:
                        startActivity(new Intent(context,TargetsActivity.class).putExtra("fromSettings", true));
                        break;

                    case CHANGE_DEVICE:
                        showDeviceAlert();
                        break;
                    case MAX_HR:
                        startActivity(new Intent(getApplicationContext(), HeartRate_Limit.class));
                        break;
                    case IMPULSE_SETTINGS:
                        // This row exists only for device types 3, 5 and 6; type 3 opens one
                        // settings screen, and types 5 and 6 open another.
                        if(PhoneHomeActivity.deviceType == 3){
                            Intent intent1 = new Intent(context,ImpulseSettingActivity.class);
                            startActivity(intent1);
                        }else if(PhoneHomeActivity.deviceType == 5 || PhoneHomeActivity.deviceType == 6){
                            startActivity(new Intent(context, SilverLeafSettingsActivity.class));
                        }
                        break;

                    case FIRMWARE_UPDATE :
                        Intent intent1 = new Intent(getApplicationContext(), ImpulseFirmwareUpdateActivity.class);
                        startActivity(intent1);
                        break;

                    case WORKOUT_VIDEOS:
                        startActivity(new Intent(context, TrainingActivity.class));
                        break;

                    case SIGN_OUT:
                        showSignOutAlert();
                        break;

                    case DIET:
                        // Swaps the reused plan fragment into main_container1.
                        replaceFragment(R.id.main_container1, fragment_planHome,
                                Fragment_PlanHome.class.getSimpleName(), null);
                        break;

                    case SYNC_WITH_CALENDAR:
                        // Shows the calendar sync fragment inside settings_container on top of the
                        // settings content.
                        addFragment(settings_container.getId(),
                                SyncWithCalendarFragment.newInstance(),
                                SyncWithCalendarFragment.class.getSimpleName(),
                                false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Signs out of Firebase, deletes the rows removed by deleteSS, then starts the Google
     * sign-out; the completion listener is empty, so nothing waits for that task to finish.
     */
    public void clicksignout() {
        FirebaseAuth.getInstance().signOut();
        dbOBJ.deleteSS();
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });

    }

    private void showSignOutAlert() {
                new AlertDialog.Builder(context).setCancelable(false)
                        .setTitle(R.string.title_alerts)
                        .setMessage(R.string.message_sign_out)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                          // The local wipe starts right after sign-out is requested, so it can run
                          // while the Google sign-out task is still pending.
                          clicksignout();
                          new ClearApplicationDataAsync().execute();
                          dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
    }

    private void showDeviceAlert() {
        startActivity(new Intent(context, SelectNewDevice.class));
    }

    private void checkVideosAndDownload() {
        new TrainingDatabase(context).getExerciseIDList();
        // Counts files in the app's private "Videos" directory; with 12 files the dialog reads
        // "Existing 12 videos will be replaced.", and with none the download prompt opens
        // directly.
        ContextWrapper cw = new ContextWrapper(context);
        File fileVideos = cw.getDir("Videos", MODE_PRIVATE);
        int count = 0;
        if(fileVideos.exists())
            count = fileVideos.listFiles().length;
        Drawable resDownload = ContextCompat.getDrawable(context, R.drawable.baseline_cloud_download_24);
        // Tints the drawable with the accent colour before it is used as the dialog icon.
        resDownload.setColorFilter(colorIcon, PorterDuff.Mode.SRC_ATOP);
        if(count == 0)
            downloadVideoWorker();
        else{
            new AlertDialog.Builder(context).setCancelable(false)
                    .setTitle("Workout Videos")
                    .setMessage("Existing " + count + " videos will be replaced.")
                    .setIcon(resDownload)
                    .setPositiveButton(R.string.okay, (dialog, which) -> {
                        downloadVideoWorker();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    }).show();
        }
    }

    /**
     * Shows a non-cancelable notice whose only button queues a background job through WorkCreator;
     * the job fetches the remote key "video/phone/all.zip" into a zip at the root of external
     * storage and keeps running after the dialog closes.
     */
    private void downloadVideoWorker() {

        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle("Workout Videos")
                .setMessage("Downloading videos might take a while.\nMake sure you are connected to a Wifi network " +
                        "and the app is not terminated during the download is active.")
                .setIcon(R.drawable.baseline_cloud_download_24)
                .setPositiveButton(R.string.minimize, (dialog, which) -> {
                    String downloadPath = Environment.getExternalStorageDirectory() + "/all_workout_videos.zip";
                    new WorkCreator().createDownloadFromS3Work(this, downloadPath, "video/phone/all.zip");
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Catches OutOfMemoryError from image loading so a failed header refresh is only logged.
     */
    public void setProfileImage() {
        try {
            tvUserName.setText(spfUser.getString("name", ""));
            deviceType_TextView.setText(getDeviceName());
            setProfilePic();
        }catch (OutOfMemoryError error){
            Timber.e("setProfileImageError : %s", error.getMessage());
        }
    }

    private void setProfilePic() {
        String exist = settingsViewModel.getExitingProfilePicture();
        if(exist.startsWith("https://")){
            Glide.with(context).load(exist).apply(requestOptions).into(user_dp_image);
        }else {
            File filePath = new File(exist);
            if (filePath.exists())
                Glide.with(context).load(filePath).apply(requestOptions).into(user_dp_image);
        }
    }

    /**
     * On "Yes", and only while the service is bound, runs ProfileApiAsync; a 200 response posts a
     * toast through the handler and then calls mService.executionStuff, and any other code shows a
     * toast. When unbound, "Yes" only dismisses the dialog.
     */
    private void openRestApiBackupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("This will sync your workout journey on your Dralerio Dashboard. Continue?");
        builder.setCancelable(true);
        builder.setCancelable(false);
        builder.setTitle(R.string.my_app_name);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton("Yes", (dialog, which) -> {

            if (mBound) {

                ProfileApiAsync profileApiAsync =
                        new ProfileApiAsync(context, responseCode -> {
                            if (responseCode == 200) {
                                Timber.e("Profile onTaskComplete: %d",responseCode);
                                // The toast goes through the main-looper handler, not straight
                                // from this callback.
                                Message message = handler.obtainMessage();
                                message.arg1 = 1;
                                handler.sendMessage(message);
                                mService.executionStuff();
                            } else {
                                Toast.makeText(context, "Server not responding", Toast.LENGTH_SHORT).show();
                            }
                        });
               profileApiAsync.execute();
            }
            dialog.dismiss();
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Created during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage can show a toast.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message)
        {
            Toast.makeText(context, "Backup in Progress ", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the rows in display order: nine rows, or ten when deviceType is 3, 5 or 6, which
     * inserts the band-settings row at index 1 and shifts every later position down by one.
     */
    public void setSettingList()
    {
        mSettingList = new ArrayList<>();
        mSettingList.add(new SettingVo(PROFILE, strProfile, R.drawable.profile_24));

        if(PhoneHomeActivity.deviceType == 3|| PhoneHomeActivity.deviceType == 5
                || PhoneHomeActivity.deviceType == 6) {
            mSettingList.add(new SettingVo(IMPULSE_SETTINGS, strImpulseSettings, R.drawable.outline_notifications_active_black_24));
        }

        mSettingList.add(new SettingVo(CHANGE_GOALS, strGoals, R.drawable.goal_white_24));

        mSettingList.add(new SettingVo(LIFTING_UNITS, strLiftingUnits, R.drawable.lifting_24));

        mSettingList.add(new SettingVo(SUPPORT, strSupport, R.drawable.support_24));

        mSettingList.add(new SettingVo(STORE, strCart, R.drawable.shoppingcart_48));

        mSettingList.add(new SettingVo(TERMINOLOGIES, strTerminologies, R.drawable.baseline_list_white_24));

        mSettingList.add(new SettingVo(CHANGE_DEVICE, strChangeDevice, R.drawable.outline_watch_black_24));

        mSettingList.add(new SettingVo(MAX_HR, str_maxhr, R.drawable.hr_24));

        mSettingList.add(new SettingVo(SIGN_OUT, strSignout, R.drawable.logout_new));

    }

    /**
     * Binds each SettingVo to a row view showing its label and icon; GOOGLE_FIT rows also get a
     * switch, LIFTING_UNITS rows a kg/lb radio group, and every other row hides both.
     */
    public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder>
    {
        List<SettingVo> mSettingList;
        /**
         * Overwritten on each bind; it holds only the id of the row bound most recently.
         */
        int tagId;

        public SettingAdapter(List<SettingVo> mSettingList)
        {
            this.mSettingList = mSettingList;
        }

        @Override
        public SettingAdapter.SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View profileView = inflater.inflate(R.layout.view_holder_settings, parent, false);
            return new SettingViewHolder(profileView);
        }

        @Override
        public void onBindViewHolder(SettingAdapter.SettingViewHolder holder, int position)
        {
            final SettingVo vo = mSettingList.get(position);
            holder.textView.setText(vo.getTagName());
            // The image is a drawable resource id, loaded through the same image library as the
            // profile picture.
            Glide.with(SettingActivity.this).load(vo.getImage()).into(holder.ivIcon);
            tagId = vo.getTagId();
            // Each branch sets the visibility of all five optional controls because holders are
            // recycled, so a holder that last showed the lifting row must hide its radio group
            // when it is reused for another row.
            if (tagId == GOOGLE_FIT)
            {
                holder.googleFitSwitch.setVisibility(View.VISIBLE);
                holder.radioGroup.setVisibility(View.GONE);
                holder.chatBotSwitch.setVisibility(View.GONE);
                holder.tvGoogleFitOn.setVisibility(View.VISIBLE);
                holder.tvChatBotOn.setVisibility(View.GONE);
                googleFitSwitchListner(holder);

            } else if (tagId == LIFTING_UNITS)
            {
                holder.radioGroup.setVisibility(View.VISIBLE);
                holder.googleFitSwitch.setVisibility(View.GONE);
                holder.chatBotSwitch.setVisibility(View.GONE);
                holder.tvGoogleFitOn.setVisibility(View.GONE);
                holder.tvChatBotOn.setVisibility(View.GONE);
                weightLiftedRadioListener(holder);

            } else
            {
                holder.radioGroup.setVisibility(View.GONE);
                holder.googleFitSwitch.setVisibility(View.GONE);
                holder.chatBotSwitch.setVisibility(View.GONE);
                holder.tvChatBotOn.setVisibility(View.GONE);
                holder.tvGoogleFitOn.setVisibility(View.GONE);
            }
        }

        private void weightLiftedRadioListener(SettingViewHolder holder) {
            // A missing value defaults to "Kg"; any stored value other than "Kg" checks the lb
            // button.
            strWeightRadioSelected = spfUser.getString("lifting", "Kg");
            if (strWeightRadioSelected.equals("Kg")) {

                holder.radioGroup.check(R.id.radioButton_kg);
            } else {
                holder.radioGroup.check(R.id.radioButton_lb);
            }

            // The stored unit is checked first and the listener attached afterwards.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id)

                {
                    // Any checked id other than the kg button is saved as "Lbs"; the chosen unit
                    // is then sent to both analytics event calls.
                    if (id == R.id.radioButton_kg) {
                        spfUser.edit().putString("lifting", "Kg").apply();
                        strWeightRadioSelected = "Kg";

                    } else {
                        spfUser.edit().putString("lifting", "Lbs").apply();
                        strWeightRadioSelected = "Lbs";
                    }
                    ClevertapUtility.generateWeightAndBandOrientationEvent(strWeightRadioSelected);
                    AppSeeEvents.generateWeightAndBandOrientationEvent(strWeightRadioSelected);
                }
            });

        }

        /**
         * The switch mirrors "googleFitEnable" (default false), and every toggle saves the new
         * state. Turning it on asks for step-count permissions with request code 1 when the last
         * signed-in Google account lacks them, and the result comes back through the activity's
         * onActivityResult.
         */
        public void googleFitSwitchListner(SettingViewHolder holder) {
            holder.googleFitSwitch.setChecked(spfUser.getBoolean("googleFitEnable", false));
            holder.googleFitSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                spfUser.edit().putBoolean("googleFitEnable", b).apply();
                if (b) {
                    FitnessOptions fitnessOptions = FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
                            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 1)
                            .build();
                    if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(SettingActivity.this), fitnessOptions)) {
                        GoogleSignIn.requestPermissions(
                                SettingActivity.this,
                                1,
                                GoogleSignIn.getLastSignedInAccount(SettingActivity.this),
                                fitnessOptions);
                    }
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return mSettingList.size();
        }

        /**
         * Looks up each optional control once per row view and tints the icon with colorIcon.
         */
        public class SettingViewHolder extends RecyclerView.ViewHolder
        {
            TextView textView,tvGoogleFitOn,tvChatBotOn;
            private Switch googleFitSwitch,chatBotSwitch;
            RadioGroup radioGroup;
            ImageView ivIcon;

            public SettingViewHolder(View itemView)
            {
                super(itemView);
                textView = itemView.findViewById(R.id.textViewOnly);
                tvGoogleFitOn = itemView.findViewById(R.id.tv_google_on);
                tvChatBotOn = itemView.findViewById(R.id.tv_chat_bot_on);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                googleFitSwitch = itemView.findViewById(R.id.switch_google);
                chatBotSwitch = itemView.findViewById(R.id.switch_chat_bot);
                radioGroup = itemView.findViewById(R.id.radioGroup);
                ivIcon.setColorFilter(colorIcon);


            }
        }

    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service)
        {
            // Bound to the backup service: cast the IBinder and get the service instance
            BackUpApiService.LocalBinder binder = (BackUpApiService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            mBound = false;
        }
    };

    /**
     * Deletes any old backup, creates an empty file, and copies the bytes of gym_db into it from
     * offset 0 up to the source size. If gym_db does not exist, an empty backup file is left.
     * Exceptions are printed and swallowed, so onResume carries on either way.
     */
    public void exportDatabase()
    {
        try
        {
            backupDB = new File(this.getExternalFilesDir(null), "/actobackup_wear.db");
            if (backupDB.exists())
                backupDB.delete();
            backupDB.createNewFile();
            fileDb = getDatabasePath("gym_db");
            if (backupDB.canWrite() && fileDb.exists())
            {
                FileChannel src = new FileInputStream(fileDb).getChannel();
                FileChannel dst = new FileOutputStream(backupDB).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Does the data wipe on a worker thread, then on the main thread turns Bluetooth off and
     * restarts at the splash screen.
     */
    private class ClearApplicationDataAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // Clears the user, free-style and program preference files.
            spfUser.edit().clear().apply();
            spfFreeStyle.edit().clear().apply();
            getSharedPreferences("spf_program", Context.MODE_PRIVATE).edit().clear().apply();
            File fileProfilePic = new File(Environment.getExternalStorageDirectory(), "/Dralerio/ProfilePic/NewPic.jpg");
            if(fileProfilePic.exists())
                fileProfilePic.delete();
            // Removes the lifelog_csv directory from app external storage.
            ProfileActivity.deleteDir(new File(context.getExternalFilesDir(null) + "/lifelog_csv"));
            ClearLifelogDatabase clearLifelogDatabase = new ClearLifelogDatabase(context);
            ClearGymDatabase clearGymDatabase = new ClearGymDatabase(context);
            clearGymDatabase.clear();
            RoomDB roomDB = RoomDB.getRoomDB(context);
            // Room's clearAllTables refuses to run on the main thread, which is one reason this
            // work sits in doInBackground.
            roomDB.clearAllTables();
            System.gc();
            ClevertapUtility.generateUserLogoutEvent(context);
            AppSeeEvents.generateUserLogoutEvent(context);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            BluetoothAdapter.getDefaultAdapter().disable();
            Intent intent = new Intent(SettingActivity.this, SplashScreenActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot return to
            // screens from the signed-in session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
