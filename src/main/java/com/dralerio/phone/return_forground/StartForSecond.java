package com.dralerio.phone.return_forground;

import android.app.Activity;
import android.os.Bundle;

/**
 * Brings the app back to the foreground from the floating workout widget. Starting this activity
 * (with FLAG_ACTIVITY_NEW_TASK from the background) moves the app's task to the front; it then
 * finishes at once, uncovering the workout screen the user left.
 */
public class StartForSecond extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
