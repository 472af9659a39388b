/*
 * Backs the sleep screen by loading one sleep record from the Room sleep table and turning it into
 * display values measured against the user's sleep target. The record is either the most recent
 * one or the last one inside a chosen calendar day. Each loader runs its query on the io scheduler
 * and ends in processSleepData, which posts goal texts, a percentage, flags and a date label into
 * the LiveData fields that the screen reads through the getters. Two public methods instead return
 * cold Singles that the caller subscribes to: one lists the distinct days that have records, and
 * the other maps every record into a LifeLogTrack row.
 */
package com.dralerio.phone.lifelog.sleep;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.LifeLogTrack;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SleepViewModel extends AndroidViewModel {

    /**
     * All of these are only written with postValue, so both the background callable in
     * getLastSleepForDay and the main-thread callbacks can update them; if several posts land
     * before the main thread runs, only the last value is delivered.
     */
    MutableLiveData<SleepEntity> sleepEntityLiveData;
    MutableLiveData<String> goalAchieved;
    MutableLiveData<String> goalRemaining;
    MutableLiveData<String> goalStatus;
    MutableLiveData<Integer> goalRemainingText;
    MutableLiveData<Boolean> showCup;
    MutableLiveData<Boolean> showGoal;
    MutableLiveData<String> selectedDate;

    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;

    @Inject
    SleepDao sleepDao;

    LifeLogTrackTable lifeLogTrackTable;

    public SleepViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
        sleepEntityLiveData = new MutableLiveData<>();
        goalAchieved = new MutableLiveData<>();
        goalRemaining = new MutableLiveData<>();
        goalStatus = new MutableLiveData<>();
        goalRemainingText = new MutableLiveData<>();
        showCup = new MutableLiveData<>();
        showGoal = new MutableLiveData<>();
        selectedDate = new MutableLiveData<>();
        // Built directly rather than injected; only the dummy-data method uses it.
        lifeLogTrackTable = new LifeLogTrackTable(application);
    }

    public LiveData<SleepEntity> getSleepEntityLiveData() {
        return sleepEntityLiveData;
    }

    public LiveData<String> getGoalAchieved() {
        return goalAchieved;
    }

    public LiveData<String> getGoalRemaining() {
        return goalRemaining;
    }

    public LiveData<String> getGoalStatus() {
        return goalStatus;
    }

    public LiveData<Integer> getGoalRemainingText() {
        return goalRemainingText;
    }

    public LiveData<Boolean> getShowCup() {
        return showCup;
    }

    public LiveData<Boolean> getShowGoal() {
        return showGoal;
    }

    public LiveData<String> getSelectedDate() {
        return selectedDate;
    }

    /**
     * Queries the newest record off the main thread; the callback then publishes the entity and
     * derives the goal values from it.
     */
    void getLastSleep() {
        Maybe.fromCallable(() -> sleepDao.getLastSleep())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<SleepEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SleepEntity sleepEntity) {
                        Timber.d("Last Sleep: ==> %s", sleepEntity.toString());
                        sleepEntityLiveData.postValue(sleepEntity);
                        processSleepData(sleepEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                        sleepEntityLiveData.postValue(null);
                        processSleepData(null);
                    }
                });
    }

    void getLastSleepForDay(long timestamp) {
        // Posts the label for the requested day at once, before the query runs; processSleepData
        // later replaces it with the found record's end day, or with "Today".
        selectedDate.postValue(TimeToString.getCalendarSelectedDate(new Date(timestamp)));
        Completable.fromAction(() -> {
            long startTime;
            long endTime;
            // Builds the local day around the timestamp: a 15:30 timestamp gives start at 00:00
            // that day and end at 00:00 the next day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startTime = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            endTime = calendar.getTimeInMillis();
            SleepEntity sleepEntity = sleepDao.getLastSleepForDate(startTime, endTime);
            // Runs on the io thread, which is why these use postValue; a day without a record
            // yields null, and processSleepData then shows dashes.
            sleepEntityLiveData.postValue(sleepEntity);
            processSleepData(sleepEntity);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("onComplete => getLastSleepForDay");
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

    }


    /**
     * Writes 100 generated nights, one per day going backwards from the given day, mirrors each
     * total into the LifeLogTrack table, then loads and processes the newest record.
     */
    void insertDummySleepAndGetSleepForDate(long timestamp) {
        Single.fromCallable(() -> {
            long startTime;
            long endTime;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            for (int i = 0; i < 100; i++) {
                // Light is 50 or 100, deep is 70 or 140 and REM is 20, 40 or 60 minutes, so total
                // ranges from 140 to 300 minutes.
                int lightSleep = (new Random().nextInt(2) + 1) * 50;
                int deepSleep = (new Random().nextInt(2) + 1) * 70;
                int remSleep = (new Random().nextInt(3) + 1) * 20;
                int total = lightSleep + deepSleep + remSleep;

                // Each night starts one hour before the day's midnight and lasts total minutes; a
                // total of 140 runs from 23:00 to 01:20.
                startTime = calendar.getTimeInMillis() - (60 * 60 * 1000);
                endTime = startTime + 1000 * 60 * total;

                SleepEntity sleepEntity = new SleepEntity(startTime, endTime, calendar.getTimeInMillis(), total, lightSleep, deepSleep, remSleep);
                Timber.d("Inserting => %s", sleepEntity.toString());
                sleepDao.insert(sleepEntity);

                long date = calendar.getTimeInMillis();
                String dateString = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(date));
                // Keeps one LifeLogTrack row per dd/MM/yyyy date: the first night creates the row
                // with random vitals, and later nights only change its sleep value.
                if (lifeLogTrackTable.getLastDataByDate(dateString) == null) {
                    LifeLogTrack lifeLogTrack = new LifeLogTrack();
                    lifeLogTrack.setLongDate(date);
                    lifeLogTrack.setDate(dateString);
                    lifeLogTrack.setSleep(String.valueOf(total));
                    lifeLogTrack.setAvgHrtRate(String.valueOf(60 + new Random().nextInt(30)));
                    lifeLogTrack.setRestHrtRate(String.valueOf(60 + new Random().nextInt(30)));
                    lifeLogTrack.setTotalCalories(String.valueOf(450 + new Random().nextInt(1200)));
                    lifeLogTrack.setTotalSteps(String.valueOf(3000 + new Random().nextInt(8000)));
                    lifeLogTrack.setTotalDistance(String.valueOf(1 + new Random().nextInt(8)));
                    lifeLogTrackTable.insertEntity(lifeLogTrack);
                    Timber.d("NULL so insert: %s", lifeLogTrack.toString());

                } else {
                    //Update row if entry already exists
                    Timber.d("update Sleep only: %s", lifeLogTrackTable.updateSleep(date, String.valueOf(total)));
                }
                // Steps back one day for the next pass, so the 100 nights cover the given day and
                // the 99 days before it.
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }
            return sleepDao.getLastSleep();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SleepEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SleepEntity sleepEntity) {
                Timber.d("Sleep Found By Date: ==> %s", sleepEntity.toString());
                sleepEntityLiveData.postValue(sleepEntity);
                processSleepData(sleepEntity);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

    }

    /**
     * Resets the cup, goal and text flags first so that nothing from a previously shown record
     * survives, then fills the values from this entity; a null entity sets dashes, and a zero
     * total stops after the date label with the goal hidden.
     */
    private void processSleepData(SleepEntity sleepEntity) {
        showGoal.postValue(false);
        showCup.postValue(false);
        goalRemainingText.postValue(0);
        // Target in minutes; the stored value is in hours and defaults to 8, giving 480.
        int goalSet = spfUser.getInt("target_sleep", 8) * 60;
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Timber.d("getLastDataByDate: date=> %s", date);
        if (sleepEntity != null) {
            // Labels the record by its end time, so a night that crosses midnight is shown on the
            // day it ended.
            selectedDate.postValue(TimeToString.getCalendarSelectedDate(new Date(sleepEntity.getEndTime())));

            int total = sleepEntity.getTotal();

            // Nothing to show for an empty sleep record
            if (total == 0) {
                return;
            }

            showGoal.postValue(true);

            // Replaces the label with "Today" when the current date and the record date format to
            // the same string under PhoneHomeActivity.monthYearFormat.
            if (PhoneHomeActivity.monthYearFormat.format(new Date()).equals(PhoneHomeActivity.monthYearFormat.format(new Date(sleepEntity.getDate())))) {
                selectedDate.postValue("Today");
            }

            // With a goal of 480, a total of 510 posts the 30-minute surplus, sets
            // goalRemainingText to 1 and shows the cup; a total of 420 posts "Goal Missed by"
            // followed by the 60-minute gap.
            if (total >= goalSet) {
                String goalAchievedDiff = TimeToString.minutesToTime(total - goalSet) + " Hrs";
                goalRemaining.postValue(goalAchievedDiff);
                goalRemainingText.postValue(1);
                goalStatus.postValue("Goal Achieved");
                showCup.postValue(true);
            } else {
                String goalRemainingS = TimeToString.minutesToTime(goalSet - total) + " Hrs";
                goalRemaining.postValue(goalRemainingS);
                goalRemainingS = "Goal Missed by " + goalRemainingS;
                goalStatus.postValue(goalRemainingS);
            }
            // Guards the division against a target of 0 hours; for example, 420 of 480 gives
            // "87.50%".
            if (goalSet > 0) {
                String percentage = String.format(Locale.ENGLISH, "%.2f", (total * 100f) / goalSet) + "%";
                goalAchieved.postValue(percentage);
            }
        } else {
            Timber.d("onResumeWork: NULL entity");
            goalAchieved.postValue("-");
            goalRemaining.postValue("-");
        }
    }

    /**
     * Truncates every record date to local midnight and collects the results in a HashSet, so
     * several records on one day give a single entry; the list order is not defined.
     */
    public Single<ArrayList<Long>> getSleepCalenderEvents() {
        return Single.fromCallable(() -> {
                    List<Long> calendarEventsList = sleepDao.getCalendarEvents();
                    HashSet<Long> calendarEventsSet = new HashSet<>();
                    for (Long date : calendarEventsList) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(date);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendarEventsSet.add(calendar.getTimeInMillis());
                    }
                    return new ArrayList<>(calendarEventsSet);
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps every stored record to a LifeLogTrack that carries only its date and total sleep, one
     * row per record with no merging by day.
     */
    public Single<List<LifeLogTrack>> getSleepTrack() {
        return Single.fromCallable(() -> {
            List<LifeLogTrack> sleepEntityList = new ArrayList<>();
            List<SleepEntity> sleepEntities = sleepDao.getAllData();
            for (SleepEntity sleepEntity : sleepEntities) {
                LifeLogTrack lifeLogTrack = new LifeLogTrack();
                // Places the long date 5000 ms after the record date, while the string date is
                // formatted from the unshifted value.
                lifeLogTrack.setLongDate(sleepEntity.getDate() + 5000);
                lifeLogTrack.setDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(sleepEntity.getDate())));
                lifeLogTrack.setSleep(String.valueOf(sleepEntity.getTotal()));
                Timber.d("getSleepTrack : %s", lifeLogTrack.toString());
                sleepEntityList.add(lifeLogTrack);
            }
            return sleepEntityList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
