/*
 * Backs the login flow with two network tasks that cache the user's details in the spf_user
 * preferences. The constructor first has the application component inject the preferences and API
 * clients, then reads the stored mail and user id and loads the weekday names. fetchUser returns a
 * Single that the caller subscribes to, while downloadSmartScaleUser subscribes itself and keeps
 * its subscription in a CompositeDisposable that onCleared disposes.
 */
package com.dralerio.phone.login;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dralerio.phone.R;
import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.retrofit.pojo.ResponseUserEntity;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ResponseUserSmartScaleProfile;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.beat.model.UserEntity;
import com.dralerio.phone.beat.util.DateTimeUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import timber.log.Timber;

public class LoginViewModel extends AndroidViewModel {

    @Inject @Named("spf_user") SharedPreferences spfUser;
    @Inject
    InvitesDao invitesDao;
    @Inject
    APIInterface apiInterface;
    @Inject ApiInterfaceSmartScale apiInterfaceSmartScale;
    @Inject
    ApiInterfaceClub apiInterfaceClub;

    private CompositeDisposable compositeDisposable;
    private String email;
    private String uuid;
    private String[] weekArray;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        Timber.d("LoginViewModel()");
        ((ApplicationClass) application).getAppComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        // Captured once, so an email saved later by fetchUser is not seen by
        // downloadSmartScaleUser on this instance.
        email = spfUser.getString("mail", "");
        uuid = spfUser.getString("user_id", "");
        Timber.d("Email: %s", email);
        weekArray = application.getResources().getStringArray(R.array.week_day);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
        Timber.d("onCleared()");
    }

    /**
     * Emits true after saving the first result of the first element of a successful non-null
     * response, and false for an unsuccessful or empty-bodied one; an empty list or a non-numeric
     * weight or height makes the callable throw, and the Single then ends in error instead.
     */
    Single<Boolean> fetchUser(String phoneNumber){
        // The blocking execute calls run on the io scheduler chosen below, and the result is
        // delivered on the main thread.
        return Single.fromCallable(() -> {
            boolean isFetched;
            Response<List<ResponseUserEntity>> userCall;
            // A non-empty phoneNumber goes in the first argument; otherwise the stored mobile goes
            // in the second, with null in the other slot.
            if(phoneNumber != null && !phoneNumber.equals(""))
                userCall = apiInterfaceClub
                        .getUserDetails(phoneNumber,null).execute();
            else
                userCall = apiInterfaceClub
                        .getUserDetails(null,spfUser.getString("mobile",""))
                        .execute();
            if (userCall.isSuccessful() && userCall.body() != null) {
                        isFetched = true;
                        UserEntity userEntity = userCall.body().get(0).getResults().get(0);
                        Timber.d("Profile Picture: %s", userEntity.getProfilePicture());
                        SharedPreferences.Editor editor = spfUser.edit();
                        editor.putString("user_profile_picture", userEntity.getProfilePicture());
                        editor.putString("mail", userEntity.getEmail());
                        editor.putString("mobile", userEntity.getPhoneNumber());
                        editor.putString("name", userEntity.getDisplayName());
                        editor.putString("dob", userEntity.getDob());
                        editor.putString("gender", userEntity.getGender());
                        // Weight and height are truncated, not rounded: "72.8" is stored as "72".
                        editor.putString("weight", String.valueOf((int) Float.parseFloat(userEntity.getWeight_kg())));
                        editor.putString("height", String.valueOf((int) Float.parseFloat(userEntity.getHeight_cm())));
                        editor.putInt("user_level", 1);
                        editor.putString("age", String.valueOf(DateTimeUtil.getAge(userEntity.getDob())));

                        // stride estimated from height in cm
                        float stride = 0.413F * Float.parseFloat(userEntity.getHeight_cm());
                        editor.putInt("walk_stride_cm", (int) stride);
                        editor.putInt("run_stride_cm", (int) (1.54F * stride));
                        editor.apply();
                    } else {
                        isFetched = false;
                    }
            return isFetched;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Looks up the smart-scale profile for the email read at construction and only logs the body
     * when the response succeeds; any thrown error goes to Timber.e and never reaches the caller.
     */
    void downloadSmartScaleUser() {
        compositeDisposable.add(
                Completable.fromAction(
                        () -> {
                            Map<String, Object> userEmailMap = new HashMap<>();
                            userEmailMap.put("email", email);
                            Response<ResponseUserSmartScaleProfile> response = apiInterfaceSmartScale
                                    .getUserSmartScaleProfile(userEmailMap)
                                    .execute();
                            if (response == null)
                                return;
                            else if (response.isSuccessful()) {
                                Timber.d(response.body().toString());
                            }
                        }
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                },
                                Timber::e
                        )
        );

    }

}
