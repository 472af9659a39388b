/*
 * Builds and sends gym leaderboard requests and publishes their results through LiveData. One
 * request map, filled in the constructor and edited before each call, carries the gym id, a result
 * limit, a date window and one metric flag. checkStartEndDate and checkType rewrite the map for
 * the global ranking, while the personal ranking call swaps the metric and limit entries for the
 * user's email. Both calls run on the io scheduler, post their data to LiveData and emit true, or
 * emit false when the response is unusable. The weekly flag set by the fragment decides the window
 * length for both calls.
 */
package com.dralerio.phone.gym.leaderboard;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.app.retrofit.response.response_clan.PersonalRankVO;
import com.dralerio.phone.app.retrofit.response.response_clan.ResponseGetLeaderBoard;
import com.dralerio.phone.app.retrofit.response.response_clan.ResponseGetPersonalRanking;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import timber.log.Timber;

public class LeaderboardViewModel extends AndroidViewModel {


    @Inject
    APIInterface apiInterface;

    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;

    private CompositeDisposable compositeDisposable;

    private MutableLiveData<ResponseGetPersonalRanking.Person> livePersonData;
    private MutableLiveData<List<PersonalRankVO>> livePersonalRankList;

    private MutableLiveData<List<LeaderBoard>> liveLeaderBoardList;

    private boolean isWeekly;
    /**
     * Shared request parameters: each call sees whatever earlier calls left in the map, so the
     * removals in checkType and makePersonalRankingApiCall keep only one metric key present.
     */
    private Map<String, Object> map;


    public LeaderboardViewModel(@NonNull Application application) {
        super(application);

        ((ApplicationClass) application).getAppComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        livePersonData = new MutableLiveData<>();
        livePersonalRankList = new MutableLiveData<>();
        liveLeaderBoardList = new MutableLiveData<>();

        map = new HashMap<>();
        // The gym id comes from user preferences, with a fixed fallback when none is stored.
        map.put("gym_id", spfUser.getString("g_id", "dralerio"));
        map.put("limit", 40);
    }

    @Override
    protected void onCleared() {
        // dispose rather than clear, because the view model is finished for good at this point.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public boolean isWeekly() {
        return isWeekly;
    }

    public void setWeekly(boolean weekly) {
        isWeekly = weekly;
    }

    /**
     * Removes every metric key and user_email, then sets exactly one metric flag from the spinner
     * position; e.g. 2 puts effort_score=1, and positions 4 and up fall to session_duration. limit
     * is put back because the personal ranking call removes it.
     */
    private void checkType(int type) {
        map.remove("user_email");
        map.remove("total_calories");
        map.remove("heart_rate");
        map.remove("effort_score");
        map.remove("efficiency");
        map.remove("session_duration");
        switch (type) {
            case 0:
                map.put("total_calories", 1);
                break;
            case 1:
                map.put("heart_rate", 1);
                break;
            case 2:
                map.put("effort_score", 1);
                break;
            case 3:
                map.put("efficiency", 1);
                break;
            default:
                map.put("session_duration", 1);
                break;

        }
        map.put("limit", 40);
    }

    /**
     * The map is edited on the calling thread when this method is called, not at subscription, so
     * the request uses the type and weekly flag current at that moment. The posted list reaches
     * observers of getLiveLeaderBoardList, and the Boolean is delivered on the main thread.
     */
    public Single<Boolean> makeGlobalLeaderBoardApiCall(int type) {

        checkStartEndDate(isWeekly);
        checkType(type);
        return Single.fromCallable(() -> {

            // execute is a blocking Retrofit call; it is allowed here because subscribeOn moves
            // the callable onto the io scheduler.
            Response<ResponseGetLeaderBoard> response = apiInterface.getGlobalLeaderBoard(map).execute();
            if (response.isSuccessful() && response.body() != null) {
                Timber.d(response.body().toString());
                // postValue is used because this runs off the main thread; observers still receive
                // the list on the main thread.
                liveLeaderBoardList.postValue(response.body().getData());
                return true;
            } else {
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The window ends now and starts 7 days back when weekly or 30 days back when monthly, both in
     * epoch milliseconds. A weekly window is thus 604,800,000 ms wide, apart from daylight-saving
     * shifts.
     */
    private void checkStartEndDate(boolean isWeekly) {
        long startDate;
        long endDate;
        Calendar cal = Calendar.getInstance();
        endDate = cal.getTimeInMillis();
        if (isWeekly) {
            cal.add(Calendar.DAY_OF_YEAR, -7);
        } else {
            cal.add(Calendar.DAY_OF_YEAR, -30);
        }
        startDate = cal.getTimeInMillis();

        map.put("start_date", startDate);
        map.put("end_date", endDate);
    }

    public MutableLiveData<List<LeaderBoard>> getLiveLeaderBoardList() {
        return liveLeaderBoardList;
    }


    public MutableLiveData<ResponseGetPersonalRanking.Person> getLivePersonData() {
        return livePersonData;
    }

    public MutableLiveData<List<PersonalRankVO>> getLivePersonalRankList() {
        return livePersonalRankList;
    }


    Single<Boolean> makePersonalRankingApiCall() {

        // Unlike the global call, the map edits here happen inside the callable, so they run on
        // the io thread at subscription time.
        return Single.fromCallable(() -> {

            map.remove("total_calories");
            map.remove("heart_rate");
            map.remove("effort_score");
            map.remove("efficiency");
            map.remove("session_duration");
            // limit is dropped for this request; checkType puts it back before the next global
            // call.
            map.remove("limit");
            // The user's email from preferences, with a fixed fallback if none is stored, is what
            // makes this a personal request.
            map.put("user_email", spfUser.getString("mail", "NA"));

            checkStartEndDate(isWeekly);
            Response<ResponseGetPersonalRanking> response = apiInterface.getGetPersonalRanking(map).execute();
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                ResponseGetPersonalRanking.Person person = response.body().getData();
                livePersonData.postValue(person);
                // The person and its result list are posted to separate LiveData objects for their
                // own observers.
                livePersonalRankList.postValue(person.getResult());
                return true;
            } else {
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unit label for each metric position, matching the cases in checkType; position 4 and beyond,
     * the session_duration metric, gets no unit.
     */
    String getUnit(int type) {
        switch (type) {
            case 0:
                return "Cal";
            case 1:
                return "bpm";
            case 2:
                return "pts";
            case 3:
                return "%";
            default:
                return "";
        }
    }


}
