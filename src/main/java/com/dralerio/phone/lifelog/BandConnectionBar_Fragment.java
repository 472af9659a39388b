/*
 * Ties the card's work to the fragment's view lifetime. onCreateView sets the status from
 * BluetoothUtil, draws today's totals, registers the broadcast receiver and binds the service, and
 * onDestroyView undoes all three. The receiver handles the connection-status, searching and sync
 * start and stop broadcasts. A sync stop and a lifelog-loaded broadcast both re-read today's row
 * from the table. Taps start a sync or open the detail screens.
 */
package com.dralerio.phone.lifelog;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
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

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.impulse.utility.utils.BluetoothUtil;
import com.dralerio.phone.lifelog.calories.CaloriesActivity;
import com.dralerio.phone.lifelog.distance.DistanceActivity;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

/**
 * Dashboard card of the Impulse band (device type 3): shows the band's connection state and
 * today's steps, distance and calories from the lifelog table. It binds LifeLogService and starts
 * its band listener, so the frames the band sends are stored while the card is shown; the
 * service's broadcasts update the state and, once a sync has stored data, the numbers.
 */
public class BandConnectionBar_Fragment extends Fragment {

    /**
     * These views are valid only between onCreateView and onDestroyView; the receiver writes to
     * them, which is why it is registered and unregistered at those same points.
     */
    TextView deviceStatus_TextView, steps_TextView, distance_TextView, calories_TextView;
    ProgressBar syncing_ProgressBar;
    SharedPreferences spfUser;
    /**
     * Stays null until the binding connects and becomes null again after onDestroyView; sync() and
     * onDestroyView check it before use.
     */
    LifeLogService lifeLogService;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's LocalBinder, which works only because the
            // service runs in this process.
            lifeLogService = ((LifeLogService.LocalBinder) service).getService();
            // The DAOs of the service are set and its band receiver registered only here.
            lifeLogService.startListener();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process dies, not on unbindService.
            lifeLogService = null;
        }
    };

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS":
                    // A missing flag shows disconnected.
                    deviceStatus_TextView.setText(intent.getBooleanExtra("is_connected", false) ? R.string.connected : R.string.disconnected);
                    break;
                case "com.dralerio.androidwearV2.ACTION_LOOKING_FOR_DEVICE":
                    deviceStatus_TextView.setText(R.string.looking_for_band);
                    break;
                case "com.dralerio.v2.dashboard.PlayAnimation":
                    // The progress bar shows while a sync runs. On stop it hides and the totals
                    // are re-read, because the sync may have stored new rows.
                    syncing_ProgressBar.setVisibility(View.VISIBLE);
                    break;
                case "com.dralerio.v2.dashboard.StopAnimation":
                    syncing_ProgressBar.setVisibility(View.GONE);
                    refreshToday();
                    break;
                case "com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED":
                    refreshToday();
                    break;
                default:
                    // The filter admits only the five handled actions, so other actions reach this
                    // line only if the filter is changed.
                    Timber.d(action);
            }
        }
    };

    public static BandConnectionBar_Fragment newInstance() {
        // The arguments are empty because the fragment takes no parameters.
        Bundle args = new Bundle();
        BandConnectionBar_Fragment fragment = new BandConnectionBar_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_band_connection_bar, container, false);
        deviceStatus_TextView = v.findViewById(R.id.deviceStatus_TextView);
        steps_TextView = v.findViewById(R.id.steps_TextView);
        distance_TextView = v.findViewById(R.id.distance_TextView);
        calories_TextView = v.findViewById(R.id.calories_TextView);
        syncing_ProgressBar = v.findViewById(R.id.syncing_ProgressBar);
        // Stays hidden until a PlayAnimation broadcast arrives.
        syncing_ProgressBar.setVisibility(View.GONE);
        spfUser = requireContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        // The connection icon starts a sync; the arrow and the three numbers each open their own
        // detail screen.
        v.findViewById(R.id.deviceConnection_ImageView).setOnClickListener(view -> sync());
        v.findViewById(R.id.right_arrows).setOnClickListener(view -> open(Activity_AllDays.class));
        steps_TextView.setOnClickListener(view -> open(StepActivity.class));
        distance_TextView.setOnClickListener(view -> open(DistanceActivity.class));
        calories_TextView.setOnClickListener(view -> open(CaloriesActivity.class));

        // The first state is read from the SDK directly, because a status broadcast sent before
        // the registration below would be missed.
        deviceStatus_TextView.setText(BluetoothUtil.isConnected() ? R.string.connected : R.string.disconnected);
        refreshToday();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dralerio.androidwearV2.ACTION_BAND_CONNECTION_STATUS");
        filter.addAction("com.dralerio.androidwearV2.ACTION_LOOKING_FOR_DEVICE");
        filter.addAction("com.dralerio.v2.dashboard.PlayAnimation");
        filter.addAction("com.dralerio.v2.dashboard.StopAnimation");
        filter.addAction("com.dralerio.androidwearV2.ACTION_TODAYS_LIFELOG_LOADED");
        requireContext().registerReceiver(receiver, filter);
        // BIND_AUTO_CREATE creates the service if needed. onServiceConnected runs later, so
        // lifeLogService stays null until then and an early tap on the icon does nothing.
        requireContext().bindService(new Intent(requireContext(), LifeLogService.class), connection, Context.BIND_AUTO_CREATE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops the receiver from writing to views that are being torn down.
        requireContext().unregisterReceiver(receiver);
        // The listener is stopped while the service reference is still valid, before unbinding.
        if (lifeLogService != null) lifeLogService.stopListener();
        requireContext().unbindService(connection);
        // Cleared by hand because onServiceDisconnected is not called on unbindService.
        lifeLogService = null;
    }

    /**
     * Asks the service for the band's days; when the band is not connected the service reconnects
     * to the saved band instead. Does nothing until the service is bound.
     */
    void sync() {
        if (lifeLogService != null) lifeLogService.getLifeLogData();
    }

    void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    /**
     * Shows today's last lifelog row ("dd/MM/yyyy" key); without one the numbers read 0. The
     * distance is stored in metres and shown in km, or in miles when the length preference is set.
     */
    void refreshToday() {
        // The ENGLISH locale keeps the digits Latin on every device locale. Day 5 of month 3 gives
        // "05/03/" followed by the four-digit year.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        LifeLogTrack track = new LifeLogTrackTable(requireContext()).getLastDataByDate(today);
        // Without a row for today, all three numbers read 0.
        if (track == null) {
            steps_TextView.setText("0");
            distance_TextView.setText("0 km");
            calories_TextView.setText("0 kcal");
            return;
        }
        steps_TextView.setText(track.getTotalSteps());
        calories_TextView.setText(track.getTotalCalories() + " kcal");
        try {
            // Worked example: a stored "2500" gives 2.5 km, or 0.621371 × 2.5 ≈ 1.55 miles;
            // PhoneHomeActivity.df does the rounding.
            float km = Float.parseFloat(track.getTotalDistance()) / 1000;
            // A length value of 0, which is also the default, means kilometres; any other value
            // means miles.
            if (spfUser.getInt("length", 0) == 0)
                distance_TextView.setText(PhoneHomeActivity.df.format(km) + " km");
            else
                distance_TextView.setText(PhoneHomeActivity.df.format(0.621371f * km) + " miles");
        } catch (Exception e) {
            // Distance text that is not a number leaves the distance view as it was, and the error
            // is only logged.
            Timber.e(e);
        }
    }
}
