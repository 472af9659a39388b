package com.dralerio.phone.Gym_Attendance_QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import timber.log.Timber;

/**
 * Full-screen QR scanner shown in GymBase_framelayout. With the action "CheckIN" the scanned code
 * must be the connected gym's (its gym id or its attendance device's serial number): the check-in
 * is then confirmed and the attendance log opens. With any other action (null from the intro
 * screen) the scanned text is a gym code and the gym's info screen opens for it.
 */
public class FullScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    public static final String CHECK_IN = "CheckIN";
    private ZXingScannerView scannerView;
    private String action;

    public static FullScannerFragment newInstance(String action) {
        Bundle args = new Bundle();
        args.putString("scan_action", action);
        FullScannerFragment fragment = new FullScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        action = getArguments() != null ? getArguments().getString("scan_action") : null;
        scannerView = new ZXingScannerView(getActivity());
        scannerView.setId(R.id.qrScanner_View);
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String code = rawResult.getText() == null ? "" : rawResult.getText().trim();
        Timber.d("Scanned : %s, action : %s", code, action);
        if (code.isEmpty()) {
            // Nothing readable: keep scanning.
            scannerView.resumeCameraPreview(this);
            return;
        }
        if (CHECK_IN.equals(action)) {
            SharedPreferences spfUser = requireContext().getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            String gymId = spfUser.getString("g_id", "");
            if (code.equalsIgnoreCase(gymId) || code.equals(spfUser.getString("g_device_serialno", ""))) {
                Toast.makeText(getContext(), "Checked in at " + spfUser.getString("g_name", ""), Toast.LENGTH_SHORT).show();
                getParentFragmentManager().beginTransaction().replace(R.id.GymBase_framelayout, FragmentLogs.newInstance(gymId)).commit();
            } else {
                Toast.makeText(getContext(), "This QR code is not of your gym", Toast.LENGTH_SHORT).show();
                scannerView.resumeCameraPreview(this);
            }
        } else {
            getParentFragmentManager().beginTransaction().replace(R.id.GymBase_framelayout, FragmentGymInfo.newInstance("By_QR", code.toUpperCase())).commit();
        }
    }
}
