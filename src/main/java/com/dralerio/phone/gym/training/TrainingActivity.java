/*
 * Hosts the training screen: it inflates a single-container layout, binds its frame with
 * ButterKnife, then hands the frame's id and a new TrainingFragment, with its simple class name
 * and null, to the inherited replaceFragment.
 */
package com.dralerio.phone.gym.training;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.utils.shared.BaseActivity;

public class TrainingActivity extends BaseActivity {

    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        replaceFragment(container1_Fragment.getId(), TrainingFragment.newInstance(), TrainingFragment.class.getSimpleName(), null);
    }
}
