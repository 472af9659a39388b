/*
 * Background job that replaces the locally stored scale readings with the list the server returns
 * for the user id saved under "ssx_id". fetchReadings wraps the synchronous network call and the
 * database writes in a Completable. doWork blocks on it inside WorkManager, while getUserDataSSX
 * runs the same work on the io scheduler and only logs the outcome. An exception thrown during the
 * fetch reaches doWork and becomes a retry request.
 */
package com.dralerio.phone.smartscale.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.DB.ScaleDataDao;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.ScaleDataEntity;
import com.dralerio.phone.app.retrofit.pojo.SmartScaleX.Userprofilemeasurements;
import com.dralerio.phone.app.room.RoomDB;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class Worker_AllReadings extends Worker {

    Context context;
    ScaleDataDao scaleDataDao;
    SharedPreferences spfUser;


    public Worker_AllReadings(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);

        context = appContext;
        // The DAO is taken once per worker from the Room database and is used by every fetch this
        // worker runs.
        scaleDataDao = RoomDB.getRoomDB(appContext).scaleDataDao();
    }

    /**
     * Runs the fetch on the worker thread and reports its outcome to WorkManager, asking for a
     * retry when it fails.
     */
    @Override
    public Result doWork() {
        try {
            // An unsuccessful HTTP status does not throw, so that case also ends here as success
            // with no retry; only thrown exceptions, such as a network failure, lead to retry.
            fetchReadings().blockingAwait();
            return Result.success();
        } catch (Exception e) {
            Timber.d("GetUPM_onError: " + e);
            return Result.retry();
        }
    }

    private Completable fetchReadings() {
        return Completable.fromAction(() -> {
            ApiInterfaceSmartScale apiService = APIClient.getClubClient().create(ApiInterfaceSmartScale.class);

            spfUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            // With no saved id, the request is still sent, with an empty string as the id.
            String sSSX_id = spfUser.getString("ssx_id", "");

            Timber.d("GetUPM_SSX_ID : %s ", sSSX_id);

            // Local readings are cleared only once the server's list is in hand, so a failed or
            // unsuccessful call keeps them.
            try {
                Response<Userprofilemeasurements> response = apiService.getUserData(sSSX_id).execute();

                // A successful response with a null body would throw below; that is caught by the
                // catch, printed and passed on.
                if (response == null) return;
                if (response.isSuccessful()) {
                    List<ScaleDataEntity> rawData = response.body().getData();
                    Timber.d("GetUPM_Response_Entity %s: ", rawData);
                    Timber.d("GetUPM_Response_Entity_size %s: ", rawData.size());

                    // The delete runs before the inserts, so the table ends up holding only the
                    // server's list; if an insert throws partway, the rows inserted so far stay
                    // and the error propagates.
                    scaleDataDao.deleteScaleReading();

                    for (ScaleDataEntity scaleDataEntity : rawData) {
                        scaleDataDao.insert(scaleDataEntity);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Rethrowing turns the failure into the Completable's error, which blockingAwait
                // then throws to doWork.
                throw e;
            }

        });
    }

    public void getUserDataSSX() {
        // The Disposable passed to onSubscribe is not kept, so this run cannot be cancelled from
        // here, and its result is only logged on the main thread.
        fetchReadings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("GetUPM_onComplete: ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("GetUPM_onError: " + e);

                    }
                });
    }


}
