/*
 * Screen that shows the live rankings by placing a new LiveRankingsFragment into its container
 * layout when created. Pressing back finishes the activity directly.
 */
package com.dralerio.phone.gym.leaderboard;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.BaseActivity;

public class LiveRankingsActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // The binding has to happen before container1_Fragment is read on the next line, or the
        // field would still be null.
        ButterKnife.bind(this);
        addFragment(
                container1_Fragment.getId(),
                LiveRankingsFragment.newInstance(),
                LiveRankingsFragment.class.getSimpleName(),
                true
        );
    }

    @Override
    public void onBackPressed() {
        // Ends the activity at once instead of letting the default handling pop fragments first.
        finish();
    }
}
