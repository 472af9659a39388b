/*
 * Chooses which fragment fills container_wellness: Display_Challenges (the list) or
 * Accept_Challenge. onCreate reads a token and a parent user id from the "spf_user" preferences.
 * With a network and a saved parent id it asks the club server through initFragCheck; with a
 * network but no id it shows Accept_Challenge at once. Later, the Room LiveData of accepted
 * challenges and a CHK_WELLNESS_ACCEPT broadcast can each swap in the list. When no parent id is
 * saved, checkUser leads through AysncCall to getParentUserId, which may create the user, saves
 * the parent id and restarts the activity so onCreate sees it.
 */
package com.dralerio.phone.wellness_challenge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.modal.ResGetUserLst;
import com.dralerio.phone.smartscale.modal.Res_SignUpProfile;
import com.dralerio.phone.smartscale.modal.Result_GetAlluser;
import com.dralerio.phone.smartscale.remote.APIClient;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.smartscale.remote.CheckInternetConnection;
import com.dralerio.phone.utils.shared.database.ClubTable;
import com.dralerio.phone.wellness_challenge.fragment.Accept_Challenge;
import com.dralerio.phone.wellness_challenge.fragment.Display_Challenges;
import com.dralerio.phone.wellness_challenge.modal.Res_check_chellenges;
import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao;
import com.dralerio.phone.wellness_challenge.room.Insert_AcceptChallenges;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Wellness_DeshBoard extends AppCompatActivity {

    public static final String TAG ="Wellness_DeshBoard";


    @BindView(R.id.txttital)
    TextView txtTitle;

    FragmentManager fragmentManager;
    APIInterface apiInterface;
    List<Result_GetAlluser> list=new ArrayList<>();

   ClubTable dbOBJ;

    /**
     * userToken comes from the "user_id" preference and is sent to getUser. userId comes from
     * "parent_userid" and stays empty until getParentUserId has saved a parent.
     */
    String userId,userToken;
    SharedPreferences sp;
    Accept_ChallengeDao accept_challengeDao;

    /**
     * Starts false on every new instance and is read only in onCreate, so it keeps initFragCheck
     * to one call per instance.
     */
    boolean chk_loadfragment=false;
    boolean chk_Api=false;
    Disposable checkDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_wellness_deshboard);
        ButterKnife.bind(this);
        Log.d(TAG, "onCreate: ");

        dbOBJ=new ClubTable(this);
        txtTitle.setText("Wellness DeskBoard");
        fragmentManager=getSupportFragmentManager();

        accept_challengeDao =RoomDB.getRoomDB(getApplicationContext()).accept_challengeDao();
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that was never registered.
        RegistserReciver();

        sp=getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        userToken = sp.getString("user_id", "");
        userId=sp.getString("parent_userid","");

        // Bound to this activity's lifecycle, so it runs on each change of the accepted-challenge
        // rows while the activity is started. The first row whose flag is the string "true" swaps
        // in Display_Challenges, and the break keeps it to one transaction per change.
        accept_challengeDao.getAcceptChallengeData().observe(this,insert_acceptChallenges -> {
            if (insert_acceptChallenges==null){
                return;
            }
                for (Insert_AcceptChallenges ac : insert_acceptChallenges) {
                    if (ac.getFlag().equals("true")){
                        fragmentManager.beginTransaction().replace(R.id.container_wellness,new Display_Challenges()).commit();
                        break;
                    }
                }
            });

        // Without a network nothing is committed here, so the container holds whatever the layout
        // gives it until the observer or the broadcast replaces it.
        if (CheckInternetConnection.hasConnection(getApplicationContext())) {
            // A saved parent id lets the server decide which screen to show. An empty id goes to
            // the else branch and shows Accept_Challenge without asking.
            if (!TextUtils.isEmpty(userId)&&!chk_loadfragment){
                initFragCheck(userId);
                chk_loadfragment=true;
            }else {
                fragmentManager.beginTransaction().replace(R.id.container_wellness,new Accept_Challenge()).commit();
            }
        }
        if (TextUtils.isEmpty(userId)){
            checkUser();
        }


    }

    /**
     * The generated binding calls both onBackClick and onclick for the same imgarrow tap, in that
     * order, so onBackPressed runs and then finish.
     */
    @OnClick(R.id.imgarrow)
    public void onBackClick(){
        onBackPressed();
    }

    private void checkUser() {

        // The lookup starts only when dbOBJ.chkTableRow() returns false; otherwise nothing happens
        // and userId stays empty.
        if (!dbOBJ.chkTableRow()){
            new AysncCall().execute(userToken);
        }
    }

    /**
     * Looks up the users linked to this token. If there are none, one is created. If there are
     * any, the id of the "parent" entry, when one exists, is saved and the activity is started
     * again so onCreate reads it.
     */
    private void getParentUserId(String userID) {

        Log.d(TAG, "getParentUserId: fcm user id"+userID);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResGetUserLst> call= apiInterface.getUser(userID);
        call.enqueue(new Callback<ResGetUserLst>() {
            @Override
            public void onResponse(Call<ResGetUserLst> call, Response<ResGetUserLst> response) {

                // Retrofit gives a null body for a non-successful HTTP reply, and then the flow
                // ends with no message.
                if (response.body()==null) return;

                list =response.body().getResult();


                // An empty list leads to createNewUser, which calls this method again on status 1,
                // so the lookup repeats after each successful sign-up.
                if (list.size()==0){
                    createNewUser(userID);
                }else {

                    boolean foundParent=false;
                    // The loop does not stop at the first match: with several "parent" entries,
                    // the id of the last one stays in the preferences.
                    for (int i=0;i<list.size();i++){
                        String usertype=list.get(i).getUsertype();
                        if (usertype.equals("parent")){
                            String parentId=list.get(i).getUserid();
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("parent_userid",parentId);
                            editor.apply();
                            foundParent=true;
                        }
                    }
                    if (foundParent){
                        // Relaunching with the same intent and finishing this copy makes a new
                        // instance whose onCreate reads the saved parent_userid. Without finish,
                        // both copies would stay on the back stack.
                        startActivity(getIntent());
                        finish();
                    }
                }


            }
            @Override
            public void onFailure(Call<ResGetUserLst> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Issue",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Signs up a user from the profile saved in preferences. Height falls back to 165.5 and the
     * height unit is always "0.0".
     */
    private void createNewUser(String fcmtoken) {

        String name=sp.getString("name","");
        String dob=sp.getString("dob","");
        String gender =sp.getString("gender","");
        String height=sp.getString("height","165.5");
        String heightUnit ="0.0";

        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<Res_SignUpProfile> call = apiInterface.insertSignUpUser(name, dob, gender, fcmtoken, heightUnit, height);
        call.enqueue(new Callback<Res_SignUpProfile>() {
            @Override
            public void onResponse(Call<Res_SignUpProfile> call, Response<Res_SignUpProfile> response) {

                if (response == null || response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Connection Issue",Toast.LENGTH_LONG).show();
                    return;
                }else if (response.body().getStatus()==1){
                    getParentUserId(fcmtoken);
                }else {
                    Toast.makeText(getApplicationContext(), "User Not Created..", Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onFailure(Call<Res_SignUpProfile> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Issue",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void RegistserReciver() {
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction(Wellness_Const.CHK_WELLNESS_ACCEPT);
        registerReceiver(broadcastReceiver,intentFilter);

    }

    /**
     * Assigned by a field initializer, which runs before onCreate, so it is set by the time
     * RegistserReciver registers it.
     */
    BroadcastReceiver broadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getAction();
            switch (action){
                case Wellness_Const.CHK_WELLNESS_ACCEPT:
                    fragmentManager.beginTransaction().replace(R.id.container_wellness,new Display_Challenges()).commit();
            }
        }
    };

    @OnClick(R.id.imgarrow)
    public void onclick(){
        finish();
    }

    /**
     * doInBackground only copies the token into usertoken on a worker thread and returns null.
     * onPostExecute then runs getParentUserId with it on the main thread.
     */
    public class AysncCall extends AsyncTask<String,String,String>{

        String usertoken="";

        @Override
        protected String doInBackground(String... strings) {
            usertoken=strings[0];
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
           getParentUserId(usertoken);
        }
    }

    /**
     * Asks the club server whether this user already has challenge "awc1". A code of 1 shows the
     * list; any other code or an error shows the accept screen.
     */
    public void initFragCheck(String uesrId) {
        // Uses the club client from app.retrofit, a different APIClient from the one imported for
        // getParentUserId and createNewUser.
        apiInterface = com.dralerio.phone.app.retrofit.APIClient.getClubClient().create(APIInterface.class);
        Single<Res_check_chellenges> resCheckChallengesSingle=apiInterface.check_challenges(uesrId,"awc1");
        resCheckChallengesSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Res_check_chellenges>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        checkDisposable=d;
                    }

                    @Override
                    public void onSuccess(Res_check_chellenges check_chellenges) {
                        if (check_chellenges.getCode()==1){
                            // The AllowingStateLoss forms let a late reply commit after the state
                            // has been saved without throwing. The commitNow form runs this
                            // transaction at once, while the other branches queue theirs.
                            fragmentManager.beginTransaction().replace(R.id.container_wellness,new Display_Challenges()).commitNowAllowingStateLoss();
                        }else {
                            fragmentManager.beginTransaction().replace(R.id.container_wellness,new Accept_Challenge()).commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragmentManager.beginTransaction().replace(R.id.container_wellness,new Accept_Challenge()).commitAllowingStateLoss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending check stops its callbacks from reaching fragmentManager after the
        // activity is gone.
        unregisterReceiver(broadcastReceiver);
        if (checkDisposable!=null){
            checkDisposable.dispose();
        }
    }
}
