/*
 * Shows the user's past workout sessions as an expandable list of dates, each holding its
 * sessions, read from SummaryTable, with a calendar that marks session dates and can narrow the
 * list to one day. A swipe or the refresh button queues a background download worker and rebuilds
 * the list from the local table five seconds later; the broadcast
 * "ACTION_PREVIOUS_RESULTS_DOWNLOADED" also reloads it. Tapping a session opens one of two result
 * screens by event type. A club session (type 3) with no stored heart-rate graph is first fetched
 * from the club API and written to ClubTable on an io thread. A long press deletes the session
 * locally, in Firebase and, for types 3 and 4, through a worker. Two static fields remember the
 * last touched group and child so the list can reopen there when it is refilled.
 */
package com.dralerio.phone.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.RetrofitCallBack;
import com.dralerio.phone.beat.BeatResultActivity;
import com.dralerio.phone.gym.result.ResultActivity;
import com.dralerio.phone.utils.ConnectionUtility;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.FragmentRefreshListener;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.dralerio.phone.utils.shared.vo.VOSummary;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melnykov.fab.FloatingActionButton;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SummaryFragment extends Fragment implements FragmentRefreshListener {
    public static final String TAG = "SummaryFragment";
    /**
     * Index of the last group the user clicked or long-pressed. Because it is static, it is shared
     * by every instance and outlives a recreated fragment, so fillList can reopen the same group
     * after returning from a result screen.
     */
    public static int LOG_PARENT_POSITION;
    /**
     * Child index from the last child click, reset to 0 on long press; fillList passes it as the
     * second argument of setSelectionFromTop.
     */
    public static int LOG_CHILD_POSITION;

    @BindView(R.id.txtdisdate)
    TextView txtdisdate;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendarView;
    @BindView(R.id.refresh_button)
    FloatingActionButton refreshButton;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_CL)
    ConstraintLayout rootCL;
    @BindView(R.id.downloading_CL)
    ConstraintLayout downloading_CL;
    @BindView(R.id.downloading_TextView)
    TextView downloading_TextView;
    @BindView(R.id.downloading_ProgressBar)
    ProgressBar downloading_ProgressBar;
    /**
     * True while the expanded calendar constraint set is applied; toggleCalendarView flips it
     * after choosing which layout to clone.
     */
    boolean show = false;
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListner;
    /**
     * Start time of the club session being downloaded, kept so the completion callback of
     * insertInClubTableAsync can pass it as "session_id"; a second download started before the
     * first completes overwrites it.
     */
    long timestamp;
    /**
     * Formats the month label above the calendar as abbreviated month name, a dash and a
     * four-digit year, in the device locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.getDefault());
    SummaryTable summaryTable;
    View view;
    DatabaseReference uuidRef;
    Animation rotationAnimation;
    ConnectionUtility checkConnection;
    /**
     * Backing list for the adapter and the calendar dots: set from getUniqueDates by fillList or
     * loadExpandableList, or replaced by one day's sessions when a calendar day is clicked.
     */
    ArrayList<VOSummary> summaryArrayList;
    ExpandableListView summary_ExpandableList;
    ExpandableAdapter adapter;
    SharedPreferences spf_user, spfFreestyle;
    SharedPreferences.Editor resultEditor;
    ConnectivityManager connectivityManager;
    int resultCount;
    private Context context;
    String cal;
    String avgBPM, uuid;
    boolean is24Hr;
    SharedPreferences spfUser;
    /**
     * Remembered visibility of the download panel. Applying a cloned ConstraintSet also applies
     * the visibility stored in that layout, so toggleCalendarView restores the panel from this
     * value afterwards.
     */
    int downloading_CLVisibility;
    /**
     * Band colours for the session rows, resolved once in onViewCreated and chosen by switchColor.
     */
    int colorFreestyle;
    int colorAccent;
    int colorNormal;
    int colorClub;
    int colorEndurance;
    int colorImpulse;

    /**
     * Creates the fragment with an empty argument bundle; nothing reads arguments in this class.
     */
    public static SummaryFragment newInstance() {
        SummaryFragment summaryFragment = new SummaryFragment();
        Bundle args = new Bundle();
        summaryFragment.setArguments(args);
        return summaryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity serves as context for preferences, tables, the receiver and dialogs
        // throughout the fragment's life.
        context = getActivity();
        is24Hr = DateFormat.is24HourFormat(ApplicationClass.getAppContext());
        summaryTable = new SummaryTable(context, null);
        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The stored user id, or an empty string when none is saved.
        uuid = spfUser.getString("user_id", "");
        initializeString();
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void initializeString() {
        Resources res = getResources();
        cal = res.getString(R.string.cal);
        avgBPM = res.getString(R.string.avg_bpm);
    }

    /**
     * Starts from the collapsed layout, which is also the constraint set toggleCalendarView
     * returns to when hiding the calendar.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history_result_hide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters here: the list is loaded before initCalenderDots because the dot loop
        // walks summaryArrayList, which loadExpandableList assigns even when it is empty.
        ButterKnife.bind(this, view);
        this.view = view;

        // Registered on every view creation and unregistered in onDestroyView and onDestroy.
        // Failures from unregistering, such as a receiver that is not registered, are swallowed there.
        context.registerReceiver(
                receiver,
                new IntentFilter("ACTION_PREVIOUS_RESULTS_DOWNLOADED"));

        // The download panel starts hidden and is shown only while a club session is being
        // fetched.
        downloading_CLVisibility = View.GONE;

        colorNormal = ContextCompat.getColor(context, R.color.colorGridZone1End);
        colorClub = ContextCompat.getColor(context, R.color.red);
        colorImpulse = ContextCompat.getColor(context, R.color.colorGridZone5End);
        colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        colorFreestyle = ContextCompat.getColor(context, R.color.colorBlack);
        colorEndurance = ContextCompat.getColor(context, R.color.colorBiceps);

        rotationAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotator);
        rotationAnimation.setRepeatCount(Animation.INFINITE);

        spf_user = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        spfFreestyle = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE);
        resultEditor = spfFreestyle.edit();
        resultCount = spfFreestyle.getInt("result_count", 0);

        summary_ExpandableList = view.findViewById(R.id.summary_ExpandableList);
        // The built-in indicators are removed; getGroupView draws its own up or down arrow
        // instead.
        summary_ExpandableList.setGroupIndicator(null);
        summary_ExpandableList.setChildIndicator(null);
        summary_ExpandableList.setChildDivider(ContextCompat.getDrawable(getActivity(), R.color.colorTransparent));
        summary_ExpandableList.setDivider(ContextCompat.getDrawable(getActivity(), R.color.colorTransparent));

        checkConnection = new ConnectionUtility();

        // Points at the Firebase node user/<user_id>; deleting a session clears its child under
        // "result".
        uuidRef = FirebaseDatabase.getInstance().getReference().child("user").child(context.getSharedPreferences("spf_user", Context.MODE_PRIVATE).getString("user_id", ""));

        loadExpandableList();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Without internet it shows a message and stops the spinner. Otherwise it queues the club
        // download worker with the stored mail and 0L. After a fixed five-second wait it stops the
        // spinner and rebuilds the list from the local table, whether or not the worker has
        // finished.
        swipeRefreshListner = () -> {
            ConnectionUtility connectionUtility = new ConnectionUtility();
            if (!connectionUtility.isInternetAvailable()) {
                toggleProgress("Requires Internet", View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            String email = spfUser.getString("mail", "");
            new SummaryTable(context).getLastTimeStamp(3);
            new WorkCreator().createDownloadClubApiWorker(
                    requireContext(),
                    email,
                    0L
            );

            // The Handler binds to the looper of the calling thread, which is the UI thread for
            // refresh callbacks and button clicks.
            new Handler().postDelayed(() -> {
                swipeRefreshLayout.setRefreshing(false);
                this.onRefresh();
            }, 5000);
        };
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListner);

        compactCalendarView.setUseThreeLetterAbbreviation(true);
        // Marks the dates present in summaryArrayList on the calendar and installs the day-click
        // and month-scroll listeners.
        initCalenderDots();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clock format is read again here because the user may have changed the system setting
        // while away from this screen.
        is24Hr = DateFormat.is24HourFormat(ApplicationClass.getAppContext());
        // Rebuilds the list on every resume, so deletions or downloads done elsewhere appear and
        // the remembered group is expanded again.
        fillList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            int surveyShowThreshold = spfFreestyle.getInt("survey_count", 0);
            spfFreestyle.getBoolean("isSurveyRequired", false);
            int surveyTurn = resultCount % surveyShowThreshold;
        }
    }

    /**
     * Calling the listener directly does not show the spinner, so it is switched on first; the
     * listener later turns it off.
     */
    @OnClick(R.id.refresh_button)
    public void onRefreshClick() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshListner.onRefresh();
    }

    /**
     * Swaps the root constraints between the collapsed and expanded layouts and animates the
     * change with a one-second ChangeBounds transition that overshoots slightly at both ends.
     */
    @OnClick(R.id.calenderlayout_LL)
    public void toggleCalendarView() {
        ConstraintSet cs = new ConstraintSet();

        // show is true while the calendar is expanded, so this branch collapses it.
        if (show) {
            txtdisdate.setVisibility(View.GONE);
            cs.clone(getActivity(), R.layout.activity_history_result_hide);
        } else {
            txtdisdate.setVisibility(View.VISIBLE);
            cs.clone(getActivity(), R.layout.activity_history_result_show);
        }
        show = !show;

        Transition changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        changeBounds.setDuration(1000);
        TransitionManager.beginDelayedTransition(rootCL, changeBounds);

        cs.applyTo(rootCL);

        // Re-applies the remembered panel visibility, which the cloned layout's constraints have
        // just overwritten.
        downloading_CL.setVisibility(downloading_CLVisibility);
    }

    /**
     * Reloads all dates from the table and sets a fresh adapter, since the adapter keeps its own
     * copy of the list. It then expands and scrolls to the remembered group. If that throws, it
     * tries the group before it with no offset, and any failure there is ignored.
     */
    private void fillList() {
        summaryArrayList = summaryTable.getUniqueDates();
        summary_ExpandableList.setVisibility(View.VISIBLE);
        adapter = new ExpandableAdapter(context, summaryArrayList);
        summary_ExpandableList.setAdapter(adapter);
        try {
            summary_ExpandableList.expandGroup(LOG_PARENT_POSITION);
            summary_ExpandableList.setSelectionFromTop(LOG_PARENT_POSITION, LOG_CHILD_POSITION);
        } catch (Exception e) {
            try {
                summary_ExpandableList.expandGroup(LOG_PARENT_POSITION - 1);
                summary_ExpandableList.setSelectionFromTop(LOG_PARENT_POSITION - 1, 0);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * With stored sessions it fills the list and attaches click handlers. With none, it only marks
     * the "adb_history_result" preference as "shown" when that preference already holds a value.
     * Click handlers are therefore attached only once data exists, for example when the download
     * broadcast calls this again.
     */
    public void loadExpandableList() {
        summaryArrayList = new ArrayList<>();

        summaryArrayList = summaryTable.getUniqueDates();
        if (summaryArrayList.size() != 0) {
            fillList();
            setClickEvents();
        } else {
            String ads = spfFreestyle.getString("adb_history_result", "");
            if (!TextUtils.isEmpty(ads)) {
                spfFreestyle.edit().putString("adb_history_result", ("shown")).apply();
            }
        }
    }

    /**
     * Wires the three list gestures: a child tap opens a result, a group tap is recorded before
     * its default expand or collapse, and a long press on a child offers deletion.
     */
    private void setClickEvents() {
        summary_ExpandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Recorded so fillList can reopen this group when the user comes back from the result
            // screen.
            LOG_PARENT_POSITION = groupPosition;
            LOG_CHILD_POSITION = childPosition;
            VOSummary vo = adapter.getGroup(groupPosition);
            VOSummaryDetail child = adapter.getChild(groupPosition, childPosition);
            String resultStatus = child.getResultStatus();

            String resultId = child.getResultId();
            long sessionId = child.getTimeStamp();
            long timeStamp = child.getTimeStamp();

            int eventType = Integer.parseInt(child.getEventType());
            // Event types 3, 4, 6, 10 and 19 open BeatResultActivity with the event type and the
            // start timestamp as session id; every other type opens ResultActivity with
            // "to_call_api" set. Both paths also save the result id in the spf_freestyle
            // preferences.
            if (eventType == 4 || eventType == 3 || eventType == 10 || eventType == 6 || eventType == 19) {
                resultEditor.putString("result_id", resultId);
                resultEditor.apply();
                // A club session whose heart-rate graph is not yet in ClubTable is downloaded
                // first; the screen opens from insertInClubTableAsync once the rows are stored.
                if (eventType == 3 &&
                        new ClubTable(context).getGraphDetails(resultId).size() == 0) {
                    String hrStartTimeStamp = String.valueOf(timeStamp);
                    downloadClubDetailResult(hrStartTimeStamp, resultId);
                } else {
                    startActivity(
                            new Intent(context, BeatResultActivity.class)
                                    .putExtra("result_id", resultId)
                                    .putExtra("event_type", eventType)
                                    .putExtra("session_id", sessionId));
                }
            } else {
                resultEditor.putString("result_id", resultId);
                resultEditor.apply();
                startActivity(
                        new Intent(context, ResultActivity.class)
                                .putExtra("result_id", resultId)
                                .putExtra("to_call_api", true));
            }
            // Returning true marks the child click as handled.
            return true;
        });

        summary_ExpandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Log.d(TAG, "setClickEvents: " + groupPosition);
            LOG_PARENT_POSITION = groupPosition;
            // Returning false lets the list perform its normal expand or collapse.
            return false;
        });

        summary_ExpandableList.setOnItemLongClickListener((parent, view, position, id) -> {
            // The list reports the adapter's combined id here. Because getGroupId and getChildId
            // return plain positions, the bits of that id decode as a packed position with the
            // group and child of the pressed row.
            long packedPosition = id;
            int itemType = ExpandableListView.getPackedPositionType(packedPosition);
            LOG_PARENT_POSITION = ExpandableListView.getPackedPositionGroup(packedPosition);
            LOG_CHILD_POSITION = 0;
            // Only child rows offer deletion; a long press on a group header is still consumed by
            // the return value below.
            if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                String resultid = ((VOSummaryDetail) parent.getItemAtPosition(position)).getResultId();
                new AlertDialog.Builder(context)
                        .setTitle("Delete")
                        .setIcon(R.drawable.ic_delete_black_24dp)
                        .setMessage("Are you sure you want to delete this session?")
                        .setPositiveButton("Delete",
                                (dialog, which) -> {
                                    // The record is read before deleteRecords removes it, because
                                    // its event type, url and timestamp are needed afterwards.
                                    VOSummaryDetail vo = summaryTable.getDataByResultID(resultid);
                                    Log.d(TAG, "setClickEvents: " + vo.toString());
                                    summaryTable.deleteRecords(resultid);
                                    new GymResultDatabase(context)
                                            .deleteSession(resultid);
                                    // Writing null removes the result node from Firebase.
                                    uuidRef.child("result").child(resultid).setValue(null);

                                    String eventType = vo.getEventType();

                                    // event types 3 and 4 are also deleted through the club worker
                                    if (eventType.equals(String.valueOf(3)) ||
                                            eventType.equals(String.valueOf(4))) {
                                        new WorkCreator().deleteClubSession(
                                                requireContext(),
                                                vo.getUrl(),
                                                vo.getTimeStamp(),
                                                resultid
                                        );
                                    }

                                    // setData only notifies the adapter, whose copied list still
                                    // holds the deleted row; onRefresh then rebuilds the list from
                                    // the table.
                                    if (summary_ExpandableList.getAdapter() != null) {
                                        adapter.setData();
                                    }

                                    onRefresh();
                                })
                        .setNegativeButton(
                                "Cancel",
                                (dialog, which) -> {
                                })
                        .show();
            }
            return true;
        });

    }

    /**
     * Despite its name, the local uuid holds the stored mail, which the club API takes as the user
     * key. The method checks the inputs and connectivity, shows the download panel, requests the
     * heart-rate samples for the session start time and hands a successful body to
     * insertInClubTableAsync.
     */
    private void downloadClubDetailResult(String hrStartTimeStamp, String resultId) {
        String uuid = spf_user.getString("mail", "");
        // An empty mail, or an empty or "0" start time, cannot identify a club session, so only a
        // short toast is shown.
        if (TextUtils.isEmpty(uuid) || (TextUtils.isEmpty(hrStartTimeStamp) || hrStartTimeStamp.equals("0"))) {
            Log.d(TAG, "downloadClubDetailResult: " + uuid + " => " + resultId + " => " + hrStartTimeStamp);
            Toast.makeText(context, "Cannot Download", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean internetAvailable = new ConnectionUtility().isInternetAvailable();
        if (internetAvailable) {
            // Stored as well as applied, so a calendar toggle during the download keeps the panel
            // on screen.
            downloading_CLVisibility = View.VISIBLE;
            downloading_CL.setVisibility(View.VISIBLE);
            toggleProgress("Downloading Session Details", View.VISIBLE);
            timestamp = Long.parseLong(hrStartTimeStamp);
            APIClient.getClubClient().create(APIInterface.class)
                    .getHRSessionDetails(
                            uuid,
                            hrStartTimeStamp)
                    .enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-2xx response shows an error that toggleProgress clears after
                            // three seconds.
                            if (!response.isSuccessful()) {
                                toggleProgress("Error Accessing Result", View.GONE);
                                return;
                            }
                            try {
                                insertInClubTableAsync(response.body().string(), resultId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                toggleProgress("Error Accessing Result", View.GONE);
                            }
                        }

                        @Override
                        public void onFail(Call<ResponseBody> call, Throwable t) {
                            toggleProgress("Slow Internet Connection", View.GONE);
                        }
                    });


        } else {
            // The panel is not made visible on this path; only the message text and the
            // three-second clearing run.
            downloading_TextView.setVisibility(View.VISIBLE);
            toggleProgress("Check Internet Connection", View.GONE);
        }
    }

    /**
     * Sets the message and the spinner visibility. A non-empty message with the spinner hidden
     * counts as a final status. For example, toggleProgress("Slow Internet Connection", GONE)
     * shows the text, and three seconds later it calls itself with an empty message, which
     * schedules nothing further, and hides the panel. A VISIBLE call schedules no clearing.
     */
    private void toggleProgress(String s, int visibility) {
        downloading_TextView.setText(s);
        downloading_ProgressBar.setVisibility(visibility);
        if (!TextUtils.isEmpty(s) && visibility == View.GONE) {
            new Handler().postDelayed(() -> {
                toggleProgress("", View.GONE);
                downloading_CLVisibility = View.GONE;
                downloading_CL.setVisibility(downloading_CLVisibility);
            }, 3000);
        }
    }

    /**
     * Sets the header to the current month and adds one dot per date in summaryArrayList. Each
     * date string is read as day, month and four-digit year with no separators, giving midnight in
     * the default time zone; a date that cannot be parsed is logged and skipped.
     */
    public void initCalenderDots() {

        SimpleDateFormat dateformate = new SimpleDateFormat("ddMMyyyy");
        String todaysDate = simpleDateFormat.format(System.currentTimeMillis());
        txtdisdate.setText(todaysDate);
        for (int i = 0; i < summaryArrayList.size(); i++) {

            try {
                Date date = dateformate.parse(summaryArrayList.get(i).getDate());
                long epoch = date.getTime();
                compactCalendarView.addEvent(new Event(getResources().getColor(R.color.blue_view), epoch, ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                long epoch = dateClicked.getTime();
                // Replaces the list with that day's sessions only; the full list returns on the
                // next fillList, for example on resume or refresh.
                summaryArrayList = summaryTable.getSessionsForDay(epoch);
                if (summaryArrayList.size() == 0) {
                    Toast
                            .makeText(getActivity(), "No sessions for selected date", Toast.LENGTH_LONG)
                            .show();
                }
                adapter = new ExpandableAdapter(context, summaryArrayList);
                summary_ExpandableList.setAdapter(adapter);

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Only the header label follows the scroll; the list is left unchanged.
                txtdisdate.setText(simpleDateFormat.format(firstDayOfNewMonth));
            }
        });
    }

    /**
     * Refresh callback from FragmentRefreshListener; it simply rebuilds the list from the local
     * table.
     */
    @Override
    public void onRefresh() {
        fillList();
    }

    /**
     * Reloads the list when the download of previous results is announced, which also attaches the
     * click handlers if the list started empty.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is returned early because a switch on a null String throws
            // NullPointerException.
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "ACTION_PREVIOUS_RESULTS_DOWNLOADED":
                    loadExpandableList();
                    break;
            }
        }
    };

    /**
     * Parses a body whose "data" object maps timestamp keys to heart-rate strings, builds one
     * SessionHrDetails per key tagged with resultId, and inserts them into ClubTable on the io
     * scheduler. For example, {"data":{"1000":"85"}} yields one row with timestamp 1000 and rate
     * 85. Completion runs on the main thread and opens the result screen; any JSON or number error
     * goes to onError.
     */
    void insertInClubTableAsync(String body, String resultId) {
        Completable.fromAction(() -> {
            JSONObject jsonObject1 = new JSONObject(body);
            JSONObject jsonObject2 = jsonObject1.getJSONObject("data");

            Iterator<String> keys = jsonObject2.keys();

            List<SessionHrDetails> sessionHrDetails = new ArrayList<>();
            while (keys.hasNext()) {
                SessionHrDetails temp = new SessionHrDetails();
                temp.setResultid(resultId);
                String tempKey = keys.next();
                long keyTime = Long.parseLong(tempKey);
                temp.setTimestamp(keyTime);
                temp.setHr((Integer.parseInt(jsonObject2.getString(tempKey))));
                sessionHrDetails.add(temp);
            }
            // The application context is used, so the insert does not depend on the fragment still
            // being attached.
            new ClubTable(ApplicationClass.getAppContext()).insert(sessionHrDetails);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        toggleProgress("", View.GONE);
                        downloading_CLVisibility = View.GONE;
                        downloading_CL.setVisibility(downloading_CLVisibility);
                        // Fragment.startActivity throws when the fragment is no longer attached,
                        // for instance if the user left during the download; that case is only
                        // logged.
                        try {
                            startActivity(
                                    new Intent(context, BeatResultActivity.class)
                                            .putExtra("result_id", resultId)
                                            .putExtra("event_type", 3)
                                            .putExtra("session_id", timestamp));
                        } catch (Exception e) {
                            Log.e(TAG, "onPostExecute: ", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toggleProgress("Error Downloading Session Details", View.GONE);
                        Timber.e(e);
                    }
                });
    }

    /**
     * Adapter over a private copy of the date list, so later reassignment of summaryArrayList does
     * not change it; new data needs a new adapter, as fillList and the day-click listener create.
     */
    class ExpandableAdapter extends BaseExpandableListAdapter {
        ArrayList<VOSummary> parentArrayList;
        TimeToString timeToString;
        private LayoutInflater inflater;

        ExpandableAdapter(Context context, ArrayList<VOSummary> summaryArrayList) {
            inflater = LayoutInflater.from(context);
            parentArrayList = new ArrayList<>();
            parentArrayList.addAll(summaryArrayList);
            timeToString = new TimeToString();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Only tells the list to redraw; it does not reload the copied data.
         */
        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return parentArrayList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A date whose details list is null is shown with no children.
            return (getGroup(groupPosition).getHistoryDetails() != null) ? getGroup(groupPosition).getHistoryDetails().size() : 0;
        }

        @Override
        public VOSummary getGroup(int groupPosition) {
            return parentArrayList.get(groupPosition);
        }

        @Override
        public VOSummaryDetail getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getHistoryDetails().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions; the long-press handler's decoding of the reported id relies
            // on this.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Always inflates a new row rather than reusing convertView, formats the date, and picks
         * the arrow from the list's current expansion state. If anything throws, a bare inflated
         * row is returned.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View row;

            try {
                VOSummary vo = getGroup(groupPosition);
                row = inflater.inflate(R.layout.layout_timeline, parent, false);
                String date = new TimeToString().getDateddMMMMyyyy(vo.getDate());
                TextView summaryDate_TextView = row.findViewById(R.id.summaryDate_TextView);
                summaryDate_TextView.setText(date);

                ImageView img_arrow = row.findViewById(R.id.img_arrow);


                if (summary_ExpandableList.isGroupExpanded(groupPosition))
                    img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.up_black_24));
                else
                    img_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.down_black_24));


            } catch (Exception e) {
                row = inflater.inflate(R.layout.layout_timeline, parent, false);
            }

            return row;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            VOSummaryDetail vo = getChild(groupPosition, childPosition);
            View row;

            // Child rows are recycled only for "complete" results, which set the details icon and
            // panel; other statuses get a freshly inflated row.
            if (convertView == null || !vo.getResultStatus().equals("complete"))
                row = inflater.inflate(R.layout.layout_summary_details, parent, false);
            else
                row = convertView;

            LinearLayout eventDetails_LinearLayout = row.findViewById(R.id.eventDetails_LinearLayout);
            TextView summaryTime_TextView = row.findViewById(R.id.summaryTime_TextView);
            String time = timeToString.stringKKMMSSToFormat(vo.getEventTime(), is24Hr);
            summaryTime_TextView.setText(
                    vo.getEventName() +
                            " at " +
                            time);

            // The duration is stored in seconds and turned into display text by TimeToString.
            String durationTime = new TimeToString().secondsToString(Integer.parseInt(vo.getDuration()));
            TextView summary_duration = row.findViewById(R.id.summary_duration);
            summary_duration.setText(durationTime);

            // A stored rate of "0" is shown as "--" instead of a number.
            String hr = vo.getHeartRate() + " " + avgBPM;
            if (vo.getHeartRate().equalsIgnoreCase("0"))
                hr = "--";
            try {
                String hrStr = vo.getHeartRate();

                // Rates of 55 or below are replaced by 62 for the calorie estimate only; the
                // displayed rate keeps the stored value.
                if (Float.parseFloat(hrStr) <= 55)
                    hrStr = "62";

                double calories_;

                String gender = spfUser.getString("gender", "");

                // Genders starting with "m" in any case use the male coefficients, and every other
                // value, including empty, uses the female ones. Zero or unparsable inputs fall
                // back to rate 90, weight 70 (male) or 60 (female), and age 24. For example, a
                // male with rate 100, weight 70 and age 24 gives -55.0969 + 63.09 + 13.916 +
                // 4.8408 = 26.7499.
                if (gender.toLowerCase().startsWith("m")) {
                    // male
                    calories_ =
                            -55.0969 +
                                    (0.6309 * parseWithDefaultValue(hrStr, 90)) +
                                    (0.1988 * parseWithDefaultValue(spfUser.getString("weight", "70"), 70));
                    calories_ =
                            calories_ +
                                    (0.2017 * parseWithDefaultValue(spfUser.getString("age", "24"), 24));
                } else {
                    // female
                    calories_ =
                            -20.4022 +
                                    (0.4472 * parseWithDefaultValue(hrStr, 90)) -
                                    (0.1263 * parseWithDefaultValue(spfUser.getString("weight", "60"), 60));
                    calories_ =
                            calories_ +
                                    (0.074 * parseWithDefaultValue(spfUser.getString("age", "24"), 24));
                }

                // 4.184 is the joules-per-calorie factor; continuing the example, 26.7499 / 4.184
                // is about 6.3934.
                calories_ = calories_ / 4.184;


                // Multiplying by 60 and by the duration in hours equals multiplying by the
                // duration in minutes; a 1800-second session turns 6.3934 into about 191.80. A
                // zero or unparsable duration gives 0.
                calories_ =
                        calories_ *
                                60 *
                                (parseWithDefaultValue(vo.getDuration(), 0) / 3600f);

                // The estimate is written back into the detail object, so the catch branch below
                // and later reads see the latest value.
                vo.setCalories("" + calories_);

                TextView summary_calories = row.findViewById(R.id.summary_calories);
                // English locale keeps a dot as the decimal separator, for example "191.80"
                // followed by the calorie suffix.
                String calories = String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        Float.parseFloat(vo.getCalories()) * 1f) + " " + cal;
                summary_calories.setText(calories);
            } catch (Exception e) {
                e.printStackTrace();
                // On any parse failure the row shows whatever calorie value the detail object
                // already holds.
                TextView summary_calories = row.findViewById(R.id.summary_calories);
                summary_calories.setText((vo.getCalories() + " " + cal));
            }

            TextView summary_heartRate = row.findViewById(R.id.summary_heartRate);
            summary_heartRate.setText(hr);

            ImageView seeDetails_ImageView = row.findViewById(R.id.seeDetails_ImageView);

            if (vo.getResultStatus().equals("complete")) {
                seeDetails_ImageView.setImageResource(R.drawable.sync_with_nucleus_24);
                seeDetails_ImageView.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorAccent));
                eventDetails_LinearLayout.setVisibility(View.VISIBLE);
            }

            int color = switchColor(Integer.parseInt(vo.getEventType()));
            View bandColor_View = row.findViewById(R.id.bandColorView);
            bandColor_View.setBackgroundColor(color);

            return row;
        }

        // band colour for each event type
        int switchColor(int eventType) {

            // Types 0 and 2 share the normal colour, and 1, 3, 4 and 5 each have their own; any
            // other type, including 6, 10 and 19, falls through to the impulse colour.
            switch (eventType) {
                case 0:
                case 2:
                    return colorNormal;
                case 1:
                    return colorAccent;
                case 3:
                    return colorClub;
                case 4:
                    return colorEndurance;
                case 5:
                    return colorFreestyle;
            }
            return colorImpulse;
        }

        /**
         * Returns the default for zero, null or unparsable input; for example "0" gives the
         * default and "72.5" gives 72.5.
         */
        private float parseWithDefaultValue(String value, float defaultValue) {
            try {
                if (Float.parseFloat(value) == 0)
                    return defaultValue;
                return Float.parseFloat(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            // Treats a null or empty copy as empty.
            return parentArrayList == null || parentArrayList.isEmpty();
        }
    }
}
