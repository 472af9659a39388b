/*
 * Displays a single TextView built in code, with no inflated layout, whose text is the
 * hello_blank_fragment string resource.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;

public class FragmentFreezmembership extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity() supplies the context, so this works only while attached.
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.hello_blank_fragment);
        return textView;
    }
}
