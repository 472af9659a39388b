/*
 * Shows the invitations that the local invites table returns for the current time in a horizontal
 * list, and lets the user accept or reject each one. Every resume calls refreshList, which
 * observes the DAO query and passes each result to showInvites; that method switches between the
 * list and an empty-state banner. Accepting a paid invite opens the payment activity, while a free
 * one is accepted through the activity-scoped GuidedViewModel. The accepted entity is then kept in
 * selectedInvitesEntity so the calendar steps can add it to the device calendar, either at once or
 * after the permission result arrives. Rejecting calls the server through Retrofit and only then
 * marks the local row.
 */
package com.dralerio.phone.home.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.gym.guided.GuidedViewModel;
import com.dralerio.phone.home.HomeViewModel;
import com.dralerio.phone.payments.RazorPayActivity;
import com.dralerio.phone.plan.InvitesFragment;
import com.dralerio.phone.plan.adapters.InvitationsAdapter;
import com.dralerio.phone.plan.res_modal.Res_Rejection;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered with the adapter as its click listener, so the adapter's accept and reject clicks
 * arrive in onAccepted and onRejected.
 */
public class GroupDeshBoardContainerFragment extends Fragment implements InvitationsAdapter.InvitationClickListener {
    @BindView(R.id.recycle_groplist)
    RecyclerView recyclerView;
    @BindView(R.id.txtdistext)
    TextView txtDisText;
    String email;
    SharedPreferences spfUser;

    InvitesDao invitesDao;
    APIInterface apiInterface;
    InvitationsAdapter adapter;
    int allInviteCount;
    /**
     * Set only when a free invite is accepted successfully and read by createCalendarEvent; it
     * must be set before that method runs, including when it runs from onRequestPermissionsResult.
     */
    InvitesEntity selectedInvitesEntity;
    private GuidedViewModel guidedViewModel;
    HomeViewModel homeViewModel;
    /**
     * Holds the accept-invite subscriptions; it is disposed in onDestroy, and after that any
     * result still pending is dropped.
     */
    CompositeDisposable compositeDisposable;
    @BindView(R.id.studioBackground_ImageView)
    ImageView studioBackground_ImageView;

    public static Fragment newInstance() {
        return new GroupDeshBoardContainerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so it exists for the whole fragment lifetime
        // and outlives view recreation.
        compositeDisposable = new CompositeDisposable();
        // Both view models are scoped to the host activity, so their state is shared with other
        // fragments of the same activity.
        guidedViewModel = new ViewModelProvider(requireActivity()).get(GuidedViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_grpdeshboardcontainer, container, false);
        ButterKnife.bind(this, v);
        spfUser = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        email = spfUser.getString("mail", "");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Setting a layout manager replaces the previous one, so only this horizontal manager
        // stays in effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        invitesDao = RoomDB.getRoomDB(getActivity()).invitesDao();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);

        // The adapter starts without rows; showInvites fills it through setEntities.
        adapter = new InvitationsAdapter(requireContext(), this, null);
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume means that coming back from another screen, such as the
        // payment activity, shows the current invitations.
        refreshList();
    }

    private void refreshList() {
        // Each call adds a new observer to a new LiveData. All observers are tied to the view
        // lifecycle, so they are removed when the view is destroyed. A reply that arrives after
        // that has no view to refresh; the next onResume refreshes the list.
        if (getView() == null) return;
        // The cutoff is the time of this call, so every refresh compares against a new moment.
        invitesDao.getTopFiveFutureInvitationsLive(System.currentTimeMillis()).observe(getViewLifecycleOwner(), entities -> {
            showInvites(entities);
        });
    }

    private void showInvites(List<InvitesEntity> entities) {
        // A null result leaves the list and banner as they were.
        if (entities != null) {
            allInviteCount = entities.size();
            Timber.d("Invitations_count %s", String.valueOf(allInviteCount));
            // With no invitations, the message and a placeholder image with 40-pixel rounded
            // corners replace the list.
            if (allInviteCount == 0) {
                txtDisText.setText("Studio Invitations Not Found");
                txtDisText.setVisibility(View.VISIBLE);
                studioBackground_ImageView.setVisibility(View.VISIBLE);
                Glide.with(studioBackground_ImageView).
                        load(R.drawable.workout_group_training_)
                        .apply(new RequestOptions().transform(new RoundedCorners(40)))
                        .into(studioBackground_ImageView);
            } else {
                txtDisText.setVisibility(View.GONE);
                studioBackground_ImageView.setVisibility(View.GONE);
            }
            // The list is passed on in both branches, so an empty result also clears any rows
            // shown before.
            adapter.setEntities(entities);
        }
    }

    @Override
    public void onAccepted(InvitesEntity entity, Button acceptButton) {
        // A class payment flag of 1 sends the user to payment with the invite id as the
        // "invite_id" extra; nothing is changed locally here.
        if (entity.getClassPayment() == 1) {
            Timber.d("Invite_Id: %s", entity.getInviteID());
            startActivity(new Intent(requireContext(), RazorPayActivity.class).putExtra("invite_id", entity.getInviteID()));
        } else {
            // The button is hidden and disabled while the request runs so the same invite cannot
            // be accepted twice; both callbacks restore it.
            acceptButton.setVisibility(View.INVISIBLE);
            acceptButton.setEnabled(false);
            compositeDisposable.add(guidedViewModel.acceptInvite(entity).subscribe(invitesEntity -> {
                        acceptButton.setVisibility(View.VISIBLE);
                        acceptButton.setEnabled(true);
                        // The entity returned by the view model, not the clicked one, is used for
                        // the calendar event.
                        selectedInvitesEntity = invitesEntity;
                        checkCalendarPermissions();
                        refreshList();
                    }
                    , e -> {
                        acceptButton.setVisibility(View.VISIBLE);
                        acceptButton.setEnabled(true);
                        throwOnScreen(e);
                    }));

        }

    }

    @Override
    public void onRejected(InvitesEntity entity) {
        // The local row is marked status 2 only once the server has rejected the invite; a failed
        // call leaves it pending and tells the user.
        Map<String, String> map = new HashMap<>();
        map.put("_id", entity.getInviteID());
        apiInterface.rejectInvite(map).enqueue(new Callback<Res_Rejection>() {
            @Override
            public void onResponse(Call<Res_Rejection> call, Response<Res_Rejection> response) {
                // A non-2xx reply is turned into an IOException and handled like a failed call;
                // for example, a 404 shows the generic "Network Error." message, because an
                // IOException matches neither specific case.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("Invite could not be rejected (" + response.code() + ")"));
                    return;
                }
                // Status 2 marks the invite as rejected in the local table.
                entity.setStatus(2);
                updateInvite(entity);
                refreshList();
            }

            @Override
            public void onFailure(Call<Res_Rejection> call, Throwable t) {
                // The reply can arrive after the fragment has been detached, and the dialog needs
                // an attached activity.
                if (isAdded()) throwOnScreen(t);
            }
        });
    }

    /**
     * Chooses the message by exception type: a timeout, an unreachable network, or anything else,
     * which includes HTTP errors passed in from onRejected.
     */
    private void throwOnScreen(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            showAlertDialog("Connection timed out.\nPlease check you internet connection and retry.");
        } else if (e instanceof ConnectException) {
            showAlertDialog("Network is unreachable.\nPlease check you internet connection and retry.");
        } else {
            showAlertDialog("Network Error.");
        }
    }

    private void showAlertDialog(String msg) {
        // requireActivity throws if the fragment is not attached, so callers must be sure it is.
        new AlertDialog.Builder(requireActivity())
                .setCancelable(true)
                .setTitle("Invitations")
                .setMessage(msg)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void updateInvite(InvitesEntity entity) {
        // Writes the row on the IO scheduler. Errors are only logged, and the subscription is not
        // added to compositeDisposable, so it is not cancelled with the fragment.
        Completable.fromAction(() -> invitesDao.update(entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * The request code that onRequestPermissionsResult matches to recognise this request.
     */
    public static final int CALENDAR_PERMISSIONS = 987;
    /**
     * The order matters: index 0 is read as the read permission and index 1 as the write
     * permission.
     */
    private final String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    int days = 15;

    /**
     * Adds the event at once if both permissions are held. Otherwise it shows an explanation first
     * when the system says a rationale is due, or else asks for the permissions directly.
     */
    void checkCalendarPermissions() {
        boolean isReadPermissionGranted = ActivityCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED;
        boolean isWritePermissionGranted = ActivityCompat.checkSelfPermission(requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED;

        if (isReadPermissionGranted && isWritePermissionGranted) {
            createCalendarEvent();
        } else {
            // Only the write permission decides whether the explanation dialog is shown.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                showPermissionRequirementMessage();
            } else {
                requestPermissions(permissions, CALENDAR_PERMISSIONS);
            }
        }
    }

    private void createCalendarEvent() {
        // The batch date and a start or end time are joined with a space and parsed with
        // "dd/MM/yyyy kk:mm", where kk is the hour from 1 to 24; both times fall on the same batch
        // date.
        String startDateTime = selectedInvitesEntity.getBatchDate() + " " + selectedInvitesEntity.getStartTime();
        Date startDate = TimeToString.stringToDate(startDateTime, "dd/MM/yyyy kk:mm");
        String endDateTime = selectedInvitesEntity.getBatchDate() + " " + selectedInvitesEntity.getEndTime();
        Date endDate = TimeToString.stringToDate(endDateTime, "dd/MM/yyyy kk:mm");

        Calendar startTime = Calendar.getInstance();
        startTime.setTime(startDate);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(endDate);
        Timber.d("start: %s, end:%s", startDateTime, endDateTime);
        ContentResolver calendarProvider = requireActivity().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
        values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
        values.put(CalendarContract.Events.TITLE, selectedInvitesEntity.getBatchName());
        values.put(CalendarContract.Events.DESCRIPTION, "Group Workout with batch " + selectedInvitesEntity.getBatchName());
        // The event time zone is a fixed value; it does not come from the device settings.
        values.put(CalendarContract.Events.CALENDAR_ID, InvitesFragment.getWritableCalendarId(calendarProvider));
        // Logs the device zone only; the stored event zone is set separately below.
        Timber.d(TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles");

        // Checked again right before the insert because this method is also reached from the
        // permission result, where only the first grant is checked; without write access it
        // returns without a message.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Inserts the event, takes its id from the last path segment of the returned URI, then
        // adds an alert reminder for that id; any failure, including a null URI, is only logged.
        try {
            Uri eventUri = calendarProvider.insert(CalendarContract.Events.CONTENT_URI, values);
            long eventID = Long.parseLong(eventUri.getLastPathSegment());
            Timber.d("eventID: %s", eventID);
            ContentValues reminders = new ContentValues();
            // The reminder fires 15 minutes before the event starts.
            reminders.put(CalendarContract.Reminders.MINUTES, 15);
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = calendarProvider.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
            Timber.d("uriReminder: %s", reminderUri.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALENDAR_PERMISSIONS) {
            // Only the first result is checked, which belongs to READ_CALENDAR given the order of
            // the permissions array; createCalendarEvent checks write access itself.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createCalendarEvent();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. Okay asks for the permissions again, and
     * Cancel closes it without adding the event.
     */
    void showPermissionRequirementMessage() {
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.MyDialog)
                .setTitle("Calendar Permission")
                .setMessage("Read and Write permissions are required to add and update your sessions to the calendar")
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    requestPermissions(permissions, CALENDAR_PERMISSIONS);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Both buttons only close the dialog; the user must change the permission in the system
     * settings.
     */
    private void showPermissionDeniedDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setTitle("Permission Denied")
                .setMessage("The permissions were denied. To use this feature, allow permission from Phone Settings.")
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }
}
