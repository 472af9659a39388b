/*
 * Builds the user's profile from the "spf_user" preferences and sends it to the club API as a
 * background job. The constructor injects the preferences and API interface, and doWork depends on
 * both being set. doWork fills a UserEntity, turns it into a generic Map through a Gson round
 * trip, and posts it with one blocking call. Only a successful response gives success; an
 * unsuccessful response or any exception returns retry so the job runs again.
 */
package com.dralerio.phone.utils.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.beat.model.UserEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;
import timber.log.Timber;

public class UpdateUserProfileWorker extends Worker {

    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;
    @Inject
    ApiInterfaceClub apiInterface;

    /**
     * The cast assumes the context handed to the worker is the ApplicationClass instance;
     * injection has to complete here because doWork reads spfUser and apiInterface with no null
     * checks.
     */
    public UpdateUserProfileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Inject Dependency
        ApplicationClass appClass = (ApplicationClass) context;
        appClass.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        String email = spfUser.getString("mail", "");

        try {
            UserEntity userEntity = new UserEntity();
            userEntity.setEmail(email);
            userEntity.setUuid(spfUser.getString("user_id", ""));
            userEntity.setDisplayName(spfUser.getString("name", ""));
            userEntity.setDob(spfUser.getString("dob", ""));
            userEntity.setPhoneNumber(spfUser.getString("mobile", ""));
            userEntity.setGender(spfUser.getString("gender", ""));
            // Height and weight fall back to the string "0.0", while the other profile fields fall
            // back to an empty string.
            userEntity.setHeight_cm(spfUser.getString("height", "0.0"));
            userEntity.setWeight_kg(spfUser.getString("weight", "0.0"));
            userEntity.setWeightUnit("kg");
            userEntity.setDevice("android");


            String fcm_token = spfUser.getString("fcm_token", "");

            // setToken is skipped when the stored token is missing or empty, so an empty string is
            // never sent as the token.
            if (!TextUtils.isEmpty(fcm_token)) {
                userEntity.setToken(fcm_token);
            }

            Timber.d("Updating to: %s", userEntity.toString());

            Gson gsonFcm = new GsonBuilder().create();
            String fcmUSer = gsonFcm.toJson(userEntity);
            Gson gson = new Gson();
            // Serializing the entity and parsing it back gives a Map keyed by Gson's field names;
            // when the target is a plain Map, Gson reads any JSON numbers as Double.
            Map<String, Object> map2 = gson.fromJson(fcmUSer, Map.class);


            // execute() blocks until the response arrives, which is acceptable on the worker's
            // background thread.
            Response<?> response = apiInterface.addUpdateClubUser(map2).execute();
            if (response.isSuccessful()) {
                Timber.d("doWork: SUCCESS ==> %s", userEntity.toString());
            } else {
                Timber.d("doWork: FAILED FCM");
                return Result.retry();
            }

        } catch (Exception e) {
            Timber.e(e);
            return Result.retry();
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
