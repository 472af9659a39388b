/*
 * Lets the user accept a wellness challenge with a single button. A tap shows a progress bar,
 * builds the request from the "spf_user" shared preferences and the current time, and sends it on
 * an IO thread, with the result handled on the main thread. When the response has code 1, it is
 * kept in a field, a background task stores a flagged row for the returned user id in the local
 * Room table, and a "CHK_WELLNESS_ACCEPT" broadcast is sent. Any other code, or an error, hides
 * the progress bar and shows a toast. onCreateView must run before a tap, because it sets up the
 * preferences and the DAO.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.smartscale.remote.APIInterface;
import com.dralerio.phone.wellness_challenge.modal.Res_Accept_Challenges;
import com.dralerio.phone.wellness_challenge.room.Accept_ChallengeDao;
import com.dralerio.phone.wellness_challenge.room.Insert_AcceptChallenges;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class Accept_Challenge extends Fragment {

    @BindView(R.id.progres_wallnessaccept)
    ProgressBar progressBar;

    APIInterface apiInterface;

    SharedPreferences sp;

    Accept_ChallengeDao accept_challengeDao;
    public static final String TAG = Accept_Challenge.class.getSimpleName();
    Res_Accept_Challenges objModalAcceptChallenges;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_accept_challenge, container, false);
        ButterKnife.bind(this, view);
        // The click handler and the insert task both use the preferences and DAO set here.
        sp = getActivity().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        accept_challengeDao = RoomDB.getRoomDB(getActivity()).accept_challengeDao();
        return view;
    }

    @OnClick(R.id.btnAccept_challenge)
    public void onClick() {
        progressBar.setVisibility(View.VISIBLE);
        String id= sp.getString("parent_userid","");
        // The request time is the current epoch time in milliseconds, sent as a string.
        String time= String.valueOf(System.currentTimeMillis());
        String name= sp.getString("name","");
        String gender= sp.getString("gender","");
        // Only "M" maps to "male"; any other value, including the empty default when no gender is
        // stored, is sent as "female".
        if (gender.equals("M")){
            gender="male";
        }else{
            gender="female";
        }

        // A new service instance is created on each tap.
        apiInterface = APIClient.getClubClient().create(APIInterface.class);
        // The values are sent in this order: stored user id, "awc1", the time, "1", name and
        // gender.
        apiInterface.accept_challenges(id,"awc1",time,"1",name,gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Res_Accept_Challenges>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onSuccess(@NonNull Res_Accept_Challenges res_accept_challenges) {
                        Log.d(TAG, "onSuccess: ");
                        // The progress bar is hidden on every answer and on an error, and a failure
                        // shows a message, so the user knows to press the button again.
                        progressBar.setVisibility(View.GONE);
                        if (res_accept_challenges.getCode() == 1){
                            // The response is stored before the task starts because doInBackground
                            // reads this field rather than receiving it as an argument.
                            objModalAcceptChallenges = res_accept_challenges;
                            new InsertData().execute();
                            // The broadcast goes out right after the task is started, so receivers
                            // may run before the row is written.
                            getActivity().sendBroadcast(new Intent("CHK_WELLNESS_ACCEPT"));
                        }else {
                            Toast.makeText(progressBar.getContext(), "Challenge Not Accepted..", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(progressBar.getContext(), "Challenge Not Accepted..", Toast.LENGTH_LONG).show();
                        Timber.e(e);
                    }
                });
    }

    /**
     * Runs the Room insert off the main thread; it takes no arguments and its result is unused.
     */
    public class InsertData extends AsyncTask<String,String, String> {


        @Override
        protected String doInBackground(String... strings) {
            Insert_AcceptChallenges insert_acceptChallenges = new Insert_AcceptChallenges();
            // Uses the id from the server response's user data, not the locally stored
            // parent_userid.
            insert_acceptChallenges.setUserid(objModalAcceptChallenges.getUserData().get_id());
            // The flag is stored as the string "true".
            insert_acceptChallenges.setFlag("true");
            accept_challengeDao.insert(insert_acceptChallenges);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
