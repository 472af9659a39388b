/*
 * Shows a month calendar of scale readings and lists the readings of a chosen day. onCreate loads
 * every stored reading timestamp from the Room DAO on an io thread and marks each one on the
 * calendar from the main thread. Tapping a day runs FetchRecord, which queries that day's rows in
 * the background and stores them in the shared list field. It then shows them through a new
 * adapter. Scrolling to another month only updates the title text.
 */
package com.dralerio.phone.smartscale;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.Adapter.Adapter_SSdata_Calender;
import com.dralerio.phone.utils.pojo.SaveTImeStemp_Calender;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CalenderHistory extends AppCompatActivity {

    public static final String TAG = "CalenderHistory";
    /**
     * Filled by ButterKnife.bind in onCreate. The other views are looked up with findViewById.
     */
    @BindView(R.id.txttital)
    TextView txtTital;
    RecyclerView recyclerView;
    Adapter_SSdata_Calender adapter;
    Context context;
    ClubTable dbOBJ ;
    String userID;
    List<ScaleDataEntity> list = new ArrayList<>();
    CompactCalendarView compactCalendarView;

    /**
     * Formats the title after a month scroll, using the device locale. The first title in onCreate
     * uses English month names instead.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MMM-yyyy", Locale.getDefault());
    List<SaveTImeStemp_Calender>timeList=new ArrayList<>();
    List<Long> newtimeList = new ArrayList<>();
    ScaleDataDao scaleDataDao;
    LiveData<List<Long>> listLiveData;
    Observer<List<Long>> listObserver;
    /**
     * Number of timestamps last loaded. It is set both by the Single result and by the observer at
     * the end of the class.
     */
    int DataCount ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_calenderhistory);
        // Must come after setContentView so that txttital can be found; this call also wires the
        // back arrow click.
        ButterKnife.bind(this);
        context = getApplicationContext();
        dbOBJ = new ClubTable(this);
        Date date =new Date(System.currentTimeMillis());
        txtTital.setText(new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(date));

        SharedPreferences sp = getSharedPreferences("spf_user",MODE_PRIVATE);
        // An empty string is the fallback when nothing is stored under parent_userid. userID is
        // only logged and passed to the adapter.
        userID=sp.getString("parent_userid","");
        Timber.d("PATENTID_ : %s",userID);

        compactCalendarView = findViewById(R.id.compactcalendar_view);
        compactCalendarView.setUseThreeLetterAbbreviation(true);

        for (int i =0 ; i<timeList.size() ; i++){
            Event ev1 = new Event(getResources().getColor(R.color.colorAppBar), timeList.get(i).getTimestamp(),"");
            compactCalendarView.addEvent(ev1);

        }

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(java.util.Date dateClicked) {
                // Load the records of the 24 hours starting at the clicked day
                long tempDateMinusOneDay  = dateClicked.getTime();
                // 86400000 ms is 24 hours. For example, a click on a day starting at
                // 1,700,000,000,000 ms queries up to 1,700,086,400,000 ms.
                long tempDatePlusOneDay = tempDateMinusOneDay + 86400000L;

                Timber.d("DayClick  starttime : %d , endtime : %d",tempDateMinusOneDay,tempDatePlusOneDay);
                // A new task is started on each click. execute runs AsyncTasks one after another,
                // so the last click's result is the one shown last.
                new FetchRecord().execute(tempDateMinusOneDay,tempDatePlusOneDay );
            }

            @Override
            public void onMonthScroll(java.util.Date firstDayOfNewMonth) {
                // Only the title changes here; events for all months were already added once in
                // onCreate.
                txtTital.setText(simpleDateFormat.format(firstDayOfNewMonth));
            }
        });

        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        newtimeList = new ArrayList<>();
        scaleDataDao =RoomDB.getRoomDB(getApplicationContext()).scaleDataDao();
        // The query runs on Schedulers.io and the result is delivered on the main thread, because
        // addEvent changes the calendar view.
        Single.fromCallable(() -> scaleDataDao.getAllTimeStampsForUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Long> longList) {
                        // The result is not checked for emptiness; an empty list simply adds no
                        // events.
                        DataCount = longList.size();
                        Timber.d("CalenderHistory_timestampSize : %d",longList.size());

                        for (int i =0 ; i<longList.size() ; i++){
                            // Each timestamp becomes one event in colorAppBar, so several readings
                            // on the same day add several events.
                            Event ev1 = new Event(getResources().getColor(R.color.colorAppBar), longList.get(i),"");
                            compactCalendarView.addEvent(ev1);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged, and the calendar stays without
                        // markers.
                        Timber.e(e);
                    }
                });

    }

    @OnClick(R.id.imgarrow)
    public void backClick() {
        onBackPressed();
    }

    /**
     * Takes the start and the end of the time range as its two arguments, in that order.
     */
    public class FetchRecord extends AsyncTask<Long,Void,Void>{

        @Override
        protected Void doInBackground(Long... longs) {

            long tempDateMinusOneDay = longs[0];
            long tempDatePlusOneDay = longs[1];
            // Runs off the main thread and overwrites the activity's list field, which
            // onPostExecute reads after this returns.
            list = scaleDataDao.getAllDataForADay(tempDateMinusOneDay,tempDatePlusOneDay);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty result still replaces the adapter below, so the previous day's rows are
            // cleared as well as the toast being shown.
            if (list.size() == 0) {
                Toast.makeText(getApplicationContext(), "Record not found..", Toast.LENGTH_LONG).show();
            }
            // A new adapter is built for every fetch rather than the old one being updated.
            adapter = new Adapter_SSdata_Calender(CalenderHistory.this,list,userID);
            recyclerView.setAdapter(adapter);
        }
    }
    /**
     * Builds an observer that records the size of an emitted timestamp list and shows a toast when
     * that size is zero. A null emission is ignored.
     */
    private Observer<List<Long>> getScaledataObserver() {
        return new Observer<List<Long>>() {
            @Override
            public void onChanged(@Nullable final List<Long> scaleData) {
                  if (scaleData!=null){
                        DataCount = scaleData.size();
                    if (DataCount == 0){
                        Toast.makeText(CalenderHistory.this, "No Readings Taken", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }
}
