/*
 * Shows the user's gym attendance history as a list fed by a local Room table. onCreateView
 * prepares the API client, the "spf_user" preferences and the log DAO, and onViewCreated relies on
 * all three. onViewCreated attaches the adapter, starts observing the table and then calls
 * getLogs. getLogs fetches the logs on a background thread and inserts each one into that table.
 * The list is refreshed only through the observer, not from the network result itself.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.Gym_Attendance_QR.Adapters.GymLogsAdapter;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDao;
import com.dralerio.phone.Gym_Attendance_QR.DB.GymLogsDataEntity;
import com.dralerio.phone.Gym_Attendance_QR.Response.GymLogs;
import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.facebook.FacebookSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

public class FragmentLogs extends Fragment {

    @BindView(R.id.recycler_attendanceHistory) RecyclerView recycler_attendanceHistory;
    @BindView(R.id.No_Attetndance_TextView) TextView No_Attetndance_TextView;
    Context context;
    APIInterface apiInterface;
    SharedPreferences spUser;
    GymLogsAdapter gymLogsAdapter;
    GymLogsDao gymLogsDao;

    /**
     * Puts the gym code into the arguments bundle under "gym_code"; the framework keeps arguments
     * when it recreates the fragment, which it does not do for constructor parameters.
     */
    public static FragmentLogs newInstance(String gymCode) {
        Bundle args = new Bundle();
        args.putString("gym_code", gymCode);
        FragmentLogs fragment = new FragmentLogs();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendance_history, container, false);
        ButterKnife.bind(this, rootView);
        context = getActivity();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        // FragmentQRCodeIntro reads the same "spf_user" file; here only the "gm_contact" entry is
        // used, in getLogs.
        spUser = FacebookSdk.getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The DAO serves both the observed query in onViewCreated and the inserts in getLogs, so
        // it must be set before either of them runs.
        gymLogsDao = RoomDB.getRoomDB(context).gymLogsDao();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycler_attendanceHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_attendanceHistory.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recycler_attendanceHistory.setItemAnimator(new DefaultItemAnimator());
        gymLogsAdapter = new GymLogsAdapter(getContext());
        recycler_attendanceHistory.setAdapter(gymLogsAdapter);

        // The LiveData is observed with the fragment's view as owner, so every insert made by getLogs()
        // reaches onChanged on the main thread and redraws the list without a manual refresh.
        gymLogsDao.getAttendanceLogs().observe(getViewLifecycleOwner(), new Observer<List<GymLogsDataEntity>>() {
            @Override
            public void onChanged(List<GymLogsDataEntity> gymLogsDataEntities) {
                Timber.d("Entity Size : %d\n", gymLogsDataEntities.size());
                // An empty result, as on first launch before any fetch has stored rows, shows the
                // no-attendance text; one or more rows hide it.
                if (gymLogsDataEntities.size() == 0)
                    No_Attetndance_TextView.setVisibility(View.VISIBLE);
                else
                    No_Attetndance_TextView.setVisibility(View.GONE);

                // Each change hands the adapter the whole current list rather than only what
                // changed.
                gymLogsAdapter.setArrayList(gymLogsDataEntities);
            }
        });

        // Called after the observer is attached, so rows already stored show at once and fetched
        // rows appear as they are inserted.
        getLogs();


    }


    @OnClick(R.id.backattendance_ImageView)
    public void backPressed() {
        // With an empty back stack the button does nothing.
        if (getFragmentManager().getBackStackEntryCount() != 0)
            getFragmentManager().popBackStack();

    }



    public void getLogs() {
        // The blocking request and the inserts run on the io scheduler, and the observer callbacks
        // below run on the main thread. Any exception thrown inside the action ends in onError.
        Completable.fromAction(() -> {

            // With no stored contact, an empty string is sent as EmployeeCode.
            final String mobile_Number = spUser.getString("gm_contact", "");

            Map<String, Object> jsonParams = new HashMap<String, Object>();
            jsonParams.put("EmployeeCode", mobile_Number);

            Response<GymLogs> clubResponse = apiInterface.getAttendanceByMobile(jsonParams).execute();
            if (clubResponse == null) {
                return;
            }

            // A non-2xx response stores nothing and still completes normally.
            if (clubResponse.isSuccessful()) {

                List<GymLogsDataEntity> attendanceLogs = clubResponse.body().getData();
                Timber.d("\nTrainer_Data : %s \n Size : %d\n", attendanceLogs, attendanceLogs.size());

                for (GymLogsDataEntity logsData : attendanceLogs) {
                    // Rows are inserted one at a time, so the observer may be notified several
                    // times during one fetch.
                    gymLogsDao.insert(logsData);
                }
            }


        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("_onComplete: ");

            }

            @Override
            public void onError(Throwable e) {
                // Network or database failures are only logged, and the list keeps showing what
                // Room already holds.
                Timber.e(e);

            }
        });
    }




}
