/*
 * Downloads every class invitation for the user's stored mail address and rebuilds the local
 * invites table from it. The constructor takes the preferences, invites DAO and club API from the
 * application's dependency graph and loads the weekday names. doWork then clears the table if
 * asked, runs the API call synchronously and turns each invitation into an InvitesEntity before
 * inserting it. Repeating invitations store a joined list of weekday names as their date, while
 * one-off invitations get an exact start timestamp and a formatted date. Any exception makes the
 * run report failure.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.pojo.Invitations;
import com.dralerio.phone.app.retrofit.pojo.ResponseAllInvites;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;
import com.dralerio.phone.utils.Utils;
import com.dralerio.phone.utils.shared.utility.TimeToString;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import timber.log.Timber;

public class GetClubInvitesWorker extends Worker {

    @Inject @Named("spf_user") SharedPreferences spfUser;
    @Inject InvitesDao invitesDao;
    @Inject ApiInterfaceClub apiInterface;
    private long todayEnd;
    /**
     * Weekday names indexed by the numbers the server sends in repeat_status, so index 0 maps to
     * the first entry of R.array.week_day.
     */
    private String[] weekArray;

    public GetClubInvitesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
        weekArray = context.getResources().getStringArray(R.array.week_day);
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.d("GetClubInvitesWorker doWork()");
        // A missing mail falls back to an empty string, which is still sent to the API.
        String mail = spfUser.getString("mail", "");

        // Callers can pass deleteAllInvites=true in the input data to wipe the table even when the
        // server later returns nothing.
        final Boolean deleteAllInvites = getInputData().getBoolean("deleteAllInvites", false);
        if (deleteAllInvites) {
            Timber.d("DELETING ALL INVITES");
            invitesDao.deleteAll();
        }

        // Gives midnight at the start of tomorrow in the device time zone: any moment of day D
        // becomes 00:00:00.000 of day D+1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        todayEnd = calendar.getTimeInMillis();

        try {
            // execute() blocks, which is allowed because doWork already runs on a background
            // thread.
            Response<ResponseAllInvites> response = apiInterface.getGroupClassAllInvites(mail).execute();

            // A null body, as with an error status, leaves the stored invites untouched and still
            // reports success.
            if (response.body() != null) {
                Timber.d("Invitation_Response : %s", response.body().getData());
                List<Invitations> invites = response.body().getData();

                // Old rows are replaced only when the server returns at least one invite, so an
                // empty list keeps them. A null list throws, and the catch turns that into
                // failure.
                if (!invites.isEmpty()) invitesDao.deleteAll();
                for (Invitations invite : invites) {
                    final String id = invite.get_id();
                    final String paymentId = invite.getPaymentId();
                    // Long.MAX_VALUE is the initial timestamp, and only the one-off branch below
                    // overwrites it, so repeating invites keep it.
                    InvitesEntity invitesEntity = new InvitesEntity(id, invite.getStart_time(),
                            invite.getTrainer_name(),
                            invite.getBatch_name(), invite.getGymName(),
                            invite.getBatchCategory(),
                            invite.getEnd_time(), invite.getClubEmail(),
                            invite.getGym_phone(),
                            invite.getFcm_id(), invite.getBatchDate(),
                            Long.MAX_VALUE,
                            invite.getBatch_id(),
                            invite.getBatchType(),
                            Utils.getBanner(invite.getBatchCategory()),
                            invite.getClassPayment(),
                            invite.getAmountPerSession(),
                            invite.getCurrency(),
                            paymentId,
                            invite.getOrderId(),
                            invite.getPaymentStatus()
                    );
                    // Default status, which the device check below may overwrite.
                    invitesEntity.setStatus(1);

                    // Invites bound to a device get a separate status
                    if (!TextUtils.isEmpty(invite.getDeviceMac())) {
                        invitesEntity.setStatus(3);
                    }
                    invitesEntity.setDeviceName(invite.getDeviceName());
                    invitesEntity.setDeviceMac(invite.getDeviceMac());

                    String[] repeat_status = invite.getRepeat_status();
                    // The entity's repeat_status receives the raw batch date string from the
                    // server in both branches.
                    invitesEntity.setRepeat_status(invite.getBatchDate());

                    if (repeat_status != null && repeat_status.length > 0) {
                        String batchDateString = "";
                        for (String i : repeat_status) {
                            // Each entry is a weekday index, so ["1","3"] builds ", week_day[1],
                            // week_day[3]". A non-numeric or out-of-range entry throws and fails
                            // the whole run.
                            batchDateString = batchDateString + ", " + weekArray[Integer.parseInt(i)];
                        }
                        // Drops the leading ", " added before the first name.
                        batchDateString = batchDateString.substring(2);
                        invitesEntity.setBatchDate(batchDateString);
                        invitesDao.insert(invitesEntity);

                    } else {
                        String startTime = invitesEntity.getStartTime();
                        // startTime must have the hour and minute separated by a colon, so "18:30"
                        // gives 18 and 30.
                        String[] star = startTime.split(":");
                        // For one-off invites the batch date is an epoch-millisecond string, and a
                        // parse failure aborts the run.
                        final long batchDate = Long.parseLong(invite.getBatchDate());
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(batchDate);
                        final int hour = Integer.parseInt(star[0]);
                        final int minute = Integer.parseInt(star[1]);
                        // Only hour and minute are replaced; the seconds and milliseconds of
                        // batchDate are kept.
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, minute);
                        invitesEntity.setTimeStamp(mCalendar.getTimeInMillis());
                        invitesEntity.setRepeat_status(invite.getBatchDate());
                        // Replaces the raw date with a dd/MM/yyyy string after the raw value was
                        // already copied into repeat_status.
                        invitesEntity.setBatchDate(TimeToString.convertMillsToFormat(batchDate, "dd/MM/yyyy"));
                        invitesDao.insert(invitesEntity);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            // Rows inserted before the exception stay in the table, and WorkManager does not retry
            // a failed result.
            return Result.failure();
        }
        return Result.success();
    }
}
