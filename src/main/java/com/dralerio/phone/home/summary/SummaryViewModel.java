/*
 * Gathers workout summaries from the SummaryTable store and scale readings from the Room scale
 * table, and turns them into calendar markers and per-day list rows published through
 * MutableLiveData. Every method wraps its work in Completable.fromAction on the io scheduler, so
 * Retrofit calls run synchronously with execute() and database reads stay off the main thread; any
 * exception ends that run in onError, where it is only logged. The constructor fills the color
 * table and unit strings that the row and marker builders read afterwards. Scale data shows up
 * only after downloadSmartScaleData has stored it, since the builders read just the local tables.
 */
package com.dralerio.phone.home.summary;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.pojo.ResponseSmartScaleData;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.home.summary.DB.WorkoutSessionDao;
import com.dralerio.phone.home.summary.Response.GetExerciseLogs;
import com.dralerio.phone.home.summary.Response.GetWorkoutSession;
import com.dralerio.phone.home.summary.Response.WorkoutSessionEntity;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.VOSummary;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.dralerio.phone.utils.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import timber.log.Timber;

/**
 * ViewModel
 * interact's with-
 * 1. SQLite DB- Summary Data
 * 2. Local Room Database - Scale Data
 * 3. POJO- API
 */
public class SummaryViewModel extends AndroidViewModel {
    private WorkoutSessionDao workoutSessionDao;
    private MutableLiveData<List<CalenderEvent>> calenderEvents = new MutableLiveData<>();
    private MutableLiveData<List<SummaryListViewObject>> summaryMutableList = new MutableLiveData<>();
    private SharedPreferences spfUser;
    private SummaryTable summaryTable;
    private RoomDB roomDB;
    private ScaleDataDao scaleDataDao;
    private APIInterface apiInterface;
    private boolean is24HourFormat;
    private int hourFormat;
    private String caloriesUnit, hrUnit, healthLogsAt;
    /**
     * Maps an event type to its accent color; 1 is used for workout rows and markers, 2 for scale
     * readings.
     */
    private SparseIntArray colorSparseIntArray;

    public SummaryViewModel(@NonNull Application application) {
        super(application);
        spfUser = application.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        summaryTable = new SummaryTable(application);
        roomDB = RoomDB.getRoomDB(application);
        // Falls back to an empty string when no mail is stored, and that value is still passed to
        // the worker below.
        String emailID = spfUser.getString("mail", "");
        WorkCreator workCreator = new WorkCreator();
        workCreator.createDownloadClubApiWorker(application, emailID, 0L);
        scaleDataDao = roomDB.scaleDataDao();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        is24HourFormat = DateFormat.is24HourFormat(application);
        // Calendar field picked to match the device's 12/24-hour setting.
        hourFormat = is24HourFormat ? Calendar.HOUR_OF_DAY : Calendar.HOUR;
        Resources resources = application.getResources();
        caloriesUnit = resources.getString(R.string.calUnit);
        hrUnit = resources.getString(R.string.bpm);
        healthLogsAt = resources.getString(R.string.healthLogsAt);
        //Calendar Colors
        colorSparseIntArray = new SparseIntArray();
        colorSparseIntArray.append(1, ContextCompat.getColor(application, R.color.colorGreen));
        colorSparseIntArray.append(2, ContextCompat.getColor(application, R.color.coloViolet));
        colorSparseIntArray.append(3, ContextCompat.getColor(application, R.color.colorOrange));
        // SparseIntArray.append with a key already present replaces its value, so key 3 ends up
        // holding the red color.
        colorSparseIntArray.append(3, ContextCompat.getColor(application, R.color.colorRed));
    }

    MutableLiveData<List<CalenderEvent>> getCalenderEvents() {
        return calenderEvents;
    }

    /**
     * postValue rather than setValue lets this be called from the io thread, as getAllSessions
     * does; if several posts happen before the main thread runs, observers see only the last list.
     */
    public void setCalenderEvents(List<CalenderEvent> calenderEvents) {
        this.calenderEvents.postValue(calenderEvents);
    }

    public MutableLiveData<List<SummaryListViewObject>> getSummaryMutableList() {
        return summaryMutableList;
    }

    /**
     * Data fetching related work
     **/
    public void getWorkoutSessions(String userId) {
        Completable.fromAction(() -> {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("user_uid", userId);
            // execute() blocks, which is allowed only because this action runs on Schedulers.io();
            // network failures throw and reach onError.
            Response<GetWorkoutSession> sessionResponse = apiInterface.getWorkoutSession(stringObjectMap).execute();
            // A non-2xx response is ignored without any error.
            if (sessionResponse.isSuccessful()) {
                for (WorkoutSessionEntity workoutSessionEntity : sessionResponse.body().getData()) {
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /*** Get exercises performed in a session
     * Returned from the API, requires further processing
     * @param sessionId Unique ID to identify all exercises performed in current session**/
    public void sessionLogs(String sessionId) {
        Completable.fromAction(() -> {
            // Same blocking call pattern as above; the fetched logs are only written to the log,
            // nothing is stored or posted.
            Response<GetExerciseLogs> getExerciseLogsResponse = apiInterface.getExerciseLogs(sessionId).execute();
            if (getExerciseLogsResponse.isSuccessful()) {
                Timber.d("ExerciseLogs_Data = %s", getExerciseLogsResponse.body().getData());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("ExerciseLogs_onComplete");
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /**
     * It will sort out all the dates from current Sessions and Scale data logs.
     * Their respective colors.
     **/
    void getAllSessions() {
        Completable.fromAction(() -> {
            // Each entry becomes one workout marker dated by the timestamp of its first detail.
            ArrayList<VOSummary> uniqueDates = summaryTable.getUniqueDates();
            Timber.d("Calender: %d", uniqueDates.size());
            ArrayList<CalenderEvent> calenderEvents = new ArrayList<>();
            for (VOSummary voSummary : uniqueDates) {
                // An entry with an empty detail list throws here, which aborts the whole run and
                // reaches onError, so no markers at all are posted.
                VOSummaryDetail voSummaryDetail = voSummary.getHistoryDetails().get(0);
                CalenderEvent calenderEvent = new CalenderEvent();
                calenderEvent.setTimeStamp(voSummaryDetail.getTimeStamp());
                int sessionType = 1;
                calenderEvent.setType(sessionType);
                calenderEvent.setColor(colorSparseIntArray.get(sessionType));
                calenderEvents.add(calenderEvent);
            }
            // Every stored scale reading becomes its own marker, so several readings on one day
            // give several markers.
            List<ScaleDataEntity> allDates = scaleDataDao.getAllData();
            for (ScaleDataEntity scaleDataEntity : allDates) {
                CalenderEvent calenderEvent = new CalenderEvent();
                calenderEvent.setType(2);
                calenderEvent.setColor(colorSparseIntArray.get(2));
                calenderEvent.setTimeStamp(scaleDataEntity.getTimestamp());
                calenderEvents.add(calenderEvent);
            }

            // Workout markers come first and scale markers follow; the combined list is not sorted
            // by time.
            setCalenderEvents(calenderEvents);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Whenever the user plans to see the activities performed within a particular day,
     * get start and end time of the day and fetch performed activities
     **/
    void getSessionsForDate(Date date) {
        Completable.fromAction(() -> {
            ArrayList<SummaryListViewObject> listDetails = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            // MILLISECOND is cleared as well, so start is exactly midnight of that day.
            // For example, a date at 14:05:07.250 gives a start of 00:00:00.000 on that day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Day boundaries use the device's default time zone.
            long start = calendar.getTimeInMillis();
            calendar.add(Calendar.HOUR, 24);//Increase One Day
            // end is exactly 24 hours of elapsed time after start.
            long end = calendar.getTimeInMillis();
            List<VOSummaryDetail> sessionsBetween = summaryTable.getSessionsBetween(start, end);
            for (VOSummaryDetail voSummaryDetail : sessionsBetween) {
                SummaryListViewObject listViewObject = new SummaryListViewObject();
                String time;
                Date sessionTime;
                sessionTime = new Date();
                // Long.parseLong(String.valueOf(...)) accepts any value whose text is a whole
                // number of milliseconds; anything else throws NumberFormatException and the day's
                // list is not posted.
                sessionTime.setTime(Long.parseLong(String.valueOf(voSummaryDetail.getTimeStamp())));
                // Uses a 24-hour pattern when the system is set to it, else a 12-hour pattern
                // with an AM/PM marker.
                time = DateFormat.format(is24HourFormat ? "HH:mm:ss" : "hh:mm:ss aa", sessionTime).toString();
                listViewObject.setEventName(voSummaryDetail.getEventName() + " at " + time);
                listViewObject.setEventTimeStamp(voSummaryDetail.getTimeStamp());
                int sessionType = 1;
                listViewObject.setMainType(sessionType);
                listViewObject.setAccentColor(colorSparseIntArray.get(sessionType));
                // The stored duration is a whole number of seconds as text, for example "95"; a
                // non-integer string throws.
                listViewObject.setValue1(new TimeToString().secondsToString(Integer.parseInt(voSummaryDetail.getDuration())));
                // Locale.ENGLISH forces a dot as the decimal separator, so a stored "123.456"
                // shows as "123.46" followed by the calories unit on every device locale.
                listViewObject.setValue2(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(voSummaryDetail.getCalories())) + caloriesUnit);
                // The heart rate is joined to the bpm unit with no separator.
                listViewObject.setValue3(voSummaryDetail.getHeartRate() + hrUnit);
                listViewObject.setWorkout_id(voSummaryDetail.getResultId());

                listDetails.add(listViewObject);
            }
            List<ScaleDataEntity> scaleDataEntities = scaleDataDao.getDataBetween(start, end);
            for (ScaleDataEntity scaleDataEntity : scaleDataEntities) {
                SummaryListViewObject listViewObject = new SummaryListViewObject();
                String time;
                Date sessionTime;
                sessionTime = new Date();
                sessionTime.setTime(Long.parseLong(String.valueOf(scaleDataEntity.getTimestamp())));
                time = DateFormat.format(is24HourFormat ? "HH:mm:ss" : "hh:mm:ss aa", sessionTime).toString();
                // No space is added between the resource text and the time, so any separator must
                // be part of the string resource.
                listViewObject.setEventName(healthLogsAt + time);
                listViewObject.setEventTimeStamp(scaleDataEntity.getTimestamp());
                int sessionType = 2;
                listViewObject.setMainType(sessionType);
                listViewObject.setAccentColor(colorSparseIntArray.get(sessionType));
                listViewObject.setValue1(scaleDataEntity.formattedWeight());
                listViewObject.setValue2(scaleDataEntity.formattedBodyFat());
                listViewObject.setValue3(scaleDataEntity.formattedBMI());
                listDetails.add(listViewObject);
            }
            // Workout rows come before scale rows, each group in the order its store returned it.
            summaryMutableList.postValue(listDetails);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    /**
     * Download smart scale data and store it in the local database
     **/
    void downloadSmartScaleData() {
        Completable.fromAction(() -> {
            // An empty scale id is sent when none has been saved.
            Response<ResponseSmartScaleData> scaleResponse = apiInterface.getSmartScaleData(spfUser.getString("ssx_id", "")).execute();
            if (scaleResponse == null) {
                return;
            }
            if (scaleResponse.isSuccessful()) {
                List<ScaleDataEntity> scaleDataEntities = scaleResponse.body().getData();
                // Rows are inserted one at a time without a surrounding transaction, so if one
                // insert throws, the rows already written stay and the error reaches onError.
                for (ScaleDataEntity scaleDataEntity : scaleDataEntities) {
                    scaleDataDao.insert(scaleDataEntity);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }
}
