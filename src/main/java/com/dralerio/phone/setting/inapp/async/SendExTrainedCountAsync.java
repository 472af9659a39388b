/*
 * On a background thread, reads the trained count from TrainingDatabase and hands it as a string
 * to a SendMessageAsync tagged "trained_ex_count"; the task's own result is always null.
 */
package com.dralerio.phone.setting.inapp.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dralerio.phone.utils.comm.SendMessageAsync;
import com.dralerio.phone.utils.shared.database.TrainingDatabase;

public class SendExTrainedCountAsync extends AsyncTask<String, String, String> {
    TrainingDatabase trainingDatabase;
    Context context;

    public SendExTrainedCountAsync(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        // The database is opened on the worker thread for each run, not in the constructor.
        trainingDatabase = new TrainingDatabase(context);
        new SendMessageAsync("trained_ex_count").execute(String.valueOf(trainingDatabase.getTrainedExCount()));
        return null;
    }
}
