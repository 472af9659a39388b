/*
 * Shows one day of heart rate. onCreate binds the views, reads the extras and sets the header,
 * then loads the day's samples from Room on an io thread and delivers them on the main thread to
 * showDay. showDay filters the samples into hrDetailsList, works out the average and peak, fills
 * the two text views and hands the list to HRGraphInflater to draw. The load is held in
 * disposables, which onDestroy disposes so that a late result is dropped.
 */
package com.dralerio.phone.beat;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.app.room.hr.HRDetailEntity;
import com.dralerio.phone.utils.graph_inflater.HRGraphInflater;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.dralerio.phone.utils.shared.utility.TimeToString;
import com.dralerio.phone.utils.shared.vo.SessionHrDetails;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * One day of heart rate in full (opened from a day's chart in HRActivity with the extras "age" and
 * "time_stamp", the day's start in ms): every stored sample of the 24 hours from time_stamp on a
 * chart with its time axis and the zone limits for the age, with the day's average and peak.
 * Samples of 0 or less are left out, as HRActivity does.
 */
public class HRGraphDetailActivity extends BaseActivity {
    private static final String TAG = "nnn_HRGraphDetail";

    TextView header_TextView;
    TextView averageHR_TextView;
    TextView peakHR_TextView;
    LineChart lineChart;
    ConstraintLayout graphBackground_LL;

    int age;
    long timeStamp;
    /**
     * Cleared at the start of each showDay, so it holds only the latest load's kept samples.
     */
    List<SessionHrDetails> hrDetailsList = new ArrayList<>();
    int averageHR, peakHR;
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_detail_line_graph);
        header_TextView = findViewById(R.id.header_TextView);
        averageHR_TextView = findViewById(R.id.averageHR_TextView);
        peakHR_TextView = findViewById(R.id.peakHR_TextView);
        lineChart = findViewById(R.id.lineChart);
        graphBackground_LL = findViewById(R.id.graphBackground_LL);

        // A missing age extra falls back to 28 and a missing time_stamp to 0, the epoch start.
        age = getIntent().getIntExtra("age", 28);
        timeStamp = getIntent().getLongExtra("time_stamp", 0);
        header_TextView.setText(TimeToString.convertMillsToFormat(timeStamp, "dd MMM yyyy"));
        graphBackground_LL.setVisibility(View.VISIBLE);

        // 86400000 ms is 24 × 60 × 60 × 1000; a failed load is only logged through Timber, leaving
        // the average and peak texts unset.
        disposables.add(Single.fromCallable(() -> RoomDB.getRoomDB(context).hrDoa().getHRListBetweenTime(timeStamp, timeStamp + 86400000L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDay, Timber::e));
    }

    private void showDay(List<HRDetailEntity> samples) {
        hrDetailsList.clear();
        int total = 0;
        peakHR = 0;
        for (HRDetailEntity sample : samples) {
            int hr = sample.getHr();
            if (hr <= 0) continue;
            hrDetailsList.add(new SessionHrDetails(sample.getTimeStamp(), "", hr));
            total += hr;
            if (hr > peakHR) peakHR = hr;
        }
        // Integer division truncates: samples 60, 0, 70 and 81 keep three readings totalling 211,
        // so the average is 70 and the peak 81; with none kept the average is 0.
        averageHR = hrDetailsList.isEmpty() ? 0 : total / hrDetailsList.size();

        String bpm = getString(R.string.bpm);
        // With no kept samples the texts show dashes and the chart is never handed any data.
        if (hrDetailsList.isEmpty()) {
            averageHR_TextView.setText(getString(R.string.avg_hr) + "--");
            peakHR_TextView.setText(getString(R.string.peak_hr) + "--");
            return;
        }
        averageHR_TextView.setText(getString(R.string.avg_hr) + averageHR + bpm);
        peakHR_TextView.setText(getString(R.string.peak_hr) + peakHR + bpm);

        HRGraphInflater graphInflater = new HRGraphInflater(lineChart, false, age, true);
        // The device's 24-hour clock setting is passed along with the samples.
        graphInflater.setStaticData(hrDetailsList, DateFormat.is24HourFormat(this));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
