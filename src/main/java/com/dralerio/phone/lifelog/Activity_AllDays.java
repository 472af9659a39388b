/*
 * Shows today's summary screen: steps, distance, calories, average heart rate and sleep, each with
 * a progress bar scaled against a user target. onCreate binds the views, opens the Room DAOs and
 * reads the targets from user preferences. It then calls uiUpdate, which runs three independent
 * RxJava Singles on the IO scheduler and applies their results on the main thread. Targets must be
 * loaded before uiUpdate, because its success callbacks use them as progress maxima. Tapping a
 * tile opens the detail screen for steps, distance, sleep, calories or heart rate.
 */
package com.dralerio.phone.lifelog;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.hr.HRDao;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.app.room.sleep.SleepDao;
import com.dralerio.phone.app.room.sleep.SleepEntity;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityDao;
import com.dralerio.phone.lifelog.DB.LifeLogDailyActivityEntity;
import com.dralerio.phone.lifelog.calories.CaloriesActivity;
import com.dralerio.phone.lifelog.distance.DistanceActivity;
import com.dralerio.phone.lifelog.hr.HRActivity;
import com.dralerio.phone.lifelog.sleep.NewSleepActivity;
import com.dralerio.phone.lifelog.step.StepActivity;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.lifelog.LifeLogTrackTable;
import com.dralerio.phone.utils.shared.utility.TimeToString;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class Activity_AllDays extends BaseActivity {

    public static final String TAG = "xss_Activity_AllDays";

    @BindView(R.id.txtsteps)
    TextView txtSteps;
    @BindView(R.id.txtdistance)
    TextView txtDistance;
    @BindView(R.id.txtcalories)
    TextView txtCalories;
    @BindView(R.id.txthrs)
    TextView txtHrs;
    @BindView(R.id.txtsleeps)
    TextView txtSleeps;

    @BindView(R.id.img_sleep)
    ImageView img_sleep;

    @BindView(R.id.btnback)
    ImageView btnBack;



    @BindView(R.id.progress_steps)
    ProgressBar progressBar_steps;

    @BindView(R.id.progress_sleep)
    ProgressBar progress_sleep;

    @BindView(R.id.progress_distance)
    ProgressBar progress_distance;

    @BindView(R.id.progress_calories)
    ProgressBar progress_calories;

    @BindView(R.id.progress_hr)
    ProgressBar progress_hr;

    @BindView(R.id.cons_hr)
    ConstraintLayout cons_hr;

    /**
     * Daily goals filled by getTarget before uiUpdate runs; sleepTarget is in hours and is
     * converted to minutes for the sleep bar.
     */
    float distanceTarget;
    int stepsTarget;
    int sleepTarget;
    int calTarget;
    LifeLogDailyActivityDao lifeLogDailyActivityDao;
    SleepDao sleepDao;
    HRDao hrDao;
    String userid;
    private final CompositeDisposable disposables = new CompositeDisposable();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_allday_activity);
        ButterKnife.bind(this);

        Date date=Calendar.getInstance().getTime();

        lifeLogDailyActivityDao = RoomDB.getRoomDB(getApplicationContext()).lifeLogDailyActivityDao();
        sleepDao = RoomDB.getRoomDB(getApplicationContext()).sleepDao();
        hrDao = RoomDB.getRoomDB(getApplicationContext()).hrDoa();

        // Empty string when no user id is stored.
        userid = spfUser.getString("user_id","");

        getTarget();
        uiUpdate();

        // The Date's toString text is parsed with the yyyyMMddHHmmss pattern; if parsing throws,
        // time keeps its new Date() value, so the logged timestamp is still the current instant.
        String date_string=date+"";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date time = new Date();

        try {
            time = formatter.parse(date_string);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Timber.d("TimeStamp : %d, UserID : %s",time.getTime(),spfUser.getString("user_id",""));

        // Device type 5 hides the heart-rate tile; every other type shows it.
        if (PhoneHomeActivity.deviceType == 5) {
            cons_hr.setVisibility(View.GONE);
        } else {
            cons_hr.setVisibility(View.VISIBLE);
        }


        img_sleep.setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);

        btnBack.setColorFilter(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.btnback)
    public void btnBack(){
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Defaults when a preference is unset: 7000 steps, 8 hours of sleep, 1500 kcal and a distance
     * of 5.0.
     */
    private void getTarget() {
        stepsTarget = spfUser.getInt("TARGET_step", 7000);
        sleepTarget = spfUser.getInt("target_sleep", 8);
        calTarget = spfUser.getInt("target_cal", 1500);
        distanceTarget = spfUser.getFloat("target_dist", 5.f);

    }

    /**
     * Computes local midnight for today and starts three queries. Each Single updates only its own
     * views, so one failing does not stop the others.
     */
    public void uiUpdate() {
        Calendar calendar = Calendar.getInstance();
        Date pendingDate = calendar.getTime();

        // Formatting to yyyy-MM-dd and parsing back drops the time of day, and the explicit
        // zeroing below still gives midnight if the parse fails and currentCal keeps the current
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String current_dateString = sdf.format(pendingDate);
        Timber.d("Current date => " + current_dateString);

        Calendar currentCal = Calendar.getInstance();
        try {
            currentCal.setTime(sdf.parse(current_dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);

        // Midnight in milliseconds; this value is the key passed to getLLDataOfCurrentDay.
        final long current_day_startTime = currentCal.getTimeInMillis();


        // Today's activity totals
        Single.fromCallable(()->lifeLogDailyActivityDao.getLLDataOfCurrentDay(current_day_startTime))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new SingleObserver<LifeLogDailyActivityEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            // Runs on the main thread because of observeOn, while fromCallable runs on the IO
            // scheduler wherever subscribeOn sits in the chain.
            @Override
            public void onSuccess(LifeLogDailyActivityEntity lifeLogDailyActivityEntity) {
                Timber.d("onSuccess \n" + lifeLogDailyActivityEntity);

                //##############Step Update######################################
                txtSteps.setText(lifeLogDailyActivityEntity.getTotalSteps() + " Steps");
                // The bar maximum is the step target, and ProgressBar clamps progress to its
                // maximum, so e.g. 9000 steps against 7000 shows a full bar.
                int stepProgress = stepsTarget;
                progressBar_steps.setMax(stepProgress);
                int maxStep = lifeLogDailyActivityEntity.getTotalSteps();
                progressBar_steps.setProgress(maxStep);
                progressBar_steps.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));


                //##############  Distance Update ##############################
                int unit = spfUser.getInt("length",0);
                float target;
                if (unit == 0){
                    target = distanceTarget;
                }else {
                    target = distanceTarget * 0.621371F;
                }

                // Total distance divided by 1000 gives the kilometre figure shown, e.g. 4350
                // becomes 4.35 km.
                double priDist = (lifeLogDailyActivityEntity.getTotalDistance() / 1000.0);
                Timber.d("Distance : %f",priDist);
                txtDistance.setText(priDist + " km");
                // Both max and progress are truncated to whole units, so 4.35 against a 5.0 target
                // is drawn as 4 of 5.
                int distance = (int) target;
                progress_distance.setMax(distance);
                progress_distance.setProgress((int) (unit == 0 ? priDist : priDist * 0.621371F));
                progress_distance.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.distance_newcolor)));

                /**Calories Update**/
                txtCalories.setText(lifeLogDailyActivityEntity.getTotalCalories() + " Kcal");
                // Calorie progress is truncated to an int before it is drawn against the calorie
                // target.
                progress_calories.setMax(calTarget);
                progress_calories.setProgress((int) lifeLogDailyActivityEntity.getTotalCalories());
                progress_calories.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pink)));

                //**avg Update**
                try {
                    // The absolute value is shown only when non-zero; at zero the text view keeps
                    // whatever text it already had.
                    if (Math.abs(lifeLogDailyActivityEntity.getAvgHR()) >0){
                        txtHrs.setText(Math.abs(lifeLogDailyActivityEntity.getAvgHR())+ " bpm");
                    }
                }catch (Exception e){

                }
                // The heart bar uses a fixed maximum of 220 bpm rather than a user target.
                progress_hr.setMax(220);
                progress_hr.setProgress(lifeLogDailyActivityEntity.getAvgHR());
                progress_hr.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));

            }

            // Errors from the DAO are only logged, and these include the error RxJava raises when
            // fromCallable returns null. The tiles keep their layout values.
            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

        Single.fromCallable(() -> {
            // Loads the most recent sleep record from Room on the IO thread.
            SleepEntity sleepEntity = sleepDao.getLastSleep();
            Timber.d("sleepEntity : %s", sleepEntity.toString());
            if (sleepEntity != null) {
                return sleepEntity;
            } else {
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SleepEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(SleepEntity sleepEntity) {
                // Only a record whose end time is at or after today's local midnight is shown;
                // older records are logged and leave the sleep tile unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                if (sleepEntity.getEndTime() < calendar.getTimeInMillis()){
                    Timber.d("Not Todays Sleep ==> %s",sleepEntity.toString());
                }else {
                    String sleepTime = TimeToString.minutesToTime(sleepEntity.getTotal()) + " Hrs";
                    txtSleeps.setText(sleepTime);
                    // Target hours times 60 matches the minutes in getTotal; e.g. 8 hours gives a
                    // maximum of 480, so a 420-minute night fills seven eighths of the bar.
                    int sleepProgress = sleepTarget * 60;
                    progress_sleep.setMax(sleepProgress);
                    progress_sleep.setProgress( sleepEntity.getTotal());
                    progress_sleep.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue_view)));
                }

            }
            // Errors are dropped without logging, which leaves the sleep tile as laid out.
            @Override
            public void onError(Throwable e) {

            }
        });

        // Reads the last heart-rate detail row only when LifeLogTrackTable holds at least one
        // valid sleep entry.
        Single.fromCallable(() -> {
            if (new LifeLogTrackTable(this).getAllValidSleep().size() > 0) {
                return hrDao.getLastUpdateDAta();
            } else {
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<HRDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(HRDetailEntity entity) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });



    }



    /**
     * Each tile opens its detail screen, started from the application context.
     */
    @OnClick(R.id.cons_steps)
    public void click_consSteps() {
        Intent intent = new Intent(getApplicationContext(), StepActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.dist_Destance)
    public void click_distDestance() {
        Intent intent = new Intent(getApplicationContext(), DistanceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cos_Sleep)
    public void click_cos_Sleep() {
        Intent intent = new Intent(getApplicationContext(), NewSleepActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cons_cal)
    public void cons_click() {
        Intent intent = new Intent(getApplicationContext(), CaloriesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cons_hr)
    public void click_consHr() {
        Intent intent = new Intent(getApplicationContext(), HRActivity.class);
        startActivity(intent);
    }

}
