/*
 * Hosts FragmentMeasure. On creation it sets its layout and swaps a new FragmentMeasure into
 * container_addmeasure; it also exposes two public constants for other code.
 */
package com.dralerio.phone.smartscale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dralerio.phone.R;

public class Activity_FragmentMeasure extends AppCompatActivity {

    public static final Double UNIT_VALUE = 2.204;
    public static final String PARENT_USERID = "parent_userid";

    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_measurefrag);

        fragmentManager = getSupportFragmentManager();
        // Runs only on first creation; on recreation the restored fragment is kept in the
        // container.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.container_addmeasure, new FragmentMeasure()).commit();
        }
    }
}
