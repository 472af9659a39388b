package com.dralerio.phone.Gym_Attendance_QR;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;

/**
 * Host of the gym screens, opened from the gym card of the dashboard (FragmentGymDashboard). The
 * screens replace one another in GymBase_framelayout: with no gym connected yet it starts at the
 * code / QR entry, otherwise at the connected gym's details.
 */
public class GymManagementBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_management_base);
        if (savedInstanceState == null) {
            SharedPreferences spfUser = getSharedPreferences("spf_user", Context.MODE_PRIVATE);
            Fragment first;
            if (spfUser.getBoolean("gym_selected", false)) {
                first = FragmentGymDetails.newInstance(spfUser.getString("g_id", ""));
            } else {
                first = FragmentQRCodeIntro.newInstance();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.GymBase_framelayout, first).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
