/*
 * Hosts the leaderboard screen in a single frame container. onCreate inflates the layout, binds
 * the container and puts the leaderboard fragment in it. The leaderboard fragment later calls back
 * into this activity to stack the personal ranking fragment in the same container.
 */
package com.dralerio.phone.gym.leaderboard;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.BaseActivity;

public class LeaderBoardActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must follow setContentView, because the container is looked up in the inflated
        // layout; container1_Fragment is null until then.
        ButterKnife.bind(this);
        replaceFragment(container1_Fragment.getId(), LeaderboardFragment.newInstance(), LeaderboardFragment.class.getSimpleName(), null);
    }


    public void gotoPersonalGlobalRankingFragment() {
        addFragment(container1_Fragment.getId(), PersonalRankingsFragment.newInstance(), PersonalRankingsFragment.class.getSimpleName(), true);
    }

}
