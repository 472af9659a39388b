/*
 * Backs the endurance progress screen by turning a chosen period into a start and end time, then
 * reading session data from the Room endurance DAO on the io scheduler and publishing the results
 * through LiveData. calculateDuration sets startMillis, endMillis and the printed range, and it
 * must run before the other loaders, because they all read those bounds. getEnduranceListByColumn
 * builds a per-type share ranking for the column set by setColumn, then refreshes the totals
 * through filterApplied. setRankingSelected picks the type that filterApplied and getGraphData
 * query. Results reach observers through postValue, so they arrive later on the main thread, not
 * when the call returns.
 */
package com.dralerio.phone.progress.fragment.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class EnduranceProgressViewModel extends AndroidViewModel {

    private EnduranceDao enduranceDao;
    private MutableLiveData<String> printDate = new MutableLiveData<>();
    /**
     * Index into getDurationList: 0 is one month, 1 six months, 2 twelve months and 3 all time.
     * Any other value acts like 0 in every switch below.
     */
    private int durationPosition;
    /**
     * Index into getMatricsList; this class only stores and returns it.
     */
    private int metricsSelected;
    /**
     * Type chosen in the ranking list. filterApplied reads rankings.type when not showing all
     * types, and getGraphData always reads it, so it must be set first.
     */
    private EnduranceRankings rankings;
    private MutableLiveData<List<EnduranceRankings>> mutableEnduranceRankingsList = new MutableLiveData<>();
    private MutableLiveData<EnduranceTotals> mutableEnduranceTotals = new MutableLiveData<>();
    /**
     * Query window in epoch millis, written only by calculateDuration. startMillis is midnight on
     * the same day of the month one period back, and endMillis is the moment of the call.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Expected to be "total_time" or "calories"; any other value makes getEnduranceListByColumn
     * post an empty list.
     */
    private String column;
    private SharedPreferences spfUser;

    public EnduranceProgressViewModel(@NonNull Application application) {
        super(application);
        spfUser = application.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        // One DAO serves the whole life of the view model, and every database query here goes
        // through it off the main thread.
        enduranceDao = RoomDB.getRoomDB(application).enduranceDao();
    }

    public MutableLiveData<List<EnduranceRankings>> getMutableEnduranceRankingsList() {
        return mutableEnduranceRankingsList;
    }

    public MutableLiveData<EnduranceTotals> getMutableEnduranceTotals() {
        return mutableEnduranceTotals;
    }

    public MutableLiveData<String> getPrintDate() {
        return printDate;
    }

    /**
     * Stores the new period index and recomputes the window, so later loads use the new bounds.
     */
    public int calculateDuration(int durationPosition) {
        this.durationPosition = durationPosition;
        return calculateDuration();
    }

    /**
     * Returns the string resource for the period label. Example: called at 10:00 on 15 August with
     * position 0, endMillis is that instant, startMillis is 15 July at 00:00, and printDate
     * becomes "15 Jul - 15 Aug".
     */
    public int calculateDuration() {
        String startDate, endDate;
        Calendar calendarEnd = Calendar.getInstance();
        // endMillis keeps the current time of day, so today's sessions up to now fall inside the
        // window.
        endMillis = calendarEnd.getTimeInMillis();

        // Saved before the day is reset below, so it can be restored after the month or year
        // shift.
        int currentDate = calendarEnd.get(Calendar.DATE);
        // Truncates to midnight so the window starts at the beginning of a day.
        calendarEnd.set(Calendar.HOUR_OF_DAY,0);
        calendarEnd.clear(Calendar.MINUTE);
        calendarEnd.clear(Calendar.SECOND);
        calendarEnd.clear(Calendar.MILLISECOND);

        // Moving to day 1 before subtracting months and then restoring the day keeps the month
        // arithmetic from being clamped by a short month. For example, on 31 March going back one
        // month passes through 1 February and then sets the day to 31, capped at the last day of
        // February so a lenient Calendar does not roll it over into early March.
        calendarEnd.set(Calendar.DAY_OF_MONTH,1);
        switch (durationPosition) {
            case 1:
                calendarEnd.add(Calendar.MONTH,-6);
                break;
            case 2:
                calendarEnd.add(Calendar.YEAR,-1);
                break;
            case 3:
                // Going back a hundred years acts as an open start for the all-time period.
                calendarEnd.add(Calendar.YEAR,-100);
                break;
            default:
                calendarEnd.add(Calendar.MONTH,-1);
                break;
        }
        calendarEnd.set(Calendar.DAY_OF_MONTH,Math.min(currentDate, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH)));
        startMillis = calendarEnd.getTimeInMillis();

        // The English locale keeps month abbreviations the same whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

        // The all-time period shows a fixed label instead of a date range.
        if (durationPosition == 3) {
            printDate.postValue("All");
        } else {
            startDate = sdf.format(new Date(startMillis));
            endDate = sdf.format(new Date(endMillis));
            printDate.postValue(startDate + " - " + endDate);
        }
        return getDuration(durationPosition);
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    /**
     * Runs on the io scheduler. When isShowingAllTypes is false, a ranking must already be chosen,
     * because the trailing filterApplied call reads its type.
     */
    public void getEnduranceListByColumn(boolean isShowingAllTypes) {
        Completable.fromAction(() -> {
            Timber.d("For_Column: %s", column);
            List<EnduranceRankings> enduranceRankingsList = new ArrayList<>();
            // The type list takes no time bounds, so a row is built for every stored type,
            // whatever its sessions inside the window.
            List<Integer> uniqueSessionTypeCount = enduranceDao.getUniqueSessionsTypes();
            Timber.d("Values_AllData: %s", enduranceDao.getAllData());

            if (TextUtils.equals("total_time", column)) {
                int totalTime = enduranceDao.getTotalTime(startMillis, endMillis);
                for (int type : uniqueSessionTypeCount) {
                    double timeForSpecificType = enduranceDao.getSumOfTotalTime(type, startMillis, endMillis);
                    // Share of the window total as a whole percentage; the double numerator makes
                    // this floating-point division. Example: 900 of 3600 gives 0.25 × 100 = 25.
                    int progress = (int) Math.round((timeForSpecificType / totalTime) * 100);
                    EnduranceRankings rankings = getRanking(type, timeForSpecificType, progress);
                    enduranceRankingsList.add(rankings);
                }
            } else if (TextUtils.equals("calories", column)) {
                double totalCal = enduranceDao.getTotalCalories(startMillis, endMillis);
                for (int type : uniqueSessionTypeCount) {
                    double caloriesForSpecificType = enduranceDao.getSumOfCalories(type, startMillis, endMillis);
                    int progress = (int) Math.round((caloriesForSpecificType / totalCal) * 100);
                    EnduranceRankings rankings = getRanking(type, caloriesForSpecificType, progress);
                    enduranceRankingsList.add(rankings);
                }
            }

            Timber.d("Unique Session Count: %d", enduranceRankingsList.size());
            // Ordered by EnduranceRankings.valueComparator; an empty list is posted as it is.
            if (enduranceRankingsList.size() > 0)
                Collections.sort(enduranceRankingsList, EnduranceRankings.valueComparator);
            mutableEnduranceRankingsList.postValue(enduranceRankingsList);
            // Starts a second background job that refreshes the totals card for the same window.
            filterApplied(isShowingAllTypes);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // Holds the subscription handle so it can be disposed once the job ends or
                    // fails.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. No LiveData is posted, so observers keep their
                        // previous values.
                        disposable.dispose();
                        Timber.e(e);
                    }
                });
    }

    /**
     * Maps a stored session type to its icon and label. Type 10 and unknown types fall to the
     * default, which keeps the stored type id with the "other" icon and label.
     */
    private EnduranceRankings getRanking(int type, double value, int progress) {
        switch (type) {
            case 0:
                return new EnduranceRankings(0, R.drawable.event_type_hiit, R.string.hiit, value, progress);

            case 1:
                return new EnduranceRankings(1, R.drawable.event_type_zumba, R.string.zumba, value, progress);

            case 2:
                return new EnduranceRankings(2, R.drawable.event_type_cardio, R.string.cardio, value, progress);

            case 3:
                return new EnduranceRankings(3, R.drawable.event_type_spinning, R.string.spinning, value, progress);

            case 4:
                return new EnduranceRankings(4, R.drawable.event_type_functional, R.string.functional, value, progress);

            case 5:
                return new EnduranceRankings(5, R.drawable.event_type_bootcamp, R.string.bootcamp, value, progress);

            case 6:
                return new EnduranceRankings(6, R.drawable.event_type_yoga, R.string.yoga, value, progress);

            case 7:
                return new EnduranceRankings(7, R.drawable.event_type_aerobics, R.string.aerobic, value, progress);

            case 8:
                return new EnduranceRankings(8, R.drawable.event_type_circuit_training, R.string.circuit_training, value, progress);

            case 9:
                return new EnduranceRankings(9, R.drawable.event_type_circuit_less_mills, R.string.les_mills, value, progress);

            case 11:
                return new EnduranceRankings(11, R.drawable.event_type_running_24px, R.string.sport_running, value, progress);

            case 12:
                return new EnduranceRankings(12, R.drawable.event_type_cycling_24px, R.string.sport_cycling, value, progress);

            case 13:
                return new EnduranceRankings(13, R.drawable.event_type_treadmill_24px, R.string.sport_treadmill, value, progress);

            case 14:
                return new EnduranceRankings(14, R.drawable.event_type_tennis_24px, R.string.sport_tennis, value, progress);

            case 15:
                return new EnduranceRankings(15, R.drawable.event_type_football_24px, R.string.sport_football, value, progress);

            case 16:
                return new EnduranceRankings(16, R.drawable.event_type_basketball_24px, R.string.sport_basketball, value, progress);

            case 17:
                return new EnduranceRankings(17, R.drawable.event_type_badminton_24px, R.string.sport_badminton, value, progress);

            case 18:
                return new EnduranceRankings(18, R.drawable.event_type_rowing_24px, R.string.sport_rowing, value, progress);

            default:
                return new EnduranceRankings(type, R.drawable.event_type_other_24px, R.string.other, value, progress);
        }
    }

    /**
     * Resource ids for the metric options, in the order the filter adapter lists them.
     */
    public List<Integer> getMatricsList() {
        List<Integer> evMatrics = new ArrayList<>();
        evMatrics.add(R.string.title_active_time);
        evMatrics.add(R.string.title_calories);
        return evMatrics;
    }

    public void setMetricSelected(int metricsSelected) {
        this.metricsSelected = metricsSelected;
    }

    public int getMetricsSelected() {
        return metricsSelected;
    }

    /**
     * Positions line up with durationPosition: 0 one month, 1 six months, 2 twelve months, 3 all.
     * getDuration maps them back the same way.
     */
    public List<Integer> getDurationList() {
        List<Integer> durationList = new ArrayList<>();
        durationList.add(R.string.period_1_month);
        durationList.add(R.string.period_6_month);
        durationList.add(R.string.period_12_month);
        durationList.add(R.string.period_all);
        return durationList;
    }

    /**
     * Refreshes only the totals for the chosen type; the ranking list is not rebuilt.
     */
    public void setRankingSelected(EnduranceRankings selectedRanking) {
        this.rankings = selectedRanking;
        filterApplied(false);
    }

    /**
     * true loads totals across all types, false only for rankings.type; both use the current
     * window.
     */
    public void filterApplied(boolean isShowingAllTypes) {
        Completable.fromAction(() -> {
            if (isShowingAllTypes) {
                mutableEnduranceTotals.postValue(enduranceDao.getEnduranceTotals(startMillis, endMillis));
            } else {
                mutableEnduranceTotals.postValue(enduranceDao.getEnduranceTotalsForType(rankings.type, startMillis, endMillis));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Builds one bar per time bucket up to endMillis. Nothing runs until the caller subscribes,
     * and results are delivered on the main thread.
     */
    public Single<List<GraphVO>> getGraphData() {
        return Single.fromCallable(() -> {
            Calendar calendar = Calendar.getInstance();
            int duration;

            int unit;
            // duration is how many units back the first bucket starts. Six months gives 6 monthly
            // buckets, twelve months 12, all time 10 yearly ones and the default 31 daily ones, as
            // long as endMillis falls on today.
            switch (durationPosition) {
                case 1:
                    unit = Calendar.MONTH;
                    duration = 5;
                    break;
                case 2:
                    unit = Calendar.MONTH;
                    duration = 11;
                    break;
                case 3:
                    unit = Calendar.YEAR;
                    duration = 9;
                    break;
                default:
                    unit = Calendar.DATE;
                    duration = 30;
                    break;
            }

            List<GraphVO> graphVOList = new ArrayList<>();

            calendar.add(unit, -duration);
            // Bucket edges fall at midnight on the same day, month-day or year-day as today.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            long periodEnd = calendar.getTimeInMillis();

            // Each pass queries one bucket for the selected type and moves on by one unit. The
            // loop stops once a bucket's end passes endMillis, so the last bucket is the one
            // holding endMillis.
            while (periodEnd <= this.endMillis) {
                long periodStart = calendar.getTimeInMillis();
                calendar.add(unit, 1);
                periodEnd = calendar.getTimeInMillis();
                // Needs rankings to be set, so the graph always shows a single type.
                GraphTotals graphTotals = enduranceDao.getGraphTotals(this.rankings.type, periodStart, periodEnd);
                // Each bar is keyed by its bucket start, which RankingAdapter formats when that
                // bar is selected.
                graphVOList.add(new GraphVO(periodStart, graphTotals));
            }

            for (GraphVO vo : graphVOList) {
                Timber.d("Graph VO: %s", vo.toString());
            }

            return graphVOList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps the period index to its label resource, with the same fallback to one month as the
     * other switches.
     */
    private int getDuration(int currentDurationPosition) {
        switch (currentDurationPosition) {
            case 1:
                return R.string.period_6_month;
            case 2:
                return R.string.period_12_month;
            case 3:
                return R.string.period_all;
            default:
                return R.string.period_1_month;
        }
    }

}
