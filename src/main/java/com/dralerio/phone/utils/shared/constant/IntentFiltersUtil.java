package com.dralerio.phone.utils.shared.constant;

import android.content.IntentFilter;

public class IntentFiltersUtil {


    /**
     * A new filter is built on every call, so callers never share one instance.
     */
    public static IntentFilter repCountReceiver() {

        // Actions are matched by the exact string, and some carry the com.dralerio prefix and some
        // do not; a sender has to use the same form that is registered here or it is not
        // delivered.
        final IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("ACTION_UPDATE_TEXTVIEW");
        mIntentFilter.addAction("com.dralerio.ACTION_REP_DETECTED"); // Rep Detected
        mIntentFilter.addAction("ACTION_EXERCISE_PREDICTED"); //Exercise Predicted
        mIntentFilter.addAction("com.dralerio.ACTION_FIRST_FIVE_REPS_DATA");
        mIntentFilter.addAction("ACTION_SENSOR_SERVICE_CLOSED");
        mIntentFilter.addAction("com.dralerio.ACTION_RAW_SERVICE_DATA");
        mIntentFilter.addAction("com.dralerio.ACTION_SESSION_COMPLETED"); //training session completed
        mIntentFilter.addAction("com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED");
        mIntentFilter.addAction("com.dralerio.androidwearV2.ACTION_VIDEO_DOWNLOADED_STATUS");

        return mIntentFilter;
    }

}
