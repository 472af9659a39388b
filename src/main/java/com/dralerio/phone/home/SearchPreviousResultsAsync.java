/*
 * AsyncTask that stores a Firebase snapshot and an all-data flag. When it finishes, it sends the
 * ACTION_PREVIOUS_RESULTS_DOWNLOADED broadcast, which is one of the actions PhoneHomeActivity's
 * receiver is registered for.
 */
package com.dralerio.phone.home;

import android.content.Intent;
import android.os.AsyncTask;

import com.dralerio.phone.app.ApplicationClass;
import com.google.firebase.database.DataSnapshot;

import timber.log.Timber;

public class SearchPreviousResultsAsync extends AsyncTask<String, Integer, String> {

    private static final String TAG = "oxs_SearchPreviousAsync";

    private DataSnapshot dataSnapshot;
    boolean isAllData;

    public SearchPreviousResultsAsync(DataSnapshot dataSnapshot, boolean isAllData) {
        this.dataSnapshot = dataSnapshot;
        this.isAllData = isAllData;

        Timber.d("SearchPreviousResultsAsync: ");
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... strings) {
        return null;
    }

    @Override
    protected void onPostExecute(String resultsOld) {
        Timber.d("onPostExecute: ");
        // Sent through the application context, so the broadcast does not depend on any activity
        // being alive.
        ApplicationClass.getAppContext().sendBroadcast(new Intent("ACTION_PREVIOUS_RESULTS_DOWNLOADED"));
    }
}
