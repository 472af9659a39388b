/*
 * Shows a dashboard page for the band's daily life log. It fills a calorie total from today's row
 * in the local life log table, shows the band connection state and a syncing spinner driven by
 * three broadcast actions, and opens detail screens on clicks. onViewCreated binds views, asks for
 * the alerts hint through a saved preference, loads the calories, registers the receiver and binds
 * SLService; once the binding completes, the connection callback asks the service to connect. The
 * receiver and syncDone both write to the bound views, and isConnected, which the receiver sets,
 * decides whether onResume requests health data.
 */
package com.dralerio.phone.silver_leaf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.lifelog.Activity_AllDays;
import com.dralerio.phone.lifelog.calories.CaloriesActivity;
import com.dralerio.phone.lifelog.distance.DistanceActivity;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;
import com.facebook.FacebookSdk;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class SilverLeafLLFragment extends Fragment {

    @BindView(R.id.syncing_ProgressBar)
    ProgressBar syncing_ProgressBar;

    @BindView(R.id.txtdisburn)
    TextView totalCalories_TextView;

    @BindView(R.id.deviceStatus_TextView)
    TextView deviceStatus_TextView;


    /**
     * Private preferences file holding the alerts hint flag; assigned in onViewCreated.
     */
    SharedPreferences pref;
    /**
     * Mirrors the saved "accepted_value" flag and becomes true when the dialog's positive button
     * is pressed.
     */
    boolean accepted = false;
    /**
     * Last band state reported by a connection status broadcast; it starts false, so onResume
     * requests nothing until a broadcast reports a connection.
     */
    boolean isConnected = false;
    /**
     * Null until onServiceConnected runs, so the click and resume handlers check it before use.
     */
    SLService slService;
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binding is asynchronous: this runs some time after bindService in onViewCreated, and
            // the service is asked to connect as soon as it is available.
            SLService.LocalBinder binder = (SLService.LocalBinder) service;
            slService = binder.getService();

            slService.connect();
        }

        // Nothing is reset here, so slService keeps its old reference after the service drops.
        @Override
        public void onServiceDisconnected(ComponentName name) { }
    };

    /**
     * The receiver is registered in onViewCreated and unregistered in onDestroyView. It touches views,
     * so it assumes the views stay bound for that whole span.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored before the switch, because switching on a null
            // String would throw.
            if (action == null) return;
            switch (action) {
                case "com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS":
                    // A missing extra reads as false, so the status then shows disconnected.
                    isConnected = intent.getBooleanExtra("band_connection_status",false);
                    deviceStatus_TextView.setText(isConnected ? R.string.connected : R.string.disconnected);
                    break;
                case "com.dralerio.v2.dashboard.PlayAnimation":
                    // The sync start action shows the spinner, and the loaded action below hides
                    // it again.
                    syncing_ProgressBar.setVisibility(View.VISIBLE);
                    break;
                case "com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED":
                    syncing_ProgressBar.setVisibility(View.GONE);
                    // Once today's life log is loaded, the calorie total is read from the table
                    // again.
                    syncDone();
              break;
                default:
                    // Other actions are only logged.
                    Timber.d(intent.getAction());
            }

        }
    };

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads the arguments.
     */
    public static SilverLeafLLFragment newInstance() {
        Bundle args = new Bundle();
        SilverLeafLLFragment fragment = new SilverLeafLLFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard_life_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the lines below touch them and before syncDone or the
        // receiver can update them.
        ButterKnife.bind(this, view);
        syncing_ProgressBar.setVisibility(View.GONE);
        // The status stays blank until the first connection broadcast arrives.
        deviceStatus_TextView.setText("");


        pref = FacebookSdk.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE); // 0 - for private mode

        SharedPreferences.Editor editor = pref.edit();
        if (pref != null) {
            // A missing key reads as false, so on first run the dialog is shown.
            accepted = pref.getBoolean("accepted_value",false);

            // Ask once until the user acknowledges the alerts hint
            if (!accepted)
                new AlertDialog.Builder(requireActivity())
                        .setTitle("Call & SMS Alerts!")
                        .setCancelable(false)
                        .setMessage("Go to Settings >> Band Settings\n" + "Turn ON Alerts to get notifications.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            // The dialog cannot be cancelled and has only this button, so this
                            // click is the only way to close it; apply saves the flag
                            // asynchronously.
                            public void onClick(DialogInterface dialog, int which) {
                                accepted = true;
                                editor.putBoolean("accepted_value", true).apply();
                            }
                        })
                        .setIcon(R.drawable.call_green)
                        .show();
        }

        // Fills the calorie text from whatever the table already holds for today, before any sync
        // broadcast arrives.
        syncDone();
        // Only these three actions reach the receiver's switch.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS");
        intentFilter.addAction("com.dralerio.v2.dashboard.PlayAnimation");
        intentFilter.addAction("com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED");
        // This is registered in onViewCreated and released in onDestroyView, so each view
        // recreation registers the receiver once.
        requireContext().registerReceiver(receiver, intentFilter);

        // BIND_AUTO_CREATE starts the service if needed; the connection callback then calls
        // connect.
        Intent intent = new Intent(requireContext(), SLService.class);
        requireContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super runs stops the receiver before the views go away.
        requireContext().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding relies on the context still being attached when onDestroy runs.
        requireContext().unbindService(connection);
    }

    @OnClick(R.id.deviceConnection_ImageView)
    public void connection() {
        // A tap before the service is bound does nothing.
        if (slService != null)
            slService.autoConnect();
    }


    /**
     * Reads today's latest life log row off the main thread and writes its calorie total into the
     * text view.
     */
    void syncDone() {
        Single.fromCallable(() -> {
            Calendar currentDate = Calendar.getInstance();
            // The key is a two-digit day, a two-digit month and a four-digit year joined by
            // slashes; Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            String stringDate = dateFormat.format(currentDate.getTime());
            // If the fragment is no longer attached when this runs, requireContext throws and the
            // error goes to onError.
            LifeLogTrackTable lifeLogTrack_table = new LifeLogTrackTable(requireContext());
            return lifeLogTrack_table.getLastDataByDate(stringDate);
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LifeLogTrack>() {

                    // Kept from onSubscribe so that each terminal callback can dispose.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(LifeLogTrack track) {

                        if (track == null) { disposable.dispose(); return; }

                        Timber.d("onSuccess: %s ", track.toString());

                        // For a track whose total calories are 250, the text reads "Your Total
                        // Calories Burn is : 250 kcal".
                        String text = "Your Total Calories Burn is : " + track.getTotalCalories() + " kcal";
                        totalCalories_TextView.setText(text);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the text keeps its previous value.
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }


    /**
     * This handler and the three after it each open one detail activity with an explicit intent
     * and no extras.
     */
    @OnClick(R.id.right_arrows)
    void gotoAllDayActivity() {
        final Intent intent = new Intent(requireContext(), Activity_AllDays.class);
        startActivity(intent);
    }
    @OnClick(R.id.steps_CircleProgressView)
    public void steps() {
        final Intent intent = new Intent(requireContext(), StepActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.dist_CL)
    public void distance() {
        final Intent intent = new Intent(requireContext(), DistanceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cal_CL)
    public void calories() {
        final Intent intent = new Intent(requireContext(), CaloriesActivity.class);
        startActivity(intent);
    }

    /**
     * This handler starts BLE live data and a health data sync instead of opening a screen.
     */
    @OnClick(R.id.controlled_medication)
    public void getLiveData() {
        BLEManager.getLiveData();
        BLEManager.startSyncHealthData();
    }

    @OnClick(R.id.sleep_LL)
    public void getGreenDB() {
        LocalDataManager.isBind();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Health data is requested only when the last broadcast reported a connection and the
        // service is already bound.
        if (isConnected)
        if(slService != null) {
            slService.getHealthData();
            }
    }
}
