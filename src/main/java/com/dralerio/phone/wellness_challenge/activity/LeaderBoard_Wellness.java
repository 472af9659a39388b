/*
 * Shows a weekly leader board from the club server. Four week tabs set selectedWeek, highlight
 * themselves through resetColors and request the first page (offset "0", limit "10"). A reply for
 * the week still selected replaces lists and puts a new Adapter_LeaderBoardList on the
 * RecyclerView. A row tap comes back as onClickLisner, which keeps the row's name and score,
 * fetches that user's score detail and shows it in a centred PopupWindow. Every subscription is
 * added to compositeDisposable, which onDestroy clears.
 */
package com.dralerio.phone.wellness_challenge.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.smartscale.remote.CheckInternetConnection;
import com.dralerio.phone.wellness_challenge.adapter.Adapter_LeaderBoardList;
import com.dralerio.phone.wellness_challenge.modal.DataLeaderBoardList;
import com.dralerio.phone.wellness_challenge.modal.Res_GetUserScoreDeatil;
import com.dralerio.phone.wellness_challenge.modal.Res_LeaderBoardData;
import com.dralerio.phone.wellness_challenge.room.WellnessDao;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LeaderBoard_Wellness extends AppCompatActivity implements Adapter_LeaderBoardList.RecycleClickLisner {

    public static final String TAG ="oxsss_LeaderBoard";

    @BindView(R.id.recycle_leaderboard)
    RecyclerView recyclerView;
    Adapter_LeaderBoardList adapter_leaderBoardList;
    APIInterface apiInterface;
    /**
     * Must match the rows on screen, since onClickLisner indexes it with the adapter position.
     */
    List<DataLeaderBoardList> lists =new ArrayList<>();
    WellnessDao wellnessDao;
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.consmain)
    ConstraintLayout constraintLayoutmain;
    @BindView(R.id.tv_week2)
    TextView tv_week2;
    @BindView(R.id.tv_week3)
    TextView tv_week3;
    @BindView(R.id.tv_week4)
    TextView tv_week4;
    @BindView(R.id.tv_week5)
    TextView tv_week5;
    /**
     * Resolved once in onCreate so resetColors can reuse them on every tab change.
     */
    int colorAccent;
    int colorWhite;
    Drawable textBackground;
    /**
     * These six strings carry values from a row tap and the detail reply into openDialog, which
     * parses all but the name as numbers.
     */
    String sUserName="";
    String sPoints="";
    String sBodyFat="";
    String sMuscleMass="";
    String sBodyFatDiff="";
    String sMusMassDiff="";
    /**
     * Week keys are the words "two" to "five". "two" matches tv_week2, which onCreate highlights
     * first.
     */
    String selectedWeek="two";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_leaderboard_wellness);

        ButterKnife.bind(this);
        wellnessDao =RoomDB.getRoomDB(getApplicationContext()).wellnessDao();
        apiInterface =APIClient.getClubClient().create(APIInterface.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        colorAccent= ContextCompat.getColor(this, R.color.colorAccent);
        colorWhite = ContextCompat.getColor(this, R.color.colorWhite);
        textBackground = ContextCompat.getDrawable(this,R.drawable.background_round_all_corners);
        resetColors(tv_week2);

        // Without a network the first page is not requested; the tab handlers make no such check.
        if (CheckInternetConnection.hasConnection(getApplicationContext())){
            
            getLeaderBoardDeatil(selectedWeek,"0","10");
        }
    }

    /**
     * Each tab handler sets selectedWeek before it sends the request, so the week check in the
     * reply compares against the new choice. Example: tapping week 3 and then week 4 leaves
     * selectedWeek as "four", so a late reply for "three" is dropped.
     */
    @OnClick(R.id.tv_week2)
    public void tv_week2Click(){
        resetColors(tv_week2);
        selectedWeek="two";
        getLeaderBoardDeatil("two","0","10");

    }

    @OnClick(R.id.tv_week3)
    public void tv_week3Click(){
        resetColors(tv_week3);
        selectedWeek="three";
        getLeaderBoardDeatil("three","0","10");
    }

    @OnClick(R.id.tv_week4)
    public void tv_week4Click(){
        resetColors(tv_week4);
        selectedWeek="four";
        getLeaderBoardDeatil("four","0","10");
    }

    @OnClick(R.id.tv_week5)
    public void tv_week5Click(){
        resetColors(tv_week5);
       selectedWeek="five";
        getLeaderBoardDeatil("five","0","10");
    }

    /**
     * All four tabs go back to accent text with no background. Then the given tab gets white text
     * on the shared rounded drawable, so the chosen tab always ends highlighted.
     */
    private void resetColors(TextView textView) {
        tv_week2.setTextColor(colorAccent);
        tv_week2.setBackgroundResource(0);
        tv_week3.setTextColor(colorAccent);
        tv_week3.setBackgroundResource(0);
        tv_week4.setTextColor(colorAccent);
        tv_week4.setBackgroundResource(0);
        tv_week5.setTextColor(colorAccent);
        tv_week5.setBackgroundResource(0);

        textView.setTextColor(colorWhite);
        textView.setBackground(textBackground);
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still running so no callback touches views after the activity is
        // gone. Unlike dispose, clear leaves the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }



    /**
     * Sends offset and limit as strings. Each successful reply builds a new adapter rather than
     * updating the old one.
     */
    public void getLeaderBoardDeatil(String week,String offSet,String limite){
        apiInterface.getLeaderBoardDetail(week,offSet,limite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Res_LeaderBoardData>() {
                    // Set in onSubscribe, which runs before onSuccess or onError, so it is never
                    // null when they dispose it.
                    Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        disposable=d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Res_LeaderBoardData data) {

                        // A reply for a week that is no longer selected is dropped.
                        if (!week.equals(selectedWeek)) {
                            return;
                        }
                        lists =data.getDataLeaderBoardLists();
                        adapter_leaderBoardList =new Adapter_LeaderBoardList(getApplicationContext(),lists,LeaderBoard_Wellness.this);
                        recyclerView.setAdapter(adapter_leaderBoardList);
                        // The disposable stays in compositeDisposable until onDestroy clears it,
                        // and disposing it again there does nothing.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // Same stale-week check as onSuccess, so an old failure cannot blank a
                        // newer list.
                        if (!week.equals(selectedWeek)) {
                            return;
                        }
                        // On error the rows are cleared and the adapter is told, so the screen
                        // shows an empty list.
                        lists.clear();
                        // The adapter is null until the first successful reply.
                        if (adapter_leaderBoardList != null) {
                            adapter_leaderBoardList.notifyDataSetChanged();
                        }
                        disposable.dispose();
                    }
                });
    }


    @Override
    public void onClickLisner(View view, int position) {

        // Name and score come from the tapped row; the other four values wait for the detail
        // reply.
        String userId =lists.get(position).get_id();
        sPoints=lists.get(position).getScore();
        sUserName=lists.get(position).getName();

        // Uses the week selected at the time of the tap, which also becomes the week label in the
        // popup.
        getUserScoreDeatail(selectedWeek,userId);

    }


    private void getUserScoreDeatail(String week, String userID) {

        Log.d(TAG, "getUserScoreDeatail: user detail "+userID);

         apiInterface.getUserScore(week,userID)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SingleObserver<Res_GetUserScoreDeatil>() {
                     Disposable disposable;
                     @Override
                     public void onSubscribe(Disposable d) {
                         disposable=d;
                         compositeDisposable.add(d);
                     }

                     @Override
                     public void onSuccess(Res_GetUserScoreDeatil deatil) {

                         sBodyFat=deatil.getData().getWk2BodyFat();
                         sMuscleMass=deatil.getData().getWk2MuscleMass();
                         sBodyFatDiff=deatil.getData().getWk2BodyFatDiff();
                         sMusMassDiff=deatil.getData().getWk2MuscleMassDiff();


                         // openDialog parses the saved strings with Double.parseDouble, which
                         // throws NumberFormatException for text that is not a number and
                         // NullPointerException for null. Either case shows the not-found toast
                         // instead of a popup.
                         try {
                             openDialog();
                         } catch (NumberFormatException | NullPointerException e) {
                             Toast.makeText(getApplicationContext(), "User Record Not Found .. ", Toast.LENGTH_LONG).show();
                             Timber.e(e);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         Toast.makeText(getApplicationContext(), "User Record Not Found .. ", Toast.LENGTH_LONG).show();
                         Timber.e(e);
                         disposable.dispose();
                     }
                 });
    }



    /**
     * Must run after the six fields are filled. DecimalFormat "##.##" keeps at most two decimals
     * and drops trailing zeros: a score of "87.456" shows as "87.46Points" and "3.0" as "3". Each
     * number is joined to its label without a space.
     */
    public void openDialog(){

        LayoutInflater inflater =(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog =inflater.inflate(R.layout.layout_customdialog_leaderboard,null);

        Button btnClose =dialog.findViewById(R.id.btnclose);
        TextView txtuserName =dialog.findViewById(R.id.txtusername);
        TextView txtPoints =dialog.findViewById(R.id.txtpoints);
        TextView txtWk =dialog.findViewById(R.id.txtwk);
        TextView txtBodyFats =dialog.findViewById(R.id.txtbodyfats);
        TextView txtMusmass =dialog.findViewById(R.id.txt_musmass);

        txtuserName.setText(sUserName);

        Double pointd=Double.parseDouble(sPoints);
        String pointds=new DecimalFormat("##.##").format(pointd);
        txtPoints.setText(pointds+"Points");

        txtWk.setText(selectedWeek);
        Double bodyF=Double.parseDouble(sBodyFat);
        Double bodyFd=Double.parseDouble(sBodyFatDiff);
        txtBodyFats.setText(new DecimalFormat("##.##").format(bodyF)+"reduced by"+new DecimalFormat("##.##").format(bodyFd));
        Double muscleMass=Double.parseDouble(sMuscleMass);
        Double muscleMassDiff=Double.parseDouble(sMusMassDiff);
        txtMusmass.setText(new DecimalFormat("##.##").format(muscleMass)+"increased by"+new DecimalFormat("##.##").format(muscleMassDiff));



        // Width is a fixed 650 pixels; height follows the content.
        int width = 650;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow =new PopupWindow(dialog,width,height);

        // Centred over constraintLayoutmain's window; btnClose is the only dismiss wired here.
        popupWindow.showAtLocation(constraintLayoutmain, Gravity.CENTER,0,0);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


}
