/*
 * Shows a full-screen video with a get-started button. The button opens SignInActivity and
 * finishes this activity, and the video is suspended whenever the activity stops.
 */
package com.dralerio.phone.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.ui_elements.FullScreenVideoView;
import com.dralerio.phone.utils.shared.BaseActivity;

public class WalkThroughVideoActivity extends BaseActivity {
    private static final String TAG = "oxs_WalkThroughVideo";

    @BindView(R.id.btn_getting_started)
    Button btnGetStarted;
    @BindView(R.id.video_view)
    FullScreenVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through_video);
        // Both view fields are filled here, after setContentView has supplied the layout they are
        // looked up in.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_getting_started)
    public void setBtnGetStarted() {
        Intent intent = new Intent(WalkThroughVideoActivity.this, SignInActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any exception from suspend is printed and swallowed, so onStop always completes.
        try {
            mVideoView.suspend();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
