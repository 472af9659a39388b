/*
 * Pulls a user's profile and past heart-rate sessions from the club API and stores them on the
 * device. doWork reads its input, builds the API client and local stores, then runs
 * getClubUserData and getHRSessionList in that order on the worker thread, both using blocking
 * calls. The profile step copies the first returned user into the "spf_user" preferences. The
 * session step lists session ids for the input mail, and for each one fetches its details, inserts
 * an EnduranceEntity through Room, stores its per-timestamp HR samples in ClubTable through
 * insertInClubTable, and inserts or updates a SummaryTable row. Both steps log and swallow their
 * exceptions, so doWork reports success whatever happens.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.pojo.ResponseUserEntity;
import com.dralerio.phone.app.retrofit.pojo.ResultGetEnduranceSession;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.beat.model.HrSessionDataList;
import com.dralerio.phone.beat.model.Response_HRSessionList;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

public class DownloadClubApiWorker extends Worker {

    /**
     * Read from the input key "time_stamp" and set to 0 when that key is absent.
     */
    long lastSessionID;
    ApiInterfaceClub apiInterface;
    SummaryTable summaryTable;
    /**
     * Holds the session list from the latest list response, replaced on each run of
     * getHRSessionList.
     */
    List<HrSessionDataList> list;
    /**
     * Reset for each session in one run and appended to while that session's HR details are
     * read, so each summary row carries only its own session's HR values.
     */
    String hrValues = "0,0";
    /**
     * Set in doWork before either fetch method runs; both fetch methods depend on these fields.
     */
    EnduranceDao enduranceDao;
    Context context;
    SharedPreferences spfUser;
    String email;

    public DownloadClubApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Kept so insertInClubTable can open ClubTable.
        this.context =context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        // Must be set before getClubUserData, which both reads and writes these preferences.
        spfUser = getApplicationContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        email = inputData.getString("mail");
        lastSessionID = inputData.getLong("time_stamp", 0);

        // One club client shared by the profile, list and per-session detail calls.
        apiInterface = APIClient.getClubClient().create(ApiInterfaceClub.class);
        summaryTable = new SummaryTable(getApplicationContext());
        enduranceDao = RoomDB.getRoomDB(getApplicationContext()).enduranceDao();
        // The profile step can overwrite "mail" in the preferences, but the session step below
        // uses the mail from the input data, not that preference.
        getClubUserData();
        getHRSessionList();
        // Reported as success even when a step failed, because both methods catch their own
        // exceptions.
        return Result.success();
    }

    /**
     * Blocking request for the user stored under "mail" (empty string when none is saved), taking
     * the first result of the first element of the response; an empty list throws, and the catch
     * below logs it, leaving the preferences unchanged.
     */
    private void getClubUserData() {
        String mail = spfUser.getString("mail", "");
        try {
            UserEntity userEntity = new UserEntity();
            retrofit2.Response<List<ResponseUserEntity>> response = apiInterface
                    .getUserDetails(mail,null).execute();
            Timber.d("response_toString : %s", response.toString());
            Timber.d("response_code : %s", response.code());
            Timber.d("response_message: %s", response.message());
            // Checked before isSuccessful, so a response with no body returns without touching the
            // preferences.
            if (response.body() == null) return;
            if (response.isSuccessful()) {
                userEntity = response.body().get(0).getResults().get(0);
                Timber.d("getUserDetails : %s", userEntity.toString());
                SharedPreferences.Editor editor = spfUser.edit();
                editor.putString("dob", userEntity.getDob());
                editor.putString("name", userEntity.getDisplayName());
                editor.putString("mobile", userEntity.getPhoneNumber());
                editor.putString("gender", userEntity.getGender());
                editor.putString("height", userEntity.getHeight_cm());
                editor.putString("weight", userEntity.getWeight_kg());
                // Stores 0 for any unit starting with "k" and 1 for all others, so "kg" gives 0
                // and "lb" gives 1; a null unit throws and drops the whole edit.
                editor.putInt("weight_unit", userEntity.getWeightUnit().startsWith("k") ? 0 : 1);
                editor.putInt("user_level", userEntity.getUserType());
                // Replaces the stored mail with the one the server returned.
                editor.putString("mail", userEntity.getEmail());
                editor.apply();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Fetches the session list for the input mail, then handles each session in turn: Room insert,
     * HR detail download, then a SummaryTable upsert, with the broadcast sent after the loop.
     */
    private void getHRSessionList() {
        Timber.d("getHRSessionList: %s", email);
        Call<Response_HRSessionList> call = apiInterface.getHRSessionList(email);
        retrofit2.Response<Response_HRSessionList> response;
        try {
            response = call.execute();
            // A missing body ends the method before the broadcast is sent.
            if (response.body() == null) return;
            list = response.body().getResults();
            Timber.d("onResponse: IDListSize: =======================> %d", list.size());

            // Each session has its own try, so a failure on one session skips only that session
            // and the loop moves on.
            for (HrSessionDataList session_data : list) {
                try {
                    String id = session_data.get_id();
                    Timber.d("Endurance Id: %s", id);
                    Call<ResultGetEnduranceSession> call_session = apiInterface.getEnduranceSession(id);
                    retrofit2.Response<ResultGetEnduranceSession> rs = call_session.execute();
                    try {
                        if (rs.isSuccessful()) {
                            ResultGetEnduranceSession.Data data = rs.body().getData();
                            EnduranceEntity enduranceEntity = new EnduranceEntity();
                            enduranceEntity.setAvgHR(data.getAvg_hr());
                            enduranceEntity.setAvgHRZone(data.getHr_zone());
                            enduranceEntity.setCalories(data.getTotal_cal());
                            enduranceEntity.setCount(0);
                            enduranceEntity.setEventName(data.getGroup_name());
                            enduranceEntity.setEventType(data.getActivity_type());
                            enduranceEntity.setHrCSV("");
                            enduranceEntity.setMaxHR(data.getPeak_hr());
                            enduranceEntity.setMinHR(data.getAvg_hr());
                            enduranceEntity.setRecoveryTime(0);
                            long session_id = data.getSession_id();

                            // The result id is derived from the session's millisecond value, which
                            // is also stored as the session id; the summary row is keyed on this
                            // result id.
                            String resultID = TimeToString.millisToResultID(session_id);
                            enduranceEntity.setResultID(resultID);
                            enduranceEntity.setSessionID(session_id);
                            enduranceEntity.setSessionTime(data.getSession_duration());
                            enduranceEntity.setZone1(data.getZone1());
                            enduranceEntity.setZone2(data.getZone2());
                            enduranceEntity.setZone3(data.getZone3());
                            enduranceEntity.setZone4(data.getZone4());
                            enduranceEntity.setZone5(data.getZone5());
                            enduranceEntity.setEffortScore(String.valueOf(data.getEffort_score()));

                            // The Room insert happens before the HR details are requested, so it
                            // stays even if the later steps fail.
                            enduranceDao.insert(enduranceEntity);

                            // Uses a separate APIInterface client on the same club base, sending
                            // the session id as a string.
                            retrofit2.Response<ResponseBody> responseBody = APIClient.getClubClient().
                                    create(APIInterface.class).getHRSessionDetails(email, session_id + "").execute();
                            // Reset here so this session's summary row gets only its own HR
                            // values.
                            hrValues = "0,0";
                            List<SessionHrDetails> myList = new ArrayList<>();

                            // When the detail request is unsuccessful, hrValues stays "0,0" and
                            // nothing goes into ClubTable.
                            if (responseBody != null) {
                                if (responseBody.isSuccessful())
                                    insertInClubTable(responseBody, myList, resultID);
                            }
                            Timber.d("Insertion_Success %s",enduranceEntity.toString());

                            // Event types above 9 map to "4", others to "3", and 19 overrides
                            // both; for example 12 gives "4", 5 gives "3" and 19 gives "19".
                            String sessionType = enduranceEntity.getEventType() > 9 ? String.valueOf(4) : String.valueOf(3);
                            if (enduranceEntity.getEventType() == 19) sessionType = String.valueOf(19);
                            // Fourteen columns in order: result id, name, date with slashes
                            // removed, start time, two status flags, an empty field, duration,
                            // calories, average HR, HR list, session type, "0", and session id.
                            String[] summaryRow = {
                                    enduranceEntity.getResultID(),
                                    enduranceEntity.getEventName(),
                                    new TimeToString().resultIDTo_ddmmyyyy(enduranceEntity.getResultID()).replaceAll("/",""),
                                    new TimeToString().resultIDTo_hhmmss(enduranceEntity.getResultID()),
                                    "complete",
                                    "complete",
                                    "",
                                    String.valueOf(enduranceEntity.getSessionTime()),
                                    String.valueOf(enduranceEntity.getCalories()),
                                    String.valueOf(enduranceEntity.getAvgHR()),
                                    hrValues,
                                    sessionType,
                                    "0",
                                    String.valueOf(enduranceEntity.getSessionID())
                            };
                        // Looking up by result id first means a session downloaded again updates
                        // its row instead of adding a second one.
                        if(summaryTable.getDataByResultID(enduranceEntity.getResultID()) == null){
                            summaryTable.insertData(summaryRow);
                        }else {
                            summaryTable.updateData(summaryRow);
                        }
                        Timber.d("summaryTable: %s", Arrays.toString(summaryRow));
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            //Send Broadcast that previous sessions have been downloaded.
            getApplicationContext().sendBroadcast(new Intent("ACTION_PREVIOUS_RESULTS_DOWNLOADED"));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Reads the body as JSON and walks the keys of its "data" object, each key a timestamp and
     * each value an HR reading, building one SessionHrDetails per key tagged with the result id. A
     * non-numeric key or value throws, which stops parsing; nothing is inserted then, and hrValues
     * keeps whatever was appended so far, without the closing zero.
     */
    private void insertInClubTable(retrofit2.Response<ResponseBody> response, List<SessionHrDetails> myList, String resultId) {
        try {
            ClubTable clubTable = new ClubTable(context);
            // The body can be read as a string only once, so the whole text is taken here.
            String responseText = response.body().string();
            JSONObject reader = new JSONObject(responseText);
            JSONObject object = reader.getJSONObject("data");
            Iterator<String> iter = object.keys();
            while (iter.hasNext()) {
                SessionHrDetails clubModel = new SessionHrDetails();
                clubModel.setResultid(resultId);
                String key = iter.next();
                long timeStamp = Long.parseLong(key);
                clubModel.setTimestamp(timeStamp);
                int hrVal = Integer.parseInt(object.getString(key));
                clubModel.setHr(hrVal);
                // Appends to the worker-wide hrValues, which is reset before each session's
                // details are fetched.
                hrValues += "," + clubModel.getHr();
                myList.add(clubModel);
            }
            // Closes the list with a trailing zero; with the "0,0" start, two samples 80 and 90
            // give "0,0,80,90,0".
            hrValues += ",0";
            // All samples are inserted as one batch, only after every key has been parsed.
            clubTable.insert(myList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
