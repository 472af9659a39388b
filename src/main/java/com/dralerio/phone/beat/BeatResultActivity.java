/*
 * Shows the result of one recorded heart-rate session, keyed by the result ID from the launching
 * intent: it reads the summary row, works out calories, then fills a list of HR samples and turns
 * it into zone percentages, max HR and a chart. The shared field arrayList1 is the hand-off point:
 * the club table, the network download or a Room sports record fills it, and only then does
 * setData read it. Renaming the event writes the summary table and the Room endurance record, then
 * schedules an upload; deleting clears all three stores and closes the screen. Database and
 * network work runs on RxJava io threads or Retrofit callbacks, with view changes moved to the
 * main thread.
 */
package com.dralerio.phone.beat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.RetrofitCallBack;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.endurance.EnduranceDao;
import com.dralerio.phone.app.room.endurance.EnduranceEntity;
import com.dralerio.phone.app.room.sports.SportsEntity;
import com.dralerio.phone.beat.util.CalcParams;
import com.dralerio.phone.beat.util.DateTimeUtil;
import com.dralerio.phone.utils.ConnectionUtility;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.utility.CalculationsClass;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;
import com.dralerio.phone.utils.workers.WorkCreator;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements OnRefreshListener so a refresh re-schedules the upload of this result; the pull
 * gesture itself is switched off in onCreate.
 */
public class BeatResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "BeatActivity";
    @BindView(R.id.goBack_ImageView)
    ImageView goBack_ImageView;
    @BindView(R.id.eventName_TextView)
    TextView eventName_TextView;
    @BindView(R.id.deleteSession_ImageView)
    ImageView deleteSession_ImageView;
    @BindView(R.id.sessionDuration_TextView)
    TextView sessionDuration_TextView;
    @BindView(R.id.chart_RL)
    ConstraintLayout chart_RL;
    @BindView(R.id.resultDateTime_TextView)
    TextView resultDateTime_TextView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.hrValue_TextView)
    TextView hrValue_TextView;
    @BindView(R.id.maxHR_TextView)
    TextView maxHR_TextView;
    @BindView(R.id.calsValue_TextView)
    TextView calsValue_TextView;

    @BindView(R.id.peakDuration_TextView)
    TextView peakDuration_TextView;
    @BindView(R.id.cardioDuration_TextView)
    TextView cardioDuration_TextView;
    @BindView(R.id.fatBurnDuration_TextView)
    TextView fatBurnDuration_TextView;
    @BindView(R.id.lacticDuration_TextView)
    TextView lacticDuration_TextView;
    @BindView(R.id.relaxDuration_TextView)
    TextView relaxDuration_TextView;
    @BindView(R.id.effortScore_CardView)
    ConstraintLayout effortScoreCardView;
    @BindView(R.id.effortScore_TextView)
    TextView effortScore_TextView;

    /**
     * Index last chosen in the rename picker (0 to 18); it is written to the Room record as the
     * event type, unlike the 3/4 value written to the summary table.
     */
    int TypeAnalytics = 0;
    /**
     * Replaced in onCreate by the stored age; it feeds the zone limits and the chart, while the
     * calorie formula reads the age preference on its own.
     */
    int userAge = 25;

    @BindView(R.id.downloading_CL)
    ConstraintLayout downloading_CL;
    @BindView(R.id.downloading_ProgressBar)
    ProgressBar downloading_ProgressBar;
    @BindView(R.id.downloading_TextView)
    TextView downloading_TextView;
    @BindView(R.id.reUpload_SwipeRefresh)
    SwipeRefreshLayout reUpload_SwipeRefresh;

    APIInterface apiInterface;
    ClubTable clubTable;
    SummaryTable summaryTable;
    EnduranceDao enduranceDao;
    EnduranceEntity enduranceSession;
    VOSummaryDetail voSummaryDetail;
    SharedPreferences spfUser;
    HRGraphInflater graphInflater;

    /**
     * Each holds a leading space so it can be appended directly after a number.
     */
    String bpmUnit, calUnit;
    /**
     * Samples for the chart and zone counts; each loader replaces or refills it before calling
     * setData.
     */
    List<SessionHrDetails> arrayList1;
    int minHR, maxHR, avgHR, hrColor, totalDuration,
            // zone end limits
            relaxEnd, fatBurnEnd, lacticEnd, cardioEnd, peakEnd,
            // zone sample counts
            relax, fat, lactic, cardio, peak;
    String effortScore, eventName, result_id, editeventName, user;
    int eventType, editeventType;
    /**
     * Starts as the intent extra, then the background lookup in onCreate overwrites it with the
     * stored session's ID; rename and refresh pass it to the upload worker.
     */
    long sessionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_beat_result);
        ButterKnife.bind(this);

        spfUser = getSharedPreferences("spf_user", MODE_PRIVATE);

        // Key for every table lookup in this screen; the summary row fetched with it must exist,
        // as its fields are read without a null check.
        result_id = getIntent().getStringExtra("result_id");
        Timber.d("Endurance result_id : %s", result_id);

        // Event type picks the sample source below; 3 is used when the extra is absent, which
        // selects the club-table path.
        eventType = getIntent().getIntExtra("event_type", 3);

        sessionID = getIntent().getLongExtra("session_id", 0);
        Timber.d("Endurance sessionID : %s", sessionID);

        // Integer.parseInt needs a whole number here; "28" is used when no age is stored.
        userAge = Integer.parseInt(spfUser.getString("age", "28"));

        arrayList1 = new ArrayList<>();
        summaryTable = new SummaryTable(BeatResultActivity.this);
        clubTable = new ClubTable(BeatResultActivity.this);
        voSummaryDetail = summaryTable.getDataByResultID(result_id);
        eventName = voSummaryDetail.getEventName();
        eventName_TextView.setText(eventName);

        enduranceDao = RoomDB.getRoomDB(getApplicationContext()).enduranceDao();
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        Timber.d("Values_Before ==> SessionID: %s, Name :%s ,Type :%d ", sessionID, eventName, eventType);

        // Pull-to-refresh stays off, so onRefresh is not reached by the swipe gesture while this
        // holds.
        reUpload_SwipeRefresh.setEnabled(false);

        user = spfUser.getString("user_id", "");

        // A width of three ems gives the five zone labels a common width for values such as
        // "25.0%".
        peakDuration_TextView.setEms(3);
        cardioDuration_TextView.setEms(3);
        lacticDuration_TextView.setEms(3);
        fatBurnDuration_TextView.setEms(3);
        relaxDuration_TextView.setEms(3);
        Typeface customFont = ResourcesCompat.getFont(getApplicationContext(), R.font.ostrich_regular);
        peakDuration_TextView.setTypeface(customFont);
        cardioDuration_TextView.setTypeface(customFont);
        fatBurnDuration_TextView.setTypeface(customFont);
        relaxDuration_TextView.setTypeface(customFont);
        // Black, used only to tint the delete icon.
        hrColor = ContextCompat.getColor(getApplicationContext(), android.R.color.black);
        TimeToString timeToString = new TimeToString();
        String snapshotTime = timeToString.resultIDTo_ddmmyyyy(result_id);
        resultDateTime_TextView.setText(snapshotTime);
        deleteSession_ImageView.setColorFilter(hrColor);
        // Duration comes from the summary table in seconds and is formatted by DateTimeUtil for
        // the header.
        totalDuration = summaryTable.getDuration(result_id);
        sessionDuration_TextView.setText("Duration : " + DateTimeUtil.secondsToTime(totalDuration));
        goBack_ImageView.setOnClickListener((v) -> {
            finish();
        });
        bpmUnit = " " + getString(R.string.hrUnit);
        calUnit = " " + getString(R.string.calUnit);
        hrValue_TextView.setText(voSummaryDetail.getHeartRate() + bpmUnit);
        try {
            // Calories are recomputed from the average HR rather than taken from the stored value;
            // if any parse fails, the catch below shows the stored value instead.
            Float inputHR = Float.parseFloat(voSummaryDetail.getHeartRate());
            // Threshold HR check
            if (Float.parseFloat(voSummaryDetail.getHeartRate()) <= 55) {
                // Readings at or below 55 are swapped for 62 only inside the formula; the HR text
                // shown above keeps the stored value.
                inputHR = 62.0f;
            }

            // Any gender string starting with "m" or "M" takes the first formula; anything else,
            // including an empty preference, takes the second.
            if (spfUser.getString("gender", "").toLowerCase().startsWith("m")) {
                // Example: HR 120, weight 70, age 24, duration 1800 s gives -55.0969 + 75.708 +
                // 13.916 + 4.8408 = 39.3679, divided by 4.184 is 9.409, times 60 is 564.55, times
                // 1800/3600 is about 282.27.
                double Cal = (-55.0969 + (0.6309 * (parseWithDefaultValue("" + inputHR, 90f))) +
                        (0.1988 * (parseWithDefaultValue(spfUser.getString("weight", "70"), 70f))) +
                        (0.2017 * (parseWithDefaultValue(spfUser.getString("age", "24"), 24f)))) / (4.184) *
                        60 * (parseWithDefaultValue(voSummaryDetail.getDuration(), 0f) / 3600f);

                voSummaryDetail.setCalories(Cal + "");
            } else {
                // Same shape with different weights and a negative weight term; the weight default
                // here is 60 instead of 70.
                double Cal = (-20.4022 + (0.4472 * (parseWithDefaultValue("" + inputHR, 90f))) -
                        (0.1263 * (parseWithDefaultValue(spfUser.getString("weight", "60"), 60f))) +
                        (0.074 * (parseWithDefaultValue(spfUser.getString("age", "24"), 24f)))) / (4.184) *
                        60 * (parseWithDefaultValue(voSummaryDetail.getDuration(), 0f) / 3600f);

                voSummaryDetail.setCalories(Cal + "");
            }
            // The computed value was stored as a string on the summary object, so it is parsed
            // back and shown with two decimals, e.g. 282.27.
            calsValue_TextView.setText(String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(voSummaryDetail.getCalories()) * 1.0f)) + " " + calUnit);
        } catch (Exception e) {
            // Reached when the stored HR, or the calorie string, is not a number; the raw stored
            // calories are shown unformatted.
            e.printStackTrace();
            calsValue_TextView.setText(voSummaryDetail.getCalories() + " " + calUnit);
        }


        // The five limits are read by index, and setData compares samples against cardioEnd,
        // lacticEnd, fatBurnEnd and relaxEnd in that order.
        int[] newHRZones = CalcParams.getNewHRZones(userAge);
        peakEnd = newHRZones[0];
        cardioEnd = newHRZones[1];
        lacticEnd = newHRZones[2];
        fatBurnEnd = newHRZones[3];
        relaxEnd = newHRZones[4];

        graphInflater = new HRGraphInflater(lineChart, true, userAge, true);
        float density = getResources().getDisplayMetrics().density;

        lineChart.invalidate();

        // Types 3, 4 and 6 read samples from the club table and download them when none are
        // stored; every other type observes the Room sports record.
        if (eventType == 3 || eventType == 4 || eventType == 6) {
            arrayList1 = new ClubTable(getApplicationContext()).getGraphDetails(result_id);
            if (arrayList1.size() > 0) {
                setData();
            } else {
                downloadClubDetailResult(String.valueOf(voSummaryDetail.getTimeStamp()), voSummaryDetail.getResultId());
            }
        } else {
            // The observer runs again on every emission of the LiveData, each time rebuilding the
            // list from the CSV and recomputing the view.
            LiveData<SportsEntity> sportsEntity = RoomDB.getRoomDB(context).sportsDAO().getSportsData(result_id);
            sportsEntity.observe(this, sportsEntity1 -> {
                setSportsData(sportsEntity1);
                setData();
            });
        }

        // Only errors are acted on, and only by logging; a missing endurance record ends up here
        // as an exception from the action.
        CompletableObserver completableObserver = new CompletableObserver() {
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
        };

        // The DAO lookup runs on the io scheduler, and the effort-score views are set from that
        // action through runOnUiThread, on the main thread. sessionID is overwritten with the
        // stored session's ID, replacing the intent extra.
        Completable.fromAction(() -> {
            enduranceSession = enduranceDao.getEnduranceSessionByResultID(result_id);
            sessionID = enduranceSession.getSessionID();
            float score = Float.parseFloat(enduranceSession.getEffortScore());
            runOnUiThread(() -> {
                String value;
                // A zero score hides the card; otherwise e.g. 12.345 is shown as "12.35 pts".
                if (score == 0f) {
                    value = "--";
                    effortScoreCardView.setVisibility(View.INVISIBLE);
                } else {
                    value = String.format(Locale.ENGLISH, "%.2f", score) + " pts";
                    effortScoreCardView.setVisibility(View.VISIBLE);
                }
                effortScore_TextView.setText(value);
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completableObserver);
    }

    /**
     * Opens a picker of 19 event names; on confirm the chosen name replaces the title, the summary
     * row and the Room record, and then an upload is queued.
     */
    @OnClick(R.id.eventName_TextView)
    public void editeventName() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BeatResultActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_changename_layout, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        Button button = dialogView.findViewById(R.id.change_Button);
        ImageView imageView = dialogView.findViewById(R.id.cancle_popup);
        NumberPicker numberPicker = dialogView.findViewById(R.id.NamePicker);
        // Range 0 to 18 matches the 19 entries of both NameArray and eventStrings, so newVal is
        // always a valid index into eventStrings.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(18);
        numberPicker.setSelected(true);
        numberPicker.setDisplayedValues(NameArray);
        numberPicker.setWrapSelectorWheel(true);
        // The picker shows NameArray, but the saved name comes from this array at the same index,
        // so index 0 is saved as "HIIT Circuit" while the picker shows "HIIT".
        String[] eventStrings = {"HIIT Circuit", "Zumba", "Cardio", "Spinning", "Functional", "BootCamp", "Yoga",
                "Aerobic", "Circuit Training", "Les Mills", "Other", "Running", "Cycling", "Treadmill", "Tennis",
                "Football", "Basketball", "Badminton", "Rowing"};

        // The listener fires only when the wheel moves, so a confirm without scrolling leaves
        // editeventName as it was before.
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            TypeAnalytics = newVal;
            editeventName = eventStrings[newVal];
            // Indices 0 to 9 map to type 3 and 10 to 18 to type 4, e.g. "Running" at index 11
            // becomes type 4.
            if (newVal >= 0 && newVal <= 9) editeventType = 3;
            else editeventType = 4;
        });

        dialogBuilder.create();
        AlertDialog alertDialog = dialogBuilder.show();

        button.setOnClickListener((v) -> {
            // With no selection ever made, the first entry is used, so confirm always saves a
            // name.
            if (TextUtils.isEmpty(editeventName)) {
                editeventName = "HIIT Circuit";
                editeventType = 3;
                TypeAnalytics = 0;
            }
            eventName_TextView.setText(editeventName);
            // The summary table receives the 3/4 type while the Room record below receives the
            // picker index.
            new SummaryTable(BeatResultActivity.this).updateEventName(result_id, editeventName, editeventType);

            Timber.d("Values_AFTER ==> SessionID : %s, Name : %s ,Type : %d, AnalyticsType : %d ", sessionID, eventName, eventType, TypeAnalytics);

            // Fetch, edit and update run together on an io thread so the record written is the one
            // just read.
            Completable.fromAction(() -> {
                enduranceSession = enduranceDao.getEnduranceSessionByResultID(result_id);
                enduranceSession.setEventName(editeventName);
                enduranceSession.setEventType(TypeAnalytics);
                enduranceDao.update(enduranceSession);
                Timber.d("AfterUpdate : \n" + enduranceDao.getEnduranceSession(sessionID).toString());
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            Timber.d("UpdatingEvent_onComplete");
                            WorkCreator creator = new WorkCreator();
                            // The upload is queued only after the Room update completes, so the
                            // worker sees the new name.
                            creator.uploadEnduranceResultWorker(BeatResultActivity.this, result_id, sessionID);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }
                    });
            // Dismissed at once, without waiting for the background update.
            alertDialog.dismiss();
        });
        imageView.setOnClickListener((v) -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Rebuilds the sample list from a sports record; a null record leaves the list and counters as
     * they were, so setData then works from whatever the list held.
     */
    private void setSportsData(SportsEntity sportsEntity) {
        if (sportsEntity != null) {
            // The counters and HR fields are zeroed because setData and calcluate_AvgHr add to
            // them rather than resetting them.
            arrayList1.clear();
            avgHR = 0;
            maxHR = 0;
            minHR = 0;
            relax = 0;
            fat = 0;
            lactic = 0;
            cardio = 0;
            peak = 0;
            eventName_TextView.setText(eventName);

            // Samples are spaced 5 s apart starting one step after the start time, e.g. start 1000
            // with "80,95,110" gives times 6000, 11000 and 16000.
            long timeStamp = (sportsEntity.getStartTime());
            String[] hrArray = sportsEntity.getHrCSV().split(",");
            for (String hr : hrArray
            ) {
                timeStamp = timeStamp + 5000;
                // Each CSV entry must be a whole number, or Integer.parseInt throws on this
                // thread.
                arrayList1.add(new SessionHrDetails(timeStamp, result_id, Integer.parseInt(hr)));
            }
        }
    }

    /**
     * Sorts each sample into one of five zones, then shows max HR, the share of samples per zone
     * and the chart.
     */
    private void setData() {
        // An empty list would make calcluate_AvgHr read index 0 and divide by zero, so nothing is
        // shown.
        if (arrayList1.size() == 0)
            return;

        // The cascade tests the higher limits first, so a sample lands in the first zone whose
        // lower limit it reaches; it counts once.
        for (SessionHrDetails sessionHrDetails : arrayList1) {
            int hr = sessionHrDetails.getHr();

            // Peak zone of hr
            if (hr >= cardioEnd)
                peak++;

                // cardio zone of hr
            else if (hr >= lacticEnd)
                cardio++;

                // Lactic threshold zone of hr
            else if (hr >= fatBurnEnd)
                lactic++;

                // Fat Burn zone of hr
            else if (hr >= relaxEnd)
                fat++;

                // Relax zone of hr
            else
                relax++;
        }

        // Sets maxHR, minHR and avgHR from the same list before maxHR is displayed.
        calcluate_AvgHr(arrayList1);

        // set the maximum value of heart rate among the hr list
        maxHR_TextView.setText(maxHR + bpmUnit);

        // Shares are per sample, not per second, e.g. 30 peak samples out of 120 gives 25.0 before
        // getTwoDecimal formats it.
        float normalizer = arrayList1.size();
        CalculationsClass cc = new CalculationsClass();
        String peakPer = cc.getTwoDecimal((((float) peak * 100) / normalizer)) + "%";
        String cardioPer = cc.getTwoDecimal((((float) cardio * 100) / normalizer)) + "%";
        String lacticPer = cc.getTwoDecimal((((float) lactic * 100) / normalizer)) + "%";
        String fatPer = cc.getTwoDecimal((((float) fat * 100) / normalizer)) + "%";
        String relaxPer = cc.getTwoDecimal((((float) relax * 100) / normalizer)) + "%";


        // set the zone time in percentage
        peakDuration_TextView.setText(peakPer);
        cardioDuration_TextView.setText(cardioPer);
        lacticDuration_TextView.setText(lacticPer);
        fatBurnDuration_TextView.setText(fatPer);
        relaxDuration_TextView.setText(relaxPer);

        // The chart gets the full sample list and formats time labels in the device's 12- or
        // 24-hour setting.
        graphInflater.setStaticData(arrayList1, DateFormat.is24HourFormat(BeatResultActivity.this));
    }

    /**
     * The list must be non-empty; minHR is seeded from the first sample, while maxHR starts from
     * the field's current value.
     */
    private void calcluate_AvgHr(List<SessionHrDetails> list) {
        int size = list.size();
        int sum = 0;
        minHR = list.get(0).getHr();

        for (SessionHrDetails details : list) {
            if (maxHR < details.getHr()) {
                maxHR = details.getHr();
            }
            // Zero readings are skipped for the minimum but still count in the sum and the size.
            if (minHR > details.getHr() && details.getHr() != 0) {
                minHR = details.getHr();
            }
            sum = sum + details.getHr();
        }
        // Integer division, e.g. 70, 80 and 85 sum to 235, and 235 / 3 gives 78.
        avgHR = (sum / size);
    }

    /**
     * Asks for confirmation, then removes the result from the club table, the summary table and
     * the Room store, and closes the screen.
     */
    @OnClick(R.id.deleteSession_ImageView)
    public void deleteSession() {
        new AlertDialog.Builder(BeatResultActivity.this, R.style.MyDialog)
                .setTitle(R.string.title_delete_session)
                .setMessage(R.string.message_delete_session)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // All three deletes and the broadcast run on an io thread; the broadcast
                    // follows the deletes, so listeners reload without this result.
                    Completable.fromAction(() -> {
                        new ClubTable(getApplicationContext()).delete(result_id);
                        new SummaryTable(BeatResultActivity.this).deleteRecords(result_id);
                        enduranceDao.deleteSession(result_id);

                        sendBroadcast(new Intent("ACTION_PREVIOUS_RESULTS_DOWNLOADED"));
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CompletableObserver() {
                                Disposable disposable;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                }

                                // The screen closes on success or failure, so a failed delete only
                                // shows in the log.
                                @Override
                                public void onComplete() {
                                    BeatResultActivity.this.finish();
                                    disposable.dispose();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    BeatResultActivity.this.finish();
                                    disposable.dispose();
                                    Timber.e(e);
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                })
                .setCancelable(true)
                .create().show();
    }

    /**
     * To Download Club Session's Result
     *
     * @param timeStamp :The Time Stamp of the Session
     * @param resultId  : Result ID
     */
    private void downloadClubDetailResult(String timeStamp, String resultId) {

        // The request is keyed by the stored mail and the session time stamp; a missing mail or a
        // time stamp of "0" or empty stops here with a toast.
        String mail = spfUser.getString("mail", "");
        if (TextUtils.isEmpty(mail) || TextUtils.isEmpty(timeStamp) || timeStamp.equals("0")) {
            Toast.makeText(context, "Cannot Download", Toast.LENGTH_SHORT).show();
            return;
        }
        // The overlay and spinner are shown only when a request is really sent.
        if (new ConnectionUtility().isInternetAvailable()) {
            downloading_CL.setVisibility(View.VISIBLE);
            toggleProgress("Downloading Session Details", View.VISIBLE);
            //We Don't have the information, download it instead
            APIInterface apiInterface = APIClient.getClubClient().create(APIInterface.class);
            Call<ResponseBody> call = apiInterface.getHRSessionDetails(mail, timeStamp);
            call.enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful()) {
                        toggleProgress("Error Accessing Result", View.GONE);
                        return;
                    }

                    List<SessionHrDetails> arrayList = new ArrayList<>();
                    // Parsing and storing happen off the main thread in insertInClubTable, which
                    // also updates the views when done.
                    insertInClubTable(response, arrayList, resultId);
                }

                @Override
                public void onFail(Call<ResponseBody> call, Throwable t) {
                    // Any network failure is reported as a slow connection and the spinner hidden.
                    toggleProgress("Slow Internet Connection", View.GONE);
                }
            });
        } else {
            // Offline, only the message text is shown; the overlay stays as it was.
            downloading_TextView.setVisibility(View.VISIBLE);
            toggleProgress("Check Internet Connection", View.GONE);
        }
    }

    /**
     * Sets the status text and spinner visibility; a non-empty message shown with a hidden spinner
     * is cleared again after 3 s.
     */
    private void toggleProgress(String mesg, int visibility) {
        downloading_TextView.setText(mesg);
        downloading_ProgressBar.setVisibility(visibility);
        // The delayed call passes an empty message, so the self-call stops after one round, e.g.
        // "Slow Internet Connection" stays 3 s and is then cleared.
        if (!TextUtils.isEmpty(mesg) && visibility == View.GONE) {
            new Handler().postDelayed(() -> {
                toggleProgress("", View.GONE);
            }, 3000);
        }
    }

    /**
     * Queues the same upload work used after a rename, for this result and session.
     */
    @Override
    public void onRefresh() {
        WorkCreator workCreator = new WorkCreator();
        workCreator.uploadEnduranceResultWorker(BeatResultActivity.this, result_id, sessionID);
        // The spinner is stopped on a fixed 2 s timer, not when the upload ends.
        new Handler().postDelayed(() -> reUpload_SwipeRefresh.setRefreshing(false), 2000);
    }

    /**
     * Parses the downloaded HR details and stores them in the club table
     *
     * @param response
     * @param arrayList
     * @param resultId
     */
    private void insertInClubTable(Response<ResponseBody> response, List<SessionHrDetails> arrayList, String resultId) {
        // Expects a "data" object whose keys are time stamps and whose values are HR strings, e.g.
        // {"data":{"1700":"92"}} gives one sample at 1700 with HR 92.
        Completable.fromAction(() -> {
            // The body can be read only once; a key or value that is not a number throws and lands
            // in onError.
            String myResponse = response.body().string();
            JSONObject jOb = new JSONObject(myResponse);
            JSONObject dataObject = jOb.getJSONObject("data");
            Iterator<String> iterator = dataObject.keys();
            while (iterator.hasNext()) {
                SessionHrDetails sessionHrDetails = new SessionHrDetails();
                sessionHrDetails.setResultid(resultId);
                String key = iterator.next();
                sessionHrDetails.setTimestamp(Long.parseLong(key));
                sessionHrDetails.setHr(Integer.parseInt(dataObject.getString(key)));
                arrayList.add(sessionHrDetails);
            }

            // After inserting, the list is read back from the table, so setData shows the stored
            // rows rather than the parsed list.
            clubTable.insert(arrayList);
            arrayList1 = clubTable.getGraphDetails(result_id);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    // Runs on the main thread, where it hides the overlay and draws the downloaded
                    // samples.
                    @Override
                    public void onComplete() {
                        toggleProgress("", View.GONE);
                        downloading_CL.setVisibility(View.GONE);
                        setData();
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        toggleProgress("Error Downloading Session Details", View.GONE);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Returns the default for text that is not a number and also for zero, e.g. "0" and "abc" give
     * the default, "72.5" gives 72.5.
     */
    private float parseWithDefaultValue(String value, float defaultValue) {
        try {
            return Float.parseFloat(value) == 0 ? defaultValue : Float.parseFloat(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Labels shown in the rename picker; indices line up with eventStrings, which holds the names
     * actually saved.
     */
    String[] NameArray = {
            "HIIT", "Zumba", "Cardio", "Spinning", "Functional", "BootCamp", "Yoga", "Aerobic",
            "Circuit Training", "Les Mills", "Other", "Running", "Cycling", "Treadmill", "Tennis",
            "Football", "Basketball", "Badminton", "Rowing"
    };


}
