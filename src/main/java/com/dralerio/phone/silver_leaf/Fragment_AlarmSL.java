/*
 * A fragment that only inflates its layout; it holds no state and adds no behaviour.
 */
package com.dralerio.phone.silver_leaf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;

public class Fragment_AlarmSL extends Fragment {

    public Fragment_AlarmSL() {
        // Required empty public constructor
    }

    /**
     * Passes false for attach so the fragment manager, not the inflater, adds the returned view to
     * the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment__alarm_sl, container, false);
    }
}
