/*
 * Trains one exercise in the background from an exercise id in strings[0] and newline-separated
 * sample rows in strings[1]. The rows are first written to "<result_id>.csv" in a folder named
 * after the exercise id under the training directory. Native trainSignal then receives the row
 * count, the first row's length and the text, and its result sets the exercise's status in
 * TrainingDatabase. onPostExecute adds no handling of the returned text.
 */
package com.dralerio.phone.utils.phoneprocessing;

import android.content.Context;
import android.os.AsyncTask;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;
import com.dralerio.phone.utils.shared.storage.FileUtility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class TrainingAsyncTask extends AsyncTask<String, Void, String> {

    private static final String TAG = "oxs_TrainingAsync";

    @Override
    protected String doInBackground(String... strings) {

        // A non-numeric id throws NumberFormatException here, before any file is written.
        int exerciseId = Integer.parseInt(strings[0]);
        String trainingDataComplete = strings[1];

        saveFileAndUpload(exerciseId, trainingDataComplete);

        String trainData[] = trainingDataComplete.split("\n");

        // As with prediction, the second argument is the first line's character length, not a
        // count of comma-separated fields.
        int length = trainData[0].length();
        int s = CallNativeFunctions.trainSignal(trainData.length, length, exerciseId, trainingDataComplete);


        // Only a native result of 1 marks the exercise "Recorded"; any other value, such as 0 or
        // -1, marks it "Record".
        if (s != 1) {
            TrainingDatabase trainingDatabase = new TrainingDatabase(ApplicationClass.getAppContext());
            String status = "Record";
            trainingDatabase.updateStatus(String.valueOf(exerciseId), status);
        } else {
            TrainingDatabase trainingDatabase = new TrainingDatabase(ApplicationClass.getAppContext());
            String status = "Recorded";
            trainingDatabase.updateStatus(String.valueOf(exerciseId), status);
        }
        // Result text joins the id and the native result, for example "12: 1".
        return exerciseId + ": " + s;
    }

    private void saveFileAndUpload(int exerciseId, String trainingDataComplete) {
        try {
            Context context = ApplicationClass.getAppContext();

            String trainingFolderName = new FileUtility(context).getTrainingDir() + "/" + exerciseId;

            // The mkdirs result is not checked; if the folder cannot be created, the FileWriter
            // below throws and the catch logs it.
            new File(trainingFolderName).mkdirs();

            // With no stored result_id, the file is named ".csv", and each run for the same id
            // overwrites that file.
            String trainingSetResultId = context.getSharedPreferences("spf_freestyle", Context.MODE_PRIVATE).getString("result_id", "");

            String trainingFileName = trainingSetResultId + ".csv";

            File trainingDir = new File(trainingFolderName + "/" + trainingFileName);
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(trainingDir));
            try {
                bufferedWriter.append(trainingDataComplete);
                bufferedWriter.flush();
            } finally {
                bufferedWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(String trainedStatus) {
        super.onPostExecute(trainedStatus);
    }
}
