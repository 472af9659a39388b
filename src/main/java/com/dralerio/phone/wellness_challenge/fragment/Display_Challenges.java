/*
 * Shows the user's five weekly challenge readings on cards. When the view is created, it binds
 * views, dims the cards for weeks that have not begun based on the current time, fetches the week
 * data from the server, and observes the local Room table. A successful response (code 1) replaces
 * the in-memory list, and a background task writes each entry as a row. The text views are filled
 * only by the LiveData observer, which maps each row's reading week "1" to "5" to its card.
 * Tapping any week card opens the same measure activity.
 */
package com.dralerio.phone.wellness_challenge.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.Activity_FragmentMeasure;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.wellness_challenge.activity.LeaderBoard_Wellness;
import com.dralerio.phone.wellness_challenge.modal.ChallengeWeekDataList;
import com.dralerio.phone.wellness_challenge.modal.Res_ChallengeWeekData;
import com.dralerio.phone.wellness_challenge.room.InsertChallengesData;
import com.dralerio.phone.wellness_challenge.room.WellnessChallengeDao;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class Display_Challenges extends Fragment {


    public static final String TAG = Display_Challenges.class.getSimpleName();
    @BindView(R.id.cons_week5)
    ConstraintLayout cons_week5;
    @BindView(R.id.cons_week4)
    ConstraintLayout cons_week4;
    @BindView(R.id.cons_week3)
    ConstraintLayout cons_week3;
    @BindView(R.id.cons_week2)
    ConstraintLayout cons_week2;
    @BindView(R.id.cons_week1)
    ConstraintLayout cons_week1;

    /**
     * Week 1 views use ids without a week suffix, unlike weeks 2 to 5.
     */
    @BindView(R.id.txt_bodyfat)
    TextView txtWeek1_BodyFat;

    @BindView(R.id.txt_score)
    TextView txtWeek1_Score;

    @BindView(R.id.txt_mus_mass)
    TextView txtWeek1_MussMass;


    @BindView(R.id.txt_score_week2)
    TextView txtWeek2_Score;

    @BindView(R.id.txt_bodyfat_week2)
    TextView txtWeek2_BodyFat;

    @BindView(R.id.txt_mus_mass_week2)
    TextView txtWeek2_MussMass;

    @BindView(R.id.txt_score_week3)
    TextView txtWeek3_Score;

    @BindView(R.id.txt_bodyfat_week3)
    TextView txtWeek3_BodyFat;

    @BindView(R.id.txt_mus_mass_week3)
    TextView txtWeek3_MussMass;


    @BindView(R.id.txt_score_week4)
    TextView txtWeek4_Score;

    @BindView(R.id.txt_bodyfat_week4)
    TextView txtWeek4_BodyFat;

    @BindView(R.id.txt_mus_mass_week4)
    TextView txtWeek4_musmass;


    @BindView(R.id.txt_score_week5)
    TextView txtWeek5_Score;

    @BindView(R.id.txt_bodyfat_week5)
    TextView txtweek5_BodyFat;

    @BindView(R.id.txt_mus_mass_week5)
    TextView txtWeek5_Musmass;

    /**
     * Start time in epoch milliseconds, compared with System.currentTimeMillis() in initCards.
     */
    long wellness_start = 1566259200000l;
    /**
     * 7 × 24 × 3600 × 1000 = 604800000 ms, one week.
     */
    long seven_days = 604800000l;
    /**
     * Field initializers run in declaration order, which is why wellness_start and seven_days come
     * first; each week start is the start plus whole weeks, so week3 is wellness_start +
     * 1209600000 ms.
     */
    long week2 = wellness_start + (seven_days);
    long week3 = wellness_start + (seven_days*2);
    long week4 = wellness_start + (seven_days*3);
    long week5 = wellness_start+(seven_days*4);
    long wellness_dateweek1;
    /**
     * Set once in onViewCreated, so the card dimming uses this snapshot and does not change while
     * the view stays open.
     */
    long currenttime;
    SharedPreferences sharedPreferences;
    APIInterface apiInterface;
    /**
     * Replaced by the server's list on success and read by the insert task on a background thread.
     */
    List<ChallengeWeekDataList> lists = new ArrayList<>();
    WellnessChallengeDao wellnessChallengeDao;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding waits until onViewCreated.
        return inflater.inflate(R.layout.layout_display_challenges, container, false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initCards and the observer, since both touch the bound views.
        ButterKnife.bind(this,view);
        wellnessChallengeDao = RoomDB.getRoomDB(getActivity()).wellnessChallengeDao();
        // Must be set before initCards reads it.
        currenttime = System.currentTimeMillis();
        initCards();
        initView();
        // Observed with the view's lifecycle as owner, so updates stop when the view is destroyed.
        wellnessChallengeDao.getChallengeData().observe(getViewLifecycleOwner(), new Observer<List<InsertChallengesData>>() {
            @Override
            public void onChanged(List<InsertChallengesData> insertChallengesDataList) {
                // A null list leaves every card as it is.
                if (insertChallengesDataList == null){
                    return;
                }else {
                    // Rows are applied in list order, so when two rows share a reading week the
                    // later one's values stay shown; weeks other than "1" to "5" are ignored.
                    for (InsertChallengesData insertChallengesData:insertChallengesDataList) {
                        if (insertChallengesData.getReading_week().equals("1")){
                            // Each value sits on its own line above its unit, so a body weight of
                            // "72.5" shows as "72.5" then "kg".
                            txtWeek1_Score.setText(insertChallengesData.getBody_weight()+"\nkg");
                            txtWeek1_BodyFat.setText(insertChallengesData.getBody_fat()+"\n"+"%");
                            txtWeek1_MussMass.setText(insertChallengesData.getMuscle_mass()+"\nkg");
                        }

                        if (insertChallengesData.getReading_week().equals("2")){
                            txtWeek2_Score.setText(insertChallengesData.getBody_weight()+"\nkg");
                            txtWeek2_BodyFat.setText(insertChallengesData.getBody_fat()+"\n"+"%");
                            txtWeek2_MussMass.setText(insertChallengesData.getMuscle_mass()+"\nkg");
                        }

                        if (insertChallengesData.getReading_week().equals("3")){
                            txtWeek3_Score.setText(insertChallengesData.getBody_weight()+"\nkg");
                            txtWeek3_BodyFat.setText(insertChallengesData.getBody_fat()+"\n"+"%");
                            txtWeek3_MussMass.setText(insertChallengesData.getMuscle_mass()+"\nkg");
                        }

                        if (insertChallengesData.getReading_week().equals("4")){
                            txtWeek4_Score.setText(insertChallengesData.getBody_weight()+"\nkg");
                            txtWeek4_BodyFat.setText(insertChallengesData.getBody_fat()+"\n"+"%");
                            txtWeek4_musmass.setText(insertChallengesData.getMuscle_mass()+"\nkg");
                        }

                        if (insertChallengesData.getReading_week().equals("5")){
                            txtWeek5_Score.setText(insertChallengesData.getBody_weight()+"\nkg");
                            txtweek5_BodyFat.setText(insertChallengesData.getBody_fat()+"\n"+"%");
                            txtWeek5_Musmass.setText(insertChallengesData.getMuscle_mass()+"\nkg");
                        }
                    }
                }

            }
        });
    }

    // Dims the cards of weeks that have not started yet
    public void initCards(){
        // During week 1, weeks 2 to 5 are dimmed; during week 2, weeks 3 to 5 are dimmed.
        if (currenttime>wellness_start && currenttime<week2){
            cons_week2.setAlpha(0.3f);
            cons_week3.setAlpha(0.3f);
            cons_week4.setAlpha(0.3f);
            cons_week5.setAlpha(0.3f);
        }
        // Ten days after the start, currenttime lies between week2 (7 days) and week3 (14 days),
        // so only this block runs and weeks 3 to 5 are dimmed. The bounds are strict, so nothing
        // is dimmed at exactly a week boundary, before wellness_start or after week5.
        if (currenttime>week2 && currenttime<week3){
            cons_week3.setAlpha(0.3f);
            cons_week4.setAlpha(0.3f);
            cons_week5.setAlpha(0.3f);
        }

        if (currenttime>week3 && currenttime<week4){

            cons_week4.setAlpha(0.3f);
            cons_week5.setAlpha(0.3f);
        }

        if (currenttime>week4 && currenttime<week5){
            cons_week5.setAlpha(0.3f);
        }

    }
    /**
     * All five week cards call the same method, so each one opens the measure activity with no
     * week passed.
     */
    @OnClick(R.id.cons_week1)
    public void click_ssone() {
       gotonNextActivity();
    }

    @OnClick(R.id.cons_week2)
    public void click_sstwo() {
      gotonNextActivity();
    }

    @OnClick(R.id.cons_week3)
    public void click_ssthree() {
        gotonNextActivity();
    }

    @OnClick(R.id.cons_week4)
    public void click_ssfour() {
        gotonNextActivity();
    }

    @OnClick(R.id.cons_week5)
    public void click_ssfive() {
        gotonNextActivity();
    }

    public void gotonNextActivity(){
        // The intent carries no extras.
        startActivity(new Intent(getContext(),Activity_FragmentMeasure.class));
    }

    public void initView(){
        sharedPreferences = getActivity().getSharedPreferences("spf_user",Context.MODE_PRIVATE);
        // If no parent_userid is stored, the empty default is sent as the id.
        String id= sharedPreferences.getString("parent_userid","");
        String type="awc1";
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        apiInterface.getchallengeWeekData(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Res_ChallengeWeekData>() {
                    // Held so the success and error callbacks can dispose their own subscription.
                    Disposable disposable;
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@NonNull Res_ChallengeWeekData res_challengeWeekData) {
                        Log.d(TAG, "onSuccess: ");
                        if (res_challengeWeekData.getCode() == 1){
                            String userID = res_challengeWeekData.getChallengeData().get_id();
                            // The list field is replaced, not appended to, so the insert task
                            // writes only the latest response.
                            lists = res_challengeWeekData.getChallengeData().getChallengeWeekDataLists();
                            // The user id comes from the response's challenge data and is passed
                            // as the task's first argument.
                            new Aync_InsertData().execute(userID);


                        }

                        // Disposed after any response, including codes other than 1, which are
                        // otherwise ignored.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                        // On error nothing is shown, and the cards keep whatever the local table
                        // already holds.
                        disposable.dispose();
                    }
                });
    }


    /**
     * Bound by a raw resource id rather than an R constant; requireActivity() throws if the
     * fragment is detached.
     */
    @OnClick(2131362280)
    public void onClick_week2_leaderBoard() {
        startActivity(new Intent(requireActivity(), LeaderBoard_Wellness.class));

    }

    public class Aync_InsertData extends AsyncTask<String, String, String>{
        String userid = "";
        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is read.
            userid = strings[0];
            // Makes one insert per list entry, so an empty list writes nothing.
            for (int i = 0; i<lists.size(); i++) {
                InsertChallengesData insertChallengesData = new InsertChallengesData();
                insertChallengesData.setUserid(userid);
                // The reading week is stored as its String.valueOf text, which the observer
                // compares against "1" to "5".
                insertChallengesData.setReading_week(String.valueOf(lists.get(i).getReading_week()));
                insertChallengesData.setBody_weight(String.valueOf(lists.get(i).getBody_weight()));
                insertChallengesData.setBody_fat(String.valueOf(lists.get(i).getBody_fat()));
                insertChallengesData.setMuscle_mass(String.valueOf(lists.get(i).getMuscle_mass()));
                insertChallengesData.setTimestamp(String.valueOf(lists.get(i).getTimestamp()));
                // The insert runs on the task's background thread because Room rejects main-thread
                // queries by default.
                wellnessChallengeDao.insert(insertChallengesData);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
