/*
 * Runs exercise prediction in the background on one newline-separated block of sample rows. It
 * first writes the block to "<training_set_result_id>_pred.csv" in the prediction directory, then
 * passes the row count, the first row's length and the whole text to native exPrediction. Back on
 * the main thread the predicted id is broadcast and also sent on the "/exercise-predicted" path
 * through SendMessageAsync.
 */
package com.dralerio.phone.utils.phoneprocessing;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.comm.SendMessageAsync;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class PredictionAsyncTask extends AsyncTask<String, Void, Integer> {

    private static final String TAG = "oxs_PredictionAsync";

    @Override
    protected Integer doInBackground(String... strings) {

        String predictionDataComplete = strings[0];

        saveFileAndUpload(predictionDataComplete);

        String trainData[] = predictionDataComplete.split("\n");

        // The column count is the first line's character count, not its field count: "0.1,0.2"
        // gives 7.
        int length = trainData[0].length();
        return CallNativeFunctions.exPrediction(trainData.length, length, predictionDataComplete);
    }

    /**
     * Any write failure is printed and swallowed so that prediction still runs; FileWriter
     * replaces an existing file, and "asd" is the file name prefix used when no id is stored.
     */
    private void saveFileAndUpload(String predictionDataComplete) {
        try {
            Context context = ApplicationClass.getAppContext();

            String trainingSetResultId = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("training_set_result_id", "asd");

            String predictionFileName = trainingSetResultId + "_pred.csv";

            File predictDir = new File(new FileUtility(context).getPredictionDir() + "/" + predictionFileName);
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(predictDir));
            try {
                bufferedWriter.append(predictionDataComplete);
                bufferedWriter.flush();
            } finally {
                bufferedWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(Integer predictedExercise) {
        super.onPostExecute(predictedExercise);

        ApplicationClass.getAppContext().sendBroadcast(new Intent("ACTION_EXERCISE_PREDICTED").putExtra("exercise_id", predictedExercise));
        new SendMessageAsync("/exercise-predicted").execute(String.valueOf(predictedExercise));
    }
}
