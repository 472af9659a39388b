/*
 * Re-uploads one stored workout result on a background thread. doInBackground loads the result's
 * summary and its sets from the local databases by result id, reads the user id from preferences,
 * and passes them to RestApiSessionLogUtils, whose work runs inside this same background call.
 * Completion is forwarded to OnDataUpdated whatever the upload outcome.
 */
package com.dralerio.phone.utils.shared.restapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dralerio.phone.utils.shared.database.GymResultDatabase;
import com.dralerio.phone.utils.shared.database.SummaryTable;
import com.dralerio.phone.utils.shared.vo.VOSet;
import com.dralerio.phone.utils.shared.vo.VOSummaryDetail;

import java.util.ArrayList;

public class UpdateWeightSessionApi extends AsyncTask<String, String, String> {
    Context context;
    String resultId;
    ArrayList<VOSet> voSetArrayList;
    VOSummaryDetail voSummaryDetail;
    OnDataUpdated onDataUpdated;
    SummaryTable summaryTable;
    int modifyExercise;

    public UpdateWeightSessionApi(Context context, String resultId, int modifyExercise,
                                  OnDataUpdated onDataUpdated) {
        this.context = context;
        this.resultId = resultId;
        this.onDataUpdated = onDataUpdated;
        this.modifyExercise = modifyExercise;
    }

    @Override
    protected String doInBackground(String... strings) {

        // The summary and sets must be loaded first because the uploader's constructor takes them.
        voSummaryDetail = new SummaryTable(context).getDataByResultID(resultId);
        GymResultDatabase gymResultDatabase = new GymResultDatabase(context);
        voSetArrayList = gymResultDatabase.getSetsDetailByResultId(resultId);

        SharedPreferences sharedPreferencesUser = context.getSharedPreferences("spf_user", Context.MODE_PRIVATE);
        String userId = sharedPreferencesUser.getString("user_id","");
        RestApiSessionLogUtils restApiCall = new RestApiSessionLogUtils(userId,
                0, voSummaryDetail, voSetArrayList, context, new RestApiSessionLogUtils.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(int uploadSuccess, int progressBarVisibility) {
                // Both status arguments are dropped; the caller learns only that the upload
                // finished, not whether it succeeded.
                onDataUpdated.onTaskCompleted();
            }
        });
        restApiCall.doinBackgroundStuff();
        return null;
    }

    /**
     * Completion hook for callers; it carries no status.
     */
    public interface OnDataUpdated{
        void onTaskCompleted();
    }
}
