/*
 * Builds the ranked list for the winners podium from sessions stored in the local database, for
 * one of four ranking types. setType stores the type, and getWinners, getDisplayValue and getUnit
 * all read it, so the DAO query, the value shown and its unit stay matched. The query runs on the
 * io scheduler and its result is delivered on the main thread. The DAO and the user
 * SharedPreferences are injected in the constructor through the application's component.
 */
package com.dralerio.phone.gym.winners;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;
import com.dralerio.phone.app.room.endurance.ClanSessionEntity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WinnersViewModel extends AndroidViewModel {
    @Inject
    ClanSessionDao clanSessionDao;

    @Inject
    @Named("spf_user")
    SharedPreferences spfApp;

    /**
     * Ranking types; the fragment passes spinner positions 0 to 3 straight in as these values.
     */
    public static final int CALORIES = 0;
    public static final int AVG_HR = 1;
    public static final int EFFORT_SCORE = 2;
    public static final int INTENSITY = 3;

    /**
     * Any value outside 0 to 3 falls into the CALORIES branches.
     */
    private int TYPE;

    public WinnersViewModel(@NonNull Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
    }

    public String getEmail() {
        // Returns an empty string when no mail is stored.
        return spfApp.getString("mail", "");
    }

    public void setType(int type) {
        TYPE = type;
    }

    public Single<List<LeaderBoard>> getWinners() {
        // TYPE is read when the callable runs on the io thread, not when getWinners is called. The
        // DAO's order is kept, and the fragment treats the first three entries as first to third
        // place.
        return Single.fromCallable(() -> {
            List<ClanSessionEntity> list;
            switch (TYPE) {
                case EFFORT_SCORE:
                    list = clanSessionDao.getSessionByEffortScore();
                    break;
                case AVG_HR:
                    list = clanSessionDao.getSessionByHR();
                    break;
                case INTENSITY:
                    list = clanSessionDao.getSessionByIntensity();
                    break;
                case CALORIES:
                default:
                    list = clanSessionDao.getSessionByCalories();
            }
            List<LeaderBoard> users = new ArrayList<>();
            for (ClanSessionEntity sessionEntity : list) {
                LeaderBoard leaderBoard = new LeaderBoard();
                leaderBoard.setName(sessionEntity.getFirstName());
                leaderBoard.setUrl(sessionEntity.getProfile_p());
                leaderBoard.setValue(getDisplayValue(sessionEntity));
                users.add(leaderBoard);
            }
            return users;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * E.g. AVG_HR shows getHr, to which getUnit adds "bpm", and INTENSITY shows the hr_zone value,
     * to which it adds "%".
     */
    private double getDisplayValue(ClanSessionEntity sessionEntity) {
        switch (TYPE) {
            case EFFORT_SCORE:
                return sessionEntity.getEffort_score();
            case AVG_HR:
                return sessionEntity.getHr();
            case INTENSITY:
                return sessionEntity.getHr_zone();
            case CALORIES:
            default:
                return sessionEntity.getCalories();
        }
    }

    String getUnit() {
        switch (TYPE) {
            case EFFORT_SCORE:
                return "pts";
            case AVG_HR:
                return "bpm";
            case INTENSITY:
                return "%";
            case CALORIES:
            default:
                return "Cal";
        }
    }

}
