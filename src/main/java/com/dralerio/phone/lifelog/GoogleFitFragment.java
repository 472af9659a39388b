/*
 * Shows today's calories, steps and distance from the local lifelog table in three circular
 * progress views, each scaled to a user target read from the "spf_user" preferences. When the view
 * is created, the fragment binds to LifeLogService, registers a receiver for two dashboard
 * broadcast actions, and draws the current values. The stop-animation broadcast redraws the views
 * and also stores a text summary for chat. The sync button checks, in order, the preference flag,
 * whether the fitness app is installed, and whether the service is bound. Only then does it ask
 * the service to fetch data. The receiver and the binding are both released in onDestroy.
 */
package com.dralerio.phone.lifelog;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.calories.CaloriesActivity;
import com.dralerio.phone.lifelog.distance.DistanceActivity;
import com.dralerio.phone.lifelog.service.LifeLogService;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class GoogleFitFragment extends Fragment {

    //region declaration
    Context context;
    /**
     * This package name serves both the install check in fitInstalled and the store link opened
     * from onSyncClick.
     */
    private static final String GOOGLE_FIT_APP_PACKAGE_NAME = "com.google.android.apps.fitness";
    /**
     * Assigned in onCreateView before the first refreshLifelog call, so it is non-null for every
     * later handler.
     */
    SharedPreferences spfUser;

    @BindView(R.id.calories_TextView) TextView tvCalValue;
    @BindView(R.id.steps_TextView) TextView tvStepValue;
    @BindView(R.id.circle_view_cal) CircleProgressView circleProgressViewCal;
    @BindView(R.id.circle_view_step) CircleProgressView circleProgressViewStep;
    @BindView(R.id.circle_view_dist) CircleProgressView circleProgressViewDis;
    @BindView(R.id.distance_TextView) TextView tvDistanceValue;
    @BindView(R.id.tv_last_sync) TextView lastSync_TextView;



    //endregion

    //region variables
    boolean mBound = false;
    /**
     * Set only in onServiceConnected, so it stays null until the asynchronous bind completes;
     * callers test mBound before using it.
     */
    LifeLogService mLifeLogService;
    //endregion

    public static GoogleFitFragment newInstance() {
        // The argument bundle is empty; the fragment reads nothing from its arguments.
        Bundle args = new Bundle();
        GoogleFitFragment fragment = new GoogleFitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GoogleFitFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation so the @BindView fields and click
        // handlers exist before refreshLifelog touches them.
        View v = inflater.inflate(R.layout.fragment_dashboard_google_fit, container, false);
        ButterKnife.bind(this, v);
        context = getActivity();
        Intent intent = new Intent(getActivity(), LifeLogService.class);
        // bindService returns before the connection exists; mLifeLogService arrives later through
        // serviceConnection. The preferences are loaded after this call but before refreshLifelog,
        // which reads them.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // register receiver
        regRec();

        // spfUser
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);

        // refresh ui in this fragment
        refreshLifelog(false);

        return v;
    }

    @OnClick(R.id.tv_sync_now)
    public void onSyncClick() {

        // The checks run in a fixed order: the setting flag first, then the installed app, then
        // the binding. A click before the service has connected does nothing.
        if (!spfUser.getBoolean("googleFitEnable", false)) {
            Toast.makeText(context, "Google fit is not enabled from setting. ", Toast.LENGTH_SHORT).show();
        } else if (!fitInstalled()) {

            Uri uri = Uri.parse("market://details?id=" + GOOGLE_FIT_APP_PACKAGE_NAME);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
            }

            Toast.makeText(context, "Google fit is not installed. ", Toast.LENGTH_SHORT).show();
        } else {
            if (mBound)
                mLifeLogService.fetchGoogleFitData();
        }
    }

    /**
     * Each progress ring opens the detail screen for its own metric.
     */
    @OnClick(R.id.circle_view_cal)
    public void calProgressClick() {

        startActivity(new Intent(getActivity(), CaloriesActivity.class));
    }

    @OnClick(R.id.circle_view_step)
    public void stepProgressClick() {

        startActivity(new Intent(getActivity(), StepActivity.class));
    }

    @OnClick(R.id.circle_view_dist)
    public void ProgressClick() {

        startActivity(new Intent(getActivity(), DistanceActivity.class));
    }


    /**
     * Returns false when getPackageInfo throws NameNotFoundException and true otherwise; the flag
     * asks for activity info, which is not used here.
     */
    public boolean fitInstalled() {
        boolean app_installed;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(GOOGLE_FIT_APP_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            app_installed = true;
            Timber.d("fitInstalled: true");
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;

            Timber.d("fitInstalled: false");
        }
        return app_installed;
    }

    //region receiver
    private void regRec() {
        // These two actions are the only broadcasts the receiver sees; the default branch handles
        // anything else that arrives.
        IntentFilter f = new IntentFilter();
        f.addAction("com.dralerio.v2.dashboard.PlayAnimation");
        f.addAction("com.dralerio.v2.dashboard.StopAnimation");
        context.registerReceiver(mLifelogBroadcastReceiver, f);
    }


    BroadcastReceiver mLifelogBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    // The start action is only logged; nothing in the UI changes.
                    case "com.dralerio.v2.dashboard.PlayAnimation":
                        Timber.d("onReceive: START_SYNC_ANIMATION_ACTION");
                        break;
                    case "com.dralerio.v2.dashboard.StopAnimation":
                        Timber.d("onReceive: STOP_SYNC_ANIMATION_ACTION");
                        // Passing true makes refreshLifelog also save the chat summary to
                        // preferences.
                        refreshLifelog(true);
                        break;
                    default:
                        Timber.d("onReceive: " + intent.getAction());
                }
            } else
                Utils.showToast("intent found null", context);

        }
    };
    //endregion

    //region on Destroy
    @Override
    public void onDestroy() {
        // unreg receiver
        context.unregisterReceiver(mLifelogBroadcastReceiver);

        // unbind service
        context.unbindService(serviceConnection);

        // The receiver and the binding are released here, against the activity captured in
        // onCreateView, before the superclass call.
        super.onDestroy();
    }
    //endregion

    //region service connection
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // cast the IBinder and get the LifeLogService instance
            LifeLogService.LocalBinder binder = (LifeLogService.LocalBinder) service;
            // The cast assumes the in-process LocalBinder; the service reference becomes usable
            // from this point on.
            mLifeLogService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
    //endregion

    //region refresh Lifelog ui
    public void refreshLifelog(boolean fromSync) {
        // Reads today's row, sets each ring's maximum and value, and fills the text views. When
        // fromSync is true it also stores a multi-line summary.
        Timber.d("refreshLifelog: %s", fromSync);

        StringBuilder builder = new StringBuilder();
        LifeLogTrack lifeLogTrack;
        builder.append("My daily lifelog ");

        LifeLogTrackTable lifeLogTrackTable = new LifeLogTrackTable(getActivity());
        // The lookup key is today's date written as day/month/year with an English locale, so it
        // must match the format the rows were stored under.
        String curDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // The result is null when no row exists for today. That case is handled below by showing
        // zeros.
        lifeLogTrack = lifeLogTrackTable.getLastDataByDate(curDate);

        //Set the ProgressView max value depending on User Target
        circleProgressViewCal.setMaxValue(spfUser.getInt("target_cal", 2500));
        circleProgressViewStep.setMaxValue(spfUser.getInt("TARGET_step", 10000));
        // The distance target is stored in kilometres and scaled to metres so it matches the ring
        // value. For example, 3.5 becomes 3500.
        circleProgressViewDis.setMaxValue((int) (spfUser.getFloat("target_dist", 5.1f) * 1000));

        String l = "km";
        // Returning early here leaves the last-sync label and the chat summary unchanged.
        if (lifeLogTrack == null) {
            circleProgressViewCal.setValue(0);
            circleProgressViewStep.setValue(0);
            circleProgressViewDis.setValue(0);
            tvCalValue.setText("0");
            tvStepValue.setText("0");
            tvDistanceValue.setText("0");
            return;
        }

        try {
            // The stored distance is in metres and becomes kilometres here. For example, "2500"
            // becomes 2.5.
            float totalDistance = (Float.parseFloat(lifeLogTrack.getTotalDistance())) / 1000;

            // A length preference of 0 means kilometres; any other value shows miles. For example,
            // 2.5 km × 0.621371 = 1.5534275, which is then formatted by PhoneHomeActivity.df.
            if (spfUser.getInt("length", 0) == 0)
                tvDistanceValue.setText(PhoneHomeActivity.df.format(totalDistance));
            else {
                l = "miles";
                tvDistanceValue.setText(PhoneHomeActivity.df.format((0.621371f * totalDistance)));
            }
        } catch (Exception e) {
            // If parsing fails, the old distance text stays in place and the unit label remains
            // "km".
            e.printStackTrace();
        }

        String steps = lifeLogTrack.getTotalSteps();
        String calories = lifeLogTrack.getTotalCalories();
        tvStepValue.setText(steps);
        tvCalValue.setText(calories);

        // parseInt throws on a non-integer string, and nothing in this method catches it.
        circleProgressViewCal.setValueAnimated(Integer.parseInt(lifeLogTrack.getTotalCalories()));
        circleProgressViewStep.setValueAnimated(Integer.parseInt(lifeLogTrack.getTotalSteps()));
        // The ring value stays in metres, matching the maximum set above.
        circleProgressViewDis.setValueAnimated(Float.parseFloat(lifeLogTrack.getTotalDistance()));

        if (fromSync) {
            // setLastSyncTime also rewrites lastSync_TextView. It returns an empty string when no
            // sync time is stored, which leaves the summary with no time part.
            builder.append(setLastSyncTime())
                    .append("\n Steps ").append(lifeLogTrack.getTotalSteps())
                    .append("\n Calories ").append(lifeLogTrack.getTotalCalories())
                    .append("\n Distance ").append(tvDistanceValue.getText().toString()).append(l);
            spfUser.edit().putString("life_log_for_chat", builder.toString()).apply();
        }

        // This second call runs on every refresh that has a row, so the last-sync label is
        // refreshed even when fromSync is false.
        Timber.d("setLastSyncTime: Time: %s", setLastSyncTime());
    }
    //endregion


    //region last sync time
    private String setLastSyncTime() {
        // The time is stored in epoch milliseconds. A stored 0 means no sync yet: the label keeps
        // its old text and the method returns "".
        long lastSyncTime = spfUser.getLong("sync_time", 0);
        if (lastSyncTime == 0)
            return "";

        Calendar syncCal = Calendar.getInstance();
        syncCal.setTimeInMillis(lastSyncTime);

        Calendar cal = Calendar.getInstance();

        String frm_google_fit = context.getResources().getString(R.string.from_google_fit);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

        // A sync is treated as today's only when the two year and day-of-year numbers are equal.
        // In that case the label shows just the time.
        if (syncCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && syncCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {

            String sync_at = context.getResources().getString(R.string.sync_at);

            lastSync_TextView.setText(sync_at + sdf.format(syncCal.getTime()) + frm_google_fit);

            // The two return strings differ: the same-day branch starts with "on ", while the
            // other branch starts with the sync_on resource text.
            return "on " + TimeToString.getFormattedDateDash(syncCal.getTime()) + " at " + sdf.format(syncCal.getTime());
        } else {

            String sync_on = context.getResources().getString(R.string.sync_on);

            lastSync_TextView.setText(sync_on + TimeToString.getFormattedDateDash(syncCal.getTime()) + frm_google_fit);
            return sync_on + TimeToString.getFormattedDateDash(syncCal.getTime()) + " at " + sdf.format(syncCal.getTime());
        }
    }
    //endregion
}
