/*
 * Hosts an endurance workout screen. On start it reads the workout name and event type from the
 * launching intent, then shows a non-cancelable dialog chosen by PhoneHomeActivity.deviceType. For
 * the three supported device codes, the dialog's OK button puts an EnduranceFragment into the
 * single container; for any other code only Exit is offered, which finishes the activity. A
 * LiveRankingsFragment can be shown in the same container, and currentFragmentTag records which of
 * the two was shown last so the back button can route correctly.
 */
package com.dralerio.phone.gym.endurance;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.gym.leaderboard.LiveRankingsFragment;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.utils.shared.BaseActivity;

public class EnduranceActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    String eventName;
    int eventType;
    /**
     * Set by both show methods and read by onBackPressed; it stays null until the dialog's OK
     * button is pressed.
     */
    String currentFragmentTag;

    EnduranceFragment enduranceFragment;
    LiveRankingsFragment liveRankingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        eventName = getIntent().getStringExtra("WORKOUT_NAME");
        // Defaults to 11 when the extra is absent, and the value is passed unchanged to
        // EnduranceFragment.newInstance.
        eventType = getIntent().getIntExtra("event_type", 11);

        // 4: heart rate monitor, 3: impulse band, 6: silver leaf
        if (PhoneHomeActivity.deviceType == 4)
            showDeviceDialog(R.string.start_mode_on_hrm, true);
        else if (PhoneHomeActivity.deviceType == 3)
            showDeviceDialog(R.string.start_mode_on_impulse, true);
        else if (PhoneHomeActivity.deviceType == 6)
            showDeviceDialog(R.string.start_mode_on_silver_leaf, true);
        else
            showDeviceDialog(R.string.endurance_n_a, false);
    }

    public void showDeviceDialog(int messageId, boolean isDeviceConnected) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setMessage(messageId)
                .setNegativeButton(R.string.exit, (dialog, which) -> {
                    // Exit closes the whole activity, and it is the only way out when the device
                    // code is not supported.
                    finish();
                })
                .setCancelable(false);
        // The dialog cannot be cancelled, so the user must press a button; OK is added only when
        // isDeviceConnected is true.
        if (isDeviceConnected)
            builder.setPositiveButton(R.string.okay, (dialog, which) -> {
                showEnduranceFragment();
            });
        builder.show();
    }

    public void showEnduranceFragment() {
        currentFragmentTag = EnduranceFragment.class.getSimpleName();
        // Looks up an existing instance by tag first, so a fragment the FragmentManager already
        // holds is reused instead of being duplicated.
        enduranceFragment = (EnduranceFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
        if (enduranceFragment == null)
            enduranceFragment = EnduranceFragment.newInstance(eventName, eventType);
        // Passed to BaseActivity's replaceFragment under the same tag that the lookup above uses,
        // so a later call can find it again.
        replaceFragment(container1_Fragment.getId(), enduranceFragment, currentFragmentTag, null);
    }

    public void showRankingFragment() {
        currentFragmentTag = LiveRankingsFragment.class.getSimpleName();
        liveRankingsFragment = (LiveRankingsFragment) fragmentManager.findFragmentByTag(currentFragmentTag);
        if (liveRankingsFragment == null)
            liveRankingsFragment = LiveRankingsFragment.newInstance();
        addFragment(container1_Fragment.getId(), liveRankingsFragment, currentFragmentTag, true);
    }

    @Override
    public void onBackPressed() {
        // While the endurance fragment is current, back asks it to show its exit dialog instead of
        // leaving. From the rankings screen, the tag is reset to the endurance one before super
        // handles back, so the next back press reaches the exit dialog.
        if (currentFragmentTag.equals(EnduranceFragment.class.getSimpleName())) enduranceFragment.showExitDialog();
        else {
            currentFragmentTag = EnduranceFragment.class.getSimpleName();
            super.onBackPressed();
        }
    }
}
