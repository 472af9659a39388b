/*
 * Starts the QR scanner for gym check-in as soon as its view first appears. onViewCreated calls
 * ScanForAttendance once. That method either requests the camera permission or replaces
 * GymBase_framelayout with a FullScannerFragment in check-in mode. onRequestPermissionsResult
 * finishes the same path once the user answers. Both paths use the context and fragment manager
 * captured in onCreateView, so those must be set before either runs.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.dralerio.phone.R;

public class FragmentCheckIn extends Fragment {
    /**
     * Request code sent with the camera request and matched in onRequestPermissionsResult; other
     * codes are ignored.
     */
    private static final int CAMERA_PERMISSION = 1;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Instance flag so the automatic scan fires once per fragment object, even when the view is
     * rebuilt on return from the back stack.
     */
    boolean scanStarted;

    public FragmentCheckIn() {
        // Required empty public constructor
    }

    public static FragmentCheckIn newInstance(String s) {
        FragmentCheckIn fragment = new FragmentCheckIn();
        Bundle args = new Bundle();
        // Stores the argument in the bundle so it reaches the fragment.
        args.putString("key", s);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_checkin_attendance, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        fragmentManager = getFragmentManager();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null savedInstanceState means the fragment is being restored, so the scan is not
        // started again; after rotation the new instance has the flag false, but the bundle blocks
        // a second launch.
        if (savedInstanceState == null && !scanStarted) {
            scanStarted = true;
            ScanForAttendance();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This path passes "CheckIN" to the scanner, like the already-granted path.
                    fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, (FullScannerFragment.newInstance("CheckIN")))
                            .addToBackStack(null).commit();

                } else {
                    Toast.makeText(context, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
        }
    }

    public void ScanForAttendance() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult, so nothing is opened here
            // until the user decides.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            // Adding to the back stack lets Back return to this fragment, where scanStarted
            // prevents a relaunch.
            fragmentManager.beginTransaction().replace(R.id.GymBase_framelayout, (FullScannerFragment.newInstance("CheckIN")))
                    .addToBackStack(null).commit();
        }
    }
}
