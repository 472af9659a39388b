/*
 * Uploads finished endurance sessions to the club API. doWork reads a result ID and session ID
 * from the input data; when both are absent it uploads every session stored in the endurance DAO,
 * otherwise only the one given. uploadSession joins the summary row for the result ID with the
 * endurance row for the session ID, builds a SessionUploadBody with a raw heart-rate map, converts
 * it to a Map without "target_time", and posts it. Failures set the shared uploadFailed flag,
 * which doWork turns into retry. A missing summary or endurance row only logs and returns without
 * setting the flag.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.dralerio.phone.utils.vo.SessionUploadBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class UploadEnduranceResultWorker extends Worker {

    /**
     * Created at the start of each doWork run, before any uploadSession call reads it.
     */
    private SummaryTable summaryTable;
    private String userID;
    private String email;
    private String deviceMac;
    private EnduranceDao enduranceDao;
    /**
     * Shared by every uploadSession call in one run, so one failed session makes the whole run
     * return retry; in the all-sessions mode the rerun sends every stored session again.
     */
    private boolean uploadFailed;
    @Inject
    @Named("spf_user")
    SharedPreferences spfApp;

    public UploadEnduranceResultWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Inject Dependency
        ApplicationClass appClass = (ApplicationClass) context;
        appClass.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Data data = getInputData();
        final String resultID = data.getString("result_id");
        // An absent session ID reads as 0, which together with a null result ID selects the
        // all-sessions branch.
        final long sessionID = data.getLong("session_id", 0);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // The user ID is loaded only while the field is still null, whereas email and deviceMac
        // are read again on every run.
        if (userID == null) {
            userID = sharedPreferences.getString("user_id", "");
        }
        email = sharedPreferences.getString("mail", "");
        deviceMac = sharedPreferences.getString("impulse_mac", "");

        Timber.d("UserID :%s, resID : %s, SessionID : %s", userID, resultID, sessionID);
        summaryTable = new SummaryTable(getApplicationContext());
        // The DAO must be assigned here because uploadSession looks up each endurance row through
        // it.
        enduranceDao = RoomDB.getRoomDB(getApplicationContext()).enduranceDao();
        if (resultID == null && sessionID == 0) {
            List<EnduranceEntity> listEntity = enduranceDao.getAllData();
            for (EnduranceEntity entity : listEntity) {
                uploadSession(entity.getResultID(), entity.getSessionID());
            }

        } else {
            uploadSession(resultID, sessionID);
        }
        return uploadFailed ? Result.retry() : Result.success();
    }

    /**
     * Both lookups have to succeed before any request is built.
     */
    void uploadSession(String reseultId, long sessionID) {

        final VOSummaryDetail voSummaryDetail = summaryTable.getDataByResultID(reseultId);
        if (voSummaryDetail == null) {
            Timber.e("voSummaryDetail: FAILURE");
            return;
        }
        Timber.d(voSummaryDetail.toString());
        final EnduranceEntity enduranceEntity = enduranceDao.getEnduranceSession(sessionID);
        if (enduranceEntity == null) {
            Timber.e("enduranceEntity : FAILURE");
            return;
        }
        Timber.d(enduranceEntity.toString());

        String sessionId = String.valueOf(enduranceEntity.getSessionID());
        // Duration is parsed as whole seconds and scaled to milliseconds, e.g. timestamp 1000000
        // with duration "90" gives 1000000 + 90000 = 1090000 as finishedAt.
        long endTime = voSummaryDetail.getTimeStamp() + (Integer.parseInt(voSummaryDetail.getDuration()) * 1000);
        String finishedAt = String.valueOf(endTime);


        int zone1 = enduranceEntity.getZone1();
        int zone2 = enduranceEntity.getZone2();
        int zone3 = enduranceEntity.getZone3();
        int zone4 = enduranceEntity.getZone4();
        int zone5 = enduranceEntity.getZone5();

        // Falls back to "dralerio" as the device id when none is stored.
        String device_id = spfApp.getString("g_id", "dralerio");

        // Most arguments are strings and are matched purely by position, so their order must
        // follow the SessionUploadBody constructor exactly.
        SessionUploadBody sessionUploadBody = new SessionUploadBody(device_id, "dralerio_chest_strap", email, sessionId
                , voSummaryDetail.getDuration(), enduranceEntity.getEventType(), enduranceEntity.getEventName(),
                String.valueOf(enduranceEntity.getAvgHR()), String.valueOf(enduranceEntity.getCalories()),
                String.valueOf(enduranceEntity.getMaxHR()), enduranceEntity.getEffortScore(),
                String.valueOf(enduranceEntity.getAvgHRZone()), String.valueOf(sessionID), finishedAt, "", deviceMac,
                0.0F, 0.0F, 0, zone1, zone2, zone3, zone4, zone5, voSummaryDetail.getHrList());

        Timber.d(sessionUploadBody.toString());
        final Gson gson = new Gson();
        // Raw HR samples keyed by timestamp, one second apart after the session start
        Map<String, String> rawHRMap = new HashMap<>();
        String hrList = voSummaryDetail.getHrList();
        // An empty list produces an empty raw HR map.
        if (!hrList.isEmpty()) {
            // The session ID acts as the start time in milliseconds: with session ID 5000 and
            // hrList "70,72", the keys are "6000" for 70 and "7000" for 72.
            long sessionSeries = enduranceEntity.getSessionID();
            String[] hrArray = hrList.split(",");
            for (String hr : hrArray) {
                sessionSeries += 1000;
                rawHRMap.put(String.valueOf(sessionSeries), hr);
            }
        }

        // The map is stored as a JSON string inside the body, not as a nested object.
        sessionUploadBody.setRaw_hr_json(gson.toJson(rawHRMap));

        try {

            // Without serializeSpecialFloatingPointValues, Gson throws on NaN or infinite float
            // fields instead of writing them.
            Gson gsonContent = new GsonBuilder().serializeSpecialFloatingPointValues().create();
            String contentJson = gsonContent.toJson(sessionUploadBody);
            Gson gson2 = new Gson();
            // The Map round trip lets a key be dropped; "target_time" is removed before the
            // request is sent.
            Map<String, Object> map2 = gson2.fromJson(contentJson, Map.class);
            map2.remove("target_time");
            APIInterface apiInterface = APIClient.getClubClient().create(APIInterface.class);
            try {
                Response<ResponseBody> response = apiInterface.uploadSessionForUser(map2).execute();
                // body() is null for unsuccessful responses, so the error body is logged then.
                ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                // string() consumes the body, so the body cannot be read again after this log
                // line.
                Timber.d("uploadSessionForUser %s", responseBody != null ? responseBody.string() : "");
                if (response.isSuccessful()) {
                    Timber.d("uploadSessionForUser" + response.toString());
                } else {
                    Timber.e("API Failed");
                    uploadFailed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                uploadFailed = true;
            }

        } catch (Exception e) {
            Timber.e(e);
            uploadFailed = true;
        }
    }
}
