/*
 * Shows the user's class invitations in a list and lets them filter it by a date picked on a
 * horizontal timeline or by a category, and accept or reject each invite. Each filter method asks
 * the shared GuidedViewModel to run a query, and the one LiveData observer registered in
 * onViewCreated receives every result, sorts it by start time and hands it to InvitationsAdapter.
 * Filter state lives in datefiltered_tocheckwith_DB and selectedCategories. The category and time
 * period are also stored in the "spf_user" preferences, and the query methods re-read them from
 * there. A free invite is accepted through the view model, followed by a calendar permission check
 * that ends in a calendar event with a reminder, while a paid invite calls the accept endpoint on
 * a background thread and opens the payment screen on success.
 */
package com.dralerio.phone.plan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.pojo.ResponseDeviceAssigned;
import com.dralerio.phone.app.room.guided.GuidedProgramEntity;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.gym.guided.GuidedWeekDetailFragment;
import com.dralerio.phone.gym.guided.adapter.GuidedMainRecyclerAdapter;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.login.SplashScreenActivity;
import com.dralerio.phone.payments.RazorPayActivity;
import com.dralerio.phone.plan.adapters.FilterInvitationAdapter;
import com.dralerio.phone.plan.adapters.InvitationsAdapter;
import com.dralerio.phone.plan.res_modal.CategoriesModel;
import com.dralerio.phone.utils.AppExecutors;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.github.badoualy.datepicker.DatePickerTimeline;
import com.github.badoualy.datepicker.MonthView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves as listener for its own widgets: InvitationsAdapter reports accept, reject and
 * program-card clicks, FilterInvitationAdapter reports category and time-period choices, and the
 * swipe layout reports pull-to-refresh.
 */
public class InvitesFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        InvitationsAdapter.InvitationClickListener,
        FilterInvitationAdapter.FilterClickListener,
        GuidedMainRecyclerAdapter.OnClickListener {

    public static final String TAG = "InvitesFragment";

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so the calendar
     * grant result is routed back to createCalendarEvent or the denial dialog.
     */
    public static final int CALENDAR_PERMISSIONS = 987;

    @BindView(R.id.fulldate_TextView)
    TextView fulldate_TextView;
    @BindView(R.id.clear_filter_TextView)
    TextView clear_filter_TextView;
    @BindView(R.id.category_TextView)
    TextView category_TextView;
    @BindView(R.id.year_TextView)
    TextView year_TextView;

    @BindView(R.id.category)
    ConstraintLayout category;
    @BindView(R.id.filter_hider_constraint)
    ConstraintLayout filter_hider_constraint;
    @BindView(R.id.hider_date)
    ConstraintLayout hider_date;
    @BindView(R.id.year_constraint)
    ConstraintLayout year_constraint;
    @BindView(R.id.calendarView)
    DatePickerTimeline timeline;

    @BindView(R.id.recyview_invitaion)
    public RecyclerView filterRecyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtdis)
    TextView txtdis;

    @BindView(R.id.no_slots_ImageView)
    ImageView no_slots_ImageView;
    @BindView(R.id.gotoHome_Button)
    Button gotoHome_Button;
    @BindView(R.id.show_date_ImageView)
    ImageView show_date_ImageView;
    @BindView(R.id.show_filter)
    ImageView show_filter;

    InvitationsAdapter adapter;

    FilterInvitationAdapter filterAdapter;
    private GuidedViewModel guidedViewModel;
    SharedPreferences spfUser;
    Context context;
    /**
     * Index 0 is read and index 1 is write; checkCalendarPermissions checks each by position,
     * while onRequestPermissionsResult looks only at the first result.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    String email;
    APIInterface apiInterface;
    CompositeDisposable compositeDisposable;
    boolean fromNotification;
    /**
     * Time-period length in days; timeselected maps choices 0, 1 and 2 to 7, 15 and 30 and saves
     * it under "selected_timeperiod", where getFilterCategoryData reads it.
     */
    int days = 15;
    /**
     * Invite returned by a successful free accept; createCalendarEvent reads it, possibly later
     * from onRequestPermissionsResult, so it must be set before checkCalendarPermissions runs.
     */
    InvitesEntity selectedInvitesEntity;
    /**
     * Today as "dd/MM/yyyy", set in onViewCreated and used for the first date query.
     */
    String TodaysDate;

    List<String> lstTimeDuration = new ArrayList<>();
    /**
     * Category names for the filter list, rebuilt on each opening of the filter with "ALL" at
     * index 0; classtype indexes into it by adapter position.
     */
    List<String> lstClassType = new ArrayList<>();
    /**
     * Upper bound in epoch millis for the category query over a time window, computed in
     * getFilterCategoryData as now plus the saved period.
     */
    public long enddated;
    /**
     * An empty string means no filter of that kind; datefiltered_tocheckwith_DB is the date string
     * sent to the batch-date queries, and dateToPrint is only display text.
     */
    String selectedCategories = "", dateToPrint = "", datefiltered_tocheckwith_DB;

    SimpleDateFormat timeFormat = new SimpleDateFormat("dd/mm/yyyy");
    SimpleDateFormat printformat = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * The leading space lets this text follow the three-letter month name built in the date
     * listener, so the header reads in the same shape as printformat's output.
     */
    SimpleDateFormat onlydatenadyear = new SimpleDateFormat(" dd, yyyy");
    String finalDate;

    /**
     * Only fromNotification is read back in onCreate, where it decides whether the go-home button
     * is shown; showFragment is stored in the arguments but not read here.
     */
    public static InvitesFragment newInstance(boolean fromNotification,
                                              int showFragment) {
        Bundle args = new Bundle();
        args.putBoolean("fromNotification", fromNotification);
        args.putInt("showFragment", showFragment);
        InvitesFragment fragment = new InvitesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this instance, its
        // invites LiveData and its selected program.
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
        compositeDisposable = new CompositeDisposable();

        // Without arguments fromNotification stays false and the home button keeps its layout
        // visibility.
        if (getArguments() != null) {
            fromNotification = getArguments().getBoolean("fromNotification", false);
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater,
                             @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                             @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Cached for later use by gotoHome, preference access and toasts, so those depend on
        // onCreateView having run first.
        context = requireActivity();
        return inflater.inflate(R.layout.fragment_invites, container, false);
    }

    /**
     * Size of the last non-null list delivered by the invites observer.
     */
    int allInviteCount;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any of the bound views below are touched.
        ButterKnife.bind(this, view);

        if (fromNotification) {
            gotoHome_Button.setVisibility(View.VISIBLE);
        }

        spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        // Stored under "mail" at login; empty when absent.
        email = spfUser.getString("mail", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The fragment is passed twice, as the invitation click listener and as the program-card
        // listener.
        adapter = new InvitationsAdapter(getContext(), this, this);
        recyclerView.setAdapter(adapter);

        // Loads the guided program for now so the adapter can show today's program card.
        checkProgramsAssignedForToday(System.currentTimeMillis());

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterAdapter = new FilterInvitationAdapter(requireContext(), this);
        filterRecyclerView.setAdapter(filterAdapter);

        //Listening to onRefresh event
        mSwipeRefreshLayout.setOnRefreshListener(this);

        int years = Calendar.getInstance().get(Calendar.YEAR);
        year_TextView.setText("Year : " + years);

        int currentmonth = Calendar.getInstance().get(Calendar.MONTH);
        int date_calendar = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // TodaysDate and datefiltered_tocheckwith_DB both start as today, so refreshes filter by
        // today's date until the user clears the filter.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = Calendar.getInstance().getTime();
        String todaysDate = format.format(date);
        TodaysDate = todaysDate;
        datefiltered_tocheckwith_DB = todaysDate;

        Timber.d("Todays_Date : %s", todaysDate);

        dateToPrint = printformat.format(date);
        fulldate_TextView.setText(dateToPrint);

        // The timeline spans one year back to one year ahead of today, with today selected and
        // centred.
        timeline.setFirstVisibleDate(years - 1, currentmonth, date_calendar);
        timeline.setSelectedDate(years, currentmonth, date_calendar);
        timeline.setLastVisibleDate(years + 1, currentmonth, date_calendar);
        timeline.centerOnSelection();
        timeline.getMonthView();
        timeline.bringToFront();
        timeline.setDateLabelAdapter(new MonthView.DateLabelAdapter() {
            @Override
            public CharSequence getLabel(Calendar calendar, int position) {
                // A zero-based month of 2 gives a leading "3", and the year modulo 2000 gives its
                // last two digits for years 2000 to 2099.
                return Integer.toString(calendar.get(Calendar.MONTH) + 1) + "/"
                        + calendar.get(Calendar.YEAR) % 2000;
            }
        });

        // The listener receives a zero-based month, hence the +1 in the switch and in
        // formattedDays.
        timeline.setOnDateSelectedListener((year, month1, day, index) -> {

            Timber.d("Date_TO_SHOW ==> year : %d, day : %d, month : %d", year, day, month1);
            String date_to_show = "";
            year_TextView.setText("Year : " + year);
            // Values 1 to 12 map to three-letter names; any other value leaves date_to_show empty.
            switch (month1 + 1) {
                case 1:
                    date_to_show = "Jan";
                    break;
                case 2:
                    date_to_show = "Feb";
                    break;
                case 3:
                    date_to_show = "Mar";
                    break;
                case 4:
                    date_to_show = "Apr";
                    break;
                case 5:
                    date_to_show = "May";
                    break;
                case 6:
                    date_to_show = "Jun";
                    break;
                case 7:
                    date_to_show = "Jul";
                    break;
                case 8:
                    date_to_show = "Aug";
                    break;
                case 9:
                    date_to_show = "Sep";
                    break;
                case 10:
                    date_to_show = "Oct";
                    break;
                case 11:
                    date_to_show = "Nov";
                    break;
                case 12:
                    date_to_show = "Dec";
                    break;
            }

            // Built without zero padding, so day 5 of month index 2 gives "5/3/" followed by the
            // year.
            String formattedDays = day + "/" + (month1 + 1) + "/" + year;

            Date dateMonths;
            try {
                // finalDate is the string the date query below uses; if parsing throws, finalDate
                // keeps its value from the previous selection.
                dateMonths = timeFormat.parse(formattedDays);
                finalDate = timeFormat.format(dateMonths);

                dateToPrint = onlydatenadyear.format(dateMonths);

                Timber.d("Date_TO_SHOW_Date : %s", dateMonths.toString());
                // The calendar keeps the current time of day; only year, month and day are
                // replaced before the program check for that day.
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month1);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                checkProgramsAssignedForToday(calendar.getTimeInMillis());

            } catch (Exception e) {
                Timber.e(e);
            }

            datefiltered_tocheckwith_DB = finalDate;
            if (TextUtils.isEmpty(datefiltered_tocheckwith_DB)) {
                datefiltered_tocheckwith_DB = lstClassType.get(0);
            }
            // Re-runs the date query, combined with the selected category when one is set.
            getDateFilterData();
            fulldate_TextView.setText(date_to_show + dateToPrint);
        });

        // Bound to the view lifecycle, so updates stop with the view; the query for today's
        // invites follows, and every later query result arrives through this same observer.
        guidedViewModel.getInvitesLiveData().observe(getViewLifecycleOwner(), getInvitesListObserver());
        guidedViewModel.getInviteByBatchDate(TodaysDate, Long.MAX_VALUE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels pending accept, reject and program-check subscriptions.
        compositeDisposable.dispose();
    }

    @Override
    public void onRefresh() {
        // Fetching data from server
        mSwipeRefreshLayout.setRefreshing(true);
        // Schedules the invites worker to sync with the server, then re-runs the local query for
        // the current filters.
        new WorkCreator().getClubInvitesWorker(getActivity(), true);
        onRefresh(true);
    }

    public void onRefresh(boolean isActive) {
        // A date filter wins over a category; with neither set, all invitations from now on are
        // loaded.
        if (!TextUtils.isEmpty(datefiltered_tocheckwith_DB)) {
            getDateFilterData();
        } else if (!TextUtils.isEmpty(selectedCategories)) {
            getFilterCategoryData();
        } else {
            guidedViewModel.getAllFutureInvitations(System.currentTimeMillis());
        }

        // The spinner stops after a fixed 2000 ms, not when the new data arrives.
        new Handler().postDelayed(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
        }, 2000);
    }

    @OnClick(R.id.gotoHome_Button)
    public void gotoHome() {
        Intent intent1 = new Intent(context, SplashScreenActivity.class);
        // Restarts the app from the splash screen in a new task; the button is shown only when the
        // fragment was opened from a notification.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }

    @OnClick(R.id.clear_filter_TextView)
    public void clearFilter() {

        // The stored category is removed along with the fields, so getFilterCategoryData cannot
        // restore it on a later refresh.
        guidedViewModel.getAllFutureInvitations(System.currentTimeMillis());
        datefiltered_tocheckwith_DB = "";
        selectedCategories = "";
        spfUser.edit().remove("selectedCategories").apply();
        fulldate_TextView.setText("Select Date");
        category_TextView.setText("Select Category");

    }

    @Override
    public void onAccepted(InvitesEntity invite, Button b) {

        // A classPayment of 1 marks a paid invite, which takes the server accept-and-pay path and
        // returns early; any other value goes through the view model accept below.
        boolean needPayment = invite.getClassPayment() == 1;

        if (needPayment) {

            progressDialog = new ProgressDialog(getActivity());
            showProgressDialogWithTitle("Please Wait..");
            Timber.d("Invite_Id: %s", invite.getInviteID());

            // execute() blocks until the server replies, so the call runs on the disk IO executor
            // rather than the main thread.
            AppExecutors.getInstance()
                    .diskIO()
                    .execute(
                            () -> {

                                Map<String, Object> mapPayment = new HashMap<>();

                                mapPayment.put("user_email",guidedViewModel.getUserEmail());
                                mapPayment.put("batch_id", invite.getMongoBatchID());
                                mapPayment.put("fcm_id", invite.getClubFcmId());

                                // Batch dates containing "/" or "," are sent as the invite's
                                // repeat status; any other value is sent unchanged.
                                if (invite.getBatchDate().contains("/") || invite.getBatchDate().contains(",")){
                                    mapPayment.put("batch_date", invite.getRepeat_status());
                                } else
                                    mapPayment.put("batch_date", invite.getBatchDate());

                                mapPayment.put("check", true);

                                Call<ResponseDeviceAssigned> callPayment = guidedViewModel.getApiInterfaceClub().acceptInvite(mapPayment);
                                try {
                                    Response<ResponseDeviceAssigned> responseDeviceAssigned = callPayment.execute();
                                    // Dismissed before the response is inspected, so it closes for
                                    // both success and failure; after an IOException it is
                                    // dismissed inside the UI-thread block instead.
                                    hideProgressDialog();
                                    if (responseDeviceAssigned != null && responseDeviceAssigned.isSuccessful()) {

                                        // Only a successful response opens the payment screen,
                                        // carrying the invite id, and only while the fragment is
                                        // still attached. Any non-2xx response shows the
                                        // "no longer accepts invitations" toast instead.
                                        Context host = getActivity();
                                        if (host != null) {
                                            host.startActivity(new Intent(host, RazorPayActivity.class)
                                                    .putExtra("invite_id", invite.getInviteID()));
                                        }

                                    } else {

                                        // getActivity is checked because the fragment may have
                                        // been detached while the call ran.
                                        if (getActivity() != null) {
                                            getActivity()
                                                    .runOnUiThread(
                                                            () ->
                                                                    Toast.makeText(getContext(), "This batch no longer accepts invitations.", Toast.LENGTH_LONG)
                                                                            .show());
                                        }
                                    }
                                } catch (IOException e) {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(() -> {
                                            hideProgressDialog();
                                            Toast.makeText(context, "Could not accept the invitation. Please check your internet connection and retry.", Toast.LENGTH_LONG)
                                                    .show();
                                        });
                                    }

                                    e.printStackTrace();
                                }
                            });
            return;
        }
        // The button is hidden and disabled while the request runs so it cannot be tapped again;
        // both result branches restore it.
        b.setVisibility(View.INVISIBLE);
        b.setEnabled(false);

        compositeDisposable.add(guidedViewModel.acceptInvite(invite)
                .subscribe(
                        result -> {
                            b.setVisibility(View.VISIBLE);
                            b.setEnabled(true);

                            // Stored before the permission check because createCalendarEvent may
                            // run later from onRequestPermissionsResult and reads this field.
                            selectedInvitesEntity = result;
                            checkCalendarPermissions();

                            // Re-queries with the current filters so the accepted invite's new
                            // state shows in the list.
                            onRefresh(false);
                        },
                        e -> {
                            b.setVisibility(View.VISIBLE);
                            b.setEnabled(true);
                            throwOnScreen(e);
                        }));
    }

    /**
     * Created fresh for each paid accept in onAccepted; the show and hide helpers expect it to be
     * non-null.
     */
    ProgressDialog progressDialog;

    private void showProgressDialogWithTitle(String substring) {

        // A non-cancelable spinner keeps the user waiting until the server reply dismisses it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

//set message

        progressDialog.setMessage(substring);

//show dialog

        progressDialog.show();

    }

    private void hideProgressDialog() {

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.dismiss();

    }

    @Override
    public void onRejected(InvitesEntity invite) {
        compositeDisposable
                .add(guidedViewModel
                        .onRejectInvite(invite)
                        .subscribe(() -> {

                            // Reloads the list with the current filters so the rejected invite's
                            // new state shows.
                            onRefresh(false);

                        }, e -> throwOnScreen(e)));
    }


    /**
     * Timeouts and unreachable networks get their own text; every other error gets a generic retry
     * message.
     */
    private void throwOnScreen(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            showAlertDialog("Connection timed out.\n" +
                    "Please check you internet connection and retry.");
        } else if (e instanceof ConnectException) {
            showAlertDialog("Network is unreachable.\n" +
                    "Please check you internet connection and retry.");
        } else {
            showAlertDialog("Something went wrong.\n" +
                    "Please retry.");
        }
    }

    private void showAlertDialog(String s) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog is built.
        new AlertDialog
                .Builder(requireActivity())
                .setCancelable(true)
                .setTitle("Invitations")
                .setMessage(s)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @OnClick(R.id.show_date_ImageView)
    public void ondateclickfilter() {

        // Opening the date picker hides the category panel, so only one filter panel is open at a
        // time.
        toggleViewdate(timeline, year_constraint, show_date_ImageView);
        filter_hider_constraint.setVisibility(View.GONE);
    }

    private Observer<List<InvitesEntity>> getInvitesListObserver() {
        return invitesEntityList -> {
            // Null lists are ignored; an empty list still hides the empty-state views and shows
            // the list.
            if (invitesEntityList != null) {
                Timber.d("New InvitesEntity : %s", invitesEntityList.size());
                allInviteCount = invitesEntityList.size();
                txtdis.setVisibility(View.GONE);

                no_slots_ImageView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setEntities(shortListOfInvitation(invitesEntityList));

                clear_filter_TextView.setVisibility(View.VISIBLE);

            }
        };
    }

    public List<InvitesEntity> shortListOfInvitation(List<InvitesEntity> invitesEntityList) {

        // Sorts in place and returns the same list; start times are compared as strings, so in the
        // "kk:mm" shape createCalendarEvent parses, "09:30" sorts before "10:00".
        Collections.sort(invitesEntityList, (obj1, obj2) ->
                obj1.getStartTime().compareTo(obj2.getStartTime()));

        return invitesEntityList;
    }

    private void toggleView(ConstraintLayout mFilterOptionsConstraintLayout, ImageView show_view) {

        // Anything other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE;
        // the arrow icon is switched to match.
        if (mFilterOptionsConstraintLayout.getVisibility() == View.VISIBLE) {

            mFilterOptionsConstraintLayout.setVisibility(View.GONE);
            show_view.setImageResource(R.drawable.arrow_down);

        } else {

            mFilterOptionsConstraintLayout.setVisibility(View.VISIBLE);
            show_view.setImageResource(R.drawable.arrow_up);
        }
    }

    private void toggleViewdate(DatePickerTimeline mFilterOptionsConstraintLayout,
                                ConstraintLayout mFilterOptionsConstraintLayout1,
                                ImageView show_view) {

        // Both date views collapse only when both are visible; otherwise both are shown, which
        // also brings mismatched states back into step.
        if (mFilterOptionsConstraintLayout.getVisibility() == View.VISIBLE && mFilterOptionsConstraintLayout1.getVisibility() == View.VISIBLE) {

            mFilterOptionsConstraintLayout.setVisibility(View.GONE);
            mFilterOptionsConstraintLayout1.setVisibility(View.GONE);
            show_view.setImageResource(R.drawable.arrow_down);

        } else {

            mFilterOptionsConstraintLayout.setVisibility(View.VISIBLE);
            mFilterOptionsConstraintLayout1.setVisibility(View.VISIBLE);
            show_view.setImageResource(R.drawable.arrow_up);
        }
    }

    @OnClick(R.id.show_filter)
    public void menu2_click() {
        // Both lists are cleared now, and the category list is refilled only when the query
        // succeeds, with "ALL" first so that position 0 in classtype means all categories.
        lstTimeDuration.clear();
        lstClassType.clear();
        // Not added to compositeDisposable; the observer disposes itself in onSuccess, and on
        // error it only logs, leaving the category list empty.
        guidedViewModel.getBatchCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CategoriesModel>>() {
                    Disposable filterDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {

                        filterDisposable = d;

                    }

                    @Override
                    public void onSuccess(List<CategoriesModel> categoriesModels) {

                        lstClassType.add("ALL");
                        for (CategoriesModel model : categoriesModels) {

                            lstClassType.add(model.getCategories());

                        }

                        filterAdapter.setLstClassType(lstClassType);
                        filterAdapter.setViewtype(1);
                        filterAdapter.notifyDataSetChanged();

                        filterDisposable.dispose();


                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });

        filterAdapter.setViewtype(1);
        // Opening the category panel hides the date picker and year row.
        toggleView(filter_hider_constraint, show_filter);

        timeline.setVisibility(View.GONE);
        year_constraint.setVisibility(View.GONE);

        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void timeselected(int selected) {
        Log.d(TAG, "timeselected: " + selected);

        // Any other value leaves days unchanged, and the current value is still saved.
        if (selected == 0) {
            days = 7;
        } else if (selected == 1) {
            days = 15;
        } else if (selected == 2) {
            days = 30;
        }

        SharedPreferences.Editor editor = spfUser.edit();
        editor.putInt("selected_timeperiod", days);
        editor.apply();
    }

    @Override
    public void classtype(int pos, String id) {
        // Stored in preferences because getCategoryClickedData and getFilterCategoryData read the
        // category from there rather than from the field.
        selectedCategories = lstClassType.get(pos);

        //Storing Data Here
        SharedPreferences.Editor editor = spfUser.edit();
        editor.putString("selectedCategories", selectedCategories);
        editor.apply();

        category_TextView.setText(selectedCategories);
        getCategoryClickedData();
    }

    public void getDateFilterData() {
        // With no category, or with "ALL", the query uses the date alone; otherwise it uses both
        // date and category.
        if (!TextUtils.isEmpty(selectedCategories)) {

            if (selectedCategories.equals("ALL")) {

                guidedViewModel.getInviteByBatchDate(datefiltered_tocheckwith_DB, Long.MAX_VALUE);

            } else {

                guidedViewModel.getInviteByBatchDateWithCategory(datefiltered_tocheckwith_DB, selectedCategories);

            }


        } else {
            guidedViewModel.getInviteByBatchDate(datefiltered_tocheckwith_DB, Long.MAX_VALUE);
        }
    }

    public void getFilterCategoryData() {

        selectedCategories = spfUser.getString("selectedCategories", "");

        long days_current_milli;

        // The saved period in days, or 60 if none was chosen, converted to millis: 15 days gives
        // 15 × 86,400,000 = 1,296,000,000 ms. The 24L keeps the product in long, since 60 days is
        // 5,184,000,000 ms and exceeds int range.
        days_current_milli = spfUser.getInt("selected_timeperiod", 60) * 24L * 60L * 60L * 1000L;

        enddated = System.currentTimeMillis() + days_current_milli;

        if (!TextUtils.isEmpty(datefiltered_tocheckwith_DB)) {

            // getString with default "" leaves selectedCategories non-null here when the key was
            // never stored, so equals is called on a string.
            if (selectedCategories.equals("ALL")) {

                guidedViewModel.getFilterALLInvitations_withDate(datefiltered_tocheckwith_DB);

            } else {

                guidedViewModel.getFilterInvitations_withDate(selectedCategories, datefiltered_tocheckwith_DB);

            }

        } else {
            // Without a date, "ALL" loads every future invitation, while any other category is
            // limited to the window from now to enddated.
            if (selectedCategories.equals("ALL")) {

                guidedViewModel.getAllFutureInvitations(System.currentTimeMillis());

            } else {
                guidedViewModel.getFilterInvitations(System.currentTimeMillis(), enddated, selectedCategories);
            }
        }
    }

    public void getCategoryClickedData() {

        // Any exception, such as get(0) on an empty category list, ends the method without running
        // the query or toggling the panel.
        try {

            selectedCategories = spfUser.getString("selectedCategories", "");

            if (TextUtils.isEmpty(selectedCategories)) {

                // An empty stored category falls back to the first list entry, which is "ALL" once
                // categories have loaded.
                selectedCategories = lstClassType.get(0);
            }

            getFilterCategoryData();

            toggleView(filter_hider_constraint, show_filter);


        } catch (Exception e) {

            e.getMessage();

        }

    }

    /**
     * On success the program fills the adapter's card; any error passes null so the card is
     * cleared.
     */
    private void checkProgramsAssignedForToday(long currentTime) {

        compositeDisposable
                .add(guidedViewModel.checkProgramsAssignedForToday(currentTime)
                        .subscribe(guidedProgramEntity -> {
                            Timber.d(guidedProgramEntity.toString());

                            adapter.setTodaysProgram(guidedProgramEntity);

                        }, e -> adapter.setTodaysProgram(null)));
    }

    @Override
    public void onProgramCardClicked(int position) {

        // Negative positions are ignored.
        if (position < 0) return;

        // The program comes from the view model, not from the clicked position; it is stored as
        // the selected program so GuidedWeekDetailFragment can read it from the shared view model.
        final GuidedProgramEntity varOneProgram = guidedViewModel.getOneProgramForToday();

        guidedViewModel.setSelectedGuidedProgram(varOneProgram);

        ((PhoneHomeActivity) requireActivity())
                .addFragment(R.id.main_container1,
                        new GuidedWeekDetailFragment(),
                        GuidedWeekDetailFragment.class.getSimpleName(), true);
    }

    void checkCalendarPermissions() {
        final boolean permissionsToReadGranted =
                ActivityCompat.checkSelfPermission(
                        requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED;

        final boolean permissionsToWriteGranted =
                ActivityCompat.checkSelfPermission(
                        requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED;

        // With both permissions already granted the event is created at once; otherwise the
        // rationale is checked only for WRITE_CALENDAR, and a true answer shows an explanation
        // before the request.
        if (permissionsToReadGranted && permissionsToWriteGranted) {
            //permission have been given already
            createCalendarEvent();
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                showPermissionRequirementMessage();
            } else {
                requestPermissions(permissions, CALENDAR_PERMISSIONS);
            }
        }
    }

    private void createCalendarEvent() {
        // Only batch dates containing "/" get an event; start and end are built as "dd/MM/yyyy
        // kk:mm" strings, where kk is the hour from 1 to 24.
        if (!selectedInvitesEntity.getBatchDate().contains("/")) return;
        String start = selectedInvitesEntity.getBatchDate() + " " + selectedInvitesEntity.getStartTime();
        Date startDate = TimeToString.stringToDate(start, "dd/MM/yyyy kk:mm");

        String end = selectedInvitesEntity.getBatchDate() + " " + selectedInvitesEntity.getEndTime();
        Date endDate = TimeToString.stringToDate(end, "dd/MM/yyyy kk:mm");

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(startDate);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);

        Timber.d("start: %s, end:%s", start, end);

        ContentResolver contentResolver = requireActivity().getContentResolver();

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, calendarStart.getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, calendarEnd.getTimeInMillis());
        values.put(CalendarContract.Events.TITLE, selectedInvitesEntity.getBatchName());
        values.put(CalendarContract.Events.DESCRIPTION, "Group Workout with batch " + selectedInvitesEntity.getBatchName());

        // Comes from getWritableCalendarId, which yields -1 when no visible, writable calendar is
        // found.
        values.put(CalendarContract.Events.CALENDAR_ID, getWritableCalendarId(contentResolver));
        Timber.d(TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles");

        // Write permission is checked again because this method is also reached from
        // onRequestPermissionsResult, which examines only the read result.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            final Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new event id is the last path segment of the returned URI; the reminder below is
            // tied to it and alerts 15 minutes before the start.
            final long eventID = Long.parseLong(uri.getLastPathSegment());

            Timber.d("eventID: %s", eventID);

            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.MINUTES, 15);
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            final Uri uriReminder = contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders);

            Timber.d("uriReminder: %s", uriReminder.toString());

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the id of the first calendar that is visible and has at least contributor access, or
     * -1 when none matches or a SecurityException is thrown; the cursor is closed in finally on
     * every path.
     */
    public static long getWritableCalendarId(ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.VISIBLE + " = 1 AND "
                            + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= "
                            + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            Timber.e(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1L;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        if (requestCode == CALENDAR_PERMISSIONS) {
            // Only grantResults[0], the read permission, is checked here; createCalendarEvent
            // checks the write permission itself.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createCalendarEvent();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    void showPermissionRequirementMessage() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Calendar Permission")
                .setMessage("Read and Write permissions are required to add and update your sessions to the calendar")
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    // The request is issued again, and its result comes back through
                    // onRequestPermissionsResult.
                    requestPermissions(permissions, CALENDAR_PERMISSIONS);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Shown after a denial; both buttons only dismiss, and nothing is retried.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Permission Denied")
                .setMessage("The permissions were denied. To use this feature, allow permission from Phone Settings.")
                .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }
}
